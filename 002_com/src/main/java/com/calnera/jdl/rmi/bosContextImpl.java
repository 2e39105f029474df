/*
 * Proxy for a remote bosContext that forwards each interface method to the kernel as a named call
 * of the form "<method>.bosContext". Each method packs its arguments into a fresh
 * MatrixSerializable buffer, hands it to kernel.doStatefulDispatch and decodes the reply from that
 * same buffer. The constructors store login values in the inherited args array. encodeArgs writes
 * those values out and picks the allocation call by how many there are, destructMethod names the
 * release call, and reset later rewrites two of the stored values. Every interface method sets the
 * inherited stack trace before dispatching and writes a null byte array and getIor() ahead of its
 * own arguments; start and commit also act on the session held in this.ms.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosContextSetSt;
import com.calnera.jdl.bosInstancesSt;
import com.calnera.jdl.bosInstancesWithCuesSt;
import com.calnera.jdl.bosInstancesWithFiltersSt;
import com.calnera.jdl.bosInstancesWithTipsSt;
import com.calnera.jdl.bosInstancesWithVisualsSt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosTransactionInfoSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

import matrix.util.MatrixExceptionOnCommit;

/**
 * Declares no fields of its own: the kernel, the session in this.ms and the args array are all
 * inherited. The session can be null, and each method then takes the dispatch form that ignores
 * the kernel's return value.
 */
public class bosContextImpl extends bosErrorObjectImpl implements bosContext {
  
  /**
   * Sets neither args nor this.ms here. If args is null, encodeArgs writes nothing and returns
   * null instead of an interface name.
   */
  public bosContextImpl(MatrixKernel kernel) throws Exception { 
    super (kernel); 
  }
  
  /**
   * Writes the stored constructor values into the given buffer in index order and returns the name
   * of the matching interface call. Two values select allocExternalContext.bosInterface and six
   * select allocContext.bosInterface. A null args, or any other length such as 0 or 3, writes
   * nothing and returns null.
   */
  protected String encodeArgs (MatrixSerializable ms) throws Exception {
    // Stays null unless one of the two recognised lengths matches below, and that null is what the
    // method returns.
    String locInterfaceName = null; // interface name for local interfaces                                     
    if (args != null)
      switch (args.length) {
        // Example: an object built with user "u1" and role "r1" holds args {"u1","r1"}, so this
        // case writes "u1" then "r1" and returns allocExternalContext.bosInterface.
        case 2:
          locInterfaceName = "allocExternalContext.bosInterface";
          ms.encodeString (args[0]);
          ms.encodeString (args[1]);
          break;
        // The six values come from the long constructor in the order user, password, language,
        // lattice, time zone, role, and they are written in exactly that index order. If reset
        // succeeded earlier, indices 0 and 2 hold the user and language it was given rather than
        // the construction values.
        case 6:
          locInterfaceName = "allocContext.bosInterface";
          ms.encodeString (args[0]);
          ms.encodeString (args[1]);
          ms.encodeString (args[2]);
          ms.encodeString (args[3]);
          ms.encodeString (args[4]);
          ms.encodeString (args[5]);
          break;
      }
      
    return locInterfaceName;
  }
  
  /**
   * Names the kernel call that releases the remote context. The same name is returned whichever of
   * the two allocation calls encodeArgs chose.
   */
  protected String destructMethod () {
    return "freeContext.bosInterface";
  }
  
  /**
   * Short form. It keeps the session and two values, and the length of two is what later makes
   * encodeArgs pick the external allocation call.
   */
  public bosContextImpl(MatrixSession ms, MatrixKernel kernel, String userName, String role) throws Exception {
    super (kernel);
    this.ms = ms;
    args = new String[2];
    // Concatenating with "" makes each entry a String, and a null argument becomes the
    // four-character text "null" rather than a null entry, so this array holds no null references.
    args[0] = "" + userName;
    args[1] = "" + role;
  }

