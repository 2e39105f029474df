/*
 * Sends bosStructure operations to a matrix kernel and turns the replies into bos structure
 * objects. Each API method first stores its session in the inherited ms field. It then records a
 * Java stack trace on that session, or clears the trace, depending on getOriginTrace. Next it
 * encodes its arguments in order into a MatrixSerializable and passes them to
 * kernel.doStatelessDispatch under an operation name of the form "verb.bosStructure". Finally it
 * decodes any result from the same buffer and clears the trace on both the success and failure
 * paths.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosStructure;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosStructureImpl extends bosErrorObjectImpl implements bosStructure {

    /**
     * The kernel is passed to the superclass; every API method below dispatches through the
     * inherited kernel field.
     */
    public bosStructureImpl(MatrixKernelRemote kernel) throws RemoteException {
        super(kernel);
    }

  /**
   * Ignores its argument and always returns the string "null"; the API methods here encode their
   * own arguments and do not call this.
   */
  protected String encodeArgs(MatrixSerializable inter) throws Exception {
    return "null";
  }

  /**
   * Always returns the string "null", whatever the state of this object.
   */
  protected String destructMethod() {
    return "null";
  }

    /**
     * Leaves the kernel to the superclass's no-argument constructor; the API methods call kernel
     * directly, so it must be set before they run.
     */
    public bosStructureImpl() { }


    // ***************
    // Other Functions
    // ***************

    public void setStackTrace(String trace) throws Exception {
        // With no session yet held, the trace is silently dropped.
        if (ms != null) ms.setStackTrace(trace);
    }

    public void setStackTrace(MatrixSession localSession, String trace) throws Exception, RemoteException {
        // Adopts localSession only when no session is held, so an existing ms is kept even if a
        // different session is passed.
        if (ms == null) ms = localSession;
        if (ms != null) ms.setStackTrace(trace);
    }

    public String getStackTrace() throws Exception {
        // An empty string stands for "no session" rather than null.
        if (ms==null) return "";
        return ms.getStackTrace();
    }
    public boolean getOriginTrace() throws Exception{
        // Without a session, origin tracing counts as disabled, so the API methods take their
        // clearing branch.
        if (ms==null) return false;
        return ms.getOriginTrace();
    }
    /**
     * Always empty; because getXML returns false here, the API methods never choose this trace.
     */
    public String getXMLStackTrace() throws Exception, RemoteException {
        return "";
    }

    public void setXMLStackTrace(String trace) throws Exception, RemoteException {  }

    /**
     * Always false, so the API methods fall back to StackTrace.get() for the trace text.
     */
    public boolean getXML() throws Exception, RemoteException {
        return false;
    }

    public void setXML(boolean set) throws Exception, RemoteException {  }

    // ****************
    // bosStructure API
    // ****************
     public void Remove(MatrixSession localSession, String arg1) throws Exception, RemoteException  {
            // Unlike setStackTrace(session, trace), this overwrites ms unconditionally, so the
            // getOriginTrace and setStackTrace calls that follow act on this call's session.
            ms = localSession;
        // When origin tracing is on, the current stack is stored on the session for the length of
        // the call; otherwise it is cleared so no trace from an earlier call stays on the session.
        if (this.getOriginTrace())
                setStackTrace((this.getXML() ? this.getXMLStackTrace() : com.calnera.jdl.StackTrace.get()));
             else
                setStackTrace("");
        try {
                    // Arguments must be encoded in the order the named kernel operation reads
                    // them: here a single string.
                    MatrixSerializable args = new MatrixSerializable();
                    args.encodeString(arg1);
                    // On the JNI path the dispatch is made with false, its return value is
                    // discarded and args is reset; otherwise the value returned by the dispatch is
                    // loaded into args through reset(...).
                    if (localSession.getJNI()) {
                        kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "remove.bosStructure", args.scan(), false);
                        args.reset();
                    } else {
                        args.reset(kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "remove.bosStructure", args.scan(), true));
                    }
                }
            catch (Exception e) {
                if (this.getOriginTrace())
                    setStackTrace("");
                // The trace is cleared before rethrowing, so a failed call leaves no trace on the
                // session, just as a successful one does.
                throw e;
                }
        if (getOriginTrace())
            setStackTrace("");
    }

     /**
      * No arguments are encoded; the reply is decoded with the one-argument
      * bosArrays.bosStringStArray, while the two-argument form is used elsewhere to encode arrays.
      */
     public com.calnera.jdl.bosStringSt[] list(MatrixSession localSession) throws Exception, RemoteException  {
            ms = localSession;
        if (this.getOriginTrace())
                setStackTrace((this.getXML() ? this.getXMLStackTrace() : com.calnera.jdl.StackTrace.get()));
             else
                setStackTrace("");
        com.calnera.jdl.bosStringSt[] returnVal;
        try {
                    MatrixSerializable args = new MatrixSerializable();
                    if (localSession.getJNI()) {
                        kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "list.bosStructure", args.scan(), false);
                        args.reset();
                    } else {
                        args.reset(kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "list.bosStructure", args.scan(), true));
                    }
                    returnVal = com.calnera.jdl.bosArrays.bosStringStArray(args);
                }
            catch (Exception e) {
                if (this.getOriginTrace())
                    setStackTrace("");
                throw e;
                }
        if (this.getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

     /**
      * Encodes the name string followed by arg2's own encoding. If arg2 is null, the resulting
      * NullPointerException is caught below, the trace is cleared and the exception is rethrown.
      */
     public com.calnera.jdl.bosExpansionSt getStructure(MatrixSession localSession, String arg1, com.calnera.jdl.bosActiveVisualsSt arg2) throws Exception, RemoteException  {
            ms = localSession;
        if (this.getOriginTrace())
                setStackTrace((this.getXML() ? this.getXMLStackTrace() : com.calnera.jdl.StackTrace.get()));
             else
                setStackTrace("");
        com.calnera.jdl.bosExpansionSt returnVal;
        try {
                    MatrixSerializable args = new MatrixSerializable();
                    args.encodeString(arg1);
                    arg2.encode(args);
                    if (localSession.getJNI()) {
                        kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "getStructure.bosStructure", args.scan(), false);
                        args.reset();
                    } else {
                        args.reset(kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "getStructure.bosStructure", args.scan(), true));
                    }
                    // The result is built directly from the buffer that the dispatch branch above
                    // left in args.
                    returnVal = new com.calnera.jdl.bosExpansionSt(args);
                }
            catch (Exception e) {
                if (this.getOriginTrace())
                    setStackTrace("");
                throw e;
                }
        if (this.getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

     /**
      * Encodes two strings and then the structure array, in that order; nothing is decoded from
      * the reply.
      */
     public void setStructure(MatrixSession localSession, String arg1, String arg2, com.calnera.jdl.bosStructureSt[] arg3) throws Exception, RemoteException  {
            ms = localSession;
        if (this.getOriginTrace())
                setStackTrace((this.getXML() ? this.getXMLStackTrace() : com.calnera.jdl.StackTrace.get()));
             else
                setStackTrace("");
        try {
                    MatrixSerializable args = new MatrixSerializable();
                    args.encodeString(arg1);
                    args.encodeString(arg2);
                    // The two-argument overload writes arg3 into args rather than reading from it.
                    com.calnera.jdl.bosArrays.bosStructureStArray(args, arg3);
                    if (localSession.getJNI()) {
                        kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "setStructure.bosStructure", args.scan(), false);
                        args.reset();
                    } else {
                        args.reset(kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "setStructure.bosStructure", args.scan(), true));
                    }
                }
            catch (Exception e) {
                if (this.getOriginTrace())
                    setStackTrace("");
                throw e;
                }
        if (getOriginTrace())
            setStackTrace("");
    }

     /**
      * Encodes one string followed by two string arrays; swapping arg2 and arg3 would change what
      * the kernel receives without any error here.
      */
     public com.calnera.jdl.bosSelectExpandSt select(MatrixSession localSession, String arg1, com.calnera.jdl.bosStringSt[] arg2, com.calnera.jdl.bosStringSt[] arg3) throws Exception, RemoteException  {
            ms = localSession;
        if (this.getOriginTrace())
                setStackTrace((this.getXML() ? this.getXMLStackTrace() : com.calnera.jdl.StackTrace.get()));
             else
                setStackTrace("");
        com.calnera.jdl.bosSelectExpandSt returnVal;
        try {
                    MatrixSerializable args = new MatrixSerializable();
                    args.encodeString(arg1);
                    com.calnera.jdl.bosArrays.bosStringStArray(args, arg2);
                    com.calnera.jdl.bosArrays.bosStringStArray(args, arg3);
                    if (localSession.getJNI()) {
                        kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "select.bosStructure", args.scan(), false);
                        args.reset();
                    } else {
                        args.reset(kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "select.bosStructure", args.scan(), true));
                    }
                    // The reply is decoded as a single bosSelectExpandSt from args.
                    returnVal = new com.calnera.jdl.bosSelectExpandSt(args);
                }
            catch (Exception e) {
                if (this.getOriginTrace())
                    setStackTrace("");
                throw e;
                }
        if (this.getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

     /**
      * Encodes a string, the two ints in order and then arg4. For example, subset(s, "x", 0, 10,
      * v) writes "x", 0, 10 and then v's encoding before dispatching "subset.bosStructure".
      */
     public com.calnera.jdl.bosExpansionSt subset(MatrixSession localSession, String arg1, int arg2, int arg3, com.calnera.jdl.bosActiveVisualsSt arg4) throws Exception, RemoteException  {
            ms = localSession;
        if (this.getOriginTrace())
                setStackTrace((this.getXML() ? this.getXMLStackTrace() : com.calnera.jdl.StackTrace.get()));
             else
                setStackTrace("");
        com.calnera.jdl.bosExpansionSt returnVal;
        try {
                    MatrixSerializable args = new MatrixSerializable();
                    args.encodeString(arg1);
                    args.encodeInteger(arg2);
                    args.encodeInteger(arg3);
                    arg4.encode(args);
                    if (localSession.getJNI()) {
                        kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "subset.bosStructure", args.scan(), false);
                        args.reset();
                    } else {
                        args.reset(kernel.doStatelessDispatch(localSession, localSession.getSessionId(), "subset.bosStructure", args.scan(), true));
                    }
                    // The reply is decoded into the same bosExpansionSt type that getStructure
                    // returns.
                    returnVal = new com.calnera.jdl.bosExpansionSt(args);
                }
            catch (Exception e) {
                if (this.getOriginTrace())
                    setStackTrace("");
                throw e;
                }
        if (this.getOriginTrace())
            setStackTrace("");
        return returnVal;
    }

}
