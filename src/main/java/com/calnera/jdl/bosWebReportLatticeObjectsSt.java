/*
 * Wraps the bosLatticeObjectsSt that bosWebReport.evaluateRelationships yields, together with an
 * int archiveIndex. The MatrixSerializable stream and the MatrixXMLSerializable element form both
 * carry output first and archiveIndex second. In the XML form these appear as child elements named
 * output and archiveIndex inside the caller-supplied element.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosWebReportLatticeObjectsSt implements java.io.Serializable
{
	public bosLatticeObjectsSt output;
	public int archiveIndex;

	public bosWebReportLatticeObjectsSt(){}

	public bosWebReportLatticeObjectsSt(bosLatticeObjectsSt _output,int _archiveIndex)
	{
		output = _output;
		archiveIndex = _archiveIndex;
	}

	public bosWebReportLatticeObjectsSt(MatrixSerializable inter) throws Exception
	{
		output = new bosLatticeObjectsSt(inter);
		archiveIndex = inter.decodeInteger();
	}

	/**
	 * Delegates to output.encode first, so output must be non-null here or a NullPointerException
	 * is thrown before archiveIndex is written.
	 */
	public void encode(MatrixSerializable inter) throws Exception
	{
		output.encode(inter);
		inter.encodeInteger(archiveIndex);
	}

	public bosWebReportLatticeObjectsSt(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.decodeStart(element,tablevel++);
		output = new bosLatticeObjectsSt(inter,"output",tablevel);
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
