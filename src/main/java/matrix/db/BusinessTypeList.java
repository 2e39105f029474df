package matrix.db;

import matrix.util.List;

/**
 * The <code>BusinessTypeList</code> class is a type-specific vector
 * whose elements are <b>BusinessType</b> objects or one of its subclasses.
 */
public final class BusinessTypeList extends List<BusinessType>
{
    /**
     * Constructs an empty <code>BusinessTypeList</code> with the
     * specified initial capacity and capacity increment.
     *
     * @param      initialCapacity   the initial capacity of the list.
     * @param      capacityIncrement the amount by which the capacity is increased when using {@link List#add}.
     * @deprecated The capacity and increment values are no longer used.
     */
    @Deprecated
    public BusinessTypeList(int initialCapacity, int capacityIncrement) {}

    /**
     * Constructs an empty <code>BusinessTypeList</code> with the specified initial capacity.
     *
     * @param initialCapacity the initial capacity of the list
     */
    public BusinessTypeList(int initialCapacity)
    {
        // Capacity is a sizing hint only; the list starts empty.
        super(initialCapacity);
    }

    /**
     * Constructs an empty <code>BusinessTypeList</code>.
     */
    public BusinessTypeList() {}

    /**
     * Finds the first object whose <code>name</code> matches the specified
     * <code>name</code>.
     *
     * @param name the <code>name</code> to search for
     * @return matching <code>BusinessType</code>
     */
    public BusinessType find(String name)
    {
        // Returns the first match by name; duplicates after it are never reached.
        return _find(name);
    }
}
