/*
 * The license monitor proxy sends its one operation, init, as a nested XML request through a fresh
 * MatrixXMLSerializable and reads back an empty reply. Its stack-trace accessors forward to the
 * inherited session field ms only when one is bound.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosLicenseMonitor;
import com.calnera.jdl.bosLicenseMonitorAttrbSt;

public class bosLicenseMonitorImpl extends bosErrorObjectImpl
	implements
	bosLicenseMonitor {
	public
	bosLicenseMonitorImpl()
	throws Exception	{}

	public void	setStackTrace(String stackTrace) throws Exception
	{
		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * Keeps the first bound session; a later call only forwards the trace to it.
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

	private final String cls = "bosLicenseMonitor";
	/**
	 * Nesting runs "bosLicenseMonitor" at level 0, "init" at 1, then att and stackTrace at 2. The
	 * reply's root tag is opened and closed with nothing read between them.
	 */
	public void
	init(
		MatrixSession	matrixSession,
		bosLicenseMonitorAttrbSt	att
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("init", null, tagLevel++);
		att.encode(inter, "att", tagLevel);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("init", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		inter.decodeEnd(cls, --tagLevel);
	}

}
