/*
 * Client calls that open, list and query attribute types. Each method saves the session into the
 * inherited ms field and sets the inherited stack trace from the XML and origin-trace flags. It
 * then encodes its arguments into a MatrixSerializable, sends them through
 * kernel.doStatelessDispatch under an operation name, and decodes the reply held in that buffer.
 * The session's JNI flag decides whether the dispatch returns the reply for reset to load, or is
 * called with false and followed by a bare reset.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosAttributeTypeAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Keeps no state of its own beyond what it inherits; each call names the attribute type it acts
 * on.
 */
public class bosAttributeTypeImpl extends bosErrorObjectImpl implements bosAttributeType
{
	public    bosAttributeTypeImpl(MatrixKernel kernel)	throws Exception						{ super(kernel);			}
	/**
	 * Returns the text "null" and encodes nothing into sendData.
	 */
	protected String 	  encodeArgs(MatrixSerializable sendData)	throws Exception				{ return ("null");			}
	protected String 	  destructMethod()						{ return ("null");			}
	public    bosAttributeTypeImpl()								{								}

	/**	Opens the named attribute type (open.bosAttributeType). */
	public bosAttributeTypeAttrbSt open(MatrixSession ms, String attrbName) throws Exception
	{
		this.ms 		= ms;
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			String t = getXMLStackTrace();
			// A non-empty XML trace is used as is, whatever the origin-trace flag; an empty XML
			// trace with origin tracing off yields an empty trace.
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
										/* the return value                          */
		bosAttributeTypeAttrbSt 	retVal;
		try	{
			MatrixSerializable sendData = new MatrixSerializable();

			sendData.encodeString		(attrbName);

			// Only a non-JNI session gets the reply as a return value; in either case the decoding
			// below reads sendData.
			if (!ms.getJNI())
				sendData.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosAttributeType", sendData.scan(), true ));
			else{
				kernel.doStatelessDispatch	(ms, ms.getSessionId(), "open.bosAttributeType", sendData.scan(), false);
				sendData.reset();
					}
			retVal = new bosAttributeTypeAttrbSt(sendData);

				}catch(Exception ex){
					if (getOriginTrace())
		   				setStackTrace ("");
					throw ex;
				}
        	if (getOriginTrace())
		   		setStackTrace ("");
		return (retVal);
	}

	/**	Gets the dimension of the named attribute type (getDimension.bosAttributeType). */
	public  bosAdminObjSt 	 getDimension(MatrixSession ms, String attrbName) throws Exception
	{
		this.ms 		= ms;
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
										/* the return value                          */
		bosAdminObjSt  retVal;
		try	{
			MatrixSerializable  sendData = new MatrixSerializable();
			sendData.encodeString(attrbName);

			if (!ms.getJNI())
				sendData.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDimension.bosAttributeType", sendData.scan(), true ));
			else{
				kernel.doStatelessDispatch	(ms, ms.getSessionId(), "getDimension.bosAttributeType", sendData.scan(), false);
				sendData.reset();
					}
			// The reply is one bosAdminObjSt built from the buffer, unlike list, which reads an
			// array.
			retVal = new bosAdminObjSt(sendData);

				}catch(Exception ex){
					if (getOriginTrace())
		   				setStackTrace ("");
					throw ex;
				}
        	if (getOriginTrace())
		   		setStackTrace ("");
		return (retVal);
	}

	/**	Lists the attribute types (list.bosAttributeType). */
	public  bosAdminObjSt [] list(MatrixSession ms, boolean onlyUser) throws Exception
	{
		this.ms 		= ms;
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
										/* the return values                         */
		bosAdminObjSt  retVal[];
		try	{
			MatrixSerializable  sendData = new MatrixSerializable();
			// onlyUser is the sole argument sent; the reply is decoded as an array of
			// bosAdminObjSt.
			sendData.encodeBoolean(onlyUser);

			if (!ms.getJNI())
				sendData.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosAttributeType", sendData.scan(), true ));
			else{
				kernel.doStatelessDispatch	(ms, ms.getSessionId(), "list.bosAttributeType", sendData.scan(), false);
				sendData.reset();
					}
			retVal = bosArrays.bosAdminObjStArray(sendData);

				}catch(Exception ex){
					// With origin tracing on, the trace is cleared before the same exception is
					// rethrown.
					if (getOriginTrace())
		   				setStackTrace ("");
					throw ex;
				}
        	if (getOriginTrace())
		   		setStackTrace ("");
		return (retVal);
	}

}
