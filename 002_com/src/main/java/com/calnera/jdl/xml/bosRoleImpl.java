/*
 * Client-side proxy for role operations that builds one request per call and reads the result from
 * the same serializer. Each method writes a bosRole element holding a child element named for the
 * operation, whose children are the arguments plus a stackTrace string. It then calls reset() and
 * decodes inside a bosRole element, reading returnVal at level 1. The int i tracks nesting depth:
 * it is passed as the current level and incremented after each start, then decremented before each
 * end, so both calls for one element get the same level. Each call creates its own serializer from
 * the given MatrixSession, so the class keeps no per-call state.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosRoleAttrbSt;

public class bosRoleImpl extends bosErrorObjectImpl implements bosRole
{
    public bosRoleImpl() throws Exception
    {
    }

    final private String cls = "bosRole";

    /**
     * Requests one role by name; the bosRoleAttrbSt constructor builds the result by reading
     * returnVal at level 1.
     */
    public bosRoleAttrbSt open(MatrixSession ms, String name, boolean showHidden)
                               throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        // Level trace: bosRole starts at 0 and i becomes 1, then open starts at 1 and i becomes 2,
        // so name, showHidden and stackTrace are all written at level 2.
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("open", null, i++);
                         ds.encodeString  ("name",       i, name);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         // The caller's stack is captured only when the session asks for origin
                         // traces; otherwise an empty string is written. ms must be non-null,
                         // because getOriginTrace is called on it directly.
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                // Stepping i back to 1 closes open at the level it was opened with; the next
                // decrement returns to 0 for bosRole, so the start and end calls stay paired.
                i--;
                ds.encodeEnd("open", i);
        i--;
        ds.encodeEnd("bosRole", i);
        // By this point i is back to 0, so decoding restarts at the top level; all encoding must
        // finish before reset() and the decode calls that follow.
        ds.reset();
        ds.decodeStart("bosRole", i++);
               bosRoleAttrbSt returnValObj = new bosRoleAttrbSt(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }

    /**
     * Same envelope as open but without a name argument; the result is an array of bosAdminObjSt
     * read through bosArrays at level 1.
     */
    public bosAdminObjSt[] list(MatrixSession ms, boolean showHidden)
                                throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("list", null, i++);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("list", i);
        i--;
        ds.encodeEnd("bosRole", i);
        ds.reset();
        ds.decodeStart("bosRole", i++);
               bosAdminObjSt[] returnValObj = bosArrays.bosAdminObjStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }

    /**
     * Differs from list only in the operation element name and in decoding the result as a plain
     * String array.
     */
    public String[] listTopLevel(MatrixSession ms, boolean showHidden)
                                 throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("listTopLevel", null, i++);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("listTopLevel", i);
        i--;
        ds.encodeEnd("bosRole", i);
        ds.reset();
        ds.decodeStart("bosRole", i++);
               String[] returnValObj = bosArrays.bosStringArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }

    /**
     * Sends a role name and the showHidden flag, and decodes the result as an array of
     * bosAssignmentSt through bosArrays.
     */
    public bosAssignmentSt[] getAssignments(MatrixSession ms, String name, boolean showHidden)
                                            throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("getAssignments", null, i++);
                         ds.encodeString  ("name",       i, name);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("getAssignments", i);
        i--;
        ds.encodeEnd("bosRole", i);
        ds.reset();
        ds.decodeStart("bosRole", i++);
               bosAssignmentSt[] returnValObj = bosArrays.bosAssignmentStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }

    /**
     * Identical in shape to getAssignments; only the operation element name getPGSCAssignments
     * differs, and the result is decoded the same way.
     */
    public bosAssignmentSt[] getPGSCAssignments(MatrixSession ms, String name, boolean showHidden)
                                                throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("getPGSCAssignments", null, i++);
                         ds.encodeString  ("name",       i, name);
                               ds.encodeBoolean ("showHidden", i, showHidden);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("getPGSCAssignments", i);
        i--;
        ds.encodeEnd("bosRole", i);
        ds.reset();
        ds.decodeStart("bosRole", i++);
               bosAssignmentSt[] returnValObj = bosArrays.bosAssignmentStArray(ds, "returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }

    /**
     * No showHidden flag is sent here; the result is a single boolean read straight from returnVal
     * with decodeBoolean.
     */
    public boolean hasChildren(MatrixSession ms, String name)
                               throws Exception
    {
        MatrixXMLSerializable ds;
        int i = 0;
        ds = new MatrixXMLSerializable(ms);
        ds.encodeStart("bosRole", null, i++);
                ds.encodeStart("hasChildren", null, i++);
                         ds.encodeString  ("name",       i, name);
                         ds.encodeString  ("stackTrace", i, ms.getOriginTrace() ? StackTrace.get() : "");
                i--;
                ds.encodeEnd("hasChildren", i);
        i--;
        ds.encodeEnd("bosRole", i);
        ds.reset();
        ds.decodeStart("bosRole", i++);
               boolean returnValObj = ds.decodeBoolean ("returnVal", i);
        i--;
        ds.decodeEnd("bosRole", i);
        return returnValObj;
    }

}
