package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Server-side XML dispatch: each private method maps a numeric dispatch ID to one call on a target
 * object, decodes that call's arguments from the decoder, invokes it, then re-encodes the reply
 * into the same decoder.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{

    /**
     * Dispatch for bosQuery. IDs 0 to 9 select open, update, Create, Remove, rename, list,
     * evaluate, evaluateSelect, evaluateIntoSet and evaluateIntoNamedSet; any other ID decodes
     * nothing, writes nothing and returns null. The return value is always null here, since
     * context is never assigned.
     */
    private static bosContext dispatch_bosQuery(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream buffer, Map<String, Object> localValues, MatrixXMLSerializable decoder, bosQuery localObj, int dispatchID, String methodName, String returnName, int debugLevel) throws Exception {
        bosSelectObjectsDataSt selectData = null;
        bosBusinessObjectReturnSt returnValue = null;
        bosActiveVisualsSt activeVisuals = null;
        bosQuerySt querySt = null;
        bosQuerySetSt querySetSt = null;

        String[] strArray_1 = null;
        String tmpString = "";
        bosContext context = null;

        switch (dispatchID) {
            case 0: /* open */

                /* set parameters from buffer */
                String name = decoder.decodeString("name", debugLevel);
                // The stack trace is always decoded last in every case, so it must remain the
                // final field read after the call's own arguments; reading it earlier would shift
                // every later decode.
                String stackTrace = decoder.decodeString("stackTrace", debugLevel);

                // A non-empty stack trace string switches both the session and the target object
                // into XML mode and hands them the trace; a null or empty one clears both. This
                // block is repeated in every case and must stay after all argument decoding,
                // because the flags govern the call that follows.
                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                querySt = localObj.open(session, name);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                // The reply root element takes the caller's return name at depth 0; the returned
                // value is then written one level deeper at depth 1.
                decoder.encodeStart(returnName, null, 0);
                querySt.encode(decoder, "returnVal", 1);
                break;
            case 1: /* update */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                // The query structure is decoded between the name and the stack trace, so its
                // field order on the wire is name, query, stackTrace.
                querySt = new bosQuerySt(decoder, "query", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                localObj.update(session, name, querySt);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                // Void methods still emit an empty reply element so the caller gets a well-formed
                // response.
                decoder.encodeStart(returnName, null, 0);
                break;
            case 2: /* Create */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                localObj.Create(session, name);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                break;
            case 3: /* Remove */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                localObj.Remove(session, name);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                break;
            case 4: /* rename */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                // The new name is read from the element "newname", all lower case, unlike the Java
                // variable.
                String newName = decoder.decodeString("newname", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                localObj.rename(session, name, newName);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                break;
            case 5: /* list */

                /* set parameters from buffer */
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                strArray_1 = localObj.list(session);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                // The string array from list is written as the reply value at depth 1.
                bosArrays.bosStringArray(decoder, "returnVal", 1, strArray_1);
                break;
            case 6: /* evaluate */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                // The visuals structure precedes the query structure in the input, so the expected
                // order is name, visuals, query, stackTrace.
                activeVisuals = new bosActiveVisualsSt(decoder, "visuals", debugLevel);
                querySt = new bosQuerySt(decoder, "query", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                returnValue = localObj.evaluate(session, name, activeVisuals, querySt);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                // The returned business object is encoded directly; a null result from evaluate
                // would fail here.
                returnValue.encode(decoder, "returnVal", 1);
                break;
            case 7: /* evaluateSelect */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                querySt = new bosQuerySt(decoder, "query", debugLevel);
                // The select list comes from the element "objectSelect" and follows the query,
                // before the stack trace.
                strArray_1 = bosArrays.bosStringArray(decoder, "objectSelect", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.evaluateSelect(session, name, querySt, strArray_1);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
            case 8: /* evaluateIntoSet */

                /* set parameters from buffer */
                name = decoder.decodeString("name", debugLevel);
                querySt = new bosQuerySt(decoder, "query", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                querySetSt = localObj.evaluateIntoSet(session, name, querySt);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                querySetSt.encode(decoder, "returnVal", 1);
                break;
            case 9: /* evaluateIntoNamedSet */

                /* set parameters from buffer */
                String setName = decoder.decodeString("setName", debugLevel);
                querySt = new bosQuerySt(decoder, "query", debugLevel);
                boolean overwrite = decoder.decodeBoolean("overwrite", debugLevel);
                String sortSelect = decoder.decodeString("sortSelect", debugLevel);
                // Sort data type, direction and return count are each decoded as short values, so
                // they are limited to the short range.
                short sortDataType = decoder.decodeShort("sortDataType", debugLevel);
                short direction = decoder.decodeShort("direction", debugLevel);
                short returnCount = decoder.decodeShort("returnCount", debugLevel);
                activeVisuals = new bosActiveVisualsSt(decoder, "visuals", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                returnValue = localObj.evaluateIntoNamedSet(session, setName, querySt, overwrite, sortSelect, sortDataType, direction, returnCount, activeVisuals);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                returnValue.encode(decoder, "returnVal", 1);
                break;
        } // switch
        return context;
    } // dispatch_bosQuery

    /**
     * Dispatch for bosQueryIterator: 0 returns the page size, 1 starts iteration, 2 fetches the
     * next page. Any other ID writes no reply, and the method always returns null.
     */
    private static bosContext dispatch_bosQueryIterator(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream buffer, Map<String, Object> localValues, MatrixXMLSerializable decoder, bosQueryIterator localObj, int dispatchID, String methodName, String returnName, int debugLevel) throws Exception {
        bosSelectObjectsDataSt selectData = null;
        bosQuerySt querySt = null;

        String[] strArray_1 = null;
        String[] strArray_2 = null;
        String tmpString = "";
        bosContext context = null;

        switch (dispatchID) {
            case 0: /* get_pageSize */

                /* set parameters from buffer */
                String stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                short returnVal_1 = localObj.get_pageSize();

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                // The page size is written under the element "pageSize" rather than "returnVal",
                // unlike the other replies.
                decoder.encodeShort("pageSize", 1, returnVal_1);
                break;
            case 1: /* start */

                /* set parameters from buffer */
                querySt = new bosQuerySt(decoder, "params", debugLevel);
                strArray_1 = bosArrays.bosStringArray(decoder, "selects", debugLevel);
                strArray_2 = bosArrays.bosStringArray(decoder, "orderbys", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.start(querySt, strArray_1, strArray_2);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
            case 2: /* next */

                /* set parameters from buffer */
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.next();

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
        } // switch
        return context;
    } // dispatch_bosQueryIterator

    /**
     * Dispatch for bosRelationshipQueryIterator. It keeps the same ID layout and wire format as
     * the plain query iterator: 0 page size, 1 start, 2 next.
     */
    private static bosContext dispatch_bosRelationshipQueryIterator(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream buffer, Map<String, Object> localValues, MatrixXMLSerializable decoder, bosRelationshipQueryIterator localObj, int dispatchID, String methodName, String returnName, int debugLevel) throws Exception {
        bosSelectObjectsDataSt selectData = null;
        bosQuerySt querySt = null;

        String[] strArray_1 = null;
        String[] strArray_2 = null;
        String tmpString = "";
        bosContext context = null;

        switch (dispatchID) {
            case 0: /* get_pageSize */

                /* set parameters from buffer */
                String stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                short returnVal_1 = localObj.get_pageSize();

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                decoder.encodeShort("pageSize", 1, returnVal_1);
                break;
            case 1: /* start */

                /* set parameters from buffer */
                querySt = new bosQuerySt(decoder, "params", debugLevel);
                strArray_1 = bosArrays.bosStringArray(decoder, "selects", debugLevel);
                strArray_2 = bosArrays.bosStringArray(decoder, "orderbys", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.start(querySt, strArray_1, strArray_2);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
            case 2: /* next */

                /* set parameters from buffer */
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.next();

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
        } // switch
        return context;
    } // dispatch_bosRelationshipQueryIterator

    /**
     * Dispatch for bosPathQueryIterator. It follows the same ID layout as the other iterators, but
     * start takes a path query structure decoded from "params".
     */
    private static bosContext dispatch_bosPathQueryIterator(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream buffer, Map<String, Object> localValues, MatrixXMLSerializable decoder, bosPathQueryIterator localObj, int dispatchID, String methodName, String returnName, int debugLevel) throws Exception {
        bosSelectObjectsDataSt selectData = null;
        bosPathQuerySt pathQuerySt = null;

        String[] strArray_1 = null;
        String[] strArray_2 = null;
        String tmpString = "";
        bosContext context = null;

        switch (dispatchID) {
            case 0: /* get_pageSize */

                /* set parameters from buffer */
                String stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                short returnVal_1 = localObj.get_pageSize();

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                decoder.encodeShort("pageSize", 1, returnVal_1);
                break;
            case 1: /* start */

                /* set parameters from buffer */
                pathQuerySt = new bosPathQuerySt(decoder, "params", debugLevel);
                strArray_1 = bosArrays.bosStringArray(decoder, "selects", debugLevel);
                strArray_2 = bosArrays.bosStringArray(decoder, "orderbys", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.start(pathQuerySt, strArray_1, strArray_2);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
            case 2: /* next */

                /* set parameters from buffer */
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                selectData = localObj.next();

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                selectData.encode(decoder, "returnVal", 1);
                break;
        } // switch
        return context;
    } // dispatch_bosPathQueryIterator

    /**
     * Dispatch for bosFlatTableRow: 0 selects a row, 1 locks a row for update. Any other ID writes
     * no reply.
     */
    private static bosContext dispatch_bosFlatTableRow(MatrixSession session, BufferedWriter writer, ByteArrayOutputStream buffer, Map<String, Object> localValues, MatrixXMLSerializable decoder, bosFlatTableRow localObj, int dispatchID, String methodName, String returnName, int debugLevel) throws Exception {
        bosSelectObjectsSt select = null;

        String[] strArray_1 = null;
        String tmpString = "";
        bosContext context = null;

        switch (dispatchID) {
            case 0: /* select */

                /* set parameters from buffer */
                String typeName = decoder.decodeString("typeName", debugLevel);
                String id = decoder.decodeString("id", debugLevel);
                // The table scope is decoded as an integer, not a short, unlike the numeric fields
                // of the query cases.
                int tableScope = decoder.decodeInteger("tableScope", debugLevel);
                strArray_1 = bosArrays.bosStringArray(decoder, "objectSelect", debugLevel);
                boolean substitute = decoder.decodeBoolean("substitute", debugLevel);
                String stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                select = localObj.select(session, typeName, id, tableScope, strArray_1, substitute);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                select.encode(decoder, "returnVal", 1);
                break;
            case 1: /* lockForUpdate */

                /* set parameters from buffer */
                String flatTableType = decoder.decodeString("flatTableType", debugLevel);
                int flatTableKind = decoder.decodeInteger("flatTableKind", debugLevel);
                String rowuuid = decoder.decodeString("rowuuid", debugLevel);
                stackTrace = decoder.decodeString("stackTrace", debugLevel);

                if ((stackTrace != null) && !stackTrace.equals(""))
                {
                    session.setXML(true);
                    session.setXMLStackTrace(stackTrace);
                    localObj.setXML(true);
                    localObj.setXMLStackTrace(stackTrace);
                }
                else
                {
                    session.setXML(false);
                    session.setXMLStackTrace("");
                    localObj.setXML(false);
                    localObj.setXMLStackTrace("");
                }

                /* invoke method */
                bosClientTaskSt[] returnVal_1 = localObj.lockForUpdate(session, flatTableType, flatTableKind, rowuuid);

                /* write output info to buffer */
                decoder.reset(writer, buffer);
                decoder.encodeStart(returnName, null, 0);
                // The array of client tasks returned by the lock is encoded as the reply value at
                // depth 1.
                bosArrays.bosClientTaskStArray(decoder, "returnVal", 1, returnVal_1);
                break;
        } // switch
        return context;
    } // dispatch_bosFlatTableRow

} // MatrixXMLDispatch
