/*
 * Stateless operations on named expressions, each sent as a "<operation>.bosExpression" dispatch
 * with the session id. encodeArgs and destructMethod return "null", and no method here calls
 * getIor or getCntx, so finalize has nothing to release. Every method first stores the passed
 * session in ms so that the trace helpers act on it. It then sets the trace, encodes its string or
 * boolean arguments, and dispatches over RMI or JNI according to the session. Only open and list
 * decode a result. A kernel must be supplied through the kernel constructor before any call.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosExpressionImpl extends bosErrorObjectImpl implements bosExpression {

  /**
   * Returns "null" because no handle is ever allocated for this class.
   */
  protected String encodeArgs(MatrixSerializable mc)  throws Exception  {
    String method = "null";  
    return method;    
  }

  protected String  destructMethod() {
    return "null";
  }

  public bosExpressionImpl(MatrixKernel k) throws Exception {
    super(k);
  }

  /**
   * Leaves kernel null, so the dispatching methods cannot be used on an instance built this way.
   */
  public bosExpressionImpl() {
    super();
  }

  /**
   * m must be non-null, because getJNI and getSessionId are called on it directly.
   */
  public bosExpressionSt open(MatrixSession m, String name) throws Exception {
    ms = m;
    String stackTrace="";
	if (getXML()) {
		stackTrace = getXMLStackTrace();
		// A non-empty stored XML trace wins. Otherwise the JNI stack is used when origin trace is
		// on, and an empty string when it is off.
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
      mc.encodeString(name);
      // Over RMI the reply replaces the buffer. Over JNI the buffer is reset with no argument and
      // then read.
      if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"open.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"open.bosExpression",mc.scan(),false);
        mc.reset();
      }
      // Decodes the expression struct from the reply.
      return new bosExpressionSt(mc);
    }
    finally
    {
        // Clears the trace only when origin trace is on, so an XML trace set with origin trace off
        // stays on the session.
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * Sends name, dimension and units in that order, and decodes no reply.
   */
  public void update(MatrixSession m, String name, String dimension, String units) throws Exception {
    ms = m;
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
      mc.encodeString(name);
      mc.encodeString(dimension);
      mc.encodeString(units);
      if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"update.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"update.bosExpression",mc.scan(),false);
        mc.reset();
      }
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * The method is capitalized, but the dispatch name is the lowercase "create.bosExpression".
   */
  public void Create(MatrixSession m, String name) throws Exception {
    ms = m;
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
      mc.encodeString(name);
     if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"create.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"create.bosExpression",mc.scan(),false);
        mc.reset();
      }
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * Sends only the name, as "remove.bosExpression".
   */
  public void Remove(MatrixSession m, String name) throws Exception {
    ms = m;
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
      mc.encodeString(name);
     if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"remove.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"remove.bosExpression",mc.scan(),false);
        mc.reset();
      }
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * oldName is encoded before newName. Swapping them changes which name the server reads first.
   */
  public void rename(MatrixSession m, String oldName, String newName) throws Exception {
    ms = m;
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
      mc.encodeString(oldName);
      mc.encodeString(newName);
      if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"rename.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"rename.bosExpression",mc.scan(),false);
        mc.reset();
      }
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * Uses the same two-string layout as rename, under "createCopy.bosExpression".
   */
  public void createCopy(MatrixSession m, String oldName, String newName) throws Exception {
    ms = m;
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
      mc.encodeString(oldName);
      mc.encodeString(newName);
      if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"createCopy.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"createCopy.bosExpression",mc.scan(),false);
        mc.reset();
      }
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

  /**
   * Sends the boolean flag and then the name array. The reply is decoded as an array of
   * bosExpressionNameSt.
   */
  public bosExpressionNameSt[] list (MatrixSession m, boolean filterDefined, String[] name) throws Exception {
    ms = m;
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
      mc.encodeBoolean(filterDefined);
      bosArrays.bosStringArray(mc,name);
      if (!m.getJNI()) // For Rmi
      mc.reset(kernel.doStatelessDispatch(m,m.getSessionId(),"list.bosExpression",mc.scan(),true));
      else // for JNI
      {
        kernel.doStatelessDispatch(m,m.getSessionId(),"list.bosExpression",mc.scan(),false);
        mc.reset();
      }
      return bosArrays.bosExpressionNameStArray(mc);
    }
    finally
    {
        if (getOriginTrace()) {
            setStackTrace ("");
        }
    }
  }

}
