/*
 * Client-side stub that dispatches create, open, update, rename, remove, list and evaluate
 * commands for named queries. Each operation rebinds the inherited ms field to the calling
 * MatrixSession and stamps or clears that session's stack trace. It then serialises its arguments
 * into a fresh MatrixSerializable and passes them to kernel.doStatelessDispatch with a command
 * text ending in ".bosQuery". The reply is read from that same buffer into a bosQuerySt,
 * bosBusinessObjectReturnSt, bosSelectObjectsDataSt, bosQuerySetSt or bosStringSt array. Trace
 * accessors read and write whichever session was bound last, so interleaved calls from different
 * sessions on one instance share that slot.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectReturnSt;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQuerySetSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

public class bosQueryImpl
	extends bosErrorObjectImpl 
	implements bosQuery {

  /**
   * The kernel handle is kept by the superclass and used by every dispatch in this class.
   */
  public bosQueryImpl(MatrixKernelRemote kernelValue) throws java.rmi.RemoteException {
      super(kernelValue);
  }

  /**
   * Both hooks return the literal text "null" and leave the buffer untouched.
   */
  protected String encodeArgs(MatrixSerializable inter) throws Exception{
    return "null";
  }

  protected String destructMethod() {
    return  "null";
  }
	public bosQueryImpl() {
	}
	
	/**
	 * Trace writes are dropped while no session is bound; once an operation has run, they go to
	 * that operation's session.
	 */
	public void setStackTrace(java.lang.String value) throws java.lang.Exception {
		if (ms != null) {
			ms.setStackTrace(value);
		}
	}
	/**
	 * Only fills ms when it is empty. If a session is already bound, Session is ignored and the
	 * value is written to the bound session.
	 */
	public void setStackTrace(MatrixSession Session, java.lang.String value) throws java.lang.Exception, java.rmi.RemoteException {
		if (ms == null) {
			ms = Session;
		}
		if (ms != null) {
			ms.setStackTrace(value);
		}
	}
	public java.lang.String getStackTrace() throws java.lang.Exception {
		if (ms == null) {
			return "";
		}
		return ms.getStackTrace();
	}
	/**
	 * An unbound instance reports origin tracing as off, which keeps the operations from stamping
	 * traces before ms is set.
	 */
	public boolean getOriginTrace() throws java.lang.Exception {
		if (ms == null) {
			return false;
		}
		return ms.getOriginTrace();
	}
	/**
	 * These XML hooks store nothing, and getXML is false, so each trace stamp below uses
	 * StackTrace.get().
	 */
	public String getXMLStackTrace() throws java.lang.Exception, java.rmi.RemoteException {
		return "";
	}
	public void setXMLStackTrace(java.lang.String value) throws java.lang.Exception, java.rmi.RemoteException {
	}
	public boolean getXML() throws java.lang.Exception, java.rmi.RemoteException {
		return false;
	}
	public void setXML(boolean value) throws java.lang.Exception, java.rmi.RemoteException {
	}

 	/**
 	 * Opens a query by name and decodes the reply into a bosQuerySt. The trace is stamped before
 	 * the request and cleared after it whether the request succeeds or throws, but clearing
 	 * happens only while origin tracing is on.
 	 */
 	public bosQuerySt open(com.calnera.jdl.MatrixSession Session, java.lang.String queryName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosQuerySt temp;
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( queryName);
                // For a non-JNI session the dispatch result is loaded into the buffer through
                // reset(result). For a JNI session the call passes false, and the parameterless
                // reset() prepares the same buffer for decoding.
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "open.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "open.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
			// Constructing the result inside the try means a decode error still clears the trace
			// before propagating.
			temp = new bosQuerySt(___internal);
		} catch (Exception e) {
			// Example: origin tracing on and the dispatch throws. The trace, stamped with the
			// caller's stack, is emptied and the same exception object is rethrown.
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * Replaces the stored definition of queryName with query. The name is encoded first and the
 	 * structure's own encoding follows.
 	 */
 	public void update(com.calnera.jdl.MatrixSession Session, java.lang.String queryName, bosQuerySt query) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( queryName);
				// If query is null, the NullPointerException arises inside the try, so the trace
				// is cleared before it escapes.
				query.encode(___internal);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "update.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "update.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
	}

 	/**
 	 * Sends only the new query's name; no reply is decoded, so success is signalled only by the
 	 * absence of an exception.
 	 */
 	public void Create(com.calnera.jdl.MatrixSession Session, java.lang.String queryName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( queryName);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "create.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "create.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
	}

 	/**
 	 * Same request shape as Create, dispatched as "remove.bosQuery".
 	 */
 	public void Remove(com.calnera.jdl.MatrixSession Session, java.lang.String queryName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( queryName);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "remove.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "remove.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
	}

 	public void rename(com.calnera.jdl.MatrixSession Session, java.lang.String queryName, java.lang.String newQueryName) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                // The existing name is written before the replacement name, in parameter order.
                ___internal.encodeString( queryName);
                ___internal.encodeString( newQueryName);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "rename.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "rename.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
	}

 	/**
 	 * Takes no arguments besides the session, so an empty buffer is dispatched and the reply
 	 * decodes into a bosStringSt array of query names.
 	 */
 	public bosStringSt[] list(com.calnera.jdl.MatrixSession Session) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosStringSt temp[];
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "list.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "list.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
			temp = bosArrays.bosStringStArray(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * Evaluates a saved query under a visual context, with an override query. The buffer order is
 	 * name, then visualContext, then userOverRideQuery, and both structures must be non-null
 	 * because their encode methods are called directly.
 	 */
 	public bosBusinessObjectReturnSt evaluate(com.calnera.jdl.MatrixSession Session, java.lang.String queryName, bosActiveVisualsSt visualContext, bosQuerySt userOverRideQuery) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosBusinessObjectReturnSt temp;
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( queryName);
				visualContext.encode(___internal);
				userOverRideQuery.encode(___internal);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluate.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluate.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
			temp = new bosBusinessObjectReturnSt(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * Select evaluation. The name is followed by the override query and then the select array,
 	 * which bosArrays.bosStringStArray writes into the buffer.
 	 */
 	public bosSelectObjectsDataSt evaluateSelect(com.calnera.jdl.MatrixSession Session, java.lang.String selectQueryName, bosQuerySt userOverRideQuery, bosStringSt selectArray[]) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosSelectObjectsDataSt temp;
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( selectQueryName);
				userOverRideQuery.encode(___internal);
                // The two-argument bosStringStArray writes the array into the buffer, while the
                // one-argument form used by list reads an array back out.
                bosArrays.bosStringStArray(___internal, selectArray);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluateSelect.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluateSelect.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
			// The reply is decoded into select data rather than the object-return structure used
			// by evaluate.
			temp = new bosSelectObjectsDataSt(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * Evaluates the override query under setName and decodes a bosQuerySetSt. Only the name and
 	 * the query are encoded.
 	 */
 	public bosQuerySetSt evaluateIntoSet(com.calnera.jdl.MatrixSession Session, java.lang.String setName, bosQuerySt userOverRideQuery) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosQuerySetSt temp;
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( setName);
				userOverRideQuery.encode(___internal);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluateIntoSet.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluateIntoSet.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
			temp = new bosQuerySetSt(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}

 	/**
 	 * The widest request in this class. The encoding order is setName, the override query,
 	 * overWrite, sortOrder, then the three short codes (sort type, sort order, return options),
 	 * and visualContext last.
 	 */
 	public bosBusinessObjectReturnSt evaluateIntoNamedSet(com.calnera.jdl.MatrixSession Session, java.lang.String setName, bosQuerySt userOverRideQuery, boolean overWrite, java.lang.String sortOrder, short sortTypeCode, short sortOrderCode, short returnOptionsCode, bosActiveVisualsSt visualContext) throws java.lang.Exception, java.rmi.RemoteException {
	 	ms = Session;
		if (getOriginTrace()) {
			setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
		} else {
			setStackTrace("");
		}
		com.calnera.jdl.bosBusinessObjectReturnSt temp;
		try {
				com.calnera.jni.MatrixSerializable ___internal = new MatrixSerializable();
                ___internal.encodeString( setName);
				userOverRideQuery.encode(___internal);
                ___internal.encodeBoolean( overWrite);
                ___internal.encodeString( sortOrder);
                // The three short codes are passed through unchecked, as encodeShort receives
                // them.
                ___internal.encodeShort( sortTypeCode);
                ___internal.encodeShort( sortOrderCode);
                ___internal.encodeShort( returnOptionsCode);
				// The visual context goes last here, whereas evaluate encodes it before the
				// override query.
				visualContext.encode(___internal);
                if (!Session.getJNI()) {
                   ___internal.reset(kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluateIntoNamedSet.bosQuery",___internal.scan(),true));
                } else {
                   kernel.doStatelessDispatch(Session, Session.getSessionId(), "evaluateIntoNamedSet.bosQuery",___internal.scan(), false);
                   ___internal.reset();
		}
			// Decoded as the same bosBusinessObjectReturnSt that evaluate returns.
			temp = new bosBusinessObjectReturnSt(___internal);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}
		// Clearing follows a successful decode, so the caller receives the result with the
		// session's trace already emptied when origin tracing is on.
		if (getOriginTrace()) {
			setStackTrace("");
		}
		return temp;
	}


}
