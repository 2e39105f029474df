/*
 * Describes one branch leaving a state by a name and three flags (default, taken and next), and
 * converts it through both codecs. The binary form is the name followed by the three booleans in
 * declaration order, with nothing naming them. The decoding constructor and encode must therefore
 * stay in step, or the flags will silently trade places. The XML form writes each field as a named
 * child one level below the caller's tag.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosStateBranchSt implements Serializable
{
	public String name;
	public boolean isDefaultBranch;
	public boolean branchWasTaken;
	public boolean isNextBranch;

	public bosStateBranchSt()
    {
    }


	public bosStateBranchSt(String name, boolean isDefaultBranch, boolean branchWasTaken, boolean isNextBranch)
    {
		this.name = name;
		this.isDefaultBranch = isDefaultBranch;
		this.branchWasTaken = branchWasTaken;
		this.isNextBranch = isNextBranch;
    }


    public bosStateBranchSt(MatrixSerializable inter)
        throws Exception
    {
        name = inter.decodeString();
        // The order here must match encode: isDefaultBranch, branchWasTaken, isNextBranch.
        isDefaultBranch = inter.decodeBoolean();
        branchWasTaken = inter.decodeBoolean();
        isNextBranch = inter.decodeBoolean();
    }

    public void encode(MatrixSerializable inter)
        throws Exception
    {
        inter.encodeString(name);
        inter.encodeBoolean(isDefaultBranch);
        inter.encodeBoolean(branchWasTaken);
        inter.encodeBoolean(isNextBranch);
    }

    public bosStateBranchSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // With tagLevel 2, the start tag is at 2, the four children at 3 and the end tag back at
        // 2.
        inter.decodeStart(tag, tagLevel++);
        name = inter.decodeString("name", tagLevel);
        isDefaultBranch = inter.decodeBoolean("isDefaultBranch", tagLevel);
        branchWasTaken = inter.decodeBoolean("branchWasTaken", tagLevel);
        isNextBranch = inter.decodeBoolean("isNextBranch", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("name", tagLevel, name);
        inter.encodeBoolean("isDefaultBranch", tagLevel, isDefaultBranch);
        inter.encodeBoolean("branchWasTaken", tagLevel, branchWasTaken);
        inter.encodeBoolean("isNextBranch", tagLevel, isNextBranch);
        inter.encodeEnd(tag, --tagLevel);
    }
}
