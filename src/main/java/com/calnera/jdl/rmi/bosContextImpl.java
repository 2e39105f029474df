/*
 * Forwards context operations as named calls through kernel.doStatefulDispatch, encoding each
 * request into a new MatrixSerializable buffer and decoding the result from that same buffer. The
 * constructors record login strings in args, which encodeArgs turns into one of two allocation
 * calls, while destructMethod names the release call. The session in ms is shared by all methods:
 * it receives the stack trace before each call, its getOriginTrace answer decides whether the
 * trace is cleared afterwards, and its getJNI answer picks the dispatch mode. Each call encodes a
 * null byte array, then getIor(), then its arguments, so argument order is part of the call
 * contract.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosCertificateSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosInstancesSt;
import com.calnera.jdl.bosInstancesWithCuesSt;
import com.calnera.jdl.bosInstancesWithFiltersSt;
import com.calnera.jdl.bosInstancesWithTipsSt;
import com.calnera.jdl.bosInstancesWithVisualsSt;
import com.calnera.jdl.bosRPESt;
import com.calnera.jdl.bosStatusSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosTransactionInfoSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Relies on kernel, ms, args and getIor(), none of which is declared in this class; the trace
 * accessors below wrap ms so that a null session turns into no-ops and default answers instead of
 * a NullPointerException.
 */
public class bosContextImpl extends bosErrorObjectImpl implements bosContext {
    
  /* Protected methods for Serializable interface/class */

  protected String encodeArgs(MatrixSerializable inter) throws Exception
  {
    String method = null;
    if ( args != null ) {
      switch ( args.length ) {
        // Filled by the session-id constructor: sessionId first, then stackTrace.
        case 2:
          method = "allocExternalContext.bosInterface";
          inter.encodeString(args[0]);
          inter.encodeString(args[1]);
          break;

        // Filled by the six-string constructor; because reset rewrites slots 0 and 2, an
        // allocation built here after a reset carries that reset's user and lattice rather than
        // the ones passed at construction.
        case 6:
          method = "allocContext.bosInterface";
          inter.encodeString(args[0]);
          inter.encodeString(args[1]);
          inter.encodeString(args[2]);
          inter.encodeString(args[3]);
          inter.encodeString(args[4]);
          inter.encodeString(args[5]);
          break;
      }
    }
    return method;
  }

  /**
   * Returns one fixed release call name with no look at args, unlike encodeArgs, so the same name
   * is given for both allocation kinds.
   */
  protected String destructMethod()
  {
    return "freeContext.bosInterface";
  }

  /* Public methods for Context interface/class */

  public bosContextImpl(MatrixKernelRemote kernel) throws RemoteException
  {
    // Assigns neither ms nor args, so encodeArgs and the trace accessors work with whatever values
    // the superclass leaves in those fields.
    super(kernel);
  }

  /**
   * Prepares an external-context allocation from an existing session id and stack trace. The "" +
   * concatenation turns a null argument into the four-letter text null rather than storing a null
   * reference.
   */
  public bosContextImpl(MatrixSession serial, MatrixKernelRemote kernel, String sessionId, String stackTrace) throws Exception,RemoteException
  {
    super(kernel);
    ms = serial;
    // Exactly two entries, which is what routes encodeArgs to the external allocation.
    args = new String[2];
    args[0] = "" + sessionId;
    args[1] = "" + stackTrace;
  }

  /**
   * Prepares a full login allocation; as in the other constructor, each null argument is stored as
   * the text null, so args holds no null entries when this constructor finishes.
   */
  public bosContextImpl(MatrixSession serial, MatrixKernelRemote kernel, String user, String password, String lattice, String lang, String os, String tz) throws Exception,RemoteException
  {
    super(kernel);
    ms = serial;
    // Slot order is fixed: user 0, password 1, lattice 2, lang 3, os 4, tz 5. encodeArgs sends
    // them in this order and reset overwrites slots 0 and 2 by index, so moving a slot breaks
    // both.
    args = new String[6];
    args[0] = "" + user;
    args[1] = "" + password;
    args[2] = "" + lattice;
    args[3] = "" + lang;
    args[4] = "" + os;
    args[5] = "" + tz;
  }

