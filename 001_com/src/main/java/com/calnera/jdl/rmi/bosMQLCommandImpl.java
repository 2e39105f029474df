package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Proxy that sends one command string to "executeCmd.bosMQLCommand" and decodes the result struct.
 */
public class bosMQLCommandImpl extends bosErrorObjectImpl implements bosMQLCommand {
    public bosMQLCommandImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
	return "null";
    }
    protected String destructMethod() {
	return "null";
    }
    public bosMQLCommandImpl() {
    }
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * Binds the session only if none is set; later calls to executeCmd overwrite ms regardless.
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
    public bosMQLResultSt executeCmd(MatrixSession session, String cmd) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosMQLResultSt returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	// The command string is the only request field and is passed through unchanged.
	inter.encodeString(cmd);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "executeCmd.bosMQLCommand", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "executeCmd.bosMQLCommand", inter.scan(), false);
	    inter.reset();
	}
	// The result is decoded from the same buffer that carried the request, after reset has
	// replaced or rewound it.
	returnVal = new bosMQLResultSt(inter);
	} catch (Exception e) {
		// The caller trace is cleared before the failure propagates, so a reused session does not
		// keep it.
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
	return returnVal;
    }

}
