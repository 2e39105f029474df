package matrix.db;

import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosDimensionSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosUnitSt;

import matrix.util.MatrixException;

/**
 * Dimension object class.
 */
public class Dimension extends ErrorObject {
    /**
     * Dimension wrapper that opens server data lazily and caches it in _dimensionSt.
     */
    private static final long serialVersionUID = 1L;

    private Vault _vault;

    private bosDimensionSt _dimensionSt;

    /**
     * Creates a new Dimension object from dimension data.
     *
     * @param dimensionSt dimension data
     */
    public Dimension(bosDimensionSt dimensionSt) {
        // Built from server data with no vault, so server calls fall back to the context vault and
        // getName() may be unset.
        _dimensionSt = dimensionSt;
        _vault = null;
    }

    /**
     * Creates a new Dimension object.
     *
     * @param name dimension name
     * @param vault vault of the dimension
     */
    public Dimension(String name, Vault vault) {
        super(name);
        _vault = vault;
    }

    public Vault getVault() {
        return _vault;
    }

    /**
     * If null, return context vault.
     */
    public Vault getVault(Context context) {
        if (_vault == null) {
            return context.getVault();
        } else {
            return _vault;
        }
    }

    /**
     * Returns the description, or an empty string if the dimension could not be opened.
     */
    public String getDescription(Context context)
        throws Exception {
        // Loads the data only on first use; later calls return cached values without a server
        // call.
        if (_dimensionSt == null) { // !!! uses _vault
            try {
                _dimensionSt = getDimension(context).open(context.getSession(), 
                                                          getName(), 
                                                          getVault(context).getName());
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            } finally {
                if (_dimensionSt == null) {
                    // Returning from finally discards the MatrixException thrown above, so a
                    // failed open yields an empty string instead of throwing.
                    return "";
                }
            }
        }
        return _dimensionSt.description;
    }

    public byte[] getIcon()
        throws MatrixException {
        // Never opens the dimension; returns null unless data was supplied or loaded earlier.
        if (_dimensionSt == null) {
            return null;
        }

        return _dimensionSt.icon;
    }

    /**
     * Returns the icon, or null if the dimension could not be opened.
     */
    public byte[] getIcon(Context context)
        throws Exception {
        if (_dimensionSt == null) { // !!! uses _vault
            try {
                _dimensionSt = getDimension(context).open(context.getSession(), 
                                                          getName(), 
                                                          getVault(context).getName());
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            } finally {
                if (_dimensionSt == null) {
                    // As in getDescription, this return inside finally hides the open failure and
                    // yields null.
                    return null;
                }
            }
        }
        return _dimensionSt.icon;
    }

    /**
     * Returns the hidden flag of the dimension.
     *
     * @throws Exception if the dimension could not be opened
     */
    public boolean getHidden(Context context)
        throws Exception {
        if (_dimensionSt == null) { // !!! uses _vault
            try {
                _dimensionSt = getDimension(context).open(context.getSession(), 
                                                          getName(), 
                                                          getVault(context).getName());
            } catch (Exception ex) {
                throw new MatrixException(ex.toString());
            } finally {
                if (_dimensionSt == null) {
                    // Throwing here replaces the MatrixException from the catch, so callers see
                    // only this message.
                    throw new MatrixException("getHidden failed");
                }
            }
        }

        return _dimensionSt.ishidden;
    }

    /**
     * Get the list of non-hidden units defined with this dimension.
     */
    public UnitList getUnits(Context context)
        throws Exception {
        return getUnits(context, false);
    }

