/*
 * Wraps one int so it can pass through the same positional and tagged XML encoders as the other
 * structs.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosIntegerSt implements Serializable
{
  public int value;
  public bosIntegerSt() {
  }
  public bosIntegerSt(int value) {
    this.value = value;
  }
  public bosIntegerSt(MatrixSerializable inter) throws Exception {
    value = inter.decodeInteger();
  }
  public void encode(MatrixSerializable inter) throws Exception {
    inter.encodeInteger(value);
  }
  /**
   * Unlike the multi-field structs, the value is read directly under the given tag. There is no
   * start/end wrapper and no change of tagLevel.
   */
  public bosIntegerSt(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    value = inter.decodeInteger(tag,tagLevel);
  }
  public void encode(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.encodeInteger(tag,tagLevel,value);
  }
}
