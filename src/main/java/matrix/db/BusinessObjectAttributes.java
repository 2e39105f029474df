package matrix.db;

import com.calnera.jdl.bosBusObjAttributeSt;

import java.io.Serializable;

/**
 * This class allows you to manage business object attributes in the MATRIX database.
 */
public class BusinessObjectAttributes implements Serializable {

    /**
     * Copies a snapshot from the server struct. Later server changes are not reflected, and the
     * attribute list is rebuilt from the struct's array.
     */
    BusinessObjectAttributes(bosBusObjAttributeSt attributes) {
        _attributes = new AttributeList(attributes.attributes);
        _description = attributes.description;
        _isLocked = attributes.isLocked;
    }

    /**
     * Get the list of attributes for the business object.
     * @return The attributes for the business object.
     */
    public AttributeList getAttributes() { return _attributes; }

    /**
     * Get the description of the business object.
     * @return The description of the business object.
     */
    public String getDescription() { return _description; }

    /**
     * Check if business object is locked.
     * @return True if the business object is locked, false otherwise.
     */
    public boolean isLocked() { return _isLocked; }

    /**
     * AttributeList must be serializable too, or serializing this object fails.
     */
    private AttributeList _attributes;
    private String _description;
    private boolean _isLocked;
}
