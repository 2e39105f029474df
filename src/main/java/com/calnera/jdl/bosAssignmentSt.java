/*
 * Holds three strings, person, group and role, and moves them through the binary stream or the XML
 * form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosAssignmentSt implements Serializable
{
	public String  person;
	public String  group;
	public String  role;
	public bosAssignmentSt() {}
	public bosAssignmentSt( String  person, String  group, String  role )
	{
		this.person = person;
		this.group = group;
		this.role = role;
	}
	public bosAssignmentSt(MatrixSerializable inter) throws Exception
	{
		// All three fields are strings, so the binary read order of person, group and role is the
		// only thing that keeps them apart, and it must match encode.
		person =inter.decodeString();
		group =inter.decodeString();
		role =inter.decodeString();
	}
	public void encode(MatrixSerializable inter)throws Exception
	{
		inter.encodeString(person);
		inter.encodeString(group);
		inter.encodeString(role);
	}
	public bosAssignmentSt(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		// Each field is read under its own name at the incoming level plus one, between start and
		// end tags at the incoming level.
		inter.decodeStart(topName,level++);
		person =inter.decodeString("person",level);
		group =inter.decodeString("group",level);
		role =inter.decodeString("role",level);
		inter.decodeEnd(topName,--level);
	}
	public void encode(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.encodeStart(topName,null,level++);
		inter.encodeString("person",level,person);
		inter.encodeString("group",level,group);
		inter.encodeString("role",level,role);
		inter.encodeEnd(topName,--level);
	}
}