  /**
   * Passes the trace to the session only when one is attached; with ms null the text is dropped
   * without error.
   */
  public void setStackTrace(String stackTrace) throws Exception {
    if ( ms != null ) {
      ms.setStackTrace(stackTrace);
    }
  }

  /**
   * Attaches s only while no session is set, so the first non-null session wins and later ones are
   * ignored; the trace then goes to whichever session ms holds. If both ms and s are null nothing
   * happens.
   */
  public void setStackTrace(MatrixSession s,String stackTrace) throws Exception,RemoteException {
    if ( ms == null ) {
      ms = s;
    }
    if ( ms != null ) {
      ms.setStackTrace(stackTrace);
    }
  }

  /**
   * Returns the session's trace, or an empty string when ms is null, so callers never receive null
   * from this branch.
   */
  public String getStackTrace() throws Exception {
    if ( ms == null ) {
      return "";
    } else {
      return ms.getStackTrace();
    }
  }

  /**
   * Answers false without a session. Every dispatching method below asks this before and after its
   * call, so with ms null no Java stack is captured and the clearing steps are skipped.
   */
  public boolean getOriginTrace() throws Exception {
    if ( ms == null ) {
      return false;
    } else {
      return ms.getOriginTrace();
    }
  }

  /**
   * Always empty in this class, which matters for the newer methods: they test its length and fall
   * back to the Java stack when it is empty.
   */
  public String getXMLStackTrace() throws Exception,RemoteException
  {
    return "";
  }

  /**
   * Discards its argument, so getXMLStackTrace keeps returning an empty string.
   */
  public void setXMLStackTrace(String stackTrace) throws Exception,RemoteException {
    ;
  }

  /**
   * Fixed at false, which sends the older methods' ternary to StackTrace.get() and the newer
   * methods into their non-XML else branch.
   */
  public boolean getXML() throws Exception,RemoteException
  {
    return false;
  }

  /**
   * Ignores the value, so getXML stays false whatever callers pass.
   */
  public void setXML(boolean value) throws Exception,RemoteException {
    ;
  }

