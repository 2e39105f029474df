package matrix.db;

import com.calnera.jdl.bosPathTypeSt;

import matrix.util.List;

/**
 *  This class defines path type lists.
 */
public final class PathTypeList extends List<PathType> {

  /**
   * Constructs a list of the specified size.
   * @param aSize the initial size of a list.
   * @param incr ignored.
   */
  public PathTypeList(int aSize, int incr) {
    super(aSize);
  }

  /**
   * Constructs a list of the specified size.
   * @param aSize the initial size of a list.
   */
  public PathTypeList(int aSize) {
    super(aSize);
  }

  /**
   * Constructs an empty list.
   */
  public PathTypeList() {
  }

    PathTypeList(bosPathTypeSt[] p) {
        // Wraps each server struct in a PathType, keeping the server's order.
        super(p.length);
        for (int i = 0; i < p.length; i++)
            add(new PathType(p[i]));
    }

  /**
   * Returns the path type with the specified name.
   * @param aName the name of the path type to find.
   * @return the PathType object.
   */
  public PathType find(String aName) {
    return _find(aName);
  }

}
