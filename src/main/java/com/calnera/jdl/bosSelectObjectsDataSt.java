/*
 * Pairs a selection payload with client tasks and converts it to and from the binary and XML
 * codecs. Both codecs handle objects first and tasks second, and each decoding constructor must
 * read in the order its encode writes.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectObjectsDataSt implements Serializable
{
	public bosSelectObjectsSt objects;
	public bosClientTaskSt tasks[];

	public bosSelectObjectsDataSt()
    {
    }


	public bosSelectObjectsDataSt(bosSelectObjectsSt objects, bosClientTaskSt tasks[])
    {
		this.objects = objects;
		this.tasks = tasks;
    }


    public bosSelectObjectsDataSt(MatrixSerializable inter)
        throws Exception
    {
        objects = new bosSelectObjectsSt(inter);
        tasks = bosArrays.bosClientTaskStArray(inter);
    }

    /**
     * objects is dereferenced directly, so it must be set before encoding; the no-argument
     * constructor leaves it null.
     */
    public void encode(MatrixSerializable inter)
        throws Exception
    {
        objects.encode(inter);
        bosArrays.bosClientTaskStArray(inter, tasks);
    }

    public bosSelectObjectsDataSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // The element opens at tagLevel, its two children sit one level deeper, and it closes at
        // the original level.
        inter.decodeStart(tag, tagLevel++);
        objects = new bosSelectObjectsSt(inter, "objects", tagLevel);
        tasks = bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        objects.encode(inter, "objects", tagLevel);
        bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel, tasks);
        inter.encodeEnd(tag, --tagLevel);
    }
}
