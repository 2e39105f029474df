/*
 * An MQL command proxy that serializes each call into a class-tagged XML request, with flag
 * booleans and string arrays, through a fresh MatrixXMLSerializable. After reset() it decodes a
 * bosMQLResultSt, or for stringToMyCaller an empty reply. The short executeCmd overload sends
 * fixed false flags. The later overloads take the session as a parameter named ms, which hides the
 * inherited field, so they never use or change the bound session. Stack-trace accessors forward to
 * the field ms only when it is set.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;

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
	 * Binds the session only if none is set yet; the command methods below do not read this
	 * binding.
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
	/**
	 * Fills in allowMultipleOverride, historyOff and triggerOff as false. It therefore sends the
	 * same request as the five-argument executeCmd called with all three flags false.
	 */
	public bosMQLResultSt
	executeCmd(
		MatrixSession	matrixSession,
		String	cmd
	)
	throws Exception
	{
		MatrixXMLSerializable	inter
			= new MatrixXMLSerializable(matrixSession);
		int tagLevel = 0;
		inter.encodeStart(cls, null, tagLevel++);
		inter.encodeStart("executeCmd", null, tagLevel++);
		inter.encodeString("cmd", tagLevel, cmd);
		// All three flags must be present in the request even when false, because this overload
		// writes the same tag set as the full one.
		inter.encodeBoolean("allowMultipleOverride", tagLevel, false);
		inter.encodeBoolean("historyOff", tagLevel, false);
		inter.encodeBoolean("triggerOff", tagLevel, false);
		inter.encodeString("stackTrace", tagLevel, matrixSession.getOriginTrace() ? StackTrace.get() : "");
		inter.encodeEnd("executeCmd", --tagLevel);
		inter.encodeEnd(cls, --tagLevel);
		inter.reset();

		inter.decodeStart(cls, tagLevel++);
		bosMQLResultSt returnVal
			= new bosMQLResultSt(inter, "returnVal", tagLevel);
		inter.decodeEnd(cls, --tagLevel);
		return returnVal;
	}


   /**
    * The ms parameter hides the field. getOriginTrace is called on it without a null check, so a
    * null session ends in a NullPointerException before anything is decoded.
    */
   public bosMQLResultSt executeStreamCmd(MatrixSession ms, String[] procPack, String cmd, boolean historyOff, boolean triggerOff)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeStreamCmd", null, idx++);
      // input parameter procPack
      bosArrays.bosStringArray(xs, "procPack", idx, procPack);
      // input parameter cmd
      xs.encodeString("cmd", idx, cmd);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      // Sends StackTrace.get() only when the session requests origin traces; otherwise it sends an
      // empty string.
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeStreamCmd", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * format travels under the tag "fmt" and params under "args". Both string arrays go through
    * bosArrays at the parameter level, in the order procPack first and args last.
    */
   public bosMQLResultSt executeStreamCmdWithFormat(MatrixSession ms, String[] procPack, boolean historyOff, boolean triggerOff, boolean resultToCaller, String format, String[] params)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeStreamCmdWithFormat", null, idx++);
      // input parameter procPack
      bosArrays.bosStringArray(xs, "procPack", idx, procPack);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      // input parameter resultToCaller
      xs.encodeBoolean("resultToCaller", idx, resultToCaller);
      // input parameter format
      xs.encodeString("fmt", idx, format);
      // input parameter params
      bosArrays.bosStringArray(xs, "args", idx, params);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeStreamCmdWithFormat", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Same as the stream form, but without procPack; the caller flag is sent as "resultToMyCaller"
    * rather than "resultToCaller".
    */
   public bosMQLResultSt executeCmdWithFormat(MatrixSession ms, boolean historyOff, boolean triggerOff, boolean resultToMyCaller, String format, String[] params)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeCmdWithFormat", null, idx++);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      // input parameter resultToMyCaller
      xs.encodeBoolean("resultToMyCaller", idx, resultToMyCaller);
      // input parameter format
      xs.encodeString("fmt", idx, format);
      // input parameter params
      bosArrays.bosStringArray(xs, "args", idx, params);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeCmdWithFormat", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Sends one string under the tag "str". The reply root is opened and closed with no value read,
    * so the call completes once the empty reply decodes.
    */
   public void stringToMyCaller(MatrixSession ms, String str)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("stringToMyCaller", null, idx++);
      // input parameter str
      xs.encodeString("str", idx, str);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("stringToMyCaller", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      xs.decodeEnd(cls, --idx);
   }

   /**
    * The full form: cmd, then the three flags in order, then the trace, all at level 2. returnVal
    * is read at level 1 of the reply.
    */
   public bosMQLResultSt executeCmd(MatrixSession ms, String cmd, boolean allowMultipleOverride, boolean historyOff, boolean triggerOff)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("executeCmd", null, idx++);
      // input parameter cmd
      xs.encodeString("cmd", idx, cmd);
      // input parameter allowMultipleOverride
      xs.encodeBoolean("allowMultipleOverride", idx, allowMultipleOverride);
      // input parameter historyOff
      xs.encodeBoolean("historyOff", idx, historyOff);
      // input parameter triggerOff
      xs.encodeBoolean("triggerOff", idx, triggerOff);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("executeCmd", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMQLResultSt
      bosMQLResultSt retval = new bosMQLResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }
}
