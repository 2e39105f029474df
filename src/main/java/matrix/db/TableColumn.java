package matrix.db;

import com.calnera.jdl.bosTableColumnSt;

import java.io.Serializable;

import matrix.util.StringList;

// ***************************************************************************
// Class TableColumn - A column definition
// ***************************************************************************

/**
 * A class that holds a column defintion
 * @see Table
 */
public class TableColumn implements Serializable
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
  private boolean _isEditable;
  private boolean _isHidden;
  private boolean _isMultiLine;
  private boolean _hasChoices;
  private StringList _choices = null;
  private boolean _hasRangeProgram;

  /**
   * Default constructor.
   */
  public TableColumn()
  {
    super();
    // Text fields start as empty strings rather than null, so a new column can be read without
    // null checks.
    _label             = new String();
    _expression        = new String();
    _sortprogram       = new String();
    _sorttype          = new String();
    // A new column uses the business object and sizes itself automatically. Its width and height
    // stay 0 until they are set.
    _usesBusinessObject= true;
    _autoWidth         = true;
    _autoHeight        = true;
    _width             = (float)0.0;
    _height            = (float)0.0;
    _minWidth          = (float)0.0;
    _minHeight        = (float)0.0;
    _isAttribute       = false;
    _isEditable        = false;
    _isHidden          = false;
    _isMultiLine       = false;
    _hasChoices        = false;
    _hasRangeProgram   = false;
  }

  /**
   * Builds a column from a server record. An attribute column takes its attribute name from its
   * expression, and choices are converted only when the record says it has them.
   */
  TableColumn(bosTableColumnSt column)
  {
    super();
    _label                = column.label;
    _expression           = column.expression;
    _sortprogram          = column.sortprogram;
    _sorttype             = column.sorttype;
    _usesBusinessObject   = column.usesBO;
    _autoWidth            = column.autowidth;
    _autoHeight           = column.autoheight;
    _width                = column.width;
    _height               = column.height;
    _minWidth             = column.minwidth;
    _minHeight            = column.minheight;
    _isAttribute          = column.isAttribute;
    // The attribute name is set only here. For a column from the default constructor,
    // getAttributeName returns null until setAttributeName is called.
    if (_isAttribute == true){
      _attributeName = _expression;
    }
    _isEditable           = column.editable;
    _isHidden             = column.isHidden;
    _isMultiLine          = column.multiLine;
    _hasChoices           = column.hasChoices;
    // When hasChoices is false, _choices stays null, so getChoices can return null.
    if(_hasChoices == true){
      _choices            = matrix.db.WideString.wideToString(column.choices);
    }
    _hasRangeProgram      = column.hasRangeProgram;
  }

  /**
   * Get the label of this column.
   */
  public String getLabel()
  {
    return _label;
  }

  /**
   * Set the label of this column.
   */
  public void setLabel(String label)
  {
    _label = label;
  }

  /**
   * Gets the expression.
   */
  public String getExpression()
  {
    return _expression;
  }

  /**
   * Set the expression of this column.
   */
  public void setExpression(String expression)
  {
    _expression = expression;
  }

  /**
   * Get the sort program.
   */
  public String getSortProgram()
  {
    return _sortprogram;
  }

  /**
   * Set the name of the sort program.
   */
  public void setSortProgram(String program)
  {
    _sortprogram = program;
  }

  /**
   * Set the sort type.
   */
  public void setSortType(String sorttype)
  {
    _sorttype = sorttype;
  }

  /**
   * Get the sort type.
   */
  public String getSortType()
  {
    return _sorttype;
  }

  /**
   * Get the width of this column.
   */
  public float getWidth()
  {
    return _width;
  }

  /**
   * Set the width of this column.
   */
  public void setWidth(float width)
  {
    _width = width;
  }

  /**
   * True if the parent object will be passed as the business object; false otherwise.
   */
  public boolean usesBusinessObject()
  {
    return _usesBusinessObject;
  }

  /**
   * Set to true if the parent object will be supplied as the business object.
   */
  public void setUsesBusinessObject(boolean usesBusinessObject)
  {
    _usesBusinessObject = usesBusinessObject;
  }

  /**
   * True if the width will be automatically adjusted.
   */
  public boolean hasAutoWidth()
  {
    return _autoWidth;
  }

  /**
   * Set to true if the width is to be automatically adjusted.
   * Set to false if a specific width is to be set.
   */
  public void setAutoWidth(boolean autoWidth)
  {
    _autoWidth = autoWidth;
  }

  /**
   * True if the height will be automatically adjusted.
   */
  public boolean hasAutoHeight()
  {
    return _autoHeight;
  }

  /**
   * Set to true if the height is to be automatically adjusted.
   * Set to false if a specific height is to be set.
   */
  public void setAutoHeight(boolean autoHeight)
  {
    _autoHeight = autoHeight;
  }

  /**
   * Get the height of this column.
   */
  public float getHeight()
  {
    return _height;
  }

  /**
   * Set the height of this column.
   */
  public void setHeight(float height)
  {
    _height = height;
  }

  /**
   * Get the minimum width of this column.
   */
  public float getMinimumWidth()
  {
    return _minWidth;
  }

  /**
   * Set the minimum width of this column.
   */
  public void setMinimumWidth(float minWidth)
  {
    _minWidth = minWidth;
  }

  /**
   * Get the minimum height of this column.
   */
  public float getMinimumHeight()
  {
    return _minHeight;
  }

  /**
   * Set the minimum height of this column.
   */
  public void setMinimumHeight(float minHeight)
  {
    _minHeight = minHeight;
  }

  /**
   * True if this column is an attribute.
   */
  public boolean isAttribute()
  {
    return _isAttribute;
  }

  /**
   * Set to true if the column is to be treated as an attribute.
   */
  public void setIsAttribute(boolean isAttribute)
  {
    // This does not change the attribute name. Callers that switch a column to an attribute must
    // also call setAttributeName.
    _isAttribute = isAttribute;
  }


  /**
   * Get the name of the attribute.
   */
  public String getAttributeName()
  {
    return _attributeName;
  }

  /**
   * Set the name of the attribute.
   */
  public void setAttributeName(String name)
  {
    _attributeName = name;
  }


  /**
   * True if this column is editable.
   */
  public boolean isEditable()
  {
    return _isEditable;
  }

  /**
   * Set to true if the column is to be treated as editable.
   */
  public void setEditable(boolean isEditable)
  {
    _isEditable = isEditable;
  }

  /**
   * True if this column is hidden.
   */
  public boolean isHidden()
  {
    return _isHidden;
  }

  /**
   * Set to true if the column is to be treated as hidden.
   */
  public void setHidden(boolean isHidden)
  {
    _isHidden = isHidden;
  }

  /**
   * True if this column is multi-line.
   */
  public boolean isMultiLine()
  {
    return _isMultiLine;
  }

  /**
   * Set to true if the column is to be treated as multi-line.
   */
  public void setMultiLine(boolean isMultiLine)
  {
    _isMultiLine = isMultiLine;
  }


  /**
   * True if this column has choices.
   */
  public boolean hasChoices()
  {
    return _hasChoices;
  }


  /**
   * Get the column choices for editing purposes.
   *
   * @returns a StringList object containing column choices.
   */
  public StringList getChoices()
  {
    // Returns the stored list itself, not a copy, so changes to it change this column. It is null
    // unless the column came from a record with choices.
    return _choices;
  }

  /**
   * True if this column has a range program.
   */
   public boolean hasRangeProgram()
  {
    return _hasRangeProgram;
  }

  /**
   * Set to true if the column is to be treated as having a range program.
   */
  public void setRangeProgram(boolean hasRangeProgram)
  {
    _hasRangeProgram = hasRangeProgram;
  }


}
