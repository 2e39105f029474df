package matrix.db;

import java.util.Vector;

/**
 * Vector of Group elements; addElement(Group) and getElement keep callers from casting.
 */
public class GroupList extends Vector
{
    final static String RCSID = "$Id: GroupList.java.rca 1.3.14.1 Mon Aug  6 22:47:38 2007 devuser Experimental devuser $";

    /**
     * Constructs an empty list with the specified capacity and
     * capacity increment.
     *
     */
    public GroupList(int capacity, int slots)
    {
        super(capacity, slots);
    }

    
    /**
     * Constructs a list with the specified capacity.
     *
     * @param capacity  The number of list elements that can be stored in the list.
     *
     */
    public GroupList(int capacity)
    {
        super(capacity);
    }
    
    /**
     * Constructs an empty list.
     *
     */
    public GroupList()
    {
        super();
    }

    
    /**
     * Adds the specified <tt>Group</tt> to the end of the list.
     *
     * @param grp  The Group to add to the end of the list.
     *
     */
    public void addElement(Group grp)
    {
        super.addElement(grp);
    }
    

    /**
     * Returns the <tt>Group</tt> at the specified index
     *
     * @return  The <tt>Group</tt> stored at the specified index.
     *
     * @param index  Integer index indentifies the element you retrieve.
     *
     * @exception ArrayIndexOutOfBoundsException if the index parameter
     *            is out of range.
     *
     */
    public Group getElement(int index)
    {
        // Throws ClassCastException if a non-Group was added through the untyped Vector methods.
        return (Group)super.elementAt(index);
    }
}
