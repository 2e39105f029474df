/*
 * Proxy for named expressions: open, create, update, remove, rename, copy and list are each sent
 * through the kernel's stateless dispatch keyed by the session id. Unlike the iterator proxy, no
 * context or ior bytes are written; the payload holds only the call's own arguments. encodeArgs
 * and destructMethod return the literal string "null" rather than a method name. Every operation
 * first stores its session in ms so the stack-trace helpers act on that session, then sets or
 * clears the trace around the dispatch just as the iterator methods do.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosExpressionNameSt;
import com.calnera.jdl.bosExpressionSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * The implementation of the bosExpression interface.
 * 
 * @see bosExpressionSt
 * @see bosExpressionNameSt
 * @see bosErrorObjectImpl
 * @see MatrixSession
 */

public class bosExpressionImpl extends bosErrorObjectImpl implements
		bosExpression {

	public bosExpressionImpl(MatrixKernelRemote k) throws RemoteException {
		super(k);
	}

	protected String encodeArgs(MatrixSerializable inter) throws Exception {
		return "null";
	}

	protected String destructMethod() {
		return "null";
	}

	/**
	 * Does not pass a kernel to the superclass, yet every operation below dispatches through
	 * kernel.
	 */
	public bosExpressionImpl() {
	}

	public void setStackTrace(String trace) throws Exception {
		if (ms != null)
			ms.setStackTrace(trace);
	}

	/**
	 * Keeps an existing session; the given one is used only when ms is still null.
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

	public bosExpressionSt open(MatrixSession session, String expressionName)
			throws Exception, RemoteException {
		// ms is overwritten on each call, so a shared instance traces to the most recent caller's
		// session.
		ms = session;
		bosExpressionSt returnVal;
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();

			// The payload is just the expression name.
			inter.encodeString(expressionName);

			// A null session makes getOriginTrace false and setStackTrace a no-op, then getJNI
			// throws NullPointerException inside the try, which is rethrown after the catch block.
			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "open.bosExpression", inter.scan(),
						true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"open.bosExpression", inter.scan(), false);
				inter.reset();
			}
			// Decodes the reply struct from the buffer's current read position.
			returnVal = new bosExpressionSt(inter);
		} catch (Exception e) {
			if (getOriginTrace())
				setStackTrace("");
			throw e;
		}
		if (getOriginTrace())
			setStackTrace("");
		return returnVal;
	}

	public void update(MatrixSession session, String expressionName,
			String expression, String description) throws Exception,
			RemoteException {
		ms = session;

		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();

			// Name, expression text and description are written in this order.
			inter.encodeString(expressionName);
			inter.encodeString(expression);
			inter.encodeString(description);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "update.bosExpression", inter.scan(),
						true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"update.bosExpression", inter.scan(), false);
				// Only rewinds the buffer; update returns nothing, so no reply is decoded.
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
	 * Sends the name under the lowercase remote name "create.bosExpression" and decodes no reply.
	 */
	public void Create(MatrixSession session, String expressionName)
			throws Exception, RemoteException {
		ms = session;

		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();

			inter.encodeString(expressionName);
			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "create.bosExpression", inter.scan(),
						true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"create.bosExpression", inter.scan(), false);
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
	 * Encodes the single name and, like create, reads nothing from the reply.
	 */
	public void Remove(MatrixSession session, String name)
			throws Exception, RemoteException {
		ms = session;
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "remove.bosExpression", inter.scan(),
						true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"remove.bosExpression", inter.scan(), false);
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
	 * Current name goes first, then the new name.
	 */
	public void rename(MatrixSession session, String name, String newName)
			throws Exception, RemoteException {
		ms = session;

		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(newName);
			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "rename.bosExpression", inter.scan(),
						true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"rename.bosExpression", inter.scan(), false);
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
	 * Source name is written before the copy's name; reversing them would swap the roles on the
	 * remote side.
	 */
	public void createCopy(MatrixSession session, String oldName, String newName)
			throws Exception, RemoteException {
		ms = session;
		
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(oldName);
			inter.encodeString(newName);
			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "createCopy.bosExpression", inter
						.scan(), true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"createCopy.bosExpression", inter.scan(), false);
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
	 * Writes the showHidden flag, then the pattern array, before dispatching.
	 */
	public bosExpressionNameSt[] list(MatrixSession session, boolean showHidden,
			bosStringSt[] namePattern) throws Exception, RemoteException {
		ms = session;
		bosExpressionNameSt[] returnVal;
		if (getOriginTrace())
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		else
			setStackTrace("");
		try {
			MatrixSerializable inter = new MatrixSerializable();

			inter.encodeBoolean(showHidden);
			bosArrays.bosStringStArray(inter, namePattern);

			if (!session.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(session, session
						.getSessionId(), "list.bosExpression", inter.scan(),
						true));
			} else {
				kernel.doStatelessDispatch(session, session.getSessionId(),
						"list.bosExpression", inter.scan(), false);
				inter.reset();
			}
			// The reply holds an array of name structs, decoded by bosArrays.
			returnVal = bosArrays.bosExpressionNameStArray(inter);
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
