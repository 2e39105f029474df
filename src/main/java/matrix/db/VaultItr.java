package matrix.db;

import matrix.util.ListItr;

/**
   VaultItr is an iterator for a VaultList
 */
public class VaultItr extends ListItr {
    /** RCS Identifier */
    static final String RCSID="$Id: VaultItr.java.rca 1.3.14.1 Mon Aug  6 22:47:36 2007 jdoe Experimental jdoe $";


    /** Constructor */ 
    public VaultItr(VaultList list) {
        super(list);
    }

    /** Get current object for the iterator */
    public Vault obj() {
        return ((Vault)value());
    }
}
