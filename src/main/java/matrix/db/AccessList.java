package matrix.db;

import com.calnera.jdl.bosAccessDelegationSt;

import matrix.util.List;

/**
 * The AccessList class provides a list of Access objects.
 */
public final class AccessList extends List<Access>
{
    /**
     * Constructs an empty AccessList. Both arguments are ignored.
     *
     * @param    initialAllocation ignored
     * @param    allocationIncrement ignored
     *
     */
    @Deprecated
    public AccessList(int initialAllocation, int allocationIncrement) {}

    /**
     * Passes the capacity to the base list, unlike the deprecated two-argument form.
     */
    public AccessList(int initialAllocation)
    {
        super(initialAllocation);
    }

    public AccessList() {}

    /**
     * Starts the list holding just the given entry.
     */
    public AccessList(final Access single)
    {
        super(single);
    }

    /** @deprecated use {@link #add(Access)} instead */
    @Deprecated
    public void addAccess(Access value)
    {
        add(value);
    }

    /**
     * Builds one array slot per entry in list order, each filled from that entry's getAccess(). An
     * empty list gives an empty array.
     */
    public com.calnera.jdl.bosAccessDelegationSt [] toAccessDelegationSt()
    {
        com.calnera.jdl.bosAccessDelegationSt[] value
            = new com.calnera.jdl.bosAccessDelegationSt[size()];
        for (int i = 0; i < super.size(); i++)
            value[i] = get(i).getAccess();
        return value;
    }
}
