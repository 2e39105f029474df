/*
 * Client proxy for a remote form object. Each call encodes the form's context and IOR bytes, then
 * that call's own arguments, and sends them to the kernel through the stateful dispatch path under
 * a "<method>.bosForm" name. Around every call the stack trace is set first: to the stored XML
 * trace, a fresh trace, or an empty string. When origin tracing is on, it is cleared again after
 * the call or on failure. For a session that is not JNI, the bytes the kernel returns replace the
 * buffer. Otherwise the buffer is reset, and in both cases any reply is then decoded from it. The
 * session constructor records a one-element argument list, which encodeArgs turns into an
 * allocation request, and destructMethod names the matching free call.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosFormImpl
    extends bosBaseObjectImpl
    implements bosForm
{
    
    /**
     * Builds a proxy from the kernel alone and does not fill args here, so whether encodeArgs
     * requests an allocation depends on args being set some other way.
     */
    public bosFormImpl (MatrixKernel kernel)
	throws Exception
    {
	super(kernel);
    }

    /*
     * Encodes the constructor arguments and returns the allocation method,
     * or null when there is nothing to allocate.
     */
    protected String encodeArgs (MatrixSerializable send)
	throws Exception
    {
	String destructMethod = null;
	// A null args, or any length other than one, leaves the result null and nothing is encoded.
	// For example, the session constructor's one-element array gives "allocForm.bosInterface" with
	// the form name written into send.
	if (args != null) {
            switch (args.length) {
	    case 1:
		destructMethod = "allocForm.bosInterface";
		send.encodeString(args[0]);
		break;
	    default:
		break;
            }
	}
	return destructMethod;
    }

    /**
     * Returned on every call, whatever args holds, as the remote method paired with the allocation
     * chosen in encodeArgs.
     */
    protected String destructMethod ()
    {
	return "freeForm.bosInterface";
    }
    
    public bosFormImpl (MatrixSession ms,
			MatrixKernel kernel,
                        String name)
	throws Exception
    {
	super(kernel);
	this.ms = ms;
	args = new String[1];
	// Concatenating with "" turns a null name into the four-character text "null", so args[0] is
	// never a null reference by the time encodeArgs encodes it.
	args[0] = "" + name;
    }
    
    public void set_types (String[] types)
	throws Exception
    {
	String exception = "";
	// Priority for the trace: a non-empty stored XML trace wins, then a freshly captured trace if
	// origin tracing is on, else empty. For example, XML on with an empty stored trace and origin
	// tracing on gives StackTrace.get(), and with both flags off the trace becomes "".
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
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    // Context bytes and then IOR bytes always lead the buffer, ahead of the arguments, so the
	    // order of these encode calls must not change.
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    // Written with the shared string-array encoder, whose single-argument overload is what
	    // get_types uses to read the reply.
	    bosArrays.bosStringArray(send,types);
	    // A null session also takes the second branch, which dispatches with false and then
	    // rewinds the buffer with reset() without any returned bytes. The non-JNI branch instead
	    // replaces the buffer with the returned bytes.
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "set_types.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "set_types.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	} catch (Exception e) {
	    // Clearing on failure matches the success path, so a failed call does not leave this
	    // call's trace in place. The original exception is then rethrown unchanged.
	    if (getOriginTrace()) {
		setStackTrace("");
	    }
	    throw e;
	}
	if (getOriginTrace()) {
	    setStackTrace("");
	}
    }

    public String[] get_types ()
	throws Exception
    {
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
	String[] result;
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "get_types.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "get_types.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	    // Decoded only after the buffer has been replaced or reset, so it reads from the start of
	    // the reply.
	    result = bosArrays.bosStringArray(send);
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

    public void open ()
	throws Exception
    {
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
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "open.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "open.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	} catch (Exception e) {
	    if (getOriginTrace()) {
		setStackTrace("");
	    }
	    throw e;
	}
	if (getOriginTrace()) {
	    setStackTrace("");
	}
    }
	
    public String[] getForms (boolean includePersons,
			      boolean includeFilters,
			      boolean includeReports)
	throws Exception
    {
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
	String[] result;
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    // The three flags are written as bare values in parameter order with no tags, so their
	    // position alone decides which flag is which.
	    send.encodeBoolean(includePersons);
	    send.encodeBoolean(includeFilters);
	    send.encodeBoolean(includeReports);
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "getForms.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "getForms.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	    result = bosArrays.bosStringArray(send);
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
    
    public bosIconSt[] getIcons (String[] names,
				 String systemName)
	throws Exception
    {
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
	bosIconSt[] result;
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    // The name array goes before systemName, and the reply is read as an array of icon
	    // structures.
	    bosArrays.bosStringArray(send,names);
	    send.encodeString(systemName);
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "getIcons.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "getIcons.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	    result = bosArrays.bosIconStArray(send);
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
    
    public bosFrameSt generate (String fieldList,
				boolean returnDataValues)
	throws Exception
    {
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
	bosFrameSt result;
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    send.encodeString(fieldList);
	    send.encodeBoolean(returnDataValues);
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "generate.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "generate.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	    // The frame structure is built by reading straight from the reply buffer.
	    result = new bosFrameSt(send);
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
    
    public void applyChanges (String fieldList,
			      bosRPESt[] changes)
	throws Exception
    {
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
	try {
	    MatrixSerializable send = new MatrixSerializable();
	    send.encodeByteArray(getCntx());
	    send.encodeByteArray(getIor());
	    send.encodeString(fieldList);
	    // Nothing is decoded after this call, so the only outcome a caller sees is normal return
	    // or a thrown exception.
	    bosArrays.bosRPEStArray(send,changes);
	    if (ms != null && !(ms.getJNI())) {
		send.reset(kernel.doStatefulDispatch(ms,
						     "applyChanges.bosForm",
						     send.scan(),
						     true));
	    } else {
		kernel.doStatefulDispatch(ms,
					  "applyChanges.bosForm",
					  send.scan(),
					  false);
		send.reset();
	    }
	} catch (Exception e) {
	    if (getOriginTrace()) {
		setStackTrace("");
	    }
	    throw e;
	}
	if (getOriginTrace()) {
	    setStackTrace("");
	}
    }
    
}
