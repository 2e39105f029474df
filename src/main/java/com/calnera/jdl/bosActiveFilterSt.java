/*
 * Holds a named filter made of a type pattern and a short traverse direction, and moves it through
 * the binary stream or the XML form with matching read and write methods.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosActiveFilterSt implements Serializable
{
	public String  name;
	public String  typePattern;
	/**
	 * Stored as a short and written with encodeShort, so only values from -32768 to 32767 fit.
	 */
	public short  traverseDirection;
	public bosActiveFilterSt() {}
	public bosActiveFilterSt( String  name, String  typePattern, short  traverseDirection )
	{
		this.name = name;
		this.typePattern = typePattern;
		this.traverseDirection = traverseDirection;
	}
	public bosActiveFilterSt(MatrixSerializable inter) throws Exception
	{
		name =inter.decodeString();
		typePattern =inter.decodeString();
		traverseDirection =inter.decodeShort();
	}
	public void encode(MatrixSerializable inter)throws Exception
	{
		inter.encodeString(name);
		inter.encodeString(typePattern);
		inter.encodeShort(traverseDirection);
	}
	public bosActiveFilterSt(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		// level++ passes the current level to decodeStart and then raises it; with level 0, the
		// start tag is read at 0 and the three fields at 1, and --level brings decodeEnd back to
		// 0.
		inter.decodeStart(topName,level++);
		name =inter.decodeString("name",level);
		typePattern =inter.decodeString("typePattern",level);
		traverseDirection =inter.decodeShort("traverseDirection",level);
		inter.decodeEnd(topName,--level);
	}
	public void encode(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.encodeStart(topName,null,level++);
		inter.encodeString("name",level,name);
		inter.encodeString("typePattern",level,typePattern);
		inter.encodeShort("traverseDirection",level,traverseDirection);
		inter.encodeEnd(topName,--level);
	}
}
