package matrix.db;

import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStoreAttrbSt;
import com.calnera.jdl.bosStringSt;

import matrix.util.MatrixException;

/**
 * The Store class defines an individual store in MatrixOne
 * that is used to store files and is referred to by business objects.
 *
 * The store attributes are read by {@link #open open}; the attribute getters
 * may only be used on an opened store.
 *
 * Note: After all store operations are complete, close the store using the
 * {@link #close close} method.
 */
public class Store extends ErrorObject {
    // **************************************************************************
    // Public Methods
    // **************************************************************************
    public Store() {
    }

    /**
     * Constructor that creates an object that represents a store on
     * the MatrixOne server.
     *
     * @param name The name of the store to be represented by this Store
     * instance
     */
    public Store(String name) {
        // Only the name is set; no attributes are read until open.
        super(name);
    }

    /**
     * Returns a list containing all of the stores within the MatrixOne database;
     * this is a GLOBAL list.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return Returns a list of stores (StoreList) contained in the database.
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public static StoreList getStores(Context context)
                               throws MatrixException {
        // Hidden stores are left out by default.
        return getStores(context, false);
    }

    /**
     * Returns a list containing all of the stores defined in the MatrixOne
     * database; this is a GLOBAL list.
     *
     * @param context A valid {@link Context}
     * object
     * @param hidden Whether hidden stores are listed
     *
     * @return Returns a list of stores (StoreList) contained in the database.
     *
     * @exception MatrixException if error occurs during operation
     */
    public static StoreList getStores(Context context, boolean hidden)
                               throws MatrixException {
        try {
            bosStore mqlStore = context.getInterface().allocStore(context.getSession());
            bosStringSt[] store_list = mqlStore.list(context.getSession(), hidden);
            // Sized to the returned count; each Store holds only its name until opened.
            StoreList theList = new StoreList(store_list.length);

            for (int i = 0; i < store_list.length; i++) {
                theList.addElement(new Store(store_list[i].str));
            }

            return theList;
        } catch (Exception e) {
            // Every failure is rethrown as a MatrixException carrying only the cause's text.
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Pulls the description from the store that was opened into memory.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return String Contains the store's description.
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public String getDescription(Context context)
                          throws MatrixException {
        // The context is unused; this reads the attributes cached by open and throws
        // NullPointerException before open or after close.
        return _attribs.description;
    }

    /**
     * Returns the store type.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return String Contains the store type.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getHost getHost
     * @see #getPath getPath
     * @see #getPort getPort
     * @see #getProtocol getProtocol
     * @see #getVersion getVersion
     */
    public String getType(Context context)
                   throws MatrixException {
        // Reads the cached attributes; a NullPointerException follows if the store is not open.
        return _attribs.type;
    }

    /**
     * Returns whether or not the store is hashed.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return Boolean If true, then the store is hashed.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getProtocol getProtocol
     * @see #getHost getHost
     * @see #getPort getPort
     * @see #getPath getPath
     * @see #getVersion getVersion
     */
    public boolean getHashed(Context context)
                      throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.hashed;
    }

    /**
     * Returns whether or not the store is locked.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return Boolean If true, then the store is locked.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getHost getHost
     * @see #getPort getPort
     * @see #getPath getPath
     * @see #getVersion getVersion
     */
    public boolean getLocked(Context context)
                      throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.locked;
    }

    /**
     * Returns the name or address of the file server on which the store is
     * located.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return String Contains the host.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getProtocol getProtocol
     * @see #getPort getPort
     * @see #getPath getPath
     * @see #getVersion getVersion
     */
    public String getHost(Context context)
                   throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.host;
    }

    /**
     * Gets the connection port of the store.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return String Contains the connection port.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getProtocol getProtocol
     * @see #getHost getHost
     * @see #getPath getPath
     * @see #getVersion getVersion
     */
    public String getPort(Context context)
                   throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.port;
    }

    /**
     * Gets the connection protocol used by the store.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return String Contains the protocol name.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getHost getHost
     * @see #getPort getPort
     * @see #getPath getPath
     * @see #getVersion getVersion
     */
    public String getProtocol(Context context)
                       throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.protocol;
    }

    /**
     * Gets the path of the store.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return String Contains the path name.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getProtocol getProtocol
     * @see #getHost getHost
     * @see #getPort getPort
     * @see #getVersion getVersion
     */
    public String getPath(Context context)
                   throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.path;
    }

    /**
     * Pulls the store's version.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @return short Contains the version.
     *
     * @exception MatrixException if error occurs during operation
     * @see #getHashed getHashed
     * @see #getProtocol getProtocol
     * @see #getHost getHost
     * @see #getPort getPort
     * @see #getPath getPath
     */
    public short getVersion(Context context)
                     throws MatrixException {
        // Cached value; valid only between open and close.
        return _attribs.version;
    }

    /**
     * Opens the store. This allows one to perform actions on the store.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public void open(Context context)
              throws MatrixException {
        try {
            // Replaces any cached attributes with a fresh read from the server.
            _attribs = getStore(context).open(context.getSession(), getName());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * The inverse of
     * {@link #open open}.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public void close(Context context)
               throws MatrixException {
        // Dropping the handle and the attributes leaves every attribute getter and getIcon failing
        // until the next open.
        setObject(null);
        _attribs = null;
    }

    /**
     * Removes a store from the database.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public void remove(Context context)
                throws MatrixException {
        try {
            // Deletes the named store; cached attributes are kept.
            getStore(context).Remove(context.getSession(), getName());
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    /**
     * Updates the store with the attributes held by this object.
     *
     * @param context A valid {@link Context}
     * object
     *
     * @exception MatrixException if error occurs
     * during operation
     */
    public void update(Context context)
                throws MatrixException {
        try {
            // Sends the cached attributes back; the store must be open first, otherwise null is
            // sent.
            getStore(context).update(context.getSession(), getName(), _attribs);
        } catch (Exception e) {
            throw new MatrixException(e.toString());
        }
    }

    // **************************************************************************
    // Private Methods
    // **************************************************************************
    private bosStore getStore(Context context)
                       throws Exception {
        // The server handle is allocated once and reused until close clears it.
        bosStore bos_store = (bosStore) getObject();

        if (bos_store == null) {
            bos_store = context.getInterface().allocStore(context.getSession());
            setObject(bos_store);
        }

        return bos_store;
    }

    public String getImageName() {
        // Example: a store named "STORE" yields "store.STORE".
        return new StringBuffer().append("store.").append(getName()).toString();
    }

    public byte[] getIcon() {
        // Returns the icon from the cached attributes, so the store must be open.
        return _attribs.icon;
    }

    private bosStoreAttrbSt _attribs = null;
}
