package matrix.db;

import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosAttributeWithUnitsSt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The Attribute class encapsulates the methods pertaining to MQL object
 * attributes.
 */

public class Attribute extends ErrorObject<Attribute>
{

    private static final List<String> EMPTY_STRING_LIST = Collections.unmodifiableList(new ArrayList<String>());
    private AttributeType _attributeType;
    private int _minkind;
    private int _maxkind;
    private List<String> _values;
    private List<String> _choices;
    private boolean _isMultiLine;
    private boolean _hasResetOnClone;
    private boolean _hasResetOnRevision;
    private boolean _hasChoices;
    private boolean _isSingleVal;
    private boolean _isMultiVal;
    private boolean _isRangeVal;
    private int _type;
    private int _maxLen;

    public Attribute(String name, String value)
    {
        this(new AttributeType(name), value);
    }

    /**
     * Construct a new attribute with the specified name and value
     *
     * @param     name    the name of attribute
     * @param     value  the value of the attribute
     */
    public Attribute(AttributeType name, String value)
    {

        this(name, StringList.createNotNull(value));
    }

    /**
     * Construct a new attribute with the specified name and value
     *
     * @param     name    the name of attribute
     * @param     values  the value(s) of the attribute
     */
    public Attribute(AttributeType name, StringList values)
    {
        _attributeType = name;
        _values = values.toList();
        _choices = EMPTY_STRING_LIST;
        _type = AttributeConstants.cAttrUndefined;
        _isSingleVal = (values.size() == 1);
        _isMultiVal = !_isSingleVal;
        _isRangeVal = false;
        _minkind = AttributeConstants.cAttrMinUndefined;
        _maxkind = AttributeConstants.cAttrMaxUndefined;

        if (name.isOpen()) {
            _isHidden = name.isHidden();
            _hasResetOnClone = name.hasResetOnClone();
            _hasResetOnRevision = name.hasResetOnRevision();
            _isMultiLine = name.isMultiLine();
            _maxLen = name.getMaxLength();
            _isSingleVal = name.isSingleVal();
            _isMultiVal = name.isMultiVal();
            _isRangeVal = name.isRangeVal();
        } else {
            _isHidden = false;
            _hasResetOnClone = false;
            _hasResetOnRevision = false;
            _isMultiLine = false;
            _maxLen = 0;
        }
    }

    /**
     * Construct a new attribute with the specified name and value
     *
     * @param     name    the name of attribute
     * @param     value  the value of the attribute
     */
    public Attribute(AttributeType name, Map<Integer, String> value)
    {

        _attributeType = name;
        _values = new ArrayList<>();
        _isMultiVal = true;
        setValue(value);
        _choices = EMPTY_STRING_LIST;
        _type = AttributeConstants.cAttrUndefined;
        _isSingleVal = false;
        _isRangeVal = false;
        _minkind = AttributeConstants.cAttrMinUndefined;
        _maxkind = AttributeConstants.cAttrMaxUndefined;

        if (name.isOpen()) {
            _isHidden = name.isHidden();
            _hasResetOnClone = name.hasResetOnClone();
            _hasResetOnRevision = name.hasResetOnRevision();
            _isMultiLine = name.isMultiLine();
            _maxLen = name.getMaxLength();
            _isSingleVal = name.isSingleVal();
            _isMultiVal = name.isMultiVal();
            _isRangeVal = name.isRangeVal();
        } else {
            _isHidden = false;
            _hasResetOnClone = false;
            _hasResetOnRevision = false;
            _isMultiLine = false;
            _maxLen = 0;
        }
    }

