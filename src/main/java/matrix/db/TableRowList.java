package matrix.db;

import com.calnera.jdl.bosTableDataSt;

import java.util.Vector;

// ****************************************************************************
// Class TableRowList
// ****************************************************************************

/**
 * A class to hold a TableRow list
 */
public class TableRowList extends Vector
{
    /**
            * Constructs a list with the specified initialCapacity and capacityIncrement.
            * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to
            *     zero.
    */
    public TableRowList(int initialCapacity, int capacityIncrement)
    {
        super(initialCapacity,capacityIncrement);
    }

    /**
            * Constructs a list with the specified initialCapacity and increments by 1.
            * @exception IllegalArgumentException thrown if initialCapacity is less than or equal to
            *     zero.
    */
    public TableRowList(int initialCapacity)
    {
      super(initialCapacity);
    }

    /**
     * Creates one TableRow per record, in record order.
     */
    TableRowList(bosTableDataSt[] rows)
    {
        super(rows.length);
        for(int i = 0; i < rows.length; i++) addElement(new TableRow(rows[i]));
    }

    public TableRowList()
    {
        super();
    }

    /**
     * This overload narrows the type only; Vector still accepts other objects through other
     * methods.
     */
    public void addElement(TableRow obj)
    {
        super.addElement(obj);
    }

}
