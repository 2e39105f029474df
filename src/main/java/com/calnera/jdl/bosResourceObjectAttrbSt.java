/*
 * Holds one resource object's record: a name, two int timestamps, a MIME type, the raw data bytes,
 * a description and icon bytes. Paired constructors and encode methods move it through a
 * positional MatrixSerializable stream and a tagged MatrixXMLSerializable form, each walking the
 * seven members in declaration order. It is the structure returned by bosResourceObject.open and
 * accepted by its update.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosResourceObjectAttrbSt implements java.io.Serializable {
	public String dbName;

	/**
	 * Held as int, matching the int results of bosResourceObject.getModificationTime and
	 * getCreationTime.
	 */
	public int modTime;

	public int createTime;

	public String mimeType;

	/**
	 * The data bytes are serialized along with the other members, so encoding this structure
	 * includes the whole payload.
	 */
	public byte data[];

	public String description;

	public byte icon[];

	public bosResourceObjectAttrbSt() {
	}

	/**
	 * Keeps the data and icon array references as given, so the caller and this object share them.
	 */
	public bosResourceObjectAttrbSt(
		String dbName,
		int modTime,
		int createTime,
		String mimeType,
		byte data[],
		String description,
		byte icon[]) {
		this.dbName = dbName;
		this.modTime = modTime;
		this.createTime = createTime;
		this.mimeType = mimeType;
		this.data = data;
		this.description = description;
		this.icon = icon;
	}

	/**
	 * Two ints and two byte arrays sit in this sequence; swapping modTime and createTime, or data
	 * and icon, would not fail but would exchange their values after a round trip.
	 */
	public bosResourceObjectAttrbSt(MatrixSerializable inter) throws java.lang.Exception {
		dbName = inter.decodeString();
		modTime = inter.decodeInteger();
		createTime = inter.decodeInteger();
		mimeType = inter.decodeString();
		data = inter.decodeByteArray();
		description = inter.decodeString();
		icon = inter.decodeByteArray();
	}

	public void encode(MatrixSerializable inter) throws java.lang.Exception {
		inter.encodeString(dbName);
		inter.encodeInteger(modTime);
		inter.encodeInteger(createTime);
		inter.encodeString(mimeType);
		inter.encodeByteArray(data);
		inter.encodeString(description);
		inter.encodeByteArray(icon);
	}

	/**
	 * With encodeLevel 0 the tag opens at 0, the seven children are read at 1, and the end is read
	 * at 0 after the decrement.
	 */
	public bosResourceObjectAttrbSt(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.decodeStart(tag, encodeLevel++);
		dbName = inter.decodeString("dbName", encodeLevel);
		modTime = inter.decodeInteger("modTime", encodeLevel);
		createTime = inter.decodeInteger("createTime", encodeLevel);
		mimeType = inter.decodeString("mimeType", encodeLevel);
		data = inter.decodeByteArray("data", encodeLevel);
		description = inter.decodeString("description", encodeLevel);
		icon = inter.decodeByteArray("icon", encodeLevel);
		encodeLevel--;
		inter.decodeEnd(tag, encodeLevel);
	}

	/**
	 * The element-name literals must match the XML constructor, or the reader and writer stop
	 * agreeing on that member.
	 */
	public void encode(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.encodeStart(tag, null, encodeLevel++);
		inter.encodeString("dbName", encodeLevel, dbName);
		inter.encodeInteger("modTime", encodeLevel, modTime);
		inter.encodeInteger("createTime", encodeLevel, createTime);
		inter.encodeString("mimeType", encodeLevel, mimeType);
		inter.encodeByteArray("data", encodeLevel, data);
		inter.encodeString("description", encodeLevel, description);
		inter.encodeByteArray("icon", encodeLevel, icon);
		encodeLevel--;
		inter.encodeEnd(tag, encodeLevel);
	}
}
