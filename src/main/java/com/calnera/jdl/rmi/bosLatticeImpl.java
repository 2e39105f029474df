/*
 * Client stub that turns each lattice operation into a named stateless dispatch on the kernel.
 * Arguments are written into a MatrixSerializable and sent with the session id under a method
 * string such as "open.bosLattice", and any reply is decoded from the same buffer. Every public
 * operation first stores the caller's session in the inherited ms field, because the trace helpers
 * below read and write the trace through that field. While a call runs, the session's trace holds
 * the current stack if origin tracing is on. The trace is cleared again on both normal return and
 * exception.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVaultSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosLatticeImpl extends bosErrorObjectImpl implements bosLattice {
    public bosLatticeImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
    /**
     * Returns the four-character text "null" rather than a null reference, whatever buffer is
     * passed, and leaves the buffer untouched.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
	return "null";
    }
    /**
     * Likewise answers the text "null" on every call instead of a real method name.
     */
    protected String destructMethod() {
	return "null";
    }
    public bosLatticeImpl() {
    }
    /**
     * Forwards only when a session is attached; while ms is still null the trace is dropped.
     */
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * Adopts the given session only if none is attached yet, so a session already stored in ms
     * wins over the argument.
     */
    public  void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
	if (ms == null)
		ms = session;
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * Empty string when no session is attached, otherwise whatever the session holds.
     */
    public  String getStackTrace() throws Exception {
	if (ms == null)
		return "";
	return ms.getStackTrace();
    }
    /**
     * False while no session is attached, so tracing stays off until an operation or
     * setStackTrace(session, trace) sets ms.
     */
    public  boolean getOriginTrace() throws Exception {
	if (ms == null)
		return false;
	return ms.getOriginTrace();
    }
    /**
     * The XML hooks are inert here: getXML always answers false, so the operations below take
     * StackTrace.get() whenever origin tracing is on, and setXMLStackTrace and setXML store
     * nothing.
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
    /**
     * Sends the name and decodes the reply into a lattice attribute structure.
     */
    public bosLatticeAttrbSt open(MatrixSession session, String name) throws Exception, RemoteException {
	// Must come first: getOriginTrace and setStackTrace consult ms, so without it the session of a
	// previous caller would decide tracing for this call.
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosLatticeAttrbSt returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(name);
	// In non-JNI mode the kernel returns the reply bytes and reset loads them into the same buffer
	// for decoding. In JNI mode the return value is not used, and the no-argument reset runs
	// before decoding.
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosLattice", inter.scan(), false);
	    inter.reset();
	}
	returnVal = new bosLatticeAttrbSt(inter);
	} catch (Exception e) {
		// The trace is cleared even on failure so a stale stack does not stay on the session; the
		// original exception is rethrown unchanged.
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
	return returnVal;
    }
    /**
     * Writes the name first and then the attribute structure into one buffer, in that order. Any
     * reply is loaded but not decoded.
     */
    public void update(MatrixSession session, String name, bosLatticeAttrbSt att) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(name);
	att.encode(inter);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosLattice", inter.scan(), false);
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
    /**
     * Same flow as update with only the name as payload; the method string is lower-case
     * remove.bosLattice although the Java method is Remove.
     */
    public void Remove(MatrixSession session, String name) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(name);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosLattice", inter.scan(), false);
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
    /**
     * The old name is encoded before the new one, so swapping the two arguments asks for the
     * opposite rename.
     */
    public void rename(MatrixSession session, String name, String newname) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(name);
	inter.encodeString(newname);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosLattice", inter.scan(), false);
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
    /**
     * Sends only the showHidden flag and decodes the reply as an array of vault structures through
     * bosArrays.
     */
    public bosVaultSt[] list(MatrixSession session, boolean showHidden) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosVaultSt[] returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeBoolean(showHidden);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosLattice", inter.scan(), false);
	    inter.reset();
	}
	returnVal = bosArrays.bosVaultStArray(inter);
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
     * Like list, but the vault name is encoded before the flag.
     */
    public bosVaultSt[] listInPartition(MatrixSession session, String vault, boolean showHidden) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosVaultSt[] returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(vault);
	inter.encodeBoolean(showHidden);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "listInPartition.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "listInPartition.bosLattice", inter.scan(), false);
	    inter.reset();
	}
	returnVal = bosArrays.bosVaultStArray(inter);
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
     * Same one-boolean payload as list, but dispatched under listAll.bosLattice.
     */
    public bosVaultSt[] listAll(MatrixSession session, boolean showHidden) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosVaultSt[] returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeBoolean(showHidden);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "listAll.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "listAll.bosLattice", inter.scan(), false);
	    inter.reset();
	}
	returnVal = bosArrays.bosVaultStArray(inter);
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
     * Serializes the whole array of string structures with bosArrays and decodes an icon array
     * from the reply.
     */
    public bosIconSt[] getIcons(MatrixSession session, bosStringSt[] vaults) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosIconSt[] returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	bosArrays.bosStringStArray(inter, vaults);
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getIcons.bosLattice", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "getIcons.bosLattice", inter.scan(), false);
	    inter.reset();
	}
	returnVal = bosArrays.bosIconStArray(inter);
	} catch (Exception e) {
		if (getOriginTrace())
			setStackTrace("");
		throw e;
	}
	if (getOriginTrace())
		setStackTrace("");
	return returnVal;
    }

}
