package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

/**
 * Routes decoded XML requests to bos objects. Each dispatch_* method picks one operation by its
 * minor code, calls it on obj, then writes the reply through the same MatrixXMLSerializable it
 * read the request from.
 */
public class MatrixXMLDispatch extends MatrixDispatch {
  /**
   * Minor codes for bosQuery: 0 open, 1 update, 2 Create, 3 Remove, 4 rename, 5 list, 6 evaluate,
   * 7 evaluateSelect, 8 evaluateIntoSet, 9 evaluateIntoNamedSet. The fnc and _objectHash
   * parameters are not read here.
   */
  private static bosContext dispatch_bosQuery(MatrixSession session, BufferedWriter _writer, ByteArrayOutputStream _bufOS, Hashtable _objectHash, MatrixXMLSerializable _xml, bosQuery obj, int minor, String fnc, String cls, int followLevel) throws Exception {
    bosContext cntx_obj = null; // null for bosQuery dispatch.

    String xmlLevelString = "";

    // A minor with no matching case decodes nothing, writes no reply and still returns null.
    switch (minor) {
      case 0 :
        {
          // Every case decodes its call arguments in a fixed sequence and decodes stackTrace last.
          // Keep that sequence when adding or moving fields.
          String name = _xml.decodeString("name", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          // The trace setting is copied onto both the session (when present) and obj. Both then
          // carry the same trace during the call.
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          // If this call throws, the exception leaves the method before the flags below are
          // cleared and before any reply is encoded.
          bosQuerySt returnVal = obj.open(session,name);
          // The session is cleared whenever it is non-null, whether or not a trace was decoded.
          // Its trace is set back to "".
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          // On obj only the XML flag is turned off. Its stack trace value is left as it was set
          // above.
          if (xmlLevelString != "") obj.setXML(false);
          // Reset happens only after all request fields have been decoded. That order lets the
          // same serializer switch from reading the request to writing the reply.
          _xml.reset(_writer,_bufOS);
          // The reply root is written at level 0 under the class name. Returned fields go one
          // level below it, at level 1.
          _xml.encodeStart(cls,null,0);
          // The returned structure encodes itself under the name "returnVal".
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 1 :
        {
          String name = _xml.decodeString("name", followLevel);
          bosQuerySt query = new bosQuerySt(_xml, "query", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          // update, Create, Remove and rename return nothing. For them the reply is the bare start
          // element.
          obj.update(session,name,query);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          break;
        }
      case 2 :
        {
          String name = _xml.decodeString("name", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          obj.Create(session,name);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          break;
        }
      case 3 :
        {
          String name = _xml.decodeString("name", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          obj.Remove(session,name);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          break;
        }
      case 4 :
        {
          String name = _xml.decodeString("name", followLevel);
          String newname = _xml.decodeString("newname", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          obj.rename(session,name,newname);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          break;
        }
      case 5 :
        {
          // list takes no arguments, so stackTrace is the only field decoded.
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosStringSt[] returnVal = obj.list(session);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          // bosStringStArray with a value argument writes the array. In the argument-decoding
          // cases, the same helper without a value reads one.
          bosArrays.bosStringStArray(_xml, "returnVal", 1, returnVal);
          break;
        }
      case 6 :
        {
          String name = _xml.decodeString("name", followLevel);
          // visuals is decoded before query here, while case 9 decodes visuals after all its other
          // fields. Each case's decode sequence is specific to it.
          bosActiveVisualsSt visuals = new bosActiveVisualsSt(_xml, "visuals", followLevel);
          bosQuerySt query = new bosQuerySt(_xml, "query", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosBusinessObjectReturnSt returnVal = obj.evaluate(session,name,visuals,query);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 7 :
        {
          String name = _xml.decodeString("name", followLevel);
          bosQuerySt query = new bosQuerySt(_xml, "query", followLevel);
          // The select list arrives as a string array. It is passed unchanged to evaluateSelect.
          bosStringSt[] objectSelect = bosArrays.bosStringStArray(_xml, "objectSelect", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosSelectObjectsDataSt returnVal = obj.evaluateSelect(session,name,query,objectSelect);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 8 :
        {
          String name = _xml.decodeString("name", followLevel);
          bosQuerySt query = new bosQuerySt(_xml, "query", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosQuerySetSt returnVal = obj.evaluateIntoSet(session,name,query);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 9 :
        {
          String setName = _xml.decodeString("setName", followLevel);
          bosQuerySt query = new bosQuerySt(_xml, "query", followLevel);
          // overwrite, sortDataType, direction and returnCount are decoded as a boolean and
          // shorts. Values outside the short range cannot reach evaluateIntoNamedSet through this
          // path.
          boolean overwrite = _xml.decodeBoolean("overwrite", followLevel);
          String sortSelect = _xml.decodeString("sortSelect", followLevel);
          short sortDataType = _xml.decodeShort("sortDataType", followLevel);
          short direction = _xml.decodeShort("direction", followLevel);
          short returnCount = _xml.decodeShort("returnCount", followLevel);
          bosActiveVisualsSt visuals = new bosActiveVisualsSt(_xml, "visuals", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          // Argument order here matches the evaluateIntoNamedSet signature, not the order the
          // fields were decoded in.
          bosBusinessObjectReturnSt returnVal = obj.evaluateIntoNamedSet(session,setName,query,overwrite,sortSelect,sortDataType,direction,returnCount,visuals);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
    }

    // No case assigns cntx_obj, so every path through this method returns null.
    return cntx_obj;
  }

  /**
   * Minor codes for bosQueryIterator: 0 reads pageSize, 1 start, 2 next. The session is only used
   * for the trace flags; neither start nor next receives it.
   */
  private static bosContext dispatch_bosQueryIterator(MatrixSession session, BufferedWriter _writer, ByteArrayOutputStream _bufOS, Hashtable _objectHash, MatrixXMLSerializable _xml, bosQueryIterator obj, int minor, String fnc, String cls, int followLevel) throws Exception {
    bosContext cntx_obj = null; // null for bosQueryIterator dispatch.

    String xmlLevelString = "";

    switch (minor) {
      case 0 :
        {
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          // This is a getter call, yet it is wrapped in the same trace set-and-clear steps as the
          // operations.
          short pageSize = obj.get_pageSize();
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          // pageSize is written as a plain short field, with no returnVal wrapper.
          _xml.encodeShort("pageSize", 1, pageSize);
          break;
        }
      case 1 :
        {
          bosQuerySt params = new bosQuerySt(_xml, "params", followLevel);
          bosStringSt[] selects = bosArrays.bosStringStArray(_xml, "selects", followLevel);
          bosStringSt[] orderbys = bosArrays.bosStringStArray(_xml, "orderbys", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          // start takes the query parameters plus the select and order-by lists and returns the
          // first data block.
          bosSelectObjectsDataSt returnVal = obj.start(params,selects,orderbys);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 2 :
        {
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          // next takes no request arguments beyond stackTrace.
          bosSelectObjectsDataSt returnVal = obj.next();
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
    }

    return cntx_obj;
  }

  /**
   * Same minor layout as dispatch_bosQueryIterator: 0 pageSize, 1 start, 2 next. The decoded field
   * names "params", "selects" and "orderbys" are the same too.
   */
  private static bosContext dispatch_bosRelationshipQueryIterator(MatrixSession session, BufferedWriter _writer, ByteArrayOutputStream _bufOS, Hashtable _objectHash, MatrixXMLSerializable _xml, bosRelationshipQueryIterator obj, int minor, String fnc, String cls, int followLevel) throws Exception {
    bosContext cntx_obj = null; // null for bosRelationshipQueryIterator dispatch.

    String xmlLevelString = "";

    switch (minor) {
      case 0 :
        {
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          short pageSize = obj.get_pageSize();
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          _xml.encodeShort("pageSize", 1, pageSize);
          break;
        }
      case 1 :
        {
          bosQuerySt params = new bosQuerySt(_xml, "params", followLevel);
          bosStringSt[] selects = bosArrays.bosStringStArray(_xml, "selects", followLevel);
          bosStringSt[] orderbys = bosArrays.bosStringStArray(_xml, "orderbys", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosSelectObjectsDataSt returnVal = obj.start(params,selects,orderbys);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 2 :
        {
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosSelectObjectsDataSt returnVal = obj.next();
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
    }

    return cntx_obj;
  }

  /**
   * Same minor layout as the other iterators. Here start decodes a bosExpandSt with separate
   * business-object and relationship select lists, and both start and next return
   * bosSelectExpandSt.
   */
  private static bosContext dispatch_bosExpandIterator(MatrixSession session, BufferedWriter _writer, ByteArrayOutputStream _bufOS, Hashtable _objectHash, MatrixXMLSerializable _xml, bosExpandIterator obj, int minor, String fnc, String cls, int followLevel) throws Exception {
    bosContext cntx_obj = null; // null for bosExpandIterator dispatch.

    String xmlLevelString = "";

    switch (minor) {
      case 0 :
        {
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          short pageSize = obj.get_pageSize();
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          _xml.encodeShort("pageSize", 1, pageSize);
          break;
        }
      case 1 :
        {
          // busSelects and relSelects are decoded in this order, and the same order is passed to
          // start.
          bosExpandSt params = new bosExpandSt(_xml, "params", followLevel);
          bosStringSt[] busSelects = bosArrays.bosStringStArray(_xml, "busSelects", followLevel);
          bosStringSt[] relSelects = bosArrays.bosStringStArray(_xml, "relSelects", followLevel);
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosSelectExpandSt returnVal = obj.start(params,busSelects,relSelects);
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
      case 2 :
        {
          xmlLevelString = _xml.decodeString("stackTrace", followLevel);
          if (xmlLevelString != "") {
            if (session != null) {
              session.setXML(true);
              session.setXMLStackTrace(xmlLevelString);
            }
            obj.setXML(true);
            obj.setXMLStackTrace(xmlLevelString);
          }
          bosSelectExpandSt returnVal = obj.next();
          if (session != null) {
            session.setXML(false);
            session.setXMLStackTrace("");
          }
          if (xmlLevelString != "") obj.setXML(false);
          _xml.reset(_writer,_bufOS);
          _xml.encodeStart(cls,null,0);
          returnVal.encode(_xml,"returnVal",1);
          break;
        }
    }

    return cntx_obj;
  }

}
