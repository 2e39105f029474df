package matrix.db;

import com.calnera.jdl.bosClientTaskSt;

import matrix.util.List;

/**
 * The <code>ClientTaskList</code> class is a type-specific vector
 * whose elements are <b>ClientTask</b> objects or one of its subclasses.
 *
 */
public final class ClientTaskList extends List<ClientTask>
{
    /**
     * Constructs an empty <code>ClientTaskList</code> with the
     * specified initial capacity and capacity increment.
     *
     * @param      initialCapacity   the initial capacity of the list.
     * @param      capacityIncrement the amount by which the capacity is increased when using {@link List#add}.
     * @deprecated The capacity and increment values are no longer used.
     */
    @Deprecated
    public ClientTaskList(int initialCapacity, int capacityIncrement) {}

    /**
     * Constructs an empty <code>ClientTaskList</code> with the specified initial capacity.
     *
     * @param initialCapacity the initial capacity of the list
     */
    public ClientTaskList(int initialCapacity)
    {
        super(initialCapacity);
    }

    /**
     * Constructs an empty <code>ClientTaskList</code>.
     */
    public ClientTaskList() {}

    ClientTaskList(bosClientTaskSt[] attribs)
    {
        // Presizes the list to the array length; an empty array gives an empty list.
        this(attribs.length);
        for ( int i = 0; i < attribs.length; i++ )
        {
            // Tasks are added in the order of the array, each copied into its own ClientTask.
            add(new ClientTask(attribs[i]));
        }
    }
}
