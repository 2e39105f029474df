/*
 * Client-side bosPolicy operations, each of which writes a request tree into a fresh
 * MatrixXMLSerializable, resets it, and then decodes a bosPolicy-wrapped reply from that same
 * object. The request tree is a bosPolicy tag, an operation tag, the operation's arguments and a
 * trailing stackTrace string. Methods that return data read it from the returnVal element one
 * level inside the reply tag, while update, Remove and rename read nothing. The stack-trace
 * accessors forward to the session field ms and fall back to no-ops or defaults while it is null.
 * Apart from ms, calls share no state.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosPolicyAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 * bosPolicyImpl  implements bosPolicy operations
 */
public class bosPolicyImpl extends bosErrorObjectImpl implements bosPolicy {
    public bosPolicyImpl() throws Exception {    
    }

    /*
     *   Sets the stack trace on the current session, if any
     */
    public void setStackTrace (String trace) throws Exception {
      if (ms != null) {
          ms.setStackTrace(trace);
      }
    }

    /*
     *   Uses the given session if none is set, then sets its stack trace
     */
    public void setStackTrace (MatrixSession session, String trace) throws Exception {
      // Adopts the given session only when none is stored, so a second, different session leaves
      // ms unchanged.
      if (ms == null) ms = session;
      if (ms != null) {
          ms.setStackTrace(trace);
      }
    }

    /*
     *   Returns the current stack trace
     */
    public String getStackTrace () throws Exception {
      // Returns an empty string rather than null when there is no session.
      if (ms == null) return "";
      return ms.getStackTrace();
    }

    public boolean getOriginTrace () throws Exception {
      // With no session this is false, the same case in which the remote calls send an empty
      // stackTrace.
      if (ms == null) return false;
      return ms.getOriginTrace();
   }

    public String getXMLStackTrace () throws Exception {
      return "";
    }

    public void setXMLStackTrace (String trace) throws Exception {
    }

    public boolean getXML () throws Exception {
      return false;
    }

    public void setXML (boolean set) throws Exception {
    }

    /**
     * The same tag name wraps both the request and the decoded reply, so the two must agree.
     */
    private final String cls = "bosPolicy";

    /**
     * Opens a Policy Object 
     */
     public bosPolicyAttrbSt open(MatrixSession session, String name) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        // Traced for open: the class tag is at level 0, open at 1, and name and stackTrace at 2.
        // The two pre-decrements bring tagLevel back to 0, so the reply tag decodes at 0 and
        // returnVal at 1.
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("open", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        // The caller's stack is included only when origin tracing is on for the session, and an
        // empty string is sent otherwise.
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("open",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        // reset() separates writing the request from reading the reply. Every method here calls it
        // exactly once, after the outer end tag.
        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The policy attribute structure is constructed directly from the returnVal element.
        bosPolicyAttrbSt returnVal = 
            new bosPolicyAttrbSt(inter,"returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

    /**
     * Updates the attribues of a Policy Object
     */
     public void update(MatrixSession session, String name, bosPolicyAttrbSt att) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("update", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        // att is written between name and stackTrace at the argument level.
        att.encode(inter,"att",tagLevel);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("update",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        // The reply tag is opened and closed with nothing read, so update returns no data.
        inter.decodeStart(cls,tagLevel++);


        tagLevel--; inter.decodeEnd(cls,tagLevel);
    }

    /**
     * Removes a a Policy Object
     */
     public void Remove(MatrixSession session, String name) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        // The operation tag is the lowercase remove, even though the method is named Remove.
        inter.encodeStart("remove", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("remove",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);


        tagLevel--; inter.decodeEnd(cls,tagLevel);
    }

    /**
     * Renames a a Policy Object
     */
     public void rename(MatrixSession session, String name, String newname) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("rename", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        // The new name follows the current name at the same depth.
        inter.encodeString("newname",tagLevel,newname);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("rename",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);


        tagLevel--; inter.decodeEnd(cls,tagLevel);
    }

    /**
     * Lists  the Policy objects
     */
     public bosStringSt[] list(MatrixSession session, boolean showHidden) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("list", (String) null,tagLevel++);

        // showHidden is encoded as a boolean element.
        inter.encodeBoolean("showHidden",tagLevel, showHidden);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("list",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The names come back as string structures decoded by bosArrays from returnVal.
        bosStringSt[] returnVal = 
            bosArrays.bosStringStArray(inter,"returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

    /**
     * Gets the policy icons
     */
     public bosIconSt[] getIcons(MatrixSession session) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("getIcons", (String) null,tagLevel++);

        // getIcons takes no arguments of its own, so stackTrace is the only element inside the
        // operation tag.
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("getIcons",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The icons come back as an array decoded by bosArrays at depth 1.
        bosIconSt[] returnVal = 
            bosArrays.bosIconStArray(inter,"returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

/**
 * The parameter ms hides the field, so the stored session is neither used nor set here. The layout
 * matches the other calls, with bosPolicy at depth 0, the operation at 1, and the name plus both
 * integer indexes at 2.
 */
public String
getRevisionString( MatrixSession ms, String name, int majorIdx, int minorIdx ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPolicy", null, i);
    i++;
    mxs.encodeStart ("getRevisionString", null, i);
    i++;

    mxs.encodeString  ("name", i, name );
    // Both revision indexes are sent as integer elements, major before minor.
    mxs.encodeInteger ("majorIdx", i, majorIdx);
    mxs.encodeInteger ("minorIdx", i, minorIdx);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("getRevisionString", i);
    i--;
    mxs.encodeEnd ("bosPolicy", i);


     mxs.reset();

    mxs.decodeStart ("bosPolicy", i);
    i++;

    // The revision is decoded as a single string at depth 1, between the reply's opening and
    // closing bosPolicy tags.
    String returnVal = mxs.decodeString ("returnVal", i);
    i--;
    mxs.decodeEnd ("bosPolicy", i);


    return returnVal;

}
}
