package matrix.db;

import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosStringSt;

import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;

import matrix.util.ImageCache;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * This class allows you to manage business interfaces in the MATRIX database.
 */
public class BusinessInterface extends ErrorObject
{
    /**
     * Fixed serial version, so serialized instances stay compatible across changes to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Create a BusinessInterface object for the specified business interface name.
     * @param name The business interface name.
     * @param vault The business interface vault.
     */
    public BusinessInterface(String name, Vault vault) { 
        super(name); 
        _vault = vault;
    }

    /**
     * Create a BusinessInterface object for the specified bosBusinessTypeSt object.
     * @param type The bosBusinessTypeSt object.
     * @param vault The business interface vault.
     */
    public BusinessInterface(bosBusinessTypeSt type, Vault vault) { 
        // Keeps the children and methods flags from the list struct, so the no-argument
        // hasChildren() and hasMethods() answer without a server call.
        super(type.name); 
        _hasChildren = type.hasChildren;
        _hasMethods = type.hasMethods;
        _vault = vault;
    }
    
    /**
     * Get the vault associated with the business interface.
     * @return The vault associated with the business interface.
     */
    public Vault getVault() { return _vault; }

    /**
     * Get a list of all business interfaces defined in the MATRIX database.
     * @param context The context of the user.
     * @return The list of all business interfaces.
     */
    public static BusinessInterfaceList getBusinessInterfaces(Context context) 
        throws MatrixException {
        // Passes true for hidden, which the overload below forwards.
        return getBusinessInterfaces(context, true);
    }

    /**
     * Get a list of all business interfaces defined in the MATRIX database, including those of an
     * internal nature not seen by normal users.
     * NOTE: Only hidden business interfaces should be specified NOT normal business interfaces.
     * @param context The context of the user.
     * @param hidden Include hidden business interfaces.
     * @return The list of all business interfaces.
     */
    public static BusinessInterfaceList getBusinessInterfaces(Context context, boolean hidden)
        throws MatrixException {
        // Queries the context vault with the given hidden flag.
        return getBusinessInterfaces(context, context.getVault(), hidden);
    }

    /**
     * Get a list of all business interfaces defined in the MATRIX database.
     * @param context The context of the user.
     * @param vaultName The vault name used for the query.
     * @return The list of all business interfaces defined in the database.
     */
    public static BusinessInterfaceList getBusinessInterfaces(Context context, String vaultName) 
        throws MatrixException {
        // A vault is built from just the name. Its server comes from whatever Vault(String) sets.
        Vault vault = new Vault(vaultName);
        return getBusinessInterfaces(context, vault, false);
    }
    
