/*
 * Holds 28 public settings and converts them to and from two serialized forms. The settings are
 * names, copy, keep and clear flags, ownership and identifier strings, two order numbers and three
 * arrays. An instance is built empty, from all 28 values in declaration order, from a positional
 * binary stream through MatrixSerializable, or from named XML elements through
 * MatrixXMLSerializable. The two encode methods write the same two forms back. The binary pair
 * carries no field names, so it works only while both sides visit the fields in one shared order,
 * with the three arrays last through bosArrays helpers. The XML pair wraps the fields in an
 * element named by i_fieldname, one nesting level deeper than the caller's level.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Holds the values used when cloning an object.
 */
public class bosObjectCloneInfoSt implements Serializable
{
    /**
     * No field is checked or normalized anywhere in the class, so whatever a caller assigns is
     * exactly what either encode method writes.
     */
    public String newName;
    public String newRev;
    public String newVault;
    public boolean copyFiles;
    public boolean copyHistory;
    public boolean keepLogicalId;
    public String owner;
    public String organization;
    public String project;
    public String storeOverride;
    public String physicalId;
    public String logicalId;
    public String majorId;
    public String versionId;
    /**
     * majorOrder and minorOrder are the only int fields; the no-argument constructor leaves them
     * at 0 and every boolean at false.
     */
    public int majorOrder;
    public int minorOrder;
    public boolean copyPaths;
    public boolean keepUpdatestamp;
    public boolean keepReserved;
    public boolean keepOrganization;
    public boolean keepProject;
    public boolean keepCEStamp;
    public boolean useFixedPoint;
    public boolean clearOrg;
    public boolean clearProject;
    /**
     * The three arrays come last in every constructor and encode method; the no-argument
     * constructor leaves them null, along with every String field.
     */
    public String interfaceTypeNames[];
    public bosAttrLiteSt attributes[];
    public String args[];

    /** Sets all the attributes to their default values. */
    public bosObjectCloneInfoSt()
    {
    }

    /** Constructor - sets all the attributes to the specified values. */
    public bosObjectCloneInfoSt(
        String i_newName,
        String i_newRev,
        String i_newVault,
        boolean i_copyFiles,
        boolean i_copyHistory,
        boolean i_keepLogicalId,
        String i_owner,
        String i_organization,
        String i_project,
        String i_storeOverride,
        String i_physicalId,
        String i_logicalId,
        String i_majorId,
        String i_versionId,
        int i_majorOrder,
        int i_minorOrder,
        boolean i_copyPaths,
        boolean i_keepUpdatestamp,
        boolean i_keepReserved,
        boolean i_keepOrganization,
        boolean i_keepProject,
        boolean i_keepCEStamp,
        boolean i_useFixedPoint,
        boolean i_clearOrg,
        boolean i_clearProject,
        String i_interfaceTypeNames[],
        bosAttrLiteSt i_attributes[],
        String i_args[])
    {
        // Each argument is stored as given, and the three arrays are kept by reference, so a
        // caller that changes an array after construction also changes what this object later
        // encodes.
        newName = i_newName;
        newRev = i_newRev;
        newVault = i_newVault;
        copyFiles = i_copyFiles;
        copyHistory = i_copyHistory;
        keepLogicalId = i_keepLogicalId;
        owner = i_owner;
        organization = i_organization;
        project = i_project;
        storeOverride = i_storeOverride;
        physicalId = i_physicalId;
        logicalId = i_logicalId;
        majorId = i_majorId;
        versionId = i_versionId;
        majorOrder = i_majorOrder;
        minorOrder = i_minorOrder;
        copyPaths = i_copyPaths;
        keepUpdatestamp = i_keepUpdatestamp;
        keepReserved = i_keepReserved;
        keepOrganization = i_keepOrganization;
        keepProject = i_keepProject;
        keepCEStamp = i_keepCEStamp;
        useFixedPoint = i_useFixedPoint;
        clearOrg = i_clearOrg;
        clearProject = i_clearProject;
        interfaceTypeNames = i_interfaceTypeNames;
        attributes = i_attributes;
        args = i_args;
    }

