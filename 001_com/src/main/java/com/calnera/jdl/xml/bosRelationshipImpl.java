package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipAttrWithUnitsSt;
import com.calnera.jdl.bosRelationshipAttrbSt;
import com.calnera.jdl.bosRelationshipChangeSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosStringSt;

/**
 * Client-side proxy for relationship operations: every remote method encodes its arguments as
 * nested XML under a root "bosRelationship" element, then decodes the reply from the same
 * MatrixXMLSerializable. Each method ends with the same calls as the others, so a new method
 * should follow the same encode, reset, decode sequence.
 */
public class bosRelationshipImpl extends bosErrorObjectImpl implements bosRelationship 
   {


public bosRelationshipImpl() throws Exception 
   {
   super();
   }


/**
 * Only forwards the trace when a session is already attached; with no session the trace is dropped
 * without error.
 */
public void setStackTrace(String trace) throws Exception
   {
   if (ms != null)
      ms.setStackTrace(trace);
   }


/**
 * Attaches the given session only if none is held yet, so a later call with a different session
 * still writes to the first one.
 */
public void setStackTrace(MatrixSession session, String trace) throws Exception
   {
   if (ms == null)
      ms = session;
   if (ms != null)
      ms.setStackTrace(trace);
   }


/**
 * Returns an empty string, not null, when no session is attached, so callers can concatenate the
 * result without a null check.
 */
public String getStackTrace() throws Exception
   {
   if (ms == null)
      return "";
   else
      return ms.getStackTrace();
   }


/**
 * With no session attached, origin tracing counts as off.
 */
public boolean getOriginTrace() throws Exception
   {
   if (ms == null)
      return false;
   else
      return ms.getOriginTrace();
   }


/**
 * The XML trace and XML flag are fixed here: the getter always returns an empty string or false
 * and the setters ignore their argument.
 */
public String getXMLStackTrace() throws Exception
   {
   return "";
   }


public void setXMLStackTrace(String trace) throws Exception
   {
   }


public boolean getXML() throws Exception
   {
   return false;
   }


public void setXML(boolean set) throws Exception
   {
   }
   

/**
 * Root element name for every request and reply; the decode side expects this same name, so
 * changing it breaks both directions together.
 */
private final String cls = "bosRelationship";


/**
 * Pattern shared by all remote methods: tagLevel starts at 0, is incremented after each
 * encodeStart and decremented before each encodeEnd, so it is back to 0 when decoding begins. For
 * one request the nesting is bosRelationship at level 0, the operation name at level 1, and each
 * argument at level 2.
 */
public bosRelationshipAttrbSt open(MatrixSession session, String id, boolean getHidden) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("open",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeBoolean("getHidden",tagLevel,getHidden);
   // The caller's stack trace is sent only when the session has origin tracing on; otherwise an
   // empty string is sent, so the "stackTrace" element is always present in the request.
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   // Each decrement must pair with one increment above; a missed decrement would shift every later
   // encodeEnd and decodeStart level.
   tagLevel--;
   inter.encodeEnd("open",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   // reset must come between encoding and decoding, because the same object first builds the
   // request and then reads the reply. Decoding without it would read from the wrong place.
   inter.reset();
   // The reply has no operation-name wrapper: the result sits directly under the root at level 1,
   // named "returnVal".
   inter.decodeStart(cls,tagLevel++);
   bosRelationshipAttrbSt returnVal = new bosRelationshipAttrbSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] update(MatrixSession session, String id, bosRelationshipAttrbSt att) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("update",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   att.encode(inter,"att",tagLevel);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("update",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] Remove(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("remove",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("remove",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * Sends no return value: the reply is still opened and closed at the root so that the reply stream
 * is fully consumed.
 */
public void setRelationshipType(MatrixSession session, String id, String newTypeName) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("setRelationshipType",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("newTypeName",tagLevel,newTypeName);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("setRelationshipType",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   // The decrement right after decodeStart keeps tagLevel balanced even though nothing is read
   // between the two calls.
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   }


public bosClientTaskSt[] freeze(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("freeze",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("freeze",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * The result is read as a single boolean element rather than a structure or array.
 */
public boolean isFrozen(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("isFrozen",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("isFrozen",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   boolean returnVal = inter.decodeBoolean("returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] thaw(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("thaw",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("thaw",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] reserve(MatrixSession session, String id, String comment) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("reserve",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("comment",tagLevel,comment);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("reserve",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] unreserve(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("unreserve",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("unreserve",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] addInterface(MatrixSession session, String id, String name) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("addInterface",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("name",tagLevel,name);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("addInterface",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] removeInterface(MatrixSession session, String id, String name) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("removeInterface",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("name",tagLevel,name);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("removeInterface",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosClientTaskSt[] lockForUpdate(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("lockForUpdate",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("lockForUpdate",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosStringSt[] history(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("history",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("history",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * visuals is encoded through its own encode method, so a null visuals fails before anything is
 * sent; update's att argument behaves the same way.
 */
public bosRelationshipSt getRelationshipInfo(MatrixSession session, String id, bosActiveVisualsSt visuals) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getRelationshipInfo",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   visuals.encode(inter,"visuals",tagLevel);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("getRelationshipInfo",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosRelationshipSt returnVal = new bosRelationshipSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosBusinessObjectSt getRelationshipRoot(MatrixSession session, String id, bosActiveVisualsSt visuals) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getRelationshipRoot",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   visuals.encode(inter,"visuals",tagLevel);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("getRelationshipRoot",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosBusinessObjectSt returnVal = new bosBusinessObjectSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosRelationshipChangeSt getRelationshipChangeSt(MatrixSession session, String id) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getRelationshipChangeSt",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("getRelationshipChangeSt",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosRelationshipChangeSt returnVal = new bosRelationshipChangeSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * attrNames is written with the array helper under the element name "attrNames"; the decode side
 * reads the reply with the matching array helper for bosAttrLiteSt.
 */
public bosAttrLiteSt[] getAttributeValues(MatrixSession session, String id, bosStringSt[] attrNames, boolean getHidden) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getAttributeValues",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   bosArrays.bosStringStArray(inter,"attrNames",tagLevel,attrNames);
   inter.encodeBoolean("getHidden",tagLevel,getHidden);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("getAttributeValues",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosAttrLiteSt[] returnVal = bosArrays.bosAttrLiteStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


public bosRelationshipAttrWithUnitsSt getAttributesWithUnits(MatrixSession session, String id, boolean getHidden, String systemName) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getAttributesWithUnits",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeBoolean("getHidden",tagLevel,getHidden);
   inter.encodeString("systemName",tagLevel,systemName);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("getAttributesWithUnits",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosRelationshipAttrWithUnitsSt returnVal = new bosRelationshipAttrWithUnitsSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * Same as getAttributesWithUnits, plus a list of attribute names written before getHidden. The
 * argument order here must match the order the receiver reads, so new fields should be added
 * without reordering the existing ones.
 */
public bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session, String id, bosStringSt[] attributes, boolean getHidden, String systemName) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getAttributesWithUnitsFromList",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   bosArrays.bosStringStArray(inter,"attributes",tagLevel,attributes);
   inter.encodeBoolean("getHidden",tagLevel,getHidden);
   inter.encodeString("systemName",tagLevel,systemName);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("getAttributesWithUnitsFromList",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosRelationshipAttrWithUnitsSt returnVal = new bosRelationshipAttrWithUnitsSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * Returns the client tasks decoded from the reply, as the other mutating calls here do.
 */
public bosClientTaskSt[] setAttributeValues(MatrixSession session, String id, bosAttrLiteSt[] attributes) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("setAttributeValues",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   bosArrays.bosAttrLiteStArray(inter,"attributes",tagLevel,attributes);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("setAttributeValues",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


}
