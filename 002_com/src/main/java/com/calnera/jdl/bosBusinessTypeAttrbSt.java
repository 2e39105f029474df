/*
 * Holds the details of one business type (description, icon bytes and flags for children, methods
 * and hidden status) and converts them to and from a positional MatrixSerializable stream and a
 * tagged MatrixXMLSerializable form. Each decode constructor reads the fields in the same order as
 * its matching encode method writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusinessTypeAttrbSt
    implements Serializable {
    public String description;
    public byte[] icon;
    public boolean hasChildren;
    public boolean hasMethods;
    public boolean isHidden;

    public bosBusinessTypeAttrbSt() {
    }

    /**
     * Keeps the icon array reference as given, so later changes to the caller's array show through
     * in this record.
     */
    public bosBusinessTypeAttrbSt(String description, byte[] icon,
                                  boolean hasChildren, boolean hasMethods, boolean isHidden) {
        this.description = description;
        this.icon = icon;
        this.hasChildren = hasChildren;
        this.hasMethods = hasMethods;
        this.isHidden = isHidden;
    }

    /**
     * Reads by position, so the order here (string, byte array, then three booleans) must match
     * encode(MatrixSerializable) exactly.
     */
    public bosBusinessTypeAttrbSt(MatrixSerializable dcxs) throws Exception {
        description = dcxs.decodeString();
        icon = dcxs.decodeByteArray();
        hasChildren = dcxs.decodeBoolean();
        hasMethods = dcxs.decodeBoolean();
        isHidden = dcxs.decodeBoolean();
    }

    public void encode(MatrixSerializable dcxs) throws Exception {
        dcxs.encodeString(description);
        dcxs.encodeByteArray(icon);
        dcxs.encodeBoolean(hasChildren);
        dcxs.encodeBoolean(hasMethods);
        dcxs.encodeBoolean(isHidden);
    }

    /**
     * Fields are read at indent plus one inside the dstag element; indent-- restores the start
     * level before the end tag is read.
     */
    public bosBusinessTypeAttrbSt(MatrixXMLSerializable ds, String dstag,
                                  int indent) throws Exception {
        ds.decodeStart(dstag, indent++);
        description = ds.decodeString("description", indent);
        icon = ds.decodeByteArray("icon", indent);
        hasChildren = ds.decodeBoolean("hasChildren", indent);
        hasMethods = ds.decodeBoolean("hasMethods", indent);
        isHidden = ds.decodeBoolean("isHidden", indent);
        indent--;
        ds.decodeEnd(dstag, indent);
    }

    public void encode(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.encodeStart(dstag, null, indent++);
        ds.encodeString("description", indent, description);
        ds.encodeByteArray("icon", indent, icon);
        ds.encodeBoolean("hasChildren", indent, hasChildren);
        ds.encodeBoolean("hasMethods", indent, hasMethods);
        ds.encodeBoolean("isHidden", indent, isHidden);
        indent--;
        ds.encodeEnd(dstag, indent);
    }
}
