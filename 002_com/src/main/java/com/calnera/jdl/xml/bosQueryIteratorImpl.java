/*
 * Client-side paged query iteration. Unlike the other bos classes, this object keeps state: the
 * session, a name/value pair holding the page size, and remoteRef, the handle read from the first
 * reply that carries one. Each call writes a bosQueryIterator element containing the encoded
 * reference followed by a method element. After reset, it decodes the result and, while remoteRef
 * is still null, also reads remoteRef from the reply. Finalization sends a freeQueryIterator
 * request to release the handle.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;

/** bosQueryIterator iterates over bosQuery set results.
 */

public class bosQueryIteratorImpl extends bosErrorObjectImpl implements bosQueryIterator {

/** Called internally to construct a bosQueryIterator object,
 *  Do not use.
 */

public bosQueryIteratorImpl(MatrixSession ms, int i, short s) throws Exception {
  super();
  // The session is kept for all later calls, since get_pageSize, start and next take no session
  // argument.
  this.ms = ms;
  names = new String[1];
  values = new String[1];
  names[0] = "pageSize";
  // The page size is stored as text. For example, s = 25 gives names[0] = "pageSize" and values[0]
  // = "25".
  values[0] = ""+s;
}

public void finalize() {
  // The release is sent only if some reply has already supplied a remote reference. Any exception
  // is caught and ignored, because a finalizer has no caller to report it to.
  if( remoteRef != null ) {
    try {
      MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

      int i = 0;

      // Release requests go under bosInterface rather than bosQueryIterator.
      mxs.encodeStart("bosInterface", null, i);
      i++;
      mxs.encodeStart("freeQueryIterator", null, i);
      i++;

      encodeReference(mxs, i, "bosQueryIterator");
      // Here the stack trace is always sent, without checking the session's origin tracing flag.
      mxs.encodeString  ("stackTrace", i, StackTrace.get());

      i--;
      mxs.encodeEnd("freeQueryIterator", i);
      i--;
      mxs.encodeEnd("bosInterface", i);


      mxs.reset();

      mxs.decodeStart("bosInterface", i);
      i++;


      i--;
      mxs.decodeEnd("bosInterface", i);
      // Cleared only after the reply has been read, so a failed release leaves remoteRef set.
      remoteRef = null;
    } catch(Exception e) {

    }
  }
}

private final String cls = "bosQueryIterator";

public short
get_pageSize() throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart("bosQueryIterator", null, i);
    i++;
    // The reference is written at depth 1, before the method element opens.
    encodeReference(mxs, i, "bosQueryIterator");
    mxs.encodeStart("get_pageSize", null, i);
    i++;
    // The session is null-checked before its origin tracing flag is read.
    mxs.encodeString  ("stackTrace", i, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));


    i--;
    mxs.encodeEnd("get_pageSize", i);
    i--;
    mxs.encodeEnd("bosQueryIterator", i);

    mxs.reset();

    mxs.decodeStart ("bosQueryIterator", i);
    i++;
    // The page size arrives in an element named pageSize, not returnVal.
    short returnVal = mxs.decodeShort ("pageSize", i);
    // The first reply received sets remoteRef. Once it is set, the remoteRef element is no longer
    // decoded.
    if( remoteRef == null ) {
      remoteRef = mxs.decodeString ("remoteRef", i);
    }

    i--;
    mxs.decodeEnd ("bosQueryIterator", i);

    return returnVal;

}
public bosSelectObjectsDataSt
start( bosQuerySt qst, String[] selects, String[] options ) throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart("bosQueryIterator", null, i);
    i++;
    encodeReference(mxs, i, "bosQueryIterator");
    mxs.encodeStart ("start", null, i);
    i++;

        // The query state is sent as "params", and the options array goes out as "orderbys".
        qst.encode(mxs, "params", i);
    bosArrays.bosStringArray
           (mxs, "selects", i, selects);
    bosArrays.bosStringArray
           (mxs, "orderbys", i, options);
    mxs.encodeString  ("stackTrace", i, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd("start", i);
    i--;
    mxs.encodeEnd ("bosQueryIterator", i);

    mxs.reset();

    mxs.decodeStart ("bosQueryIterator", i);
    i++;

    bosSelectObjectsDataSt returnVal = (bosSelectObjectsDataSt)
      new bosSelectObjectsDataSt
           (mxs, "returnVal", i);
    // If get_pageSize has not already run, this call is where remoteRef is first captured.
    if( remoteRef == null ) {
      remoteRef = mxs.decodeString ("remoteRef", i);
    }

    i--;
    mxs.decodeEnd ("bosQueryIterator", i);

    return returnVal;

}

public bosSelectObjectsDataSt
next() throws Exception {

    MatrixXMLSerializable mxs = new MatrixXMLSerializable(ms);

    int i = 0;

    mxs.encodeStart("bosQueryIterator", null, i);
    i++;
    encodeReference(mxs, i, "bosQueryIterator");
    mxs.encodeStart ("next", null, i);
    i++;

    // next sends no arguments apart from the reference and stackTrace.
    mxs.encodeString  ("stackTrace", i, (ms != null && ms.getOriginTrace() ? StackTrace.get() : ""));

    i--;
    mxs.encodeEnd("next", i);
    i--;
    mxs.encodeEnd ("bosQueryIterator", i);

    mxs.reset();

    mxs.decodeStart ("bosQueryIterator", i);
    i++;

    // Each next call returns the page that follows, decoded from returnVal as a
    // bosSelectObjectsDataSt.
    bosSelectObjectsDataSt returnVal = (bosSelectObjectsDataSt)
      new bosSelectObjectsDataSt
           (mxs, "returnVal", i);
    if( remoteRef == null ) {
      remoteRef = mxs.decodeString ("remoteRef", i);
    }

    i--;
    mxs.decodeEnd ("bosQueryIterator", i);

    return returnVal;

}
}
