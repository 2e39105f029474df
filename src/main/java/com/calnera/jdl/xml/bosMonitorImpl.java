/*
 * Requests monitoring data for the server or for contexts. Each method encodes a bosMonitor
 * element around a method element that holds its flags and a stackTrace string, then decodes a
 * bosMonitorResultSt from the reply's returnVal. No object reference or remoteRef is involved, and
 * the session is passed to each call.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosMonitorResultSt;

public class bosMonitorImpl extends bosErrorObjectImpl
      implements bosMonitor
{
   public bosMonitorImpl() throws Exception
   {
   }

   /**
    * The outer element name for the requests and replies of all three methods.
    */
   private final String cls = "bosMonitor";

   /**
    * getXSD is the only argument. ms must be non-null, because getOriginTrace is called on it
    * directly.
    */
   public bosMonitorResultSt monitorServer(MatrixSession ms, boolean getXSD)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("monitorServer", null, idx++);
      // input parameter getXSD
      xs.encodeBoolean("getXSD", idx, getXSD);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("monitorServer", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMonitorResultSt
      bosMonitorResultSt retval = new bosMonitorResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Sends only getXSD under the monitorContext element; the six-argument overload uses the same
    * element name with more children.
    */
   public bosMonitorResultSt monitorContext(MatrixSession ms, boolean getXSD)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("monitorContext", null, idx++);
      // input parameter getXSD
      xs.encodeBoolean("getXSD", idx, getXSD);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("monitorContext", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMonitorResultSt
      bosMonitorResultSt retval = new bosMonitorResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

   /**
    * Adds idle, age and two more flags after getXSD. age is the only integer in this file, encoded
    * with encodeInteger, and activeSession and summary go out as bActiveSession and bSummary.
    */
   public bosMonitorResultSt monitorContext(MatrixSession ms, boolean getXSD, boolean idle, int age, boolean activeSession, boolean summary)
         throws Exception
   {
      MatrixXMLSerializable xs = new MatrixXMLSerializable(ms);
      int idx = 0;
      xs.encodeStart(cls, null, idx++);
      xs.encodeStart("monitorContext", null, idx++);
      // input parameter getXSD
      xs.encodeBoolean("getXSD", idx, getXSD);
      // input parameter idle
      xs.encodeBoolean("idle", idx, idle);
      // input parameter age
      xs.encodeInteger("age", idx, age);
      // input parameter activeSession
      xs.encodeBoolean("bActiveSession", idx, activeSession);
      // input parameter summary
      xs.encodeBoolean("bSummary", idx, summary);
      xs.encodeString("stackTrace", idx, ms.getOriginTrace() ? StackTrace.get() : "");
      xs.encodeEnd("monitorContext", --idx);
      xs.encodeEnd(cls, --idx);
      xs.reset();
      xs.decodeStart(cls, idx++);
      // return bosMonitorResultSt
      bosMonitorResultSt retval = new bosMonitorResultSt(xs, "returnVal", idx);
      xs.decodeEnd(cls, --idx);
      return retval;
   }

}
