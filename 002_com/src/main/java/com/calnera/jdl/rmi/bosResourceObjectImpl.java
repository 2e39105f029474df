/*
 * Wraps named resource operations as calls into a kernel and turns each reply into a Java value.
 * Every public method follows the same sequence. It stores the session in the inherited ms field
 * and picks a stack trace to attach. It then encodes its arguments into a fresh MatrixSerializable
 * and calls kernel.doStatelessDispatch with an operation name of the form
 * "<op>.bosResourceObject". Finally it decodes the result from that same serializer. The session's
 * getJNI() flag decides how the reply reaches the serializer, and the stack trace is object state
 * that is set before each dispatch and cleared afterwards when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosResourceObjectAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

//begin bosResourceObjectImpl.java

/**
*
* Implemented methods for bosResourceObject
* constructors
*/
public class bosResourceObjectImpl
  extends bosErrorObjectImpl
  implements bosResourceObject
{
  /**
   * Writes nothing into contextSer and returns the four-character string "null", not a null
   * reference.
   */
  protected String encodeArgs(MatrixSerializable contextSer)
     throws Exception 
  {
         return "null";
  }
  /**
   * Only passes contextKernel up; the kernel field used by every dispatch below is not declared in
   * this class, so it comes from the superclass.
   */
  public bosResourceObjectImpl(MatrixKernel contextKernel)
    throws Exception
  {
    super(contextKernel);
  }

  /**
   * Like encodeArgs, returns the literal string "null" rather than a null reference.
   */
  protected String destructMethod() {
    return "null";
  }

 /**
  * Assigns nothing itself, so any kernel or session state must come from the superclass or a later
  * call before a dispatch can work.
  */
 public bosResourceObjectImpl() {
  }


/**
 * Sends name, mimetype and commitVer as the arguments of "open.bosResourceObject" and builds a
 * bosResourceObjectAttrbSt from the reply held in the serializer.
 */
public bosResourceObjectAttrbSt open(MatrixSession  contextSession, String name, String mimetype, String commitVer)
  throws Exception
{
  String contextStackTrace = "";
  // Recorded before the try block, so ms holds this session even when encoding or dispatch throws.
  ms = contextSession;
  // A non-empty XML stack trace always wins, whatever the origin flag says. Only when the XML
  // trace is empty does getOriginTrace() choose between a fresh StackTrace.get() and "". For
  // example, with getXML() true, an empty XML trace and origin tracing on, the current stack is
  // captured.
  if (getXML()) {
    String tmp = getXMLStackTrace();
    // With getXML() false, origin tracing alone decides, which the two branches below cover.
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  // A new serializer per call means no encoded arguments or decoded reply carry over from an
  // earlier call on this object.
  MatrixSerializable contextSer = new MatrixSerializable();

  // The encode order is the payload layout, so it has to match the order in which the dispatched
  // operation reads its three strings.
  contextSer.encodeString(name);
  contextSer.encodeString(mimetype);
  contextSer.encodeString(commitVer);


  // The JNI flag selects the dispatch mode: the last argument to doStatelessDispatch is false on
  // this path and true on the other.
  if (contextSession.getJNI())
    {
    // The return value is discarded here and reset() is called with no argument before the reply
    // is decoded from contextSer.
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"open.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    // The non-JNI path loads the dispatch's return value into the serializer through reset(...),
    // and decoding below reads from it.
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"open.bosResourceObject",contextSer.scan(), 
		     true ));

  }
  // Decoding must follow the reset on either branch; it consumes the reply from contextSer in the
  // order the attribute type defines.
  bosResourceObjectAttrbSt retVal = new bosResourceObjectAttrbSt(contextSer);
  return retVal;
  }
  catch (Exception e) {
    // Clears the trace before rethrowing the same exception unchanged. The finally block clears it
    // again, so the end state is the same on both paths.
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    // Runs after success or failure. With origin tracing off, a trace taken from the XML source
    // stays set after the call returns.
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}


public void update(MatrixSession  contextSession, bosResourceObjectAttrbSt attributes)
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

  // The attribute object writes its own fields into the serializer, so their layout is set by
  // bosResourceObjectAttrbSt.encode, not by this method.
  attributes.encode(contextSer);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"update.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"update.bosResourceObject",contextSer.scan(), 
		     true ));

  }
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


public String[] list(MatrixSession  contextSession)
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
  // No arguments are encoded, so scan() hands the dispatch an empty payload. The names come back
  // as a String array read by bosArrays.bosStringArray.
  MatrixSerializable contextSer = new MatrixSerializable();



  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"list.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"list.bosResourceObject",contextSer.scan(), 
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


public void Remove(MatrixSession  contextSession, String name)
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

  // The operation string is lower-case "remove.bosResourceObject" even though the Java method is
  // Remove.
  contextSer.encodeString(name);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"remove.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"remove.bosResourceObject",contextSer.scan(), 
		     true ));

  }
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


public int getModificationTime(MatrixSession  contextSession, String name)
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

  contextSer.encodeString(name);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getModificationTime.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getModificationTime.bosResourceObject",contextSer.scan(), 
		     true ));

  }
  // The reply is read as a single int through decodeInteger.
  int retVal = contextSer.decodeInteger();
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


public int getCreationTime(MatrixSession  contextSession, String name)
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

  contextSer.encodeString(name);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getCreationTime.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getCreationTime.bosResourceObject",contextSer.scan(), 
		     true ));

  }
  // The reply is read the same way as in getModificationTime; only the operation name differs.
  int retVal = contextSer.decodeInteger();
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


public String getMimeType(MatrixSession  contextSession, String filename)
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

  contextSer.encodeString(filename);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getMimeType.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getMimeType.bosResourceObject",contextSer.scan(), 
		     true ));

  }
  // The reply holds one string, read with decodeString.
  String retVal = contextSer.decodeString();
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


public void setMimeType(MatrixSession  contextSession, String file, String type)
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

  // file is encoded before type, matching the parameter order.
  contextSer.encodeString(file);
  contextSer.encodeString(type);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"setMimeType.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"setMimeType.bosResourceObject",contextSer.scan(), 
		     true ));

  }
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


public byte[] getResourceObjectData(MatrixSession  contextSession, String filename)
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

  contextSer.encodeString(filename);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getResourceObjectData.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getResourceObjectData.bosResourceObject",contextSer.scan(), 
		     true ));

  }
  // The reply is read as one byte array through decodeByteArray.
  byte[] retVal = contextSer.decodeByteArray();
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


public void setResourceObjectData(MatrixSession  contextSession, byte[] buffer, String file)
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

  // The byte array goes into the payload first and the file name second, the reverse of
  // getResourceObjectData, where only the name is sent.
  contextSer.encodeByteArray(buffer);
  contextSer.encodeString(file);


  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"setResourceObjectData.bosResourceObject",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"setResourceObjectData.bosResourceObject",contextSer.scan(), 
		     true ));

  }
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
    // end bosResourceObjectImpl.java
