package matrix.tagdb;

import java.io.File;

/**
 * A recoverable tag value data. The tags are variable length strings and
 * The values are byte arrays. The implementation is a simple on disk B+ tree
 */
public class Tagdb extends dbCommon
{
    // fast compare for default key compare function
    static final class defaultCompare implements dbCompare
    {
        @Override
        public int compare(String a, String b)
        {
            // Keys are ordered by String.compareTo, that is by UTF-16 code units, so "B" sorts
            // before "a".
            return a.compareTo(b);
        }
    }

    dbFile _file; 
    String _root;
    dbCompare _compare;

    int _size;
    int _degree;
    int _active;
    boolean _aborting;
    int _mode;

    String _journalName;
    dbFile _journalFile;
    String _newKey;
    dbNode _newNode;

    dbStore _store;
    dbNodeRef[] _cache;
    dbNodeRef _ref;

    /**
     * Create a new Tagdb object with default parameters
     */
    public Tagdb()
    {
        // Defaults to a Small (32 entry) node cache and a Large (512) tree degree.
        this(Small, Large);
    }

    /**
     * Create a new Tagdb object with specified cache size and default B+tree degree
     */
    public Tagdb(int size)
    {
        this(size, Large);
    }

    /**
     * Create a new Tagdb object with specified cache size and B+tree degree
     */
    public Tagdb(int size, int degree)
    {
        this(size, degree, new dbFile());
    }

    /**
     * Create a new Tagdb object with specified cache size and B+tree degree on the given file handler
     */
    public Tagdb(int size, int degree, dbFile file)
    {
        // setup db parameters
        _size = size;
        _degree = degree;
        _file = file;

        // start inactive and set to default node cache
        _active = 0;
        _aborting = false;
        _store = null;
        _compare = null;
        _journalName = null;
        _journalFile = null;
        
        // The cache is a fixed array ordered from most recently used at index 0 to the eviction
        // slot at _size-1, and empty slots stay null.
        _cache = new dbNodeRef[_size];

        // _ref is the shared result slot filled by locate and addRef; getBytes releases it after
        // each use.
        _ref = new dbNodeRef();
    }

    /**
     * Open a database with default tag comparison function (string.compareTo)
     * The database must be inactive, usually due to a new constructor or a close
     */
    public void open(String root) throws Exception
    {
        open(root, new defaultCompare());
    }
    
    /**
     * Open a database with specified key compare function 
     * The database must be inactive, usually due to a new constructor or a close
     */
    public void open(String root, dbCompare compare) throws Exception
    {
        // close any previously open db files
        close();

        // intitalize exclusive access to the files and the file objects
        _store = new dbStore(_file, root);
        _root = root;
        _store.initialize();
        _compare = compare;
    }

    /**
     * Close and clear up all the files associated with the database
     * Any outstanding transaction is discarded
     */
    public void close() throws Exception
    {
        // abort any outstanding transactions
        if (_active != 0)
        {
            // Forcing the level to 1 makes abort do a full rollback however deeply transactions
            // were nested.
            _active = 1;
            abort();
        }

        // close the files, clear the cache and delete all the files associated with the db
        _cache = new dbNodeRef[_size];
        _store = null;
        // Every plain file whose name begins with the root name is deleted on close, not only
        // flushed.
        dbFile.cleanup(_root);
        _root = "";
    }

    /**
     * Start an unlocked transaction; updates are journaled until the final commit
     */ 
    public void start() throws Exception
    {
        start(Unlocked);
    }
    
    /**
     * Start a new transaction in the given mode, a locked transaction gets exclusive write access to the files
     */ 
    public void start(int mode) throws Exception
    {
        // if database is locked, lock db and file for atomic, exclusive update
        if (_store == null) throw new Exception("not open");

        // if the db is currently closed then assume the files have been updated 
        // nested levels just have to increment the active count
        if (_active == 0)
        {
            // Only the outermost start takes the store lock, and nested starts keep the mode
            // chosen by the outermost one.
            if (mode == Locked) _store.lock();

            // if db was changed then reset up the root node and clear cache
            if (_store.start()) dropCache();

            // the database is active and changes can be made 
            _mode = mode;
            _aborting = false;
        }

        // _active counts nesting depth, and each start must be paired with exactly one commit or
        // abort.
        _active++;
    }

    /**
     * Test that database is active before accessing file
     */
    protected void checkActive() throws Exception
    {
        if (_store == null) throw new Exception("not open");
        if (_active == 0) throw new Exception("not active");
    }

