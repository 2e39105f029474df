/*
 * Carries one attribute in a lighter form, with its name, value, list of values, flags and limits,
 * and converts it to and from the binary and XML forms used by the other structs here. The binary
 * constructor and encode(MatrixSerializable) walk the sixteen fields in one fixed order, and the
 * XML pair walks them in that order too, each under a tag spelled like its field. Adding or moving
 * a field means changing all four methods together, because the binary stream matches values to
 * fields by position alone.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosAttrLiteSt  implements java.io.Serializable {

  public String name ;
  public boolean isMultiLine ;
  public String value ;
  public boolean isHidden ;
  public int type ;
  public int timeValue ;

  public boolean hasResetOnClone ;
  public boolean hasResetOnRevision ;
  public int maxLength ;
  /**
   * Starts as an empty array rather than null, so an instance made by the no-argument or
   * six-argument constructor still has a non-null values list.
   */
  public String[] values = new String[0] ;
  public int minkind ;
  public int maxkind ;
  public int nameIndex ;
  public boolean isSingleVal ;
  public boolean isMultiVal ;
  public boolean isRangeVal ;

  public bosAttrLiteSt() {
  }

  /**
   * Sets only the first six fields; the rest keep Java defaults (false, 0, null), except values,
   * which stays the empty array.
   */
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
   * Sets every field except timeValue, which stays 0; values takes the caller's array itself, so
   * later changes to that array show through this object.
   */
  public bosAttrLiteSt(
           String name,
           boolean isMultiLine,
           boolean hasResetOnClone,
           boolean hasResetOnRevision,
           int maxLength,
           String value,
           String[] values,
           boolean isHidden,
           int type,
           int minkind,
           int maxkind,
           int nameIndex,
           boolean isSingleVal,
           boolean isMultiVal,
           boolean isRangeVal) {
    this.name = name;
    this.isMultiLine = isMultiLine;
    this.hasResetOnClone = hasResetOnClone;
    this.hasResetOnRevision = hasResetOnRevision;
    this.maxLength = maxLength;
    this.value = value;
    this.values = values;
    this.isHidden = isHidden;
    this.type = type;
    this.minkind = minkind;
    this.maxkind = maxkind;
    this.nameIndex = nameIndex;
    this.isSingleVal = isSingleVal;
    this.isMultiVal = isMultiVal;
    this.isRangeVal = isRangeVal;
  }

  /**
   * Reads the binary stream positionally: no field names travel with the data, so the order here
   * must equal the order in encode below, with values read as a whole string array between
   * maxLength and minkind.
   */
  public bosAttrLiteSt(MatrixSerializable source) throws Exception {
    name = source.decodeString() ;
    isMultiLine = source.decodeBoolean() ;
    value = source.decodeString() ;
    isHidden = source.decodeBoolean() ;
    type = source.decodeInteger() ;
    timeValue = source.decodeInteger() ;
    hasResetOnClone = source.decodeBoolean() ;
    hasResetOnRevision = source.decodeBoolean() ;
    maxLength = source.decodeInteger() ;
    values = bosArrays.bosStringArray(source) ;
    minkind = source.decodeInteger() ;
    maxkind = source.decodeInteger() ;
    nameIndex = source.decodeInteger() ;
    isSingleVal = source.decodeBoolean() ;
    isMultiVal = source.decodeBoolean() ;
    isRangeVal = source.decodeBoolean() ;
  }

  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(name);
    result.encodeBoolean(isMultiLine);
    result.encodeString(value);
    result.encodeBoolean(isHidden);
    result.encodeInteger(type);
    result.encodeInteger(timeValue);
    result.encodeBoolean(hasResetOnClone);
    result.encodeBoolean(hasResetOnRevision);
    result.encodeInteger(maxLength);
    bosArrays.bosStringArray(result, values);
    result.encodeInteger(minkind);
    result.encodeInteger(maxkind);
    result.encodeInteger(nameIndex);
    result.encodeBoolean(isSingleVal);
    result.encodeBoolean(isMultiVal);
    result.encodeBoolean(isRangeVal);
  }

  /**
   * Expects the start tag at level, all sixteen child elements at level + 1, and the end tag back
   * at level; the decrement before decodeEnd restores the level that was raised after the start
   * tag was read.
   */
  public bosAttrLiteSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    name = source.decodeString("name",level) ;
    isMultiLine = source.decodeBoolean("isMultiLine",level) ;
    value = source.decodeString("value",level) ;
    isHidden = source.decodeBoolean("isHidden",level) ;
    type = source.decodeInteger("type",level) ;
    timeValue = source.decodeInteger("timeValue",level) ;
    hasResetOnClone = source.decodeBoolean("hasResetOnClone",level) ;
    hasResetOnRevision = source.decodeBoolean("hasResetOnRevision",level) ;
    maxLength = source.decodeInteger("maxLength",level) ;
    values = bosArrays.bosStringArray(source,"values",level) ;
    minkind = source.decodeInteger("minkind",level) ;
    maxkind = source.decodeInteger("maxkind",level) ;
    nameIndex = source.decodeInteger("nameIndex",level) ;
    isSingleVal = source.decodeBoolean("isSingleVal",level) ;
    isMultiVal = source.decodeBoolean("isMultiVal",level) ;
    isRangeVal = source.decodeBoolean("isRangeVal",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  /**
   * Writes a start tag with no attributes (the null argument), then the fields one level deeper in
   * the same order the XML constructor reads them.
   */
  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("name",level,name);
    result.encodeBoolean("isMultiLine",level,isMultiLine);
    result.encodeString("value",level,value);
    result.encodeBoolean("isHidden",level,isHidden);
    result.encodeInteger("type",level,type);
    result.encodeInteger("timeValue",level,timeValue);
    result.encodeBoolean("hasResetOnClone",level,hasResetOnClone);
    result.encodeBoolean("hasResetOnRevision",level,hasResetOnRevision);
    result.encodeInteger("maxLength",level,maxLength);
    bosArrays.bosStringArray(result,"values",level,values);
    result.encodeInteger("minkind",level,minkind);
    result.encodeInteger("maxkind",level,maxkind);
    result.encodeInteger("nameIndex",level,nameIndex);
    result.encodeBoolean("isSingleVal",level,isSingleVal);
    result.encodeBoolean("isMultiVal",level,isMultiVal);
    result.encodeBoolean("isRangeVal",level,isRangeVal);
    level--;
    result.encodeEnd(startTag,level);
  }

}
