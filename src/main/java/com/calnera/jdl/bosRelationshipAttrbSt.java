/*
 * Carries a relationship's description, raw icon bytes and attribute array, the shape that
 * bosRelationship.open returns and update accepts. The binary and XML forms read and write the
 * three fields in the same order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelationshipAttrbSt implements Serializable
{
	public String description;
	public byte[] icon;
	public bosAttributeSt[] attributes;

	public bosRelationshipAttrbSt()
	{
	}

	/**
	 * The icon and attribute arrays are stored by reference, so later changes the caller makes to
	 * those arrays show through this object.
	 */
	public bosRelationshipAttrbSt(String description, byte[] icon, bosAttributeSt[] attributes)
	{
		this.description = description;
		this.icon = icon;
		this.attributes = attributes;
	}

	public bosRelationshipAttrbSt(MatrixSerializable inter) throws Exception
	{
		this.description = inter.decodeString();
		this.icon = inter.decodeByteArray();
		this.attributes = bosArrays.bosAttributeStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(this.description);
		inter.encodeByteArray(this.icon);
		bosArrays.bosAttributeStArray(inter, this.attributes);
	}

	/**
	 * The attribute array is written as a child element named attributes, one level below this
	 * object's tag, alongside the description and icon elements.
	 */
	public bosRelationshipAttrbSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.decodeStart(tag, tagLevel++);
		this.description = inter.decodeString("description", tagLevel);
		this.icon = inter.decodeByteArray("icon", tagLevel);
		this.attributes = bosArrays.bosAttributeStArray(inter, "attributes", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.encodeStart(tag, null, tagLevel++);
		inter.encodeString("description", tagLevel, this.description);
		inter.encodeByteArray("icon", tagLevel, this.icon);
		bosArrays.bosAttributeStArray(inter, "attributes", tagLevel, this.attributes);
		inter.encodeEnd(tag, --tagLevel);
	}
}
