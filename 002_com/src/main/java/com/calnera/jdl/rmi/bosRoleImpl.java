/*
 * Wraps role operations as named calls into a kernel and decodes each reply into a role attribute
 * record, an array or a boolean. Each public method uses the same sequence as the resource
 * wrapper. It records the session in ms and chooses a stack trace, giving a non-empty XML trace
 * priority over origin tracing. It encodes its arguments into a fresh MatrixSerializable and
 * dispatches "<op>.bosRole" through kernel.doStatelessDispatch. It then decodes from the same
 * serializer. When origin tracing is on, the stack trace is cleared after success and after
 * failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosRoleAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

//begin bosRoleImpl.java

/**
*
* Implemented methods for bosRole
* constructors
*/
public class bosRoleImpl
  extends bosErrorObjectImpl
  implements bosRole
{
  /**
   * Writes nothing and returns the string "null", not a null reference.
   */
  protected String encodeArgs(MatrixSerializable contextSer)
     throws Exception 
  {
         return "null";
  }
  /**
   * Only forwards the kernel to bosErrorObjectImpl; the kernel field used by the dispatches is
   * inherited.
   */
  public bosRoleImpl(MatrixKernel contextKernel)
    throws Exception
  {
    super(contextKernel);
  }

  protected String destructMethod() {
    return "null";
  }

 /**
  * Assigns no state itself, so kernel and ms depend on the superclass or on later calls.
  */
 public bosRoleImpl() {
  }


/**
 * Encodes roleName then the setid flag, and builds a bosRoleAttrbSt from the reply.
 */
public bosRoleAttrbSt open(MatrixSession  contextSession, String roleName, boolean setid)
  throws Exception
{
  String contextStackTrace = "";
  ms = contextSession;
  if (getXML()) {
    String tmp = getXMLStackTrace();
    // Example: with getXML() true and getXMLStackTrace() returning "", the trace becomes
    // StackTrace.get() only if origin tracing is on, otherwise "".
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeString(roleName);
  contextSer.encodeBoolean(setid);


  // On the JNI path the dispatch result is discarded and reset() is called with no argument. On
  // the other path the result is loaded through reset(...).
  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"open.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"open.bosRole",contextSer.scan(), 
		     true ));

  }
  bosRoleAttrbSt retVal = new bosRoleAttrbSt(contextSer);
  return retVal;
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    // The caught exception is rethrown as is; the finally block below then clears the trace a
    // second time.
    throw e;
  }
  finally {
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


/**
 * Sends only the setid flag and reads an array of bosAdminObjSt through bosArrays, so the element
 * layout is defined there.
 */
public bosAdminObjSt[] list(MatrixSession  contextSession, boolean setid)
  throws Exception
{
  String contextStackTrace = "";
  ms = contextSession;
  if (getXML()) {
    String tmp = getXMLStackTrace();
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeBoolean(setid);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"list.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"list.bosRole",contextSer.scan(), 
		     true ));

  }
  bosAdminObjSt[] retVal = bosArrays.bosAdminObjStArray(contextSer);
  return retVal;
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


/**
 * Same payload as list, a single boolean, but the operation name differs and the reply is read as
 * a String array.
 */
public String[] listTopLevel(MatrixSession  contextSession, boolean setid)
  throws Exception
{
  String contextStackTrace = "";
  ms = contextSession;
  if (getXML()) {
    String tmp = getXMLStackTrace();
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeBoolean(setid);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"listTopLevel.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"listTopLevel.bosRole",contextSer.scan(), 
		     true ));

  }
  String[] retVal = bosArrays.bosStringArray(contextSer);
  return retVal;
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


/**
 * Encodes roleName then pgScopes. The reply is decoded with the same bosAssignmentStArray reader
 * used by getPGSCAssignments.
 */
public bosAssignmentSt[] getAssignments(MatrixSession  contextSession, String roleName, boolean pgScopes)
  throws Exception
{
  String contextStackTrace = "";
  ms = contextSession;
  if (getXML()) {
    String tmp = getXMLStackTrace();
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeString(roleName);
  contextSer.encodeBoolean(pgScopes);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getAssignments.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getAssignments.bosRole",contextSer.scan(), 
		     true ));

  }
  bosAssignmentSt[] retVal = bosArrays.bosAssignmentStArray(contextSer);
  return retVal;
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


/**
 * Differs from getAssignments only in the operation name and the meaning of the boolean sent after
 * roleName.
 */
public bosAssignmentSt[] getPGSCAssignments(MatrixSession  contextSession, String roleName, boolean selfToo)
  throws Exception
{
  String contextStackTrace = "";
  ms = contextSession;
  if (getXML()) {
    String tmp = getXMLStackTrace();
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeString(roleName);
  contextSer.encodeBoolean(selfToo);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getPGSCAssignments.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getPGSCAssignments.bosRole",contextSer.scan(), 
		     true ));

  }
  bosAssignmentSt[] retVal = bosArrays.bosAssignmentStArray(contextSer);
  return retVal;
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


/**
 * The reply holds one boolean, read with decodeBoolean.
 */
public boolean hasChildren(MatrixSession  contextSession, String roleName)
  throws Exception
{
  String contextStackTrace = "";
  ms = contextSession;
  if (getXML()) {
    String tmp = getXMLStackTrace();
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeString(roleName);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"hasChildren.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"hasChildren.bosRole",contextSer.scan(), 
		     true ));

  }
  boolean retVal = contextSer.decodeBoolean();
  return retVal;
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


}
    // end bosRoleImpl.java