    /**
     * Get a list of all business interfaces defined in the MATRIX database, including those of an
     * internal nature not seen by normal users.
     * NOTE: Only hidden business interfaces should be specified NOT normal business interfaces.
     * @param context The context of the user.
     * @param vault The vault used for the query.
     * @param hidden Include hidden business interfaces.
     * @return The list of all business interfaces.
     */
    public static BusinessInterfaceList getBusinessInterfaces(Context context, Vault vault, boolean hidden)
        throws MatrixException {
            try {
                bosBusinessInterface type = context.getInterface().
                    allocBusinessInterface(context.getSession());
                // Every returned interface is bound to the vault that was passed in.
                bosBusinessTypeSt[] list = type.list(context.getSession(), vault.getName(), hidden);
                BusinessInterfaceList typeList = new BusinessInterfaceList(list.length);
                for (int i=0;i<list.length;i++) {
                    BusinessInterface newType = new BusinessInterface(list[i], vault);
                    typeList.addElement(newType);
                }
                return typeList;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }
    
    /**
     * Get a list of top level business interfaces defined in the MATRIX database.
     * @param context The context of the user.
     * @return The list top level of business interfaces.
     */
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(Context context)
        throws MatrixException {
        // Delegates to the overload below with hidden set to false.
        return getTopLevelBusinessInterfaces(context, false);
    }

    /**
     * Get a list of top level business interfaces defined in the MATRIX database, including those of an
     * internal nature not seen by normal users.
     * NOTE: Only hidden business interfaces should be specified NOT normal business interfaces.
     * @param context The context of the user.
     * @param hidden Include hidden business interfaces.
     * @return The list of top level business interfaces.
     */
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(Context context, boolean hidden)
        throws MatrixException {
        // Queries the context vault with the given hidden flag.
        return getTopLevelBusinessInterfaces(context, context.getVault(), hidden);
    }

    /**
     * Get a list of top level business interfaces defined in the MATRIX database.
     * @param context The context of the user.
     * @param vaultName The vault name used for the query.
     * @return The list top level of business interfaces.
     */
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(Context context, String vaultName)
        throws MatrixException {
        Vault vault = new Vault(vaultName);
        return getTopLevelBusinessInterfaces(context, vault, false);
    }
    
    /**
     * Get a list of top level business interfaces defined in the MATRIX database, including those
     * of an internal nature not seen by normal users.
     * NOTE: Only hidden business interfaces should be specified NOT normal business interfaces.
     * @param context The context of the user.
     * @param vault The vault used for the query.
     * @param hidden Include hidden business interfaces.
     * @return The list of top level business interfaces.
     */
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(Context context, Vault vault, boolean hidden)
        throws MatrixException {
            try {
                bosBusinessInterface type = context.getInterface().
                    allocBusinessInterface(context.getSession());
                // Only top-level interfaces in the given vault are returned, each bound to that
                // vault.
                bosBusinessTypeSt[] list = type.listTopLevel(context.getSession(), 
                                                vault.getName(), hidden);
                BusinessInterfaceList typeList = new BusinessInterfaceList(list.length);
                for (int i=0;i<list.length;i++) {
                    BusinessInterface newType = new BusinessInterface(list[i], vault);
                    typeList.addElement(newType);
                }
                return typeList;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Get the parent of the business interface.  If an interface has more than one parent
     * the first one returned by the database is used.
     * @param context The context of the user.
     * @return The parent of the business interface.
     */
    public String getParent(Context context) 
        throws MatrixException {
        StringList types = getParents(context);
        // With no parents this returns "", not null. With several parents, the one the server
        // returns first is used.
        if (types.size() > 0)
            return types.elementAt(0);
        return "";
    }

    /**
     * Get a list of parent for the business interface.
     * @param context The context of the user.
     * @return The list of parents which the business interface has.
     */
    public StringList getParents(Context context) 
        throws MatrixException {
            try {
                // Reuses or lazily allocates the handle. _hidden reflects the last open(context,
                // hidden) and is false before any open.
                bosStringSt[] list = getBusinessInterface(context).
                    getParents(context.getSession(), getName(), 
                                    _vault.getName(), _hidden);
                StringList types = new StringList(list.length);
                for (int i=0;i<list.length;i++)
                    types.addElement(new String(list[i].str));
                return types;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Get a list of children for the business interface using the default vault.
     * @param context The context of the user.
     * @return The list of children which the business interface has.
     */
    public BusinessInterfaceList getChildren(Context context)
        throws MatrixException {
        // Defaults to the context vault's name. The children are still bound to this interface's
        // _vault.
        return getChildren(context, context.getVault().getName());
    }

    /**
     * Get a list of children for the business interface.
     * @param context The context of the user.
     * @param vaultName The vault name used for the query.
     * @return The list of children which the business interface has.
     */
    public BusinessInterfaceList getChildren(Context context, String vaultName)
        throws MatrixException {
            try {
                bosBusinessTypeSt[] list = getBusinessInterface(context).
                    getChildren(context.getSession(), getName(), 
                                vaultName, _hidden);
                BusinessInterfaceList typeList = new BusinessInterfaceList(list.length);
                for (int i=0;i<list.length;i++) {
                    // Children get this interface's _vault, even when vaultName names a different
                    // vault.
                    BusinessInterface newType = new BusinessInterface(list[i], _vault);
                    typeList.addElement(newType);
                }
                return typeList;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Check to see if the business interface contains any children.
     * @param context The context of the user.
     * @return Returns true if the interface has children, false otherwise.
     */
    public boolean hasChildren(Context context) 
        throws MatrixException {
            try {
                // Refreshes the cached flag, so later calls to hasChildren() without a context see
                // the server answer.
                _hasChildren = getBusinessInterface(context).
                    hasChildren(context.getSession(), getName(), 
                                    _vault.getName());
                return _hasChildren;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Check to see if the business interface has children.
     * @return True if the interface has children, false otherwise.
     */
    public boolean hasChildren() 
        { return _hasChildren; }

    /**
     * Check to see if the business interface contains any methods.
     * @return True if the interface has methods, false otherwise.
     */
    public boolean hasMethods() 
        { return _hasMethods; }

    /**
     * Get a list of attribute types defined for the business interface.
     * @param context The context of the user.
     * @return The list of attribute types.
     */
    public AttributeTypeList getAttributeTypes(Context context) 
        throws MatrixException {
            try {
                // Names only. Each AttributeType is unopened until its own open or lazy getter
                // runs.
                bosStringSt[] attributes = getBusinessInterface(context).
                    getAttributes(context.getSession(), getName(), 
                                    _vault.getName(), _hidden);
                AttributeTypeList list = new AttributeTypeList(attributes.length);
                for (int i=0;i<attributes.length;i++) {
                    list.addElement(new AttributeType(attributes[i].str));
                }
                return list;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Check to see if the business interface is an abstract type.
     * @param context The context of the user.
     * @return True if the interface is abstract, false otherwise.
     */
    public boolean isAbstract(Context context) 
        throws MatrixException {
            try {
                return getBusinessInterface(context).
                    isAbstract(context.getSession(), getName(), 
                                    _vault.getName());
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Get the FindLikeInfo associated with the business interface.
     * @param context The context of the user.
     * @return The FindLikeInfo for the business interface.
     */
    public FindLikeInfo getFindLikeInfo(Context context) 
        throws MatrixException {
            try {
                // Sends this interface's name, vault and the _hidden flag from the last open.
                return new FindLikeInfo(getBusinessInterface(context).
                                        getFindLikeInfo(context.getSession(), 
                                                        getName(), getVault().getName(), 
                                                        _hidden));
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Open the business interface.
     * @param context The context of the user.
     */
    public void open(Context context) 
        throws MatrixException {
        // Opens non-hidden, so later queries pass false for hidden.
        open(context, false);
    }

    /**
     * Open the business interface, including those of an
     * internal nature not seen by normal users.
     * NOTE: Only hidden business interfaces should be specified NOT normal business interfaces.
     * @param hidden Include hidden business interfaces.
     * @param context The context of the user.
     */
    public void open(Context context, boolean hidden) 
        throws MatrixException {
            try {
                // Loads data, then records the hidden flag and refreshes the cached flags. If the
                // server call fails, none of the state changes.
                _attribs = getBusinessInterface(context).
                    open(context.getSession(), getName(), 
                            _vault.getName());
                _hidden = hidden;
                _hasChildren = _attribs.hasChildren;
                _hasMethods = _attribs.hasMethods;
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            }
        }

    /**
     * Close the business interface.
     * @param context The context of the user.
     */
    public void close(Context context) 
        throws MatrixException{
        // Drops the handle and the loaded data. The flags and vault are kept, and getIcon() fails
        // until the interface is reopened.
        setObject(null);
        _attribs = null;
    }

    /**
     * Allocates the handle on first use and caches it through setObject. Calls after close()
     * allocate again.
     */
    private bosBusinessInterface getBusinessInterface(Context context)
        throws Exception{
        bosBusinessInterface obj = (bosBusinessInterface) getObject();
        if (obj == null) {
            obj = context.getInterface().
                allocBusinessInterface(context.getSession());
            setObject(obj);
        }
        return obj;
    }
    
    /**
     * @exclude
     */
    public String getImageName() {
        // The cache key includes the server when a vault is known. Example: name "Part" on server
        // 2 gives "interface.Part.2".
        if (_vault != null) {
            return "interface."+getName()+"."+_vault.getServer();
        }                  
        return "interface."+getName();
    }
        
    /**
    * @exclude
    */
    static public void loadIcons(Context context,
                              BusinessInterfaceList typeList,
                              Image defaultImage)
    throws MatrixException {
        BusinessInterfaceItr itr = new BusinessInterfaceItr(typeList);
        Hashtable hashTable = new Hashtable();
        // Only do this for non-existent images, grouped by server
        while (itr.next()) {
            if (! ImageCache.imageExist(itr.obj())) {
                BusinessInterfaceList byServerList;
                // Needs a vault on every listed interface, otherwise this throws
                // NullPointerException.
                Integer server = new Integer(itr.obj().getVault().getServer());
                if (hashTable.containsKey(server))
                    byServerList = (BusinessInterfaceList)hashTable.get(server);
                else {
                    byServerList = new BusinessInterfaceList();
                    hashTable.put(server, byServerList);
                }
                byServerList.addElement(itr.obj());
            }
        }
        // The table is never null here. An empty table means every image is already cached.
        if (hashTable == null || hashTable.size() == 0)
            return;
        try {
            //
            // Load the icons for each server group
            //
            Enumeration en = hashTable.elements();
            while (en.hasMoreElements()) {
                BusinessInterfaceList types = (BusinessInterfaceList)en.nextElement();
                itr = new BusinessInterfaceItr(types);
                Vault iconVault = null;
                // One name slot for each interface in the group. Example: a group of 3 gives a
                // 3-element request.
                bosStringSt[] nameList = new bosStringSt[types.size()];
                int index = 0;
                while (itr.next()) {
                    nameList[index++] = new bosStringSt(itr.obj().getName());
                    // The group is sent to the vault of the last interface in it. All of them
                    // share a server, though not necessarily a vault.
                    iconVault = itr.obj().getVault();                    
                }       
                bosBusinessInterface typeRef = null;
                try {
                    typeRef = context.getInterface().allocBusinessInterface(context.getSession());
                    bosIconSt[] iconList = typeRef.getIcons(context.getSession(), nameList, iconVault.getName());
                    //
                    // Cache the returned icon for each type, falling back to the
                    // default image when the icon is empty or cannot be decoded.
                    //
                    for (int i=0;i<iconList.length;i++) {
                        // Looks up each returned icon by name within its group. A name not found
                        // gives null, and getImageName() then throws, which is rewrapped below.
                        BusinessInterface type = types.find(iconList[i].name);
                        byte[] list = iconList[i].icon;
                        if (list != null && list.length > 0) {
                            try {
                                ImageCache.putImage(list, type.getImageName());
                            } catch(MatrixException e) {
                                // Bytes that cannot be decoded fall back to the default image, so
                                // every requested type ends up with a cached image.
                                ImageCache.putImage(type.getImageName(),defaultImage);
                            }
                        } else {
                                ImageCache.putImage(type.getImageName(),defaultImage);
                        }
                    }
                } catch (Exception ex) {
                    // Any failure stops the remaining server groups. Groups already processed stay
                    // cached.
                    throw new MatrixException(ex.toString());
                }
            }
        } finally {
        }
    }
    /**
     * Get the icon assiociated with the business interface.
     * @return The icon assiociated with the business interface.
     */
    public byte[] getIcon() {
        // Needs a prior open(context). Otherwise _attribs is null.
        return _attribs.icon;
    }
    private boolean _hasChildren = true;
    private Vault _vault;
    private boolean _hidden;
    private boolean _hasMethods = false;
    // attributes
    private bosBusinessTypeAttrbSt	 _attribs = null;
}

// BusinessInterface.java ends here.
