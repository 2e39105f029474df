package matrix.db;

import matrix.util.List;

/**
 * Represents a list of IndentedTableRow objects.
 * 
 * @see matrix.db.IndentedTableRow
 * @see matrix.db.IndentedTableRowItr
 */

@SuppressWarnings("serial")
public final class IndentedTableRowList extends List<IndentedTableRow>
{
	/**
	 * Both capacity overloads pass only the capacity to the List base constructor.
	 */
	public IndentedTableRowList(int capacity, int delta)
	{
		super(capacity);
	}
	
	public IndentedTableRowList(int capacity)
	{
		super(capacity);
	}

	public IndentedTableRowList()
	{
		super();
	}
}
