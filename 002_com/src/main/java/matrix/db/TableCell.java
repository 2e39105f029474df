package matrix.db;

import com.calnera.jdl.bosTableCellSt;

import java.io.Serializable;

/**
 * This class represents a cell in MatrixOne represented
 * by a row and column in the result from table evaluation
 *
 * All data is described in <tt>String</tt> format.
 *
 */
public final class TableCell implements Serializable
{
    private int _type;
    private String _value;
    private int _timeValue;
    private boolean _isEditable;

    /**
     * Constructor
     */
    TableCell(bosTableCellSt tCell)
    {
        _type = tCell.type;
        _value = tCell.value;
        _timeValue = tCell.timeValue;
        _isEditable = tCell.editable;
    }

    /**
     * Get the cell value.
     *
     * @return String
     */
    public String getValue()
    {
        return _value;
    }

    /**
     * Use this method to get the cell value for the case when
     * the cell represents a date time value.  In general, use
     * getValue() if the cell does not represent a date time value.
     *
     * @return int
     */
    public int getTimeValue() {
        return _timeValue;
    }


    /**
     * Returns true if type is String.
     *
     * @return <tt>boolean</tt>
     */
    public boolean isString()
    {
        return (_type == 1);
    }

    /**
     * Returns true if type is int.
     *
     * @return <tt>boolean</tt>
     */
    public boolean isInteger()
    {
        return (_type == 2);
    }

    /**
     * Returns true if type is real.
     *
     * @return <tt>boolean</tt>
     */
    public boolean isReal()
    {
        return (_type == 3);
    }

    /**
     * Returns true if type is DateTime.
     *
     * @return <tt>boolean</tt>
     */
    public boolean isDateTime()
    {
        return (_type == 4);
    }

    /**
     * Returns true if type is boolean.
     *
     * @return <tt>boolean</tt>
     */
    public boolean isBoolean()
    {
        return (_type == 5);
    }
    /**
     * Returns true if type is unknown.
     *
     * @return <tt>boolean</tt>
     */
    public boolean isUnknown()
    {
        return (_type == 0);
    }

    /**
     * Returns TRUE if the value is editable
     * @return boolean value
     */
    public boolean isEditable()
    {
        return (_isEditable && (!isUnknown()));
    }
}
