package matrix.db;

import matrix.util.ListItr;

/**
 * The StoreItr class is the StoreList iterator that can be used to
 * step through a list of stores.
 *
 */
public class StoreItr extends ListItr {
    /**
     * Iterates a StoreList; obj casts each entry to Store.
     */
    public StoreItr(StoreList storeList) {
        super(storeList);
    }

    public Store obj() {
        return (Store) value();
    }

    static final String RCSID = "$Id: StoreItr.java.rca 1.3.14.1 Mon Aug  6 22:47:39 2007 devuser Experimental devuser $";
}
