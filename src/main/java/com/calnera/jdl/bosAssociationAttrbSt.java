/*
 * Holds an association's icon bytes and definition text, and moves them through two forms: a
 * positional binary stream through MatrixSerializable, and tagged XML through
 * MatrixXMLSerializable. Each decoding constructor reads the fields in the order its matching
 * encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosAssociationAttrbSt  implements java.io.Serializable {

  public byte[] icon ;
  public String definition ;

  public bosAssociationAttrbSt() {
  }

  public bosAssociationAttrbSt(
           byte[] icon,
           String definition) {
    this.icon = icon;
    this.definition = definition;
  }

  public bosAssociationAttrbSt(MatrixSerializable source) throws Exception {
    icon = source.decodeByteArray() ;
    definition = source.decodeString() ;
  }

  public void encode(MatrixSerializable result) throws Exception {
    result.encodeByteArray(icon);
    result.encodeString(definition);
  }

  public bosAssociationAttrbSt(MatrixXMLSerializable source,String startTag, int level) throws Exception {
    // The start tag is read at the caller's level and the two fields one level deeper; the
    // decrement before decodeEnd makes the end tag match, e.g. level 3 gives start 3, fields 4,
    // end 3.
    source.decodeStart(startTag,level++);
    icon = source.decodeByteArray("icon",level) ;
    definition = source.decodeString("definition",level) ;
    level--;
    source.decodeEnd(startTag,level);
  }

  public void encode(MatrixXMLSerializable result,String startTag, int level) throws Exception {
    result.encodeStart(startTag,null,level++);
    result.encodeByteArray("icon",level,icon);
    result.encodeString("definition",level,definition);
    level--;
    result.encodeEnd(startTag,level);
  }

}
