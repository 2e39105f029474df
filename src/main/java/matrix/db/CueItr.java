package matrix.db;

import matrix.util.ListItr;

/**
 * Typed iterator over a CueList; obj returns the current cue.
 */
public final class CueItr extends ListItr<Cue>
{
    /**
     * Constructs a CueItr that iterates through a cue list.
     *
     * @param list The cue list that will be iterated through/
     */
    public CueItr(CueList list)
    {
        super(list);
    }

    /**
     * Obtain the cue object that this iterator points to.
     *
     * @return A cue object or null if there is none.
     */
    @Override
    public Cue obj()
    {
        return value();
    }
}
