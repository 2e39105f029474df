/*
 * Sends requests about named cues and decodes the replies. Most operations are keyed by name and
 * workspaceUser; list and setVisualCue are not. Each method nests an operation element inside a
 * bosCue element, writes its fields plus a stackTrace string at depth 2 and calls reset. It then
 * reads the bosCue reply element and, where the method returns a value, its returnVal child at
 * depth 1. Methods that return nothing still open and close the reply element, so md ends at zero
 * either way.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosCueAttrbSt;
import com.calnera.jdl.bosVisualCueSt;

public class bosCueImpl extends bosErrorObjectImpl implements bosCue {
  public bosCueImpl() throws Exception {
  }

  /**
   * Outer element for both request and reply; decodeStart(cls) expects the reply to use the same
   * name.
   */
  private final String cls = "bosCue";

  public bosCueAttrbSt open(MatrixSession session, String __name, String __workspaceUser) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("open", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("open", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosCueAttrbSt rv = new bosCueAttrbSt(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * The Java method is Remove, but the element written is lowercase remove. The request name comes
   * from this literal, so renaming the method leaves the request unchanged.
   */
  public void Remove(MatrixSession session, String __name, String __workspaceUser) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("remove", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("remove", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    // No returnVal is read; the reply element is only opened and closed, which brings md from 0 to
    // 1 and back to 0.
    enc.decodeEnd(cls, --md);
  }

  /**
   * newname is written after name and workspaceUser. Nothing is decoded beyond the bosCue reply
   * element.
   */
  public void rename(MatrixSession session, String __name, String __workspaceUser, String __newname) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("rename", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    enc.encodeString("newname", md, __newname);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("rename", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    enc.decodeEnd(cls, --md);
  }

  /**
   * Only showHidden is sent, and the result is bosAdminObjSt records rather than the
   * bosVisualCueSt that the single-cue reads return.
   */
  public bosAdminObjSt[] list(MatrixSession session, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("list", null, md++);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("list", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosAdminObjSt[] rv = bosArrays.bosAdminObjStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Writes the element create for the Java method Create, the same case split as Remove. The cue
   * struct writes itself under the element name cue at depth 2 through its own encode method, so a
   * null __cue throws NullPointerException at that call.
   */
  public void Create(MatrixSession session, String __name, String __workspaceUser, bosVisualCueSt __cue) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("create", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    __cue.encode(enc, "cue", md);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("create", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    enc.decodeEnd(cls, --md);
  }

  /**
   * Takes the same three names as rename but returns a bosVisualCueSt decoded from returnVal,
   * while Create returns nothing.
   */
  public bosVisualCueSt createCopy(MatrixSession session, String __name, String __workspaceUser, String __newname) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("createCopy", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    enc.encodeString("newname", md, __newname);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("createCopy", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosVisualCueSt rv = new bosVisualCueSt(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * The answer is a single boolean read at depth 1 with decodeBoolean.
   */
  public boolean exists(MatrixSession session, String __name, String __workspaceUser) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("exists", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("exists", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    boolean rv = enc.decodeBoolean("returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  public bosVisualCueSt getVisualCue(MatrixSession session, String __name, String __workspaceUser) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getVisualCue", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("workspaceUser", md, __workspaceUser);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getVisualCue", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosVisualCueSt rv = new bosVisualCueSt(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Writes no name or workspaceUser element; the request carries only the encoded cue and
   * stackTrace. As in Create, a null __cue throws at the encode call.
   */
  public void setVisualCue(MatrixSession session, bosVisualCueSt __cue) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("setVisualCue", null, md++);
    __cue.encode(enc, "cue", md);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("setVisualCue", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    enc.decodeEnd(cls, --md);
  }

}
