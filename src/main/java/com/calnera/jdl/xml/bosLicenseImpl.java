/*
 * Each public call on this license proxy becomes one XML exchange through a fresh
 * MatrixXMLSerializable. The request is written as nested tags: the class name, then the
 * operation, then its arguments and a stack trace. After reset() the reply is read back from the
 * same serializer. The stack-trace accessors only forward to the inherited session field ms when
 * it is set, and otherwise fall back to empty or false.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosLicense;
import com.calnera.jdl.bosLicenseAttrbSt;

public class bosLicenseImpl extends bosErrorObjectImpl
	implements
	bosLicense {
	public
	bosLicenseImpl()
	throws Exception	{}

	/**
	 * Does nothing until a session has been bound through the two-argument overload, because the
	 * trace is stored on the session, not on this object.
	 */
	public void	setStackTrace(String stackTrace) throws Exception
	{
		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * Binds matrixSession only when no session is bound yet, so the first session passed in is
	 * kept and later ones are only used as a fallback; a null matrixSession with nothing bound
	 * leaves the call a no-op.
	 */
	public void	setStackTrace(MatrixSession matrixSession, String stackTrace) throws Exception
	{
		if ( ms == null )
			ms = matrixSession;

		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * With no bound session these report an empty trace and false rather than throwing.
	 */
	public String	getStackTrace() throws Exception
	{
		if ( ms == null )
			return "";
		return ms.getStackTrace();
	}

	public boolean	getOriginTrace() throws Exception
	{
		if ( ms == null )
			return false;
		return ms.getOriginTrace();
	}

	/**
	 * These XML trace members return fixed values and their setters discard the argument, so
	 * nothing set here is kept.
	 */
	public String	getXMLStackTrace() throws Exception	{ return ""; }
	public void	setXMLStackTrace(String stackTrace) throws Exception	{}

	public boolean	getXML() throws Exception	{ return false; }
	public void	setXML(boolean isXML) throws Exception	{}

	/**
	 * Root tag for every request and reply built by this class; the decode side must name the same
	 * tag.
	 */
	private final String cls = "bosLicense";
	/**
	 * Worked nesting: tagLevel goes 0 for "bosLicense", 1 for "open", and 2 for stackTrace, then
	 * unwinds back to 0; decoding then reads returnVal at level 1 inside the level-0 root.
	 * StackTrace.get() is sent only when the session asks for origin traces, otherwise an empty
	 * string.
	 */
	public bosLicenseAttrbSt
	open(
		MatrixSession	matrixSession
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("open", null, tagLevel++);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("open", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		// reset() separates writing the request from reading the reply; every decode call below
		// depends on it coming after the last encodeEnd.
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		bosLicenseAttrbSt returnVal
			= new bosLicenseAttrbSt(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * Writes att under the tag "att" before the stack trace; the reply carries no value, but its
	 * root is still opened and closed.
	 */
	public void
	update(
		MatrixSession	matrixSession,
		bosLicenseAttrbSt	att
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("update", null, tagLevel++);
		att.encode(inter, "att", tagLevel);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("update", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	/**
	 * The operation tag is lowercase "remove" even though the method is named Remove.
	 */
	public void
	Remove(
		MatrixSession	matrixSession
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("remove", null, tagLevel++);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("remove", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

}
