package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Proxy for location lookup, dispatched as "getLocation.bosLocation".
 */
public class bosLocationImpl extends bosErrorObjectImpl implements bosLocation {
    public bosLocationImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
	return "null";
    }
    protected String destructMethod() {
	return "null";
    }
    public bosLocationImpl() {
    }
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * An already bound session is kept; the argument is used only when ms is null.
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
    public bosLocationSt getLocation(MatrixSession session, String name, String storeName) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosLocationSt returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	// The name is encoded before storeName; the remote side reads the two strings positionally.
	inter.encodeString(name);
	inter.encodeString(storeName);
	// The non-JNI path takes the reply bytes from the return value; the JNI path fills inter in
	// place and then rewinds it.
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getLocation.bosLocation", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "getLocation.bosLocation", inter.scan(), false);
	    inter.reset();
	}
	returnVal = new bosLocationSt(inter);
	} catch (Exception e) {
		// The trace is cleared on failure before rethrowing, matching the success path below.
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
	return returnVal;
    }

}
