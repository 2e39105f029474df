package matrix.db;

import matrix.util.ListItr;

/**
 * Iterates over items in a list of relationships with data selected from the back end.
 *
 * @see RelationshipWithSelectList
 */
public final class RelationshipWithSelectItr
    extends ListItr<RelationshipWithSelect>
{
    /**
     * Constructs an iterator for the given list of relationships.
     *
     * @param list list of relationships
     * @throws NullPointerException
     */
    public RelationshipWithSelectItr(RelationshipWithSelectList list)
    {
        super(list);
    }
}
