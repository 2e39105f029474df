/*
 * Holds a filter definition of name, active flag, a short type code, a nested query clause and a
 * short traverse direction, and converts it to and from binary and XML streams. The clause reads
 * and writes itself from the same stream between type and traverseDirection, so its fields sit in
 * the middle of this record's encoding. Decoders and encoders share one field order in both
 * formats.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** The bosFilterSt class encapsulates the filter details.
 */

// END STRIP
public class bosFilterSt
implements java.io.Serializable
{
	// Data members
	public String name;
	public boolean isActive;
	public short type;
	public bosQueryClauseSt clause;
	public short traverseDirection;

	// Default constructor
	public bosFilterSt()
	{
	}

	// Dense constructor
	public bosFilterSt(
	String name,
	boolean isActive,
	short type,
	bosQueryClauseSt clause,
	short traverseDirection)
	{
		this.name = name;
		this.isActive = isActive;
		this.type = type;
		this.clause = clause;
		this.traverseDirection = traverseDirection;
	}

	// Marshalling callback
	public bosFilterSt(
		MatrixSerializable inter)
	throws Exception
	{
		this.name =
			inter.decodeString();
		this.isActive =
			inter.decodeBoolean();
		// type and traverseDirection are both shorts separated only by the clause, so swapping
		// them in one codec but not the other would misread without error.
		this.type =
			inter.decodeShort();
		this.clause =
			new bosQueryClauseSt(inter);
		this.traverseDirection =
			inter.decodeShort();
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		inter.encodeString(this.name);
		inter.encodeBoolean(this.isActive);
		inter.encodeShort(this.type);
		// clause is dereferenced without a check, so encode needs it non-null; the default
		// constructor leaves it null.
		this.clause.encode(inter);
		inter.encodeShort(this.traverseDirection);
	}

	// Marshalling callback
	public bosFilterSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.decodeStart(tagName, level++);
		this.name =
			inter.decodeString(
			"name",
			level);
		this.isActive =
			inter.decodeBoolean(
			"isActive",
			level);
		this.type =
			inter.decodeShort(
			"type",
			level);
		// The clause decodes itself under the child tag clause, one level below this record's
		// wrapper.
		this.clause =
			new bosQueryClauseSt(inter, "clause", level);
		this.traverseDirection =
			inter.decodeShort(
			"traverseDirection",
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
		inter.encodeString("name", level, this.name);
		inter.encodeBoolean("isActive", level, this.isActive);
		inter.encodeShort("type", level, this.type);
		this.clause.encode(inter, "clause", level);
		inter.encodeShort("traverseDirection", level, this.traverseDirection);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
