/*
 * Forwards dimension queries to the matrix kernel as stateless dispatches named after the
 * operation with the suffix ".bosDimension". Every method stores the session on the inherited
 * field, sets a stack trace, writes its arguments in parameter order into a MatrixSerializable,
 * and dispatches through the inherited kernel. It then rewinds that buffer and decodes the reply
 * as a string array, a dimension structure, one unit, or an array of units or admin objects. On
 * success or failure the trace is cleared only when origin tracing is on.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosDimensionSt;
import com.calnera.jdl.bosUnitSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
  *
  * This is an implementation class which simply makes calls to the
  * kernel for each operation in bosDimension.
  */

public class bosDimensionImpl extends bosErrorObjectImpl implements bosDimension {

    /**
     * Overrides the base hook with the literal text "null" and encodes nothing; each query encodes
     * its own arguments.
     */
    protected String encodeArgs(MatrixSerializable s) throws Exception 
      { return "null"; }

    /**
     * Returns the text "null" rather than a null reference.
     */
    protected String destructMethod() { return "null"; }

    /**
     * Passes the kernel to the base constructor; every dispatch below calls that inherited field.
     */
    public bosDimensionImpl ( MatrixKernel k ) throws Exception { super(k); }

    /**
     * Sets no kernel, so a dispatch on an instance built this way relies on the inherited field
     * being assigned first.
     */
    public bosDimensionImpl() { }

    // Implementation of the instance methods.

    public String[] getAttributeTypes(MatrixSession ms,String p0,String p1,
      boolean p2) throws Exception {
      // The session stays on the inherited field after the call returns.
      this.ms = ms;
      String xmlStr = "";
      // A non-empty XML trace is preferred when XML is on; otherwise the call stack is captured
      // only with origin tracing on, and "" is used in every other case.
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      String[] result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);
        // The boolean is written after the two strings, and that position is part of the request
        // layout.
        inArgs.encodeBoolean(p2);

        MatrixSerializable outArgs = null;
        // Off JNI the reply comes back as the return value and reloads the buffer; on JNI the
        // return value is ignored and the same buffer is rewound and read as the reply.
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "getAttributeTypes.bosDimension", 
            inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), 
            "getAttributeTypes.bosDimension",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The reply is decoded into a string array by bosArrays.
        result = bosArrays.bosStringArray(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public bosDimensionSt open(MatrixSession ms,String p0,String p1)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosDimensionSt result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "open.bosDimension", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosDimension",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The rewound reply is decoded into a dimension structure.
        result = new bosDimensionSt(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public bosUnitSt[] getUnits(MatrixSession ms,String p0,String p1,boolean p2)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosUnitSt[] result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);
        // getUnits sends the same string, string, boolean layout as getAttributeTypes.
        inArgs.encodeBoolean(p2);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "getUnits.bosDimension", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), 
            "getUnits.bosDimension", inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The reply is decoded as an array of unit structures.
        result = bosArrays.bosUnitStArray(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public bosUnitSt getDefaultUnit(MatrixSession ms,String p0,String p1)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosUnitSt result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "getDefaultUnit.bosDimension", 
            inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), 
            "getDefaultUnit.bosDimension",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // A single unit structure is decoded from the reply.
        result = new bosUnitSt(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public bosUnitSt getSystemUnit(MatrixSession ms,String p0,String p1,String p2,
      String p3) throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosUnitSt result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);
        inArgs.encodeString(p2);
        // Four strings are sent, p0 through p3, in that order.
        inArgs.encodeString(p3);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "getSystemUnit.bosDimension", 
            inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), 
            "getSystemUnit.bosDimension", inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        result = new bosUnitSt(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public bosAdminObjSt[] list(MatrixSession ms,String p0,boolean p1)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosAdminObjSt[] result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        // This list sends a string before the boolean, unlike the cue list, which sends only a
        // boolean.
        inArgs.encodeBoolean(p1);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "list.bosDimension", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosDimension",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        result = bosArrays.bosAdminObjStArray(outArgs);

      } catch (Exception e) { 
          // Clearing happens before the rethrow, so the caller sees the original exception with
          // the trace already reset when origin tracing is on.
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

}