  /**
   * Full form. It keeps the session and six login values; the array length of six is how both
   * encodeArgs and reset recognise this form.
   */
  public bosContextImpl(MatrixSession ms, MatrixKernel kernel, String userName, String password, String lang, 
                    String lattice, String timeZone, String role) throws Exception {
    super (kernel);
    this.ms = ms;
    // Index layout: 0 user, 1 password, 2 language, 3 lattice, 4 time zone, 5 role. reset writes
    // back to indices 0 and 2 and encodeArgs reads all six by position, so the three places must
    // agree. As in the short form, a null argument is stored as the text "null".
    args = new String[6];
    args[0] = "" + userName;
    args[1] = "" + password;
    args[2] = "" + lang;
    args[3] = "" + lattice;
    args[4] = "" + timeZone;
    args[5] = "" + role;
  }

  /**
   * Reads the user of the remote context. This method shows the sequence every interface method
   * below repeats: choose and set the stack trace, build a request of a null byte array plus
   * getIor(), dispatch, decode the reply, and clear the trace when origin tracing is on.
   */
  public String get_user () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    // Chooses the trace for this call. In XML mode a non-empty XML trace is used as is. An empty
    // XML trace falls back to StackTrace.get() only when getOriginTrace() is true, and otherwise
    // the trace is empty. Outside XML mode the origin flag alone decides between StackTrace.get()
    // and an empty trace. Example: XML mode, empty XML trace and origin tracing off give an empty
    // trace.
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      // This local buffer shadows the session field, so inside these methods this.ms is the
      // session and plain ms is the request and reply buffer. A new buffer per call keeps encoded
      // data from one call out of the next.
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_user.bosContext";
      // Every request starts with a null byte array followed by the bytes from getIor(), and any
      // method arguments follow. Nothing in the buffer names the fields, so position alone tells
      // the receiving side which value is which.
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        // With a session present and getJNI() false, the dispatch runs with the true flag, and its
        // returned value is loaded back into the buffer through reset(...) before anything is
        // decoded.
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        // With no session, or with a JNI session, the dispatch runs with the false flag and its
        // return value is discarded. Decoding then reads from the same buffer after the
        // argument-less reset().
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      // The reply for this call is one string, decoded from the buffer prepared by the branch
      // above.
      String __user = (String) ms.decodeString();
      // The trace is cleared only when origin tracing is on. A trace taken from the XML source
      // while origin tracing is off is therefore still set after the call returns.
      if (getOriginTrace())
        setStackTrace("");
      return __user;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Reads the role from the remote context using only the request header; the reply is one string.
   * It does not consult args, so the role passed to a constructor plays no part here.
   */
  public String get_role () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_role.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __role = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __role;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Reads the password with a header-only request and decodes one string from the reply, in the
   * same way as the other string accessors. args[1] is not consulted.
   */
  public String get_password () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_password.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __password = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __password;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Setter pattern: after the header the one new value is encoded as a string and no reply is
   * decoded, so the only sign of failure is an exception.
   */
  public void set_lattice (String _lattice) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set_lattice.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      // The value goes straight to encodeString. Unlike in the constructors, nothing turns a null
      // into text first.
      ms.encodeString (_lattice);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Counterpart to set_lattice. It sends a header-only request and decodes one string. args[3] is
   * neither read nor refreshed.
   */
  public String get_lattice () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_lattice.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __lattice = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __lattice;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only request with a one-string reply. This class has no matching setter, so the value
   * can only be read through this proxy.
   */
  public String get_tenant () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_tenant.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __tenant = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __tenant;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same shape as get_tenant: header only, one string back, and no setter in this class.
   */
  public String get_tenantUid () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_tenantUid.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __tenantUid = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __tenantUid;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends the new language as the only argument. It does not update args[2], which only reset
   * changes, so a later encodeArgs still writes the language stored at construction or by the last
   * reset.
   */
  public void set_lang (String _lang) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set_lang.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (_lang);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Reads the language with a header-only request and decodes one string. The stored args are not
   * consulted, so the result can differ from args[2] after set_lang.
   */
  public String get_lang () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_lang.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __lang = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __lang;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only request that decodes one string. No setter for this value exists in this class.
   */
  public String get_os () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_os.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __os = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __os;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends the new time zone as the only argument. args[4] is left as constructed; neither this
   * method nor reset writes it, so encodeArgs keeps sending the original time zone.
   */
  public void set_tz (String _tz) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set_tz.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      // A null time zone is encoded as passed, with no conversion to text.
      ms.encodeString (_tz);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Counterpart to set_tz. It sends the header only and decodes one string, without reading
   * args[4].
   */
  public String get_tz () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_tz.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __tz = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __tz;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only request with one string decoded from the reply. There is no setter in this class.
   */
  public String get_clienthost () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_clienthost.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __clienthost = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __clienthost;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only request with one string back. It uses the same local name as get_macaddress, but
   * the two methods send different interface names, so the values come from different remote
   * calls.
   */
  public String get_ipaddress () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_ipaddress.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __address = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __address;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same shape as get_ipaddress, dispatched as get_macaddress.bosContext and decoding one string.
   */
  public String get_macaddress () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_macaddress.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __address = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __address;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends one custom data string after the header and decodes nothing. This is separate from the
   * customData argument of reset, which is sent within that call's eleven-value request.
   */
  public void set_customData (String _customData) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set_customData.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (_customData);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Counterpart to set_customData: a header-only request that decodes one string.
   */
  public String get_customData () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_customData.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __customData = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __customData;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Setter pattern with one string argument after the header and no reply decoded.
   */
  public void set_onlineInstance (String _onlineInstance) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set_onlineInstance.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (_onlineInstance);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Reads the value stored by set_onlineInstance through a header-only request and decodes one
   * string.
   */
  public String get_onlineInstance () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_onlineInstance.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __onlineInstance = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __onlineInstance;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends one string, taken from the parameter _eventListenerList, under the interface name
   * set_transactionListenerListKey.bosContext. The parameter name and the call name differ, but
   * the single string is all that is encoded.
   */
  public void set_transactionListenerListKey (String _eventListenerList) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set_transactionListenerListKey.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (_eventListenerList);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Counterpart to the setter above. It sends a header-only request and decodes one string into a
   * local that carries the setter's parameter name.
   */
  public String get_transactionListenerListKey () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get_transactionListenerListKey.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String __eventListenerList = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __eventListenerList;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends one procedure-set string after the header and returns a bosContextSetSt built directly
   * from the reply buffer. The buffer must already hold the reply when that constructor runs,
   * which is why construction follows the dispatch branch.
   */
  public bosContextSetSt set (String procedureSet) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "set.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (procedureSet);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosContextSetSt _contextSet = new bosContextSetSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return _contextSet;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends eleven values in one call and returns a bosContextSetSt built from the reply. On success
   * it also refreshes part of the stored construction values, so a later encodeArgs uses the new
   * user and language.
   */
  public bosContextSetSt reset (String userName, String password, String lang, String lattice, String timeZone, 
                                String role, String country, String logLevel, String customData, String matrixPlus, String matrixActives) 
                                throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "reset.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      // Encoding order is user, password, language, lattice, time zone, role, country, log level,
      // custom data, matrixPlus, matrixActives. Nothing labels the values, so swapping any two
      // arguments sends them into each other's places with no error at this level.
      ms.encodeString (userName);
      ms.encodeString (password);
      ms.encodeString (lang);
      ms.encodeString (lattice);
      ms.encodeString (timeZone);
      ms.encodeString (role);
      ms.encodeString (country);
      ms.encodeString (logLevel);
      ms.encodeString (customData);
      ms.encodeString (matrixPlus);
      ms.encodeString (matrixActives);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      // The stored values change only after the dispatch returns without an exception, and only
      // for the six-value form. args[0] takes the new user and args[2] the new language; password,
      // lattice, time zone and role keep their construction values, and a two-value object is left
      // untouched. Example: {"u1","p1","en",…} followed by reset("u2",…, lang "de",…) leaves
      // {"u2","p1","de",…}. These are stored as given, so a null stays null here.
      if (args != null)
        switch (args.length) {
          case 6:
            args[0] = userName;
            args[2] = lang;
            break;
        }
      
