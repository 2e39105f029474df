/*
 * Holds a tool set's name, enabled flag and member programs, and converts it to and from the
 * binary stream and the tagged form. The member array is handled by bosArrays, which reads and
 * writes it in place after the two scalar fields.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosToolSetSt implements Serializable {
  public String name;
  public boolean isEnabled;
  public bosProgramSt[] memberPrograms;

  public bosToolSetSt() {}

  public bosToolSetSt(String _name, boolean _isEnabled, bosProgramSt[] _memberPrograms){
    this.name = _name;
    this.isEnabled = _isEnabled;
    this.memberPrograms = _memberPrograms;
  }

  public bosToolSetSt(MatrixSerializable inter)
   throws Exception {
    this.name = inter.decodeString();
    this.isEnabled = inter.decodeBoolean();
    // The program array is read from the same stream right after isEnabled, so it must remain last
    // both here and in encode.
    this.memberPrograms = bosArrays.bosProgramStArray(inter);
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.name);
    inter.encodeBoolean(this.isEnabled);
    bosArrays.bosProgramStArray(inter, this.memberPrograms);
  }

  public bosToolSetSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.name = inter.decodeString("name",level);
    this.isEnabled = inter.decodeBoolean("isEnabled",level);
    this.memberPrograms = bosArrays.bosProgramStArray(inter, "memberPrograms", level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.encodeStart(tag, null,level++);
    inter.encodeString("name",level, this.name);
    inter.encodeBoolean("isEnabled",level, this.isEnabled);
    // The members go under the child tag "memberPrograms" at the inner level, one below this tool
    // set's tag.
    bosArrays.bosProgramStArray(inter, "memberPrograms", level, this.memberPrograms);
    level--;
    inter.encodeEnd(tag, level);
  }
}
