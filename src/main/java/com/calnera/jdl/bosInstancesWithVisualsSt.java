/*
 * Serializes an objects array and a connections array of bosInstanceAndVisualSt, in that order, by
 * delegating each one to bosArrays. bosArrays handles either the positional MatrixSerializable
 * format or the tagged MatrixXMLSerializable one.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstancesWithVisualsSt implements Serializable
{
  public bosInstanceAndVisualSt[] objects;
  public bosInstanceAndVisualSt[] connections;
  public bosInstancesWithVisualsSt() {
  }
  public bosInstancesWithVisualsSt(bosInstanceAndVisualSt[] objects,bosInstanceAndVisualSt[] connections) {
    this.objects = objects;
    this.connections = connections;
  }
  /**
   * Reads in encode's order, objects then connections. The two calls differ only in their target,
   * so swapping them still compiles but mixes up the arrays.
   */
  public bosInstancesWithVisualsSt(MatrixSerializable inter) throws Exception {
    objects = bosArrays.bosInstanceAndVisualStArray(inter);
    connections = bosArrays.bosInstanceAndVisualStArray(inter);
  }
  public void encode(MatrixSerializable inter) throws Exception {
    bosArrays.bosInstanceAndVisualStArray(inter,objects);
    bosArrays.bosInstanceAndVisualStArray(inter,connections);
  }
  public bosInstancesWithVisualsSt(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.decodeStart(tag,tagLevel++);
    objects = bosArrays.bosInstanceAndVisualStArray(inter,"objects",tagLevel);
    connections = bosArrays.bosInstanceAndVisualStArray(inter,"connections",tagLevel);
    tagLevel--;
    inter.decodeEnd(tag,tagLevel);
  }
  /**
   * Opens the element at the caller's level, writes both arrays one level deeper, and closes at
   * the original level. Called with 0, the children go at 1 and the end tag at 0.
   */
  public void encode(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.encodeStart(tag,null,tagLevel++);
    bosArrays.bosInstanceAndVisualStArray(inter,"objects",tagLevel,objects);
    bosArrays.bosInstanceAndVisualStArray(inter,"connections",tagLevel,connections);
    tagLevel--;
    inter.encodeEnd(tag,tagLevel);
  }
}
