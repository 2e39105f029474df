/*
 * Client-side proxy for relationship operations, forwarding each call to a kernel through a
 * stateless dispatch. Every operation method follows the same sequence. It stores the caller's
 * session in ms, then sets or clears that session's stack trace, then encodes its arguments
 * positionally into a MatrixSerializable. It then calls kernel.doStatelessDispatch with an
 * operation string of the form "name.bosRelationship" and decodes the reply from the same buffer.
 * The stack-trace helpers delegate to whatever session ms holds and fall back to "" or false when
 * ms is null. Since each operation overwrites ms, one instance reused across sessions reads trace
 * flags from the session it was last called with.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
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
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * The kernel and ms fields used throughout are not declared here; ms is assigned, so it comes from
 * the superclass chain, and the constructor hands its kernel argument up through super(in).
 */
public class bosRelationshipImpl extends bosErrorObjectImpl implements bosRelationship {
	/**
	 * Only passes the kernel on to the superclass; the operation methods reach it through the
	 * kernel field, never through this parameter.
	 */
	public bosRelationshipImpl(MatrixKernelRemote in) throws RemoteException { super(in); }

	// Encoder/decoder
	protected String encodeArgs(MatrixSerializable inter) throws Exception { return "null"; }
	protected String  destructMethod() { return "null"; }
	
	// Stack Trace Support
    public bosRelationshipImpl() { }
    /**
     * Does nothing when no session is attached, so a trace set before any operation method runs is
     * dropped.
     */
    public void setStackTrace(String stackTrace) throws Exception { if (ms != null) ms.setStackTrace(stackTrace); }
    /**
     * Adopts the given session only if ms is still null, so an already attached session is never
     * replaced here; the trace then goes to whichever session ms holds.
     */
    public void setStackTrace(MatrixSession aMatrixSession, String stackTrace) throws Exception, RemoteException { if (ms == null) ms = aMatrixSession; if (ms != null) ms.setStackTrace(stackTrace); }
	/**
	 * Returns "" rather than null when no session is attached, so callers can use the result
	 * without a null check.
	 */
	public String getStackTrace() throws Exception { if (ms == null) return ""; return ms.getStackTrace(); }
	/**
	 * With no session attached origin tracing counts as off. Each operation method reads this flag
	 * before dispatch, on failure and after success.
	 */
	public boolean getOriginTrace() throws Exception { if (ms == null) return false; return ms.getOriginTrace(); }
	/**
	 * In this class the XML hooks are inert: this getter yields "", the setter discards its input
	 * and getXML is false. The XML branches in the operation methods therefore take their plain
	 * path unless a subclass overrides these.
	 */
	public String getXMLStackTrace() throws Exception, RemoteException { return ""; }
	public void setXMLStackTrace(String stkTrace) throws Exception, RemoteException {}
	public boolean getXML() throws Exception, RemoteException { return false; }
	public void setXML(boolean aBoolean) throws Exception, RemoteException { }
	
