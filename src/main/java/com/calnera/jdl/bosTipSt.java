/*
 * Holds a full tip definition: name, active flag, a short type code, a nested query clause, a
 * short traverseDirection and an expression string. It converts to and from the binary stream and
 * the tagged form. The nested clause is written and read in place by its own encode and
 * constructor, between type and traverseDirection.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTipSt implements Serializable {
  public String name;
  public boolean isActive;
  public short type;
  public bosQueryClauseSt clause;
  public short traverseDirection;
  public String expression;

  public bosTipSt() {}

  public bosTipSt(String _name, boolean _isActive, short _type, bosQueryClauseSt _clause, short _traverseDirection, String _expression){
    this.name = _name;
    this.isActive = _isActive;
    this.type = _type;
    this.clause = _clause;
    this.traverseDirection = _traverseDirection;
    this.expression = _expression;
  }

  public bosTipSt(MatrixSerializable inter)
   throws Exception {
    this.name = inter.decodeString();
    this.isActive = inter.decodeBoolean();
    this.type = inter.decodeShort();
    // The clause consumes its own fields from the same stream right here. So type must be read
    // before it and traverseDirection after it, mirroring encode.
    this.clause = new bosQueryClauseSt(inter);
    this.traverseDirection = inter.decodeShort();
    this.expression = inter.decodeString();
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.name);
    inter.encodeBoolean(this.isActive);
    inter.encodeShort(this.type);
    // A null clause throws NullPointerException here, after name, isActive and type have already
    // been written to inter.
    this.clause.encode(inter);
    inter.encodeShort(this.traverseDirection);
    inter.encodeString(this.expression);
  }

  public bosTipSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.name = inter.decodeString("name",level);
    this.isActive = inter.decodeBoolean("isActive",level);
    this.type = inter.decodeShort("type",level);
    // The clause decodes as a child element tagged "clause" at the inner level, so its own start
    // and end sit one level below this tip's tag.
    this.clause = new bosQueryClauseSt(inter, "clause", level);
    this.traverseDirection = inter.decodeShort("traverseDirection",level);
    this.expression = inter.decodeString("expression",level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.encodeStart(tag, null,level++);
    inter.encodeString("name",level, this.name);
    inter.encodeBoolean("isActive",level, this.isActive);
    inter.encodeShort("type",level, this.type);
    this.clause.encode(inter, "clause", level);
    inter.encodeShort("traverseDirection",level, this.traverseDirection);
    inter.encodeString("expression",level, this.expression);
    level--;
    inter.encodeEnd(tag, level);
  }
}
