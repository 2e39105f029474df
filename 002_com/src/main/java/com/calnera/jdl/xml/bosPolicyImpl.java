/*
 * Client-side bosPolicy calls follow one fixed pattern. Each method encodes a bosPolicy element
 * wrapping a method element, with the arguments and a stackTrace string at depth 2. It then calls
 * reset and decodes a bosPolicy element whose returnVal is the result. Each call builds its own
 * serializer from the given session and keeps nothing afterwards.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosPolicyAttrbSt;

public class bosPolicyImpl extends bosErrorObjectImpl implements bosPolicy {

public bosPolicyImpl() throws Exception {
  super();
}

private final String cls = "bosPolicy";

public bosPolicyAttrbSt
open( MatrixSession ms, String name ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    // The depth counter i rises after each start tag and falls before each end tag, so it returns
    // to 0 before reset.
    mxs.encodeStart ("bosPolicy", null, i);
    i++;
    mxs.encodeStart ("open", null, i);
    i++;

    mxs.encodeString  ("name", i, name );
    // The stack trace text is sent only when the session asks for origin tracing; otherwise an
    // empty stackTrace element is sent.
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("open", i);
    i--;
    mxs.encodeEnd ("bosPolicy", i);


     // From here on, the serializer is read for the reply rather than written.
     mxs.reset();

    mxs.decodeStart ("bosPolicy", i);
    i++;

    bosPolicyAttrbSt returnVal = (bosPolicyAttrbSt)
      new bosPolicyAttrbSt
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPolicy", i);


    return returnVal;

}

public bosAdminObjSt[]
list( MatrixSession ms, boolean showHidden ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPolicy", null, i);
    i++;
    mxs.encodeStart ("list", null, i);
    i++;

    mxs.encodeBoolean ("showHidden", i, showHidden);
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("list", i);
    i--;
    mxs.encodeEnd ("bosPolicy", i);


     mxs.reset();

    mxs.decodeStart ("bosPolicy", i);
    i++;

    // The policy list uses the same admin object array decoding as the other list calls.
    bosAdminObjSt[] returnVal = bosArrays.bosAdminObjStArray
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPolicy", i);


    return returnVal;

}

public bosIconSt[]
getIcons( MatrixSession ms ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPolicy", null, i);
    i++;
    mxs.encodeStart ("getIcons", null, i);
    i++;

    // getIcons sends no arguments besides the stackTrace element.
    mxs.encodeString  ("stackTrace", i, (ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd ("getIcons", i);
    i--;
    mxs.encodeEnd ("bosPolicy", i);


     mxs.reset();

    mxs.decodeStart ("bosPolicy", i);
    i++;

    bosIconSt[] returnVal = bosArrays.bosIconStArray
           (mxs, "returnVal", i);
    i--;
    mxs.decodeEnd ("bosPolicy", i);


    return returnVal;

}

public String
getRevisionString( MatrixSession ms, String name, int majorIdx, int minorIdx ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart ("bosPolicy", null, i);
    i++;
    mxs.encodeStart ("getRevisionString", null, i);
    i++;

    mxs.encodeString  ("name", i, name );
    // The two indexes are sent as integers inside the method element, after the policy name. For
    // example, name "P", majorIdx 1, minorIdx 0 produce three argument elements followed by
    // stackTrace.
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

    // The revision text comes back as a single string in returnVal.
    String returnVal = mxs.decodeString ("returnVal", i);
    i--;
    mxs.decodeEnd ("bosPolicy", i);


    return returnVal;

}

}
