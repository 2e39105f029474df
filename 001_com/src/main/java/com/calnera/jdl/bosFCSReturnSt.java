/*
 * Carries a store and file result record of eight strings, a replace flag and a task array, and
 * converts it to and from binary and XML streams. The binary pair reads and writes fields by
 * position through MatrixSerializable, so both must keep one order. The XML pair wraps the same
 * fields as named child elements under a caller-given tag, passing the nesting depth as level. The
 * tasks array goes through bosArrays helpers in both formats.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** BOSFCSReturn
*/

// END STRIP
public class bosFCSReturnSt
implements java.io.Serializable
{
	// Data members
	public String storeName;
	public String hashName;
	public String fileName;
	public String specifierType;
	public String specifier;
	public String qualifier;
	/**
	 * size is a String in both formats, so any numeric parsing is left to whoever reads it.
	 */
	public String size;
	public boolean overrideReplace;
	public bosClientTaskSt[] tasks;
	public String version;

	// Default constructor
	public bosFCSReturnSt()
	{
	}

	// Dense constructor
	public bosFCSReturnSt(
	String storeName,
	String hashName,
	String fileName,
	String specifierType,
	String specifier,
	String qualifier,
	String size,
	boolean overrideReplace,
	bosClientTaskSt[] tasks,
	String version)
	{
		// Each argument is assigned directly, and tasks keeps the caller's array reference rather
		// than a copy, so later edits to that array show in this object.
		this.storeName = storeName;
		this.hashName = hashName;
		this.fileName = fileName;
		this.specifierType = specifierType;
		this.specifier = specifier;
		this.qualifier = qualifier;
		this.size = size;
		this.overrideReplace = overrideReplace;
		this.tasks = tasks;
		this.version = version;
	}

	// Marshalling callback
	public bosFCSReturnSt(
		MatrixSerializable inter)
	throws Exception
	{
		// Values are read by position with no field names, so this order must match encode
		// exactly: seven strings, the boolean eighth, tasks ninth, version last. Swapping two
		// string fields would silently swap their values rather than fail.
		this.storeName =
			inter.decodeString();
		this.hashName =
			inter.decodeString();
		this.fileName =
			inter.decodeString();
		this.specifierType =
			inter.decodeString();
		this.specifier =
			inter.decodeString();
		this.qualifier =
			inter.decodeString();
		this.size =
			inter.decodeString();
		this.overrideReplace =
			inter.decodeBoolean();
		this.tasks =
			bosArrays.bosClientTaskStArray(inter);
		this.version =
			inter.decodeString();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.storeName);
		inter.encodeString(this.hashName);
		inter.encodeString(this.fileName);
		inter.encodeString(this.specifierType);
		inter.encodeString(this.specifier);
		inter.encodeString(this.qualifier);
		inter.encodeString(this.size);
		inter.encodeBoolean(this.overrideReplace);
		bosArrays.bosClientTaskStArray(inter, this.tasks);
		inter.encodeString(this.version);
	}

	// Marshalling callback
	public bosFCSReturnSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// level++ is a post-increment, so the start tag is read at the caller's level and every
		// child one deeper. For level 0, the wrapper is at 0 and storeName through version are at
		// 1.
		inter.decodeStart(tagName, level++);
		this.storeName =
			inter.decodeString(
			"storeName",
			level);
		this.hashName =
			inter.decodeString(
			"hashName",
			level);
		this.fileName =
			inter.decodeString(
			"fileName",
			level);
		this.specifierType =
			inter.decodeString(
			"specifierType",
			level);
		this.specifier =
			inter.decodeString(
			"specifier",
			level);
		this.qualifier =
			inter.decodeString(
			"qualifier",
			level);
		this.size =
			inter.decodeString(
			"size",
			level);
		this.overrideReplace =
			inter.decodeBoolean(
			"overrideReplace",
			level);
		this.tasks =
			bosArrays.bosClientTaskStArray(inter, "tasks", level);
		this.version =
			inter.decodeString(
			"version",
			level);
		// Restores the outer level so the closing tag is read at the same depth as the opening
		// one.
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
		// The start tag is written at the outer level and the children at level plus one. The
		// child names here must stay identical to those the XML constructor reads back.
		inter.encodeStart(tagName, null, level++);
		inter.encodeString("storeName", level, this.storeName);
		inter.encodeString("hashName", level, this.hashName);
		inter.encodeString("fileName", level, this.fileName);
		inter.encodeString("specifierType", level, this.specifierType);
		inter.encodeString("specifier", level, this.specifier);
		inter.encodeString("qualifier", level, this.qualifier);
		inter.encodeString("size", level, this.size);
		inter.encodeBoolean("overrideReplace", level, this.overrideReplace);
		bosArrays.bosClientTaskStArray(inter, "tasks", level, this.tasks);
		inter.encodeString("version", level, this.version);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