    /**
     * Create an Attribute from a
     * com.calnera.jdl.bosAttributeSt object
     *
     * @param attrSt   the com.calnera.jdl.bosAttributeSt object
     */
    Attribute(bosAttributeSt attrSt)
    {
        _attributeType = new AttributeType(attrSt.name);
        StringList values = StringList.create(attrSt.values);
        if (values == null) {
            _values = new ArrayList<>();
        } else {
            _values = values.toList();
        }
        _isMultiLine = attrSt.isMultiLine;
        _hasResetOnClone = attrSt.hasResetOnClone;
        _hasResetOnRevision = attrSt.hasResetOnRevision;
        _isHidden = attrSt.isHidden;
        _hasChoices = attrSt.hasChoices;
        StringList choices = WideString.wideToString(attrSt.choices);
        _choices = choices == null ? EMPTY_STRING_LIST
                : Collections.unmodifiableList(choices.toList());
        _type = attrSt.type;
        _minkind = attrSt.minkind;
        _maxkind = attrSt.maxkind;
        _isSingleVal = attrSt.isSingleVal;
        _isMultiVal =  attrSt.isMultiVal;
        _isRangeVal =  attrSt.isRangeVal;
    }

    /**
     * Create an Attribute from a com.calnera.jdl.bosAttrLiteSt object
     *
     * @param attrSt   the com.calnera.jdl.bosAttrLiteSt object
     */
    public Attribute(bosAttrLiteSt attrSt)
    {

        _attributeType = new AttributeType(attrSt.name);

        StringList values = StringList.create(attrSt.values);
        if (values == null) {
            _values = new ArrayList<>();
        } else {
            _values = values.toList();
        }
        _isMultiLine = attrSt.isMultiLine;
        _hasResetOnClone = attrSt.hasResetOnClone;
        _hasResetOnRevision = attrSt.hasResetOnRevision;
        _isHidden = attrSt.isHidden;
        _hasChoices = false;
        _choices = EMPTY_STRING_LIST;
        _type = attrSt.type;
        _minkind = attrSt.minkind;
        _maxkind = attrSt.maxkind;
        _isSingleVal = attrSt.isSingleVal;
        _isMultiVal =  attrSt.isMultiVal;
        _isRangeVal =  attrSt.isRangeVal;
    }

    /**
     * Create an Attribute from a com.calnera.jdl.bosAttributeWithUnitsSt object
     *
     * @param attrSt   the com.calnera.jdl.bosAttributeWithUnitsSt object
     */
    Attribute(bosAttributeWithUnitsSt attrSt)
    {
        _attributeType = new AttributeType(attrSt.name);
        StringList values = StringList.create(attrSt.values);
        if (values == null) {
            _values = new ArrayList<>();
        } else {
            _values = values.toList();
        }
        _isMultiLine = attrSt.isMultiLine;
        _hasResetOnClone = attrSt.hasResetOnClone;
        _hasResetOnRevision = attrSt.hasResetOnRevision;
        _isHidden = attrSt.isHidden;
        _hasChoices = false;
        _choices = EMPTY_STRING_LIST;
        _type = attrSt.type;
        _minkind = attrSt.minkind;
        _maxkind = attrSt.maxkind;
        _isSingleVal = attrSt.isSingleVal;
        _isMultiVal =  attrSt.isMultiVal;
        _isRangeVal =  attrSt.isRangeVal;
    }

    /**
     * Gets the attribute value.
     *
     * @return attribute value
     */
    public String getValue()
    {
        String strValue = "";
        if(!isRangeVal()){
            int valuesSize = _values.size();
            for (int i = 0; i < valuesSize; i++) {
                strValue += _values.get(i) ;
                if( i !=valuesSize-1 ) strValue += "\u0007";
            }
        }else{
            try{
                if(_values.size()==2) {
                    if(this.getMinKind()==AttributeConstants.cAttrMinExclude || this.getMinKind()==AttributeConstants.cAttrOpenMin) {
                        strValue  = "(";
                    } else {
                        strValue  = "[";
                    }
                    if(this.getMinKind()!=AttributeConstants.cAttrOpenMin) {
                        strValue  += _values.get(0);
                    }
                    strValue += "::";
                    if(this.getMaxKind()!=AttributeConstants.cAttrOpenMax) {
                        strValue += _values.get(1);
                    }
                    if(this.getMaxKind()==AttributeConstants.cAttrMaxExclude || this.getMaxKind()==AttributeConstants.cAttrOpenMax) {
                        strValue += ")";
                    } else {
                        strValue += "]";
                    }
                }
            } catch (Exception ex) {}
        }
        return strValue;
    }

