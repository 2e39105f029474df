/*
 * Client calls that read and write the name, description and icon of one server-side object. These
 * methods take no session; they use the inherited ms field. Every request starts with the
 * inherited context bytes (getCntx) and object reference (getIor), so kernel.doStatefulDispatch
 * can address the object. Setters append one value and read no reply, while getters decode a
 * string or byte array from the buffer after dispatch. Each method sets the inherited stack trace
 * before the call and, with origin tracing on, resets it to the empty local trace afterwards, on
 * success and on failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosBaseObject;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Every method sends this instance's context and reference bytes, and these identify which object
 * each call reads or changes.
 */
public class bosBaseObjectImpl extends bosErrorObjectImpl implements bosBaseObject
{
	public    bosBaseObjectImpl(MatrixKernel kernel)	throws Exception							{ super(kernel);			}
	/**
	 * Returns a null reference in every case: the switch on args has only a default branch, and
	 * nothing is encoded.
	 */
	protected String 	  encodeArgs(MatrixSerializable sendData)	throws Exception	{ String retVal = null;
								if (args != null){
									switch (args.length){
									default:	break;
									}
								}
								return (retVal);			}
	protected String 		destructMethod()						{ return ("null");			}
	public    bosBaseObjectImpl()									{								}

	/**	Sets the name of this object (set_name.bosBaseObject). */
	public  void  set_name(String attrbName) throws Exception
	{
										/* the trace settings: initial setting       */
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			// The XML trace wins when it is non-empty; otherwise a fresh stack is captured only
			// when origin tracing is on.
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
		try	{
			MatrixSerializable sendData = new MatrixSerializable();
										/* encode reserved & interface			     */
			sendData.encodeByteArray	(getCntx());
			sendData.encodeByteArray	(getIor());

			sendData.encodeString		(attrbName);

			// The null test comes first, so ms.getJNI() is never called on a null session. A null
			// session takes the JNI path, dispatching with false and then resetting the buffer
			// without a reply.
			if ((ms == null) || ms.getJNI()){
				kernel.doStatefulDispatch	(ms, "set_name.bosBaseObject", sendData.scan(), false);
				sendData.reset();
			}else
				sendData.reset(kernel.doStatefulDispatch	(ms, "set_name.bosBaseObject", sendData.scan(), true ));

				}catch(Exception ex){
					// trace is still the empty string, so restoring it clears the trace set above
					// before the exception is rethrown.
					if (getOriginTrace())
		   				setStackTrace(trace);
					throw (ex);
				}
		if (getOriginTrace())
		   	setStackTrace(trace);
	}

