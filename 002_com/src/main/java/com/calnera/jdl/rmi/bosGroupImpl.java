/*
 * Stateless proxy for groups. Each public method stores the given session in ms, sets the stack
 * trace, encodes only its own arguments and dispatches "<method>.bosGroup" to the kernel with the
 * session id. Unlike the form calls, no object context or IOR is sent. Replies are decoded into a
 * group-attribute structure, an admin-object array, a string array, a boolean or an assignment
 * array. When origin tracing is on, the trace is cleared after each call or on failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosGroupAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosGroupImpl
    extends bosErrorObjectImpl
    implements bosGroup
{
    
    public bosGroupImpl (MatrixKernel kernel)
	throws Exception
    {
	super(kernel);
    }

    /**
     * No constructor arguments are encoded; the literal text "null" is returned as it stands.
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

    public bosGroupImpl ()
    {
    }

    public bosGroupAttrbSt open (MatrixSession ms,
				 String name,
				 boolean sorted)
	throws Exception
    {
	// The field is overwritten on every call, so it always holds the session of the most recent
	// call.
	this.ms = ms;
        String exception = "";
        // The trace is the non-empty stored XML trace if there is one, else a fresh
        // StackTrace.get() when origin tracing is on, else "". For example, XML off with origin
        // tracing on captures the current trace.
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
	bosGroupAttrbSt result;
	try {
            MatrixSerializable send = new MatrixSerializable();
            // The name is written before the sorted flag; these values carry no tags, so only
            // their order tells them apart.
            send.encodeString(name);
	    send.encodeBoolean(sorted);
            // ms must not be null: getJNI and getSessionId are called on it directly. Non-JNI
            // sessions swap in the returned bytes, while JNI sessions reset the buffer before
            // decoding.
            if (!(ms.getJNI())) {
                send.reset(kernel.doStatelessDispatch(ms,
						      ms.getSessionId(),
						      "open.bosGroup",
						      send.scan(),
						      true));
            } else {
		kernel.doStatelessDispatch(ms,
					   ms.getSessionId(),
					   "open.bosGroup",
					   send.scan(),
					   false);
                send.reset();
            }
	    // The group-attribute structure reads its fields directly from the reply buffer.
	    result = new bosGroupAttrbSt(send);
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
            if (!(ms.getJNI())) {
                send.reset(kernel.doStatelessDispatch(ms,
						      ms.getSessionId(),
						      "list.bosGroup",
						      send.scan(),
						      true));
            } else {
		kernel.doStatelessDispatch(ms,
					   ms.getSessionId(),
					   "list.bosGroup",
					   send.scan(),
					   false);
                send.reset();
            }
	    // The reply is decoded as an array of admin-object structures, the same shape as the
	    // format listing.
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

    public String[] listTopLevel (MatrixSession ms,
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
	String[] result;
	try {
            MatrixSerializable send = new MatrixSerializable();
            // Only the flag is sent; the reply carries just top-level group names as a string
            // array.
            send.encodeBoolean(includeExternal);
            if (!(ms.getJNI())) {
                send.reset(kernel.doStatelessDispatch(ms,
						      ms.getSessionId(),
						      "listTopLevel.bosGroup",
						      send.scan(),
						      true));
            } else {
		// Same call as the branch above, but with false and nothing returned, so the reply is read
		// after reset().
		kernel.doStatelessDispatch(ms, ms.getSessionId(), "listTopLevel.bosGroup",send.scan(), false);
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

    public boolean hasChildren (MatrixSession ms,
				String groupName)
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
	boolean result;
	try {
            MatrixSerializable send = new MatrixSerializable();
            send.encodeString(groupName);
            if (!(ms.getJNI())) {
                send.reset(kernel.doStatelessDispatch(ms,
						      ms.getSessionId(),
						      "hasChildren.bosGroup",
						      send.scan(),
						      true));
            } else {
		kernel.doStatelessDispatch(ms,
					   ms.getSessionId(),
					   "hasChildren.bosGroup",
					   send.scan(),
					   false);
                send.reset();
            }
	    // The reply holds a single boolean, read from the start of the buffer once it has been
	    // replaced or reset.
	    result = send.decodeBoolean();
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

    public bosAssignmentSt[] getAssignments (MatrixSession ms,
					     String groupName,
					     boolean isAssigned)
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
	bosAssignmentSt[] result;
	try {
            MatrixSerializable send = new MatrixSerializable();
            send.encodeString(groupName);
	    // The group name comes first and the isAssigned flag second, and the reply is an array of
	    // assignment structures.
	    send.encodeBoolean(isAssigned);
            if (!(ms.getJNI())) {
                send.reset(kernel.doStatelessDispatch(ms,
						      ms.getSessionId(),
						      "getAssignments.bosGroup",
						      send.scan(),
						      true));
            } else {
		kernel.doStatelessDispatch(ms,
					   ms.getSessionId(),
					   "getAssignments.bosGroup",
					   send.scan(),
					   false);
                send.reset();
            }
	    result = bosArrays.bosAssignmentStArray(send);
        } catch (Exception e) {
            // The trace is cleared before the exception is rethrown, matching the success path
            // below.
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
