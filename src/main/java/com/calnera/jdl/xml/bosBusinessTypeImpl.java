/*
 * Implements the business-type operations as request/reply exchanges through
 * MatrixXMLSerializable, keeping no per-call state between them. Each remote method builds a fresh
 * serializer from its session argument, writes an outer cls element holding one element named
 * after the operation, fills that with the arguments plus a stackTrace field, and closes both. It
 * then calls reset and decodes the cls wrapper of the reply from the same serializer, reading a
 * "returnVal" child when the method returns something. The stack-trace accessors delegate to the
 * ms session field from the superclass, and the XML-trace accessors do nothing.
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
import com.calnera.jdl.bosStringSt;

/**
 * The only field declared here is cls; inside the remote methods the ms parameter shadows the
 * superclass field, so those calls use the session passed in, not the stored one.
 */
public class bosBusinessTypeImpl extends bosErrorObjectImpl implements bosBusinessType {
  /**
   * Adds no setup beyond the superclass constructor, so the stack-trace methods rely on a session
   * set there or through setStackTrace(MatrixSession, String).
   */
  public bosBusinessTypeImpl() throws Exception {
    super();
  }

  /**
   * Without a stored session the trace is dropped silently rather than raising an error.
   */
  public void setStackTrace(String trace) throws Exception {
    if (ms!=null) ms.setStackTrace(trace);
  }

  /**
   * Adopts the given session only if none is stored yet, so a later call with a different session
   * still writes to the first one; if both are null, nothing is written.
   */
  public void setStackTrace(MatrixSession ms, String trace) throws Exception {
    if (this.ms==null) this.ms=ms;
    if (this.ms!=null) this.ms.setStackTrace(trace);
  }

  /**
   * Returns an empty string rather than null when no session is stored, so callers need no null
   * check.
   */
  public String getStackTrace() throws Exception {
    if (ms==null) return "";
    else return ms.getStackTrace();
  }

  /**
   * Defaults to false without a stored session; the remote methods read this flag from their own
   * session argument instead.
   */
  public boolean getOriginTrace() throws Exception {
    if (ms==null) return false;
    else return ms.getOriginTrace();
  }

  /**
   * Returns an empty string on every call, whatever setXMLStackTrace was given.
   */
  public String getXMLStackTrace() throws Exception {
    return "";
  }

  /**
   * The argument is discarded, so it never reaches getXMLStackTrace.
   */
  public void setXMLStackTrace(String trace) throws Exception {
  }

  /**
   * Returns false on every call, even after setXML(true).
   */
  public boolean getXML() throws Exception {
    return false;
  }

