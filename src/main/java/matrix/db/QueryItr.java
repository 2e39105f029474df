package matrix.db;

import matrix.util.ListItr;

/**
 * An iterator for a query list.
 *
 */
public final class QueryItr extends ListItr<Query>
{
	/**
	 * constructs an iterator for the list
	 *
	 * @param queryList a list of query objects over which to iterate
	 */
	public QueryItr(QueryList queryList)
	{
		// Iteration follows the order of the given list.
		super(queryList);
	}
}
