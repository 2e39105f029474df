/*
 * Pairs an objects array and a connections array of bosInstanceAndTextSt and serializes them,
 * objects first, through bosArrays in either a positional or a tagged XML format. Each format's
 * constructor reads back what its encode writes.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstancesWithTipsSt implements Serializable
{
  public bosInstanceAndTextSt[] objects;
  public bosInstanceAndTextSt[] connections;
  public bosInstancesWithTipsSt() {
  }
  public bosInstancesWithTipsSt(bosInstanceAndTextSt[] objects,bosInstanceAndTextSt[] connections) {
    this.objects = objects;
    this.connections = connections;
  }
  public bosInstancesWithTipsSt(MatrixSerializable inter) throws Exception {
    objects = bosArrays.bosInstanceAndTextStArray(inter);
    connections = bosArrays.bosInstanceAndTextStArray(inter);
  }
  /**
   * Must write in the order the stream constructor reads. The stream carries no names, so a
   * reordering silently swaps the two arrays on the way back.
   */
  public void encode(MatrixSerializable inter) throws Exception {
    bosArrays.bosInstanceAndTextStArray(inter,objects);
    bosArrays.bosInstanceAndTextStArray(inter,connections);
  }
  public bosInstancesWithTipsSt(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.decodeStart(tag,tagLevel++);
    objects = bosArrays.bosInstanceAndTextStArray(inter,"objects",tagLevel);
    connections = bosArrays.bosInstanceAndTextStArray(inter,"connections",tagLevel);
    tagLevel--;
    inter.decodeEnd(tag,tagLevel);
  }
  /**
   * The decoding constructor looks for the literal names "objects" and "connections", so a rename
   * here must be matched there.
   */
  public void encode(MatrixXMLSerializable inter,String tag,int tagLevel) throws Exception {
    inter.encodeStart(tag,null,tagLevel++);
    bosArrays.bosInstanceAndTextStArray(inter,"objects",tagLevel,objects);
    bosArrays.bosInstanceAndTextStArray(inter,"connections",tagLevel,connections);
    tagLevel--;
    inter.encodeEnd(tag,tagLevel);
  }
}
