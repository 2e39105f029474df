package matrix.db;

import java.util.Vector;

/**
 * Raw Vector of AttributeType elements. The typed addElement overload does not stop other element
 * types from being added through the inherited Vector methods.
 */
public class AttributeTypeList extends Vector {
    // constructors
    /**
     * Constructs a empty matrix.db.AttributeTypeList with the specified
     * initial capacity and capacity increment.
     * 
     * @param initialCapacity   The initial capacity of the list.
     * @param capacityIncrement The amount by which the capacity is increased when the list overflows.
     */
    public AttributeTypeList(int initialCapacity, int capacityIncrement) {
        // A capacityIncrement of zero or less makes Vector double its capacity when it overflows.
        // A negative initial capacity throws IllegalArgumentException.
        super(initialCapacity, capacityIncrement);
    }

    /**
     * Constructs a empty matrix.db.AttributeTypeList with the specified
     * initial capacity and with its capacity increment equal to zero.
     *
     * @param initialCapacity   The initial capacity of the list.
     */
    public AttributeTypeList(int initialCapacity) {
        // A negative initialCapacity throws IllegalArgumentException.
        super(initialCapacity);
    }
    
    /**
     * Constructs a empty matrix.db.AttributeTypeList with its initial capacity of 10
     * and its capacity increment equal to zero.
     */
    public AttributeTypeList() {
        super();
    }
    /**
     * Appends the specified matrix.db.AttributeType object to the end of the list.
     *
     * @param obj The matrix.db.AttributeType object to be appended.
     */
     public void  addElement(AttributeType obj) {
         // Overload, not override: only callers with a static AttributeType argument reach it.
         super.addElement(obj);
     }

    /**
     * The Revision of this class
     */
    static final String RCSID =
        "$Id: AttributeTypeList.java.rca 1.3.14.1 Mon Aug  6 22:47:49 2007 jdoe Experimental jdoe $";
};

// AttributeTypeList.java ends here.
