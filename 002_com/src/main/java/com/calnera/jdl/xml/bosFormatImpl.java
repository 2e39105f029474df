package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormat;

/**
 * Stateless stub for format admin objects. The session is passed in on each call, and no remote
 * reference is sent or kept.
 */
public class bosFormatImpl extends bosErrorObjectImpl
	implements bosFormat
{
	// generate constructor
	public bosFormatImpl () throws Exception
	{
		// parent call will do
		super();
	}

	// full public interface (implicitly mapped to remote resources)
	
	// class name
	private final String cls = "bosFormat";

	// list
	public bosAdminObjSt[] list (MatrixSession ms, boolean showHidden) throws Exception
	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("list", null, c++);
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
				(ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("list", --c);
		} s.encodeEnd (cls, --c);
		// get return object
		bosAdminObjSt[] returnVal;
		// send and decode
		s.reset();
		// Only returnVal is read from the reply, since this stub keeps no remoteRef.
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosAdminObjStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		return returnVal;
	}
}
