package matrix.db;

import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableRelationSt;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * Represents a row in an IndentedTable object.
 */

public final class IndentedTableRow implements Serializable
{
    private BusinessObject _object;
    private Relationship   _relationship;
    private TableCellList  _cells;
    private boolean        _isTo;
    private boolean        _isParent;

    /**
     * Builds a row from one relation entry. For a child row the row object is the relation's
     * target, and the relationship is built from the given object. For a parent row the given
     * object is the row object and there is no relationship. The cells array must be non-null in
     * both cases.
     */
    IndentedTableRow(BusinessObject object, bosTableRelationSt tableRelationSt, boolean isParent)
    {
        if (!isParent)
        {
        	// When a child entry carries no relation, the object and relationship both stay null
        	// and _isTo stays false; only the cells are filled.
        	if(tableRelationSt.relation != null)
        	{
        		_object = new BusinessObject(tableRelationSt.relation.target);
        		if(tableRelationSt.relation.isTo)
                {
                    // The boolean passed here is always the opposite of the relation's isTo flag
                    // (false here, true in the else branch).
                    _relationship = new Relationship(object, false, tableRelationSt.relation);
                    _isTo = true;
                }
                else
                {
                    _relationship = new Relationship(object, true, tableRelationSt.relation);
                    _isTo = false;
                }
        	}            
        }
        else
        {
            _object = object;
            _relationship = null;
            _isTo = false;
        }
        _isParent = isParent;
        // Cells are copied in the order the entry gives them, so column index i of this row is
        // cells[i].
        _cells    = new TableCellList(tableRelationSt.cells.length);
        for (int i=0; i<tableRelationSt.cells.length; ++i)
        {
            _cells.add(new TableCell(tableRelationSt.cells[i]));
        }
    }

    /**
     * Builds a row that holds only a relationship, so getBusinessObject() returns null and
     * toString() prints the relationship alone.
     */
    IndentedTableRow(Relationship rel, bosTableCellDataSt cellSt)
    {
        _object = null;
        _relationship=rel;
        _cells = new TableCellList(cellSt.cells.length);
        
        for (int i=0; i<cellSt.cells.length; ++i)
        {
            _cells.add(new TableCell(cellSt.cells[i]));
        }
        // Object ids are compared as strings. _isTo is true only when the relationship's origin
        // object is also its to-end object.
        if (rel.getOrigin().getObjectId().equals(rel.getTo().getObjectId()) )
            _isTo=true;
        else
            _isTo=false;
        
        _isParent = false;
    }

    
    /**
     * Obtains the related business object for this result row.
     * 
     * @return BusinessObject object.
     */
    public BusinessObject getBusinessObject()
    {
        return _object;
    }

    /**
     * Obtains the relationship to the related business object for this result row.
     * 
     * @return Relationship object.
     */
    public Relationship getRelationship()
    {
        return _relationship;
    }
    
    /*
     * Obtains the Data associated with the selectables defined in the select expression
     * 
     * @return TableCellList object.
     */
    public TableCellList getData()
    {
        return _cells;
    }

    /**
     * Denotes if this result row has the business object on the <b>from</b> end or <b> to</b> and of the relationship
     * in the path to the root business object.
     * 
     * @return boolean - True if the business object is on the <b>to</b> end of the relationship.
     */
    public boolean isTo()
    {
        return _isTo;
    }

    /**
     * Denotes if this result row represents a parent or a child
     * 
     * @return boolean - True if the business object is a parent
     */
    public boolean isParent()
    {
        return _isParent;
    }

    /**
     * Obtains the string representation of this result row.
     * 
     * @return String.
     */
    @Override
    public String toString()
    {
        // Prints either the relationship alone (no object), "object.relationship", or the object
        // alone (no relationship).
        if (_relationship != null)
        {
            if (_object == null)
            {
                return _relationship.toString();
            }
            return _object.toString() + "." + _relationship.toString();
        }
        else
        {
            return _object.toString();
        }
    }
    
    /**
     * Return the number of columns in this value list
     */
    public int size()
    {
        return _cells.size();
    }
    
    /**
     * Get the value in the given column index as a string
     */
    public String getCellString(int i)
    {
        TableCell cell = _cells.elementAt(i);
        return cell.getValue();
    }
    
    /**
     * Get the datetime in the given column index as an integer
     */
    public int getCellDateTime(int i)
    {
        TableCell cell = _cells.elementAt(i);
        return cell.getTimeValue();
    }

    /**
     * Get the value in the given column index as a StringList (multi-line
     * values are separated into different values in the list)
     */
    public StringList getCellStringList(int i)
    {
        StringList values = new StringList();
        
        String fullValue = getCellString(i);
        int prevPos = 0;
        int curPos = 0;
        // indexOf returns -1 when no newline is left, which ends the loop. For example, "a\n\nb"
        // yields ["a", "", "b"].
        while ((curPos = fullValue.indexOf('\n', prevPos)) >= prevPos)
        {
        	values.addElement(fullValue.substring(prevPos, curPos));
            prevPos = curPos + 1;
        }
        // prevPos stays 0 only when there is no newline at all, so the whole value (even "")
        // becomes the single element. A trailing newline adds no empty last element: "a\n" yields
        // ["a"].
        if (prevPos == 0)
        	values.addElement(fullValue);
        else if (prevPos < fullValue.length())
        	values.addElement(fullValue.substring(prevPos));
        
        return values;
    }

    /**
     * Get the value in the given column index as a string with the line-ends
     * replaced with the given replacement string
     */
    public String getCellStringReplace(int i, String replacement)
    {
        String fullValue = getCellString(i);
        int prevPos = 0;
        int curPos = 0;
        StringBuffer values = new StringBuffer();
        // Every line, including the last one, is followed by the replacement. With "<br>", "a\nb"
        // gives "a<br>b<br>", "a\n" gives "a<br>", and "" gives "<br>".
        while ((curPos = fullValue.indexOf('\n', prevPos)) >= prevPos)
        {
            values.append(fullValue.substring(prevPos, curPos));
            values.append(replacement);
            prevPos = curPos + 1;
        }
        if (prevPos == 0)
        {
            values.append(fullValue);
            values.append(replacement);
        }
        else if (prevPos < fullValue.length())
        {
            values.append(fullValue.substring(prevPos));
            values.append(replacement);
        }
        
        return values.toString();
    }

}
