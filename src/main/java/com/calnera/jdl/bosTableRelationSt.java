/*
 * Holds a relationship and its table cells and converts both to and from a positional binary
 * stream and a tagged, nested form. Every direction handles the relationship before the cells.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableRelationSt implements Serializable {
  public bosRelationshipSt relation;
  public bosTableCellSt[] cells;

  public bosTableRelationSt() {}

  public bosTableRelationSt(bosRelationshipSt _relation, bosTableCellSt[] _cells){
    this.relation = _relation;
    this.cells = _cells;
  }

  public bosTableRelationSt(MatrixSerializable inter)
   throws Exception {
    this.relation = new bosRelationshipSt(inter);
    this.cells = bosArrays.bosTableCellStArray(inter);
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    // A null relation makes this throw NullPointerException before anything is written, since
    // encode is called on it directly.
    this.relation.encode(inter);
    bosArrays.bosTableCellStArray(inter, this.cells);
  }

  public bosTableRelationSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    // The element opens at the caller's level and the children sit one level deeper. Called with
    // level 2, start and end use 2 and both fields use 3.
    inter.decodeStart(tag, level++);
    this.relation = new bosRelationshipSt(inter, "relation", level);
    this.cells = bosArrays.bosTableCellStArray(inter, "cells", level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.encodeStart(tag, null,level++);
    this.relation.encode(inter, "relation", level);
    bosArrays.bosTableCellStArray(inter, "cells", level, this.cells);
    level--;
    inter.encodeEnd(tag, level);
  }
}
