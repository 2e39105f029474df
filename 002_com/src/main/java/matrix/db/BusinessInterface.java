package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosProgramSt;

import java.util.Arrays;
import java.util.stream.Collectors;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * BusinessInterface is a class that is used to access existing business 
 * interfaces. The BusinessInterface object is 
 * initialized with the constructors requiring the name of the object. Queries 
 * can be done to get the information about existing business interfaces in the 
 * database.
 */
public final class BusinessInterface extends DerivableType {
    // ------------------------ Member variables ----------------------------- 

    private bosBusinessTypeAttrbSt _attribs = null;

    // ------------------------ Constructors --------------------------------- 

    /**
     * Create a BusinessInterface object at the specified vault.
     * 
     * @param name the business interface name
     * @param vault the vault where this object resides
     */
    public BusinessInterface(String name, Vault vault) {
        // The name and vault are only stored here; nothing is read from the database until a query
        // method or open() runs.
        super(name, vault);
    }

    /**
     * Creates a BusinessInterface from a database <tt>bosBusinessType</tt>
     * structure.
     * 
     * @param businessType the database structure
     * @param vault the vault where this object resides
     */
    public BusinessInterface(bosBusinessTypeSt businessType, Vault vault) {
        // The one-argument constructor leaves the vault alone, so the vault is assigned only after
        // delegating to it.
        this(businessType);
        _vault = vault;
    }

    /**
     * Creates a BusinessInterface from a database <tt>bosBusinessType</tt>
     * structure.
     * 
     * @param businessType the database structure
     */
    // DO NOT SET _vault
    public BusinessInterface(bosBusinessTypeSt businessType) {
        // This constructor assigns no vault. Instance methods below call _vault.getName(), so they
        // need a vault to have been set before they run.
        super(businessType.name, businessType.isHidden);
        // Cached flags taken from the structure; hasChildren() and open() overwrite them later.
        _hasChildren = businessType.hasChildren;
        _hasMethods = businessType.hasMethods;
    }

    // ------------------------ Accessor Methods ----------------------------- 

    /**
     * Get the vault object associated with this BusinessInterface.
     */
    public Vault getVault() {
        return _vault;
    }

    // ------------------------ Application Methods -------------------------- 

