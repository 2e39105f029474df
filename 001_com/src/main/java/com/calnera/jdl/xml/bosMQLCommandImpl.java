package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;

/**
 * Client-side stub for bosMQLCommand: the command string is sent to the server and the result
 * comes back as a bosMQLResultSt.
 */
public class bosMQLCommandImpl extends bosErrorObjectImpl
	implements
	bosMQLCommand {
	public
	bosMQLCommandImpl()
	throws Exception	{}

	public void	setStackTrace(String stackTrace) throws Exception
	{
		if ( ms != null )
			ms.setStackTrace(stackTrace);
	}

	/**
	 * Keeps the first non-null session in ms; later sessions are ignored for stack trace handling.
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

	private final String cls = "bosMQLCommand";
	public bosMQLResultSt
	executeCmd(
		MatrixSession	matrixSession,
		String	cmd
	)
	throws Exception
	{
		MatrixXMLSerializable	Iface
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		Iface.encodeStart(cls, null, tagLevel++);
		Iface.encodeStart("executeCmd", null, tagLevel++);
		// cmd is sent as a string element just as given; nothing is done to it on this side.
		Iface.encodeString("cmd", tagLevel, cmd);
		Iface.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		Iface.encodeEnd("executeCmd", --tagLevel);
		Iface.encodeEnd(cls, --tagLevel);
		Iface.reset();

		Iface.decodeStart(cls, tagLevel++);
		// The result is decoded from the "returnVal" child of the root; decodeEnd then closes the
		// root at level 0.
		bosMQLResultSt returnVal
			= new bosMQLResultSt(Iface, "returnVal", tagLevel);
		Iface.decodeEnd(cls, --tagLevel);
		return returnVal;
	}

}
