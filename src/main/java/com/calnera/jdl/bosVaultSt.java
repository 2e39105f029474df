/*
 * Holds a vault name and an int partition and moves them through the same two codecs as the other
 * structs here: a positional binary stream and a named, indented XML element.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVaultSt implements java.io.Serializable {
    public java.lang.String name;
    public int partition;

    public bosVaultSt() {}

    public bosVaultSt (java.lang.String name,int partition) {
        this.name = name;
        this.partition = partition;
    }

    public bosVaultSt(MatrixSerializable inter) throws Exception {

        this.name = inter.decodeString();
        this.partition = inter.decodeInteger();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(this.name);
        inter.encodeInteger(this.partition);

    }

    /**
     * The post-increment opens the element at the caller's level and reads the children one level
     * deeper. Called with 1, the start is at 1, name and partition are at 2, and the decrement
     * puts the end back at 1.
     */
    public bosVaultSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.name = inter.decodeString("name", indentLevel);
        this.partition = inter.decodeInteger("partition", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeString("name", indentLevel, this.name);
        inter.encodeInteger("partition", indentLevel, this.partition);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
