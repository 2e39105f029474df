/*
 * Holds one file-related record of string, boolean and int fields and moves it through two
 * serializers. The binary path writes the fields in a fixed order with encode(MatrixSerializable)
 * and reads them back with the matching constructor. The XML path writes each field under its own
 * name, between a start and an end marker at a given depth. Each encode/decode pair must keep the
 * same field order, names and types, or decoding assigns values to the wrong fields.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Also implements java.io.Serializable, so the public fields are carried by standard Java
 * serialization as well as by the two custom formats below.
 */
public class bosBusinessObjectProxySt implements java.io.Serializable
{

    public String objectid;
    public boolean lock;
    public String format;
    public String fileName;
    public String store;
    public String locationOverride;
    public boolean isReplicated;
    public int vcIndex;
    public boolean append;
    public String hashName;
    /**
     * Kept as a String, not a number, in every constructor and encoder here.
     */
    public String size;
    public String alternativeVersion;
    public String checksum;
    public boolean isDir;
    public String fileId;

    /**
     * Leaves every String null, every boolean false and vcIndex 0.
     */
    public bosBusinessObjectProxySt()
    {
    }

    public bosBusinessObjectProxySt(String objectid, boolean lock, String format, String fileName, String store, String locationOverride, boolean isReplicated, int vcIndex, boolean append, String hashName, String size, String alternativeVersion, String checksum, boolean isDir, String fileId)
    {
        this.objectid = objectid;
        this.lock = lock;
        this.format = format;
        this.fileName = fileName;
        this.store = store;
        this.locationOverride = locationOverride;
        this.isReplicated = isReplicated;
        this.vcIndex = vcIndex;
        this.append = append;
        this.hashName = hashName;
        this.size = size;
        this.alternativeVersion = alternativeVersion;
        this.checksum = checksum;
        this.isDir = isDir;
        this.fileId = fileId;
    }

    /**
     * Reads values by position only, in exactly the order encode(MatrixSerializable) writes them;
     * inserting or reordering a field in one method without the other shifts every later value. An
     * exception from the source propagates, so no partly filled object is returned.
     */
    public bosBusinessObjectProxySt(MatrixSerializable m) throws Exception
    {
        objectid = m.decodeString();
        lock = m.decodeBoolean();
        format = m.decodeString();
        fileName = m.decodeString();
        store = m.decodeString();
        locationOverride = m.decodeString();
        isReplicated = m.decodeBoolean();
        vcIndex = m.decodeInteger();
        append = m.decodeBoolean();
        hashName = m.decodeString();
        size = m.decodeString();
        alternativeVersion = m.decodeString();
        checksum = m.decodeString();
        isDir = m.decodeBoolean();
        fileId = m.decodeString();
    }

    /**
     * The order here must mirror the decoding constructor above.
     */
    public void encode(MatrixSerializable m) throws Exception
    {
        m.encodeString(objectid);
        m.encodeBoolean(lock);
        m.encodeString(format);
        m.encodeString(fileName);
        m.encodeString(store);
        m.encodeString(locationOverride);
        m.encodeBoolean(isReplicated);
        m.encodeInteger(vcIndex);
        m.encodeBoolean(append);
        m.encodeString(hashName);
        m.encodeString(size);
        m.encodeString(alternativeVersion);
        m.encodeString(checksum);
        m.encodeBoolean(isDir);
        m.encodeString(fileId);
    }

    /**
     * s names the enclosing element and i is its nesting depth; with i = 2 the start marker is
     * read at depth 2, every field at depth 3, and the end marker at depth 2 again.
     */
    public bosBusinessObjectProxySt(MatrixXMLSerializable m, String s, int i) throws Exception
    {
        // Post-increment passes the caller's depth to decodeStart, then raises i by one for the
        // child fields.
        m.decodeStart(s, i++);
        objectid = m.decodeString("objectid", i);
        lock = m.decodeBoolean("lock", i);
        format = m.decodeString("format", i);
        fileName = m.decodeString("fileName", i);
        store = m.decodeString("store", i);
        locationOverride = m.decodeString("locationOverride", i);
        isReplicated = m.decodeBoolean("isReplicated", i);
        vcIndex = m.decodeInteger("vcIndex", i);
        append = m.decodeBoolean("append", i);
        hashName = m.decodeString("hashName", i);
        size = m.decodeString("size", i);
        alternativeVersion = m.decodeString("alternativeVersion", i);
        checksum = m.decodeString("checksum", i);
        isDir = m.decodeBoolean("isDir", i);
        fileId = m.decodeString("fileId", i);
        // Pre-decrement restores the caller's depth so the end marker pairs with the start marker.
        m.decodeEnd(s, --i);
    }

    /**
     * Writes the same field names and depths that the XML constructor reads, so the output can be
     * decoded back into this class.
     */
    public void encode(MatrixXMLSerializable m, String s, int i) throws Exception
    {
        m.encodeStart(s, null, i++);
        m.encodeString("objectid", i, objectid);
        m.encodeBoolean("lock", i, lock);
        m.encodeString("format", i, format);
        m.encodeString("fileName", i, fileName);
        m.encodeString("store", i, store);
        m.encodeString("locationOverride", i, locationOverride);
        m.encodeBoolean("isReplicated", i, isReplicated);
        m.encodeInteger("vcIndex", i, vcIndex);
        m.encodeBoolean("append", i, append);
        m.encodeString("hashName", i, hashName);
        m.encodeString("size", i, size);
        m.encodeString("alternativeVersion", i, alternativeVersion);
        m.encodeString("checksum", i, checksum);
        m.encodeBoolean("isDir", i, isDir);
        m.encodeString("fileId", i, fileId);
        m.encodeEnd(s, --i);
    }
}
