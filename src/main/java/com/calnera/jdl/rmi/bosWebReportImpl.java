/*
 * Proxy for web report operations. Each operation writes its arguments into a MatrixSerializable
 * buffer and sends it through the kernel's doStatelessDispatch under an "<operation>.bosWebReport"
 * name. The reply is then decoded into a string, an int, an array or a result structure. Each
 * dispatching method first stores the caller's session in the inherited ms field, and the
 * stack-trace helpers act only once that field is non-null. When the session reports origin
 * tracing, a captured call stack goes to the session before dispatch and is cleared on both the
 * success and the failure path. The reply comes from the dispatch's return value for non-JNI
 * sessions, and from the buffer itself after a plain reset for JNI sessions.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosWebReport;
import com.calnera.jdl.bosWebReportBusinessObjectReturnSt;
import com.calnera.jdl.bosWebReportEvalReturnSt;
import com.calnera.jdl.bosWebReportLatticeObjectsSt;
import com.calnera.jdl.bosWebReportNameSt;
import com.calnera.jdl.bosWebReportSelectObjectsDataSt;
import com.calnera.jdl.bosWebReportSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * The kernel and ms fields used throughout are inherited from bosErrorObjectImpl, and this class
 * adds no state of its own. Whichever session was passed to the latest dispatching call is the one
 * the trace helpers act on until another call replaces it.
 */
public class bosWebReportImpl extends bosErrorObjectImpl implements bosWebReport {
  
  /**
   * Hands the remote kernel to the superclass. Every dispatching method dereferences kernel, so it
   * must be non-null before any of them runs.
   */
  public bosWebReportImpl(MatrixKernelRemote kernel) throws RemoteException {
    super(kernel);
  }
  
  /**
   * Yields the four-character text "null", not a null reference, whatever buffer is passed in.
   */
  protected String encodeArgs(MatrixSerializable inter) throws Exception {
    return "null";
  }
  
  /**
   * Like encodeArgs, this gives back the string "null" rather than a null reference.
   */
  protected String destructMethod() {
    return "null";
  }
  
  /**
   * Runs the superclass's no-argument constructor, so unlike the other constructor no kernel is
   * passed up here.
   */
  public bosWebReportImpl() { }
  
  /**
   * Forwards the trace to the stored session. With no session stored yet, the call does nothing
   * and raises no error.
   */
  public void setStackTrace(String trace) throws Exception {
    if (ms != null)
      ms.setStackTrace(trace);
  }
  
