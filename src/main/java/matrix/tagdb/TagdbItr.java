package matrix.tagdb;

/**
 * Implement an iterator for all items in the btree with a given prefix
 */
final public class TagdbItr extends dbNodeRef
{
	// Fast case compare prefix function
    static final class defaultMatch implements dbMatch
    {
		@Override
		public boolean match(String k, String p, int n)
		{
			// Past the end of the key, a 0 char is compared, so a shorter key fails unless the
			// prefix itself has a 0 there.
			for (int i = 0, j = k.length(); i < n; ++i)
			{
				char c = i < j ? k.charAt(i) : 0;
				if (c != p.charAt(i)) return false;
			}
			return true;
		}
    }

    Tagdb _db; // database
    dbMatch _match;

    String _prefix; // search prefix
    int _length;
    dbNodeRef _lastKey; // previous matching key
    
    public TagdbItr(Tagdb db, String prefix)
    {
    	this(db, prefix, null);
    }
    
    public TagdbItr(Tagdb db, String prefix, dbMatch match)
    {
        _db = db;
	    _prefix = prefix;
	    _length = prefix.length();
	    _match = match == null ? new defaultMatch() : match;
    }
    
    public String getKey()
    {
	    // if node reference not loaded then no key is available
    	if (_node == null) return null;
	    // The last slot of a leaf has no key, so the key shown there comes from the separator
	    // saved in _lastKey by locate.
	    return _index < _node._used-1 ? _node._key[_index] : _lastKey == null || _lastKey._node == null  ? null : _lastKey._node._key[_lastKey._index];
    }

    public boolean next() throws Exception
    {
	    // make sure the database is open and a transaction is active
        _db.checkActive();
        for (;;)
        {
            // Starting with no node, this increment has no effect, because locate sets _index
            // straight away.
            ++_index;

            // if the current entry is >= number entries then need to shift to next
            // based on current reference or a prefix, use the last location as search, including exact match
            if (_node == null || _index >= _node._used)
            {
                // At the end of a leaf, searching again with the current key and cond=1 treats an
                // equal key as smaller, so the search moves past it to the next leaf.
                String key = _node == null ? _prefix : getKey();
                if (key == null) break;

                // lookup key associated with list node returning greater than or equal key
                _lastKey = new dbNodeRef();
                boolean exact = _node == null ? false : true;
                _db.locate(this, _lastKey, key, exact ? 1 : 0);
            }

            // if no key is accessible then tree is empty so return false
            if ( getKey() == null) break;
	        
            // check if we can retrieve associated data or it is disappeared
            if (get() != null)
            {
            	// if key does not match then we have reached the end of the dataset 
	            boolean match = _match.match(getKey(), _prefix, _length);
                // Keys are sorted, so the first key that does not match ends the scan, which
                // assumes matching keys form one contiguous range.
                if (!match) break;
                return true;
            }
        }

        // Releasing the node means a later next call starts over from the prefix.
        release();
        return false;
    }

    /**
     * Return the binary value associated with the current reference
     */
    public byte[] getBytes() throws Exception
    {
        return (byte[])get();
    }

    /**
     * Return the string value associated with the current reference
     */
    public String getString() throws Exception
    {
        byte[] bytes = getBytes();
        return bytes == null ? null : new String(bytes, 0, bytes.length-1);
    }

    /**
     * Set the data associated with the current reference value
     */
    void setBytes(byte[] value) throws Exception
    {
	    // make sure the database is open and a transaction is active
	    _db.checkActive();
        // An Unlocked transaction journals the change by key, so the iterator's current position
        // is left as it is.
        if (_db._mode == Unlocked)
            _db.journal(getKey(), value);
        else
        {
	        int used = _node._used;
            set(value);
            // When a null value removed the entry, the index steps back so that next lands on the
            // entry that shifted into this slot.
            if (used != _node._used) _index--;
        }
    }
    /**
     * Set the value associated with the current reference position to the string value
     */
    void setString(String value) throws Exception
    {
        setBytes((value + "\0").getBytes());
    }

};
