package com.calnera.jdl;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Server-side XML dispatch for relationship requests. Each case decodes its arguments from the
 * request serializer, sets the stack trace state, calls one bosRelationship method, then reuses
 * the same serializer to write the reply.
 */
public class MatrixXMLDispatch extends MatrixDispatch
{
  /**
   * XML dispatch routine for bosRelationship operations: reads the arguments of a request,
   * applies the stack trace settings to the session and relationship, runs the matching
   * relationship call and writes the result back.
   */
  private static bosContext dispatch_bosRelationship(MatrixSession session, BufferedWriter writeBuffer, ByteArrayOutputStream byteOutStream, Map<String, Object> replyMap, MatrixXMLSerializable ss, bosRelationship object, int opName, String replyTag, String replyName, int dsType)
      throws Exception
  {
    // Nothing in this method assigns a value here, so every path returns null.
    bosContext context = null;
    String xmlStackTrace = "";
    
    // opName selects the relationship call, 0 through 26. Any other value matches no case, so
    // nothing is decoded, no call is made and nothing is written to the reply streams.
    switch (opName) {
    case 0: 
      // In every case the operation's own arguments are decoded before "stackTrace". Keep that
      // order when adding or changing arguments so each case reads its fields in the same sequence
      // as the others.
      String sid = ss.decodeString("id", dsType);
      boolean lock = ss.decodeBoolean("getHidden", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      // A null or empty "stackTrace" turns XML mode off and clears the trace on both the session
      // and the relationship. Because both branches always set all four values, state from an
      // earlier request on the same session or object never carries into this one.
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // The "getHidden" field of the request is passed here as the lock flag for open.
      bosRelationshipAttrbSt r0 = object.open(session, sid, lock);
      

      // The serializer is reset only after the call returns. If the call throws, the exception
      // leaves this method before any reply is started, so no partial reply is written here. All
      // request fields must be decoded before this reset, because the same serializer then becomes
      // the reply writer.
      ss.reset(writeBuffer, byteOutStream);
      // Every reply starts with replyName. The result, if any, follows under the tag "returnVal"
      // with level 1.
      ss.encodeStart(replyName, null, 0);
      r0.encode(ss, "returnVal", 1);
      break;
    case 1: 
      String sid1 = ss.decodeString("id", dsType);
      
      // The attribute structure reads itself from the serializer under "att". Construction
      // therefore consumes request input and must stay before the "stackTrace" decode.
      bosRelationshipAttrbSt r1 = new bosRelationshipAttrbSt(ss, "att", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // update returns client tasks, which are written back as an array, as in most mutating
      // cases.
      bosClientTaskSt[] r1a = object.update(session, sid1, r1);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r1a);
      break;
    case 2: 
      String sid2 = ss.decodeString("id", dsType);
      boolean noError2 = ss.decodeBoolean("noError", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r2 = object.Remove(session, sid2, noError2);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r2);
      break;
    case 3: 
      String sid2a = ss.decodeString("id", dsType);
      // This case reads the flag from the field "noerror", all lowercase. The Remove case above
      // reads "noError". The request field name must match the spelling used here.
      boolean noError2a = ss.decodeBoolean("noerror", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // Unlike Remove, this call returns a lattice structure, which encodes itself rather than
      // going through bosArrays.
      bosLatticeObjectsSt r2ph1 = object.removeGetAllDelObjects(session, sid2a, noError2a);
      
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r2ph1.encode(ss, "returnVal", 1);
      break;
    case 4: 
      String sid2b = ss.decodeString("id", dsType);
      java.lang.String type = ss.decodeString("newTypeName", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // setRelationshipType returns nothing. The reply therefore contains only the start element
      // written below.
      object.setRelationshipType(session, sid2b, type);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      break;
    case 5: 
      String sid3 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r3 = object.freeze(session, sid3);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r3);
      break;
    case 6: 
      String sid4 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // Boolean results are written directly with encodeBoolean instead of through a structure or
      // array helper.
      boolean r4 = object.isFrozen(session, sid4);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      ss.encodeBoolean("returnVal", 1, r4);
      break;
    case 7: 
      String sid5 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r5 = object.thaw(session, sid5);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r5);
      break;
    case 8: 
      String sid5a = ss.decodeString("id", dsType);
      java.lang.String comments = ss.decodeString("comment", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r5a = object.reserve(session, sid5a, comments);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r5a);
      break;
    case 9: 
      String sid5b = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r5b = object.unreserve(session, sid5b);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r5b);
      break;
    case 10: 
      String sid6 = ss.decodeString("id", dsType);
      java.lang.String interfaceName6 = ss.decodeString("name", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r6 = object.addInterface(session, sid6, interfaceName6);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r6);
      break;
    case 11: 
      String sid7 = ss.decodeString("id", dsType);
      java.lang.String interfaceName7 = ss.decodeString("name", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r7 = object.removeInterface(session, sid7, interfaceName7);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r7);
      break;
    case 12: 
      String sid8 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r8 = object.lockForUpdate(session, sid8);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r8);
      break;
    case 13: 
      String sid9 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosHistorySt[] r9 = object.history(session, sid9);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosHistoryStArray(ss, "returnVal", 1, r9);
      break;
    case 14: 
      String id = ss.decodeString("id", dsType);
      // The event list is read as a string array under "events". The exclude flag, user, dates and
      // paging fields follow in this fixed order.
      String[] events = bosArrays.bosStringArray(ss, "events", dsType);
      boolean exclude = ss.decodeBoolean("excludeEvents", dsType);
      java.lang.String user = ss.decodeString("user", dsType);
      java.lang.String fromDate = ss.decodeString("fromDate", dsType);
      java.lang.String toDate = ss.decodeString("toDate", dsType);
      // The request field "last" is passed as the totalRows argument, and "descending" is passed
      // as sortDsc.
      boolean totalRows = ss.decodeBoolean("last", dsType);
      boolean sortDsc = ss.decodeBoolean("descending", dsType);
      // The limit is passed through unchanged. No range check is done here.
      int limit = ss.decodeInteger("limit", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosHistorySt[] r999 = object.filteredHistory(session, id, events, exclude, user, fromDate, toDate, totalRows, sortDsc, limit);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosHistoryStArray(ss, "returnVal", 1, r999);
      break;
    case 15: 
      String sid10 = ss.decodeString("id", dsType);
      // The visuals structure decodes itself from the request under "visuals" before the stack
      // trace is read.
      bosActiveVisualsSt r10a = new bosActiveVisualsSt(ss, "visuals", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosRelationshipSt r10 = object.getRelationshipInfo(session, sid10, r10a);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r10.encode(ss, "returnVal", 1);
      break;
    case 16: 
      String sid11 = ss.decodeString("id", dsType);
      
      // Same visuals decoding as case 15. Here it is used to fetch the relationship root business
      // object rather than the relationship info.
      bosActiveVisualsSt r11a = new bosActiveVisualsSt(ss, "visuals", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosBusinessObjectSt r11 = object.getRelationshipRoot(session, sid11, r11a);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r11.encode(ss, "returnVal", 1);
      break;
    case 17: 
      String sid12 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosRelationshipChangeSt r12 = object.getRelationshipChangeSt(session, sid12);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r12.encode(ss, "returnVal", 1);
      break;
    case 18: 
      String objectId13 = ss.decodeString("id", dsType);
      // The request field "attrNames" supplies the attribute list, and "getHidden" is passed as
      // getState.
      java.lang.String[] atts = bosArrays.bosStringArray(ss, "attrNames", dsType);
      boolean getState = ss.decodeBoolean("getHidden", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosAttrLiteSt[] r13 = object.getAttributeValues(session, objectId13, atts, getState);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosAttrLiteStArray(ss, "returnVal", 1, r13);
      break;
    case 19: 
      String sid14 = ss.decodeString("id", dsType);
      boolean getHidden14 = ss.decodeBoolean("getHidden", dsType);
      java.lang.String systemOfUnits14 = ss.decodeString("systemName", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // The unit system name is passed as given. Cases 19 and 20 differ only in whether an
      // explicit attribute list ("attributes") limits the result.
      bosRelationshipAttrWithUnitsSt r14a = object.getAttributesWithUnits(session, sid14, getHidden14, systemOfUnits14);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r14a.encode(ss, "returnVal", 1);
      break;
    case 20: 
      String sid15 = ss.decodeString("id", dsType);
      java.lang.String[] atts15 = bosArrays.bosStringArray(ss, "attributes", dsType);
      boolean getHidden15 = ss.decodeBoolean("getHidden", dsType);
      java.lang.String systemOfUnits15 = ss.decodeString("systemName", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosRelationshipAttrWithUnitsSt r15 = object.getAttributesWithUnitsFromList(session, sid15, atts15, getHidden15, systemOfUnits15);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r15.encode(ss, "returnVal", 1);
      break;
    case 21: 
      String sid17 = ss.decodeString("id", dsType);
      
      // The attribute values to set are decoded as an array under "attributes" before the stack
      // trace.
      bosAttrLiteSt[] r16a = bosArrays.bosAttrLiteStArray(ss, "attributes", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosClientTaskSt[] r16 = object.setAttributeValues(session, sid17, r16a);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosClientTaskStArray(ss, "returnVal", 1, r16);
      break;
    case 22: 
      String sid17a = ss.decodeString("id", dsType);
      // The access mask is decoded as a short and passed unchanged to checkAccess.
      short mask = ss.decodeShort("access", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      boolean r17a = object.checkAccess(session, sid17a, mask);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      ss.encodeBoolean("returnVal", 1, r17a);
      break;
    case 23: 
      String id18 = ss.decodeString("id", dsType);
      // Three flags select which of the owner, organization and project values below are applied.
      // The flags and values are passed positionally, so their order in the call must match.
      boolean access = ss.decodeBoolean("withOwner", dsType);
      boolean access2 = ss.decodeBoolean("withOrganization", dsType);
      boolean access3 = ss.decodeBoolean("withProject", dsType);
      java.lang.String ownerId = ss.decodeString("owner", dsType);
      java.lang.String ownerId2 = ss.decodeString("organization", dsType);
      java.lang.String ownerId3 = ss.decodeString("project", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // setOwnership returns nothing. As with case 4, the reply holds only its start element.
      object.setOwnership(session, id18, access, access2, access3, ownerId, ownerId2, ownerId3);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      break;
    case 24: 
      String oid19 = ss.decodeString("id", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosBusObjOwnerSt[] r19 = object.getOwnership(session, oid19);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosBusObjOwnerStArray(ss, "returnVal", 1, r19);
      break;
    case 25: 
      String objectId20 = ss.decodeString("id", dsType);
      boolean getState20 = ss.decodeBoolean("getHidden", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      bosBusinessTypeSt[] r20 = object.getBusinessInterfaces(session, objectId20, getState20);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      bosArrays.bosBusinessTypeStArray(ss, "returnVal", 1, r20);
      break;
    case 26: 
      String oid21 = ss.decodeString("id", dsType);
      // The select expressions are read as a string array under "objectSelect". "substitute" is
      // forwarded as given.
      java.lang.String[] objectSelect21 = bosArrays.bosStringArray(ss, "objectSelect", dsType);
      boolean substitute21 = ss.decodeBoolean("substitute", dsType);
      
      xmlStackTrace = ss.decodeString("stackTrace", dsType);
      if ((xmlStackTrace != null) && (!xmlStackTrace.equals(""))) {
        session.setXML(true);
        session.setXMLStackTrace(xmlStackTrace);
        object.setXML(true);
        object.setXMLStackTrace(xmlStackTrace);
      } else {
        session.setXML(false);
        session.setXMLStackTrace("");
        object.setXML(false);
        object.setXMLStackTrace("");
      }
      // The select result structure encodes itself into the reply under "returnVal".
      bosSelectObjectsSt r21 = object.select(session, oid21, objectSelect21, substitute21);
      

      ss.reset(writeBuffer, byteOutStream);
      ss.encodeStart(replyName, null, 0);
      r21.encode(ss, "returnVal", 1);
      break;
    }
    
    return context;
  }
}
