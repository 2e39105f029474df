/*
 * Pairs a filter's description text with its icon bytes and converts the pair to and from binary
 * and XML streams, reading fields back in the order they are written.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** Description and icon of a filter.
*/

// END STRIP
public class bosFilterAttrbSt
implements java.io.Serializable
{
	// Data members
	public String description;
	public byte[] icon;

	// Default constructor
	public bosFilterAttrbSt()
	{
	}

	// Dense constructor
	public bosFilterAttrbSt(
	String description,
	byte[] icon)
	{
		this.description = description;
		// icon keeps the caller's byte array reference, so changing that array afterwards changes
		// this object.
		this.icon = icon;
	}

	// Marshalling callback
	public bosFilterAttrbSt(
		MatrixSerializable inter)
	throws Exception
	{
		this.description =
			inter.decodeString();
		this.icon =
			inter.decodeByteArray();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.description);
		inter.encodeByteArray(this.icon);
	}

	// Marshalling callback
	public bosFilterAttrbSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// For level 2, the wrapper tag is read at 2, description and icon at 3, and level is
		// restored to 2 before the closing tag.
		inter.decodeStart(tagName, level++);
		this.description =
			inter.decodeString(
			"description",
			level);
		this.icon =
			inter.decodeByteArray(
			"icon",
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
		inter.encodeString("description", level, this.description);
		inter.encodeByteArray("icon", level, this.icon);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
