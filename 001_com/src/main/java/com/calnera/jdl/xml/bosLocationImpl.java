package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosLocationSt;

/**
 * Client-side stub for bosLocation: requests are built under the "bosLocation" root and the result
 * is decoded into a bosLocationSt.
 */
public class bosLocationImpl extends bosErrorObjectImpl
	implements
	bosLocation {
	public
	bosLocationImpl()
	throws Exception	{}

	public void	setStackTrace(String stackTrace) throws Exception
	{
		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * The session is latched only when none is held yet, so the first non-null argument wins.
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

	private final String cls = "bosLocation";
	public bosLocationSt
	getLocation(
		MatrixSession	matrixSession,
		String	name,
		String	storeName
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("getLocation", null, tagLevel++);
		// name and storeName are written in this order ahead of stackTrace; the element names are
		// part of the request format.
		Iface.encodeString("name", tagLevel, name);
		Iface.encodeString("storeName", tagLevel, storeName);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("getLocation", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		// The reply structure is read from the "returnVal" element, one level below the root,
		// since tagLevel was incremented by decodeStart.
		bosLocationSt returnVal
			= new bosLocationSt(Iface, "returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

}
