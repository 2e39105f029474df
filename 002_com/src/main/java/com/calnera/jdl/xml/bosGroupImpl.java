package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosGroupAttrbSt;

/**
 * Stateless stub for group admin objects. Every method takes the session as an argument and sends
 * no instance reference.
 */
public class bosGroupImpl extends bosErrorObjectImpl
	implements bosGroup
{
	// generate constructor
	public bosGroupImpl () throws Exception
	{
		// parent call will do
		super();
	}

	// full public interface (implicitly mapped to remote resources)
	
	// class name
	private final String cls = "bosGroup";

 	// open
 	public bosGroupAttrbSt open (MatrixSession ms, String name, boolean showHidden) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			// The class element opens at depth 0, and the method element opens directly inside it
			// at depth 1.
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("open", null, c++);
			s.encodeString ("name", c, name);
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
			    (ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("open", --c);
		} s.encodeEnd (cls, --c);
		// get return structure
		bosGroupAttrbSt returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = new bosGroupAttrbSt (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		return returnVal;
 	}
 	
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
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosAdminObjStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		return returnVal;
	}
	
 	// listTopLevel
 	public String[] listTopLevel (MatrixSession ms, boolean showHidden) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("listTopLevel", null, c++);
			// The only argument is the hidden-items flag. The name-less request goes to the remote
			// listTopLevel.
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
			    (ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("listTopLevel", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
 		String[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosStringArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
 		// return value
 		return returnVal;
 	}

 	// hasChildren
 	public boolean hasChildren (MatrixSession ms, String name) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("hasChildren", null, c++);
			s.encodeString ("name", c, name);
			// The name is sent before the stack trace, and argument order must stay the same.
			s.encodeString ("stackTrace", c, 
			    (ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("hasChildren", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
 		boolean returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = s.decodeBoolean ("returnVal", c);
		c--; s.decodeEnd (cls, c);
 		// return value
 		return returnVal;
 	}

 	// getAssignments
 	public bosAssignmentSt[] getAssignments (MatrixSession ms, String name, boolean showHidden) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("getAssignments", null, c++);
			// Arguments are encoded in signature order: name first, then showHidden.
			s.encodeString ("name", c, name);
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
			    (ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("getAssignments", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
 		bosAssignmentSt[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosAssignmentStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
 		// return value
 		return returnVal;
 	}

}
