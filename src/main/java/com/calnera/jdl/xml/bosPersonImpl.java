/*
 * Client-side bosPerson operations, each of which builds a nested request in a fresh
 * MatrixXMLSerializable, resets it, and then decodes the reply from that same object. Every remote
 * call writes an outer bosPerson tag, an inner tag named after the operation, its arguments and a
 * stackTrace string. It then reads a bosPerson-wrapped reply that holds returnVal when there is
 * one. The stack-trace accessors at the top work only through the session field ms, and they do
 * nothing or return defaults while it is null. Calls share no state beyond ms, and each call
 * builds its own serializer.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPersonAttrbSt;
import com.calnera.jdl.bosStringSt;

public class bosPersonImpl extends bosErrorObjectImpl implements bosPerson {
    public bosPersonImpl() throws Exception {    
    }

    public void setStackTrace (String trace) throws Exception {
      // Without a session the trace is dropped without raising an exception.
      if (ms != null) {
          ms.setStackTrace(trace);
      }
    }

    public void setStackTrace (MatrixSession session, String trace) throws Exception {
      // Only the first non-null session is adopted. Once ms is set, later sessions passed here are
      // ignored and the trace goes to the stored one.
      if (ms == null) ms = session;
      if (ms != null) {
          ms.setStackTrace(trace);
      }
    }

    public String getStackTrace () throws Exception {
      // Returns an empty string, not null, when no session is set, so callers can compare or
      // append it directly.
      if (ms == null) return "";
      return ms.getStackTrace();
    }

    public boolean getOriginTrace () throws Exception {
      // Defaults to false with no session, which is the same value that makes the remote calls
      // send an empty stackTrace.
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
     * Outer tag name for every request and reply built with cls. The encodeStart and decodeStart
     * calls both use it, so the request wrapper and the expected reply wrapper match.
     */
    private final String cls = "bosPerson";

     public bosPersonAttrbSt open(MatrixSession session, String name) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        // tagLevel is the nesting depth passed to each tag. Traced for open: the class tag is at 0
        // and the operation tag at 1, with the post-increments leaving name and stackTrace at 2.
        // Two pre-decrements then return it to 0, so the reply's class tag decodes at 0 and
        // returnVal at 1.
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("open", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        // The caller's stack is sent only when the session has origin tracing on. Otherwise an
        // empty string is sent, so the stackTrace element is written in every case.
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        // Decrementing before each end tag closes it at the level its start was opened: open at 1,
        // then the class tag at 0.
        tagLevel--; inter.encodeEnd("open",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        // reset() comes after the last encodeEnd and before the first decode, and the decode calls
        // that follow read from this same serializer.
        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The attribute structure decodes itself from returnVal, one level inside the class tag.
        bosPersonAttrbSt returnVal = 
            new bosPersonAttrbSt(inter,"returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

     public void update(MatrixSession session, String name, bosPersonAttrbSt att) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("update", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        // The attribute structure writes itself under the tag att at the argument level, so the
        // arguments go out in the order name, att, stackTrace.
        att.encode(inter,"att",tagLevel);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("update",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        // The reply's class tag is opened and closed with nothing read in between, so update
        // returns no data.
        inter.decodeStart(cls,tagLevel++);


        tagLevel--; inter.decodeEnd(cls,tagLevel);
    }

     public void Remove(MatrixSession session, String name) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        // The method is named Remove, but the operation tag it sends is the lowercase remove.
        inter.encodeStart("remove", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("remove",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);


        tagLevel--; inter.decodeEnd(cls,tagLevel);
    }

     public void rename(MatrixSession session, String name, String newname) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("rename", (String) null,tagLevel++);

        inter.encodeString("name",tagLevel,name);
        // Both the current and the new name are sent as separate elements at the argument level,
        // name first.
        inter.encodeString("newname",tagLevel,newname);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("rename",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);


        tagLevel--; inter.decodeEnd(cls,tagLevel);
    }

     public bosStringSt[] list(MatrixSession session, boolean showHidden) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("list", (String) null,tagLevel++);

        // showHidden is written as a boolean element rather than a string.
        inter.encodeBoolean("showHidden",tagLevel, showHidden);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("list",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The reply is an array of string structures, decoded by bosArrays from returnVal at depth
        // 1.
        bosStringSt[] returnVal = 
            bosArrays.bosStringStArray(inter,"returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

     public int getAccessMask(MatrixSession session, String userName) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("getAccessMask", (String) null,tagLevel++);

        // The only argument is the user name, followed by the stackTrace element.
        inter.encodeString("userName",tagLevel,userName);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("getAccessMask",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The reply is decoded as a plain int and returned without any interpretation here.
        int returnVal = 
            inter.decodeInteger("returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

     public boolean isAssigned(MatrixSession session, String personName, String groupRoleName) throws Exception {
        MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
        int tagLevel = 0;

        inter.encodeStart(cls,(String) null,tagLevel++);

        inter.encodeStart("isAssigned", (String) null,tagLevel++);

        // The person name is written before the group or role name, and both are at the argument
        // level.
        inter.encodeString("personName",tagLevel,personName);
        inter.encodeString("groupRoleName",tagLevel,groupRoleName);
        inter.encodeString("stackTrace", tagLevel, session.getOriginTrace() ? StackTrace.get() : "");

        tagLevel--; inter.encodeEnd("isAssigned",tagLevel);

        tagLevel--; inter.encodeEnd(cls,tagLevel);

        inter.reset();

        inter.decodeStart(cls,tagLevel++);

        // The answer is decoded as a boolean element.
        boolean returnVal = 
            inter.decodeBoolean("returnVal",tagLevel);

        tagLevel--; inter.decodeEnd(cls,tagLevel);

        return returnVal;
    }

/**
 * The parameter ms hides the session field of the same name, so this method uses only the session
 * passed in and never reads or sets the stored one. It writes the same layout as the other calls
 * but with literal tag names and explicit increments of i: bosPerson at 0, the operation at 1, and
 * the arguments at 2.
 */
public String[]
getIndirectSecurityContexts( MatrixSession ms, String name, boolean showHidden ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPerson", null, i);
    i++;
    mxs.encodeStart ("getIndirectSecurityContexts", null, i);
    i++;

    mxs.encodeString  ("name", i, name );
    mxs.encodeBoolean ("showHidden", i, showHidden);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("getIndirectSecurityContexts", i);
    i--;
    mxs.encodeEnd ("bosPerson", i);


     mxs.reset();

    mxs.decodeStart ("bosPerson", i);
    i++;

    // Unlike list, this reply is decoded into a plain String array by bosArrays.
    String[] returnVal = bosArrays.bosStringArray
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPerson", i);


    return returnVal;

}
}
