package matrix.db;

import matrix.util.ListItr;

/**
 *  Generic List iterator.
 * Iterate through List returning only the element type stored in CueList
 */
public class CueItr extends ListItr {

    /**
     * Typed iterator over a CueList; obj() returns the current element as a Cue.
     */
    public CueItr(CueList list)
    {
        super(list);
    }

    public Cue obj()
    {
        return (Cue)value();
    }
}
