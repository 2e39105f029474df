package matrix.db;

import com.calnera.jdl.bosTableColumnSt;

import java.io.Serializable;

import matrix.util.StringList;

/**
 * This class represents a column of a Table in MatrixOne
 *
 */
public final class TableColumn implements Serializable
{
    private String _label;
    private String _expression;
    private String _sortprogram;
    private String _sorttype;
    private boolean _usesBusinessObject;
    private boolean _autoHeight;
    private boolean _autoWidth;
    private float _width;
    private float _height;
    private float _minWidth;
    private float _minHeight;
    private boolean _isAttribute;
    private String _attributeName = null;
    private boolean _isEditable, _isHidden, _isMultiLine;
    private boolean _hasChoices;
    private StringList _choices = null;
    private boolean _hasRangeProgram;

    /**
     * Constructor
     *
     */
    public TableColumn()
    {
        _label        = "";
        _expression   = "";
        _sortprogram  = "";
        _sorttype     = "";
        _usesBusinessObject = true;
        _autoWidth    = true;
        _autoHeight   = true;
        _width        = 0;
        _height       = 0;
        _minWidth     = 0;
        _minHeight    = 0;
        _isAttribute  = false;
        _isEditable   = false;
        _isHidden     = false;
        _isMultiLine  = false;
        _hasChoices   = false;
        _hasRangeProgram = false;
    }

    TableColumn(bosTableColumnSt column)
    {
        _label        = column.label;
        _expression   = column.expression;
        _sortprogram  = column.sortprogram;
        _sorttype     = column.sorttype;
        _usesBusinessObject = column.usesBO;
        _autoWidth    = column.autowidth;
        _autoHeight   = column.autoheight;
        _width        = column.width;
        _height       = column.height;
        _minWidth     = column.minwidth;
        _minHeight    = column.minheight;
        _isAttribute  = column.isAttribute;
        // For attribute columns the expression is the attribute name.
        if (_isAttribute) {
            _attributeName = _expression;
        }
        _isEditable   = column.editable;
        _isHidden     = column.isHidden;
        _isMultiLine  = column.multiLine;
        _hasChoices   = column.hasChoices;
        // Choices are kept only when the column has them; otherwise getChoices returns null.
        if (_hasChoices) {
            _choices = StringList.create(column.choices);
        }
        _hasRangeProgram = column.hasRangeProgram;
    }

    /**
     * getLabel - get column label.
     */
    public String getLabel() {
        return _label;
    }

   /**
     * setLabel - set column label.
     */
    public void setLabel(String label) {
        _label = label;
    }

    /**
     * getExpression - get column expression.
     */
    public String getExpression() {
        return _expression;
    }

    /**
     * setExpression - set column expression.
     */
    public void setExpression(String expression) {
        _expression = expression;
    }

    /**
     * Get Sort Program
     *
     * @return String
     */
    public String getSortProgram()
    {
        return _sortprogram;
    }

    /**
     * Set Sort Program
     *
     * @param sortProgram
     */
    public void setSortProgram(String sortProgram)
    {
        _sortprogram = sortProgram;
    }

    /**
     * Set Sort Type
     *
     * @param sortType
     */
    public void setSortType(String sortType)
    {
        _sorttype = sortType;
    }

    /**
     * Get Sort Type
     *
     * @return String
     */
    public String getSortType()
    {
        return _sorttype;
    }

    /**
     * usesBusinessObject - indicates object associated with row.
     */
    public boolean usesBusinessObject() {
        return _usesBusinessObject;
    }

     /**
     * setUsesBusinessObject - indicates object associated with row.
     */
    public void setUsesBusinessObject(boolean useObject) {
        _usesBusinessObject = useObject;
    }

    /**
     * hasAutoWidth for a column
     *
     * @return boolean
     */
    public boolean hasAutoWidth()
    {
        return _autoWidth;
    }

