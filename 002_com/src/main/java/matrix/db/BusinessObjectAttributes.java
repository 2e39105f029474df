package matrix.db;

import com.calnera.jdl.bosBusObjAttributeSt;

import java.io.Serializable;

/**
 * The BusinessObjectAttributes class is internally used to return business
 * object attributes
 */
public final class BusinessObjectAttributes implements Serializable {
    /**
     * Constructor that takes a <code>bosBusObjAttributeSt</code> object.
     *
     * @param attribs the <code>bosBusObjAttributeSt</code> object
     */
  BusinessObjectAttributes(bosBusObjAttributeSt attribs) {
    // The attribute array is wrapped in an AttributeList once, at construction.
    _attributes = new AttributeList(attribs.attributes);
    _description = attribs.description;
    _isLocked = attribs.isLocked;
  }


    public AttributeList getAttributes() {
        return _attributes;
    }


    public String getDescription() {
        return _description;
    }


    public boolean isLocked() {
        return _isLocked;
    }


    /**
     * All fields are final and have no setters, so the values never change after construction.
     */
    private final AttributeList _attributes;
    private final String _description;
    private final boolean _isLocked;

}
