/*
 * Holds 11 public values and converts them to and from two forms: a positional binary form through
 * MatrixSerializable and a named XML form through MatrixXMLSerializable. The values are four
 * identifier strings, two order numbers, four booleans and a content URL string. The binary
 * constructor and encode visit the fields in one shared order with no names, so the two must
 * change together. The XML pair wraps the fields in an element named by i_fieldname, one level
 * deeper than the caller's level. Unlike the clone and revise structures, it has no array fields.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * No field is checked anywhere in the class; the no-argument constructor leaves the five strings
 * null, the four booleans false and both ints 0, and encode writes whatever is set.
 */
public class bosObjectIdentifiersSt implements Serializable {

	public String physicalId;
    public String logicalId;
    public String majorId;
    public String versionId;
    public boolean majorMinorOrder;
    public int majorOrder;
    public int minorOrder;
    public boolean majorIdVersionId;
    public boolean uniqueMajMinorIds;
    public boolean keepRevision;
    public String contentURL;

    /** Sets all the attributes to their default values. */
    public bosObjectIdentifiersSt()
    {
    }

    /** Constructor - sets all the attributes to the specified values. */
    public bosObjectIdentifiersSt(
        String i_physicalId,
        String i_logicalId,
        String i_majorId,
        String i_versionId,
        boolean i_majorMinorOrder,
        int i_majorOrder,
        int i_minorOrder,
        boolean i_majorIdVersionId,
        boolean i_uniqueMajMinorIds,
        boolean i_keepRevision,
        String i_contentURL)
    {
        // Arguments are stored in declaration order with no checks or conversion.
        physicalId = i_physicalId;
        logicalId = i_logicalId;
        majorId = i_majorId;
        versionId = i_versionId;
        majorMinorOrder = i_majorMinorOrder;
        majorOrder = i_majorOrder;
        minorOrder = i_minorOrder;
        majorIdVersionId = i_majorIdVersionId;
        uniqueMajMinorIds = i_uniqueMajMinorIds;
        keepRevision = i_keepRevision;
        contentURL = i_contentURL;
    }

    /** Deserialize from structure. */
    public bosObjectIdentifiersSt(MatrixSerializable serializable) throws Exception
    {
        // Reads without names in exactly the order encode writes: 4 strings, 1 boolean, 2 ints, 3
        // booleans, 1 string. A change to this order on one side only would put every later value
        // into the wrong field.
        physicalId = serializable.decodeString();
        logicalId = serializable.decodeString();
        majorId = serializable.decodeString();
        versionId = serializable.decodeString();
        majorMinorOrder = serializable.decodeBoolean();
        majorOrder = serializable.decodeInteger();
        minorOrder = serializable.decodeInteger();
        majorIdVersionId = serializable.decodeBoolean();
        uniqueMajMinorIds = serializable.decodeBoolean();
        keepRevision = serializable.decodeBoolean();
        contentURL = serializable.decodeString();
    }

    /** Serialize into structure. */
    public void encode(MatrixSerializable serializable) throws Exception
    {
        // The write order must stay identical to the decoding constructor above, since the binary
        // form carries only positions.
        serializable.encodeString(physicalId);
        serializable.encodeString(logicalId);
        serializable.encodeString(majorId);
        serializable.encodeString(versionId);
        serializable.encodeBoolean(majorMinorOrder);
        serializable.encodeInteger(majorOrder);
        serializable.encodeInteger(minorOrder);
        serializable.encodeBoolean(majorIdVersionId);
        serializable.encodeBoolean(uniqueMajMinorIds);
        serializable.encodeBoolean(keepRevision);
        serializable.encodeString(contentURL);
    }

    /**
     * Deserialize from XML.
     * @param serializable
     *        The XML object to deserialize.
     * @param i_fieldname
     *        The name of the field that this object holds inside its parent.
     * @param level
     *        The recursion level of this function, used internally.
     * @throws Exception
     */
    public bosObjectIdentifiersSt(
        MatrixXMLSerializable serializable,
        String                i_fieldname,
        int                   level) throws Exception
    {
        // level++ hands the caller's level to decodeStart and then raises it, so with level 2
        // passed in the start element is read at 2 and each field at 3.
        serializable.decodeStart(i_fieldname, level++);
        // Each value is found by an element name equal to the Java field name, the same string the
        // XML encode writes for it.
        physicalId = serializable.decodeString("physicalId", level);
        logicalId = serializable.decodeString("logicalId", level);
        majorId = serializable.decodeString("majorId", level);
        versionId = serializable.decodeString("versionId", level);
        majorMinorOrder = serializable.decodeBoolean("majorMinorOrder", level);
        majorOrder = serializable.decodeInteger("majorOrder", level);
        minorOrder = serializable.decodeInteger("minorOrder", level);
        majorIdVersionId = serializable.decodeBoolean("majorIdVersionId", level);
        uniqueMajMinorIds = serializable.decodeBoolean("uniqueMajMinorIds", level);
        keepRevision = serializable.decodeBoolean("keepRevision", level);
        contentURL = serializable.decodeString("contentURL", level);
        // --level brings the level back down first, so decodeEnd sees the same value decodeStart
        // did.
        serializable.decodeEnd(i_fieldname, --level);
    }

    /**
     * Serialize into an XML structure.
     * @param serializable
     *        The XML object to serialize into.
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
        // Opens the element named i_fieldname at the caller's level, then writes the 11 fields one
        // level deeper.
        serializable.encodeStart(i_fieldname, null, level++);
        serializable.encodeString("physicalId", level, physicalId);
        serializable.encodeString("logicalId", level, logicalId);
        serializable.encodeString("majorId", level, majorId);
        serializable.encodeString("versionId", level, versionId);
        serializable.encodeBoolean("majorMinorOrder", level, majorMinorOrder);
        serializable.encodeInteger("majorOrder", level, majorOrder);
        serializable.encodeInteger("minorOrder", level, minorOrder);
        serializable.encodeBoolean("majorIdVersionId", level, majorIdVersionId);
        serializable.encodeBoolean("uniqueMajMinorIds", level, uniqueMajMinorIds);
        serializable.encodeBoolean("keepRevision", level, keepRevision);
        serializable.encodeString("contentURL", level, contentURL);
        // The pre-decrement restores the caller's level before closing, matching the level
        // encodeStart used.
        serializable.encodeEnd(i_fieldname, --level);
    }
}
