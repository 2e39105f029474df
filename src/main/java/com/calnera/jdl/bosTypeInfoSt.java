/*
 * Describes a type by name, an icon structure, its forms and its type methods, and converts it to
 * and from the binary stream and the tagged form. The icon, forms and methods are each read and
 * written in place from the same stream, in the fixed order typeName, icon, forms, typeMethods.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTypeInfoSt implements Serializable {
  public String typeName;
  public bosIconSt icon;
  public bosFormSt[] forms;
  public bosProgramSt[] typeMethods;

  public bosTypeInfoSt() {}

  public bosTypeInfoSt(String _typeName, bosIconSt _icon, bosFormSt[] _forms, bosProgramSt[] _typeMethods){
    this.typeName = _typeName;
    this.icon = _icon;
    this.forms = _forms;
    this.typeMethods = _typeMethods;
  }

  public bosTypeInfoSt(MatrixSerializable inter)
   throws Exception {
    this.typeName = inter.decodeString();
    this.icon = new bosIconSt(inter);
    this.forms = bosArrays.bosFormStArray(inter);
    this.typeMethods = bosArrays.bosProgramStArray(inter);
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.typeName);
    // A null icon throws NullPointerException here, after typeName is already written. The arrays
    // go through bosArrays rather than being called on directly.
    this.icon.encode(inter);
    bosArrays.bosFormStArray(inter, this.forms);
    bosArrays.bosProgramStArray(inter, this.typeMethods);
  }

  public bosTypeInfoSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.typeName = inter.decodeString("typeName",level);
    // The icon decodes as its own child element tagged "icon" at the inner level.
    this.icon = new bosIconSt(inter, "icon", level);
    this.forms = bosArrays.bosFormStArray(inter, "forms", level);
    this.typeMethods = bosArrays.bosProgramStArray(inter, "typeMethods", level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.encodeStart(tag, null,level++);
    inter.encodeString("typeName",level, this.typeName);
    this.icon.encode(inter, "icon", level);
    bosArrays.bosFormStArray(inter, "forms", level, this.forms);
    bosArrays.bosProgramStArray(inter, "typeMethods", level, this.typeMethods);
    level--;
    inter.encodeEnd(tag, level);
  }
}
