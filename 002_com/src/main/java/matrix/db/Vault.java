/*
 * Describes a named vault and the server number it belongs to, and offers a static query that
 * lists vaults. open fetches the vault's attributes through a lattice that is allocated once and
 * kept in the base class's object slot. The description, host and path getters read those
 * attributes and need open to have run first, or _attribs is null. close drops both the lattice
 * and the attributes.
 */
package matrix.db;

import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeAttrbSt;
import com.calnera.jdl.bosVaultSt;

import matrix.util.MatrixException;

public final class Vault extends ErrorObject < Vault > {

  /**
   * Server number; zero when the name-only constructor is used.
   */
  private int _server;

  private bosLatticeAttrbSt _attribs = null;


  public Vault ( String name ) {

    super ( name );
    _server = 0;
  }


  public Vault ( String name,
                 int server ) {

    super ( name );
    _server = server;
  }


  public static VaultList getVaults ( Context context, boolean listInTransaction )
                                                              throws MatrixException {

    return getVaults ( context, listInTransaction, false );
  }


  public static VaultList getVaults ( Context context,
                                      boolean listInTransaction,
                                      boolean listInHeritedTransactionContext )
               throws MatrixException {

    return getVaults ( context,
                       listInTransaction,
                       listInHeritedTransactionContext,
                       null );
  }


  /**
   * listInTransaction takes precedence, so the partition is used only when that flag is false and
   * the partition is non-null. The inherited-context flag is passed to whichever call runs, and
   * each query allocates a fresh lattice instead of reusing one.
   */
  public static VaultList getVaults ( Context context,
                                      boolean listInTransaction,
                                      boolean listInHeritedTransactionContext,
                                      String partition )
               throws MatrixException {

    try {
      bosVaultSt[] allObjects;
      bosLattice vault;

      vault = context.getInterface ( ).allocLattice ( context.getSession ( ) );
      if ( listInTransaction == true ) {
        allObjects = vault.listAll ( context.getSession ( ),
                                     listInHeritedTransactionContext );
      }
      else if(partition != null) {
        allObjects = vault.listInPartition (context.getSession (),partition, listInHeritedTransactionContext);
      }
      else {
        allObjects = vault.list ( context.getSession ( ),
                                  listInHeritedTransactionContext );
      }

      VaultList list = new VaultList ( allObjects.length );
      // Each struct's partition value becomes the new Vault's server number.
      for ( int i = 0; i < allObjects.length; i++ ) {
        // vault names are interned
        list.add ( new Vault ( allObjects[i].name.intern ( ),
                               allObjects[i].partition ) );
      }
      return list;
    }
    catch ( Exception e ) {
      throw new MatrixException ( e );
    }
  }


  public int getServer ( ) {

    return _server;
  }


  /**
   * Reads the attributes loaded by open without loading them itself; the context argument is not
   * used.
   */
  public String getDescription ( Context context ) throws MatrixException {

    return _attribs.description;
  }


  public String getHost ( Context context ) throws MatrixException {

    return _attribs.host;
  }


  public String getPath ( Context context ) throws MatrixException {

    return _attribs.path;
  }


  public short getNumberOfContainers ( Context context )
                                                         throws MatrixException {

    return 0;
  }


  @Override
  public void open ( Context context ) throws MatrixException {

    try {
      _attribs = getVault ( context ).open ( context.getSession ( ),
                                             getName ( ) );
    }
    catch ( Exception e ) {
      throw new MatrixException ( e );
    }
  }


  @Override
  public void close ( Context context ) throws MatrixException {

    setObject ( null );
    _attribs = null;
  }


  public void remove ( Context context ) throws MatrixException {

    throw new MatrixException ( "not implemented" );
  }


  public void update ( Context context ) throws MatrixException {

    throw new MatrixException ( "not implemented" );
  }


  /**
   * Allocates the lattice on first use and stores it in the object slot, so repeated open calls
   * share one lattice until close clears it.
   */
  private bosLattice getVault ( Context context ) throws Exception {

    bosLattice vault = (bosLattice) getObject ( );
    if ( vault == null ) {
      vault = context.getInterface ( ).allocLattice ( context.getSession ( ) );
      setObject ( vault );
    }
    return vault;
  }


  @Override
  protected String getClassName ( ) {

    return "vault";
  }
}