    /**
     * Encodes the relationship name and then resolveAttrRef, dispatches "open.bosRelationship" and
     * builds a bosRelationshipAttrbSt from the reply.
     */
    public bosRelationshipAttrbSt open( MatrixSession aMatrixSession, String relationship, boolean resolveAttrRef
    ) throws Exception,RemoteException{
        // ms must be assigned before getOriginTrace is called, because that flag is read from ms;
        // with the old value the flag would come from a previous session or default to false.
        ms = aMatrixSession;
        // With origin tracing on, the caller's trace is placed on the session before dispatch.
        // That trace is StackTrace.get(), or the XML trace when getXML is true. With tracing off
        // the session's trace is set to "", so nothing left from an earlier call remains.
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosRelationshipAttrbSt returnVal;
        try {
            inter = new MatrixSerializable();
            // Arguments are written positionally with no field names, so this order must match the
            // order the open operation reads them in; swapping the two encode calls would misalign
            // the request.
            inter.encodeString(relationship);
            inter.encodeBoolean(resolveAttrRef);

            // There are two transport paths. Off JNI, the dispatch returns reply data that
            // replaces the buffer through reset(reply). On JNI, the return value is ignored and
            // the buffer is reset with no argument before decoding.
            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"open.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"open.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            // The result is decoded from inter, so this line must follow the reset on whichever
            // path ran.
            returnVal = new bosRelationshipAttrbSt(inter);
        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        // Clearing after success keeps this call's trace from staying on the session into the next
        // operation that uses it.
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Sends the relationship name followed by the update structure and returns the client tasks
     * decoded from the reply.
     */
    public bosClientTaskSt[] update( MatrixSession aMatrixSession, String relationship,
    bosRelationshipAttrbSt update
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);
            // The update structure encodes itself into the same buffer after the name. A null
            // update throws a NullPointerException here, which the catch block rethrows after
            // clearing the trace.
            update.encode(inter);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"update.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"update.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            // The one-argument bosArrays overloads read an array from the buffer. The two-argument
            // forms used in later methods write an array into it instead.
            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * The operation string is the lowercase "remove.bosRelationship" although the Java method is
     * Remove; only the string passed to the kernel identifies the operation.
     */
    public bosClientTaskSt[] Remove( MatrixSession aMatrixSession, String relName
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relName);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"remove.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"remove.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Encodes the relationship name and then the type name. No result is decoded, so on the
     * non-JNI path the reply still replaces the buffer but is never read.
     */
    public void setRelationshipType( MatrixSession aMatrixSession, String relName,
    String typeName
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;

        try {
            inter = new MatrixSerializable();
            inter.encodeString(relName);
            inter.encodeString(typeName);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"setRelationshipType.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"setRelationshipType.bosRelationship",
                    inter.scan(),false); inter.reset();
            }


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
    }
    
    /**
     * freeze, thaw, unreserve and lockForUpdate all send only the relationship name and return the
     * decoded client-task array; they differ only in the operation string.
     */
    public bosClientTaskSt[] freeze( MatrixSession aMatrixSession, String relationship
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"freeze.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"freeze.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * The reply is read as a single boolean; nothing else in the buffer is decoded.
     */
    public boolean isFrozen( MatrixSession aMatrixSession, String relationship
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        boolean returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"isFrozen.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"isFrozen.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            // Decoding happens inside the try, so a malformed or empty reply surfaces as an
            // exception from decodeBoolean, not as a default false.
            returnVal = inter.decodeBoolean();

        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Shares freeze's single-name request layout under the "thaw.bosRelationship" operation
     * string.
     */
    public bosClientTaskSt[] thaw( MatrixSession aMatrixSession, String relationship
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"thaw.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"thaw.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * The comment is encoded after the relationship name and is handed to encodeString as given,
     * including empty or null values.
     */
    public bosClientTaskSt[] reserve( MatrixSession aMatrixSession, String relationship,
    String comment
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);
            inter.encodeString(comment);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"reserve.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"reserve.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Sends only the relationship name; unlike reserve it carries no comment argument.
     */
    public bosClientTaskSt[] unreserve( MatrixSession aMatrixSession, String relationship
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"unreserve.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"unreserve.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Encodes the relationship name and then the interface name; removeInterface uses the
     * identical layout under its own operation string.
     */
    public bosClientTaskSt[] addInterface( MatrixSession aMatrixSession, String relationship,
    String interfaceName
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);
            inter.encodeString(interfaceName);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"addInterface.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"addInterface.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Same two-string request as addInterface; only the operation string differs, so a mix-up
     * between the two is invisible to the encoder.
     */
    public bosClientTaskSt[] removeInterface( MatrixSession aMatrixSession, String relationship,
    String interfaceName
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);
            inter.encodeString(interfaceName);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"removeInterface.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"removeInterface.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Request and reply match freeze: one name in, a client-task array out.
     */
    public bosClientTaskSt[] lockForUpdate( MatrixSession aMatrixSession, String relationship
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(relationship);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"lockForUpdate.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"lockForUpdate.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosClientTaskStArray(inter));


        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }

    /**
     * Returns the reply decoded as bosStringSt entries. filteredHistory below sends filter
     * arguments and decodes bosHistorySt entries instead.
     */
    public bosStringSt[] history( MatrixSession aMatrixSession, String id
    ) throws Exception,RemoteException{
        ms = aMatrixSession;
        if (getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosStringSt[] returnVal;
        try {
            inter = new MatrixSerializable();
            inter.encodeString(id);

            if (!aMatrixSession.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"history.bosRelationship",
                    inter.scan(),true));
            } else {
                kernel.doStatelessDispatch(aMatrixSession,aMatrixSession.getSessionId(),"history.bosRelationship",
                    inter.scan(),false); inter.reset();
            }

            returnVal = (bosArrays.bosStringStArray(inter));

        } catch(Exception e) { if (getOriginTrace()) setStackTrace(""); throw e; }
        if (getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * activeVisuals encodes itself right after the id, so it must be non-null; the reply becomes
     * one bosRelationshipSt.
     */
    public bosRelationshipSt getRelationshipInfo(MatrixSession aMatrixSession, String id,
    bosActiveVisualsSt activeVisuals
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosRelationshipSt returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            activeVisuals.encode(inter);
            
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getRelationshipInfo.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getRelationshipInfo.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = new bosRelationshipSt(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Uses the same id-plus-activeVisuals request as getRelationshipInfo but decodes the reply as
     * a bosBusinessObjectSt.
     */
    public bosBusinessObjectSt getRelationshipRoot(MatrixSession aMatrixSession, String id,
    bosActiveVisualsSt activeVisuals
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosBusinessObjectSt returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            activeVisuals.encode(inter);
            
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getRelationshipRoot.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getRelationshipRoot.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = new bosBusinessObjectSt(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * The request holds only the id, and the reply is decoded as one bosRelationshipChangeSt.
     */
    public bosRelationshipChangeSt getRelationshipChangeSt(MatrixSession aMatrixSession, String id
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosRelationshipChangeSt returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getRelationshipChangeSt.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getRelationshipChangeSt.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = new bosRelationshipChangeSt(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * The request is the id, then the name list written with the two-argument
     * bosArrays.bosStringStArray, then useAttributeNames; the reply is decoded as an array of
     * bosAttrLiteSt.
     */
    public bosAttrLiteSt[] getAttributeValues(MatrixSession aMatrixSession, String id,
    bosStringSt[] attributeNamesList, boolean useAttributeNames
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosAttrLiteSt[] returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            // The array is written between two scalar fields, so the encoder must emit whatever
            // length information the kernel expects for the flag after it to line up.
            bosArrays.bosStringStArray(inter, attributeNamesList);
            inter.encodeBoolean(useAttributeNames);
            
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getAttributeValues.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getAttributeValues.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = bosArrays.bosAttrLiteStArray(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Sends id, majorAttrsOnly and typeName in that order and decodes a single
     * bosRelationshipAttrWithUnitsSt.
     */
    public bosRelationshipAttrWithUnitsSt getAttributesWithUnits(MatrixSession aMatrixSession, String id,
    boolean majorAttrsOnly, String typeName
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosRelationshipAttrWithUnitsSt returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            inter.encodeBoolean(majorAttrsOnly);
            inter.encodeString(typeName);
            
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getAttributesWithUnits.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getAttributesWithUnits.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = new bosRelationshipAttrWithUnitsSt(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }
    
    /**
     * Differs from getAttributesWithUnits only by the attribute-name array inserted between the id
     * and majorAttrsOnly; the result type is the same.
     */
    public bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(MatrixSession aMatrixSession, String id,
    bosStringSt[] relationshipAttributes, boolean majorAttrsOnly, String typeName
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosRelationshipAttrWithUnitsSt returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            bosArrays.bosStringStArray(inter, relationshipAttributes);
            inter.encodeBoolean(majorAttrsOnly);
            inter.encodeString(typeName);
            
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getAttributesWithUnitsFromList.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "getAttributesWithUnitsFromList.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = new bosRelationshipAttrWithUnitsSt(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }

    /**
     * Writes the id and then the values with the two-argument bosAttrLiteStArray, the same element
     * type getAttributeValues decodes; the reply is a client-task array.
     */
    public bosClientTaskSt[] setAttributeValues(MatrixSession aMatrixSession, String id,
    bosAttrLiteSt[] attributeValuesList
    ) throws Exception, RemoteException{
        ms = aMatrixSession;
        if(getOriginTrace()) setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");
        MatrixSerializable inter;
        bosClientTaskSt[] returnVal;
        try{
            inter = new MatrixSerializable();
            
            inter.encodeString(id);
            bosArrays.bosAttrLiteStArray(inter, attributeValuesList);
            
            if (!aMatrixSession.getJNI())
                inter.reset(kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "setAttributeValues.bosRelationship", inter.scan(), true));
            else {
                kernel.doStatelessDispatch(aMatrixSession, aMatrixSession.getSessionId(), "setAttributeValues.bosRelationship", inter.scan(), false);
                inter.reset();
            }
            returnVal = bosArrays.bosClientTaskStArray(inter);
        } catch(Exception e) { if(getOriginTrace()) setStackTrace(""); throw e; }
        if(getOriginTrace()) setStackTrace("");
        return returnVal;
    }

 /**
  * Chooses the trace differently from the methods above. When getXML is true a non-empty XML trace
  * wins, and StackTrace.get() is used only as a fallback with origin tracing on. When getXML is
  * false the plain trace is used only with origin tracing on.
  */
 public bosLatticeObjectsSt removeGetAllDelObjects(MatrixSession session, java.lang.String relId, boolean relation) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 // setStackTrace is called once with the chosen value, so tracing off still clears the session
 // trace. For example, getXML false with origin tracing on gives StackTrace.get(), while getXML
 // true with an empty XML trace and tracing off gives "".
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosLatticeObjectsSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   args.encodeBoolean(relation);
       // Same two-path dispatch as above, with args as the buffer and session in place of
       // aMatrixSession.
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "removeGetAllDelObjects.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "removeGetAllDelObjects.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // relation is the boolean sent after relId; the reply decodes into one bosLatticeObjectsSt.
   __result = new bosLatticeObjectsSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 /**
  * Encodes nine values in parameter order: relId, then the type array via
  * bosArrays.bosStringArray, sortHistory, startDate, endDate, userName, ascending, majorOnly and
  * limit.
  */
 public bosHistorySt[] filteredHistory(MatrixSession session, java.lang.String relId, java.lang.String[] type, boolean sortHistory, java.lang.String startDate, java.lang.String endDate, java.lang.String userName, boolean ascending, boolean majorOnly, int limit) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosHistorySt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       // This overload takes a plain String array, unlike the bosStringSt arrays written in
       // getAttributeValues.
       bosArrays.bosStringArray(args, type);
   args.encodeBoolean(sortHistory);
   args.encodeString(startDate);
   args.encodeString(endDate);
   args.encodeString(userName);
   args.encodeBoolean(ascending);
   args.encodeBoolean(majorOnly);
   // limit is sent as an integer exactly as given; zero or negative values are not checked here
   // and reach the kernel unchanged.
   args.encodeInteger(limit);
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "filteredHistory.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "filteredHistory.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // The reply is decoded as an array of bosHistorySt, and only after the reset on either path.
   __result = bosArrays.bosHistoryStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 /**
  * accessMask is written with encodeShort after relId, and the answer is the single boolean
  * decoded from the reply.
  */
 public boolean checkAccess(MatrixSession session, java.lang.String relId, short accessMask) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   boolean __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   args.encodeShort(accessMask);
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "checkAccess.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "checkAccess.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // A false result and a failed call differ: the failure propagates as an exception and is never
   // turned into false.
   __result = args.decodeBoolean();
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 /**
  * Sends relId, then the three propagation flags in owner, group, world order, then the owner,
  * group and world strings. Nothing is decoded from the reply.
  */
 public void setOwnership(MatrixSession session, java.lang.String relId, boolean propogateOwner, boolean propogateGroup, boolean propogateWorld, java.lang.String owner, java.lang.String group, java.lang.String world) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   args.encodeBoolean(propogateOwner);
   args.encodeBoolean(propogateGroup);
   args.encodeBoolean(propogateWorld);
   args.encodeString(owner);
   args.encodeString(group);
   args.encodeString(world);
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "setOwnership.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "setOwnership.bosRelationship",
               args.scan(), false);
           // On the JNI path the buffer is still reset even though no result is read afterwards.
           args.reset();
       }
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   }

 /**
  * Sends only relId and decodes the reply as an array of bosBusObjOwnerSt.
  */
 public bosBusObjOwnerSt[] getOwnership(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosBusObjOwnerSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getOwnership.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getOwnership.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosBusObjOwnerStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 /**
  * parent is the boolean sent after relId, and the reply is decoded as an array of
  * bosBusinessTypeSt.
  */
 public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession session, java.lang.String relId, boolean parent) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosBusinessTypeSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   args.encodeBoolean(parent);
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getBusinessInterfaces.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getBusinessInterfaces.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosBusinessTypeStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 /**
  * Sends the root id, the String array via bosArrays.bosStringArray and the Expand flag, then
  * builds a bosSelectObjectsSt from the reply.
  */
 public bosSelectObjectsSt select(MatrixSession session, java.lang.String rootRelId, java.lang.String[] strArray, boolean Expand) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosSelectObjectsSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(rootRelId);
       // strArray goes through the same plain String array writer as filteredHistory's type list.
       bosArrays.bosStringArray(args, strArray);
   args.encodeBoolean(Expand);
       if (!session.getJNI()) {
           args.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "select.bosRelationship",
               args.scan(), true));
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "select.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = new bosSelectObjectsSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   // As in every operation method here, the trace is cleared after success only when origin
   // tracing is on.
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }
}
