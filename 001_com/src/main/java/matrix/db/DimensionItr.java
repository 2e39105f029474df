/*
 * Iterates a DimensionList, with obj() casting the current value to Dimension, so a non-Dimension
 * element throws ClassCastException.
 */
package matrix.db;

import matrix.util.ListItr;

public class DimensionItr extends ListItr {
    /**
     * Revision string.
     */
    static final String RCSID = "$Id: DimensionItr.java.rca 1.1.1.1.3.2.1.2 Mon Aug  6 22:47:50 2007 builder Experimental builder $";

    public DimensionItr(DimensionList list) {
        super(list);
    }
    public Dimension obj() {
        return (Dimension)value();
    }
}
