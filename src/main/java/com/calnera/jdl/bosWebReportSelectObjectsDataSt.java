/*
 * Wraps the bosSelectObjectsDataSt returned by bosWebReport.evaluateObjectsWithSelect and
 * evaluateRelationshipsWithSelect, adding an int archiveIndex. The decoding constructors mirror
 * the encode methods field for field, output then archiveIndex, in both the MatrixSerializable
 * stream and the MatrixXMLSerializable element form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosWebReportSelectObjectsDataSt implements java.io.Serializable
{
	public bosSelectObjectsDataSt output;
	public int archiveIndex;

	public bosWebReportSelectObjectsDataSt(){}

	public bosWebReportSelectObjectsDataSt(bosSelectObjectsDataSt _output,int _archiveIndex)
	{
		output = _output;
		archiveIndex = _archiveIndex;
	}

	/**
	 * output is built by the nested type's own decoding constructor, which must consume exactly
	 * what its encode wrote so that the following decodeInteger lands on archiveIndex.
	 */
	public bosWebReportSelectObjectsDataSt(MatrixSerializable inter) throws Exception
	{
		output = new bosSelectObjectsDataSt(inter);
		archiveIndex = inter.decodeInteger();
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		output.encode(inter);
		inter.encodeInteger(archiveIndex);
	}

	public bosWebReportSelectObjectsDataSt(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.decodeStart(element,tablevel++);
		output = new bosSelectObjectsDataSt(inter,"output",tablevel);
		archiveIndex = inter.decodeInteger("archiveIndex",tablevel);
		tablevel--;
		inter.decodeEnd(element,tablevel);
	}

	public void encode(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.encodeStart(element,null,tablevel++);
		output.encode(inter,"output",tablevel);
		inter.encodeInteger("archiveIndex",tablevel,archiveIndex);
		tablevel--;
		inter.encodeEnd(element,tablevel);
	}
}
