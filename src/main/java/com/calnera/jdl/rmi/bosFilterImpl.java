/*
 * Forwards filter operations to the kernel as stateless dispatches, each named
 * "<operation>.bosFilter" and sent with the session id. Every public operation runs the same
 * sequence. It adopts the passed session as ms and records or clears the origin stack trace on it.
 * It then encodes the arguments into a MatrixSerializable, dispatches, and decodes any result from
 * that same buffer. Finally it clears the trace again, whether the call returned or threw. The
 * stack-trace accessors read and write through ms, so they only take effect once an operation or
 * the two-argument setStackTrace has attached a session. The XML trace members are fixed stubs.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFilterAttrbSt;
import com.calnera.jdl.bosFilterSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Keeps no state of its own beyond the session ms and the kernel it uses from its superclass.
 * Every operation overwrites ms, so an instance shared between sessions sends trace calls to
 * whichever session called last.
 */
public class bosFilterImpl extends bosErrorObjectImpl implements bosFilter {

    /**
     * Hands the kernel to the superclass; every dispatch in the operations below goes through that
     * kernel.
     */
    public bosFilterImpl(MatrixKernelRemote kernel) throws RemoteException {
        super(kernel);
    }

    /**
     * Returns the literal string "null", not a null reference, and encodes nothing into inter, so
     * the buffer passed in stays as it was.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
        return "null";
    }

    /**
     * Like encodeArgs, returns the string "null" rather than a null reference.
     */
    protected String destructMethod() {
        return "null";
    }

    /**
     * Sets neither kernel nor session. Until an operation assigns ms, the stack-trace accessors do
     * nothing or return empty or false values.
     */
    public bosFilterImpl() {
    }

    /**
     * Drops the trace when no session has been attached yet.
     */
    public void setStackTrace(String trace) throws Exception {
        if (ms != null)
            ms.setStackTrace(trace);
    }

    /**
     * Adopts the given session only when none is attached, so this method never replaces an
     * existing ms; e.g. with ms already set to session A, a call passing session B writes the
     * trace to A.
     */
    public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
        if (ms == null)
            ms = session;

        if (ms != null)
            ms.setStackTrace(trace);
    }

    /**
     * Returns an empty string rather than null when no session is attached.
     */
    public String getStackTrace() throws Exception {
        if (ms == null)
            return "";
        else
            return ms.getStackTrace();
    }

    /**
     * Origin tracing counts as off whenever no session is attached, which sends every operation's
     * trace step straight to clearing.
     */
    public boolean getOriginTrace() throws Exception {
        if (ms == null)
            return false;
        else
            return ms.getOriginTrace();
    }

    /**
     * Always empty, and getXML always returns false, so the operations never pick this value.
     */
    public String getXMLStackTrace() throws Exception, RemoteException {
        return "";
    }

    /**
     * Discards the trace it is given.
     */
    public void setXMLStackTrace(String trace) throws Exception, RemoteException {
    }

    /**
     * Always false, so the trace step at the start of each operation takes StackTrace.get().
     */
    public boolean getXML() throws Exception, RemoteException {
        return false;
    }

    public void setXML(boolean set) throws Exception, RemoteException {
    }


    /**
     * Fetches the attributes of the named filter for workspaceUser and builds a bosFilterAttrbSt
     * from the reply left in inter.
     */
    public bosFilterAttrbSt open(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException {
        // Must come before the trace check, because getOriginTrace and setStackTrace read ms;
        // passing a different session than last time redirects all later trace calls to it.
        ms = session;
        // With origin tracing on, the current call stack is stored on the session while the
        // dispatch runs; otherwise any trace left from an earlier call is cleared.
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosFilterAttrbSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            // The two strings go in this order, and update, Remove, rename, Create, createCopy,
            // exists and getFilter all start their requests with the same name-then-workspaceUser
            // prefix.
            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            // For a non-JNI session the dispatch result is loaded back into inter through
            // reset(result), with the flag true. For a JNI session the flag is false, the returned
            // value is ignored, and inter is reset without arguments before it is decoded.
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosFilter", inter.scan(), false);
                inter.reset();
            }

            // Decoding reads from inter after the reset, so it has to follow the dispatch branch.
            returnVal = new bosFilterAttrbSt(inter);
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        // The same clearing on the success path; with tracing off, the trace was already cleared
        // at the start.
        if (getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

    /**
     * Sends name, workspaceUser and then the attributes that att encodes itself; nothing is
     * decoded from the reply.
     */
    public void update(MatrixSession session, String name, String workspaceUser, bosFilterAttrbSt att) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            // A null att fails here, before any dispatch, and the catch block still clears the
            // trace.
            att.encode(inter);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosFilter", inter.scan(), false);
                inter.reset();
            }

        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    /**
     * Deletes the named filter; the reply is reset into inter but never read.
     */
    public void Remove(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosFilter", inter.scan(), false);
                inter.reset();
            }

        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    /**
     * Encodes newname after the two identifying strings, so the order name, workspaceUser, newname
     * fixes the request layout.
     */
    public void rename(MatrixSession session, String name, String workspaceUser, String newname) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            inter.encodeString(newname);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "rename.bosFilter", inter.scan(), false);
                inter.reset();
            }

        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    /**
     * The only argument encoded is the showHidden flag; no name or user is sent.
     */
    public bosStringSt[] list(MatrixSession session, boolean showHidden) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosStringSt[] returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeBoolean(showHidden);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosFilter", inter.scan(), false);
                inter.reset();
            }

            // bosStringStArray with only inter decodes an array from the reply, while its
            // two-argument overload encodes an array into a request.
            returnVal = bosArrays.bosStringStArray(inter);
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

    /**
     * Creates a filter from the given bosFilterSt, which encodes itself after name and
     * workspaceUser.
     */
    public void Create(MatrixSession session, String name, String workspaceUser, bosFilterSt filter) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            filter.encode(inter);

            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "create.bosFilter", inter.scan(), false);
                inter.reset();
            }

        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    /**
     * Uses the same request layout as rename under a distinct operation name, and decodes the
     * reply into a new bosFilterSt.
     */
    public bosFilterSt createCopy(MatrixSession session, String name, String workspaceUser, String newname) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosFilterSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            inter.encodeString(newname);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "createCopy.bosFilter", inter.scan(), false);
                inter.reset();
            }

            returnVal = new bosFilterSt(inter);
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

    /**
     * The reply carries a single boolean, read with decodeBoolean after the dispatch branch.
     */
    public boolean exists(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        boolean returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "exists.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "exists.bosFilter", inter.scan(), false);
                inter.reset();
            }

            returnVal = inter.decodeBoolean();
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

    /**
     * Decodes the reply into a bosFilterSt, as createCopy does.
     */
    public bosFilterSt getFilter(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosFilterSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeString(name);
            inter.encodeString(workspaceUser);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "getFilter.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "getFilter.bosFilter", inter.scan(), false);
                inter.reset();
            }

            returnVal = new bosFilterSt(inter);
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

    /**
     * Encodes only the filter's own structure; unlike Create, neither name nor workspaceUser goes
     * into the request.
     */
    public void setFilter(MatrixSession session, bosFilterSt filter) throws Exception, RemoteException {
        ms = session;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            filter.encode(inter);
            if (!session.getJNI()) {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), "setFilter.bosFilter", inter.scan(), true));
            } else {
                kernel.doStatelessDispatch(session, session.getSessionId(), "setFilter.bosFilter", inter.scan(), false);
                inter.reset();
            }
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }


}
