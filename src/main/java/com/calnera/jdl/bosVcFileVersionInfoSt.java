/*
 * Carries the metadata of a single file version: location and index, version id, creation and
 * author text, format, description, size, locker, the version it derives from, two string-struct
 * lists and a latest flag. It is the element type of bosVcFileBranchVersionInfoSt's version list,
 * so it is encoded nested inside that struct. As in the other structs here, the binary pair reads
 * and writes the fourteen fields by position. The XML pair wraps the same fields, by name and in
 * the same order, inside one element.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcFileVersionInfoSt implements java.io.Serializable {
    public java.lang.String path;
    public short index;
    public java.lang.String versionid;
    public java.lang.String created;
    public java.lang.String comment;
    public java.lang.String author;
    public java.lang.String format;
    public java.lang.String description;
    /**
     * Declared as a String, not a number, so the size travels through encodeString and
     * decodeString as text.
     */
    public java.lang.String fileSize;
    public java.lang.String locker;
    public java.lang.String derivedFrom;
    /**
     * tags and ids share the bosStringSt element type, so only their position tells them apart on
     * the wire; swapping their decode lines would exchange the two lists.
     */
    public bosStringSt[] tags;
    public bosStringSt[] ids;
    public boolean isLatest;

    public bosVcFileVersionInfoSt() {}

    public bosVcFileVersionInfoSt (java.lang.String path,short index,java.lang.String versionid,java.lang.String created,java.lang.String comment,java.lang.String author,java.lang.String format,java.lang.String description,java.lang.String fileSize,java.lang.String locker,java.lang.String derivedFrom,bosStringSt[] tags,bosStringSt[] ids,boolean isLatest) {
        this.path = path;
        this.index = index;
        this.versionid = versionid;
        this.created = created;
        this.comment = comment;
        this.author = author;
        this.format = format;
        this.description = description;
        this.fileSize = fileSize;
        this.locker = locker;
        this.derivedFrom = derivedFrom;
        this.tags = tags;
        this.ids = ids;
        this.isLatest = isLatest;
    }

    /**
     * Nine string reads follow the short index back to back. Reordering them would not change the
     * type of any read but would put text into the wrong field, so the order must match
     * encode(MatrixSerializable) exactly.
     */
    public bosVcFileVersionInfoSt(MatrixSerializable inter) throws Exception {

        this.path = inter.decodeString();
        this.index = inter.decodeShort();
        this.versionid = inter.decodeString();
        this.created = inter.decodeString();
        this.comment = inter.decodeString();
        this.author = inter.decodeString();
        this.format = inter.decodeString();
        this.description = inter.decodeString();
        this.fileSize = inter.decodeString();
        this.locker = inter.decodeString();
        this.derivedFrom = inter.decodeString();
        this.tags = bosArrays.bosStringStArray(inter);
        this.ids = bosArrays.bosStringStArray(inter);
        this.isLatest = inter.decodeBoolean();
    }

    /**
     * Writes the arrays through the bosArrays overload that takes the value, which is the encoding
     * form; the decode side calls the same helper without it.
     */
    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(this.path);
        inter.encodeShort(this.index);
        inter.encodeString(this.versionid);
        inter.encodeString(this.created);
        inter.encodeString(this.comment);
        inter.encodeString(this.author);
        inter.encodeString(this.format);
        inter.encodeString(this.description);
        inter.encodeString(this.fileSize);
        inter.encodeString(this.locker);
        inter.encodeString(this.derivedFrom);
        bosArrays.bosStringStArray(inter, this.tags);
        bosArrays.bosStringStArray(inter, this.ids);
        inter.encodeBoolean(this.isLatest);

    }

    /**
     * Called with indentLevel 0, the opening tag sits at 0, each of the fourteen child entries at
     * 1, and the closing tag at 0 again after the decrement.
     */
    public bosVcFileVersionInfoSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.path = inter.decodeString("path", indentLevel);
        this.index = inter.decodeShort("index", indentLevel);
        this.versionid = inter.decodeString("versionid", indentLevel);
        this.created = inter.decodeString("created", indentLevel);
        this.comment = inter.decodeString("comment", indentLevel);
        this.author = inter.decodeString("author", indentLevel);
        this.format = inter.decodeString("format", indentLevel);
        this.description = inter.decodeString("description", indentLevel);
        this.fileSize = inter.decodeString("fileSize", indentLevel);
        this.locker = inter.decodeString("locker", indentLevel);
        this.derivedFrom = inter.decodeString("derivedFrom", indentLevel);
        this.tags = bosArrays.bosStringStArray(inter, "tags", indentLevel);
        this.ids = bosArrays.bosStringStArray(inter, "ids", indentLevel);
        this.isLatest = inter.decodeBoolean("isLatest", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    /**
     * Mirrors the XML constructor: each element name written here is the name that constructor
     * asks for, in the same position.
     */
    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeString("path", indentLevel, this.path);
        inter.encodeShort("index", indentLevel, this.index);
        inter.encodeString("versionid", indentLevel, this.versionid);
        inter.encodeString("created", indentLevel, this.created);
        inter.encodeString("comment", indentLevel, this.comment);
        inter.encodeString("author", indentLevel, this.author);
        inter.encodeString("format", indentLevel, this.format);
        inter.encodeString("description", indentLevel, this.description);
        inter.encodeString("fileSize", indentLevel, this.fileSize);
        inter.encodeString("locker", indentLevel, this.locker);
        inter.encodeString("derivedFrom", indentLevel, this.derivedFrom);
        bosArrays.bosStringStArray(inter, "tags", indentLevel, this.tags);
        bosArrays.bosStringStArray(inter, "ids", indentLevel, this.ids);
        inter.encodeBoolean("isLatest", indentLevel, this.isLatest);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
