/*
 * Client stub for locations with two calling styles. getLocation(session, name, storeName) is a
 * stateless dispatch like the other stubs and stores the session in ms on each call. The remaining
 * operations are stateful: they use the session and kernel given to the two-argument constructor
 * and send through doStatefulDispatch without a session id. Each stateful request is prefixed with
 * the byte arrays from getCntx and getIor. For that style, encodeArgs and destructMethod supply
 * the allocLocation and freeLocation method names. All operations put the stack in the session's
 * trace while origin tracing is on and clear it on return or exception.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosLocationImpl extends bosErrorObjectImpl implements bosLocation {
    public bosLocationImpl(MatrixKernelRemote k) throws RemoteException {
	super(k);
    }
	/**
	 * Picks the allocation method from the argument count. args of length zero, as set by the
	 * two-argument constructor, yields allocLocation.bosInterface; null args or any other length
	 * yields a null reference.
	 */
	protected String encodeArgs(MatrixSerializable serializable)
			throws Exception {
		String method = null;
		if (args != null) {
			switch (args.length) {
			case 0:
				method = "allocLocation.bosInterface";
				break;
			}
		}
		return method;
	}
	/**
	 * Unlike encodeArgs, names freeLocation.bosInterface on every call.
	 */
	protected String destructMethod() {
		return "freeLocation.bosInterface";
	}
    public bosLocationImpl() {
    }
    public  void setStackTrace(String trace) throws Exception {
	if (ms != null)
		ms.setStackTrace(trace);
    }
    /**
     * Keeps an already attached session and uses the argument only when ms is null.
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
     * getXML always answers false here, so the XML branches in the stateful methods fall through
     * to the plain origin-trace check.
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
    public bosLocationSt getLocation(MatrixSession session, String name, String storeName) throws Exception, RemoteException {
	ms = session;
	if (getOriginTrace())
		setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
	else
		setStackTrace("");
	bosLocationSt returnVal;
	try {
	MatrixSerializable inter = new MatrixSerializable();
	inter.encodeString(name);
	inter.encodeString(storeName);
	// Non-JNI sessions load the returned bytes with reset; JNI sessions ignore the return value
	// and call the no-argument reset.
	if (!session.getJNI())
	    inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getLocation.bosLocation", inter.scan(), true));
	else {
	    kernel.doStatelessDispatch(session, session.getSessionId(), "getLocation.bosLocation", inter.scan(), false);
	    inter.reset();
	}
	returnVal = new bosLocationSt(inter);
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
	 * Binds the session for every later stateful call. It also sets args to an empty array, which
	 * makes encodeArgs return allocLocation.bosInterface.
	 */
	public bosLocationImpl(MatrixSession ms, MatrixKernelRemote kernel)
			throws Exception {
		super(kernel);
		this.ms = ms;
		args = new String[0];
	}

	/**
	 * Takes no session: it relies on ms set by the constructor, or by an earlier stateless
	 * getLocation call on this object.
	 */
	public bosLocationSt getLocation(String locationType, String name)
			throws Exception {
		String st_save = "";
		// In XML mode, a non-empty XML trace would win, then the current stack if origin tracing
		// is on, then the empty string.
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosLocationSt result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// The context and object reference bytes come first, ahead of the call's own
			// arguments, in every stateful operation here.
			serializable.encodeByteArray(getCntx());
			serializable.encodeByteArray(getIor());
			serializable.encodeString(locationType);
			serializable.encodeString(name);
			// A null session is sent down the JNI-style path with the reply flag false, and the
			// buffer is then reset without reply bytes.
			if (ms == null || ms.getJNI()) {
				kernel.doStatefulDispatch(ms, "getLocation.bosLocation",
						serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatefulDispatch(ms,
						"getLocation.bosLocation", serializable.scan(), true));
			result = new bosLocationSt(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	/**
	 * Same stateful framing and the same two strings as getLocation, but nothing is decoded from
	 * the reply.
	 */
	public void purge(String locationType, String name) throws Exception {
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeByteArray(getCntx());
			serializable.encodeByteArray(getIor());
			serializable.encodeString(locationType);
			serializable.encodeString(name);
			if (ms == null || ms.getJNI()) {
				kernel.doStatefulDispatch(ms, "purge.bosLocation", serializable
						.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatefulDispatch(ms,
						"purge.bosLocation", serializable.scan(), true));
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
	}

	/**
	 * Adds a format string after the location type and name, and decodes the reply as an array of
	 * business object proxy structures.
	 */
	public bosBusinessObjectProxySt[] nextElemsInListFiles(
			String locationType, String name, String format) throws Exception {
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosBusinessObjectProxySt[] result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeByteArray(getCntx());
			serializable.encodeByteArray(getIor());
			serializable.encodeString(locationType);
			serializable.encodeString(name);
			serializable.encodeString(format);
			if (ms == null || ms.getJNI()) {
				kernel.doStatefulDispatch(ms, "nextElemsInListFiles.bosLocation",
						serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatefulDispatch(ms,
						"nextElemsInListFiles.bosLocation", serializable.scan(), true));
			result = bosArrays.bosBusinessObjectProxyStArray(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	/**
	 * The seven arguments follow the context and reference bytes in declaration order, with the
	 * two booleans in fifth and seventh place. The reply is decoded as a proxy array.
	 */
	public bosBusinessObjectProxySt[] syncValidate(
			String locationType, String typeName, String name,
			String nextVerString, boolean continueIfErrors,
			String noValidateRelations, boolean replaceOnConflict)
			throws Exception {
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		bosBusinessObjectProxySt[] result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeByteArray(getCntx());
			serializable.encodeByteArray(getIor());
			serializable.encodeString(locationType);
			serializable.encodeString(typeName);
			serializable.encodeString(name);
			serializable.encodeString(nextVerString);
			serializable.encodeBoolean(continueIfErrors);
			serializable.encodeString(noValidateRelations);
			serializable.encodeBoolean(replaceOnConflict);
			if (ms == null || ms.getJNI()) {
				kernel.doStatefulDispatch(ms, "syncValidate.bosLocation",
						serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatefulDispatch(ms,
						"syncValidate.bosLocation", serializable.scan(), true));
			result = bosArrays.bosBusinessObjectProxyStArray(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public void updateFileAux(String locationType, String name,
			String[] auxFileNames) throws Exception {
		String st_save = "";
		if (getXML()) {
			String st_temp = getXMLStackTrace();
			setStackTrace(st_temp.length() > 0 ? st_temp : getOriginTrace() ? StackTrace
					.get() : "");
		} else {
			if (getOriginTrace())
				setStackTrace(StackTrace.get());
			else
				setStackTrace("");
		}
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeByteArray(getCntx());
			serializable.encodeByteArray(getIor());
			serializable.encodeString(locationType);
			serializable.encodeString(name);
			// The auxiliary file names are written as one string array after the name; nothing is
			// decoded from the reply.
			bosArrays.bosStringArray(serializable, auxFileNames);
			if (ms == null || ms.getJNI()) {
				kernel.doStatefulDispatch(ms, "updateFileAux.bosLocation",
						serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatefulDispatch(ms,
						"updateFileAux.bosLocation", serializable.scan(), true));
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
	}
}
