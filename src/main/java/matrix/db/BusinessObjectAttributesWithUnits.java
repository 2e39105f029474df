package matrix.db;

import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;

import java.io.Serializable;

/**
 * This class allows you to manage business object attributes in the MATRIX database.
 */
public class BusinessObjectAttributesWithUnits implements Serializable {

    /**
     * Snapshot of the struct. Each attribute is wrapped as AttributeWithUnits, in the struct's
     * order.
     */
    BusinessObjectAttributesWithUnits(bosBusObjAttributeWithUnitsSt attributes) {
        _attributes = new AttributeWithUnitsList(attributes.attributes);
        _description = attributes.description;
        _isLocked = attributes.isLocked;
    }

    /**
     * Get the attributes for the business object.
     * @return The list of attributes for the business object.
     */
    public AttributeWithUnitsList getAttributesWithUnits() { return _attributes; }

    /**
     * Get the description of the business object.
     * @return The description of the business object.
     */
    public String getDescription() { return _description; }

    /**
     * Get the locked status for the business object.
     * @return true if the business object is locked, false otherwise.
     */
    public boolean isLocked() { return _isLocked; }

    /**
     * AttributeWithUnitsList is a Vector, so serialization also depends on each element being
     * serializable.
     */
    private AttributeWithUnitsList _attributes;
    private String _description;
    private boolean _isLocked;
}
