/*
 * Wraps each business-type query as a nested XML request and reads its typed result back. Every
 * method makes a fresh MatrixXMLSerializable for the session and opens an element named by cls,
 * with an element for the operation inside it. It writes the arguments plus a stackTrace string,
 * closes both elements and calls reset. It then reads a cls element whose returnVal child becomes
 * the result, through a struct constructor, a bosArrays helper or decodeBoolean. The md counter
 * carries the nesting depth through these calls and is back at zero after each encode pass and
 * each decode pass; the class itself holds only the constant cls.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosRelationshipTypeSt;

public class bosBusinessTypeImpl extends bosErrorObjectImpl implements bosBusinessType {
  public bosBusinessTypeImpl() throws Exception {
  }

  /**
   * Outer element name for both the request and the reply. The reply is opened with
   * decodeStart(cls), so the same string has to name both sides, and changing it changes every
   * request this class writes.
   */
  private final String cls = "bosBusinessType";

  /**
   * Depth trace: md goes from 0 to 1 after the cls element opens and from 1 to 2 after the open
   * element opens, so name, vault and stackTrace are written at depth 2. The two encodeEnd calls
   * pre-decrement it back to 1 and then 0, and decodeStart(cls, 0) moves it to 1, the depth at
   * which returnVal is read.
   */
  public bosBusinessTypeAttrbSt open(MatrixSession session, String __name, String __vault) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("open", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    // The caller's stack trace is sent only when the session has origin tracing on; otherwise an
    // empty string is written, so the stackTrace element is present in every request.
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("open", --md);
    enc.encodeEnd(cls, --md);
    // Encoding ends here, and from here on the same enc is read for the reply. Every encode call
    // has to come before this line and every decode call after it.
    enc.reset();
    enc.decodeStart(cls, md++);
    // The bosBusinessTypeAttrbSt constructor decodes the returnVal element itself at depth 1,
    // before the reply's cls element is closed.
    bosBusinessTypeAttrbSt rv = new bosBusinessTypeAttrbSt(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Takes no name, only vault and showHidden, and the boolean goes as its own element. The
   * returnVal list is turned into an array by bosArrays.
   */
  public bosBusinessTypeSt[] list(MatrixSession session, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("list", null, md++);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("list", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosBusinessTypeSt[] rv = bosArrays.bosBusinessTypeStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Sends exactly the same fields as list; the two differ only in the operation element name
   * written into the request.
   */
  public bosBusinessTypeSt[] listTopLevel(MatrixSession session, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("listTopLevel", null, md++);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("listTopLevel", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosBusinessTypeSt[] rv = bosArrays.bosBusinessTypeStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  public bosIconSt[] getIcons(MatrixSession session, String[] __types, String __vault) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getIcons", null, md++);
    // The types array is written through bosArrays at the same depth as the scalar fields and
    // ahead of vault, so it sits inside the getIcons element.
    bosArrays.bosStringArray(enc, "types", md, __types);
    enc.encodeString("vault", md, __vault);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getIcons", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosIconSt[] rv = bosArrays.bosIconStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * The to, from and expand flags are written as three separate boolean elements without any check
   * here, so any combination, including all false, reaches the request as given.
   */
  public bosRelationshipTypeSt[] getRelationshipTypes(MatrixSession session, String __name, boolean __to, boolean __from, boolean __expand, String __vault,
    boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getRelationshipTypes", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeBoolean("to", md, __to);
    enc.encodeBoolean("from", md, __from);
    enc.encodeBoolean("expand", md, __expand);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getRelationshipTypes", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosRelationshipTypeSt[] rv = bosArrays.bosRelationshipTypeStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  public bosBusinessTypeSt[] getChildren(MatrixSession session, String __name, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getChildren", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getChildren", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosBusinessTypeSt[] rv = bosArrays.bosBusinessTypeStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Unlike getChildren, which decodes full bosBusinessTypeSt records, this reads returnVal as a
   * plain String array.
   */
  public String[] getParents(MatrixSession session, String __name, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getParents", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getParents", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    String[] rv = bosArrays.bosStringArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * A single boolean is read with decodeBoolean at depth 1 instead of through a struct constructor
   * or an array helper; isAbstract below follows the same shape.
   */
  public boolean hasChildren(MatrixSession session, String __name, String __vault) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("hasChildren", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("hasChildren", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    boolean rv = enc.decodeBoolean("returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  public boolean isAbstract(MatrixSession session, String __name, String __vault) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("isAbstract", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("isAbstract", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    boolean rv = enc.decodeBoolean("returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * alsoInherited is written after showHidden as its own element, and the result is read as
   * bosProgramSt records.
   */
  public bosProgramSt[] getMethods(MatrixSession session, String __name, String __vault, boolean __showHidden, boolean __alsoInherited) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getMethods", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeBoolean("alsoInherited", md, __alsoInherited);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getMethods", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosProgramSt[] rv = bosArrays.bosProgramStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Same request fields as getPolicies and getParents; the attribute result comes back as a String
   * array.
   */
  public String[] getAttributes(MatrixSession session, String __name, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getAttributes", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getAttributes", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    String[] rv = bosArrays.bosStringArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  public String[] getPolicies(MatrixSession session, String __name, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getPolicies", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getPolicies", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    String[] rv = bosArrays.bosStringArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Sends the same fields as getPolicies; only the operation element name differs, and both read a
   * String array.
   */
  public String[] getPoliciesForPerson(MatrixSession session, String __name, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getPoliciesForPerson", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getPoliciesForPerson", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    String[] rv = bosArrays.bosStringArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * nonWeb and web are written as two independent booleans, so the caller can ask for either, both
   * or neither.
   */
  public bosFormSt[] getForms(MatrixSession session, String __name, String __vault, boolean __showHidden, boolean __nonWeb, boolean __web) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getForms", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeBoolean("nonWeb", md, __nonWeb);
    enc.encodeBoolean("web", md, __web);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getForms", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosFormSt[] rv = bosArrays.bosFormStArray(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

  /**
   * Returns one bosFindLikeSt built from returnVal by its constructor, not an array.
   */
  public bosFindLikeSt getFindLikeInfo(MatrixSession session, String __name, String __vault, boolean __showHidden) throws Exception {
    MatrixXMLSerializable enc = new MatrixXMLSerializable(session);
    int md = 0;
    enc.encodeStart(cls, null, md++);
    enc.encodeStart("getFindLikeInfo", null, md++);
    enc.encodeString("name", md, __name);
    enc.encodeString("vault", md, __vault);
    enc.encodeBoolean("showHidden", md, __showHidden);
    enc.encodeString("stackTrace", md, session.getOriginTrace()?StackTrace.get():"");
    enc.encodeEnd("getFindLikeInfo", --md);
    enc.encodeEnd(cls, --md);
    enc.reset();
    enc.decodeStart(cls, md++);
    bosFindLikeSt rv = new bosFindLikeSt(enc, "returnVal", md);
    enc.decodeEnd(cls, --md);
    return rv;
  }

}
