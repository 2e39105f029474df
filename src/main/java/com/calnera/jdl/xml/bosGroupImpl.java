/*
 * Sends bosGroup operations as XML requests and reads back their replies. Each operation builds
 * the request in a new MatrixXMLSerializable tied to the caller's session: the class element, then
 * the operation element, then the arguments and a stackTrace element one level deeper. Reset then
 * divides the request from the reply on the same object. The reply is decoded with only the class
 * element around returnVal, and void operations read nothing inside it. The trace accessors act on
 * the inherited field ms, whereas the operations use the session parameter that hides that field.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosGroupAttrbSt;

public class bosGroupImpl extends bosErrorObjectImpl implements bosGroup {
	// contructor
	public bosGroupImpl() throws Exception {
		super();
	}
	public void setStackTrace(String stackTrace) throws Exception {
		if (ms != null) ms.setStackTrace(stackTrace);
	}
	/**
	 * The passed session is stored only if ms is still null, so the first session given stays in
	 * use for every later trace call.
	 */
	public void setStackTrace(MatrixSession session,String stackTrace) throws Exception {
		if (ms == null) ms = session;
		if (ms != null) ms.setStackTrace(stackTrace);
	}
	/**
	 * Returns an empty string rather than failing when no session has been stored.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null) return "";
		else return ms.getStackTrace();
	}
	/**
	 * False whenever no session has been stored.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) return false;
		else return ms.getOriginTrace();
	}
	/**
	 * These four members keep no state: the getters always answer the empty string or false, and
	 * the setters ignore their argument.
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
	private final String cls = "bosGroup";
	/**
	 * showHidden is sent as a boolean element next to name, both at level 2. The session argument
	 * must be non-null, since getOriginTrace is called on it before anything is sent.
	 */
	public bosGroupAttrbSt open(MatrixSession ms, java.lang.String name, boolean showHidden) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("open",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				// With origin tracing off, the element is still present but empty, so the request
				// shape does not depend on the session setting.
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("open",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		// Every decode call below reads the reply held in inter after this reset.
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			// The attribute structure decodes itself from returnVal at level 1, one level
			// shallower than the arguments were written.
			bosGroupAttrbSt returnVal = new bosGroupAttrbSt(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	public void update(MatrixSession ms, java.lang.String name, bosGroupAttrbSt att) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("update",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				// att is written by the structure's own encode method, placed between the name and
				// stackTrace elements.
				att.encode(inter,"att",tagLevel);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("update",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		// Only the class element is consumed, because update returns nothing.
		inter.decodeStart(cls,tagLevel++);
		inter.decodeEnd(cls,--tagLevel);
		return;
	}
	/**
	 * Writes a lowercase remove element despite the capitalised method name; the reply is read
	 * only for its class element.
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
	/**
	 * Both the current and the new name go in the request, in that order, before stackTrace.
	 */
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
	/**
	 * Only the hidden flag and trace are sent; the reply's returnVal is turned into an array by
	 * bosArrays.
	 */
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
			com.calnera.jdl.bosStringSt[] returnVal = com.calnera.jdl.bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	/**
	 * Same request and reply shape as list, differing only in the operation element name
	 * listTopLevel.
	 */
	public com.calnera.jdl.bosStringSt[] listTopLevel(com.calnera.jdl.MatrixSession ms, boolean showHidden) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("listTopLevel",null,tagLevel++);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("listTopLevel",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			com.calnera.jdl.bosStringSt[] returnVal = com.calnera.jdl.bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	/**
	 * The answer comes back as a single boolean returnVal element, decoded at level 1 inside the
	 * class element.
	 */
	public boolean hasChildren(com.calnera.jdl.MatrixSession ms, java.lang.String name) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("hasChildren",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("hasChildren",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			boolean returnVal = inter.decodeBoolean("returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
	/**
	 * Sends a name and the hidden flag, and decodes returnVal as an array of assignment structures
	 * through bosArrays.
	 */
	public com.calnera.jdl.bosAssignmentSt[] getAssignments(com.calnera.jdl.MatrixSession ms, java.lang.String name, boolean showHidden) throws java.lang.Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
		int tagLevel = 0;
		inter.encodeStart(cls,null,tagLevel++);
			inter.encodeStart("getAssignments",null,tagLevel++);
				inter.encodeString("name",tagLevel,name);
				inter.encodeBoolean("showHidden",tagLevel,showHidden);
				inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "");
			inter.encodeEnd("getAssignments",--tagLevel);
		inter.encodeEnd(cls,--tagLevel);
		inter.reset();
		inter.decodeStart(cls,tagLevel++);
			com.calnera.jdl.bosAssignmentSt[] returnVal = com.calnera.jdl.bosArrays.bosAssignmentStArray(inter,"returnVal",tagLevel);
		inter.decodeEnd(cls,--tagLevel);
		return returnVal;
	}
}
