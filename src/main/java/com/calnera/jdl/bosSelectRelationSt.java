/*
 * Describes one relation in an expand selection by a type name, a short level, a direction flag
 * and an origin id, and converts it through both codecs. The binary form is the four fields in
 * declaration order with no names, so decode and encode must agree on both the order and each
 * field's width. The XML form names each field as a child element one level below the caller's
 * tag.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectRelationSt implements Serializable
{
	public String relTypeName;
	public short level;
	public boolean isTo;
	public String originId;

	public bosSelectRelationSt()
    {
    }


	public bosSelectRelationSt(String relTypeName, short level, boolean isTo, String originId)
    {
		this.relTypeName = relTypeName;
		this.level = level;
		this.isTo = isTo;
		this.originId = originId;
    }


    public bosSelectRelationSt(MatrixSerializable inter)
        throws Exception
    {
        relTypeName = inter.decodeString();
        // level is read as a short. Decoding it with a different width would shift every field
        // after it.
        level = inter.decodeShort();
        isTo = inter.decodeBoolean();
        originId = inter.decodeString();
    }

    public void encode(MatrixSerializable inter)
        throws Exception
    {
        inter.encodeString(relTypeName);
        inter.encodeShort(level);
        inter.encodeBoolean(isTo);
        inter.encodeString(originId);
    }

    public bosSelectRelationSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // With tagLevel 0, the start tag is at 0, the four fields at 1 and the end tag back at 0.
        inter.decodeStart(tag, tagLevel++);
        relTypeName = inter.decodeString("relTypeName", tagLevel);
        level = inter.decodeShort("level", tagLevel);
        isTo = inter.decodeBoolean("isTo", tagLevel);
        originId = inter.decodeString("originId", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeString("relTypeName", tagLevel, relTypeName);
        inter.encodeShort("level", tagLevel, level);
        inter.encodeBoolean("isTo", tagLevel, isTo);
        inter.encodeString("originId", tagLevel, originId);
        inter.encodeEnd(tag, --tagLevel);
    }
}
