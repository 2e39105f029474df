/*
 * Holds one store node as parallel key and value arrays, with only the first _used slots live.
 * tryload reads a header of type, depth and count, then that many pairs. flush writes the same
 * layout back only while the node is dirty, which update and remove set.
 */
package matrix.tagdb;

public final class dbNode extends dbCommon {

  public dbNode(dbStore store,int offset) {
    _store = store;
    _id    = offset;
    _type  = 1;
    _depth = 1;
    _used  = 1;
    _dirty = false;
    _key   = new String[513];
    _ptr   = new Object[513];
  }

  public void clear() {
    _key = new String[513];
    _ptr = new Object[513];
    _used = 1;
  }

  /**
   * Returns false after a normal read. If the read throws, it asks the store to start and returns
   * true when that succeeds; otherwise it rethrows the original error.
   */
  public boolean load() throws Exception {
    boolean recovery = false;
    try {
      tryload();
    } catch (Exception e) {
      recovery = _store.start();
      if( !recovery )
        throw e;
    }
    return recovery;
  }

  public void tryload() throws Exception {
    // Clearing first drops entries left over from an earlier read.
    clear();
    dbFile file = _store.openNodeForRead(_id);
    _type  = file.readInteger();
    _depth = file.readInteger();
    _used  = file.readInteger();
    if( _type != 1 && _type != 0 )
      throw new Exception("invalid node type");
    if( _depth <= 0 )
      throw new Exception("invalid node depth");    
    if( _used <= 0 )
      throw new Exception("invalid node count");
    for( int i=0; i<_used; i++ ) {
      _key[i]  = file.readString();
      // type 1 nodes hold raw data, the others hold child node ids
      if( _type != 1 ) {
        _ptr[i] = id2ptr(file.readInteger());
      } else {
        _ptr[i] = file.readBytes();
      }
    }
    file.close();
  }

  public void flush() throws Exception {
    if( _dirty ) {
      // The store is told of the change before the node file is opened for writing.
      _store.update(_id);
      dbFile file = _store.openNodeForWrite(_id);
      file.writeInteger(_type);
      file.writeInteger(_depth);
      file.writeInteger(_used);
      for( int i=0; i<_used; i++ ) {
        file.writeString(_key[i]);
        if( _type != 1 ) {
          file.writeInteger(ptr2id(_ptr[i]));
        } else {
          file.writeBytes((byte[])_ptr[i]);
        }
      }
      file.close();
      _dirty = false;
    }
  }

  public void remove(int pos) {
    // Shifts later entries left and nulls the freed slot: with 3 entries, remove(0) moves old
    // slots 1 and 2 into slots 0 and 1.
    _used--;
    for(int i=pos; i<_used; i++) {
      _key[i] = _key[i+1];
      _ptr[i] = _ptr[i+1];
    }
    _key[_used] = null;
    _ptr[_used] = null;
    update();
  }

  public void update() {
    _dirty = true;
  }

  protected dbStore   _store;
  protected int      _type;
  protected int      _id;
  protected int      _depth;
  protected int      _used;
  protected boolean  _dirty;
  protected String[] _key;
  protected Object[] _ptr;
}
