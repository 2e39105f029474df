/*
 * Walks a Tagdb's entries in key order, starting from a prefix, and reports those whose keys match
 * it; the iterator is itself a dbNodeRef that moves its own node and index. Each next call needs
 * an active transaction. When next returns false, the reference is released.
 */
package matrix.tagdb;

/**
*	Iterator over the keys of a Tagdb that match a prefix.
*
*  @ecom
*/

public final class TagdbItr extends dbNodeRef{
	Tagdb _db;
	dbMatch _match;
	String _prefix;
	int _length;
	dbNodeRef _lastKey;

	static final class defaultMatch implements dbMatch{
		@Override
		public boolean match(String a,String b,int l){
			int j = a.length();
			for(int i=0;i<l;i++){
				// Keys shorter than the prefix are padded with zero chars, so key "ab" fails
				// against prefix "abc".
				char c = (i<j)? a.charAt(i): 0;
				if(c != b.charAt(i)) return false;
			}
			return true;
		}
	}

	public TagdbItr(Tagdb db,String key){
		this(db,key,null);
	}

	public TagdbItr(Tagdb db,String key,dbMatch match){
		_db = db;
		_prefix = key;
		_length = key.length();
		_match = (match == null)? new defaultMatch(): match;
	}

	public String getKey(){
		if(_node == null) return null;
		else if(_index < _node._used-1) return _node._key[_index];
		else if(_lastKey != null && _lastKey._node != null)
			return _lastKey._node._key[_lastKey._index];
		else return null;
	}

	public boolean next() throws Exception{
		String key;
		_db.checkActive();
		while(true){
			_index += 1;
			// On the first call, or past the node's end, the tree is searched again. The first
			// search uses the prefix; later ones use the separator key after the node, with op 1.
			if(_node == null || _index >= _node._used){
				key = (_node == null)? _prefix: getKey();
				if(key == null){
					release();
					return false;
				}
				_lastKey = new dbNodeRef();
				_db.locate(this,_lastKey,key,(_node == null)? 0: 1);
			}
			if(getKey() == null){
				release();
				return false;
			}
			// Entries with no value are skipped.
			if(get() == null) continue;
			boolean found = _match.match(getKey(),_prefix,_length);
			if(!found) release();
			return found;
		}
	}

	public byte[] getBytes() throws Exception{
		return (byte[]) get();
	}

	public String getString() throws Exception{
		byte[] value = getBytes();
		return (value == null)? null: new String(value,0,value.length-1);
	}

	void setBytes(byte[] data) throws Exception{
		_db.checkActive();
		if(_db._mode == 0){
			_db.journal(getKey(),data);
			return;
		}
		int used = _node._used;
		set(data);
		// When set changes the node's entry count, _index is stepped back to follow the shift.
		if(used != _node._used) _index -= 1;
	}

	void setString(String data) throws Exception{
		setBytes((data+"\0").getBytes());
	}
}
