/*
 * Client-side proxy for a remote mail object: each interface method builds an XML request with a
 * fresh MatrixXMLSerializable on the session ms, then reads the reply from that same serializer.
 * Every request is written in one order: open the class tag, write the reference, open the
 * operation tag, write the arguments and then a stackTrace string, close both tags, call reset,
 * and decode inside the class tag. The inherited remoteRef is shared state: the first reply that
 * carries it fills it in, and finalize uses it to release the remote object.
 */
package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosIconMailSt;
import com.calnera.jdl.bosStringSt;

/**
 * The fields ms, names, values and remoteRef and the method encodeReference are not declared in
 * this class, so they come from bosErrorObjectImpl or its ancestors. Each method below sends its
 * request, reads the reply and returns; there is no caching, so every getter call is a new
 * exchange.
 */
public class bosIconMailImpl extends bosErrorObjectImpl implements bosIconMail
{
  // Constructor
  public bosIconMailImpl(MatrixSession ms,int port) throws Exception
  {
    // The session is stored as given, even if null; the stack-trace methods and the stackTrace
    // argument of every call check it for null before use.
    this.ms = ms;
    // Zero-length arrays record no name/value pairs, and names and values stay the same length.
    names = new String[0];
    values = new String[0]; 
  }

  // Constructor that records the mail's number and server as name/value pairs.
  public bosIconMailImpl(MatrixSession ms,int port,int number,String server) throws Exception
  {
    this.ms = ms;
    // names and values are parallel arrays: index 0 holds number and index 1 holds server, so both
    // must be read or changed together.
    names = new String[2];
    values = new String[2];
    // Concatenating with an empty string turns the int into its decimal text, so number 42 stores
    // "42" and -1 stores "-1".
    names[0] = "number"; values[0] = "" + number;
    // Java string concatenation turns a null server into the four-letter text "null" rather than a
    // null entry.
    names[1] = "server"; values[1] = "" + server;
  }

  public void setStackTrace(String trace) throws Exception
    {
    // With no session the trace is dropped and no exception is raised.
    if (ms != null) ms.setStackTrace(trace);
  }
  /**
   * Adopts m as the session only when none is set yet. An existing session is kept and receives
   * the trace.
   */
  public void setStackTrace(MatrixSession m,String trace) throws Exception
    {
    if (ms == null) ms = m;
    if (ms != null) ms.setStackTrace(trace);
  }
  public String getStackTrace() throws Exception
    {
    // Without a session an empty string is returned rather than null, so callers can use the
    // result without a null check.
    return ms == null ? "" : ms.getStackTrace();
  }
  public boolean getOriginTrace() throws Exception
    {
    // Without a session origin tracing counts as off, which makes every remote call below send the
    // literal NOTHING as its stackTrace.
    return ms == null ? false : ms.getOriginTrace();
  }
  public String getXMLStackTrace() throws Exception
    {
    // XML stack traces are not kept by this proxy, so this getter ignores anything passed to
    // setXMLStackTrace.
    return "";
  }
  public void setXMLStackTrace(String trace) throws Exception
    { // Do Nothing
  }
  public boolean getXML() throws Exception
    {
    // Always false; setXML below leaves it unchanged.
    return false;
  }
  public void setXML(boolean set) throws Exception
    { // Do Nothing
  }
  
