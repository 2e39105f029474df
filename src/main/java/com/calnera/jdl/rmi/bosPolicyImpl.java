/*
 * Client-side stub that sends policy requests to the kernel and decodes the replies. Each public
 * operation binds the caller's MatrixSession to the inherited ms field and records or clears a
 * stack trace on it. It then packs its arguments into a fresh MatrixSerializable buffer and sends
 * them through kernel.doStatelessDispatch under a command text such as "open.bosPolicy". The reply
 * is read back from the same buffer into a bosPolicyAttrbSt, a bosStringSt or bosIconSt array, or
 * a String. Because ms is overwritten on each operation, the trace getters and setters act on
 * whichever session called last.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosPolicyAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

public class bosPolicyImpl
	extends bosErrorObjectImpl 
	implements bosPolicy {

  /**
   * Hands the kernel handle to the superclass; every dispatch below goes through the inherited
   * kernel field.
   */
  public bosPolicyImpl(MatrixKernelRemote kernelValue) throws java.rmi.RemoteException {
      super(kernelValue);
  }

  /**
   * Returns the four-character text "null", not a null reference, and writes nothing into the
   * buffer.
   */
  protected String encodeArgs(MatrixSerializable inter) throws Exception{
    return "null";
  }

  protected String destructMethod() {
    return  "null";
  }
	public bosPolicyImpl() {
	}
	
	/**
	 * Does nothing until some operation has bound a session to ms.
	 */
	public void setStackTrace(java.lang.String value) throws java.lang.Exception {
		if (ms != null) {
			ms.setStackTrace(value);
		}
	}
	/**
	 * Adopts Session only when no session is bound yet; if ms already holds another session, the
	 * value goes to that earlier session instead.
	 */
	public void setStackTrace(MatrixSession Session, java.lang.String value) throws java.lang.Exception, java.rmi.RemoteException {
		if (ms == null) {
			ms = Session;
		}
		if (ms != null) {
			ms.setStackTrace(value);
		}
	}
	/**
	 * With no bound session the trace reads as empty and origin tracing as off, so the operations
	 * below skip the trace work.
	 */
	public java.lang.String getStackTrace() throws java.lang.Exception {
		if (ms == null) {
			return "";
		}
		return ms.getStackTrace();
	}
	public boolean getOriginTrace() throws java.lang.Exception {
		if (ms == null) {
			return false;
		}
		return ms.getOriginTrace();
	}
	/**
	 * The XML trace hooks are inert: getXML answers false, so each "getXML() ? getXMLStackTrace()
	 * : StackTrace.get()" choice below takes StackTrace.get(), and the setters keep nothing.
	 */
	public String getXMLStackTrace() throws java.lang.Exception, java.rmi.RemoteException {
		return "";
	}
	public void setXMLStackTrace(java.lang.String value) throws java.lang.Exception, java.rmi.RemoteException {
	}
	public boolean getXML() throws java.lang.Exception, java.rmi.RemoteException {
		return false;
	}
	public void setXML(boolean value) throws java.lang.Exception, java.rmi.RemoteException {
	}

 	/**
 	 * Fetches a policy's attributes by name. The steps run in a fixed order: bind Session to ms,
 	 * then stamp the current stack if origin tracing is on or clear the trace otherwise. Next it
 	 * encodes, dispatches and decodes, and it clears the trace again after success or failure when
 	 * origin tracing is on.
 	 */
 	public bosPolicyAttrbSt open(com.calnera.jdl.MatrixSession Session, java.lang.String policyName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosPolicyAttrbSt temp;
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( policyName);
                // Non-JNI sessions get the reply as the dispatch's return value, and reset loads
                // it into the buffer. JNI sessions pass false, the return value is ignored, and
                // reset() with no argument readies the buffer for the decode.
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "open.bosPolicy",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "open.bosPolicy",___internal.scan(), false);
                   ___internal.reset();
		}
			// Decoding happens inside the try, so a malformed reply also takes the trace-clearing
			// catch path.
			temp = new bosPolicyAttrbSt(___internal);
		} catch (Exception e) {
			// Example: with Session null, ms becomes null and getOriginTrace answers false. The
			// NullPointerException from getJNI is then rethrown unchanged, with no trace touched.
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * Sends the policy name followed by the encoded attributes; nothing is decoded from the reply.
 	 */
 	public void update(com.calnera.jdl.MatrixSession Session, java.lang.String policyName, bosPolicyAttrbSt attributes) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( policyName);
				// A null attributes throws inside the try, so the trace is still cleared before
				// the exception leaves.
				attributes.encode(___internal);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "update.bosPolicy",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "update.bosPolicy",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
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
 	 * Same flow as update, with only the policy name sent, under "remove.bosPolicy".
 	 */
 	public void Remove(com.calnera.jdl.MatrixSession Session, java.lang.String policyName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( policyName);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "remove.bosPolicy",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "remove.bosPolicy",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
	}

 	public void rename(com.calnera.jdl.MatrixSession Session, java.lang.String policyName, java.lang.String newPolicyName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                // The current name is encoded before the new one, matching the parameter order.
                ___internal.encodeString( policyName);
                ___internal.encodeString( newPolicyName);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "rename.bosPolicy",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "rename.bosPolicy",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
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
 	 * The single boolean showHidden is the whole request; the reply decodes into the policy name
 	 * list.
 	 */
 	public bosStringSt[] list(com.calnera.jdl.MatrixSession Session, boolean showHidden) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosStringSt temp[];
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeBoolean( showHidden);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "list.bosPolicy",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "list.bosPolicy",___internal.scan(), false);
                   ___internal.reset();
		}
			temp = bosArrays.bosStringStArray(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * Sends an empty argument buffer and decodes the reply into a bosIconSt array.
 	 */
 	public bosIconSt[] getIcons(com.calnera.jdl.MatrixSession Session) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosIconSt temp[];
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "getIcons.bosPolicy",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "getIcons.bosPolicy",___internal.scan(), false);
                   ___internal.reset();
		}
			temp = bosArrays.bosIconStArray(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

    /**
     * The parameter ms shadows the field, so this.ms is the assignment that binds the session. The
     * trace is chosen by getXML first and then by origin tracing.
     */
    public String getRevisionString(MatrixSession ms, String name, int index, int count)  throws Exception {
		this.ms = ms;
        String xalist = "";
    	// With getXML answering false in this class, the else-if decides: the current stack when
    	// origin tracing is on, otherwise empty.
    	if (getXML()) {
    		xalist = getXMLStackTrace();
    		setStackTrace((xalist.length() > 0 ? xalist : (getOriginTrace() ? StackTrace.get() : "")));
		} else if (getOriginTrace()) {
			setStackTrace(StackTrace.get());
		} else setStackTrace("");
    	try {				
				MatrixSerializable serdes = new MatrixSerializable();
				serdes.encodeString(name);
				serdes.encodeInteger(index);
				serdes.encodeInteger(count);
				// The arguments go in the order name, index, count, and the reply is decoded as
				// one string.
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"getRevisionString.bosPolicy" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"getRevisionString.bosPolicy" , serdes.scan(), false);
					serdes.reset();
				}
				String ret = serdes.decodeString(); 
				// The trace is cleared inside the try here, so an exception thrown by
				// setStackTrace after a good decode reaches the catch, which clears it again.
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}
}
