/*
 * Carries one relationship-type record in eight public fields and moves it through two wire
 * formats: a positional stream via MatrixSerializable and a tagged, nested form via
 * MatrixXMLSerializable. Each format has a decoding constructor paired with an encode method, and
 * each pair walks the fields in the same fixed sequence, so the reader consumes exactly what the
 * writer produced. Strings and booleans go straight to the serializer, while the two bosStringSt
 * arrays are handed to bosArrays helpers in both formats.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosRelationshipTypeSt implements java.io.Serializable {
	public String name;

	public boolean fromAll;

	public bosStringSt fromTypes[];

	public String fromMeaning;

	public boolean toAll;

	public bosStringSt toTypes[];

	public String toMeaning;

	public boolean hasAttributes;

	public bosRelationshipTypeSt() {
	}

	/**
	 * Keeps the caller's fromTypes and toTypes array references rather than copying them, so later
	 * edits to those arrays by the caller show through this object.
	 */
	public bosRelationshipTypeSt(String name, boolean fromAll,
			bosStringSt fromTypes[], String fromMeaning, boolean toAll,
			bosStringSt toTypes[], String toMeaning, boolean hasAttributes) {
		this.name = name;
		this.fromAll = fromAll;
		this.fromTypes = fromTypes;
		this.fromMeaning = fromMeaning;
		this.toAll = toAll;
		this.toTypes = toTypes;
		this.toMeaning = toMeaning;
		this.hasAttributes = hasAttributes;
	}

	/**
	 * Reads purely by position, so this sequence must match encode(MatrixSerializable) exactly;
	 * moving one line shifts every later field onto the wrong bytes.
	 */
	public bosRelationshipTypeSt(MatrixSerializable inter) throws java.lang.Exception {
		name = inter.decodeString();
		fromAll = inter.decodeBoolean();
		fromTypes = bosArrays.bosStringStArray(inter);
		fromMeaning = inter.decodeString();
		toAll = inter.decodeBoolean();
		toTypes = bosArrays.bosStringStArray(inter);
		toMeaning = inter.decodeString();
		hasAttributes = inter.decodeBoolean();
	}

	public void encode(MatrixSerializable inter) throws java.lang.Exception {
		inter.encodeString(name);
		inter.encodeBoolean(fromAll);
		bosArrays.bosStringStArray(inter, fromTypes);
		inter.encodeString(fromMeaning);
		inter.encodeBoolean(toAll);
		bosArrays.bosStringStArray(inter, toTypes);
		inter.encodeString(toMeaning);
		inter.encodeBoolean(hasAttributes);
	}

	/**
	 * Opens tag at the given level and reads each child one level deeper, then closes at the
	 * original level; called with level 2, name through hasAttributes are read at 3 and the end
	 * tag at 2.
	 */
	public bosRelationshipTypeSt(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.decodeStart(tag, encodeLevel++);
		name = inter.decodeString("name", encodeLevel);
		fromAll = inter.decodeBoolean("fromAll", encodeLevel);
		fromTypes = bosArrays.bosStringStArray(inter, "fromTypes", encodeLevel);
		fromMeaning = inter.decodeString("fromMeaning", encodeLevel);
		toAll = inter.decodeBoolean("toAll", encodeLevel);
		toTypes = bosArrays.bosStringStArray(inter, "toTypes", encodeLevel);
		toMeaning = inter.decodeString("toMeaning", encodeLevel);
		hasAttributes = inter.decodeBoolean("hasAttributes", encodeLevel);
		encodeLevel--;
		inter.decodeEnd(tag, encodeLevel);
	}

	/**
	 * Each element name written here must equal the one read in the XML constructor, or the two
	 * directions stop agreeing.
	 */
	public void encode(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.encodeStart(tag, null, encodeLevel++);
		inter.encodeString("name", encodeLevel, name);
		inter.encodeBoolean("fromAll", encodeLevel, fromAll);
		bosArrays.bosStringStArray(inter, "fromTypes", encodeLevel, fromTypes);
		inter.encodeString("fromMeaning", encodeLevel, fromMeaning);
		inter.encodeBoolean("toAll", encodeLevel, toAll);
		bosArrays.bosStringStArray(inter, "toTypes", encodeLevel, toTypes);
		inter.encodeString("toMeaning", encodeLevel, toMeaning);
		inter.encodeBoolean("hasAttributes", encodeLevel, hasAttributes);
		encodeLevel--;
		inter.encodeEnd(tag, encodeLevel);
	}
}
