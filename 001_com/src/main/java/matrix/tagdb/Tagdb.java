/*
 * Stores byte values under string keys in a B-tree held by a dbStore, keeps recently used nodes in
 * a small cache, and groups changes into nested transactions. Callers open a root, then wrap reads
 * and writes in start and commit or abort. Get and set calls throw unless a transaction is active.
 * Lookups walk down from node id 0 to a leaf through locate. Inserts go through getRef and the
 * recursive addRef, which splits full nodes and leaves the shared _ref on the key's leaf slot. In
 * mode 0, writes only go to a temporary journal file, which the outermost commit replays under the
 * store lock.
 */
package matrix.tagdb;

import java.io.File;

/**
*	String-keyed interface to a simple B-tree database.
*
*  @ecom
*/

public class Tagdb extends dbCommon{
	dbFile _file;
	String _root;
	dbCompare _compare;
	dbStore _store;
	/**
	 * Cache with _size slots; a hit moves toward index 0, and the last slot is the one evicted.
	 */
	dbNodeRef[] _cache;
	int _size;
	/**
	 * Most entries a node may hold; an insert that pushes _used above it splits the node.
	 */
	int _degree;
	/**
	 * Nesting depth of start calls; only depth 1 makes commit or abort reach the store.
	 */
	int _active;
	boolean _aborting;
	int _mode;
	String _journalName;
	dbFile _journalFile;
	/**
	 * Carry the promoted separator key and the new right sibling from a split back up to the
	 * caller.
	 */
	String _newKey;
	dbNode _newNode;
	dbNodeRef _ref; // This ref is just for convenience, but it uses
		// the cache as a real ref would.

	static final class defaultCompare implements dbCompare{
		@Override
		public int compare(String a, String b){
			return a.compareTo(b);
		}
	}

	public Tagdb(){
		this(32);
	}

	public Tagdb(int size){
		this(size,512);
	}

	public Tagdb(int size,int degree){
		this(size,degree,new dbFile());
	}

	public Tagdb(int size,int degree,dbFile file){
		_size = size;
		_degree = degree;
		_file = file;
		_active = 0;
		_aborting = false;
		_store = null;
		_compare = null;
		_journalName = null;
		_journalFile = null;
		_cache = new dbNodeRef[_size];
		_ref = new dbNodeRef();
	}

	public void open(String root) throws Exception{
		open(root,new defaultCompare());
	}

	public void open(String root,dbCompare compare) throws Exception{
		close();
		_store = new dbStore(_file,root);
		_root = root;
		_store.initialize();
		_compare = compare;
	}

	public void close() throws Exception{
		// Any open transaction, however deep, is collapsed to depth 1 so a single abort discards
		// it.
		if(_active != 0){
			_active = 1;
			abort();
		}
		_cache = new dbNodeRef[_size];
		_store = null;
		dbFile.cleanup(_root);
		_root = "";
	}

	public void start() throws Exception{
		start(0);
	}

	public void start(int mode) throws Exception{
		if(_store==null) throw new Exception("not open");
		if(_active==0){
			if(mode == 1) _store.lock();
			if(_store.start()) dropCache();
			_mode = mode;
			_aborting = false;
		}
		_active++;
	}

	protected void checkActive() throws Exception{
		if(_store==null) throw new Exception("not open");
		if(_active==0) throw new Exception("not active");
	}

	public void commit() throws Exception{
		checkActive();
		if(_aborting){
			abort();
			throw new Exception("transaction aborted");
		}
		if(_active==1){
			try {
				if(_journalFile != null){
					// A null key followed by null data marks the journal's end, which stops the
					// replay loop.
					_journalFile.writeString(null);
					_journalFile.writeBytes(null);
					_journalFile.close();
					_journalFile.openForRead(_journalName);
					// Replay runs in mode 1 under the store lock, so setBytes now writes into the
					// tree instead of back into the journal.
					_mode = 1;
					_store.lock();
					if(_store.start()) dropCache();
					while(true){
						String key = _journalFile.readString();
						byte[] data = _journalFile.readBytes();
						if(key == null && data == null) break;
						setBytes(key,data);
					}
					_journalFile.close();
					_journalFile.remove(_journalName,0);
					_journalFile = null;
				}
				for(int i=0;i<_size;i++)
					if(_cache[i] != null) _cache[i]._node.flush();
				_store.commit(_mode);
			}
			catch(Exception e){
				e.printStackTrace();
				abort();
				throw new Exception("commit failed");
			}
		}
		_active--;
	}