    /**
     * Gets the attribute value list.
     *
     * @return attribute value list
     */
    public StringList getValueList()
    {
        return StringList.create(_values);
    }

    /**
     * Gets the minimum value for range attribute.
     *
     * @return attribute minimum value
     * @exception MatrixException
     */
    public String getMinVal() throws MatrixException
    {
        if(isRangeVal()){
            String minVal = "";
            if(_values.size()==2) {
                if(getMinKind()==AttributeConstants.cAttrOpenMin) {
                    minVal = "";
                } else {
                    minVal  = _values.get(0);
                }
            }
            return minVal;
        }
        throw new MatrixException("Attribute is not a RangeValue type. API not supported");
    }

    /**
     * Gets the maximum value for range attribute.
     *
     * @return attribute maximum value
     * @exception MatrixException
     */
    public String getMaxVal() throws MatrixException
    {
        if(isRangeVal()){
            String maxVal = "";
            if(_values.size()==2) {
                if(getMaxKind()==AttributeConstants.cAttrOpenMax) {
                    maxVal = "";
                } else {
                    maxVal  = _values.get(1);
                }
            }
            return maxVal;
        }
        throw new MatrixException("Attribute is not a RangeValue type");
    }

    /**
     * Gets the minimum kind for range attribute.
     *
     * @return attribute minimum kind
     */
    public int getMinKind()
    {
        if(isRangeVal()){
            return _minkind;
        }
        return AttributeConstants.cAttrMinUndefined;
    }

    /**
     * Gets the maximum kind for range attribute.
     *
     * @return attribute maximum kind
     */
    public int getMaxKind()
    {
        if(isRangeVal()){
            return _maxkind;
        }
        return AttributeConstants.cAttrMaxUndefined;
    }

    /**
     * Sets the attribute value.
     *
     * @param value attribute value
     */
    public void setValue(String value)
    {
        if(isSingleVal()) {
            _values.set(0, value);
        } else if(isMultiVal()){
            _values.clear();
            _values.add(value);
        }
    }

    /**
     * Sets the attribute value for multi valued attributes.
     *
     * @param value attribute value
     */
    public void setValue(Map<Integer, String> value)
    {
        if(!this.isMultiVal()) return;
        _values.clear();
        int max=0;
        for(Integer i  : value.keySet()){
            if(max < i) max = i;
        }
        for(int i=0;i<max;i++) {
            _values.add("");
        }
        for(Integer i  : value.keySet()){
            _values.set((i-1), value.get(i));
        }
    }

    /**
     * Sets the attribute value list for multi valued attributes.
     * @param valueList List of attribute value
     */
    public void setValueList(StringList valueList)
    {
        if(this.isMultiVal()) {
            _values.clear();
            for(int i=0;i<valueList.size();i++) {
                _values.add(valueList.get(i));
            }
        }
    }

    /**
     * Sets the minimum value for range attributes.
     *
     * @param minValue attribute minimum value
     * @param exclusive true means the minimum is exclusive, false or null means it is inclusive
     * @exception MatrixException
     */
    public void setMinVal(String minValue, Boolean exclusive) throws MatrixException
    {
        if(isRangeVal()){
            if(_maxkind==AttributeConstants.cAttrMaxUndefined) {
                _values.clear();
            }
            if( (minValue==null) && (exclusive==null)){
                setAt(0, "");
                _minkind=AttributeConstants.cAttrOpenMin;
            } else {
                setAt(0, minValue);
                if((exclusive==null) || (exclusive==Boolean.FALSE)) {
                    _minkind=AttributeConstants.cAttrMinInclude;
                } else {
                    _minkind=AttributeConstants.cAttrMinExclude;
                }
            }
            return;
        }
        throw new MatrixException("Attribute is not a RangeValue type. API not supported");
    }

