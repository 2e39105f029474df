/*
 * Holds BusinessInterface objects and looks one up by name with a linear scan through a
 * BusinessInterfaceItr.
 */
package matrix.db;

import matrix.util.List;

public class BusinessInterfaceList extends List {
    public BusinessInterfaceList(int initialCapacity, int capacityIncrement) {
        super(initialCapacity, capacityIncrement);
    }
    
    public BusinessInterfaceList(int initialCapacity) {
        super(initialCapacity);
    }
    
    public BusinessInterfaceList() {
        super();
    }
    
    public void addElement(BusinessInterface obj) {
        super.addElement(obj);
    }
    
    /**
     * Returns the first match the iterator reaches whose name equals name exactly, or null if none
     * does; an empty list returns null without touching name, while a null name throws
     * NullPointerException once an element is checked.
     */
    public BusinessInterface find(String name) {
        BusinessInterface type = null;
        BusinessInterfaceItr itr = new BusinessInterfaceItr(this);
        while (itr.next()) {
            if (name.equals(itr.obj().getName()) == true) {
                type = itr.obj();
                break;
            }
        }
        return type;
    }
    
    static final String RCSID =
        "$Id: BusinessInterfaceList.java.rca 1.2.14.1 Mon Aug  6 22:47:24 2007 jdoe Experimental jdoe $";
};

// BusinessInterfaceList.java ends here.
