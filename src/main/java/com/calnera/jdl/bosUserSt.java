/*
 * Carries a short type and a name string to and from a MatrixSerializable binary stream or a
 * MatrixXMLSerializable element. Each encode method has a matching constructor that reads the
 * fields back in the same order, type then name, so the two must always change together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosUserSt implements java.io.Serializable {
    public short type;
    public java.lang.String name;

    public bosUserSt() {}

    public bosUserSt (short type,java.lang.String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Reads type before name because the binary form carries no field names; this order must
     * mirror encode(MatrixSerializable).
     */
    public bosUserSt(MatrixSerializable inter) throws Exception {

        this.type = inter.decodeShort();
        this.name = inter.decodeString();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeShort(this.type);
        inter.encodeString(this.name);

    }

    public bosUserSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.type = inter.decodeShort("type", indentLevel);
        this.name = inter.decodeString("name", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeShort("type", indentLevel, this.type);
        inter.encodeString("name", indentLevel, this.name);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