    /**
     * Sets the maximum value for range attributes.
     *
     * @param maxValue attribute maximum value
     * @param exclusive true means the maximum is exclusive, false or null means it is inclusive
     * @exception MatrixException
     */
    public void setMaxVal(String maxValue, Boolean exclusive) throws MatrixException
    {
        if(isRangeVal()){
            if(_minkind==AttributeConstants.cAttrMinUndefined) {
                _values.clear();
            }
            if( (maxValue==null) && (exclusive==null)){
                setAt(1, "");
                _maxkind=AttributeConstants.cAttrOpenMax;
            } else {
                setAt(1, maxValue);
                if((exclusive==null) || (exclusive==Boolean.FALSE)) {
                    _maxkind=AttributeConstants.cAttrMaxInclude;
                } else {
                    _maxkind=AttributeConstants.cAttrMaxExclude;
                }
            }
            return;
        }
        throw new MatrixException("Attribute is not a RangeValue type. API not supported");
    }

    /**
     * Sets a range bound in place (0 the minimum, 1 the maximum), so a bound already there is
     * replaced and the minimum stays before the maximum whichever is set first.
     */
    private void setAt(int index, String value)
    {
        while (_values.size() <= index)
            _values.add("");
        _values.set(index, value);
    }

    /**
     * Is this attribute a single value attribute.
     * @return boolean true is is a single value attribute, false otherwise.
     */
    public boolean isSingleVal(){
        return _isSingleVal;
    }

    /**
     * Is this attribute a multi value attribute.
     * @return boolean true is is a multi value attribute, false otherwise.
     */
    public boolean isMultiVal(){
        return _isMultiVal;
    }

    /**
     * Is this attribute a range value attribute.
     * @return boolean true is is a range value attribute, false otherwise.
     */
    public boolean isRangeVal(){
        return _isRangeVal;
    }

    /**
     * Gets the attribute name.
     *
     * @return attribute name
     */
    public String getName()
    {
        return _attributeType.getName();
    }


    /**
     * Gets the attribute choices.
     *
     * @return attribute choices
     */
    public StringList getChoices()
    {
        return StringList.create(_choices);
    }

    /**
     * Gets the attribute type.
     *
     * @return attribute type
     */
    public AttributeType getAttributeType()
    {
        return _attributeType;
    }

    /**
     * Determines if this is a multi-line attribute.
     *
     * @return true if attribute is multi-line, false otherwise
     */
    public boolean isMultiLine()
    {
        return _isMultiLine;
    }

    /**
     * Determines if this value has been reset on clone.
     *
     * @return true if attribute has been reset on clone, false otherwise
     */
    public boolean hasResetOnClone()
    {
        return _hasResetOnClone;
    }

    /**
     * Determines if this value has been reset on revision.
     *
     * @return true if attribute has been reset on revision, false otherwise
     */
    public boolean hasResetOnRevision()
    {
        return _hasResetOnRevision;
    }

    /**
     * Gets the maximum length of this attribute
     *
     * @return attribute maximum length
     */
    public int getMaxLength()
    {
        return _maxLen;
    }

    /**
     * Determines if the value has choices.
     *
     * @return true if attribute has choices, false otherwise
     */
    public boolean hasChoices()
    {
        return _hasChoices;
    }

    /**
     *  Gets the type of the attribute.
     *
     *  It returns Attribute type which can be one of cAttrString, cAttrInteger,
     *  cAttrReal, cAttrTimestamp, cAttrBoolean defined in AttributeConstants.
     *
     *  @return type of the attribute
     */
    public short getType()
    {
        return (short) _type;
    }

    public boolean equals(Object o)
    {
        try{
            Attribute a =(Attribute)o;
            return a._attributeType.equals(this._attributeType) && a._values.equals(this._values);
        }catch(ClassCastException e){
            return false;
        }
    }

    @Override
    protected String getClassName()
    {
        return "attribute";
    }

}
