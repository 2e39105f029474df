/*
 * Pairs an isModifiable flag with an array of bosRelationshipTypeSt, the type returned by
 * bosRelationship.getRelationshipChangeSt, and serialises both in binary or tagged XML form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelationshipChangeSt implements Serializable
{

	public boolean isModifiable;
	public bosRelationshipTypeSt[] list;

	public bosRelationshipChangeSt()
	{
	}

	public bosRelationshipChangeSt(boolean isModifiable, bosRelationshipTypeSt[] list)
	{
		this.isModifiable = isModifiable;
		this.list = list;
	}

	/**
	 * The binary stream carries no field names, so the flag must be read before the list, exactly
	 * as encode writes them; reordering either side would misread every later value.
	 */
	public bosRelationshipChangeSt(MatrixSerializable inter) throws Exception
	{
		this.isModifiable = inter.decodeBoolean();
		this.list = bosArrays.bosRelationshipTypeStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeBoolean(this.isModifiable);
		bosArrays.bosRelationshipTypeStArray(inter, this.list);
	}

	public bosRelationshipChangeSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		// Children are written one level below tagLevel, which keeps the list nested under this
		// object's tag; the pre-decrement returns to the caller's level for the closing tag.
		inter.decodeStart(tag, tagLevel++);
		this.isModifiable = inter.decodeBoolean("isModifiable", tagLevel);
		this.list = bosArrays.bosRelationshipTypeStArray(inter, "list", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.encodeStart(tag, null, tagLevel++);
		inter.encodeBoolean("isModifiable", tagLevel, this.isModifiable);
		bosArrays.bosRelationshipTypeStArray(inter, "list", tagLevel, this.list);
		inter.encodeEnd(tag, --tagLevel);
	}
}
