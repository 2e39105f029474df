package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Each dispatch method here decodes the request's arguments through the serializer, makes one call
 * on the target object, and then encodes the reply. The reply goes into the same serializer after
 * it has been reset onto writer and output.
 */
public class MatrixXMLDispatch extends MatrixDispatch {
	
/*
 * Routes a call on a resource object: reads the arguments from the XML stream,
 * runs the call selected by minor and writes the result back.
 */
private static bosContext dispatch_bosResourceObject(MatrixSession session,BufferedWriter writer,ByteArrayOutputStream output,Hashtable hashtable,MatrixXMLSerializable xml,bosResourceObject obj,int minor,String fnc,String cls,int tagLevel) throws Exception {
	//General declarations 
	bosContext cntx_obj = null;
	String stackTrace = "";
	//End of general declarations
    switch(minor) {
    	// Minor codes belong to this method alone. Here 0 is open, but in dispatch_bosPageObject 0
    	// is exists. Renumbering a case changes which call a given minor reaches.
    	case 0:	
	    {
			//Argument decoding
	 		String name = xml.decodeString("name",tagLevel);
			String lang = xml.decodeString("lang",tagLevel);
			String content = xml.decodeString("content",tagLevel);
			// In every case, stackTrace is read after the call's own named arguments.
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			bosResourceObjectAttrbSt returnVal = obj.open(session,name,lang,content);
			// When a session exists, its XML flag and trace are cleared after every call, whether
			// or not this request carried a trace.
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			// Encoding of the reply begins only after the call has returned. If the call throws,
			// the exception propagates before any part of the reply is encoded. Result fields sit
			// one level under this start element, so they are encoded at level 1.
			xml.encodeStart(cls,null,0);
			// open returns an attribute structure, which encodes itself under the name returnVal.
			returnVal.encode(xml,"returnVal",1);
			//End of result encoding
		break;
		}
    	case 1:	
	    {
			//Argument decoding
	 		bosResourceObjectAttrbSt resattr = new bosResourceObjectAttrbSt(xml,"resattr",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.update(session,resattr);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			// update returns nothing, so the reply holds only the start element.
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    	case 2:	
	    {
			//Argument decoding
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			bosStringSt[] returnVal = obj.list(session);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			// String arrays are encoded by the shared bosArrays helper, not by a serializer
			// method.
			bosArrays.bosStringStArray(xml,"returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 3:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.Remove(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    	case 4:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			int returnVal = obj.getModificationTime(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			// The int from the call is encoded as it is, with no conversion.
			xml.encodeInteger("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 5:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			int returnVal = obj.getCreationTime(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			xml.encodeInteger("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 6:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			String returnVal = obj.getMimeType(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			xml.encodeString("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 7:	
	    {
			//Argument decoding
	 		String mimeType = xml.decodeString("mimeType",tagLevel);
			String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.setMimeType(session,mimeType,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    	case 8:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			byte[] returnVal = obj.getResourceObjectData(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			// This case returns raw bytes. The matching page case returns its data as a String.
			xml.encodeByteArray("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 9:	
	    {
			//Argument decoding
	 		byte[] data = xml.decodeByteArray("data",tagLevel);
			String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.setResourceObjectData(session,data,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    }
    // No case assigns cntx_obj, so this method always returns null. A minor with no case falls
    // through the switch: nothing is decoded or called, and no reply is encoded.
    return(cntx_obj);
}

/*
 * Routes a call on a page object: reads the arguments from the XML stream,
 * runs the call selected by minor and writes the result back.
 */
private static bosContext dispatch_bosPageObject(MatrixSession session,BufferedWriter writer,ByteArrayOutputStream output,Hashtable hashtable,MatrixXMLSerializable xml,bosPageObject obj,int minor,String fnc,String cls,int tagLevel) throws Exception {
	//General declarations 
	bosContext cntx_obj = null;
	String stackTrace = "";
	//End of general declarations
    switch(minor) {
    	// Here minor 0 is exists, not open. From open onward, each page case is one number higher
    	// than the resource case for the same call. For example, update is 2 here and 1 there, and
    	// Remove is 4 here and 3 there.
    	case 0:	
	    {
			//Argument decoding
	 		String name = xml.decodeString("name",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			boolean returnVal = obj.exists(session,name);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			// exists answers with a boolean and no attribute structure.
			xml.encodeBoolean("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 1:	
	    {
			//Argument decoding
	 		String name = xml.decodeString("name",tagLevel);
			String lang = xml.decodeString("lang",tagLevel);
			String content = xml.decodeString("content",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			bosPageObjectAttrbSt returnVal = obj.open(session,name,lang,content);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			returnVal.encode(xml,"returnVal",1);
			//End of result encoding
		break;
		}
    	case 2:	
	    {
			//Argument decoding
	 		bosPageObjectAttrbSt pageattr = new bosPageObjectAttrbSt(xml,"pageattr",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.update(session,pageattr);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			// update returns nothing, so only the start element is written.
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    	case 3:	
	    {
			//Argument decoding
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			bosStringSt[] returnVal = obj.list(session);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			// The page listing uses the same bosArrays helper as the resource listing.
			bosArrays.bosStringStArray(xml,"returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 4:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.Remove(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			// Remove returns nothing, so the reply is only the start element.
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    	case 5:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			int returnVal = obj.getModificationTime(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			xml.encodeInteger("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 6:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			int returnVal = obj.getCreationTime(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			xml.encodeInteger("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 7:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			String returnVal = obj.getMimeType(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			xml.encodeString("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 8:	
	    {
			//Argument decoding
	 		String mimeType = xml.decodeString("mimeType",tagLevel);
			String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.setMimeType(session,mimeType,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    	case 9:	
	    {
			//Argument decoding
	 		String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			String returnVal = obj.getPageObjectData(session,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			// Page data is returned as a String, encoded with encodeString, not as a byte array.
			xml.encodeString("returnVal",1,returnVal);
			//End of result encoding
		break;
		}
    	case 10:	
	    {
			//Argument decoding
	 		String data = xml.decodeString("data",tagLevel);
			String dbName = xml.decodeString("dbName",tagLevel);
			stackTrace = xml.decodeString("stackTrace",tagLevel);
			if(stackTrace != "") {
				if(session != null) {
					session.setXML(true);
					session.setXMLStackTrace(stackTrace);
				}
				obj.setXML(true);
				obj.setXMLStackTrace(stackTrace);
			}
			//End of argument decoding
 			obj.setPageObjectData(session,data,dbName);
			if(session != null) {
				session.setXML(false);
				session.setXMLStackTrace("");
 			}
			if(stackTrace != "") {
				obj.setXML(false);
			}
			//Result encoding
			xml.reset(writer,output);
			xml.encodeStart(cls,null,0);
			//End of result encoding
		break;
		}
    }
    // No case assigns cntx_obj, so this method always returns null. An unmatched minor decodes and
    // encodes nothing.
    return(cntx_obj);
}
}
