/*
 * Holds a business type's name and its hasChildren and hasMethods flags, and moves them through
 * binary or XML serializers in one fixed order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusinessTypeSt implements Serializable {
	public String name;
	public boolean hasChildren;
	public boolean hasMethods;

	public bosBusinessTypeSt(){
	}

	public bosBusinessTypeSt(
			String inname,
			boolean inhasChildren,
			boolean inhasMethods)
	{
		name = inname;
		hasChildren = inhasChildren;
		hasMethods = inhasMethods;
	}


	/**
	 * Reads the name and then the two booleans, the exact order in which encode writes them.
	 */
	public bosBusinessTypeSt(MatrixSerializable serializer) throws Exception
	{
		name = serializer.decodeString();
		hasChildren = serializer.decodeBoolean();
		hasMethods = serializer.decodeBoolean();
	}

	public void encode(MatrixSerializable serializer) throws Exception
	{
		serializer.encodeString(name);
		serializer.encodeBoolean(hasChildren);
		serializer.encodeBoolean(hasMethods);
	}
	
	public bosBusinessTypeSt(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.decodeStart(name, nLevel++);
		// The field is reached through this.name because the parameter name shadows it; that
		// parameter is the XML element tag passed to decodeStart and decodeEnd.
		this.name = serializer.decodeString("name", nLevel);
		hasChildren = serializer.decodeBoolean("hasChildren", nLevel);
		hasMethods = serializer.decodeBoolean("hasMethods", nLevel);
		nLevel--;
		serializer.decodeEnd(name, nLevel);
	}

	public void encode(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.encodeStart(name, null, nLevel++);
		serializer.encodeString("name", nLevel, this.name);
		serializer.encodeBoolean("hasChildren", nLevel, hasChildren);
		serializer.encodeBoolean("hasMethods", nLevel, hasMethods);
		nLevel--;
		serializer.encodeEnd(name, nLevel);
	}
}