	/**	Gets the name of this object (get_name.bosBaseObject). */
	public  String  get_name() throws Exception
	{
		String 		trace = "";

 		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
		   	setStackTrace(StackTrace.get());
		}else
		    setStackTrace("");
										/* the return value                          */
		String  retVal;
		try	{
			MatrixSerializable sendData = new MatrixSerializable();
										/* encode reserved & interface			     */
			sendData.encodeByteArray(getCntx());
			sendData.encodeByteArray(getIor());

			if ((ms == null) || ms.getJNI()){
				kernel.doStatefulDispatch ( ms, "get_name.bosBaseObject", sendData.scan(), false);
				sendData.reset();
			}else
				sendData.reset(kernel.doStatefulDispatch	(ms, "get_name.bosBaseObject", sendData.scan(), true ));

			// The name is decoded from sendData after the reset, which is why both branches reset
			// the buffer first.
			retVal = sendData.decodeString();
				}catch(Exception ex){
					if (getOriginTrace())
			   			setStackTrace(trace);
					throw ex;
				}
		if (getOriginTrace())
		   	setStackTrace (trace);
		return (retVal);
	}

	/**	Sets the description of this object (set_description.bosBaseObject). */
	public  void 	set_description(String attrbName) throws Exception{
										/* the trace settings: initial setting       */
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
		try	{
			MatrixSerializable sendData = new MatrixSerializable();
										/* encode reserved & interface			     */
			sendData.encodeByteArray	(getCntx());
			sendData.encodeByteArray	(getIor());

			// The description is encoded after the context and reference, the same layout set_name
			// uses.
			sendData.encodeString		(attrbName);

			if ((ms == null) || ms.getJNI()){
				kernel.doStatefulDispatch	(ms, "set_description.bosBaseObject", sendData.scan(), false);
				sendData.reset();
			}else
				sendData.reset(kernel.doStatefulDispatch	(ms, "set_description.bosBaseObject", sendData.scan(), true ));

		}catch(Exception ex){
					if (getOriginTrace())
						setStackTrace(trace);
					throw (ex);
				}
		if (getOriginTrace())
			setStackTrace (trace);
	}

	/**	Gets the description of this object (get_description.bosBaseObject). */
	public  String  get_description() throws Exception{
										/* the trace settings: initial setting       */
		String 		trace = "";

 		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
		    setStackTrace(StackTrace.get());
		}else
   				setStackTrace("");
										/* the return value                          */
		String  retVal;
		try	{
			MatrixSerializable sendData = new MatrixSerializable();
										/* encode reserved & interface			     */
			sendData.encodeByteArray(getCntx());
			sendData.encodeByteArray(getIor());

			if ((ms == null) || ms.getJNI()){
				kernel.doStatefulDispatch ( ms, "get_description.bosBaseObject", sendData.scan(), false);
				sendData.reset();
			}else
				sendData.reset(kernel.doStatefulDispatch	(ms, "get_description.bosBaseObject", sendData.scan(), true ));

			retVal = sendData.decodeString();
		}catch(Exception ex){
					if (getOriginTrace())
  						setStackTrace(trace);
					throw ex;
				}
		if (getOriginTrace())
		   	setStackTrace (trace);
		return (retVal);
	}

	/**	Sets the icon of this object (set_icon.bosBaseObject). */
	public  void  set_icon(byte icon[]) throws Exception
	{
										/* the trace settings: initial setting       */
		String 		trace = "";

        	/* Setup the tracing on stack/stack dump if requested */
		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
			setStackTrace(StackTrace.get());
		}else
			setStackTrace("");
		try	{
			MatrixSerializable sendData = new MatrixSerializable();
										/* encode reserved & interface			     */
			sendData.encodeByteArray	(getCntx());
			sendData.encodeByteArray	(getIor());

			// The icon bytes are the only payload after the two header fields, and any reply is
			// not read.
			sendData.encodeByteArray	(icon);

			if ((ms == null) || ms.getJNI()){
				kernel.doStatefulDispatch	(ms, "set_icon.bosBaseObject", sendData.scan(), false);
				sendData.reset();
			}else
				sendData.reset(kernel.doStatefulDispatch	(ms, "set_icon.bosBaseObject", sendData.scan(), true ));

				}catch(Exception ex){
					if (getOriginTrace())
		   				setStackTrace(trace);
					throw (ex);
				}
		if (getOriginTrace())
		   	setStackTrace(trace);
	}

	/**	Gets the icon of this object (get_icon.bosBaseObject). */
	public  byte[] get_icon() throws Exception{
										/* the trace settings: initial setting       */
		String 		trace = "";

 		if (getXML()){
			String t = getXMLStackTrace();
			setStackTrace((t.length()>0) ? t : ((getOriginTrace()) ? StackTrace.get() : ""));
		}else if (getOriginTrace()){
		    setStackTrace(StackTrace.get());
		}else
   				setStackTrace("");
										/* the return value                          */
		byte[]  retVal;
		try	{
			MatrixSerializable sendData = new MatrixSerializable();
										/* encode reserved & interface			     */
			sendData.encodeByteArray(getCntx());
			sendData.encodeByteArray(getIor());

			if ((ms == null) || ms.getJNI()){
				kernel.doStatefulDispatch ( ms, "get_icon.bosBaseObject", sendData.scan(), false);
				sendData.reset();
			}else
				sendData.reset(kernel.doStatefulDispatch	(ms, "get_icon.bosBaseObject", sendData.scan(), true ));

			// The reply is read as one byte array, the same form in which set_icon sends it.
			retVal = sendData.decodeByteArray();
			}catch(Exception ex){
				if (getOriginTrace())
  					setStackTrace(trace);
				throw ex;
				}
		if (getOriginTrace())
		   	setStackTrace (trace);
		return (retVal);
	}

}