    /**
     * Get the list of units defined with this dimension. If hidden is true, a complete list of all units will
     * be returned, otherwise only non-hidden units will be returned.
     */
    public UnitList getUnits(Context context, boolean hidden)
        throws Exception {
        try {
            bosUnitSt[] units;
            // Each call goes to the server; unit lists are not cached.
            units = getDimension(context).getUnits(context.getSession(), 
                                                   getName(), 
                                                   getVault(context).getName(), 
                                                   hidden);
                                                       // !!! uses _vault

            UnitList list = new UnitList(units.length);

            for (int i = 0; i < units.length; i++) {
                list.addElement(new Unit(units[i]));
            }
            return list;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Returns the default unit for this dimension.
     */
    public Unit getDefaultUnit(Context context)
        throws Exception {
        try {
            bosUnitSt unitSt;
            unitSt = getDimension(context).getDefaultUnit(context.getSession(), 
                                                          getName(), 
                                                          getVault(context).getName());
                                                  // !!! uses _vault
            return new Unit(unitSt);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Returns the unit for this dimension corresponding to the given unit in the given system.
     */
    public Unit getSystemUnit(Context context, Unit unit, String systemName)
        throws Exception {
        try {
            bosUnitSt unitSt;
            unitSt = getDimension(context).getSystemUnit(context.getSession(), 
                                                         getName(), 
                                                         unit.getName(), 
                                                         systemName, 
                                                         getVault(context).getName()); // !!! uses _vault
            return new Unit(unitSt);
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Get the list of attribute types defined with this dimension.
     */
    public AttributeTypeList getAttributeTypes(Context context, boolean hidden)
        throws MatrixException {
        try {
            bosStringSt[] attributes;
            attributes = getDimension(context).getAttributeTypes(context.getSession(), 
                                                                 getName(), 
                                                                 getVault(context).getName(), 
                                                                 hidden); // !!! uses _vault
            AttributeTypeList list = new AttributeTypeList(attributes.length);

            for (int i = 0; i < attributes.length; i++) {
                list.addElement(new AttributeType(attributes[i].str));
            }
            return list;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }

    /**
     * Lazily allocates and caches the server handle for this object.
     */
    private bosDimension getDimension(Context context)
        throws Exception {
        bosDimension obj = (bosDimension) getObject();

        if (obj == null) {
            obj = context.getInterface().allocDimension(context.getSession());
            setObject(obj);
        }
        return obj;
    }

    public String getImageName() {
        if (_vault != null) {
            // The image name includes the vault server when a vault is set, e.g.
            // "dimension.Length.srv1"; otherwise "dimension.Length".
            return "dimension." + getName() + "." + _vault.getServer();
        }
        return "dimension." + getName();
    }

    /**
     * Get a list of all existing dimensions in the context vault.
     *
     * @return a list of all existing dimensions in the context vault.
     */
    public static DimensionList getDimensions(Context context)
        throws MatrixException {
        return getDimensions(context, false);
    }

    /**
     * Get a list of all dimensions in the context vault. If hidden is true, a complete list of all dimensions will be
     * returned, otherwise only non-hidden dimensions will be returned.
     */
    public static DimensionList getDimensions(Context context, boolean hidden)
        throws MatrixException {
        return getDimensions(context, context.getVault().getName(), hidden);
    }


    /**
     * Get a list of all existing dimensions with a specified vault.
     *
     * @param context required context
     */
    public static DimensionList getDimensions(Context context, 
                                              String vaultName)
        throws MatrixException {
        return getDimensions(context, vaultName, false);
    }


    /**
     * Get a list of all existing dimensions with a specified vault.
     */
    public static DimensionList getDimensions(Context context, Vault vault, 
                                              boolean hidden)
        throws MatrixException {
        return getDimensions(context, vault.getName(), hidden);
    }


    /**
     * Get a list of all existing dimensions with a specified vault.
     */
    public static DimensionList getDimensions(Context context, 
                                              String vaultName, 
                                              boolean hidden)
        throws MatrixException {
        try {
            bosDimension dimension = 
                context.getInterface().allocDimension(context.getSession());
            bosStringSt[] list = dimension.list(context.getSession(), 
                                                vaultName, hidden);
            DimensionList dimensionList = new DimensionList(list.length);

            for (int i = 0; i < list.length; i++) {
                Dimension newDimension = 
                    new Dimension(list[i].str, new Vault(vaultName));
                dimensionList.addElement(newDimension);
            }
            return dimensionList;
        } catch (Exception ex) {
            throw new MatrixException(ex.toString());
        }
    }


    /**
     * Return the Dimension object of the attribute.
     *
     * @param context required context
     * @param attribute attribute to get dimension
     *
     * @return attribute dimension
     */
    public static Dimension getDimension(Context context, 
                                         Attribute attribute)
        throws MatrixException {

        // Delegates to the attribute type, which does the lookup.
        return getDimension(context,
			 attribute.getAttributeType());
    }

    /**
     * Return the Dimension object of the attribute type.
     *
     * @param context required context
     * @param attributeType get dimension of this attribute type
     *
     * @return attribute type dimension
     */
    public static Dimension getDimension(Context context, 
                                         AttributeType attributeType)
        throws MatrixException {

	return attributeType.getDimension(context);
    }


    // dimension object is not opened
    public void close(Context context)
        throws MatrixException {
    }

    // dimension object is not opened
    public void open(Context context)
        throws MatrixException {
    }
}
