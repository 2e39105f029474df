/*
 * Forwards business-type queries for a session to a Matrix kernel, one kernel operation per public
 * query method. Each query stores the caller's session in the shared field ms and then sets or
 * clears that session's stack trace. It packs its arguments into a MatrixSerializable, dispatches
 * them under an operation name of the form method.bosBusinessInterface, and decodes the reply from
 * that same buffer into a struct, an array or a boolean. The session's getJNI flag decides whether
 * the reply is taken from the dispatch's return value or read back from the buffer itself. The
 * trace helpers all act through ms, so what they see depends on which session the last query
 * stored.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosBusinessInterfaceImpl
    extends bosErrorObjectImpl
    implements bosBusinessInterface
{
  /**
   * Hands the kernel to the superclass; every dispatch below goes through that kernel field, and
   * the no-argument constructor further down passes none.
   */
  public bosBusinessInterfaceImpl(MatrixKernelRemote k)
      throws RemoteException
  {
    super(k);
  }

  /**
   * Returns the four-character text "null", not a null reference, whatever is passed; the buffer
   * is never read.
   */
  protected String encodeArgs(MatrixSerializable
                              inter)
      throws Exception
  {
    return "null";
  }

  /**
   * Likewise returns the text "null" rather than a null reference.
   */
  protected String destructMethod()
  {
    return "null";
  }

  /**
   * Leaves kernel and ms as the superclass's no-argument constructor sets them, since no kernel is
   * supplied here.
   */
  public bosBusinessInterfaceImpl()
  {
  }

  /**
   * Keeps track of the latest command called.
   *
   * @param trace
   *            The method stack trace or error to log
   */
  public void setStackTrace(String trace)
      throws Exception
  {
    // With no session stored yet, the trace is dropped silently instead of failing.
    if (ms != null)
    {
      ms.setStackTrace(trace);
    }
  }

  /**
   * Keeps track of the latest command called.
   *
   * @param trace
   *            The method stack trace or error to log
   */
  public void setStackTrace(MatrixSession session, String trace)
      throws Exception, RemoteException
  {
    // The given session is adopted only when none is stored, so a session already in ms keeps
    // receiving traces; a null session with nothing stored makes the call do nothing.
    if (ms == null) ms = session;
    if (ms != null)
    {
      ms.setStackTrace(trace);
    }
  }

  /**
   * Retrieves the latest command called or the latest error to occur
   *
   * @return The method stack trace or error to log
   */
  public String getStackTrace()
      throws Exception
  {
    // Returns an empty string, not null, when no session is stored.
    if (ms == null) return "";
    return ms.getStackTrace();
  }

  /**
   * Checks if origin trace should be logged
   *
   * @return eligibility of trace logging
   */
  public boolean getOriginTrace()
      throws Exception
  {
    // With no session stored this reports false, so the query methods clear the trace instead of
    // recording a call-site trace.
    if (ms == null) return false;
    return ms.getOriginTrace();
  }

  /**
   * Because getXML below returns false, the query methods never take this branch and use
   * StackTrace.get() instead.
   */
  public String getXMLStackTrace()
      throws Exception, RemoteException
  {
    return "";
  }

  public void setXMLStackTrace(String trace)
      throws Exception, RemoteException
  {

  }

  public boolean getXML()
      throws Exception, RemoteException
  {
    return false;
  }

  /**
   * Has no effect, so getXML keeps returning false whatever is passed.
   */
  public void setXML(boolean set)
      throws Exception, RemoteException
  {

  }

  /**
   * Looks up one business type by name in a vault and returns its attribute struct. ms is replaced
   * by session before any trace call, so getOriginTrace reads this session's flag. A null session
   * leaves ms null, so the trace calls do nothing, and session.getJNI() then throws a
   * NullPointerException that the catch rethrows. Every query below follows the same steps.
   */
  public bosBusinessTypeAttrbSt open(MatrixSession session, String name, String vault)
      throws Exception, RemoteException
  {
    bosBusinessTypeAttrbSt returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      // Arguments are encoded name first, then vault; this order makes up the request body sent
      // under the operation name, so swapping the lines changes what the kernel receives.
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      // Without JNI the reply is the dispatch's return value, and reset(reply) loads it into inter
      // for decoding; the final true argument is the only other difference between the two calls.
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosBusinessInterface", inter.scan(), true));
      }
      else {
         // With JNI the return value is discarded and the argument-free reset() prepares inter
         // itself for the decode, so the reply is read from the same object that carried the
         // request.
         kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      // The struct is built by decoding from inter after the reset in either branch.
      returnVal = new bosBusinessTypeAttrbSt(inter);
    }
    catch (Exception e)
    {
      // On failure the trace is cleared only when origin tracing is on, and the same exception is
      // rethrown unchanged, so callers see the kernel's own error type.
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    // Clearing after success means a stored trace marks a call still in progress; with tracing
    // off, the trace was already cleared on entry.
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Lists business types in a vault; showHidden is encoded after vault as a boolean, and the reply
   * is decoded by bosArrays into an array of bosBusinessTypeSt.
   */
  public bosBusinessTypeSt[] list(MatrixSession session, String vault, boolean showHidden)
      throws Exception, RemoteException
  {
    bosBusinessTypeSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosBusinessTypeStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Uses the same request body as list, vault then showHidden, and only the operation name
   * differs, so the kernel alone decides which types count as top level.
   */
  public bosBusinessTypeSt[] listTopLevel(MatrixSession session, String vault, boolean showHidden)
      throws Exception, RemoteException
  {
    bosBusinessTypeSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "listTopLevel.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "listTopLevel.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosBusinessTypeStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  public bosIconSt[] getIcons(MatrixSession session, bosStringSt[] types, String vault)
      throws Exception, RemoteException
  {
    bosIconSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      // The types array is written into inter before vault by the two-argument bosStringStArray
      // overload, the encoding counterpart of the one-argument decoder used in getParents.
      bosArrays.bosStringStArray(inter, types);
      inter.encodeString(vault);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getIcons.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getIcons.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosIconStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Encodes name, vault and showHidden in that order and decodes the children as full
   * bosBusinessTypeSt entries.
   */
  public bosBusinessTypeSt[] getChildren(MatrixSession session, String name, String vault, boolean showHidden)
      throws Exception, RemoteException
  {
    bosBusinessTypeSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getChildren.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getChildren.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosBusinessTypeStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Shares the request layout of getChildren but decodes the reply as bosStringSt entries, which
   * gives names rather than full type structs.
   */
  public bosStringSt[] getParents(MatrixSession session, String name, String vault, boolean showHidden)
      throws Exception, RemoteException
  {
    bosStringSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getParents.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getParents.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosStringStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Returns the single boolean decoded from the reply; unlike getChildren, no showHidden flag is
   * sent.
   */
  public boolean hasChildren(MatrixSession session, String name, String vault)
      throws Exception, RemoteException
  {
    boolean returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "hasChildren.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "hasChildren.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = inter.decodeBoolean();
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Sends the same two-string request as hasChildren, and the answer is the one boolean decoded
   * from the reply.
   */
  public boolean isAbstract(MatrixSession session, String name, String vault)
      throws Exception, RemoteException
  {
    boolean returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "isAbstract.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "isAbstract.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = inter.decodeBoolean();
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Sends two flags after name and vault, showHidden then alsoInherited; both are plain booleans,
   * so passing them in swapped order still compiles but sends a different request.
   */
  public bosProgramSt[] getMethods(MatrixSession session, String name, String vault, boolean showHidden, boolean alsoInherited)
      throws Exception, RemoteException
  {
    bosProgramSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      inter.encodeBoolean(alsoInherited);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getMethods.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getMethods.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosProgramStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  public bosStringSt[] getAttributes(MatrixSession session, String name, String vault, boolean showHidden)
      throws Exception, RemoteException
  {
    bosStringSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributes.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributes.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosStringStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Three booleans follow name and vault, in the order showHidden, nonWeb, web; a call with nonWeb
   * and web both false is sent as given, because nothing here checks the combination.
   */
  public bosFormSt[] getForms(MatrixSession session, String name, String vault, boolean showHidden, boolean nonWeb, boolean web)
      throws Exception, RemoteException
  {
    bosFormSt[] returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      inter.encodeBoolean(nonWeb);
      inter.encodeBoolean(web);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getForms.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getForms.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = bosArrays.bosFormStArray(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

  /**
   * Decodes a single bosFindLikeSt struct rather than an array, through its constructor, as open
   * does for its result.
   */
  public bosFindLikeSt getFindLikeInfo(MatrixSession session, String name, String vault, boolean showHidden)
      throws Exception, RemoteException
  {
    bosFindLikeSt returnVal;
    ms = session;
    if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeString(name);
      inter.encodeString(vault);
      inter.encodeBoolean(showHidden);
      if (!session.getJNI())
      {

        inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getFindLikeInfo.bosBusinessInterface", inter.scan(), true));
      }
      else {
         kernel.doStatelessDispatch(session, session.getSessionId(), "getFindLikeInfo.bosBusinessInterface", inter.scan(), false);
         inter.reset();
      }
      returnVal = new bosFindLikeSt(inter);
    }
    catch (Exception e)
    {
      if (getOriginTrace()) setStackTrace("");
      throw e;
    }
    if (getOriginTrace()) setStackTrace("");
    return returnVal;
  }

}
