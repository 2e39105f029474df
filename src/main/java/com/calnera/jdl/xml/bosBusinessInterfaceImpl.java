/*
 * Client-side proxy for business-type queries. Each method encodes its arguments under a cls root
 * and a method element, resets the serializer, and decodes a value named returnVal from it. Unlike
 * the base-object proxy, these methods take the ms to use as a parameter and send no object
 * reference. They never touch remoteRef, so they keep no per-object state between calls. The
 * stack-trace accessors still act on the inherited ms field, which the query methods neither read
 * nor set. Array results are built through bosArrays helpers, and single structures through
 * constructors that read from the serializer.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessTypeAttrbSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosFindLikeSt;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jdl.bosStringSt;

public class bosBusinessInterfaceImpl extends bosErrorObjectImpl implements bosBusinessInterface {

  public bosBusinessInterfaceImpl() throws Exception {}

  public void setStackTrace(String stackTrace) throws Exception {
    if (ms != null) { ms.setStackTrace(stackTrace); }
  }

  /**
   * Fills the inherited ms only if it is empty; the query methods below ignore that field and use
   * their own ms argument instead.
   */
  public void setStackTrace(MatrixSession ms, String stackTrace) throws Exception {
    if (this.ms == null) { this.ms = ms; }
    if (this.ms != null) { this.ms.setStackTrace(stackTrace); }
  }

  public String getStackTrace() throws Exception {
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
   * Root element for every request and result of the query methods in this class.
   */
  private final String cls = "bosBusinessInterface";

  /**
   * The ms parameter shadows the inherited field. It must be non-null, because getOriginTrace() is
   * called on it without a check; it is also handed to the serializer.
   */
  public bosBusinessTypeAttrbSt open(MatrixSession ms, String name, String vault) throws Exception {
    bosBusinessTypeAttrbSt retVal;
    MatrixXMLSerializable jinter;
    // Depth counter: cls at 0, open at 1, arguments at 2; the two decrements bring it back to 0,
    // so the result is read at depth 1.
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("open", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    // When origin tracing is off an empty string is sent, rather than the NOTHING marker used by
    // the base-object proxy.
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("open", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    // After reset() the same serializer is read back; the result lies at depth 1 directly under
    // cls, not inside an open element.
    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // The structure's constructor reads its own fields from the serializer, under the returnVal
    // name at the current depth.
    retVal = new bosBusinessTypeAttrbSt(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosBusinessTypeSt[] list(MatrixSession ms, String vault, boolean showHidden) throws Exception {
    bosBusinessTypeSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("list", null, tagLevel++);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("list", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // The helper builds the returned array from the returnVal element; listTopLevel and
    // getChildren decode the same type the same way.
    retVal = bosArrays.bosBusinessTypeStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosBusinessTypeSt[] listTopLevel(MatrixSession ms, String vault, boolean showHidden) throws Exception {
    bosBusinessTypeSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("listTopLevel", null, tagLevel++);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("listTopLevel", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = bosArrays.bosBusinessTypeStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosIconSt[] getIcons(MatrixSession ms, bosStringSt[] types, String vault) throws Exception {
    bosIconSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getIcons", null, tagLevel++);
    // The four-argument bosStringStArray overload writes the types array into the request, while
    // getParents and getAttributes use the three-argument form to read one back.
    bosArrays.bosStringStArray(jinter, "types", tagLevel, types);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getIcons", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // Icons come back as bosIconSt entries decoded by bosArrays under returnVal.
    retVal = bosArrays.bosIconStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosBusinessTypeSt[] getChildren(MatrixSession ms, String name, String vault, boolean showHidden) throws Exception {
    bosBusinessTypeSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getChildren", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getChildren", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = bosArrays.bosBusinessTypeStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosStringSt[] getParents(MatrixSession ms, String name, String vault, boolean showHidden) throws Exception {
    bosStringSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getParents", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getParents", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = bosArrays.bosStringStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public boolean hasChildren(MatrixSession ms, String name, String vault) throws Exception {
    boolean retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("hasChildren", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("hasChildren", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // A boolean result is read directly with decodeBoolean, with no wrapping structure.
    retVal = jinter.decodeBoolean("returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public boolean isAbstract(MatrixSession ms, String name, String vault) throws Exception {
    boolean retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("isAbstract", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("isAbstract", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = jinter.decodeBoolean("returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  /**
   * Both flags are sent, showHidden and then alsoInherited, each as its own boolean element.
   */
  public bosProgramSt[] getMethods(MatrixSession ms, String name, String vault, boolean showHidden, boolean alsoInherited) throws Exception {
    bosProgramSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getMethods", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeBoolean("alsoInherited", tagLevel, alsoInherited);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getMethods", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = bosArrays.bosProgramStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosStringSt[] getAttributes(MatrixSession ms, String name, String vault, boolean showHidden) throws Exception {
    bosStringSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getAttributes", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getAttributes", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = bosArrays.bosStringStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  /**
   * nonWeb and web are independent flags; both are encoded as given, so the request carries
   * whatever combination the caller passes.
   */
  public bosFormSt[] getForms(MatrixSession ms, String name, String vault, boolean showHidden, boolean nonWeb, boolean web) throws Exception {
    bosFormSt[] retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getForms", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeBoolean("nonWeb", tagLevel, nonWeb);
    jinter.encodeBoolean("web", tagLevel, web);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getForms", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    retVal = bosArrays.bosFormStArray(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }

  public bosFindLikeSt getFindLikeInfo(MatrixSession ms, String name, String vault, boolean showHidden) throws Exception {
    bosFindLikeSt retVal;
    MatrixXMLSerializable jinter;
    int tagLevel	= 0;

    jinter = new MatrixXMLSerializable(ms);
    jinter.encodeStart(cls, null, tagLevel++);
    jinter.encodeStart("getFindLikeInfo", null, tagLevel++);
    jinter.encodeString("name", tagLevel, name);
    jinter.encodeString("vault", tagLevel, vault);
    jinter.encodeBoolean("showHidden", tagLevel, showHidden);
    jinter.encodeString("stackTrace", tagLevel, ms.getOriginTrace()?StackTrace.get():"");

    tagLevel--;
    jinter.encodeEnd("getFindLikeInfo", tagLevel);
    tagLevel--;
    jinter.encodeEnd(cls, tagLevel);

    jinter.reset();
    jinter.decodeStart(cls, tagLevel++);
    // A single structure, like the one in open, so it is built through its constructor rather than
    // a bosArrays helper.
    retVal = new bosFindLikeSt(jinter, "returnVal", tagLevel);

    tagLevel--;
    jinter.decodeEnd(cls, tagLevel);
    return retVal;
  }
}
