/*
 * Passes toolset operations to a matrix kernel. Each remote method packs its arguments into a new
 * MatrixSerializable and dispatches it under a name of the form operation.bosToolSet. It then
 * decodes any result from that same buffer. Every remote method first stores its session in the
 * inherited ms field, and the trace helpers read that field, so tracing follows whichever session
 * last called this instance. When that session reports origin tracing, the stack trace is pushed
 * to it before dispatch and cleared in a finally block afterwards.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosToolSetAttrbSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

//=========================================================
///////////////////////////////////////////
//
//  bosToolSetImpl.java
//    This is the implementation class of the remote interface
//    bosToolSet.
//
///////////////////////////////////////////
//=========================================================
//

public class bosToolSetImpl extends bosErrorObjectImpl implements bosToolSet{

/**
 * Returns the literal four-character string "null", not a null reference, and never reads the
 * buffer it is given.
 */
protected String encodeArgs(MatrixSerializable inter) 
                        throws Exception{
    return "null";		
}
  
	
/**
 * Also returns the string "null" rather than a null reference.
 */
protected String destructMethod(){
    return "null";
}
  
	
    /**
     * Passes the kernel to the superclass constructor; the remote methods below dispatch through
     * the inherited kernel field.
     */
    public bosToolSetImpl(MatrixKernelRemote kernel)
			throws RemoteException{
        super(kernel);		
    }
    
    public bosToolSetImpl(){
        super();
    }
