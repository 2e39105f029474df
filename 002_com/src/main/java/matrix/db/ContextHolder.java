package matrix.db;

/**
 * Private class which holds the Matrix Context for the current thread, with a reference count.
 */
class ContextHolder
{
    private Context _context = null;
    private int _refCount = 0;
    private boolean _debug;

    /**
     * Each registration raises the count and replaces the held context and debug flag with the
     * latest values.
     */
    public void register(Context context, boolean debug)
    {
        _context = context;
        _debug = debug;
        _refCount++;
    }
    
    public void unregister()
    {
    	// When the last registration is released the current thread is dropped from the active
    	// thread table, so register and unregister calls must pair up on the same thread.
    	_refCount--;
    	if(_refCount == 0)
    	{
    		JPOSupport._activeThreads.remove(Thread.currentThread());
    	}
    }

    public Context getContext()
    {
        return _context;
    }

    public boolean isDebug()
    {
        return _debug;
    }
}
