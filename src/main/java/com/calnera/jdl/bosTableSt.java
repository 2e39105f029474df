/*
 * Describes a table by name, active flag, a derived string and its column array, and moves it
 * through the binary and the tagged forms. Both decoding constructors read fields in the same
 * order that the matching encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableSt implements Serializable {
  public String tableName;
  public boolean isActive;
  public String derived;
  public bosTableColumnSt[] columns;

  public bosTableSt() {}

  public bosTableSt(String _tableName, boolean _isActive, String _derived, bosTableColumnSt[] _columns){
    this.tableName = _tableName;
    this.isActive = _isActive;
    this.derived = _derived;
    this.columns = _columns;
  }

  public bosTableSt(MatrixSerializable inter)
   throws Exception {
    // The binary stream holds bare values with no names, so these reads must stay in the same
    // order as the writes in encode. Reordering either side misaligns every later field.
    this.tableName = inter.decodeString();
    this.isActive = inter.decodeBoolean();
    this.derived = inter.decodeString();
    this.columns = bosArrays.bosTableColumnStArray(inter);
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.tableName);
    inter.encodeBoolean(this.isActive);
    inter.encodeString(this.derived);
    bosArrays.bosTableColumnStArray(inter, this.columns);
  }

  public bosTableSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.tableName = inter.decodeString("tableName",level);
    this.isActive = inter.decodeBoolean("isActive",level);
    this.derived = inter.decodeString("derived",level);
    this.columns = bosArrays.bosTableColumnStArray(inter, "columns", level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    // The start element gets a null second argument. Child fields are written one level below the
    // tag, and level is restored before the end element so that start and end match.
    inter.encodeStart(tag, null,level++);
    inter.encodeString("tableName",level, this.tableName);
    inter.encodeBoolean("isActive",level, this.isActive);
    inter.encodeString("derived",level, this.derived);
    bosArrays.bosTableColumnStArray(inter, "columns", level, this.columns);
    level--;
    inter.encodeEnd(tag, level);
  }
}
