package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * Contains the results of a Group query method, in list form.
 */
public final class GroupList extends List<Group>
{
    /**
     * Constructs a GroupList from an array of bosAdminObjSt.
     * @param groups the array of bosAdminObjSt
     * @return GroupList object
     * @exception Exception if the operation fails
     */
    public static GroupList create(bosAdminObjSt[] groups) throws Exception
    {
        // Sizes the list to the input array. A null array fails here with an exception.
        final GroupList list = new GroupList(groups.length);
        list.set(groups);
        return list;
    }

    /**
     * Constructs an empty GroupList.
     */

    public GroupList()
    {
        super();
    }

    /**
     * Constructs a GroupList.
     * @param initialCapacity ignored
     * @param incrementalCapacity ignored
     * @deprecated the arguments are ignored
     */
    @Deprecated
    public GroupList(int initialCapacity, int incrementalCapacity)
    {
        // Both arguments are discarded, and the default constructor of the base list is used.
        super();
    }

    /**
     * Constructs a GroupList.
     * @param initialCapacity the size of the underlying storage Map
     */
    public GroupList(int initialCapacity)
    {
        super(initialCapacity);
    }
}
