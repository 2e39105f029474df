package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Routes an incoming XML request to a method of a bos* object by numeric method index and writes
 * the encoded result into the serializer. Each dispatch method handles one class; an index with no
 * matching case encodes nothing and still returns null.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

	/**
	 * Handles bosVersion calls. Every case takes no arguments besides the session, so the only
	 * field read from the request is "stackTrace". The method always returns null; the result
	 * travels through mxSer, not the return value.
	 */
	private static bosContext dispatch_bosVersion(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosVersion classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		// Stays null on every path here, so callers get no bosContext from these dispatchers.
		bosContext returnVal = null;
		String stackTrace = "";
		// Case numbers must match the index the client sends for each method. Renumbering or
		// reordering cases changes which method a request reaches.
		switch(methodIndex)
		{
		case 0: // getVersion:()Ljava/lang/String;
			{
				String r;
				// Reads the optional "stackTrace" field after any arguments. For methods with
				// arguments, the decode order follows the order the fields are read in each case.
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				// Both the session and the target object are set on every call, either on with the
				// trace or off with an empty trace. This keeps state from an earlier request from
				// carrying over. A null trace and an empty trace both turn the mode off.
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				// The call runs before the writer is reset. If it throws, nothing has been written
				// for this request and the exception propagates to the caller.
				r = classInstance.getVersion(session); 
				// Resets the serializer onto the response streams, so the reply starts clean after
				// the decode phase.
				mxSer.reset(writer, writerll);
				// Opens the response element named by iName. The return value is encoded below it
				// at level 1.
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 1: // getServerName:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerName(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 2: // getServerVersion:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerVersion(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 3: // getDriverName:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDriverName(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 4: // getDriverFlavor:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDriverFlavor(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 5: // getDriverVersion:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDriverVersion(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 6: // getHost:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getHost(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 7: // getUser:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getUser(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		case 8: // getServerType:()S
			{
				// Unlike the string getters, this case returns a short, so it is encoded with
				// encodeShort. The encoder must match the declared return type.
				short r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerType(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeShort("returnVal", 1, r);
			}
			break;
		case 9: // getServerBits:()I
			{
				// An int result, encoded with encodeInteger.
				int r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getServerBits(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeInteger("returnVal", 1, r);
			}
			break;
		case 10: // getLicenseApplication:()Ljava/lang/String;
			{
				String r;
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getLicenseApplication(session); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				mxSer.encodeString("returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

	/**
	 * Handles bosAssociation calls. It follows the same decode, set trace mode, call, reset and
	 * encode sequence as the other dispatchers.
	 */
	private static bosContext dispatch_bosAssociation(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosAssociation classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		bosContext returnVal = null;
		String stackTrace = "";
		switch(methodIndex)
		{
		case 0: // open:(Ljava/lang/String;)Lcom/calnera/jdl/bosAssociationAttrbSt;
			{
				bosAssociationAttrbSt r;
				// Decodes the argument fields before "stackTrace". Each name must match the field
				// name the client encodes.
				String name = 
					mxSer.decodeString("name", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.open(session, name); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				// The result object encodes itself. A null return from open would throw here,
				// after the reset and start element have already been written.
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 1: // list:(Z)[Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt[] r;
				boolean showhidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.list(session, showhidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				// Arrays are written through the bosArrays helpers, which are chosen by element
				// type.
				bosArrays.bosAdminObjStArray(mxSer, "returnVal", 1, r);
			}
			break;
		case 2: // getPeopleInAssociation:(Ljava/lang/String;Z)[Ljava/lang/String;
			{
				String[] r;
				// This argument is read from the field "name", not "Association".
				String Association = 
					mxSer.decodeString("name", decodeStyle);	
				boolean expand = 
					mxSer.decodeBoolean("expand", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getPeopleInAssociation(session, Association, expand);
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosStringArray(mxSer, "returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

	/**
	 * Handles bosAttributeType calls. Indices 0 to 2 are open, getDimension and list.
	 */
	private static bosContext dispatch_bosAttributeType(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosAttributeType classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		bosContext returnVal = null;
		String stackTrace = "";
		switch(methodIndex)
		{
		case 0: // open:(Ljava/lang/String;)Lcom/calnera/jdl/bosAttributeTypeAttrbSt;
			{
				bosAttributeTypeAttrbSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.open(session, name); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 1: // getDimension:(Ljava/lang/String;)Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDimension(session, name); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				// As with open, the returned bosAdminObjSt encodes itself, so a null result would
				// fail here.
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 2: // list:(Z)[Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt[] r;
				boolean showhidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.list(session, showhidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosAdminObjStArray(mxSer, "returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

	/**
	 * Handles bosDimension calls. Most cases read "name" and "vault" in that order, followed by
	 * any boolean flag, and only then "stackTrace".
	 */
	private static bosContext dispatch_bosDimension(MatrixSession session,
			BufferedWriter writer, ByteArrayOutputStream writerll, Map<String, Object> instanceMap, MatrixXMLSerializable mxSer,
			bosDimension classInstance, int methodIndex, String methodName, String iName, int decodeStyle) throws Exception
	{
		bosContext returnVal = null;
		String stackTrace = "";
		switch(methodIndex)
		{
		case 0: // getAttributeTypes:(Ljava/lang/String;Ljava/lang/String;Z)[Ljava/lang/String;
			{
				String[] r;
				// The dimension name is sent in the "name" field.
				String dimension = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				boolean showHidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				// The arguments are passed in the same order they were decoded: name, vault, then
				// showHidden.
				r = classInstance.getAttributeTypes(session, dimension, vault, showHidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosStringArray(mxSer, "returnVal", 1, r);
			}
			break;
		case 1: // open:(Ljava/lang/String;Ljava/lang/String;)Lcom/calnera/jdl/bosDimensionSt;
			{
				bosDimensionSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.open(session, name, vault); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 2: // getUnits:(Ljava/lang/String;Ljava/lang/String;Z)[Lcom/calnera/jdl/bosUnitSt;
			{
				bosUnitSt[] r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				boolean showHidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getUnits(session, name, vault, showHidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosUnitStArray(mxSer, "returnVal", 1, r);
			}
			break;
		case 3: // getDefaultUnit:(Ljava/lang/String;Ljava/lang/String;)Lcom/calnera/jdl/bosUnitSt;
			{
				bosUnitSt r;
				String name = 
					mxSer.decodeString("name", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getDefaultUnit(session, name, vault); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 4: // getSystemUnit:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Lcom/calnera/jdl/bosUnitSt;
			{
				bosUnitSt r;
				// This case uses its own lowercase field names, "dimname", "unitname" and
				// "systemname", instead of "name". They are read before "vault".
				String dimName = 
					mxSer.decodeString("dimname", decodeStyle);
				String unitName = 
					mxSer.decodeString("unitname", decodeStyle);
				String systemName = 
					mxSer.decodeString("systemname", decodeStyle);
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.getSystemUnit(session, dimName, unitName, systemName, vault); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				r.encode(mxSer, "returnVal", 1);
			}
			break;
		case 5: // list:(Ljava/lang/String;Z)[Lcom/calnera/jdl/bosAdminObjSt;
			{
				bosAdminObjSt[] r;
				// list takes only a vault and a flag, with no name. This is the one bosDimension
				// case that does not read the "name" field.
				String vault = 
					mxSer.decodeString("vault", decodeStyle);
				boolean showHidden = 
					mxSer.decodeBoolean("showHidden", decodeStyle);
				stackTrace = mxSer.decodeString("stackTrace", decodeStyle);
				if(stackTrace != null && !stackTrace.equals("")) {session.setXML(true); session.setXMLStackTrace(stackTrace); classInstance.setXML(true); classInstance.setXMLStackTrace(stackTrace);} else {session.setXML(false); session.setXMLStackTrace(""); classInstance.setXML(false); classInstance.setXMLStackTrace("");}
				r = classInstance.list(session, vault, showHidden); 
				mxSer.reset(writer, writerll);
				mxSer.encodeStart(iName, null, 0);
				bosArrays.bosAdminObjStArray(mxSer, "returnVal", 1, r);
			}
			break;
		}
		return returnVal;
	}

}
