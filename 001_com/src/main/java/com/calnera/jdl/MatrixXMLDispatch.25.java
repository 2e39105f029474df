package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class MatrixXMLDispatch extends MatrixDispatch
{

  /**
   * Dispatches a call on a bosTransport object by method number: decodes the XML arguments,
   * runs the call with the caller's stack trace attached and encodes the result back to XML.
   */
  private static bosContext dispatch_bosTransport(MatrixSession session,
    BufferedWriter writer,
    ByteArrayOutputStream output,
    Hashtable tableApi,
    MatrixXMLSerializable xml,
    bosTransport obj,
    int minor,
    String fnc,
    String cls,
    int ctxt)
    throws  Exception
  {
    // No case assigns this, so the method always returns null.
    bosContext cntx_obj = null;
    String trace = "";
    // Method numbers 0 to 5 map to startUpload, putNextBlock, endUpload, startDownload,
    // getNextBlock and endDownload. Any other number decodes nothing, writes no response and
    // returns null.
    switch (minor) {
      case 0: {
        // Arguments are decoded in the order they appear in the request, with stackTrace always
        // read last. Reordering these reads breaks decoding.
        String relativeFileNameAndPath = xml.decodeString("relativeFileNameAndPath", ctxt);
        boolean overWriteDestination = xml.decodeBoolean("overWriteDestination", ctxt);
        trace = xml.decodeString("stackTrace", ctxt);
        if (trace != "" ){
          // The session and target carry the caller's trace only for the duration of the call;
          // they are reset right after it returns.
          if ( session != null ){ session.setXML(true);session.setXMLStackTrace(trace);}
          obj.setXML(true);
          obj.setXMLStackTrace(trace);
        }
        bosTransportInfoSt returnVal = obj.startUpload(session, relativeFileNameAndPath, overWriteDestination);
        if ( session != null ){ session.setXML(false);session.setXMLStackTrace(""); };
        if ( trace != "" ){ obj.setXML(false); };
        // The response is encoded only after the call returns, so an exception from the call
        // leaves no response written for this request.
        xml.reset(writer, output);
        xml.encodeStart(cls, null, 0);
        // The result is nested one level below the start element, which is written at level 0.
        returnVal.encode(xml, "returnVal", 1);
      }
      break;
      case 1: {
        // Both structures are read from the request before the trace, matching the argument order.
        bosTransportInfoSt info = (bosTransportInfoSt)new bosTransportInfoSt(xml, "info", ctxt);
        bosFileTransportSt data = (bosFileTransportSt)new bosFileTransportSt(xml, "data", ctxt);
        trace = xml.decodeString("stackTrace", ctxt);
        if (trace != "" ){
          if ( session != null ){ session.setXML(true);session.setXMLStackTrace(trace);}
          obj.setXML(true);
          obj.setXMLStackTrace(trace);
        }
        obj.putNextBlock(session, (com.calnera.jdl.bosTransportInfoSt)info, (com.calnera.jdl.bosFileTransportSt)data);
        if ( session != null ){ session.setXML(false);session.setXMLStackTrace(""); };
        if ( trace != "" ){ obj.setXML(false); };
        // putNextBlock returns nothing, so the response holds only the start element.
        xml.reset(writer, output);
        xml.encodeStart(cls, null, 0);
      }
      break;
      case 2: {
        bosTransportInfoSt info = (bosTransportInfoSt)new bosTransportInfoSt(xml, "info", ctxt);
        trace = xml.decodeString("stackTrace", ctxt);
        if (trace != "" ){
          if ( session != null ){ session.setXML(true);session.setXMLStackTrace(trace);}
          obj.setXML(true);
          obj.setXMLStackTrace(trace);
        }
        bosClientTaskSt[] returnVal = (bosClientTaskSt[])obj.endUpload(session, (com.calnera.jdl.bosTransportInfoSt)info);
        if ( session != null ){ session.setXML(false);session.setXMLStackTrace(""); };
        if ( trace != "" ){ obj.setXML(false); };
        xml.reset(writer, output);
        xml.encodeStart(cls, null, 0);
        // Arrays are encoded through bosArrays rather than an encode method on the array.
        bosArrays.bosClientTaskStArray(xml, "returnVal", 1 , returnVal);
      }
      break;
      case 3: {
        String relativeFileNameAndPath = xml.decodeString("relativeFileNameAndPath", ctxt);
        trace = xml.decodeString("stackTrace", ctxt);
        if (trace != "" ){
          if ( session != null ){ session.setXML(true);session.setXMLStackTrace(trace);}
          obj.setXML(true);
          obj.setXMLStackTrace(trace);
        }
        bosTransportInfoSt returnVal = obj.startDownload(session, relativeFileNameAndPath);
        if ( session != null ){ session.setXML(false);session.setXMLStackTrace(""); };
        if ( trace != "" ){ obj.setXML(false); };
        xml.reset(writer, output);
        xml.encodeStart(cls, null, 0);
        returnVal.encode(xml, "returnVal", 1);
      }
      break;
      case 4: {
        bosTransportInfoSt info = (bosTransportInfoSt)new bosTransportInfoSt(xml, "info", ctxt);
        trace = xml.decodeString("stackTrace", ctxt);
        if (trace != "" ){
          if ( session != null ){ session.setXML(true);session.setXMLStackTrace(trace);}
          obj.setXML(true);
          obj.setXMLStackTrace(trace);
        }
        bosFileTransportSt returnVal = obj.getNextBlock(session, (com.calnera.jdl.bosTransportInfoSt)info);
        if ( session != null ){ session.setXML(false);session.setXMLStackTrace(""); };
        if ( trace != "" ){ obj.setXML(false); };
        xml.reset(writer, output);
        xml.encodeStart(cls, null, 0);
        returnVal.encode(xml, "returnVal", 1);
      }
      break;
      case 5: {
        bosTransportInfoSt info = (bosTransportInfoSt)new bosTransportInfoSt(xml, "info", ctxt);
        // deleteSource is decoded after info and is passed through to endDownload unchanged.
        boolean deleteSource = xml.decodeBoolean("deleteSource", ctxt);
        trace = xml.decodeString("stackTrace", ctxt);
        if (trace != "" ){
          if ( session != null ){ session.setXML(true);session.setXMLStackTrace(trace);}
          obj.setXML(true);
          obj.setXMLStackTrace(trace);
        }
        bosClientTaskSt[] returnVal = (bosClientTaskSt[])obj.endDownload(session, (com.calnera.jdl.bosTransportInfoSt)info, deleteSource);
        if ( session != null ){ session.setXML(false);session.setXMLStackTrace(""); };
        if ( trace != "" ){ obj.setXML(false); };
        xml.reset(writer, output);
        xml.encodeStart(cls, null, 0);
        bosArrays.bosClientTaskStArray(xml, "returnVal", 1 , returnVal);
      }
      break;
    }
    return cntx_obj;
  }
}