    /** Deserialize from structure, used internally. */
    public bosObjectCloneInfoSt(MatrixSerializable serializable) throws Exception
    {
        // Values are read without names, in exactly the order encode(MatrixSerializable) writes
        // them: 3 strings, 3 booleans, 8 strings, 2 ints, 9 booleans, then 3 arrays, 28 in all.
        // Moving, adding or removing a field on one side only would make every later value land in
        // the wrong field.
        newName = serializable.decodeString();
        newRev = serializable.decodeString();
        newVault = serializable.decodeString();
        copyFiles = serializable.decodeBoolean();
        copyHistory = serializable.decodeBoolean();
        keepLogicalId = serializable.decodeBoolean();
        owner = serializable.decodeString();
        organization = serializable.decodeString();
        project = serializable.decodeString();
        storeOverride = serializable.decodeString();
        physicalId = serializable.decodeString();
        logicalId = serializable.decodeString();
        majorId = serializable.decodeString();
        versionId = serializable.decodeString();
        // The two ints sit between the second string block and the second boolean block; each
        // decode call has to match the type that encode wrote at the same position.
        majorOrder = serializable.decodeInteger();
        minorOrder = serializable.decodeInteger();
        copyPaths = serializable.decodeBoolean();
        keepUpdatestamp = serializable.decodeBoolean();
        keepReserved = serializable.decodeBoolean();
        keepOrganization = serializable.decodeBoolean();
        keepProject = serializable.decodeBoolean();
        keepCEStamp = serializable.decodeBoolean();
        useFixedPoint = serializable.decodeBoolean();
        clearOrg = serializable.decodeBoolean();
        clearProject = serializable.decodeBoolean();
        // The arrays are read through bosArrays helpers given the same serializable, so they
        // continue from where the scalar reads stopped.
        interfaceTypeNames  = bosArrays.bosStringArray(serializable);
        attributes  = bosArrays.bosAttrLiteStArray(serializable);
        args  = bosArrays.bosStringArray(serializable);
    }

    /** Serialize into structure, used internally. */
    public void encode(MatrixSerializable serializable) throws Exception
    {
        // Writes the 28 values in the same positional order the MatrixSerializable constructor
        // reads them; any change to this sequence needs the same change there.
        serializable.encodeString(newName);
        serializable.encodeString(newRev);
        serializable.encodeString(newVault);
        serializable.encodeBoolean(copyFiles);
        serializable.encodeBoolean(copyHistory);
        serializable.encodeBoolean(keepLogicalId);
        serializable.encodeString(owner);
        serializable.encodeString(organization);
        serializable.encodeString(project);
        serializable.encodeString(storeOverride);
        serializable.encodeString(physicalId);
        serializable.encodeString(logicalId);
        serializable.encodeString(majorId);
        serializable.encodeString(versionId);
        serializable.encodeInteger(majorOrder);
        serializable.encodeInteger(minorOrder);
        serializable.encodeBoolean(copyPaths);
        serializable.encodeBoolean(keepUpdatestamp);
        serializable.encodeBoolean(keepReserved);
        serializable.encodeBoolean(keepOrganization);
        serializable.encodeBoolean(keepProject);
        serializable.encodeBoolean(keepCEStamp);
        serializable.encodeBoolean(useFixedPoint);
        serializable.encodeBoolean(clearOrg);
        serializable.encodeBoolean(clearProject);
        // Arrays are written last through the bosArrays overloads that take the value as a second
        // argument, mirroring the reading overloads used by the decoding constructor.
        bosArrays.bosStringArray(serializable, interfaceTypeNames);
        bosArrays.bosAttrLiteStArray(serializable, attributes);
        bosArrays.bosStringArray(serializable, args);
    }

