/*
 * Describes a unit by icon bytes, hidden flag, name, label, offset and multiplier, and converts it
 * to and from the binary stream and the tagged form. Offset and multiplier are kept as strings,
 * not numbers, so any arithmetic use has to parse them first.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosUnitSt implements Serializable {
  public byte[] icon;
  public boolean ishidden;
  public String name;
  public String label;
  public String offset;
  public String multiplier;

  public bosUnitSt() {}

  public bosUnitSt(byte[] _icon, boolean _ishidden, String _name, String _label, String _offset, String _multiplier){
    this.icon = _icon;
    this.ishidden = _ishidden;
    this.name = _name;
    this.label = _label;
    this.offset = _offset;
    this.multiplier = _multiplier;
  }

  public bosUnitSt(MatrixSerializable inter)
   throws Exception {
    // The icon bytes come first in this stream, before the hidden flag and the four strings, and
    // encode writes in the same order. The four strings have no markers to tell them apart, so a
    // reordered pair would swap values without any error.
    this.icon = inter.decodeByteArray();
    this.ishidden = inter.decodeBoolean();
    this.name = inter.decodeString();
    this.label = inter.decodeString();
    this.offset = inter.decodeString();
    this.multiplier = inter.decodeString();
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeByteArray(this.icon);
    inter.encodeBoolean(this.ishidden);
    inter.encodeString(this.name);
    inter.encodeString(this.label);
    inter.encodeString(this.offset);
    inter.encodeString(this.multiplier);
  }

  public bosUnitSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.icon = inter.decodeByteArray("icon",level);
    this.ishidden = inter.decodeBoolean("ishidden",level);
    this.name = inter.decodeString("name",level);
    this.label = inter.decodeString("label",level);
    this.offset = inter.decodeString("offset",level);
    this.multiplier = inter.decodeString("multiplier",level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    // Child elements sit one level below the tag and use the field names, with ishidden included
    // as written.
    inter.encodeStart(tag, null,level++);
    inter.encodeByteArray("icon",level, this.icon);
    inter.encodeBoolean("ishidden",level, this.ishidden);
    inter.encodeString("name",level, this.name);
    inter.encodeString("label",level, this.label);
    inter.encodeString("offset",level, this.offset);
    inter.encodeString("multiplier",level, this.multiplier);
    level--;
    inter.encodeEnd(tag, level);
  }
}
