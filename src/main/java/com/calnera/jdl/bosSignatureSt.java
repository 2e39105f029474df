/*
 * Records the state of one signature, namely its name, four status flags, the signer and a
 * comment, and converts it through both codecs. The binary form is purely positional: name, the
 * four booleans, signer, sigComment. Four booleans sit side by side and two strings close the
 * record, so reordering them in only one method would not fail. It would silently move flags or
 * text between fields. The XML form names each field as a child one level below the caller's tag.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSignatureSt implements Serializable
{
	public String name;
	/**
	 * The four flags are independent fields. No code here derives one from another or checks their
	 * combinations.
	 */
	public boolean isSigned;
	public boolean isApproved;
	public boolean isIgnored;
	public boolean isRejected;
	public String signer;
	public String sigComment;

	public bosSignatureSt()
    {
    }


	public bosSignatureSt(String name, boolean isSigned, boolean isApproved, boolean isIgnored, boolean isRejected, String signer, String sigComment)
    {
		this.name = name;
		this.isSigned = isSigned;
		this.isApproved = isApproved;
		this.isIgnored = isIgnored;
		this.isRejected = isRejected;
		this.signer = signer;
		this.sigComment = sigComment;
    }


    public bosSignatureSt(MatrixSerializable inter)
        throws Exception
    {
        name = inter.decodeString();
        // Flags are read in declaration order (isSigned, isApproved, isIgnored, isRejected), and
        // encode writes the same sequence.
        isSigned = inter.decodeBoolean();
        isApproved = inter.decodeBoolean();
        isIgnored = inter.decodeBoolean();
        isRejected = inter.decodeBoolean();
        signer = inter.decodeString();
        sigComment = inter.decodeString();
    }

    public void encode(MatrixSerializable inter)
        throws Exception
    {
        inter.encodeString(name);
        inter.encodeBoolean(isSigned);
        inter.encodeBoolean(isApproved);
        inter.encodeBoolean(isIgnored);
        inter.encodeBoolean(isRejected);
        inter.encodeString(signer);
        inter.encodeString(sigComment);
    }

    public bosSignatureSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // Opens at tagLevel, reads seven named children one level deeper, then closes at the
        // original level.
        inter.decodeStart(tag, tagLevel++);
        name = inter.decodeString("name", tagLevel);
        isSigned = inter.decodeBoolean("isSigned", tagLevel);
        isApproved = inter.decodeBoolean("isApproved", tagLevel);
        isIgnored = inter.decodeBoolean("isIgnored", tagLevel);
        isRejected = inter.decodeBoolean("isRejected", tagLevel);
        signer = inter.decodeString("signer", tagLevel);
        sigComment = inter.decodeString("sigComment", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("name", tagLevel, name);
        inter.encodeBoolean("isSigned", tagLevel, isSigned);
        inter.encodeBoolean("isApproved", tagLevel, isApproved);
        inter.encodeBoolean("isIgnored", tagLevel, isIgnored);
        inter.encodeBoolean("isRejected", tagLevel, isRejected);
        inter.encodeString("signer", tagLevel, signer);
        inter.encodeString("sigComment", tagLevel, sigComment);
        inter.encodeEnd(tag, --tagLevel);
    }
}
