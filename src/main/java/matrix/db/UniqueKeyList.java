/*
 * Typed list of UniqueKey objects, with lookup by name through the base list's _find.
 */
package matrix.db;

import matrix.util.List;

public final class UniqueKeyList extends List < UniqueKey > {

  public UniqueKeyList ( int initialSize, int increment ) {

  }


  public UniqueKeyList (int initialSize ) {

  }


  public UniqueKeyList ( ) {

    super ( );
  }


  public UniqueKey find( String name ) {

    return _find ( name );
  }
}
