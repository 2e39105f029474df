/*
 * Moves files in blocks through a matrix kernel. Each call packs its arguments into a fresh
 * MatrixSerializable, dispatches it as operation.bosTransport and decodes the reply from the same
 * buffer. Non-JNI sessions get the reply as the dispatch return value, while JNI sessions reset
 * the buffer instead. startUpload and startDownload are the only methods here that return a
 * bosTransportInfoSt, and putNextBlock, endUpload, getNextBlock and endDownload each encode one as
 * their first argument. That struct is the only link between the calls of one transfer. Each call
 * stores its session in the inherited ms field and, with origin tracing on, sets the stack trace
 * before dispatch and clears it afterwards.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

//=========================================================
///////////////////////////////////////////
//
//  bosTransportImpl.java
//    This is the implementation class of the remote interface
//    bosTransport.
//
///////////////////////////////////////////
//=========================================================
//

public class bosTransportImpl extends bosErrorObjectImpl implements bosTransport{

/**
 * Returns the literal string "null", not a null reference, without reading the buffer.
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
  
	
    public bosTransportImpl(MatrixKernelRemote kernel)
			throws RemoteException{
        super(kernel);		
    }
    
    public bosTransportImpl(){
        super();
    }
//------------------StackTrace----------------------------

    public void setStackTrace(String trace) throws Exception{
            // Does nothing while no session is stored.
            if(ms !=null){
                ms.setStackTrace(trace);
            }
    }

    public void setStackTrace(MatrixSession session, String trace)
            throws Exception,RemoteException{
        // Keeps an already stored session; the given one is used only when ms is null.
        if(ms == null){
            ms = session;
        }
        if(ms != null){
            ms.setStackTrace(trace);
        }
    }

    public String getStackTrace() throws Exception{
        if(ms == null){
            return "";
        }else{
            return  ms.getStackTrace();
        }
    }

    /**
     * Tracing stays off until a session is stored.
     */
    public boolean getOriginTrace()
            throws Exception{
        if(ms == null){
            return false;
        }else{
            return ms.getOriginTrace();
        }
    }
    public String getXMLStackTrace()
            throws Exception,RemoteException{
        return "";
    }

    public void setXMLStackTrace(String trace)
            throws Exception,RemoteException {
    }

    /**
     * Always false, so traced calls record StackTrace.get(), never the empty XML trace.
     */
    public boolean getXML()
            throws Exception,RemoteException {
        return false;
    }
    public void setXML(boolean set)
            throws Exception, RemoteException {
    }


   
     /**
      * Sends the path and then the overwrite flag, and returns the transfer info decoded from the
      * reply.
      */
     public bosTransportInfoSt startUpload(MatrixSession session,String relativeFileNameAndPath, boolean overWriteDestination) throws Exception,RemoteException{
     // Stored before the trace check so that getOriginTrace consults this call's session.
     ms =  session;
     // With tracing off the session's trace is emptied, so no earlier trace remains during this
     // call.
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    // The catch rethrows unchanged; the try exists so the finally block clears the trace even when
    // dispatch or decoding throws.
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(relativeFileNameAndPath);
    inter.encodeBoolean(overWriteDestination);
    // true asks for the reply as the return value, which is then loaded into the buffer; JNI
    // sessions pass false and discard the return value.
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "startUpload.bosTransport",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"startUpload.bosTransport",
                                                    inter.scan(),false);
    // The JNI path resets the buffer with no argument before decoding.
    inter.reset();

    
    }
     return new bosTransportInfoSt(inter);
    }
    catch(Exception e){
        throw e;
    }
    finally{
        // getOriginTrace is asked again, so clearing depends on the stored session's setting after
        // the call.
        if(getOriginTrace()){
            setStackTrace("");
        }
   }
    
    } 
    /**
     * Encodes the transfer info and then the data block; nothing is decoded from the reply.
     */
    public void putNextBlock(MatrixSession session,bosTransportInfoSt info, bosFileTransportSt data) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    info.encode(inter);
    data.encode(inter);

    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "putNextBlock.bosTransport",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"putNextBlock.bosTransport",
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
     * Sends only the transfer info and decodes the reply as a bosClientTaskSt array.
     */
    public bosClientTaskSt[] endUpload(MatrixSession session,bosTransportInfoSt info) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    info.encode(inter);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "endUpload.bosTransport",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"endUpload.bosTransport",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return bosArrays.bosClientTaskStArray(inter);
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
     * Like startUpload but without an overwrite flag.
     */
    public bosTransportInfoSt startDownload(MatrixSession session,String relativeFileNameAndPath) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    inter.encodeString(relativeFileNameAndPath);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "startDownload.bosTransport",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"startDownload.bosTransport",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return new bosTransportInfoSt(inter);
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
     * Sends the transfer info and decodes a single bosFileTransportSt block from the reply.
     */
    public bosFileTransportSt getNextBlock(MatrixSession session,bosTransportInfoSt info) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    info.encode(inter);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "getNextBlock.bosTransport",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"getNextBlock.bosTransport",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return new bosFileTransportSt(inter);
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
     * Encodes the transfer info and then deleteSource, and returns a bosClientTaskSt array as
     * endUpload does.
     */
    public bosClientTaskSt[] endDownload(MatrixSession session,bosTransportInfoSt info, boolean deleteSource) throws Exception,RemoteException{
     ms =  session;
     if(getOriginTrace()){
     setStackTrace((getXML()) ? getXMLStackTrace() : StackTrace.get());
     }else{
     setStackTrace("");
     }
    try{
    MatrixSerializable inter = new MatrixSerializable();
    info.encode(inter);
    // The flag follows the info struct in the request.
    inter.encodeBoolean(deleteSource);
    if (!session.getJNI())
        {
    inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),
                                                "endDownload.bosTransport",inter.scan(),true));
    }
    else
    {
    kernel.doStatelessDispatch(session,session.getSessionId(),"endDownload.bosTransport",
                                                    inter.scan(),false);
    inter.reset();

    
    }
     return bosArrays.bosClientTaskStArray(inter);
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
