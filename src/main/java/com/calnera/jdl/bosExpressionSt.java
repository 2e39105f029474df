/*
 * Holds an expression's description and value strings and converts them to and from binary and XML
 * streams, reading fields back in the order they are written.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** bosExpressionSt struct.
*/

// END STRIP
public class bosExpressionSt
implements java.io.Serializable
{
	// Data members
	public String description;
	public String value;

	// Default constructor
	public bosExpressionSt()
	{
	}

	// Dense constructor
	public bosExpressionSt(
	String description,
	String value)
	{
		this.description = description;
		this.value = value;
	}

	// Marshalling callback
	public bosExpressionSt(
		MatrixSerializable inter)
	throws Exception
	{
		// description is read before value, matching encode; because both are strings, a
		// reordering on one side would swap them with no error.
		this.description =
			inter.decodeString();
		this.value =
			inter.decodeString();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.description);
		inter.encodeString(this.value);
	}

	// Marshalling callback
	public bosExpressionSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// With level 0, the wrapper tag is read at 0, description and value at 1, and level drops
		// back to 0 before the closing tag.
		inter.decodeStart(tagName, level++);
		this.description =
			inter.decodeString(
			"description",
			level);
		this.value =
			inter.decodeString(
			"value",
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
		// Mirrors the XML constructor: the same child names at the same levels.
		inter.encodeStart(tagName, null, level++);
		inter.encodeString("description", level, this.description);
		inter.encodeString("value", level, this.value);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
