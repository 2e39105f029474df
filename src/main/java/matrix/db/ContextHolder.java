/*
 * Holds one context and counts nested register calls; when unregister brings the count back to
 * zero, it removes the current thread from JPOSupport._activeThreads.
 */
package matrix.db;

class ContextHolder
{
    private Context m_context = null;
    private int m_refCount = 0;

    public void register(Context context) throws Exception
    {
	m_context = context;
	m_refCount++;
    }

    public void unregister()
    {
	m_refCount--;
	if(m_refCount == 0)
	{
	    JPOSupport._activeThreads.remove(Thread.currentThread());
	}
    }

    public Context getContext()
    {
	return m_context;
    }
}
