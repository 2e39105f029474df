/*
 * Holds the result of an expand selection, made of relation descriptors, two selection payloads
 * and client tasks, and moves it through two codecs. The MatrixSerializable pair reads and writes
 * the four fields by position, so the decoding constructor and encode must keep one order:
 * relations, relData, targetData, tasks. The XML pair wraps the same fields in an element named by
 * the caller, with each child one level deeper.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectExpandSt implements Serializable
{
	public bosSelectRelationSt relations[];
	public bosSelectObjectsSt relData;
	public bosSelectObjectsSt targetData;
	public bosClientTaskSt tasks[];

	public bosSelectExpandSt()
    {
    }


	public bosSelectExpandSt(bosSelectRelationSt relations[], bosSelectObjectsSt relData, bosSelectObjectsSt targetData, bosClientTaskSt tasks[])
    {
		this.relations = relations;
		this.relData = relData;
		this.targetData = targetData;
		this.tasks = tasks;
    }


    /**
     * relData is read before targetData, and both have the same type. Swapping them here or in
     * encode would silently exchange the two payloads rather than fail.
     */
    public bosSelectExpandSt(MatrixSerializable inter)
        throws Exception
    {
        relations = bosArrays.bosSelectRelationStArray(inter);
        relData = new bosSelectObjectsSt(inter);
        targetData = new bosSelectObjectsSt(inter);
        tasks = bosArrays.bosClientTaskStArray(inter);
    }

    /**
     * relData and targetData are dereferenced directly, so they must be set first. An instance
     * made by the no-argument constructor throws NullPointerException here.
     */
    public void encode(MatrixSerializable inter)
        throws Exception
    {
        bosArrays.bosSelectRelationStArray(inter, relations);
        relData.encode(inter);
        targetData.encode(inter);
        bosArrays.bosClientTaskStArray(inter, tasks);
    }

    public bosSelectExpandSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // The post-increment opens the element at the caller's level and reads the children one
        // level deeper. With tagLevel 1, the start is at 1, the children at 2, and the
        // pre-decrement below closes the element at 1 again.
        inter.decodeStart(tag, tagLevel++);
        relations = bosArrays.bosSelectRelationStArray(inter, "relations", tagLevel);
        relData = new bosSelectObjectsSt(inter, "relData", tagLevel);
        targetData = new bosSelectObjectsSt(inter, "targetData", tagLevel);
        tasks = bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        bosArrays.bosSelectRelationStArray(inter, "relations", tagLevel, relations);
        relData.encode(inter, "relData", tagLevel);
        targetData.encode(inter, "targetData", tagLevel);
        bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel, tasks);
        inter.encodeEnd(tag, --tagLevel);
    }
}
