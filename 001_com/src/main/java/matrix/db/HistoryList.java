package matrix.db;

import com.calnera.jdl.bosHistorySt;

import matrix.util.List;

/**
 * List of History entries.
 */
public final class HistoryList extends List<History> 
{
    /* ---------- begin constructors ---------- */

    // The increment is ignored.
    public HistoryList(int capac, int increment)
    {
        super(capac);
    }

    public HistoryList(int capac)
    {
        super(capac);
    }

    public HistoryList()
    {
        super();
    }

    /*
    ** CONSTRUCTOR 
    **
    ** Builds a list of History's from a list of
    ** bosHistory's.
    **
    ** @param on List of bosHistory's to copy.
    */
    HistoryList(bosHistorySt[] on)
    {
        // Presized to the input length, and the records are wrapped in order, so each index
        // matches the source array.
        super(on.length);
        for (int i = 0; i < on.length; i++)
        {
            this.add(new History(on[i]));
        }
    }

    /* ---------- end constructors ---------- */

}
