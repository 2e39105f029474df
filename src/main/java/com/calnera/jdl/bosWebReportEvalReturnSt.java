/*
 * Carries what bosWebReport.evaluate and tempEvaluate return: an array of bosClientTaskSt, a
 * String output and an int archiveIndex. Both wire forms write and read these three in the order
 * tasks, output, archiveIndex: the positional MatrixSerializable stream and the named-element
 * MatrixXMLSerializable form. In both forms the task array goes through bosArrays helpers, on the
 * reading side and on the writing side.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosWebReportEvalReturnSt implements java.io.Serializable
{
	public bosClientTaskSt[] tasks;
	public String output;
	public int archiveIndex;

	public bosWebReportEvalReturnSt(){}

	public bosWebReportEvalReturnSt(bosClientTaskSt[] _tasks,String _output,int _archiveIndex)
	{
		tasks = _tasks;
		output = _output;
		archiveIndex = _archiveIndex;
	}

	public bosWebReportEvalReturnSt(MatrixSerializable inter) throws Exception
	{
		tasks = bosArrays.bosClientTaskStArray(inter);
		output = inter.decodeString();
		archiveIndex = inter.decodeInteger();
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		bosArrays.bosClientTaskStArray(inter,tasks);
		inter.encodeString(output);
		inter.encodeInteger(archiveIndex);
	}

	public bosWebReportEvalReturnSt(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		// The post-increment passes the caller's level to the start tag and nests every field one
		// level deeper. The decrement before decodeEnd puts the closing tag back at the opening
		// level.
		inter.decodeStart(element,tablevel++);
		tasks = bosArrays.bosClientTaskStArray(inter,"tasks",tablevel);
		output = inter.decodeString("output",tablevel);
		archiveIndex = inter.decodeInteger("archiveIndex",tablevel);
		tablevel--;
		inter.decodeEnd(element,tablevel);
	}

	public void encode(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.encodeStart(element,null,tablevel++);
		bosArrays.bosClientTaskStArray(inter,"tasks",tablevel,tasks);
		inter.encodeString("output",tablevel,output);
		inter.encodeInteger("archiveIndex",tablevel,archiveIndex);
		tablevel--;
		inter.encodeEnd(element,tablevel);
	}
}