  public void setXML(boolean setIt) throws Exception {
  }
  /**
   * Tag name for the outer wrapper written on every request and expected around every reply, so
   * changing it changes both the encoding and the decoding side.
   */
  private final String cls="bosBusinessType";

/**
 * Request layout is cls, then open, then name, vault and stackTrace; the reply's returnVal is read
 * into a bosBusinessTypeAttrbSt, whose constructor consumes that element from inter.
 */
public bosBusinessTypeAttrbSt open(MatrixSession ms,final String name,final String vault) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    // Post-increment writes the wrapper at depth 0 and leaves tagLevel at 1; the operation element
    // then goes at 1, its fields at 2, and the pre-decrements close open at 1 and cls at 0, so
    // tagLevel is back to 0 before decoding starts.
    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("open",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    // With origin tracing on for this session the caller's current trace is sent, otherwise an
    // empty string; the field is written in both cases, so the element layout stays the same.
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("open",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    // Separates writing the request from reading the reply on the same serializer; decoding must
    // come after this call, with tagLevel already back at 0 so the reply wrapper is matched at the
    // top level.
    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    // Read at depth 1, directly inside the cls wrapper; unlike the request, the reply has no
    // operation element around its value.
    bosBusinessTypeAttrbSt returnVal = new bosBusinessTypeAttrbSt(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Sends a whole attribute structure for the named type and returns nothing; unlike open, no vault
 * is encoded.
 */
public void update(MatrixSession ms,final String name,
final bosBusinessTypeAttrbSt att) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("update",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    // The structure serializes itself as child element "att" at depth 2, placed after name and
    // before stackTrace.
    att.encode(inter,"att",tagLevel);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("update",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    // Nothing is read between start and end, but the pair still consumes the reply wrapper.
    inter.decodeStart(cls,tagLevel++);

    inter.decodeEnd(cls,--tagLevel);

     return;
  }

/**
 * Same request fields as open, name and vault, but under a "remove" element, and the reply wrapper
 * is empty.
 */
public void Remove(MatrixSession ms,final String name,final String vault) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("remove",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("remove",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);

    inter.decodeEnd(cls,--tagLevel);

     return;
  }

/**
 * Writes the current name, the new name and the vault in that order; the reply carries no value.
 */
public void rename(MatrixSession ms,final String name,final String newname,final String vault) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("rename",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("newname",tagLevel,newname);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("rename",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);

    inter.decodeEnd(cls,--tagLevel);

     return;
  }

/**
 * The showHidden flag travels as a boolean element, and the returned array is rebuilt from
 * returnVal by bosArrays.bosBusinessTypeStArray.
 */
public bosBusinessTypeSt[] list(MatrixSession ms,final String vault,
final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("list",null,tagLevel++);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("list",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosBusinessTypeSt[] returnVal = bosArrays.bosBusinessTypeStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Differs from list only in the operation element name, so the arguments and the array decoding
 * are the same.
 */
public bosBusinessTypeSt[] listTopLevel(MatrixSession ms,final String vault,
final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("listTopLevel",null,tagLevel++);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("listTopLevel",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosBusinessTypeSt[] returnVal = bosArrays.bosBusinessTypeStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Sends a whole array of type names in one request and gets back an array of icon structures.
 */
public bosIconSt[] getIcons(MatrixSession ms,final bosStringSt[] types,
final String vault) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getIcons",null,tagLevel++);
    // This four-argument overload writes the array under "types"; the three-argument overloads
    // used in the reply steps read one instead.
    bosArrays.bosStringStArray(inter,"types",tagLevel,types);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getIcons",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    // The icon array is decoded from returnVal at depth 1, like every other reply value in this
    // class.
    bosIconSt[] returnVal = bosArrays.bosIconStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * The request carries name, the to, from and expand flags, vault, showHidden and stackTrace; the
 * reply is an array of relationship-type structures.
 */
public bosRelationshipTypeSt[] getRelationshipTypes(MatrixSession ms,final String name,
final boolean to,final boolean from,final boolean expand,
final String vault,final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getRelationshipTypes",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    // All three flags are booleans written as separate elements in the order to, from, expand, so
    // swapping two arguments at a call site changes the request without any type error.
    inter.encodeBoolean("to",tagLevel,to);
    inter.encodeBoolean("from",tagLevel,from);
    inter.encodeBoolean("expand",tagLevel,expand);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getRelationshipTypes",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosRelationshipTypeSt[] returnVal = bosArrays.bosRelationshipTypeStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Returns full business-type structures, while getParents with the same arguments returns only
 * string structures.
 */
public bosBusinessTypeSt[] getChildren(MatrixSession ms,final String name,
final String vault,
final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getChildren",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getChildren",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosBusinessTypeSt[] returnVal = bosArrays.bosBusinessTypeStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Same request layout as getChildren under a "getParents" element; the reply is decoded as a
 * bosStringSt array.
 */
public bosStringSt[] getParents(MatrixSession ms,final String name,
final String vault,
final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getParents",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getParents",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Same name and vault arguments as getChildren but without showHidden, and the reply holds a
 * single boolean instead of an array.
 */
public boolean hasChildren(MatrixSession ms,final String name,
final String vault) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("hasChildren",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("hasChildren",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    // A lone boolean is read from returnVal; there is no array wrapper to unpack.
    boolean returnVal = inter.decodeBoolean("returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Same request and reply layout as hasChildren; only the operation element name differs.
 */
public boolean isAbstract(MatrixSession ms,final String name,
final String vault) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("isAbstract",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("isAbstract",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    boolean returnVal = inter.decodeBoolean("returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * alsoInherited is written after showHidden as its own boolean element, and the reply is decoded
 * as program structures.
 */
public bosProgramSt[] getMethods(MatrixSession ms,final String name,
final String vault,final boolean showHidden,
final boolean alsoInherited) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getMethods",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeBoolean("alsoInherited",tagLevel,alsoInherited);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getMethods",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosProgramSt[] returnVal = bosArrays.bosProgramStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Returns string structures decoded from returnVal, with the same request layout as getPolicies
 * and getPoliciesForPerson.
 */
public bosStringSt[] getAttributes(MatrixSession ms,final String name,
final String vault,final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getAttributes",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getAttributes",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Same arguments and reply type as getAttributes; only the operation element name tells the two
 * requests apart.
 */
public bosStringSt[] getPolicies(MatrixSession ms,final String name,
final String vault,final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getPolicies",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getPolicies",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Request layout matches getPolicies under its own element name; name, vault and showHidden are
 * the only inputs.
 */
public bosStringSt[] getPoliciesForPerson(MatrixSession ms,final String name,
final String vault,final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getPoliciesForPerson",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getPoliciesForPerson",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosStringSt[] returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Adds two independent booleans, nonWeb and web, after showHidden; both are written even when
 * false.
 */
public bosFormSt[] getForms(MatrixSession ms,final String name,
final String vault,final boolean showHidden,
final boolean nonWeb,final boolean web) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getForms",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    // Written in the order nonWeb then web, so a caller that swaps the two boolean arguments gets
    // the other filter with no compile-time warning.
    inter.encodeBoolean("nonWeb",tagLevel,nonWeb);
    inter.encodeBoolean("web",tagLevel,web);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getForms",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    bosFormSt[] returnVal = bosArrays.bosFormStArray(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

/**
 * Returns one structure, not an array, so the reply is read through a constructor rather than a
 * bosArrays helper.
 */
public bosFindLikeSt getFindLikeInfo(MatrixSession ms,final String name,
final String vault,final boolean showHidden) throws Exception {

    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
    int tagLevel = 0;

    inter.encodeStart(cls,null,tagLevel++);

    inter.encodeStart("getFindLikeInfo",null,tagLevel++);
    inter.encodeString("name",tagLevel,name);
    inter.encodeString("vault",tagLevel,vault);
    inter.encodeBoolean("showHidden",tagLevel,showHidden);
    inter.encodeString("stackTrace",tagLevel,ms.getOriginTrace() ? StackTrace.get() : "");
    inter.encodeEnd("getFindLikeInfo",--tagLevel);
    inter.encodeEnd(cls,--tagLevel);

    inter.reset();

    inter.decodeStart(cls,tagLevel++);
    // The bosFindLikeSt constructor consumes the returnVal element at depth 1, just as open does
    // for its attribute structure.
    bosFindLikeSt returnVal = new bosFindLikeSt(inter,"returnVal",tagLevel);
    inter.decodeEnd(cls,--tagLevel);

    return returnVal;
  }

}
