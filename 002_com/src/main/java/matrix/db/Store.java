package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStoreAttrbSt;

import matrix.util.MatrixException;

/**
 * Represents a storage of files either distributed globally or
 * locally.  The available stores are retrieved by using the
 * {@link Store#getStores(Context)}.  Each store is associated
 * to a location in the file system of an E-Matrix configuration.
 * Both the store and location have properties associated to
 * them which can be queried.  The store has a description,
 * a type which is distributed or local, and a hash flag
 * to indicates also that the files may be in more than one
 * location specified by the {@link matrix.db.Location} class.
 * The store properties are specified in the installation configuration
 * file.  They are defined and created by an administrator using the
 * e-Matrix tools.  This class also provides a retrieval
 * mechanism for the files associated to the business objects.
 * The business object has a collection of files associated to it
 * which are part of a given store.  It is acquired by
 * {@link BusinessObject#getFiles(Context)} and in turns
 * contains a list of files which are referenced by
 * {@link matrix.db.File}.
 * <p>
 * The location is provided by a matrix file system
 * and is setup during the initial runtime configuration of E-Matrix.
 * The location is a functional access to a directory where the locales
 * may be retrieved for a particular store.
 * @see StoreList
 * @see BusinessObject#getFiles(Context)
 */
public final class Store extends ErrorObject<Store>
{
    /**
     * Null until open succeeds; every attribute getter calls open first, so the server is queried
     * at most once until close clears this.
     */
    private bosStoreAttrbSt _attribs = null;

    /**
     * Specify a store.
     */
    public Store() {
    }

    /**
     * Freeten.
     * @param st freeze dried.
     */
    public Store(bosAdminObjSt st) {
        super(st);
    }

    /**
     * Specify a store.
     * @param name store name.
     */
    public Store(String name) {
        super(name);
    }

    /**
     * Retrieves a defined list of stores.
     * @param context user context.
     * @return A list of Stores.
     * @exception MatrixException if the operation fails.
     */
    public static StoreList getStores(Context context)
        throws MatrixException
    {
        // Passes false, so hidden stores are included only when the deprecation setting forces it.
        return getStores(context, false);
    }

  /**
   * Retrieves a defined list of stores.
   *
   * @param context user context.
   * @param getHidden <code>true</code> to return only hidden stores; otherwise <code>false</code>.
   * @return The resulting list of stores.
   * @throws MatrixException if the operation fails.
   * @deprecated Since 24x-FD01 and replaced with {@link #getStores(Context)}.
   */
  @Deprecated(since = "24x-FD01", forRemoval = true)
  public static StoreList getStores(Context context, boolean getHidden)
      throws MatrixException {
    // Runs before any server call, so the deprecation check applies even if listing later fails.
    KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
    try {
      bosStore store = context.getInterface().allocStore(context.getSession());
      // Hidden stores are requested when asked for or when the context marks hidden handling as
      // deprecated.
      boolean hidden = getHidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
      return StoreList.create(store.list(context.getSession(), hidden));
    } catch (Exception ex) {
      // Every failure, including runtime errors, reaches callers as MatrixException.
      throw new MatrixException(ex);
    }
  }

    /**
     * Retrieves a store description.
     * @param context user context.
     * @return A store description.
     * @exception MatrixException if the operation fails.
     */
    public String getDescription(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.description;
    }

    /**
     * Retrieves a store type.
     * @param context user context.
     * @return A store type.
     * @exception MatrixException if the operation fails.
     */
    public String getType(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.type;
    }

    /**
     * Retrieves a store hashed flag.
     * @param context user context.
     * @return A store hashed flag.
     * @exception MatrixException if the operation fails.
     */
    public boolean getHashed(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.hashed;
    }

    /**
     * Retrieves a store locked flag.
     * @param context user context.
     * @return A store locked flag.
     * @exception MatrixException if the operation fails.
     */
    public boolean getLocked(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.locked;
    }

    /**
     * Retrieves a store host.
     * @param context user context.
     * @return A store host.
     * @exception MatrixException if the operation fails.
     */
    public String getHost(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.host;
    }

    /**
     * Retrieves a store port.
     * @param context user context.
     * @return A store port.
     * @exception MatrixException if the operation fails.
     */
    public String getPort(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.port;
    }

    /**
     * Retrieves a store protocol.
     * @param context user context.
     * @return A store protocol.
     * @exception MatrixException if the operation fails.
     */
    public String getProtocol(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.protocol;
    }

    /**
     * Retrieves a store path.
     * @param context user context.
     * @return A store path.
     * @exception MatrixException if the operation fails.
     */
    public String getPath(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.path;
    }

    /**
     * Retrieves a store version.
     * @param context user context.
     * @return A store version.
     * @exception MatrixException if the operation fails.
     */
    public short getVersion(Context context)
        throws MatrixException
    {
        open(context);

        return _attribs.version;
    }

    /**
     * Opens a persistant store based on the name specified.
     * @param context user context.
     * @exception MatrixException if the operation fails.
     * @see #close(Context)
     */
    @Override
    public void open(Context context)
        throws MatrixException
    {
        // Attributes already loaded are reused, so a second open does not see server changes made
        // after the first.
        if(_attribs != null) {
            return;
        }

        try {
            // Reuses the held store handle, allocating one only on first use.
            _attribs = getStore(context).open(context.getSession(), getName());
        } catch (Exception ex) {
            throw new MatrixException(ex);
        }
    }

    /**
     * Closes a persistant store based on the name specified.
     * @param context user context.
     * @exception MatrixException if the operation fails.
     * @see #open(Context)
     */
    @Override
    public void close(Context context)
        throws MatrixException
    {
        // Dropping both the handle and the attributes makes the next getter reopen and read fresh
        // values.
        setObject(null);
        _attribs = null;
    }

    /**
     * Removes a persistant store based on the name specified.
     * @param context user context.
     * @exception MatrixException not yet implemented.
     * @see #open(Context)
     */
    public void remove(Context context)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    /**
     * Updates a persistant store.
     * @param context user context.
     * @exception MatrixException not yet implemented.
     * @see #open(Context)
     */
    public void update(Context context)
        throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    //
    //  allocate a new store if none is held yet
    //
    private bosStore getStore(Context context)
        throws Exception
    {
        // The held object is assumed to be a bosStore; setObject is given nothing else in this
        // class.
        bosStore store = (bosStore)getObject();

        if (store == null) {
            store = context.getInterface().allocStore(context.getSession());
            setObject(store);
        }

        return store;
    }

    /**
     * Returns the name of the preferred location for the specified store.
     * @param context user context.
     * @param preferredLocale name of target locale.
     * @exception MatrixException if the operation fails.
     */
    public String getPreferedLocation(Context context,String preferredLocale)
        throws MatrixException
    {
        try
        {
            // Uses the shared store handle but does not fill _attribs, so it does not count as
            // opening the store.
            bosStoreAttrbSt st = getStore(context).getFcsInfo(context.getSession(),getName(),preferredLocale);
            return st.locationName;
        }
        catch(Exception e)
        {
            throw new MatrixException(e);
        }
    }

    @Override
    protected String getClassName()
    {
        return "store";
    }
}
