/*
 * Client-side calls for file transfer in blocks, built like the other dispatch wrappers. Each
 * method encodes its arguments into a MatrixSerializable and sends them through
 * kernel.doStatelessDispatch with a "<method>.bosTransport" operation name. It then decodes the
 * reply from the same buffer. startUpload and startDownload return a bosTransportInfoSt, the type
 * that putNextBlock, endUpload, getNextBlock and endDownload take and encode first in their
 * requests. Each call stores the session in the inherited ms field and sets a stack trace
 * beforehand. It clears the trace afterwards when getOriginTrace() is true, including when an
 * exception is rethrown.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosTransportImpl extends bosErrorObjectImpl
                                     implements bosTransport{

    /**
     * Returns the text "null", not a null reference, whatever args holds.
     */
    protected String encodeArgs(MatrixSerializable args) throws Exception {
                return "null";
    }

    /**
     * Likewise yields the text "null".
     */
    protected String destructMethod(){
                return "null";
         }

   public bosTransportImpl(){
	
   }

	
	/**
	 * Passes k to the superclass; every method dispatches through the inherited kernel field.
	 */
	public bosTransportImpl (MatrixKernel k) throws Exception{
		super (k);
	}

	public bosTransportInfoSt startUpload(MatrixSession session, java.lang.String localFile, boolean binary) throws Exception {
		// Session and stack trace are set before encoding, so both change even if the call then
		// fails.
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosTransportInfoSt result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		// localFile is encoded first, then the binary flag; the reply is decoded into the transfer
		// info struct.
		data.encodeString(localFile);
                data.encodeBoolean(binary);
                // Non-JNI sessions load the dispatch return value back into data. JNI sessions
                // ignore it and call data.reset() with no argument before the reply is read.
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"startUpload.bosTransport",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"startUpload.bosTransport",data.scan(),false);
                    data.reset();
                }
                result = new bosTransportInfoSt(data);
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public void putNextBlock(MatrixSession session, bosTransportInfoSt info, bosFileTransportSt fragment) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                try{
		MatrixSerializable data = new MatrixSerializable();
		// The info struct comes first and the data fragment second, both appended to the same
		// buffer. A null info or fragment throws inside the try, so the trace is cleared before
		// the exception leaves.
		info.encode(data);
                fragment.encode(data);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"putNextBlock.bosTransport",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"putNextBlock.bosTransport",data.scan(),false);
                    data.reset();
                }
                }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
           }

	
	public bosClientTaskSt[] endUpload(MatrixSession session, bosTransportInfoSt info) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosClientTaskSt[] result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		info.encode(data);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"endUpload.bosTransport",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"endUpload.bosTransport",data.scan(),false);
                    data.reset();
                }
                // The reply is decoded as an array of client task structs.
                result = (bosArrays.bosClientTaskStArray(data));
           }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public bosTransportInfoSt startDownload(MatrixSession session, java.lang.String serverFile) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosTransportInfoSt result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		// Only the server file name is sent; the returned info struct is what the block and end
		// calls below take.
		data.encodeString(serverFile);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"startDownload.bosTransport",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"startDownload.bosTransport",data.scan(),false);
                    data.reset();
                }
                result = new bosTransportInfoSt(data);
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public bosFileTransportSt getNextBlock(MatrixSession session, bosTransportInfoSt info) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosFileTransportSt result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		info.encode(data);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getNextBlock.bosTransport",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"getNextBlock.bosTransport",data.scan(),false);
                    data.reset();
                }
                // Each call decodes one fragment struct from the reply; the method keeps no count
                // or position of its own between calls.
                result = new bosFileTransportSt(data);
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public bosClientTaskSt[] endDownload(MatrixSession session, bosTransportInfoSt info, boolean removeFlag) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosClientTaskSt[] result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		info.encode(data);
                // removeFlag is appended after the info struct, so it is the last field of the
                // request.
                data.encodeBoolean(removeFlag);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"endDownload.bosTransport",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"endDownload.bosTransport",data.scan(),false);
                    data.reset();
                }
                result = (bosArrays.bosClientTaskStArray(data));
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		// The trace is cleared only under getOriginTrace(), matching the exception path above.
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

}
