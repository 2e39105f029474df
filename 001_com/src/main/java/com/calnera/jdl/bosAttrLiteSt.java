package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Attribute without the choices list that bosAttributeSt carries; type and timeValue travel as
 * plain ints.
 */
public class bosAttrLiteSt  implements java.io.Serializable {

  public String name ;
  public boolean isMultiLine ;
  public String value ;
  public boolean isHidden ;
  public int type ;
  public int timeValue ;

  public bosAttrLiteSt() {
  }

  public bosAttrLiteSt(
           String name,
           boolean isMultiLine,
           String value,
           boolean isHidden,
           int type,
           int timeValue) {
    this.name = name;
    this.isMultiLine = isMultiLine;
    this.value = value;
    this.isHidden = isHidden;
    this.type = type;
    this.timeValue = timeValue;
  }

  /**
   * Field order is name, isMultiLine, value, isHidden, type, timeValue and must match encode
   * exactly, since the binary stream carries no field names.
   */
  public bosAttrLiteSt(MatrixSerializable source) throws Exception {
    name = source.decodeString() ;
    isMultiLine = source.decodeBoolean() ;
    value = source.decodeString() ;
    isHidden = source.decodeBoolean() ;
    type = source.decodeInteger() ;
    timeValue = source.decodeInteger() ;
  }

  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(name);
    result.encodeBoolean(isMultiLine);
    result.encodeString(value);
    result.encodeBoolean(isHidden);
    result.encodeInteger(type);
    result.encodeInteger(timeValue);
  }

  /**
   * Fields are read by tag at level+1, between a start and end tag at the caller's level.
   */
  public bosAttrLiteSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    name = source.decodeString("name",level) ;
    isMultiLine = source.decodeBoolean("isMultiLine",level) ;
    value = source.decodeString("value",level) ;
    isHidden = source.decodeBoolean("isHidden",level) ;
    type = source.decodeInteger("type",level) ;
    timeValue = source.decodeInteger("timeValue",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  /**
   * encodeStart at level, children at level+1, encodeEnd back at level; the local decrement
   * restores the depth for the closing tag.
   */
  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("name",level,name);
    result.encodeBoolean("isMultiLine",level,isMultiLine);
    result.encodeString("value",level,value);
    result.encodeBoolean("isHidden",level,isHidden);
    result.encodeInteger("type",level,type);
    result.encodeInteger("timeValue",level,timeValue);
    level--;
    result.encodeEnd(startTag,level);
  }

}
