/*
 * Groups a description, a locked flag and an array of bosAttributeWithUnitsSt entries, so
 * unit-bearing attributes travel together in binary or XML form. Each decode reads description,
 * isLocked and attributes in the order the matching encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosBusObjAttributeWithUnitsSt  implements java.io.Serializable {

  public String description ;
  public boolean isLocked ;
  /**
   * Starts null, unlike the values arrays in the attribute structs, so code reading an instance
   * built by the no-argument constructor must allow for a null array.
   */
  public bosAttributeWithUnitsSt[] attributes ;

  public bosBusObjAttributeWithUnitsSt() {
  }

  public bosBusObjAttributeWithUnitsSt(
           String description,
           boolean isLocked,
           bosAttributeWithUnitsSt[] attributes) {
    this.description = description;
    this.isLocked = isLocked;
    this.attributes = attributes;
  }

  public bosBusObjAttributeWithUnitsSt(MatrixSerializable source) throws Exception {
    description = source.decodeString() ;
    isLocked = source.decodeBoolean() ;
    attributes = bosArrays.bosAttributeWithUnitsStArray(source) ;
  }

  public void encode(MatrixSerializable result) throws Exception {
    result.encodeString(description);
    result.encodeBoolean(isLocked);
    bosArrays.bosAttributeWithUnitsStArray(result, attributes);
  }

  public bosBusObjAttributeWithUnitsSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    source.decodeStart(startTag,level++);
    description = source.decodeString("description",level) ;
    isLocked = source.decodeBoolean("isLocked",level) ;
    attributes = bosArrays.bosAttributeWithUnitsStArray(source,"attributes",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  /**
   * Writes startTag at level, the three fields at level + 1 with attributes as a nested list, then
   * closes startTag at level.
   */
  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeString("description",level,description);
    result.encodeBoolean("isLocked",level,isLocked);
    bosArrays.bosAttributeWithUnitsStArray(result,"attributes",level, attributes);
    level--;
    result.encodeEnd(startTag,level);
  }

}
