/*
 * Client-side calls for store operations. Each method writes its arguments into a new
 * MatrixXMLSerializable, inside a bosStore element and an element named for the operation. It then
 * reads the result back from the same serializer. The order is fixed: encode the wrapper and
 * arguments, close both elements, call reset, then decode the bosStore wrapper and any returnVal
 * inside it. Each call builds its own serializer from the session, so the only state the calls
 * share is the constant element name in cls. Every request ends with a stackTrace string, which is
 * filled only when the session asks for origin traces.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStoreAttrbSt;

public class bosStoreImpl extends bosErrorObjectImpl implements bosStore
{
  public bosStoreImpl()
    throws Exception
  {
  }

  /**
   * Outer element name used by encodeStart/encodeEnd and expected by decodeStart/decodeEnd in
   * every method, so the request and the reply must both use this value.
   */
  private final String cls = "bosStore";

  @Override
  public bosStoreAttrbSt open(MatrixSession ses, String _name)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    // ein is the nesting depth passed to each encode or decode call: the bosStore element sits at
    // 0, the operation element at 1 and its arguments at 2. Post-increment after a start and
    // pre-decrement before an end keep each start/end pair at the same depth, e.g.
    // encodeStart(cls, 0), encodeStart("open", 1), name at 2, encodeEnd("open", 1), encodeEnd(cls,
    // 0).
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("open", null, ein++);
    ser.encodeString("name", ein, _name);
    // The current stack trace is sent only when the session's origin-trace flag is set; otherwise
    // an empty string goes out, so the stackTrace entry is always present.
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("open", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    // Marks the switch from writing the request to reading the result; the decode calls below use
    // this same serializer object.
    ser.reset();
    // Decoding restarts at depth 0 for the bosStore wrapper, so returnVal is read at depth 1, one
    // level shallower than the arguments were written.
    ser.decodeStart(cls, ein++);
    // The result structure builds itself from the returnVal entry at the current depth.
    bosStoreAttrbSt result = new bosStoreAttrbSt(ser, "returnVal", ein);
    --ein;
    ser.decodeEnd(cls, ein);
    return result;
  }

  @Override
  public bosAdminObjSt[] list(MatrixSession ses, boolean _showHidden)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("list", null, ein++);
    ser.encodeBoolean("showHidden", ein, _showHidden);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("list", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    ser.decodeStart(cls, ein++);
    // Array results are read through the bosArrays helper rather than a constructor.
    bosAdminObjSt[] result = bosArrays.bosAdminObjStArray(ser, "returnVal", ein);
    --ein;
    ser.decodeEnd(cls, ein);
    return result;
  }

  @Override
  public bosLocationSt getStore(MatrixSession ses, String _name)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("getStore", null, ein++);
    ser.encodeString("name", ein, _name);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("getStore", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    ser.decodeStart(cls, ein++);
    bosLocationSt result = new bosLocationSt(ser, "returnVal", ein);
    --ein;
    ser.decodeEnd(cls, ein);
    return result;
  }

  @Override
  public String preCheckin(MatrixSession ses, String _storeName, String _locationOverride)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("preCheckin", null, ein++);
    ser.encodeString("storeName", ein, _storeName);
    // Both strings are written exactly as given. preCheckin's result is a plain string read from
    // returnVal rather than a structure.
    ser.encodeString("locationOverride", ein, _locationOverride);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("preCheckin", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    ser.decodeStart(cls, ein++);
    String result = ser.decodeString("returnVal", ein);
    --ein;
    ser.decodeEnd(cls, ein);
    return result;
  }

  @Override
  public bosLocationSt getFcsInfo(MatrixSession ses, String _storeName, String _locationOverride)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("getFcsInfo", null, ein++);
    ser.encodeString("storeName", ein, _storeName);
    ser.encodeString("locationOverride", ein, _locationOverride);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("getFcsInfo", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    ser.decodeStart(cls, ein++);
    bosLocationSt result = new bosLocationSt(ser, "returnVal", ein);
    --ein;
    ser.decodeEnd(cls, ein);
    return result;
  }

  @Override
  public bosBusinessObjectProxySt[] sync(MatrixSession ses, String _storeName, String _srcLocation, String _destLocation, bosBusinessObjectProxySt[] _proxies)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("sync", null, ein++);
    ser.encodeString("storeName", ein, _storeName);
    ser.encodeString("srcLocation", ein, _srcLocation);
    ser.encodeString("destLocation", ein, _destLocation);
    // The proxies are sent under the name inList, and the returned array comes back under
    // returnVal. The same bosArrays method name handles both directions, chosen by its argument
    // list.
    bosArrays.bosBusinessObjectProxyStArray(ser, "inList", ein, _proxies);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("sync", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    ser.decodeStart(cls, ein++);
    bosBusinessObjectProxySt[] result = bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal", ein);
    --ein;
    ser.decodeEnd(cls, ein);
    return result;
  }

  @Override
  public void synchronize(MatrixSession ses, String _store, String _srcLocation, String _destLocation, String _id)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("synchronize", null, ein++);
    ser.encodeString("store", ein, _store);
    ser.encodeString("srcLocation", ein, _srcLocation);
    ser.encodeString("destLocation", ein, _destLocation);
    ser.encodeString("id", ein, _id);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("synchronize", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    // With no return value, the wrapper is still opened and closed so the reply's bosStore element
    // is consumed; ein goes from 0 to 1 and straight back to 0.
    ser.decodeStart(cls, ein++);
    --ein;
    ser.decodeEnd(cls, ein);
  }

  @Override
  public void cloudmove(MatrixSession ses, String _sitename)
    throws Exception
  {
    MatrixXMLSerializable ser = new MatrixXMLSerializable(ses);
    int ein = 0;
    ser.encodeStart(cls, null, ein++);
    ser.encodeStart("cloudmove", null, ein++);
    // Follows the same empty-result pattern as synchronize; only the site name and stackTrace are
    // sent.
    ser.encodeString("sitename", ein, _sitename);
    ser.encodeString("stackTrace", ein, ses.getOriginTrace() ? StackTrace.get() : "");
    --ein;
    ser.encodeEnd("cloudmove", ein);
    --ein;
    ser.encodeEnd(cls, ein);
    ser.reset();
    ser.decodeStart(cls, ein++);
    --ein;
    ser.decodeEnd(cls, ein);
  }
}
