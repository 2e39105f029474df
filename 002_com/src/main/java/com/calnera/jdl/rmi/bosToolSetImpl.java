/*
 * Client-side calls for tool-set administration. Each public method follows the same path. It
 * encodes its arguments into a MatrixSerializable and sends them through
 * kernel.doStatelessDispatch with the session, its id and an operation name such as
 * "open.bosToolSet". It then reads any reply out of the same buffer into a struct, array or
 * boolean. Every method first stores the session in the inherited ms field and sets a stack trace,
 * so each call overwrites both on this instance. Afterwards the trace is cleared when
 * getOriginTrace() is true, on normal return and on exception alike.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosToolSetAttrbSt;
import com.calnera.jdl.bosToolSetSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosToolSetImpl extends bosErrorObjectImpl
                                     implements bosToolSet{

    /**
     * Returns the literal four-character text "null", not a null reference, and never reads args.
     */
    protected String encodeArgs(MatrixSerializable args) throws Exception {
                return "null";
    }

    /**
     * Also returns the text "null" rather than a null reference.
     */
    protected String destructMethod(){
                return "null";
         }

   public bosToolSetImpl(){
	
   }

	
	/**
	 * Hands k to the superclass constructor; the methods below dispatch through the inherited
	 * kernel field.
	 */
	public bosToolSetImpl (MatrixKernel k) throws Exception{
		super (k);
	}

	public bosToolSetAttrbSt open(MatrixSession session, java.lang.String name, java.lang.String vault) throws Exception {
		// The session is recorded in ms before anything else, so it is set even when encoding or
		// dispatch later fails.
		ms = session;
                // Trace source is chosen in priority order: a non-empty XML stack trace wins,
                // otherwise StackTrace.get() when origin tracing is on, otherwise "". For example,
                // getXML() true with an empty XML trace and getOriginTrace() true gives
                // StackTrace.get().
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                // Declared outside the try so it can be assigned inside it and returned only after
                // the trace is cleared.
                bosToolSetAttrbSt result;
                try{
		// Arguments are written name first, then vault; this sequence is the request layout the
		// "open.bosToolSet" operation receives.
		MatrixSerializable data = new MatrixSerializable();
		data.encodeString(name);
                data.encodeString(vault);
                // Without JNI, the dispatch return value is loaded back into data with reset(...)
                // and the last argument is true. With JNI, the return value is ignored, the last
                // argument is false and data.reset() is called with no argument. Either way the
                // result is read from data afterwards.
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosToolSet",data.scan(),false);
                    data.reset();
                }
                // The attribute struct is built from whatever data now holds, so it must follow
                // the branch above.
                result = new bosToolSetAttrbSt(data);
           }catch(Exception e){
                        // Clearing before the rethrow keeps a failed call from leaving its entry
                        // trace behind when origin tracing is on; the exception itself is passed
                        // on unchanged.
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		// Only cleared under getOriginTrace(), so a trace taken from the XML stack while origin
		// tracing is off stays set after the call.
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	/**
	 * Sends name and vault with no result to read; any reply placed in data is discarded when the
	 * method returns.
	 */
	public void Remove(MatrixSession session, java.lang.String name, java.lang.String vault) throws Exception {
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
		data.encodeString(name);
                data.encodeString(vault);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosToolSet",data.scan(),false);
                    data.reset();
                }
                }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
           }

	
	public void rename(MatrixSession session, java.lang.String vault, java.lang.String oldName, java.lang.String newName) throws Exception {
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
		// Unlike the other methods here, vault is encoded before the names, followed by oldName
		// and then newName.
		data.encodeString(vault);
                data.encodeString(oldName);
                data.encodeString(newName);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosToolSet",data.scan(),false);
                    data.reset();
                }
                }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
           }

	
	public void Create(MatrixSession session, java.lang.String name, java.lang.String vault, bosToolSetSt toolSet) throws Exception {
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
		data.encodeString(name);
                data.encodeString(vault);
                // The struct is appended after the two strings. A null toolSet throws
                // NullPointerException here, inside the try, so the trace is still cleared before
                // it propagates.
                toolSet.encode(data);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosToolSet",data.scan(),false);
                    data.reset();
                }
                }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
           }

	
	public bosToolSetSt createCopy(MatrixSession session, java.lang.String name, java.lang.String vault, java.lang.String newName) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosToolSetSt result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		// Three strings go out in the order name, vault, newName, and the reply is decoded as a
		// full tool-set struct.
		data.encodeString(name);
                data.encodeString(vault);
                data.encodeString(newName);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosToolSet",data.scan(),false);
                    data.reset();
                }
                result = new bosToolSetSt(data);
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public boolean exists(MatrixSession session, java.lang.String name, java.lang.String vault) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                boolean result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		data.encodeString(name);
                data.encodeString(vault);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosToolSet",data.scan(),false);
                    data.reset();
                }
                // The single reply value is read as a boolean; this is the method's whole result.
                result = data.decodeBoolean();
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public void setMembers(MatrixSession session, java.lang.String name, java.lang.String vault, bosProgramSt[] memberArray) throws Exception {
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
		data.encodeString(name);
                data.encodeString(vault);
                // The two-argument overload writes memberArray into data after name and vault; its
                // one-argument counterpart in getMembers reads such an array back.
                bosArrays.bosProgramStArray(data,memberArray);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"setMembers.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"setMembers.bosToolSet",data.scan(),false);
                    data.reset();
                }
                }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
           }

	
	public bosProgramSt[] getMembers(MatrixSession session, java.lang.String name, java.lang.String vault, boolean propFlag) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():""); 
                }
                bosProgramSt[] result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		data.encodeString(name);
                data.encodeString(vault);
                // propFlag is appended after the two strings, so it is the third field of the
                // request.
                data.encodeBoolean(propFlag);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getMembers.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"getMembers.bosToolSet",data.scan(),false);
                    data.reset();
                }
                // The reply is decoded into a program array by the one-argument bosArrays helper.
                result = (bosArrays.bosProgramStArray(data));
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public bosToolSetSt getToolSet(MatrixSession session, java.lang.String name, java.lang.String vault) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosToolSetSt result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		data.encodeString(name);
                data.encodeString(vault);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getToolSet.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"getToolSet.bosToolSet",data.scan(),false);
                    data.reset();
                }
                // Same request as exists, name then vault, but the reply is decoded into a
                // bosToolSetSt.
                result = new bosToolSetSt(data);
            }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public bosAdminObjSt[] list(MatrixSession session, boolean bPred) throws Exception {
		ms = session;
                if (getXML()){
                        String xmlStack = getXMLStackTrace();
                        setStackTrace((xmlStack.length() > 0)?xmlStack:((getOriginTrace())?StackTrace.get():""));
                }
                else{
                        setStackTrace((getOriginTrace())?StackTrace.get():"");
                }
                bosAdminObjSt[] result;
                try{
		MatrixSerializable data = new MatrixSerializable();
		// The request carries only the bPred flag, with no name or vault, and the reply is decoded
		// as an admin-object array.
		data.encodeBoolean(bPred);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosToolSet",data.scan(),false);
                    data.reset();
                }
                result = (bosArrays.bosAdminObjStArray(data));
           }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
		return result;
           }

	
	public void setToolSet(MatrixSession session, bosToolSetSt toolSet) throws Exception {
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
		// Only the encoded struct is sent, so any name or vault goes out inside toolSet rather
		// than as separate strings.
		toolSet.encode(data);
                if(!session.getJNI())
                    data.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"setToolSet.bosToolSet",data.scan(),true));
                else {
                    kernel.doStatelessDispatch(session,session.getSessionId(),"setToolSet.bosToolSet",data.scan(),false);
                    data.reset();
                }
                }catch(Exception e){
                        if (getOriginTrace()) setStackTrace("");
                        throw e;
		}
		if (getOriginTrace()) setStackTrace("");
           }

}
