/*
 * Sends bosFormat operations as XML requests and reads back their replies. Each operation writes
 * nested elements into a new MatrixXMLSerializable bound to the caller's session, calls reset, and
 * then decodes the reply from that same object. The request has the class tag at level 0, the
 * operation tag at level 1, and the arguments plus a stackTrace element at level 2. The reply
 * holds only the class tag, with any returnVal directly inside it at level 1. The stack-trace
 * accessors work through the inherited session field ms, while the operations use their own ms
 * parameter instead.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosFormat;
import com.calnera.jdl.bosFormatAttrbSt;

public class bosFormatImpl extends bosErrorObjectImpl implements bosFormat {
	// contructor
	public bosFormatImpl() throws Exception {
		super();
	}
	public void setStackTrace(String stackTrace) throws Exception {
		if (ms != null) ms.setStackTrace(stackTrace);
	}
	/**
	 * Adopts the given session only when none is held yet, so a later call with a different
	 * session still forwards to the first one; when both are null nothing happens.
	 */
	public void setStackTrace(MatrixSession session,String stackTrace) throws Exception {
		if (ms == null) ms = session;
		if (ms != null) ms.setStackTrace(stackTrace);
	}
	/**
	 * Without a held session the trace reads as an empty string.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null) return "";
		else return ms.getStackTrace();
	}
	/**
	 * Origin tracing counts as off until a session is held.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) return false;
	 	else return ms.getOriginTrace();
	}
	/**
	 * The XML stack trace and the XML flag are not stored: the getters always return the empty
	 * string and false, and the setters discard their argument.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}
	public void setXMLStackTrace(String xmlStackTrace) throws Exception {
	}
	public boolean getXML() throws Exception {
		return false;
	}
	public void setXML(boolean doXML) throws Exception {
	}
	
	// methods
	private final String cls = "bosFormat";
	/**
	 * The ms parameter hides the inherited field, so only the passed session is used, and it must
	 * not be null because getOriginTrace is called on it. Trace of tagLevel: it climbs 0 to 2
	 * while writing, falls back to 0 after both encodeEnd calls, then reads returnVal at 1.
	 */
	public bosFormatAttrbSt open(MatrixSession ms, java.lang.String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("open",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				// The stackTrace element is always written; it holds a captured trace only when
				// the session has origin tracing on, and an empty string otherwise.
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("open",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		// Separates writing from reading: every call on inter after this one decodes the reply.
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			// The reply carries returnVal directly under the class element, with no operation
			// element around it.
			bosFormatAttrbSt returnVal = new bosFormatAttrbSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	public void update(MatrixSession ms, java.lang.String name, bosFormatAttrbSt att) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("update",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				// The attribute structure encodes itself as an att element at level 2, between
				// name and stackTrace.
				att.encode(inter,"att",tagLevel);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("update",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		// Nothing is returned, so only the start and end of the reply's class element are read.
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	/**
	 * The method name is capitalised, but the element it writes is lowercase remove.
	 */
	public void Remove(MatrixSession ms, java.lang.String name) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("remove",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("remove",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	public void rename(MatrixSession ms, java.lang.String name, java.lang.String newname) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("rename",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeString("newname",tagLevel,newname);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("rename",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	public com.calnera.jdl.bosStringSt[] list(com.calnera.jdl.MatrixSession ms, boolean showHidden) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("list",null,tagLevel++);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("list",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			// bosArrays builds the result array from the returnVal element at level 1.
			com.calnera.jdl.bosStringSt[] returnVal = com.calnera.jdl.bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	
}
