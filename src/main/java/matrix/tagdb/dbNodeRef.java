package matrix.tagdb;

/**
 * A reference to an entry (node and index) in the b+ tree file.
 */
public class dbNodeRef extends dbCommon
{
    protected dbNode _node;
    protected int _index;

    public dbNodeRef ()
    {
        _node = null;
        _index = 0;
    }

    /**
     * Duplicate a node reference by copying the entries
     */
    public void dup(dbNode node) throws Exception
    {
        dup(node, 0);
    }
    
    /**
     * Duplicate a node reference by copying the entries
     */
    public void dup(dbNodeRef ref) throws Exception
    {
        dup(ref._node, ref._index);
    }

    /**
     * Duplicate a node reference by copying the entries
     */
    public void dup(dbNode node, int index) throws Exception
    {
        _node = node;
        _index = index;
    }

    /**
     * Release the node held by the reference
     */
    public void release()
    {
        // Only the node is cleared and _index keeps its value.
        _node = null;
    }

    /**
     * Get the item at the reference
     */
    public Object get()
    {
        if (_node == null) return null;
        return  _node._ptr[_index];
    }

    /**
     * Set the reference item to pointer and key, adjust the node contents
     */
    public void set(Object ptr)
    {
        if (_node == null) return;

        // remove the entry on a null key if an entry currently exists
        if (ptr == null && _node._key[_index] != null)
            _node.remove(_index);
        else
            _node._ptr[_index] = ptr;

        _node.update();
    }

    /**
     * Search the node for a position in a list that has the smallest 
     * key that is greater than or equal to the search key.
     */
    public boolean locate(dbCompare compare, String key, boolean prefix, int cond)
    {
        // if last of a prefix set then always flip all the way to the end of the node
        if (prefix && _node._type == ValueList) 
        {
            _index = _node._used - 1;
	        return false;
        }

        // start the binary search on index bound of node
        int lo = 0;
        // The search leaves out the last slot, whose key is null, but lo can still end up there as
        // the insertion point.
        int hi = _node._used - 2;

        // while loop not finished
        while (lo <= hi)
        {
            // calculate middle of current bounding box and compare with the key
            int i = (lo + hi + 1) >> 1;
            int cmp = compare.compare(key, _node._key[i]);
            // cond decides how an equal key is treated: 0 counts it as a match, and 1 treats it as
            // smaller so the search goes past it.
            if (cmp == 0) cmp = cond;

	        // normal comparison result
	        if (cmp > 0)
	        {
		        lo = i + 1;
	        }
	        else if (cmp < 0)
	        {
		        hi = i - 1;
	        }
	        else
	        {
		        _index = i;
		        return true;
	        }
        }

        // didn't find match so need to insert from lo index
        _index = lo;
        return false;
    }
}
