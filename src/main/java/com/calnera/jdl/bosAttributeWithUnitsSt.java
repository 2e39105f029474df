/*
 * Carries one attribute together with unit data, its input, system and database unit fields, plus
 * its value, flags and list of values, and converts it between the positional binary form and the
 * tagged XML form. The binary constructor and encode(MatrixSerializable) walk nineteen fields in a
 * single order, and the XML constructor and XML encode walk that order with one tag per field. The
 * four must change together, since the binary stream matches values to fields by position alone
 * and a field added to one side shifts every later field.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosAttributeWithUnitsSt  implements java.io.Serializable {

  public String name ;
  public boolean isMultiLine ;
  public String value ;
  public boolean isHidden ;
  public int type ;
  public int timeValue ;
  public String inputvalue ;
  public String inputunit ;
  public String systemvalue ;
  public String systemunit ;
  public String dbunit ;

  /**
   * Initialized to an empty array so the eleven-argument constructor leaves values empty rather
   * than null.
   */
  public String[] values = new String[0] ;
  public boolean hasResetOnClone ;
  public boolean hasResetOnRevision ;
  public int minkind ;
  public int maxkind ;
  public boolean isSingleVal ;
  public boolean isMultiVal ;
  public boolean isRangeVal ;

  public bosAttributeWithUnitsSt() {
  }

  /**
   * Sets the eleven named fields; values stays empty and the reset flags, kinds and value-kind
   * flags keep false and 0.
   */
  public bosAttributeWithUnitsSt(
           String name,
           boolean isMultiLine,
           String value,
           boolean isHidden,
           int type,
           int timeValue,
           String inputvalue,
           String inputunit,
           String systemvalue,
           String systemunit,
           String dbunit) {
    this.name = name;
    this.isMultiLine = isMultiLine;
    this.value = value;
    this.isHidden = isHidden;
    this.type = type;
    this.timeValue = timeValue;
    this.inputvalue = inputvalue;
    this.inputunit = inputunit;
    this.systemvalue = systemvalue;
    this.systemunit = systemunit;
    this.dbunit = dbunit;
  }

  /**
   * The five unit strings come between timeValue and values; reading them in any other order would
   * assign each string to the wrong field, since position is the only link.
   */
  public bosAttributeWithUnitsSt(MatrixSerializable source) throws Exception {
    name = source.decodeString() ;
    isMultiLine = source.decodeBoolean() ;
    value = source.decodeString() ;
    isHidden = source.decodeBoolean() ;
    type = source.decodeInteger() ;
    timeValue = source.decodeInteger() ;
    inputvalue = source.decodeString() ;
    inputunit = source.decodeString() ;
    systemvalue = source.decodeString() ;
    systemunit = source.decodeString() ;
    dbunit = source.decodeString() ;
    values = bosArrays.bosStringArray(source) ;
    hasResetOnClone = source.decodeBoolean() ;
    hasResetOnRevision = source.decodeBoolean() ;
    minkind = source.decodeInteger() ;
    maxkind = source.decodeInteger() ;
    isSingleVal = source.decodeBoolean() ;
    isMultiVal = source.decodeBoolean() ;
    isRangeVal = source.decodeBoolean() ;
  }

  /**
   * Writes the fields in the sequence the binary constructor reads them; values goes through
   * bosArrays between dbunit and hasResetOnClone.
   */
  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(name);
    result.encodeBoolean(isMultiLine);
    result.encodeString(value);
    result.encodeBoolean(isHidden);
    result.encodeInteger(type);
    result.encodeInteger(timeValue);
    result.encodeString(inputvalue);
    result.encodeString(inputunit);
    result.encodeString(systemvalue);
    result.encodeString(systemunit);
    result.encodeString(dbunit);
    bosArrays.bosStringArray(result, values);
    result.encodeBoolean(hasResetOnClone);
    result.encodeBoolean(hasResetOnRevision);
    result.encodeInteger(minkind);
    result.encodeInteger(maxkind);
    result.encodeBoolean(isSingleVal);
    result.encodeBoolean(isMultiVal);
    result.encodeBoolean(isRangeVal);
  }

  /**
   * Reads the start tag at the caller's level and every field one level deeper; the decrement
   * brings level back so decodeEnd checks the end tag at the start level, e.g. 1, then 2 for
   * fields, then 1.
   */
  public bosAttributeWithUnitsSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    name = source.decodeString("name",level) ;
    isMultiLine = source.decodeBoolean("isMultiLine",level) ;
    value = source.decodeString("value",level) ;
    isHidden = source.decodeBoolean("isHidden",level) ;
    type = source.decodeInteger("type",level) ;
    timeValue = source.decodeInteger("timeValue",level) ;
    inputvalue = source.decodeString("inputvalue",level) ;
    inputunit = source.decodeString("inputunit",level) ;
    systemvalue = source.decodeString("systemvalue",level) ;
    systemunit = source.decodeString("systemunit",level) ;
    dbunit = source.decodeString("dbunit",level) ;
    values = bosArrays.bosStringArray(source,"values",level) ;
    hasResetOnClone = source.decodeBoolean("hasResetOnClone",level) ;
    hasResetOnRevision = source.decodeBoolean("hasResetOnRevision",level) ;
    minkind = source.decodeInteger("minkind",level) ;
    maxkind = source.decodeInteger("maxkind",level) ;
    isSingleVal = source.decodeBoolean("isSingleVal",level) ;
    isMultiVal = source.decodeBoolean("isMultiVal",level) ;
    isRangeVal = source.decodeBoolean("isRangeVal",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  /**
   * Mirrors the XML constructor tag for tag; each tag name equals the field name, so renaming a
   * field in one place means renaming its tag in the other.
   */
  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("name",level,name);
    result.encodeBoolean("isMultiLine",level,isMultiLine);
    result.encodeString("value",level,value);
    result.encodeBoolean("isHidden",level,isHidden);
    result.encodeInteger("type",level,type);
    result.encodeInteger("timeValue",level,timeValue);
    result.encodeString("inputvalue",level,inputvalue);
    result.encodeString("inputunit",level,inputunit);
    result.encodeString("systemvalue",level,systemvalue);
    result.encodeString("systemunit",level,systemunit);
    result.encodeString("dbunit",level,dbunit);
    bosArrays.bosStringArray(result,"values",level,values);
    result.encodeBoolean("hasResetOnClone",level,hasResetOnClone);
    result.encodeBoolean("hasResetOnRevision",level,hasResetOnRevision);
    result.encodeInteger("minkind",level,minkind);
    result.encodeInteger("maxkind",level,maxkind);
    result.encodeBoolean("isSingleVal",level,isSingleVal);
    result.encodeBoolean("isMultiVal",level,isMultiVal);
    result.encodeBoolean("isRangeVal",level,isRangeVal);
    level--;
    result.encodeEnd(startTag,level);
  }

}
