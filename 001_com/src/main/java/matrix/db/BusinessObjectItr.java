package matrix.db;

import matrix.util.ListItr;

/**
 * Creates an BusinessObject iterator for a BusinessObjectList.
 */
public class BusinessObjectItr extends ListItr {
    /**
     * Creates an BusinessObject iterator for the specified BusinessObject list.
     * @param list The business object list to iterate over.
     */
    public BusinessObjectItr(BusinessObjectList list) {
        // Iterates in list order via ListItr.
        super(list);
    }
    
    /**
     * Obtains the current BusinessObject object from the matrix.db.BusinessObjectList.
     * @return The current BusinessObject object.
     */
    public BusinessObject obj() {
        // Unchecked cast. A non-BusinessObject element throws ClassCastException.
        return (BusinessObject) value();
    }
    static final String RCSID =
        "$Id: BusinessObjectItr.java.rca 1.3.14.1 Mon Aug  6 22:47:51 2007 jdoe Experimental jdoe $";
}

// BusinessObjectItr.java ends here.
