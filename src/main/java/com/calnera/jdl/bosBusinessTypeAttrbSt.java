/*
 * Holds the details of one business type: a description, an icon as raw bytes and two flags. It
 * moves them through a binary MatrixSerializable stream or a MatrixXMLSerializable tree. Each
 * format's decoding constructor reads the fields in the order its encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusinessTypeAttrbSt implements Serializable {
	public String description;
	public byte[] icon;
	public boolean hasChildren;
	public boolean hasMethods;

	public bosBusinessTypeAttrbSt(){
	}

	public bosBusinessTypeAttrbSt(
			String indescription,
			byte[] inicon,
			boolean inhasChildren,
			boolean inhasMethods)
	{
		description = indescription;
		icon = inicon;
		hasChildren = inhasChildren;
		hasMethods = inhasMethods;
	}


	/**
	 * Binary fields are positional (description, icon, hasChildren, hasMethods), so a new field
	 * must be added at the same place in both this constructor and encode.
	 */
	public bosBusinessTypeAttrbSt(MatrixSerializable serializer) throws Exception
	{
		description = serializer.decodeString();
		icon = serializer.decodeByteArray();
		hasChildren = serializer.decodeBoolean();
		hasMethods = serializer.decodeBoolean();
	}

	public void encode(MatrixSerializable serializer) throws Exception
	{
		serializer.encodeString(description);
		serializer.encodeByteArray(icon);
		serializer.encodeBoolean(hasChildren);
		serializer.encodeBoolean(hasMethods);
	}
	
	public bosBusinessTypeAttrbSt(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		// Each field is tagged by name one level below the element: with nLevel 2, the element
		// opens and closes at 2 and the four fields sit at 3.
		serializer.decodeStart(name, nLevel++);
		description = serializer.decodeString("description", nLevel);
		icon = serializer.decodeByteArray("icon", nLevel);
		hasChildren = serializer.decodeBoolean("hasChildren", nLevel);
		hasMethods = serializer.decodeBoolean("hasMethods", nLevel);
		nLevel--;
		serializer.decodeEnd(name, nLevel);
	}

	/**
	 * Tags must match those the XML constructor reads: description, icon, hasChildren and
	 * hasMethods.
	 */
	public void encode(MatrixXMLSerializable serializer, String name, int nLevel) throws Exception
	{
		serializer.encodeStart(name, null, nLevel++);
		serializer.encodeString("description", nLevel, description);
		serializer.encodeByteArray("icon", nLevel, icon);
		serializer.encodeBoolean("hasChildren", nLevel, hasChildren);
		serializer.encodeBoolean("hasMethods", nLevel, hasMethods);
		nLevel--;
		serializer.encodeEnd(name, nLevel);
	}
}
