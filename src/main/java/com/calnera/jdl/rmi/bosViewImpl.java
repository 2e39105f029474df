/*
 * Client-side proxy for a view object held by a remote matrix kernel. Each database operation
 * packs the inherited context and IOR byte arrays, followed by its own arguments, into a
 * MatrixSerializable. It then dispatches the buffer under a name of the form operation.bosView,
 * and queries decode their reply from that same buffer. When a session is set and not in JNI mode,
 * the bytes returned by the dispatch replace the buffer; otherwise the return value is ignored and
 * reset() is called on the buffer. Around every dispatch the session's stack trace is set from
 * StackTrace.get() when the session reports itself as the trace origin, or blanked otherwise, and
 * blanked again afterwards on success or failure if the session still reports origin. Constructor
 * arguments are kept in args so encodeArgs can map them to an allocation call, while
 * destructMethod names the call that frees the view.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTableSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jdl.bosView;
import com.calnera.jdl.bosVisualSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 *  The VIEW object is also the access point for hidden things, so many of the query methods
 *  take a showHidden argument.
 */
public class bosViewImpl extends bosBaseObjectImpl implements bosView {

	/**
	 * Sets neither ms nor args here; while ms is null, getStackTrace returns empty text,
	 * getOriginTrace returns false and setStackTrace does nothing.
	 */
	public bosViewImpl(MatrixKernelRemote remotekernel) throws RemoteException {

		super(remotekernel);
	}

	/**
	 * Chooses the allocation call from the number of stored constructor arguments, writes any of
	 * those arguments into inter, and returns the chosen call name.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception {

		String method = null;
		// With args null nothing is encoded and the method returns null.
		if (args != null) {

			switch (args.length) {

				// No arguments, as set by the session-only constructor: the default view is
				// allocated and nothing is written to inter.
				case 0 :
					method = "allocDefaultView.bosInterface";
					break;

				// Two arguments, from the named constructor; args[0] is encoded before args[1], so
				// swapping the stored slots would swap name and workspace user in the message.
				case 2 : // View Name, workspace user
					method = "allocView.bosInterface";
					inter.encodeString(args[0]);
					inter.encodeString(args[1]);
					break;
			}
		}

		// Also null for any other length, for example a three-element args array, since no case
		// matches and there is no default branch.
		return method;
	}

	/**
	 * Names the call that frees the view, the counterpart of the two allocation calls chosen in
	 * encodeArgs.
	 */
	protected String destructMethod() {
		return "freeView.bosInterface";
	}

	/** Allocate the bosView on the given server of the default view name */
	public bosViewImpl(MatrixSession session, MatrixKernelRemote remotekernel) throws Exception, RemoteException {

		super(remotekernel);
		ms = session;
		// An empty array rather than null, so encodeArgs takes the zero-argument case and
		// allocates the default view.
		args = new String[0];
	}
	
	/** Allocate the bosView on the given server with a given name */
	public bosViewImpl(MatrixSession session, MatrixKernelRemote remotekernel, String name, String con) throws Exception, RemoteException {

		super(remotekernel);
		ms = session;

		// Exactly two slots, matching the only case in encodeArgs that encodes a view name and a
		// workspace user.
		args = new String[2];

		// Appending to an empty buffer turns a null name into the four-letter text "null" instead
		// of storing null, so args[0] is never null; a non-null name is stored with the same
		// characters.
		args[0] = new StringBuffer().append("").append(name).toString();
		// The same conversion for the second argument: a null con is stored as the text "null".
		args[1] = new StringBuffer().append("").append(con).toString();
	}
	

	/** Sets the stack trace on the session, if there is one. */
	public void setStackTrace(String trace) throws Exception {
		
		// Without a session the trace is dropped silently; every dispatch method calls this before
		// and after its call, so a missing session does not make those calls throw here.
		if(ms != null)
			ms.setStackTrace(trace);	
	}
	