  /**
   * Adopts the given session only when none is stored. If ms already holds session A and this is
   * called with session B, the trace still goes to A and B is ignored.
   */
  public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
    if (ms == null)
      ms = session;
    // Checked again because the given session may itself be null, which leaves ms null after the
    // assignment above.
    if (ms != null)
    ms.setStackTrace(trace);
  }
  
  /**
   * Gives the empty string instead of throwing when no session has been stored.
   */
  public String getStackTrace() throws Exception {
    if (ms == null)
      return "";
    return ms.getStackTrace();
  }
  
  /**
   * Answers false with no session stored. The dispatching methods treat false as "clear the trace
   * instead of capturing one".
   */
  public boolean getOriginTrace() throws Exception {
    if (ms == null)
      return false;
    return ms.getOriginTrace();
  }
  
  /**
   * Returns the empty string as defined here, so this class itself never supplies an XML trace.
   */
  public String getXMLStackTrace() throws Exception, RemoteException {
    return "";
  }
  
  /**
   * Accepts and discards the trace, since nothing here keeps it.
   */
  public void setXMLStackTrace(String trace) throws Exception, RemoteException {
  }
  
  /**
   * Returns false as defined here, so the ternary in each dispatching method picks
   * StackTrace.get() over getXMLStackTrace().
   */
  public boolean getXML() throws Exception, RemoteException {
    return false;
  }
  
  /**
   * Ignores its flag, so setXML(true) leaves getXML() returning false.
   */
  public void setXML(boolean set) throws Exception, RemoteException {
  }
  
  /**
   * Fetches a report definition by name and owner. It writes the two strings in that order,
   * dispatches "open.bosWebReport" and builds a bosWebReportSt by reading the reply from the
   * buffer.
   */
  public bosWebReportSt open(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    // Assigned before the trace checks because getOriginTrace and setStackTrace both read ms.
    // Moving this later would apply the trace step to whichever session an earlier call left
    // behind.
    ms = session;
    // With origin tracing on, the current call stack from StackTrace.get() is handed to the
    // session before the request goes out. With it off, any trace left from an earlier call is
    // emptied instead.
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    // Every step that can fail after the trace was set sits inside this try, so the catch can
    // clear the trace before the exception leaves.
    try {
      // A new buffer is made for each call. It carries the request out and is then reloaded with
      // the reply.
      MatrixSerializable inter = new MatrixSerializable();
      // Values are appended in sequence, so the receiving side reads name first and owner second.
      inter.encodeString(name);
      inter.encodeString(owner);
      // For a non-JNI session the dispatch is asked, with a final argument of true, to return the
      // reply, and reset(...) loads that reply into inter for decoding.
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosWebReport", inter.scan(), true));
      else {
        // On the JNI path the final argument is false and whatever the dispatch returns is not
        // used. Inter is only reset with no argument, and the result is then decoded from it.
        kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // Decoding happens inside the try and before the trace is cleared. A reply that fails to
      // decode still lands in the catch below, which clears the trace on that path too.
      bosWebReportSt returnVal = new bosWebReportSt(inter);
      // getOriginTrace is asked again rather than reusing the earlier answer, so the clearing
      // follows the session's flag as it stands after the dispatch.
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      // The failure path clears the trace the same way and rethrows the original exception
      // unchanged. A null session arrives here as a NullPointerException from session.getJNI(),
      // because getOriginTrace answered false and all trace handling was skipped.
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Uses the same two-string request as open, name then owner, but sends it as
   * "create.bosWebReport" and decodes nothing. Success is signalled only by the absence of an
   * exception.
   */
  public void Create(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // When tracing is off, the trace was already emptied on entry, so only the tracing case
      // needs clearing here.
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends the report name followed by the full bosWebReportSt, which appends itself to the buffer
   * through its own encode method. Nothing is read back.
   */
  public void update(MatrixSession session, String name, bosWebReportSt webreport) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      // A null webreport fails here with NullPointerException, which the catch clears and rethrows
      // like any other failure.
      webreport.encode(inter);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Deletes by name and owner through "remove.bosWebReport". The request bytes are the same as
   * Create's, so only the dispatch name tells the two apart.
   */
  public void Remove(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Three strings go out in the order name, owner, newname. For example, rename(s, "Weekly",
   * "owner1", "Monthly") puts Weekly, owner1 and Monthly into the buffer in that sequence. No
   * reply is decoded.
   */
  public void rename(MatrixSession session, String name, String owner, String newname) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeString(newname);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Writes the source name and owner, then the target name and owner, four strings in all. Because
   * the method returns void, a completed call is the only sign of success.
   */
  public void createCopy(MatrixSession session, String name, String owner, String newname, String newowner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeString(newname);
      inter.encodeString(newowner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends name and owner as "getResult.bosWebReport" and reads back exactly one string from the
   * reply.
   */
  public String getResult(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getResult.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getResult.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // decodeString is the only read, so anything the reply holds beyond that first string stays
      // unread.
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Uses the same name-and-owner request as getResult, differing only in the dispatch name
   * "getResultLabel.bosWebReport". The reply is decoded as a single string.
   */
  public String getResultLabel(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getResultLabel.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getResultLabel.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Another single-string query keyed by name and owner, sent as
   * "getResultDescription.bosWebReport".
   */
  public String getResultDescription(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getResultDescription.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getResultDescription.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Unlike its string siblings, this decodes an int from the reply with decodeInteger. The unit of
   * that number is set by the responder, not here.
   */
  public int getResultDuration(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getResultDuration.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getResultDuration.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // The int is taken as decoded, with no range check, so zero or negative values pass straight
      // to the caller.
      int returnVal = inter.decodeInteger();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Returns the reply as a string rather than a parsed date, so any formatting is whatever the
   * responder sent.
   */
  public String getResultCreated(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getResultCreated.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getResultCreated.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Decodes one string from the "getResultCreator.bosWebReport" reply after a name-then-owner
   * request.
   */
  public String getResultCreator(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getResultCreator.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getResultCreator.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Here the int index is written first, ahead of name and owner. This layout is shared by
   * removeArchive and getArchiveResult through getArchiveCreator. For index 3, name "Weekly" and
   * owner "owner1", the buffer holds 3, Weekly, owner1 in that order, and no reply is decoded.
   */
  public void copyArchiveToResult(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "copyArchiveToResult.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "copyArchiveToResult.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Carries only name and owner, with no index, which separates it from removeArchive on the wire
   * as well as by dispatch name.
   */
  public void removeResult(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "removeResult.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "removeResult.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Mirrors removeResult but puts the int index in front. Encoding the index after the strings
   * would shift every field the responder reads.
   */
  public void removeArchive(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "removeArchive.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "removeArchive.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Decodes one string for the archive chosen by index. The index is passed through unchecked, so
   * negative or out-of-range values reach the responder as given.
   */
  public String getArchiveResult(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveResult.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveResult.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Archive counterpart of getResultLabel. It returns the same single-string reply, with the index
   * written ahead of name and owner.
   */
  public String getArchiveLabel(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveLabel.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveLabel.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Index, name and owner go out, and one string comes back from
   * "getArchiveDescription.bosWebReport".
   */
  public String getArchiveDescription(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveDescription.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveDescription.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Returns an int like getResultDuration, read with decodeInteger after the index-first request.
   */
  public int getArchiveDuration(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveDuration.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveDuration.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      int returnVal = inter.decodeInteger();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Returns the responder's string unchanged for the archive chosen by index.
   */
  public String getArchiveCreated(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveCreated.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveCreated.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Last of the index-first string accessors. Like every method here, it works for both session
   * kinds only because of the JNI branch that picks where the reply is read from.
   */
  public String getArchiveCreator(MatrixSession session, int index, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeInteger(index);
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveCreator.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchiveCreator.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      String returnVal = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Writes name, owner and the hidden flag, then reads back a bosIntegerSt array through
   * bosArrays.bosIntegerStArray. The array's length and contents come entirely from the reply.
   */
  public bosIntegerSt[] getArchives(MatrixSession session, String name, String owner, boolean hidden) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      // The boolean trails the two strings, and writing it first would misalign everything the
      // responder reads.
      inter.encodeBoolean(hidden);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchives.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchives.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosIntegerSt[] returnVal = bosArrays.bosIntegerStArray(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Writes label before name and owner. copyResultToArchiveWithLabel does the reverse and writes
   * label after them, so mixing up the two layouts sends the label where the name is expected.
   */
  public bosIntegerSt[] getArchivesByLabel(MatrixSession session, String label, String name, String owner, boolean hidden) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(label);
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeBoolean(hidden);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivesByLabel.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivesByLabel.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // Reply-side bosArrays helper: it takes only the buffer and returns the array it reads from
      // it.
      bosIntegerSt[] returnVal = bosArrays.bosIntegerStArray(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Returns the int decoded from the reply. void siblings such as removeResult decode nothing at
   * all.
   */
  public int copyResultToArchive(MatrixSession session, String name, String owner) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "copyResultToArchive.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "copyResultToArchive.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      int returnVal = inter.decodeInteger();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends four strings in the order name, owner, label, description, and reads an int back as
   * copyResultToArchive does.
   */
  public int copyResultToArchiveWithLabel(MatrixSession session, String name, String owner, String label, String description) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeString(label);
      inter.encodeString(description);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "copyResultToArchiveWithLabel.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "copyResultToArchiveWithLabel.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      int returnVal = inter.decodeInteger();
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * The request is a boolean, a string array, then another boolean, with the pattern array written
   * between the two flags. The reply is read back as bosWebReportNameSt entries.
   */
  public bosWebReportNameSt[] list(MatrixSession session, boolean allVisible, bosStringSt[] namePattern, boolean hidden) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeBoolean(allVisible);
      // Used here as a statement that takes the array to send, unlike the reply-side bosArrays
      // calls that return an array built from inter.
      bosArrays.bosStringStArray(inter, namePattern);
      inter.encodeBoolean(hidden);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // The number of names returned is fixed by the reply, not by how many patterns were sent.
      bosWebReportNameSt[] returnVal = bosArrays.bosWebReportNameStArray(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends name and owner, then five booleans in the fixed order save, saveObjects, unlockOld,
   * lock, saveAsArchive, then label and description. The reply becomes a bosWebReportEvalReturnSt.
   * Passing true, false, false, false, true for the flags writes exactly that sequence between
   * owner and label.
   */
  public bosWebReportEvalReturnSt evaluate(MatrixSession session, String name, String owner, boolean save, boolean saveObjects, boolean unlockOld, boolean lock, boolean saveAsArchive, String label, String description) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      // The positional booleans are easy to swap at call sites, and this encode order is the only
      // thing tying each value to its slot on the receiving side.
      inter.encodeBoolean(save);
      inter.encodeBoolean(saveObjects);
      inter.encodeBoolean(unlockOld);
      inter.encodeBoolean(lock);
      inter.encodeBoolean(saveAsArchive);
      inter.encodeString(label);
      inter.encodeString(description);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "evaluate.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "evaluate.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // The result is built by handing inter to the constructor, which reads the reply from it.
      bosWebReportEvalReturnSt returnVal = new bosWebReportEvalReturnSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Evaluates a report supplied in full rather than named by name and owner. Only the encoded
   * bosWebReportSt is sent, with none of the save, lock or archive flags that evaluate carries.
   */
  public bosWebReportEvalReturnSt tempEvaluate(MatrixSession session, bosWebReportSt webreport) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      // The whole report encodes itself into the buffer, so the request grows with the size of the
      // definition.
      webreport.encode(inter);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluate.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluate.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosWebReportEvalReturnSt returnVal = new bosWebReportEvalReturnSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends the same nine-field request as evaluate under "evaluateObjects.bosWebReport". Only the
   * reply type differs: bosWebReportBusinessObjectReturnSt.
   */
  public bosWebReportBusinessObjectReturnSt evaluateObjects(MatrixSession session, String name, String owner, boolean save, boolean saveObjects, boolean unlockOld, boolean lock, boolean saveAsArchive, String label, String description) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeBoolean(save);
      inter.encodeBoolean(saveObjects);
      inter.encodeBoolean(unlockOld);
      inter.encodeBoolean(lock);
      inter.encodeBoolean(saveAsArchive);
      inter.encodeString(label);
      inter.encodeString(description);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateObjects.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateObjects.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosWebReportBusinessObjectReturnSt returnVal = new bosWebReportBusinessObjectReturnSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Definition-carrying variant that returns the plain bosBusinessObjectReturnSt, not the
   * bosWebReport-prefixed type that evaluateObjects builds.
   */
  public bosBusinessObjectReturnSt tempEvaluateObjects(MatrixSession session, bosWebReportSt webreport) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      webreport.encode(inter);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateObjects.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateObjects.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Places the objectSelect string array right after owner and before the five flags, since any
   * other position would shift the booleans. The reply is read as bosWebReportSelectObjectsDataSt.
   */
  public bosWebReportSelectObjectsDataSt evaluateObjectsWithSelect(MatrixSession session, String name, String owner, bosStringSt[] objectSelect, boolean save, boolean saveObjects, boolean unlockOld, boolean lock, boolean saveAsArchive, String label, String description) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      bosArrays.bosStringStArray(inter, objectSelect);
      inter.encodeBoolean(save);
      inter.encodeBoolean(saveObjects);
      inter.encodeBoolean(unlockOld);
      inter.encodeBoolean(lock);
      inter.encodeBoolean(saveAsArchive);
      inter.encodeString(label);
      inter.encodeString(description);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateObjectsWithSelect.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateObjectsWithSelect.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosWebReportSelectObjectsDataSt returnVal = new bosWebReportSelectObjectsDataSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Encodes the report first and the select list second, then decodes a bosSelectObjectsDataSt
   * from the reply.
   */
  public bosSelectObjectsDataSt tempEvaluateObjectsWithSelect(MatrixSession session, bosWebReportSt webreport, bosStringSt[] objectSelect) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      webreport.encode(inter);
      bosArrays.bosStringStArray(inter, objectSelect);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateObjectsWithSelect.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateObjectsWithSelect.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * The archive number comes after name and owner here, followed by cellNumber, start, end and
   * whereClause. This reverses the index-first layout of getArchiveResult and its siblings. The
   * four ints are sent without checks, so a start above end is forwarded as is.
   */
  public bosBusinessObjectReturnSt getArchivedResultBusinessObjects(MatrixSession session, String name, String owner, int whichArchive, int cellNumber, int start, int end, String whereClause) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeInteger(whichArchive);
      inter.encodeInteger(cellNumber);
      inter.encodeInteger(start);
      inter.encodeInteger(end);
      inter.encodeString(whereClause);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultBusinessObjects.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultBusinessObjects.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosBusinessObjectReturnSt returnVal = new bosBusinessObjectReturnSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Matches getArchivedResultBusinessObjects with objectSelect placed between owner and
   * whichArchive. With whichArchive 2, cellNumber 0, start 0 and end 50, those ints follow the
   * array in that order, then whereClause.
   */
  public bosSelectObjectsDataSt getArchivedResultBusinessObjectsWithSelect(MatrixSession session, String name, String owner, bosStringSt[] objectSelect, int whichArchive, int cellNumber, int start, int end, String whereClause) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      bosArrays.bosStringStArray(inter, objectSelect);
      inter.encodeInteger(whichArchive);
      inter.encodeInteger(cellNumber);
      inter.encodeInteger(start);
      inter.encodeInteger(end);
      inter.encodeString(whereClause);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultBusinessObjectsWithSelect.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultBusinessObjectsWithSelect.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * An evaluate-style request (name, owner, five flags, label, description) whose reply is decoded
   * as bosWebReportLatticeObjectsSt.
   */
  public bosWebReportLatticeObjectsSt evaluateRelationships(MatrixSession session, String name, String owner, boolean save, boolean saveObjects, boolean unlockOld, boolean lock, boolean saveAsArchive, String label, String description) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeBoolean(save);
      inter.encodeBoolean(saveObjects);
      inter.encodeBoolean(unlockOld);
      inter.encodeBoolean(lock);
      inter.encodeBoolean(saveAsArchive);
      inter.encodeString(label);
      inter.encodeString(description);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateRelationships.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateRelationships.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosWebReportLatticeObjectsSt returnVal = new bosWebReportLatticeObjectsSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends only the encoded report and reads back a bosLatticeObjectsSt. It pairs the temp form
   * with the shorter reply type, just as tempEvaluateObjects does.
   */
  public bosLatticeObjectsSt tempEvaluateRelationships(MatrixSession session, bosWebReportSt webreport) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      webreport.encode(inter);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateRelationships.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateRelationships.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosLatticeObjectsSt returnVal = new bosLatticeObjectsSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Its request layout matches evaluateObjectsWithSelect field for field and its reply type is the
   * same. Only the dispatch name separates relationship evaluation from object evaluation.
   */
  public bosWebReportSelectObjectsDataSt evaluateRelationshipsWithSelect(MatrixSession session, String name, String owner, bosStringSt[] objectSelect, boolean save, boolean saveObjects, boolean unlockOld, boolean lock, boolean saveAsArchive, String label, String description) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      bosArrays.bosStringStArray(inter, objectSelect);
      inter.encodeBoolean(save);
      inter.encodeBoolean(saveObjects);
      inter.encodeBoolean(unlockOld);
      inter.encodeBoolean(lock);
      inter.encodeBoolean(saveAsArchive);
      inter.encodeString(label);
      inter.encodeString(description);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateRelationshipsWithSelect.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "evaluateRelationshipsWithSelect.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosWebReportSelectObjectsDataSt returnVal = new bosWebReportSelectObjectsDataSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends the report and then the select list, and decodes the reply as bosSelectObjectsDataSt,
   * mirroring tempEvaluateObjectsWithSelect.
   */
  public bosSelectObjectsDataSt tempEvaluateRelationshipsWithSelect(MatrixSession session, bosWebReportSt webreport, bosStringSt[] objectSelect) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      webreport.encode(inter);
      bosArrays.bosStringStArray(inter, objectSelect);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateRelationshipsWithSelect.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "tempEvaluateRelationshipsWithSelect.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Sends the same seven-field request as getArchivedResultBusinessObjects, but reads the reply as
   * bosLatticeObjectsSt.
   */
  public bosLatticeObjectsSt getArchivedResultRelationships(MatrixSession session, String name, String owner, int whichArchive, int cellNumber, int start, int end, String whereClause) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      inter.encodeInteger(whichArchive);
      inter.encodeInteger(cellNumber);
      inter.encodeInteger(start);
      inter.encodeInteger(end);
      inter.encodeString(whereClause);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultRelationships.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultRelationships.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      bosLatticeObjectsSt returnVal = new bosLatticeObjectsSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
  
  /**
   * Writes nine fields in total: name, owner, the select array, four ints and the where clause.
   * The decoded type is the same as in getArchivedResultBusinessObjectsWithSelect.
   */
  public bosSelectObjectsDataSt getArchivedResultRelationshipsWithSelect(MatrixSession session, String name, String owner, bosStringSt[] objectSelect, int whichArchive, int cellNumber, int start, int end, String whereClause) throws Exception, RemoteException {
    ms = session;
    if (getOriginTrace())
      setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
    else
      setStackTrace("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(owner);
      bosArrays.bosStringStArray(inter, objectSelect);
      inter.encodeInteger(whichArchive);
      inter.encodeInteger(cellNumber);
      inter.encodeInteger(start);
      inter.encodeInteger(end);
      inter.encodeString(whereClause);
      if (!session.getJNI())
        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultRelationshipsWithSelect.bosWebReport", inter.scan(), true));
      else {
        kernel.doStatelessDispatch(session, session.getSessionId(), "getArchivedResultRelationshipsWithSelect.bosWebReport", inter.scan(), false);
        inter.reset();
      }
      // If building the result throws here, the catch still clears the trace before the exception
      // leaves, as in each operation above.
      bosSelectObjectsDataSt returnVal = new bosSelectObjectsDataSt(inter);
      if (getOriginTrace())
        setStackTrace("");
      return returnVal;
    } catch (Exception e) {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
  }
}
