package matrix.db;

import matrix.util.ListItr;

/**
 * Provides an iterator of IndentedTableRow instances.
 * <p>
 */
public final class IndentedTableRowItr extends ListItr<IndentedTableRow>
{
    /**
     * Instantiates an iterator of IndentedTableRow instances from the specified
     * IndentedTableRowList.
     */
    public IndentedTableRowItr( IndentedTableRowList indentedrows )
    {
        // All iteration behaviour comes from ListItr over the given list of rows.
        super( indentedrows );
    }
}
