/*
 * Groups a description, a locked flag and an array of bosAttributeSt entries, and converts the
 * group to and from the binary and XML forms. Both paths handle description, then isLocked, then
 * the attributes, with the array handled through bosArrays.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosBusObjAttributeSt  implements java.io.Serializable {

  public String description ;
  public boolean isLocked ;
  /**
   * Null until set by a constructor or decoder; the three-argument constructor stores the caller's
   * array without copying.
   */
  public bosAttributeSt[] attributes ;

  public bosBusObjAttributeSt() {
  }

  public bosBusObjAttributeSt(
           String description,
           boolean isLocked,
           bosAttributeSt[] attributes) {
    this.description = description;
    this.isLocked = isLocked;
    this.attributes = attributes;
  }

  public bosBusObjAttributeSt(MatrixSerializable source) throws Exception {
    description = source.decodeString() ;
    isLocked = source.decodeBoolean() ;
    attributes = bosArrays.bosAttributeStArray(source) ;
  }

  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(description);
    result.encodeBoolean(isLocked);
    bosArrays.bosAttributeStArray(result, attributes);
  }

  /**
   * The attributes array is decoded under its own attributes tag at level + 1, inside startTag,
   * and the end tag is checked at the original level.
   */
  public bosBusObjAttributeSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    description = source.decodeString("description",level) ;
    isLocked = source.decodeBoolean("isLocked",level) ;
    attributes = bosArrays.bosAttributeStArray(source,"attributes",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("description",level,description);
    result.encodeBoolean("isLocked",level,isLocked);
    bosArrays.bosAttributeStArray(result,"attributes",level, attributes);
    level--;
    result.encodeEnd(startTag,level);
  }

}
