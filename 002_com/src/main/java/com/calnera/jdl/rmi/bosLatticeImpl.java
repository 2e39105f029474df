/*
 * Client stubs for lattice calls that need no per-object state. Each public method stores the
 * caller's session, sets the inherited stack-trace field, and encodes its arguments into a fresh
 * MatrixSerializable. It then sends them by method name through the kernel's stateless dispatch
 * with the session id and decodes the reply into a struct or an array. Which branch carries the
 * reply depends on ms.getJNI(). The trace is cleared after the call, on success and on exception
 * alike, but only when getOriginTrace() is true.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeAttrbSt;
import com.calnera.jdl.bosVaultSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosLatticeImpl extends bosErrorObjectImpl implements bosLattice {
	public bosLatticeImpl(MatrixKernel kernel) throws Exception {
		super(kernel);
	}

	/**
	 * Returns the literal text "null", not a null reference, and writes nothing to serializable;
	 * destructMethod returns the same text.
	 */
	protected String encodeArgs(MatrixSerializable serializable)
			throws Exception {
		return "null";
	}

	protected String destructMethod() {
		return "null";
	}

	public bosLatticeImpl() {
	}

	public bosLatticeAttrbSt open(MatrixSession ms, String latticeName)
			throws Exception {
		// The session is stored before anything else, so this object's later calls see the most
		// recent session passed in. A null ms fails at ms.getJNI() inside the try, where the catch
		// clears the trace and rethrows.
		this.ms = ms;
		String st_save = "";
		// In XML mode a non-empty getXMLStackTrace() wins; if it is empty, StackTrace.get() is
		// used when origin tracing is on, else an empty string. Outside XML mode only the origin
		// flag decides. Example: XML on, empty XML trace and origin off give "".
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
		bosLatticeAttrbSt result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeString(latticeName);
			// On the JNI path the dispatch return value is discarded (last flag false) and reset()
			// is called with no argument before decoding. Otherwise the last flag is true and the
			// returned reply is loaded with reset(reply).
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"open.bosLattice", serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "open.bosLattice", serializable
						.scan(), true));
			// The result is decoded from the same serializable the request was written to, after
			// the reset in either branch.
			result = new bosLatticeAttrbSt(serializable);
		} catch (Exception e) {
			// The trace is cleared only when origin tracing is on. So in XML mode with origin
			// tracing off, an XML trace set above is left in place after the call.
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public bosVaultSt[] list(MatrixSession ms, boolean showTransient)
			throws Exception {
		this.ms = ms;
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
		bosVaultSt[] result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// list and listAll send the same single boolean and differ only in the dispatched
			// method name.
			serializable.encodeBoolean(showTransient);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"list.bosLattice", serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "list.bosLattice", serializable
						.scan(), true));
			result = bosArrays.bosVaultStArray(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public bosVaultSt[] listInPartition(MatrixSession ms, String partition,
			boolean showArchival) throws Exception {
		this.ms = ms;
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
		bosVaultSt[] result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// The partition is written before the flag; the order of the encode calls defines the
			// request layout.
			serializable.encodeString(partition);
			serializable.encodeBoolean(showArchival);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"listInPartition.bosLattice", serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "listInPartition.bosLattice",
						serializable.scan(), true));
			result = bosArrays.bosVaultStArray(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public bosVaultSt[] listAll(MatrixSession ms, boolean showTransient)
			throws Exception {
		this.ms = ms;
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
		bosVaultSt[] result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			serializable.encodeBoolean(showTransient);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"listAll.bosLattice", serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "listAll.bosLattice", serializable
						.scan(), true));
			result = bosArrays.bosVaultStArray(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}

	public bosIconSt[] getIcons(MatrixSession ms, String[] names)
			throws Exception {
		this.ms = ms;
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
		bosIconSt[] result;
		try {
			MatrixSerializable serializable = new MatrixSerializable();
			// The names array is written through bosArrays as one argument rather than by a single
			// encode call.
			bosArrays.bosStringArray(serializable, names);
			if (ms.getJNI()) {
				kernel.doStatelessDispatch(ms, ms.getSessionId(),
						"getIcons.bosLattice", serializable.scan(), false);
				serializable.reset();
			} else
				serializable.reset(kernel.doStatelessDispatch(ms, ms
						.getSessionId(), "getIcons.bosLattice", serializable
						.scan(), true));
			result = bosArrays.bosIconStArray(serializable);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return result;
	}
}
