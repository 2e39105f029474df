/*
 * Walks a TableCellList and returns each current element cast to TableCell.
 */
package matrix.db;

import matrix.util.ListItr;

/** @exclude
*/
public class TableCellItr extends ListItr {

    public TableCellItr(TableCellList list) {
        super(list);
    }

    public TableCell obj() {
        return (TableCell) value();
    }
}
