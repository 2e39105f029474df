/*
 * Client-side proxy for a remote base object. Each property getter and setter builds an XML
 * request with MatrixXMLSerializable: a method element nested inside a cls root, alongside the
 * inherited object reference. It then resets the same serializer and decodes the result from it.
 * Every call opens a fresh serializer on the inherited ms field, so calls share only ms and
 * remoteRef. remoteRef is filled from the first result that carries it and kept afterward. The
 * stack-trace accessors forward to ms and fall back to an empty string or false while it is null.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosBaseObject;

public class bosBaseObjectImpl extends bosErrorObjectImpl implements bosBaseObject {

  public bosBaseObjectImpl() throws Exception {}

  public void setStackTrace(String stackTrace) throws Exception {
    if (ms != null) { ms.setStackTrace(stackTrace); }
  }

  /**
   * Adopts the given ms only when none is set yet, so an existing one is never replaced; if both
   * are null the trace is simply dropped.
   */
  public void setStackTrace(MatrixSession ms, String stackTrace) throws Exception {
    if (this.ms == null) { this.ms = ms; }
    if (this.ms != null) { this.ms.setStackTrace(stackTrace); }
  }

  public String getStackTrace() throws Exception {
    // With ms unset an empty string is returned instead of calling through.
    if (ms == null) { return ""; }
    return ms.getStackTrace();
  }

  public boolean getOriginTrace() throws Exception {
    if (ms == null) { return false; }
    return ms.getOriginTrace();
  }

  public String getXMLStackTrace() throws Exception { return ""; }

  public void setXMLStackTrace(String stackTrace) throws Exception {}

  public boolean getXML() throws Exception { return false; }

  public void setXML(boolean dumpXML) throws Exception {}

  /**
   * Root element name written by every encoder and expected by every decoder in this class.
   */
  private final String cls = "bosBaseObject";

  public void set_name(String name) throws Exception {
    MatrixXMLSerializable jinter;
    // tagLevel tracks nesting depth: it rises after each encodeStart and falls before each
    // encodeEnd, so cls sits at 0, the reference and set_name at 1, the arguments at 2, and the
    // counter is back to 0 before decoding starts.
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    encodeReference(jinter, tagLevel, cls);
    jinter.encodeStart("set_name", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    // The caller's stack is sent only when ms is set and origin tracing is on; otherwise the
    // literal NOTHING is sent, so the stackTrace element is always written.
    jinter.encodeString("stackTrace", tagLevel, ((ms != null && ms.getOriginTrace())?StackTrace.get():"NOTHING"));

    tagLevel--;
    jinter.encodeEnd("set_name", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    // reset() turns the same serializer from writing to reading; everything decoded below is read
    // at depth 1 directly under cls, not under a set_name element.
    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // Only the first result sets remoteRef; later ones leave the stored reference untouched, so a
    // different value read afterward is not picked up.
    if (remoteRef == null) {
      remoteRef = jinter.decodeString("remoteRef", tagLevel);
    }

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
  }

  public String get_name() throws Exception {
    String retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    encodeReference(jinter, tagLevel, cls);
    jinter.encodeStart("get_name", null, tagLevel++);
    jinter.encodeString("stackTrace", tagLevel, ((ms != null && ms.getOriginTrace())?StackTrace.get():"NOTHING"));

    tagLevel--;
    jinter.encodeEnd("get_name", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // The name and remoteRef are both read at depth 1 directly under cls.
    retVal = jinter.decodeString("name", tagLevel);
    if (remoteRef == null) {
      remoteRef = jinter.decodeString("remoteRef", tagLevel);
    }

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public void set_description(String description) throws Exception {
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    encodeReference(jinter, tagLevel, cls);
    jinter.encodeStart("set_description", null, tagLevel++);
    jinter.encodeString("description", tagLevel, description);
    jinter.encodeString("stackTrace", tagLevel, ((ms != null && ms.getOriginTrace())?StackTrace.get():"NOTHING"));

    tagLevel--;
    jinter.encodeEnd("set_description", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    if (remoteRef == null) {
      remoteRef = jinter.decodeString("remoteRef", tagLevel);
    }

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
  }

  public String get_description() throws Exception {
    String retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    encodeReference(jinter, tagLevel, cls);
    jinter.encodeStart("get_description", null, tagLevel++);
    jinter.encodeString("stackTrace", tagLevel, ((ms != null && ms.getOriginTrace())?StackTrace.get():"NOTHING"));

    tagLevel--;
    jinter.encodeEnd("get_description", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = jinter.decodeString("description", tagLevel);
    if (remoteRef == null) {
      remoteRef = jinter.decodeString("remoteRef", tagLevel);
    }

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public void set_icon(byte[] icon) throws Exception {
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    encodeReference(jinter, tagLevel, cls);
    jinter.encodeStart("set_icon", null, tagLevel++);
    // Binary data goes through encodeByteArray rather than encodeString, and get_icon reads it
    // back with the matching decodeByteArray.
    jinter.encodeByteArray("icon", tagLevel, icon);
    jinter.encodeString("stackTrace", tagLevel, ((ms != null && ms.getOriginTrace())?StackTrace.get():"NOTHING"));

    tagLevel--;
    jinter.encodeEnd("set_icon", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    if (remoteRef == null) {
      remoteRef = jinter.decodeString("remoteRef", tagLevel);
    }

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
  }

  public byte[] get_icon() throws Exception {
    byte[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    encodeReference(jinter, tagLevel, cls);
    jinter.encodeStart("get_icon", null, tagLevel++);
    jinter.encodeString("stackTrace", tagLevel, ((ms != null && ms.getOriginTrace())?StackTrace.get():"NOTHING"));

    tagLevel--;
    jinter.encodeEnd("get_icon", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = jinter.decodeByteArray("icon", tagLevel);
    if (remoteRef == null) {
      remoteRef = jinter.decodeString("remoteRef", tagLevel);
    }

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }
}
