/*
 * A matrix.util.List of BusinessType entries, with a typed add and a lookup by name.
 */
package matrix.db;

import matrix.util.List;

public class BusinessTypeList extends List {
    static final String RCSID = "$Id: BusinessTypeList.java.rca 1.3.14.1 Mon Aug  6 22:47:31 2007 devuser Experimental devuser $";

    public BusinessTypeList(int initialCapacity, int capacityIncrement) {
        super (initialCapacity, capacityIncrement);
    }

    public BusinessTypeList(int initialCapacity) {
        super (initialCapacity);
    }

    public BusinessTypeList() {
        super ();
    }

    public void addElement(BusinessType obj) {
        super.addElement(obj);
    }

    /**
     * Scans the list in order and returns the first type whose getName() equals name, or null when
     * none match; a null name throws NullPointerException.
     */
    public BusinessType find(String name) {
        BusinessType type = null;
        BusinessTypeItr itr = new BusinessTypeItr(this);
        while (itr.next()) {
            if (name.equals(itr.obj().getName())) {
                type = itr.obj();
                break;
            }
        }
        return type;
    }
}
