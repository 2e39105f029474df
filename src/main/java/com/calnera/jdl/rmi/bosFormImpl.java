/*
 * Drives a single named form object on the kernel through stateful dispatches instead of the
 * session-id calls used for filters. The session-and-name constructor stores the session in ms and
 * the name in args. encodeArgs and destructMethod supply the allocation and free operation names,
 * and getCntx and getIor supply two byte arrays that start every request. Each operation records
 * or clears the origin trace on ms, then encodes the context, the IOR and its own arguments. It
 * dispatches "<operation>.bosForm", decodes any result from the same buffer, and clears the trace
 * on both success and failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFrameSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Unlike the filter operations, none of these operations assigns ms. They all use the session
 * fixed at construction, or the one set by the two-argument setStackTrace when none was given.
 */
public class bosFormImpl extends bosBaseObjectImpl implements bosForm {

    /**
     * Leaves args and ms unset, so encodeArgs returns null and the trace accessors behave as if
     * tracing were off.
     */
    public bosFormImpl(MatrixKernelRemote k) throws RemoteException {
        super(k);
    }

    /**
     * Picks the allocation operation from the number of stored arguments. Exactly one argument
     * selects "allocForm.bosInterface" and encodes that string into inter. Null args or any other
     * count returns a null reference and encodes nothing. For example, an instance built with the
     * name "X" yields that method name and a buffer holding "X".
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception {
        String method = null;
        if (args != null) {
            switch (args.length) {
            case 1:
                method = "allocForm.bosInterface";
                inter.encodeString(args[0]);
                break;
            default:
                break;
            }
        }
        return method;
    }

    /**
     * Names the operation that frees the form; unlike encodeArgs, it does not depend on args.
     */
    protected String destructMethod() {
        return "freeForm.bosInterface";
    }


    /**
     * Makes no kernel call; it only records the session and the name for encodeArgs to use later.
     */
    public bosFormImpl(MatrixSession session, MatrixKernelRemote kernel, String name) throws Exception, RemoteException {
        super(kernel);
        ms = session;
        args = new String[1];
        // Concatenating with "" turns a null name into the string "null", so args[0] is never a
        // null reference.
        args[0] = "" + name;
    }

    public void setStackTrace(String trace) throws Exception {
        if (ms != null)
            ms.setStackTrace(trace);
    }

    /**
     * Keeps an existing ms and adopts session only when none is set; e.g. on an instance built
     * with session A, passing B still writes the trace to A.
     */
    public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
        if (ms == null)
            ms = session;

        if (ms != null)
            ms.setStackTrace(trace);
    }

    /**
     * Empty string rather than null when no session is attached.
     */
    public String getStackTrace() throws Exception {
        if (ms == null)
            return "";
        else
            return ms.getStackTrace();
    }

    /**
     * False with no session attached, so each operation only clears the trace in that case.
     */
    public boolean getOriginTrace() throws Exception {
        if (ms == null)
            return false;
        else
            return ms.getOriginTrace();
    }

    /**
     * Always empty, and since getXML always returns false the operations never use it.
     */
    public String getXMLStackTrace() throws Exception, RemoteException {
        return "";
    }

    public void setXMLStackTrace(String trace) throws Exception, RemoteException {
    }

    /**
     * Always false, so the trace step in each operation always takes StackTrace.get().
     */
    public boolean getXML() throws Exception, RemoteException {
        return false;
    }

    public void setXML(boolean set) throws Exception, RemoteException {
    }


    /**
     * Replaces the form's type list; the array is encoded after the context and IOR with the
     * two-argument bosStringStArray overload.
     */
    public void set_types(bosStringSt[] types) throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            // Context comes before IOR in every request this class sends, and each method's own
            // arguments follow that two-array prefix.
            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            bosArrays.bosStringStArray(inter, types);
            // A null ms takes the same path as a JNI session: the flag is false, the returned
            // value is ignored, and inter is reset with no arguments. Only a non-JNI session feeds
            // the dispatch result back into inter through reset(result).
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "set_types.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "set_types.bosForm", inter.scan(), true));
            }

        } catch (Exception e) {
            // Clears the trace before rethrowing the original exception, as every operation here
            // does, so a failed call leaves no trace on the session.
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    /**
     * Decodes the type list from the reply with the one-argument bosStringStArray overload.
     */
    public bosStringSt[] get_types() throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosStringSt[] types;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "get_types.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "get_types.bosForm", inter.scan(), true));
            }

            types = bosArrays.bosStringStArray(inter);
        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
        return types;
    }

    /**
     * Sends only the context and IOR and reads nothing back; update and Remove below have the same
     * shape under different operation names.
     */
    public void open() throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "open.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "open.bosForm", inter.scan(), true));
            }

        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    public void update() throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "update.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "update.bosForm", inter.scan(), true));
            }

        } catch (Exception e) {
            if (getOriginTrace())
                setStackTrace("");
            throw e;
        }
        if (getOriginTrace())
            setStackTrace("");
    }

    public void Remove() throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "remove.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "remove.bosForm", inter.scan(), true));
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
     * newname is the only argument after the context and IOR.
     */
    public void rename(String newname) throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            inter.encodeString(newname);
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "rename.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "rename.bosForm", inter.scan(), true));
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
     * The three flags are encoded in the order showHidden, nonWeb, web; since all are booleans,
     * swapping them at a call site changes the request without any compile error.
     */
    public bosStringSt[] getForms(boolean showHidden, boolean nonWeb, boolean web) throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosStringSt[] returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            inter.encodeBoolean(showHidden);
            inter.encodeBoolean(nonWeb);
            inter.encodeBoolean(web);
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "getForms.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "getForms.bosForm", inter.scan(), true));
            }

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
     * Encodes the forms array and then the vault string, and decodes an array of bosIconSt from
     * the reply.
     */
    public bosIconSt[] getIcons(bosStringSt[] forms, String vault) throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosIconSt[] returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            bosArrays.bosStringStArray(inter, forms);
            inter.encodeString(vault);
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "getIcons.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "getIcons.bosForm", inter.scan(), true));
            }

            returnVal = bosArrays.bosIconStArray(inter);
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
     * Sends targetID and then readOnly, and builds a bosFrameSt from the reply.
     */
    public bosFrameSt generate(String targetID, boolean readOnly) throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosFrameSt returnVal;
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            inter.encodeString(targetID);
            inter.encodeBoolean(readOnly);
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "generate.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "generate.bosForm", inter.scan(), true));
            }

            returnVal = new bosFrameSt(inter);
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
     * Sends targetID followed by the bosRPESt array encoded through bosArrays; nothing is decoded
     * from the reply.
     */
    public void applyChanges(String targetID, bosRPESt[] fields) throws Exception, RemoteException {
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        try {
            MatrixSerializable inter = new MatrixSerializable();

            inter.encodeByteArray(getCntx());
            inter.encodeByteArray(getIor());
            inter.encodeString(targetID);
            bosArrays.bosRPEStArray(inter, fields);
            if (ms == null || ms.getJNI()) {
                kernel.doStatefulDispatch(ms, "applyChanges.bosForm", inter.scan(), false);
                inter.reset();
            } else {
                inter.reset(kernel.doStatefulDispatch(ms, "applyChanges.bosForm", inter.scan(), true));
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