  /**
   * Runs when the garbage collector reclaims this proxy and, only if a reference was ever
   * received, asks the server to free the remote object with a freeIconMail request.
   */
  public void finalize()
  {
    if (remoteRef != null)
      try
        {
        // Any exception raised while building, sending or reading this request is caught and
        // discarded, and remoteRef then keeps its value.
        MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);
        
        int tagLevel = 0;
        // The tag levels here go 0 then 1: bosInterface opens at 0 and freeIconMail at 1, so the
        // reference and stackTrace are written at level 2 and the two closing tags go back to 1
        // and 0.
        inter.encodeStart("bosInterface",null,tagLevel++);
        inter.encodeStart("freeIconMail",null,tagLevel++);
        encodeReference(inter,tagLevel,"bosIconMail");
        // Unlike the ordinary calls below, the current stack trace is always sent here, whether or
        // not the session reports origin tracing.
        inter.encodeString("stackTrace",tagLevel,com.calnera.jdl.StackTrace.get());
        tagLevel--;
        inter.encodeEnd("freeIconMail",tagLevel);
        tagLevel--;
        inter.encodeEnd("bosInterface",tagLevel);
        
        // Only the outer bosInterface tag of the reply is opened and closed; no field inside it is
        // decoded, and remoteRef is not read back.
        inter.reset();
        inter.decodeStart("bosInterface",tagLevel++);
        tagLevel--;
        inter.decodeEnd("bosInterface",tagLevel);
        
        // Cleared only after the exchange succeeds, so a later call to finalize finds null and
        // sends nothing.
        remoteRef = null;
      } catch (Exception e) {}
  }
  
  /**
   * Outer tag name for every request and reply in the methods below; only finalize uses
   * bosInterface instead.
   */
  private final String cls = "bosIconMail"; 
  /**
   * Worked trace of the pattern all later methods share: tagLevel goes from 0 to 1 as the
   * bosIconMail tag opens, the reference is written at 1, get_number opens at 1 and raises it to
   * 2, stackTrace sits at 2, then two decrements close get_number at 1 and bosIconMail at 0.
   */
  public int get_number() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int returnVal = 0,tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_number",null,tagLevel++);
    // The caller's stack trace is sent only when a session exists and getOriginTrace is true;
    // otherwise the fixed text NOTHING is sent in its place.
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_number",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    // reset separates writing the request from reading the reply; each method calls it once, after
    // the last encodeEnd and before the first decode.
    inter.reset();
    // decodeStart at level 0 raises tagLevel to 1, so the number and remoteRef elements of the
    // reply are read one level inside the class tag.
    inter.decodeStart(cls,tagLevel++);
    // The result is read before remoteRef; every method reads its reply in that order.
    returnVal = inter.decodeInteger("number",tagLevel);
    // remoteRef is filled only while still null, so the first reply that carries it fixes the
    // reference and later replies never replace it.
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Same exchange as get_number, but the result is read as a string from the server element of the
   * reply.
   */
  public String get_server() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    String returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_server",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_server",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeString("server",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * The new status goes as a short at level 2, ahead of the stackTrace; the reply yields no value,
   * only a possible remoteRef.
   */
  public void set_status(short status) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("set_status",null,tagLevel++);
    inter.encodeShort("status",tagLevel,status);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("set_status",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  /**
   * Reads the status back as a short from the status element; the local default of 0 is replaced
   * by whatever decodeShort returns.
   */
  public short get_status() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    short returnVal = 0;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_status",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_status",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeShort("status",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Same shape as get_status, with the short read from the type element.
   */
  public short get_type() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    short returnVal = 0;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_type",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_type",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeShort("type",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * The date is returned as the string in the date element, with no parsing into a date type.
   */
  public String get_date() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    String returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_date",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_date",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeString("date",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Returns the string in the from element of the reply.
   */
  public String get_from() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    String returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_from",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_from",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeString("from",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * The recipient list is decoded by bosArrays.bosStringStArray from the to element at level 1.
   */
  public bosStringSt[] get_to() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosStringSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_to",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_to",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosStringStArray(inter,"to",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Same as get_to, but the array is decoded from the cc element.
   */
  public bosStringSt[] get_cc() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosStringSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_cc",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_cc",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosStringStArray(inter,"cc",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Same as get_to, but the array is decoded from the bcc element.
   */
  public bosStringSt[] get_bcc() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosStringSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_bcc",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_bcc",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosStringStArray(inter,"bcc",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Returns the string in the subject element.
   */
  public String get_subject() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    String returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_subject",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_subject",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeString("subject",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Returns the string in the message element.
   */
  public String get_message() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    String returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_message",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_message",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeString("message",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Returns the boolean in the hasObjects element; get_objects is a separate exchange for the
   * objects themselves.
   */
  public boolean get_hasObjects() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    boolean returnVal = false;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_hasObjects",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_hasObjects",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeBoolean("hasObjects",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * The attached objects are decoded by bosArrays.bosBusinessObjectStArray from the objects
   * element.
   */
  public bosBusinessObjectSt[] get_objects() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosBusinessObjectSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("get_objects",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("get_objects",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosBusinessObjectStArray(inter,"objects",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Unlike the attribute getters, which name their reply element after the attribute, this
   * operation's result is read from an element named returnVal.
   */
  public boolean getMailboxFlag() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    boolean returnVal = false;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getMailboxFlag",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getMailboxFlag",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeBoolean("returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * The mail list is decoded from the returnVal element by bosArrays.bosIconMailStArray; the
   * request carries no argument besides stackTrace.
   */
  public bosIconMailSt[] getMail() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosIconMailSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getMail",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getMail",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosIconMailStArray(inter,"returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * The server argument is written at level 2 ahead of stackTrace, and the result array is read
   * from returnVal as in getMail.
   */
  public bosIconMailSt[] getMailOnServer(String server) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosIconMailSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getMailOnServer",null,tagLevel++);
    inter.encodeString("server",tagLevel,server);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getMailOnServer",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosIconMailStArray(inter,"returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Same request and reply shape as getMail, sent under the getNewMail operation tag.
   */
  public bosIconMailSt[] getNewMail() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosIconMailSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getNewMail",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getNewMail",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosIconMailStArray(inter,"returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Same as getMailOnServer, sent under getNewMailOnServer, with server written before stackTrace.
   */
  public bosIconMailSt[] getNewMailOnServer(String server) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosIconMailSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getNewMailOnServer",null,tagLevel++);
    inter.encodeString("server",tagLevel,server);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getNewMailOnServer",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosIconMailStArray(inter,"returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Sends no arguments and reads no result; the call's only local effect is that it may fill
   * remoteRef.
   */
  public void renumberMail() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("renumberMail",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("renumberMail",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  /**
   * The server names are decoded as a string array from the returnVal element.
   */
  public bosStringSt[] getServers() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosStringSt[] returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getServers",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getServers",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = bosArrays.bosStringStArray(inter,"returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * visuals encodes itself under the name visuals at level 2; a null visuals throws
   * NullPointerException before the request is finished or sent.
   */
  public void open(bosActiveVisualsSt visuals) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("open",null,tagLevel++);
    visuals.encode(inter,"visuals",tagLevel);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("open",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  /**
   * Returns the boolean in the returnVal element; like any other call, it may also fill remoteRef
   * from the reply.
   */
  public boolean exists() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    boolean returnVal = false;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("exists",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("exists",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    returnVal = inter.decodeBoolean("returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * Sends only the reference and stackTrace and reads nothing back except a possible remoteRef.
   */
  public void update() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("update",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("update",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  /**
   * The Java method name is capitalised, but the operation tag written to the request is lowercase
   * remove.
   */
  public void Remove() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("remove",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("remove",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  /**
   * Arguments go at level 2 in the order subject, then the email flag, then stackTrace.
   */
  public void send(String subject,boolean email) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("send",null,tagLevel++);
    inter.encodeString("subject",tagLevel,subject);
    inter.encodeBoolean("email",tagLevel,email);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("send",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  /**
   * Same shape as send, but only the subject is passed as an argument.
   */
  public void route(String subject) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("route",null,tagLevel++);
    inter.encodeString("subject",tagLevel,subject);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("route",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
  public com.calnera.jdl.bosIconMailContentSt getContent() throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    bosIconMailContentSt returnVal = null;
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("getContent",null,tagLevel++);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("getContent",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    // The result is built by the decoding constructor of bosIconMailContentSt from the returnVal
    // element at level 1, before remoteRef is read.
    returnVal = new bosIconMailContentSt(inter,"returnVal",tagLevel);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
    return returnVal;
  }
  /**
   * content encodes itself under the name content at level 2; a null content throws
   * NullPointerException at that call.
   */
  public void setContent(com.calnera.jdl.bosIconMailContentSt content) throws Exception
  {
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms); 
    int tagLevel = 0;
    inter.encodeStart(cls,null,tagLevel++);
    encodeReference(inter,tagLevel,cls);
    inter.encodeStart("setContent",null,tagLevel++);
    content.encode(inter,"content",tagLevel);
    inter.encodeString("stackTrace",tagLevel,ms != null && ms.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : "NOTHING");
    tagLevel--;
    inter.encodeEnd("setContent",tagLevel);
    tagLevel--;
    inter.encodeEnd(cls,tagLevel);
    inter.reset();
    inter.decodeStart(cls,tagLevel++);
    if (remoteRef == null) remoteRef = inter.decodeString("remoteRef",tagLevel);
    tagLevel--;
    inter.decodeEnd(cls,tagLevel);
  }
}
