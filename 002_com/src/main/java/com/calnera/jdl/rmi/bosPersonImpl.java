/*
 * Client-side stubs for person administration calls over an inherited kernel. Each public method
 * records the session in the inherited ms field and picks a stack trace to attach. It then encodes
 * its arguments into a fresh MatrixSerializable and sends them as a stateless dispatch named
 * "<method>.bosPerson" under the session's id. The reply is decoded into the declared return type.
 * When origin tracing is on, the trace is cleared afterwards whether the call returns or throws.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAccessMaskSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPersonAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosPersonImpl extends bosErrorObjectImpl implements bosPerson {

    public bosPersonImpl(MatrixKernel k) throws Exception {
        super(k);
    }

    /**
     * Returns the four-character string "null", not a null reference, and writes nothing to the
     * encoder.
     */
    protected String encodeArgs(MatrixSerializable serdes) throws Exception {
        return "null";
    }

    /**
     * Likewise returns the literal string "null".
     */
    protected String destructMethod() {
        return "null";
    }

    public bosPersonImpl() {
    }

    public bosPersonAttrbSt open(MatrixSession ms, String name , boolean modify)  throws Exception {
		this.ms = ms;
        // In XML mode a non-empty XML trace wins, and an empty one falls back to StackTrace.get()
        // only under origin tracing, else "". For example, XML on, empty XML trace and origin
        // tracing off gives "". Outside XML mode the origin flag alone decides.
        String xalist = "";
    	if (getXML()) {
    		xalist = getXMLStackTrace();
    		setStackTrace((xalist.length() > 0 ? xalist : (getOriginTrace() ? StackTrace.get() : "")));
		} else if (getOriginTrace()) {
			setStackTrace(StackTrace.get());
		} else setStackTrace("");
    	try {				
				// Arguments go in a fixed order, name then modify, and scan() yields that payload,
				// so reordering these lines changes what is sent under the same operation name.
				MatrixSerializable serdes = new MatrixSerializable();
				serdes.encodeString(name);
				serdes.encodeBoolean(modify);
				// Outside JNI mode the dispatch is called with true and its returned reply is
				// loaded into serdes through reset(...), so the decoding below reads it.
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"open.bosPerson" , serdes.scan(), true));
				else {
					// In JNI mode the call passes false, its return value is dropped, and serdes
					// is reset with no argument before decoding.
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"open.bosPerson" , serdes.scan(), false);
					serdes.reset();
				}
				bosPersonAttrbSt ret = new bosPersonAttrbSt(serdes); 
				// The clear runs only under origin tracing, so a trace set from XML mode with
				// origin tracing off stays in place after the call.
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			// Any failure in encoding, dispatch or decoding gets the same conditional clear and is
			// rethrown unchanged.
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}

    /**
     * Sends only the includeSystem flag and decodes the reply as an array through
     * bosArrays.bosAdminObjStArray.
     */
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
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"list.bosPerson" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"list.bosPerson" , serdes.scan(), false);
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

    public bosAccessMaskSt getAccessMask(MatrixSession ms, String name)  throws Exception {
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
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"getAccessMask.bosPerson" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"getAccessMask.bosPerson" , serdes.scan(), false);
					serdes.reset();
				}
				bosAccessMaskSt ret = new bosAccessMaskSt(serdes); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}

    /**
     * Encodes person before role, then reads a single boolean from the reply.
     */
    public boolean isAssigned(MatrixSession ms, String person, String role)  throws Exception {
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
				serdes.encodeString(person);
				serdes.encodeString(role);
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"isAssigned.bosPerson" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"isAssigned.bosPerson" , serdes.scan(), false);
					serdes.reset();
				}
				boolean ret = serdes.decodeBoolean(); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}

    /**
     * Encodes name then includeSystem and decodes the reply as a String array through bosArrays.
     */
    public String[] getIndirectSecurityContexts(MatrixSession ms, String name, boolean includeSystem)  throws Exception {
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
				serdes.encodeBoolean(includeSystem);
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"getIndirectSecurityContexts.bosPerson" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"getIndirectSecurityContexts.bosPerson" , serdes.scan(), false);
					serdes.reset();
				}
				String[] ret = bosArrays.bosStringArray(serdes); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}
}
