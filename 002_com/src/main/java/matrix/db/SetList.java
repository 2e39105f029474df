package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * SetList implementation
 */
public final class SetList extends List<Set>
{
    /**
     * public constructor
     * 
     * @param capacity
     *            the list capacity
     * @param expandCapacity
     *            the expand capacity
     * @deprecated the expandCapacity is deprecated and is no longer used. Use
     *             {@link #SetList(int)} instead.
     */
    @Deprecated
    public SetList(int capacity, int expandCapacity)
    {
    	// no-op
    }

    /**
     * public constructor
     * 
     * @param capacity
     *            the list capacity
     */
    public SetList(int capacity)
    {
        // Capacity is only a size hint; the list starts empty.
        super(capacity);
    }

    /**
     * Empty list; sets are added later.
     */
    public SetList()
    {

    }

    /**
     * <p>
     * Creates a list of Set objects given a Java array of admin objects.
     * </p>
     * 
     * @param oAdminObjects
     *            the admin objects.
     * @return the list of Set objects.
     * @throws Exception
     *             if the operation fails.
     */
    public static SetList create(bosAdminObjSt[] oAdminObjects) throws Exception
    {
        SetList setList = new SetList(oAdminObjects.length);
        setList.set(oAdminObjects);
        // Sets built from admin objects start non-persistent, so each is marked persistent and can
        // load its members by name.
        setList.stream().forEach(eMatrixSet -> eMatrixSet.setPersitent());
        return (setList);
    }

}
