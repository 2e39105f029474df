/*
 * Sends filter operations as nested XML requests through a MatrixXMLSerializable built on the
 * caller's session, and reads typed results back from the reply. Each operation method follows one
 * pattern. It opens a "bosFilter" element, then an element named for the operation, and writes
 * each argument plus a stackTrace string. It closes both, calls reset(), and decodes the reply
 * inside a "bosFilter" element. The stack-trace accessors work on the ms field from the superclass
 * instead, which only the two-argument setStackTrace fills in, and only while it is still null.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFilterAttrbSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosStringSt;

public class bosFilterImpl extends bosErrorObjectImpl implements bosFilter {

    public bosFilterImpl() throws Exception {}

    /**
     * Forwards to the held session and does nothing when no session has been set, so this overload
     * can never attach one.
     */
    public void setStackTrace(String trace) throws Exception {
	if (ms != null) {
	    ms.setStackTrace(trace);
	}
    }

    /**
     * Adopts the given session only while ms is null, so a session already held is kept and the
     * new one is ignored. The trace then goes to whichever session is held, and if both are null
     * nothing happens.
     */
    public void setStackTrace(MatrixSession session, String trace) throws Exception {
	if (ms == null) {
	    ms = session;
	}
	if (ms != null) {
	    ms.setStackTrace(trace);
	}
    }

    /**
     * Returns an empty string rather than null when no session is held.
     */
    public String getStackTrace() throws Exception {
	if (ms == null) {
	    return "";
	}
	return ms.getStackTrace();
    }

    /**
     * Without a session, origin tracing counts as off.
     */
    public boolean getOriginTrace() throws Exception {
	if (ms == null) {
	    return false;
	}
	return ms.getOriginTrace();
    }

    /**
     * The XML stack-trace and XML-flag accessors keep no state: the getters return fixed values
     * and the setters discard their argument.
     */
    public String getXMLStackTrace() throws Exception {
	return "";
    }

    public void setXMLStackTrace(String trace) throws Exception { }

    public boolean getXML() throws Exception {
	return false;
    }

    public void setXML(boolean set) throws Exception { }

    /**
     * Name of the outermost element of every request and reply built below.
     */
    private final String cls = "bosFilter";

    /**
     * tagLevel goes up after each encodeStart and down before the matching encodeEnd, so a start
     * tag and its end tag share a depth: bosFilter at 0, open at 1, the arguments at 2, and back
     * to 0 after the closes. session must be non-null because it is dereferenced for
     * getOriginTrace.
     */
    public bosFilterAttrbSt open(MatrixSession session, String name, String workspaceUser) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("open",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		// The caller's stack trace is sent only when the session has origin tracing on; otherwise
		// an empty string goes out, so the stackTrace element is always present.
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("open",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	// reset() separates the written request from the decode calls that follow, which read the
	// reply through the same object. tagLevel is back at 0 here, so the reply element is opened at
	// the same depth as the request.
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    // The result is built by the bosFilterAttrbSt constructor from the returnVal entry at
	    // depth 1.
	    bosFilterAttrbSt returnVal=new bosFilterAttrbSt(inter,"returnVal",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    public void update(MatrixSession session, String name, String workspaceUser, bosFilterAttrbSt att) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("update",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		// The attribute structure encodes itself under the name "att" at the argument depth,
		// between workspaceUser and stackTrace.
		att.encode(inter,"att",tagLevel);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("update",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	// For operations that return nothing, opening and closing the reply element with nothing read
	// between is the whole decode step.
	inter.decodeStart(cls,tagLevel++);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    /**
     * Same request layout as open, with the operation element named "remove"; no value is read
     * back.
     */
    public void Remove(MatrixSession session, String name, String workspaceUser) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("remove",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("remove",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    /**
     * Sends both the current name and newname; the reply carries no value.
     */
    public void rename(MatrixSession session, String name, String workspaceUser, String newname) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("rename",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("newname",tagLevel,newname);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("rename",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }

    /**
     * Unlike the other operations, no name or workspaceUser is sent, and showHidden is the only
     * argument. The reply's returnVal is turned into an array by bosArrays.bosStringStArray.
     */
    public bosStringSt[] list(MatrixSession session, boolean showHidden) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("list",null,tagLevel++);
		inter.encodeBoolean("showHidden",tagLevel,showHidden);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("list",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    bosStringSt[] returnVal=bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    public void Create(MatrixSession session, String name, String workspaceUser, bosFilterSt filter) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("create",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		// The filter structure encodes itself under "filter" after the two name arguments.
		filter.encode(inter,"filter",tagLevel);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("create",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }


    /**
     * Sends the source name and the new name, and reads the description of the copy from returnVal
     * into a new bosFilterSt.
     */
    public bosFilterSt createCopy(MatrixSession session, String name, String workspaceUser, String newname) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("createCopy",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("newname",tagLevel,newname);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("createCopy",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    bosFilterSt returnVal=new bosFilterSt(inter,"returnVal",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    public boolean exists(MatrixSession session, String name, String workspaceUser) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("exists",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("exists",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    // returnVal is decoded as a boolean at depth 1, inside the bosFilter reply element.
	    boolean returnVal=inter.decodeBoolean("returnVal",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    /**
     * Takes the same arguments as exists, but the reply's returnVal is built into a bosFilterSt.
     */
    public bosFilterSt getFilter(MatrixSession session, String name, String workspaceUser) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("getFilter",null,tagLevel++);
		inter.encodeString("name",tagLevel,name);
		inter.encodeString("workspaceUser",tagLevel,workspaceUser);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("getFilter",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	    bosFilterSt returnVal=new bosFilterSt(inter,"returnVal",tagLevel);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
	return returnVal;
    }


    /**
     * Only the filter structure and the stack trace are sent; no name or workspaceUser goes with
     * them.
     */
    public void setFilter(MatrixSession session, bosFilterSt filter) throws Exception {
	MatrixXMLSerializable inter=new MatrixXMLSerializable(session);
	int tagLevel=0;
	inter.encodeStart(cls,null,tagLevel++);
	    inter.encodeStart("setFilter",null,tagLevel++);
		filter.encode(inter,"filter",tagLevel);
		inter.encodeString("stackTrace",tagLevel,session.getOriginTrace()?StackTrace.get():"");
	    tagLevel--;inter.encodeEnd("setFilter",tagLevel);
	tagLevel--;inter.encodeEnd(cls,tagLevel);
	inter.reset();
	inter.decodeStart(cls,tagLevel++);
	tagLevel--;inter.decodeEnd(cls,tagLevel);
    }

}