  /**
   * Changes the user name through set_user.bosContext. The body is the template each older-style
   * method here repeats: capture or blank the trace, encode header and arguments, dispatch, then
   * clear the trace when origin tracing is on. Unlike reset, it leaves args untouched, so an
   * allocContext request built later by encodeArgs still carries the constructor's user.
   */
  public void set_user(String user)
    throws Exception,RemoteException
  {
    String stackTrace;
    // With origin tracing on, the current Java stack (or the XML trace when getXML is true) is
    // stored in the session before dispatch.
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      // Blanking instead of leaving the field alone overwrites any trace an earlier call may have
      // left in the session.
      setStackTrace("");
    }
    try {
      // A new local buffer per call means no request or reply data is shared between calls on this
      // object.
      MatrixSerializable inter = new MatrixSerializable();
      // Header layout shared by every dispatching method: a null byte array, then the bytes from
      // getIor(); the method's own arguments follow in parameter order.
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(user);
      // With no session, or a session whose getJNI is true, the dispatch runs with false and its
      // return value is ignored; otherwise it runs with true and the returned bytes become the
      // buffer's new content.
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_user.bosContext",inter.scan(),false);
        // The no-argument reset comes after the dispatch, so any decoding that follows starts from
        // the buffer as it stands at that point.
        inter.reset();
      } else {
        // reset(bytes) loads the returned reply into the buffer, so decode calls after this read
        // from it.
        inter.reset( kernel.doStatefulDispatch(ms,"set_user.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      // On any failure, including one thrown while encoding, the trace is cleared before the same
      // exception object is rethrown, so callers see the original type and message.
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    // getOriginTrace is asked again here rather than reusing the first answer, so the clear
    // follows the flag as it stands after the call.
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Reads the user name: no arguments beyond the header, one string decoded from the reply.
   * returnVal is only returned after decodeString has assigned it, since any failure leaves by the
   * rethrow.
   */
  public String get_user()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_user.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_user.bosContext",inter.scan(),true) );
      }
      // Decoding sits inside the try, so a reply that cannot be decoded also clears the trace
      // before the exception propagates.
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Sends one role string under set_role.bosContext; nothing is decoded from the reply, so success
   * is signalled only by returning normally.
   */
  public void set_role(String role)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(role);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_role.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_role.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Returns the role string from the reply; with ms null the dispatch still runs in the
   * non-returning mode and the string is read from the buffer after its no-argument reset.
   */
  public String get_role()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_role.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_role.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Sends the password as an encoded string under set_password.bosContext. It does not update args
   * slot 1, which reset also leaves alone, so encodeArgs keeps sending the constructor's password.
   */
  public void set_password(String password)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(password);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_password.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_password.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Reads a string back under get_password.bosContext and hands decodeString's result to the
   * caller unchanged.
   */
  public String get_password()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_password.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_password.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Changes the lattice through set_lattice.bosContext only; args slot 2 changes only through
   * reset, not here.
   */
  public void set_lattice(String lattice)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(lattice);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_lattice.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_lattice.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Decodes one string from the reply to get_lattice.bosContext, after the trace has been set by
   * the same rules as in the setters.
   */
  public String get_lattice()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_lattice.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_lattice.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Encodes the language string after the header; lang sits in args slot 3, which no method here
   * rewrites after construction.
   */
  public void set_lang(String language)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(language);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_lang.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_lang.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Header-only request to get_lang.bosContext with one string decoded and returned.
   */
  public String get_lang()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_lang.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_lang.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Sends the os string under set_os.bosContext; args slot 4 keeps its constructor value
   * regardless.
   */
  public void set_os(String os)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(os);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_os.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_os.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Returns the string decoded from the get_os.bosContext reply; the trace is cleared before the
   * return when origin tracing is on.
   */
  public String get_os()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_os.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_os.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Sends the tz string under set_tz.bosContext; args slot 5 is not touched, so encodeArgs still
   * sends the constructor's tz.
   */
  public void set_tz(String tz)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(tz);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_tz.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_tz.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Reads the tz string back from get_tz.bosContext in the same way as the other string getters.
   */
  public String get_tz()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_tz.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_tz.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Encodes the whole array through bosArrays.bosRPEStArray(inter, rpe), so the element layout is
   * decided there; this method adds only the header before it.
   */
  public void set_rpe(bosRPESt[] rpe)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      bosArrays.bosRPEStArray(inter,rpe);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_rpe.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_rpe.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Uses the one-argument overload bosRPEStArray(inter) to read the array back, the decoding
   * counterpart of the encoder used by set_rpe and addRPEValue.
   */
  public bosRPESt[] get_rpe()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosRPESt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_rpe.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_rpe.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosRPEStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Sends the application name; reset also takes an application, but args has no slot for it, so
   * neither method keeps it on this side.
   */
  public void set_application(String application)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(application);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set_application.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set_application.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }
  
  /**
   * Decodes the application string from the get_application.bosContext reply.
   */
  public String get_application()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_application.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_application.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Takes no arguments yet expects a reply: after dispatching set.bosContext with only the header
   * it decodes one string and returns it.
   */
  public String set()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"set.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"set.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Sends user, passwd, lattice and application in that order under reset.bosContext, then mirrors
   * the new user and lattice into args and returns a string decoded from the reply.
   */
  public String reset(String user,String passwd,String lattice,String application)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(user);
      inter.encodeString(passwd);
      inter.encodeString(lattice);
      inter.encodeString(application);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"reset.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"reset.bosContext",inter.scan(),true) );
      }
      // Only a six-entry args is updated: slot 0 takes the new user and slot 2 the new lattice,
      // while password, lang, os and tz keep their constructor values. For example, after
      // reset("b", "p", "L2", "app") on a context built with user "a" and lattice "L1", encodeArgs
      // would send "b" and "L2" with the constructor's password. A two-entry args is left as is.
      if ( args != null ) {
        switch ( args.length ) {
          case 6:
            // Stored as given, without the "" + used in the constructors, so a null user or
            // lattice lands in args as null.
            args[0] = user;
            args[2] = lattice;
            break;
        }
      }
      // Decoding follows the args update, so if decodeString throws, args has already been
      // rewritten even though the method fails.
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Same single-string payload as set_role but under resetRole.bosContext, and likewise nothing is
   * decoded.
   */
  public void resetRole(String role)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(role);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"resetRole.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"resetRole.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Dispatches get.bosContext with only the header and decodes nothing, so unlike set() it has no
   * return value.
   */
  public void get()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Reads an int with decodeInteger; a failed call surfaces as the rethrown exception, not as the
   * initial 0.
   */
  public int get_threadId()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    int returnVal = 0;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"get_threadId.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"get_threadId.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeInteger();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Header-only call under branch.bosContext with no decoded reply.
   */
  public void branch()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"branch.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"branch.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Encodes commitFlag as a boolean after the header; it is the only argument start.bosContext
   * receives.
   */
  public void start(boolean commitFlag)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeBoolean(commitFlag);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"start.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"start.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Header-only call under commit.bosContext; failure is reported only through the rethrown
   * exception.
   */
  public void commit()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"commit.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"commit.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Header-only call under abort.bosContext, with the same trace and dispatch rules as commit.
   */
  public void abort()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"abort.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"abort.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Header-only call under resume.bosContext; nothing is read from the reply.
   */
  public void resume()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"resume.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"resume.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Dispatches createWorkspace.bosContext with only the header and returns the string decoded from
   * the reply.
   */
  public String createWorkspace()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"createWorkspace.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"createWorkspace.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Same shape as createWorkspace but under getWorkspace.bosContext, returning the decoded string.
   */
  public String getWorkspace()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    String returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getWorkspace.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getWorkspace.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeString();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Header-only call under purgeWorkspace.bosContext with no decoded result.
   */
  public void purgeWorkspace()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"purgeWorkspace.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"purgeWorkspace.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Header-only call under deleteWorkspace.bosContext with no decoded result.
   */
  public void deleteWorkspace()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"deleteWorkspace.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"deleteWorkspace.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Sends fileName as the one string after the header under deleteWorkspaceFile.bosContext.
   */
  public void deleteWorkspaceFile(String fileName)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(fileName);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"deleteWorkspaceFile.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"deleteWorkspaceFile.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
        setStackTrace("");
    }
  }

  /**
   * Reads a 16-bit value with decodeShort, matching the short that setFrameNumber sends.
   */
  public short getFrameNumber()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    short returnVal = 0;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getFrameNumber.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getFrameNumber.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeShort();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Encodes newFrameNumber with encodeShort, so the value keeps the short range of -32768 to
   * 32767.
   */
  public void setFrameNumber(short newFrameNumber)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeShort(newFrameNumber);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"setFrameNumber.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"setFrameNumber.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Encodes its array with the same bosRPEStArray encoder as set_rpe; the two differ only in the
   * call name addRPEValue.bosContext.
   */
  public void addRPEValue(bosRPESt[] value)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      bosArrays.bosRPEStArray(inter,value);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"addRPEValue.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"addRPEValue.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Encodes currentPassword, newPassword and verifyPassword in that order and builds a bosStatusSt
   * from the reply with its MatrixSerializable constructor. No comparison of the new and verify
   * values happens on this side.
   */
  public bosStatusSt setPassword(String currentPassword,String newPassword,String verifyPassword)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosStatusSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(currentPassword);
      inter.encodeString(newPassword);
      inter.encodeString(verifyPassword);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"setPassword.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"setPassword.bosContext",inter.scan(),true) );
      }
      returnVal = new bosStatusSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Reads an int from the getPasswordStatus.bosContext reply with decodeInteger.
   */
  public int getPasswordStatus()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    int returnVal = 0;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getPasswordStatus.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getPasswordStatus.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeInteger();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Sends myPersonalViewFlag as a boolean and builds a bosAllVisualsSt from the reply through its
   * buffer constructor.
   */
  public bosAllVisualsSt getDefaultVisuals(boolean myPersonalViewFlag)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosAllVisualsSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeBoolean(myPersonalViewFlag);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getDefaultVisuals.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getDefaultVisuals.bosContext",inter.scan(),true) );
      }
      returnVal = new bosAllVisualsSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Encodes activeTips and then instances through their own encode methods; a null for either
   * throws NullPointerException before any dispatch, which the catch still handles by clearing the
   * trace.
   */
  public bosInstancesWithTipsSt applyTipChange(bosActiveVisualsSt activeTips,bosInstancesSt instances)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosInstancesWithTipsSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      activeTips.encode(inter);
      instances.encode(inter);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"applyTipChange.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"applyTipChange.bosContext",inter.scan(),true) );
      }
      returnVal = new bosInstancesWithTipsSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Same payload shape as applyTipChange with the cue visuals first, under
   * applyCueChange.bosContext; the reply is read into a bosInstancesWithCuesSt.
   */
  public bosInstancesWithCuesSt applyCueChange(bosActiveVisualsSt activeCues,bosInstancesSt instances)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosInstancesWithCuesSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      activeCues.encode(inter);
      instances.encode(inter);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"applyCueChange.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"applyCueChange.bosContext",inter.scan(),true) );
      }
      returnVal = new bosInstancesWithCuesSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Encodes activeFilters then instances, dispatches applyFilterChange.bosContext and reads a
   * bosInstancesWithFiltersSt from the reply.
   */
  public bosInstancesWithFiltersSt applyFilterChange(bosActiveVisualsSt activeFilters,bosInstancesSt instances)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosInstancesWithFiltersSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      activeFilters.encode(inter);
      instances.encode(inter);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"applyFilterChange.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"applyFilterChange.bosContext",inter.scan(),true) );
      }
      returnVal = new bosInstancesWithFiltersSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Encodes visuals then instances, dispatches applyViewChange.bosContext and reads a
   * bosInstancesWithVisualsSt from the reply.
   */
  public bosInstancesWithVisualsSt applyViewChange(bosActiveVisualsSt visuals,bosInstancesSt instances)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosInstancesWithVisualsSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      visuals.encode(inter);
      instances.encode(inter);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"applyViewChange.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"applyViewChange.bosContext",inter.scan(),true) );
      }
      returnVal = new bosInstancesWithVisualsSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Sends a complete bosAllVisualsSt, the type getDefaultVisuals returns, through its encode
   * method and reads nothing back.
   */
  public void applyVisualsChange(bosAllVisualsSt value)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      value.encode(inter);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"applyVisualsChange.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"applyVisualsChange.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Sends showHidden as a boolean and reads the reply as a bosStringSt array through
   * bosArrays.bosStringStArray.
   */
  public bosStringSt[] getPersonRoles(boolean showHidden)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosStringSt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeBoolean(showHidden);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getPersonRoles.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getPersonRoles.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosStringStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Sends name and decodes a boolean; the false set first is only a placeholder because errors
   * leave by the rethrow.
   */
  public boolean isAssigned(String name)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    boolean returnVal = false;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(name);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"isAssigned.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"isAssigned.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeBoolean();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Sends certificateName and builds one bosCertificateSt from the reply.
   */
  public bosCertificateSt getCertificate(String certificateName)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosCertificateSt returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(certificateName);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getCertificate.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getCertificate.bosContext",inter.scan(),true) );
      }
      returnVal = new bosCertificateSt(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Header-only request whose reply is read as a bosStringSt array, the same decoder
   * getPersonRoles uses.
   */
  public bosStringSt[] getValidCertificateNames()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosStringSt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getValidCertificateNames.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getValidCertificateNames.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosStringStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Mirrors getValidCertificateNames under getRevokedCertificateNames.bosContext, with the same
   * array decoder.
   */
  public bosStringSt[] getRevokedCertificateNames()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosStringSt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getRevokedCertificateNames.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getRevokedCertificateNames.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosStringStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Reads full certificate records with bosArrays.bosCertificateStArray instead of names only.
   */
  public bosCertificateSt[] getValidCertificates()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosCertificateSt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getValidCertificates.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getValidCertificates.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosCertificateStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Same decoding as getValidCertificates, under getRevokedCertificates.bosContext.
   */
  public bosCertificateSt[] getRevokedCertificates()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosCertificateSt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getRevokedCertificates.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getRevokedCertificates.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosCertificateStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Header-only request whose reply is read as a bosClientTaskSt array.
   */
  public bosClientTaskSt[] getClientTask()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    bosClientTaskSt[] returnVal = null;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getClientTask.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getClientTask.bosContext",inter.scan(),true) );
      }
      returnVal = bosArrays.bosClientTaskStArray(inter);
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }

  /**
   * Header-only call under saveEnv.bosContext with no decoded result.
   */
  public void saveEnv()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"saveEnv.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"saveEnv.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Header-only call under restoreEnv.bosContext, the counterpart name to saveEnv, with no decoded
   * result.
   */
  public void restoreEnv()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"restoreEnv.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"restoreEnv.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Encodes fileName and pushpop as strings, then withServer and longone as booleans; this mixed
   * order is what setTrace.bosContext receives.
   */
  public void setTrace(String fileName,String pushpop,boolean withServer,boolean longone)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(fileName);
      inter.encodeString(pushpop);
      inter.encodeBoolean(withServer);
      inter.encodeBoolean(longone);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"setTrace.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"setTrace.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Encodes pushpop before fileName, the reverse of setTrace where fileName comes first, so
   * swapping the encode lines would swap the two strings in the request.
   */
  public void printTrace(String pushpop,String fileName)
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(pushpop);
      inter.encodeString(fileName);
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"printTrace.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"printTrace.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Header-only call under logout.bosContext with no decoded result.
   */
  public void logout()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"logout.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"logout.bosContext",inter.scan(),true) );
      }
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
  }

  /**
   * Decodes a boolean from the isLoggedOut.bosContext reply.
   */
  public boolean isLoggedOut()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    boolean returnVal = false;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"isLoggedOut.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"isLoggedOut.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeBoolean();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  
  /**
   * Decodes the reply as an int with decodeInteger and returns it unchanged.
   */
  public int getServerTime()
    throws Exception,RemoteException
  {
    String stackTrace;
    if ( getOriginTrace() ) {
      stackTrace = ( getXML() ? getXMLStackTrace() : StackTrace.get() );
      setStackTrace(stackTrace);
    } else {
      setStackTrace("");
    }
    int returnVal = 0;
    try {
      MatrixSerializable inter = new MatrixSerializable();
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      if ( ms == null || ms.getJNI() ) {
        kernel.doStatefulDispatch(ms,"getServerTime.bosContext",inter.scan(),false);
        inter.reset();
      } else {
        inter.reset( kernel.doStatefulDispatch(ms,"getServerTime.bosContext",inter.scan(),true) );
      }
      returnVal = inter.decodeInteger();
    } catch (Exception e) {
      if ( getOriginTrace() ) {
        setStackTrace("");
      }
      throw e;
    }
    if ( getOriginTrace() ) {
      setStackTrace("");
    }
    return returnVal;
  }
  

  /**
   * Sets the transaction listener list key, sent as a single string.
   */
  public void set_transactionListenerListKey (String _transactionListenerListKey) throws Exception {
    // From here on methods use a second template: the trace choice is an if/else, the call name
    // sits in a local, the dispatch test is written as ms != null && !ms.getJNI(), and the
    // success-path clear runs inside the try before the method returns.
    String stackTrace = "";
    String xmlStackTrace;
    
    // When getXML is true, a non-empty XML trace wins and otherwise the Java stack is used only
    // with origin tracing on; the older template would store an empty XML trace as is. With getXML
    // false, as in this class, both templates store either StackTrace.get() or an empty string.
    if (getXML()) {
      xmlStackTrace = getXMLStackTrace();
      setStackTrace ( (xmlStackTrace.length() > 0) ? xmlStackTrace : (getOriginTrace() ? StackTrace.get() : "") );
    } else
      if (getOriginTrace())
        setStackTrace (StackTrace.get());
      else 
        setStackTrace ("");
    try {
      MatrixSerializable inter = new MatrixSerializable();
      // The call name is held in one local so both dispatch branches pass the same string.
      String locInterfaceName = "set_transactionListenerListKey.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      inter.encodeString (_transactionListenerListKey);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        // This test is the negation of the older ms == null || ms.getJNI() test with the branches
        // swapped, so the same sessions get the returning mode.
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      // The success-path clear comes after all encoding and dispatch have finished inside the try.
      if (getOriginTrace())
        setStackTrace("");
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }

  /**
   * Counterpart of set_transactionListenerListKey: header only, one string decoded and returned.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_transactionListenerListKey.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      // Decoded into a local first so the trace can be cleared before the return.
      String __transactionListenerListKey = inter.decodeString();
      if (getOriginTrace())
        setStackTrace("");
      return __transactionListenerListKey;
    } catch (Exception __ex) {
      if (getOriginTrace())
        setStackTrace("");
      throw __ex;
    }
  }

  /**
   * Encodes six values in parameter order: objectIr, configurationName, the boolean state,
   * latticeName, administratorName and latticePassword. The boolean sits third among the strings,
   * and nothing is decoded from the reply.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "alterImmutability.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      inter.encodeString (objectIr);
      inter.encodeString (configurationName);
      inter.encodeBoolean (state);
      inter.encodeString (latticeName);
      inter.encodeString (administratorName);
      inter.encodeString (latticePassword);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Serialises transactionInfo with its own encode method right after the header, then returns a
   * bosStatusSt built from the reply; getTransactionParameters reads the same structure back.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "setTransactionParameters.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      transactionInfo.encode(inter); 
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      // The status object reads its fields from the buffer through its constructor, after the
      // reply has been loaded by one of the two reset calls.
      bosStatusSt status = new bosStatusSt(inter);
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
   * Header-only request; the tenant string is decoded and returned after the trace clear.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_tenant.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __tenant = inter.decodeString();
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
   * Same shape as get_tenant under get_tenantUid.bosContext, returning the decoded string.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_tenantUid.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __tenantUid = inter.decodeString();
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
   * Header-only request to get_clienthost.bosContext with one string decoded and returned.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_clienthost.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __clienthost = inter.decodeString();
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
   * Reads the address string from the get_ipaddress.bosContext reply into a local before clearing
   * the trace.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_ipaddress.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __address = inter.decodeString();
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
   * Same string-reading shape as get_ipaddress, under get_macaddress.bosContext.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_macaddress.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __address = inter.decodeString();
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
   * Sends _customData as the one string after the header; get_customData reads a string back under
   * its own call name.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "set_customData.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      inter.encodeString (_customData);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Decodes the custom data string from the reply and returns it after the trace clear.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_customData.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __customData = inter.decodeString();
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
   * Sends _onlineInstance as the one string after the header, with nothing decoded.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "set_onlineInstance.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      inter.encodeString (_onlineInstance);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Decodes one string from the get_onlineInstance.bosContext reply and returns it.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "get_onlineInstance.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String __onlineInstance = inter.decodeString();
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
   * Header-only request whose reply is decoded as a boolean with decodeBoolean.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "checkCommit.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      boolean _status = inter.decodeBoolean();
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
   * Header-only request to getCEStamp.bosContext; the decoded string is returned as is.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "getCEStamp.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String stamp = inter.decodeString();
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
   * Encodes areaName then logName; printTraceEnd sends the same two strings in the same order
   * under its own call name.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "printTraceStart.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      inter.encodeString (areaName);
      inter.encodeString (logName);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Same payload as printTraceStart, so the two calls can be given identical area and log names.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "printTraceEnd.bosContext";
      inter.encodeByteArray(null);
      inter.encodeByteArray(getIor());
      inter.encodeString(areaName);
      inter.encodeString(logName);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()) {
        inter.reset(kernel.doStatefulDispatch(ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch(ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Encodes sev with encodeShort before msg, so the severity precedes the text in the request and
   * keeps the short range.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "mxtraceLog.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      inter.encodeShort(sev);
      inter.encodeString(msg);
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Header-only request; the decoded string from getConnectLicWarning.bosContext is returned
   * unchanged.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "getConnectLicWarning.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      String connectWarning = inter.decodeString();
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
   * Header-only call under invalidate.bosContext with no decoded result.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "invalidate.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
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
   * Builds a bosTransactionInfoSt from the reply through its buffer constructor, the decoding
   * counterpart of the encode used by setTransactionParameters.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "getTransactionParameters.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      bosTransactionInfoSt transactionInfo = new bosTransactionInfoSt (inter);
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
   * Header-only request whose reply is read into a bosStatusSt, like the one
   * setTransactionParameters returns.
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
      MatrixSerializable inter = new MatrixSerializable();
      String locInterfaceName = "clearAllTransactionParameters.bosContext";
      inter.encodeByteArray (null);
      inter.encodeByteArray (getIor());
      //
      // outcall the input data encoded in inter.
      //
      if (ms != null && !ms.getJNI()){
        inter.reset (kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), true));
      } else {
        kernel.doStatefulDispatch (ms, locInterfaceName, inter.scan(), false);
        inter.reset();
      }
      bosStatusSt status = new bosStatusSt(inter);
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
