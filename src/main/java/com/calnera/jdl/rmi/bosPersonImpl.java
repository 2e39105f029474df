package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPersonAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * This class implements the remote interface for a person admin object.
 * Each call is dispatched to the server through the kernel passed to the constructor.
 * This should not normally be called directly.
 * @see bosPerson
 * @see bosPersonAttrbSt
 * @see bosErrorObjectImpl
 */

public class bosPersonImpl extends bosErrorObjectImpl implements bosPerson {
    /**
     * Constructor
     */
    public bosPersonImpl(MatrixKernelRemote k) throws RemoteException {
        // Every call made by this object is dispatched through this kernel.
        super(k);
    }

    /**
     * encodeArgs placeholder method, not used for this class
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
        // The hook is unused because every method builds its own argument buffer.
        return "null";
    }

    /**
     * destructMethod placeholder method, not used for this class
     */
    protected String destructMethod() {
        return "null";
    }

    /**
     * Base constructor
     */
    public bosPersonImpl() {
    }

    /**
     * Sets the stack trace for errors occuring locally
     * @param trace string containing the stack trace
     */
    public void setStackTrace(String trace) throws Exception {
        // The trace is dropped quietly when no session has been attached yet.
        if (ms != null) {
            ms.setStackTrace(trace);
        }
    }

    /**
     * Sets the stack trace, taking the given session if none is set yet
     * @param session reference to matrixSession
     * @param trace string containing the stack trace
     */
    public void setStackTrace(MatrixSession session, String trace)
            throws Exception, RemoteException {
        // A session that is already attached wins; the one passed in is only a fallback.
        if (ms == null) {
            ms = session;
        }
        if (ms != null) {
            ms.setStackTrace(trace);
        }
    }

    /**
     * Returns the stack trace for errors occuring locally
     * @return  stack trace for errors occuring locally
     */
    public String getStackTrace() throws Exception {
        if (ms == null) {
            return "";
        }
        return ms.getStackTrace();
    }

    /**
     * Returns the current stack trace setting
     * If true memory allocated before invoking errors in a new object
     * @return  trace memory allocated before invoking errors in a new object
     * If true and getXML() false then normal text stack trace is accumulated.
     * If true and getXML() true then XML stack trace is accumulated.
     */
    public boolean getOriginTrace() throws Exception {
        // Tracing reads as off until some remote method has stored a session.
        if (ms == null) {
            return false;
        }
        return ms.getOriginTrace();
    }

    /**
     * Returns the XML stack trace; always empty for this class
     * @return empty string
     */
    public String getXMLStackTrace() throws Exception, RemoteException {
        // Never used by the trace setup, since getXML() always returns false here.
        return "";
    }

    /**
    * Sets the XML stack trace; does nothing for this class
    */
    public void setXMLStackTrace(String trace)
            throws Exception, RemoteException {
    }

    /**
     * Gets the current XML stack trace setting; always false for this class
     * @return  XML status
     */
    public boolean getXML() throws Exception, RemoteException {
        return false;
    }

    /**
     * Sets the XML stack trace setting; does nothing for this class
     * @param set true - stack trace is of type XML, false - stack trace is normal text
     */
    public void setXML(boolean set) throws Exception, RemoteException {
    }