    /**
     * Commit updates in the cache to the files, recover in case of failure
     * If this an upper level commit, then just decrement active count otherwise
     * flush all the cache buffers and commit the db back to the store
     */
    public void commit() throws Exception
    {
        checkActive();

        // make sure the transaction wasn't abort due to an error and the commit is called
        if (_aborting)
        {
            abort();
            throw new Exception("transaction aborted");
        }

        // if this is the last level commit, then update the store
        // otherwise this is a nested commit so just reduce the active level
        if (_active == 1)
        {
            try
            {
                // A journal exists only if an Unlocked transaction wrote at least one value.
                if (_journalFile != null)
                {
                    // signal the end of the journal with a double null entry 
                    _journalFile.writeString(null);
                    _journalFile.writeBytes(null);
                    _journalFile.close();

                    // open the journal file for reading and lock the store
                    _journalFile.openForRead(_journalName);

                    // switch to a locked transaction to apply the journal
                    _mode = Locked;
                    _store.lock();
                    if (_store.start()) dropCache();

                    // replay all journaled updates
                    for (;;)
                    {
                        // get the key and data bytes for the update
                        String key = _journalFile.readString();
                        byte[] bytes = _journalFile.readBytes();
                        // A real entry always has a non-null key because writeString stores it
                        // with a trailing zero, so only the end marker has both null.
                        if ( key == null && bytes == null) break;

                        // apply update to uncommitted database (only on final commit)
                        setBytes(key, bytes);
                    }
                    _journalFile.close();
                    _journalFile.remove(_journalName, 0);
                    _journalFile = null;
                }

                // flush all the cache buffers which are changing
                for (int i = 0; i < _size; ++i)
                {
                    // Each dirty node is written before _store.commit, which then makes the node
                    // files the committed state.
                    if (_cache[i] != null) _cache[i]._node.flush();
                }

                // commit the store to all the files, a failure cancels changes
                _store.commit(_mode);
            }

            // if any exceptions occur rollback the commit
            catch (Exception e)
            {
                e.printStackTrace();
                abort();
                throw new Exception("commit failed");
            }
        }
        // This runs on both nested and outer commits, so a commit that fails leaves the level
        // already lowered by abort.
        _active--;
    }

    /**
     * Drop any update in the cache and delete uncommitted save point files
     * This should never fail, however if it does the database file integrity is not protected
     */
    public void abort() throws Exception
    {
        // abort needs an active transaction, so a second abort with no matching start throws "not
        // active".
        checkActive();

        // if this is the last level, abort the data
        // otherwise this is a nested abort so just reduce the active level
        if (_active == 1)
        {
            // Journaled updates are simply thrown away, because nothing from them has reached the
            // tree files yet.
            if (_journalFile != null)
            {
                _journalFile.close();
                _journalFile.remove(_journalName, 0);
                _journalFile = null;
            }
            
            // reset the current root and empty pointers
            dropCache();

            // let the store free invalid nodes, if there was an error make it unlock
            _store.abort(_mode);
        }
        _active--;
    }

    /**
     * Clean up any cache buffers that have obsoleted records
     */
    protected void dropCache()
    {
        // Only nodes the store reports obsolete are dropped, and nodes that are still valid stay
        // cached.
        for (int i = 0; i < _size; ++i)
            if (_cache[i] != null && _store.obsolete(_cache[i]._node._id))
                _cache[i] = null;
    }

    /**
     * Write key and update to a sequential update file
     */
    protected void journal(String key, byte[] bytes) throws Exception
    {
        // if not already opened for write, create a file to write journal
        if (_journalName == null)
        {
            _journalName = File.createTempFile("tagdb", null).getPath();
        }

        // The name is reused across transactions, and the file is reopened, and so truncated, on
        // the first write of each transaction.
        if (_journalFile == null)
        {
        	_journalFile = new dbFile();
            _journalFile.openForWrite(_journalName);
        }

        _journalFile.writeString(key);
        _journalFile.writeBytes(bytes);
    }
    
    /**
     * Find a node in the cache, loading if neccessary into the LRU cache
     */
    protected boolean lookup(dbNodeRef ref, int id) throws Exception
    {
        // check whether node is already in cache
        for (int i = 0; i < _size; ++i)
        {
            // A cache hit moves the entry towards the front, so frequently used nodes survive
            // eviction.
            if (_cache[i] != null && _cache[i]._node._id == id)
            {
                // update LRU positions for buffer list
                ref.dup(mru(i)._node, 0);
                // false means the node is available in ref, and true means loading failed after
                // the store restarted and the caller must retry from the root.
                return false;
            }
        }

        // node is not in cache so create, load and insert into cache
        // this could fail if there is an I/O error reading from disk
        dbNode node = new dbNode(_store, id);
        // load returns true only when the read failed and the store restarted, so cached paths are
        // no longer valid.
        if (node.load()) return true;

        // insert into LRU of cache
        insert(node);
        ref.dup(node, 0);
        return false;
    }

