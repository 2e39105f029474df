/*
 * Holds a report layout made of a description, icon bytes, a units string, six float measures, a
 * displayrule flag and an array of bosReportFieldSt entries. Paired constructors and encode
 * methods move it through a positional MatrixSerializable stream and a tagged
 * MatrixXMLSerializable form, and the field array is passed to bosArrays helpers in both. Decoding
 * and encoding must walk the members in the same order for a round trip to hold.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosReportAttrbSt implements java.io.Serializable {
	public String description;

	public byte icon[];

	public String units;

	/**
	 * No range check is made on the six floats from height to right; any float value, negative or
	 * NaN included, is stored and written without change by this class.
	 */
	public float height;

	public float width;

	public float header;

	public float footer;

	public float left;

	public float right;

	public boolean displayrule;

	public bosReportFieldSt fields[];

	public bosReportAttrbSt() {
	}

	/**
	 * Keeps the icon and fields array references as given, so the caller and this object share
	 * them.
	 */
	public bosReportAttrbSt(
		String description,
		byte icon[],
		String units,
		float height,
		float width,
		float header,
		float footer,
		float left,
		float right,
		boolean displayrule,
		bosReportFieldSt fields[]) {
		this.description = description;
		this.icon = icon;
		this.units = units;
		this.height = height;
		this.width = width;
		this.header = header;
		this.footer = footer;
		this.left = left;
		this.right = right;
		this.displayrule = displayrule;
		this.fields = fields;
	}

	/**
	 * The six floats are read back to back; because they share a type, swapping two lines, say
	 * header and footer, would not fail but would silently exchange their values after a round
	 * trip.
	 */
	public bosReportAttrbSt(MatrixSerializable inter) throws java.lang.Exception {
		description = inter.decodeString();
		icon = inter.decodeByteArray();
		units = inter.decodeString();
		height = inter.decodeFloat();
		width = inter.decodeFloat();
		header = inter.decodeFloat();
		footer = inter.decodeFloat();
		left = inter.decodeFloat();
		right = inter.decodeFloat();
		displayrule = inter.decodeBoolean();
		fields = bosArrays.bosReportFieldStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws java.lang.Exception {
		inter.encodeString(description);
		inter.encodeByteArray(icon);
		inter.encodeString(units);
		inter.encodeFloat(height);
		inter.encodeFloat(width);
		inter.encodeFloat(header);
		inter.encodeFloat(footer);
		inter.encodeFloat(left);
		inter.encodeFloat(right);
		inter.encodeBoolean(displayrule);
		bosArrays.bosReportFieldStArray(inter, fields);
	}

	/**
	 * Level bookkeeping: with encodeLevel 1 the tag opens at 1, description through fields are
	 * read at 2, and the tag closes at 1 again after the decrement.
	 */
	public bosReportAttrbSt(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.decodeStart(tag, encodeLevel++);
		description = inter.decodeString("description", encodeLevel);
		icon = inter.decodeByteArray("icon", encodeLevel);
		units = inter.decodeString("units", encodeLevel);
		height = inter.decodeFloat("height", encodeLevel);
		width = inter.decodeFloat("width", encodeLevel);
		header = inter.decodeFloat("header", encodeLevel);
		footer = inter.decodeFloat("footer", encodeLevel);
		left = inter.decodeFloat("left", encodeLevel);
		right = inter.decodeFloat("right", encodeLevel);
		displayrule = inter.decodeBoolean("displayrule", encodeLevel);
		fields = bosArrays.bosReportFieldStArray(inter, "fields", encodeLevel);
		encodeLevel--;
		inter.decodeEnd(tag, encodeLevel);
	}

	/**
	 * Element names here must equal those read in the XML constructor; renaming "displayrule" in
	 * only one place leaves the reader and writer disagreeing.
	 */
	public void encode(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.encodeStart(tag, null, encodeLevel++);
		inter.encodeString("description", encodeLevel, description);
		inter.encodeByteArray("icon", encodeLevel, icon);
		inter.encodeString("units", encodeLevel, units);
		inter.encodeFloat("height", encodeLevel, height);
		inter.encodeFloat("width", encodeLevel, width);
		inter.encodeFloat("header", encodeLevel, header);
		inter.encodeFloat("footer", encodeLevel, footer);
		inter.encodeFloat("left", encodeLevel, left);
		inter.encodeFloat("right", encodeLevel, right);
		inter.encodeBoolean("displayrule", encodeLevel, displayrule);
		bosArrays.bosReportFieldStArray(inter, "fields", encodeLevel, fields);
		encodeLevel--;
		inter.encodeEnd(tag, encodeLevel);
	}
}
