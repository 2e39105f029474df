package matrix.db;

import matrix.util.List;

/**
 * An array of persistent query objects. Useful for
 * manipulating a number of queries at once. <p>
 *
 *
 */
public final class QueryList extends List<Query>
{
	/**
	 *	If problems w/ initialCapacity, use the empty constructor
	 */
	@Deprecated
	public QueryList(int initialCapacity, int dontUseThis){}


	/**
	 * contructs an array of queries with the specified initial
	 * capacity
	 *
	 * @param initialCapacity the initial capacity
	 */
	public QueryList(int initialCapacity)
	{
		// Supplying a capacity only presizes storage; the list still starts empty.
		super(initialCapacity);
	}

	/**
	 * contructs an array of queries with the default initial capacity
	 *
	 */
	public QueryList()
	{
		super();
	}
}
