package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPageObjectAttrbSt;
import com.calnera.jdl.bosStringSt;

/**
 * Client-side stub for bosPageObject. Each method opens its own MatrixXMLSerializable, encodes one
 * request under the "bosPageObject" root, calls reset(), then decodes the reply under that same
 * root.
 */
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
	 * The first non-null session gets stored in ms, and any later session argument is ignored.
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

	private final String cls = "bosPageObject";
	public boolean
	exists(
		MatrixSession	matrixSession,
		String	name
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		// Starts at 0 and returns to 0 after the two encodeEnd calls; unbalanced start and end
		// calls would make the decode levels wrong.
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("exists", null, tagLevel++);
		Iface.encodeString("name", tagLevel, name);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("exists", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		// The boolean comes from the "returnVal" element one level under the root.
		boolean returnVal
			= Iface.decodeBoolean("returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public bosPageObjectAttrbSt
	open(
		MatrixSession	matrixSession,
		String	name,
		String	lang,
		String	content
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("open", null, tagLevel++);
		// name, lang and content are encoded in this fixed order before stackTrace; the element
		// names must match what the reply side expects.
		Iface.encodeString("name", tagLevel, name);
		Iface.encodeString("lang", tagLevel, lang);
		Iface.encodeString("content", tagLevel, content);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("open", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		bosPageObjectAttrbSt returnVal
			= new bosPageObjectAttrbSt(Iface, "returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public void
	update(
		MatrixSession	matrixSession,
		bosPageObjectAttrbSt	pageattr
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("update", null, tagLevel++);
		pageattr.encode(Iface, "pageattr", tagLevel);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("update", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		// update returns nothing, yet the reply root is still opened and closed to consume it.
		Iface.decodeStart(cls, tagLevel++);
		Iface.decodeEnd(cls, --tagLevel);
	}

	public bosStringSt[]
	list(
		MatrixSession	matrixSession
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("list", null, tagLevel++);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("list", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		// bosArrays reads the whole array from "returnVal"; its length depends on the reply.
		bosStringSt[] returnVal
			= bosArrays.bosStringStArray(Iface, "returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public void
	Remove(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		// The wire element is "remove" in lower case, not the Java name Remove.
		Iface.encodeStart("remove", null, tagLevel++);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("remove", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		Iface.decodeEnd(cls, --tagLevel);
	}

	public int
	getModificationTime(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("getModificationTime", null, tagLevel++);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("getModificationTime", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		// The time is returned as the raw int decoded from the reply; no conversion happens here.
		int returnVal
			= Iface.decodeInteger("returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public int
	getCreationTime(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("getCreationTime", null, tagLevel++);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("getCreationTime", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		int returnVal
			= Iface.decodeInteger("returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public String
	getMimeType(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("getMimeType", null, tagLevel++);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("getMimeType", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		String returnVal
			= Iface.decodeString("returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public void
	setMimeType(
		MatrixSession	matrixSession,
		String	mimeType,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("setMimeType", null, tagLevel++);
		// mimeType is encoded before dbName, which is the reverse of the parameter pairing used by
		// the getters.
		Iface.encodeString("mimeType", tagLevel, mimeType);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("setMimeType", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		Iface.decodeEnd(cls, --tagLevel);
	}

	public String
	getPageObjectData(
		MatrixSession	matrixSession,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("getPageObjectData", null, tagLevel++);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("getPageObjectData", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		String returnVal
			= Iface.decodeString("returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

	public void
	setPageObjectData(
		MatrixSession	matrixSession,
		String	data,
		String	dbName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("setPageObjectData", null, tagLevel++);
		// data is sent as one string element in full, followed by dbName and the optional stack
		// trace.
		Iface.encodeString("data", tagLevel, data);
		Iface.encodeString("dbName", tagLevel, dbName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("setPageObjectData", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		Iface.decodeEnd(cls, --tagLevel);
	}

}
