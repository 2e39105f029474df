package matrix.db;

import matrix.util.ListItr;

/**
 * This class is the iterator for the FormatList class.
 *
 * @see matrix.db.FormatList
 * @see matrix.db.Format
 **/
public final class FormatItr
    extends ListItr<Format>
{
    /**
     * Constructs a FormatItr object.
     *
     * @param aFormats
     *            the list of formats being iterated
     *
     * @see FormatList
     * @see Format
     **/
    public FormatItr(FormatList aFormats)
    {
        // Iterates over the given FormatList through the generic ListItr.
        super(aFormats);
    }
}
