/*
 * Holds a snapshot of one generated form frame: position flags, colours, size, margins, units,
 * focus field, message and fields. Form.getFrame builds it from a bosFrameSt, and every value is
 * copied at construction with no setters afterwards. getFields returns the stored list itself, not
 * a copy.
 */
package matrix.db;

import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosUnitsOfMeasure;

import java.awt.Color;

public class Frame {

  ////////////////////////////////////////////////////////////////////////////

  private String _name;
  private boolean _isEmptyFrame;
  private boolean _isAnyFrame;
  private boolean _isFirstFrame;
  private boolean _isLastFrame;
  private boolean _isMasterFrame;
  private boolean _isStatusFrame;
  private boolean _isSameFrame;
  private Color _foreground;
  private Color _background;
  private float _width;
  private float _height;
  private float _topMargin;
  private float _bottomMargin;
  private float _leftMargin;
  private float _rightMargin;
  private int _unitsOfMeasure;
  private short _focusField;
  private String _message;
  private short _messageType;
  private FrameFieldList _fields;

  /**
   * Unit codes from the bos units enum, for comparing with getUnits().
   */
  public static final int unitsPOINTS = bosUnitsOfMeasure.UNITPOINT.value();
  public static final int unitsINCHES = bosUnitsOfMeasure.INCHES.value();
  public static final int unitsPICAS = bosUnitsOfMeasure.PICAS.value();

  ////////////////////////////////////////////////////////////////////////////

  Frame(bosFrameSt frame) {
    _name = frame.frameName;
    _isEmptyFrame = frame.isNullFrame;
    _isAnyFrame = frame.isAnyFrame;
    _isFirstFrame = frame.isFirstFrame;
    _isLastFrame = frame.isLastFrame;
    _isMasterFrame = frame.isMasterFrame;
    _isStatusFrame = frame.isStatusFrame;
    _isSameFrame = frame.isSameFrame;
    _foreground = buildColor(frame.foreground);
    _background = buildColor(frame.background);
    _unitsOfMeasure = frame.unit;
    _width = frame.rowsize;
    _height = frame.colsize;
    _topMargin = frame.headsize;
    _bottomMargin = frame.footsize;
    _leftMargin = frame.left;
    _rightMargin = frame.right;
    _focusField = frame.focusField;
    _message = frame.message;
    _fields = new FrameFieldList(frame.fields);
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

  public int getUnits() {
    return _unitsOfMeasure;
  }

  public float getWidth() {
    return _width;
  }

  public float getHeight() {
    return _height;
  }

  public float getTopMargin() {
    return _topMargin;
  }

  public float getBottomMargin() {
    return _bottomMargin;
  }

  public float getLeftMargin() {
    return _leftMargin;
  }

  public float getRightMargin() {
    return _rightMargin;
  }

  public int getFocusField() {
    return _focusField;
  }

  public String getMessage() {
    return _message;
  }

  public FrameFieldList getFields() {
    return _fields;
  }

  public boolean isMasterFrame() {
    return _isMasterFrame;
  }

  public boolean isFirstFrame() {
    return _isFirstFrame;
  }

  public boolean isLastFrame() {
    return _isLastFrame;
  }

  public boolean isStatusFrame() {
    return _isStatusFrame;
  }

  public boolean isEmptyFrame() {
    return _isEmptyFrame;
  }

  public boolean isSameFrame() {
    return _isSameFrame;
  }

  ////////////////////////////////////////////////////////////////////////////

  private Color buildColor(short[] rgb) {
    Color color = null;
    if(rgb != null && rgb.length != 0) {
      color = new Color(rgb[0], rgb[1], rgb[2]);
    }
    return color;
  }
}