    /**
     * Insert a new block at the head of the LRU
     */
    protected void insert(dbNode node) throws Exception
    {
        // check if already inserted
        for (int i = 0; i < _size; ++i)
        {
            // Nodes are compared by identity, so a node already cached is only promoted and never
            // added twice.
            if (_cache[i] != null && _cache[i]._node == node)
            {
                mru(i);
                return;
            }
        }

        // free LRU and relocate at head of LRU
        int lru = _size - 1;
        // The last slot is the eviction victim, and it is flushed first so dirty changes are
        // written before the node leaves the cache.
        if (_cache[lru] != null)
        {
            _cache[lru]._node.flush();
            _cache[lru] = null;
        }

        dbNodeRef ref = new dbNodeRef();
        ref.dup(node, 0);
        _cache[lru] = ref;
        // A new node lands at the back and is promoted halfway, for example to index 15 in a 32
        // slot cache, so it cannot push the hottest entries out at once.
        mru(lru);

        return;
    }

    /**
     * Insert a block into the "correct" place in the LRU in cache
     * The relative posisitions of the most recently used jobs are
     * preserved so that the hottest buffers don't shift by one.
     * That is a golden rule, preserve the hot buffer location. 
     */
    protected dbNodeRef mru(int j)
    {
        // move the entry halfway towards the MRU position
        dbNodeRef older = _cache[j];
        // Entries between j/2 and j-1 move back one slot. For example with j=6, slots 3 to 5 shift
        // to 4 to 6 and the entry lands at 3.
        if (j > 0)
        {
            int i = j >> 1;
            for (; i < j; --j)
                _cache[j] = _cache[j - 1];
            _cache[j] = older;

        }
        return older;
    }

    /**
     * Return the data value associated with a key or null if not found
     */
    public byte[] getBytes(String key) throws Exception
    {
        checkActive();

        byte[] bytes = null;
        if (locate(_ref, null, key, 0))
        {
        	// Leaf pointers hold the value byte arrays directly.
        	bytes = (byte[]) _ref.get();
        }
        _ref.release();
        return bytes;
    }

    /**
     * Return the string value associated with a key or null if not found
     */
    public String getString(String key) throws Exception
    {
        byte[] bytes = getBytes(key);
        // Stored strings end in a zero byte added by setString, which is dropped here, and a value
        // with no bytes would throw.
        return bytes == null ? null : new String(bytes, 0, bytes.length-1);
    }
    
    /**
     * Set the data associated with a key creating the tag/key if necessary
     */
    public void setBytes(String key, byte[] bytes) throws Exception
    {
        checkActive();
        // In an Unlocked transaction writes go only to the journal, so getBytes will not see them
        // until the final commit replays them.
        if (_mode == Unlocked)
            journal(key, bytes);
        else
            getRef(key).set(bytes);
    }

    /**
     * Set the data associated with a tag creating the tag if necessary
     */
    public void setString(String key, String value) throws Exception
    {
        // A trailing zero byte is added so that getString can strip one byte, and String.getBytes
        // uses the platform default charset.
        setBytes(key, (value + "\0").getBytes());
    }

    /**
     * Search the B+tree levels for the node that contains a tag 
     */
    protected boolean locate(dbNodeRef ref, dbNodeRef parent, String key, int cond) throws Exception
    {
        // Every search starts at the root, which always has node id 0.
        int id = RootNode; 	// node id to be looked up
        boolean prefix = false;    // is it a prefix that matches

        // lookup the node in the cache (add if missing) 
        while (lookup(ref, id))
        {
            // if node load failed, reset the root and try again
            dropCache();
            id = RootNode;
            prefix = false;
            ref.release();
            if (parent != null) parent.release();
        }

        // search to find the key position in the node
        if (ref.locate(_compare, key, prefix, cond))
            prefix = true;

        for (;;)
        {
            dbNode node = ref._node;

            // check if we have reached the leaf node
            if (node._type == ValueList) break;
            int index = ref._index;
            // Interior pointers are Integer node ids decoded by ptr2id.
            id = ptr2id(node._ptr[index]);

            // keep track of key entries the parent node
            if (parent != null && node._key[index] != null) parent.dup(ref);
            while (lookup(ref, id))
            {
                // if node load failed, reset the root and try again
                dropCache();
                id = RootNode;
                prefix = false;
                ref.release();
                if (parent != null) parent.release();
            }

            // search to find the key position in the node
            if (ref.locate(_compare, key, prefix, cond))
                prefix = true;
        }

        // true means an exact key match was found at ref.
        return prefix;
    }

