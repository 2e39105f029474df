/*
 * Carries one selected value as two int indexes, a short type code and an int time value, and
 * converts it through the binary and XML codecs. The binary form is positional (int, int, short,
 * int), so decode and encode must keep both the order and the widths. The XML form writes each
 * field as a named child one level below the caller's tag.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosSelectValueSt implements Serializable
{
	public int nameIndex;
	public int valueIndex;
	public short type;
	public int timeValue;

	public bosSelectValueSt()
    {
    }


	public bosSelectValueSt(int nameIndex, int valueIndex, short type, int timeValue)
    {
		this.nameIndex = nameIndex;
		this.valueIndex = valueIndex;
		this.type = type;
		this.timeValue = timeValue;
    }


    public bosSelectValueSt(MatrixSerializable inter)
        throws Exception
    {
        nameIndex = inter.decodeInteger();
        valueIndex = inter.decodeInteger();
        // type is decoded as a short between ints. Reading it with another width would misplace
        // timeValue and every value after it.
        type = inter.decodeShort();
        timeValue = inter.decodeInteger();
    }

    public void encode(MatrixSerializable inter)
        throws Exception
    {
        inter.encodeInteger(nameIndex);
        inter.encodeInteger(valueIndex);
        inter.encodeShort(type);
        inter.encodeInteger(timeValue);
    }

    public bosSelectValueSt(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        // Opens at tagLevel, reads the four fields one level deeper, and closes at the original
        // level after the pre-decrement.
        inter.decodeStart(tag, tagLevel++);
        nameIndex = inter.decodeInteger("nameIndex", tagLevel);
        valueIndex = inter.decodeInteger("valueIndex", tagLevel);
        type = inter.decodeShort("type", tagLevel);
        timeValue = inter.decodeInteger("timeValue", tagLevel);
        inter.decodeEnd(tag, --tagLevel);
    }

    public void encode(MatrixXMLSerializable inter, String tag, int tagLevel)
        throws Exception
    {
        inter.encodeStart(tag, null, tagLevel++);
        inter.encodeInteger("nameIndex", tagLevel, nameIndex);
        inter.encodeInteger("valueIndex", tagLevel, valueIndex);
        inter.encodeShort("type", tagLevel, type);
        inter.encodeInteger("timeValue", tagLevel, timeValue);
        inter.encodeEnd(tag, --tagLevel);
    }
}
