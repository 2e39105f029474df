/*
 * Implements the bosIconMail interface by turning each method call into a nested XML request on a
 * fresh MatrixXMLSerializable bound to the session ms, then reading the reply back from that same
 * serializer after reset(). Every request wraps a reference to this object and an element named
 * after the operation, holding its arguments and a stackTrace string. Every reply is read inside
 * an element named by cls. The inherited remoteRef is filled from any reply that arrives while it
 * is still null, and finalize uses it to send a freeIconMail request and then clear it. Calls
 * share only ms and remoteRef and need no fixed order.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosIconMailSt;

/**
 * ms, names, values, remoteRef and encodeReference are not declared here, so they come from
 * bosErrorObjectImpl; this class only assigns them and drives the serializer.
 */
public class bosIconMailImpl extends bosErrorObjectImpl implements bosIconMail
{

/**
 * Builds a handle whose names and values arrays are empty, so it carries no number or server pair;
 * remoteRef stays as the superclass leaves it until a reply supplies one.
 */
public bosIconMailImpl(MatrixSession ms, int serial) throws Exception
{
	super();

	this.ms = ms;
	names = new String[0];
	values = new String[0];
}

/**
 * Stores the identifying pair in the parallel names and values arrays, with index 0 for number and
 * index 1 for server, both as strings. For number 42 and server "s1" the values become {"42",
 * "s1"}; a null server becomes the text "null" through string concatenation.
 */
public bosIconMailImpl(MatrixSession ms, int serial, int number, String server) throws Exception
{
	super();

	this.ms = ms;
	names = new String[2];
	values = new String[2];
	names[0] = "number";
	values[0] = number + "";
	names[1] = "server";
	values[1] = server + "";
}

/**
 * Does work only when remoteRef is set, so an object that never got a reply, or was already freed,
 * sends nothing. It encodes a freeIconMail request inside a bosInterface element, always with a
 * full stack trace whatever getOriginTrace says, and then reads back an empty bosInterface reply.
 */
public void finalize()
{
	// Any exception is swallowed so finalization never propagates a failure; in that case
	// remoteRef keeps its value, because clearing it is the last step.
	try
	{
		if (remoteRef != null)
		{
			MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
			// level tracks nesting depth: encodeStart uses level++ so it passes the current depth
			// and then steps in, while encodeEnd uses --level to step out first. Here bosInterface
			// opens at 0, freeIconMail at 1, the reference and stackTrace sit at 2, and the two
			// ends bring level back to 0.
			int level = 0;

			serializer.encodeStart("bosInterface", null, level++);
			serializer.encodeStart("freeIconMail", null, level++);
			encodeReference(serializer, level, "bosIconMail");
			serializer.encodeString("stackTrace", level, StackTrace.get());
			serializer.encodeEnd("freeIconMail", --level);
			serializer.encodeEnd("bosInterface", --level);
			// reset() separates the encode phase from the decode phase; level is back at 0 here,
			// so decodeStart opens the reply at depth 0.
			serializer.reset();

			serializer.decodeStart("bosInterface", level++);
			serializer.decodeEnd("bosInterface", --level);
			remoteRef = null;//marks free-ed for finalizer
		}
	}
	catch (Exception e)
	{
	}
}

/**
 * Element name used as the outer wrapper of every request and reply and as the tag passed to
 * encodeReference; finalize spells the same text literally instead of using this field.
 */
private final String cls = "bosIconMail";

/**
 * Shows the request shape every operation below repeats: cls at depth 0, then the reference and
 * the operation element at depth 1, then stackTrace at depth 2. The reply is read at depth 1,
 * between decodeStart and decodeEnd.
 */
public int get_number() throws Exception
{
	// A new serializer per call means no encode or decode state carries over from one call to the
	// next.
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_number" ,null, level++);
	// The && short-circuits, so a null ms sends an empty stackTrace instead of throwing; a full
	// trace is gathered only when the session asks for origin traces.
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_number" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	// Each method reads its result before the optional remoteRef, in that order, inside the same
	// reply element.
	int		returnVal = serializer.decodeInteger("number", level);

	// remoteRef is read only while it is still null, so once a reply has supplied it, later calls
	// do not read it; if a reply yields null, the next call reads it again.
	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Returns the server string from the reply element "server"; this method does not read the values
 * array filled by the constructor.
 */
public String get_server() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_server" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_server" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String returnVal = serializer.decodeString("server", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Unlike the get_ methods, this encodes the status argument as a short inside set_status, and the
 * reply carries no value, only the possible remoteRef.
 */
public void set_status(short status) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("set_status" ,null, level++);
	serializer.encodeShort("status", level, status);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("set_status" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	// Nothing but remoteRef is read back, so this call does not report the status that results.
	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * Reads status back as a short from the reply element "status", the same name set_status writes
 * under.
 */
public short get_status() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_status" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_status" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	short returnVal = serializer.decodeShort("status", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Same shape as get_status; type is decoded as a short from the element "type", and this class has
 * no matching setter.
 */
public short get_type() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_type" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_type" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	short returnVal = serializer.decodeShort("type", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * The date comes back as the plain string in the "date" element; no parsing or conversion happens
 * here.
 */
public String get_date() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_date" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_date" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String returnVal = serializer.decodeString("date", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Sender read from the "from" element as a single string, while the recipient getters below return
 * arrays.
 */
public String get_from() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_from" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_from" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String returnVal = serializer.decodeString("from", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Recipient list decoded by bosArrays.bosStringArray under "to"; get_cc and get_bcc differ only in
 * the element name they pass.
 */
public String[] get_to() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_to" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_to" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String[] returnVal = bosArrays.bosStringArray(serializer, "to", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Same as get_to, with the element name "cc".
 */
public String[] get_cc() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_cc" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_cc" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String[] returnVal = bosArrays.bosStringArray(serializer, "cc", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Same as get_to, with the element name "bcc".
 */
public String[] get_bcc() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_bcc" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_bcc" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String[] returnVal = bosArrays.bosStringArray(serializer, "bcc", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

public String get_subject() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_subject" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_subject" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String returnVal = serializer.decodeString("subject", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

public String get_message() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_message" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_message" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String returnVal = serializer.decodeString("message", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Decodes the flag as a boolean from "hasObjects"; the object list itself comes separately from
 * get_objects.
 */
public boolean get_hasObjects() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_hasObjects" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_hasObjects" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	boolean returnVal = serializer.decodeBoolean("hasObjects", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Decodes the whole array of bosBusinessObjectSt from the "objects" element through bosArrays in
 * one reply.
 */
public bosBusinessObjectSt[] get_objects() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("get_objects" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("get_objects" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	bosBusinessObjectSt[] returnVal = bosArrays.bosBusinessObjectStArray(serializer, "objects", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * From here on, each operation that returns a result reads it from an element named "returnVal"
 * rather than one named after a property; here it is decoded as a boolean.
 */
public boolean getMailboxFlag() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getMailboxFlag" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getMailboxFlag" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	boolean returnVal = serializer.decodeBoolean("returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Returns the bosIconMailSt array built by bosArrays.bosIconMailStArray; it takes no argument,
 * unlike getMailOnServer.
 */
public bosIconMailSt[] getMail() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getMail" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getMail" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	bosIconMailSt[] returnVal = bosArrays.bosIconMailStArray(serializer, "returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Differs from getMail only by sending the server argument inside the getMailOnServer element.
 */
public bosIconMailSt[] getMailOnServer(String server) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getMailOnServer" ,null, level++);
	// In every method that takes arguments, they are encoded at the same depth as stackTrace and
	// ahead of it.
	serializer.encodeString("server", level, server);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getMailOnServer" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	bosIconMailSt[] returnVal = bosArrays.bosIconMailStArray(serializer, "returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Same request and reply shape as getMail, under the operation name getNewMail.
 */
public bosIconMailSt[] getNewMail() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getNewMail" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getNewMail" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	bosIconMailSt[] returnVal = bosArrays.bosIconMailStArray(serializer, "returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Combines getNewMail with a server argument, encoded the same way as in getMailOnServer.
 */
public bosIconMailSt[] getNewMailOnServer(String server) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getNewMailOnServer" ,null, level++);
	serializer.encodeString("server", level, server);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getNewMailOnServer" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	bosIconMailSt[] returnVal = bosArrays.bosIconMailStArray(serializer, "returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Sends renumberMail with no arguments; the reply is checked only for remoteRef, so there is
 * nothing to return.
 */
public void renumberMail() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("renumberMail" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("renumberMail" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * Returns whatever String array bosArrays.bosStringArray builds from "returnVal", unchanged.
 */
public String[] getServers() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getServers" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getServers" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	String[] returnVal = bosArrays.bosStringArray(serializer, "returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * The visuals structure encodes itself under the name "visuals" at argument depth; a null visuals
 * throws NullPointerException before any reply is read.
 */
public void open(bosActiveVisualsSt visuals) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("open" ,null, level++);
	visuals.encode(serializer,"visuals", level);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("open" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * Returns the boolean decoded from "returnVal" for the exists operation.
 */
public boolean exists() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("exists" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("exists" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	boolean returnVal = serializer.decodeBoolean("returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * No arguments and no result: only the reference, the operation name update and the stack trace go
 * out.
 */
public void update() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("update" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("update" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * The Java name is capitalised, but the operation element it writes is "remove" in lower case;
 * that text is what the request carries if the method is renamed.
 */
public void Remove() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("remove" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("remove" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * Encodes subject as a string and then email as a boolean, in that order, before stackTrace; no
 * result is read.
 */
public void send(String subject, boolean email) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("send" ,null, level++);
	serializer.encodeString("subject", level, subject);
	serializer.encodeBoolean("email", level, email);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("send" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * A single string argument goes out with the route operation, and only the possible remoteRef is
 * read back.
 */
public void route(String route) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("route" ,null, level++);
	serializer.encodeString("subject", level, route);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("route" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

/**
 * Builds the result by handing the serializer to the bosIconMailContentSt constructor with
 * "returnVal" at depth 1; this happens before the remoteRef check.
 */
public bosIconMailContentSt getContent() throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("getContent" ,null, level++);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("getContent" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	bosIconMailContentSt returnVal = new bosIconMailContentSt(serializer, "returnVal", level);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

	return returnVal;
}

/**
 * Mirror of getContent: content encodes itself under "content", and as with open, a null argument
 * throws NullPointerException before any reply is read.
 */
public void setContent(bosIconMailContentSt content) throws Exception
{
	MatrixXMLSerializable serializer = new MatrixXMLSerializable(ms);
	int level = 0;

	serializer.encodeStart(cls, null, level++);
	encodeReference(serializer, level, cls);
	serializer.encodeStart("setContent" ,null, level++);
	content.encode(serializer,"content", level);
	serializer.encodeString("stackTrace", level, (ms != null && ms.getOriginTrace()) ? StackTrace.get() : "");
	serializer.encodeEnd("setContent" , --level);
	serializer.encodeEnd(cls, --level);
	serializer.reset();

	serializer.decodeStart(cls, level++);

	if (remoteRef == null)
		remoteRef = serializer.decodeString("remoteRef", level);

	serializer.decodeEnd(cls, --level);

}

}
