package matrix.db;

import java.util.Vector;

/** 
* @exclude 
*/
public class TableCellList extends Vector {

    /**
     * Construct a TableCellList object with the specified initial capacity and
     * capacity increment.
     * 
     * @param initialCapacity Initial size of the Vector.
     * @param capacityIncrement Size to grow each time.
     * @exclude
     */
    public TableCellList(int initialCapacity, int capacityIncrement) {
        // Vector growth: with a capacityIncrement of 0 or less, the capacity doubles each time the
        // list fills.
        super(initialCapacity, capacityIncrement);
    }

    /**
     * Construct a TableCellList object with the specified initial capacity.
     * 
     * @param initialCapacity Initial size of the Vector.
     * @exclude
     */
    public TableCellList(int initialCapacity) {
        // The capacity increment stays 0, so the capacity doubles when the list is full.
        super(initialCapacity);
    }

    /**
     * Construct a TableCellList object with ten empty slots.
     * 
     * @exclude
     */
    public TableCellList() {
        super();
    }

    /**
     * Add given object to this list. If list is full, it is grown with the
     * increment specified at the time of construction.
     * 
     * @param obj TableCell object to be added.
     * @exclude
     */
    public void addElement(TableCell obj) {
        // Typed overload only. The inherited addElement(Object) still accepts any type, which
        // TableCellItr.obj() would then fail to cast.
        super.addElement(obj);
    }
}
