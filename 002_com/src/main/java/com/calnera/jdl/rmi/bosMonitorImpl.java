/*
 * Client stubs for two monitoring calls. Each method stores the session in the inherited ms field
 * and sets the inherited stack trace. It then packs its parameters into a new MatrixSerializable
 * in a fixed order and sends them through kernel.doStatelessDispatch under a "method.bosMonitor"
 * name. The reply is decoded from that same buffer as a bosMonitorResultSt. The trace is cleared
 * afterward, on success or failure, only when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosMonitorResultSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

public class bosMonitorImpl extends bosErrorObjectImpl
				  implements bosMonitor
{
  public bosMonitorImpl(MatrixKernel kernel) throws Exception
  {
    super(kernel);
  }

  protected String encodeArgs(MatrixSerializable args) throws Exception
  {
    // Returns the four-character text "null", not a null reference; destructMethod below does the
    // same.
    return "null";
  }

  protected String destructMethod()
  {
    return "null";
  }

  // Default Constructor, Do Nothing
  public bosMonitorImpl()
  {
  }

  // Method monitorServer
  public bosMonitorResultSt monitorServer(MatrixSession s, boolean monitorServer) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    // With XML on, a non-empty XML trace is used, else StackTrace.get() if origin tracing is on,
    // else ""; with XML off, the origin trace or "".
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      bosMonitorResultSt st;

      args.encodeBoolean(monitorServer);

      // When getJNI is false the dispatch return value is loaded into args by reset and decoded;
      // otherwise the return value is dropped and the result is decoded from args after a
      // no-argument reset.
      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "monitorServer.bosMonitor", args.scan(), true ));
        st = new bosMonitorResultSt(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "monitorServer.bosMonitor", args.scan(), false );
        args.reset ( );
        st = new bosMonitorResultSt(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return st;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        // Same reset as on success, done before rethrowing; with XML on and origin tracing off, an
        // XML trace set above is not cleared.
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }

  // Method monitorContext
  public bosMonitorResultSt monitorContext(MatrixSession s, boolean monitorContext, boolean contextRunningSetup, int contextRunningSetupID, boolean contextRunningBatchRequest, boolean contextRunRequest) throws Exception {
    ms = s;

    /*CreateStackTrace */
    String stackTrace = "";
    String stackTraceXML = "";
    if (getXML()) {
      stackTraceXML = getXMLStackTrace();
      if (stackTraceXML.length() > 0) {
        stackTrace = stackTraceXML;
      }
      else if (getOriginTrace()) {
        stackTrace = StackTrace.get();
      }
      setStackTrace(stackTrace);
    }
    else if (getOriginTrace()) {
      setStackTrace(StackTrace.get());
    }

    else {
      setStackTrace("");
    }
    /*CreateStackTrace */

    try {
      MatrixSerializable args = new MatrixSerializable();
      bosMonitorResultSt st;

      // Sent in parameter order as boolean, boolean, int, boolean, boolean; reordering these
      // changes the request layout.
      args.encodeBoolean(monitorContext);
      args.encodeBoolean(contextRunningSetup);
      args.encodeInteger(contextRunningSetupID);
      args.encodeBoolean(contextRunningBatchRequest);
      args.encodeBoolean(contextRunRequest);

      if ( s.getJNI() == false ) {
        args.reset ( kernel.doStatelessDispatch ( s, s.getSessionId(), "monitorContext.bosMonitor", args.scan(), true ));
        st = new bosMonitorResultSt(args);
      } else {
        kernel.doStatelessDispatch ( s, s.getSessionId(), "monitorContext.bosMonitor", args.scan(), false );
        args.reset ( );
        st = new bosMonitorResultSt(args);
      }
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      return st;
    } catch (Exception e) {
      /*ResetStackTrace */
      if (getOriginTrace()) {
        setStackTrace("");
      }
      /*ResetStackTrace */

      throw e;
    }
  }
}
