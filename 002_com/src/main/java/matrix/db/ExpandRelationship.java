package matrix.db;

import com.calnera.jdl.bosExpandRelationSt;

public final class ExpandRelationship extends Relationship
{
    /**
     * Stays -1 only if no struct level is copied; the constructor always overwrites it.
     */
    private short          _level     = -1;
    private TableCellList  _cells;
    private boolean        _from = false;

    /**
     * direction is stored as _from, so true means the expanded object is on the from side.
     */
    ExpandRelationship(bosExpandRelationSt relSt, boolean direction)
    {
        super(relSt, direction);
        _level = relSt.level;
        // The cells are copied into a new list in the order the struct holds them.
        _cells = new TableCellList(relSt.cells.length);
        _from = direction;
        for (int i = 0; i < relSt.cells.length; i++) {
            _cells.add(new TableCell(relSt.cells[i]));
        }
    }

    /**
     * gets the Level from the object to which this
     * is a relationship to it's parent in an expanded tree.
     */
    @Override
    public short getLevel()
    {
        return _level;
    }

    /**
     * gets the TableCells of this expanded relationship.
     * @return Table Cells relationship
     */
    public TableCellList getTableCells()
    {
        return _cells;
    }

    /**
     * gets whether this relationship is from the object.
     * @return true if so, else the object is on the to side of the relationship
     */
    public boolean isFrom()
    {
        return _from;
    }
}
