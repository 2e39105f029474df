package matrix.db;

import java.util.Vector;

/**
 * The StoreList class is the MATRIX store list object that is used
 * to contain Store items.
 *
 */
public class StoreList
    extends Vector {
    public StoreList(int initialSize, int increment) {
        super(initialSize, increment);
    }

    public StoreList(int initialSize) {
        super(initialSize);
    }

    public StoreList() {
    }

    /**
     * Typed overload; Vector's untyped addElement can still add other kinds.
     */
    public void addElement(Store store) {
        super.addElement(store);
    }

    static final String RCSID = "$Id: StoreList.java.rca 1.3.14.1 Mon Aug  6 22:47:38 2007 devuser Experimental devuser $";
}
