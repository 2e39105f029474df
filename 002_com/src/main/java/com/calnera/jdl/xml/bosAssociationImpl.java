package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAssociationAttrbSt;

///////////////////////////////////////////////////////////////////////////
/**
 * This class implements the bosAssociation interface...
 * across JDL and using XML messages...
 */
public class bosAssociationImpl extends bosErrorObjectImpl implements bosAssociation
{
    /**
     * The constructor does nothing itself; each call below builds its own request and needs no
     * state from this object.
     */
    public bosAssociationImpl() throws Exception
    {
    }
    /**
     * This tag is the outermost element of every request and reply, so it must match the server's
     * name for this service.
     */
    private final String cls = "bosAssociation";

    /**
     * This function opens the association with the given name in the server
     *
     * @param name Name of the association to be opened.
     *
     */
    public bosAssociationAttrbSt open(MatrixSession ms, String name) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	// The depth counter goes up after each start and comes back down before each end, so it ends
	// at 0, ready for the decoding below.
	xml.encodeStart(cls, null, depth++);
	xml.encodeStart("open", null, depth++);
	xml.encodeString("name", depth, name);
	// The stack trace goes out only when the session asks for the origin trace; otherwise an empty
	// string is sent so the element is always there.
	xml.encodeString("stackTrace", depth, (ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("open", --depth);
	xml.encodeEnd(cls, --depth);

	// This switches the serializer from writing the request to reading the reply, so nothing may
	// be encoded after it.
	xml.reset();

	xml.decodeStart(cls, depth++);
	// The result is read from the "returnVal" element one level inside the class tag.
	bosAssociationAttrbSt returnVal = new bosAssociationAttrbSt(xml, "returnVal", depth);
	xml.decodeEnd(cls, --depth);

	return (returnVal);
    }
    /**
     * This function lists all objects
     * of type bosAssociation currently loaded in the Administration Backplane
     *
     * @param ms MatrixOne Session object
     * @param [IN] showHidden Indicates whether it should also show
     * 			hidden associations.
     *
     */
    public bosAdminObjSt[] list(MatrixSession ms, boolean showHidden) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	xml.encodeStart("list", null, depth++);
	xml.encodeBoolean("showHidden", depth, showHidden);
	xml.encodeString("stackTrace", depth, (ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("list", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	// The reply is decoded as an array, so it can hold any number of entries, including none.
	bosAdminObjSt[] returnVal = bosArrays.bosAdminObjStArray(xml, "returnVal", depth);
	xml.decodeEnd(cls, --depth);

	return (returnVal);
    }
    /**
     * Gets the people in the association.	If 'expand' is true, then
     * every group included in the association is expanded to get the
     * people in that group.
     *
     * @param assocname Name of the association
     * @param expand Controls whether groups are expanded to list the people
     * @returns A list of the members of the association.
     */
    public String[] getPeopleInAssociation(MatrixSession ms, String assocname, boolean expand) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	xml.encodeStart("getPeopleInAssociation", null, depth++);
	// The association name goes out under the element "name", not "assocname", because that is the
	// element the server reads.
	xml.encodeString("name", depth, assocname);
	xml.encodeBoolean("expand", depth, expand);
	xml.encodeString("stackTrace", depth, (ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("getPeopleInAssociation", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	String[] returnVal = bosArrays.bosStringArray(xml, "returnVal", depth);
	xml.decodeEnd(cls, --depth);

	return (returnVal);
    }
};
