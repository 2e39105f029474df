/*
 * Encodes calls on the bosInterface service into a MatrixXMLSerializable built from the caller's
 * MatrixSession, and decodes each result from that same object. Every method that uses the
 * serializer follows one fixed sequence: open an element named by cls, open an element named after
 * the method, write the arguments and then a stackTrace string, close both elements, call reset(),
 * reopen cls, read returnVal if the method returns something, and close cls. The alloc methods
 * skip the serializer and construct the matching Impl object directly, while the free methods have
 * empty bodies. The only shared state is the constant cls, and each call owns its own serializer,
 * so nothing inside this class carries over from one call to the next.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAddPathParamsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCloneRelInfoSt;
import com.calnera.jdl.bosComposeePropertySt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFormat;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosJavaMailSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosNameValueSt;
import com.calnera.jdl.bosNamedUserLicense;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectEventsIterator;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosReviseRelInfoSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTypeInfoSt;
import com.calnera.jdl.bosUniqueKeySt;
import com.calnera.jdl.bosVersion;
import com.calnera.jdl.bosWebReport;

/**
* Provides API functionality that does not belong to any other interfaces.
*
* @see   bosBusinessObject
* @see   bosRelationship
* @see   bosContext
*/

public class bosInterfaceImpl extends bosErrorObjectImpl implements bosInterface {
    /**
     * Name of the outermost element of every request written here and of the element every reply
     * is decoded from. Changing it changes the envelope of all remote methods in this class at
     * once. The method-level element names are separate literal strings in each method and would
     * not follow such a change.
     */
    private final String cls="bosInterface";
    /**
     * Does no setup. The class keeps no per-call state, because each remote method creates and
     * drops its own serializer, so one instance can serve any number of calls one after another.
     */
    public bosInterfaceImpl () throws Exception {}

    /**
     * Returns the string that the reply carries under returnVal. This is the reference case for
     * the nesting used throughout, where xIx counts open elements: encodeStart(cls) at 0 leaves
     * xIx at 1, encodeStart(initInterface) at 1 leaves it at 2, the arguments are written at 2,
     * encodeEnd(initInterface) runs at 1 and encodeEnd(cls) at 0; then decodeStart(cls) runs at 0,
     * returnVal is read at 1 and decodeEnd(cls) runs back at 0.
     */
    public java.lang.String initInterface
    (MatrixSession xContext) throws Exception
{

    // A new serializer for each call, tied to the caller's session, so nothing written through it
    // by one call can be read by another call through this object.
    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    // Depth counter that starts at zero. Each start uses post-increment and each end uses
    // pre-decrement, so a start and its matching end use the same depth. The counter is back at 0
    // before decoding begins.
    int xIx = 0;

    // Opens the outer envelope at depth 0. The null second argument is passed unchanged in every
    // encodeStart call in this class.
    xArgs.encodeStart (cls, null, xIx++);

             // Opens the method element at depth 1. Its literal name is the only thing that tells
             // this request apart from the others in the file, because the envelope name cls is
             // the same for all of them.
             xArgs.encodeStart ("initInterface", null, xIx++);
        // When the session's getOriginTrace() flag is set, the text from StackTrace.get() is
        // attached; otherwise an empty string is written. Either way the stackTrace element is
        // present in the request, and it is the last argument written by every remote method here.
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             // Pre-decrement moves xIx from 2 back to 1, the depth used when this element was
             // opened. Writing xIx-- instead would close the element at depth 2 and no longer
             // match its start.
             xArgs.encodeEnd ("initInterface", --xIx);


    // Closes the envelope at depth 0. After this the request content is complete and xIx is 0
    // again, the value decodeStart needs below.
    xArgs.encodeEnd (cls, --xIx);

    // Divides encoding from decoding on the same object: all request content is written before
    // this call and all reply content is read after it. Moving it earlier would leave the request
    // unfinished when the decode calls run.
    xArgs.reset ();

    // The reply side opens only the cls element and no method element, so returnVal sits at depth
    // 1, not at the depth 2 used for arguments.
    xArgs.decodeStart (cls, xIx++);
    // The value is decoded inside the open envelope, and decodeEnd then closes the envelope after
    // its content has been read.
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     // Closes the reply envelope and returns xIx to 0. Because the return comes after this line
     // and there is no catch, an exception thrown here means the caller gets no result even though
     // the string was already decoded.
     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * Sends the boolean under the element name flag and returns nothing. The reply envelope is
     * still opened and closed, and with no catch in this method, any exception from those decode
     * calls reaches the caller of this void method.
     */
    public void quiesce
    (MatrixSession xContext, boolean flag) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("quiesce", null, xIx++);
        xArgs.encodeBoolean ("flag", xIx, flag); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("quiesce", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    // Empty reply body: decodeStart and decodeEnd bracket nothing, and xIx goes from 0 to 1 and
    // back to 0 without any value being read.
    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Returns the short read from returnVal with decodeShort. Apart from the method element name,
     * the request carries nothing but the stackTrace argument.
     */
    public short getIDL
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getIDL", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getIDL", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    // decodeShort reads at depth 1, like every returnVal read in this class.
    short returnValShort=xArgs.decodeShort ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValShort);

}


