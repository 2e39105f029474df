/*
 * Client-side proxy for remote report operations. open returns a report's attribute struct, update
 * writes one back, Remove and rename change a report by name, and list returns report names. Each
 * method stores the given session in ms and sets the session's stack trace from the current stack
 * when origin tracing is on. It then encodes its arguments, dispatches statelessly with the
 * session id and an "<op>.bosReport" name, and decodes any reply. The trace is cleared after the
 * call when origin tracing is on, whether dispatch returns or throws.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosReport;
import com.calnera.jdl.bosReportAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

public class bosReportImpl extends bosErrorObjectImpl implements bosReport {

	public bosReportImpl(MatrixKernelRemote k)throws java.rmi.RemoteException{
		super(k);
	}

	/**
	 * Returns the four-letter string "null", not a null reference, as destructMethod also does.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception {
		return("null");
	}

	protected String destructMethod() {
		return("null");
	}

	public bosReportImpl(){
	}

	public void setStackTrace(String strace) throws Exception {
		if (ms != null) 
			ms.setStackTrace(strace);
	}

	/**
	 * Keeps a session that is already held and only fills ms when it is null.
	 */
	public void setStackTrace(MatrixSession ms , String strace) throws Exception, java.rmi.RemoteException {
		if (this.ms == null)
			this.ms = ms;
		if (this.ms != null) 
			this.ms.setStackTrace(strace);
	}

	public String getStackTrace() throws Exception {
		if (ms == null)
			return("");
		else
			return(ms.getStackTrace());
	}

	public boolean getOriginTrace() throws Exception {
		if (ms == null)
			return(false);
		else
			return(ms.getOriginTrace());
	}

	public String getXMLStackTrace() throws Exception, java.rmi.RemoteException {
		return("");
	}

	public void setXMLStackTrace(String strace) throws Exception, java.rmi.RemoteException {
	}
	
	public boolean getXML() throws Exception, java.rmi.RemoteException {
		return(false);
	}
	
	public void setXML(boolean XML) throws Exception, java.rmi.RemoteException {
	}

	/**
	 * Overwrites ms on each call so the trace helpers act on this session. ms must not be null,
	 * because getJNI and getSessionId are called on it without a check.
	 */
	public bosReportAttrbSt open(MatrixSession ms,String reportName)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosReportAttrbSt returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(reportName);
			// Non-JNI sessions decode from the bytes that dispatch returns; JNI sessions decode
			// from inter after a plain reset().
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosReport", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"open.bosReport", inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosReportAttrbSt(inter);
			
		}
	} catch (Exception e) { 
		// Clearing before the rethrow keeps a failed call from leaving this call's stack on the
		// session.
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	return returnVal;
	}

	/**
	 * Sends the name and then the encoded attribute struct. Nothing is decoded, so success means
	 * only that no exception was thrown.
	 */
	public void update(MatrixSession ms,String reportName,bosReportAttrbSt att)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(reportName);
			att.encode(inter);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosReport", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"update.bosReport", inter.scan(),false);
				inter.reset();
			}
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	}

	/**
	 * The remote name is the lowercase "remove.bosReport", although the Java method is Remove.
	 */
	public void Remove(MatrixSession ms,String reportName)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(reportName);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosReport", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"remove.bosReport", inter.scan(),false);
				inter.reset();
			}
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	}

	/**
	 * The current name is encoded first and the new name second; that order decides which string
	 * the receiver reads first.
	 */
	public void rename(MatrixSession ms,String reportName,String newReportName)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeString(reportName);
			inter.encodeString(newReportName);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosReport", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"rename.bosReport", inter.scan(),false);
				inter.reset();
			}
			
		}
	} catch (Exception e) { 
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	}

	/**
	 * Decodes plain name structs (bosStringSt), unlike the relationship-type list, which decodes
	 * full type structs.
	 */
	public bosStringSt [] list(MatrixSession ms,boolean returnHidden)throws Exception,java.rmi.RemoteException{
		this.ms = ms;
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosStringSt[] returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeBoolean(returnHidden);
			if (!ms.getJNI()) {
				inter.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosReport", inter.scan(),true));
			} else {
				kernel.doStatelessDispatch(ms,ms.getSessionId(),"list.bosReport", inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosStringStArray(inter);
			
		}
	} catch (Exception e) { 
		// Clears the trace before the rethrow so a failed call leaves no stale stack on the
		// session.
		if (getOriginTrace()) {
			setStackTrace("");
		}
		throw(e);
		
	}
	if (getOriginTrace()) {
		setStackTrace("");
	} 
	return returnVal;
	}


}
