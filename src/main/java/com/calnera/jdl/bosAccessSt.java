/*
 * Carries a user name together with an array of bosStringSt entries, and converts that pair to and
 * from a positional binary stream or a named, nested XML form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosAccessSt implements Serializable
{
	public String  user;
	public bosStringSt [] access;
	public bosAccessSt() {}
	public bosAccessSt( String  user, bosStringSt [] access )
	{
		this.user = user;
		this.access = access;
	}
	/**
	 * Reads user and then access, the same order encode writes them; the binary calls carry no
	 * field names, so changing one order without the other would mix up the values.
	 */
	public bosAccessSt(MatrixSerializable inter) throws Exception
	{
		user =inter.decodeString();
		access =bosArrays.bosStringStArray(inter);
	}
	public void encode(MatrixSerializable inter)throws Exception
	{
		inter.encodeString(user);
		bosArrays.bosStringStArray(inter,  access);
	}
	public bosAccessSt(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.decodeStart(topName,level++);
		user =inter.decodeString("user",level);
		access =bosArrays.bosStringStArray(inter,"access",level);
		inter.decodeEnd(topName,--level);
	}
	public void encode(MatrixXMLSerializable inter,String topName,int level) throws Exception
	{
		inter.encodeStart(topName,null,level++);
		inter.encodeString("user",level,user);
		bosArrays.bosStringStArray(inter,"access",level, access);
		inter.encodeEnd(topName,--level);
	}
}
