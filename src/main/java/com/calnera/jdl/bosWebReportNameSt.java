/*
 * Holds one report name with its owner, the element type of the array bosWebReport.list returns.
 * Both wire forms write name then owner and read them back in that order, so a stream written with
 * the two swapped would decode with name and owner exchanged.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosWebReportNameSt implements java.io.Serializable
{
	public String name;
	public String owner;

	public bosWebReportNameSt(){}

	public bosWebReportNameSt(String _name,String _owner)
	{
		name = _name;
		owner = _owner;
	}

	public bosWebReportNameSt(MatrixSerializable inter) throws Exception
	{
		name = inter.decodeString();
		owner = inter.decodeString();
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(name);
		inter.encodeString(owner);
	}

	public bosWebReportNameSt(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.decodeStart(element,tablevel++);
		name = inter.decodeString("name",tablevel);
		owner = inter.decodeString("owner",tablevel);
		tablevel--;
		inter.decodeEnd(element,tablevel);
	}

	/**
	 * Children are written at tablevel plus one, and the end tag goes back at the caller's level.
	 */
	public void encode(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.encodeStart(element,null,tablevel++);
		inter.encodeString("name",tablevel,name);
		inter.encodeString("owner",tablevel,owner);
		tablevel--;
		inter.encodeEnd(element,tablevel);
	}
}
