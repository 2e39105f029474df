/*
 * Client stubs that query descriptive values about the session's server, driver, host, user and
 * license, each through a call that takes only the session. Every query method builds a fresh
 * MatrixXMLSerializable for that session, writes a class tag, a method tag and a stackTrace field,
 * calls reset(), and decodes a single returnVal of the declared type (String, short or int). No
 * query method keeps state between calls, so they can be called in any order. The only shared
 * field is the inherited session ms, which the stack-trace accessors use.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosVersion;

public class bosVersionImpl extends bosErrorObjectImpl implements bosVersion {
	public bosVersionImpl() throws Exception {
		super();
	}

	/**
	 * Has no effect until ms has been set, because there is no session to forward the line to.
	 */
	public void setStackTrace(String line) throws Exception {
		if (ms != null)
			ms.setStackTrace(line);
	}

	/**
	 * The first non-null session passed here stays bound; later sessions are ignored, and with
	 * both null the line is dropped.
	 */
	public void setStackTrace(MatrixSession  mtrx, String line) throws Exception {
		if (ms == null)
			ms = mtrx;
		if (ms != null)
			ms.setStackTrace(line);
	}

	/**
	 * Returns an empty string instead of throwing when no session is bound.
	 */
	public String getStackTrace() throws Exception {
		if (ms == null) return "";
		return ms.getStackTrace();
	}

	/**
	 * Returns false when no session is bound, consistent with the empty trace from getStackTrace.
	 */
	public boolean getOriginTrace() throws Exception {
		if (ms == null) return false;
		return ms.getOriginTrace();
	}

	/**
	 * The XML accessors hold no state: getXMLStackTrace always returns an empty string, getXML
	 * always returns false, and both setters ignore their argument.
	 */
	public String getXMLStackTrace() throws Exception {
		return "";
	}

	public void setXMLStackTrace(String str) throws Exception {
		// do nothing
	}

	public boolean getXML() throws Exception {
		return false;
	}

	public void setXML(boolean bool) throws Exception {
		// do nothing
	}

	/**
	 * Outer tag that every query method writes first and that decodeStart expects when the result
	 * is read back.
	 */
	private final String cls = "bosVersion";

	/**
	 * Level trace: encodeStart moves level 0 to 1 for the class tag and 1 to 2 for the method tag,
	 * and stackTrace is written at 2. The two encodeEnd calls bring level back to 0, so
	 * decodeStart opens at 0 and returnVal is read at level 1.
	 */
	public String getVersion(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getVersion",null,level++);
		// An empty string is sent when the session's origin-trace flag is off, so the stackTrace
		// field is written in every request.
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getVersion",--level);
		inter.encodeEnd(cls,--level);

		// Switches the same object from writing to reading; the decode calls below depend on this
		// and on level being 0 again.
		inter.reset();

		inter.decodeStart(cls,level++);

		// The result is taken as it is decoded, with no default applied here.
		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same request shape as getVersion; only the method tag written at level 1 differs.
	 */
	public String getServerName(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getServerName",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getServerName",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same request shape as getVersion; only the method tag written at level 1 differs.
	 */
	public String getServerVersion(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getServerVersion",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getServerVersion",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same request shape as getVersion; only the method tag written at level 1 differs.
	 */
	public String getDriverName(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getDriverName",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getDriverName",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same request shape as getVersion; only the method tag written at level 1 differs.
	 */
	public String getDriverVersion(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getDriverVersion",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getDriverVersion",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same request shape as getVersion; only the method tag written at level 1 differs.
	 */
	public String getHost(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getHost",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getHost",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same request shape as getVersion; only the method tag written at level 1 differs.
	 */
	public String getUser(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getUser",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getUser",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		String returnVal = inter.decodeString("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * The request matches the string queries, but returnVal is read with decodeShort, so the
	 * result comes back as a short.
	 */
	public short getServerType(MatrixSession  mtrx) throws Exception {
		MatrixXMLSerializable inter = new MatrixXMLSerializable(mtrx);

		int level = 0;
		inter.encodeStart(cls,null,level++);
		inter.encodeStart("getServerType",null,level++);
		inter.encodeString("stackTrace",level,(mtrx.getOriginTrace()?StackTrace.get():""));
		inter.encodeEnd("getServerType",--level);
		inter.encodeEnd(cls,--level);

		inter.reset();

		inter.decodeStart(cls,level++);

		short returnVal = inter.decodeShort("returnVal",level);

		inter.decodeEnd(cls,--level);

		return returnVal;
	}

	/**
	 * Same pattern with different local names: in is the serializer and __session is the caller's
	 * session. The level trace is identical, going 0, 1 and 2 while encoding and back to 0, then
	 * reading returnVal at 1.
	 */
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
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}

	/**
	 * Reads returnVal with decodeInteger, so the result is an int rather than a string.
	 */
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
		int __return_val	= in.decodeInteger( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}

	/**
	 * Follows the same sequence as getDriverFlavor and returns the decoded string unchanged.
	 */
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
		String __return_val	= in.decodeString( "returnVal", level );
		in.decodeEnd( cls, --level );
		return __return_val;
	}

}
