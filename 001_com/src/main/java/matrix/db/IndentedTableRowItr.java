package matrix.db;

import matrix.util.ListItr;

/**
 * Represents an iterator for IndentedTableRow <b>List</b> objects.
 * 
 * @see matrix.db.IndentedTableRow
 */

public final class IndentedTableRowItr extends ListItr<IndentedTableRow>
{
    /**
     * Constructor.
     * 
     * @param list
     *            matrix.db.IndentedTableRowList object
     */
    public IndentedTableRowItr(IndentedTableRowList list)
    {
        // Only the given list is handed to the ListItr base constructor; this class keeps no state
        // of its own.
        super(list);
    }

    @Override
    public IndentedTableRow obj()
    {
        // Returns the same object as value(), typed as IndentedTableRow.
        return value();
    }
}