    /**
     * setAutoWidth for a column
     *
     * @param autoWidth
     */
    public void setAutoWidth(boolean autoWidth)
    {
        _autoWidth = autoWidth;
    }

    /**
     * hasAutoHeight for a column
     *
     * @return boolean
     */
    public boolean hasAutoHeight()
    {
        return _autoHeight;
    }

    /**
     * setAutoHeight for a column
     *
     * @param autoHeight
     */
    public void setAutoHeight(boolean autoHeight)
    {
        _autoHeight = autoHeight;
    }

    /**
     * getWidth for a column
     *
     * @return float
     */
    public float getWidth()
    {
        return _width;
    }

    /**
     * setWidth for a column
     *
     * @param width
     */
    public void setWidth(float width)
    {
        _width = width;
    }

    /**
     * getHeight for a column
     *
     * @return float
     */
    public float getHeight()
    {
        return _height;
    }

    /** setHeight for a column
     *
     * @param height
     */
    public void setHeight(float height)
    {
        _height = height;
    }

    /** getMinimumWidth for a column
     *
     * @return float
     */
    public float getMinimumWidth()
    {
        return _minWidth;
    }

    /** setWidth (minimum) for a column
     *
     * @param minWidth
     */
    public void setMinimumWidth(float minWidth)
    {
        _minWidth = minWidth;
    }

    /** getMinimumHeight for a column
     *
     * @return float
     */
    public float getMinimumHeight()
    {
        return _minHeight;
    }

    /** setHeight (minimum) for a column
     *
     * @param minHeight
     */
    public void setMinimumHeight(float minHeight)
    {
        _minHeight = minHeight;
    }

    /**
     * isAttribute for a column
     *
     * @return boolean
     */
    public boolean isAttribute()
    {
        return _isAttribute;
    }

    /**
     * setIsAttribute for a column
     *
     * @param isAttr
     */
    public void setIsAttribute(boolean isAttr)
    {
        _isAttribute = isAttr;
    }

    /**
     * getAttributeName for a column
     *
     * @return String
     */
    public String getAttributeName()
    {
        return _attributeName;
    }

    /**
     * setAttributeName for a column
     *
     * @param attributeName
     */
    public void setAttributeName(String attributeName)
    {
        _attributeName = attributeName;
    }


    /**
     * Checks if column is editable
     * @return - TRUE: column is editable
     */
    public boolean isEditable()
    {
        return _isEditable;
    }

    /**
     * Sets column to editable
     * @param editable - TRUE: column is editable
     */
    public void setEditable(boolean editable)
    {
        _isEditable = editable;
    }

    /**
     * Checks if column is hidden
     * @return - TRUE: column is hidden
     */
    public boolean isHidden()
    {
        return _isHidden;
    }

    /**
     * Sets column to hidden
     * @param hidden - TRUE: column is hidden
     */
    public void setHidden(boolean hidden)
    {
        _isHidden = hidden;
    }

    /**
     * Checks if column is in multi-line mode
     * @return - TRUE: column is multi-line
     */
    public boolean isMultiLine()
    {
        return _isMultiLine;
    }

    /**
     * Sets column to multi-line
     * @param multiLine - TRUE: column is multi-line
     */
    public void setMultiLine(boolean multiLine)
    {
        _isMultiLine = multiLine;
    }

    /**
     * Checks if column has a choice list
     * @return - TRUE: column has choice list
     */
    public boolean hasChoices()
    {
        return _hasChoices;
    }

    /**
     * Gets the choice list for this column
     * @return - the current choices
     */
    public StringList getChoices()
    {
        return _choices;
    }

    /**
     * Checks if column has choice according to a program.
     *
     * @return - TRUE: column has choice program
     */
    public boolean hasRangeProgram()
    {
        return _hasRangeProgram;
    }

    /**
     * Sets the range program flag for this column
     */
    public void setRangeProgram(boolean value)
    {
        _hasRangeProgram = value;
    }
}
