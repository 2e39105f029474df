package matrix.db;

import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableRelationSt;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * A row of an indented table.
 * <p>
 * In an IndentedTableRow, the BusinessObject represents the content of a
 * current row and the Relationship represents the relationship to the
 * (expandable) parent row. The cells hold the column values of the row.
 * <p>
 */
public final class IndentedTableRow implements Serializable
{
    private BusinessObject _object;
    private Relationship _relationship;
    private boolean _isParent;
    private boolean _isTo;
    private TableCellList _cells;

    /**
     * Instantiates a single IndentedTableRow with the specified values.
     */
    IndentedTableRow( BusinessObject objectfrom, bosTableRelationSt rowrels, boolean isParent )
    {
        // ignore .idFrom becase we already have the from object
        if( !isParent )
        {
            // With no relation on a non-parent row, the object and relationship stay null and isTo
            // stays false.
            if( rowrels.relation != null )
            {
                _object = new BusinessObject( rowrels.relation.target );
                if( rowrels.relation.isTo )
                {
                    // The boolean passed to Relationship is always the inverse of the relation's
                    // isTo flag.
                    _relationship = new Relationship( objectfrom, false, rowrels.relation );

                    _isTo = true;
                }
                else
                {
                    _relationship = new Relationship( objectfrom, true, rowrels.relation );

                    _isTo = false;
                }
            }
        }
        else
        {
            // A parent row shows the from object itself and has no relationship.
            _object = objectfrom;
            _relationship = null;
            _isTo = false;
        }

        _isParent = isParent;
        // Cells keep the order of rowrels.cells, which must not be null.
        _cells = new matrix.db.TableCellList(rowrels.cells.length);
        for ( int i = 0; i < rowrels.cells.length; i++ )
            _cells.add( new TableCell( rowrels.cells[i] ) );
    }

    /**
     * Instantiates a single IndentedTableRow specifying a from-relationship with the specified values.
     */
    IndentedTableRow( Relationship relationship, bosTableCellDataSt rowrels )
    {
        _object = null;
        _relationship = relationship;

        _cells = new matrix.db.TableCellList(rowrels.cells.length);
        for ( int i = 0; i < rowrels.cells.length; i++ )
            _cells.add( new TableCell( rowrels.cells[i] ) );

        // isTo is true only when the relationship's origin has the same object id as its to end.
        if ( relationship.getOrigin().getObjectId().equals( relationship.getTo().getObjectId() ) )
            _isTo = true;
        else
            _isTo = false;

        // Rows built from a relationship are never parent rows.
        _isParent = false;
    }

    /**
     * Returns the BusinessObject, or null if this IndentedTableRow
     * refers to a Relationship.
     * <p>
     * The BusinessObject represents the content of the expanded (expandable)
     * row or the root row if not expanded.
     */
    public BusinessObject getBusinessObject()
    {
        return _object;
    }

    /**
     * Returns the Relationship, or null if there is none.
     * <p>
     * The Relationship represents the relationship to a parent expanded
     * row or null if the row represents the root object.
     */
    public Relationship getRelationship()
    {
        return _relationship;
    }

    /**
     * Gets a TableCellList containing the values of each of the
     * columns in the current row.
     */
    public TableCellList getData()
    {
        return _cells;
    }

    /**
     * Returns true if the reference point on the relationship is the "to" side.
     */
    public boolean isTo()
    {
        return _isTo;
    }

    /**
     * Returns true if this is the parent or root row.
     */
    public boolean isParent()
    {
        return _isParent;
    }

    /**
     * Returns the current row in string form. The BusinessObject and
     * Relationship are separated by a period. An absent BusinessObject
     * has an empty string value.
     */
    @Override
    public String toString()
    {
        // For example, object "A" with relationship "R" gives "A.R", and a row with no object
        // gives ".R".
        String objectString = _object != null ? _object.toString() : "";
        if( _relationship != null )
            return objectString + '.' + _relationship.toString();
        return objectString;
    }

    /**
     * row.size() returns the number of columns in this row
     * @return the size() of the result of getData().
     */
    public int size()
    {
        return _cells.size();
    }

    /**
     * row.getCellString(col) return the cell string at row.getData().get(col).
     * 
     * @param col the column. must be a non-negative integer less than size().
     * @return value of getData().get(col).getValue().
     */
    public String getCellString( int col )
    {
        return _cells.get( col ).getValue();
    }

    public int getCellDateTime( int col )
    {
        return _cells.get( col ).getTimeValue();
    }

    /**
     * row.getCellStringList(col) return the cell string value at row.get(col) as a StringList.
     * broken at ('\n')
     * 
     * @param col the column. must be a non-negative integer less than size().
     * @return the lines of the cell string
     */
    public StringList getCellStringList( int col )
    {
        StringList ret = new StringList();
        String cellVal = getCellString( col );
        String delimiter = "\n";
        int beginIdx = 0;
        final int delimiterLen = delimiter.length();
        // Each newline ends one line. For example, "a\nb" gives ["a", "b"], "\nb" gives ["", "b"],
        // and "a\n" gives only ["a"], because a trailing empty line is dropped.
        for ( int endIdx = cellVal.indexOf( delimiter, beginIdx ); endIdx >= beginIdx; beginIdx = endIdx + delimiterLen, endIdx = cellVal.indexOf( delimiter, beginIdx ) )
            ret.add( cellVal.substring( beginIdx, endIdx ) );

        // beginIdx stays 0 only when no newline was found, so the whole value becomes the single
        // line, even when it is empty.
        if ( beginIdx == 0 )
            ret.add( cellVal );
        else if ( beginIdx < cellVal.length() )
            ret.add( cellVal.substring( beginIdx ) );
        return ret;
    }

    /**
     * return the cell string with \n stripped out.
     * 
     * @param cell    the cell to retrieve. should be a non-negative integer less than size()
     * @param replace the string appended after each line in place of the newline (e.g. " " or "&#91;NL&#93;").
     * @return - the cell string, each line followed by "replace".
     */
    public String getCellStringReplace( int cell, String replace )
    {

        String cellVal = getCellString( cell );
        String freed = "";

        String delimiter = "\n";
        int beginIdx = 0;
        final int delimiterLen = delimiter.length();
        // Every line, including the last one, gets replace appended. For example, "a\nb" with " "
        // gives "a b ", "a\n" gives "a ", and "" gives just " ".
        for ( int endIdx = cellVal.indexOf( delimiter, beginIdx ); endIdx >= beginIdx; beginIdx = endIdx + delimiterLen, endIdx = cellVal.indexOf( delimiter, beginIdx ) )
            freed += cellVal.substring( beginIdx, endIdx ) + replace;

        if ( beginIdx == 0 )
            freed += cellVal + replace;
        else if ( beginIdx < cellVal.length() )
            freed += cellVal.substring( beginIdx ) + replace;

        return freed;
    }
}
