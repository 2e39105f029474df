package matrix.db;

import matrix.util.List;

/**
 * TableCellList is a collection of Table Cell.
 *
 */

public final class TableCellList extends List<TableCell> {
    /**
     * Constructor
     */
    public TableCellList(int i, int j) {
        super();
    }
    /**
     * Constructor
     */
    public TableCellList(int i) {
        super();
    }
    /**
     * Constructor
     */
    public TableCellList() {
        super();
    }
    
}
