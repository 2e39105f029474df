/*
 * Forwards every cue operation to the matrix kernel as a stateless dispatch named after the
 * operation with the suffix ".bosCue". Each public method follows the same order: it stores the
 * session on the inherited field, chooses a stack trace, encodes its arguments into a fresh
 * MatrixSerializable, and dispatches through the inherited kernel. It then rewinds that buffer,
 * decodes any reply from it, and clears the trace when origin tracing is on. Methods of this class
 * share the inherited session, kernel and trace state, so one instance holds whatever the last
 * call left there.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosCueAttrbSt;
import com.calnera.jdl.bosVisualCueSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
  *
  * This is an implementation class which simply makes calls to the
  * kernel for each operation in bosCue.
  */

public class bosCueImpl extends bosErrorObjectImpl implements bosCue {

    /**
     * Overrides the base hook with the literal text "null" and writes nothing into s; the cue
     * methods below encode their own arguments instead.
     */
    protected String encodeArgs(MatrixSerializable s) throws Exception 
      { return "null"; }

    /**
     * Returns the four-character text "null", not a null reference, to the base class.
     */
    protected String destructMethod() { return "null"; }

    /**
     * Hands the kernel to the base constructor; that inherited kernel field is what every dispatch
     * below calls.
     */
    public bosCueImpl ( MatrixKernel k ) throws Exception { super(k); }

    /**
     * Assigns no kernel, so the dispatch methods depend on the inherited kernel field being set
     * before any of them runs.
     */
    public bosCueImpl() { }

    // Implementation of the instance methods.

    public bosCueAttrbSt open(MatrixSession ms,String p0,String p1)
      throws Exception {
      // The session is kept on the inherited field, so after the call the instance still refers to
      // whichever session made the last request.
      this.ms = ms;
      String xmlStr = "";
      // With XML on, a non-empty XML trace wins; otherwise the current call stack is used only
      // when origin tracing is on. For example, XML on, an empty XML trace and origin tracing off
      // leave the trace as "".
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosCueAttrbSt result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        // Strings are written in parameter order, p0 then p1, and that sequence is what the
        // "open.bosCue" dispatch receives, so reordering or adding an encode changes the request.
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);

        MatrixSerializable outArgs = null;
        // Off JNI, the dispatch is told true and the buffer is reloaded from its return value; on
        // JNI it is told false, the return value is dropped, and the same buffer is rewound, so
        // the reply is read from the object that carried the arguments.
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "open.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // Builds the attribute structure from the rewound reply; if dispatch or decoding throws,
        // the catch below clears the trace and rethrows the same exception.
        result = new bosCueAttrbSt(outArgs);

      } catch (Exception e) { 
          // The trace is cleared only when origin tracing is on, so an XML trace set while origin
          // tracing is off stays in place after the call, on success or failure.
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public void Remove(MatrixSession ms,String p0,String p1)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);

        // Same dispatch as open, but nothing is decoded; the buffer is still rewound even though
        // no reply is read from it.
        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "remove.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
    }

    public void rename(MatrixSession ms,String p0,String p1,String p2)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);
        // Three strings go out in the order p0, p1, p2.
        inArgs.encodeString(p2);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "rename.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "rename.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
    }

    public bosAdminObjSt[] list(MatrixSession ms,boolean p0)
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
        // The request carries a single boolean and no names.
        inArgs.encodeBoolean(p0);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "list.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The reply is decoded into an array of admin object structures by bosArrays.
        result = bosArrays.bosAdminObjStArray(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public void Create(MatrixSession ms,String p0,String p1,bosVisualCueSt p2)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);
        // The visual cue writes its own fields after the two strings, so its encoding follows p1
        // in the request.
        p2.encode(inArgs);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "create.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "create.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
    }

    public bosVisualCueSt createCopy(MatrixSession ms,String p0,String p1,
      String p2) throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosVisualCueSt result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);
        inArgs.encodeString(p2);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "createCopy.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "createCopy.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The copy's visual cue is decoded from the rewound reply.
        result = new bosVisualCueSt(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public boolean exists(MatrixSession ms,String p0,String p1)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      boolean result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "exists.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), "exists.bosCue",
            inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The answer is one boolean read from the start of the rewound reply.
        result = outArgs.decodeBoolean();

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public bosVisualCueSt getVisualCue(MatrixSession ms,String p0,String p1)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      bosVisualCueSt result;
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        inArgs.encodeString(p0);
        inArgs.encodeString(p1);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "getVisualCue.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), 
            "getVisualCue.bosCue", inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

        // The reply is decoded as a visual cue structure.
        result = new bosVisualCueSt(outArgs);

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
      return result;
    }

    public void setVisualCue(MatrixSession ms,bosVisualCueSt p0)
      throws Exception {
      this.ms = ms;
      String xmlStr = "";
      if (getXML()) {
        xmlStr = getXMLStackTrace();
        setStackTrace(xmlStr.length() > 0 ? xmlStr : (getOriginTrace() ? 
          StackTrace.get() : ""));
      } else
        setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      try {
        MatrixSerializable inArgs = new MatrixSerializable();
        // Only the structure's own encoding is sent, with no name strings before it.
        p0.encode(inArgs);

        MatrixSerializable outArgs = null;
        if (!ms.getJNI()) {
          outArgs = inArgs; outArgs.reset(kernel.doStatelessDispatch(ms, 
            ms.getSessionId(), "setVisualCue.bosCue", inArgs.scan(), true));
        } else {
          kernel.doStatelessDispatch(ms, ms.getSessionId(), 
            "setVisualCue.bosCue", inArgs.scan(), false);
          outArgs = inArgs; outArgs.reset();
        }

      } catch (Exception e) { 
          if (getOriginTrace()) setStackTrace("");
          throw e; 
      }
      if (getOriginTrace()) setStackTrace("");
    }

}
