/*
 * Bundles one bosRelationshipSt with a bosClientTaskSt array and serialises the pair in binary or
 * XML form, nesting the relationship's own encoding inside this one.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelationshipReturnSt implements Serializable
{

	public bosRelationshipSt relation;
	public bosClientTaskSt[] tasks;

	public bosRelationshipReturnSt()
	{
	}

	public bosRelationshipReturnSt(bosRelationshipSt relation, bosClientTaskSt[] tasks)
	{
		this.relation = relation;
		this.tasks = tasks;
	}

	public bosRelationshipReturnSt(MatrixSerializable inter) throws Exception
	{
		// The nested relationship decodes itself from the same stream first and consumes all of
		// its fields, so the task array starts right after it.
		this.relation = new bosRelationshipSt(inter);
		this.tasks = bosArrays.bosClientTaskStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		// relation must be non-null before either encode, since its own encode method is called on
		// it directly.
		this.relation.encode(inter);
		bosArrays.bosClientTaskStArray(inter, this.tasks);
	}

	public bosRelationshipReturnSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.decodeStart(tag, tagLevel++);
		this.relation = new bosRelationshipSt(inter, "relation", tagLevel);
		this.tasks = bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		inter.encodeStart(tag, null, tagLevel++);
		this.relation.encode(inter, "relation", tagLevel);
		bosArrays.bosClientTaskStArray(inter, "tasks", tagLevel, this.tasks);
		inter.encodeEnd(tag, --tagLevel);
	}
}
