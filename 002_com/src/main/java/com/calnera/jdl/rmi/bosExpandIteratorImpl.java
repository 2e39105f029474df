/*
 * Client proxy for a server-side expand iterator built on the base handle and context handling.
 * The page size given to the constructor is kept as a one-element string argument. On the first
 * getIor it is encoded as a short for "allocExpandIterator.bosInterface", and finalize frees the
 * handle through "freeExpandIterator.bosInterface". Each call encodes the context bytes, then the
 * handle bytes, then any call-specific data, and makes a named stateful dispatch. On the RMI path
 * the reply replaces the buffer. On the JNI path the same buffer is reset with no argument before
 * decoding.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosExpandIteratorImpl extends bosErrorObjectImpl implements bosExpandIterator {

  public bosExpandIteratorImpl(MatrixKernel k) throws Exception {
    super(k);
  }

  /**
   * Gives a method name only when args has exactly one element; otherwise it returns null. For
   * example, pageSize 20 is stored as "20", parsed back by new Short, and encoded as the short 20.
   */
  protected String encodeArgs(MatrixSerializable mc)  throws Exception  {
    String method = null;
    if (args != null) {
      switch(args.length) {
        case 1: method = "allocExpandIterator.bosInterface";
                mc.encodeShort((new Short(args[0])).shortValue());
                break;
      }
    }
    return method;    
  }

  protected String  destructMethod() {
    return "freeExpandIterator.bosInterface";
  }

  /**
   * Stores the session and page size. No kernel call happens until the first dispatch.
   */
  public bosExpandIteratorImpl(MatrixSession m, MatrixKernel k, short pageSize)  throws Exception  {
    super(k);
    ms = m;
    args = new String[1];
    args[0] = "" + pageSize;
  }
  
  /**
   * In XML mode the stored XML trace is used if it is non-empty. Otherwise the JNI stack is used
   * when origin trace is on, and an empty string when it is off.
   */
  public short get_pageSize() throws Exception {
    String stackTrace="";
      if (getXML()) {
          stackTrace = getXMLStackTrace();
          setStackTrace (stackTrace.length()>0? stackTrace : (getOriginTrace() ==true ? StackTrace.get():""));// get jni stack or empty.
      }
      else if (getOriginTrace()) {// get origin trace
          stackTrace = StackTrace.get(); // get jni stack
          setStackTrace (stackTrace);
      }  
      else {
          stackTrace = "";
          setStackTrace (stackTrace);
      }
    try {
      MatrixSerializable mc = new MatrixSerializable();
      // Context goes before handle, and each is allocated lazily on first use. Because of that,
      // the first call on an instance can make up to two extra kernel calls.
      mc.encodeByteArray(getCntx());
      mc.encodeByteArray(getIor());
      // A null session also takes the JNI branch.
      if ((ms != null) && (!ms.getJNI())) // For Rmi
      mc.reset(kernel.doStatefulDispatch(ms,"get_pageSize.bosExpandIterator", mc.scan(), true));
      else // for JNI
      {
        kernel.doStatefulDispatch(ms,"get_pageSize.bosExpandIterator", mc.scan(), false);
        mc.reset();
      }
      return mc.decodeShort();
    }
    finally
    {
        // Clears the trace only when origin trace is on. In XML mode with origin trace off, the
        // XML trace set above stays on the session.
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * After the context and handle, sends exSt and then the four string arrays in the order given.
   * The reply is decoded into a bosSelectExpandSt.
   */
  public bosSelectExpandSt start(bosExpandSt exSt, String[] names, String[] relationshipNames, String[] relationshipDirections, String[] partialQualifiers) throws Exception {
      String stackTrace="";
      if (getXML()) {
          stackTrace = getXMLStackTrace();
          setStackTrace (stackTrace.length()>0? stackTrace : (getOriginTrace() ==true ? StackTrace.get():""));// get jni stack
      }
      else if (getOriginTrace()) {// get origin trace
          stackTrace = StackTrace.get(); // get jni stack
          setStackTrace (stackTrace);
      }  
      else {
          stackTrace = "";
          setStackTrace (stackTrace);
      }

    try {
      MatrixSerializable mc = new MatrixSerializable();
      mc.encodeByteArray(getCntx());
      mc.encodeByteArray(getIor());
      exSt.encode(mc);
      bosArrays.bosStringArray(mc,names);
      bosArrays.bosStringArray(mc,relationshipNames);
      bosArrays.bosStringArray(mc,relationshipDirections);
      bosArrays.bosStringArray(mc,partialQualifiers);
      if ((ms != null) && (!ms.getJNI())) // For Rmi
      mc.reset(kernel.doStatefulDispatch(ms,"start.bosExpandIterator", mc.scan(), true));
      else // for JNI
      {
        kernel.doStatefulDispatch(ms,"start.bosExpandIterator", mc.scan(), false);
        mc.reset();
      }
      return new bosSelectExpandSt(mc);
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * Sends only the context and handle, and decodes the reply the same way start does.
   */
  public bosSelectExpandSt next() throws Exception {
       String stackTrace="";
      if (getXML()) {
          stackTrace = getXMLStackTrace();
          setStackTrace (stackTrace.length()>0? stackTrace : (getOriginTrace() ==true ? StackTrace.get():""));// get jni stack
      }
      else if (getOriginTrace()) {// get origin trace
          stackTrace = StackTrace.get(); // get jni stack
          setStackTrace (stackTrace);
      }  
      else {
          stackTrace = "";
          setStackTrace (stackTrace);
      }

    try {
      MatrixSerializable mc = new MatrixSerializable();
      mc.encodeByteArray(getCntx());
      mc.encodeByteArray(getIor());
      if ((ms != null) && (!ms.getJNI())) // For Rmi
      mc.reset(kernel.doStatefulDispatch(ms,"next.bosExpandIterator", mc.scan(), true));
      else // for JNI
      {
        kernel.doStatefulDispatch(ms,"next.bosExpandIterator", mc.scan(), false);
        mc.reset();
      }
      return new bosSelectExpandSt(mc);
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }


}
