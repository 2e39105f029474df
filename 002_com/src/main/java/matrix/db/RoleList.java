package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * RoleList implementation.
 */
public final class RoleList extends List<Role>
{
    /**
     * public constructor.
     * 
     * @param capacity
     *            the list capacity.
     * @param expandCapacity
     *            the expand capacity.
     * @deprecated the expandCapacity is deprecated and is no longer used. Use
     *             {@link #RoleList(int)} instead.
     */
    @Deprecated
    public RoleList(int capacity, int expandCapacity)
    {
    	// no-op
    }

    /**
     * public constructor.
     * 
     * @param capacity
     *            the list capacity.
     */
    public RoleList(int capacity)
    {
        // Capacity is only a size hint; the list starts empty.
        super(capacity);
    }

    /**
     * public constructor.
     * 
     * @param oldVector
     *            the legacy vector.
     */
    public RoleList(RoleList oldVector)
    {
        // Builds a new list holding the same Role entries as the given list.
        super(oldVector);
    }

    /**
     * Creates a list of roles from role names.
     * 
     * @param adminRoleNames
     *            the role names.
     */
    RoleList(String[] adminRoleNames)
    {
        // Every name, including an empty one, becomes a Role; a null array throws.
        for (int idx = 0; idx < adminRoleNames.length; idx++)
        {
            add(new Role(adminRoleNames[idx]));
        }
    }

    /**
     * Empty list; roles are added later.
     */
    public RoleList()
    {

    }

    /**
     * Returns the active role.
     * 
     * @return an active role, null otherwise.
     */
    public Role getActive()
    {
        // Returns the first active role found, in list order, even if several are active.
        for (Role r : getTypedList())
        {
            if (r.isActive())
            {
                return r;
            }
        }
        return null;
    }

    /**
     * <p>
     * Creates a list of Role objects given a Java array of admin objects.
     * </p>
     * 
     * @param oAdminObjects
     *            the admin objects.
     * @return the list of Role objects.
     * @throws Exception
     *             if the operation fails.
     */
    public static RoleList create(bosAdminObjSt[] oAdminObjects) throws Exception
    {
        // Sized to the array; a null array throws before anything is built.
        RoleList roleList = new RoleList(oAdminObjects.length);
        roleList.set(oAdminObjects);
        return (roleList);
    }
}
