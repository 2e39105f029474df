package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Dispatch routines for XML requests. Each one decodes the arguments of one call, runs the call on
 * obj and encodes the result as a reply element named after cls.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{
	// bosMQL

	static private bosContext dispatch_bosMQLCommand(MatrixSession    session,
												  BufferedWriter   writer,
												  ByteArrayOutputStream output,
												  Hashtable        hashtable,
												  MatrixXMLSerializable xml,
												  bosMQLCommand   obj,
												  int              minor,
												  String           fnc,
												  String           cls,
												  int              tagLevel)
											throws Exception
	{
		// No call here yields a context, so every routine returns null.
		bosContext cntx_obj = null;
		bosMQLResultSt returnVal;
		String cmd;
		String stackTrace = "";

		// Only minor 0 is handled. Any other value decodes nothing, writes no reply and returns
		// null.
		switch (minor)
		{
			case 0:
				cmd = xml.decodeString("cmd", tagLevel);
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				// The XML flags on obj and session are turned on only when the request carries a
				// stack trace. When a session is present, it gets the same trace as obj.
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.executeCmd(session, cmd);
				// Session flags are cleared whether or not they were set, so the next request on
				// this session starts with XML off and an empty trace.
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				// The serializer is reset for output only after the call has returned, so every
				// request field must be decoded above this point.
				xml.reset(writer, output);
				// The reply root sits at level 0, and the result is nested under it at level 1.
				xml.encodeStart(cls, null, 0);
				returnVal.encode(xml, "returnVal", 1);
				break;
		}
		return cntx_obj;
	}

	// bosLocation

	static private bosContext dispatch_bosLocation(MatrixSession    session,
											       BufferedWriter   writer,
												   ByteArrayOutputStream output,
												   Hashtable        hashtable,
												   MatrixXMLSerializable xml,
												   bosLocation   obj,
												   int              minor,
												   String           fnc,
												   String           cls,
												   int              tagLevel)
											throws Exception
	{
		bosContext cntx_obj = null;
		bosLocationSt returnVal;
		String name;
		String storeName;
		String stackTrace = "";

		switch (minor)
		{
			case 0:
				name = xml.decodeString("name", tagLevel);
				storeName = xml.decodeString("storeName", tagLevel);
				// stackTrace is decoded after the call's own arguments, the same order every
				// routine here follows.
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getLocation(session, name, storeName);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				returnVal.encode(xml, "returnVal", 1);
				break;
		}
		return cntx_obj;
	}

	// bosVersion

	static private bosContext dispatch_bosVersion(MatrixSession    session,
											      BufferedWriter   writer,
												  ByteArrayOutputStream output,
												  Hashtable        hashtable,
												  MatrixXMLSerializable xml,
												  bosVersion   obj,
												  int              minor,
												  String           fnc,
												  String           cls,
												  int              tagLevel)
											throws Exception
	{
		bosContext cntx_obj = null;
		String returnVal;
		short serverType;
		String stackTrace = "";

		// minor picks the bosVersion method: 0 version, 1 server name, 2 server version, 3 driver
		// name, 4 driver version, 5 host, 6 user, 7 server type. Cases 0 to 6 return strings and 7
		// returns a short.
		switch (minor)
		{
			case 0:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getVersion(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 1:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getServerName(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 2:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getServerVersion(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 3:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getDriverName(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 4:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getDriverVersion(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 5:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getHost(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 6:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				returnVal = obj.getUser(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				xml.encodeString("returnVal", 1, returnVal);
				break;
			case 7:
				stackTrace = xml.decodeString("stackTrace", tagLevel);
				if (stackTrace != "")
				{
					if (session != null)
					{
						session.setXML(true);
						session.setXMLStackTrace(stackTrace);
					}
					obj.setXML(true);
					obj.setXMLStackTrace(stackTrace);
				}
				serverType = obj.getServerType(session);
				if (session != null)
				{
					session.setXML(false);
					session.setXMLStackTrace("");
				}
				if (stackTrace != "")
				{
					obj.setXML(false);
				}
				xml.reset(writer, output);
				xml.encodeStart(cls, null, 0);
				// The server type is a short, so it is written with encodeShort rather than
				// encodeString.
				xml.encodeShort("returnVal", 1, serverType);
				break;
		}
		return cntx_obj;
	}

}
