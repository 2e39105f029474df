/*
 * Client-side proxy for a paged relationship query iterator held by the remote kernel. Built with
 * a session and a page size, it keeps the page size in the one-element args array. encodeArgs
 * turns that array into an allocation call, and destructMethod names the matching free call.
 * get_pageSize, start and next each encode the context and IOR byte arrays first, then their own
 * parameters, dispatch statefully and decode the reply. Every dispatch is wrapped in the session's
 * stack-trace handling: the trace is set before the call and cleared afterward when origin tracing
 * is on, whether the call returns or throws.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

public class bosRelationshipQueryIteratorImpl extends bosErrorObjectImpl implements bosRelationshipQueryIterator {

	public bosRelationshipQueryIteratorImpl(MatrixKernelRemote k)throws java.rmi.RemoteException{
		super(k);
	}

	/**
	 * Picks the remote allocation call from the length of the inherited args array. Only a
	 * one-element array yields a method name, and that element is parsed back to a short: a page
	 * size of 25 stored as "25" is encoded as short 25. A null array or any other length returns
	 * null.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception {
		String method = null;
		if(args != null){
			switch(args.length) {
case 1 :method = "allocRelationshipQueryIterator.bosInterface";
		inter.encodeShort(Short.valueOf(args[0]));
		break;
			}
		} 
		return method;
	}

	protected String destructMethod() {
		return "freeRelationshipQueryIterator.bosInterface";
	}

	/**
	 * The page size is stored as its decimal string because args is a String array; encodeArgs
	 * parses it back with Short.valueOf.
	 */
	public bosRelationshipQueryIteratorImpl(MatrixSession ms,MatrixKernelRemote kernel,short pageSize)throws Exception,java.rmi.RemoteException{
		super(kernel);

		this.ms = ms;	
		args = new String[1];
		args[0] = ""+pageSize;
		
	}

	public void setStackTrace(String strace) throws Exception {
		if (ms != null) 
			ms.setStackTrace(strace);
	}

	/**
	 * Adopts the given session only when none is held yet, so an existing session is never
	 * replaced; the trace goes to whichever session ends up held.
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

	public short get_pageSize() throws Exception,java.rmi.RemoteException{
	// With origin tracing on, records the caller's stack before dispatch; getXML in this class
	// returns false, so StackTrace.get() is the branch taken. Otherwise the trace is cleared. A
	// null ms makes getOriginTrace false and setStackTrace a no-op.
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	short returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();
			/* params */
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// Non-JNI sessions reset inter onto the bytes that dispatch returns. A JNI session, or
			// a null ms, discards the return value and decodes from inter itself after a plain
			// reset().
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms,"get_pageSize.bosRelationshipQueryIterator", inter.scan(),true));
			} else {
				kernel.doStatefulDispatch(ms,"get_pageSize.bosRelationshipQueryIterator", inter.scan(),false);
				inter.reset();
			}
			returnVal = inter.decodeShort();
			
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

	public bosSelectObjectsDataSt start(bosQuerySt querySt,bosStringSt[] select,bosStringSt[] orderByList)throws Exception,java.rmi.RemoteException{
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosSelectObjectsDataSt returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();

			/* params */
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			// Encode order forms the payload: context, IOR, query struct, select array, then
			// order-by array. Reordering these changes what the receiver reads.
			querySt.encode(inter);
			bosArrays.bosStringStArray(inter,select);
			bosArrays.bosStringStArray(inter,orderByList);
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms,"start.bosRelationshipQueryIterator", inter.scan(),true));
			} else {
				kernel.doStatefulDispatch(ms,"start.bosRelationshipQueryIterator", inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosSelectObjectsDataSt(inter);	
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
	return returnVal;
	}

	public bosSelectObjectsDataSt next()throws Exception,java.rmi.RemoteException{
	if (getOriginTrace()) {
		if (getXML())
			setStackTrace(getXMLStackTrace());
		else
			setStackTrace(StackTrace.get());
	} else {
		setStackTrace("");
	}
	bosSelectObjectsDataSt returnVal;
	try {
		{
			MatrixSerializable inter = new MatrixSerializable();

			/* params */
			inter.encodeByteArray(getCntx());
			inter.encodeByteArray(getIor());
			if (ms != null && !ms.getJNI()) {
				inter.reset(kernel.doStatefulDispatch(ms,"next.bosRelationshipQueryIterator", inter.scan(),true));
			} else {
				kernel.doStatefulDispatch(ms,"next.bosRelationshipQueryIterator", inter.scan(),false);
				inter.reset();
			}
			// Decodes one result struct from the reply, the same way start does.
			returnVal = new bosSelectObjectsDataSt(inter);	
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
	return returnVal;
	}


}
