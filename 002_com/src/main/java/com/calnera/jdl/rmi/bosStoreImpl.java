/*
 * Forwards store operations to the kernel. Each public method packs its arguments into a fresh
 * MatrixSerializable and sends the buffer through the inherited kernel's doStatelessDispatch under
 * a fixed "<operation>.bosStore" key. It then decodes the reply from that same buffer into the
 * return type. Every method first records the session on the shared ms field and sets the object's
 * stack-trace state, and clears that trace in a finally block when origin tracing is on. The
 * session's getJNI() flag picks one of two dispatch forms: without JNI the returned string is fed
 * back into the buffer, and with JNI the return value is dropped and the buffer is reset without
 * it. Buffer contents are positional, so the encode order and the decode call have to match the
 * operation's layout.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStoreAttrbSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Takes kernel, ms and the stack-trace accessors from its base classes; none of them is declared
 * here.
 */
public class bosStoreImpl extends bosErrorObjectImpl implements bosStore {
    /**
     * Returns the four-character text "null", not a null reference, and never reads enc.
     */
    protected String encodeArgs(MatrixSerializable enc) throws Exception {
        return "null";
    }

    /**
     * Passes the kernel to the base class; every dispatching method below calls through that
     * kernel.
     */
    public bosStoreImpl(MatrixKernel kernel)
        throws Exception {
        super(kernel);
    }

    /**
     * Like encodeArgs, returns the literal string "null" rather than a null reference.
     */
    protected String destructMethod() {
        return "null";
    }

    /**
     * Hands no kernel to the base class, while every dispatching method below calls kernel.
     */
    public bosStoreImpl() {
    }

    /**
     * Sends a0 as the only string argument of "open.bosStore" and builds a bosStoreAttrbSt from
     * the reply.
     */
    public bosStoreAttrbSt open(MatrixSession ms, String a0) throws Exception {
        // Receives the string returned by the non-JNI dispatch, which is the reply that enc is
        // reset with, not a trace.
        String stackTrace = "";
        // Stores the session on the instance, so the object keeps the session from the most recent
        // call on any of its methods.
        this.ms = ms;
        // Chooses the trace to attach. In XML mode a non-empty XML trace wins; otherwise, as in
        // non-XML mode, StackTrace.get() is used only when origin tracing is on, else the empty
        // string. Example: XML on, XML trace empty, origin trace on gives StackTrace.get().
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);

            // On the non-JNI path the flag true goes together with using the returned string as
            // the reply. The JNI path passes false, discards the return value and calls reset()
            // with no argument before decoding.
            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "open.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "open.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            // Decoding reads from enc after the reset, so it depends on the reset on either branch
            // having loaded the reply.
            bosStoreAttrbSt res = new bosStoreAttrbSt(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            // Clears the trace only when origin tracing is on. With origin tracing off, a trace
            // taken from the XML setting stays set after the call.
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Sends the boolean a0 to "list.bosStore" and decodes the reply as an array through bosArrays.
     */
    public bosAdminObjSt[] list(MatrixSession ms, boolean a0) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeBoolean(a0);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "list.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "list.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            // The one-argument bosArrays helper reads the array back out of enc.
            bosAdminObjSt[] res = bosArrays.bosAdminObjStArray(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Same flow as open under the key "getStore.bosStore", but the reply is read as a
     * bosLocationSt.
     */
    public bosLocationSt getStore(MatrixSession ms,
                                  String a0) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "getStore.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "getStore.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            bosLocationSt res = new bosLocationSt(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Encodes a0 then a1. The buffer is positional, so swapping these two calls swaps the values
     * the operation receives; the reply is decoded as a single string.
     */
    public String preCheckin(MatrixSession ms, String a0,
                             String a1) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);
            enc.encodeString(a1);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "preCheckin.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "preCheckin.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            String res = enc.decodeString();
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Encodes two strings in the same order as preCheckin and reads the reply as a bosLocationSt.
     */
    public bosLocationSt getFcsInfo(MatrixSession ms, String a0,
                                    String a1) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);
            enc.encodeString(a1);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "getFcsInfo.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "getFcsInfo.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            bosLocationSt res = new bosLocationSt(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Encodes three strings and then the proxy array, and decodes a proxy array from the reply.
     */
    public bosBusinessObjectProxySt[] sync(MatrixSession ms, String a0,
                                           String a1, String a2,
                                           bosBusinessObjectProxySt[] a3) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);
            enc.encodeString(a1);
            enc.encodeString(a2);
            // The two-argument bosArrays overload writes a3 into enc; the one-argument form at the
            // end reads an array back.
            bosArrays.bosBusinessObjectProxyStArray(enc, a3);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "sync.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "sync.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            bosBusinessObjectProxySt[] res =
                bosArrays.bosBusinessObjectProxyStArray(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Sends four strings in parameter order. As a void call it loads the reply into enc but
     * decodes nothing from it.
     */
    public void synchronize(MatrixSession ms, String a0, String a1, String a2,
                            String a3) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);
            enc.encodeString(a1);
            enc.encodeString(a2);
            enc.encodeString(a3);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "synchronize.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "synchronize.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Single-string call on "cloudmove.bosStore" with no return value; any exception from encoding
     * or dispatch propagates after the finally cleanup.
     */
    public void cloudmove(MatrixSession ms, String a0) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "cloudmove.bosStore",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "cloudmove.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }
}
