package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

public class MatrixXMLDispatch  extends MatrixDispatch {

  /**
   * Dispatches a call on a flat-table query iterator: 0 reads the page size,
   * 1 starts the query and 2 fetches the next page. The reply is written
   * through the serializer.
   */
  private static bosContext dispatch_bosFlatTableQueryIterator(MatrixSession currentSession, BufferedWriter writer,
      ByteArrayOutputStream baos, Map<String, Object> objMap, MatrixXMLSerializable buf,
      bosFlatTableQueryIterator theFlatTableQueryIterator, int command, String methodName, String nodeName,
      int item) throws Exception {
    bosContext context = null;
    String message = "";
    switch (command) {

    case 0:
      {
        //get the stack trace
        String stackTrace3 = buf.decodeString("stackTrace", item);
        // A missing or empty stack trace turns XML tracing off on both the session and the
        // iterator, so a flag set by an earlier call never carries over into this one.
        if (stackTrace3 != null && !stackTrace3.equals("")) {
          currentSession.setXML(true);
          currentSession.setXMLStackTrace(stackTrace3);
          theFlatTableQueryIterator.setXML(true);
          theFlatTableQueryIterator.setXMLStackTrace(stackTrace3);
        } else {
          currentSession.setXML(false);
          currentSession.setXMLStackTrace("");
          theFlatTableQueryIterator.setXML(false);
          theFlatTableQueryIterator.setXMLStackTrace("");
        }
        short s = theFlatTableQueryIterator.get_pageSize();
        // Every field is decoded before the reply is started, because reset switches the
        // serializer from reading the request to writing the answer; decoding after this point
        // would read the reply being built.
        buf.reset(writer, baos);
        buf.encodeStart(nodeName, null, 0);
        buf.encodeShort("pageSize", 1, s);
        break;
      }

    case 1:
      {
        // The params structure and the four string arrays are all read from the same request item,
        // before the stack trace, and must be decoded ahead of reset on line 70.
        bosFlatTableQueryParamsSt theFlatTableQueryParamsSt = new bosFlatTableQueryParamsSt(
          buf, "params", item
        );
        String[] ixArow = bosArrays.bosStringArray(buf, "rowuuids", item);
        String[] ixMrow = bosArrays.bosStringArray(buf, "mrowuuids", item);
        String[] ixSelect = bosArrays.bosStringArray(buf, "selects", item);
        String[] ixOrder = bosArrays.bosStringArray(buf, "orderbys", item);
        //get the stack trace
        String stackTrace1 = buf.decodeString("stackTrace", item);
        // The trace flag is applied to the session and the iterator before start runs, so the
        // start call sees the tracing state of this request rather than the one before it.
        if (stackTrace1 != null && !stackTrace1.equals("")) {
          currentSession.setXML(true);
          currentSession.setXMLStackTrace(stackTrace1);
          theFlatTableQueryIterator.setXML(true);
          theFlatTableQueryIterator.setXMLStackTrace(stackTrace1);
        } else {
          currentSession.setXML(false);
          currentSession.setXMLStackTrace("");
          theFlatTableQueryIterator.setXML(false);
          theFlatTableQueryIterator.setXMLStackTrace("");
        }
        // The rows, selects and order-bys are passed straight through as decoded; start returns
        // the first page, and later pages come from command 2.
        bosSelectObjectsDataSt theSelectObjectsDataSt = theFlatTableQueryIterator.start(
          theFlatTableQueryParamsSt, ixArow, ixMrow, ixSelect, ixOrder
        );
        buf.reset(writer, baos);
        buf.encodeStart(nodeName, null, 0);
        theSelectObjectsDataSt.encode(buf, "returnVal", 1);
        break;
      }

    case 2:
      {
        //get the stack trace
        String stackTrace2 = buf.decodeString("stackTrace", item);
        if (stackTrace2 != null && !stackTrace2.equals("")) {
          currentSession.setXML(true);
          currentSession.setXMLStackTrace(stackTrace2);
          theFlatTableQueryIterator.setXML(true);
          theFlatTableQueryIterator.setXMLStackTrace(stackTrace2);
        } else {
          currentSession.setXML(false);
          currentSession.setXMLStackTrace("");
          theFlatTableQueryIterator.setXML(false);
          theFlatTableQueryIterator.setXMLStackTrace("");
        }
        // The page returned by next depends on the iterator's position, so this command only makes
        // sense after a start on the same iterator.
        bosSelectObjectsDataSt theSelectObjectsDataSt = theFlatTableQueryIterator.next();
        buf.reset(writer, baos);
        buf.encodeStart(nodeName, null, 0);
        theSelectObjectsDataSt.encode(buf, "returnVal", 1);
        break;
      }

    // An unknown command writes no reply at all, not even the start node; the caller gets only the
    // null context.
    default:
      break;
    }
    // No branch ever assigns context, so both dispatchers always return null.
    return context;
  }

