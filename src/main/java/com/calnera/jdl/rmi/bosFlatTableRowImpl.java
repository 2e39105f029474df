/*
 * Sends flat-table row requests for selection and row locking as stateless dispatches tagged with
 * the session id, and decodes each reply into result structures. Each method stores the given
 * session in ms, chooses a stack trace, encodes its arguments into a fresh stream and dispatches.
 * No context or identifier bytes are sent, and the construct and destruct hooks both return the
 * string "null".
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

/**
 * Implements the bosFlatTableRow API using RMI.
 */
public class bosFlatTableRowImpl extends bosErrorObjectImpl implements bosFlatTableRow {

    public bosFlatTableRowImpl(MatrixKernelRemote kernel) throws Exception {
	super(kernel);
    }

    protected String encodeArgs(MatrixSerializable stream) throws Exception {
	return "null";
    }

    /**
     * Retrieves name of native destruct method.
     */
    protected String destructMethod() {
	return "null";
    }

    public bosFlatTableRowImpl() {

    }

    /**
     * Encodes alias, select clause, option integer, field array and flag in that order, then
     * decodes the reply into a selection structure. ms must not be null, because getJNI and
     * getSessionId are called on it.
     */
    public bosSelectObjectsSt select(MatrixSession ms, String tableAlias, String selClause, int options,
	    String[] strQuerySelFields, boolean configListFlg) throws Exception {
	this.ms = ms;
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

	    ostream.encodeString(tableAlias);

	    ostream.encodeString(selClause);

	    ostream.encodeInteger(options);
	    bosArrays.bosStringArray(ostream, strQuerySelFields);

	    ostream.encodeBoolean(configListFlg);

	    // Non-JNI sessions take the returned bytes as the stream. In JNI mode the call passes
	    // false, and the stream is reset before its results are read.
	    if (!ms.getJNI())
		ostream.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosFlatTableRow", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(ms, ms.getSessionId(), "select.bosFlatTableRow", ostream.scan(), false);
		ostream.reset();
	    }
	    final bosSelectObjectsSt result = new bosSelectObjectsSt(ostream);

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
     * Sends the table alias, row id and action, and decodes the reply as an array of client task
     * structures.
     */
    public bosClientTaskSt[] lockForUpdate(MatrixSession ms, String tableAlias, int rowId, String action)
	    throws Exception {
	this.ms = ms;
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

	    ostream.encodeString(tableAlias);
	    ostream.encodeInteger(rowId);
	    ostream.encodeString(action);

	    if (!ms.getJNI())
		ostream.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockForUpdate.bosFlatTableRow", ostream
			.scan(), true));
	    else {
		kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockForUpdate.bosFlatTableRow", ostream.scan(), false);
		ostream.reset();
	    }
	    final bosClientTaskSt[] result = bosArrays.bosClientTaskStArray(ostream);

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    // On failure the trace is cleared just as on success, and the same exception is rethrown
	    // unchanged.
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

}