    /**
     * Deserialize from XML structure.
     * @param serializable
     *        The XML object to deserialize.
     * @param i_fieldname
     *        The name of the field that this object holds inside its parent.
     * @param level
     *        The recursion level of this function, used internally.
     * @throws Exception
     */
    public bosObjectCloneInfoSt(
        MatrixXMLSerializable serializable,
        String                i_fieldname,
        int                   level) throws Exception
    {
        // level++ passes the caller's level to decodeStart and then raises it by one, so every
        // field below is read one level deeper; called with level 0, the start element is at 0 and
        // the fields at 1.
        serializable.decodeStart(i_fieldname, level++);
        // Each field is looked up by an element name spelled exactly like the Java field, the same
        // string the XML encode writes, so renaming it here alone changes which element is read.
        newName = serializable.decodeString("newName", level);
        newRev = serializable.decodeString("newRev", level);
        newVault = serializable.decodeString("newVault", level);
        copyFiles = serializable.decodeBoolean("copyFiles", level);
        copyHistory = serializable.decodeBoolean("copyHistory", level);
        keepLogicalId = serializable.decodeBoolean("keepLogicalId", level);
        owner = serializable.decodeString("owner", level);
        organization = serializable.decodeString("organization", level);
        project = serializable.decodeString("project", level);
        storeOverride = serializable.decodeString("storeOverride", level);
        physicalId = serializable.decodeString("physicalId", level);
        logicalId = serializable.decodeString("logicalId", level);
        majorId = serializable.decodeString("majorId", level);
        versionId = serializable.decodeString("versionId", level);
        majorOrder = serializable.decodeInteger("majorOrder", level);
        minorOrder = serializable.decodeInteger("minorOrder", level);
        copyPaths = serializable.decodeBoolean("copyPaths", level);
        keepUpdatestamp = serializable.decodeBoolean("keepUpdatestamp", level);
        keepReserved = serializable.decodeBoolean("keepReserved", level);
        keepOrganization = serializable.decodeBoolean("keepOrganization", level);
        keepProject = serializable.decodeBoolean("keepProject", level);
        keepCEStamp = serializable.decodeBoolean("keepCEStamp", level);
        useFixedPoint = serializable.decodeBoolean("useFixedPoint", level);
        clearOrg = serializable.decodeBoolean("clearOrg", level);
        clearProject = serializable.decodeBoolean("clearProject", level);
        // The arrays pass their element name and the already raised level to bosArrays, the same
        // arguments the XML encode passes for them.
        interfaceTypeNames  =
        	bosArrays.bosStringArray(serializable, "interfaceTypeNames", level);
        attributes  = bosArrays.bosAttrLiteStArray(serializable, "attributes", level);
        args  = bosArrays.bosStringArray(serializable, "args", level);
        // --level lowers the level before the call, so decodeEnd gets the same value decodeStart
        // got; with level 0 passed in, both see 0.
        serializable.decodeEnd(i_fieldname, --level);
    }

    /**
     * Serialize into an XML structure.
     * @param serializable
     *        The XML object to serialize.
     * @param i_fieldname
     *        The name of the field that this object will hold inside its parent.
     * @param level
     *        The recursion level of this function, used internally.
     * @throws Exception
     */
    public void encode(
        MatrixXMLSerializable serializable,
        String                i_fieldname,
        int                   level) throws Exception
    {
        // encodeStart gets the element name i_fieldname and the caller's level, then level++
        // raises level so all 28 fields are written one level deeper than the element that holds
        // them.
        serializable.encodeStart(i_fieldname, null, level++);
        // Element names here must stay identical to those the XML constructor reads, since that
        // constructor finds each value by the same string.
        serializable.encodeString("newName", level, newName);
        serializable.encodeString("newRev", level, newRev);
        serializable.encodeString("newVault", level, newVault);
        serializable.encodeBoolean("copyFiles", level, copyFiles);
        serializable.encodeBoolean("copyHistory", level, copyHistory);
        serializable.encodeBoolean("keepLogicalId", level, keepLogicalId);
        serializable.encodeString("owner", level, owner);
        serializable.encodeString("organization", level, organization);
        serializable.encodeString("project", level, project);
        serializable.encodeString("storeOverride", level, storeOverride);
        serializable.encodeString("physicalId", level, physicalId);
        serializable.encodeString("logicalId", level, logicalId);
        serializable.encodeString("majorId", level, majorId);
        serializable.encodeString("versionId", level, versionId);
        // Ints and booleans are written through their own typed calls, matching the decodeInteger
        // and decodeBoolean calls used to read them back.
        serializable.encodeInteger("majorOrder", level, majorOrder);
        serializable.encodeInteger("minorOrder", level, minorOrder);
        serializable.encodeBoolean("copyPaths", level, copyPaths);
        serializable.encodeBoolean("keepUpdatestamp", level, keepUpdatestamp);
        serializable.encodeBoolean("keepReserved", level, keepReserved);
        serializable.encodeBoolean("keepOrganization", level, keepOrganization);
        serializable.encodeBoolean("keepProject", level, keepProject);
        serializable.encodeBoolean("keepCEStamp", level, keepCEStamp);
        serializable.encodeBoolean("useFixedPoint", level, useFixedPoint);
        serializable.encodeBoolean("clearOrg", level, clearOrg);
        serializable.encodeBoolean("clearProject", level, clearProject);
        // The arrays go last through bosArrays with their element names, in the same order the XML
        // constructor reads them.
        bosArrays.bosStringArray(serializable,
        	"interfaceTypeNames", level, interfaceTypeNames);
        bosArrays.bosAttrLiteStArray(serializable, "attributes", level, attributes);
        bosArrays.bosStringArray(serializable, "args", level, args);
        // --level restores the caller's level before encodeEnd, so the closing element is written
        // at the same level as the one encodeStart opened.
        serializable.encodeEnd(i_fieldname, --level);
    }
}
