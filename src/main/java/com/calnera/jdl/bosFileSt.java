package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** Collection of <code>bosFile</code> types.
*/

// END STRIP
public class bosFileSt
implements java.io.Serializable
{
	// Data members
	public String format;
	public bosStringSt[] files;
	public bosStringSt[] fileIds;
	public bosStringSt[] stores;

	// Default constructor
	public bosFileSt()
	{
	}

	// Dense constructor
	public bosFileSt(
	String format,
	bosStringSt[] files,
	bosStringSt[] fileIds,
	bosStringSt[] stores)
	{
		// This holds the same first two fields as bosFileInfoSt, in the same order, without the
		// block size or flags; each file's id and store follow, parallel to files.
		this.format = format;
		this.files = files;
		this.fileIds = fileIds;
		this.stores = stores;
	}

	// Marshalling callback
	public bosFileSt(
		MatrixSerializable inter)
	throws Exception
	{
		// format is read before files, ids and stores; the encode methods write them in the same order.
		this.format =
			inter.decodeString();
		this.files =
			bosArrays.bosStringStArray(inter);
		this.fileIds =
			bosArrays.bosStringStArray(inter);
		this.stores =
			bosArrays.bosStringStArray(inter);
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.format);
		bosArrays.bosStringStArray(inter, this.files);
		bosArrays.bosStringStArray(inter, this.fileIds);
		bosArrays.bosStringStArray(inter, this.stores);
	}

	// Marshalling callback
	public bosFileSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// The level goes up for the children and back down before decodeEnd, so the start and end
		// tags share a level.
		inter.decodeStart(tagName, level++);
		this.format =
			inter.decodeString(
			"format",
			level);
		this.files =
			bosArrays.bosStringStArray(inter, "files", level);
		this.fileIds =
			bosArrays.bosStringStArray(inter, "fileIds", level);
		this.stores =
			bosArrays.bosStringStArray(inter, "stores", level);
		level--;
		inter.decodeEnd(tagName, level);
	}

	//	Marshalling callback
	public void encode(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.encodeStart(tagName, null, level++);
		inter.encodeString("format", level, this.format);
		bosArrays.bosStringStArray(inter, "files", level, this.files);
		bosArrays.bosStringStArray(inter, "fileIds", level, this.fileIds);
		bosArrays.bosStringStArray(inter, "stores", level, this.stores);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
