/*
 * Holds two bosStringSt arrays, a short status and a bosClientTaskSt array, and moves them through
 * two encodings. The MatrixSerializable pair reads and writes the four fields by position. The
 * MatrixXMLSerializable pair wraps them in an element named by the caller, with one child per
 * field. Each decoding constructor must consume fields in exactly the order its matching encode
 * produces them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosMQLResultSt implements Serializable
{
	public bosStringSt[]    results;
	public bosStringSt[]    errors;
	public short            status;
	public bosClientTaskSt[] tasks;

	public bosMQLResultSt( ){

	}
	public bosMQLResultSt(bosStringSt[] results, bosStringSt[] errors, short status, bosClientTaskSt[] tasks)
	{
		this.results=results;
		this.errors=errors;
		this.status=status;
		this.tasks=tasks;
	}

	/**
	 * Reads results, errors, status and tasks in the order encode writes them; this form carries
	 * no names, so the two methods must change together.
	 */
	public bosMQLResultSt(MatrixSerializable inter) throws Exception {
		results=bosArrays.bosStringStArray(inter);
		errors=bosArrays.bosStringStArray(inter);
		status=inter.decodeShort();
		tasks=bosArrays.bosClientTaskStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception {
		bosArrays.bosStringStArray(inter,results);
		bosArrays.bosStringStArray(inter,errors);
		inter.encodeShort(status);
		bosArrays.bosClientTaskStArray(inter,tasks);
	}

	public bosMQLResultSt(MatrixXMLSerializable inter,String  tag, int tagLevel) throws Exception {
		// Post-increment opens the element at the caller's level and nests the children one
		// deeper; with tagLevel 2 the start and end tags sit at 2 and the fields at 3.
		inter.decodeStart(tag,tagLevel++);
		results=bosArrays.bosStringStArray(inter,"results",tagLevel);
		errors=bosArrays.bosStringStArray(inter,"errors",tagLevel);
		status=inter.decodeShort("status",tagLevel);
		tasks=bosArrays.bosClientTaskStArray(inter,"tasks",tagLevel);
		tagLevel--;
		inter.decodeEnd(tag,tagLevel);
	}

	public void encode(MatrixXMLSerializable inter,String  tag, int tagLevel)throws Exception {
		inter.encodeStart(tag,null,tagLevel++);
		bosArrays.bosStringStArray(inter,"results",tagLevel,results);
		bosArrays.bosStringStArray(inter,"errors",tagLevel,errors);
		inter.encodeShort("status",tagLevel,status);
		bosArrays.bosClientTaskStArray(inter,"tasks",tagLevel,tasks);
		tagLevel--;
		inter.encodeEnd(tag,tagLevel);
	}
}
