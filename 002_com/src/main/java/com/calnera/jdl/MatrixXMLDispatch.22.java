package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Server-side XML dispatch: each dispatch_ method decodes the arguments of one remote call from
 * the request, invokes the matching method on the target object, then rewrites the response with
 * the result.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Dispatches a call on a bosPageObject. which_method selects the operation (0 exists, 1 open,
     * 2 update, 3 list, 4 Remove, 5 getModificationTime, 6 getCreationTime, 7 getMimeType, 8
     * setMimeType, 9 getPageObjectData, 10 setPageObjectData); any other value does nothing and
     * writes no response element. Always returns null.
     */
    private static bosContext dispatch_bosPageObject(MatrixSession session,
                                                     BufferedWriter writer,
                                                     ByteArrayOutputStream response,
                                                     Map<String,Object> args,
                                                     MatrixXMLSerializable in,
                                                     bosPageObject self,
                                                     int which_method,
                                                     String methodName,
                                                     String elementName,
                                                     int version) throws Exception {
        bosContext returnVal = null;
        String stackTrace = "";

        // In every case the argument fields are decoded in the order the client wrote them, and
        // "stackTrace" is always read last, so reordering or adding a decode call shifts every
        // following field.
        switch (which_method) {
            case 0:
                // Arguments are decoded before in.reset, since reset points the serializer at the
                // output and the request can no longer be read after it.
                String e_name = in.decodeString ("name", version);
                stackTrace = in.decodeString ("stackTrace", version);
                // A null or empty stackTrace turns XML tracing off on both the session and the
                // target; any other value turns it on and stores that trace on both, so a flag
                // left over from an earlier call is always overwritten.
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // The call runs before anything is encoded, so an exception thrown here leaves the
                // response untouched and reaches the caller through the throws clause.
                boolean e_returnVal = self.exists(session, e_name);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                // The result is always written under "returnVal"; the 1 is passed to every result
                // encoder in both dispatchers.
                in.encodeBoolean("returnVal", 1, e_returnVal);
            break;

            case 1:
                String o_name = in.decodeString ("name", version);
                String o_lang = in.decodeString ("lang", version);
                String o_content = in.decodeString ("content", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                bosPageObjectAttrbSt o_returnVal = self.open(session, o_name, o_lang, o_content);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                // If open returns null this line throws after the response has already been reset
                // and started.
                o_returnVal.encode(in, "returnVal", 1);
            break;

            case 2:
                // The page attribute structure decodes its own fields from the "pageattr" element
                // before stackTrace is read.
                bosPageObjectAttrbSt u_bosPageObjectAttrbSt = new bosPageObjectAttrbSt(in, "pageattr",version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Void operations still reset the response and write the start element, so the
                // client gets an empty reply element, not no reply.
                self.update(session, u_bosPageObjectAttrbSt);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
            break;

            case 3:
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Only stackTrace is read; list takes no other argument.
                String[] l_returnVal = self.list(session);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                // The array is encoded through bosArrays so each string is written as an element
                // of "returnVal".
                bosArrays.bosStringArray(in, "returnVal", 1, l_returnVal);
            break;

            case 4:
                String r_dbName = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // The method name is capitalised here, unlike the other calls on self.
                self.Remove(session, r_dbName);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
            break;

            case 5:
                String g_dbName = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Times come back as int and are sent as an integer field, not as a date.
                int g_returnVal = self.getModificationTime(session, g_dbName);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                in.encodeInteger("returnVal", 1, g_returnVal);
            break;

            case 6:
                String g2_dbName = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                int g2_returnVal = self.getCreationTime(session, g2_dbName);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                in.encodeInteger("returnVal", 1, g2_returnVal);
            break;

            case 7:
                String g3_dbName = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                String g3_returnVal = self.getMimeType(session, g3_dbName);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                in.encodeString("returnVal", 1, g3_returnVal);
            break;

            case 8:
                // Field order on the wire is mimeType then dbName, the same order as the
                // setMimeType parameters.
                String s_mimeType = in.decodeString ("mimeType", version);
                String s_dbName = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                self.setMimeType(session, s_mimeType, s_dbName);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
            break;

            case 9:
                // The wire field is "dbName" even though the local is named g4_name.
                String g4_name = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                String g4_returnVal = self.getPageObjectData(session, g4_name);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                in.encodeString("returnVal", 1, g4_returnVal);
            break;

            case 10:
                // data is read before dbName, matching the parameter order of setPageObjectData.
                String sa_data = in.decodeString ("data", version);
                String sa_dbName = in.decodeString ("dbName", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                self.setPageObjectData(session, sa_data, sa_dbName);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
            break;

            default:
            break;
        }
        return returnVal;
    }

    /**
     * Dispatches a call on a bosTransport. which_method selects 0 startUpload, 1 putNextBlock, 2
     * endUpload, 3 startDownload, 4 getNextBlock, 5 endDownload; any other value writes nothing.
     * Always returns null.
     */
    private static bosContext dispatch_bosTransport(MatrixSession session,
                                                    BufferedWriter writer,
                                                    ByteArrayOutputStream response,
                                                    Map<String,Object> args,
                                                    MatrixXMLSerializable in,
                                                    bosTransport self,
                                                    int which_method,
                                                    String methodName,
                                                    String elementName,
                                                    int version) throws Exception {
        bosContext returnVal = null;
        String stackTrace = "";

        switch (which_method) {
            case 0:
                // The path field is decoded before the overwrite flag; this order must match the
                // client encoding.
                String su_relativeFileNameAndPath = in.decodeString ("relativeFileNameAndPath", version);
                boolean su_overWriteDestination = in.decodeBoolean ("overWriteDestination", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // The returned transport info is encoded back so the client can pass it as the
                // "info" argument of later block calls.
                bosTransportInfoSt su_returnVal = self.startUpload(session, su_relativeFileNameAndPath, su_overWriteDestination);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                su_returnVal.encode(in, "returnVal", 1);
            break;

            case 1:
                // "info" is decoded before "data", and both structures consume their fields from
                // the request before stackTrace is read.
                bosTransportInfoSt pnb_bosTransportInfoSt = new bosTransportInfoSt(in, "info",version);
                bosFileTransportSt pnb_bosFileTransportSt = new bosFileTransportSt(in, "data",version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Writes one uploaded block; the reply carries no result.
                self.putNextBlock(session, pnb_bosTransportInfoSt, pnb_bosFileTransportSt);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
            break;

            case 2:
                bosTransportInfoSt eu_bosTransportInfoSt = new bosTransportInfoSt(in, "info",version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Ending an upload returns client tasks, encoded as a bosClientTaskSt array under
                // "returnVal".
                bosClientTaskSt[] eu_returnVal = self.endUpload(session, eu_bosTransportInfoSt);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                bosArrays.bosClientTaskStArray(in, "returnVal", 1, eu_returnVal);
            break;

            case 3:
                String sd_relativeFileNameAndPath = in.decodeString ("relativeFileNameAndPath", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                bosTransportInfoSt sd_returnVal = self.startDownload(session, sd_relativeFileNameAndPath);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                // If startDownload returns null this throws after the response was reset.
                sd_returnVal.encode(in, "returnVal", 1);
            break;

            case 4:
                bosTransportInfoSt gnb_bosTransportInfoSt = new bosTransportInfoSt(in, "info",version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Each call returns the next block of the download named by the info structure;
                // the result is encoded through the block's own encode method.
                bosFileTransportSt gnb_returnVal = self.getNextBlock(session, gnb_bosTransportInfoSt);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                gnb_returnVal.encode(in, "returnVal", 1);
            break;

            case 5:
                bosTransportInfoSt ed_bosTransportInfoSt = new bosTransportInfoSt(in, "info",version);
                // deleteSource is read after the info structure and before stackTrace.
                boolean ed_deleteSource = in.decodeBoolean ("deleteSource", version);
                stackTrace = in.decodeString ("stackTrace", version);
                if (stackTrace == null || stackTrace.equals("")) {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    self.setXML(false);
                    self.setXMLStackTrace("");
                } else {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    self.setXML(true);
                    self.setXMLStackTrace(stackTrace);
                }
                // Ending a download, like ending an upload, returns client tasks to the caller.
                bosClientTaskSt[] ed_returnVal = self.endDownload(session, ed_bosTransportInfoSt, ed_deleteSource);
                in.reset(writer, response);
                in.encodeStart(elementName, null, 0);
                bosArrays.bosClientTaskStArray(in, "returnVal", 1, ed_returnVal);
            break;

            default:
            break;
        }
        return returnVal;
    }

}
