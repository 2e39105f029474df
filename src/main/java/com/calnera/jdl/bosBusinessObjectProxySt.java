/*
 * Holds one session file's description in nineteen public fields and converts it to and from two
 * wire forms. The binary form goes through MatrixSerializable as an unnamed sequence of values.
 * The XML form goes through MatrixXMLSerializable as named elements nested under a start and end
 * element. Each form has a decoding constructor and a matching encode method, and each pair must
 * handle the fields in the same order, since the binary stream carries no names.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * This represents a proxy for a session file and is used 
 * by the server side FCS functions
 */
public class bosBusinessObjectProxySt implements Serializable {

    public String objectid;
    public boolean lock;
    public String format;
    public String fileName;
    public String store;
    public String locationOverride;
    public boolean isReplicated;
    /**
     * vcIndex is the only int field. Both forms write it with encodeInteger and read it back with
     * decodeInteger.
     */
    public int vcIndex;
    public boolean append;
    public String hashName;
    /**
     * size is kept as a String, so no number conversion or range check happens here.
     */
    public String size;
    public String alternativeVersion;
    public String checksum;
    public boolean isDir;
    public String fileId;
    public boolean isFlatTable;
    /**
     * mTime, aTime and sTime are plain Strings, carried through both forms without parsing.
     */
    public String mTime;
    public String aTime;
    public String sTime;

    /**
     * Leaves every field at its Java default: the thirteen Strings null, the five booleans false
     * and vcIndex 0.
     */
    public bosBusinessObjectProxySt() {
    }

    public bosBusinessObjectProxySt(
            String objectid,
            boolean lock,
            String format,
            String fileName,
            String store,
            String locationOverride,
            boolean isReplicated,
            int vcIndex,
            boolean append,
            String hashName,
            String size,
            String alternativeVersion,
            String checksum,
            boolean isDir,
            String fileId,
            boolean isFlatTable,
            String mTime,
            String aTime,
            String sTime
            ) {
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
        this.isFlatTable = isFlatTable;
        this.mTime = mTime;
        this.aTime = aTime;
        this.sTime = sTime;
    }

    /**
     * Reads values strictly by position, in the order that encode below writes them. If one value
     * were read with the wrong type, for example lock as a string, every later field would
     * misalign. When any decode call throws, the constructor throws and no object is produced.
     */
    public bosBusinessObjectProxySt(MatrixSerializable MatrixSerializable) throws Exception {
        objectid = MatrixSerializable.decodeString();
        lock = MatrixSerializable.decodeBoolean();
        format = MatrixSerializable.decodeString();
        fileName = MatrixSerializable.decodeString();
        store = MatrixSerializable.decodeString();
        locationOverride = MatrixSerializable.decodeString();
        isReplicated = MatrixSerializable.decodeBoolean();
        vcIndex = MatrixSerializable.decodeInteger();
        append = MatrixSerializable.decodeBoolean();
        hashName = MatrixSerializable.decodeString();
        size = MatrixSerializable.decodeString();
        alternativeVersion = MatrixSerializable.decodeString();
        checksum = MatrixSerializable.decodeString();
        isDir = MatrixSerializable.decodeBoolean();
        fileId = MatrixSerializable.decodeString();
        isFlatTable = MatrixSerializable.decodeBoolean();
        mTime = MatrixSerializable.decodeString();
        aTime = MatrixSerializable.decodeString();
        sTime = MatrixSerializable.decodeString();
    }

    /**
     * Writes the nineteen fields in the exact order the constructor above reads them. A new field
     * must be added at the same position in both methods, or streams written by one will not be
     * read correctly by the other.
     */
    public void encode(MatrixSerializable MatrixSerializable) throws Exception {
        MatrixSerializable.encodeString(objectid);
        MatrixSerializable.encodeBoolean(lock);
        MatrixSerializable.encodeString(format);
        MatrixSerializable.encodeString(fileName);
        MatrixSerializable.encodeString(store);
        MatrixSerializable.encodeString(locationOverride);
        MatrixSerializable.encodeBoolean(isReplicated);
        MatrixSerializable.encodeInteger(vcIndex);
        MatrixSerializable.encodeBoolean(append);
        MatrixSerializable.encodeString(hashName);
        MatrixSerializable.encodeString(size);
        MatrixSerializable.encodeString(alternativeVersion);
        MatrixSerializable.encodeString(checksum);
        MatrixSerializable.encodeBoolean(isDir);
        MatrixSerializable.encodeString(fileId);
        MatrixSerializable.encodeBoolean(isFlatTable);
        MatrixSerializable.encodeString(mTime);
        MatrixSerializable.encodeString(aTime);
        MatrixSerializable.encodeString(sTime);
    }

