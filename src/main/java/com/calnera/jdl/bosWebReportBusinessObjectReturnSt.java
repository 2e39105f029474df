/*
 * Pairs a bosBusinessObjectReturnSt with an int archiveIndex, the shape
 * bosWebReport.evaluateObjects returns. Both fields move through two wire forms: a positional
 * MatrixSerializable stream and a named-element MatrixXMLSerializable form. In each form the
 * decoding constructor reads output first and archiveIndex second, the order its encode writes
 * them, so changing one side alone shifts every later read.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosWebReportBusinessObjectReturnSt implements java.io.Serializable
{
	public bosBusinessObjectReturnSt output;
	public int archiveIndex;

	public bosWebReportBusinessObjectReturnSt(){}

	public bosWebReportBusinessObjectReturnSt(bosBusinessObjectReturnSt _output,int _archiveIndex)
	{
		output = _output;
		archiveIndex = _archiveIndex;
	}

	public bosWebReportBusinessObjectReturnSt(MatrixSerializable inter) throws Exception
	{
		output = new bosBusinessObjectReturnSt(inter);
		archiveIndex = inter.decodeInteger();
	}

	/**
	 * output must be set before this call; its own encode is invoked directly, so a null output
	 * throws NullPointerException before archiveIndex is written.
	 */
	public void encode(MatrixSerializable inter) throws Exception
	{
		output.encode(inter);
		inter.encodeInteger(archiveIndex);
	}

	public bosWebReportBusinessObjectReturnSt(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.decodeStart(element,tablevel++);
		output = new bosBusinessObjectReturnSt(inter,"output",tablevel);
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
