/*
 * Describes an attribute type: its description, icon, type string, initial value, range and
 * choices arrays, and flags plus a maximum length. It converts that data to and from the
 * positional binary form and the tagged XML form, and all four conversion paths visit the fourteen
 * fields in one shared order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosAttributeTypeAttrbSt  implements java.io.Serializable {

  public String description ;
  public byte[] icon ;
  public String type ;
  public boolean isHidden ;
  public String initial ;
  /**
   * Both arrays start null; they are filled only by the seven-argument constructor or by decoding.
   */
  public bosRangeSt[] range ;
  public bosStringSt[] choices ;

  public boolean isMultiLine ;
  public boolean isSingleVal ;
  public boolean isMultiVal ;
  public boolean isRangeVal ;
  public boolean hasResetOnClone ;
  public boolean hasResetOnRevision ;
  public int maxLen ;

  public bosAttributeTypeAttrbSt() {
  }

  /**
   * Sets the first seven fields; the six flags stay false and maxLen stays 0, and the array
   * arguments are stored as given, not copied.
   */
  public bosAttributeTypeAttrbSt(
           String description,
           byte[] icon,
           String type,
           boolean isHidden,
           String initial,
           bosRangeSt[] range,
           bosStringSt[] choices) {
    this.description = description;
    this.icon = icon;
    this.type = type;
    this.isHidden = isHidden;
    this.initial = initial;
    this.range = range;
    this.choices = choices;
  }

  /**
   * Reads binary fields strictly in sequence: range through bosRangeStArray, then choices through
   * bosStringStArray, then the six flags and maxLen, the same order encode writes them.
   */
  public bosAttributeTypeAttrbSt(MatrixSerializable source) throws Exception {
    description = source.decodeString() ;
    icon = source.decodeByteArray() ;
    type = source.decodeString() ;
    isHidden = source.decodeBoolean() ;
    initial = source.decodeString() ;
    range = bosArrays.bosRangeStArray(source) ;
    choices = bosArrays.bosStringStArray(source) ;
    isMultiLine = source.decodeBoolean() ;
    isSingleVal = source.decodeBoolean() ;
    isMultiVal = source.decodeBoolean() ;
    isRangeVal = source.decodeBoolean() ;
    hasResetOnClone = source.decodeBoolean() ;
    hasResetOnRevision = source.decodeBoolean() ;
    maxLen = source.decodeInteger() ;
  }

  /**
   * Any reordering here must be copied into the binary constructor above, since the stream carries
   * values without field names.
   */
  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(description);
    result.encodeByteArray(icon);
    result.encodeString(type);
    result.encodeBoolean(isHidden);
    result.encodeString(initial);
    bosArrays.bosRangeStArray(result, range);
    bosArrays.bosStringStArray(result, choices);
    result.encodeBoolean(isMultiLine);
    result.encodeBoolean(isSingleVal);
    result.encodeBoolean(isMultiVal);
    result.encodeBoolean(isRangeVal);
    result.encodeBoolean(hasResetOnClone);
    result.encodeBoolean(hasResetOnRevision);
    result.encodeInteger(maxLen);
  }

  /**
   * The start tag is read at level, the fields at level + 1, and the end tag at level again after
   * the decrement; for level 0 that is start 0, fields 1, end 0.
   */
  public bosAttributeTypeAttrbSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    description = source.decodeString("description",level) ;
    icon = source.decodeByteArray("icon",level) ;
    type = source.decodeString("type",level) ;
    isHidden = source.decodeBoolean("isHidden",level) ;
    initial = source.decodeString("initial",level) ;
    range = bosArrays.bosRangeStArray(source,"range",level) ;
    choices = bosArrays.bosStringStArray(source,"choices",level) ;
    isMultiLine = source.decodeBoolean("isMultiLine",level) ;
    isSingleVal = source.decodeBoolean("isSingleVal",level) ;
    isMultiVal = source.decodeBoolean("isMultiVal",level) ;
    isRangeVal = source.decodeBoolean("isRangeVal",level) ;
    hasResetOnClone = source.decodeBoolean("hasResetOnClone",level) ;
    hasResetOnRevision = source.decodeBoolean("hasResetOnRevision",level) ;
    maxLen = source.decodeInteger("maxLen",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  /**
   * Emits the start tag without attributes, then each field as a child element named after it, in
   * the same order the XML constructor reads.
   */
  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("description",level,description);
    result.encodeByteArray("icon",level,icon);
    result.encodeString("type",level,type);
    result.encodeBoolean("isHidden",level,isHidden);
    result.encodeString("initial",level,initial);
    bosArrays.bosRangeStArray(result,"range",level, range);
    bosArrays.bosStringStArray(result,"choices",level, choices);
    result.encodeBoolean("isMultiLine",level,isMultiLine);
    result.encodeBoolean("isSingleVal",level,isSingleVal);
    result.encodeBoolean("isMultiVal",level,isMultiVal);
    result.encodeBoolean("isRangeVal",level,isRangeVal);
    result.encodeBoolean("hasResetOnClone",level,hasResetOnClone);
    result.encodeBoolean("hasResetOnRevision",level,hasResetOnRevision);
    result.encodeInteger("maxLen",level,maxLen);
    level--;
    result.encodeEnd(startTag,level);
  }

}
