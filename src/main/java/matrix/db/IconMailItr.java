package matrix.db;

import matrix.util.ListItr;

/**
 * Provides an iterator of IconMail object instances.
 *
 */
public final class IconMailItr extends ListItr<IconMail>
{
    /**
     * Instantiates an iterator of IconMail object instances from the specified
     * IconMailList.
     */
    public IconMailItr( IconMailList iconmail )
    {
        // All iteration behaviour comes from ListItr over the given list.
        super( iconmail );
    }
}
