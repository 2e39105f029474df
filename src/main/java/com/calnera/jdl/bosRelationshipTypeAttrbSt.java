/*
 * Carries the editable definition of a relationship type: description, icon bytes, attribute and
 * method name lists, and two mirrored groups of settings for the from side and the to side. Each
 * group holds an all flag, a type list, a meaning string and two shorts. Binary decode, binary
 * encode, XML decode and XML encode all walk the fourteen fields in one shared order, and in the
 * binary form that order is the only thing linking the writer to its reader.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelationshipTypeAttrbSt implements Serializable
{

	public String description;
	public byte[] icon;
	public bosStringSt[] attributes;
	public bosStringSt[] methods;
	public boolean fromAll;
	public bosStringSt[] fromTypes;
	/**
	 * The from group runs fromAll, fromTypes, fromMeaning, fromMany, fromRevision, and the to
	 * group repeats it with the same types in the same order.
	 */
	public String fromMeaning;
	/**
	 * fromMany, fromRevision, toMany and toRevision are shorts that travel through encodeShort, so
	 * they stay within -32768 through 32767; this class does not define what their values mean.
	 */
	public short fromMany;
	public short fromRevision;
	public boolean toAll;
	public bosStringSt[] toTypes;
	public String toMeaning;
	public short toMany;
	public short toRevision;

	public bosRelationshipTypeAttrbSt()
	{
	}

	/**
	 * All fourteen arguments are stored as given, and the arrays and icon bytes are kept by
	 * reference rather than copied.
	 */
	public bosRelationshipTypeAttrbSt(String description, byte[] icon, bosStringSt[] attributes, bosStringSt[] methods, boolean fromAll, bosStringSt[] fromTypes, String fromMeaning,
			short fromMany, short fromRevision, boolean toAll, bosStringSt[] toTypes, String toMeaning, short toMany, short toRevision)
	{
		this.description = description;
		this.icon = icon;
		this.attributes = attributes;
		this.methods = methods;
		this.fromAll = fromAll;
		this.fromTypes = fromTypes;
		this.fromMeaning = fromMeaning;
		this.fromMany = fromMany;
		this.fromRevision = fromRevision;
		this.toAll = toAll;
		this.toTypes = toTypes;
		this.toMeaning = toMeaning;
		this.toMany = toMany;
		this.toRevision = toRevision;
	}

	/**
	 * Fields are read strictly in the declared order, and the stream holds no names, so a new
	 * field needs the same position here and in the binary encode below.
	 */
	public bosRelationshipTypeAttrbSt(MatrixSerializable inter) throws Exception
	{
		this.description = inter.decodeString();
		this.icon = inter.decodeByteArray();
		this.attributes = bosArrays.bosStringStArray(inter);
		this.methods = bosArrays.bosStringStArray(inter);
		this.fromAll = inter.decodeBoolean();
		this.fromTypes = bosArrays.bosStringStArray(inter);
		this.fromMeaning = inter.decodeString();
		this.fromMany = inter.decodeShort();
		this.fromRevision = inter.decodeShort();
		this.toAll = inter.decodeBoolean();
		this.toTypes = bosArrays.bosStringStArray(inter);
		this.toMeaning = inter.decodeString();
		this.toMany = inter.decodeShort();
		this.toRevision = inter.decodeShort();
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(this.description);
		inter.encodeByteArray(this.icon);
		bosArrays.bosStringStArray(inter, this.attributes);
		bosArrays.bosStringStArray(inter, this.methods);
		inter.encodeBoolean(this.fromAll);
		bosArrays.bosStringStArray(inter, this.fromTypes);
		inter.encodeString(this.fromMeaning);
		inter.encodeShort(this.fromMany);
		inter.encodeShort(this.fromRevision);
		inter.encodeBoolean(this.toAll);
		bosArrays.bosStringStArray(inter, this.toTypes);
		inter.encodeString(this.toMeaning);
		inter.encodeShort(this.toMany);
		inter.encodeShort(this.toRevision);
	}

	public bosRelationshipTypeAttrbSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		// Each field is its own child element one level below this object's tag, named after the
		// field, so the XML form is addressed by name while the binary form is addressed only by
		// position.
		inter.decodeStart(tag, tagLevel++);
		this.description = inter.decodeString("description", tagLevel);
		this.icon = inter.decodeByteArray("icon", tagLevel);
		this.attributes = bosArrays.bosStringStArray(inter, "attributes", tagLevel);
		this.methods = bosArrays.bosStringStArray(inter, "methods", tagLevel);
		this.fromAll = inter.decodeBoolean("fromAll", tagLevel);
		this.fromTypes = bosArrays.bosStringStArray(inter, "fromTypes", tagLevel);
		this.fromMeaning = inter.decodeString("fromMeaning", tagLevel);
		this.fromMany = inter.decodeShort("fromMany", tagLevel);
		this.fromRevision = inter.decodeShort("fromRevision", tagLevel);
		this.toAll = inter.decodeBoolean("toAll", tagLevel);
		this.toTypes = bosArrays.bosStringStArray(inter, "toTypes", tagLevel);
		this.toMeaning = inter.decodeString("toMeaning", tagLevel);
		this.toMany = inter.decodeShort("toMany", tagLevel);
		this.toRevision = inter.decodeShort("toRevision", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		// The element order here matches the XML decoder above, which asks for the names in this
		// same sequence.
		inter.encodeStart(tag, null, tagLevel++);
		inter.encodeString("description", tagLevel, this.description);
		inter.encodeByteArray("icon", tagLevel, this.icon);
		bosArrays.bosStringStArray(inter, "attributes", tagLevel, this.attributes);
		bosArrays.bosStringStArray(inter, "methods", tagLevel, this.methods);
		inter.encodeBoolean("fromAll", tagLevel, this.fromAll);
		bosArrays.bosStringStArray(inter, "fromTypes", tagLevel, this.fromTypes);
		inter.encodeString("fromMeaning", tagLevel, this.fromMeaning);
		inter.encodeShort("fromMany", tagLevel, this.fromMany);
		inter.encodeShort("fromRevision", tagLevel, this.fromRevision);
		inter.encodeBoolean("toAll", tagLevel, this.toAll);
		bosArrays.bosStringStArray(inter, "toTypes", tagLevel, this.toTypes);
		inter.encodeString("toMeaning", tagLevel, this.toMeaning);
		inter.encodeShort("toMany", tagLevel, this.toMany);
		inter.encodeShort("toRevision", tagLevel, this.toRevision);
		inter.encodeEnd(tag, --tagLevel);
	}
}
