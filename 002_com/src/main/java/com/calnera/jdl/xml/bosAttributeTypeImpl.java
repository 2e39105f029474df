package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosAttributeTypeAttrbSt;

///////////////////////////////////////////////////////////////////////////
/**
 * This class implements the bosAttributeType interface...
 * across JDL and using XML messages...
 */
public class bosAttributeTypeImpl extends bosErrorObjectImpl implements bosAttributeType
{
    public bosAttributeTypeImpl() throws Exception
    {
    }
    /**
     * This tag wraps every request and reply of this class and must match on both sides.
     */
    private final String cls = "bosAttributeType";

    /**
     * This function opens the attribute type with the given name
     * in the Administration Backplane.
     *
     * @param ms [IN] This parameter refers to the MatrixOne
     *		Session, that is, the context in which this call is
     *		being made.
     * @param name [IN] Name of the type to be opened.
     *
     */
    public bosAttributeTypeAttrbSt open(MatrixSession ms, String name) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	xml.encodeStart("open", null, depth++);
	xml.encodeString("name", depth, name);
	// An empty string is sent when origin tracing is off, so the request always has the same
	// elements.
	xml.encodeString("stackTrace", depth, (ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("open", --depth);
	xml.encodeEnd(cls, --depth);

	// After reset the same serializer reads the reply, so all encoding has to be done before this
	// line.
	xml.reset();

	xml.decodeStart(cls, depth++);
	// This reads the reply one level inside the class tag, where depth has come back to 1.
	bosAttributeTypeAttrbSt returnVal = new bosAttributeTypeAttrbSt(xml, "returnVal", depth);
	xml.decodeEnd(cls, --depth);

	return (returnVal);
    }
    /**
     * Returns the dimension corresponding to the
     * attributetypename
     *
     * @param ms [IN] This parameter refers to the MatrixOne Session, that is, the
     * context in which this call is being made.
     * @param attributetypename [IN] This parameter refers to the name of the
     * attribute type.
     */
    public bosAdminObjSt getDimension(MatrixSession ms, String attributetypename ) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	xml.encodeStart("getDimension", null, depth++);
	// The attribute type name goes out as "name", the same element that open uses.
	xml.encodeString("name", depth, attributetypename);
	xml.encodeString("stackTrace", depth, (ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("getDimension", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	// The dimension comes back as a single admin object, not an array.
	bosAdminObjSt returnVal = new bosAdminObjSt(xml, "returnVal", depth);
	xml.decodeEnd(cls, --depth);

	return (returnVal);
    }
    /**
     * This function lists all objects
     * of type bosAttributeType currently loaded in the Administration Backplane
     *
     * @param ms [IN] This parameter refers to the MatrixOne
     *		Session, that is, the context in which this call is
     *		being made.
     * @param [IN] showHidden Indicates whether it should also show hidden
     *			attribute types.
     *
     */
    public bosAdminObjSt[] list(MatrixSession ms, boolean showHidden) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	xml.encodeStart("list", null, depth++);
	// The flag travels as an encoded boolean element inside the list call.
	xml.encodeBoolean("showHidden", depth, showHidden);
	xml.encodeString("stackTrace", depth, (ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("list", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	bosAdminObjSt[] returnVal = bosArrays.bosAdminObjStArray(xml, "returnVal", depth);
	xml.decodeEnd(cls, --depth);

	return (returnVal);
    }
};
