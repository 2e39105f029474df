package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeAttrbSt;
import com.calnera.jdl.bosVaultSt;

/**
 * Stateless stub for lattice admin objects. Each call builds its own request from the session
 * passed in, with no instance reference.
 */
public class bosLatticeImpl extends bosErrorObjectImpl
	implements bosLattice
{
	// generate constructor
	public bosLatticeImpl () throws Exception
	{
		// parent call will do
		super();
	}
	
	// full public interface (implicitly mapped to remote resources)
	
	// class name
	private final String cls = "bosLattice";

	// open
 	public bosLatticeAttrbSt open (MatrixSession ms, String name) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("open", null, c++);
			s.encodeString ("name", c, name);
			// ms must be non-null, because getOriginTrace is called on it without a check.
			s.encodeString ("stackTrace", c, 
				(ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("open", --c);
		} s.encodeEnd (cls, --c);
		// get return structure
		bosLatticeAttrbSt returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = new bosLatticeAttrbSt (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		return returnVal;
 	}

	// list
	public bosVaultSt[] list (MatrixSession ms, boolean showHidden) throws Exception
	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("list", null, c++);
			// list, listInPartition and listAll all decode an array of bosVaultSt. They differ
			// only in the method element name and in the arguments sent.
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
				(ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("list", --c);
		} s.encodeEnd (cls, --c);
		// get return object
		bosVaultSt[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosVaultStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		return returnVal;
	}

 	// listInPartition
 	public bosVaultSt[] listInPartition (MatrixSession ms, String vault, boolean showHidden) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("listInPartition", null, c++);
			// The vault name goes before the flag, in signature order.
			s.encodeString ("vault", c, vault);
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
				(ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("listInPartition", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
		bosVaultSt[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosVaultStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		// return value
		return returnVal;
 	}
 	
 	// listAll
 	public bosVaultSt[] listAll (MatrixSession ms, boolean showHidden) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("listAll", null, c++);
			s.encodeBoolean ("showHidden", c, showHidden);
			s.encodeString ("stackTrace", c, 
				(ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("listAll", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
		bosVaultSt[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosVaultStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
		// return value
		return returnVal;
 	}

 	// getIcons
 	public bosIconSt[] getIcons (MatrixSession ms, String[] vaults) throws Exception
 	{
		// generate and encode
		MatrixXMLSerializable s;
		int c = 0; {
			s = new MatrixXMLSerializable (ms);
			s.encodeStart (cls, null, c++);
			// no jpo reference
			// encode method
			s.encodeStart ("getIcons", null, c++);
			// Vault names are sent as a string array under "vaults", and the icons come back as an
			// array under "returnVal".
			bosArrays.bosStringArray (s, "vaults", c, vaults);
			s.encodeString ("stackTrace", c, 
				(ms.getOriginTrace() ? StackTrace.get() : ""));
			s.encodeEnd ("getIcons", --c);
		} s.encodeEnd (cls, --c);
		// get returnVal
 		bosIconSt[] returnVal;
		// send and decode
		s.reset();
		s.decodeStart (cls, c++);
		// decode returnVal
		returnVal = bosArrays.bosIconStArray (s, "returnVal", c);
		c--; s.decodeEnd (cls, c);
 		// return value
 		return returnVal;
 	}
}
