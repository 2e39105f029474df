/*
 * Typed list of User objects with no behavior beyond the base list.
 */
package matrix.db;

import matrix.util.List;

public final class UserList extends List < User > {

  public UserList ( int initialSize, int increment ) {

  }


  public UserList (int initialSize ) {

  }


  public UserList ( ) {

    super ( );
  }
}
