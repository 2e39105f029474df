/*
 * Wraps toolset administration calls (open, remove, rename, create, copy, member and whole-toolset
 * reads and writes, listing) in request documents built with MatrixXMLSerializable. Every method
 * follows the same pattern: a new serializer bound to the session, an element named by cls around
 * an element named after the operation, the arguments plus a stackTrace string inside it, then
 * reset() and a read of a cls element from the same serializer. Methods with a result read it from
 * a returnVal child, and void methods read only the cls wrapper. Nothing carries over between
 * calls except the constant element name.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosToolSetAttrbSt;
import com.calnera.jdl.bosToolSetSt;

public class bosToolSetImpl extends bosErrorObjectImpl implements bosToolSet {
    /**
     *  Constructor
     */
    public bosToolSetImpl() throws Exception {
		super();
    }

    /**
     * Name of the outermost element for every request written and every reply read in this class,
     * so changing it changes both sides of each call at once.
     */
    private final String cls = "bosToolSet";
    public bosToolSetAttrbSt open(MatrixSession session, String name, String wsUserName) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    // Nesting depth passed to each encode or decode call: the two encodeStart calls raise it
	    // 0→1→2, fields are written at 2, and the two encodeEnd calls bring it back to 0, so the
	    // decode phase starts again at 0.
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("open", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    // The caller's stack trace is sent only when the session asks for origin tracing;
	    // otherwise an empty string is written, so the stackTrace element is present either way.
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("open", --d);
	    ser.encodeEnd(cls, --d);
	    // reset() divides writing from reading on the same serializer object, and the decode calls
	    // below run only after it.
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    // The attribute structure fills itself from the returnVal element through its serializer
	    // constructor.
	    bosToolSetAttrbSt v = new bosToolSetAttrbSt(ser, "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    /**
     * Sends a remove request; the reply is read only down to the cls wrapper and nothing is
     * returned.
     */
    public void Remove(MatrixSession session, String name, String wsUserName) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("remove", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("remove", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    ser.decodeEnd(cls, --d);
    }

    public void rename(MatrixSession session, String name, String wsUserName, String newname) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("rename", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    // The new name is written as newName here, while createCopy writes newname; each element
	    // name is kept exactly as shown.
	    ser.encodeString("newName", d, newname);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("rename", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    ser.decodeEnd(cls, --d);
    }

    public void Create(MatrixSession session, String name, String wsUserName, bosToolSetSt tset) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("create", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    // The toolset structure writes itself under a toolset element through its own encode
	    // method, passed depth 2 like the plain fields.
	    tset.encode(ser, "toolset", d);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("create", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    ser.decodeEnd(cls, --d);
    }

    /**
     * Writes the source name, workspace user and newname, then decodes the resulting bosToolSetSt
     * from returnVal.
     */
    public bosToolSetSt createCopy(MatrixSession session, String name, String wsUserName, String newname) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("createCopy", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    ser.encodeString("newname", d, newname);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("createCopy", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosToolSetSt v = new bosToolSetSt(ser, "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    public boolean exists(MatrixSession session, String name, String wsUserName) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("exists", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("exists", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    // The boolean answer is read straight from returnVal at depth 1.
	    boolean pv = ser.decodeBoolean("returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return pv;
    }

    public void setMembers(MatrixSession session, String name, String wsUserName, bosProgramSt[] members) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("setMembers", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    // The array is written by the shared bosArrays helper under a members element; getMembers
	    // uses the same helper with a different signature to read an array back.
	    bosArrays.bosProgramStArray(ser,"members", d, members);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("setMembers", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    ser.decodeEnd(cls, --d);
    }

    public bosProgramSt[] getMembers(MatrixSession session, String name, String wsUserName, boolean showHidden) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("getMembers", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    // showHidden is only forwarded as a boolean element; this class filters nothing itself.
	    ser.encodeBoolean("showHidden", d, showHidden);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("getMembers", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosProgramSt[] v = bosArrays.bosProgramStArray( ser,  "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    public bosToolSetSt getToolSet(MatrixSession session, String name, String wsUserName) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("getToolSet", null, d++);
	    ser.encodeString("name", d, name);
	    ser.encodeString("workspaceUser", d, wsUserName);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("getToolSet", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosToolSetSt v = new bosToolSetSt(ser, "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    /**
     * Takes no toolset name or workspace user, only showHidden, and returns admin object entries
     * rather than toolset structures.
     */
    public bosAdminObjSt[] list(MatrixSession session, boolean showHidden) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("list", null, d++);
	    ser.encodeBoolean("showHidden", d, showHidden);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("list", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    bosAdminObjSt[] v = bosArrays.bosAdminObjStArray( ser,  "returnVal", d);
	    ser.decodeEnd(cls, --d);
	    return v;
    }

    public void setToolSet(MatrixSession session, bosToolSetSt tset) throws Exception {
	// encode
	    MatrixXMLSerializable ser = new MatrixXMLSerializable(session);
	    int d=0;
	    ser.encodeStart(cls, null, d++);
	    ser.encodeStart("setToolSet", null, d++);
	    // Unlike Create, the request holds only the toolset structure and stackTrace, with no
	    // separate name or workspace user.
	    tset.encode(ser, "toolset", d);
	    ser.encodeString("stackTrace", d, session.getOriginTrace()?StackTrace.get():"");
	    ser.encodeEnd("setToolSet", --d);
	    ser.encodeEnd(cls, --d);
	    ser.reset();
	// decode
	    ser.decodeStart(cls, d++);
	    ser.decodeEnd(cls, --d);
    }

}
