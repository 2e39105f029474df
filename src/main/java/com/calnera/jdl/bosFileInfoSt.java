/*
 * Describes a set of files by a format name, a list of file names, a block size and two flags, and
 * converts that description to and from binary and XML streams. All four codec methods walk the
 * fields in one order: format, files, blockSize, compress, directory. The files list goes through
 * bosArrays helpers and the rest through the stream's primitive codecs.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** bosFileInfoSt struct.
*/

// END STRIP
public class bosFileInfoSt
implements java.io.Serializable
{
	// Data members
	public String format;
	public bosStringSt[] files;
	/**
	 * blockSize is a plain int with no range check here, so zero or negative values pass through
	 * both formats unchanged.
	 */
	public int blockSize;
	public boolean compress;
	public boolean directory;

	// Default constructor
	public bosFileInfoSt()
	{
	}

	// Dense constructor
	public bosFileInfoSt(
	String format,
	bosStringSt[] files,
	int blockSize,
	boolean compress,
	boolean directory)
	{
		this.format = format;
		// The files array reference is kept as given, not copied.
		this.files = files;
		this.blockSize = blockSize;
		this.compress = compress;
		this.directory = directory;
	}

	// Marshalling callback
	public bosFileInfoSt(
		MatrixSerializable inter)
	throws Exception
	{
		this.format =
			inter.decodeString();
		this.files =
			bosArrays.bosStringStArray(inter);
		// blockSize sits between files and the two booleans. compress and directory are both
		// booleans, so changing their order in only one method would swap them silently.
		this.blockSize =
			inter.decodeInteger();
		this.compress =
			inter.decodeBoolean();
		this.directory =
			inter.decodeBoolean();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.format);
		bosArrays.bosStringStArray(inter, this.files);
		inter.encodeInteger(this.blockSize);
		inter.encodeBoolean(this.compress);
		inter.encodeBoolean(this.directory);
	}

	// Marshalling callback
	public bosFileInfoSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.decodeStart(tagName, level++);
		this.format =
			inter.decodeString(
			"format",
			level);
		this.files =
			bosArrays.bosStringStArray(inter, "files", level);
		this.blockSize =
			inter.decodeInteger(
			"blockSize",
			level);
		this.compress =
			inter.decodeBoolean(
			"compress",
			level);
		this.directory =
			inter.decodeBoolean(
			"directory",
			level);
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
		inter.encodeInteger("blockSize", level, this.blockSize);
		inter.encodeBoolean("compress", level, this.compress);
		inter.encodeBoolean("directory", level, this.directory);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
