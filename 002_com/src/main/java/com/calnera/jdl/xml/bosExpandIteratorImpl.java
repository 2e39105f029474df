/*
 * Client-side handle for a remote expand iterator identified by remoteRef. Until a reply supplies
 * remoteRef, each request carries the page size from the constructor instead; start, next and
 * get_pageSize store the first returned reference so later calls send it. finalize asks the server
 * to free the iterator once a reference exists.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosSelectExpandSt;

public class bosExpandIteratorImpl extends bosErrorObjectImpl implements bosExpandIterator {

	public bosExpandIteratorImpl ( MatrixSession session, int argc, short pageSize ) throws Exception {
		this.ms = session;
		this.names = new String[1];
		this.values = new String[1];
		this.names[0] = "pageSize";
		this.values[0] = ""+pageSize;
	}

		
	/**
	 * Nothing is freed before a reference exists. The request goes to bosInterface, always
	 * includes the stack trace, and any exception is swallowed, leaving remoteRef set when the
	 * call fails.
	 */
	public void finalize () {
		if (this.remoteRef == null) return;
		try { 
			MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(this.ms);
			int level = 0;
			tmp_.encodeStart("bosInterface", null, level++);
			tmp_.encodeStart("freeExpandIterator", null, level++);
			this.encodeReference(tmp_, level, "bosExpandIterator");
			tmp_.encodeString("stackTrace", level, StackTrace.get());
			level--;
			tmp_.encodeEnd ("freeExpandIterator", level);
			level--;
			tmp_.encodeEnd ("bosInterface", level);
			tmp_.reset();
			tmp_.decodeStart ("bosInterface", level++);
			level--;
			tmp_.decodeEnd("bosInterface", level);
			this.remoteRef = null;
		}
		catch (Exception ex) { }
	}
	
	private final String cls = "bosExpandIterator";

	public short get_pageSize ()  throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(this.ms);
		tmp_.encodeStart (cls, null, level++);
		// The reference or the pageSize argument is written at depth 1, before the operation
		// element.
		this.encodeReference(tmp_, level, cls);
		tmp_.encodeStart("get_pageSize", null, level++);
		// Unlike the static lookups, a null session is accepted here: no trace is sent then.
		tmp_.encodeString("stackTrace", level, (this.ms != null && this.ms.getOriginTrace() ? StackTrace.get() : ""));
		level--;
		tmp_.encodeEnd ("get_pageSize", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		// The result comes from a pageSize child, not returnVal, and is read before remoteRef.
		short _out = tmp_.decodeShort	("pageSize", level);
		// Only the first reply's reference is kept; later replies never have remoteRef read.
		if (this.remoteRef == null)
			this.remoteRef = tmp_.decodeString ("remoteRef", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}

	public bosSelectExpandSt start ( bosExpandSt params, String [] busSelects, String [] relSelects, String [] iListOfFixedPoints, String [] filters ) throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(this.ms);
		tmp_.encodeStart (cls, null, level++);
		this.encodeReference(tmp_, level, cls);
		tmp_.encodeStart("start", null, level++);
		// The expand parameters encode themselves as a params child; the four string arrays follow
		// in a fixed order.
		params.encode(tmp_, "params", level);
		bosArrays.bosStringArray(tmp_, "busSelects", level, busSelects);
		bosArrays.bosStringArray(tmp_, "relSelects", level, relSelects);
		bosArrays.bosStringArray(tmp_, "iListOfFixedPoints", level, iListOfFixedPoints);
		bosArrays.bosStringArray(tmp_, "filters", level, filters);
		tmp_.encodeString("stackTrace", level, (this.ms != null && this.ms.getOriginTrace() ? StackTrace.get() : ""));
		level--;
		tmp_.encodeEnd ("start", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		bosSelectExpandSt _out = new bosSelectExpandSt(tmp_, "returnVal", level);
		if (this.remoteRef == null)
			this.remoteRef = tmp_.decodeString ("remoteRef", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
	
	public bosSelectExpandSt next ( )  throws Exception {
		int level = 0;
		MatrixXMLSerializable tmp_ = new MatrixXMLSerializable(this.ms);
		tmp_.encodeStart (cls, null, level++);
		this.encodeReference(tmp_, level, cls);
		tmp_.encodeStart("next", null, level++);
		tmp_.encodeString("stackTrace", level, (this.ms != null && this.ms.getOriginTrace() ? StackTrace.get() : ""));
		level--;
		tmp_.encodeEnd ("next", level);
		level--;
		tmp_.encodeEnd (cls, level);
		tmp_.reset();
		tmp_.decodeStart (cls, level++);
		// Each call decodes one reply record; next sends nothing beyond the reference and trace.
		bosSelectExpandSt _out = new bosSelectExpandSt(tmp_, "returnVal", level);
		if (this.remoteRef == null)
			this.remoteRef = tmp_.decodeString ("remoteRef", level);
		level--;
		tmp_.decodeEnd(cls, level);
		return _out;
	}
		
}
