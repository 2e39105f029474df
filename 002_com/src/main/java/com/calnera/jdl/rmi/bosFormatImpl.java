/*
 * Stateless proxy that lists formats. list stores the session, writes includeExternal as its only
 * argument and dispatches "list.bosFormat" with the session id, sending no context or IOR bytes.
 * The reply is read as an array of admin-object structures, with the same stack-trace setting
 * before the call and clearing after it as the form calls.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormat;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosFormatImpl
    extends bosErrorObjectImpl
    implements bosFormat
{
    
    public bosFormatImpl (MatrixKernel kernel)
	throws Exception
    {
	super(kernel);
    }

    /**
     * No constructor arguments are encoded into send; the literal text "null" is returned as it
     * stands.
     */
    protected String encodeArgs (MatrixSerializable send)
	throws Exception
    {
	return "null";
    }

    protected String destructMethod ()
    {
	return "null";
    }

    public bosFormatImpl ()
    {
    }

    public bosAdminObjSt[] list (MatrixSession ms,
				 boolean includeExternal)
	throws Exception
    {
	this.ms = ms;
        String exception = "";
        if (getXML()) {
            exception = getXMLStackTrace();
            setStackTrace(exception.length() > 0
                          ? exception
                          : getOriginTrace() ? StackTrace.get() : "");
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }
	bosAdminObjSt[] result;
	try {
            MatrixSerializable send = new MatrixSerializable();
            send.encodeBoolean(includeExternal);
            // ms is dereferenced here and by getSessionId without a null check, so a null session
            // throws NullPointerException before anything is dispatched.
            if (!(ms.getJNI())) {
                send.reset(kernel.doStatelessDispatch(ms,
						      ms.getSessionId(),
						      "list.bosFormat",
						      send.scan(),
						      true));
            } else {
		kernel.doStatelessDispatch(ms,
					   ms.getSessionId(),
					   "list.bosFormat",
					   send.scan(),
					   false);
                send.reset();
            }
	    result = bosArrays.bosAdminObjStArray(send);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
	if (getOriginTrace()) {
	    setStackTrace("");
	}
	return result;
    }

}
