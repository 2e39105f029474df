/*
 * Pairs a short status code with an array of client tasks, and moves the pair through a binary and
 * an XML codec, status first and tasks second in both.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosStatusSt implements java.io.Serializable {
	public short status;

	public bosClientTaskSt[] tasks;

	public bosStatusSt() {
	}

	public bosStatusSt(short status, bosClientTaskSt[] tasks) {
		this.status = status;
		this.tasks = tasks;
	}

	//========================== Binary codec ==========================
	public bosStatusSt(MatrixSerializable inter) throws Exception
    {
        // status travels as a 16-bit short, so only values from -32768 to 32767 survive; the read
        // order must match encode.
        this.status = inter.decodeShort();
        this.tasks = bosArrays.bosClientTaskStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception
    {
        inter.encodeShort(status);
        bosArrays.bosClientTaskStArray(inter, tasks);
    }
    
	//========================== XML codec ==========================
    public bosStatusSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        // Reads the status and tasks elements one level below the wrapper, then restores the level
        // before the end tag.
        inter.decodeStart(tag, tagLevel++);
        this.status = inter.decodeShort("status", tagLevel);
        this.tasks = bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel);
        tagLevel--;
        inter.decodeEnd(tag, tagLevel);        
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeShort("status", tagLevel, status);
        bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel, tasks);
        tagLevel--;
        inter.encodeEnd(tag, tagLevel);
    }
}
