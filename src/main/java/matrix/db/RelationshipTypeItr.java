package matrix.db;

import matrix.util.ListItr;

/**
 * Iterates over items in a list of relationship types.
 *
 * @see RelationshipTypeList
 */
public final class RelationshipTypeItr
    extends ListItr<RelationshipType>
{
    /**
     * Constructs an iterator for the given list of relationship types.
     *
     * @param list list of relationship types
     * @throws NullPointerException
     */
    public RelationshipTypeItr(RelationshipTypeList list)
    {
        // A null list throws NullPointerException.
        super(list);
    }
}
