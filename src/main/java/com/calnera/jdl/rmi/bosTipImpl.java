/*
 * Client stub for remote tip operations. Each operation stores the session, records or clears a
 * caller stack trace, packs its arguments into a MatrixSerializable buffer in a fixed order, and
 * sends it through kernel.doStatelessDispatch under a "<operation>.bosTip" name. Replies are
 * decoded from the same buffer into a boolean, a tip record, an attribute record or a string
 * array. The field ms is shared state: every operation overwrites it and the stack-trace accessors
 * read it, so each call replaces the session stored by the one before.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTip;
import com.calnera.jdl.bosTipAttrbSt;
import com.calnera.jdl.bosTipSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * kernel and ms, used throughout, come from the superclass chain rather than being declared in
 * this class.
 */
public class bosTipImpl extends bosErrorObjectImpl implements bosTip
{
  public bosTipImpl(MatrixKernelRemote k)  throws RemoteException
  {
    super(k) ;
  }
  
  /**
   * Ignores inter and returns the four-character string "null", not a null reference.
   */
  protected String encodeArgs(MatrixSerializable inter) throws Exception
  {
    return "null" ;// in case the bos file has no arguments
  }
  
  protected String destructMethod()
  {
    return "null" ;// in case the bos file has no destructor
  }
  
  /**
   * Sets nothing itself; kernel must still hold a usable reference before any dispatching method
   * runs, since each one calls kernel.doStatelessDispatch.
   */
  public bosTipImpl()
  {
    
  }

//-------------- BOS METHOD STUB IMPLEMENTATIONS


public void setStackTrace(String trace) throws Exception
{
// With no session stored yet, the trace is silently dropped.
if (ms != null)
  ms.setStackTrace(trace);
}
public void setStackTrace(MatrixSession session, String trace)  throws Exception,  RemoteException
{
// Adopts the given session only when none is stored, so an existing ms wins over the argument.
if (ms == null) ms = session;
if (ms != null)
  ms.setStackTrace(trace); 
}
public String getStackTrace() throws Exception 
{
  // Without a session the trace reads as empty instead of throwing.
  if (ms == null) return "";
  return ms.getStackTrace();
}
public boolean getOriginTrace() throws Exception 
{
  // Without a session, origin tracing counts as off, so operations skip capturing a trace.
  if (ms == null) return false;
  return ms.getOriginTrace();
}
/**
 * The XML variants are inert in this class: getXML always returns false, so operations never take
 * the getXMLStackTrace branch, and the setters discard their input.
 */
public String getXMLStackTrace() throws Exception,  RemoteException { return ""; }
public void setXMLStackTrace(String trace) throws Exception,  RemoteException { }
public boolean getXML() throws Exception,  RemoteException { return false; }
public void setXML(boolean set) throws Exception,  RemoteException { }


/**
 * Dispatches "open.bosTip" with name then workspaceUser, and decodes the reply into a
 * bosTipAttrbSt; every operation below repeats this trace, encode, dispatch and decode pattern.
 */
public bosTipAttrbSt open(MatrixSession session, String name, String workspaceUser)  throws Exception,  RemoteException 
{
// ms is assigned first because getOriginTrace reads it; with origin tracing on, the caller's stack
// is attached for the dispatch, otherwise any earlier trace is cleared.
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
bosTipAttrbSt returnVal;
try
{
// The order of the encode calls is the order in the buffer, so it must stay in the sequence the
// "open.bosTip" receiver decodes.
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
// For a non-JNI session the dispatch result is loaded back into inter through reset(...), so
// decoding reads the reply and not the arguments just sent.
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosTip",inter.scan(), true));
else
{
  // For a JNI session the return value is not used and the last flag is false; inter is reset
  // without arguments and the reply is still decoded from it afterwards.
  kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosTip",inter.scan(), false);
  inter.reset();
}
  // Decoding sits inside the try, so a malformed reply also clears the trace before the exception
  // propagates.
  returnVal = new bosTipAttrbSt(inter);
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
// Clearing after success stops this call's trace from staying on the session for later calls.
if (getOriginTrace())  setStackTrace("");
return returnVal;
}




/**
 * Sends name, workspaceUser, then the encoded attributes; no reply is decoded, though the buffer
 * is still reset on both paths.
 */
public void update(MatrixSession session, String name, String workspaceUser, bosTipAttrbSt att)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
// att must be non-null; a null here throws inside the try, so the trace is still cleared.
att.encode(inter);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosTip",inter.scan(), false);
  inter.reset();
}
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
}




/**
 * Dispatches the lowercase "remove.bosTip" despite the method's capitalisation; nothing is read
 * back.
 */
public void Remove(MatrixSession session, String name, String workspaceUser)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosTip",inter.scan(), false);
  inter.reset();
}
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
}




/**
 * Sends three strings in the order current name, workspaceUser, newname.
 */
public void rename(MatrixSession session, String name, String workspaceUser, String newname)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
inter.encodeString(newname);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosTip",inter.scan(), false);
  inter.reset();
}
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
}




/**
 * Sends only the showHidden flag, with no name or user, and decodes the reply through bosArrays
 * into an array of bosStringSt.
 */
public bosStringSt[] list(MatrixSession session, boolean showHidden)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
bosStringSt[] returnVal;
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeBoolean(showHidden);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosTip",inter.scan(), false);
  inter.reset();
}
  returnVal = bosArrays.bosStringStArray(inter);
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
return returnVal;
}




/**
 * Encodes the whole tip record after name and workspaceUser; a null tip fails before dispatch but
 * inside the try.
 */
public void Create(MatrixSession session, String name, String workspaceUser, bosTipSt tip)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
tip.encode(inter);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosTip",inter.scan(), false);
  inter.reset();
}
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
}




/**
 * Sends the same three strings as rename, but expects a full bosTipSt back for the copy.
 */
public bosTipSt createCopy(MatrixSession session, String name, String workspaceUser, String newname)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
bosTipSt returnVal;
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
inter.encodeString(newname);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosTip",inter.scan(), false);
  inter.reset();
}
  returnVal = new bosTipSt(inter);
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
return returnVal;
}




public boolean exists(MatrixSession session, String name, String workspaceUser)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
boolean returnVal;
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosTip",inter.scan(), false);
  inter.reset();
}
  // The reply carries exactly one boolean, which is the result.
  returnVal = inter.decodeBoolean();
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
return returnVal;
}




/**
 * Same arguments as exists, but the reply is decoded as a full bosTipSt.
 */
public bosTipSt getTip(MatrixSession session, String name, String workspaceUser)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
bosTipSt returnVal;
try
{
MatrixSerializable inter = new MatrixSerializable();
inter.encodeString(name);
inter.encodeString(workspaceUser);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getTip.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"getTip.bosTip",inter.scan(), false);
  inter.reset();
}
  returnVal = new bosTipSt(inter);
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
return returnVal;
}




public void setTip(MatrixSession session, bosTipSt tip)  throws Exception,  RemoteException 
{
ms = session;if (getOriginTrace())
  setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
else
  setStackTrace("");
try
{
MatrixSerializable inter = new MatrixSerializable();
// Only the tip record is sent; unlike Create, no name or workspaceUser precedes it.
tip.encode(inter);
if (!session.getJNI())
  inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"setTip.bosTip",inter.scan(), true));
else
{
  kernel.doStatelessDispatch(session,session.getSessionId(),"setTip.bosTip",inter.scan(), false);
  inter.reset();
}
}
catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
if (getOriginTrace())  setStackTrace("");
}




}
