/*
 * Turns each business-object operation into a nested request written with MatrixXMLSerializable,
 * then returns a typed result read back from that same serializer. Each request method makes a
 * fresh serializer on the session it is given and writes an outer element named by cls, an inner
 * element named after the operation, its parameters and a closing stackTrace element. It then
 * calls reset() and decodes a cls element whose returnVal child becomes the return value; execute
 * alone decodes nothing inside it. The trace accessors at the top use only the inherited session
 * field ms, which the request methods never read.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeSt;
import com.calnera.jdl.bosBusObjAttributeSt;
import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;
import com.calnera.jdl.bosBusObjBasicsSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCreateBusinessObjectSt;
import com.calnera.jdl.bosCreateComposeeSt;
import com.calnera.jdl.bosCreateConnectionSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipReturnSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;
import com.calnera.jdl.bosVcModuleBranchInfoSt;
import com.calnera.jdl.bosVcModuleHrefInfoSt;
import com.calnera.jdl.bosVcModuleInfoSt;
import com.calnera.jdl.bosVcModuleVersionInfoSt;

/**
 * Implements bosBusinessObject on top of bosErrorObjectImpl. The ms field used by the trace
 * accessors is not declared in this class, so it comes from the superclass. The public constructor
 * only runs the superclass constructor and passes on its checked Exception, so creating this
 * object can fail only where that constructor fails.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject {
    public bosBusinessObjectImpl() throws Exception {
        super();
    }

    /**
     * Forwards the trace text to the attached session only when one is present. With ms null the
     * call does nothing, so the text is dropped rather than kept here, and a later getStackTrace
     * still returns an empty string.
     */
    public void setStackTrace(String st) throws Exception {
        if (ms != null)
            ms.setStackTrace(st);
    }

    /**
     * Adopts session as ms only when no session is attached yet. A later call with a different
     * session therefore still writes to the first one, and never replaces it.
     */
    public void setStackTrace(MatrixSession session, String st) throws Exception {
        if (ms == null)
            ms = session;
        // Checked again because the session argument may itself be null, in which case ms is still
        // null after the assignment above and the text is dropped.
        if (ms != null)
            ms.setStackTrace(st);
    }

    /**
     * Reads the trace back from the attached session. It falls back to an empty string when
     * nothing is attached, so this method never answers null on its own account.
     */
    public String getStackTrace() throws Exception {
        if (ms == null)
            return "";
        else
            return ms.getStackTrace();
    }

    /**
     * Answers false when no session is attached; otherwise the attached session decides. The
     * request methods below ask their own context argument for origin tracing, not this accessor,
     * so its answer does not affect them.
     */
    public boolean getOriginTrace() throws Exception {
        if (ms == null)
            return false;
        else
            return ms.getOriginTrace();
    }

    /**
     * Always returns an empty string, because this class keeps no XML trace of its own, whatever
     * setXMLStackTrace was given.
     */
    public String getXMLStackTrace() throws Exception {
        return "";
    }

    /**
     * Discards its argument; nothing here records it, so getXMLStackTrace still returns an empty
     * string afterwards.
     */
    public void setXMLStackTrace(String XMLStackTrace) throws Exception {
    }

    /**
     * Always false, regardless of any value passed to setXML before.
     */
    public boolean getXML() throws Exception {
        return false;
    }

    /**
     * Ignores the flag it is given, so getXML keeps returning false.
     */
    public void setXML(boolean XML) throws Exception {
    }

    /**
     * Name of the outer element that wraps every request written and every result read in this
     * class. Each method uses it on both the encode and the decode side, so changing this one
     * value changes both halves of every call at once.
     */
    private final String cls = "bosBusinessObject";

    /**
     * Opens an object by id. visuals is written as a nested structure through its own encode
     * method, so a null visuals throws there before the trace element is written. The result is a
     * single bosBusinessObjectSt built from returnVal.
     */
    public bosBusinessObjectSt open(MatrixSession context, String id, bosActiveVisualsSt visuals) throws Exception {
        // A new serializer for each call, bound to the caller's context. This class keeps no
        // serializer in a field, so separate calls share no serializer object through it.
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        // Nesting depth passed to every encode and decode call. The post-increment on a start
        // writes the element at the old depth and places its children one level deeper.
        int indent = 0;

        // The outer element goes at depth 0, and indent becomes 1 for the operation element.
        s.encodeStart(cls, null, indent++);

        // The operation element goes at depth 1, so each parameter below is written at depth 2.
        s.encodeStart("open", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        // The caller's stack is captured only when the context asks for origin tracing. Otherwise
        // an empty string is written, so the stackTrace element is present on every call and the
        // layout of the request does not vary.
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        // Stepping back from 2 to 1 closes the operation element at the depth it was opened. The
        // next step, from 1 to 0, closes the outer one, so indent is 0 again before any decoding
        // starts.
        indent--;
        s.encodeEnd("open", indent);
        indent--;
        s.encodeEnd(cls, indent);

        // Separates writing from reading: every encode call must come before this line and every
        // decode call after it, on the same serializer object. Moving an encode below it, or a
        // decode above it, breaks that order.
        s.reset();

        // Reading starts again at depth 0, with the cls element at 0 and returnVal one level in at
        // 1.
        s.decodeStart(cls, indent++);
        // The result type's constructor reads its own fields from the serializer under the name
        // returnVal, at the depth it is given.
        bosBusinessObjectSt returnVal = new bosBusinessObjectSt(s, "returnVal", indent);
        indent--;

        // Closes the cls element after returnVal has been read. With indent back at 0, this
        // matches the decodeStart above.
        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same sequence as open, but the object is identified by name, type and rev instead of an id.
     * They are written in that order, name first, ahead of visuals and the trace.
     */
    public bosBusinessObjectSt openTNR(MatrixSession context, String name, String type, String rev, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("openTNR", null, indent++);
        s.encodeString("name", indent, name);
        s.encodeString("type", indent, type);
        s.encodeString("rev", indent, rev);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("openTNR", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectSt returnVal = new bosBusinessObjectSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Extends openTNR with a vault element written after rev and before visuals. The decoded
     * result is again a single bosBusinessObjectSt read from returnVal.
     */
    public bosBusinessObjectSt openTNRV(MatrixSession context, String name, String type, String rev, String vault, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("openTNRV", null, indent++);
        s.encodeString("name", indent, name);
        s.encodeString("type", indent, type);
        s.encodeString("rev", indent, rev);
        s.encodeString("vault", indent, vault);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("openTNRV", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectSt returnVal = new bosBusinessObjectSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Looks up an id from type, name, revision and vault, written in that order: type comes first
     * here, unlike openTNR. The revision travels as revision rather than rev, and no visuals are
     * sent.
     */
    public String getObjectId(MatrixSession context, String type, String name, String revision, String vault) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getObjectId", null, indent++);
        s.encodeString("type", indent, type);
        s.encodeString("name", indent, name);
        s.encodeString("revision", indent, revision);
        s.encodeString("vault", indent, vault);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getObjectId", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        // decodeString reads returnVal directly as text, rather than through a structure
        // constructor as in open.
        String returnVal = s.decodeString("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes only the id and the trace element, and reads the result as a bosIconSt.
     */
    public bosIconSt getIcon(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getIcon", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getIcon", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosIconSt returnVal = new bosIconSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as getIcon, differing only in the operation element name. Both read a bosIconSt,
     * so the two results share one type and one decoder.
     */
    public bosIconSt getImage(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getImage", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getImage", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosIconSt returnVal = new bosIconSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only request read back as a bosBusObjOwnerSt. getAltOwner1, getAltOwner2, getOrganization
     * and getProject below build the same request shape and read the same result type under other
     * operation names.
     */
    public bosBusObjOwnerSt getOwner(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getOwner", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getOwner", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjOwnerSt returnVal = new bosBusObjOwnerSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same request and result shape as getOwner; only the operation element name getAltOwner1
     * tells the two apart.
     */
    public bosBusObjOwnerSt getAltOwner1(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAltOwner1", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAltOwner1", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjOwnerSt returnVal = new bosBusObjOwnerSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same as getAltOwner1, under the operation element name getAltOwner2.
     */
    public bosBusObjOwnerSt getAltOwner2(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAltOwner2", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAltOwner2", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjOwnerSt returnVal = new bosBusObjOwnerSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Reads a bosBusObjBasicsSt for the id. update below accepts a structure of the same type,
     * written under a different element name.
     */
    public bosBusObjBasicsSt getBasics(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getBasics", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getBasics", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjBasicsSt returnVal = new bosBusObjBasicsSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes basics under the element name attr rather than basics. A null basics throws on its
     * encode call before the trace is written. The result is an array of bosClientTaskSt, the same
     * return type as setAttributes, Remove, promote and many other calls further down.
     */
    public bosClientTaskSt[] update(MatrixSession context, String id, bosBusObjBasicsSt basics) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("update", null, indent++);
        s.encodeString("id", indent, id);
        basics.encode(s, "attr", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("update", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        // bosArrays.bosClientTaskStArray reads the whole array under the name returnVal at depth
        // 1.
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * getHidden is written as a boolean element between the id and the trace. All requested
     * attributes come back in one bosBusObjAttributeSt, not as an array.
     */
    public bosBusObjAttributeSt getAttributes(MatrixSession context, String id, boolean getHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAttributes", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeBoolean("getHidden", indent, getHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAttributes", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjAttributeSt returnVal = new bosBusObjAttributeSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Narrows getAttributes to the given names. bosArrays writes them under the element name
     * attributes, not names, between id and getHidden.
     */
    public bosBusObjAttributeSt getAttributesFromList(MatrixSession context, String id, bosStringSt[] names, boolean getHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAttributesFromList", null, indent++);
        s.encodeString("id", indent, id);
        bosArrays.bosStringStArray(s, "attributes", indent, names);
        s.encodeBoolean("getHidden", indent, getHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAttributesFromList", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjAttributeSt returnVal = new bosBusObjAttributeSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Adds a systemName string after getHidden and reads the larger bosBusObjAttributeWithUnitsSt
     * instead of bosBusObjAttributeSt.
     */
    public bosBusObjAttributeWithUnitsSt getAttributesWithUnits(MatrixSession context, String id, boolean getHidden, String systemName) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAttributesWithUnits", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeBoolean("getHidden", indent, getHidden);
        s.encodeString("systemName", indent, systemName);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAttributesWithUnits", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjAttributeWithUnitsSt returnVal = new bosBusObjAttributeWithUnitsSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Combines the name list of getAttributesFromList with the systemName of
     * getAttributesWithUnits. The element order is id, attributes, getHidden, systemName,
     * stackTrace, and the result type matches getAttributesWithUnits.
     */
    public bosBusObjAttributeWithUnitsSt getAttributesWithUnitsFromList(MatrixSession context, String id, bosStringSt[] names, boolean getHidden, String systemName) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAttributesWithUnitsFromList", null, indent++);
        s.encodeString("id", indent, id);
        bosArrays.bosStringStArray(s, "attributes", indent, names);
        s.encodeBoolean("getHidden", indent, getHidden);
        s.encodeString("systemName", indent, systemName);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAttributesWithUnitsFromList", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusObjAttributeWithUnitsSt returnVal = new bosBusObjAttributeWithUnitsSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes full bosAttributeSt entries under attributes. setAttributeValues below takes
     * bosAttrLiteSt entries under the same element name, so only the entry type and the operation
     * name separate the two calls.
     */
    public bosClientTaskSt[] setAttributes(MatrixSession context, String id, bosAttributeSt[] attributes) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("setAttributes", null, indent++);
        s.encodeString("id", indent, id);
        bosArrays.bosAttributeStArray(s, "attributes", indent, attributes);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("setAttributes", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Uses attrNames as the element name for the list, unlike the FromList methods above, which
     * use attributes. The result is an array of bosAttrLiteSt rather than one structure.
     */
    public bosAttrLiteSt[] getAttributeValues(MatrixSession context, String id, bosStringSt[] attrNames, boolean getHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAttributeValues", null, indent++);
        s.encodeString("id", indent, id);
        bosArrays.bosStringStArray(s, "attrNames", indent, attrNames);
        s.encodeBoolean("getHidden", indent, getHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAttributeValues", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAttrLiteSt[] returnVal = bosArrays.bosAttrLiteStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Takes the bosAttrLiteSt type that getAttributeValues returns and writes it under attributes.
     * The result is the usual array of client tasks.
     */
    public bosClientTaskSt[] setAttributeValues(MatrixSession context, String id, bosAttrLiteSt[] attributes) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("setAttributeValues", null, indent++);
        s.encodeString("id", indent, id);
        bosArrays.bosAttrLiteStArray(s, "attributes", indent, attributes);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("setAttributeValues", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The flag travels as showHidden here, not getHidden as in the attribute calls. The result is
     * an array of bosProgramSt.
     */
    public bosProgramSt[] getMethods(MatrixSession context, String id, boolean showHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getMethods", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeBoolean("showHidden", indent, showHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getMethods", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosProgramSt[] returnVal = bosArrays.bosProgramStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Three flags follow the id: showHidden, then showNonWeb written as nonWeb and showWeb written
     * as web. The element names come from the literals, so renaming the parameters leaves the
     * request unchanged.
     */
    public bosFormSt[] getForms(MatrixSession context, String id, boolean showHidden, boolean showNonWeb, boolean showWeb) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getForms", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeBoolean("showHidden", indent, showHidden);
        s.encodeBoolean("nonWeb", indent, showNonWeb);
        s.encodeBoolean("web", indent, showWeb);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getForms", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosFormSt[] returnVal = bosArrays.bosFormStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Takes type, name, rev and vault rather than an id, and reads one boolean from returnVal with
     * decodeBoolean.
     */
    public boolean exists(MatrixSession context, String type, String name, String rev, String vault) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("exists", null, indent++);
        s.encodeString("type", indent, type);
        s.encodeString("name", indent, name);
        s.encodeString("rev", indent, rev);
        s.encodeString("vault", indent, vault);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("exists", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        boolean returnVal = s.decodeBoolean("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The Java method is Create, but the operation element is lowercase create, and the revision
     * travels as revision. policy is written after visuals. The result is a
     * bosBusinessObjectReturnSt, the type that change, createCopy and revise also return.
     */
    public bosBusinessObjectReturnSt Create(MatrixSession context, String type, String name, String rev, String vault, bosActiveVisualsSt visuals, String policy) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("create", null, indent++);
        s.encodeString("type", indent, type);
        s.encodeString("name", indent, name);
        s.encodeString("revision", indent, rev);
        s.encodeString("vault", indent, vault);
        visuals.encode(s, "visuals", indent);
        s.encodeString("policy", indent, policy);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("create", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The Java method is Remove, but the element is lowercase remove, and only the id is written.
     * removeGetAllObjects further down uses another element and reads a bosLatticeObjectsSt
     * instead.
     */
    public bosClientTaskSt[] Remove(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("remove", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("remove", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The new type, name and rev go out as newtype, newname and newrev after the id of the object
     * being renamed. No vault or policy is written, unlike change.
     */
    public bosClientTaskSt[] rename(MatrixSession context, String id, String type, String name, String rev) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("rename", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("newtype", indent, type);
        s.encodeString("newname", indent, name);
        s.encodeString("newrev", indent, rev);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("rename", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes the new values with the prefix new (newtype, newname, newrev, newvault, newpolicy),
     * then the icon bytes through encodeByteArray, before the trace. visuals follows the id
     * directly here, whereas Create writes it after vault.
     */
    public bosBusinessObjectReturnSt change(MatrixSession context, String id, bosActiveVisualsSt visuals, String type, String name, String rev, String vault, String policy, byte[] icon) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("change", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("newtype", indent, type);
        s.encodeString("newname", indent, name);
        s.encodeString("newrev", indent, rev);
        s.encodeString("newvault", indent, vault);
        s.encodeString("newpolicy", indent, policy);
        s.encodeByteArray("icon", indent, icon);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("change", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * vaultName travels as newvault. copyFiles and copyHistory are separate boolean elements
     * written after it, in that order.
     */
    public bosBusinessObjectReturnSt createCopy(MatrixSession context, String id, bosActiveVisualsSt visuals, String name, String rev, String vaultName, boolean copyFiles, boolean copyHistory) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("createCopy", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("newname", indent, name);
        s.encodeString("newrev", indent, rev);
        s.encodeString("newvault", indent, vaultName);
        s.encodeBoolean("copyFiles", indent, copyFiles);
        s.encodeBoolean("copyHistory", indent, copyHistory);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("createCopy", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Returns the lattice as plain text through decodeString rather than as a structure.
     */
    public String getLattice(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getLattice", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getLattice", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        String returnVal = s.decodeString("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes the lattice string under lattice after the id, and reads client tasks back.
     */
    public bosClientTaskSt[] setLattice(MatrixSession context, String id, String lattice) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("setLattice", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("lattice", indent, lattice);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("setLattice", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The boolean parameter named create is written under the element name from, and relObjID
     * under targetID. disconnect and dropConnect use the same two element names.
     */
    public bosRelationshipReturnSt connect(MatrixSession context, String id, bosActiveVisualsSt visuals, String relTypeName, boolean create, String relObjID) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("connect", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("relation", indent, relTypeName);
        // Here create fills the from element; renaming either the parameter or the literal changes
        // nothing on the other side.
        s.encodeBoolean("from", indent, create);
        s.encodeString("targetID", indent, relObjID);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("connect", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosRelationshipReturnSt returnVal = new bosRelationshipReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Uses connect's element names, but here the boolean parameter is named from. relID fills
     * targetID, the element that connect fills from relObjID.
     */
    public bosClientTaskSt[] disconnect(MatrixSession context, String id, String relTypeName, boolean from, String relID) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("disconnect", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("relation", indent, relTypeName);
        s.encodeBoolean("from", indent, from);
        s.encodeString("targetID", indent, relID);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("disconnect", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Identifies the link only by relID, written under its own name after the id. No relation name
     * or direction is written.
     */
    public bosClientTaskSt[] disconnectRelID(MatrixSession context, String id, String relID) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("disconnectRelID", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("relID", indent, relID);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("disconnectRelID", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes targetID from relObjID and also relID, so it carries every element that connect
     * writes plus the relID that disconnectRelID writes. The result is a bosRelationshipReturnSt,
     * as in connect.
     */
    public bosRelationshipReturnSt dropConnect(MatrixSession context, String id, bosActiveVisualsSt visuals, String relTypeName, boolean from, String relObjID, String relID) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("dropConnect", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("relation", indent, relTypeName);
        s.encodeBoolean("from", indent, from);
        s.encodeString("targetID", indent, relObjID);
        s.encodeString("relID", indent, relID);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("dropConnect", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosRelationshipReturnSt returnVal = new bosRelationshipReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * rev and vaultName go out as newrev and newvault. copyFiles is written under inheritFiles, so
     * the parameter name and the element name differ.
     */
    public bosBusinessObjectReturnSt revise(MatrixSession context, String id, bosActiveVisualsSt visuals, String rev, String vaultName, boolean copyFiles) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("revise", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("newrev", indent, rev);
        s.encodeString("newvault", indent, vaultName);
        s.encodeBoolean("inheritFiles", indent, copyFiles);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("revise", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * idTarget fills id and idSource fills newid, so the second object travels under the new
     * prefix. copyFiles is again written as inheritFiles.
     */
    public bosBusinessObjectReturnSt reviseToObject(MatrixSession context, String idTarget, bosActiveVisualsSt visuals, String idSource, boolean copyFiles) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("reviseToObject", null, indent++);
        s.encodeString("id", indent, idTarget);
        visuals.encode(s, "visuals", indent);
        s.encodeString("newid", indent, idSource);
        s.encodeBoolean("inheritFiles", indent, copyFiles);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("reviseToObject", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only call that returns client tasks. demote and override below share this exact shape and
     * differ only in the operation name.
     */
    public bosClientTaskSt[] promote(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("promote", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("promote", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same shape as promote, under the operation name demote.
     */
    public bosClientTaskSt[] demote(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("demote", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("demote", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same shape as promote, under the operation name override.
     */
    public bosClientTaskSt[] override(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("override", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("override", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Adds a state string after the id. disable, current and stateAccess write the same state
     * element at the same position.
     */
    public bosClientTaskSt[] enable(MatrixSession context, String id, String state) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("enable", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("enable", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as enable, under the operation name disable.
     */
    public bosClientTaskSt[] disable(MatrixSession context, String id, String state) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("disable", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("disable", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * signature is written as "signature" and comments as "sigComment". ignore and reject
     * below use the same mapping.
     */
    public bosClientTaskSt[] approve(MatrixSession context, String id, String signature, String comments) throws Exception {
        // approve, ignore and reject build identical requests apart from the operation element
        // name, so only that name tells the three apart. Each reads an array of client tasks.
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("approve", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("signature", indent, signature);
        s.encodeString("sigComment", indent, comments);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("approve", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as approve, under the operation name ignore.
     */
    public bosClientTaskSt[] ignore(MatrixSession context, String id, String signature, String comments) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("ignore", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("signature", indent, signature);
        s.encodeString("sigComment", indent, comments);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("ignore", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as approve, under the operation name reject.
     */
    public bosClientTaskSt[] reject(MatrixSession context, String id, String signature, String comments) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("reject", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("signature", indent, signature);
        s.encodeString("sigComment", indent, comments);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("reject", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The parameter named type is written as state, and rouactiondate as scheduleDate. The date is
     * passed on as a string, unchecked here, so its format is left to the caller.
     */
    public bosClientTaskSt[] schedule(MatrixSession context, String id, String type, String rouactiondate) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("schedule", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, type);
        s.encodeString("scheduleDate", indent, rouactiondate);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("schedule", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The name string goes out as name after the id, and the result is client tasks.
     * removeInterface uses the same two elements.
     */
    public bosClientTaskSt[] addInterface(MatrixSession context, String id, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("addInterface", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("name", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("addInterface", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Mirrors addInterface element for element, under the operation name removeInterface.
     */
    public bosClientTaskSt[] removeInterface(MatrixSession context, String id, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("removeInterface", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("name", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("removeInterface", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only call returning client tasks; unlock and lockForUpdate share this layout.
     */
    public bosClientTaskSt[] lock(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("lock", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("lock", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as lock, under the operation name unlock.
     */
    public bosClientTaskSt[] unlock(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("unlock", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("unlock", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The parameter named type is written under the element name comment, after the id.
     */
    public bosClientTaskSt[] reserve(MatrixSession context, String id, String type) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("reserve", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("comment", indent, type);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("reserve", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only counterpart of reserve; no comment element is written.
     */
    public bosClientTaskSt[] unreserve(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("unreserve", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("unreserve", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same id-only layout as lock, under the operation name lockForUpdate.
     */
    public bosClientTaskSt[] lockForUpdate(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("lockForUpdate", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("lockForUpdate", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The method string goes out as methodName. Nothing is read between the start and end of the
     * cls element, so any returnVal is left unread and the call returns nothing.
     */
    public void execute(MatrixSession context, String id, String method) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("execute", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("methodName", indent, method);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("execute", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        // The depth still goes from 0 to 1 and back, so the start and end stay matched even though
        // no content is read.
        s.decodeStart(cls, indent++);
        indent--;

        s.decodeEnd(cls, indent);
    }

    /**
     * Id-only request whose result is read as plain text with decodeString.
     */
    public String getDefaultFormat(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getDefaultFormat", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getDefaultFormat", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        String returnVal = s.decodeString("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes a state after the id, as enable does, and reads client tasks.
     */
    public bosClientTaskSt[] current(MatrixSession context, String id, String state) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("current", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("current", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes state then date, both as strings, after the id. start and end below write the same
     * three elements under their own operation names.
     */
    public bosClientTaskSt[] actual(MatrixSession context, String id, String state, String date) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("actual", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("date", indent, date);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("actual", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as actual, under the operation name start.
     */
    public bosClientTaskSt[] start(MatrixSession context, String id, String state, String date) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("start", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("date", indent, date);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("start", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as actual, under the operation name end.
     */
    public bosClientTaskSt[] end(MatrixSession context, String id, String state, String date) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("end", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("date", indent, date);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("end", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The duration string goes under an element that has the same name as the operation element,
     * one level deeper at depth 2.
     */
    public bosClientTaskSt[] duration(MatrixSession context, String id, String state, String duration) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("duration", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("duration", indent, duration);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("duration", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Returns the access entries as an array of bosStringSt. stateAccess below adds a state
     * element to narrow the request.
     */
    public bosStringSt[] access(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("access", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("access", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStringSt[] returnVal = bosArrays.bosStringStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * access with a state element written after the id.
     */
    public bosStringSt[] stateAccess(MatrixSession context, String id, String state) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("stateAccess", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("state", indent, state);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("stateAccess", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStringSt[] returnVal = bosArrays.bosStringStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only request whose result is an array of bosStateSt.
     */
    public bosStateSt[] states(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("states", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("states", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStateSt[] returnVal = bosArrays.bosStateStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * fromState and toState are written in that order after the id. The result is an array of
     * bosSignatureSt.
     */
    public bosSignatureSt[] signatures(MatrixSession context, String id, String fromState, String toState) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("signatures", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("fromState", indent, fromState);
        s.encodeString("toState", indent, toState);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("signatures", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosSignatureSt[] returnVal = bosArrays.bosSignatureStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only request whose result is an array of bosFileSt.
     */
    public bosFileSt[] files(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("files", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("files", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosFileSt[] returnVal = bosArrays.bosFileStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * limit is a Java short written with encodeShort, so the largest value a caller can pass is
     * 32767. checkHidden follows it. relationsTo and relationsAll differ from this method only in
     * the operation name.
     */
    public bosRelationshipSt[] relationsFrom(MatrixSession context, String id, bosActiveVisualsSt visuals, short limit, boolean checkHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("relationsFrom", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeShort("limit", indent, limit);
        s.encodeBoolean("checkHidden", indent, checkHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("relationsFrom", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosRelationshipSt[] returnVal = bosArrays.bosRelationshipStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as relationsFrom, under the operation name relationsTo.
     */
    public bosRelationshipSt[] relationsTo(MatrixSession context, String id, bosActiveVisualsSt visuals, short limit, boolean checkHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("relationsTo", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeShort("limit", indent, limit);
        s.encodeBoolean("checkHidden", indent, checkHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("relationsTo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosRelationshipSt[] returnVal = bosArrays.bosRelationshipStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as relationsFrom, under the operation name relationsAll.
     */
    public bosRelationshipSt[] relationsAll(MatrixSession context, String id, bosActiveVisualsSt visuals, short limit, boolean checkHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("relationsAll", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeShort("limit", indent, limit);
        s.encodeBoolean("checkHidden", indent, checkHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("relationsAll", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosRelationshipSt[] returnVal = bosArrays.bosRelationshipStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Unfiltered history read as an array of bosStringSt. filteredHistory further down takes
     * filter parameters and reads bosHistorySt entries instead.
     */
    public bosStringSt[] history(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("history", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("history", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStringSt[] returnVal = bosArrays.bosStringStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only request answered by a single boolean read with decodeBoolean.
     */
    public boolean promotable(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("promotable", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("promotable", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        boolean returnVal = s.decodeBoolean("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes the id and visuals, and reads a single bosBusinessObjectSt; nextRevision has the same
     * shape.
     */
    public bosBusinessObjectSt previousRevision(MatrixSession context, String id, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("previousRevision", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("previousRevision", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectSt returnVal = new bosBusinessObjectSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as previousRevision, under the operation name nextRevision.
     */
    public bosBusinessObjectSt nextRevision(MatrixSession context, String id, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("nextRevision", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("nextRevision", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectSt returnVal = new bosBusinessObjectSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same request as previousRevision, but returnVal is read as an array of bosBusinessObjectSt.
     */
    public bosBusinessObjectSt[] revisions(MatrixSession context, String id, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("revisions", null, indent++);
        s.encodeString("id", indent, id);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("revisions", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessObjectSt[] returnVal = bosArrays.bosBusinessObjectStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Id-only request whose result is text. nextMinorSequence and nextMajorSequence further down
     * build the same shape.
     */
    public String nextSequence(MatrixSession context, String id) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("nextSequence", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("nextSequence", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        String returnVal = s.decodeString("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Takes no single object id: the grantors array goes out under boList through
     * encodeStringArray, as plain Java strings rather than bosStringSt entries.
     */
    public bosClientTaskSt[] revokeAll(MatrixSession context, String[] grantors) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("revokeAll", null, indent++);
        s.encodeStringArray("boList", indent, grantors);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("revokeAll", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * boList comes from grantors, then the bosAccessDelegationSt entries are written by bosArrays
     * under grants.
     */
    public bosClientTaskSt[] grant(MatrixSession context, String[] grantors, bosAccessDelegationSt[] grant) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("grant", null, indent++);
        s.encodeStringArray("boList", indent, grantors);
        bosArrays.bosAccessDelegationStArray(s, "grants", indent, grant);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("grant", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * boList from grantors, then the names as bosStringSt entries under grantees.
     */
    public bosClientTaskSt[] revoke(MatrixSession context, String[] grantors, bosStringSt[] names) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("revoke", null, indent++);
        s.encodeStringArray("boList", indent, grantors);
        bosArrays.bosStringStArray(s, "grantees", indent, names);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("revoke", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Uses grant's element names. The String array, here named grantees, fills boList, and the
     * bosAccessDelegationSt array, here named grantors, fills grants.
     */
    public bosClientTaskSt[] revokeAccesses(MatrixSession context, String[] grantees, bosAccessDelegationSt[] grantors) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("revokeAccesses", null, indent++);
        s.encodeStringArray("boList", indent, grantees);
        bosArrays.bosAccessDelegationStArray(s, "grants", indent, grantors);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("revokeAccesses", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The parameter name is written under the element id, so these access calls address the object
     * through the same element as the id-based calls.
     */
    public bosAccessDelegationSt[] getAccessAll(MatrixSession context, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessAll", null, indent++);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessAll", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAccessDelegationSt[] returnVal = bosArrays.bosAccessDelegationStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * grantor is written first, then name under id; the result is an array of
     * bosAccessDelegationSt.
     */
    public bosAccessDelegationSt[] getAccessForGrantor(MatrixSession context, String grantor, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessForGrantor", null, indent++);
        s.encodeString("grantor", indent, grantor);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessForGrantor", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAccessDelegationSt[] returnVal = bosArrays.bosAccessDelegationStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same as getAccessForGrantor with a grantee element in place of grantor.
     */
    public bosAccessDelegationSt[] getAccessForGrantee(MatrixSession context, String grantee, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessForGrantee", null, indent++);
        s.encodeString("grantee", indent, grantee);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessForGrantee", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAccessDelegationSt[] returnVal = bosArrays.bosAccessDelegationStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same as getAccessForGrantor with a grantKey element in place of grantor.
     */
    public bosAccessDelegationSt[] getAccessForGrantKey(MatrixSession context, String grantKey, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessForGrantKey", null, indent++);
        s.encodeString("grantKey", indent, grantKey);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessForGrantKey", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAccessDelegationSt[] returnVal = bosArrays.bosAccessDelegationStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Writes exactly the elements of getAccessesForGranteeGrantor (grantee, grantor, id) but reads
     * returnVal as one bosAccessDelegationSt instead of an array.
     */
    public bosAccessDelegationSt getAccessForGranteeGrantor(MatrixSession context, String grantee, String grantor, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessForGranteeGrantor", null, indent++);
        s.encodeString("grantee", indent, grantee);
        s.encodeString("grantor", indent, grantor);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessForGranteeGrantor", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAccessDelegationSt returnVal = new bosAccessDelegationSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Array form of getAccessForGranteeGrantor: same request, with the result read through
     * bosArrays.
     */
    public bosAccessDelegationSt[] getAccessesForGranteeGrantor(MatrixSession context, String grantee, String grantor, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessesForGranteeGrantor", null, indent++);
        s.encodeString("grantee", indent, grantee);
        s.encodeString("grantor", indent, grantor);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessesForGranteeGrantor", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosAccessDelegationSt[] returnVal = bosArrays.bosAccessDelegationStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * name is written under id, and the result is an array of bosStringSt; getGrantors has the
     * same shape.
     */
    public bosStringSt[] getGrantees(MatrixSession context, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getGrantees", null, indent++);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getGrantees", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStringSt[] returnVal = bosArrays.bosStringStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same layout as getGrantees, under the operation name getGrantors.
     */
    public bosStringSt[] getGrantors(MatrixSession context, String name) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getGrantors", null, indent++);
        s.encodeString("id", indent, name);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getGrantors", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStringSt[] returnVal = bosArrays.bosStringStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The string parameter ids goes under the singular id element. The select expressions go under
     * objectSelect, and the result is one bosSelectObjectsSt.
     */
    public bosSelectObjectsSt select(MatrixSession context, String ids, bosStringSt[] objectSelect) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("select", null, indent++);
        s.encodeString("id", indent, ids);
        bosArrays.bosStringStArray(s, "objectSelect", indent, objectSelect);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("select", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosSelectObjectsSt returnVal = new bosSelectObjectsSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * level and limit are shorts, so each is at most 32767. The object where-clause travels as
     * objWhereClause. visuals is written near the end, after checkHidden, whereas relationsFrom
     * writes it right after the id.
     */
    public bosExpansionSt expand(MatrixSession context, String ids, short level, String busWhereClause, String relWhereClause, short limit, boolean checkHidden, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("expand", null, indent++);
        s.encodeString("id", indent, ids);
        s.encodeShort("level", indent, level);
        s.encodeString("objWhereClause", indent, busWhereClause);
        s.encodeString("relWhereClause", indent, relWhereClause);
        s.encodeShort("limit", indent, limit);
        s.encodeBoolean("checkHidden", indent, checkHidden);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("expand", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosExpansionSt returnVal = new bosExpansionSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * objectTable goes out under name, and relTable under workspaceUser. The element names are
     * fixed by the literals, so the parameter names say nothing about which element receives the
     * value.
     */
    public bosExpansionSt expandTable(MatrixSession context, String ids, short level, String busWhereClause, String relWhereClause, String objectTable, String relTable, short limit, boolean checkHidden, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("expandTable", null, indent++);
        s.encodeString("id", indent, ids);
        s.encodeShort("level", indent, level);
        s.encodeString("objWhereClause", indent, busWhereClause);
        s.encodeString("relWhereClause", indent, relWhereClause);
        s.encodeString("name", indent, objectTable);
        s.encodeString("workspaceUser", indent, relTable);
        s.encodeShort("limit", indent, limit);
        s.encodeBoolean("checkHidden", indent, checkHidden);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("expandTable", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosExpansionSt returnVal = new bosExpansionSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Several parameters land under element names that differ from their own: objPattern as
     * typePattern, limit as recurse, relWhereClause as relWhere, extend as limit, and terminate as
     * checkHidden. To change which element a value reaches, edit the literal, not the parameter.
     */
    public bosSelectExpandSt expandSelect(MatrixSession context, String ids, String relPattern, String objPattern, bosStringSt[] busSelects, bosStringSt[] relSelects, boolean getTo, boolean getFrom, short limit, String busWhereClause, String relWhereClause, short extend, boolean terminate) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("expandSelect", null, indent++);
        s.encodeString("id", indent, ids);
        s.encodeString("relPattern", indent, relPattern);
        s.encodeString("typePattern", indent, objPattern);
        bosArrays.bosStringStArray(s, "objectSelect", indent, busSelects);
        bosArrays.bosStringStArray(s, "relSelect", indent, relSelects);
        s.encodeBoolean("getTo", indent, getTo);
        s.encodeBoolean("getFrom", indent, getFrom);
        // The parameter named limit fills recurse, while the limit element further down is filled
        // from extend.
        s.encodeShort("recurse", indent, limit);
        s.encodeString("objWhereClause", indent, busWhereClause);
        s.encodeString("relWhere", indent, relWhereClause);
        s.encodeShort("limit", indent, extend);
        s.encodeBoolean("checkHidden", indent, terminate);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("expandSelect", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosSelectExpandSt returnVal = new bosSelectExpandSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * tableName is written as structureName, before level. The result is a bosExpansionSt, as in
     * expand.
     */
    public bosExpansionSt expandIntoStructuredSet(MatrixSession context, String ids, String tableName, short level, String busWhereClause, String relWhereClause, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("expandIntoStructuredSet", null, indent++);
        s.encodeString("id", indent, ids);
        s.encodeString("structureName", indent, tableName);
        s.encodeShort("level", indent, level);
        s.encodeString("objWhereClause", indent, busWhereClause);
        s.encodeString("relWhereClause", indent, relWhereClause);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("expandIntoStructuredSet", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosExpansionSt returnVal = new bosExpansionSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The parameter named relWhereClause fills objWhereClause, and busWhereClause fills
     * relWhereClause, so callers reach those elements by argument position. Three shorts and then
     * sortBySelect follow, in the order written.
     */
    public bosExpansionSt expandIntoStructuredSetOneLevelSort(MatrixSession context, String ids, String tableName, String relWhereClause, String busWhereClause, short sortObjectType, short sortDataType, short sortDirection, String sortBySelect, bosActiveVisualsSt visuals) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("expandIntoStructuredSetOneLevelSort", null, indent++);
        s.encodeString("id", indent, ids);
        s.encodeString("structureName", indent, tableName);
        // The value written here comes from relWhereClause, despite the element name
        // objWhereClause.
        s.encodeString("objWhereClause", indent, relWhereClause);
        s.encodeString("relWhereClause", indent, busWhereClause);
        s.encodeShort("sortObjectType", indent, sortObjectType);
        s.encodeShort("sortDataType", indent, sortDataType);
        s.encodeShort("sortDirection", indent, sortDirection);
        s.encodeString("sortBySelect", indent, sortBySelect);
        visuals.encode(s, "visuals", indent);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("expandIntoStructuredSetOneLevelSort", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosExpansionSt returnVal = new bosExpansionSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * getHidden is written after the id, and the result is an array of bosBusinessTypeSt.
     */
    public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession context, String id, boolean getHidden) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getBusinessInterfaces", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeBoolean("getHidden", indent, getHidden);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getBusinessInterfaces", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosBusinessTypeSt[] returnVal = bosArrays.bosBusinessTypeStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * accessMask is a short written as access, and the answer is one boolean. getAccessMask reads
     * an int instead, so a mask wider than a short can come back there but cannot be passed in
     * here.
     */
    public boolean checkAccess(MatrixSession context, String id, short accessMask) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("checkAccess", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("access", indent, accessMask);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("checkAccess", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        boolean returnVal = s.decodeBoolean("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * state goes out as stateName after userName, and decodeInteger reads returnVal as a Java int.
     */
    public int getAccessMask(MatrixSession context, String id, String userName, String state) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAccessMask", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeString("userName", indent, userName);
        s.encodeString("stateName", indent, state);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAccessMask", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        int returnVal = s.decodeInteger("returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * vcSystemNumber is written under flags as a short. No vcindex element is written, unlike the
     * folder and file calls below.
     */
    public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(MatrixSession context, String id, short vcSystemNumber) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAllVcFileBranchVersionInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, vcSystemNumber);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAllVcFileBranchVersionInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileBranchVersionInfoSt[] returnVal = bosArrays.bosVcFileBranchVersionInfoStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The short named version is written under flags, as vcSystemNumber is in the call above.
     */
    public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(MatrixSession context, String id, short version) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAllVcFileVersionInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, version);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAllVcFileVersionInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileVersionInfoSt[] returnVal = bosArrays.bosVcFileVersionInfoStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * flags is a short and vcindex an int, followed by subfolder; filename goes under
     * specification.
     */
    public bosVcFileVersionInfoSt[] getVcFolderFileInfo(MatrixSession context, String id, short flags, int vcindex, String subfolder, String filename) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getVcFolderFileInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, flags);
        s.encodeInteger("vcindex", indent, vcindex);
        s.encodeString("subfolder", indent, subfolder);
        s.encodeString("specification", indent, filename);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getVcFolderFileInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileVersionInfoSt[] returnVal = bosArrays.bosVcFileVersionInfoStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * No subfolder here: filename goes under specification, and a single
     * bosVcFileBranchVersionInfoSt is read rather than an array.
     */
    public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(MatrixSession context, String id, short flags, int vcindex, String filename) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getVcFileBranchVersionInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, flags);
        s.encodeInteger("vcindex", indent, vcindex);
        s.encodeString("specification", indent, filename);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getVcFileBranchVersionInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileBranchVersionInfoSt returnVal = new bosVcFileBranchVersionInfoSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * filename keeps its own element name here, and version takes specification. The element order
     * is flags, vcindex, subfolder, filename, specification.
     */
    public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(MatrixSession context, String id, short flags, int vcindex, String subfolder, String filename, String version) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getVcFolderBranchVersionInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, flags);
        s.encodeInteger("vcindex", indent, vcindex);
        s.encodeString("subfolder", indent, subfolder);
        s.encodeString("filename", indent, filename);
        s.encodeString("specification", indent, version);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getVcFolderBranchVersionInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileBranchVersionInfoSt returnVal = new bosVcFileBranchVersionInfoSt(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * Same request as getVcFileBranchVersionInfo, but the result is an array of
     * bosVcFileSubBranchInfoSt.
     */
    public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(MatrixSession context, String id, short flags, int vcindex, String filename) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getVcFileSubBranchInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, flags);
        s.encodeInteger("vcindex", indent, vcindex);
        s.encodeString("specification", indent, filename);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getVcFileSubBranchInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileSubBranchInfoSt[] returnVal = bosArrays.bosVcFileSubBranchInfoStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * branchname fills specification, after subfolder and filename. The result type is the same as
     * in getVcFileSubBranchInfo.
     */
    public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(MatrixSession context, String id, short flags, int vcindex, String subfolder, String filename, String branchname) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getVcFolderSubBranchInfo", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeShort("flags", indent, flags);
        s.encodeInteger("vcindex", indent, vcindex);
        s.encodeString("subfolder", indent, subfolder);
        s.encodeString("filename", indent, filename);
        s.encodeString("specification", indent, branchname);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getVcFolderSubBranchInfo", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosVcFileSubBranchInfoSt[] returnVal = bosArrays.bosVcFileSubBranchInfoStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

    /**
     * The int vcSystemNumber is written under vcindex with encodeInteger. The result is an array
     * of bosStringSt.
     */
    public bosStringSt[] getAsynchronousStatus(MatrixSession context, String id, int vcSystemNumber) throws Exception {
        MatrixXMLSerializable s = new MatrixXMLSerializable(context);

        int indent = 0;

        s.encodeStart(cls, null, indent++);

        s.encodeStart("getAsynchronousStatus", null, indent++);
        s.encodeString("id", indent, id);
        s.encodeInteger("vcindex", indent, vcSystemNumber);
        s.encodeString("stackTrace", indent, context.getOriginTrace() ? StackTrace.get() : "");
        indent--;
        s.encodeEnd("getAsynchronousStatus", indent);
        indent--;
        s.encodeEnd(cls, indent);

        s.reset();

        s.decodeStart(cls, indent++);
        bosStringSt[] returnVal = bosArrays.bosStringStArray(s, "returnVal", indent);
        indent--;

        s.decodeEnd(cls, indent);

        return returnVal;
    }

	/**
	 * Written compactly: the decrements happen inside the encodeEnd and decodeEnd calls, giving
	 * the same depths as the separate indent-- lines above. The result is a bosBusObjOwnerSt, as
	 * in getOwner.
	 */
	public bosBusObjOwnerSt getOrganization(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getOrganization",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        // The pre-decrement turns 2 into 1 before the call, so the operation element closes at the
        // depth it was opened; the next line takes 1 to 0.
        msl.encodeEnd("getOrganization",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjOwnerSt retVal= new bosBusObjOwnerSt(msl,"returnVal",indent);
		// The pre-decrement takes 1 to 0, matching the depth of the decodeStart two lines up.
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Same compact layout and result type as getOrganization, under the operation name getProject.
	 */
	public bosBusObjOwnerSt getProject(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getProject",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getProject",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusObjOwnerSt retVal= new bosBusObjOwnerSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * The whole creation request is one bosCreateBusinessObjectSt, written under createInfoSt. No
	 * id or visuals are written, and a null object throws on its encode call.
	 */
	public bosBusinessObjectReturnSt createWith(MatrixSession session,bosCreateBusinessObjectSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createWith",null,indent++);
		object.encode(msl,"createInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createWith",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Writes a bosCreateComposeeSt under the same createInfoSt element name that createWith uses,
	 * and reads the same bosBusinessObjectReturnSt.
	 */
	public bosBusinessObjectReturnSt createComposeeWith(MatrixSession session,bosCreateComposeeSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createComposeeWith",null,indent++);
		object.encode(msl,"createInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createComposeeWith",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * checkError goes out under noerror, so the parameter name and the element name differ. The
	 * result is a bosLatticeObjectsSt.
	 */
	public bosLatticeObjectsSt removeGetAllObjects(MatrixSession session,String id,boolean checkError)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("removeGetAllObjects",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeBoolean("noerror",indent,checkError);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("removeGetAllObjects",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosLatticeObjectsSt retVal= new bosLatticeObjectsSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * After the id and visuals, object1 becomes cloneInfoSt and object becomes globalInfoSt, in
	 * that order. Each structure writes itself through its own encode method.
	 */
	public bosBusinessObjectReturnSt createLogicalCopy(MatrixSession session,String id,bosActiveVisualsSt visuals,bosObjectCloneInfoSt object1,bosGlobalCloneInfoSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("createLogicalCopy",null,indent++);
		msl.encodeString("id",indent,id);
		visuals.encode(msl,"visuals",indent);
		object1.encode(msl,"cloneInfoSt",indent);
		object.encode(msl,"globalInfoSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("createLogicalCopy",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * The connection details travel as one bosCreateConnectionSt under connectSt, after the id.
	 * The result matches connect's bosRelationshipReturnSt.
	 */
	public bosRelationshipReturnSt connectWith(MatrixSession session,String id,bosCreateConnectionSt object)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("connectWith",null,indent++);
		msl.encodeString("id",indent,id);
		object.encode(msl,"connectSt",indent);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("connectWith",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosRelationshipReturnSt retVal= new bosRelationshipReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * newId goes out as newid, and inheritFiles keeps its own name. Unlike reviseToObject, no
	 * visuals element is written.
	 */
	public bosBusinessObjectReturnSt insertRevisionBeforeObject(MatrixSession session,String id,String newId,boolean inheritFiles)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("insertRevisionBeforeObject",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("newid",indent,newId);
		msl.encodeBoolean("inheritFiles",indent,inheritFiles);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("insertRevisionBeforeObject",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * hEvent is written by bosArrays.bosStringArray under events, hInclude under excludeEvents,
	 * and hLatest under last. limit is an int here, written through encodeInteger, so values above
	 * 32767 fit, unlike the short limits of the expand calls.
	 */
	public bosHistorySt[] filteredHistory(MatrixSession session,String id,String[] hEvent,boolean hInclude,String hUser,String hFromDate,String hToDate,boolean hLatest,String hState,boolean descending,int limit)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("filteredHistory",null,indent++);
		msl.encodeString("id",indent,id);
		bosArrays.bosStringArray(msl,"events",indent,hEvent);
		// The value written under excludeEvents is hInclude, so the parameter name and the element
		// name read opposite ways.
		msl.encodeBoolean("excludeEvents",indent,hInclude);
		msl.encodeString("user",indent,hUser);
		msl.encodeString("fromDate",indent,hFromDate);
		msl.encodeString("toDate",indent,hToDate);
		msl.encodeBoolean("last",indent,hLatest);
		msl.encodeString("state",indent,hState);
		msl.encodeBoolean("descending",indent,descending);
		msl.encodeInteger("limit",indent,limit);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("filteredHistory",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosHistorySt[] retVal= bosArrays.bosHistoryStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Id-only request whose result is text, read with decodeString.
	 */
	public String nextMinorSequence(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("nextMinorSequence",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("nextMinorSequence",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Same layout as nextMinorSequence, under the operation name nextMajorSequence.
	 */
	public String nextMajorSequence(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("nextMajorSequence",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("nextMajorSequence",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		String retVal= msl.decodeString("returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * majorId goes out under versionId, and order is written as an int.
	 */
	public bosBusinessObjectReturnSt addAsMajorRevision(MatrixSession session,String id,String majorId,int order)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("addAsMajorRevision",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("versionId",indent,majorId);
		msl.encodeInteger("order",indent,order);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("addAsMajorRevision",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * minorId goes out under the element name majorId, so the element name does not tell which
	 * kind of id it holds.
	 */
	public bosBusinessObjectReturnSt addAsMinorRevision(MatrixSession session,String id,String minorId,int order)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("addAsMinorRevision",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("majorId",indent,minorId);
		msl.encodeInteger("order",indent,order);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("addAsMinorRevision",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Id-only request that reads a bosBusinessObjectReturnSt.
	 */
	public bosBusinessObjectReturnSt removeRevisionFromChain(MatrixSession session,String id)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("removeRevisionFromChain",null,indent++);
		msl.encodeString("id",indent,id);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("removeRevisionFromChain",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosBusinessObjectReturnSt retVal= new bosBusinessObjectReturnSt(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * vcIndex is written first, before the id, whereas the Vc file calls write vcindex after
	 * flags. modPath, recursive and config follow in that order.
	 */
	public bosVcModuleInfoSt[] getModuleInfo(MatrixSession session,int vcIndex,String id,String modPath,boolean recursive,String config)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("config",indent,config);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleInfoSt[] retVal= bosArrays.bosVcModuleInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Same request as getModuleInfo; only the operation name and the array type read back differ.
	 */
	public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession session,int vcIndex,String id,String modPath,boolean recursive,String config)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleBranchInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("config",indent,config);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleBranchInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleBranchInfoSt[] retVal= bosArrays.bosVcModuleBranchInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * Same request as getModuleInfo, read back as an array of bosVcModuleVersionInfoSt.
	 */
	public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession session,int vcIndex,String id,String modPath,boolean recursive,String config)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleVersionInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("config",indent,config);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleVersionInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleVersionInfoSt[] retVal= bosArrays.bosVcModuleVersionInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}

	/**
	 * config comes before recursive here, in both the parameter list and the request, the reverse
	 * of the three module calls above. Callers passing positional arguments must follow this
	 * order.
	 */
	public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession session,int vcIndex,String id,String modPath,String config,boolean recursive)
			throws Exception
	{
		MatrixXMLSerializable msl = new MatrixXMLSerializable(session);
		
		int indent=0;
		msl.encodeStart(cls,null,indent++);
        msl.encodeStart("getModuleHrefInfo",null,indent++);
		msl.encodeInteger("vcindex",indent,vcIndex);
		msl.encodeString("id",indent,id);
		msl.encodeString("modPath",indent,modPath);
		msl.encodeString("config",indent,config);
		msl.encodeBoolean("recursive",indent,recursive);
		msl.encodeString("stackTrace",indent,session.getOriginTrace()?StackTrace.get():"");
        msl.encodeEnd("getModuleHrefInfo",--indent);
		msl.encodeEnd(cls,--indent);
		msl.reset();
		msl.decodeStart(cls,indent++);
		bosVcModuleHrefInfoSt[] retVal= bosArrays.bosVcModuleHrefInfoStArray(msl,"returnVal",indent);
		msl.decodeEnd(cls,--indent);
		return retVal;
	}
}
