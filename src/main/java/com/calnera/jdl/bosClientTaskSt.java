/*
 * Carries one client task as a short reason and a taskData string, through binary or XML
 * serializers.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosClientTaskSt implements Serializable {
	public short reason;
	public String taskData;

	public bosClientTaskSt(){
	}

	public bosClientTaskSt(
			short inreason,
			String intaskData)
	{
		reason = inreason;
		taskData = intaskData;
	}


	/**
	 * reason travels as a short, so only values from -32768 to 32767 fit. Reading taskData before
	 * it would misalign the stream.
	 */
	public bosClientTaskSt(MatrixSerializable serializer) throws Exception
	{
		reason = serializer.decodeShort();
		taskData = serializer.decodeString();
	}

	public void encode(MatrixSerializable serializer) throws Exception
	{
		serializer.encodeShort(reason);
		serializer.encodeString(taskData);
	}
	
	public bosClientTaskSt(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.decodeStart(name, nLevel++);
		reason = serializer.decodeShort("reason", nLevel);
		taskData = serializer.decodeString("taskData", nLevel);
		nLevel--;
		serializer.decodeEnd(name, nLevel);
	}

	public void encode(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.encodeStart(name, null, nLevel++);
		serializer.encodeShort("reason", nLevel, reason);
		serializer.encodeString("taskData", nLevel, taskData);
		nLevel--;
		serializer.encodeEnd(name, nLevel);
	}
}
