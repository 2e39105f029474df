/*
 * Client-side stubs for policy administration calls, built on the same pattern as the person
 * stubs. Each method stores the session in the inherited ms field and chooses a stack trace from
 * the XML and origin-trace settings. It then encodes its arguments in a fixed order and dispatches
 * them statelessly as "<method>.bosPolicy" with the session id. The reply is decoded into the
 * return type. The trace is cleared on both success and failure only when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosPolicyAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosPolicyImpl extends bosErrorObjectImpl implements bosPolicy {

    public bosPolicyImpl(MatrixKernel k) throws Exception {
        super(k);
    }

    /**
     * Returns the literal string "null", not a null reference, and encodes nothing.
     */
    protected String encodeArgs(MatrixSerializable serdes) throws Exception {
        return "null";
    }

    protected String destructMethod() {
        return "null";
    }

    public bosPolicyImpl() {
    }

    /**
     * Sends only the policy name, and unlike the person open there is no modify flag.
     */
    public bosPolicyAttrbSt open(MatrixSession ms, String name)  throws Exception {
		this.ms = ms;
        String xalist = "";
    	if (getXML()) {
    		xalist = getXMLStackTrace();
    		// A non-empty XML trace wins; otherwise a captured trace is used only under origin
    		// tracing, else "".
    		setStackTrace((xalist.length() > 0 ? xalist : (getOriginTrace() ? StackTrace.get() : "")));
		} else if (getOriginTrace()) {
			setStackTrace(StackTrace.get());
		} else setStackTrace("");
    	try {				
				MatrixSerializable serdes = new MatrixSerializable();
				serdes.encodeString(name);
				// Reply handling depends on session mode: non-JNI loads the returned reply into
				// serdes, while JNI drops the return value and calls reset() with no argument
				// before decoding.
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"open.bosPolicy" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"open.bosPolicy" , serdes.scan(), false);
					serdes.reset();
				}
				bosPolicyAttrbSt ret = new bosPolicyAttrbSt(serdes); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}

    public bosAdminObjSt[] list(MatrixSession ms, boolean includeSystem)  throws Exception {
		this.ms = ms;
        String xalist = "";
    	if (getXML()) {
    		xalist = getXMLStackTrace();
    		setStackTrace((xalist.length() > 0 ? xalist : (getOriginTrace() ? StackTrace.get() : "")));
		} else if (getOriginTrace()) {
			setStackTrace(StackTrace.get());
		} else setStackTrace("");
    	try {				
				MatrixSerializable serdes = new MatrixSerializable();
				serdes.encodeBoolean(includeSystem);
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"list.bosPolicy" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"list.bosPolicy" , serdes.scan(), false);
					serdes.reset();
				}
				bosAdminObjSt[] ret = bosArrays.bosAdminObjStArray(serdes); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}

    /**
     * There are no arguments, so scan() is taken from an encoder with nothing written to it.
     */
    public bosIconSt[] getIcons(MatrixSession ms)  throws Exception {
		this.ms = ms;
        String xalist = "";
    	if (getXML()) {
    		xalist = getXMLStackTrace();
    		setStackTrace((xalist.length() > 0 ? xalist : (getOriginTrace() ? StackTrace.get() : "")));
		} else if (getOriginTrace()) {
			setStackTrace(StackTrace.get());
		} else setStackTrace("");
    	try {				
				MatrixSerializable serdes = new MatrixSerializable();
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"getIcons.bosPolicy" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"getIcons.bosPolicy" , serdes.scan(), false);
					serdes.reset();
				}
				bosIconSt[] ret = bosArrays.bosIconStArray(serdes); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}

    /**
     * Encodes name, index and count in that order, with the last two as integers. For example,
     * "P", 0, 2 sends a string followed by the integers 0 and 2, and the reply is read as a single
     * string.
     */
    public String getRevisionString(MatrixSession ms, String name, int index, int count)  throws Exception {
		this.ms = ms;
        String xalist = "";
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
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"getRevisionString.bosPolicy" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"getRevisionString.bosPolicy" , serdes.scan(), false);
					serdes.reset();
				}
				String ret = serdes.decodeString(); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			// The failure path does the same conditional clear as the success path, then lets the
			// original exception propagate.
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}
}
