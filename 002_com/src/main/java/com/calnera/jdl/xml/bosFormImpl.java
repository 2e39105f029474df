package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosRPESt;

/**
 * Client-side stub for a remote form object: each public call encodes a request into a fresh
 * MatrixXMLSerializable, then decodes the reply from that same serializer after reset().
 */
public class bosFormImpl extends bosBaseObjectImpl
	implements bosForm
{
	// generate non-null constructor
	public bosFormImpl (MatrixSession ms, int remoteID, String remoteRef)
		throws Exception
	{
		// session
		this.ms = ms;
		// names and values for attributes
		names = new String[1];
		values = new String[1];
		names[0] = "name";
		// Concatenating with "" turns a null remoteRef into the string "null" rather than leaving
		// the attribute value null.
		values[0] = remoteRef + "";
	}
	
	// finalizer
	public void finalize ()
	{
		// generate if necessary
		if (remoteRef != null) {
			// Exceptions are swallowed because a finalizer has no caller to report to, and
			// remoteRef is left set if any step fails.
			try { // suppress exceptions
				// generate and encode
				MatrixXMLSerializable s;
				// c tracks nesting depth. Every encodeStart with c++ is matched by an encodeEnd
				// with --c, so c is back to 0 when decoding starts.
				int c = 0; {
					s = new MatrixXMLSerializable (ms);
					s.encodeStart ("bosInterface", null, c++);
					{
						// The free request is wrapped in a "bosInterface" element rather than the
						// class element, and it carries a stack trace whatever getOriginTrace
						// says.
						s.encodeStart ("freeForm", null, c++);
						encodeReference (s, c, cls);
						s.encodeString ("stackTrace", c, StackTrace.get());
					} s.encodeEnd ("freeForm", --c);
				} s.encodeEnd ("bosInterface", --c);
				// send and decode
				s.reset();
				// The reply body is ignored, and the start and end calls only consume the
				// envelope.
				s.decodeStart ("bosInterface", c++);
				c--; s.decodeEnd ("bosInterface", c);
				// clear out remote reference
				remoteRef = null;
			} catch (Exception e) {
			}
		}										
	}
	
	// full public interface (implicitly mapped to remote resources)
	
	// class name
	private final String cls = "bosForm";
	
 	// set_types
 	public void set_types (String[] types) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		// Depth goes 0 for the class element, 1 for the reference and method element, and 2 for
		// the arguments, then steps back down to 0.
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// The remote reference goes inside the class element, before the method element, so
			// the remote side can tell which instance the call is aimed at.
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("set_types", null, c++);
			// Arguments are encoded in the order of the parameter list, and the stack trace is
			// always the last child of the method element.
			bosArrays.bosStringArray (s, "types", c, types);
			s.encodeString ("stackTrace", c, 
				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("set_types", --c);
		} s.encodeEnd (cls, --c);
		// no return object
		// send and decode
		s.reset();
		// The reply is read at depth 1, inside the class element. No method element is expected in
		// the reply.
		s.decodeStart (cls, c++);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		// The reference is taken from the reply only while none is held, so the first reply fixes
		// it. Decrementing before decodeEnd closes the class element at depth 0.
		c--; s.decodeEnd (cls, c);
 	}
 	// get_types
 	public String[] get_types () throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("get_types", null, c++);
			s.encodeString ("stackTrace", c, 
				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("get_types", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
 		String[] returnVal;
		// send and decode
		s.reset();
		// Unlike the other getters, the returned array is read from the "types" element, not
		// "returnVal".
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosStringArray (s, "types", c);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		c--; s.decodeEnd (cls, c);
 		// return value
 		return returnVal;
 	}
 	
 	// open
 	public void open () throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("open", null, c++);
			s.encodeString ("stackTrace", c, 
				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("open", --c);
		} s.encodeEnd (cls, --c);
		// void return
		// send and decode
		s.reset();
		// This reply carries no value, so only the envelope and the optional reference are read.
		s.decodeStart (cls, c++);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		c--; s.decodeEnd (cls, c);
 	}
 	
	// getForms
	public String[] getForms (boolean showHidden, boolean nonWeb, boolean web) throws Exception
	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("getForms", null, c++);
			// The three flags are encoded in this exact order. Reordering them would change the
			// request the remote side parses.
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeBoolean ("nonWeb", c, nonWeb);
			s.encodeBoolean ("web", c, web);
 			s.encodeString ("stackTrace", c, 
 				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("getForms", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
 		String[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosStringArray (s, "returnVal", c);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		c--; s.decodeEnd (cls, c);
		// return value
		return returnVal;
	}
	
	// getIcons
	public bosIconSt[] getIcons (String[] forms, String vault) throws Exception
	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("getIcons", null, c++);
			// The forms array goes first, then the vault string, in signature order.
			bosArrays.bosStringArray (s, "forms", c, forms);
 			s.encodeString ("vault", c, vault);
 			s.encodeString ("stackTrace", c, 
 				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("getIcons", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
		bosIconSt[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosIconStArray (s, "returnVal", c);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		c--; s.decodeEnd (cls, c);
		// return value
		return returnVal;
	}
	
	// generate
	public bosFrameSt generate (String targetID, boolean readOnly) throws Exception
	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("generate", null, c++);
			s.encodeString ("targetID", c, targetID);
			s.encodeBoolean ("readOnly", c, readOnly);
 			s.encodeString ("stackTrace", c, 
 				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("generate", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
		bosFrameSt returnVal;
		// send and decode
		s.reset();
		// The return value is decoded before remoteRef, which matches the order in which the reply
		// elements are read.
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = new bosFrameSt (s, "returnVal", c);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		c--; s.decodeEnd (cls, c);
		// return value
		return returnVal;
	}
	
	// applyChanges
	public void applyChanges (String targetID, bosRPESt[] fields) throws Exception
	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			encodeReference (s, c, cls);
			// encode method
			s.encodeStart ("applyChanges", null, c++);
			s.encodeString ("targetID", c, targetID);
			// Each field struct is serialised through bosArrays under the element name "fields".
			bosArrays.bosRPEStArray (s, "fields", c, fields);
 			s.encodeString ("stackTrace", c, 
 				(ms == null ? "" : (ms.getOriginTrace() ? StackTrace.get() : "")));
			s.encodeEnd ("applyChanges", --c);
		} s.encodeEnd (cls, --c);
		// no return object
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode remote reference
		if (remoteRef == null) remoteRef = s.decodeString ("remoteRef", c);
		c--; s.decodeEnd (cls, c);
	}
}
