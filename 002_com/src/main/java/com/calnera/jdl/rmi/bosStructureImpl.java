/*
 * Forwards structure operations to the kernel the same way the store class does. Each method
 * encodes its arguments positionally into a new MatrixSerializable, dispatches them under an
 * "<operation>.bosStructure" key through the inherited kernel, and decodes the reply from that
 * buffer. Arguments range from plain strings and ints to string and struct arrays written by
 * bosArrays helpers, plus bosActiveVisualsSt values that encode themselves. Each call sets ms and
 * the stack-trace state first and clears the trace in finally when origin tracing is on. The
 * session's getJNI() flag chooses whether the dispatch's returned string or a bare reset() refills
 * the buffer.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosExpansionSt;
import com.calnera.jdl.bosSelectExpandSt;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosStructureSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Kernel, ms and the stack-trace accessors come from the base classes; this class adds only
 * dispatching methods.
 */
public class bosStructureImpl extends bosErrorObjectImpl implements bosStructure {
    /**
     * Returns the text "null", not a null reference, and ignores enc.
     */
    protected String encodeArgs(MatrixSerializable enc) throws Exception {
        return "null";
    }

    public bosStructureImpl(MatrixKernel kernel)
        throws Exception {
        super(kernel);
    }

    /**
     * Also returns the literal string "null".
     */
    protected String destructMethod() {
        return "null";
    }

    /**
     * Supplies no kernel to the base class, unlike the constructor above, while every dispatching
     * method calls kernel.
     */
    public bosStructureImpl() {
    }

    /**
     * The dispatch key is spelled "remove.bosStructure" in lowercase, independent of the
     * capitalised Java name. The reply is loaded but nothing is decoded.
     */
    public void Remove(MatrixSession ms, String a0) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        // Picks the trace: a non-empty XML trace in XML mode, otherwise StackTrace.get() when
        // origin tracing is on, otherwise the empty string.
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
                                                        "remove.bosStructure",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "remove.bosStructure", enc.scan(),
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
     * Encodes no arguments, so the dispatch sends the scan of an empty buffer; the reply is read
     * as an admin-object array.
     */
    public bosAdminObjSt[] list(MatrixSession ms) throws Exception {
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

            // Without JNI, the true flag goes with using the returned string as the reply. With
            // JNI the result is dropped and reset() runs with no argument.
            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "list.bosStructure",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "list.bosStructure", enc.scan(),
                                           false);
                enc.reset();
            }
            // Reads the admin-object array through the one-argument bosArrays helper, as the store
            // class's list does.
            bosAdminObjSt[] res = bosArrays.bosAdminObjStArray(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Encodes the string a0 and then lets a1 write its own fields. A null a1 throws
     * NullPointerException at a1.encode before anything is dispatched.
     */
    public bosExpansionSt getStructure(MatrixSession ms, String a0,
                                       bosActiveVisualsSt a1) throws Exception {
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
            a1.encode(enc);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "getStructure.bosStructure",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "getStructure.bosStructure",
                                           enc.scan(), false);
                enc.reset();
            }
            // Decodes the reply as a bosExpansionSt, the same type subset returns.
            bosExpansionSt res = new bosExpansionSt(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Writes two strings and then the bosStructureSt array via bosArrays; nothing is decoded from
     * the reply.
     */
    public void setStructure(MatrixSession ms, String a0, String a1,
                             bosStructureSt[] a2) throws Exception {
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
            bosArrays.bosStructureStArray(enc, a2);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "setStructure.bosStructure",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "setStructure.bosStructure",
                                           enc.scan(), false);
                enc.reset();
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * After a0, the two string arrays go in as a1 then a2, each written by
     * bosArrays.bosStringArray; swapping them swaps what the operation receives.
     */
    public bosSelectExpandSt select(MatrixSession ms, String a0, String[] a1,
                                    String[] a2) throws Exception {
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
            bosArrays.bosStringArray(enc, a1);
            bosArrays.bosStringArray(enc, a2);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "select.bosStructure",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "select.bosStructure", enc.scan(),
                                           false);
                enc.reset();
            }
            bosSelectExpandSt res = new bosSelectExpandSt(enc);
            return res;
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Encoding order is a0, then a1 and a2 as integers, then a3's own encoding. For example,
     * subset(ms, s, 0, 10, v) writes s, 0, 10 and then v's fields.
     */
    public bosExpansionSt subset(MatrixSession ms, String a0, int a1, int a2,
                                 bosActiveVisualsSt a3) throws Exception {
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
            enc.encodeInteger(a1);
            enc.encodeInteger(a2);
            // As in getStructure, a null a3 fails here before dispatch.
            a3.encode(enc);

            if (!ms.getJNI()) {
                stackTrace = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "subset.bosStructure",
                                                        enc.scan(), true);
                enc.reset(stackTrace);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "subset.bosStructure", enc.scan(),
                                           false);
                enc.reset();
            }
            bosExpansionSt res = new bosExpansionSt(enc);
            return res;
        } catch (Exception ex) {
            // Rethrows unchanged, so callers see the original exception once the finally block has
            // run.
            throw ex;
        } finally {
            // With origin tracing off, a trace chosen from the XML setting is left on the object
            // after the call.
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }
}
