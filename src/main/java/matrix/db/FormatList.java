package matrix.db;

import com.calnera.jdl.bosAdminObjSt;

import matrix.util.List;

/**
 * This class represents a list of format objects.
 *
 * @see matrix.db.Format
 * @see matrix.db.FormatItr
 */
public final class FormatList
    extends List<Format>
{
    /**
     * Constructs an empty format list that will contain Format objects.
     * <p>
     *
     * @param aSize
     *            currently has no use
     * @param aGrowth
     *            currently has no use
     * @deprecated growth is not implemented
     *
     * @see #FormatList(int)
     * @see matrix.db.Format
     */
    @Deprecated
    public FormatList(int aSize, int aGrowth)
    {
    }

    /**
     * Constructs a format list that will contain Format objects.
     * <p>
     *
     * @param aSize
     *            the requested initial size of the list
     *
     * @see matrix.db.Format
     */
    public FormatList(int aSize)
    {
        super(aSize);
    }

    /**
     * Constructs an empty format list.
     * To fill the list with formats, a call to set should be made.
     * <p>
     * @see #FormatList(int, int)
     */
    public FormatList()
    {
    }

    /**
     * Creates a format list from an array of bosAdminObjSt's.
     * @param aList the array of bosAdminObjSt
     * @return the new list
     * @throws Exception on error
     */
    public static FormatList create(bosAdminObjSt[] aList)
        throws Exception
    {
        // Presized to the array, then filled through set, which converts each bosAdminObjSt entry.
        FormatList list = new FormatList(aList.length);
        list.set(aList);
        return list;
    }
}