	public void abort() throws Exception{
		checkActive();
		if(_active==1){
			if(_journalFile != null){
				_journalFile.close();
				_journalFile.remove(_journalName,0);
				_journalFile = null;
			}
			dropCache();
			_store.abort(_mode);
		}
		_active--;
	}

	protected void dropCache(){
		for(int i=0;i<_size;i++)
			if(_cache[i] != null && _store.obsolete(_cache[i]._node._id))
				_cache[i] = null;
	}

	protected void journal(String key,byte[] data) throws Exception{
		if(_journalName == null) _journalName = File.createTempFile("tagdb",null).getName();
		if(_journalFile == null){
			_journalFile = new dbFile();
			_journalFile.openForWrite(_journalName);
		}	
		_journalFile.writeString(key);
		_journalFile.writeBytes(data);
	}

	protected boolean lookup(dbNodeRef ref,int id) throws Exception{
		// Returns true only when loading the node reports a problem; locate then restarts from the
		// root, and getRef throws.
		for(int i=0;i<_size;i++)
			if(_cache[i] != null && _cache[i]._node._id == id){
				ref.dup(mru(i)._node,0);
				return false;
			}
		dbNode node = new dbNode(_store,id);
		if(node.load()) return true;
		insert(node);
		ref.dup(node,0);
		return false;
	}

	protected void insert(dbNode node) throws Exception{
		int i;
		for(i=0;i<_size;i++)
			if(_cache[i] != null && _cache[i]._node == node){
				mru(i);
				return;
			}
		i = _size-1;
		if(_cache[i] != null){
			_cache[i]._node.flush();
			_cache[i] = null;
		}
		dbNodeRef ref = new dbNodeRef();
		ref.dup(node,0);
		_cache[i] = ref;
		mru(i);
	}

	protected dbNodeRef mru(int i){
		dbNodeRef nodeRef = _cache[i];
		if(i > 0){
			// The entry moves halfway to the front: with _size 32, a new node put in slot 31 ends
			// in slot 15, and a hit in slot 15 moves to slot 7.
			int j = i>>1;
			for(;j<i;i--) _cache[i] = _cache[i-1];
			_cache[i] = nodeRef;
		}
		return nodeRef;
	}

	public byte[] getBytes(String key) throws Exception{
		checkActive();
		byte[] value = null;
		if(locate(_ref,null,key,0)) value = (byte[]) _ref.get();
		_ref.release();
		return value;
	}

	public String getString(String key) throws Exception{
		byte[] value = getBytes(key);
		// Values written by setString end in a zero byte, which is cut off here; both sides use
		// the platform default charset.
		return (value == null)? null: new String(value,0,value.length-1);
	}

	public void setBytes(String key,byte[] data) throws Exception{
		checkActive();
		// A mode 0 write reaches only the journal, so getBytes cannot see it until the outermost
		// commit replays it.
		if(_mode == 0){
			journal(key,data);
			return;
		}
		getRef(key).set(data);
	}

	public void setString(String key,String data) throws Exception{
		setBytes(key,(data+"\0").getBytes());
	}