    /**
     * Element names must match those written by the XML encode method, or the field lookups will
     * fail.
     */
    public bosBusinessObjectProxySt(MatrixXMLSerializable MatrixXMLSerializable, String name, int level) throws Exception {
        // The post-increment passes the caller's level to the start element and nests the fields
        // one level deeper. For example, with level 2 the start element is read at 2 and the
        // fields at 3.
        MatrixXMLSerializable.decodeStart(name, level++);
        objectid = MatrixXMLSerializable.decodeString("objectid", level);
        lock = MatrixXMLSerializable.decodeBoolean("lock", level);
        format = MatrixXMLSerializable.decodeString("format", level);
        fileName = MatrixXMLSerializable.decodeString("fileName", level);
        store = MatrixXMLSerializable.decodeString("store", level);
        locationOverride = MatrixXMLSerializable.decodeString("locationOverride", level);
        isReplicated = MatrixXMLSerializable.decodeBoolean("isReplicated", level);
        vcIndex = MatrixXMLSerializable.decodeInteger("vcIndex", level);
        append = MatrixXMLSerializable.decodeBoolean("append", level);
        hashName = MatrixXMLSerializable.decodeString("hashName", level);
        size = MatrixXMLSerializable.decodeString("size", level);
        alternativeVersion = MatrixXMLSerializable.decodeString("alternativeVersion", level);
        checksum = MatrixXMLSerializable.decodeString("checksum", level);
        isDir = MatrixXMLSerializable.decodeBoolean("isDir", level);
        fileId = MatrixXMLSerializable.decodeString("fileId", level);
        isFlatTable = MatrixXMLSerializable.decodeBoolean("isFlatTable", level);
        mTime = MatrixXMLSerializable.decodeString("mTime", level);
        aTime = MatrixXMLSerializable.decodeString("aTime", level);
        sTime = MatrixXMLSerializable.decodeString("sTime", level);
        // Steps back to the starting level so the end element matches the start element's level,
        // which is 2 in the example above.
        level--;
        MatrixXMLSerializable.decodeEnd(name, level);
    }

    /**
     * Mirrors the XML decoding constructor with the same element names and level scheme.
     * encodeStart receives null as its second argument.
     */
    public void encode(MatrixXMLSerializable MatrixXMLSerializable, String name, int level) throws Exception {
        MatrixXMLSerializable.encodeStart(name, null, level++);
        MatrixXMLSerializable.encodeString("objectid", level, objectid);
        MatrixXMLSerializable.encodeBoolean("lock", level, lock);
        MatrixXMLSerializable.encodeString("format", level, format);
        MatrixXMLSerializable.encodeString("fileName", level, fileName);
        MatrixXMLSerializable.encodeString("store", level, store);
        MatrixXMLSerializable.encodeString("locationOverride", level, locationOverride);
        MatrixXMLSerializable.encodeBoolean("isReplicated", level, isReplicated);
        MatrixXMLSerializable.encodeInteger("vcIndex", level, vcIndex);
        MatrixXMLSerializable.encodeBoolean("append", level, append);
        MatrixXMLSerializable.encodeString("hashName", level, hashName);
        MatrixXMLSerializable.encodeString("size", level, size);
        MatrixXMLSerializable.encodeString("alternativeVersion", level, alternativeVersion);
        MatrixXMLSerializable.encodeString("checksum", level, checksum);
        MatrixXMLSerializable.encodeBoolean("isDir", level, isDir);
        MatrixXMLSerializable.encodeString("fileId", level, fileId);
        MatrixXMLSerializable.encodeBoolean("isFlatTable", level, isFlatTable);
        MatrixXMLSerializable.encodeString("mTime", level, mTime);
        MatrixXMLSerializable.encodeString("aTime", level, aTime);
        MatrixXMLSerializable.encodeString("sTime", level, sTime);
        // Restores the level so the closing element is written at the same depth as the opening
        // one.
        level--;
        MatrixXMLSerializable.encodeEnd(name, level);
    }
}
