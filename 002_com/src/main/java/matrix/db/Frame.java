package matrix.db;

import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosUnitsOfMeasure;

import java.awt.Color;

/**
 * A Frame is a representation of a single-level form which is used when generating Document Forms.
 * A frame object contains the attributes and files that can be used to create any type of dynamic or static document
 * form. Fields of all types are supported.
 **/
public final class Frame
{
    /**
     * The name of this form.
     **/
    private String _name;

    /**
     * A flag indicating if this form is the empty frame.
     **/
    private boolean _isEmptyFrame;

    /**
     * A flag indicating if this form is the any frame.
     **/
    private boolean _isAnyFrame;

    /**
     * A flag indicating if this form is the first frame.
     **/
    private boolean _isFirstFrame;

    /**
     * A flag indicating if this form is the last frame.
     **/
    private boolean _isLastFrame;

    /**
     * A flag indicating if this form is the master frame.
     **/
    private boolean _isMasterFrame;

    /**
     * A flag indicating if this form is the status frame.
     **/
    private boolean _isStatusFrame;

    /**
     * A flag indicating if this form is the same frame.
     **/
    private boolean _isSameFrame;

    /**
     * The foreground Color.
     **/
    private Color _foreground;

    /**
     * The background Color.
     **/
    private Color _background;

    /**
     * The width for this Frame.
     **/
    private float _width;

    /**
     * The height for this Frame.
     **/
    private float _height;

    /**
     * The top margin for this Frame.
     **/
    private float _topMargin;

    /**
     * The bottom margin for this Frame.
     **/
    private float _bottomMargin;

    /**
     * The left margin for this Frame.
     **/
    private float _leftMargin;

    /**
     * The right margin for this Frame.
     **/
    private float _rightMargin;

    /**
     * The units of measure for this Frame.
     **/
    private int _unitsOfMeasure;

    /**
     * The field number which contains the focus.
     **/
    private short _focusField;

    /**
     * The message String for this Frame.
     **/
    private String _message;

    /**
     * The message state for this Frame.
     **/
    private short _messageType;

    /**
     * The FrameFields for this Frame.
     **/
    private FrameFieldList _fields;

    /**
     * The FrameField Points measure unit.
     **/
    public static final int unitsPOINTS = bosUnitsOfMeasure.UNITPOINT.value();

    /**
     * The FrameField Inches measure unit.
     **/
    public static final int unitsINCHES = bosUnitsOfMeasure.INCHES.value();

    /**
     * The FrameField Picas measure unit.
     **/
    public static final int unitsPICAS = bosUnitsOfMeasure.PICAS.value();

    /**
     * Creates a Frame using the bosFrameSt parameter.
     * 
     * @param frame
     *            the given frame data structure.
     **/

    Frame(bosFrameSt frame)
    {
        // Snapshot of server frame data; the Frame has no setters, so its values never change
        // after construction.
        _name = frame.frameName;
        // The server name for this flag is isNullFrame; it is exposed here as isEmptyFrame.
        _isEmptyFrame = frame.isNullFrame;
        _isAnyFrame = frame.isAnyFrame;
        _isFirstFrame = frame.isFirstFrame;
        _isLastFrame = frame.isLastFrame;
        _isMasterFrame = frame.isMasterFrame;
        _isStatusFrame = frame.isStatusFrame;
        _isSameFrame = frame.isSameFrame;
        _foreground = buildColor(frame.foreground);
        _background = buildColor(frame.background);
        // Width, height and margins below are in this unit. The server value is compared with
        // unitsPOINTS, unitsINCHES and unitsPICAS.
        _unitsOfMeasure = frame.unit;
        // Width is taken from rowsize and height from colsize, exactly as the server names them.
        _width = frame.rowsize;
        _height = frame.colsize;
        // The top and bottom margins come from the head and foot sizes.
        _topMargin = frame.headsize;
        _bottomMargin = frame.footsize;
        _leftMargin = frame.left;
        _rightMargin = frame.right;
        // _messageType is never assigned here, so it keeps its default of 0.
        _focusField = frame.focusField;
        _message = frame.message;
        _fields = new FrameFieldList(frame.fields);
    }

