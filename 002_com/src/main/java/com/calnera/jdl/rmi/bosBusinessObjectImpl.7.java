package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessDelegationSt;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jni.MatrixSerializable;

/**
 * Client-side stub for bosBusinessObject. Every method follows one pattern: pick a stack trace,
 * encode the arguments into a MatrixSerializable in declared order, dispatch by a
 * "method.bosBusinessObject" name through kernel, then decode the reply from the same serializer.
 * The encode order is the wire contract, so reordering, adding or dropping an encode call
 * desynchronises the reply for that operation.
 */
public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{
  @Override
  public bosAccessDelegationSt[] getAccessForGrantKey(MatrixSession ms, java.lang.String p1, java.lang.String p2)
    throws java.lang.Exception
  {
    // The session is stored on the instance before anything else, so inherited state reflects the
    // session of the latest call even when the call later throws.
    this.ms = ms;
bosAccessDelegationSt[] _jni_object;
// saveStackTrace is assigned but never read in this method or in the others below.
String saveStackTrace = "";
    // Trace priority: a non-empty XML stack trace wins, then a freshly captured trace when origin
    // tracing is on, otherwise the trace is cleared. An empty XML trace counts as absent and falls
    // through to the origin-trace check.
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  // The two strings are encoded in parameter order; the casts to String have no effect at runtime.
  serial.encodeString((String) p1);
  serial.encodeString((String) p2);
  if (!ms.getJNI())
{
  // When the session is not in JNI mode, the dispatch returns the reply, and reset(...) loads it
  // into the same serializer so the decode below reads the answer rather than the request bytes.
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGrantKey.bosBusinessObject", serial.scan(), true));
} else {
  // In JNI mode the reply is not taken from the return value; the call is made with false and the
  // serializer is only rewound afterwards, so the decode below reads from it.
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGrantKey.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // The reply is decoded as an array of bosAccessDelegationSt; bosArrays owns the count and
  // element layout.
  _jni_object = bosArrays.bosAccessDelegationStArray(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    // The same conditional clear runs on success, so with origin tracing on a captured trace never
    // outlives the call.
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosAccessDelegationSt getAccessForGranteeGrantor(MatrixSession ms, java.lang.String p1, java.lang.String p2, java.lang.String p3)
    throws java.lang.Exception
  {
    this.ms = ms;
bosAccessDelegationSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeString((String) p2);
  serial.encodeString((String) p3);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGranteeGrantor.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessForGranteeGrantor.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // Unlike getAccessForGrantKey and getAccessesForGranteeGrantor, this reply decodes as a single
  // bosAccessDelegationSt built straight from the serializer, not as an array.
  _jni_object = new bosAccessDelegationSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosAccessDelegationSt[] getAccessesForGranteeGrantor(MatrixSession ms, java.lang.String p1, java.lang.String p2, java.lang.String p3)
    throws java.lang.Exception
  {
    this.ms = ms;
bosAccessDelegationSt[] _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeString((String) p2);
  serial.encodeString((String) p3);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessesForGranteeGrantor.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessesForGranteeGrantor.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // Same three arguments as getAccessForGranteeGrantor, but the reply is read as an array, so the
  // two operation names must not be swapped.
  _jni_object = bosArrays.bosAccessDelegationStArray(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public java.lang.String[] getGrantees(MatrixSession ms, java.lang.String p1)
    throws java.lang.Exception
  {
    this.ms = ms;
java.lang.String[] _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getGrantees.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "getGrantees.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // The reply is decoded as a String array through bosArrays.
  _jni_object = bosArrays.bosStringArray(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public java.lang.String[] getGrantors(MatrixSession ms, java.lang.String p1)
    throws java.lang.Exception
  {
    this.ms = ms;
java.lang.String[] _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getGrantors.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "getGrantors.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // The decode matches getGrantees; only the dispatched operation name differs.
  _jni_object = bosArrays.bosStringArray(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosSelectObjectsSt select(MatrixSession ms, java.lang.String p1, java.lang.String[] p2, boolean p3)
    throws java.lang.Exception
  {
    this.ms = ms;
bosSelectObjectsSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  // The string array is written by bosArrays, which carries its own length, between the leading
  // string and the trailing boolean.
  bosArrays.bosStringArray(serial, (String[]) p2);
  serial.encodeBoolean((boolean) p3);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // The reply is read into bosSelectObjectsSt, whose constructor consumes the rest of the
  // serializer.
  _jni_object = new bosSelectObjectsSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosExpansionSt expand(MatrixSession ms, java.lang.String p1, short p2, java.lang.String p3, java.lang.String p4, short p5, boolean p6, bosActiveVisualsSt p7)
    throws java.lang.Exception
  {
    this.ms = ms;
bosExpansionSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeShort((short) p2);
  serial.encodeString((String) p3);
  serial.encodeString((String) p4);
  serial.encodeShort((short) p5);
  serial.encodeBoolean((boolean) p6);
  // The visuals argument encodes itself last, after the primitive fields. It is dereferenced
  // without a check, so a null p7 throws here before any dispatch and still goes through the catch
  // below.
  p7.encode(serial);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "expand.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "expand.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  _jni_object = new bosExpansionSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosExpansionSt expandTable(MatrixSession ms, java.lang.String p1, short p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, short p7, boolean p8, bosActiveVisualsSt p9)
    throws java.lang.Exception
  {
    this.ms = ms;
bosExpansionSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeShort((short) p2);
  serial.encodeString((String) p3);
  serial.encodeString((String) p4);
  serial.encodeString((String) p5);
  serial.encodeString((String) p6);
  serial.encodeShort((short) p7);
  serial.encodeBoolean((boolean) p8);
  // As in expand, p9 is written last and must be non-null. Four strings sit between the two shorts
  // here, against two in expand, and both operations decode into bosExpansionSt.
  p9.encode(serial);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandTable.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandTable.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  _jni_object = new bosExpansionSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosSelectExpandSt expandSelect(MatrixSession ms, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String[] p4, java.lang.String[] p5, boolean p6, boolean p7, short p8, java.lang.String p9, java.lang.String p10, short p11, boolean p12)
    throws java.lang.Exception
  {
    this.ms = ms;
bosSelectExpandSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeString((String) p2);
  serial.encodeString((String) p3);
  // The two string arrays are written back to back; each carries its own length, so an empty array
  // still takes up a slot in the stream.
  bosArrays.bosStringArray(serial, (String[]) p4);
  bosArrays.bosStringArray(serial, (String[]) p5);
  serial.encodeBoolean((boolean) p6);
  serial.encodeBoolean((boolean) p7);
  serial.encodeShort((short) p8);
  serial.encodeString((String) p9);
  serial.encodeString((String) p10);
  serial.encodeShort((short) p11);
  serial.encodeBoolean((boolean) p12);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandSelect.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandSelect.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // This is the only method here that decodes into bosSelectExpandSt.
  _jni_object = new bosSelectExpandSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosExpansionSt expandIntoStructuredSet(MatrixSession ms, java.lang.String p1, java.lang.String p2, short p3, java.lang.String p4, java.lang.String p5, bosActiveVisualsSt p6)
    throws java.lang.Exception
  {
    this.ms = ms;
bosExpansionSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeString((String) p2);
  serial.encodeShort((short) p3);
  serial.encodeString((String) p4);
  serial.encodeString((String) p5);
  // A null p6 fails here, before the dispatch.
  p6.encode(serial);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandIntoStructuredSet.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandIntoStructuredSet.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  _jni_object = new bosExpansionSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosExpansionSt expandIntoStructuredSetOneLevelSort(MatrixSession ms, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, short p5, short p6, short p7, java.lang.String p8, bosActiveVisualsSt p9)
    throws java.lang.Exception
  {
    this.ms = ms;
bosExpansionSt _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeString((String) p2);
  serial.encodeString((String) p3);
  serial.encodeString((String) p4);
  // Three shorts follow the four strings in a fixed sequence; the server reads them by position,
  // not by name.
  serial.encodeShort((short) p5);
  serial.encodeShort((short) p6);
  serial.encodeShort((short) p7);
  serial.encodeString((String) p8);
  // p9 is encoded last and must be non-null.
  p9.encode(serial);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandIntoStructuredSetOneLevelSort.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "expandIntoStructuredSetOneLevelSort.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  _jni_object = new bosExpansionSt(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession ms, java.lang.String p1, boolean p2)
    throws java.lang.Exception
  {
    this.ms = ms;
bosBusinessTypeSt[] _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  serial.encodeBoolean((boolean) p2);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getBusinessInterfaces.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "getBusinessInterfaces.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // The reply is decoded as an array of bosBusinessTypeSt.
  _jni_object = bosArrays.bosBusinessTypeStArray(serial);
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
  @Override
  public boolean checkAccess(MatrixSession ms, java.lang.String p1, short p2)
    throws java.lang.Exception
  {
    this.ms = ms;
boolean _jni_object;
String saveStackTrace = "";
    if (getXML()) {
  String xmlStackTrace = getXMLStackTrace();
      if (xmlStackTrace.length() > 0) {
        setStackTrace(xmlStackTrace);
      } else if (getOriginTrace()) {
        setStackTrace(StackTrace.get());
      } else {
        setStackTrace("");
      }
    } else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable serial = new MatrixSerializable();
  serial.encodeString((String) p1);
  // The short is sent as given, with no range check on the client.
  serial.encodeShort((short) p2);
  if (!ms.getJNI())
{
  serial.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "checkAccess.bosBusinessObject", serial.scan(), true));
} else {
  kernel.doStatelessDispatch(ms, ms.getSessionId(), "checkAccess.bosBusinessObject", serial.scan(), false);
  serial.reset();
}
  // A single boolean is the whole reply; it is assigned inside the try, so a decode failure takes
  // the catch path and the trace is cleared as on any other error.
  _jni_object = serial.decodeBoolean();
    } catch (Exception executeException) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw executeException;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
return _jni_object;
  }
}
