package matrix.db;

import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVaultSt;

import java.awt.Image;

import matrix.util.ImageCache;
import matrix.util.MatrixException;

/**
  Represents a Matrix vault name.
  Vault names are used when creating any non-Workspace Object.
 */
public class Vault extends ErrorObject {

    private int _server;
    private bosLatticeAttrbSt _attribs = null;

  /**
   * Vault constructor.
   *
   * @param name name of vault
   * @see #getVaults
   */
    public Vault(String name) {
        super(name);
        // Server 0 is the default when no partition is given.
        _server = 0;
    }

  /**
   * Vault constructor.
   *
   * @param name name of vault
   * @param server server
   */
    public Vault(String name, int server) {
        super(name);
        _server = server;
    }

  /**
   * Returns a list of all vaults.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @param all Either retrieves only leaf levels or all levels of the vaults
   * @return list of VaultS
   * @see #getVaults(Context, boolean)
   */
    public static VaultList getVaults(Context context, boolean all)
        throws MatrixException {
        return (getVaults(context, all, false));
    }

  /**
   * Returns a list of all vaults.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @param all Either retrieves only leaf levels or all levels of the vaults
   * @param hidden Either include hidden vaults
   * @return list of VaultS
   */
    public static VaultList getVaults(Context context, boolean all,
                                      boolean hidden)
        throws MatrixException {
        return (getVaults(context, all, hidden, null));
    }

  /**
   * Returns a list of all vaults.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @param all Either retrieves only leaf levels or all levels of the vaults
   * @param hidden Either include hidden vaults
   * @param vaultRef business object reference used to scope in a specific partition
   * @return list of VaultS
   */
    public static VaultList getVaults(Context context, boolean all,
                                      boolean hidden, String vaultRef)
        throws MatrixException {
        try {
            bosLattice vault = context.getInterface().
                allocLattice(context.getSession());
            bosVaultSt[] list;
            // all takes precedence, so vaultRef is ignored when all is true; vaultRef scopes the
            // list only to leaf-level queries.
            if (all) {
                list = vault.listAll(context.getSession(),hidden);
            } else {
                if ( vaultRef != null ) {
                    list = vault.listInPartition(context.getSession(), vaultRef, hidden);
                }
                else{
                    list = vault.list(context.getSession(),hidden);
                }
            }
            VaultList vaultList = new VaultList(list.length);
            for(int i=0; i<list.length; i++) {
                // The partition returned by the server becomes the vault's server value.
                vaultList.addElement(new Vault(list[i].name, list[i].partition));
            }
            return vaultList;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Returns the partition server on which the vault is defined.
   *
   * @return server ID
   */
    public int getServer() {
        return (_server);
    }

  /**
   * Returns the vault description.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @return description
   */
    public String getDescription(Context context)
        throws MatrixException {
        // _attribs is null until open() has run and again after close(), so this throws
        // NullPointerException outside that window. The same holds for getHost, getPath, update
        // and getIcon.
        return (_attribs.description);
    }

  /**
   * Retrieves the vault host name.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @return host name
   */
    public String getHost(Context context)
        throws MatrixException {
        return (_attribs.host);
    }

  /**
   * Retrieves the vault physical path.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @return physical path
   */
    public String getPath(Context context)
        throws MatrixException {
        return (_attribs.path);
    }

  /**
   * Returns the number of containers in the vault.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   * @return number of containers
   */
    public short getNumberOfContainers(Context context)
        throws MatrixException {
        // Always returns 0, whatever the vault holds.
        return ((short)0);
    }

  /**
   * Opens a Vault object.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   */
    public void open(Context context)
        throws MatrixException {
        try {
            _attribs = getVault(context).
                       open(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Closes a Vault object.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   */
    public void close(Context context)
        throws MatrixException {
            setObject(null);
            _attribs = null;
    }

  /**
   * Removes a vault.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   */
    public void remove(Context context)
        throws MatrixException {
        try {
            getVault(context).
                Remove(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /**
   * Updates a vault.
   *
   * @param context the context object containing the associated
   * transaction and workspace.
   */
    public void update(Context context)
        throws MatrixException {
        try {
            getVault(context).
                update(context.getSession(), getName(), _attribs);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  /***************************/
  /* Private                 */
  /***************************/
    private bosLattice getVault(Context context)
        throws Exception {
        bosLattice obj = (bosLattice)getObject();
        if (obj == null) {
            obj = context.getInterface().
                  allocLattice(context.getSession());
            setObject(obj);
        }
        return (obj);
    }


    public String getImageName() {
        return new StringBuffer().append("vault.").append(getName()).
        toString();
    }

  /**
   * Loads the icons of the vaults not yet in the image cache,
   * using the default image where a vault has none.
   */
    public static void loadIcons(Context context, VaultList vaults, Image defaultImage)
    throws MatrixException {
        VaultItr itr = new VaultItr(vaults);
        VaultList vaultListCopy = new VaultList();
        while (itr.next()){
            // Only vaults whose images are not cached yet are requested, so repeated calls do not
            // fetch icons again.
            if (!ImageCache.imageExist(itr.obj())){
                vaultListCopy.addElement(itr.obj());
            }
        }
        if(vaultListCopy.isEmpty()) return;

        bosStringSt[] nameList = new bosStringSt[vaultListCopy.size()];
        VaultItr vaultItr = new VaultItr(vaultListCopy);
        int index = 0;
        while (vaultItr.next()){
            nameList[index++] = new bosStringSt (vaultItr.obj().getName());
        }
        try {
            byte[] list;
            bosLattice vaultRef = context.
            getInterface().allocLattice(context.getSession());
            bosIconSt[] iconList = vaultRef.getIcons(context.getSession(), nameList);
            for (int i = 0; i < iconList.length; i++){
                // A temporary Vault is built only to produce the cache key, "vault.<name>".
                Vault vault = new Vault(iconList[i].name);
                list = iconList[i].icon;
                if (list != null && list.length > 0) {
                    try {
                        // A vault whose icon bytes are empty or cannot be stored is cached with
                        // the default image.
                        ImageCache.putImage(list, vault.getImageName());
                    }
                    catch (MatrixException e) {
                        ImageCache.putImage (vault.getImageName(), defaultImage);
                    }
                }
                else {
                    ImageCache.putImage(vault.getImageName(), defaultImage);
                }
            }
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

  public byte[] getIcon() {
    return _attribs.icon;
  }
}
