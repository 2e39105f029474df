/*
 * Client-side bosPerson calls: each method writes its arguments as a nested XML request through a
 * new MatrixXMLSerializable bound to the session, then reads the reply back from that same
 * serializer. The request puts a method element inside a bosPerson element, with the arguments and
 * a stackTrace string inside the method element. The reply is read as a bosPerson element holding
 * one returnVal. The local counter i tracks nesting depth and is back at 0 when encoding ends,
 * which is the depth decoding starts from. No state is kept between calls.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessMaskSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPersonAttrbSt;

public class bosPersonImpl extends bosErrorObjectImpl implements bosPerson {

public bosPersonImpl() throws Exception {
  super();
}

private final String cls = "bosPerson";

public bosPersonAttrbSt
open( MatrixSession ms, String name, boolean showHidden ) throws Exception {

    // A new serializer per call, so no request text carries over from an earlier call.
    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    // Depth 0 is the class element and depth 1 is the method element. Each encodeStart is followed
    // by i++ and each encodeEnd is preceded by i--, so every start and end tag pair is written at
    // the same depth.
    mxs.encodeStart ("bosPerson", null, i);
    i++;
    mxs.encodeStart ("open", null, i);
    i++;

    mxs.encodeString  ("name", i, name );
    mxs.encodeBoolean ("showHidden", i, showHidden);
    // The caller's stack trace is sent only when the session has origin tracing on. Otherwise an
    // empty string fills the element, so stackTrace is written on every call.
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("open", i);
    i--;
    mxs.encodeEnd ("bosPerson", i);


     // reset sits between the write and read phases. The decode calls that follow read the reply
     // through this serializer, starting again from depth 0.
     mxs.reset();

    mxs.decodeStart ("bosPerson", i);
    i++;

    // The attribute structure builds itself from the returnVal element found at depth 1 inside the
    // bosPerson reply.
    bosPersonAttrbSt returnVal = (bosPersonAttrbSt)
      new bosPersonAttrbSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPerson", i);


    return returnVal;

}

public bosAdminObjSt[]
list( MatrixSession ms, boolean showHidden ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPerson", null, i);
    i++;
    mxs.encodeStart ("list", null, i);
    i++;

    mxs.encodeBoolean ("showHidden", i, showHidden);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("list", i);
    i--;
    mxs.encodeEnd ("bosPerson", i);


     mxs.reset();

    mxs.decodeStart ("bosPerson", i);
    i++;

    // bosArrays.bosAdminObjStArray reads the returnVal element as an array of admin object
    // structures.
    bosAdminObjSt[] returnVal = bosArrays.bosAdminObjStArray
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPerson", i);


    return returnVal;

}

public bosAccessMaskSt
getAccessMask( MatrixSession ms, String userName ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPerson", null, i);
    i++;
    mxs.encodeStart ("getAccessMask", null, i);
    i++;

    // Only the user name is sent; unlike open and list, this call has no showHidden flag.
    mxs.encodeString ("userName", i, userName);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("getAccessMask", i);
    i--;
    mxs.encodeEnd ("bosPerson", i);


     mxs.reset();

    mxs.decodeStart ("bosPerson", i);
    i++;

    bosAccessMaskSt returnVal = (bosAccessMaskSt)
      new bosAccessMaskSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPerson", i);


    return returnVal;

}

public boolean
isAssigned( MatrixSession ms, String personName, String groupRoleName ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPerson", null, i);
    i++;
    mxs.encodeStart ("isAssigned", null, i);
    i++;

    mxs.encodeString ("personName", i, personName);
    mxs.encodeString ("groupRoleName", i, groupRoleName);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("isAssigned", i);
    i--;
    mxs.encodeEnd ("bosPerson", i);


     mxs.reset();

    mxs.decodeStart ("bosPerson", i);
    i++;

    // The reply's returnVal is a plain boolean here, decoded directly rather than through a
    // structure class.
    boolean returnVal = mxs.decodeBoolean ("returnVal", i);
    i--;
    mxs.decodeEnd ("bosPerson", i);


    return returnVal;

}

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

    // The security context names come back as a string array decoded by bosArrays.bosStringArray.
    String[] returnVal = bosArrays.bosStringArray
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPerson", i);


    return returnVal;

}

}
