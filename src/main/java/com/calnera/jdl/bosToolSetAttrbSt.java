/*
 * Carries a tool set's description and icon bytes and converts them to and from the binary stream
 * and the tagged form, description before icon in each.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosToolSetAttrbSt implements Serializable {
  public String description;
  public byte[] icon;

  public bosToolSetAttrbSt() {}

  public bosToolSetAttrbSt(String _description, byte[] _icon){
    this.description = _description;
    this.icon = _icon;
  }

  public bosToolSetAttrbSt(MatrixSerializable inter)
   throws Exception {
    // The read order must match encode, since the binary stream holds values without names.
    this.description = inter.decodeString();
    this.icon = inter.decodeByteArray();
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.description);
    inter.encodeByteArray(this.icon);
  }

  public bosToolSetAttrbSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.description = inter.decodeString("description",level);
    this.icon = inter.decodeByteArray("icon",level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    // Fields are written one level below the tag, and level is restored before encodeEnd so that
    // both ends of the element share a level.
    inter.encodeStart(tag, null,level++);
    inter.encodeString("description",level, this.description);
    inter.encodeByteArray("icon",level, this.icon);
    level--;
    inter.encodeEnd(tag, level);
  }
}