    /**
     * Has the same request shape and the same short result as getIDL. The method element name is
     * the only difference between the two requests.
     */
    public short getSSL
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getSSL", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getSSL", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    short returnValShort=xArgs.decodeShort ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValShort);

}


    /**
     * Sends the type names under the element name typeNames, not typeName, together with the vault
     * string. It decodes an array of bosTypeInfoSt through bosArrays, the same helper family that
     * wrote the string array.
     */
    public bosTypeInfoSt []  getTypeInfo
    (MatrixSession xContext,java.lang.String [] typeName, java.lang.String vault) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getTypeInfo", null, xIx++);
          // bosArrays.bosStringArray writes the whole array as one named argument at depth 2. The
          // request carries the element name typeNames, not the Java parameter name, so renaming
          // the parameter changes nothing sent, but changing the string does.
          bosArrays.bosStringArray (xArgs,"typeNames", xIx, typeName);
        xArgs.encodeString ("vault", xIx, vault);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getTypeInfo", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    // Array results are decoded by a static helper that is given the serializer, the name
    // returnVal and depth 1, rather than by a method on xArgs.
    bosTypeInfoSt [] returnValBosTypeInfoStArray=bosArrays.bosTypeInfoStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosTypeInfoStArray);

}


    /**
     * Writes the ids with xArgs.encodeStringArray but the select statements with
     * bosArrays.bosStringArray, so the two lists go through different encoders. The encoder chosen
     * for each argument is part of how the request is written. The boolean goes out under the name
     * substitute.
     */
    public bosSelectObjectsDataSt  getSelectBusinessObjectData
    (MatrixSession xContext,java.lang.String [] bobLinearIds, java.lang.String [] selectStmtArr, boolean substituteBOForRel) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getSelectBusinessObjectData", null, xIx++);
          xArgs.encodeStringArray("objects", xIx, bobLinearIds);
          bosArrays.bosStringArray (xArgs,"selectStmts", xIx, selectStmtArr);
        xArgs.encodeBoolean ("substitute", xIx, substituteBOForRel); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getSelectBusinessObjectData", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    // Struct results are built by the struct's own constructor, which reads returnVal from xArgs
    // at depth 1.
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosSelectObjectsDataSt);

}


    /**
     * Uses the same request layout as getSelectBusinessObjectData apart from the method element
     * name. The relationship ids still go out under the element name objects.
     */
    public bosSelectObjectsDataSt  getSelectRelationshipData
    (MatrixSession xContext,java.lang.String [] BOBLinearIds, java.lang.String [] selectStmtArr, boolean substituteBOForRel) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getSelectRelationshipData", null, xIx++);
          xArgs.encodeStringArray("objects", xIx, BOBLinearIds);
          bosArrays.bosStringArray (xArgs,"selectStmts", xIx, selectStmtArr);
        xArgs.encodeBoolean ("substitute", xIx, substituteBOForRel); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getSelectRelationshipData", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosSelectObjectsDataSt);

}


    /**
     * Uses the same layout again, with the path ids in the objects element. This method, the two
     * methods above, getSelectFlatTableRowData and queryRelationshipData all decode a
     * bosSelectObjectsDataSt the same way.
     */
    public bosSelectObjectsDataSt  getSelectPathData
    (MatrixSession xContext,java.lang.String [] pathids, java.lang.String [] selectStmtArr, boolean substituteBOForRel) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getSelectPathData", null, xIx++);
          xArgs.encodeStringArray("objects", xIx, pathids);
          bosArrays.bosStringArray (xArgs,"selectStmts", xIx, selectStmtArr);
        xArgs.encodeBoolean ("substitute", xIx, substituteBOForRel); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getSelectPathData", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosSelectObjectsDataSt);

}


    /**
     * Sends patterns and an expression where the getSelect methods send ids: relPattern,
     * vaultPattern and relExpr as strings, the select statements and order-by list as arrays, and
     * the row limit as a short. Because of the short type, a limit above 32767 cannot be passed.
     */
    public bosSelectObjectsDataSt  queryRelationshipData
    (MatrixSession xContext,java.lang.String relpattern, java.lang.String vaultpattern, java.lang.String relexpr, java.lang.String [] selectExpr, short nlimit, java.lang.String [] orderby) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("queryRelationshipData", null, xIx++);
        xArgs.encodeString ("relPattern", xIx, relpattern);
        xArgs.encodeString ("vaultPattern", xIx, vaultpattern);
        xArgs.encodeString ("relExpr", xIx, relexpr);
          // The select array goes under selectStmts, the element name used by all the select
          // methods above. The order-by list follows under orderbys, the same name
          // updateAccessList uses.
          bosArrays.bosStringArray (xArgs,"selectStmts", xIx, selectExpr);
        xArgs.encodeShort ("nlimit", xIx, nlimit); 
          bosArrays.bosStringArray (xArgs,"orderbys", xIx, orderby);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("queryRelationshipData", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosSelectObjectsDataSt);

}


    /**
     * Sends the table type as typeName and the kind as an int. isRowPhysicalId goes out under the
     * name isMaster, and the row identities and selectables use the same objects and selectStmts
     * pair as the other select methods.
     */
    public bosSelectObjectsDataSt  getSelectFlatTableRowData
    (MatrixSession xContext,java.lang.String flatTableType, int flatTableKind, boolean isRowPhysicalId, java.lang.String [] flatTableRowIdentities, java.lang.String [] selectable, boolean substituteRel) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getSelectFlatTableRowData", null, xIx++);
        xArgs.encodeString ("typeName", xIx, flatTableType);
        xArgs.encodeInteger ("kind", xIx, flatTableKind); 
        xArgs.encodeBoolean ("isMaster", xIx, isRowPhysicalId); 
          xArgs.encodeStringArray("objects", xIx, flatTableRowIdentities);
          bosArrays.bosStringArray (xArgs,"selectStmts", xIx, selectable);
        // substituteRel is written under substitute, the same element name the business object,
        // relationship and path variants use for their own boolean.
        xArgs.encodeBoolean ("substitute", xIx, substituteRel); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getSelectFlatTableRowData", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosSelectObjectsDataSt returnValBosSelectObjectsDataSt= new bosSelectObjectsDataSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosSelectObjectsDataSt);

}


    /**
     * Sends the ids under objects and decodes an array of bosClientTaskSt.
     * lockRelationshipForUpdate below builds the same request under its own method element name.
     */
    public bosClientTaskSt []  lockBusinessObjectForUpdate
    (MatrixSession xContext,java.lang.String [] linearIds) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("lockBusinessObjectForUpdate", null, xIx++);
          xArgs.encodeStringArray("objects", xIx, linearIds);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("lockBusinessObjectForUpdate", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    // bosClientTaskStArray reads the task list the same way for all three lock methods and for
    // addInterface, removeInterface, setAttributeValues and updateAccessList.
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


    /**
     * Same request and result shape as lockBusinessObjectForUpdate; only the method element name
     * differs.
     */
    public bosClientTaskSt []  lockRelationshipForUpdate
    (MatrixSession xContext,java.lang.String [] linearIds) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("lockRelationshipForUpdate", null, xIx++);
          xArgs.encodeStringArray("objects", xIx, linearIds);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("lockRelationshipForUpdate", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


    /**
     * Adds flatTableType and flatTableKind ahead of the row identities. Here the type and kind
     * keep their parameter names on the wire, while getSelectFlatTableRowData sends the same two
     * values as typeName and kind.
     */
    public bosClientTaskSt []  lockFlatTableRowForUpdate
    (MatrixSession xContext,java.lang.String flatTableType, int flatTableKind, java.lang.String [] flatTableRowIdentities) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("lockFlatTableRowForUpdate", null, xIx++);
        xArgs.encodeString ("flatTableType", xIx, flatTableType);
        xArgs.encodeInteger ("flatTableKind", xIx, flatTableKind); 
          xArgs.encodeStringArray("objects", xIx, flatTableRowIdentities);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("lockFlatTableRowForUpdate", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


    /**
     * Sends the timestamp string under modified and the vault pattern under vaultPattern. The
     * result is a single bosLatticeObjectsSt built by its decoding constructor.
     */
    public bosLatticeObjectsSt  getDeletedBusinessObjects
    (MatrixSession xContext,java.lang.String vaultPattern, java.lang.String timeStampString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getDeletedBusinessObjects", null, xIx++);
        xArgs.encodeString ("vaultPattern", xIx, vaultPattern);
        xArgs.encodeString ("modified", xIx, timeStampString);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getDeletedBusinessObjects", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosLatticeObjectsSt);

}


    /**
     * Same request as getDeletedBusinessObjects, with its own method element name.
     */
    public bosLatticeObjectsSt  getDeletedRelationships
    (MatrixSession xContext,java.lang.String vaultPattern, java.lang.String timeStampString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getDeletedRelationships", null, xIx++);
        xArgs.encodeString ("vaultPattern", xIx, vaultPattern);
        xArgs.encodeString ("modified", xIx, timeStampString);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getDeletedRelationships", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosLatticeObjectsSt);

}


    /**
     * Single-object form: sends id, ceStamp and isBusObj, and returns the boolean read from
     * returnVal with decodeBoolean.
     */
    public boolean checkCEStampOnLatticeObject
    (MatrixSession xContext,java.lang.String id, java.lang.String timeStampString, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("checkCEStampOnLatticeObject", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
        xArgs.encodeString ("ceStamp", xIx, timeStampString);
        xArgs.encodeBoolean ("isBusObj", xIx, isBusinessObject); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("checkCEStampOnLatticeObject", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBoolean);

}


    /**
     * List form of checkCEStampOnLatticeObject. The ids and stamps go through
     * xArgs.encodeStringArray as objects and ceStamps, one after the other, and the result is a
     * bosLatticeObjectsSt, not a boolean.
     */
    public bosLatticeObjectsSt  checkCEStampOnLatticeObjects
    (MatrixSession xContext,java.lang.String [] idsArr, java.lang.String [] timeStampsArr, boolean isBusinessObjects) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("checkCEStampOnLatticeObjects", null, xIx++);
          xArgs.encodeStringArray("objects", xIx, idsArr);
          xArgs.encodeStringArray("ceStamps", xIx, timeStampsArr);
        // The single isBusObj flag applies to the whole request, so one call cannot mix business
        // objects with other lattice objects as far as this method sends.
        xArgs.encodeBoolean ("isBusObj", xIx, isBusinessObjects); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("checkCEStampOnLatticeObjects", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosLatticeObjectsSt);

}


    /**
     * Sends only id and isBusObj, with no stamp value. setUpdateStampOnLatticeObject below also
     * sends the timestamp, as updateStamp. Neither method returns anything.
     */
    public void updateCEStampOnLatticeObject
    (MatrixSession xContext,java.lang.String id, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("updateCEStampOnLatticeObject", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
        xArgs.encodeBoolean ("isBusObj", xIx, isBusinessObject); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("updateCEStampOnLatticeObject", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * The timestamp goes out as a plain string under updateStamp, with no parsing or checking
     * here.
     */
    public void setUpdateStampOnLatticeObject
    (MatrixSession xContext,java.lang.String id, java.lang.String timestamp, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("setUpdateStampOnLatticeObject", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
        xArgs.encodeString ("updateStamp", xIx, timestamp);
        xArgs.encodeBoolean ("isBusObj", xIx, isBusinessObject); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setUpdateStampOnLatticeObject", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * The parameter struct writes itself through its encode method under addParams at depth 2.
     * addPathParams must not be null, or the call throws a NullPointerException before reset() is
     * reached. The string result comes back under returnVal.
     */
    public java.lang.String addPath
    (MatrixSession xContext,bosAddPathParamsSt addPathParams) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("addPath", null, xIx++);
          addPathParams.encode (xArgs, "addParams", xIx);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("addPath", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * noDependencyCheck is written under the name noError, and the path id goes out as pathOid.
     */
    public void deletePath
    (MatrixSession xContext,java.lang.String pathid, boolean noDependencyCheck) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("deletePath", null, xIx++);
        xArgs.encodeString ("pathOid", xIx, pathid);
        xArgs.encodeBoolean ("noError", xIx, noDependencyCheck); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("deletePath", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Writes the path id under pathOid, the same name deletePath uses, and then the element and
     * attribute lists through their own bosArrays helpers under srval and list.
     */
    public void modifyPath
    (MatrixSession xContext,java.lang.String id, bosPathElementSt[] elementList, bosAttrLiteSt[] attributeList) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("modifyPath", null, xIx++);
        xArgs.encodeString ("pathOid", xIx, id);
          bosArrays.bosPathElementStArray (xArgs,"srval", xIx, elementList);
          bosArrays.bosAttrLiteStArray (xArgs,"list", xIx, attributeList);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("modifyPath", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Sends the owner id, the path type under pathtype, and the isBusObj flag. Nothing is decoded
     * between the start and end of the reply envelope.
     */
    public void deleteAllPaths
    (MatrixSession xContext,java.lang.String id, java.lang.String pathType, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("deleteAllPaths", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
        xArgs.encodeString ("pathtype", xIx, pathType);
        xArgs.encodeBoolean ("isBusObj", xIx, isBusinessObject); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("deleteAllPaths", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Sends no request of its own here: the session, a fixed 0, and the user name and password go
     * straight to the bosContextImpl constructor, and whatever that constructor does is the whole
     * effect of the call.
     */
    public bosContext  allocExternalContext
    (MatrixSession xContext,java.lang.String userName, java.lang.String userPassword) throws Exception
{


        bosContextImpl xReturnVal= new bosContextImpl (xContext, 0, userName, userPassword);

        return (xReturnVal);

}


    /**
     * Longer form of allocExternalContext that also passes vault, role, group and application
     * names, in that order. All six values are plain strings, so a swapped pair would still
     * compile; the order here must match the bosContextImpl constructor.
     */
    public bosContext  allocContext
    (MatrixSession xContext,java.lang.String userName, java.lang.String userPassword, java.lang.String vaultName, java.lang.String roleName, java.lang.String groupName, java.lang.String applicationName) throws Exception
{


        bosContextImpl xReturnVal= new bosContextImpl (xContext, 0, userName, userPassword, vaultName, roleName, groupName, applicationName);

        return (xReturnVal);

}


    /**
     * Empty body: the context passed in is neither sent anywhere nor changed by this method.
     */
    public void freeContext
    (MatrixSession xContext, bosContext context) throws Exception
{



}


    /**
     * Returns a new bosAssociationImpl from its no-argument constructor. The session is not passed
     * on, so this method ties nothing in the object to xContext. Most alloc methods below take
     * this same form.
     */
    public bosAssociation  allocAssociation
    (MatrixSession xContext) throws Exception
{


        bosAssociationImpl xReturnVal= new bosAssociationImpl ();

        return (xReturnVal);

}


    /**
     * Empty body: the association is left as it is, and nothing is sent.
     */
    public void freeAssociation
    (MatrixSession xContext, bosAssociation association) throws Exception
{



}


    public bosAttributeType  allocAttributeType
    (MatrixSession xContext) throws Exception
{


        bosAttributeTypeImpl xReturnVal= new bosAttributeTypeImpl ();

        return (xReturnVal);

}


    public void freeAttributeType
    (MatrixSession xContext, bosAttributeType attributeType) throws Exception
{



}


    /**
     * Creates a bosBusinessObjectImpl with its no-argument constructor. Neither the session nor
     * any id reaches it here, so the returned object carries nothing from this call.
     */
    public bosBusinessObject  allocBusinessObject
    (MatrixSession xContext) throws Exception
{


        bosBusinessObjectImpl xReturnVal= new bosBusinessObjectImpl ();

        return (xReturnVal);

}


    public void freeBusinessObject
    (MatrixSession xContext, bosBusinessObject object) throws Exception
{



}


    /**
     * Same no-argument form as allocBusinessObject, for a flat table row.
     */
    public bosFlatTableRow  allocFlatTableRow
    (MatrixSession xContext) throws Exception
{


        bosFlatTableRowImpl xReturnVal= new bosFlatTableRowImpl ();

        return (xReturnVal);

}


    public void freeFlatTableRow
    (MatrixSession xContext, bosFlatTableRow flatTableRow) throws Exception
{



}


    /**
     * One of the alloc methods that pass the session on: the file name goes to the constructor
     * after the session and a fixed 0.
     */
    public bosBusinessObjectFile  allocBusinessObjectFile
    (MatrixSession xContext,java.lang.String fileName) throws Exception
{


        bosBusinessObjectFileImpl xReturnVal= new bosBusinessObjectFileImpl (xContext, 0, fileName);

        return (xReturnVal);

}


    public void freeBusinessObjectFile
    (MatrixSession xContext, bosBusinessObjectFile businessObjectFile) throws Exception
{



}


    public bosBusinessInterface  allocBusinessInterface
    (MatrixSession xContext) throws Exception
{


        bosBusinessInterfaceImpl xReturnVal= new bosBusinessInterfaceImpl ();

        return (xReturnVal);

}


    public void freeBusinessInterface
    (MatrixSession xContext, bosBusinessInterface businessInterface) throws Exception
{



}


    public bosBusinessType  allocBusinessType
    (MatrixSession xContext) throws Exception
{


        bosBusinessTypeImpl xReturnVal= new bosBusinessTypeImpl ();

        return (xReturnVal);

}


    public void freeBusinessType
    (MatrixSession xContext, bosBusinessType businessType) throws Exception
{



}


    public bosCue  allocCue
    (MatrixSession xContext) throws Exception
{


        bosCueImpl xReturnVal= new bosCueImpl ();

        return (xReturnVal);

}


    public void freeCue
    (MatrixSession xContext, bosCue cue) throws Exception
{



}


    public bosFilter  allocFilter
    (MatrixSession xContext) throws Exception
{


        bosFilterImpl xReturnVal= new bosFilterImpl ();

        return (xReturnVal);

}


    public void freeFilter
    (MatrixSession xContext, bosFilter filter) throws Exception
{



}


    /**
     * Passes the form name to the constructor after the session and the same fixed 0 as
     * allocBusinessObjectFile.
     */
    public bosForm  allocForm
    (MatrixSession xContext,java.lang.String name) throws Exception
{


        bosFormImpl xReturnVal= new bosFormImpl (xContext, 0, name);

        return (xReturnVal);

}


    public void freeForm
    (MatrixSession xContext, bosForm form) throws Exception
{



}


    public bosFormat  allocFormat
    (MatrixSession xContext) throws Exception
{


        bosFormatImpl xReturnVal= new bosFormatImpl ();

        return (xReturnVal);

}


    public void freeFormat
    (MatrixSession xContext, bosFormat format) throws Exception
{



}


    public bosGroup  allocGroup
    (MatrixSession xContext) throws Exception
{


        bosGroupImpl xReturnVal= new bosGroupImpl ();

        return (xReturnVal);

}


    public void freeGroup
    (MatrixSession xContext, bosGroup group) throws Exception
{



}


    /**
     * Builds the object from the session and 0 only. allocIconMailWithNumber below passes the same
     * two values and adds the numeric id and the activity string.
     */
    public bosIconMail  allocIconMail
    (MatrixSession xContext) throws Exception
{


        bosIconMailImpl xReturnVal= new bosIconMailImpl (xContext, 0);

        return (xReturnVal);

}


    /**
     * The int id and the activity string follow the session and 0 in the constructor call,
     * unchanged.
     */
    public bosIconMail  allocIconMailWithNumber
    (MatrixSession xContext,int iconMailId, java.lang.String activity) throws Exception
{


        bosIconMailImpl xReturnVal= new bosIconMailImpl (xContext, 0, iconMailId, activity);

        return (xReturnVal);

}


    /**
     * Empty body, like every free method in this class; both icon mail allocators are paired with
     * this single method.
     */
    public void freeIconMail
    (MatrixSession xContext, bosIconMail iconMail) throws Exception
{



}


    public bosLattice  allocLattice
    (MatrixSession xContext) throws Exception
{


        bosLatticeImpl xReturnVal= new bosLatticeImpl ();

        return (xReturnVal);

}


    public void freeLattice
    (MatrixSession xContext, bosLattice lattice) throws Exception
{



}


    public bosMQLCommand  allocMQLCommand
    (MatrixSession xContext) throws Exception
{


        bosMQLCommandImpl xReturnVal= new bosMQLCommandImpl ();

        return (xReturnVal);

}


    public void freeMQLCommand
    (MatrixSession xContext, bosMQLCommand mqlCommand) throws Exception
{



}


    public bosMonitor  allocMonitor
    (MatrixSession xContext) throws Exception
{


        bosMonitorImpl xReturnVal= new bosMonitorImpl ();

        return (xReturnVal);

}


    public void freeMonitor
    (MatrixSession xContext, bosMonitor monitor) throws Exception
{



}


    /**
     * Passes the session and 0 only, like allocIconMail.
     */
    public bosLocation  allocLocation
    (MatrixSession xContext) throws Exception
{


        bosLocationImpl xReturnVal= new bosLocationImpl (xContext, 0);

        return (xReturnVal);

}


    public void freeLocation
    (MatrixSession xContext, bosLocation location) throws Exception
{



}


    public bosPageObject  allocPageObject
    (MatrixSession xContext) throws Exception
{


        bosPageObjectImpl xReturnVal= new bosPageObjectImpl ();

        return (xReturnVal);

}


    public void freePageObject
    (MatrixSession xContext, bosPageObject pageObject) throws Exception
{



}


    public bosPerson  allocPerson
    (MatrixSession xContext) throws Exception
{


        bosPersonImpl xReturnVal= new bosPersonImpl ();

        return (xReturnVal);

}


    public void freePerson
    (MatrixSession xContext, bosPerson person) throws Exception
{



}


    public bosPolicy  allocPolicy
    (MatrixSession xContext) throws Exception
{


        bosPolicyImpl xReturnVal= new bosPolicyImpl ();

        return (xReturnVal);

}


    public void freePolicy
    (MatrixSession xContext, bosPolicy policy) throws Exception
{



}


    /**
     * Builds a bosProgramImpl from the program name alone. The two methods below extend the same
     * constructor call with more string arguments.
     */
    public bosProgram  allocProgram
    (MatrixSession xContext,java.lang.String programName) throws Exception
{


        bosProgramImpl xReturnVal= new bosProgramImpl (xContext, 0, programName);

        return (xReturnVal);

}


    /**
     * Adds a business object's type, name and revision after the program name. All are strings, so
     * their order must match the constructor exactly.
     */
    public bosProgram  allocProgramBO
    (MatrixSession xContext,java.lang.String programName, java.lang.String type, java.lang.String name, java.lang.String revision) throws Exception
{


        bosProgramImpl xReturnVal= new bosProgramImpl (xContext, 0, programName, type, name, revision);

        return (xReturnVal);

}


    /**
     * Adds relationship and type patterns after the type, name and revision used by
     * allocProgramBO. Eight positional arguments reach the constructor, six of them strings.
     */
    public bosProgram  allocProgramBORel
    (MatrixSession xContext,java.lang.String programName, java.lang.String type, java.lang.String name, java.lang.String revision, java.lang.String relationshipPattern, java.lang.String typePattern) throws Exception
{


        bosProgramImpl xReturnVal= new bosProgramImpl (xContext, 0, programName, type, name, revision, relationshipPattern, typePattern);

        return (xReturnVal);

}


    public void freeProgram
    (MatrixSession xContext, bosProgram program) throws Exception
{



}


    public bosQuery  allocQuery
    (MatrixSession xContext) throws Exception
{


        bosQueryImpl xReturnVal= new bosQueryImpl ();

        return (xReturnVal);

}


    public void freeQuery
    (MatrixSession xContext, bosQuery query) throws Exception
{



}


    /**
     * pageSize is a short passed straight to the iterator constructor along with the session and
     * 0, so values above 32767 cannot be expressed. The relationship, path, flat table and expand
     * iterators below are built the same way.
     */
    public bosQueryIterator  allocQueryIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        bosQueryIteratorImpl xReturnVal= new bosQueryIteratorImpl (xContext, 0, pageSize);

        return (xReturnVal);

}


    /**
     * Takes a bosContext as well as the iterator, unlike the free methods for non-iterator
     * objects, but the body is empty, so neither argument is used.
     */
    public void freeQueryIterator
    (MatrixSession xContext, bosContext context, bosQueryIterator queryIterator) throws Exception
{



}


    public bosRelationshipQueryIterator  allocRelationshipQueryIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        bosRelationshipQueryIteratorImpl xReturnVal= new bosRelationshipQueryIteratorImpl (xContext, 0, pageSize);

        return (xReturnVal);

}


    public void freeRelationshipQueryIterator
    (MatrixSession xContext, bosContext context, bosRelationshipQueryIterator relationshipQueryIterator) throws Exception
{



}


    public bosPathQueryIterator  allocPathQueryIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        bosPathQueryIteratorImpl xReturnVal= new bosPathQueryIteratorImpl (xContext, 0, pageSize);

        return (xReturnVal);

}


    public void freePathQueryIterator
    (MatrixSession xContext, bosContext context, bosPathQueryIterator pathQueryIterator) throws Exception
{



}


    public bosFlatTableQueryIterator  allocFlatTableQueryIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        bosFlatTableQueryIteratorImpl xReturnVal= new bosFlatTableQueryIteratorImpl (xContext, 0, pageSize);

        return (xReturnVal);

}


    public void freeFlatTableQueryIterator
    (MatrixSession xContext, bosContext context, bosFlatTableQueryIterator flatTableQueryIterator) throws Exception
{



}


    public bosExpandIterator  allocExpandIterator
    (MatrixSession xContext,short pageSize) throws Exception
{


        bosExpandIteratorImpl xReturnVal= new bosExpandIteratorImpl (xContext, 0, pageSize);

        return (xReturnVal);

}


    public void freeExpandIterator
    (MatrixSession xContext, bosContext context, bosExpandIterator expandIterator) throws Exception
{



}


    /**
     * Sends the mode name under iIndexConfig. setIndexConfigCustom below writes its argument under
     * the same element name, so only the method element tells the two requests apart.
     */
    public void setIndexConfig
    (MatrixSession xContext,java.lang.String indexModeName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("setIndexConfig", null, xIx++);
        xArgs.encodeString ("iIndexConfig", xIx, indexModeName);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setIndexConfig", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Same single-string request as setIndexConfig, with isCustomName in the iIndexConfig element.
     */
    public void setIndexConfigCustom
    (MatrixSession xContext,java.lang.String isCustomName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("setIndexConfigCustom", null, xIx++);
        xArgs.encodeString ("iIndexConfig", xIx, isCustomName);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setIndexConfigCustom", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * No-argument construction, like allocAssociation. The relationship, relationship type, path
     * type and the allocators that follow up to allocDimension all take this form.
     */
    public bosRelationship  allocRelationship
    (MatrixSession xContext) throws Exception
{


        bosRelationshipImpl xReturnVal= new bosRelationshipImpl ();

        return (xReturnVal);

}


    public void freeRelationship
    (MatrixSession xContext, bosRelationship relationship) throws Exception
{



}


    public bosRelationshipType  allocRelationshipType
    (MatrixSession xContext) throws Exception
{


        bosRelationshipTypeImpl xReturnVal= new bosRelationshipTypeImpl ();

        return (xReturnVal);

}


    public void freeRelationshipType
    (MatrixSession xContext, bosRelationshipType relationshipType) throws Exception
{



}


    public bosPathType  allocPathType
    (MatrixSession xContext) throws Exception
{


        bosPathTypeImpl xReturnVal= new bosPathTypeImpl ();

        return (xReturnVal);

}


    public void freePathType
    (MatrixSession xContext, bosPathType pathType) throws Exception
{



}


    public bosNamedUserLicense  allocNamedUserLicense
    (MatrixSession xContext) throws Exception
{


        bosNamedUserLicenseImpl xReturnVal= new bosNamedUserLicenseImpl ();

        return (xReturnVal);

}


    public void freeNamedUserLicense
    (MatrixSession xContext, bosNamedUserLicense namedUserLicense) throws Exception
{



}


    public bosResourceObject  allocResourceObject
    (MatrixSession xContext) throws Exception
{


        bosResourceObjectImpl xReturnVal= new bosResourceObjectImpl ();

        return (xReturnVal);

}


    public void freeResourceObject
    (MatrixSession xContext, bosResourceObject resourceObject) throws Exception
{



}


    public bosRole  allocRole
    (MatrixSession xContext) throws Exception
{


        bosRoleImpl xReturnVal= new bosRoleImpl ();

        return (xReturnVal);

}


    public void freeRole
    (MatrixSession xContext, bosRole role) throws Exception
{



}


    public bosSet  allocSet
    (MatrixSession xContext) throws Exception
{


        bosSetImpl xReturnVal= new bosSetImpl ();

        return (xReturnVal);

}


    public void freeSet
    (MatrixSession xContext, bosSet set) throws Exception
{



}


    public bosStore  allocStore
    (MatrixSession xContext) throws Exception
{


        bosStoreImpl xReturnVal= new bosStoreImpl ();

        return (xReturnVal);

}


    public void freeStore
    (MatrixSession xContext, bosStore store) throws Exception
{



}


    public bosStructure  allocStructure
    (MatrixSession xContext) throws Exception
{


        bosStructureImpl xReturnVal= new bosStructureImpl ();

        return (xReturnVal);

}


    public void freeStructure
    (MatrixSession xContext, bosStructure structure) throws Exception
{



}


    public bosTable  allocTable
    (MatrixSession xContext) throws Exception
{


        bosTableImpl xReturnVal= new bosTableImpl ();

        return (xReturnVal);

}


    public void freeTable
    (MatrixSession xContext, bosTable table) throws Exception
{



}


    public bosToolSet  allocToolSet
    (MatrixSession xContext) throws Exception
{


        bosToolSetImpl xReturnVal= new bosToolSetImpl ();

        return (xReturnVal);

}


    public void freeToolSet
    (MatrixSession xContext, bosToolSet toolSet) throws Exception
{



}


    public bosVersion  allocVersion
    (MatrixSession xContext) throws Exception
{


        bosVersionImpl xReturnVal= new bosVersionImpl ();

        return (xReturnVal);

}


    public void freeVersion
    (MatrixSession xContext, bosVersion version) throws Exception
{



}


    public bosTransport  allocTransport
    (MatrixSession xContext) throws Exception
{


        bosTransportImpl xReturnVal= new bosTransportImpl ();

        return (xReturnVal);

}


    public void freeTransport
    (MatrixSession xContext, bosTransport transport) throws Exception
{



}


    public bosExpression  allocExpression
    (MatrixSession xContext) throws Exception
{


        bosExpressionImpl xReturnVal= new bosExpressionImpl ();

        return (xReturnVal);

}


    public void freeExpression
    (MatrixSession xContext, bosExpression expression) throws Exception
{



}


    public bosWebReport  allocWebReport
    (MatrixSession xContext) throws Exception
{


        bosWebReportImpl xReturnVal= new bosWebReportImpl ();

        return (xReturnVal);

}


    public void freeWebReport
    (MatrixSession xContext, bosWebReport webReport) throws Exception
{



}


    public bosDimension  allocDimension
    (MatrixSession xContext) throws Exception
{


        bosDimensionImpl xReturnVal= new bosDimensionImpl ();

        return (xReturnVal);

}


    public void freeDimension
    (MatrixSession xContext, bosDimension dimension) throws Exception
{



}


    /**
     * Sends str and decodes an empty reply. logString below sends its argument under the same str
     * element name, with a different method element.
     */
    public void writeString
    (MatrixSession xContext,java.lang.String str) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("writeString", null, xIx++);
        xArgs.encodeString ("str", xIx, str);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("writeString", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Requests by class name and returns the byte array read with decodeByteArray, exactly as
     * decoded; this method does no further processing on it.
     */
    public byte []  classLoader
    (MatrixSession xContext,java.lang.String className) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("classLoader", null, xIx++);
        xArgs.encodeString ("className", xIx, className);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("classLoader", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    byte [] returnValByte=xArgs.decodeByteArray ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValByte);

}


    /**
     * Sends the class name, the constructor arguments, the method name and the method arguments,
     * and writes suppressException under the element name local. It returns a bosMQLResultSt built
     * by its decoding constructor.
     */
    public bosMQLResultSt  invokeClass
    (MatrixSession xContext,java.lang.String className, java.lang.String [] construct, java.lang.String classMethodName, java.lang.String [] classArguments, boolean suppressException) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("invokeClass", null, xIx++);
        xArgs.encodeString ("className", xIx, className);
          bosArrays.bosStringArray (xArgs,"construct", xIx, construct);
        xArgs.encodeString ("methodName", xIx, classMethodName);
          // The method arguments go under params as strings, so any value the caller needs must
          // already be rendered as text before this call.
          bosArrays.bosStringArray (xArgs,"params", xIx, classArguments);
        xArgs.encodeBoolean ("local", xIx, suppressException); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("invokeClass", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosMQLResultSt returnValBosMQLResultSt= new bosMQLResultSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosMQLResultSt);

}


    /**
     * Sends the key under key and returns the string read from returnVal.
     */
    public java.lang.String getEnvValue
    (MatrixSession xContext,java.lang.String keyName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getEnvValue", null, xIx++);
        xArgs.encodeString ("key", xIx, keyName);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getEnvValue", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * Same request shape as writeString, under the logString method element; the Java parameter
     * logString is written as str.
     */
    public void logString
    (MatrixSession xContext,java.lang.String logString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("logString", null, xIx++);
        xArgs.encodeString ("str", xIx, logString);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("logString", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Takes no arguments besides the stackTrace string and returns the string read from returnVal.
     */
    public java.lang.String getComputedClassPath
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getComputedClassPath", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getComputedClassPath", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * Returns a boolean with no input. getMxTraceFlag below asks the same kind of yes-or-no
     * question but sends a trace name under iTraceName.
     */
    public boolean isJPOTrace
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("isJPOTrace", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("isJPOTrace", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBoolean);

}


    /**
     * Writes five address arrays in the order from, to, cc, bcc and reply-to, each through
     * bosArrays.bosStringArray. The result is one bosJavaMailSt.
     */
    public bosJavaMailSt  getJavaMailInfo
    (MatrixSession xContext,java.lang.String[] fromAddressArr, java.lang.String[] toAddressArray, java.lang.String[] ccAddressArray, java.lang.String[] bccAddressArray, java.lang.String[] replyToAddressArr) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getJavaMailInfo", null, xIx++);
          bosArrays.bosStringArray (xArgs,"fromList", xIx, fromAddressArr);
          bosArrays.bosStringArray (xArgs,"toList", xIx, toAddressArray);
          bosArrays.bosStringArray (xArgs,"ccList", xIx, ccAddressArray);
          bosArrays.bosStringArray (xArgs,"bccList", xIx, bccAddressArray);
          bosArrays.bosStringArray (xArgs,"replyToList", xIx, replyToAddressArr);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getJavaMailInfo", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosJavaMailSt returnValBosJavaMailSt= new bosJavaMailSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosJavaMailSt);

}


    /**
     * The trace name goes out under iTraceName, the same as the Java parameter name, and the
     * answer is read with decodeBoolean.
     */
    public boolean getMxTraceFlag
    (MatrixSession xContext,java.lang.String iTraceName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getMxTraceFlag", null, xIx++);
        xArgs.encodeString ("iTraceName", xIx, iTraceName);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getMxTraceFlag", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBoolean);

}


    /**
     * Returns one string with no input, decoded the same way as getCurrentTime below.
     */
    public java.lang.String getTraceTypes
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getTraceTypes", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getTraceTypes", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * Returns the string read from returnVal; no clock on this side is read.
     */
    public java.lang.String getCurrentTime
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getCurrentTime", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getCurrentTime", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * Writes the six int parts as year, month, day, hours, minutes and seconds. Values are sent
     * exactly as given, so for example month 13 goes out as 13, and any range handling happens
     * outside this method.
     */
    public java.lang.String convertTime
    (MatrixSession xContext,int year, int month, int day, int hour, int minute, int sec) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("convertTime", null, xIx++);
        xArgs.encodeInteger ("year", xIx, year); 
        xArgs.encodeInteger ("month", xIx, month); 
        xArgs.encodeInteger ("day", xIx, day); 
        xArgs.encodeInteger ("hours", xIx, hour); 
        xArgs.encodeInteger ("minutes", xIx, minute); 
        xArgs.encodeInteger ("seconds", xIx, sec); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("convertTime", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * The date string goes out under iTimeValInServerTZ, and the converted string comes back under
     * returnVal.
     */
    public java.lang.String convertServerTime
    (MatrixSession xContext,java.lang.String localDateString) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("convertServerTime", null, xIx++);
        xArgs.encodeString ("iTimeValInServerTZ", xIx, localDateString);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("convertServerTime", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String returnValStr=xArgs.decodeString ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStr);

}


    /**
     * Passes the session and 0 to the loader constructor, like allocLocation.
     */
    public bosSelectDataLoader  allocSelectDataLoader
    (MatrixSession xContext) throws Exception
{


        bosSelectDataLoaderImpl xReturnVal= new bosSelectDataLoaderImpl (xContext, 0);

        return (xReturnVal);

}


    public void freeSelectDataLoader
    (MatrixSession xContext, bosSelectDataLoader selectDataLoader) throws Exception
{



}


    /**
     * Writes typeCheck under noerror and purge under allDeletes. The ids go through
     * xArgs.encodeStringArray under boList, and the outcome comes back as a bosLatticeObjectsSt.
     */
    public bosLatticeObjectsSt  removeLatticeObjects
    (MatrixSession xContext,java.lang.String [] linearIDs, boolean typeCheck, boolean purge) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("removeLatticeObjects", null, xIx++);
          xArgs.encodeStringArray("boList", xIx, linearIDs);
        xArgs.encodeBoolean ("noerror", xIx, typeCheck); 
        xArgs.encodeBoolean ("allDeletes", xIx, purge); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("removeLatticeObjects", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosLatticeObjectsSt returnValBosLatticeObjectsSt= new bosLatticeObjectsSt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosLatticeObjectsSt);

}


    /**
     * Passes the session and 0 but, unlike the other iterator allocators, no page size.
     */
    public bosObjectEventsIterator  allocObjectEventsIterator
    (MatrixSession xContext) throws Exception
{


        bosObjectEventsIteratorImpl xReturnVal= new bosObjectEventsIteratorImpl (xContext, 0);

        return (xReturnVal);

}


    /**
     * Empty body, matching the other iterator free methods, which also take a context they do not
     * use.
     */
    public void freeObjectEventsIterator
    (MatrixSession xContext, bosContext context, bosObjectEventsIterator objectEventsIterator) throws Exception
{



}


    /**
     * Parameter and element names differ throughout: the component name is sent as eventMonitor,
     * objectIds as physicalIds, startTimeStamps as eventTimestamp and purgeTimeStamps as
     * eventDetails. The two integer lists use bosArrays.bosIntegerStArray.
     */
    public void purge
    (MatrixSession xContext,java.lang.String assignedCompName, java.lang.String [] objectIds, bosIntegerSt[] objectTypes, bosIntegerSt[] eventTypes, java.lang.String [] startTimeStamps, java.lang.String [] purgeTimeStamps) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("purge", null, xIx++);
        xArgs.encodeString ("eventMonitor", xIx, assignedCompName);
          bosArrays.bosStringArray (xArgs,"physicalIds", xIx, objectIds);
          // The object type and event type lists are written one after the other as independent
          // arrays; this method does not relate them to each other or to the id list by position.
          bosArrays.bosIntegerStArray (xArgs,"objectTypes", xIx, objectTypes);
          bosArrays.bosIntegerStArray (xArgs,"eventTypes", xIx, eventTypes);
          bosArrays.bosStringArray (xArgs,"eventTimestamp", xIx, startTimeStamps);
          bosArrays.bosStringArray (xArgs,"eventDetails", xIx, purgeTimeStamps);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("purge", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Sends one stamp under ceStamp with the same eventMonitor name as purge. purgeCEStamps below
     * sends a list under ceStampList instead.
     */
    public void purgeCEStamp
    (MatrixSession xContext,java.lang.String assignedCompName, java.lang.String CEStamp) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("purgeCEStamp", null, xIx++);
        xArgs.encodeString ("eventMonitor", xIx, assignedCompName);
        xArgs.encodeString ("ceStamp", xIx, CEStamp);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("purgeCEStamp", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * List form of purgeCEStamp, written through bosArrays.bosStringArray and not
     * xArgs.encodeStringArray.
     */
    public void purgeCEStamps
    (MatrixSession xContext,java.lang.String assignedCompName, java.lang.String [] CEStamps) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("purgeCEStamps", null, xIx++);
        xArgs.encodeString ("eventMonitor", xIx, assignedCompName);
          bosArrays.bosStringArray (xArgs,"ceStampList", xIx, CEStamps);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("purgeCEStamps", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Sends the sequence definition and the item name under item, and returns the boolean read
     * from returnVal.
     */
    public boolean validateItemInSequence
    (MatrixSession xContext,java.lang.String sequenceDefinition, java.lang.String itemName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("validateItemInSequence", null, xIx++);
        xArgs.encodeString ("sequenceDefinition", xIx, sequenceDefinition);
        xArgs.encodeString ("item", xIx, itemName);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("validateItemInSequence", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBoolean);

}


    /**
     * Sends the key name under name and builds a bosUniqueKeySt from returnVal through that
     * struct's constructor.
     */
    public bosUniqueKeySt  openUniqueKey
    (MatrixSession xContext,java.lang.String keyName) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("openUniqueKey", null, xIx++);
        xArgs.encodeString ("name", xIx, keyName);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("openUniqueKey", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosUniqueKeySt returnValBosUniqueKeySt= new bosUniqueKeySt
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosUniqueKeySt);

}


    /**
     * bosArrays.bosStringArray is called here with three arguments to read returnVal; the encode
     * sections use the same name with a fourth argument to write an array.
     */
    public java.lang.String []  listAllUniqueKeys
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("listAllUniqueKeys", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("listAllUniqueKeys", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStringArray);

}


    /**
     * Writes getKeyNames under flag and isStored under derived, after the key name under name, and
     * returns a string array.
     */
    public java.lang.String []  listUniqueKeys
    (MatrixSession xContext,java.lang.String keyName, boolean getKeyNames, boolean isStored) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("listUniqueKeys", null, xIx++);
        xArgs.encodeString ("name", xIx, keyName);
        xArgs.encodeBoolean ("flag", xIx, getKeyNames); 
        xArgs.encodeBoolean ("derived", xIx, isStored); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("listUniqueKeys", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStringArray);

}


    /**
     * Sends kind, name and showHidden, and returns a string array. getParents below sends exactly
     * the same three arguments under its own method element.
     */
    public java.lang.String []  getAttributes
    (MatrixSession xContext,java.lang.String kind, java.lang.String name, boolean showHidden) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getAttributes", null, xIx++);
        xArgs.encodeString ("kind", xIx, kind);
        xArgs.encodeString ("name", xIx, name);
        xArgs.encodeBoolean ("showHidden", xIx, showHidden); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getAttributes", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStringArray);

}


    /**
     * Sends the same kind and name pair as getAttributes but without showHidden, and returns a
     * boolean.
     */
    public boolean hasChildren
    (MatrixSession xContext,java.lang.String kind, java.lang.String name) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("hasChildren", null, xIx++);
        xArgs.encodeString ("kind", xIx, kind);
        xArgs.encodeString ("name", xIx, name);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("hasChildren", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    boolean returnValBoolean=xArgs.decodeBoolean ("returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBoolean);

}


    /**
     * Takes no kind argument, only name and showHidden, and decodes an array of bosPathTypeSt with
     * its own bosArrays helper.
     */
    public bosPathTypeSt []  getPathChildren
    (MatrixSession xContext,java.lang.String name, boolean showHidden) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getPathChildren", null, xIx++);
        xArgs.encodeString ("name", xIx, name);
        xArgs.encodeBoolean ("showHidden", xIx, showHidden); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getPathChildren", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosPathTypeSt [] returnValBosPathTypeStArray=bosArrays.bosPathTypeStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosPathTypeStArray);

}


    /**
     * Same request as getAttributes apart from the method element name; the result is also a
     * string array.
     */
    public java.lang.String []  getParents
    (MatrixSession xContext,java.lang.String kind, java.lang.String name, boolean showHidden) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getParents", null, xIx++);
        xArgs.encodeString ("kind", xIx, kind);
        xArgs.encodeString ("name", xIx, name);
        xArgs.encodeBoolean ("showHidden", xIx, showHidden); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getParents", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStringArray);

}


    /**
     * Sends the object id and the interface name and returns a bosClientTaskSt array.
     * removeInterface below sends the same pair.
     */
    public bosClientTaskSt []  addInterface
    (MatrixSession xContext,java.lang.String id, java.lang.String name) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("addInterface", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
        xArgs.encodeString ("name", xIx, name);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("addInterface", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


    /**
     * Same request shape and result type as addInterface.
     */
    public bosClientTaskSt []  removeInterface
    (MatrixSession xContext,java.lang.String id, java.lang.String name) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("removeInterface", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
        xArgs.encodeString ("name", xIx, name);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("removeInterface", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


    /**
     * Sends the id, then the attribute list under attributes through bosAttrLiteStArray, the
     * helper modifyPath uses for its list.
     */
    public bosClientTaskSt []  setAttributeValues
    (MatrixSession xContext,java.lang.String id, bosAttrLiteSt[] attrLites) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("setAttributeValues", null, xIx++);
        xArgs.encodeString ("id", xIx, id);
          bosArrays.bosAttrLiteStArray (xArgs,"attributes", xIx, attrLites);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("setAttributeValues", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


    /**
     * Sends only the stackTrace string and reads an empty reply, so any content the reply holds is
     * not read by this method.
     */
    public void getJdbcInfo
    (MatrixSession xContext) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("getJdbcInfo", null, xIx++);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("getJdbcInfo", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);

     xArgs.decodeEnd (cls, --xIx);

}


    /**
     * Sends sixteen inputs in one request: object ids, clone info, properties, attribute indices
     * and attributes; the relationship mode; relationship ids and clone info; partial copy
     * patterns; the typeCompMode int and partial composition patterns; included ids; relationship
     * properties, indices and attributes; and finally globalInfo. It returns a bosNameValueSt
     * array.
     */
    public bosNameValueSt []  batchClone
    (MatrixSession xContext,java.lang.String [] busIds, bosObjectCloneInfoSt[] busInfo, bosComposeePropertySt[] busProps, bosIntegerSt[] busAttrIndex, bosAttrLiteSt[] busAtts, int cloneType, java.lang.String [] vectorOfLinearIdsOfRelationshipToCloned, bosCloneRelInfoSt[] vectorOfRelationshipsCloneInfo, java.lang.String [] partialCopyRelPatterns, int partialCompositionListIsForExclude, java.lang.String [] partialCompositionRelPatterns, java.lang.String [] scalarAttrIdArr, bosComposeePropertySt[] relProps, bosIntegerSt[] intList, bosAttrLiteSt[] attrList, bosGlobalCloneInfoSt globalInfo) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("batchClone", null, xIx++);
          bosArrays.bosStringArray (xArgs,"ids", xIx, busIds);
          bosArrays.bosObjectCloneInfoStArray (xArgs,"inputs", xIx, busInfo);
          bosArrays.bosComposeePropertyStArray (xArgs,"props", xIx, busProps);
          // busAttrIndex and busAtts are written as separate lists, attIndex and atts. Any link
          // between them by position is not enforced here.
          bosArrays.bosIntegerStArray (xArgs,"attIndex", xIx, busAttrIndex);
          bosArrays.bosAttrLiteStArray (xArgs,"atts", xIx, busAtts);
        xArgs.encodeInteger ("relMode", xIx, cloneType); 
          bosArrays.bosStringArray (xArgs,"relIds", xIx, vectorOfLinearIdsOfRelationshipToCloned);
          bosArrays.bosCloneRelInfoStArray (xArgs,"relInputs", xIx, vectorOfRelationshipsCloneInfo);
          bosArrays.bosStringArray (xArgs,"partialRels", xIx, partialCopyRelPatterns);
        xArgs.encodeInteger ("typeCompMode", xIx, partialCompositionListIsForExclude); 
          bosArrays.bosStringArray (xArgs,"partialCompRels", xIx, partialCompositionRelPatterns);
          // scalarAttrIdArr is written under includedIds, a name unrelated to the parameter name.
          bosArrays.bosStringArray (xArgs,"includedIds", xIx, scalarAttrIdArr);
          bosArrays.bosComposeePropertyStArray (xArgs,"relProps", xIx, relProps);
          bosArrays.bosIntegerStArray (xArgs,"relAttIndex", xIx, intList);
          bosArrays.bosAttrLiteStArray (xArgs,"relAtts", xIx, attrList);
          // globalInfo encodes itself, so a null value throws a NullPointerException before the
          // request is complete. Every other argument goes through a bosArrays helper or xArgs.
          globalInfo.encode (xArgs,"globalInfo", xIx);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("batchClone", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosNameValueSt [] returnValBosNameValueStArray=bosArrays.bosNameValueStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosNameValueStArray);

}


    /**
     * Same sixteen-argument layout and element names as batchClone, with bosObjectReviseInfoSt and
     * bosReviseRelInfoSt in place of the clone info types and reviseType in the relMode slot.
     */
    public bosNameValueSt []  batchRevise
    (MatrixSession xContext,java.lang.String [] busIds, bosObjectReviseInfoSt[] busInfo, bosComposeePropertySt[] busProps, bosIntegerSt[] busAttrIndex, bosAttrLiteSt[] busAtts, int reviseType, java.lang.String [] vectorOfLinearIdsOfRelationshipToRevised, bosReviseRelInfoSt[] vectorOfRelationshipsReviseInfo, java.lang.String [] partialCopyRelPatterns, int partialCompositionListIsForExclude, java.lang.String [] partialCompositionRelPatterns, java.lang.String [] scalarAttrIdArr, bosComposeePropertySt[] relProps, bosIntegerSt[] intList, bosAttrLiteSt[] attrList, bosGlobalCloneInfoSt globalInfo) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("batchRevise", null, xIx++);
          bosArrays.bosStringArray (xArgs,"ids", xIx, busIds);
          bosArrays.bosObjectReviseInfoStArray (xArgs,"inputs", xIx, busInfo);
          bosArrays.bosComposeePropertyStArray (xArgs,"props", xIx, busProps);
          bosArrays.bosIntegerStArray (xArgs,"attIndex", xIx, busAttrIndex);
          bosArrays.bosAttrLiteStArray (xArgs,"atts", xIx, busAtts);
        xArgs.encodeInteger ("relMode", xIx, reviseType); 
          bosArrays.bosStringArray (xArgs,"relIds", xIx, vectorOfLinearIdsOfRelationshipToRevised);
          bosArrays.bosReviseRelInfoStArray (xArgs,"relInputs", xIx, vectorOfRelationshipsReviseInfo);
          bosArrays.bosStringArray (xArgs,"partialRels", xIx, partialCopyRelPatterns);
        xArgs.encodeInteger ("typeCompMode", xIx, partialCompositionListIsForExclude); 
          bosArrays.bosStringArray (xArgs,"partialCompRels", xIx, partialCompositionRelPatterns);
          bosArrays.bosStringArray (xArgs,"includedIds", xIx, scalarAttrIdArr);
          bosArrays.bosComposeePropertyStArray (xArgs,"relProps", xIx, relProps);
          bosArrays.bosIntegerStArray (xArgs,"relAttIndex", xIx, intList);
          bosArrays.bosAttrLiteStArray (xArgs,"relAtts", xIx, attrList);
          // As in batchClone, a null globalInfo throws a NullPointerException here before the
          // request is finished.
          globalInfo.encode (xArgs,"globalInfo", xIx);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("batchRevise", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosNameValueSt [] returnValBosNameValueStArray=bosArrays.bosNameValueStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosNameValueStArray);

}


    /**
     * Variant of batchClone that adds parent names under rels and the composition relation under
     * targetComposer. It sends no partial composition lists, included ids or globalInfo, so no
     * argument has a method called on it directly in this method.
     */
    public bosNameValueSt []  batchCloneUnder
    (MatrixSession xContext,java.lang.String [] busIds, java.lang.String [] vectorOfParentNames, bosObjectCloneInfoSt[] busInfo, bosComposeePropertySt[] busProps, bosIntegerSt[] busAttrIndex, bosAttrLiteSt[] busAtts, java.lang.String compositionRelation, int cloneType, java.lang.String [] vectorOfLinearIdsOfRelationshipToCloned, bosCloneRelInfoSt[] vectorOfRelationshipsCloneInfo, java.lang.String [] partialCopyRelPatterns, bosComposeePropertySt[] relProps, bosIntegerSt[] intList, bosAttrLiteSt[] attrList) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("batchCloneUnder", null, xIx++);
          bosArrays.bosStringArray (xArgs,"ids", xIx, busIds);
          bosArrays.bosStringArray (xArgs,"rels", xIx, vectorOfParentNames);
          bosArrays.bosObjectCloneInfoStArray (xArgs,"inputs", xIx, busInfo);
          bosArrays.bosComposeePropertyStArray (xArgs,"props", xIx, busProps);
          bosArrays.bosIntegerStArray (xArgs,"attIndex", xIx, busAttrIndex);
          bosArrays.bosAttrLiteStArray (xArgs,"atts", xIx, busAtts);
        // The composition relation is a single string placed after the object lists and before
        // relMode, unlike the list-valued arguments around it.
        xArgs.encodeString ("targetComposer", xIx, compositionRelation);
        xArgs.encodeInteger ("relMode", xIx, cloneType); 
          bosArrays.bosStringArray (xArgs,"relIds", xIx, vectorOfLinearIdsOfRelationshipToCloned);
          bosArrays.bosCloneRelInfoStArray (xArgs,"relInputs", xIx, vectorOfRelationshipsCloneInfo);
          bosArrays.bosStringArray (xArgs,"partialRels", xIx, partialCopyRelPatterns);
          bosArrays.bosComposeePropertyStArray (xArgs,"relProps", xIx, relProps);
          bosArrays.bosIntegerStArray (xArgs,"relAttIndex", xIx, intList);
          bosArrays.bosAttrLiteStArray (xArgs,"relAtts", xIx, attrList);
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("batchCloneUnder", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosNameValueSt [] returnValBosNameValueStArray=bosArrays.bosNameValueStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosNameValueStArray);

}


    /**
     * The count goes out as an int under requestedCount, with no check here, so zero or a negative
     * value is sent as it is. The result is a string array.
     */
    public java.lang.String []  generateUUIDList
    (MatrixSession xContext,int count) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("generateUUIDList", null, xIx++);
        xArgs.encodeInteger ("requestedCount", xIx, count); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("generateUUIDList", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    java.lang.String [] returnValStringArray=bosArrays.bosStringArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValStringArray);

}


    /**
     * The query struct encodes itself under params, so exSt must not be null. Both page sizes go
     * out as shorts, the class and method names as strings, and correlationId under
     * correlationInfo. The result is a bosClientTaskSt array.
     */
    public bosClientTaskSt []  updateAccessList
    (MatrixSession xContext,bosQuerySt exSt, java.lang.String [] orderByArr, short pageSize, short pageSizeCallback, java.lang.String className, java.lang.String methodName, java.lang.String correlationId, boolean isBusinessObject) throws Exception
{

    MatrixXMLSerializable xArgs = new MatrixXMLSerializable (xContext);

    int xIx = 0;

    xArgs.encodeStart (cls, null, xIx++);

             xArgs.encodeStart ("updateAccessList", null, xIx++);
          exSt.encode (xArgs, "params", xIx);
          bosArrays.bosStringArray (xArgs,"orderbys", xIx, orderByArr);
        xArgs.encodeShort ("pageSize", xIx, pageSize); 
        xArgs.encodeShort ("pageSizeCallback", xIx, pageSizeCallback); 
        xArgs.encodeString ("className", xIx, className);
        xArgs.encodeString ("methodName", xIx, methodName);
        xArgs.encodeString ("correlationInfo", xIx, correlationId);
        // isBusObj is the last argument before stackTrace here, unlike the other methods that send
        // it, where it sits in the middle or just after the id.
        xArgs.encodeBoolean ("isBusObj", xIx, isBusinessObject); 
        xArgs.encodeString ("stackTrace", xIx, (xContext.getOriginTrace()) ? StackTrace.get() : "");
             xArgs.encodeEnd ("updateAccessList", --xIx);


    xArgs.encodeEnd (cls, --xIx);

    xArgs.reset ();

    xArgs.decodeStart (cls, xIx++);
    bosClientTaskSt [] returnValBosClientTaskStArray=bosArrays.bosClientTaskStArray
    (xArgs, "returnVal", xIx);

     xArgs.decodeEnd (cls, --xIx);

    return (returnValBosClientTaskStArray);

}


}
