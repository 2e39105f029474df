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

	// Default constructor
	public bosFileSt()
	{
	}

	// Dense constructor
	public bosFileSt(
	String format,
	bosStringSt[] files)
	{
		// This holds the same first two fields as bosFileInfoSt, in the same order, without the
		// block size or flags.
		this.format = format;
		this.files = files;
	}

	// Marshalling callback
	public bosFileSt(
		MatrixSerializable inter)
	throws Exception
	{
		// format is read before files; the encode methods write them in the same order.
		this.format =
			inter.decodeString();
		this.files =
			bosArrays.bosStringStArray(inter);
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.format);
		bosArrays.bosStringStArray(inter, this.files);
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
		level--;
		inter.encodeEnd(tagName, level);
	}
}
