package matrix.db;

import matrix.util.ListItr;

/**
 * Creates an AttributeType iterator for a AttributeTypeList.
 */
public class AttributeTypeItr extends ListItr {
   // constructors
    /**
     * Creates an AttributeType iterator for the specified AttributeType list.
     * @param list The attribute type list to iterate over.
     */
    public AttributeTypeItr(AttributeTypeList list) {
        // Iteration order and cursor behaviour come from ListItr over the given list.
        super(list);
    }

    /**
     * Obtains the current AttributeType object from the matrix.db.AttributeTypeList.
     * @return The current AttributeType object.
     */
    public AttributeType obj() {
        // Unchecked cast. A non-AttributeType element added through the raw Vector API throws
        // ClassCastException here.
        return (AttributeType) value();
    }

    /**
     * The Revision of this class
     */
    static final String RCSID =
        "$Id: AttributeTypeItr.java.rca 1.3.14.1 Mon Aug  6 22:47:40 2007 jdoe Experimental jdoe $";
}

// AttributeTypeItr.java ends here.
