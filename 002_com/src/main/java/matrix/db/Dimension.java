package matrix.db;

import com.lanvebex.platform.util.KNLDeprecated;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosDimensionSt;
import com.calnera.jdl.bosUnitSt;

import matrix.util.MatrixException;

public final class Dimension extends ErrorObject<Dimension>
{
    private static final long serialVersionUID = 1;

    private Vault _vault;
    private bosDimensionSt _dimensionSt;

    /**
     * Built from a fetched struct, so the description is already there; the vault stays null and
     * getVault(ctx) falls back to the context vault.
     */
    public Dimension(bosDimensionSt data)
    {
        _dimensionSt = data;
        _vault = null;
    }

    public Dimension(String name, Vault vault)
    {
        super(name);
        _vault = vault;
    }

    /**
     * Built from an admin listing entry: only name and hidden flag are set, and the description is
     * fetched on first use.
     */
    public Dimension(bosAdminObjSt objSt)
    {
        super(objSt);
    }

    public Vault getVault()
    {
        return _vault;
    }

    public Vault getVault(Context ctx)
    {
        // A null vault means the context's current vault is used for every server call.
        return (_vault == null) ? ctx.getVault() : _vault;
    }

    public String getDescription(Context ctx) throws Exception
    {
        // The dimension struct is fetched once and cached; later calls reuse it without another
        // server call.
        try {
            if (_dimensionSt == null)
            {
                _dimensionSt = getDimension(ctx).open(ctx.getSession(), getName(), getVault(ctx).getName());
            }
        } catch (Exception e) {
            throw new MatrixException(e);
        } finally {
            // Returning from finally discards any exception when the struct is still null, so a
            // failed fetch gives an empty string instead of throwing.
            if (_dimensionSt == null) {
                return "";
            }
        }
        return _dimensionSt.description;
    }
    /**
     * gets whether this dimension is hidden
     */
    @Deprecated(forRemoval = true)
    public boolean getHidden(Context ctx) throws Exception
    {
        return isHidden();
    }
    public UnitList getUnits(Context ctx) throws Exception
    {
        return getUnits(ctx, false);
    }

