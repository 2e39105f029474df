/*
 * Carries two arrays of bosInstanceAndBooleanSt, objects then connections, through either a
 * positional MatrixSerializable stream or a tagged MatrixXMLSerializable stream. Each array is
 * handed to bosArrays in the same order for both reading and writing.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstancesWithFiltersSt implements Serializable
{
  public bosInstanceAndBooleanSt[] objects;
  public bosInstanceAndBooleanSt[] connections;
  public bosInstancesWithFiltersSt() {
  }
  public bosInstancesWithFiltersSt(bosInstanceAndBooleanSt[] objects,bosInstanceAndBooleanSt[] connections) {
    this.objects = objects;
    this.connections = connections;
  }
  /**
   * The positional stream holds no field names, so decode must read objects before connections
   * exactly as encode writes them. Reordering either side shifts every value that follows.
   */
  public bosInstancesWithFiltersSt(MatrixSerializable inter) throws Exception {
    objects = bosArrays.bosInstanceAndBooleanStArray(inter);
    connections = bosArrays.bosInstanceAndBooleanStArray(inter);
  }
  public void encode(MatrixSerializable inter) throws Exception {
    bosArrays.bosInstanceAndBooleanStArray(inter,objects);
    bosArrays.bosInstanceAndBooleanStArray(inter,connections);
  }
  /**
   * tagLevel is a local copy. Called at level 2, the start tag is read at 2 and both arrays at 3,
   * and the decrement brings the end tag back to 2.
   */
  public bosInstancesWithFiltersSt(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.decodeStart(tag,tagLevel++);
    objects = bosArrays.bosInstanceAndBooleanStArray(inter,"objects",tagLevel);
    connections = bosArrays.bosInstanceAndBooleanStArray(inter,"connections",tagLevel);
    tagLevel--;
    inter.decodeEnd(tag,tagLevel);
  }
  public void encode(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.encodeStart(tag,null,tagLevel++);
    bosArrays.bosInstanceAndBooleanStArray(inter,"objects",tagLevel,objects);
    bosArrays.bosInstanceAndBooleanStArray(inter,"connections",tagLevel,connections);
    tagLevel--;
    inter.encodeEnd(tag,tagLevel);
  }
}
