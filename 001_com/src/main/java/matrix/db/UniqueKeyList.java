package matrix.db;

import matrix.util.List;

/**
 * This is a list object that holds <i>UniqueKey</i> objects.
 * @exclude
 * @see matrix.db.UniqueKey
 */

public final class UniqueKeyList extends List<UniqueKey> {

  /**
   * Constructs a list with the specified initial capacity.
   * @param size is the initial capacity of the list
   * @param extent unused
   */
  public UniqueKeyList(int size, int extent) {
    // The extent argument is ignored; only size sets the initial capacity.
    super(size);
  }

  /**
   * Constructs a list with the specified initial capacity.
   * @param size is the initial capacity of the list
   */
  public UniqueKeyList(int size) {
    super(size);
  }

  /**
   * Constructs a list with the default size.
   */
  public UniqueKeyList() {
  }

  /**
   * Retrieves UniqueKey object being searched for.
   * @param name the name of the Unique Key
   * @return the UniqueKey object if found, null otherwise.
   */
  public UniqueKey find(String name) {
    // Lookup is by UniqueKey name through the inherited search, and null means no match.
    return _find(name);
  }

}
