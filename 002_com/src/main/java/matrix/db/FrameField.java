package matrix.db;

import com.calnera.jdl.bosFieldTypeEn;
import com.calnera.jdl.bosFrameFieldSt;

import matrix.util.StringList;

/**
 * The FrameField class represents one field in a Frame. A FrameField, is defined by a Type, Name, Location on the Frame
 * and possible Values.
 * The type of a FrameField can be any of the following:
 * label, image box, text box (single-line or multi-line), button.
 **/
public final class FrameField
{
    /**
     * The type of this FrameField.
     **/
    private int _type;

    /**
     * The name of this FrameField.
     **/
    private String _name;

    /**
     * The x position of this FrameField.
     **/
    private float _x;

    /**
     * The y position of this FrameField.
     **/
    private float _y;

    /**
     * The height of this FrameField.
     **/
    private float _height;

    /**
     * The width of this FrameField.
     **/
    private float _width;

    /**
     * The StringList of values for this FrameField.
     **/
    private StringList _values;

    /**
     * The StringList of items for this FrameField.
     **/
    private StringList _items;

    /**
     * Has Border flag for this FrameField.
     **/
    private boolean _hasBorder;

    /**
     * Has Observer flag for this FrameField.
     **/
    private boolean _hasObserver;

    /**
     * Holds the password attribute for this TextField.
     **/
    private boolean _isPasswordField;

    /**
     * The multi-line attribute for this FrameField.
     **/
    private boolean _isMultiLineField;

    /**
     * The horizontal scrollable attribute for a TextField.
     **/
    private boolean _isScrollable;

    /**
     * The autoWidth attribute for a TextField.
     **/
    private boolean _hasAutoWidth;

    /**
     * The autoHeight attribute for a TextField.
     **/
    private boolean _hasAutoHeight;

    /**
     * The protected attribute for a TextField.
     **/
    private boolean _isProtected;

    /**
     * The local _isUpload attribute for a TextField.
     **/
    private boolean _isUpload;

    /**
     * The integer constants to test against _type for Image Field.
     **/
    static final int typeImage = bosFieldTypeEn.IMAGE.value();

    /**
     * The integer constants to test against _type for Label Field.
     **/
    static final int typeLabel = bosFieldTypeEn.LABEL.value();

    /**
     * The integer constants to test against _type for TextBox Field.
     **/
    static final int typeTextBox = bosFieldTypeEn.TEXTBOX.value();

    /**
     * The integer constants to test against _type for ComboBox Field.
     **/
    static final int typeComboBox = bosFieldTypeEn.COMBOBOX.value();

    /**
     * The integer constants to test against _type for ListBox Field.
     **/
    static final int typeListBox = bosFieldTypeEn.LISTBOX.value();

    /**
     * The integer constants to test against _type for RadioButtonGroup Field.
     **/
    static final int typeRadioButtonGroup = bosFieldTypeEn.RADIOGROUP.value();

    /**
     * The integer constants to test against _type for ToggleButtonGroup Field.
     **/
    static final int typeToggleButtonGroup = bosFieldTypeEn.TOGGLEGROUP.value();

    /**
     * The integer constants to test against _type for Button Field.
     **/
    static final int typeButton = bosFieldTypeEn.BUTTON.value();

    /**
     * The integer constants to test against _type for FileChooser Field.
     **/
    static final int typeFileChooser = bosFieldTypeEn.FILECHOOSER.value();

    /**
     * The integer constants to test against _type for DirectoryChooser Field.
     **/
    static final int typeDirectoryChooser = bosFieldTypeEn.DIRECTORYCHOOSER.value();

    /**
     * Instantiates a FrameField using the bosFrameFieldSt data.
     * 
     * @param field
     *            the bosFrameFieldSt data
     **/
    FrameField(bosFrameFieldSt field)
    {
        // _type holds the raw server enum value and is tested against the type constants below.
        _type = field.type;
        _hasBorder = field.hasBorder;
        _hasObserver = field.hasObserver;
        _isPasswordField = field.isPasswordField;
        _isMultiLineField = field.isMultiLineField;
        _isScrollable = field.isScrollable;
        _isUpload = field.isUpload;
        _hasAutoWidth = field.isAutoWidth;
        _hasAutoHeight = field.isAutoHeight;
        _isProtected = field.isProtected;
        _name = field.label;
        _x = field.x;
        _y = field.y;
        _width = field.width;
        _height = field.height;
        // Values and items both come from the field's RPE data. buildRPE writes the values back
        // but does not write items.
        _values = StringList.create(field.fieldRPE.value);
        _items = StringList.create(field.fieldRPE.items);
    }

    /**
     * Get the name of this FrameField.
     * 
     * @return the name as a String.
     **/
    public String getName()
    {
        return _name;
    }

    /**
     * Get the x position of this FrameField in current units of measure.
     * 
     * @return the FrameField's x position.
     **/
    public float getX()
    {
        return _x;
    }

    /**
     * Get the y position of this FrameField in current units of measure.
     * 
     * @return the FrameField's y position.
     **/
    public float getY()
    {
        return _y;
    }

    /**
     * Get the width of this FrameField in current units of measure.
     * 
     * @return the FrameField's width.
     **/
    public float getWidth()
    {
        return _width;
    }

