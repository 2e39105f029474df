/*
 * Client-side base for objects whose calls go through a MatrixKernel using MatrixSerializable
 * buffers. getIor lazily allocates a remote handle by a stateless dispatch, using the method name
 * and arguments that encodeArgs supplies. getCntx lazily allocates a context with doAllocContext.
 * Both results are cached until finalize releases them through destructMethod and doFreeContext.
 * Around each kernel call the session trace is set from the XML and origin-trace flags and then
 * put back. Serialization keeps only the session and args, so a deserialized or cloned copy has no
 * kernel and no cached handles.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosErrorObject;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

import java.io.IOException;

public class bosErrorObjectImpl implements bosErrorObject, java.io.Serializable {
  /**
   * Carries every dispatch. It is null after clone or readObject.
   */
  protected MatrixKernel kernel = null;  
  protected MatrixSession ms = null;
  /**
   * Constructor arguments in string form, which a subclass's encodeArgs encodes for the allocation
   * call. Serialized together with the session.
   */
  protected String[] args = null;
  /**
   * Cached handle bytes. Null means not yet allocated, or already released by finalize.
   */
  protected byte[] ior = null;
  /**
   * Cached context bytes, with the same null meaning as the handle.
   */
  protected byte[] cntx = null;

  public bosErrorObjectImpl(MatrixKernel k) throws Exception {
    kernel = k;
  }

  public boolean hasIor() {
	  return (ior != null);
  }
  
  /**
   * Needs ms to be non-null, because its trace is read directly. If origin trace is on, the trace
   * sent with the allocation is the JNI stack. In XML mode the stored XML trace is appended after
   * an "xmladk stack:" marker when it is non-empty.
   */
  public byte [] getIor () throws Exception {
    if (ior == null) {
      String oldTrace = ms.getStackTrace();
      String stackTrace="";
      // In XML mode with origin trace off, neither inner branch runs, so the session keeps
      // whatever trace it already had.
      if (getXML()) {
        if (getOriginTrace()) { // get origin trace
          stackTrace = StackTrace.get();  // jni stack trace
          String xmlTrace = getXMLStackTrace();  // xml stack trace
          if (xmlTrace.length() > 0) {
            stackTrace += "xmladk stack:\n";
            stackTrace += xmlTrace;
          }
          setStackTrace (stackTrace);
        }
      }
      else if (getOriginTrace()) {  // get origin trace
        stackTrace = StackTrace.get();  // jni stack trace
        setStackTrace (stackTrace);
      }
      else {
        stackTrace = "";
        setStackTrace (stackTrace);
      }
      MatrixSerializable mc = new MatrixSerializable();
      // The base encodeArgs writes nothing and returns "null". Subclasses encode their args into
      // the buffer and return the allocation method name.
      String method = encodeArgs(mc);
      // The reply replaces the buffer contents, and its first item is decoded as the handle. The
      // session id is passed as an empty string here, while the release call in finalize passes
      // the real one.
      mc.reset(kernel.doStatelessDispatch(ms,"",method,mc.scan(),true));
      ior = mc.decodeByteArray();
      // Puts back the caller's trace. If the dispatch throws, this line is not reached and the
      // trace set above stays on the session.
      ms.setStackTrace(oldTrace);
    }

    return ior;
  }

  /**
   * Follows the same trace steps as getIor, but the context comes from doAllocContext with the
   * session id rather than from a named dispatch.
   */
  public byte [] getCntx () throws Exception {
    if (cntx == null) {
      String oldTrace = ms.getStackTrace();
      String stackTrace="";
      if (getXML()) {
        if (getOriginTrace()) { // get origin trace
          stackTrace = StackTrace.get();  // jni stack trace
          String xmlTrace = getXMLStackTrace();  // xml stack trace
          if (xmlTrace.length() > 0) {
            stackTrace += "xmladk stack:\n";
            stackTrace += xmlTrace;
          }
          setStackTrace (stackTrace);             
        }
      }
      else if (getOriginTrace()) {  // get origin trace
        stackTrace = StackTrace.get();  // jni stack trace
        setStackTrace (stackTrace);
      }
      else {
        stackTrace = "";
        setStackTrace (stackTrace);
      }
      MatrixSerializable mc = new MatrixSerializable();
      mc.reset(kernel.doAllocContext(ms.getSessionId(),ms));
      cntx = mc.decodeByteArray();
      ms.setStackTrace(oldTrace);
    }
    return cntx;
  }

  /**
   * Releases the handle and the context in separate try blocks, so a failure on the first still
   * lets the second run. Every exception is discarded.
   */
  public void finalize() {
    if (ior != null) {
      try {
        MatrixSerializable mc = new MatrixSerializable();
        // The handle bytes are the only argument of the destruct call.
        mc.encodeByteArray(ior);
        String oldTrace = ms.getStackTrace();
        String stackTrace="";
        if (getXML()) {
          if (getOriginTrace()) { // get origin trace
            stackTrace = StackTrace.get();  // jni stack trace
            String xmlTrace = getXMLStackTrace();  // xml stack trace
            if (xmlTrace.length() > 0) {
              stackTrace += "xmladk stack:\n";
              stackTrace += xmlTrace;
            }
            setStackTrace (stackTrace);         
          }
        }
        else if (getOriginTrace()) {  // get origin trace
          stackTrace = StackTrace.get();  // jni stack trace
          setStackTrace (stackTrace);
        }
        else {
          stackTrace = "";
          setStackTrace (stackTrace);
        }
        mc.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(), destructMethod(),mc.scan(),true));
        // Reached only after a successful dispatch, so a failed release leaves the field set.
        ior = null;
        ms.setStackTrace(oldTrace);
      } 
      catch (Exception e) {
      }
    }

    if (cntx != null) {
      try {
        MatrixSerializable mc = new MatrixSerializable();
        mc.encodeByteArray(cntx);        
        String oldTrace = ms.getStackTrace();
        String stackTrace="";
        if (getXML()) {
          if (getOriginTrace()) { // get origin trace
            stackTrace = StackTrace.get();  // jni stack trace
            String xmlTrace = getXMLStackTrace();  // xml stack trace
            if (xmlTrace.length() > 0) {
              stackTrace += "xmladk stack:\n";
              stackTrace += xmlTrace;
            }
            setStackTrace (stackTrace);         
          }
        }
        else if (getOriginTrace()) {  // get origin trace
          stackTrace = StackTrace.get();  // jni stack trace
          setStackTrace (stackTrace);
        }
        else {
          stackTrace = "";
          setStackTrace (stackTrace);
        }
        // doFreeContext takes the buffer that holds the encoded context bytes.
        kernel.doFreeContext(mc,ms);
        cntx = null;
        ms.setStackTrace(oldTrace);
      } 
      catch (Exception e) {
      }
    }
  }

  public MatrixKernel getKernel() {
    return kernel;
  }
  
  /**
   * Fields are nulled on the copy after super.clone(), so the original keeps its handles and
   * kernel while the clone starts without them. If cloning fails, null is returned.
   */
  public Object clone() {
    Object l_Clone = null;
    try {
      l_Clone = super.clone();
    } catch (Exception e) {}

    if (l_Clone != null) {
      bosErrorObjectImpl c = (bosErrorObjectImpl) l_Clone;
      c.ior = null;
      c.cntx = null;
      c.kernel = null;
    }
    return l_Clone;
  }

  /**
   * Writes only ms and then args. readObject must read them in this same order.
   */
  private void writeObject(java.io.ObjectOutputStream out)
         throws IOException {
    out.writeObject(ms);
    out.writeObject(args); 
  }

  /**
  * Read object.
  */

  private void readObject(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException {
    ms = (MatrixSession) in.readObject();
    args = (String[]) in.readObject();
    ior = null;
    cntx = null;
    // After reading, no kernel is set. Handles start out unallocated.
    kernel = null;
  }

  /**
   * Default that encodes no arguments. Subclasses that allocate a handle override it.
   */
  protected String encodeArgs(MatrixSerializable mc) throws Exception{
    String method = "null";
    return method;
  }

  /**
   * Name of the dispatch that frees the handle in finalize.
   */
  protected String  destructMethod() {
    String method = "null";
    return method;
  }

  public bosErrorObjectImpl() { super(); }
    public void setStackTrace(String str) throws Exception{
      if (ms != null) ms.setStackTrace(str);
    }
    
    /**
     * Adopts m only when no session is held yet, then sets the trace on whichever session is held.
     */
    public void setStackTrace(MatrixSession m, String str) throws Exception{
      if (ms == null) ms = m;
      if (ms != null) ms.setStackTrace(str);
    }
    /**
     * Returns an empty trace when no session is held.
     */
    public String getStackTrace() throws Exception{
      String origTrace = "";
      if (ms == null) {
        origTrace = "";
      }
      else {
        origTrace = ms.getStackTrace();
      } 
      return origTrace;
    }
    /**
     * Returns false without a session, which turns off stack capture in every caller.
     */
    public boolean getOriginTrace() throws Exception{
      boolean cmd = false;
      if (ms == null) {
        cmd = false;
      }
      else {
        cmd = ms.getOriginTrace();
      }
      return cmd;
    }
    //ForXmlAdk
    private String XMLStackTrace ="";
    public String getXMLStackTrace() throws Exception{
        return XMLStackTrace;
    }
    public void setXMLStackTrace(String newStackTrace) throws Exception{
        XMLStackTrace = newStackTrace; 
    }
    /**
     * Picks which trace-building branch the dispatching methods use.
     */
    private boolean isXML = false;
    public boolean getXML() throws Exception{
        return isXML;
    }
    public void setXML(boolean newXML) throws Exception{
        isXML =newXML ; 
    }  
}