    /**
     * gets supported units for specified dimension
     * @param ctx the user execution context.
     * @param includeHidden include hidden units in list
     *
     * @return supported units for specified dimension
     * @throws Exception if operation fails
     */
    @Deprecated (since = "24x-FD01", forRemoval = true)
    public UnitList getUnits(Context ctx,
                             boolean includeHidden) throws Exception
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            // Hidden units are included when asked for or when the hidden category is deprecated
            // for this context.
            bosUnitSt[] sts = getDimension(ctx).getUnits(ctx.getSession(), getName(), getVault(ctx).getName(), (includeHidden || KNLDeprecated.isDeprecated(ctx, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
            UnitList list = new UnitList(sts.length);
            for (int i = 0; i < sts.length; i++) {
                list.add(new Unit(sts[i]));
            }
            return list;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }


    /**
     * gets the default unit for the specified dimension
     * @param ctx the user execution context.
     *
     * @return default unit for specified dimension
     * @throws Exception if operation fails
     */
    public Unit getDefaultUnit(Context ctx) throws Exception
    {
        try
        {
            bosUnitSt unit = getDimension(ctx).getDefaultUnit(ctx.getSession(), getName(), getVault(ctx).getName());
            return new Unit(unit);
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
    }

    /**
     * gets system unit for specified unit
     * @param ctx the user execution context.
     * @param unit the unit whose system unit is needed
     * @param system system for needed system unit
     * @return system unit for specified unit
     * @throws Exception if operation fails
     */
    public Unit getSystemUnit(Context ctx,
                              Unit unit,
                              String system) throws Exception
    {
        try
        {
            // The unit is looked up by name only; its other fields play no part in the call.
            bosUnitSt sUnit = getDimension(ctx).getSystemUnit(ctx.getSession(), getName(), unit.getName(), system, getVault(ctx).getName());
            return new Unit(sUnit);
        }
        catch (Exception e)
        {
            throw new MatrixException(e);
        }
    }


    /**
     * gets the list of attribute type names that use this dimension
     * @param includeHidden flag to include hidden attribute types
     * @param ctx the user execution context.
     * @return list of attribute types that use this dimension
     * @throws MatrixException on error
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public AttributeTypeList getAttributeTypes(Context ctx, boolean includeHidden) throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try
        {
            String[] sAttTypes = getDimension(ctx).getAttributeTypes(ctx.getSession(), getName(), getVault(ctx).getName(), includeHidden);
            AttributeTypeList attTypes = new AttributeTypeList(sAttTypes.length);
            for (int i = 0; i < sAttTypes.length; i++) {
                attTypes.add(new AttributeType(sAttTypes[i]));
            }
            return attTypes;
        }
        catch (Exception ex)
        {
            throw new MatrixException(ex);
        }
    }

    /**
     * The server handle is allocated lazily once and kept in the transient object slot, so it is
     * reallocated after close() or deserialization.
     */
    private bosDimension getDimension(Context ctx) throws Exception
    {
        bosDimension ds = (bosDimension)getObject();
        if (ds == null)
        {
            ds = ctx.getInterface().allocDimension(ctx.getSession());
            setObject(ds);
        }
        return ds;
    }

    public static DimensionList getDimensions(Context ctx) throws MatrixException
    {
        return getDimensions(ctx, false);
    }

    /**
     * Gets all dimensions in the dimension repository based on access
     * permissions of the user. Optionally, you can specify whether to
     * include hidden dimensions in the list.
     *
     * @param ctx the user execution context.
     * @param includeHidden flag that indicates whether to include hidden dimensions
     *
     * @return list of dimensions
     */
    @Deprecated (since = "24x-FD01", forRemoval = true)
    public static DimensionList getDimensions(Context ctx, boolean includeHidden) throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        return getDimensions(ctx, ctx.getVault().getName(), includeHidden);
    }

    public static DimensionList getDimensions(Context ctx, String vaultName) throws MatrixException
    {
        return getDimensions(ctx, vaultName, false);
    }

    @Deprecated
    public static DimensionList getDimensions(Context ctx, Vault vault, boolean includeHidden) throws MatrixException
    {
        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        return getDimensions(ctx, vault.getName(), includeHidden);
    }

    /**
     *  Gets all dimensions for a given vault in the dimension repository based on access
     * permissions of the user,
     *
     * @param ctx the user execution context.
     * @param vaultName name of the vault to be searched
     * @param includeHidden flag that indicates whether to include hidden dimensions
     *
     * @return list of dimensions
     */
    @Deprecated(since = "24x-FD01", forRemoval = true)
    public static DimensionList getDimensions(Context ctx, String vaultName, boolean includeHidden) throws MatrixException
    {

        KNLDeprecated.check(KNLDeprecated.Category.MX_DEPRECATE_HIDDEN);
        try {
            bosDimension bd = ctx.getInterface().allocDimension(ctx.getSession());
            // As with units, hidden dimensions are included when requested or when the hidden
            // category is deprecated.
            bosAdminObjSt[] stList = bd.list(ctx.getSession(), vaultName, (includeHidden || KNLDeprecated.isDeprecated(ctx, KNLDeprecated.Category.MX_DEPRECATE_HIDDEN)));
            DimensionList list = DimensionList.create(stList);
            return list;
        } catch (Exception e) {
            throw new MatrixException(e);
        }
    }

    /**
     * gets the Dimension for the specified Attribute.
     * @param ctx the user execution context.
     * @param att the Attribute.
     * @return the Dimension for the specified Attribute.
     * @throws MatrixException on error
     */
    public static Dimension getDimension(Context ctx, Attribute att) throws MatrixException
    {
        return getDimension(ctx, att.getAttributeType());
    }

    /**
     * gets the Dimension for the specified AttributeType.
     * @param ctx the user execution context.
     * @param attT the AttributeType.
     * @return the Dimension for the specified AttributeType.
     * @throws MatrixException on error
     */
    public static Dimension getDimension(Context ctx, AttributeType attT) throws MatrixException
    {
        return attT.getDimension(ctx);
    }

    @Override
    protected String getClassName()
    {
        return "dimension";
    }

    @Override
    @Deprecated
    public String getImageName()
    {
        // With a vault the image name carries its server, e.g. "dimension.Length.srv"; without one
        // it is just "dimension.Length".
        return (_vault != null) ? ("dimension." + getName() + "." + _vault.getServer()) : ("dimension." + getName());
    }
}
