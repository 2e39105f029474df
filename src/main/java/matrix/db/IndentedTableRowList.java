package matrix.db;

import matrix.util.List;

/**
 * A list of zero or more IndentedTableRow instances.
 * <p>
 */
public final class IndentedTableRowList extends List<IndentedTableRow>
{
    /**
     * Constructs a list of IndentedTableRow instances, with a
     * specified, initial capacity and capacity increment.
     */
    public IndentedTableRowList( int initial, int increment )
    {
    }

    /**
     * Constructs a list of IndentedTableRow instances, with a
     * specified, initial capacity.
     */
    public IndentedTableRowList( int initial )
    {
    }

    /**
     * Constructs an empty list of IndentedTableRow instances.
     */
    public IndentedTableRowList()
    {
    }

}
