/*
 * Client calls for associations. Each public method stores the caller's session in the inherited
 * ms field and prepares the inherited stack trace. It then encodes its arguments into one
 * MatrixSerializable, sends them with kernel.doStatelessDispatch under a fixed operation name, and
 * decodes the reply from that same buffer into its return type. A non-JNI session asks the
 * dispatch for a reply (true), which reset loads into the buffer; a JNI session dispatches with
 * false and the buffer is reset with no argument. With origin tracing on, the trace is cleared
 * afterwards, on success and on failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAssociationAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Binds the bosAssociation interface to stateless kernel calls; every method takes the session
 * explicitly, so no object context or reference is encoded.
 */
public class bosAssociationImpl extends bosErrorObjectImpl implements bosAssociation
{
	public    bosAssociationImpl(MatrixKernel kernel)	throws Exception						{ super(kernel);			}
	/**
	 * Returns the text "null", not a null reference, and writes nothing to sendData.
	 */
	protected String 	  encodeArgs(MatrixSerializable sendData)	throws Exception				{ return ("null");			}
	protected String 	  destructMethod()						{ return ("null");			}
	public    bosAssociationImpl()								{								}

	/**	Opens the named association (open.bosAssociation). */
	public bosAssociationAttrbSt open(MatrixSession ms, String assnName) throws Exception
	{
		// Overwrites the shared inherited session field, so it refers to the session most recently
		// passed to any method of this instance.
		this.ms 		= ms;
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			// XML mode prefers its own trace; if that is empty it falls back to a fresh stack
			// capture when origin tracing is on. For example, t is "" with origin tracing on gives
			// StackTrace.get(), and t is "" with it off gives an empty trace.
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
										/* the return value                          */
		bosAssociationAttrbSt 	retVal;
		try	{
			MatrixSerializable sendData = new MatrixSerializable();

			sendData.encodeString	(assnName);

			// Both branches must leave the reply in sendData, because the decoding step below
			// reads only from that buffer.
			if (!ms.getJNI())
				sendData.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosAssociation", sendData.scan(), true ));
			else{
				kernel.doStatelessDispatch	(ms, ms.getSessionId(), "open.bosAssociation", sendData.scan(), false);
				sendData.reset();
					}
			retVal = new bosAssociationAttrbSt(sendData);

				}catch(Exception ex){
					// Clears the trace before rethrowing the same exception, so with origin
					// tracing on a failed call leaves no trace behind.
					if (getOriginTrace())
		   				setStackTrace ("");
					throw ex;
				}
        	if (getOriginTrace())
		   		setStackTrace ("");
		return (retVal);
	}

	/**	Lists the associations (list.bosAssociation). */
	public  bosAdminObjSt []  list(MatrixSession ms, boolean onlyAbstract) throws Exception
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
			sendData.encodeBoolean(onlyAbstract);

			if (!ms.getJNI())
				sendData.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosAssociation", sendData.scan(), true ));
			else{
				kernel.doStatelessDispatch	(ms, ms.getSessionId(), "list.bosAssociation", sendData.scan(), false);
				sendData.reset();
					}
			// The reply is read as an array of bosAdminObjSt entries; onlyAbstract is the only
			// value sent.
			retVal = bosArrays.bosAdminObjStArray(sendData);

				}catch(Exception ex){
					if (getOriginTrace())
		   				setStackTrace ("");
					throw ex;
				}
        	if (getOriginTrace())
		   		setStackTrace ("");
		return (retVal);
	}

	/**	Gets the people in the named association (getPeopleInAssociation.bosAssociation). */
	public  String	 []  getPeopleInAssociation(MatrixSession ms, String assnName, boolean inverse) throws Exception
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
		String  retVal[];
		try	{
			MatrixSerializable  sendData = new MatrixSerializable();
			sendData.encodeString(assnName);
			// The name is encoded before the flag, and this order is the layout the operation
			// receives.
			sendData.encodeBoolean(inverse);

			if (!ms.getJNI())
				sendData.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getPeopleInAssociation.bosAssociation", sendData.scan(), true ));
			else{
				kernel.doStatelessDispatch	(ms, ms.getSessionId(), "getPeopleInAssociation.bosAssociation", sendData.scan(), false);
				sendData.reset();
					}
			retVal = bosArrays.bosStringArray(sendData);

				}catch(Exception ex){
					if (getOriginTrace())
		   				setStackTrace ("");
					throw ex;
				}
        	if (getOriginTrace())
		   		setStackTrace ("");
		return (retVal);
	}

}
