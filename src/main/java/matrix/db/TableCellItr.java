package matrix.db;

import matrix.util.ListItr;

/**
 * Iterator class for TableCellList.
 *
 */
public final class TableCellItr extends ListItr<TableCell> {

    public TableCellItr(TableCellList tclist)
    {
        super(tclist);
    }
    /**
     * Returns the TableCell at the current iterator position.
     *
     * @return <tt>TableCell</tt>
     */
    @Override
    public TableCell obj()
    {
        return (value());
    }
}
