package com.calnera.search;

/**
 * Class that represents a selectable attribute to perform a search against.
 */
public class AttributeDimension extends com.calnera.search.SearchDimension {
    /******* member variables *******/
    /** Name of this dimension instance */
    private String _name = null;

    /** Type of attribute that was requested */
    private int _type = TYPE_STRING;

    /** Selectable value for this attribute */
    private String _selectable = null;

    /** Defines a numeric attribute */
    public static final int TYPE_NUMBER = 0;

    /** Defines a date attribute */
    public static final int TYPE_DATE = 1;

    /** Defines a boolean attribute. */
    public static final int TYPE_BOOLEAN = 2;

    /** Defines a string attribute. */
    public static final int TYPE_STRING = 3;

    /**
     * Class Constructor that creates an <code>AttributeDimension</code> instance.
     * 
     * @param name -
     *            String name of the attribute represented by this dimension.
     * @param type -
     *            int type of attribute represented by this dimension.
     * @param selectable -
     *            String selectable value used to access this dimension.
     * @param counts -
     *            RecordCount[] containing the various values that can be searched
     *            against.
     */
    public AttributeDimension(String name, int type, String selectable, RecordCount[] counts) {
        super(counts);
        _name = name;
        // The type is stored as given, with no check that it is one of the TYPE_ constants.
        _type = type;
        _selectable = selectable;
    }

    /**
     * Returns the name for this attribute.
     * 
     * @return String containing the name of the attribute for this dimension.
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the selectable value for this attribute.
     * 
     * @return String containing the selectable used to access this dimension.
     */
    public String getSelectable() {
        return _selectable;
    }

    /**
     * Returns the type of this particular dimension.
     * 
     * @return int- Numeric value representing the type of this dimension.
     * @see #TYPE_NUMBER
     * @see #TYPE_DATE
     * @see #TYPE_BOOLEAN
     * @see #TYPE_STRING
     */
    public int getType() {
        return _type;
    }

    /**
     * Returns a <code>String</code> representation of an <code>Attribute Dimension</code>.
     * 
     * @return String
     */
    public String toString() {
        StringBuffer buffer;

        buffer = new StringBuffer(1024);
        buffer.append("attribute name <<").append(_name).append(">> type <<").append(_type);
        buffer.append(">> selectable <<").append(_selectable).append(">> ");
        buffer.append(super.toString()).append("\n");
        return buffer.toString();
    }

    /**
     * Overriding <code>equals()</code> method.
     * 
     * @param obj -
     *            Object to compare this one with to see if they are equivalent.
     * @return boolean indicating if the two objects are equivalent.
     */
    public boolean equals(Object obj) {
        // Equality uses only the name; type, selectable and counts are ignored. A
        // null or non-AttributeDimension argument returns false, and a null name throws
        // NullPointerException.
        if (!(obj instanceof AttributeDimension)) {
            return false;
        }
        return _name.equals(((AttributeDimension) obj)._name);
    }

    /**
     * We overrode equals - so we need to override this too!<br>
     * Returns a hash code value for the object.
     * 
     * @return int
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public int hashCode() {
        // Must stay in step with equals: hashing the name alone keeps equal dimensions in the same
        // bucket.
        return _name.hashCode();
    }
}
