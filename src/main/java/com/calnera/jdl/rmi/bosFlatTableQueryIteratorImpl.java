/*
 * Client-side proxy for a flat-table query iterator held by the server. Each call is sent as a
 * stateful dispatch addressed by the object's context and identifier bytes. The page-size
 * constructor records its value as a string argument, which encodeArgs later turns into the
 * allocation request; destructMethod names the matching free request. start sends a whole query
 * and returns a batch of rows. next sends only the context and identifier, so the query it
 * continues is kept on the server side.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosFlatTableQueryParamsSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

/**
 * Implements the bosFlatTableQueryIterator API using RMI.
 */
public class bosFlatTableQueryIteratorImpl extends bosErrorObjectImpl implements bosFlatTableQueryIterator {

    public bosFlatTableQueryIteratorImpl(MatrixKernelRemote kernel) throws Exception {
	super(kernel);
    }

    /**
     * Returns the allocation request name only when exactly one argument was recorded, and writes
     * that argument as a short; with no arguments or any other count it returns null. For a page
     * size of 50 the constructor stored "50", so the stream receives the short 50.
     */
    protected String encodeArgs(MatrixSerializable stream) throws Exception {

	String method = null;

	if (args != null) {

	    switch (args.length) {
	    case 1:
		method = "allocFlatTableQueryIterator.bosInterface";

		stream.encodeShort(Short.valueOf(args[0]).shortValue());
		break;

	    default:
		break;
	    }
	}
	return method;
    }

    /**
     * Retrieves name of native destruct method.
     */
    protected String destructMethod() {
	return "freeFlatTableQueryIterator.bosInterface";
    }

    /**
     * Stores the page size as a decimal string in args for encodeArgs to parse back. Because the
     * value came from a short, Short.valueOf there cannot fail on range.
     */
    public bosFlatTableQueryIteratorImpl(MatrixSession ms, MatrixKernelRemote kernel, short pageSize) throws Exception {
	super(kernel);

	this.ms = ms;

	args = new String[1];
	args[0] = "" + pageSize;
    }

    public short get_pageSize() throws Exception {
	String stack = "";

	// In XML mode a non-empty XML stack trace wins, then the current stack if origin tracing is
	// on, otherwise an empty trace; every call below opens with this same choice.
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

	    // Context then identifier bytes address the server-side iterator, and every stateful call
	    // here begins with this pair.
	    ostream.encodeByteArray(getCntx());
	    ostream.encodeByteArray(getIor());

	    // Remote sessions read the reply straight into the stream. In JNI mode, or when there is
	    // no session, the stream is reset after the call and results are read from it.
	    if (ms != null && !ms.getJNI())
		ostream.reset(kernel.doStatefulDispatch(ms, "get_pageSize.bosFlatTableQueryIterator", ostream.scan(),
			true));
	    else {
		kernel.doStatefulDispatch(ms, "get_pageSize.bosFlatTableQueryIterator", ostream.scan(), false);
		ostream.reset();
	    }

	    final short result = ostream.decodeShort();

	    // Clearing happens only when origin tracing is on, so a trace taken from XML mode stays
	    // set.
	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    public bosSelectObjectsDataSt start(bosFlatTableQueryParamsSt params, String[] selects, String[] qualifiers,
	    String[] fromTypes, String[] whereClauses) throws Exception {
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

	    ostream.encodeByteArray(getCntx());
	    ostream.encodeByteArray(getIor());
	    // The stream layout is the order of these writes: parameters, then selects, qualifiers,
	    // fromTypes and whereClauses. Reordering them changes what is sent.
	    params.encode(ostream);

	    bosArrays.bosStringArray(ostream, selects);

	    bosArrays.bosStringArray(ostream, qualifiers);
	    bosArrays.bosStringArray(ostream, fromTypes);
	    bosArrays.bosStringArray(ostream, whereClauses);

	    if (ms != null && !ms.getJNI())
		ostream.reset(kernel.doStatefulDispatch(ms, "start.bosFlatTableQueryIterator", ostream.scan(), true));
	    else {
		kernel.doStatefulDispatch(ms, "start.bosFlatTableQueryIterator", ostream.scan(), false);
		ostream.reset();
	    }

	    final bosSelectObjectsDataSt result = new bosSelectObjectsDataSt(ostream);

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }

    public bosSelectObjectsDataSt next() throws Exception {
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

	    ostream.encodeByteArray(getCntx());
	    ostream.encodeByteArray(getIor());

	    // No query data goes out here; the reply is decoded as the next batch from the iterator
	    // addressed above.
	    if (ms != null && !ms.getJNI())
		ostream.reset(kernel.doStatefulDispatch(ms, "next.bosFlatTableQueryIterator", ostream.scan(), true));
	    else {
		kernel.doStatefulDispatch(ms, "next.bosFlatTableQueryIterator", ostream.scan(), false);
		ostream.reset();
	    }

	    final bosSelectObjectsDataSt result = new bosSelectObjectsDataSt(ostream);

	    if (getOriginTrace())
		setStackTrace("");

	    return result;
	} catch (Exception e) {
	    if (getOriginTrace())
		setStackTrace("");
	    throw e;
	}
    }
}
