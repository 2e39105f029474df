/*
 * Carries one page object's attributes: a name, two int times, a MIME type, text data, a
 * description and icon bytes. The MatrixSerializable constructor and encode read and write them by
 * position in declaration order. The MatrixXMLSerializable pair writes the same seven fields under
 * an element named by the caller, with one child per field, named after it.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosPageObjectAttrbSt implements Serializable
{
	public String         dbName;
	public int            modTime;
	public int            createTime;
	public String         mimeType;
	public String         data;
	public String         description;
	/**
	 * Binary icon content; both encodings send it through their byte-array calls rather than as a
	 * string.
	 */
	public byte[]         icon;

	public bosPageObjectAttrbSt( ){

	}
	public bosPageObjectAttrbSt(String dbName, int modTime, int createTime, String mimeType, String data, String description, byte[] icon)
	{
		this.dbName=dbName;
		this.modTime=modTime;
		this.createTime=createTime;
		this.mimeType=mimeType;
		this.data=data;
		this.description=description;
		this.icon=icon;
	}

	/**
	 * No names travel in this form, so adding or moving a field means changing this constructor
	 * and the binary encode at the same position.
	 */
	public bosPageObjectAttrbSt(MatrixSerializable inter) throws Exception {
		dbName=inter.decodeString();
		modTime=inter.decodeInteger();
		createTime=inter.decodeInteger();
		mimeType=inter.decodeString();
		data=inter.decodeString();
		description=inter.decodeString();
		icon=inter.decodeByteArray();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(dbName);
		inter.encodeInteger(modTime);
		inter.encodeInteger(createTime);
		inter.encodeString(mimeType);
		inter.encodeString(data);
		inter.encodeString(description);
		inter.encodeByteArray(icon);
	}

	public bosPageObjectAttrbSt(MatrixXMLSerializable inter,String  tag, int tagLevel) throws Exception {
		// Post-increment opens the element at the caller's level and reads the children one
		// deeper; given 1, the tag pair sits at 1 and the fields at 2.
		inter.decodeStart(tag,tagLevel++);
		dbName=inter.decodeString("dbName",tagLevel);
		modTime=inter.decodeInteger("modTime",tagLevel);
		createTime=inter.decodeInteger("createTime",tagLevel);
		mimeType=inter.decodeString("mimeType",tagLevel);
		data=inter.decodeString("data",tagLevel);
		description=inter.decodeString("description",tagLevel);
		icon=inter.decodeByteArray("icon",tagLevel);
		tagLevel--;
		inter.decodeEnd(tag,tagLevel);
	}

	public void encode(MatrixXMLSerializable inter,String  tag, int tagLevel)throws Exception {
		inter.encodeStart(tag,null,tagLevel++);
		inter.encodeString("dbName",tagLevel,dbName);
		inter.encodeInteger("modTime",tagLevel,modTime);
		inter.encodeInteger("createTime",tagLevel,createTime);
		inter.encodeString("mimeType",tagLevel,mimeType);
		inter.encodeString("data",tagLevel,data);
		inter.encodeString("description",tagLevel,description);
		inter.encodeByteArray("icon",tagLevel,icon);
		tagLevel--;
		inter.encodeEnd(tag,tagLevel);
	}
}
