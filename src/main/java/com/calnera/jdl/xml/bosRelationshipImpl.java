/*
 * Client-side stub that turns each relationship operation into a nested XML request and reads the
 * typed result back through a MatrixXMLSerializable built on the caller's session. Every operation
 * follows one order: open an outer element named by cls, open an element named after the
 * operation, write the id and the other arguments, write a stackTrace string, close both elements,
 * call reset, then decode returnVal inside a new outer cls element. The level counter starts at 0
 * and returns to 0 on both the encode and the decode side, so any added parameter has to keep the
 * nesting balanced. The stack-trace accessors pass through to the inherited ms session when one is
 * set, and the XML-trace accessors hold no state.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipAttrWithUnitsSt;
import com.calnera.jdl.bosRelationshipAttrbSt;
import com.calnera.jdl.bosRelationshipChangeSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jdl.bosStringSt;

/**
 * Each operation method takes the session explicitly and creates its own serializer, so calls
 * share no per-request state; only the inherited ms field is touched, and only by the stack-trace
 * methods.
 */
public class bosRelationshipImpl extends bosErrorObjectImpl implements bosRelationship 
   {


public bosRelationshipImpl() throws Exception 
   {
   super();
   }


/**
 * Does nothing until ms has been set, for example through the two-argument overload below.
 */
public void setStackTrace(String trace) throws Exception
   {
   if (ms != null)
      ms.setStackTrace(trace);
   }


/**
 * Adopts the given session only when ms is still null, so an earlier session is kept and the new
 * one is ignored. If both ms and session are null the trace is dropped.
 */
public void setStackTrace(MatrixSession session, String trace) throws Exception
   {
   if (ms == null)
      ms = session;
   if (ms != null)
      ms.setStackTrace(trace);
   }


/**
 * With no session attached this returns an empty string rather than failing.
 */
public String getStackTrace() throws Exception
   {
   if (ms == null)
      return "";
   else
      return ms.getStackTrace();
   }


/**
 * Reports false when no session is attached, which matches the empty trace that getStackTrace
 * returns in that case.
 */
public boolean getOriginTrace() throws Exception
   {
   if (ms == null)
      return false;
   else
      return ms.getOriginTrace();
   }


/**
 * Returns a constant empty string; this class keeps no XML trace of its own.
 */
public String getXMLStackTrace() throws Exception
   {
   return "";
   }


/**
 * The argument is discarded, so a later getXMLStackTrace still returns an empty string.
 */
public void setXMLStackTrace(String trace) throws Exception
   {
   }


/**
 * Always false, whatever setXML was given.
 */
public boolean getXML() throws Exception
   {
   return false;
   }


/**
 * Has no effect; getXML keeps returning false.
 */
public void setXML(boolean set) throws Exception
   {
   }
   

/**
 * Name of the outer element that wraps every request written and every reply read by the methods
 * below; changing it changes both directions at once.
 */
private final String cls = "bosRelationship";


/**
 * Level trace: the cls element opens at 0 and the counter becomes 1, "open" opens at 1 and it
 * becomes 2, and id, getHidden and stackTrace are written at 2. The two decrements close "open" at
 * 1 and cls at 0. Decoding then reads cls at 0 and returnVal at 1 before closing cls back at 0.
 */
public bosRelationshipAttrbSt open(MatrixSession session, String id, boolean getHidden) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   // Post-increment matters here: the element is written at the current level and the children
   // that follow go one level deeper.
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("open",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   inter.encodeBoolean("getHidden",tagLevel,getHidden);
   // The session is dereferenced here, so it must not be null. The full trace from
   // StackTrace.get() is sent only when getOriginTrace is true; otherwise an empty string keeps
   // the element present.
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   // Stepping back down before encodeEnd puts each closing tag at the same level as its opening
   // tag.
   tagLevel--;
   inter.encodeEnd("open",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   // Marks the switch from writing the request to reading the reply; every decode call after this
   // reads through the same object.
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   // The result type decodes itself from the serializer, reading the element named returnVal at
   // level 1.
   bosRelationshipAttrbSt returnVal = new bosRelationshipAttrbSt(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * The attribute structure writes itself under the name att at level 2, between id and stackTrace.
 * The reply is an array of client tasks decoded by bosArrays.
 */
public bosClientTaskSt[] update(MatrixSession session, String id, bosRelationshipAttrbSt att) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("update",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   // Writes the att structure at the same level as the plain parameters; the structure handles any
   // nesting inside it.
   att.encode(inter,"att",tagLevel);
   inter.encodeString("stackTrace",tagLevel,session.getOriginTrace() ? StackTrace.get() : "");
   tagLevel--;
   inter.encodeEnd("update",tagLevel);
   tagLevel--;
   inter.encodeEnd(cls,tagLevel);
   inter.reset();
   inter.decodeStart(cls,tagLevel++);
   // The three-argument bosArrays call reads an array; the four-argument form used in other
   // methods writes one.
   bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(inter,"returnVal",tagLevel);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   return returnVal;
   }


/**
 * The request element is lowercase "remove" even though the Java method is Remove, so the written
 * name does not follow the method name.
 */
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
 * No value is returned, but the outer cls element of the reply is still opened and closed, so a
 * malformed reply can still surface as an exception here.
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
   // Start and end are called back to back with nothing decoded between them; the counter goes 0
   // to 1 and back to 0.
   inter.decodeStart(cls,tagLevel++);
   tagLevel--;
   inter.decodeEnd(cls,tagLevel);
   }


/**
 * Same layout as Remove and thaw: id plus stackTrace in, an array of client tasks out.
 */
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
 * The reply is a single boolean read directly from returnVal rather than a structure or an array.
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


/**
 * Mirrors freeze apart from the operation element name.
 */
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


/**
 * The comment string is written after id and before stackTrace; the order of these elements is
 * fixed by the sequence of encode calls.
 */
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


/**
 * Takes no comment, unlike reserve; only id and stackTrace are written.
 */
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


/**
 * The interface name goes into an element called name at level 2.
 */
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


/**
 * Same parameters as addInterface; only the operation element differs.
 */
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


/**
 * Returns client tasks just like the other state-changing calls in this class.
 */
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


/**
 * The reply is decoded as an array of string structures, not as plain strings.
 */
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
 * The visuals structure encodes itself after id, so it must not be null; the reply decodes into a
 * single relationship structure.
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


/**
 * Sends the same arguments as getRelationshipInfo but decodes a business object structure from the
 * reply.
 */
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


/**
 * Only id and stackTrace are sent; the result is one change structure.
 */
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
 * Both directions use bosArrays here: attrNames is written with the four-argument form, and the
 * attribute list in the reply is read with the three-argument form.
 */
public bosAttrLiteSt[] getAttributeValues(MatrixSession session, String id, bosStringSt[] attrNames, boolean getHidden) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getAttributeValues",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   // The array is written at level 2, as a sibling of id and getHidden.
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


/**
 * The systemName string is written after getHidden, so element order is id, getHidden, systemName,
 * stackTrace.
 */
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
 * Like getAttributesWithUnits, with the requested attribute names inserted as an array between id
 * and getHidden.
 */
public bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session, String id, bosStringSt[] attributes, boolean getHidden, String systemName) throws Exception 
   {
   MatrixXMLSerializable inter = new MatrixXMLSerializable(session);
   int tagLevel = 0;
   inter.encodeStart(cls,null,tagLevel++);
   inter.encodeStart("getAttributesWithUnitsFromList",null,tagLevel++);
   inter.encodeString("id",tagLevel,id);
   // The Java parameter is called attributes and so is the element, unlike getAttributeValues,
   // which uses attrNames.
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
 * The attribute array is written rather than read here; the reply is an array of client tasks.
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

    /**
     * Later methods use a compact form of the same pattern: --_level inside encodeEnd and
     * decodeEnd does the decrement and the close in one step, giving the same levels as the
     * separate decrements above.
     */
    public bosLatticeObjectsSt removeGetAllDelObjects(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean noError) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("removeGetAllDelObjects",null,_level++);
        _s.encodeString("id",_level,id);
        // The element name is lowercase noerror, not noError.
        _s.encodeBoolean("noerror",_level,noError);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        // Pre-decrement takes the counter from 2 to 1 before this closing tag is written, and the
        // next line takes it from 1 to 0 for cls.
        _s.encodeEnd("removeGetAllDelObjects",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // The lattice structure reads returnVal at level 1 from the decode side.
        bosLatticeObjectsSt returnVal = new bosLatticeObjectsSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Several parameters are written under element names that differ from their Java names, so a
     * mismatch shows up only in the written XML: exclude becomes excludeEvents, username becomes
     * user, fromdate and todate become fromDate and toDate, and include becomes last.
     */
    public bosHistorySt[] filteredHistory(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String[] events, boolean exclude, java.lang.String username, java.lang.String fromdate, java.lang.String todate, boolean include, boolean descending, int limit) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("filteredHistory",null,_level++);
        _s.encodeString("id",_level,id);
        // bosStringArray writes a plain String array, unlike the bosStringSt arrays used by the
        // older methods.
        bosArrays.bosStringArray(_s, "events", _level, events);
        _s.encodeBoolean("excludeEvents",_level,exclude);
        _s.encodeString("user",_level,username);
        _s.encodeString("fromDate",_level,fromdate);
        _s.encodeString("toDate",_level,todate);
        // The include flag is written under the name last.
        _s.encodeBoolean("last",_level,include);
        _s.encodeBoolean("descending",_level,descending);
        // The limit is written as an integer element; no range check is applied in this method.
        _s.encodeInteger("limit",_level,limit);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("filteredHistory",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // The reply is an array of history structures, which differs from the string-structure
        // array that history returns.
        bosHistorySt[] returnVal = bosArrays.bosHistoryStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The access type is written as a short under the element name access, and the answer is one
     * boolean.
     */
    public boolean checkAccess(com.calnera.jdl.MatrixSession sess,java.lang.String id, short accessType) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("checkAccess",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeShort("access",_level,accessType);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("checkAccess",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        boolean returnVal = _s.decodeBoolean("returnVal",_level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The three flags are written first as withOwner, withOrganization and withProject, followed
     * by the three id strings as owner, organization and project. Each flag appears just before
     * the matching id in the parameter list, but in the request all flags come before all ids.
     */
    public void setOwnership(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean doUser, boolean doCompany, boolean doProject, java.lang.String userId, java.lang.String companyId, java.lang.String projectId) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("setOwnership",null,_level++);
        _s.encodeString("id",_level,id);
        // doUser maps to withOwner, doCompany to withOrganization and doProject to withProject.
        _s.encodeBoolean("withOwner",_level,doUser);
        _s.encodeBoolean("withOrganization",_level,doCompany);
        _s.encodeBoolean("withProject",_level,doProject);
        _s.encodeString("owner",_level,userId);
        _s.encodeString("organization",_level,companyId);
        _s.encodeString("project",_level,projectId);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("setOwnership",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // As in setRelationshipType, the empty reply is still read through its outer cls element.
        _s.decodeEnd(cls,--_level);
    }

    /**
     * The reply is decoded as an array of owner structures.
     */
    public bosBusObjOwnerSt[] getOwnership(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getOwnership",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getOwnership",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosBusObjOwnerSt[] returnVal = bosArrays.bosBusObjOwnerStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The hidden flag goes under getHidden, and the reply is an array of business type structures.
     */
    public bosBusinessTypeSt[] getBusinessInterfaces(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean getHidden) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getBusinessInterfaces",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeBoolean("getHidden",_level,getHidden);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getBusinessInterfaces",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosBusinessTypeSt[] returnVal = bosArrays.bosBusinessTypeStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The select expressions are written as a plain String array under objectSelect, and getTo is
     * written under the name substitute.
     */
    public bosSelectObjectsSt select(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String[] selectExp, boolean getTo) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("select",null,_level++);
        _s.encodeString("id",_level,id);
        bosArrays.bosStringArray(_s, "objectSelect", _level, selectExp);
        _s.encodeBoolean("substitute",_level,getTo);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("select",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // The whole select result decodes as a single structure, not as an array.
        bosSelectObjectsSt returnVal = new bosSelectObjectsSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }
}
