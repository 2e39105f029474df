/*
 * Relationship taken from an expansion result; it adds the level and a TableCellList copied cell
 * by cell from the native structure.
 */
package matrix.db;

import com.calnera.jdl.bosExpandRelationSt;

public class ExpandRelationship extends Relationship {

    private short _level = -1;
    private TableCellList  _cells;
    private boolean _from = false;  

    ExpandRelationship(bosExpandRelationSt relationship, boolean from) {
	super(relationship,from);
	_level = relationship.level;
        _cells = new TableCellList(relationship.cells.length);
        // The caller's direction flag is kept here as well as passed to Relationship; Expansion
        // sets it true when the native isTo is false.
        _from = from;
        for (int i=0; i<relationship.cells.length; i++){
            _cells.addElement(new TableCell(relationship.cells[i]));
        }
    }

    public short getLevel() {
	return _level;
    }

    public TableCellList getTableCells(){
        return _cells;
    }
    
    public boolean isFrom(){
        return _from;
    }
}
