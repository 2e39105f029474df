/*
 * Pairs a name with an active flag and moves them through the binary and XML codecs in the order
 * name, then isActive. bosView returns arrays of it for object tips and visual cues.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVisualSt implements java.io.Serializable {
    public java.lang.String name;
    public boolean isActive;

    public bosVisualSt() {}

    public bosVisualSt (java.lang.String name,boolean isActive) {
        this.name = name;
        this.isActive = isActive;
    }

    public bosVisualSt(MatrixSerializable inter) throws Exception {

        this.name = inter.decodeString();
        this.isActive = inter.decodeBoolean();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(this.name);
        inter.encodeBoolean(this.isActive);

    }

    /**
     * Opens the element at the given depth and reads both fields one level deeper. After the
     * decrement the close tag matches the open depth, so nesting inside a parent's indentLevel
     * stays balanced.
     */
    public bosVisualSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.name = inter.decodeString("name", indentLevel);
        this.isActive = inter.decodeBoolean("isActive", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeString("name", indentLevel, this.name);
        inter.encodeBoolean("isActive", indentLevel, this.isActive);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