    /**
     * Returns a list of all business interfaces in the database in the vault
     * that the context is in.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     */
    public static BusinessInterfaceList getBusinessInterfaces(Context context) throws MatrixException {
        try {
        	// Every interface in the result is tied to the context's vault, not to one named by
        	// the caller.
        	Vault vault = context.getVault();
            // The include-hidden argument comes from whether MX_DEPRECATE_HIDDEN is deprecated for
            // this context, not from a caller choice.
            bosBusinessTypeSt[] businessTypes = 
                context.getInterface().allocBusinessInterface(context.getSession())
                                      .list(context.getSession(), vault.getName(), KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            // Sized to the result, so an empty array gives an empty list rather than null.
            BusinessInterfaceList businessInterfaces = new BusinessInterfaceList(businessTypes.length);
            for (int ii = 0; ii < businessTypes.length; ii++) {
                businessInterfaces.add(new BusinessInterface(businessTypes[ii], vault));
            }
            return businessInterfaces;
        } catch (Exception e) {
            // Any failure, runtime exceptions included, reaches the caller as a MatrixException.
            throw new MatrixException(e);
        }
    }

    /**
     * @deprecated
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessInterfaceList getBusinessInterfaces(Context context, boolean hidden)
            throws MatrixException {
    	// The check runs before delegating, and the delegate checks this category again together
    	// with MX_ADMIN_VAULT.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        // Hidden interfaces are requested whenever the caller asks for them or the category is
        // deprecated for this context.
        return getBusinessInterfaces(context, context.getVault(), hidden || KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
    }

    /**
     * Returns a list of all business interfaces in the database in the
     * specified vault.
     * 
     * @param context
     *        the current context
     * @param vaultName
     *        the name of the vault to list
     * @throws MatrixException
     *         if the operation fails
     */
    public static BusinessInterfaceList getBusinessInterfaces(Context context,
            String vaultName) throws MatrixException {
        // The Vault is built from the name alone and shared by every interface in the result.
        Vault vault = new Vault(vaultName);

        try {
            bosBusinessTypeSt[] businessTypes = 
                context.getInterface().allocBusinessInterface(context.getSession())
                                      .list(context.getSession(), vault.getName(), KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            BusinessInterfaceList businessInterfaces = new BusinessInterfaceList(businessTypes.length);
            for (int ii = 0; ii < businessTypes.length; ii++) {
                businessInterfaces.add(new BusinessInterface(businessTypes[ii], vault));
            }
            return businessInterfaces;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Returns a list of all business interfaces in the database in the
     * specified vault.
     * 
     * @param context
     *        the current context
     * @param vault
     *        the vault where this operation is conducted
     * @param hidden
     *        whether to include hidden business interfaces
     * @throws MatrixException
     *         if the operation fails
     * @deprecated Use {@link #getBusinessInterfaces(Context, String)} instead.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessInterfaceList getBusinessInterfaces(Context context,
            Vault vault, boolean hidden) throws MatrixException {
    	// Both deprecation checks run before any database access.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_ADMIN_VAULT);
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            bosBusinessTypeSt[] businessTypes = 
                context.getInterface().allocBusinessInterface(context.getSession())
                                      .list(context.getSession(), vault.getName(), hidden);
            BusinessInterfaceList businessInterfaces = new BusinessInterfaceList(businessTypes.length);
            for (int ii = 0; ii < businessTypes.length; ii++) {
                businessInterfaces.add(new BusinessInterface(businessTypes[ii], vault));
            }
            return businessInterfaces;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Returns a list of all top-level business interfaces in the database in
     * the vault where the context is in.
     * 
     * @param context
     *        the current context
     * @throws MatrixException
     *         if the operation fails
     */
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(
            Context context) throws MatrixException {
        // Delegates by vault name, so the non-deprecated String overload does the query.
        return getTopLevelBusinessInterfaces(context,
                context.getVault().getName());
    }

    /**
     * Returns a list of all top-level business interfaces in the database in
     * the vault where the context is in.
     * 
     * @param context
     *        the current context
     * @param hidden
     *        not used; hidden business interfaces are never included
     * @throws MatrixException
     *         if the operation fails
     * @deprecated Use {@link #getTopLevelBusinessInterfaces(Context)} instead.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(
            Context context, boolean hidden) throws MatrixException {
    	// The hidden argument is ignored; false is always passed on.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        // This path goes through the deprecated Vault overload, which repeats the
        // MX_DEPRECATE_HIDDEN check.
        return getTopLevelBusinessInterfaces(context, context.getVault(), false);
    }

    /**
     * Returns a list of all top-level business interfaces in the database in
     * the specified vault.
     * 
     * @param context
     *        the current context
     * @param vaultName
     *        the name of the vault to list
     * @throws MatrixException
     *         if the operation fails
     */
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(
            Context context, String vaultName) throws MatrixException {
        Vault vault = new Vault(vaultName);

        try {
            // The vault name is passed straight through; the locally built Vault is only attached
            // to the results.
            bosBusinessTypeSt[] businessTypes = 
                context.getInterface().allocBusinessInterface(context.getSession())
                                      .listTopLevel(context.getSession(), vaultName, KNLDeprecated.isDeprecated(context, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN));
            BusinessInterfaceList businessInterfaces = new BusinessInterfaceList(businessTypes.length);
            for (int ii = 0; ii < businessTypes.length; ii++) {
                businessInterfaces.add(new BusinessInterface(businessTypes[ii], vault));
            }
            return businessInterfaces;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Returns a list of all top-level business interfaces in the database in
     * the specified vault.
     * 
     * @param context
     *        the current context
     * @param vault
     *        the vault where this method is conducted
     * @param hidden
     *        whether to include hidden business interfaces
     * @throws MatrixException
     *         if the operation fails
     * @deprecated Use {@link #getTopLevelBusinessInterfaces(Context, String)} instead.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessInterfaceList getTopLevelBusinessInterfaces(
            Context context, Vault vault, boolean hidden)
            throws MatrixException {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            bosBusinessTypeSt[] businessTypes = 
                context.getInterface().allocBusinessInterface(context.getSession())
                                      .listTopLevel(context.getSession(), vault.getName(), hidden);
            BusinessInterfaceList businessInterfaces = new BusinessInterfaceList(businessTypes.length);
            for (int ii = 0; ii < businessTypes.length; ii++) {
                businessInterfaces.add(new BusinessInterface(businessTypes[ii], vault));
            }
            return businessInterfaces;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Retrieves all parent interfaces from which this BusinessInterface is
     * derived that exist in the database.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     */
    @Override
    public StringList getParents(Context context) throws MatrixException {
        try {
            // _isHidden is whatever the constructor or the last open() recorded, and it decides
            // how the parents are looked up.
            String[] parentNames = getBusinessInterface(context).getParents(context.getSession(), getName(), _vault.getName(), _isHidden);
            // Copies the names into a StringList in the order the database returned them.
            return Arrays.asList(parentNames).stream().collect(Collectors.toCollection(StringList::new));
        } catch (Exception e) {
            // Unlike the other methods here, this uses wrapIfNeeded rather than always creating a
            // new MatrixException.
            throw MatrixException.wrapIfNeeded(e);
        }
    }

    /**
     * Retrieves all child interfaces in the database inheriting from the
     * BusinessInterface from the context vault.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     */
    public BusinessInterfaceList getChildren(Context context) throws MatrixException {
        return getChildren(context, context.getVault().getName());
    }

    /**
     * Retrieves all child interfaces in the database inheriting from the
     * BusinessInterface from the specified vault.
     * 
     * @param context the current context
     * @param vaultName the vault incorporating this business interface
     * @throws MatrixException if the operation fails
     */
    public BusinessInterfaceList getChildren(Context context, String vaultName) throws MatrixException {
        try {
            // The lookup uses the given vault name and the hidden state recorded on this object.
            bosBusinessTypeSt[] rawChildren = getBusinessInterface(context).getChildren(context.getSession(), getName(), vaultName, _isHidden);
            BusinessInterfaceList children = new BusinessInterfaceList(rawChildren.length);
            for (int ii = 0; ii < rawChildren.length; ++ii) {
                children.add(new BusinessInterface(rawChildren[ii], _vault));
            }
            return children;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Checks whether any business interface in the database inherits from
     * this BusinessInterface, and caches the result.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     */
    @Override
    public boolean hasChildren(Context context) throws MatrixException {
        try {
            // Every call asks the database again and overwrites the cached flag, so the value set
            // by the constructor or open() does not survive.
            boolean hasChaps = getBusinessInterface(context).hasChildren(context.getSession(), getName(), _vault.getName());
            _hasChildren = hasChaps;
            return _hasChildren;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Obtain the attributes defined directly for this business interface.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     */
    @Override
    public AttributeTypeList getAttributeTypes(Context context) throws MatrixException {
        try {
            // Only names come back, so each AttributeType is built from its name alone.
            String[] attribNames = getBusinessInterface(context).getAttributes(context.getSession(), getName(), _vault.getName(), _isHidden);
            AttributeTypeList attributes = new AttributeTypeList(attribNames.length);
            for (int ii = 0; ii < attribNames.length; ++ii) {
                attributes.add(new AttributeType(attribNames[ii]));
            }
            return attributes;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Retrieves the set of operations that are available for this
     * BusinessInterface.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     */
    @Override
    public ProgramList getMethods(Context context) throws MatrixException {
        // Defaults to the included operations.
        return getMethods(context, true);
    }

    /**
     * Retrieves the set of operations that are available for this
     * BusinessInterface.
     * 
     * @param context the current context
     * @param included boolean flag to determine whether <i>included</i> or
     * <i>excluded</i> operations are returned (<i>True</i> for included and
     * <i>False</i> for excluded).
     * @throws MatrixException if the operation fails
     *
     */
    @Override
    public ProgramList getMethods(Context context, boolean included) throws MatrixException {
        try {
            // included selects included (true) or excluded (false) operations; _isHidden comes
            // from the constructor or open().
            bosProgramSt[] rawMethods = getBusinessInterface(context).getMethods(context.getSession(), getName(), _vault.getName(), _isHidden, included);
            ProgramList methods = new ProgramList(rawMethods.length);
            for (int ii = 0; ii < rawMethods.length; ++ii) {
                methods.add(new Program(rawMethods[ii]));
            }
            return methods;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Retrieves the set of Form Beans that are on the BusinessInterface.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     * @deprecated Use {@link #getFormList(Context,boolean,boolean,boolean)} instead. 
     */
    @Override
    @Deprecated
    public FormList getForms(Context context) throws MatrixException {
        try {
            // Passes the recorded hidden state as excluded_include, with application true and
            // include false. This call also triggers the MX_DEPRECATE_HIDDEN check.
            return getFormList(context, _isHidden, true, false);
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Retrieves the set of Form Beans that are on the BusinessInterface.
     * 
     * @param context the current context
     * @throws MatrixException if the operation fails
     * @deprecated
     * 
     */
    @Override
    @Deprecated
    public FormList getFormList(Context context, boolean excluded_include, boolean application, boolean include) throws MatrixException {
    	// The check runs before the handle is allocated or the database is queried.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            return new FormList(getBusinessInterface(context).getForms(context.getSession(), getName(), _vault.getName(), excluded_include, application, include));
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Checks whether this business interface is abstract or not.
     *
     * @param context the current context
    *  @return whether this business interface <I>is</I> abstract
     * @throws MatrixException if the current operation fails
     */
    @Override
    public boolean isAbstract(Context context) throws MatrixException {
        try {
            return getBusinessInterface(context).isAbstract(context.getSession(), getName(), _vault.getName());
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Gets information about the Find-like operation for this business interface
     *
     * @param context the current context
     * @return an object holding the Find-like information of this business interface
     * @throws MatrixException if the current operation fails
     */
    public FindLikeInfo getFindLikeInfo(Context context) throws MatrixException {
        try {
            // getVault() returns the same _vault the other queries use.
            return new FindLikeInfo(getBusinessInterface(context).getFindLikeInfo(context.getSession(), getName(), getVault().getName(), _isHidden));
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Open this business interface.
     *
     * @param context the current context
     * @throws MatrixException if the current operation fails
     */
    @Override
    public void open(Context context) throws MatrixException {
        // The default open treats the interface as not hidden and still goes through the
        // deprecation check.
        open(context, false);
    }

    /**
     * Open this business interface.
     *
     * @param context the current context
     * @param hidden whether this business interface is hidden
     * @throws MatrixException if the current operation fails
     */
    public void open(Context context, boolean hidden) throws MatrixException {
    	// Runs on every open, including the one-argument form.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            // _attribs is assigned first; if the open fails, the flags below keep their previous
            // values.
            _attribs = getBusinessInterface(context).open(context.getSession(), getName(), _vault.getName());
            // The hidden state comes from the argument, not from the database, and later queries
            // pass it on.
            _isHidden = hidden;
            _hasChildren = _attribs.hasChildren;
            _hasMethods = _attribs.hasMethods;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * Closes this business interface.
     *
     * @param context the current context
     * @throws MatrixException if the current operation fails
     */
    @Override
    public void close(Context context) throws MatrixException {
        // Dropping the handle makes the next query allocate a fresh one through
        // getBusinessInterface. The cached flags and hidden state are left as they are.
        setObject(null);
        _attribs = null;
    }

    // ------------------------ Helper Methods ------------------------------- 

    private bosBusinessInterface getBusinessInterface(Context context) throws Exception {
        // The handle is allocated lazily on first use and reused by every instance method until
        // close() clears it.
        bosBusinessInterface businessInterface = (bosBusinessInterface) getObject();
        if (businessInterface == null) {
            businessInterface = context.getInterface().allocBusinessInterface(context.getSession());
            setObject(businessInterface);
        }
        return businessInterface;
    }

    /**
     * @deprecated
     */
    @Override
    @Deprecated
    public String getImageName() {
        // For name "Part" and server "S1" this gives "interface.Part.S1"; with no vault it gives
        // "interface.Part".
        if (_vault != null) {
            return "interface." + getName() + "." + _vault.getServer();
        } else {
            return "interface." + getName();
        }
    }

    @Override
    protected String getClassName() {
        // Same prefix as the image name built above.
        return "interface";
    }
}
