/*
 * Describes one branch of a version-controlled file: its path, short index, retired flag, branch
 * tags, version id, locker and a nested array of per-version records. Scalars go straight through
 * the MatrixSerializable or MatrixXMLSerializable codec. The two arrays are handed to bosArrays
 * helpers, whose form without a value decodes and whose form with a value encodes. The field order
 * is the same in all four routines, and the binary pair depends on it.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcFileBranchVersionInfoSt implements java.io.Serializable {
    public java.lang.String path;
    public short index;
    public boolean isRetired;
    public bosStringSt[] branchTags;
    public java.lang.String versionid;
    public java.lang.String locker;
    /**
     * Each element is a bosVcFileVersionInfoSt, so encoding or decoding this struct recurses into
     * that class's own field order.
     */
    public bosVcFileVersionInfoSt[] bvInfoStList;

    public bosVcFileBranchVersionInfoSt() {}

    public bosVcFileBranchVersionInfoSt (java.lang.String path,short index,boolean isRetired,bosStringSt[] branchTags,java.lang.String versionid,java.lang.String locker,bosVcFileVersionInfoSt[] bvInfoStList) {
        this.path = path;
        this.index = index;
        this.isRetired = isRetired;
        this.branchTags = branchTags;
        this.versionid = versionid;
        this.locker = locker;
        this.bvInfoStList = bvInfoStList;
    }

    /**
     * Reads seven fields by position. Moving or inserting a read without the same change in
     * encode(MatrixSerializable) shifts every later value; for example, a string would be read
     * where the short index was written.
     */
    public bosVcFileBranchVersionInfoSt(MatrixSerializable inter) throws Exception {

        this.path = inter.decodeString();
        this.index = inter.decodeShort();
        this.isRetired = inter.decodeBoolean();
        this.branchTags = bosArrays.bosStringStArray(inter);
        this.versionid = inter.decodeString();
        this.locker = inter.decodeString();
        this.bvInfoStList = bosArrays.bosVcFileVersionInfoStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(this.path);
        inter.encodeShort(this.index);
        inter.encodeBoolean(this.isRetired);
        bosArrays.bosStringStArray(inter, this.branchTags);
        inter.encodeString(this.versionid);
        inter.encodeString(this.locker);
        bosArrays.bosVcFileVersionInfoStArray(inter, this.bvInfoStList);

    }

    public bosVcFileBranchVersionInfoSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.path = inter.decodeString("path", indentLevel);
        this.index = inter.decodeShort("index", indentLevel);
        this.isRetired = inter.decodeBoolean("isRetired", indentLevel);
        this.branchTags = bosArrays.bosStringStArray(inter, "branchTags", indentLevel);
        this.versionid = inter.decodeString("versionid", indentLevel);
        this.locker = inter.decodeString("locker", indentLevel);
        this.bvInfoStList = bosArrays.bosVcFileVersionInfoStArray(inter, "bvInfoStList", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    /**
     * XML tags use the field names as element names. The decoding constructor asks for the same
     * names in the same order, so a renamed tag here needs the same change there.
     */
    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeString("path", indentLevel, this.path);
        inter.encodeShort("index", indentLevel, this.index);
        inter.encodeBoolean("isRetired", indentLevel, this.isRetired);
        bosArrays.bosStringStArray(inter, "branchTags", indentLevel, this.branchTags);
        inter.encodeString("versionid", indentLevel, this.versionid);
        inter.encodeString("locker", indentLevel, this.locker);
        bosArrays.bosVcFileVersionInfoStArray(inter, "bvInfoStList", indentLevel, this.bvInfoStList);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