      // The result is built after args is updated. An exception while decoding it therefore leaves
      // the stored user and language already changed.
      bosContextSetSt _contextSet = new bosContextSetSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return _contextSet;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Returns nothing. It sends a header-only get.bosContext call, so the caller learns of failure
   * only through an exception.
   */
  public void get () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "get.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that decodes no reply. Like the other void calls, it reports failure only by
   * throwing.
   */
  public void branch () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "branch.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends the encoded transactionInfo after the header. After a successful dispatch it records the
   * transaction start on the session: it passes the XML trace when one was found, and otherwise
   * calls setTransactionStartStackTrace() with no argument. The dispatch branch tests this.ms for
   * null, but the recording step calls it directly, so this method expects a session to be set.
   */
  public void start (bosTransactionInfoSt transactionInfo) throws Exception {
    String stackTrace = "";
    
    if (getXML()) {
      // Unlike the other methods, the XML trace is kept in stackTrace so it can be handed to the
      // session after the dispatch. Outside XML mode stackTrace stays empty, which selects the
      // argument-less recording call.
      stackTrace = getXMLStackTrace();
      setStackTrace ( (stackTrace.length() > 0) ? stackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "start.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      transactionInfo.encode(ms); 
      // transactionInfo has just been written after the header by its own encode. A null
      // transactionInfo throws a NullPointerException before anything is dispatched.
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      //
      // save stacktrace for transaction
      //
      if (stackTrace.length() > 0)
        this.ms.setTransactionStartStackTraceXML (stackTrace);
      else 
        this.ms.setTransactionStartStackTrace();
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      // Because the recording step sits after the dispatch inside the try, a failed start records
      // no start trace on the session.
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only commit call. Every exception, including one raised while encoding or by the trace
   * helpers inside the try, is replaced by a MatrixExceptionOnCommit that carries the session, so
   * callers cannot catch the original type here.
   */
  public void commit () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "commit.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      // The message is the original message with a fixed prefix. A message "lock timeout" becomes
      // "java.lang.Exception: lock timeout", and a null message becomes "java.lang.Exception:
      // null". The original exception is not passed to the new one.
      throw new MatrixExceptionOnCommit ("java.lang.Exception: " + __ex.getMessage(), this.ms);
    }
  }
  
  /**
   * Header-only call. Unlike commit, it rethrows failures unchanged.
   */
  public void abort () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "abort.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that decodes nothing and rethrows failures unchanged.
   */
  public void resume () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "resume.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call whose reply is one boolean decoded from the buffer.
   */
  public boolean checkCommit () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "checkCommit.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      boolean _status = (boolean) ms.decodeBoolean();
      if (getOriginTrace())
        setStackTrace("");
      return _status;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that returns one decoded string.
   */
  public String getCEStamp () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getCEStamp.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String stamp = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return stamp;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that returns one decoded string, kept in workspaceId. This method passes no
   * workspace identifier to the remote side.
   */
  public String createWorkspace () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "createWorkspace.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String workspaceId = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return workspaceId;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same request shape as createWorkspace, with one string decoded from the reply.
   */
  public String getWorkspace () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getWorkspace.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String workspaceId = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return workspaceId;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call with no reply decoded.
   */
  public void purgeWorkspace () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "purgeWorkspace.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call. Unlike deleteWorkspaceFile below, it carries no identifier.
   */
  public void deleteWorkspace () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "deleteWorkspace.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends the given workspaceId as its only argument after the header and decodes nothing.
   */
  public void deleteWorkspaceFile (String workspaceId) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "deleteWorkspaceFile.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (workspaceId);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends old, new and confirmation passwords in that order and returns a bosStatusSt built from
   * the reply. Nothing here compares the new and confirmation values or updates args[1]; all three
   * strings are sent as given.
   */
  public bosStatusSt setPassword (String oldPassword, String newPassword, String confirmPassword) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "setPassword.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (oldPassword);
      ms.encodeString (newPassword);
      ms.encodeString (confirmPassword);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosStatusSt _status = new bosStatusSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return _status;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call whose reply is one integer.
   */
  public int getPasswordStatus () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getPasswordStatus.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      int _status = (int) ms.decodeInteger();
      if (getOriginTrace())
        setStackTrace("");
      return _status;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Encodes the includeAutoViews flag as a boolean after the header and builds a bosAllVisualsSt
   * from the reply buffer.
   */
  public bosAllVisualsSt getDefaultVisuals (boolean includeAutoViews) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getDefaultVisuals.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeBoolean (includeAutoViews);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosAllVisualsSt _information = new bosAllVisualsSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return _information;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }

  /**
   * Writes activeVisuals and then selection through their own encode methods, then builds a
   * bosInstancesWithTipsSt from the reply. The four apply…Change methods that take these two
   * arguments encode them identically and differ only in call name and result type. A null
   * argument throws before dispatch.
   */
  public bosInstancesWithTipsSt applyTipChange (bosActiveVisualsSt activeVisuals, bosInstancesSt selection) 
                                          throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "applyTipChange.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      activeVisuals.encode(ms);
      selection.encode(ms);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosInstancesWithTipsSt tipInformations = new bosInstancesWithTipsSt (ms);
      if (getOriginTrace())
        setStackTrace("");
      return tipInformations;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same two-argument encoding as applyTipChange, dispatched as applyCueChange.bosContext, with
   * the reply decoded into a bosInstancesWithCuesSt.
   */
  public bosInstancesWithCuesSt applyCueChange (bosActiveVisualsSt activeVisuals, bosInstancesSt selection) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "applyCueChange.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      activeVisuals.encode(ms);
      selection.encode(ms);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosInstancesWithCuesSt cueInformations = new bosInstancesWithCuesSt (ms);
      if (getOriginTrace())
        setStackTrace("");
      return cueInformations;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same encoding again under applyFilterChange.bosContext; the reply becomes a
   * bosInstancesWithFiltersSt.
   */
  public bosInstancesWithFiltersSt applyFilterChange (bosActiveVisualsSt activeVisuals, bosInstancesSt selection) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "applyFilterChange.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      activeVisuals.encode(ms);
      selection.encode(ms);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosInstancesWithFiltersSt filterInformations = new bosInstancesWithFiltersSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return filterInformations;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same encoding under applyViewChange.bosContext; the reply becomes a bosInstancesWithVisualsSt.
   */
  public bosInstancesWithVisualsSt applyViewChange (bosActiveVisualsSt activeVisuals, bosInstancesSt selection) 
                                            throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "applyViewChange.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      activeVisuals.encode(ms);
      selection.encode(ms);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosInstancesWithVisualsSt viewInformations = new bosInstancesWithVisualsSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return viewInformations;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Encodes a whole bosAllVisualsSt, the type getDefaultVisuals returns, and decodes nothing back.
   */
  public void applyVisualsChange (bosAllVisualsSt visuals) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "applyVisualsChange.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      visuals.encode(ms);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Encodes the onlyEnabledRoles flag and reads the reply with bosArrays.bosStringArray, casting
   * its result to String[].
   */
  public String[] getPersonRoles (boolean onlyEnabledRoles) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getPersonRoles.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeBoolean (onlyEnabledRoles);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String[] assignedRoles = (String[]) bosArrays.bosStringArray(ms);
      if (getOriginTrace())
        setStackTrace("");
      return assignedRoles;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends one role string and decodes a single boolean from the reply.
   */
  public boolean isAssigned (String role) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "isAssigned.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (role);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      boolean _assigned = (boolean) ms.decodeBoolean();
      if (getOriginTrace())
        setStackTrace("");
      return _assigned;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Sends one role string and returns one decoded string. args[5] is not updated, so encodeArgs
   * keeps the construction role.
   */
  public String resetRole (String role) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "resetRole.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (role);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String _role = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return _role;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call whose reply is read as an array through bosArrays.bosClientTaskStArray, with
   * the result cast to bosClientTaskSt[].
   */
  public bosClientTaskSt[] getClientTask () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getClientTask.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosClientTaskSt[] taskStArray = (bosClientTaskSt[]) bosArrays.bosClientTaskStArray(ms);
      if (getOriginTrace())
        setStackTrace("");
      return taskStArray;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call with no reply decoded.
   */
  public void saveEnv () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "saveEnv.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call with no reply decoded. This proxy keeps no local copy of anything saveEnv
   * sent.
   */
  public void restoreEnv () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "restoreEnv.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Encodes two strings followed by two booleans, traceAre, loghostname, appendFlag and kernelFlag
   * in that order. Passing the booleans in the wrong order is not detected here.
   */
  public void setTrace (String traceAre, String loghostname, boolean appendFlag, boolean kernelFlag) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "setTrace.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (traceAre);
      ms.encodeString (loghostname);
      ms.encodeBoolean (appendFlag);
      ms.encodeBoolean (kernelFlag);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }

  /**
   * Sends an area name and a log name, in that order, and decodes nothing.
   */
  public void printTrace(String areaName, String logName) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;

    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace((xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
    } else {
      if (getOriginTrace())
        setStackTrace(StackTrace.get());
      else
        setStackTrace("");
    }
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "printTrace.bosContext";
      ms.encodeByteArray(null);
      ms.encodeByteArray(getIor());
      ms.encodeString(areaName);
      ms.encodeString(logName);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()) {
        ms.reset(kernel.doStatefulDispatch(this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch(this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Same argument order and shape as printTrace, dispatched under printTraceStart.bosContext.
   */
  public void printTraceStart(String areaName, String logName) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "printTraceStart.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (areaName);
      ms.encodeString (logName);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }

  /**
   * Same argument order and shape as printTraceStart, dispatched under printTraceEnd.bosContext.
   */
  public void printTraceEnd(String areaName, String logName) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;

    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace((xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : ""));
    } else {
      if (getOriginTrace())
        setStackTrace(StackTrace.get());
      else
        setStackTrace("");
    }
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "printTraceEnd.bosContext";
      ms.encodeByteArray(null);
      ms.encodeByteArray(getIor());
      ms.encodeString(areaName);
      ms.encodeString(logName);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()) {
        ms.reset(kernel.doStatefulDispatch(this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch(this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }

  /**
   * Encodes the severity as a short and then the message string, and decodes nothing.
   */
  public void mxtraceLog(
    short sev,
    String msg) throws Exception
  {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "mxtraceLog.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeShort(sev);
      ms.encodeString(msg);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call whose reply is one string.
   */
  public String getConnectLicWarning () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getConnectLicWarning.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      String connectWarning = (String) ms.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return connectWarning;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call. Nothing in this object is reset afterwards: args, the session and the IOR
   * stay as they were.
   */
  public void logout () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "logout.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that decodes one boolean.
   */
  public boolean isLoggedOut () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "isLoggedOut.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      boolean loggedout = (boolean) ms.decodeBoolean();
      if (getOriginTrace())
        setStackTrace("");
      return loggedout;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that decodes one int from the reply.
   */
  public int getServerTime () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getServerTime.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      int servertime = (int) ms.decodeInteger();
      if (getOriginTrace())
        setStackTrace("");
      return servertime;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call with no reply decoded. This object's state is not changed locally.
   */
  public void invalidate () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "invalidate.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Encodes six values in the order objectIr, configurationName, state, latticeName,
   * administratorName, latticePassword. The boolean sits third among the strings, so a reordering
   * mistake between strings goes unnoticed while moving the boolean changes the encoded types.
   */
  public void alterImmutability (String objectIr, String configurationName, boolean state, String latticeName, String administratorName, String latticePassword) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "alterImmutability.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      ms.encodeString (objectIr);
      ms.encodeString (configurationName);
      ms.encodeBoolean (state);
      ms.encodeString (latticeName);
      ms.encodeString (administratorName);
      ms.encodeString (latticePassword);
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Encodes the given transaction info after the header in the same way start does, but records
   * nothing on the session. It returns a bosStatusSt built from the reply.
   */
  public bosStatusSt setTransactionParameters (bosTransactionInfoSt transactionInfo) throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "setTransactionParameters.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      transactionInfo.encode(ms); 
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosStatusSt status = (bosStatusSt) new bosStatusSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return status;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call whose reply is decoded into a new bosTransactionInfoSt, the same type start
   * and setTransactionParameters send.
   */
  public bosTransactionInfoSt getTransactionParameters () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "getTransactionParameters.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosTransactionInfoSt transactionInfo = new bosTransactionInfoSt (ms);
      if (getOriginTrace())
        setStackTrace("");
      return transactionInfo;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
  
  /**
   * Header-only call that returns a bosStatusSt built from the reply buffer.
   */
  public bosStatusSt clearAllTransactionParameters () throws Exception {
    String stackTrace = "";
    String xmlStackTrace;
    
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable ms = new MatrixSerializable();
      String locInterfaceName = "clearAllTransactionParameters.bosContext";
      ms.encodeByteArray (null);
      ms.encodeByteArray (getIor());
      //
      // outcall the input data encoded in ms.
      //
      if (this.ms != null && !this.ms.getJNI()){
        ms.reset (kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), true));
      } else {
        kernel.doStatefulDispatch (this.ms, locInterfaceName, ms.scan(), false);
        ms.reset();
      }
      bosStatusSt status = (bosStatusSt) new bosStatusSt(ms);
      if (getOriginTrace())
        setStackTrace("");
      return status;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }
}
