package matrix.db;

import com.calnera.jdl.bosTableColumnSt;

import java.util.Vector;

// ****************************************************************************
// Class TableColumnList
// ****************************************************************************

/**
 * A class to hold a TableColumn list
 */
public class TableColumnList extends Vector
{
    /**
            * Constructs a list with the specified initialCapacity and capacityIncrement.
            * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to
            *     zero.
    */
    public TableColumnList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity,capacityIncrement);
    }

    /**
            * Constructs a list with the specified initialCapacity and increments by 1.
            * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to
            *     zero.
    */
    public TableColumnList(int initialCapacity)
    {
      super(initialCapacity);
    }

    /**
     * Wraps each record in a TableColumn, keeping the record order. The capacity matches the
     * record count, so filling never grows the vector.
     */
    TableColumnList(bosTableColumnSt[] columns)
    {
        super(columns.length);
        for(int i = 0; i < columns.length; i++) addElement(new TableColumn(columns[i]));
    }

    public TableColumnList()
    {
        super();
    }

    /**
     * This overload only narrows the type; the untyped Vector addElement still takes any object.
     */
    public void addElement(TableColumn obj)
    {
        super.addElement(obj);
    }

}
