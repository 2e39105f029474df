package matrix.db;

import matrix.util.ListItr;

/**
 * This class is the iterator for the FrameFieldList class.
 **/
public final class FrameFieldItr
    extends ListItr<FrameField>
{
    /**
     * Constructs a FrameFieldItr object
     * 
     * @param fields
     *            the list of Frame Fields being iterated
     * @see FrameFieldList
     * @see FrameField
     **/
    public FrameFieldItr(FrameFieldList fields)
    {
        // Iterates over the given FrameFieldList through the generic ListItr.
        super(fields);
    }

}
