package matrix.db;

import matrix.util.List;

/**
 * List of IconMail entries; the typed addElement keeps other element types out when it is used.
 */
public class IconMailList extends List
{
    /**
     * Constructs an empty list with the specified capacity and
     * capacity increment.
     */
    public IconMailList(int capacity, int slots)
    {
        // slots is the growth step used once the initial capacity is full.
        super(capacity, slots);
    }

    /**
     * Constructs a list with the specified capacity.
     *
     * @param capacity  The number of list elements that can be stored in the list.
     *
     */
    public IconMailList(int capacity)
    {
        super(capacity);
    }
    
    /**
     * Constructs an empty list.
     * The size of the list will grow dynamically as each
     * element is added to the list.
     *
     */
    public IconMailList()
    {
        super();
    }

    /**
     * Adds the specified <tt>IconMail</tt> to the end of the list.
     *
     * @param obj  The IconMail element to add to the end of the list.
     */
    public void addElement(IconMail obj)
    {
        super.addElement(obj);
    }
}
