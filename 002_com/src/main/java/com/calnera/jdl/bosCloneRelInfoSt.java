/*
 * Carries the options for a clone request: owner, organization, project, physical and logical ids,
 * flags for copying paths, keeping the logical id and reserved status, and composer status, a new
 * vault, flags to clear organization and project, and an array of extra string arguments. It
 * converts them to and from a positional MatrixSerializable stream and a tagged
 * MatrixXMLSerializable form. The string array is read and written through overloads of
 * bosArrays.bosStringArray, in the same slot as the other fields.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCloneRelInfoSt implements Serializable {
    public String owner;
    public String organization;
    public String project;
    public String physicalId;
    public String logicalId;
    public boolean copyPaths;
    public boolean keepLogicalId;
    public boolean keepReserved;
    public boolean isComposer;
    public String newvault;
    public boolean clearOrg;
    public boolean clearProject;
    public String[] args;

    public bosCloneRelInfoSt() {
    }

    /**
     * Every field is assigned from the argument as given; args keeps the caller's array reference,
     * so later changes to that array appear in this record.
     */
    public bosCloneRelInfoSt(String owner, String organization, String project,
                             String physicalId, String logicalId, boolean copyPaths,
                             boolean keepLogicalId, boolean keepReserved, boolean isComposer,
                             String newvault, boolean clearOrg, boolean clearProject, String args[]) {
        this.owner = owner;
        this.organization = organization;
        this.project = project;
        this.physicalId = physicalId;
        this.logicalId = logicalId;
        this.copyPaths = copyPaths;
        this.keepLogicalId = keepLogicalId;
        this.keepReserved = keepReserved;
        this.isComposer = isComposer;
        this.newvault = newvault;
        this.clearOrg = clearOrg;
        this.clearProject = clearProject;
        this.args = args;
    }

    /**
     * Reads by position in a mixed order (five strings, four booleans, the newvault string, two
     * booleans, then the array), so encode(MatrixSerializable) must keep exactly this sequence;
     * grouping fields by type in either method alone would break decoding.
     */
    public bosCloneRelInfoSt(MatrixSerializable dcxs) throws Exception {
        owner = dcxs.decodeString();
        organization = dcxs.decodeString();
        project = dcxs.decodeString();
        physicalId = dcxs.decodeString();
        logicalId = dcxs.decodeString();
        copyPaths = dcxs.decodeBoolean();
        keepLogicalId = dcxs.decodeBoolean();
        keepReserved = dcxs.decodeBoolean();
        isComposer = dcxs.decodeBoolean();
        newvault = dcxs.decodeString();
        clearOrg = dcxs.decodeBoolean();
        clearProject = dcxs.decodeBoolean();
        // The one-argument overload reads the array from the stream, while the two-argument
        // overload in encode writes it; it is read last here, so it must also be written last.
        args = bosArrays.bosStringArray(dcxs);
    }

    public void encode(MatrixSerializable dcxs) throws Exception {
        dcxs.encodeString(owner);
        dcxs.encodeString(organization);
        dcxs.encodeString(project);
        dcxs.encodeString(physicalId);
        dcxs.encodeString(logicalId);
        dcxs.encodeBoolean(copyPaths);
        dcxs.encodeBoolean(keepLogicalId);
        dcxs.encodeBoolean(keepReserved);
        dcxs.encodeBoolean(isComposer);
        dcxs.encodeString(newvault);
        dcxs.encodeBoolean(clearOrg);
        dcxs.encodeBoolean(clearProject);
        // Writes args last, mirroring the read in the decode constructor; how a null array is
        // written is left to bosArrays.
        bosArrays.bosStringArray(dcxs, args);
    }

    /**
     * indent++ places the child fields one level inside dstag, and indent-- restores the level for
     * the end tag.
     */
    public bosCloneRelInfoSt(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.decodeStart(dstag, indent++);
        owner = ds.decodeString("owner", indent);
        organization = ds.decodeString("organization", indent);
        project = ds.decodeString("project", indent);
        physicalId = ds.decodeString("physicalId", indent);
        logicalId = ds.decodeString("logicalId", indent);
        copyPaths = ds.decodeBoolean("copyPaths", indent);
        keepLogicalId = ds.decodeBoolean("keepLogicalId", indent);
        keepReserved = ds.decodeBoolean("keepReserved", indent);
        isComposer = ds.decodeBoolean("isComposer", indent);
        newvault = ds.decodeString("newvault", indent);
        clearOrg = ds.decodeBoolean("clearOrg", indent);
        clearProject = ds.decodeBoolean("clearProject", indent);
        // The array is read as its own element tagged "args" at the child indent through the XML
        // overload of bosArrays.bosStringArray.
        args = bosArrays.bosStringArray(ds, "args", indent);
        indent--;
        ds.decodeEnd(dstag, indent);
    }

    public void encode(MatrixXMLSerializable ds, String dstag, int indent)
        throws Exception {
        ds.encodeStart(dstag, null, indent++);
        ds.encodeString("owner", indent, owner);
        ds.encodeString("organization", indent, organization);
        ds.encodeString("project", indent, project);
        ds.encodeString("physicalId", indent, physicalId);
        ds.encodeString("logicalId", indent, logicalId);
        ds.encodeBoolean("copyPaths", indent, copyPaths);
        ds.encodeBoolean("keepLogicalId", indent, keepLogicalId);
        ds.encodeBoolean("keepReserved", indent, keepReserved);
        ds.encodeBoolean("isComposer", indent, isComposer);
        ds.encodeString("newvault", indent, newvault);
        ds.encodeBoolean("clearOrg", indent, clearOrg);
        ds.encodeBoolean("clearProject", indent, clearProject);
        // Writes args under the same "args" tag the decode constructor reads, and in the same last
        // position.
        bosArrays.bosStringArray(ds, "args", indent, args);
        indent--;
        ds.encodeEnd(dstag, indent);
    }
}
