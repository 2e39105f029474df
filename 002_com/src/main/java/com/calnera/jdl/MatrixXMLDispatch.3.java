package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Private static helpers that decode XML request fields, apply the XML stack trace to the
 * session and the target object, run the matching call, and write the reply for the loader,
 * iterator, command, monitor and location families.
 */
public class MatrixXMLDispatch extends MatrixDispatch {

    /**
     * Handles calls on a select data loader: hash 0 and 2 set it up, 1 and 3 load by object ids.
     * Every branch returns null, and an unknown hash writes no reply at all.
     */
    private static bosContext dispatch_bosSelectDataLoader(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosSelectDataLoader target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            boolean isBusObj = ser.decodeBoolean("isBusObj", version);

            bosSelectableMapSt[] selectablesPerType = bosArrays.bosSelectableMapStArray(ser, "selectablesPerType", version);

            boolean substitute = ser.decodeBoolean("substitute", version);

            // A non-empty stack trace switches the session and the target into XML mode
            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The XML mode is applied before the call so that the call itself runs with the trace
            // of this request.
            target.init(isBusObj, selectablesPerType, substitute);

            // The reply is reset and started only after the call returns. If the call throws,
            // nothing of this reply has been written to the writer or stream yet.
            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 1: {

            String[] oids = bosArrays.bosStringArray(ser, "oids", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosSelectObjectsDataSt returnVal = target.load(oids);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            // The reply field is always encoded with version 1, whatever version the request was
            // decoded with.
            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 2: {

            boolean isBusObj = ser.decodeBoolean("isBusObj", version);

            bosSelectableMapSt[] selectablesPerType = bosArrays.bosSelectableMapStArray(ser, "selectablesPerType", version);

            boolean substitute = ser.decodeBoolean("substitute", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // This is the link target variant of case 0. It takes the same three fields but calls
            // initWithLinkTarget, so the matching load call is case 3, not case 1.
            target.initWithLinkTarget(isBusObj, selectablesPerType, substitute);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 3: {

            String[] oids = bosArrays.bosStringArray(ser, "oids", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosSelectObjectsDataWithLinkTargetSt returnVal = target.loadWithLinkTarget(oids);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles calls on an object events iterator: 0 reads the page size, 1 sets it up, 2 returns
     * the next page of events and 3 purges. Every branch returns null.
     */
    private static bosContext dispatch_bosObjectEventsIterator(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosObjectEventsIterator target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The page size is read as a short, although case 1 decodes it from the request as an
            // int.
            short returnVal = target.get_pageSize();

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            // The value goes back under the field name "pageSize", not "returnVal" as in the other
            // branches.
            ser.encodeShort("pageSize", 1, returnVal);

 break; }

        case 1: {

            String eventMonitor = ser.decodeString("eventMonitor", version);

            String vaultPattern = ser.decodeString("vaultPattern", version);

            String flatTableName = ser.decodeString("flatTableName", version);

            bosIntegerSt[] objectTypes = bosArrays.bosIntegerStArray(ser, "objectTypes", version);

            bosIntegerSt[] eventTypes = bosArrays.bosIntegerStArray(ser, "eventTypes", version);

            String[] busObjSelects = bosArrays.bosStringArray(ser, "busObjSelects", version);

            String[] relSelects = bosArrays.bosStringArray(ser, "relSelects", version);

            boolean bSubstitute = ser.decodeBoolean("bSubstitute", version);

            boolean bDistinct = ser.decodeBoolean("bDistinct", version);

            boolean bPurgeAll = ser.decodeBoolean("bPurgeAll", version);

            // The page size is decoded as an int here, while case 0 reports it back as a short.
            int pageSize = ser.decodeInteger("pageSize", version);

            boolean bScopedPurge = ser.decodeBoolean("bScopedPurge", version);

            // The stack trace is decoded last, after all twelve call arguments, and is applied
            // before init runs.
            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            target.init(eventMonitor, vaultPattern, flatTableName, objectTypes, eventTypes, busObjSelects, relSelects, bSubstitute, bDistinct, bPurgeAll, pageSize, bScopedPurge);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 2: {

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosObjectEventSt[] returnVal = target.next();

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            // The event array is written through bosArrays under "returnVal" with version 1, the
            // same way the single-value replies are written.
            bosArrays.bosObjectEventStArray(ser, "returnVal", 1, returnVal);

 break; }

        case 3: {

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // Purge returns nothing, so the reply is only the started envelope with no fields.
            target.purge();

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles MQL command calls. Cases 0 and 1 run a command or a formatted command, case 2 sends
     * a string to the caller, and cases 3 and 4 are the stream versions that also take a procPack
     * array. Every branch returns null.
     */
    private static bosContext dispatch_bosMQLCommand(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosMQLCommand target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            String cmd = ser.decodeString("cmd", version);

            boolean allowMultipleOverride = ser.decodeBoolean("allowMultipleOverride", version);

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The session is passed into the command so it runs with the XML mode just set on it.
            bosMQLResultSt returnVal = target.executeCmd(session, cmd, allowMultipleOverride, historyOff, triggerOff);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 1: {

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            boolean resultToMyCaller = ser.decodeBoolean("resultToMyCaller", version);

            // The fmt string and the args array are passed on as separate fields. This branch does
            // not combine them itself.
            String fmt = ser.decodeString("fmt", version);

            String[] args = bosArrays.bosStringArray(ser, "args", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The argument order here is historyOff, triggerOff, resultToMyCaller, fmt, args. This
            // differs from the order of case 0, so the two must not be swapped.
            bosMQLResultSt returnVal = target.executeCmdWithFormat(session, historyOff, triggerOff, resultToMyCaller, fmt, args);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 2: {

            String str = ser.decodeString("str", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // This call returns nothing, so only the empty started reply is written.
            target.stringToMyCaller(session, str);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 3: {

            // The procPack array is decoded first and passed first, before cmd.
            String[] procPack = bosArrays.bosStringArray(ser, "procPack", version);

            String cmd = ser.decodeString("cmd", version);

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosMQLResultSt returnVal = target.executeStreamCmd(session, procPack, cmd, historyOff, triggerOff);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 4: {

            String[] procPack = bosArrays.bosStringArray(ser, "procPack", version);

            boolean historyOff = ser.decodeBoolean("historyOff", version);

            boolean triggerOff = ser.decodeBoolean("triggerOff", version);

            // The wire name is "resultToCaller" here, while case 1 uses "resultToMyCaller" for its
            // matching flag.
            boolean resultToCaller = ser.decodeBoolean("resultToCaller", version);

            String fmt = ser.decodeString("fmt", version);

            String[] args = bosArrays.bosStringArray(ser, "args", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosMQLResultSt returnVal = target.executeStreamCmdWithFormat(session, procPack, historyOff, triggerOff, resultToCaller, fmt, args);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles monitor calls. Case 0 monitors the server and case 1 monitors contexts with filter
     * fields. Every branch returns null.
     */
    private static bosContext dispatch_bosMonitor(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosMonitor target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            boolean getXSD = ser.decodeBoolean("getXSD", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosMonitorResultSt returnVal = target.monitorServer(session, getXSD);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 1: {

            boolean getXSD = ser.decodeBoolean("getXSD", version);

            boolean idle = ser.decodeBoolean("idle", version);

            // The age is passed through as a raw int. No range is checked here.
            int age = ser.decodeInteger("age", version);

            boolean bActiveSession = ser.decodeBoolean("bActiveSession", version);

            boolean bSummary = ser.decodeBoolean("bSummary", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The getXSD flag is decoded in both cases and is passed first to each monitor call.
            bosMonitorResultSt returnVal = target.monitorContext(session, getXSD, idle, age, bActiveSession, bSummary);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        default: break;

        }

        return context;
    }

    /**
     * Handles location calls: 0 looks up a location, 1 purges an entry, 2 lists files, 3 validates
     * a sync and 4 updates file data. Every branch returns null.
     */
    private static bosContext dispatch_bosLocation(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream stream, Map<String, Object> map, MatrixXMLSerializable ser, bosLocation target, int hash, String uri, String globalString, int version)
        throws Exception {

        bosContext context = null;
        String message = "";

        switch(hash) {

        case 0: {

            String name = ser.decodeString("name", version);

            String storeName = ser.decodeString("storeName", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            bosLocationSt returnVal = target.getLocation(name, storeName);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            returnVal.encode(ser, "returnVal", 1);

 break; }

        case 1: {

            String location = ser.decodeString("location", version);

            String id = ser.decodeString("id", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // Purge returns nothing, so the reply carries no fields.
            target.purge(location, id);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        case 2: {

            String location = ser.decodeString("location", version);

            String store = ser.decodeString("store", version);

            String prefix = ser.decodeString("prefix", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The returned proxy array is written through bosArrays as "returnVal" with version 1.
            bosBusinessObjectProxySt[] returnVal = target.nextElemsInListFiles(location, store, prefix);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal", 1, returnVal);

 break; }

        case 3: {

            String store = ser.decodeString("store", version);

            String sourcelocation = ser.decodeString("sourcelocation", version);

            String destinationLocation = ser.decodeString("destinationLocation", version);

            // Both time limits, beforeCTime and beforeATime, are decoded as strings and passed
            // through without being parsed here.
            String beforeCTime = ser.decodeString("beforeCTime", version);

            boolean synchronizedFiles = ser.decodeBoolean("synchronizedFiles", version);

            String beforeATime = ser.decodeString("beforeATime", version);

            boolean allTenants = ser.decodeBoolean("allTenants", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // The arguments must stay in this order: store, source, destination, beforeCTime,
            // synchronizedFiles, beforeATime, allTenants. The two string times sit on either side
            // of a boolean.
            bosBusinessObjectProxySt[] returnVal = target.syncValidate(store, sourcelocation, destinationLocation, beforeCTime, synchronizedFiles, beforeATime, allTenants);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

            bosArrays.bosBusinessObjectProxyStArray(ser, "returnVal", 1, returnVal);

 break; }

        case 4: {

            // The wire field names are "storename" and "location", which differ from the local
            // variable names. Any change must keep the wire names.
            String storeName = ser.decodeString("storename", version);

            String locationName = ser.decodeString("location", version);

            String[] list = bosArrays.bosStringArray(ser, "list", version);

            String stackTrace = ser.decodeString("stackTrace", version);
            if (stackTrace != null && !stackTrace.equals("")) {
                session.setXML(true);
                session.setXMLStackTrace(stackTrace);
                target.setXML(true);
                target.setXMLStackTrace(stackTrace);
            }
            else {
                session.setXML(false);
                session.setXMLStackTrace("");
                target.setXML(false);
                target.setXMLStackTrace("");
            }

            // This call returns nothing, so only the started envelope is written back.
            target.updateFileAux(storeName, locationName, list);

            ser.reset(writer, stream);
            ser.encodeStart(globalString, null, 0);

 break; }

        default: break;

        }

        return context;
    }

}
