/*
 * Acts as the client-side stub for a select-data loader, turning each interface call into a named
 * kernel dispatch. Every remote method follows the same path: it sets or clears the session stack
 * trace, then writes the context bytes, the IOR bytes and the arguments into a MatrixSerializable
 * buffer. It then dispatches an operation named after the method with ".bosSelectDataLoader"
 * appended. The session field ms is shared by all methods and decides both the tracing behaviour
 * and the dispatch mode. The load methods decode their result from the same buffer after dispatch.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSelectObjectsDataWithLinkTargetSt;
import com.calnera.jdl.bosSelectableMapSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosSelectDataLoaderImpl extends bosErrorObjectImpl implements bosSelectDataLoader 
{
    /**
     * Returns the kernel operation that frees the loader; it pairs with the allocation name
     * produced by encodeArgs.
     */
    protected  String destructMethod()
    {
        return "freeSelectDataLoader.bosInterface";
    }
    public  bosSelectDataLoaderImpl(MatrixKernelRemote kernel) throws RemoteException { super(kernel);};
    /**
     * Only a non-null, empty args array yields the allocation operation name; a null array or any
     * other length returns null. The data parameter is not read.
     */
    protected String encodeArgs(MatrixSerializable data) throws Exception      {
        String encoded = null;
        String[] args = this.args;
        if (args != null) {
            switch(args.length) {
            case 0:                 // no arguments: allocate a new loader
                encoded = "allocSelectDataLoader.bosInterface";
                break;
            }
        }
        return encoded;
    }

    public bosSelectDataLoaderImpl(MatrixSession session, MatrixKernelRemote kernel) throws Exception,RemoteException {
        super(kernel);
        ms = session;

        // An empty array makes encodeArgs choose the allocation case,
        // "allocSelectDataLoader.bosInterface".
        this.args = new String[0];
    }

    public void setStackTrace (String st) throws Exception { if (ms != null) ms.setStackTrace(st); }
    /**
     * Adopts the given session only when none is set yet, so the first session stays in place and
     * later calls only update its trace.
     */
    public void setStackTrace (MatrixSession session, String st) throws Exception, RemoteException { if (ms == null) ms=session; if (ms != null) ms.setStackTrace(st); }
    /**
     * Without a session, the trace reads as empty and origin tracing reads as off, so every method
     * below skips trace capture.
     */
    public String getStackTrace() throws Exception { if (ms == null) return ""; else return ms.getStackTrace(); }
    public boolean getOriginTrace() throws Exception { if (ms == null) return false; else return ms.getOriginTrace(); }
    /**
     * The XML accessors are fixed: getXML always returns false. As a result, the trace choice in
     * each method always takes StackTrace.get() rather than the empty XML trace.
     */
    public String getXMLStackTrace() throws Exception, RemoteException { return ""; }
    public void setXMLStackTrace(String st) throws Exception, RemoteException {}
    public boolean getXML() throws Exception, RemoteException { return false; }
    public void setXML(boolean xml) throws Exception, RemoteException {}

   public void init(boolean p0,bosSelectableMapSt[] p1,boolean p2 )
        throws Exception, java.rmi.RemoteException {
        // With origin tracing on, the caller's stack is stored on the session before dispatch;
        // otherwise any earlier trace is cleared.
        if (this.getOriginTrace()) setStackTrace(this.getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");

        try {

        MatrixSerializable data = new MatrixSerializable();

        // Context and IOR bytes lead every request in this order, ahead of the arguments, so the
        // receiving side can read them in the same sequence.
        data.encodeByteArray(getCntx());
        data.encodeByteArray(getIor());

    // Arguments are encoded in parameter order: flag, selectable map array, flag.
    data.encodeBoolean(p0);
    bosArrays.bosSelectableMapStArray(data, p1);
    data.encodeBoolean(p2);

            // When a session exists and is not using JNI, the dispatch returns a reply and the
            // buffer is reset onto it. Otherwise the call passes false and the buffer is reset
            // with no reply.
            if ((ms != null) && !ms.getJNI())
                data.reset(kernel.doStatefulDispatch(ms, "init" + ".bosSelectDataLoader", data.scan(),true));
            else {kernel.doStatefulDispatch(ms, "init" + ".bosSelectDataLoader", data.scan(),false); data.reset();}

            } catch (Exception ex) {
        // The trace is cleared before the exception is rethrown, so a failed call leaves no trace
        // on the session.
        if (this.getOriginTrace()) setStackTrace("");
                throw ex;
            }

        // The trace is also cleared after a successful call, so each trace covers exactly one
        // dispatch.
        if (this.getOriginTrace()) this.setStackTrace("");
    }


   public bosSelectObjectsDataSt load(java.lang.String[] p0 )
        throws Exception, java.rmi.RemoteException {
        if (this.getOriginTrace()) setStackTrace(this.getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");

        bosSelectObjectsDataSt result;
        try {

        MatrixSerializable data = new MatrixSerializable();

        data.encodeByteArray(getCntx());
        data.encodeByteArray(getIor());

    bosArrays.bosStringArray(data, p0);

            if ((ms != null) && !ms.getJNI())
                data.reset(kernel.doStatefulDispatch(ms, "load" + ".bosSelectDataLoader", data.scan(),true));
            else {kernel.doStatefulDispatch(ms, "load" + ".bosSelectDataLoader", data.scan(),false); data.reset();}
            // The result struct is decoded from the buffer as the dispatch branch left it.
            result = (new bosSelectObjectsDataSt( data ));


            } catch (Exception ex) {
        if (this.getOriginTrace()) setStackTrace("");
                throw ex;
            }

        if (this.getOriginTrace()) this.setStackTrace("");
        return  result;
    }


   /**
    * Encodes the same fields as init but dispatches the link-target operation.
    */
   public void initWithLinkTarget(boolean p0,bosSelectableMapSt[] p1,boolean p2 )
        throws Exception, java.rmi.RemoteException {
        if (this.getOriginTrace()) setStackTrace(this.getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");

        try {

        MatrixSerializable data = new MatrixSerializable();

        data.encodeByteArray(getCntx());
        data.encodeByteArray(getIor());

    data.encodeBoolean(p0);
    bosArrays.bosSelectableMapStArray(data, p1);
    data.encodeBoolean(p2);

            if ((ms != null) && !ms.getJNI())
                data.reset(kernel.doStatefulDispatch(ms, "initWithLinkTarget" + ".bosSelectDataLoader", data.scan(),true));
            else {kernel.doStatefulDispatch(ms, "initWithLinkTarget" + ".bosSelectDataLoader", data.scan(),false); data.reset();}

            } catch (Exception ex) {
        if (this.getOriginTrace()) setStackTrace("");
                throw ex;
            }

        if (this.getOriginTrace()) this.setStackTrace("");
    }


   /**
    * Mirrors load but decodes a result type that includes link targets.
    */
   public bosSelectObjectsDataWithLinkTargetSt loadWithLinkTarget(java.lang.String[] p0 )
        throws Exception, java.rmi.RemoteException {
        if (this.getOriginTrace()) setStackTrace(this.getXML() ? getXMLStackTrace() : StackTrace.get());
        else setStackTrace("");

        bosSelectObjectsDataWithLinkTargetSt result;
        try {

        MatrixSerializable data = new MatrixSerializable();

        data.encodeByteArray(getCntx());
        data.encodeByteArray(getIor());

    bosArrays.bosStringArray(data, p0);

            if ((ms != null) && !ms.getJNI())
                data.reset(kernel.doStatefulDispatch(ms, "loadWithLinkTarget" + ".bosSelectDataLoader", data.scan(),true));
            else {kernel.doStatefulDispatch(ms, "loadWithLinkTarget" + ".bosSelectDataLoader", data.scan(),false); data.reset();}
            result = (new bosSelectObjectsDataWithLinkTargetSt( data ));


            } catch (Exception ex) {
        if (this.getOriginTrace()) setStackTrace("");
                throw ex;
            }

        if (this.getOriginTrace()) this.setStackTrace("");
        return  result;
    }

}
