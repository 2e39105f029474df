/*
 * Acts as a client-side proxy for named page objects held on the server. Each method stores the
 * given session in ms and sets up the stack trace the same way as the other proxies. It encodes
 * its arguments, usually the name first, into a MatrixSerializable and sends them through the
 * kernel's stateless dispatch with the session ID, under a "method.bosPageObject" name. No context
 * or IOR bytes are encoded, so a request is identified only by session ID, method name and
 * arguments. Replies are decoded from the same serializer as a boolean, an attribute struct, a
 * string array, ints or strings, depending on the method.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosPageObjectImpl extends bosErrorObjectImpl implements bosPageObject {
  /**
   * Returns the literal four-character text "null", not a null reference, as destructMethod does
   * below. Nothing is encoded into the serializer.
   */
  protected String encodeArgs(MatrixSerializable myMatrixSerializable) throws Exception {
    return "null";
  }
  
  protected String destructMethod() {
    return "null";
  }
  
  public bosPageObjectImpl(MatrixKernel kr) throws Exception {
    super(kr);
  }
  
  /**
   * Passes no kernel. Every method below calls kernel for dispatch, so it has to be set some other
   * way before any of them runs.
   */
  public bosPageObjectImpl() {}
      
  public boolean exists(MatrixSession ms, String name) throws Exception {
    String str;
    boolean result = false;
    // The session is stored on the object before the call and stays in ms after it returns. ms
    // must be non-null because getJNI and getSessionId are called on it without a check.
    this.ms = ms;
    // Uses the XML trace if XML mode is on and it is non-empty, else the current stack when origin
    // tracing is on, else an empty string.
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      // A non-JNI session receives the reply as the dispatch's return value and loads it with
      // reset(reply). A JNI session ignores the return value, calls reset() and decodes from the
      // same serializer.
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "exists.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "exists.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The reply carries one boolean. On failure the exception propagates, so the default false
      // is never returned for a failed call.
      result = myMatrixSerializable.decodeBoolean();
    } catch (Exception exception) {
      // Clears the trace before rethrowing, so a failed call leaves no stale trace behind. The
      // exception itself is passed on unchanged.
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return result;
  }
  
  public bosPageObjectAttrbSt open(MatrixSession ms, String name, String text1, String text2) throws Exception {
    String str;
    bosPageObjectAttrbSt attributes = null;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      // The name and the two further strings are sent in this order, which must match what the
      // remote open decodes.
      myMatrixSerializable.encodeString(name);
      myMatrixSerializable.encodeString(text1);
      myMatrixSerializable.encodeString(text2);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The attribute struct is built by decoding straight from the reply, reading fields in the
      // order its constructor defines.
      attributes = new bosPageObjectAttrbSt(myMatrixSerializable);
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return attributes;
  }
  
  public void update(MatrixSession ms, bosPageObjectAttrbSt attributes) throws Exception {
    String str;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      // No separate name is encoded, so the request consists only of what attributes.encode
      // writes. attributes must be non-null, since encode is called on it.
      attributes.encode(myMatrixSerializable);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "update.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "update.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
  }
  
  public String[] list(MatrixSession ms) throws Exception {
    String str;
    String[] names = null;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      // Nothing is encoded before dispatch, so the request carries only the session ID and method
      // name.
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The reply is decoded by bosArrays as a string array of page object names.
      names = bosArrays.bosStringArray(myMatrixSerializable);
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return names;
  }
  
  public void Remove(MatrixSession ms, String name) throws Exception {
    String str;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      if (!ms.getJNI()) {
        // The dispatch name is lowercase "remove", even though the Java method is Remove.
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
  }
  
  public int getModificationTime(MatrixSession ms, String name) throws Exception {
    String str;
    int time = 0;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModificationTime.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModificationTime.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The reply is read as a single int and returned without conversion. The initial 0 is only
      // replaced when decoding succeeds.
      time = myMatrixSerializable.decodeInteger();
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return time;
  }
  
  public int getCreationTime(MatrixSession ms, String name) throws Exception {
    String str;
    int time = 0;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getCreationTime.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "getCreationTime.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // Same request shape as getModificationTime: only the name is sent, and only the dispatch
      // name differs.
      time = myMatrixSerializable.decodeInteger();
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return time;
  }
  
  public String getMimeType(MatrixSession ms, String name) throws Exception {
    String str1;
    String str2 = null;
    this.ms = ms;
    if (getXML()) { str1 = getXMLStackTrace(); setStackTrace((str1.length() > 0) ? str1 : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMimeType.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMimeType.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The MIME type comes back as one decoded string, returned as-is.
      str2 = myMatrixSerializable.decodeString();
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return str2;
  }
  
  public void setMimeType(MatrixSession ms, String name, String mimeType) throws Exception {
    String str;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      // The name is sent first and the new MIME type second. The reply is not decoded.
      myMatrixSerializable.encodeString(mimeType);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "setMimeType.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "setMimeType.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
  }
  
  public String getPageObjectData(MatrixSession ms, String name) throws Exception {
    String str1;
    String str2 = null;
    this.ms = ms;
    if (getXML()) { str1 = getXMLStackTrace(); setStackTrace((str1.length() > 0) ? str1 : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getPageObjectData.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "getPageObjectData.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
      // The page object's data comes back as a single string, returned unchanged.
      str2 = myMatrixSerializable.decodeString();
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    if (getOriginTrace()) setStackTrace(""); 
    return str2;
  }
  
  public void setPageObjectData(MatrixSession ms, String name, String data) throws Exception {
    String str;
    this.ms = ms;
    if (getXML()) { str = getXMLStackTrace(); setStackTrace((str.length() > 0) ? str : (getOriginTrace() ? StackTrace.get() : "")); } else if (getOriginTrace()) { setStackTrace(StackTrace.get()); } else setStackTrace(""); 
    try {
      MatrixSerializable myMatrixSerializable = new MatrixSerializable();
      myMatrixSerializable.encodeString(name);
      // The name is sent first and the data string second. Nothing is decoded from the reply.
      myMatrixSerializable.encodeString(data);
      if (!ms.getJNI()) {
        myMatrixSerializable.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "setPageObjectData.bosPageObject", myMatrixSerializable.scan(), true));
      } else {
        kernel.doStatelessDispatch(ms, ms.getSessionId(), "setPageObjectData.bosPageObject", myMatrixSerializable.scan(), false);
        myMatrixSerializable.reset();
      } 
    } catch (Exception exception) {
      if (getOriginTrace()) setStackTrace("");
      throw exception;
    } 
    // On success the trace is also cleared when origin tracing is on, matching the failure path
    // above.
    if (getOriginTrace()) setStackTrace(""); 
  }
}
