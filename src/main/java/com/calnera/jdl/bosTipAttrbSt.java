/*
 * Carries a tip's description and icon bytes and converts them to and from the binary stream and
 * the tagged form, description first in each.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTipAttrbSt implements Serializable {
  public String description;
  public byte[] icon;

  public bosTipAttrbSt() {}

  public bosTipAttrbSt(String _description, byte[] _icon){
    this.description = _description;
    this.icon = _icon;
  }

  public bosTipAttrbSt(MatrixSerializable inter)
   throws Exception {
    // The binary decode reads the description before the icon bytes, matching encode. The stream
    // has no field names that could realign a changed order.
    this.description = inter.decodeString();
    this.icon = inter.decodeByteArray();
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.description);
    inter.encodeByteArray(this.icon);
  }

  public bosTipAttrbSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    // Children go one level below the tag, and level is decremented before decodeEnd so that the
    // closing call sees the opening level.
    inter.decodeStart(tag, level++);
    this.description = inter.decodeString("description",level);
    this.icon = inter.decodeByteArray("icon",level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.encodeStart(tag, null,level++);
    inter.encodeString("description",level, this.description);
    inter.encodeByteArray("icon",level, this.icon);
    level--;
    inter.encodeEnd(tag, level);
  }
}
