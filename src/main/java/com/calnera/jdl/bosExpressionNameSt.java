package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** bosExpressionNameSt struct.
*/

// END STRIP
public class bosExpressionNameSt
implements java.io.Serializable
{
	// Data members
	public String name;

	// Default constructor
	public bosExpressionNameSt()
	{
	}

	// Dense constructor
	public bosExpressionNameSt(
	String name)
	{
		this.name = name;
	}

	// Marshalling callback
	public bosExpressionNameSt(
		MatrixSerializable inter)
	throws Exception
	{
		// The binary form of this struct is only the single name string, with no enclosing start
		// or end marker.
		this.name =
			inter.decodeString();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.name);
	}

	// Marshalling callback
	public bosExpressionNameSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// Unlike multi-field structs, the XML form writes name directly under the caller's
		// tagName, with no nested child element.
		this.name =
			inter.decodeString(
			tagName,
			level);
	}

	//	Marshalling callback
	public void encode(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.encodeString(tagName, level, this.name);
	}
}
