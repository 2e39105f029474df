/*
 * Holds a connection id string and a direction flag, and moves them through either a binary
 * MatrixSerializable stream or a tagged MatrixXMLSerializable stream, with each decode constructor
 * reading fields in the same order its matching encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelInstanceSt implements Serializable
{
	public String connectionid;
	public boolean direction;

	public bosRelInstanceSt()
	{
	}

	public bosRelInstanceSt(String connectionid, boolean direction)
	{
		this.connectionid = connectionid;
		this.direction = direction;
	}

	public bosRelInstanceSt(MatrixSerializable inter) throws Exception
	{
		this.connectionid = inter.decodeString();
		this.direction = inter.decodeBoolean();
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(this.connectionid);
		inter.encodeBoolean(this.direction);
	}

	public bosRelInstanceSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		// The post-increment opens the element at the caller's level and nests both fields one
		// deeper: with tagLevel 1 the start tag sits at 1, the fields at 2, and the pre-decrement
		// closes at 1 again.
		inter.decodeStart(tag, tagLevel++);
		this.connectionid = inter.decodeString("connectionid", tagLevel);
		this.direction = inter.decodeBoolean("direction", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.encodeStart(tag, null, tagLevel++);
		inter.encodeString("connectionid", tagLevel, this.connectionid);
		inter.encodeBoolean("direction", tagLevel, this.direction);
		inter.encodeEnd(tag, --tagLevel);
	}
}
