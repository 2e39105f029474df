/*
 * Carries one attribute with its name, value, flags, a list of choices and a list of values, and
 * converts it between the positional binary form and the tagged XML form. The two decoding
 * constructors and the two encode methods cover the same sixteen fields in the same order, so
 * output of each encode lines up with its matching constructor. A new field has to go into all
 * four at the same position.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosAttributeSt  implements java.io.Serializable {

  public String name ;
  public boolean isMultiLine ;
  public String value ;
  public boolean isHidden ;
  public boolean hasChoices ;
  /**
   * Unlike values, has no initial array and is null until a constructor or decoder assigns it.
   */
  public bosStringSt[] choices ;
  public int type ;
  public int timeValue ;

  public String[] values = new String[0] ;
  public boolean hasResetOnClone ;
  public boolean hasResetOnRevision ;
  public int minkind ;
  public int maxkind ;
  public boolean isSingleVal ;
  public boolean isMultiVal ;
  public boolean isRangeVal ;

  public bosAttributeSt() {
  }

  /**
   * Sets the first eight fields; values stays the empty array and the reset flags, kinds and
   * value-kind flags keep false and 0.
   */
  public bosAttributeSt(
           String name,
           boolean isMultiLine,
           String value,
           boolean isHidden,
           boolean hasChoices,
           bosStringSt[] choices,
           int type,
           int timeValue) {
    this.name = name;
    this.isMultiLine = isMultiLine;
    this.value = value;
    this.isHidden = isHidden;
    this.hasChoices = hasChoices;
    this.choices = choices;
    this.type = type;
    this.timeValue = timeValue;
  }

  /**
   * Order matters: choices is read as a bosStringSt array right after hasChoices, and values as a
   * String array right after timeValue, matching encode below.
   */
  public bosAttributeSt(MatrixSerializable source) throws Exception {
    name = source.decodeString() ;
    isMultiLine = source.decodeBoolean() ;
    value = source.decodeString() ;
    isHidden = source.decodeBoolean() ;
    hasChoices = source.decodeBoolean() ;
    choices = bosArrays.bosStringStArray(source) ;
    type = source.decodeInteger() ;
    timeValue = source.decodeInteger() ;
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
   * Writes the same sequence the binary constructor reads, with choices and values written through
   * the bosArrays helpers.
   */
  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(name);
    result.encodeBoolean(isMultiLine);
    result.encodeString(value);
    result.encodeBoolean(isHidden);
    result.encodeBoolean(hasChoices);
    bosArrays.bosStringStArray(result, choices);
    result.encodeInteger(type);
    result.encodeInteger(timeValue);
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
   * Start and end tags sit at the given level and the fields at level + 1; level is a local copy,
   * so the decrement only brings it back for decodeEnd.
   */
  public bosAttributeSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    name = source.decodeString("name",level) ;
    isMultiLine = source.decodeBoolean("isMultiLine",level) ;
    value = source.decodeString("value",level) ;
    isHidden = source.decodeBoolean("isHidden",level) ;
    hasChoices = source.decodeBoolean("hasChoices",level) ;
    choices = bosArrays.bosStringStArray(source,"choices",level) ;
    type = source.decodeInteger("type",level) ;
    timeValue = source.decodeInteger("timeValue",level) ;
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
   * Mirrors the XML constructor field for field; a tag renamed here must be renamed there as well,
   * or that field's tag and the decoder's tag differ.
   */
  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("name",level,name);
    result.encodeBoolean("isMultiLine",level,isMultiLine);
    result.encodeString("value",level,value);
    result.encodeBoolean("isHidden",level,isHidden);
    result.encodeBoolean("hasChoices",level,hasChoices);
    bosArrays.bosStringStArray(result,"choices",level, choices);
    result.encodeInteger("type",level,type);
    result.encodeInteger("timeValue",level,timeValue);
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
