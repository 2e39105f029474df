/*
 * Carries one structure entry (a target id, a relationship id, a short level and an expanded flag)
 * and moves it through a MatrixSerializable binary stream or a MatrixXMLSerializable XML stream.
 * Each decode constructor reads the fields in the order its matching encode method writes them, so
 * the two sides must change together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosStructureSt implements Serializable
{
  public String targetId;
  public String relationshipId;
  public short level;
  public boolean expanded;

  public bosStructureSt()
  {
  }

  public bosStructureSt(String targetId, String relationshipId, short level, boolean expanded)
  {
    this.targetId = targetId;
    this.relationshipId = relationshipId;
    this.level = level;
    this.expanded = expanded;
  }

  // constructor: reading from serialized stream
  public bosStructureSt(MatrixSerializable inter) throws Exception
  {
    // The binary layout is targetId, relationshipId, level, expanded; reordering any read here
    // shifts every later field unless encode is reordered too.
    targetId = inter.decodeString();
    relationshipId = inter.decodeString();
    level = inter.decodeShort();
    expanded = inter.decodeBoolean();
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
    inter.encodeString(targetId);
    inter.encodeString(relationshipId);
    inter.encodeShort(level);
    inter.encodeBoolean(expanded);
  }

  // constructor: reading from xml stream
  public bosStructureSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
    // The post-increment passes the caller's depth to the start tag and then raises it, so the
    // fields sit one deeper: called with 2, the tag opens at 2 and each field is read at 3.
    inter.decodeStart( tag,level++);
    targetId = inter.decodeString("targetId",level);
    relationshipId = inter.decodeString("relationshipId",level);
    // this.level is needed because the parameter named level shadows the field inside this
    // constructor.
    this.level = inter.decodeShort("level",level);
    expanded = inter.decodeBoolean("expanded",level);
    // Returns to the caller's depth so the closing tag is matched at the same level as the opening
    // one.
    level--;
    inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
    inter.encodeStart(tag, null,level++);
    inter.encodeString("targetId",level, targetId);
    inter.encodeString("relationshipId",level, relationshipId);
    inter.encodeShort("level",level, this.level);
    inter.encodeBoolean("expanded",level, expanded);
    level--;
    inter.encodeEnd(tag,level);
  }

}
