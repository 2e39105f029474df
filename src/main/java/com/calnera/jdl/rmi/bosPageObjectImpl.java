package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * This class implements the remote interface for a page object.
 * Each call is dispatched to the server through the kernel passed to the constructor.
 * This should not normally be called directly.
 * @see bosPageObject
 * @see bosPageObjectAttrbSt
 * @see bosErrorObjectImpl
 */
public class bosPageObjectImpl
    extends bosErrorObjectImpl
    implements bosPageObject {
  /**
   * Constructor
   */
  public bosPageObjectImpl(MatrixKernelRemote k) throws RemoteException {
     // Every dispatch goes through the kernel handed in here; the no-argument constructor leaves
     // it unset, so calls on such an instance depend on the superclass supplying one.
     super(k);
  }

  /**
   * encodeArgs placeholder method, not used for this class
   */
  protected String encodeArgs(MatrixSerializable inter) throws Exception {
    // Each method of this class builds its own argument buffer, so this hook is never used to
    // encode arguments here.
    return "null";
  }

  /**
   * destructMethod placeholder method, not used for this class
   */
  protected String destructMethod() {
    return "null";
  }

  /**
   * Base constructor
   */
  public bosPageObjectImpl() {
  }

   /**
   * Sets the stack trace for errors occuring locally
   * @param trace string containing the stack trace
   */
  public void setStackTrace(String trace) throws Exception {
    // Without a session there is nowhere to record the trace, so the call is silently dropped
    // rather than failing.
    if (ms != null) {
      ms.setStackTrace(trace);
    }
  }

   /**
   * Sets the stack trace, taking the given session if none is set yet
   * @param session reference to matrixSession
   * @param trace string containing the stack trace
   */
  public void setStackTrace(MatrixSession session, String trace)
      throws Exception, RemoteException {
    // An existing session is kept, and the given one is used only as a fallback when none has been
    // set yet.
    if (ms == null) {
      ms = session;
    }
    if (ms != null) {
      ms.setStackTrace(trace);
    }
  }

  /**
   * Returns the stack trace for errors occuring locally
   * @return  stack trace for errors occuring locally
   */
  public String getStackTrace() throws Exception {
    // With no session yet, an empty trace is returned instead of failing.
    if (ms == null) {
      return "";
    }
    return ms.getStackTrace();
  }

  /**
   * Returns the current stack trace setting
   * @return  trace memory allocated before invoking errors in a new object
   * If true and getXML() false then normal text stack trace is accumulated.
   * If true and getXML() true then XML stack trace is accumulated.
   */
  public boolean getOriginTrace() throws Exception {
    // Tracing counts as off until a session is attached, so the remote methods skip trace capture
    // before the first call.
    if (ms == null) {
      return false;
    }
    return ms.getOriginTrace();
  }

   /**
   * Returns the XML stack trace; always empty for this class
   * @return empty string
   */
  public String getXMLStackTrace() throws Exception, RemoteException {
    // Because getXML() always returns false here, this value is never chosen by the trace setup in
    // the remote methods.
    return "";
  }

  /**
  * Sets the XML stack trace; does nothing for this class
  */
 public void setXMLStackTrace(String trace) throws Exception, RemoteException {
 }


  /**
   * Gets the current XML stack trace setting; always false for this class
   * @return  XML status
   */
  public boolean getXML() throws Exception, RemoteException {
    return false;
  }

  /**
  * Sets the XML stack trace setting; does nothing for this class
  * @param set true - stack trace is of type XML, false - stack trace is normal text
  */
 public void setXML(boolean set) throws Exception, RemoteException {
 }


  /**
   * returns true if the page object exists, else false
   * @param session reference to matrixSession
   * @param name the name of the page object
   * @return true if the page object exists else false
   */
  public boolean exists(MatrixSession session, String name) throws Exception,
      RemoteException {
    // The session must be stored first, because getOriginTrace() and setStackTrace() read it; with
    // the old or a null session the trace would go to the wrong place or be lost.
    ms = session;
    if (getOriginTrace()) {
      // The caller's stack is recorded before the dispatch so that a server error can be reported
      // against it; getXML() is always false here, so StackTrace.get() is the value used.
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      // Clearing the trace when tracing is off keeps an earlier call's trace from being attached
      // to this call's errors.
      setStackTrace("");
    }
    // The default of false is only returned if nothing is thrown, so a failed dispatch never shows
    // up as "does not exist".
    boolean returnVal = false;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      // Over a remote link the reply comes back as the return value and is loaded into the buffer;
      // over JNI the buffer is filled in place and only needs rewinding before decoding.
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "exists.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "exists.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      // Reading the reply before it has been loaded or rewound would decode the request bytes
      // instead of the answer.
      returnVal = inter.decodeBoolean();
    }
    catch (Exception e) {
      // The trace is cleared before the exception is rethrown so it does not stay on the session
      // after this call.
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    // On success the trace is cleared too, so it is held only while the dispatch runs.
    if (getOriginTrace()) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Opens the page object
   * @param session reference to matrixSession
   * @param name the name of the page object
   * @param lang the language for this page object
   * @param content string containing content to fill in for the page object
   * @return new page object attribute structure for this new page
   */
  public bosPageObjectAttrbSt open(MatrixSession session, String name,
                                   String lang,
                                   String content) throws Exception,
      RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    bosPageObjectAttrbSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      // The order name, lang, content must match the order the server reads the arguments in.
      inter.encodeString(name);
      inter.encodeString(lang);
      inter.encodeString(content);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "open.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "open.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      // The attribute structure is decoded from the reply buffer, so it has to come after the load
      // or rewind above.
      returnVal = new bosPageObjectAttrbSt(inter);
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }

    return returnVal;
  }

  /**
   * Updates the attributes for this page object.
   * @param session reference to matrixSession
   * @param pageattr page object attributes structure
   */
  public void update(MatrixSession session, bosPageObjectAttrbSt pageattr) throws
      Exception, RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      // The structure writes itself into the buffer; a null pageattr throws here, inside the try,
      // so the trace is still cleared.
      pageattr.encode(inter);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "update.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "update.bosPageObject", inter.scan(), false);
        // The reply is rewound but never decoded; only a thrown exception signals failure.
        inter.reset();
      }
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

  /**
   * list all pages
   * @param session reference to matrixSession
   * @return the page object list
   */
  public bosStringSt[] list(MatrixSession session) throws Exception,
      RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    bosStringSt[] returnVal = null;
    try {
      // No arguments are encoded, so the request buffer is sent empty.
      MatrixSerializable inter = new MatrixSerializable();
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "list.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "list.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      // The array is decoded straight from the reply, and its length is whatever the server sends.
      returnVal = bosArrays.bosStringStArray(inter);
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }

    return returnVal;
  }

  /**
   * Removes a page object from the repository
   * @param session reference to matrixSession
   * @param dbName string the name of the database to be removed
   */
  public void Remove(MatrixSession session, String dbName) throws Exception,
        RemoteException {
      ms = session;
      if (getOriginTrace()) {
        setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else {
        setStackTrace("");
      }
      try {
        MatrixSerializable inter = new MatrixSerializable();
        // The single string is the only argument read by the remote remove.
        inter.encodeString(dbName);
        if (!session.getJNI()) {
          inter.reset(kernel.doStatelessDispatch(session,
              session.getSessionId(), "remove.bosPageObject", inter.scan(), true));
        }
        else {
          kernel.doStatelessDispatch(session, session.getSessionId(),
                                      "remove.bosPageObject", inter.scan(), false);
          inter.reset();
        }
      }
      catch (Exception e) {
        if (getOriginTrace()) {
          setStackTrace("");
        }
        throw e;
      }
      if (getOriginTrace()) {
        setStackTrace("");
      }
  }

  /**
   * Returns the modification time
   * @param session reference to matrixSession
   * @param dbName string the name of the database
   * @return modification time of database
   */
  public int getModificationTime(MatrixSession session, String dbName) throws
      Exception, RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    // Zero is returned only if nothing is thrown; a failure propagates and never yields this
    // default.
    int returnVal = 0;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(dbName);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "getModificationTime.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "getModificationTime.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      // The time comes back as a plain int; its units and epoch are set by the server.
      returnVal = inter.decodeInteger();
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }

    return returnVal;
  }

  /**
   * Determines the creation time
   * @param session reference to matrixSession
   * @param dbName string name of database to look up creation time for
   * @return the creation time of the database
   */
  public int getCreationTime(MatrixSession session, String dbName) throws
      Exception, RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    int returnVal = 0;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(dbName);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "getCreationTime.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "getCreationTime.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      returnVal = inter.decodeInteger();
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }

    return returnVal;
  }

  /**
   * Gets the mime type from the database
   * @param session reference to matrixSession
   * @param dbName string name of database
   * @return mime type of the database
   */
  public String getMimeType(MatrixSession session, String dbName) throws
      Exception, RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    // Like the other defaults, the empty string is replaced on success and never returned on
    // failure.
    String returnVal = "";
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(dbName);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "getMimeType.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "getMimeType.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      returnVal = inter.decodeString();
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }

    return returnVal;
  }


  /**
   * Modifies the mime type in the database
   * @param session reference to matrixSession
   * @param mimeType string containing new mime type
   * @param dbName string name of database
   */
  public void setMimeType(MatrixSession session, String mimeType, String dbName) throws
      Exception, RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      // The mime type goes before the name; swapping them would set the type on the wrong page
      // object.
      inter.encodeString(mimeType);
      inter.encodeString(dbName);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "setMimeType.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "setMimeType.bosPageObject", inter.scan(), false);
        inter.reset();
      }
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

  /**
   * Gets the raw data from the database
   * @param session reference to matrixSession
   * @param dbName string name of database
   * @return page object data string
   */
  public String getPageObjectData(MatrixSession session, String dbName) throws
      Exception, RemoteException {
    ms = session;
    if (getOriginTrace()) {
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    }
    else {
      setStackTrace("");
    }
    String returnVal = "";
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(dbName);
      if (!session.getJNI()) {
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
            "getPageObjectData.bosPageObject", inter.scan(), true));
      }
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(),
                                    "getPageObjectData.bosPageObject", inter.scan(), false);
        inter.reset();
      }
      returnVal = inter.decodeString();
    }
    catch (Exception e) {
      if (getOriginTrace()) {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace()) {
      setStackTrace("");
    }

    return returnVal;
  }


  /**
    * Sets the page object data in raw format
   * @param session reference to matrixSession
   * @param data page object data
   * @param dbName string name of database
   */
   public void setPageObjectData(MatrixSession session, String data, String dbName) throws
       Exception, RemoteException {
     ms = session;
     if (getOriginTrace()) {
       setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
     }
     else {
       setStackTrace("");
     }
     try {
       MatrixSerializable inter = new MatrixSerializable();
       // The data goes before the name, matching the order the server reads them in.
       inter.encodeString(data);
       inter.encodeString(dbName);
       if (!session.getJNI()) {
         inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(),
             "setPageObjectData.bosPageObject", inter.scan(), true));
       }
       else {
         kernel.doStatelessDispatch(session, session.getSessionId(),
                                     "setPageObjectData.bosPageObject", inter.scan(), false);
         inter.reset();
       }
     }
     catch (Exception e) {
       if (getOriginTrace()) {
         setStackTrace("");
       }
       throw e;
     }
     if (getOriginTrace()) {
       setStackTrace("");
     }
   }

}
