/*
 * Typed list of Vault objects, with lookup by name through the base list's _find.
 */
package matrix.db;

import matrix.util.List;

public final class VaultList extends List < Vault > {

  public VaultList ( int initialSize, int increment ) {

  }


  public VaultList (int initialSize ) {

  }


  public VaultList ( ) {

    super ( );
  }


  public Vault find( String name ) {

    return _find ( name );
  }
}