  /**
   * Dispatches a call on an expand iterator: 0 reads the page size,
   * 1 starts the expand and 2 fetches the next page. The reply is written
   * through the serializer.
   */
  private static bosContext dispatch_bosExpandIterator(MatrixSession currentSession, BufferedWriter writer,
      ByteArrayOutputStream baos, Map<String, Object> objMap, MatrixXMLSerializable buf,
      bosExpandIterator theExpandIterator, int command, String methodName, String nodeName,
      int item) throws Exception {
    bosContext context = null;
    String message = "";
    switch (command) {

    case 0:
      {
        //get the stack trace
        String stackTrace3 = buf.decodeString("stackTrace", item);
        if (stackTrace3 != null && !stackTrace3.equals("")) {
          currentSession.setXML(true);
          currentSession.setXMLStackTrace(stackTrace3);
          theExpandIterator.setXML(true);
          theExpandIterator.setXMLStackTrace(stackTrace3);
        } else {
          currentSession.setXML(false);
          currentSession.setXMLStackTrace("");
          theExpandIterator.setXML(false);
          theExpandIterator.setXMLStackTrace("");
        }
        short s = theExpandIterator.get_pageSize();
        buf.reset(writer, baos);
        buf.encodeStart(nodeName, null, 0);
        buf.encodeShort("pageSize", 1, s);
        break;
      }

    case 1:
      {
        // As with the flat-table start, the expand params, the bus and relationship selects, the
        // fixed points and the filters are decoded in full before the stack trace and before reset
        // on line 171.
        bosExpandSt theExpandSt = new bosExpandSt(buf, "params", item);
        String[] busSelects = bosArrays.bosStringArray(
          buf, "busSelects", item
        );
        String[] relSelects = bosArrays.bosStringArray(
          buf, "relSelects", item
        );
        String[] pointsArray = bosArrays.bosStringArray(
          buf, "iListOfFixedPoints", item
        );
        String[] filtersArray = bosArrays.bosStringArray(
          buf, "filters", item
        );
        //get the stack trace
        String stackTrace1 = buf.decodeString("stackTrace", item);
        // Tracing is set on both the session and the iterator before start, matching what the
        // other commands do.
        if (stackTrace1 != null && !stackTrace1.equals("")) {
          currentSession.setXML(true);
          currentSession.setXMLStackTrace(stackTrace1);
          theExpandIterator.setXML(true);
          theExpandIterator.setXMLStackTrace(stackTrace1);
        } else {
          currentSession.setXML(false);
          currentSession.setXMLStackTrace("");
          theExpandIterator.setXML(false);
          theExpandIterator.setXMLStackTrace("");
        }
        bosSelectExpandSt theSelectExpandSt = theExpandIterator.start(
          theExpandSt, busSelects, relSelects,
          pointsArray, filtersArray
        );
        buf.reset(writer, baos);
        buf.encodeStart(nodeName, null, 0);
        theSelectExpandSt.encode(buf, "returnVal", 1);
        break;
      }

    case 2:
      {
        //get the stack trace
        String stackTrace2 = buf.decodeString("stackTrace", item);
        if (stackTrace2 != null && !stackTrace2.equals("")) {
          currentSession.setXML(true);
          currentSession.setXMLStackTrace(stackTrace2);
          theExpandIterator.setXML(true);
          theExpandIterator.setXMLStackTrace(stackTrace2);
        } else {
          currentSession.setXML(false);
          currentSession.setXMLStackTrace("");
          theExpandIterator.setXML(false);
          theExpandIterator.setXMLStackTrace("");
        }
        // next relies on the state left by an earlier start on this expand iterator; the page it
        // yields is encoded under the name returnVal, as the start reply is.
        bosSelectExpandSt theSelectExpandSt = theExpandIterator.next();
        buf.reset(writer, baos);
        buf.encodeStart(nodeName, null, 0);
        theSelectExpandSt.encode(buf, "returnVal", 1);
        break;
      }

    default:
      break;
    }
    return context;
  }
}
