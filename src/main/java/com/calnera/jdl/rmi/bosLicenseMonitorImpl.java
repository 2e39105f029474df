/*
 * Client stub with a single operation, init, which sends an encoded license-monitor attribute
 * structure to the kernel as a stateless dispatch and returns nothing. As in the other stubs, init
 * stores the caller's session in ms first so that getOriginTrace and setStackTrace act on that
 * session. It records the stack while the call runs if origin tracing is on, and clears it
 * afterwards, also when the dispatch throws.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosLicenseMonitor;
import com.calnera.jdl.bosLicenseMonitorAttrbSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosLicenseMonitorImpl extends bosErrorObjectImpl implements bosLicenseMonitor {
    public bosLicenseMonitorImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
	return "null";
    }
    protected String destructMethod() {
	return "null";
    }
    public bosLicenseMonitorImpl() {
    }
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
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
    /**
     * A null att fails at encode inside the try block, so the trace is still cleared before the
     * exception propagates.
     */
    public void init(MatrixSession session, bosLicenseMonitorAttrbSt att) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	try {
	MatrixSerializable inter = new MatrixSerializable();
	att.encode(inter);
	// Any reply is loaded into the buffer but never read.
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "init.bosLicenseMonitor", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "init.bosLicenseMonitor", inter.scan(), false);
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

}
