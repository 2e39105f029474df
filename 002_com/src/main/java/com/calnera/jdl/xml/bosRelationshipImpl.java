/*
 * Client-side relationship operations that pass each call as a nested XML message through a
 * MatrixXMLSerializable bound to the caller's session. Every method follows the same sequence:
 * open a request element named by cls, open an element named for the operation, write the
 * relationship id and the other arguments, and close both. It then calls reset and reads the reply
 * back from the same serializer, inside an element also named by cls. Each call builds its own
 * serializer, so the only state the methods share is the constant cls. Element names and the depth
 * counter must stay balanced between each start and its end.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixXMLSerializable;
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

/**
 * Every public method takes the session and a relationship id string first and repeats one encode,
 * reset, decode template. The quoted element names, not the Java parameter names, are what the
 * reply side sees, so renaming a Java parameter leaves the message unchanged, while editing a
 * quoted string changes it.
 */
public class bosRelationshipImpl extends bosErrorObjectImpl implements bosRelationship
{

    /**
     * Has no body of its own; only the implicit superclass constructor runs, so an instance holds
     * nothing but the cls constant.
     */
    public bosRelationshipImpl() throws Exception{}
    /**
     * Outer element name shared by every request and every reply in this class; all encodeStart,
     * encodeEnd, decodeStart and decodeEnd calls on the outermost level pass it, so changing it
     * affects every operation at once.
     */
    private final String cls = "bosRelationship";

    
    /**
     * Sends id and the getHidden flag under an "open" element and decodes a single attribute
     * structure from the reply. The depth trace, which every other method repeats, is as follows:
     * _level starts at 0, cls opens at 0 and _level becomes 1, "open" opens at 1 and _level
     * becomes 2. The arguments are written at 2, then "open" closes at 1 and cls at 0, leaving
     * _level back at 0 for decoding.
     */
    public bosRelationshipAttrbSt open(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean getHidden) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("open",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeBoolean("getHidden",_level,getHidden);
        // Every request carries a stackTrace element, filled from StackTrace.get() only when the
        // session's getOriginTrace() is true and sent as an empty string otherwise, so the element
        // is always present whatever the session setting.
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("open",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // decodeStart has moved _level to 1, so the result structure reads its "returnVal" element
        // one level inside cls, mirroring how the arguments sat one level inside the operation
        // element.
        bosRelationshipAttrbSt returnVal = new bosRelationshipAttrbSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Sends the id plus a whole attribute structure and returns the decoded array of client task
     * structures. att must not be null, because its own encode method is called directly and a
     * null reference would throw NullPointerException before any message is sent.
     */
    public bosClientTaskSt[] update(com.calnera.jdl.MatrixSession sess,java.lang.String id, bosRelationshipAttrbSt att) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("update",null,_level++);
        _s.encodeString("id",_level,id);
        // The structure writes itself under the element name "att" at the current depth, so its
        // nested content follows its own encode logic rather than this class's.
        att.encode(_s, "att", _level);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("update",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // Arrays of structures are read through the bosArrays helper, which takes the same
        // serializer, element name and depth as a single-structure constructor.
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The Java name is capitalised, but the operation element it sends is the lowercase "remove";
     * the element string is what identifies the operation in the message.
     */
    public bosClientTaskSt[] Remove(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean noError) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("remove",null,_level++);
        _s.encodeString("id",_level,id);
        // Here the flag travels as "noError", in mixed case; removeGetAllDelObjects sends its
        // matching flag as "noerror", so each spelling has to be kept as written in its own
        // method.
        _s.encodeBoolean("noError",_level,noError);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("remove",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Takes the same arguments as Remove but decodes a single lattice-objects structure instead of
     * a client task array.
     */
    public bosLatticeObjectsSt removeGetAllDelObjects(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean noError) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("removeGetAllDelObjects",null,_level++);
        _s.encodeString("id",_level,id);
        // Lowercase "noerror" in this method only; it differs from the "noError" element that
        // Remove sends.
        _s.encodeBoolean("noerror",_level,noError);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("removeGetAllDelObjects",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosLatticeObjectsSt returnVal = new bosLatticeObjectsSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Sends the id and the new type name and returns nothing to the caller.
     */
    public void setRelationshipType(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String newTypeName) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("setRelationshipType",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("newTypeName",_level,newTypeName);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("setRelationshipType",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        _s.decodeEnd(cls,--_level);
    }

    /**
     * Sends only the id and the stack trace element, then decodes a client task array from
     * "returnVal".
     */
    public bosClientTaskSt[] freeze(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("freeze",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("freeze",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Uses the same request shape as freeze but reads a single boolean result instead of an array.
     */
    public boolean isFrozen(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("isFrozen",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("isFrozen",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // Read with decodeBoolean at depth 1, directly inside the cls reply element.
        boolean returnVal = _s.decodeBoolean("returnVal",_level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The request has the same shape as freeze; only the operation element name "thaw" differs.
     */
    public bosClientTaskSt[] thaw(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("thaw",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("thaw",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Besides the id, it sends a free-text comment element; the reply is a client task array.
     */
    public bosClientTaskSt[] reserve(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String comment) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("reserve",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("comment",_level,comment);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("reserve",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Sends the id alone, with no comment element, unlike reserve.
     */
    public bosClientTaskSt[] unreserve(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("unreserve",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("unreserve",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The interface name goes under a "name" element next to the id.
     */
    public bosClientTaskSt[] addInterface(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String name) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("addInterface",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("name",_level,name);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("addInterface",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Mirrors addInterface: the same two string elements are sent under the operation element
     * "removeInterface".
     */
    public bosClientTaskSt[] removeInterface(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String name) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("removeInterface",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("name",_level,name);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("removeInterface",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Sends the id only and returns the client task array read from "returnVal".
     */
    public bosClientTaskSt[] lockForUpdate(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("lockForUpdate",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("lockForUpdate",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Returns the decoded array of history structures for the id, with no filtering arguments
     * sent.
     */
    public bosHistorySt[] history(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("history",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("history",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosHistorySt[] returnVal = bosArrays.bosHistoryStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Several Java parameters are sent under different element names: exclude becomes
     * "excludeEvents", username becomes "user", fromdate and todate become "fromDate" and
     * "toDate", and include becomes "last". Keep this mapping when adding or reordering
     * parameters.
     */
    public bosHistorySt[] filteredHistory(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String[] events, boolean exclude, java.lang.String username, java.lang.String fromdate, java.lang.String todate, boolean include, boolean descending, int limit) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("filteredHistory",null,_level++);
        _s.encodeString("id",_level,id);
        // The four-argument bosArrays.bosStringArray call writes an array, while the
        // three-argument overloads used in decoding read one; here the events list goes out under
        // "events".
        bosArrays.bosStringArray(_s, "events", _level, events);
        _s.encodeBoolean("excludeEvents",_level,exclude);
        _s.encodeString("user",_level,username);
        _s.encodeString("fromDate",_level,fromdate);
        _s.encodeString("toDate",_level,todate);
        // The include parameter is written under the element "last", not "include".
        _s.encodeBoolean("last",_level,include);
        _s.encodeBoolean("descending",_level,descending);
        // limit is the only integer argument in this class and is written with encodeInteger.
        _s.encodeInteger("limit",_level,limit);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("filteredHistory",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosHistorySt[] returnVal = bosArrays.bosHistoryStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The visuals structure rootSt is encoded through its own encode method under the element
     * "visuals", so it must be non-null; the reply is decoded as a single relationship structure.
     */
    public bosRelationshipSt getRelationshipInfo(com.calnera.jdl.MatrixSession sess,java.lang.String id, bosActiveVisualsSt rootSt) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getRelationshipInfo",null,_level++);
        _s.encodeString("id",_level,id);
        // The element name is "visuals" even though the Java parameter is rootSt.
        rootSt.encode(_s, "visuals", _level);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getRelationshipInfo",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosRelationshipSt returnVal = new bosRelationshipSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Sends the same id and visuals pair as getRelationshipInfo but decodes a business object
     * structure rather than a relationship structure.
     */
    public bosBusinessObjectSt getRelationshipRoot(com.calnera.jdl.MatrixSession sess,java.lang.String id, bosActiveVisualsSt rootSt) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getRelationshipRoot",null,_level++);
        _s.encodeString("id",_level,id);
        rootSt.encode(_s, "visuals", _level);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getRelationshipRoot",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosBusinessObjectSt returnVal = new bosBusinessObjectSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Sends the id only and builds a change structure from the reply's "returnVal" element.
     */
    public bosRelationshipChangeSt getRelationshipChangeSt(com.calnera.jdl.MatrixSession sess,java.lang.String id) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getRelationshipChangeSt",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getRelationshipChangeSt",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosRelationshipChangeSt returnVal = new bosRelationshipChangeSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The attrName array goes out under the plural element "attrNames", followed by the getHidden
     * flag; the reply is an array of lite attribute structures.
     */
    public bosAttrLiteSt[] getAttributeValues(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String[] attrName, boolean getHidden) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getAttributeValues",null,_level++);
        _s.encodeString("id",_level,id);
        bosArrays.bosStringArray(_s, "attrNames", _level, attrName);
        _s.encodeBoolean("getHidden",_level,getHidden);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getAttributeValues",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosAttrLiteSt[] returnVal = bosArrays.bosAttrLiteStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * The metricSystem argument is sent under "systemName", after getHidden; no attribute list is
     * included, unlike getAttributesWithUnitsFromList.
     */
    public bosRelationshipAttrWithUnitsSt getAttributesWithUnits(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean getHidden, java.lang.String metricSystem) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getAttributesWithUnits",null,_level++);
        _s.encodeString("id",_level,id);
        _s.encodeBoolean("getHidden",_level,getHidden);
        _s.encodeString("systemName",_level,metricSystem);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getAttributesWithUnits",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosRelationshipAttrWithUnitsSt returnVal = new bosRelationshipAttrWithUnitsSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Same as getAttributesWithUnits, with an extra string array sent under "attributes", not
     * "attrNames" as in getAttributeValues, placed between the id and getHidden.
     */
    public bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(com.calnera.jdl.MatrixSession sess,java.lang.String id, java.lang.String[] attrName, boolean getHidden, java.lang.String metricSystem) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("getAttributesWithUnitsFromList",null,_level++);
        _s.encodeString("id",_level,id);
        // This element name differs from the one getAttributeValues uses for the same kind of
        // list.
        bosArrays.bosStringArray(_s, "attributes", _level, attrName);
        _s.encodeBoolean("getHidden",_level,getHidden);
        _s.encodeString("systemName",_level,metricSystem);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("getAttributesWithUnitsFromList",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosRelationshipAttrWithUnitsSt returnVal = new bosRelationshipAttrWithUnitsSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * Writes an array of lite attribute structures under "attributes" using the four-argument
     * bosArrays encoder, the same structure type that getAttributeValues returns.
     */
    public bosClientTaskSt[] setAttributeValues(com.calnera.jdl.MatrixSession sess,java.lang.String id, bosAttrLiteSt[] attr) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("setAttributeValues",null,_level++);
        _s.encodeString("id",_level,id);
        // Encoding goes through the bosArrays overload that takes the array as its last argument;
        // the decode-side overload of the same name appears in getAttributeValues.
        bosArrays.bosAttrLiteStArray(_s, "attributes", _level, attr);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("setAttributeValues",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

    /**
     * accessType is a short and is written with encodeShort under "access"; the reply is a single
     * boolean read with decodeBoolean.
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
     * Three booleans and three strings are sent as separate elements: doUser, doCompany and
     * doProject become "withOwner", "withOrganization" and "withProject". userId, companyId and
     * projectId become "owner", "organization" and "project". All six are written on every call,
     * whatever the flags hold.
     */
    public void setOwnership(com.calnera.jdl.MatrixSession sess,java.lang.String id, boolean doUser, boolean doCompany, boolean doProject, java.lang.String userId, java.lang.String companyId, java.lang.String projectId) throws Exception
    {
        MatrixXMLSerializable _s = new MatrixXMLSerializable(sess);
        int _level = 0;
        // Encode input parameters
        _s.encodeStart(cls,null, _level++);        
        _s.encodeStart("setOwnership",null,_level++);
        _s.encodeString("id",_level,id);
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
        _s.decodeEnd(cls,--_level);
    }

    /**
     * Sends the id only and decodes an array of owner structures through the matching bosArrays
     * helper.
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
     * Sends the id and getHidden and decodes an array of business type structures.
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
     * The selectExp array is sent under "objectSelect", and the getTo flag under "substitute"; the
     * reply is one select-objects structure rather than an array.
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
        // The boolean element is named "substitute" even though the Java parameter is getTo.
        _s.encodeBoolean("substitute",_level,getTo);
        _s.encodeString("stackTrace",_level,(sess.getOriginTrace()?com.calnera.jdl.StackTrace.get():""));
        _s.encodeEnd("select",--_level);
        _s.encodeEnd(cls,--_level);
        // Call remote method
        _s.reset();
        // Decode output parameters
        _s.decodeStart(cls,_level++);
        // As in every method returning a single structure, the structure's constructor reads
        // "returnVal" at depth 1 before decodeEnd closes the cls reply element at 0.
        bosSelectObjectsSt returnVal = new bosSelectObjectsSt(_s, "returnVal", _level);
        _s.decodeEnd(cls,--_level);
        return returnVal;
    }

}
