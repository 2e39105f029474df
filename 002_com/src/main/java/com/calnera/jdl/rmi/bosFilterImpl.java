package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFilterAttrbSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Implements the bosFilter API for filter administration using RMI in the BOS
 * layer.
 */
public class bosFilterImpl extends bosErrorObjectImpl implements bosFilter {

    /**
     * Creates a new bosFilterImpl instance.
     * 
     * @param kernel
     *            The MatrixKernel object used for dispatching calls.
     */
    public bosFilterImpl(MatrixKernel kernel) throws Exception {
	super(kernel);
    }

    /**
     * Encodes construct arguments. Not used in RMI.
     * 
     * @param stream
     *            Argument data stream.
     * @return Native method name to execute.
     */
    protected String encodeArgs(MatrixSerializable stream) throws Exception {
	return "null";
    }

    /**
     * Retrieves name of native destruct method. Not used in RMI.
     */
    protected String destructMethod() {
	return "null";
    }

    /**
     * Creates uninitialized instance.
     */
    public bosFilterImpl() {
    }

    /**
     * Opens a filter object using the specified parameters.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context in which object will be retrieved.
     * @return A structure containing filter object interface attributes.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public bosFilterAttrbSt open(MatrixSession session, String ior, String cntxt) throws Exception {

	// The session is stored on the instance before any dispatch, so later calls on this object
	// reuse it.
	ms = session;
	String stack = "";

	// With XML enabled, a non-empty XML trace takes precedence; the call-site trace is captured
	// only when that is empty and origin tracing is on, otherwise the trace is cleared.
	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    // A single stream carries the request out and, after reset, the reply back in.
	    MatrixSerializable ostream = new MatrixSerializable();

	    // The encode order must match what the server decodes for this method name: identifier
	    // first, then context.
	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);

	    // Outside JNI the reply bytes come back from the dispatch and reload the stream; under JNI
	    // the stream is only rewound before decoding.
	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosFilter", ostream.scan(),
			true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }
	    // Decoding the reply happens inside the try, so a malformed reply still clears the origin
	    // trace below.
	    final bosFilterAttrbSt result = new bosFilterAttrbSt(ostream);

	    // The trace is cleared on both success and failure only when origin tracing is on, so it
	    // does not carry over into the next call.
	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    // The original exception is rethrown unchanged after the trace is cleared.
	    throw e;
	}
    }

    /**
     * Removes a filter object using the specified parameters.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context for removing the object.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public void Remove(MatrixSession session, String ior, String cntxt) throws Exception {

	// As in open, the session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);

	    // No reply is decoded, but the stream is still reset in both paths as in every other call.
	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }

	    if (getOriginTrace())
		setStackTrace("");
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    /**
     * Renames a filter object.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context for renaming the object.
     * @param newIor
     *            New identifier of the object instance.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public void rename(MatrixSession session, String ior, String cntxt, String newIor) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    // Order is identifier, current context, then new identifier; swapping them changes what
	    // the server renames.
	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);
	    ostream.encodeString(newIor);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }

	    if (getOriginTrace())
		setStackTrace("");
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    /**
     * Retrieves a list of filter objects.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param all
     *            Flag passed to the server for the listing.
     * @return List of filter objects.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public bosAdminObjSt[] list(MatrixSession session, boolean all) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    // Only the flag is sent; no identifier or context is encoded for a listing.
	    ostream.encodeBoolean(all);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }
	    // The reply is decoded as an array of admin object structures.
	    final bosAdminObjSt[] result = bosArrays.bosAdminObjStArray(ostream);

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    /**
     * Creates a filter object using the given parameters.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context for creating the filter object.
     * @param filter
     *            A structure containing filter object data.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public void Create(MatrixSession session, String ior, String cntxt, bosFilterSt filter) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);
	    // The filter structure writes itself after the identifier and context, so its fields must
	    // follow them in the stream.
	    filter.encode(ostream);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }

	    if (getOriginTrace())
		setStackTrace("");
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    /**
     * Creates a copy of a filter object using the given parameters.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context of object to be copied.
     * @param copyCntxt
     *            Context of the resulting object.
     * @return Copied filter object data.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public bosFilterSt createCopy(MatrixSession session, String ior, String cntxt, String copyCntxt) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    // Source identifier, source context and target context are sent in that order.
	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);
	    ostream.encodeString(copyCntxt);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosFilter", ostream.scan(),
			false);
		ostream.reset();
	    }
	    // The reply is read back as a full filter structure for the copy.
	    final bosFilterSt result = new bosFilterSt(ostream);

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    /**
     * Checks if a filter exists with the given identifier in the given context.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context to search for the filter.
     * @return True if the filter exists.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public boolean exists(MatrixSession session, String ior, String cntxt) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "exists.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "exists.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }
	    // The reply is a single boolean read from the start of the reset stream.
	    final boolean result = ostream.decodeBoolean();

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    /**
     * Retrieves the filter object using the specified identifier and context.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param ior
     *            Identifier of the object instance.
     * @param cntxt
     *            Context of the filter to be returned.
     * @return Filter object data.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public bosFilterSt getFilter(MatrixSession session, String ior, String cntxt) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    ostream.encodeString(ior);
	    ostream.encodeString(cntxt);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getFilter.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "getFilter.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }
	    final bosFilterSt result = new bosFilterSt(ostream);

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}

    }

    /**
     * Updates a filter object from the filter data passed in.
     * 
     * @param session
     *            Matrix Session to execute.
     * @param whole
     *            A structure containing filter object data.
     * @exception Exception
     *                Thrown if RMI call fails.
     */
    public void setFilter(MatrixSession session, bosFilterSt whole) throws Exception {

	// The session is kept on the instance before dispatch.
	ms = session;
	String stack = "";

	if (getXML()) {
	    stack = getXMLStackTrace();
	    setStackTrace((stack.length() > 0) ? stack : (getOriginTrace()) ? StackTrace.get() : "");
	} else if (getOriginTrace()) {
	    setStackTrace(StackTrace.get());
	} else {
	    setStackTrace("");
	}

	try {
	    MatrixSerializable ostream = new MatrixSerializable();

	    // Only the filter structure is sent; it carries whatever identifies the target filter.
	    whole.encode(ostream);

	    if (!session.getJNI())
		ostream.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "setFilter.bosFilter", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(session, session.getSessionId(), "setFilter.bosFilter", ostream.scan(), false);
		ostream.reset();
	    }

	    if (getOriginTrace())
		setStackTrace("");
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }
}
