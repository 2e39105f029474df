/*
 * Client-side proxy that forwards expand-iterator calls to a remote kernel by packing arguments
 * into a MatrixSerializable buffer and dispatching methods by name. The page-size constructor
 * keeps its argument as a string in args, encodeArgs turns it back into a short for the allocation
 * call, and destructMethod names the matching free call. Each remote method records or clears the
 * session stack trace, writes context and ior bytes ahead of any arguments, dispatches statefully,
 * and decodes the reply from the same buffer.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * This class is a proxy implementation for the bosExpandIterator external
 * interface.
 * 
 * @see bosExpandIterator
 * @see bosErrorObjectImpl
 * @see MatrixSession
 */

public class bosExpandIteratorImpl extends bosErrorObjectImpl implements
		bosExpandIterator {

	public bosExpandIteratorImpl(MatrixKernelRemote k) throws RemoteException {
		super(k);
	}

	/**
	 * Yields a method name only when args has exactly one entry; with args ["25"] it encodes the
	 * short 25 and returns the allocation name, otherwise it returns null and encodes nothing.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception {
		String method = null;
		if (args != null)
			switch (args.length) {
			case 1:
				method = "allocExpandIterator.bosInterface";
				inter.encodeShort(Short.valueOf(args[0]).shortValue());
				break;
			}
		return method;
	}

	protected String destructMethod() {
		return "freeExpandIterator.bosInterface";
	}

	public bosExpandIteratorImpl(MatrixSession session,
			MatrixKernelRemote kernel, short pageSize) throws Exception,
			RemoteException {
		super(kernel);
		ms = session;
		args = new String[1];
		// Stored as a decimal string so encodeArgs can parse it back with Short.valueOf; pageSize
		// 50 becomes "50".
		args[0] = "" + pageSize;
	}

	public void setStackTrace(String trace) throws Exception {
		if (ms != null)
			ms.setStackTrace(trace);
	}

	/**
	 * Adopts the given session only when none is set yet, so an existing session is never replaced
	 * here.
	 */
	public void setStackTrace(MatrixSession session, String trace) throws Exception,
			RemoteException {
		if (ms == null)
			ms = session;
		if (ms != null)
			ms.setStackTrace(trace);
	}

	public String getStackTrace() throws Exception {
		if (ms == null)
			return "";
		return ms.getStackTrace();
	}

	public boolean getOriginTrace() throws Exception {
		if (ms == null)
			return false;
		return ms.getOriginTrace();
	}

	/**
	 * No XML trace is kept: this returns empty and getXML returns false, so callers' ternaries
	 * pick StackTrace.get().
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

	public short get_pageSize() throws Exception, RemoteException {
		short pageSize;
		// With origin tracing on, the current call stack is stored on the session for the remote
		// call; otherwise any earlier trace is cleared.
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// For a non-JNI session the dispatch returns reply bytes that reset(byte[]) loads into
			// the buffer; with JNI or no session the return value is dropped and the buffer is
			// only rewound before decoding.
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms,
						"get_pageSize.bosExpandIterator", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "get_pageSize.bosExpandIterator",
						inter.scan(), false);
				inter.reset();
			}
			pageSize = inter.decodeShort();
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return pageSize;
	}

	public bosSelectExpandSt start(bosExpandSt params,
			bosStringSt[] busSelects, bosStringSt[] relSelects)
			throws Exception, RemoteException {
		bosSelectExpandSt returnVal;
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();

			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());

			// Arguments follow context and ior in this order: params, then business selects, then
			// relationship selects.
			params.encode(inter);
			bosArrays.bosStringStArray(inter, busSelects);
			bosArrays.bosStringStArray(inter, relSelects);

			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel
						.doStatefulDispatch(ms, "start.bosExpandIterator",
								inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "start.bosExpandIterator",
						inter.scan(), false);
				inter.reset();
			}
			returnVal = new bosSelectExpandSt(inter);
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
	 * Sends only context and ior; which page comes back depends on the remote iterator's state, so
	 * start is expected before next.
	 */
	public bosSelectExpandSt next() throws Exception, RemoteException {
		bosSelectExpandSt returnVal;
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();

			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());

			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel
						.doStatefulDispatch(ms, "next.bosExpandIterator", inter
								.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "next.bosExpandIterator", inter
						.scan(), false);
				inter.reset();
			}
			returnVal = new bosSelectExpandSt(inter);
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
