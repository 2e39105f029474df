/*
 * Holds 19 public values and converts them to and from a positional binary form through
 * MatrixSerializable and a named XML form through MatrixXMLSerializable. The values are a new
 * name, revision and vault, identifier and ownership strings, flags and three arrays. The binary
 * constructor and encode carry no field names, so they depend on one shared field order, with the
 * arrays last through bosArrays helpers. The XML pair nests the fields one level below an element
 * named by i_fieldname.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Nothing in the class checks a field; the no-argument constructor leaves every String and array
 * null and every boolean false, and there are no int fields.
 */
public class bosObjectReviseInfoSt implements Serializable {

	/**
	 * These fields are spelled newname, newrev and newvault in lower case, and the XML methods use
	 * these exact spellings as element names, unlike the camel-case newName, newRev and newVault
	 * of bosObjectCloneInfoSt.
	 */
	public String newname;
    public String newrev;
    public String newvault;
    public boolean inheritFiles;
    public String physicalId;
    public String majorId;
    public boolean minorRevision;
    public String owner;
    public String organization;
    public String project;
    public boolean copyPaths;
    public boolean linear;
    public boolean keepReserved;
    public boolean useFixedPoint;
    public boolean clearOrg;
    public boolean clearProject;
    /**
     * The three arrays come after all scalar fields in every constructor and encode method.
     */
    public String interfaceTypeNames[];
    public bosAttrLiteSt attributes[];
    public String args[];

    /** Sets all the attributes to their default values. */
    public bosObjectReviseInfoSt()
    {
    }

    /** Constructor - sets all the attributes to the specified values. */
    public bosObjectReviseInfoSt(
        String i_newname,
        String i_newrev,
        String i_newvault,
        boolean i_inheritFiles,
        String i_physicalId,
        String i_majorId,
        boolean i_minorRevision,
        String i_owner,
        String i_organization,
        String i_project,
        boolean i_copyPaths,
        boolean i_linear,
        boolean i_keepReserved,
        boolean i_useFixedPoint,
        boolean i_clearOrg,
        boolean i_clearProject,
        String i_interfaceTypeNames[],
        bosAttrLiteSt i_attributes[],
        String i_args[])
    {
        // Values are stored as given; the three arrays keep the caller's references, so later
        // changes to those arrays show up when this object is encoded.
        newname = i_newname;
        newrev = i_newrev;
        newvault = i_newvault;
        inheritFiles = i_inheritFiles;
        physicalId = i_physicalId;
        majorId = i_majorId;
        minorRevision = i_minorRevision;
        owner = i_owner;
        organization = i_organization;
        project = i_project;
        copyPaths = i_copyPaths;
        linear = i_linear;
        keepReserved = i_keepReserved;
        useFixedPoint = i_useFixedPoint;
        clearOrg = i_clearOrg;
        clearProject = i_clearProject;
        interfaceTypeNames = i_interfaceTypeNames;
        attributes = i_attributes;
        args = i_args;
    }

    /** Deserialize from structure, used internally. */
    public bosObjectReviseInfoSt(MatrixSerializable serializable) throws Exception
    {
        // Reads without names in exactly the order encode writes: 3 strings, 1 boolean, 2 strings,
        // 1 boolean, 3 strings, 6 booleans, then 3 arrays, 19 in all. Moving a read here without
        // the matching write below would shift every later value into the wrong field.
        newname = serializable.decodeString();
        newrev = serializable.decodeString();
        newvault = serializable.decodeString();
        inheritFiles = serializable.decodeBoolean();
        physicalId = serializable.decodeString();
        majorId = serializable.decodeString();
        minorRevision = serializable.decodeBoolean();
        owner = serializable.decodeString();
        organization = serializable.decodeString();
        project = serializable.decodeString();
        copyPaths = serializable.decodeBoolean();
        linear = serializable.decodeBoolean();
        keepReserved = serializable.decodeBoolean();
        useFixedPoint = serializable.decodeBoolean();
        clearOrg = serializable.decodeBoolean();
        clearProject = serializable.decodeBoolean();
        // The arrays are read through bosArrays helpers on the same serializable, continuing where
        // the scalar reads stopped.
        interfaceTypeNames  = bosArrays.bosStringArray(serializable);
        attributes  = bosArrays.bosAttrLiteStArray(serializable);
        args  = bosArrays.bosStringArray(serializable);
    }