    /**
     * Get the name of this Frame.
     * 
     * @return the name as a String.
     **/
    public String getName()
    {
        return _name;
    }

    /**
     * Get the foreground Color of this Frame.
     * 
     * @return Color representing the foreground Color.
     **/
    public Color getForeground()
    {
        return _foreground;
    }

    /**
     * Get the background Color of this Frame.
     * 
     * @return Color representing the background Color.
     **/
    public Color getBackground()
    {
        return _background;
    }

    /**
     * Get the units of measure of this Frame.
     * see: unitsPOINTS, unitsINCHES, unitsPICAS.
     * 
     * @return an int representing the units of measure of this Frame.
     **/
    public int getUnits()
    {
        return _unitsOfMeasure;
    }

    /**
     * Get the width of this Frame in current units of measure.
     * 
     * @return the Frame's width.
     **/
    public float getWidth()
    {
        return _width;
    }

    /**
     * Get the height of this Frame in current units of measure.
     * 
     * @return the Frame's height.
     **/
    public float getHeight()
    {
        return _height;
    }

    /**
     * Get the top margin of this Frame in current units of measure.
     * 
     * @return the Frame's top margin.
     **/
    public float getTopMargin()
    {
        return _topMargin;
    }

    /**
     * Get the bottom margin of this Frame in current units of measure.
     * 
     * @return the Frame's bottom margin.
     **/
    public float getBottomMargin()
    {
        return _bottomMargin;
    }

    /**
     * Get the left margin of this Frame in current units of measure.
     * 
     * @return the Frame's left margin.
     **/
    public float getLeftMargin()
    {
        return _leftMargin;
    }

    /**
     * Get the right margin of this Frame in current units of measure.
     * 
     * @return the Frame's right margin.
     **/
    public float getRightMargin()
    {
        return _rightMargin;
    }

    /**
     * Get the number of the field that contains the focus for this Frame.
     * 
     * @return an int containing the number of the field that contains the focus.
     **/
    public int getFocusField()
    {
        return _focusField;
    }

    /**
     * Get the message String for this Frame.
     * 
     * @return a String representing the Frame's message String.
     **/
    public String getMessage()
    {
        return _message;
    }

    /**
     * Get the FrameFields which define the other fields in a Frame.
     * 
     * @return a FrameFieldList representing the FrameFields of this Frame.
     * @see FrameFieldList
     **/
    public FrameFieldList getFields()
    {
        return _fields;
    }

    /**
     * Identifies if this Frame is the master frame.
     * 
     * @return <code>true</code> if this Frame is the master frame.
     **/
    public boolean isMasterFrame()
    {
        return _isMasterFrame;
    }

    /**
     * Identifies if this Frame is the first frame.
     * 
     * @return <code>true</code> if this Frame is the first frame.
     **/
    public boolean isFirstFrame()
    {
        return _isFirstFrame;
    }

    /**
     * Identifies if this Frame is the last frame.
     * 
     * @return <code>true</code> if this Frame is the last frame.
     **/
    public boolean isLastFrame()
    {
        return _isLastFrame;
    }

    /**
     * Identifies if this Frame is the status frame.
     * 
     * @return <code>true</code> if this Frame is the status frame.
     **/
    public boolean isStatusFrame()
    {
        return _isStatusFrame;
    }

    /**
     * Identifies if this Frame is the empty frame.
     * 
     * @return <code>true</code> if this Frame is the empty frame.
     **/
    public boolean isEmptyFrame()
    {
        return _isEmptyFrame;
    }

    /**
     * Identifies if this Frame is the same frame.
     * 
     * @return <code>true</code> if this Frame is the same frame.
     **/
    public boolean isSameFrame()
    {
        return _isSameFrame;
    }

    /**
     * Create a Color from bosFrameSt data.
     * 
     * @param color
     *            a short array which contains red, green, blue constants for the color.
     * @return a Color object, or null if the array is null or empty.
     **/
    private Color buildColor(short[] color)
    {
        Color col = null;
        if (color != null && color.length != 0) {
            // At least three entries are required once the array is non-empty; for example {255,
            // 0, 0} gives red. Each value must be within 0 to 255 or the Color constructor throws.
            col = new Color(color[0], color[1], color[2]);
        }
        return col;
    }
}
