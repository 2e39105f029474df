package matrix.db;

import matrix.util.List;

/**
 * This class stores a list of WebReport objects.
 *
 */

public final class WebReportList extends List<WebReport>
{
    /**
     * The arguments are ignored; this call is not required anymore.
     *
     * @param vectorCapacity vectorCapacity
     * @param vectorGrowth vectorGrowth
     */
    public WebReportList(int vectorCapacity, int vectorGrowth)
    {
    }

    /**
     * The argument is ignored; this call is not required anymore.
     *
     * @param vectorCapacity vectorCapacity
     */
    public WebReportList(int vectorCapacity)
    {
    }

    /**
     * The capacity constructors above do nothing; this is the same as using them.
     */
    public WebReportList()
    {
        super();
    }

}  // class WebReportList
