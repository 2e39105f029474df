/*
 * Records a sub-branch of a version-controlled file: its id, locker, tag list and retired flag.
 * The tags array goes through bosArrays while the other three fields use the codec directly. Every
 * encode and decode routine walks the fields in the same order: id, locker, tags, retired.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcFileSubBranchInfoSt implements java.io.Serializable {
    public java.lang.String subBranchId;
    public java.lang.String locker;
    public bosStringSt[] tags;
    public boolean isRetired;

    public bosVcFileSubBranchInfoSt() {}

    public bosVcFileSubBranchInfoSt (java.lang.String subBranchId,java.lang.String locker,bosStringSt[] tags,boolean isRetired) {
        this.subBranchId = subBranchId;
        this.locker = locker;
        this.tags = tags;
        this.isRetired = isRetired;
    }

    /**
     * The boolean comes last here, after the tag array. In bosVcFileBranchVersionInfoSt isRetired
     * comes before the tags, so each class must keep its own order in step with its own encode.
     */
    public bosVcFileSubBranchInfoSt(MatrixSerializable inter) throws Exception {

        this.subBranchId = inter.decodeString();
        this.locker = inter.decodeString();
        this.tags = bosArrays.bosStringStArray(inter);
        this.isRetired = inter.decodeBoolean();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(this.subBranchId);
        inter.encodeString(this.locker);
        bosArrays.bosStringStArray(inter, this.tags);
        inter.encodeBoolean(this.isRetired);

    }

    public bosVcFileSubBranchInfoSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.subBranchId = inter.decodeString("subBranchId", indentLevel);
        this.locker = inter.decodeString("locker", indentLevel);
        this.tags = bosArrays.bosStringStArray(inter, "tags", indentLevel);
        this.isRetired = inter.decodeBoolean("isRetired", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    /**
     * Every XML encode shown here passes null as the second argument to encodeStart; only the
     * element name and the depth vary.
     */
    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeString("subBranchId", indentLevel, this.subBranchId);
        inter.encodeString("locker", indentLevel, this.locker);
        bosArrays.bosStringStArray(inter, "tags", indentLevel, this.tags);
        inter.encodeBoolean("isRetired", indentLevel, this.isRetired);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
