package matrix.tagdb;

/**
 * A node in the b+ tree file. A node is either a "list" of keys an pointers or a "leaf" of
 * keys and values. The class contains an array of max sized elements of both key and pointers
 * These elements are intitially null and are filled to the value at the _used count
 */
public final class dbNode extends dbCommon
{
    protected dbStore _store;
    
    protected int _type;
    protected int _id;
    protected int _depth;
    protected int _used;

    protected boolean _dirty;
    protected String[] _key;
    protected Object[] _ptr;

    public dbNode(dbStore store, int id)
    {
        _store = store;
        _id = id;
        _type = dbCommon.ValueList;
        _depth = 1;
        // An empty node still has one slot, the final null-key entry, so _used is never below 1.
        _used = 1;
        _dirty = false;
        // One slot above MaxDegree holds the overflow entry until addRef splits the node.
        _key = new String[MaxDegree+1];
        _ptr = new Object[MaxDegree+1];
    }


    public void clear()
    {
        _key = new String[MaxDegree+1];
        _ptr = new Object[MaxDegree+1];
        _used = 1;
    }

    /**
     * Load a node into the cache from file
     */
    public boolean load() throws Exception
    {
    	boolean ok = false;
    	try
    	{
    		tryload();
    	}
    	catch (Exception e)
    	{
            // IO error when reading - most likely try restarting from existing state
    		ok = _store.start();
    		if (!ok) throw e;
    	}
    	return ok;
     }

    /**
     * Load a node into the cache from file
     */
    public void tryload() throws Exception
    {
        clear();

        // load the node from disk 
        dbFile file = _store.openNodeForRead(_id);
        _type = file.readInteger();
        _depth = file.readInteger();
        _used = file.readInteger();

        // check for very invalid values for the type of node
        if (_type != ValueList && _type != PointerList) throw new Exception("invalid node type");
        if (_depth <= 0) throw new Exception("invalid node depth");
        // A used count of zero or less is rejected because every node has at least its final
        // entry.
        if (_used <= 0) throw new Exception("invalid node count");

        // reset each of the elements with the associated new values
        for (int i = 0; i < _used; ++i)
        {
            _key[i] = file.readString();
            if (_type == ValueList)
                _ptr[i] = file.readBytes();
            else
                _ptr[i] = id2ptr(file.readInteger());
        }
        file.close();
    }

    /**
     * Store a node from the cache back to file
     */
    public void flush() throws Exception
    {
    	// if a node is flushed we write it back to disk if is changing
        if (_dirty)
        {
            // The store is told before the file is opened for writing, since opening the file
            // truncates it.
            _store.update(_id);
            dbFile file = _store.openNodeForWrite(_id);

            // write the node header
            file.writeInteger(_type);
            file.writeInteger(_depth);
            file.writeInteger(_used);

            for (int i = 0; i < _used; ++i)
            {
                file.writeString(_key[i]);

                // the value of the pointer depends on the entry nature
                if (_type == ValueList)
                    file.writeBytes((byte[])_ptr[i]);
                else
                    file.writeInteger(ptr2id(_ptr[i]));
            }

            file.close();
            _dirty = false;
        }
    }
    
    /**
     * Remove an element from a node list shifting the following elements down
     */
    public void remove(int i)
    {
        // shift the following entries down over the removed entry
        --_used;
        // For example with _used 4 and i 1: _used becomes 3, slots 2 and 3 shift to 1 and 2, and
        // slot 3 is cleared.
        for (int j = i; j < _used; ++j)
        {
            _key[j] = _key[j + 1];
            _ptr[j] = _ptr[j + 1];
        }
        _key[_used] = null;
        _ptr[_used] = null;
        update();
    }

    /**
     * Mark a node as being dirty (it needs to be written back to file storage
     */
    public void update()
    {
        _dirty = true;
    }
}
