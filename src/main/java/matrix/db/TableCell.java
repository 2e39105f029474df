/*
 * Holds one table cell copied from a bosTableCellSt: its text value, a time value, an editable
 * flag and a numeric type code that each is* method compares against one fixed number.
 */
package matrix.db;

import com.calnera.jdl.bosTableCellSt;

import java.io.Serializable;

public class TableCell implements Serializable {

    private int     _type;
    private String  _value;
    private int     _timeValue;
    private boolean _isEditable;

    /**
     * Copies the four fields once, so the object keeps no reference to the source struct.
     */
    TableCell(bosTableCellSt cell) {
        _type = cell.type;
        _value = cell.value;
        _timeValue = cell.timeValue;
        _isEditable = cell.editable;
    }

    public String getValue() {
        return _value;
    }

    public int getTimeValue() {
        return _timeValue;
    }

    public boolean isString() {
        return _type == 1;
    }

    public boolean isInteger() {
        return _type == 2;
    }

    public boolean isReal() {
        return _type == 3;
    }

    public boolean isDateTime() {
        return _type == 4;
    }

    public boolean isBoolean() {
        return _type == 5;
    }

    public boolean isUnknown() {
        return _type == 0;
    }

    /**
     * A cell whose type code is 0 is never editable, even when the source flag was set.
     */
    public boolean isEditable() {
        return _isEditable && !isUnknown();
    }

}
