/*
 * Holds one business object record (id, type, name, revision, vault, an image flag, a nested cue,
 * a tip and a filter flag) and converts it to and from two encodings: a positional stream through
 * MatrixSerializable and a tagged, indented form through MatrixXMLSerializable. Each decode
 * constructor reads fields in exactly the order its matching encode method writes them, so the two
 * must always change together. The nested cue is handed to bosCueSt's own constructor and encode
 * at the same point in that order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusinessObjectSt implements Serializable {
    public String objectid;
    public String type;
    public String name;
    public String revision;
    public String vault;
    public boolean hasImage;
    public bosCueSt cue;
    public String tip;
    public boolean filterOut;

    public bosBusinessObjectSt() {
    }

    /**
     * Stores each argument as given, including the cue reference, so a cue shared with another
     * record is the same object in both.
     */
    public bosBusinessObjectSt(String objectid, String type, String name, String revision,
                               String vault, boolean hasImage, bosCueSt cue, String tip,
                               boolean filterOut) {
        this.objectid = objectid;
        this.type = type;
        this.name = name;
        this.revision = revision;
        this.vault = vault;
        this.hasImage = hasImage;
        this.cue = cue;
        this.tip = tip;
        this.filterOut = filterOut;
    }

    /**
     * Reads fields by position only, with no tags, so the order must match
     * encode(MatrixSerializable) exactly; a field added or moved in one but not the other shifts
     * every later read onto the wrong value.
     */
    public bosBusinessObjectSt(MatrixSerializable dcxs) throws Exception {
        objectid = dcxs.decodeString();
        type = dcxs.decodeString();
        name = dcxs.decodeString();
        revision = dcxs.decodeString();
        vault = dcxs.decodeString();
        hasImage = dcxs.decodeBoolean();
        // The cue is decoded inline from the same stream, between hasImage and tip, so its whole
        // encoding sits in the middle of this record's bytes.
        cue = new bosCueSt(dcxs);
        tip = dcxs.decodeString();
        filterOut = dcxs.decodeBoolean();
    }

    public void encode(MatrixSerializable dcxs) throws Exception {
        dcxs.encodeString(objectid);
        dcxs.encodeString(type);
        dcxs.encodeString(name);
        dcxs.encodeString(revision);
        dcxs.encodeString(vault);
        dcxs.encodeBoolean(hasImage);
        // cue must be set before encoding, since calling encode on a null cue throws
        // NullPointerException; the no-argument constructor leaves it null.
        cue.encode(dcxs);
        dcxs.encodeString(tip);
        dcxs.encodeBoolean(filterOut);
    }

    /**
     * indent++ passes the current indent to decodeStart and then uses one more for the child
     * fields, and indent-- restores it for decodeEnd; with indent 2, the start and end tags are
     * read at 2 and each field at 3.
     */
    public bosBusinessObjectSt(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.decodeStart(dstag, indent++);
        objectid = ds.decodeString("objectid", indent);
        type = ds.decodeString("type", indent);
        name = ds.decodeString("name", indent);
        revision = ds.decodeString("revision", indent);
        vault = ds.decodeString("vault", indent);
        hasImage = ds.decodeBoolean("hasImage", indent);
        // The cue is read as a nested element tagged "cue" at the child indent, so it is indented
        // one level deeper than its own fields.
        cue = new bosCueSt(ds, "cue", indent);
        tip = ds.decodeString("tip", indent);
        filterOut = ds.decodeBoolean("filterOut", indent);
        indent--;
        ds.decodeEnd(dstag, indent);
    }

    public void encode(MatrixXMLSerializable ds, String dstag, int indent) throws Exception {
        ds.encodeStart(dstag, null, indent++);
        ds.encodeString("objectid", indent, objectid);
        ds.encodeString("type", indent, type);
        ds.encodeString("name", indent, name);
        ds.encodeString("revision", indent, revision);
        ds.encodeString("vault", indent, vault);
        ds.encodeBoolean("hasImage", indent, hasImage);
        cue.encode(ds, "cue", indent);
        ds.encodeString("tip", indent, tip);
        ds.encodeBoolean("filterOut", indent, filterOut);
        indent--;
        ds.encodeEnd(dstag, indent);
    }
}
