/*
 * Turns one field record of a generated frame into a display-ready object holding the type code,
 * layout box, colours, font, current values, choice items, optional image and behaviour flags. The
 * type code is compared with bos field-type enum values cached in static constants, so each isXxx
 * test is one int comparison. Values can be replaced through setValues, and
 * FrameFieldList.buildRPE later reads them back so Form.applyChanges can send edits to the server.
 */
package matrix.db;

import com.calnera.jdl.bosFieldTypeEn;
import com.calnera.jdl.bosFrameFieldSt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import matrix.util.ImageCache;
import matrix.util.StringList;

public class FrameField {

  ////////////////////////////////////////////////////////////////////////////

  private int _type;
  private String _name;
  private Color _foreground;
  private Color _background;
  private float _x;
  private float _y;
  private float _height;
  private float _width;
  private Font _font;
  private StringList _values;
  private StringList _items;
  private Image _image;
  private boolean _hasBorder;
  private boolean _hasObserver;
  private boolean _isPasswordField;
  private boolean _isMultiLineField;
  private boolean _isScrollable;
  private boolean _hasAutoWidth;
  private boolean _hasAutoHeight;
  private boolean _isProtected;
  private boolean _isUpload;

  /**
   * Enum values cached as ints so the type tests below compare plain numbers with _type.
   */
  static final int typeImage = bosFieldTypeEn.IMAGE.value();
  static final int typeLabel = bosFieldTypeEn.LABEL.value();
  static final int typeTextBox = bosFieldTypeEn.TEXTBOX.value();
  static final int typeComboBox = bosFieldTypeEn.COMBOBOX.value();
  static final int typeListBox = bosFieldTypeEn.LISTBOX.value();
  static final int typeRadioButtonGroup = bosFieldTypeEn.RADIOGROUP.value();
  static final int typeToggleButtonGroup = bosFieldTypeEn.TOGGLEGROUP.value();
  static final int typeButton = bosFieldTypeEn.BUTTON.value();
  static final int typeFileChooser = bosFieldTypeEn.FILECHOOSER.value();
  static final int typeDirectoryChooser = bosFieldTypeEn.DIRECTORYCHOOSER.value();

  ////////////////////////////////////////////////////////////////////////////

  FrameField(bosFrameFieldSt field) {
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
    _foreground = buildColor(field.foreground);
    _background = buildColor(field.background);
    _x = field.x;
    _y = field.y;
    _width = field.width;
    _height = field.height;
    // When buildFont gives null for the record's font name, the default wizard font is used
    // instead.
    _font = FontSupport.buildFont(field.fontname);
    if(_font == null) {
      _font = FontSupport.getDefaultWizardFont();
    }
    // Current values and the selectable items come from the record's RPE, converted from wide
    // strings into StringLists.
    _values = WideString.wideToString(field.fieldRPE.value);
    _items = WideString.wideToString(field.fieldRPE.items);
    // An image is made only from a non-empty icon byte array; if decoding throws, the trace is
    // printed and _image stays null, so getImage returns null both for fields without an icon and
    // for failed decodes.
    if(field.image != null && field.image.icon != null && field.image.icon.length > 0) {
      try {
        _image = (Image)ImageCache.createImage(field.image.icon);
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  ////////////////////////////////////////////////////////////////////////////

  public String getName() {
    return _name;
  }

  public Color getForeground() {
    return _foreground;
  }

  public Color getBackground() {
    return _background;
  }

  public float getX() {
    return _x;
  }

  public float getY() {
    return _y;
  }

  public float getWidth() {
    return _width;
  }

  public float getHeight() {
    return _height;
  }

  public Font getFont() {
    return _font;
  }

  public StringList getValues() {
    return _values;
  }

  /**
   * Replaces the values that buildRPE sends back through applyChanges; the list is stored as
   * given, and buildRPE reads its size, so it must be non-null.
   */
  public void setValues(StringList values) {
    _values = values;
  }

  public StringList getItems() {
    return _items;
  }

  public boolean hasBorder() {
    return _hasBorder;
  }

  public boolean hasObserver() {
    return _hasObserver;
  }

  public boolean hasAutoWidth() {
    return _hasAutoWidth;
  }

  public boolean hasAutoHeight() {
    return _hasAutoHeight;
  }

  public boolean isImageField() {
    return _type == typeImage;
  }

  public boolean isLabelField() {
    return _type == typeLabel;
  }

  public boolean isTextField() {
    return _type == typeTextBox;
  }

  public boolean isFileChooserField() {
    return _type == typeFileChooser;
  }

  public boolean isDirectoryChooserField() {
    return _type == typeDirectoryChooser;
  }

  public boolean isButtonField() {
    return _type == typeButton;
  }

  public boolean isComboBoxField() {
    return _type == typeComboBox;
  }

  public boolean isListBoxField() {
    return _type == typeListBox;
  }

  public boolean isRadioButtonGroup() {
    return _type == typeRadioButtonGroup;
  }

  public boolean isToggleButtonGroup() {
    return _type == typeToggleButtonGroup;
  }

  public boolean isProtected() {
    return _isProtected;
  }

  /**
   * For list boxes, buildRPE sends this flag as the multi-select setting.
   */
  public boolean isMultiLine() {
    return _isMultiLineField;
  }

  public boolean isUpload() {
    return _isUpload;
  }

  public boolean isScrollable() {
    return _isScrollable;
  }

  public boolean isPassword() {
    return _isPasswordField;
  }

  ////////////////////////////////////////////////////////////////////////////

  private Color buildColor(short[] rgb) {
    Color color = null;
    if(rgb != null && rgb.length != 0) {
      color = new Color(rgb[0], rgb[1], rgb[2]);
    }
    return color;
  }

  public Image getImage() {
    return _image;
  }
}
