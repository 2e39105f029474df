/*
 * Bundles a bosProgramSt array, an instructions string and a short priority. Serializes them in
 * that order through either the positional MatrixSerializable stream or tagged XML.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInteractiveActivitySt implements Serializable
{
  public bosProgramSt[] tools;
  public String instructions;
  public short priority;
  public bosInteractiveActivitySt() {
  }
  public bosInteractiveActivitySt(bosProgramSt[] tools,String instructions,short priority) {
    this.tools = tools;
    this.instructions = instructions;
    this.priority = priority;
  }
  /**
   * The positional stream has no names, so this order (tools, then instructions, then priority)
   * must match encode. priority is read as a 16-bit short, limited to -32768 through 32767.
   */
  public bosInteractiveActivitySt(MatrixSerializable inter) throws Exception {
    tools = bosArrays.bosProgramStArray(inter);
    instructions = inter.decodeString();
    priority = inter.decodeShort();
  }
  public void encode(MatrixSerializable inter) throws Exception {
    bosArrays.bosProgramStArray(inter,tools);
    inter.encodeString(instructions);
    inter.encodeShort(priority);
  }
  /**
   * Children sit one level below the tag: with the tag at 1, tools, instructions and priority are
   * at 2. Each child is found by its literal name, which encode must write identically.
   */
  public bosInteractiveActivitySt(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.decodeStart(tag,tagLevel++);
    tools = bosArrays.bosProgramStArray(inter,"tools",tagLevel);
    instructions = inter.decodeString("instructions",tagLevel);
    priority = inter.decodeShort("priority",tagLevel);
    tagLevel--;
    inter.decodeEnd(tag,tagLevel);
  }
  public void encode(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.encodeStart(tag,null,tagLevel++);
    bosArrays.bosProgramStArray(inter,"tools",tagLevel,tools);
    inter.encodeString("instructions",tagLevel,instructions);
    inter.encodeShort("priority",tagLevel,priority);
    tagLevel--;
    inter.encodeEnd(tag,tagLevel);
  }
}
