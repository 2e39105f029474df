/*
 * Holds the table attributes that open returns and update accepts: a description, an icon as raw
 * bytes and the column definitions. It encodes and decodes them over a binary MatrixSerializable
 * stream or an XML MatrixXMLSerializable stream, handing the column array to bosArrays helpers.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableAttrbSt implements Serializable
{
    public String description;
	public byte[] icon;
	public bosTableColumnSt[] columns;
    public bosTableAttrbSt() {
    }
    public bosTableAttrbSt(String description,byte[] icon,bosTableColumnSt[] columns) {
                this.description = description;
		this.icon = icon;
		this.columns = columns;
    }

    // constructor: reading from serialized stream
    public bosTableAttrbSt(MatrixSerializable inter) throws Exception {
                // The read order is description, icon, then columns, which must mirror encode
                // exactly.
                description = inter.decodeString();
                icon = inter.decodeByteArray();
                columns = bosArrays.bosTableColumnStArray(inter);
    }

    // serializing through serialized stream
    public void encode(MatrixSerializable inter) throws Exception
    {
                inter.encodeString(description);
                inter.encodeByteArray(icon);
                bosArrays.bosTableColumnStArray(inter, columns);
    }

    // constructor: reading from xml stream
    public bosTableAttrbSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
    {
        // The tag opens at the caller's depth and children are read one deeper: with level 1, the
        // tag is at 1, the three fields are at 2, and the closing tag is back at 1.
        inter.decodeStart( tag,level++);
        description = inter.decodeString("description",level);
        icon = inter.decodeByteArray("icon",level);
        columns = bosArrays.bosTableColumnStArray(inter,"columns",level);
        level--;
        inter.decodeEnd(tag,level);
    }

    // serializing through xml stream
    public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
    {
        inter.encodeStart(tag, null,level++);
        inter.encodeString("description",level, description);
        inter.encodeByteArray("icon",level, icon);
        // The columns array is written under the element name columns, the same name the XML
        // constructor reads it by.
        bosArrays.bosTableColumnStArray(inter,"columns", level, columns);
        level--;
        inter.encodeEnd(tag,level);
    }
}