	/**
	 * Sets the stack trace on the session, adopting the given session if none is set yet.
	 * 
	 * @param 	session	-	MatrixSession - Implementation
	 * @param 	trace	-	String representation
	*/
	public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
		
		// Adopts the given session only when none is set, so a session already held is never
		// replaced through this method.
		if(ms == null)	
			ms = session;
		
		// Still checked because the session passed in may itself be null.
		if(ms != null)
			ms.setStackTrace(trace);
	}


	/** get the potential stack trace text heading out for debug purposes */
	public String getStackTrace() throws Exception {

		// Empty text rather than null when there is no session.
		if (ms == null) {
			return "";
		} else {
			return ms.getStackTrace();
		}
	}

	/** get if this stack was originated at this level for debug purposes */
	public boolean getOriginTrace() throws Exception {

		// Without a session no call counts as the trace origin, so the dispatch methods take the
		// branch that blanks the trace, which is then a no-op.
		if (ms == null) {
			return false;
		} else {
			return ms.getOriginTrace();
		}
	}

	/** get the xml stack trace text; always empty here. */
	public String getXMLStackTrace() throws Exception, RemoteException {
		// Returns empty text regardless of state; setXMLStackTrace below stores nothing that could
		// be returned.
		return "";
	}
	
	/** set the xml stack trace text; ignored here. */
	public void setXMLStackTrace(String trace) throws Exception, RemoteException {
	}



	/** get if we should trace the stack using XML output; always false here. */
	public boolean getXML() throws Exception, RemoteException {
		// Fixed at false, so every dispatch method in this class records the plain
		// StackTrace.get() text and not the XML text.
		return false;
	}

	/** set if we should trace the stack using XML output; ignored here. */
	public void setXML(boolean set) throws Exception, RemoteException {
	}
		
	/** Return if the object exists in the database */
	public boolean exists() throws Exception, RemoteException {

		boolean returnVal;

		// Record the caller's stack on the session only when this call is the trace origin;
		// otherwise blank it so text from an earlier call does not stay set during this one.
		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			// A fresh buffer per call; the context bytes and then the IOR bytes lead every message
			// in this class, ahead of any operation arguments.
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// With a session not in JNI mode, the bytes returned by the dispatch become the buffer
			// to decode; in JNI mode or with no session the return value is discarded and reset()
			// is called on the same buffer, which the reply is then decoded from.
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "exists.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "exists.bosView", inter.scan(), false);
				inter.reset();
			}
			// The reply of exists is read as a single boolean from whichever buffer the branch
			// above prepared.
			returnVal = inter.decodeBoolean();
		} catch (Exception e) {
			// Blank the trace before rethrowing, so a failed call that was the origin leaves no
			// trace set; the exception itself propagates unchanged.
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		// The same blanking on the success path; getOriginTrace is asked again here rather than
		// reusing the answer from before the call.
		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/** Create the bosView object in the database. */
	public void Create(bosAllVisualsSt visuals) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// The visuals struct writes its own fields after the context and IOR; a null visuals
			// throws NullPointerException inside the try, so the trace is still blanked before it
			// propagates.
			visuals.encode(inter);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "create.bosView", inter.scan(), true));
			} else {
				// Create returns nothing, so in neither branch is the reply decoded.
				kernel.doStatefulDispatch(ms, "create.bosView", inter.scan(), false);
				inter.reset();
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

	/** Remove the bosView object from the database. */
	public void Remove() throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			// Only the context and IOR are sent, with no further arguments, and the reply is not
			// read.
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "remove.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "remove.bosView", inter.scan(), false);
				inter.reset();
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
	 * Renames the view on the server: name follows the context and IOR, and the reply is not read.
	 */
	public void rename(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "rename.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "rename.bosView", inter.scan(), false);
				inter.reset();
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

	/** Creates a copy of this object under another name */
	public void createCopy(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// The new name is the only argument after the context and IOR; nothing about the copy
			// is returned.
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "createCopy.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "createCopy.bosView", inter.scan(), false);
				inter.reset();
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
	 * Adds the named tool set to this view; the message is context, IOR, name, and the reply is
	 * not read.
	 */
	public void addToolSet(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "addToolSet.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "addToolSet.bosView", inter.scan(), false);
				inter.reset();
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
	 * Counterpart of addToolSet with the same message layout, dispatched as subToolSet.bosView.
	 */
	public void subToolSet(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "subToolSet.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "subToolSet.bosView", inter.scan(), false);
				inter.reset();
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
	 * Sets the active flag of a named tool set; the reply is not read.
	 */
	public void activateToolSet(String name, boolean active) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			// The boolean follows the name; reversing these two encode calls would change the
			// message layout the receiving side reads.
			inter.encodeBoolean(active);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "activateToolSet.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "activateToolSet.bosView", inter.scan(), false);
				inter.reset();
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
	 * Lists the view's tool sets; showHidden is the only argument after the context and IOR.
	 */
	public bosToolSetSt[] getToolSets(boolean showHidden) throws Exception, RemoteException {

		bosToolSetSt[] returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeBoolean(showHidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "getToolSets.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "getToolSets.bosView", inter.scan(), false);
				inter.reset();
			}
			// bosArrays decodes the reply as an array of tool set structs; a decoding failure goes
			// through the same catch, so the trace is blanked before it propagates.
			returnVal = bosArrays.bosToolSetStArray(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/**
	 * Same add pattern as addToolSet, applied to tables: context, IOR, name, with the reply not
	 * read.
	 */
	public void addTable(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "addTable.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "addTable.bosView", inter.scan(), false);
				inter.reset();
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
	 * Counterpart of addTable, dispatched as subTable.bosView with the same layout.
	 */
	public void subTable(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "subTable.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "subTable.bosView", inter.scan(), false);
				inter.reset();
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
	 * Sets the active flag of a named table, encoding the name before the boolean.
	 */
	public void activateTable(String name, boolean active) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			inter.encodeBoolean(active);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "activateTable.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "activateTable.bosView", inter.scan(), false);
				inter.reset();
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
	 * Lists the view's tables, filtered by showHidden on the server side of the call.
	 */
	public bosTableSt[] getTables(boolean showHidden) throws Exception, RemoteException {

		bosTableSt[] returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeBoolean(showHidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "getTables.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "getTables.bosView", inter.scan(), false);
				inter.reset();
			}
			// The reply is decoded as table structs by bosArrays.bosTableStArray.
			returnVal = bosArrays.bosTableStArray(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/**
	 * Adds the named object tip; same layout as the other add methods.
	 */
	public void addObjectTip(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "addObjectTip.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "addObjectTip.bosView", inter.scan(), false);
				inter.reset();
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
	 * Counterpart of addObjectTip under subObjectTip.bosView.
	 */
	public void subObjectTip(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "subObjectTip.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "subObjectTip.bosView", inter.scan(), false);
				inter.reset();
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
	 * Sets the active flag of a named object tip, name before boolean.
	 */
	public void activateObjectTip(java.lang.String name, boolean active) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			inter.encodeBoolean(active);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "activateObjectTip.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "activateObjectTip.bosView", inter.scan(), false);
				inter.reset();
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
	 * Lists object tips with showHidden as the only extra argument.
	 */
	public bosVisualSt[] getObjectTips(boolean showHidden) throws Exception, RemoteException {

		bosVisualSt[] returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeBoolean(showHidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "getObjectTips.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "getObjectTips.bosView", inter.scan(), false);
				inter.reset();
			}
			// Object tips come back as generic visual structs, the same element type getVisualCues
			// decodes.
			returnVal = bosArrays.bosVisualStArray(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/**
	 * Adds the named filter; same layout as the other add methods.
	 */
	public void addFilter(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "addFilter.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "addFilter.bosView", inter.scan(), false);
				inter.reset();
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
	 * Counterpart of addFilter under subFilter.bosView.
	 */
	public void subFilter(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "subFilter.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "subFilter.bosView", inter.scan(), false);
				inter.reset();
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
	 * Sets the active flag of a named filter, name before boolean.
	 */
	public void activateFilter(String name, boolean active) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			inter.encodeBoolean(active);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "activateFilter.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "activateFilter.bosView", inter.scan(), false);
				inter.reset();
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
	 * Lists the view's filters with showHidden as the only extra argument.
	 */
	public bosFilterSt[] getFilters(boolean showHidden) throws Exception, RemoteException {

		bosFilterSt[] returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeBoolean(showHidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "getFilters.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "getFilters.bosView", inter.scan(), false);
				inter.reset();
			}
			// The reply is decoded as filter structs by bosArrays.bosFilterStArray.
			returnVal = bosArrays.bosFilterStArray(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/**
	 * Adds the named visual cue; same layout as the other add methods.
	 */
	public void addVisualCue(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "addVisualCue.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "addVisualCue.bosView", inter.scan(), false);
				inter.reset();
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
	 * Counterpart of addVisualCue under subVisualCue.bosView.
	 */
	public void subVisualCue(String name) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "subVisualCue.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "subVisualCue.bosView", inter.scan(), false);
				inter.reset();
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
	 * Sets the active flag of a named visual cue, name before boolean.
	 */
	public void activateVisualCue(String name, boolean active) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeString(name);
			inter.encodeBoolean(active);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "activateVisualCue.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "activateVisualCue.bosView", inter.scan(), false);
				inter.reset();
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
	 * Lists the view's visual cues with showHidden as the only extra argument.
	 */
	public bosVisualSt[] getVisualCues(boolean showHidden) throws Exception, RemoteException {

		bosVisualSt[] returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeBoolean(showHidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "getVisualCues.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "getVisualCues.bosView", inter.scan(), false);
				inter.reset();
			}
			// Decoded with bosArrays.bosVisualStArray, the same decoder getObjectTips uses.
			returnVal = bosArrays.bosVisualStArray(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/**
	 * Fetches all default visuals in one struct instead of one array per kind; showHidden is the
	 * only extra argument.
	 */
	public bosAllVisualsSt getDefaultVisuals(boolean showHidden) throws Exception, RemoteException {

		bosAllVisualsSt returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			inter.encodeBoolean(showHidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "getDefaultVisuals.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "getDefaultVisuals.bosView", inter.scan(), false);
				inter.reset();
			}
			// The struct's constructor reads its own fields from the reply buffer, so this must
			// come after the buffer is prepared by either branch above.
			returnVal = new bosAllVisualsSt(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}

	/**
	 * Sends a whole visuals struct to the view, the reverse direction of getDefaultVisuals; the
	 * reply is not read.
	 */
	public void setVisuals(bosAllVisualsSt visual) throws Exception, RemoteException {

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// The struct encodes itself after the context and IOR; a null visual throws
			// NullPointerException here, inside the try, so trace blanking still happens.
			visual.encode(inter);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "setVisuals.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "setVisuals.bosView", inter.scan(), false);
				inter.reset();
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

	/** List the views in the database */
	public bosStringSt[] list(boolean activeonly, boolean showhidden) throws Exception, RemoteException {

		bosStringSt[] returnVal;

		if (getOriginTrace()) {
			setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
		} else {
			setStackTrace("");
		}

		try {

			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// activeonly is encoded before showhidden; swapping these two calls would swap their
			// meaning in the message.
			inter.encodeBoolean(activeonly);
			inter.encodeBoolean(showhidden);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms, "list.bosView", inter.scan(), true));
			} else {
				kernel.doStatefulDispatch(ms, "list.bosView", inter.scan(), false);
				inter.reset();
			}
			// View names come back as string structs decoded by bosArrays.bosStringStArray.
			returnVal = bosArrays.bosStringStArray(inter);
		} catch (Exception e) {
			if (getOriginTrace()) {
				setStackTrace("");
			}
			throw e;
		}

		if (getOriginTrace()) {
			setStackTrace("");
		}

		return returnVal;
	}
}
