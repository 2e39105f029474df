/*
 * Acts as a client-side proxy for a remote events iterator. Each public method packs the object's
 * context and IOR byte arrays, followed by any call arguments, into a MatrixSerializable. It sends
 * that through the kernel's stateful dispatch under a "method.bosObjectEventsIterator" name, then
 * decodes any result from the same serializer. A stack trace is recorded before each call and
 * cleared afterwards when origin tracing is on, whether the call returns or throws. The remote
 * object is allocated and freed through the names that encodeArgs and destructMethod return.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosObjectEventSt;
import com.calnera.jdl.bosObjectEventsIterator;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosObjectEventsIteratorImpl extends bosErrorObjectImpl implements bosObjectEventsIterator {
  /**
   * Returns the allocation method name only when args is non-null and has length zero. Any other
   * length, or a null args, yields null. The serializer parameter is never written to, because
   * allocation takes no arguments.
   */
  protected String encodeArgs(MatrixSerializable myMatrixSerializable) throws Exception {
    String str = null;
    if (args != null)
      switch (args.length) {
        case 0: str = "allocObjectEventsIterator.bosInterface"; break;
        default: break;
      }
    return str;
  }
  
  protected String destructMethod() {
    return "freeObjectEventsIterator.bosInterface";
  }
  
  public bosObjectEventsIteratorImpl(MatrixKernel kr) throws Exception {
    super(kr); 
  }
  
  /**
   * Setting args to an empty array makes encodeArgs return the allocation name. The
   * single-argument constructor leaves args as the superclass provides it.
   */
  public bosObjectEventsIteratorImpl(MatrixSession ms, MatrixKernel kr) throws Exception {
    super(kr);
    this.ms = ms;
    args = new String[0];
  }
  
  public short get_pageSize() throws Exception {
    String str;
    short pageSize = 0;
    // Picks the trace to record. In XML mode a non-empty XML trace wins; otherwise the current
    // stack is used if origin tracing is on, else "". Outside XML mode it is the current stack
    // with origin tracing, else "". Example: XML on, XML trace "", origin on gives
    // StackTrace.get().
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeByteArray(getCntx());
      myMatrixSerializable.encodeByteArray(getIor());
      // For a session that is not JNI, the dispatch returns the reply, which is loaded with
      // reset(reply). With no session or a JNI session the return value is ignored and reset() is
      // called before decoding from the same serializer.
      if (ms != null && !ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatefulDispatch(ms, "get_pageSize.bosObjectEventsIterator", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatefulDispatch(ms, "get_pageSize.bosObjectEventsIterator", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The reply holds a single short. A dispatch failure throws before this line, so the initial
      // 0 is never returned from a failed call.
      pageSize = myMatrixSerializable.decodeShort();
    } catch (Exception exception) {
      // Clears the trace on failure as well, so later calls do not inherit it, then rethrows the
      // original exception unchanged.
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return pageSize;
  }
  
  public void init(String text1, String text2, String text3, bosIntegerSt[] integers1, bosIntegerSt[] integers2, String[] strings1, String[] strings2, boolean flag1, boolean flag2, boolean flag3, int number, boolean flag4) throws Exception {
    String str;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeByteArray(getCntx());
      myMatrixSerializable.encodeByteArray(getIor());
      // After context and IOR, the arguments must stay in the order the remote init decodes them.
      // That order is three strings, two bosIntegerSt arrays, two string arrays, three booleans,
      // an int, then one more boolean.
      myMatrixSerializable.encodeString(text1);
      myMatrixSerializable.encodeString(text2);
      myMatrixSerializable.encodeString(text3);
      bosArrays.bosIntegerStArray(myMatrixSerializable, integers1);
      bosArrays.bosIntegerStArray(myMatrixSerializable, integers2);
      bosArrays.bosStringArray(myMatrixSerializable, strings1);
      bosArrays.bosStringArray(myMatrixSerializable, strings2);
      myMatrixSerializable.encodeBoolean(flag1);
      myMatrixSerializable.encodeBoolean(flag2);
      myMatrixSerializable.encodeBoolean(flag3);
      myMatrixSerializable.encodeInteger(number);
      myMatrixSerializable.encodeBoolean(flag4);
      if (ms != null && !ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatefulDispatch(ms, "init.bosObjectEventsIterator", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatefulDispatch(ms, "init.bosObjectEventsIterator", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
  }
  
  public bosObjectEventSt[] next() throws Exception {
    String str;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    bosObjectEventSt[] events = null;
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeByteArray(getCntx());
      myMatrixSerializable.encodeByteArray(getIor());
      if (ms != null && !ms.getJNI()) {
        // The statefulness flag passed to dispatch is true only on the non-JNI path, matching the
        // branch that reads the returned reply.
        myMatrixSerializable.reset(kernel.doStatefulDispatch(ms, "next.bosObjectEventsIterator", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatefulDispatch(ms, "next.bosObjectEventsIterator", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The reply is decoded as a bosObjectEventSt array by bosArrays. What an exhausted iterator
      // yields is decided by that helper and the remote side.
      events = bosArrays.bosObjectEventStArray(myMatrixSerializable);
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return events;
  }
  
  public void purge() throws Exception {
    String str;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeByteArray(getCntx());
      myMatrixSerializable.encodeByteArray(getIor());
      // Only context and IOR are sent, and no value is decoded from the reply.
      if (ms != null && !ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatefulDispatch(ms, "purge.bosObjectEventsIterator", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatefulDispatch(ms, "purge.bosObjectEventsIterator", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
  }
}