//------------------StackTrace----------------------------

    public void setStackTrace(String trace) throws Exception{
            // Does nothing while no session is stored, so a trace set before the first remote call
            // is dropped.
            if(ms !=null){
                ms.setStackTrace(trace);
            }
    }

    public void setStackTrace(MatrixSession session, String trace)
            throws Exception,RemoteException{
        // Adopts the given session only when ms is still null; an already stored session is kept
        // and receives the trace instead.
        if(ms == null){
            ms = session;
        }
        if(ms != null){
            ms.setStackTrace(trace);
        }
    }

    /**
     * Returns an empty string rather than null when no session is stored.
     */
    public String getStackTrace() throws Exception{
        if(ms == null){
            return "";
        }else{
            return  ms.getStackTrace();
        }
    }

    /**
     * Tracing stays off until a session is stored; after that the stored session decides.
     */
    public boolean getOriginTrace()
            throws Exception{
        if(ms == null){
            return false;
        }else{
            return ms.getOriginTrace();
        }
    }
    /**
     * Always returns an empty string, and since getXML always returns false the remote methods
     * never pick this value.
     */
    public String getXMLStackTrace()
            throws Exception,RemoteException{
        return "";
    }

    /**
     * Ignores its argument.
     */
    public void setXMLStackTrace(String trace)
            throws Exception,RemoteException {
    }

    /**
     * Always false, so when origin tracing is on each remote method records StackTrace.get().
     */
    public boolean getXML()
            throws Exception,RemoteException {
        return false;
    }
    /**
     * Ignores its argument, so getXML stays false.
     */
    public void setXML(boolean set)
            throws Exception, RemoteException {
    }


   
     /**
      * Sends name and then workspaceUser, and builds a bosToolSetAttrbSt from the reply.
      */
     public bosToolSetAttrbSt open(MatrixSession session,String name,String  workspaceUser) throws Exception,RemoteException{
     // Stored before the trace check, so getOriginTrace reads this call's session rather than an
     // earlier one.
     ms =  session;
     // With origin tracing on, the session receives the caller's stack trace; with it off, any
     // earlier trace is overwritten with an empty string so none stays on the session.
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
 // The catch rethrows the same exception unchanged; the try exists so that the finally block runs
 // whether encoding, dispatch or decoding fails.
 try{
    // A fresh buffer per call; the order of the encode calls below fixes the order of values in
    // the request.
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    // Non-JNI sessions pass true and receive the reply as the return value; JNI sessions pass
    // false and ignore the return value.
    if (!session.getJNI())
        {
    // The returned reply is loaded into the same buffer, so later decode calls read the reply
    // rather than the request.
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "open.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosToolSet",
                                                    inter.scan(),false);
    // In the JNI path the buffer is reset with no argument before decoding, instead of being
    // loaded from a return value.
    inter.reset();

    
    }
     // Decoding sits inside try, so a decode failure also passes through the finally block.
     return new bosToolSetAttrbSt(inter);
    }
    catch(Exception e){
        throw e;
    }
    finally{
        // getOriginTrace is asked again, so the trace is cleared only if the stored session still
        // reports origin tracing; with tracing off it was already emptied before dispatch.
        if(getOriginTrace()){
            setStackTrace("");
        }
   }

    
    } 
    /**
     * Encodes name, workspaceUser and then the attribute struct; nothing is decoded from the
     * reply.
     */
    public void update(MatrixSession session,String name,String  workspaceUser, bosToolSetAttrbSt att) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    // The struct's own encoding follows the two strings in the request.
    att.encode(inter);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "update.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
    
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Sends name and workspaceUser under remove.bosToolSet; the reply is loaded but never read.
     */
    public void Remove(MatrixSession session,String name,String  workspaceUser) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "remove.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
    
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Same request as Remove with newName appended as a third string.
     */
    public void rename(MatrixSession session,String name,String  workspaceUser, String newName) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    inter.encodeString(newName);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "rename.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
    
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Sends name, workspaceUser and the encoded toolset under create.bosToolSet, and returns
     * nothing.
     */
    public void Create(MatrixSession session,String name,String  workspaceUser, bosToolSetSt toolset) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    toolset.encode(inter);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "create.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
    
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Sends name, workspaceUser and newname, and returns the bosToolSetSt decoded from the reply.
     */
    public bosToolSetSt createCopy(MatrixSession session,String name,String  workspaceUser, String newname) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    inter.encodeString(newname);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "createCopy.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return new bosToolSetSt(inter);
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Sends name and workspaceUser, then reads a single boolean from the reply.
     */
    public boolean exists(MatrixSession session,String name,String  workspaceUser) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "exists.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return inter.decodeBoolean();
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * The members array is written through bosArrays after the two strings; getMembers uses the
     * same helper class to decode such arrays.
     */
    public void setMembers(MatrixSession session,String name,String  workspaceUser, bosProgramSt[] members) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    bosArrays.bosProgramStArray(inter, members);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "setMembers.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"setMembers.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
    
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * showHidden is encoded as a boolean after the two strings, and the reply is decoded as a
     * bosProgramSt array.
     */
    public bosProgramSt[] getMembers(MatrixSession session,String name,String  workspaceUser, boolean showHidden) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    inter.encodeBoolean(showHidden);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "getMembers.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"getMembers.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return bosArrays.bosProgramStArray(inter);
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Same request layout as exists, but the reply is decoded into a bosToolSetSt.
     */
    public bosToolSetSt getToolSet(MatrixSession session,String name,String  workspaceUser) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(name);
    inter.encodeString(workspaceUser);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "getToolSet.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"getToolSet.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return new bosToolSetSt(inter);
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * The only argument sent is showHidden, and the reply is decoded into a bosStringSt array.
     */
    public bosStringSt[] list(MatrixSession session,boolean showHidden) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeBoolean(showHidden);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "list.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return bosArrays.bosStringStArray(inter);
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * The request holds only the encoded toolset, with no name or workspaceUser strings, unlike
     * Create.
     */
    public void setToolSet(MatrixSession session,bosToolSetSt toolset) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    toolset.encode(inter);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "setToolSet.bosToolSet",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"setToolSet.bosToolSet",
                                                    inter.scan(),false);
    inter.reset();

    
    }
    
    }
    catch(Exception e){
        throw e;
    }
    finally{
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 


}
