package matrix.db;

import matrix.util.ListItr;

/**
 * Typed iterator over a HistoryList. obj returns the current element as a History.
 */
public final class HistoryItr extends ListItr<History> 
{
    /* ---------- begin constructors ---------- */

    public HistoryItr(HistoryList l)
    {
        super(l);
    }

    /* ---------- end constructors ---------- */

    /* ---------- begin non-static methods ---------- */

    @Override
    public History obj()
    {
        return value();
    }

    /* ---------- end non-static methods ---------- */
}