    /** Serialize into structure, used internally. */
    public void encode(MatrixSerializable serializable) throws Exception
    {
        // Write order must match the decoding constructor one for one, since the binary form keeps
        // only positions.
        serializable.encodeString(newname);
        serializable.encodeString(newrev);
        serializable.encodeString(newvault);
        serializable.encodeBoolean(inheritFiles);
        serializable.encodeString(physicalId);
        serializable.encodeString(majorId);
        serializable.encodeBoolean(minorRevision);
        serializable.encodeString(owner);
        serializable.encodeString(organization);
        serializable.encodeString(project);
        serializable.encodeBoolean(copyPaths);
        serializable.encodeBoolean(linear);
        serializable.encodeBoolean(keepReserved);
        serializable.encodeBoolean(useFixedPoint);
        serializable.encodeBoolean(clearOrg);
        serializable.encodeBoolean(clearProject);
        // The bosArrays overloads that take the array as a second argument write the arrays in the
        // same order they are read.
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
    public bosObjectReviseInfoSt(
        MatrixXMLSerializable serializable,
        String                i_fieldname,
        int                   level) throws Exception
    {
        // level++ passes the caller's level to decodeStart and raises it by one; called with level
        // 1, the start element is read at 1 and every field at 2.
        serializable.decodeStart(i_fieldname, level++);
        // Each value is found by an element name equal to the Java field name, the same string the
        // XML encode writes for it.
        newname = serializable.decodeString("newname", level);
        newrev = serializable.decodeString("newrev", level);
        newvault = serializable.decodeString("newvault", level);
        inheritFiles = serializable.decodeBoolean("inheritFiles", level);
        physicalId = serializable.decodeString("physicalId", level);
        majorId = serializable.decodeString("majorId", level);
        minorRevision = serializable.decodeBoolean("minorRevision", level);
        owner = serializable.decodeString("owner", level);
        organization = serializable.decodeString("organization", level);
        project = serializable.decodeString("project", level);
        copyPaths = serializable.decodeBoolean("copyPaths", level);
        linear = serializable.decodeBoolean("linear", level);
        keepReserved = serializable.decodeBoolean("keepReserved", level);
        useFixedPoint = serializable.decodeBoolean("useFixedPoint", level);
        clearOrg = serializable.decodeBoolean("clearOrg", level);
        clearProject = serializable.decodeBoolean("clearProject", level);
        // The arrays pass their element names and the raised level to bosArrays, matching the
        // arguments the XML encode uses.
        interfaceTypeNames  =
        	bosArrays.bosStringArray(serializable, "interfaceTypeNames", level);
        attributes  = bosArrays.bosAttrLiteStArray(serializable, "attributes", level);
        args  = bosArrays.bosStringArray(serializable, "args", level);
        // --level lowers the level before the call, so decodeEnd receives the same value that
        // decodeStart did.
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
        String i_fieldname,
        int level) throws Exception
    {
        // Opens an element named i_fieldname at the caller's level and writes the 19 fields one
        // level deeper.
        serializable.encodeStart(i_fieldname, null, level++);
        // Element names here must stay the same as those the XML constructor reads, since it looks
        // each value up by that string.
        serializable.encodeString("newname", level, newname);
        serializable.encodeString("newrev", level, newrev);
        serializable.encodeString("newvault", level, newvault);
        serializable.encodeBoolean("inheritFiles", level, inheritFiles);
        serializable.encodeString("physicalId", level, physicalId);
        serializable.encodeString("majorId", level, majorId);
        serializable.encodeBoolean("minorRevision", level, minorRevision);
        serializable.encodeString("owner", level, owner);
        serializable.encodeString("organization", level, organization);
        serializable.encodeString("project", level, project);
        serializable.encodeBoolean("copyPaths", level, copyPaths);
        serializable.encodeBoolean("linear", level, linear);
        serializable.encodeBoolean("keepReserved", level, keepReserved);
        serializable.encodeBoolean("useFixedPoint", level, useFixedPoint);
        serializable.encodeBoolean("clearOrg", level, clearOrg);
        serializable.encodeBoolean("clearProject", level, clearProject);
        // Arrays are written last, in the order interfaceTypeNames, attributes, args, which is the
        // order the XML constructor reads them.
        bosArrays.bosStringArray(serializable,
        	"interfaceTypeNames", level, interfaceTypeNames);
        bosArrays.bosAttrLiteStArray(serializable, "attributes", level, attributes);
        bosArrays.bosStringArray(serializable, "args", level, args);
        // --level restores the caller's level so encodeEnd closes at the level encodeStart opened.
        serializable.encodeEnd(i_fieldname, --level);
    }
}
