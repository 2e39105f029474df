package matrix.db;

import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;

import java.io.Serializable;

/**
 * The BusinessObjectAttributesWithUnits class is internally used to return business object attributes with units
 */
public final class BusinessObjectAttributesWithUnits implements Serializable {
    /**
     * Constructor that takes a <code>bosBusObjAttributeWithUnitsSt</code> object.
     *
     * @param attribs the <code>bosBusObjAttributeWithUnitsSt</code> object
     */
    BusinessObjectAttributesWithUnits(bosBusObjAttributeWithUnitsSt attribs) {
        // The attribute array is wrapped in an AttributeWithUnitsList once, at construction.
        _attributes = new AttributeWithUnitsList(attribs.attributes);
        _description = attribs.description;
        _isLocked = attribs.isLocked;
    }


    public AttributeWithUnitsList getAttributesWithUnits() {
        return _attributes;
    }


    public String getDescription() {
        return _description;
    }


    public boolean isLocked() {
        return _isLocked;
    }


    /**
     * These fields are not final, but nothing in this class assigns them after the constructor.
     */
    private AttributeWithUnitsList _attributes;
    private String _description;
    private boolean _isLocked;

}
