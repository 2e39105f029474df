package matrix.db;

import matrix.util.ListItr;

/**
 * An iterator for a list of relationship objects
 *
 */
public final class RelationshipItr extends ListItr<Relationship>
{
	/**
	 * constructs an iterator for the relationship list
	 *
	 * @param relList the list of relationship objects over which to iterate
	 */
	public RelationshipItr(RelationshipList relList)
	{
		// Iteration follows the order of the given list.
		super(relList);
	}
}
