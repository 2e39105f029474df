package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosProgramSt;

import java.util.Hashtable;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The <code>BusinessType</code> class represents an administrative object in
 * ENOVIA used to define the types of objects that exist in the schema. Types
 * are key in defining how ENOVIA objects work and interact with other ENOVIA
 * object types.
 */
public final class BusinessType extends DerivableType
{
    /**
     * Holds the structure read by open(); it is null before open() and after close().
     */
    private bosBusinessTypeAttrbSt _attribs = null;

    /**
     * Constructs a <code>BusinessType</code> object.
     *
     * @param name
     *            a <code>String</code> object. The name of the
     *            <code>BusinessType</code>.
     * @param vault  a <code>Vault</code> object. Ignored.
     */
    public BusinessType(String name, Vault vault)
    {
        // The vault argument is not used; the type is built from its name alone.
        this(name);
    }

    public BusinessType(bosBusinessTypeSt attribs)
    {
        // The name and hidden flag come from the server listing entry.
        super(attribs.name, attribs.isHidden);
    }

    /**
     * Constructs a <code>BusinessType</code> object.
     *
     * @param name
     *            a <code>String</code> object. The name of the
     *            <code>BusinessType</code>.
     */
    public BusinessType(String name)
    {
        // A type created by name starts as not hidden.
        super(name, false);
    }