    /**
     * Locate a value position by key and return a reference to its leaf entry
     * This routine also splits the entry nodes on update and backtracks
     * to split any full nodes up the tree.
     */
    protected dbNodeRef getRef(String key) throws Exception
    {
        // start a search from the root and try to find a matching key
        // OK to not release this ref because key is in a leaf node
        dbNodeRef ref = new dbNodeRef();
        // Unlike locate, getRef does not retry, so a failed root load aborts the update with an
        // exception.
        if (lookup(ref, RootNode))
        {
            // the root node changed while loading
            throw new Exception("unexpected change in db version");
        }

        // accept the node if is not full otherwise split it
        if (addRef(ref, key, false))
        {
            // need to split root as the entry node is full
            // rather than split in place only copy to allow
            // the root block id to remain the same
            dbNode node = _store.newNode();

            // add newly split entry as 0 entry to parent node
            node._type = PointerList;
            node._depth = ref._node._depth + 1;

            // swap root node with new node
            ref._node._id = node._id;
            insert(ref._node);
            ref._node.update();

            // initialize parent node with 2 children pointers
            node._id = RootNode;
            // A root with two entries holds the separator key at index 0, and the last entry has a
            // null key and covers everything above it.
            node._used = 2;
            node._key[0] = _newKey;
            node._ptr[0] = id2ptr(ref._node._id);
            node._ptr[1] = id2ptr(_newNode._id);
            insert(node);
            node.update();
        }
        _newNode = null;
        _newKey = null;
        // _ref was set by addRef to the leaf entry for key, whether found or newly inserted.
        return _ref;
    }

    /**
     * Implementation of addKey to add entry to a B+ tree
     * This adds the entry to the appropriate node or splits the node and updates
     * the parent with the new key. If the node had to be split this returns true
     * and the _newKey and _newNode fields are set.
     */
    boolean addRef(dbNodeRef ref, String key, boolean prefix) throws Exception
    {
        if (ref._node == null) throw new Exception("invalid node reference");

        // find the key position in the current node
        if (ref.locate(_compare, key, prefix, 0))
            prefix = true;

        Object ptr = null;

        // handle a pointer list index
        if (ref._node._type == PointerList)
        {
            // lookup the leaf node to add the key into
            dbNodeRef tmp = new dbNodeRef();
            // ref.get gives the child pointer at the slot chosen by locate in this interior node.
            if (lookup(tmp, ptr2id(ref.get())))
            {
                throw new Exception("unexpected change in db version");
            }

            // recurse down the structure using reference
            if (addRef(tmp, key, prefix) == false) return false;

            // reinsert current node into LRU as it would have been moved 
            insert(ref._node);

            // leaf node was split so re-index the current node instead
            key = _newKey;
            ptr = ref.get();
            ref.set(id2ptr(_newNode._id));
        }
        else if (prefix)
        {
            // the key already exists, return a reference to it
            _ref.dup(ref);
            return false;
        }

        // shift the other keys and pointers to make a spot for this key and ptr
        dbNode node = ref._node;
        int i = ref._index;
        // Each node array has MaxDegree+1 slots, which leaves room for one extra entry before a
        // split.
        System.arraycopy(node._key, i, node._key, i + 1, node._used - i);
        System.arraycopy(node._ptr, i, node._ptr, i + 1, node._used - i);
        // A new leaf entry starts with a null value, and getRef's caller then sets the value
        // through _ref.
        node._key[i] = key;
        node._ptr[i] = ptr;
        node._used++;

        // return accepted if we haven't gotten too full
        if (node._used <= _degree)
        {
            // adjust returning key reference if below prefix
            if (node._type == ValueList) _ref.dup(ref);

            node.update();
            return false;
        }

        // calculate the new node and adjust the keys, point and used
        int split = node._used >> 1;
        int size = node._used - split - 1;
        _newKey = node._key[split];
        _newNode = _store.newNode();
        _newNode._type = node._type;
        _newNode._depth = node._depth;
        insert(_newNode);

        // copy split entries into new node
        System.arraycopy(node._key, split + 1, _newNode._key, 0, size);
        System.arraycopy(node._ptr, split + 1, _newNode._ptr, 0, size);
        _newNode._used = size;
        _newNode.update();

        // clear the right objects from old node entries
        node._key[split] = null;
        for (int j = split + 1; j < node._used; ++j)
        {
            node._key[j] = null;
            node._ptr[j] = null;
        }
        // save the remaining entries in old node
        node._used = split + 1;
        node.update();

        // split key was copied so shift split direction adjust references on leaf nodes
        if (node._type == ValueList)
        {
            // _ref is pointed again at the inserted entry's position after the split.
            if (i <= split)
                _ref.dup(node, i);
            else
                _ref.dup(_newNode, i - split - 1);
        }

        return true;
    }
}
