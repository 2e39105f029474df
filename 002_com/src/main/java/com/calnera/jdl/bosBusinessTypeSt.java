/*
 * Holds the short summary of a business type (its name and flags for children, methods and hidden
 * status) and converts it to and from a positional MatrixSerializable stream and a tagged
 * MatrixXMLSerializable form. The decode constructors read fields in the order the encode methods
 * write them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusinessTypeSt implements Serializable {
    public String name;
    public boolean hasChildren;
    public boolean hasMethods;
    public boolean isHidden;

    public bosBusinessTypeSt() {
    }

    public bosBusinessTypeSt(String name, boolean hasChildren,
                             boolean hasMethods, boolean isHidden) {
        this.name = name;
        this.hasChildren = hasChildren;
        this.hasMethods = hasMethods;
        this.isHidden = isHidden;
    }

    /**
     * Reads a string followed by three booleans by position, matching the order in
     * encode(MatrixSerializable); any change must be made in both.
     */
    public bosBusinessTypeSt(MatrixSerializable dcxs) throws Exception {
        name = dcxs.decodeString();
        hasChildren = dcxs.decodeBoolean();
        hasMethods = dcxs.decodeBoolean();
        isHidden = dcxs.decodeBoolean();
    }

    public void encode(MatrixSerializable dcxs) throws Exception {
        dcxs.encodeString(name);
        dcxs.encodeBoolean(hasChildren);
        dcxs.encodeBoolean(hasMethods);
        dcxs.encodeBoolean(isHidden);
    }

    /**
     * Fields are nested one indent level inside dstag; with indent 0, the tags are at 0 and the
     * fields at 1.
     */
    public bosBusinessTypeSt(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.decodeStart(dstag, indent++);
        name = ds.decodeString("name", indent);
        hasChildren = ds.decodeBoolean("hasChildren", indent);
        hasMethods = ds.decodeBoolean("hasMethods", indent);
        isHidden = ds.decodeBoolean("isHidden", indent);
        indent--;
        ds.decodeEnd(dstag, indent);
    }

    public void encode(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.encodeStart(dstag, null, indent++);
        ds.encodeString("name", indent, name);
        ds.encodeBoolean("hasChildren", indent, hasChildren);
        ds.encodeBoolean("hasMethods", indent, hasMethods);
        ds.encodeBoolean("isHidden", indent, isHidden);
        indent--;
        ds.encodeEnd(dstag, indent);
    }
}
