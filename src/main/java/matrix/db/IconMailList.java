package matrix.db;

import matrix.util.List;

/**
 * Contains a list of IconMails.
 *
 */

public final class IconMailList extends List<IconMail>
{

    /**
     * Constructs a list with the specified initial and incremental capacities.
     */

    public IconMailList( int initial, int increment )
    {
    }

    /**
     * Constructs a list with the specified initial capacity.
     */

    public IconMailList( int initial )
    {
    }

    /**
     * Creates an empty list.
     */

    public IconMailList()
    {
    }
}
