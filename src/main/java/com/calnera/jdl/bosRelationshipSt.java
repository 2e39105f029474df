/*
 * Describes one relationship: its type name, the target bosBusinessObjectSt, its id, a short
 * level, direction and display fields such as a bosCueSt and a tip, and a filterOut flag. The
 * nested target and cue objects write themselves inline into the same stream, so the nine fields
 * form one fixed sequence that encode and decode must keep in step.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelationshipSt implements Serializable
{

	public String relTypeName;
	public bosBusinessObjectSt target;
	public String id;
	/**
	 * level is held as a short and written with encodeShort, so its values are limited to -32768
	 * through 32767.
	 */
	public short level;
	public boolean targetHasRelationships;
	public boolean isTo;
	public bosCueSt cue;
	public String tip;
	public boolean filterOut;

	public bosRelationshipSt()
	{
	}

	public bosRelationshipSt(String relTypeName, bosBusinessObjectSt target, String id, short level, boolean targetHasRelationships, boolean isTo, bosCueSt cue, String tip, boolean filterOut)
	{
		this.relTypeName = relTypeName;
		this.target = target;
		this.id = id;
		this.level = level;
		this.targetHasRelationships = targetHasRelationships;
		this.isTo = isTo;
		this.cue = cue;
		this.tip = tip;
		this.filterOut = filterOut;
	}

	/**
	 * The decode order matches encode below field for field; target and cue are built by their own
	 * stream constructors, which consume their nested fields before id and tip are read.
	 */
	public bosRelationshipSt(MatrixSerializable inter) throws Exception
	{
		this.relTypeName = inter.decodeString();
		this.target = new bosBusinessObjectSt(inter);
		this.id = inter.decodeString();
		this.level = inter.decodeShort();
		this.targetHasRelationships = inter.decodeBoolean();
		this.isTo = inter.decodeBoolean();
		this.cue = new bosCueSt(inter);
		this.tip = inter.decodeString();
		this.filterOut = inter.decodeBoolean();
	}

	/**
	 * target and cue must be non-null here and in the XML encode, since their encode methods are
	 * called on them directly; the no-argument constructor leaves both null.
	 */
	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(this.relTypeName);
		this.target.encode(inter);
		inter.encodeString(this.id);
		inter.encodeShort(this.level);
		inter.encodeBoolean(this.targetHasRelationships);
		inter.encodeBoolean(this.isTo);
		this.cue.encode(inter);
		inter.encodeString(this.tip);
		inter.encodeBoolean(this.filterOut);
	}

	public bosRelationshipSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		// With tagLevel 0, this element opens at 0, each field and the nested target and cue
		// elements sit at 1, and the element closes at 0 again after filterOut.
		inter.decodeStart(tag, tagLevel++);
		this.relTypeName = inter.decodeString("relTypeName", tagLevel);
		this.target = new bosBusinessObjectSt(inter, "target", tagLevel);
		this.id = inter.decodeString("id", tagLevel);
		this.level = inter.decodeShort("level", tagLevel);
		this.targetHasRelationships = inter.decodeBoolean("targetHasRelationships", tagLevel);
		this.isTo = inter.decodeBoolean("isTo", tagLevel);
		this.cue = new bosCueSt(inter, "cue", tagLevel);
		this.tip = inter.decodeString("tip", tagLevel);
		this.filterOut = inter.decodeBoolean("filterOut", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.encodeStart(tag, null, tagLevel++);
		inter.encodeString("relTypeName", tagLevel, this.relTypeName);
		this.target.encode(inter, "target", tagLevel);
		inter.encodeString("id", tagLevel, this.id);
		inter.encodeShort("level", tagLevel, this.level);
		inter.encodeBoolean("targetHasRelationships", tagLevel, this.targetHasRelationships);
		inter.encodeBoolean("isTo", tagLevel, this.isTo);
		this.cue.encode(inter, "cue", tagLevel);
		inter.encodeString("tip", tagLevel, this.tip);
		inter.encodeBoolean("filterOut", tagLevel, this.filterOut);
		inter.encodeEnd(tag, --tagLevel);
	}
}
