/*
 * Sends monitor requests through a kernel as stateless dispatches and decodes each reply into a
 * bosMonitorResultSt. monitorServer and monitorContext first store their session in the inherited
 * ms field, which the stack-trace accessors then read. When origin tracing is on, they record a
 * trace before the dispatch and clear it afterwards, whether the call succeeds or fails. The XML
 * trace members hold no state: the getters return fixed values and the setters do nothing.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosMonitorResultSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosMonitorImpl
        extends bosErrorObjectImpl
        implements bosMonitor {

    public bosMonitorImpl(MatrixKernelRemote k)
            throws RemoteException {
	
        super(k);
    }
    
    /**
     * Ignores its argument and returns the four-character text "null", not a null reference;
     * destructMethod does the same.
     */
    protected String encodeArgs(MatrixSerializable inter)
            throws Exception {
        
        return "null";
    }
    
    protected String destructMethod() {
        return "null";
    }

    public bosMonitorImpl() {}

    //bosMonitor interface methods
    
    public void setStackTrace(String trace) throws Exception {

        if (ms != null)
            ms.setStackTrace(trace);
    }

    /**
     * Adopts the given session only while ms is still null, so a session stored earlier takes
     * precedence over the argument.
     */
    public void setStackTrace(MatrixSession session, String trace)
            throws Exception, RemoteException {

        if (ms == null)
            ms = session;
        if (ms != null)
            ms.setStackTrace(trace);
    }

    /**
     * Yields an empty string rather than null when no session has been stored.
     */
    public String getStackTrace() throws Exception {

        if (ms == null)
            return "";
        else
            return ms.getStackTrace();
    }

    public boolean getOriginTrace() throws Exception {

        if (ms == null)
            return false;
        else
            return ms.getOriginTrace();
    }

    public String getXMLStackTrace() throws Exception, RemoteException {
        
        return "";
    }

    public void setXMLStackTrace(String trace)
            throws Exception, RemoteException {
    }

    public boolean getXML()
            throws Exception, RemoteException {
        
        return false;
    }

    public void setXML(boolean xml)
            throws Exception, RemoteException {
    }

    public bosMonitorResultSt monitorServer(MatrixSession msess,
            boolean detailed_monitoring) throws Exception, RemoteException {
                
        ms = msess;
        // getXML always returns false here, so StackTrace.get() supplies the trace; with origin
        // tracing off, the trace is set to "" so no earlier trace is left on the session.
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosMonitorResultSt st;
        try {
        MatrixSerializable s = new MatrixSerializable ();
        
        // The request payload is a single boolean.
        s.encodeBoolean(detailed_monitoring);
        // Non-JNI sessions pass true and reload s with the bytes the dispatch returns; JNI
        // sessions pass false, ignore the return value and call s.reset() with no argument before
        // decoding.
        if (! msess.getJNI ()) {
            s.reset (kernel.doStatelessDispatch (msess,
                         msess.getSessionId (), "monitorServer.bosMonitor",
                    s.scan (),true));
        } else {
            kernel.doStatelessDispatch (msess, msess.getSessionId (),
                    "monitorServer.bosMonitor", s.scan (), false);
            s.reset ();
        }
        
            st = new bosMonitorResultSt(s);
        } catch (Exception e) {
            // Clears the trace before rethrowing, so a failed dispatch or decode does not leave it
            // on the session.
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return st;
    }
    
    /**
     * Follows the same steps as monitorServer and differs only in the dispatched name
     * "monitorContext.bosMonitor".
     */
    public bosMonitorResultSt monitorContext(MatrixSession msess,
            boolean detailed_monitoring) throws Exception, RemoteException {
                
        ms = msess;
        if (getOriginTrace()) {
            setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
        } else {
            setStackTrace("");
        }
        bosMonitorResultSt st;
        try {
        MatrixSerializable s = new MatrixSerializable ();
        
        s.encodeBoolean(detailed_monitoring);
        if (! msess.getJNI ()) {
            s.reset (kernel.doStatelessDispatch (msess,
                         msess.getSessionId (), "monitorContext.bosMonitor",
                    s.scan (),true));
        } else {
            kernel.doStatelessDispatch (msess, msess.getSessionId (),
                    "monitorContext.bosMonitor", s.scan (), false);
            s.reset ();
        }
        
            st = new bosMonitorResultSt(s);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return st;
    }
}
