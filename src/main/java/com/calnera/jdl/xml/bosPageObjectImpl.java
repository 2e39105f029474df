/*
 * A page-object proxy in which each operation is one XML exchange. A fresh MatrixXMLSerializable
 * gets nested start and end tags under the class name, reset() is called, and the single reply
 * value is read back. Return types vary by operation: boolean for exists, int for the two time
 * getters, String for MIME type and data, an attribute struct for open, and a string-struct array
 * for list. The setters decode only the empty reply root. Stack-trace accessors forward to the
 * inherited field ms when it is bound and otherwise return empty or false.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;
import com.calnera.jdl.bosStringSt;

public class bosPageObjectImpl extends bosErrorObjectImpl
	implements
	bosPageObject {
	public
	bosPageObjectImpl()
	throws Exception	{}

	public void	setStackTrace(String stackTrace) throws Exception
	{
		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * The first non-null session is kept in ms; later sessions only receive the trace while that
	 * first binding stays.
	 */
	public void	setStackTrace(MatrixSession matrixSession, String stackTrace) throws Exception
	{
		if ( ms == null )
			ms = matrixSession;

		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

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

	public String	getXMLStackTrace() throws Exception	{ return ""; }
	public void	setXMLStackTrace(String stackTrace) throws Exception	{}

	public boolean	getXML() throws Exception	{ return false; }
	public void	setXML(boolean isXML) throws Exception	{}

	/**
	 * Root tag shared by every request and reply of this proxy.
	 */
	private final String cls = "bosPageObject";
	/**
	 * Sends name and the trace at level 2, then reads the answer with decodeBoolean at level 1 of
	 * the reply.
	 */
	public boolean
	exists(
		MatrixSession	matrixSession,
		String	name
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("exists", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("exists", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		// The value is read between decodeStart and decodeEnd of the root, so a reply without a
		// returnVal tag fails here, not after.
		boolean returnVal
			= inter.decodeBoolean("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * Sends name, lang and content in that order, then decodes a bosPageObjectAttrbSt from
	 * returnVal.
	 */
	public bosPageObjectAttrbSt
	open(
		MatrixSession	matrixSession,
		String	name,
		String	lang,
		String	content
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("open", null, tagLevel++);
		inter.encodeString("name", tagLevel, name);
		inter.encodeString("lang", tagLevel, lang);
		inter.encodeString("content", tagLevel, content);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("open", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		bosPageObjectAttrbSt returnVal
			= new bosPageObjectAttrbSt(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * Writes the whole attribute struct under "pageattr" through its own encode method, at the
	 * same level as the trace string.
	 */
	public void
	update(
		MatrixSession	matrixSession,
		bosPageObjectAttrbSt	pageattr
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("update", null, tagLevel++);
		// The struct writes its fields at tagLevel 2, inside "update", before the trace string.
		pageattr.encode(inter, "pageattr", tagLevel);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("update", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	/**
	 * Sends only the trace. The reply is an array that bosArrays builds from returnVal.
	 */
	public bosStringSt[]
	list(
		MatrixSession	matrixSession
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("list", null, tagLevel++);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("list", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		bosStringSt[] returnVal
			= bosArrays.bosStringStArray(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * The operation tag is lowercase "remove"; the object is chosen by dbName.
	 */
	public void
	Remove(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("remove", null, tagLevel++);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("remove", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	/**
	 * Reads returnVal with decodeInteger, so the time comes back as a Java int and not a long.
	 */
	public int
	getModificationTime(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getModificationTime", null, tagLevel++);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("getModificationTime", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		// This value is read inside the root tag, at level 1.
		int returnVal
			= inter.decodeInteger("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * Same exchange as getModificationTime; only the operation tag differs.
	 */
	public int
	getCreationTime(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getCreationTime", null, tagLevel++);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("getCreationTime", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		int returnVal
			= inter.decodeInteger("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * Returns the string decoded from returnVal.
	 */
	public String
	getMimeType(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getMimeType", null, tagLevel++);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("getMimeType", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		String returnVal
			= inter.decodeString("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * mimeType is written before dbName; the reply carries no value.
	 */
	public void
	setMimeType(
		MatrixSession	matrixSession,
		String	mimeType,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("setMimeType", null, tagLevel++);
		inter.encodeString("mimeType", tagLevel, mimeType);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("setMimeType", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

	/**
	 * Returns the page content as one decoded string.
	 */
	public String
	getPageObjectData(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("getPageObjectData", null, tagLevel++);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("getPageObjectData", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		String returnVal
			= inter.decodeString("returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	/**
	 * data is written before dbName, matching the order of setMimeType, and the reply root is
	 * closed with nothing read.
	 */
	public void
	setPageObjectData(
		MatrixSession	matrixSession,
		String	data,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("setPageObjectData", null, tagLevel++);
		inter.encodeString("data", tagLevel, data);
		inter.encodeString("dbName", tagLevel, dbName);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("setPageObjectData", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

}
