/*
 * Each accessor here builds one XML request for this object and then reads the reply from the same
 * serializer. The request nests the operation and its arguments inside an element named by cls,
 * preceded by this object's reference, and ends with a stackTrace string. The reply is then
 * decoded within the same cls element. The session ms and the remoteRef field come from
 * bosErrorObjectImpl and are shared by every accessor. A getter reads its value before remoteRef,
 * and every method stores remoteRef only while it is still null.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosBaseObject;

///////////////////////////////////////////////////////////////////////////
/**
 * This class implements the bosBaseObject interface...
 * across JDL and using XML messages...
 */
public class bosBaseObjectImpl extends bosErrorObjectImpl implements bosBaseObject
{
    public bosBaseObjectImpl() throws Exception
    {
    }
    /**
     * Names the outer element that every request writes and every reply is decoded from, so
     * encodeStart and decodeStart must use the same value.
     */
    private final String cls = "bosBaseObject";

    /**
     * Sets the name of this object
     */
    public void set_name(String name) throws Exception
    {
	// Unlike the other accessors' callers, ms can be null here, so the stackTrace test below
	// checks ms before calling getOriginTrace.
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	// Depth runs 0 for the class element, 1 for the reference and operation element, and 2 for
	// arguments; the two encodeEnd calls bring it back to 0 before decoding starts.
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	// The reference goes inside the class element but before the operation element, at depth 1.
	encodeReference(xml, depth, cls);
	xml.encodeStart("set_name", null, depth++);
	xml.encodeString("name", depth, name);
	// The stack trace is an empty string when there is no session or origin tracing is off.
	xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("set_name", --depth);
	xml.encodeEnd(cls, --depth);

	// The switch from encoding to decoding on the same xml object happens only after this reset.
	xml.reset();

	xml.decodeStart(cls, depth++);
	// Only the first reply that arrives while remoteRef is still null sets it, so later replies
	// never replace an existing reference.
	if (remoteRef == null)
	    remoteRef = xml.decodeString("remoteRef", depth);
	xml.decodeEnd(cls, --depth);
    }
    /**
     * returns the name for this Administration Object type
     *
     * @returns the name.
     */
    public String get_name() throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	encodeReference(xml, depth, cls);
	xml.encodeStart("get_name", null, depth++);
	xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("get_name", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	// The name is decoded at depth 1, before the optional remoteRef read.
	String name = xml.decodeString("name", depth);
	if (remoteRef == null)
	    remoteRef = xml.decodeString("remoteRef", depth);
	xml.decodeEnd(cls, --depth);

	return (name);
    }
    /**
     * Sets the description of this object
     */
    public void set_description(String description) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	encodeReference(xml, depth, cls);
	xml.encodeStart("set_description", null, depth++);
	xml.encodeString("description", depth, description);
	xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("set_description", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	if (remoteRef == null)
	    remoteRef = xml.decodeString("remoteRef", depth);
	xml.decodeEnd(cls, --depth);
    }
    /**
     * returns the description for this Administration Object type
     *
     * @returns the description.
     */
    public String get_description() throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	encodeReference(xml, depth, cls);
	xml.encodeStart("get_description", null, depth++);
	xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("get_description", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	String description = xml.decodeString("description", depth);
	if (remoteRef == null)
	    remoteRef = xml.decodeString("remoteRef", depth);
	xml.decodeEnd(cls, --depth);

	return (description);
    }
    /**
     * Sets the icon of this object
     */
    public void set_icon(byte[] icon) throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	encodeReference(xml, depth, cls);
	xml.encodeStart("set_icon", null, depth++);
	// The icon bytes go in as a byte-array element rather than a string.
	xml.encodeByteArray("icon", depth, icon);
	xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("set_icon", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	if (remoteRef == null)
	    remoteRef = xml.decodeString("remoteRef", depth);
	xml.decodeEnd(cls, --depth);
    }
    /**
     * returns the icon for this Administration Object type
     *
     * @returns the icon.
     */
    public byte[] get_icon() throws Exception
    {
	MatrixXMLSerializable xml = new MatrixXMLSerializable(ms);
	int depth = 0;
	xml.encodeStart(cls, null, depth++);
	encodeReference(xml, depth, cls);
	xml.encodeStart("get_icon", null, depth++);
	xml.encodeString("stackTrace", depth, (ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get(): ""));
	xml.encodeEnd("get_icon", --depth);
	xml.encodeEnd(cls, --depth);

	xml.reset();

	xml.decodeStart(cls, depth++);
	// Decoded with decodeByteArray, matching how set_icon encodes the same field.
	byte[] icon = xml.decodeByteArray("icon", depth);
	if (remoteRef == null)
	    remoteRef = xml.decodeString("remoteRef", depth);
	xml.decodeEnd(cls, --depth);

	return (icon);
    }
};