    /**
     * returns the user attributes for a specific user
     * @param session reference to matrixSession
     * @param name the user name for the required user attributes
     * @return the user attributes
     */
    public bosPersonAttrbSt open(MatrixSession session, String name) throws
            Exception, RemoteException {
        // The session has to be stored before the trace calls below, because they all go through
        // it.
        ms = session;
        if (getOriginTrace()) {
            // The caller's stack is captured before dispatch; it is always the text form, because
            // getXML() is false.
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            // Clearing it stops a stale trace from an earlier call being tied to this one.
            setStackTrace("");
        }
        bosPersonAttrbSt returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            inter.encodeString(name);
            // A remote reply is loaded from the return value, while a JNI reply is already in the
            // buffer and is only rewound.
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session,
                        session.getSessionId(),
                        "open.bosPerson", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(),
                                            "open.bosPerson", inter.scan(), false);
                inter.reset();
            }
            // The attributes are decoded from the reply, so this must come after the load or
            // rewind.
            returnVal = new bosPersonAttrbSt(inter);
        } catch (Exception e) {
            // The trace is cleared on failure as well as on success, so it never outlives the
            // call.
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }

        return returnVal;
    }

    /**
     * updates the attributes for a specific user
     * @param session reference to matrixSession
     * @param name the person name for the required personal attributes
     * @param att the person attributes
     */
    public void update(MatrixSession session, String name, bosPersonAttrbSt att) throws
            Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();
            // The name must be written before the attributes, in the order the server reads them.
            inter.encodeString(name);
            // A null att throws inside the try, so the trace is still cleared.
            att.encode(inter);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session,
                        session.getSessionId(),
                        "update.bosPerson", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(),
                                            "update.bosPerson", inter.scan(), false);
                // Nothing is decoded from the reply; failures come only as exceptions.
                inter.reset();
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


    /**
    * removes a specific user from the person database
    * @param session reference to matrixSession
    * @param name the user name for the required user to be removed
    */
   public void Remove(MatrixSession session, String name) throws
           Exception, RemoteException {
       ms = session;
       if (getOriginTrace()) {
           setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
       } else {
           setStackTrace("");
       }
       try {
           MatrixSerializable inter = new MatrixSerializable();
           inter.encodeString(name);
           if (!session.getJNI()) {
               inter.reset(kernel.doStatelessDispatch(session,
                       session.getSessionId(),
                       "remove.bosPerson", inter.scan(), true));
           } else {
               kernel.doStatelessDispatch(session, session.getSessionId(),
                                           "remove.bosPerson", inter.scan(), false);
               inter.reset();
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

    /**
     * renames a specific user
     * @param session reference to matrixSession
     * @param name the existing person name for the required person
     * @param newname the new person name
     */
    public void rename(MatrixSession session, String name, String newname) throws
            Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();
            inter.encodeString(name);
            // Old name first, then new name; reversing them would rename in the wrong direction.
            inter.encodeString(newname);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session,
                        session.getSessionId(),
                        "rename.bosPerson", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(),
                                            "rename.bosPerson", inter.scan(), false);
                inter.reset();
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

    /**
     * lists the persons in the repository
     * @param session reference to matrixSession
     * @param showHidden show hidden persons
     * @return the list of persons
     */
    public bosStringSt[] list(MatrixSession session, boolean showHidden) throws
            Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosStringSt[] returnVal = null;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            // The flag is sent as the only argument and decides on the server whether hidden
            // persons are included.
            inter.encodeBoolean(showHidden);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session,
                        session.getSessionId(),
                        "list.bosPerson", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(),
                                            "list.bosPerson", inter.scan(), false);
                inter.reset();
            }
            returnVal = bosArrays.bosStringStArray(inter);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }

        return returnVal;
    }

    /**
     * returns the access allowed for the specified user
     * @param session reference to matrixSession
     * @param userName specifies the user name of the calling user
     * @return the allowed access mask
     */
    public int getAccessMask(MatrixSession session, String userName) throws
            Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        // Zero is only returned after a successful dispatch; errors are thrown rather than read as
        // "no access".
        int returnVal = 0;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            inter.encodeString(userName);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session,
                        session.getSessionId(),
                        "getAccessMask.bosPerson", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(),
                                            "getAccessMask.bosPerson", inter.scan(), false);
                inter.reset();
            }
            // The mask is returned as received, and its bit meanings are set by the server.
            returnVal = inter.decodeInteger();
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }

        return returnVal;
    }

    /**
     * Determines if the user is in the specified group or role
     * @param session reference to matrixSession
     * @param personName specifies the user
     * @param groupRoleName specifies the group or role name
     * @return true if user is in group else false
     */
    public boolean isAssigned(MatrixSession session, String personName,
                              String groupRoleName) throws Exception,
            RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        // False is returned only if the server answers false, because a failure is rethrown.
        boolean returnVal = false;
        try {
            MatrixSerializable inter = new MatrixSerializable();
            inter.encodeString(personName);
            // Person goes first, then group or role, in the order the server expects.
            inter.encodeString(groupRoleName);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session,
                        session.getSessionId(),
                        "isAssigned.bosPerson", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session,
                                            session.getSessionId(),
                                            "isAssigned.bosPerson", inter.scan(), false);
                inter.reset();
            }
            returnVal = inter.decodeBoolean();
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }

        return returnVal;
    }

    public String[] getIndirectSecurityContexts(MatrixSession ms, String name, boolean includeSystem)  throws Exception {
		this.ms = ms;
        String xmlStackTrace = "";
    	if (getXML()) {
    		xmlStackTrace = getXMLStackTrace();
    		setStackTrace((xmlStackTrace.length() > 0 ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "")));
		} else if (getOriginTrace()) {
			setStackTrace(StackTrace.get());
		} else setStackTrace("");
    	try {				
				MatrixSerializable serdes = new MatrixSerializable();
				serdes.encodeString(name);
				serdes.encodeBoolean(includeSystem);
				if (! ms.getJNI()) serdes.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),"getIndirectSecurityContexts.bosPerson" , serdes.scan(), true));
				else {
					kernel.doStatelessDispatch(ms, ms.getSessionId(),"getIndirectSecurityContexts.bosPerson" , serdes.scan(), false);
					serdes.reset();
				}
				// The reply is decoded as a string array; how many entries it has depends on the
				// kernel's reply.
				String[] ret = bosArrays.bosStringArray(serdes); 
				if (getOriginTrace()) setStackTrace("");
				return ret;
		} catch (Exception x) {
			if (getOriginTrace()) setStackTrace("");
			throw x;
		}
	}
}
