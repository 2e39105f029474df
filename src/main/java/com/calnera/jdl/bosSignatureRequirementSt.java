/*
 * Describes one signature requirement by a name and three user lists, approve, reject and ignore,
 * and converts it through both codecs. The binary form writes the name and then the three arrays
 * with nothing naming them. All three arrays share a type, so swapping two of them in either
 * method would exchange their contents without a decode error. The XML form names each field as a
 * child element one level below the caller's tag.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSignatureRequirementSt implements Serializable
{
	public String name;
	public bosUserSt approve[];
	public bosUserSt reject[];
	public bosUserSt ignore[];

	public bosSignatureRequirementSt()
    {
    }


	public bosSignatureRequirementSt(String name, bosUserSt approve[], bosUserSt reject[], bosUserSt ignore[])
    {
		this.name = name;
		this.approve = approve;
		this.reject = reject;
		this.ignore = ignore;
    }


    public bosSignatureRequirementSt(MatrixSerializable inter)
        throws Exception
    {
        name = inter.decodeString();
        // The order here must mirror encode exactly: approve, reject, ignore.
        approve = bosArrays.bosUserStArray(inter);
        reject = bosArrays.bosUserStArray(inter);
        ignore = bosArrays.bosUserStArray(inter);
    }

    public void encode(MatrixSerializable inter)
        throws Exception
    {
        inter.encodeString(name);
        bosArrays.bosUserStArray(inter, approve);
        bosArrays.bosUserStArray(inter, reject);
        bosArrays.bosUserStArray(inter, ignore);
    }

    public bosSignatureRequirementSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // With tagLevel 3, the element opens at 3, its four children sit at 4, and it closes at 3.
        inter.decodeStart(tag, tagLevel++);
        name = inter.decodeString("name", tagLevel);
        approve = bosArrays.bosUserStArray(inter, "approve", tagLevel);
        reject = bosArrays.bosUserStArray(inter, "reject", tagLevel);
        ignore = bosArrays.bosUserStArray(inter, "ignore", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("name", tagLevel, name);
        bosArrays.bosUserStArray(inter, "approve", tagLevel, approve);
        bosArrays.bosUserStArray(inter, "reject", tagLevel, reject);
        bosArrays.bosUserStArray(inter, "ignore", tagLevel, ignore);
        inter.encodeEnd(tag, --tagLevel);
    }
}
