/*
 * Client-side proxy for a remote expand iterator. Each call builds an XML request through
 * MatrixXMLSerializable, tracking nesting with a level counter, then resets the same serializer
 * and decodes the reply from it. get_pageSize, start and next each send the iterator reference
 * through encodeReference and keep the first remoteRef a reply supplies. finalize sends
 * freeExpandIterator only once remoteRef is set. The stack-trace accessors delegate to the session
 * when there is one.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpandSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStringSt;

public class bosExpandIteratorImpl extends bosErrorObjectImpl 
		implements bosExpandIterator {
	
	public bosExpandIteratorImpl(MatrixSession ms, int hint, short pageSize) 
			throws Exception
	{
		this.ms = ms;
		// Holds a single name/value pair, "pageSize" mapped to the page size as decimal text; for
		// example, 25 becomes "25".
		this.names  = new String[1];
		this.values = new String[1];
		this.names[0] = "pageSize";
		this.values[0] = "" + pageSize;
	}
		
	public void setStackTrace(String stackTrace) throws Exception {
		if (ms != null) {
			ms.setStackTrace(stackTrace);
		}
	}
	public void setStackTrace(MatrixSession ms, String stackTrace) 
			throws Exception {
		// An existing session is kept, so the ms argument is used only when none is held yet.
		if (this.ms == null) this.ms = ms;
		if (this.ms != null) {
			this.ms.setStackTrace(stackTrace);
		}
	}	
	public String getStackTrace() throws Exception {
		if (ms == null) {
			// Without a session this returns an empty string and origin tracing reads as false.
			return "";
		} else {
			return ms.getStackTrace();
		}
	}
	public boolean getOriginTrace() throws Exception {
		if (ms == null) {
			return false;
		} else {
			return ms.getOriginTrace();
		}
	}
	/**
	 * The XML trace accessors do nothing: the getters return fixed values and the setters discard
	 * their argument.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}
	public void setXMLStackTrace(String  stackTrace) throws Exception {
	}
	public boolean getXML() throws Exception {
		return false;
	}
	public void setXML(boolean xml) throws Exception {
	}
	
	/**
	 * Releases the remote iterator, if one was obtained.
	 */
	public void finalize() {
		if (remoteRef != null) {
			try {
				MatrixXMLSerializable x = new MatrixXMLSerializable(ms);
				int level = 0;
				// Each start increments level and each end decrements it first, so tags pair up
				// and level is back to 0 before decoding begins.
				x.encodeStart("bosInterface", null, level++);
				x.encodeStart("freeExpandIterator", null, level++);
				encodeReference(x, level, "bosExpandIterator");
				x.encodeString("stackTrace", level, StackTrace.get());
				x.encodeEnd("freeExpandIterator", --level);
				x.encodeEnd("bosInterface", --level);
				// After reset the same object is read for the reply, whose bosInterface element is
				// opened and closed without reading any field.
				x.reset();
				x.decodeStart("bosInterface", level++);
				x.decodeEnd("bosInterface", --level);
				// Cleared only after the reply decodes, so a second finalize call sends nothing.
				// If anything throws, the empty catch leaves remoteRef set.
				remoteRef = null;
			} catch (Exception ex) {
			}
		}
	}
	

	/**
	 * Used as both the outer request element and the reply element for every call below.
	 */
	private final String cls = "bosExpandIterator";

	/**
	 * Calls Matrix interface bosExpandIterator.get_pageSize.
	 * @return short result.
	 * @throws Exception
	 */
	public short get_pageSize() throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		encodeReference(x, level, cls);
		x.encodeStart("get_pageSize", null, level++);
		// A real trace is sent only when there is a session with origin tracing on; otherwise the
		// literal "NOTHING" is sent.
		x.encodeString("stackTrace", level, (ms == null)
				? "NOTHING" : ((ms.getOriginTrace()) 
				? StackTrace.get() : "NOTHING"));
		x.encodeEnd("get_pageSize", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		short _pageSize = x.decodeShort("pageSize", level);
		// Only the first reply that carries remoteRef sets it; later values are ignored.
		if (remoteRef == null) remoteRef = x.decodeString("remoteRef", level);
		x.decodeEnd(cls, --level);
		return _pageSize;
	}
	
	/**
	 * Calls Matrix interface bosExpandIterator.start.
	 * @param params parameter of bosExpandSt.
	 * @param busSelects parameter of bosStringSt[].
	 * @param relSelects parameter of bosStringSt[].
	 * @return bosSelectExpandSt result.
	 * @throws Exception
	 */
	public bosSelectExpandSt start(bosExpandSt params, 
			bosStringSt[] busSelects, bosStringSt[] relSelects) throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		encodeReference(x, level, cls);
		x.encodeStart("start", null, level++);
		// The arguments are encoded as children of start in parameter order, with the trace last.
		params.encode(x, "params", level);
		bosArrays.bosStringStArray(x, "busSelects", level, busSelects);
		bosArrays.bosStringStArray(x, "relSelects", level, relSelects);
		x.encodeString("stackTrace", level, (ms == null)
				? "NOTHING" : ((ms.getOriginTrace()) 
				? StackTrace.get() : "NOTHING"));
		x.encodeEnd("start", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		// returnVal is decoded before remoteRef, matching the field order read in get_pageSize.
		bosSelectExpandSt _returnVal = new bosSelectExpandSt(x, "returnVal", level);
		if (remoteRef == null) remoteRef = x.decodeString("remoteRef", level);
		x.decodeEnd(cls, --level);
		return _returnVal;
	}
	
	/**
	 * Calls Matrix interface bosExpandIterator.next.
	 * @return bosSelectExpandSt result.
	 * @throws Exception
	 */
	public bosSelectExpandSt next() throws Exception {
		int level;
		MatrixXMLSerializable x;
		x = new MatrixXMLSerializable(ms);
		level = 0;
		x.encodeStart(cls, null, level++);
		encodeReference(x, level, cls);
		x.encodeStart("next", null, level++);
		x.encodeString("stackTrace", level, (ms == null)
				? "NOTHING" : ((ms.getOriginTrace()) 
				? StackTrace.get() : "NOTHING"));
		x.encodeEnd("next", --level);
		x.encodeEnd(cls, --level);
		x.reset();
		x.decodeStart(cls, level++);
		bosSelectExpandSt _returnVal 
				= new bosSelectExpandSt(x, "returnVal", level);
		if (remoteRef == null) remoteRef = x.decodeString("remoteRef", level);
		x.decodeEnd(cls, --level);
		return _returnVal;
	}
	
	
}
