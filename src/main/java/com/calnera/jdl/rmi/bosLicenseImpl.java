/*
 * Client stub for the license record: open reads it, update writes a license attribute structure
 * and Remove deletes it, each as one stateless kernel dispatch keyed by the session id. Each
 * operation first stores the caller's session in ms, because the trace helpers work through that
 * field. It then sets the session's trace to the current stack while origin tracing is on, and
 * clears it on return or exception. Neither open nor Remove encodes any argument, so both send an
 * empty buffer.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosLicense;
import com.calnera.jdl.bosLicenseAttrbSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosLicenseImpl extends bosErrorObjectImpl implements bosLicense {
    public bosLicenseImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
    /**
     * Returns the text "null" rather than a null reference; destructMethod below does the same.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
	return "null";
    }
    protected String destructMethod() {
	return "null";
    }
    public bosLicenseImpl() {
    }
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * An already attached session is kept; the argument is used only when ms is null.
     */
    public  void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
	if (ms == null)
		ms = session;
	if (ms != null)
		ms.setStackTrace(trace);
    }
    public  String getStackTrace() throws Exception {
	if (ms == null)
		return "";
	return ms.getStackTrace();
    }
    public  boolean getOriginTrace() throws Exception {
	if (ms == null)
		return false;
	return ms.getOriginTrace();
    }
    /**
     * getXML always answers false and the XML setters store nothing, so the operations trace with
     * StackTrace.get().
     */
    public String getXMLStackTrace() throws Exception, RemoteException {
	return "";
    }
    public void setXMLStackTrace(String trace) throws Exception, RemoteException {
    }
    public boolean getXML() throws Exception, RemoteException {
	return false;
    }
    public void setXML(boolean set) throws Exception, RemoteException {
    }
    public bosLicenseAttrbSt open(MatrixSession session) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosLicenseAttrbSt returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	// Non-JNI sessions get the reply bytes back and load them with reset. JNI sessions ignore the
	// return value and use the no-argument reset before the structure is decoded.
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosLicense", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosLicense", inter.scan(), false);
	    inter.reset();
	}
	returnVal = new bosLicenseAttrbSt(inter);
	} catch (Exception e) {
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
	return returnVal;
    }
    /**
     * The attribute structure is the whole payload; the reply is loaded but not decoded.
     */
    public void update(MatrixSession session, bosLicenseAttrbSt att) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	try {
	MatrixSerializable inter = new MatrixSerializable();
	att.encode(inter);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosLicense", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosLicense", inter.scan(), false);
	    inter.reset();
	}
	} catch (Exception e) {
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
    }
    public void Remove(MatrixSession session) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	try {
	MatrixSerializable inter = new MatrixSerializable();
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosLicense", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosLicense", inter.scan(), false);
	    inter.reset();
	}
	} catch (Exception e) {
		// The trace is cleared before rethrowing so a failed call leaves no stack on the session.
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
    }

}