	protected boolean locate(dbNodeRef nodeRef,dbNodeRef prevRef,String key,int op) throws Exception{
		dbNode node;
		int id = 0;
		boolean found = false;
		while(true){
			// A load problem drops stale cache entries and restarts the descent from the root with
			// cleared refs.
			if(lookup(nodeRef,id)){
				dropCache();
				id = 0;
				found = false;
				nodeRef.release();
				if(prevRef != null) prevRef.release();
				continue;
			}
			if(nodeRef.locate(_compare,key,found,op)) found = true;
			node = nodeRef._node;
			if(node._type == 1) break; // leaf reached
			int index = nodeRef._index;
			id = ptr2id(node._ptr[index]);
			// prevRef keeps the last inner position with a separator key; TagdbItr reads it as the
			// key of a leaf's final entry.
			if(prevRef != null && node._key[index] != null) prevRef.dup(nodeRef);
		}
		return found;
	}

	protected dbNodeRef getRef(String key) throws Exception{
		dbNode node;
		dbNodeRef nodeRef = new dbNodeRef();
		if(lookup(nodeRef,0)) throw new Exception("unexpected change in db version");
		// On a root split, the old root's contents move to a fresh id and a new inner node takes
		// id 0, with the old root left of _newKey and the new sibling right of it.
		if(addRef(nodeRef,key,false)){
			// the root was split: create a new inner root node
			node = _store.newNode();
			node._type = 0;
			node._depth = nodeRef._node._depth + 1;
			nodeRef._node._id = node._id;
			insert(nodeRef._node);
			nodeRef._node.update();
			node._id = 0;
			node._used = 2;
			node._key[0] = _newKey;
			node._ptr[0] = id2ptr(nodeRef._node._id);
			node._ptr[1] = id2ptr(_newNode._id);
			insert(node);
			node.update();
		}
		_newNode = null;
		_newKey = null;
		return _ref;
	}

	boolean addRef(dbNodeRef nodeRef,String key,boolean found) throws Exception{
		dbNodeRef leafRef;
		int i;
		if(nodeRef._node == null) throw new Exception("invalid node reference");
		if(nodeRef.locate(_compare,key,found,0)) found = true;
		dbNode node;
		Object leaf = null;
		if(nodeRef._node._type == 0){
			leafRef = new dbNodeRef();
			if(lookup(leafRef,ptr2id(nodeRef.get())))
				throw new Exception("unexpected change in db version");
			if(!addRef(leafRef,key,found)) return false;
			// Puts this node back in the cache, or promotes it, because the child's lookups may
			// have pushed it out before it is changed.
			insert(nodeRef._node);
			key = _newKey;
			leaf = nodeRef.get();
			// The child slot now points at the new sibling; the shift below moves it to i+1 and
			// puts the old child at i under the separator.
			nodeRef.set(id2ptr(_newNode._id));
		}
		else{
			if(found){
				_ref.dup(nodeRef);
				return false;
			}
		}
		node = nodeRef._node;
		i = nodeRef._index;
		System.arraycopy(node._key,i,node._key,i+1,node._used-i);
		System.arraycopy(node._ptr,i,node._ptr,i+1,node._used-i);
		node._key[i] = key;
		// In a leaf, leaf is null, so a new key has no value until the caller sets one through
		// _ref.
		node._ptr[i] = leaf;
		node._used += 1;
		if(node._used <= _degree){
			if(node._type == 1) _ref.dup(nodeRef);
			node.update();
			return false;
		}
		// node is full: split it in two halves
		int split = node._used>>1;
		int count = node._used-split-1;
		_newKey = node._key[split];
		_newNode = _store.newNode();
		_newNode._type = node._type;
		_newNode._depth = node._depth;
		insert(_newNode);
		System.arraycopy(node._key,split+1,_newNode._key,0,count);
		System.arraycopy(node._ptr,split+1,_newNode._ptr,0,count);
		_newNode._used = count;
		_newNode.update();
		node._key[split] = null;
		for(int j=split+1;j<node._used;j++){
			node._key[j] = null;
			node._ptr[j] = null;
		}
		node._used = split+1;
		node.update();
		if(node._type == 1){
			if(i <= split) _ref.dup(node,i);
			else _ref.dup(_newNode,i-split-1);
		}
		return true;
	}
}