    /**
     * Get the height of this FrameField in current units of measure.
     * 
     * @return the FrameField's height.
     **/
    public float getHeight()
    {
        return _height;
    }

    /**
     * Get the StringList of values for this FrameField.
     * 
     * @return a StringList representing the values for this FrameField.
     **/
    public StringList getValues()
    {
        return _values;
    }

    /**
     * Set the StringList of values for this FrameField.
     * 
     * @param values
     *            - the new values for the FrameField.
     **/
    public void setValues(StringList values)
    {
        // The list is stored as given; a null list will make buildRPE fail when it reads size().
        _values = values;
    }

    /**
     * Get the StringList of items for this FrameField.
     * 
     * @return a StringList representing the items for this FrameField.
     **/
    public StringList getItems()
    {
        return _items;
    }

    /**
     * Has Border flag for this FrameField.
     * 
     * @return a boolean indicating whether this FrameField has a Border.
     **/
    public boolean hasBorder()
    {
        return _hasBorder;
    }

    /**
     * Has Observer flag for this FrameField.
     * 
     * @return a boolean indicating whether this FrameField has an Observer.
     **/
    public boolean hasObserver()
    {
        return _hasObserver;
    }

    /**
     * Get the autoWidth attribute for this FrameField.
     * 
     * @return a boolean indicating whether this FrameField has auto-width.
     **/
    public boolean hasAutoWidth()
    {
        return _hasAutoWidth;
    }

    /**
     * Get the autoHeight attribute for this FrameField.
     * 
     * @return a boolean indicating whether this FrameField has auto-height.
     **/
    public boolean hasAutoHeight()
    {
        return _hasAutoHeight;
    }

    /**
     * Identifies if this FrameField is an Image Field.
     * 
     * @return <code>true</code> if this FrameField is an Image Field.
     **/
    public boolean isImageField()
    {
        return _type == typeImage;
    }

    /**
     * Identifies if this FrameField is a Label Field.
     * 
     * @return <code>true</code> if this FrameField is a Label Field.
     **/
    public boolean isLabelField()
    {
        return _type == typeLabel;
    }

    /**
     * Identifies if this FrameField is a Text Field.
     * 
     * @return <code>true</code> if this FrameField is a Text Field.
     **/
    public boolean isTextField()
    {
        return _type == typeTextBox;
    }

    /**
     * Identifies if this FrameField is a FileChooser field.
     * 
     * @return <code>true</code> if this FrameField is a FileChooser Field.
     **/
    public boolean isFileChooserField()
    {
        return _type == typeFileChooser;
    }

    /**
     * Identifies if this FrameField is a DirectoryChooser field.
     * 
     * @return <code>true</code> if this FrameField is a DirectoryChooser Field.
     **/
    public boolean isDirectoryChooserField()
    {
        return _type == typeDirectoryChooser;
    }

    /**
     * Identifies if this FrameField is a Button.
     * 
     * @return <code>true</code> if this FrameField is a Button.
     **/
    public boolean isButtonField()
    {
        return _type == typeButton;
    }

    
    /**
     * Identifies if this FrameField is a ComboBox.
     * 
     * @return <code>true</code> if this FrameField is a ComboBox.
     **/
    public boolean isComboBoxField()
    {
        return _type == typeComboBox;
    }

    /**
     * Identifies if this FrameField is a ListBox.
     * 
     * @return <code>true</code> if this FrameField is a ListBox.
     **/
    public boolean isListBoxField()
    {
        return _type == typeListBox;
    }

    /**
     * Identifies if this FrameField is a RadioButton group.
     * 
     * @return <code>true</code> if this FrameField is a RadioButton Field.
     **/
    public boolean isRadioButtonGroup()
    {
        return _type == typeRadioButtonGroup;
    }

    /**
     * Identifies if this FrameField is a toggle group.
     * 
     * @return <code>true</code> if this FrameField is a toggle Field.
     **/
    public boolean isToggleButtonGroup()
    {
        return _type == typeToggleButtonGroup;
    }

    /**
     * Returns true if the field is protected.
     * 
     * @return <code>true</code> if the field is protected.
     **/
    public boolean isProtected()
    {
        return _isProtected;
    }

    /**
     * Identifies if this FrameField is multi-line.
     * 
     * @return <code>true</code> if this FrameField has the multi-line flag set.
     **/
    public boolean isMultiLine()
    {
        return _isMultiLineField;
    }

    /**
     * Returns true if the field is an Upload Field.
     * 
     * @return <code>true</code> if the field is an Upload Field.
     **/
    public boolean isUpload()
    {
        return _isUpload;
    }

    /**
     * Identifies if this FrameField is a horizontal scrollable TextField.
     * 
     * @return <code>true</code> if this FrameField is a horizontal scrollable TextField. false, if this FrameField, is
     *         not a scrollable Text Field.
     **/
    public boolean isScrollable()
    {
        return _isScrollable;
    }

    /**
     * Identifies if this FrameField is a passwordable TextField.
     * 
     * @return <code>true</code> if this FrameField is a passwordable TextField. false, if this FrameField, is not a
     *         passwordable Text Field.
     **/
    public boolean isPassword()
    {
        return _isPasswordField;
    }
}
