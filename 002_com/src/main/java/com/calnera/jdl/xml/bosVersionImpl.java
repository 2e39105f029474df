/*
 * Client-side calls that each fetch one item of version, server, driver, host, user or license
 * information. Each call builds a small XML request in a fresh MatrixXMLSerializable and then
 * reads one returned value from that same object. The request is an element named by cls, which
 * holds an element named after the method, which holds a stackTrace string. After both are closed,
 * reset is called, and the reply is decoded as a cls element holding returnVal. The constant cls
 * is the only shared state, so concurrent calls share no buffers.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosVersion;

public class bosVersionImpl extends bosErrorObjectImpl implements bosVersion 
{
	/**
	 * Does nothing itself; any setup comes from bosErrorObjectImpl.
	 */
	public bosVersionImpl() throws Exception {}
	
	/**
	 * Outer element name, passed to both encodeStart and decodeStart, so changing it alters the
	 * request and the reply the same way.
	 */
	private final String cls	= "bosVersion";

	public String getVersion( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		// level tracks nesting depth: cls is opened at 0 and moves to 1, the method element opens
		// at 1 and moves to 2, and stackTrace is written at 2. The two ends bring it back to 1 and
		// then 0, so decoding starts again at depth 0.
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getVersion", null, level++ );
		// The caller's stack trace is sent only when the session has origin tracing on; otherwise
		// an empty string is sent, so the stackTrace element is always present.
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getVersion", --level );
		in.encodeEnd( cls, --level );
		
		// Must sit between the last encode and the first decode; every call after it reads from in
		// rather than writing.
		in.reset();
		// The reply is read as cls at depth 0 with returnVal at depth 1; unlike the request, it
		// has no method element.
		in.decodeStart( cls, level++ );
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getServerName( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		// Same request shape as getVersion; only the method element name differs.
		in.encodeStart( "getServerName", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getServerName", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		// The decoded string is returned unchanged.
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getServerVersion( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getServerVersion", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getServerVersion", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getDriverName( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		// The method element name is the only thing that identifies which value is wanted, so it
		// must match the name the receiver expects.
		in.encodeStart( "getDriverName", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getDriverName", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getDriverFlavor( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getDriverFlavor", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getDriverFlavor", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		// Decoded as a string like the other getters; only getServerType and getServerBits read
		// other types.
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getDriverVersion( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getDriverVersion", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getDriverVersion", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getHost( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		// Same stack-trace rule: the trace is computed only when origin tracing is on, so calls
		// without tracing avoid that work.
		in.encodeStart( "getHost", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getHost", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getUser( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		// Request and reply structure match getVersion.
		in.encodeStart( "getUser", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getUser", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public short getServerType( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getServerType", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getServerType", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		// Read with decodeShort, so the returnVal element is taken as a short rather than a
		// string.
		short __return_val	= in.decodeShort( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public int getServerBits( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getServerBits", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getServerBits", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		// Read with decodeInteger and returned as an int.
		int __return_val	= in.decodeInteger( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
	public String getLicenseApplication( MatrixSession __session ) throws Exception {
		MatrixXMLSerializable in	= new MatrixXMLSerializable(__session);
		int level=0;
		in.encodeStart( cls, null, level++ );
		in.encodeStart( "getLicenseApplication", null, level++ );
		in.encodeString( "stackTrace", level, (__session.getOriginTrace()) ? StackTrace.get() : "" );
		in.encodeEnd( "getLicenseApplication", --level );
		in.encodeEnd( cls, --level );
		
		in.reset();
		in.decodeStart( cls, level++ );
		// Last of the string getters; its level bookkeeping ends at depth 0, as in every other
		// method.
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}
}
