/*
 * A Vector of Policy entries. The addElement overload gives Policy-typed adds, but the other
 * Vector methods stay untyped.
 */
package matrix.db;

import java.util.Vector;

public class PolicyList extends Vector {
    static final String RCSID = "$Id: PolicyList.java.rca 1.3.14.1 Mon Aug  6 22:47:37 2007 devuser Experimental devuser $";

    public PolicyList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }

    public PolicyList(int initialCapacity) {
        super(initialCapacity);
    }

    public PolicyList() {
    }

    /**
     * Overloads rather than overrides Vector.addElement(Object), so a non-Policy argument still
     * reaches the inherited method.
     */
    public void addElement(Policy obj) {
        super.addElement(obj);
    }
}
