package matrix.db;

import matrix.util.ListItr;

/**
 * Creates an BusinessInterface iterator for a BusinessInterfaceList.
 */
public class BusinessInterfaceItr extends ListItr {
    /**
     * Creates an BusinessInterface iterator for the specified BusinessInterface list.
     * @param list The business interface list to iterate over.
     */
    public BusinessInterfaceItr(BusinessInterfaceList list) {
        // Iteration follows the list's order via ListItr.
        super(list);
    }

    /**
     * Obtains the current BusinessInterface object from the matrix.db.BusinessInterfaceList.
     * @return The current BusinessInterface object.
     */
    public BusinessInterface obj() {
        // Unchecked cast. Foreign elements throw ClassCastException.
        return (BusinessInterface) value();
    }
    static final String RCSID =
        "$Id: BusinessInterfaceItr.java.rca 1.4.1.2 Mon Aug  6 22:47:46 2007 jdoe Experimental jdoe $";
}

// BusinessInterfaceItr.java ends here.
