/*
 * Snapshot of one activity: process name, short type and state codes, a resolution flag,
 * description, assignee, attribute and attachment arrays, and two strings named durationOrProgram
 * and rateOrInput. The same ten fields travel through a positional binary stream and a nested XML
 * form. Each form has a read constructor and an encode method, and both visit the fields in one
 * fixed order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosActivitySt implements Serializable
{
	public String  processName;
	public short  activityType;
	public short  activityState;
	public boolean  isResolved;
	public String  description;
	public String  assignee;
	public bosAttributeSt [] attributes;
	public bosBusinessObjectSt [] attachments;
	public String  durationOrProgram;
	public String  rateOrInput;
	/**
	 * Leaves strings and arrays null, the shorts 0 and isResolved false, for callers that fill in
	 * the public fields one by one.
	 */
	public bosActivitySt() {}
	/**
	 * Stores the arrays by reference, so later changes to the caller's attributes or attachments
	 * arrays also show up in this object.
	 */
	public bosActivitySt( String  processName, short  activityType, short  activityState, boolean  isResolved, String  description, String  assignee, bosAttributeSt [] attributes, bosBusinessObjectSt [] attachments, String  durationOrProgram, String  rateOrInput )
	{
		this.processName = processName;
		this.activityType = activityType;
		this.activityState = activityState;
		this.isResolved = isResolved;
		this.description = description;
		this.assignee = assignee;
		this.attributes = attributes;
		this.attachments = attachments;
		this.durationOrProgram = durationOrProgram;
		this.rateOrInput = rateOrInput;
	}
	public bosActivitySt(MatrixSerializable inter) throws Exception
	{
		// Ten reads in the order encode writes them. The binary calls carry no names, so
		// neighbouring fields of the same type, such as activityType and activityState, are told
		// apart only by position. A new field must therefore go at the same spot in both methods.
		processName =inter.decodeString();
		activityType =inter.decodeShort();
		activityState =inter.decodeShort();
		isResolved =inter.decodeBoolean();
		description =inter.decodeString();
		assignee =inter.decodeString();
		attributes =bosArrays.bosAttributeStArray(inter);
		attachments =bosArrays.bosBusinessObjectStArray(inter);
		durationOrProgram =inter.decodeString();
		rateOrInput =inter.decodeString();
	}
	public void encode(MatrixSerializable inter)throws Exception
	{
		inter.encodeString(processName);
		inter.encodeShort(activityType);
		inter.encodeShort(activityState);
		inter.encodeBoolean(isResolved);
		inter.encodeString(description);
		inter.encodeString(assignee);
		bosArrays.bosAttributeStArray(inter,  attributes);
		bosArrays.bosBusinessObjectStArray(inter,  attachments);
		inter.encodeString(durationOrProgram);
		inter.encodeString(rateOrInput);
	}
	public bosActivitySt(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		// With an incoming level of 2, the start tag is read at 2, each field at 3, and the end
		// tag at 2 again after --level.
		inter.decodeStart(topName,level++);
		processName =inter.decodeString("processName",level);
		activityType =inter.decodeShort("activityType",level);
		activityState =inter.decodeShort("activityState",level);
		isResolved =inter.decodeBoolean("isResolved",level);
		description =inter.decodeString("description",level);
		assignee =inter.decodeString("assignee",level);
		attributes =bosArrays.bosAttributeStArray(inter,"attributes",level);
		attachments =bosArrays.bosBusinessObjectStArray(inter,"attachments",level);
		durationOrProgram =inter.decodeString("durationOrProgram",level);
		rateOrInput =inter.decodeString("rateOrInput",level);
		inter.decodeEnd(topName,--level);
	}
	public void encode(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.encodeStart(topName,null,level++);
		inter.encodeString("processName",level,processName);
		inter.encodeShort("activityType",level,activityType);
		inter.encodeShort("activityState",level,activityState);
		inter.encodeBoolean("isResolved",level,isResolved);
		inter.encodeString("description",level,description);
		inter.encodeString("assignee",level,assignee);
		bosArrays.bosAttributeStArray(inter,"attributes",level, attributes);
		bosArrays.bosBusinessObjectStArray(inter,"attachments",level, attachments);
		inter.encodeString("durationOrProgram",level,durationOrProgram);
		inter.encodeString("rateOrInput",level,rateOrInput);
		inter.encodeEnd(topName,--level);
	}
}