    /**
     * Gets the vault for the <code>BusinessType</code>
     *
     * @return a <code>Vault</code> object.
     * @deprecated Deprecated vault management applies.
     */
    @Deprecated
    public Vault getVault()
    {
        // Returns whatever vault the base class holds; constructors here do not set it.
        return _vault;
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the
     * <code>BusinessType</code> objects for the current application context
     * user's vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>BusinessTypeList</code> containing the Business Types
     */
    public static BusinessTypeList getBusinessTypes ( Context context )
            throws MatrixException
    {
        return getBusinessTypes(context, true);
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the
     * <code>BusinessType</code> objects for the current application context
     * user's vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessTypeList getBusinessTypes ( Context context, boolean hidden )
            throws MatrixException
    {
    	// Runs the deprecation check on every call, before the server is contacted.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        return getBusinessTypes(context, context.getVault().getName(), false);
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the
     * <code>BusinessType</code> objects for the specified vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param vaultName
     *            a <code>String</code> object. The vault for which Business
     *            Types are returned.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     */
    public static BusinessTypeList getBusinessTypes ( Context context, String vaultName )
            throws MatrixException
    {
        return getBusinessTypes(context, vaultName, false);
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the
     * <code>BusinessType</code> objects for the specified vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param vaultName
     *            a <code>String</code> object. The vault for which Business
     *            Types are returned.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessTypeList getBusinessTypes ( Context context, String vaultName,
            boolean hidden ) throws MatrixException
    {
    	// Each deprecated entry point runs the check itself, so calls routed through it check
    	// again.
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // make the business object call
        try
        {
            // A new handle is allocated for each listing call; static methods have no instance
            // cache to reuse.
            bosBusinessType object = context.getInterface()
                    .allocBusinessType(context.getSession());
            // The list is sized to the server's answer; an empty array gives an empty list.
            bosBusinessTypeSt[] attribs = object.list(context.getSession(), vaultName, hidden);
            // allocate a business type list
            BusinessTypeList list = new BusinessTypeList(attribs.length);
            // loop over each BusinessType and create it
            for ( int i = 0; i < attribs.length; i++ )
            {
                // Each entry keeps the name and hidden flag reported by the server. It does not
                // receive a vault.
                BusinessType type = new BusinessType(attribs[i]);
                // The child and method flags are copied from the listing so callers can read them
                // without another server call.
                type._hasChildren = attribs[i].hasChildren;
                type._hasMethods = attribs[i].hasMethods;
                list.add(type);
            }
            return list;
        }
        catch ( Exception ex )
        {
            // Any failure, including a null argument, reaches the caller wrapped as a
            // MatrixException.
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the
     * <code>BusinessType</code> objects for the specified vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param vault
     *            a <code>Vault</code> object.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     */
    @Deprecated
    public static BusinessTypeList getBusinessTypes ( Context context, Vault vault,
            boolean hidden ) throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // make the business object call
        try
        {
            bosBusinessType object = context.getInterface()
                    .allocBusinessType(context.getSession());
            bosBusinessTypeSt[] attribs = object.list(context.getSession(), vault.getName(), hidden);
            // allocate a business type list
            BusinessTypeList list = new BusinessTypeList(attribs.length);
            // loop over each BusinessType and create it
            for ( int i = 0; i < attribs.length; i++ )
            {
                // assign the pass in vault as the vault of these objects
                BusinessType type = new BusinessType(attribs[i].name, vault);
                type._hasChildren = attribs[i].hasChildren;
                type._hasMethods = attribs[i].hasMethods;
                list.add(type);
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the top level
     * <code>BusinessType</code> objects for the current application context
     * user's vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     */
    public static BusinessTypeList getTopLevelBusinessTypes ( Context context )
            throws MatrixException
    {
        return getTopLevelBusinessTypes(context, false);
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing all the top level
     * <code>BusinessType</code> objects for the current application context
     * user's vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessTypeList getTopLevelBusinessTypes ( Context context, boolean hidden )
            throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        return getTopLevelBusinessTypes(context, context.getVault().getName(), false);
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing the top level
     * <code>BusinessType</code> objects for the specified vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param vaultName
     *            a <code>String</code> object. The vault for which types are
     *            returned.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     */
    public static BusinessTypeList getTopLevelBusinessTypes ( Context context, String vaultName )
            throws MatrixException
    {
        return getTopLevelBusinessTypes(context, vaultName, false);
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing the top level
     * <code>BusinessType</code> objects for the specified vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param vaultName
     *            a <code>String</code> object. The vault for which types are
     *            returned.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessTypeList getTopLevelBusinessTypes ( Context context, String vaultName,
            boolean hidden ) throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // make the business object call
        try
        {
            bosBusinessType object = context.getInterface()
                    .allocBusinessType(context.getSession());
            // listTopLevel returns only types without a parent, whereas list returns every type.
            bosBusinessTypeSt[] attribs = object.listTopLevel(context.getSession(), vaultName,
                    hidden);
            // allocate a business type list
            BusinessTypeList list = new BusinessTypeList(attribs.length);
            // loop over each BusinessType and create it
            for ( int i = 0; i < attribs.length; i++ )
            {
                // assign the context vault as the vault of these objects
                BusinessType type = new BusinessType(attribs[i].name, context.getVault());
                type._hasChildren = attribs[i].hasChildren;
                type._hasMethods = attribs[i].hasMethods;
                list.add(type);
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }


    /**
     * Gets a <code>BusinessTypeList</code> containing the top level
     * <code>BusinessType</code> objects for the specified vault.
     *
     * @param context a <code>Context</code> object.
     * @param vault a <code>Vault</code> object. The vault for which types are
     *            returned.
     * @param hidden a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static BusinessTypeList getTopLevelBusinessTypes ( Context context, Vault vault,
                                                 boolean hidden ) throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // make the business object call
        try
        {
            bosBusinessType object = context.getInterface().allocBusinessType(context.getSession());
            // A null vault fails here, and the failure is wrapped as a MatrixException.
            bosBusinessTypeSt[] attribs = object.listTopLevel(context.getSession(), vault.getName(), hidden);
            // allocate a business type list
            BusinessTypeList list = new BusinessTypeList(attribs.length);
            // loop over each BusinessType and create it
            for (int i = 0; i < attribs.length; i++)
            {
                // assign the pass in vault as the vault of these objects
                BusinessType type = new BusinessType(attribs[i].name, vault);
                type._hasChildren = attribs[i].hasChildren;
                type._hasMethods = attribs[i].hasMethods;
                list.add(type);
            }
            return list;
        }
        catch (Exception ex)
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    public StringList getParents ( Context context ) throws MatrixException
    {
        // perform the call
        try
        {
            // Passes _isHidden, the hidden state read from the server, where sibling calls pass
            // _hidden.
            return StringList.create(getBusinessType(context).getParents(context.getSession(),
                    getName(), _vault.getName(), _isHidden));
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing the children of this
     * <code>BusinessType</code> in application context user's vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     */
    public BusinessTypeList getChildren ( Context context ) throws MatrixException
    {
        // Searches the context's vault rather than this type's vault.
        return getChildren(context, context.getVault().getName());
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing the children of this
     * <code>BusinessType</code> in the specified vault.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param vaultName
     *            a <code>String</code> object. The vault to search.
     * @return a <code>BusinessTypeList</code> containing the Business Types.
     */
    public BusinessTypeList getChildren ( Context context, String vaultName ) throws MatrixException
    {
        // perform the call
        try
        {
            bosBusinessTypeSt[] objects = getBusinessType(context).getChildren(context.getSession(),
                    getName(), vaultName, _hidden);
            // allocate a business type list
            BusinessTypeList list = new BusinessTypeList(objects.length);
            // loop over each BusinessType and create it
            for ( int i = 0; i < objects.length; i++ )
            {
                // assign this type's vault as the vault of these objects
                BusinessType type = new BusinessType(objects[i].name, _vault);
                type._hasChildren = objects[i].hasChildren;
                type._hasMethods = objects[i].hasMethods;
                list.add(type);
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    public boolean hasChildren ( Context context ) throws MatrixException
    {
        try
        {
            // The result is also cached in _hasChildren, replacing the flag copied from a listing
            // or from open().
            _hasChildren = getBusinessType(context).hasChildren(context.getSession(), getName(),
                    _vault.getName());
            return _hasChildren;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>PolicyList</code> containing the policies of this
     * <code>BusinessType</code>.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>PolicyList</code> containing the Policy Types.
     */
    public PolicyList getPolicies ( Context context ) throws MatrixException
    {
        // perform the call
        try
        {
            // Policies are looked up by name in this type's vault, so _vault must be set.
            String[] policies = getBusinessType(context).getPolicies(context.getSession(),
                    getName(), _vault.getName(), _hidden);
            // Each policy name becomes an unopened Policy in the order the server returned them.
            PolicyList list = new PolicyList(policies.length);
            for ( int i = 0; i < policies.length; i++ )
            {
                list.add(new Policy(policies[i]));
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    @Deprecated
    public AttributeTypeList getAttributeTypes ( Context context ) throws MatrixException
    {
        // Forwards the stored _hidden flag set by open().
        return getAttributeTypes(context, _hidden);
    }

    /**
     * Gets a <code>AttributeTypeList</code> containing the Attribute Types
     * associated with this <code>BusinessType</code>.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>AttributeTypeList</code> containing the Attribute Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeTypeList getAttributeTypes ( Context context, boolean hidden )
            throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // perform the call
        try
        {
            // The hidden argument given to this call is used, not the stored _hidden.
            String[] attributes = getBusinessType(context).getAttributes(context.getSession(),
                    getName(), _vault.getName(), hidden);
            AttributeTypeList list = new AttributeTypeList(attributes.length);
            for ( int i = 0; i < attributes.length; i++ )
            {
                list.add(new AttributeType(attributes[i]));
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>PolicyList</code> containing the policy information from
     * the list of Business Types that the specified Context user is the owner.
     * This method is similar to getPolicies(Context) but without restrictions.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param hidden
     *            a <code>boolean</code>. If true, all filters are bypassed.
     * @return a <code>PolicyList</code> containing the Policy Types.
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public PolicyList getPoliciesForPerson ( Context context, boolean hidden ) throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // perform the call
        try
        {
            // Same shape as getPolicies, but it calls the per-person query.
            String[] policies = getBusinessType(context).getPoliciesForPerson(context.getSession(),
                    getName(), _vault.getName(), hidden);
            PolicyList list = new PolicyList(policies.length);
            for ( int i = 0; i < policies.length; i++ )
            {
                list.add(new Policy(policies[i]));
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>PolicyList</code> containing the policy object information
     * from the specified vault and this Business Type for which the specified
     * Context user is the owner. This is similar to getPolicies(Context) but
     * with some restrictions.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>PolicyList</code> containing the Policy Types.
     * @see matrix.db.BusinessType#getPolicies
     */
    public PolicyList getPoliciesForPerson ( Context context ) throws MatrixException
    {
        // The short form always passes false for hidden.
        return getPoliciesForPerson(context, false);
    }

    // documentation inherited from base class
    @Override
    public ProgramList getMethods ( Context context ) throws MatrixException
    {
        // By default inherited methods are included.
        return getMethods(context, true);
    }

    // documentation inherited from base class
    @Override
    public ProgramList getMethods ( Context context, boolean inherited ) throws MatrixException
    {
        // perform the call
        try
        {
            // The boolean inherited selects whether methods defined on ancestor types are
            // included.
            bosProgramSt[] methods = getBusinessType(context).getMethods(context.getSession(),
                    getName(), _vault.getName(), _hidden, inherited);

            ProgramList list = new ProgramList(methods.length);
            for ( int i = 0; i < methods.length; i++ )
            {
                list.add(new Program(methods[i]));
            }
            return list;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    @Deprecated
    public FormList getForms ( Context context ) throws MatrixException
    {
        try
        {
            // Forwards the instance's _hidden flag together with fixed include settings of true
            // and false.
            return getFormList(context, _hidden, true, false);
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public FormList getFormList ( Context context, boolean hidden, boolean include_first,
            boolean include_second ) throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // The raw form data is wrapped in a FormList; the two include flags are passed through
        // unchanged.
        try
        {
            // perform the call
            return new FormList(getBusinessType(context).getForms(context.getSession(), getName(),
                    _vault.getName(), hidden, include_first, include_second));
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Indicates whether this <code>BusinessType</code> is abstract.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>boolean</code>. <code>true</code> if this type is
     * abstract; otherwise <code>false</code>.
     */
    @Override
    public boolean isAbstract ( Context context ) throws MatrixException
    {
        // perform the call
        try
        {
            // a type without a name is treated as abstract
            if ( getName().length() == 0 )
            {
                // An empty name is reported as abstract without asking the server.
                return true;
            }

            return getBusinessType(context).isAbstract(context.getSession(), getName(),
                    _vault.getName());
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a <code>RelationshipTypeList</code> containing the relationship
     * type information defined for this <code>BusinessType</code>.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param fromSide
     *            a <code>boolean</code> If true, all from relationships are
     *            evaluated.
     * @param toSide
     *            a <code>boolean</code> If true, all to relationships are
     *            evaluated.
     * @param direct
     *            a <code>boolean</code> If true, only relationships defined
     *            directly to this <code>BusinessType</code> are returned; if
     *            false inherited <code>RelationshipType</code>s are also
     *            returned.
     * @return a <code>RelationshipTypeList</code> containing the
     * Relationship Types.
     */
    public RelationshipTypeList getRelationshipTypes ( Context context, boolean fromSide,
            boolean toSide, boolean direct ) throws MatrixException
    {
        // perform the call
        try
        {
            // The side and direct flags are passed through unchanged; the vault and _hidden come
            // from this instance.
            return RelationshipTypeList.create(getBusinessType(context).getRelationshipTypes(
                    context.getSession(), getName(), fromSide, toSide, direct, _vault.getName(),
                    _hidden));
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets a list constraint keys defined for this <code>BusinessType</code>.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param inherited
     *            a <code>boolean</code>. If true, inherited keys are also
     *            returned.
     * @return a <code>UniqueKeyList</code> containing the list unique keys.
     */
    public UniqueKeyList getUniqueKeys ( Context context, boolean inherited )
            throws MatrixException
    {
        // perform the call
        try
        {
            // Asks for unique keys by type name only. The vault and hidden settings of this
            // instance are not passed.
            return UniqueKey.getUniqueKeys(context, getName(), false, inherited);
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * Gets the <code>FindLikeInfo</code> containing find like information for
     * this <code>Business Type</code>.
     *
     * @param context
     *            a <code>Context</code> object.
     * @return a <code>FindLikeInfo</code> object.
     */
    public FindLikeInfo getFindLikeInfo ( Context context ) throws MatrixException
    {
        try
        {
            // Uses getVault() rather than the field directly, which returns the same _vault.
            return new FindLikeInfo(
                    getBusinessType(context).getFindLikeInfo(context.getSession(), getName(),
                            getVault().getName(), _hidden));
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    public void open ( Context context ) throws MatrixException
    {
        // The short form opens without hidden objects.
        open(context, false);
    }

    /**
     * Opens this from an administrative object with the option of specifying
     * whether to open administrative objects that are hidden.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param hidden
     *            a <code>boolean</code> If true, all filters are bypassed.
     * @throws matrix.util.MatrixException
     * @deprecated Deprecated hidden attribute applies.
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public void open ( Context context, boolean hidden ) throws MatrixException
    {
    	KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);

        // The flag is stored before the server call, so it stays set even if open() then fails.
        _hidden = hidden;
        try
        {
            // The lookup uses the name together with this type's vault, so _vault must be set
            // before calling open().
            _attribs = getBusinessType(context).open(context.getSession(), getName(),
                    _vault.getName());
            // These three fields are refreshed from the server and overwrite any values copied
            // from a list entry.
            _isHidden = _attribs.isHidden;
            _hasChildren = _attribs.hasChildren;
            _hasMethods = _attribs.hasMethods;
        }
        catch ( Exception ex )
        {
            throw new MatrixException(ex);
        }
    }

    // documentation inherited from base class
    @Override
    public void close ( Context context ) throws MatrixException
    {
        // Dropping the cached handle makes the next getBusinessType call allocate a fresh one.
        setObject(null);
        // Clears the data read by open(); the flags copied from it into the base fields stay as
        // they were.
        _attribs = null;
    }

    /**
     * Always throws, so administrative removal is not possible through this class.
     */
    void remove ( Context context ) throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    /**
     * Always throws, like remove.
     */
    void update ( Context context ) throws MatrixException
    {
        throw new MatrixException("not implemented");
    }

    // convenience method to get a reference to the underlying
    // bosBusinessType
    private bosBusinessType getBusinessType ( Context context ) throws Exception
    {
        // check to see if we contain a bosBusinessType
        bosBusinessType data = (bosBusinessType)getObject();
        // The first call after construction or after close() finds no cached handle and allocates
        // one from the session.
        if ( data == null )
        {
            // no we don't so allocate one
            data = context.getInterface().allocBusinessType(context.getSession());
            // and save it
            setObject(data);
        }
        return data;
    }

    /**
     * Gets a <code>BusinessTypeList</code> containing the distinct Business
     * Types of the given Business Objects.
     *
     * @param context
     *            a <code>Context</code> object.
     * @param objects
     *            a <code>BusinessObjectList</code> of the Business Objects
     *            whose types are collected.
     * @return a <code>BusinessTypeList</code> containing a list of Business
     * Types.
     */
    public static BusinessTypeList getTypes ( Context context, BusinessObjectList objects )
            throws MatrixException
    {
        // An empty input list gives an empty result.
        BusinessTypeList list = new BusinessTypeList();
        // Used only as a seen-set keyed by type name; the stored values are never read.
        Hashtable table = new Hashtable<>();
        for ( BusinessObject object : objects )
        {
            String name = object.getTypeName();

            // Hashtable.put returns the previous value for the key, so only the first object of
            // each type name adds an entry. For objects typed A, B, A the list holds A and B, in
            // first-seen order.
            if ( table.put(name, name) == null )
            {
                // The new entry is built from the name alone, so it carries no vault and no child
                // or method flags.
                list.add(new BusinessType(object.getTypeName()));
            }
        }
        return list;
    }

    /**
     * Returns image name.
     *
     * @return String image name
     * @deprecated Deprecated image management applies.
     */
    @Override
    @Deprecated(forRemoval = true, since = "R427")
    public String getImageName()
    {
        // With a vault the name gains the server as a third part. For example, type "Part" on
        // server "S1" gives "type.Part.S1", and without a vault it gives "type.Part".
        if (_vault != null)
        {
            return "type." + getName() + "." + _vault.getServer();
        }
        return "type." + getName();
    }

    /**
     * Returns class name.
     *
     * @return String class name
     */
    @Override
    protected String getClassName()
    {
        // Used as the prefix "type" in getImageName.
        return "type";
    }
}
