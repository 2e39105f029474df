/*
 * Drives a query iterator identified by remoteRef through XML requests, each wrapped in a
 * bosFlatTableQueryIterator element and tagged with the object's reference through
 * encodeReference. start sends query parameters plus row, select and order lists, and returns a
 * bosSelectObjectsDataSt; next takes no arguments and returns another, while get_pageSize reads
 * the page size back. Each of these three stores remoteRef from its reply while it is still null.
 * finalize then uses that reference to send a freeFlatTableQueryIterator request.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosFlatTableQueryParamsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;

public class bosFlatTableQueryIteratorImpl extends bosErrorObjectImpl
  implements bosFlatTableQueryIterator {

  /*
   *  Constructors & Finalizers
   */

  public bosFlatTableQueryIteratorImpl(MatrixSession ms, int access, short pageSize)
    throws Exception
  {
    // The session is kept for every later request, including the one sent from finalize.
    this.ms               = ms;
    // names and values hold one parallel pair, with pageSize written as decimal text, so a
    // pageSize of 25 becomes "25".
    this.names            = new String[1];
    this.values           = new String[1];
    this.names[0]         = "pageSize";
    this.values[0]        = "" + pageSize;
  }


  public void finalize()
  {
    // Only an iterator that has received a remoteRef is freed; if no reply has supplied one,
    // nothing is sent.
    if (remoteRef != null) {
      try {
        MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
        int tagLevel = 0;
        // The free request is wrapped in a bosInterface element rather than the class element,
        // with the reference at depth 1.
        ser.encodeStart("bosInterface", null, tagLevel++);
        ser.encodeStart("freeFlatTableQueryIterator", null, tagLevel++);
        encodeReference(ser, tagLevel, "bosFlatTableQueryIterator");
        // Unlike the other calls, the stack trace is always included here, whatever the session's
        // origin-trace flag says.
        ser.encodeString("stackTrace", tagLevel, StackTrace.get());
        tagLevel--;
        ser.encodeEnd("freeFlatTableQueryIterator", tagLevel);
        tagLevel--;
        ser.encodeEnd("bosInterface", tagLevel);
        ser.reset();
        ser.decodeStart("bosInterface", tagLevel++);
        tagLevel--;
        ser.decodeEnd("bosInterface", tagLevel);
        // remoteRef is cleared only after the reply wrapper decodes. If any step throws, the
        // exception is swallowed and remoteRef stays set.
        remoteRef = null;
      } catch (Exception err) {
        /*
         *  Ignore errors, we're getting rid of this thing anyway.
         */
      }
    }
  }


  //
  // Constants
  //

  private final String cls = "bosFlatTableQueryIterator";


  //
  // Property Methods
  //

  public short get_pageSize()
    throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  short         rc;
  int       tagLevel = 0;
  ser.encodeStart(cls, null, tagLevel++);
  // The reference is written at depth 1, beside the method element and inside the class element;
  // start and next use the same layout.
  encodeReference(ser, tagLevel, cls);
  ser.encodeStart("get_pageSize", null, tagLevel++);
  ser.encodeString("stackTrace", tagLevel,
    (ms != null && ms.getOriginTrace()? StackTrace.get(): ""));
  tagLevel--;
  ser.encodeEnd("get_pageSize", tagLevel);
  tagLevel--;
  ser.encodeEnd(cls, tagLevel);
  ser.reset();

  ser.decodeStart(cls, tagLevel++);
  // The page size is read from a pageSize child, not from returnVal.
  rc = ser.decodeShort("pageSize", tagLevel);
  // remoteRef is taken from the first reply that supplies it, and later replies do not replace it.
  if (remoteRef == null) remoteRef = ser.decodeString("remoteRef", tagLevel);
  tagLevel--;
  ser.decodeEnd(cls, tagLevel);

  return rc;
  }


  //
  // Public Methods (High Level Methods, in our naming scheme)
  //


  public bosSelectObjectsDataSt start (
    bosFlatTableQueryParamsSt params,
    String[] rowuuids,
    String[] mrowuuids,
    String[] selects,
    String[] orderbys)
      throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosSelectObjectsDataSt        rc;
  int       tagLevel = 0;
  ser.encodeStart(cls, null, tagLevel++);
  encodeReference(ser, tagLevel, cls);
  ser.encodeStart("start", null, tagLevel++);
  // params must be non-null, because encode is called on it. It and the four arrays are written in
  // this order at depth 2.
  params.encode(ser, "params", tagLevel);
  bosArrays.bosStringArray(ser, "rowuuids", tagLevel, rowuuids);
  bosArrays.bosStringArray(ser, "mrowuuids", tagLevel, mrowuuids);
  bosArrays.bosStringArray(ser, "selects", tagLevel, selects);
  bosArrays.bosStringArray(ser, "orderbys", tagLevel, orderbys);
  ser.encodeString("stackTrace", tagLevel,
    (ms != null && ms.getOriginTrace()? StackTrace.get(): ""));
  tagLevel--;
  ser.encodeEnd("start", tagLevel);
  tagLevel--;
  ser.encodeEnd(cls, tagLevel);
  ser.reset();

  ser.decodeStart(cls, tagLevel++);
  rc = new bosSelectObjectsDataSt(ser, "returnVal", tagLevel);
  if (remoteRef == null) remoteRef = ser.decodeString("remoteRef", tagLevel);
  tagLevel--;
  ser.decodeEnd(cls, tagLevel);

  return rc;
  }


  public bosSelectObjectsDataSt next ()
      throws Exception
  {
  MatrixXMLSerializable ser = new MatrixXMLSerializable(ms);
  bosSelectObjectsDataSt        rc;
  int       tagLevel = 0;
  ser.encodeStart(cls, null, tagLevel++);
  encodeReference(ser, tagLevel, cls);
  ser.encodeStart("next", null, tagLevel++);
  ser.encodeString("stackTrace", tagLevel,
    (ms != null && ms.getOriginTrace()? StackTrace.get(): ""));
  tagLevel--;
  ser.encodeEnd("next", tagLevel);
  tagLevel--;
  ser.encodeEnd(cls, tagLevel);
  ser.reset();

  ser.decodeStart(cls, tagLevel++);
  rc = new bosSelectObjectsDataSt(ser, "returnVal", tagLevel);
  if (remoteRef == null) remoteRef = ser.decodeString("remoteRef", tagLevel);
  tagLevel--;
  ser.decodeEnd(cls, tagLevel);

  return rc;
  }

}
