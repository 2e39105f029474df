package com.calnera.jdl.xml;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLSerializable;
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

/**
 * Client-side proxy for a remote context. Each remote method follows the same pattern: it encodes
 * a request element named "bosContext" holding the object reference and one element named after
 * the operation, then calls reset() on the same serializer and decodes a reply element also named
 * "bosContext". The string tags are wire names, so renaming a Java parameter must never change
 * them.
 */
public class bosContextImpl extends bosErrorObjectImpl implements bosContext {
   /**
    * Stores two name/value pairs for the session in parallel arrays, where names[i] labels
    * values[i]. threadId is accepted here but not stored.
    */
   public bosContextImpl(MatrixSession ms1, int threadId, String sessionId, String stackTrace) throws Exception {
      ms = ms1;
      names = new String[2];
      values = new String[2];
      names[0] = "sessionId";
      // Concatenating with "" turns a null argument into the four-character text "null" rather
      // than leaving a null entry.
      values[0] = "" + sessionId;
      names[1] = "stackTrace";
      values[1] = "" + stackTrace;
   }
   /**
    * Stores six name/value pairs in parallel arrays, where names[i] labels values[i]. A null
    * argument is stored as the text "null" because of the "" + concatenation.
    */
   public bosContextImpl(MatrixSession ms1, int threadId, String user, String passwd, String lattice, String language, String os, String timezone) throws Exception {
      ms = ms1;
      names = new String[6];
      values = new String[6];
      names[0] = "user";
      values[0] = "" + user;
      names[1] = "password";
      values[1] = "" + passwd;
      names[2] = "lattice";
      values[2] = "" + lattice;
      names[3] = "lang";
      values[3] = "" + language;
      names[4] = "os";
      values[4] = "" + os;
      names[5] = "tz";
      values[5] = "" + timezone;
   }
   /**
    * Passes the trace to the session when one is attached; with no session the call does nothing.
    */
   public void setStackTrace(String trace) throws Exception {
      if (ms != null) {
         ms.setStackTrace(trace);
      }
   }
   /**
    * Adopts the given session only if none is attached yet, so an existing session is never
    * replaced. If both are null the call does nothing.
    */
   public void setStackTrace(MatrixSession matrixsession, String trace) throws Exception {
      if (ms == null) {
         ms = matrixsession;
      }
      if (ms != null) {
         ms.setStackTrace(trace);
      }
   }
   /**
    * Without a session this returns an empty string, never null.
    */
   public String getStackTrace() throws Exception {
      return ms == null ? "" : ms.getStackTrace();
   }
   /**
    * Without a session origin tracing counts as off. This is the same condition that makes every
    * remote call send "NOTHING" as its stackTrace.
    */
   public boolean getOriginTrace() throws Exception {
      return ms == null ? false : ms.getOriginTrace();
   }
   /**
    * Fixed values: the XML trace accessors keep no state, so setters are ignored and getters
    * return "" or false.
    */
   public String getXMLStackTrace() throws Exception {
      return "";
   }
   public void setXMLStackTrace(String trace) throws Exception {
   }
   public boolean getXML() throws Exception {
      return false;
   }
   public void setXML(boolean flag) throws Exception {
   }
   /**
    * Tells the remote side to release this context, but only if a reference was ever obtained. Any
    * exception is swallowed because an exception thrown from a finalizer would be lost anyway.
    * Clearing remoteRef afterwards makes a second run do nothing.
    */
   public void finalize() {
      try {
         if (remoteRef != null) {
            MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
            int level = 0;
            // Unlike the other calls, this request is wrapped in "bosInterface" and the reference
            // goes inside the "freeContext" element. The levels run 0 for bosInterface, 1 for
            // freeContext, and 2 for the reference and stackTrace.
            _bosByteSeq.encodeStart("bosInterface", null, level++);
            _bosByteSeq.encodeStart("freeContext", null, level++);
            encodeReference(_bosByteSeq, level, "bosContext");
            // The stack trace is always sent here, whether or not origin tracing is on.
            _bosByteSeq.encodeString("stackTrace", level, StackTrace.get());
            level--;
            _bosByteSeq.encodeEnd("freeContext", level);
            level--;
            _bosByteSeq.encodeEnd("bosInterface", level);
            _bosByteSeq.reset();
            // The reply carries no fields, but the start and end are still consumed so the reply
            // is read to the end.
            _bosByteSeq.decodeStart("bosInterface", level++);
            level--;
            _bosByteSeq.decodeEnd("bosInterface", level);
            remoteRef = null;
         }
      } catch (Exception e) {}
   }
   private final String cls = "bosContext";
   /**
    * Sends the user name. The reply carries only an optional remote reference.
    */
   public void set_user(String user) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      // The level tracks nesting depth: bosContext at 0, the operation element at 1, and arguments
      // at 2. Each end tag is written after decrementing, so it matches the level of its start
      // tag.
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      // The object reference is written at level 1, before the operation element, as a sibling of
      // it.
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_user", null, level++);
      _bosByteSeq.encodeString("user", level, user);
      // Sends "NOTHING" instead of a trace when there is no session or origin tracing is off, so
      // the trace is only computed when it will be used.
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_user", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      // The reply is read back from this same serializer after reset(). The encode and decode
      // calls must stay in this order.
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      // The first reply that carries a reference fixes remoteRef. Later replies never overwrite
      // it, and finalize() depends on it being non-null to release the context.
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the user name reported by the remote side.
    */
   public String get_user() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_user", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_user", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      // The reply fields are read in a fixed order, the result before remoteRef. Swapping the
      // reads would not match the reply layout.
      String user = _bosByteSeq.decodeString("user", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return user;
   }
   /**
    * Sends a role name to the remote context. The reply carries only an optional reference.
    */
   public void set_role(String role) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_role", null, level++);
      _bosByteSeq.encodeString("role", level, role);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_role", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the role reported by the remote side.
    */
   public String get_role() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_role", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_role", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String role = _bosByteSeq.decodeString("role", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return role;
   }
   /**
    * Sends a password in a field named "password".
    */
   public void set_password(String password) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_password", null, level++);
      _bosByteSeq.encodeString("password", level, password);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_password", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the password value reported by the remote side.
    */
   public String get_password() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_password", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_password", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String password = _bosByteSeq.decodeString("password", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return password;
   }
   /**
    * Sends the lattice name.
    */
   public void set_lattice(String lattice) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_lattice", null, level++);
      _bosByteSeq.encodeString("lattice", level, lattice);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_lattice", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the lattice name.
    */
   public String get_lattice() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_lattice", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_lattice", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String lattice = _bosByteSeq.decodeString("lattice", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return lattice;
   }
   /**
    * Sends the language value under the wire name "lang".
    */
   public void set_lang(String lang) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_lang", null, level++);
      _bosByteSeq.encodeString("lang", level, lang);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_lang", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the value held under "lang".
    */
   public String get_lang() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_lang", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_lang", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String lang = _bosByteSeq.decodeString("lang", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return lang;
   }
   /**
    * Sends the os value.
    */
   public void set_os(String os) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_os", null, level++);
      _bosByteSeq.encodeString("os", level, os);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_os", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the os value.
    */
   public String get_os() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_os", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_os", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String os = _bosByteSeq.decodeString("os", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return os;
   }
   /**
    * Sends the time zone value under the wire name "tz".
    */
   public void set_tz(String tz) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_tz", null, level++);
      _bosByteSeq.encodeString("tz", level, tz);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_tz", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the value held under "tz".
    */
   public String get_tz() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_tz", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_tz", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String tz = _bosByteSeq.decodeString("tz", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return tz;
   }
   /**
    * Sends the whole array through bosArrays under the name "rpe". How null or empty arrays are
    * encoded is left to bosArrays.
    */
   public void set_rpe(bosRPESt[] rpe) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_rpe", null, level++);
      bosArrays.bosRPEStArray(_bosByteSeq, "rpe", level, rpe);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_rpe", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Decodes an array named "rpe" from the reply through bosArrays.
    */
   public bosRPESt[] get_rpe() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_rpe", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_rpe", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosRPESt[] rpe = bosArrays.bosRPEStArray(_bosByteSeq, "rpe", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return rpe;
   }
   /**
    * Sends the application name.
    */
   public void set_application(String application) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set_application", null, level++);
      _bosByteSeq.encodeString("application", level, application);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set_application", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the application name.
    */
   public String get_application() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_application", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_application", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String application = _bosByteSeq.decodeString("application", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return application;
   }
   /**
    * Takes no arguments apart from the trace, and returns the string found in "returnVal".
    */
   public String set() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("set", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("set", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String returnVal = _bosByteSeq.decodeString("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * The wire names differ from the parameter names: password goes as "passwd" and local goes as
    * "application". The four arguments are written in this order.
    */
   public String reset(String user, String password, String lattice, String local) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("reset", null, level++);
      _bosByteSeq.encodeString("user", level, user);
      _bosByteSeq.encodeString("passwd", level, password);
      _bosByteSeq.encodeString("lattice", level, lattice);
      _bosByteSeq.encodeString("application", level, local);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("reset", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String returnVal = _bosByteSeq.decodeString("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Sends a role under the operation name "resetRole". This is a separate operation from
    * set_role.
    */
   public void resetRole(String role) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("resetRole", null, level++);
      _bosByteSeq.encodeString("role", level, role);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("resetRole", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Takes no arguments and decodes no result, only the optional reference.
    */
   public void get() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Decodes an int named "threadId"; the value is not cached locally.
    */
   public int get_threadId() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("get_threadId", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("get_threadId", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      int threadId = _bosByteSeq.decodeInteger("threadId", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return threadId;
   }
   /**
    * Takes no arguments and returns nothing, only the optional reference.
    */
   public void branch() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("branch", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("branch", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * The boolean goes on the wire as "update", not under its parameter name.
    */
   public void start(boolean find) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("start", null, level++);
      _bosByteSeq.encodeBoolean("update", level, find);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("start", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Takes no arguments and returns nothing beyond the optional reference. The same holds for
    * abort and resume below.
    */
   public void commit() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("commit", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("commit", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   public void abort() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("abort", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("abort", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   public void resume() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("resume", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("resume", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the string found in the reply's "returnVal".
    */
   public String createWorkspace() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("createWorkspace", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("createWorkspace", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String returnVal = _bosByteSeq.decodeString("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Returns the string found in "returnVal".
    */
   public String getWorkspace() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getWorkspace", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getWorkspace", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      String returnVal = _bosByteSeq.decodeString("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Takes no arguments and returns nothing beyond the optional reference.
    */
   public void purgeWorkspace() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("purgeWorkspace", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("purgeWorkspace", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   public void deleteWorkspace() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("deleteWorkspace", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("deleteWorkspace", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * The file name goes on the wire as "fileName".
    */
   public void deleteWorkspaceFile(String filename) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("deleteWorkspaceFile", null, level++);
      _bosByteSeq.encodeString("fileName", level, filename);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("deleteWorkspaceFile", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * The result is decoded as a short, so values are limited to the range -32768 to 32767.
    */
   public short getFrameNumber() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getFrameNumber", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getFrameNumber", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      short returnVal = _bosByteSeq.decodeShort("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * The frame goes on the wire as a short named "newFrame".
    */
   public void setFrameNumber(short frame) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("setFrameNumber", null, level++);
      _bosByteSeq.encodeShort("newFrame", level, frame);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("setFrameNumber", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Sends the array under the name "value" through bosArrays, using the same encoder as set_rpe.
    */
   public void addRPEValue(bosRPESt[] value) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("addRPEValue", null, level++);
      bosArrays.bosRPEStArray(_bosByteSeq, "value", level, value);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("addRPEValue", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * The three passwords are written as "currentPassword", "newPassword" and "verifyPassword", in
    * that order. The status structure reads itself from the reply under "returnVal".
    */
   public bosStatusSt setPassword(String currentPass, String newPass, String verifyPass) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("setPassword", null, level++);
      _bosByteSeq.encodeString("currentPassword", level, currentPass);
      _bosByteSeq.encodeString("newPassword", level, newPass);
      _bosByteSeq.encodeString("verifyPassword", level, verifyPass);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("setPassword", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosStatusSt returnVal = new bosStatusSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Returns the int found in "returnVal".
    */
   public int getPasswordStatus() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getPasswordStatus", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getPasswordStatus", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      int returnVal = _bosByteSeq.decodeInteger("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Sends the flag as "showHidden" and builds the result structure directly from the reply
    * stream.
    */
   public bosAllVisualsSt getDefaultVisuals(boolean showHidden) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getDefaultVisuals", null, level++);
      _bosByteSeq.encodeBoolean("showHidden", level, showHidden);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getDefaultVisuals", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosAllVisualsSt returnVal = new bosAllVisualsSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Both structures encode themselves at level 2, tips before instances. A null argument fails
    * here before anything is decoded.
    */
   public bosInstancesWithTipsSt applyTipChange(bosActiveVisualsSt activeTips, bosInstancesSt instances) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("applyTipChange", null, level++);
      activeTips.encode(_bosByteSeq, "activeTips", level);
      instances.encode(_bosByteSeq, "instances", level);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("applyTipChange", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosInstancesWithTipsSt returnVal = new bosInstancesWithTipsSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Same layout as applyTipChange, with the cue structures in place of the tip structures.
    */
   public bosInstancesWithCuesSt applyCueChange(bosActiveVisualsSt activeCues, bosInstancesSt instances) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("applyCueChange", null, level++);
      activeCues.encode(_bosByteSeq, "activeCues", level);
      instances.encode(_bosByteSeq, "instances", level);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("applyCueChange", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosInstancesWithCuesSt returnVal = new bosInstancesWithCuesSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Same layout as applyTipChange, with the filter structures in place of the tip structures.
    */
   public bosInstancesWithFiltersSt applyFilterChange(bosActiveVisualsSt activeFilters, bosInstancesSt instances) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("applyFilterChange", null, level++);
      activeFilters.encode(_bosByteSeq, "activeFilters", level);
      instances.encode(_bosByteSeq, "instances", level);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("applyFilterChange", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosInstancesWithFiltersSt returnVal = new bosInstancesWithFiltersSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Same layout as applyTipChange, with the visuals written under the name "visuals".
    */
   public bosInstancesWithVisualsSt applyViewChange(bosActiveVisualsSt visuals, bosInstancesSt instances) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("applyViewChange", null, level++);
      visuals.encode(_bosByteSeq, "visuals", level);
      instances.encode(_bosByteSeq, "instances", level);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("applyViewChange", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosInstancesWithVisualsSt returnVal = new bosInstancesWithVisualsSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Sends the full visuals structure. Nothing is returned beyond the optional reference.
    */
   public void applyVisualsChange(bosAllVisualsSt visuals) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("applyVisualsChange", null, level++);
      visuals.encode(_bosByteSeq, "visuals", level);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("applyVisualsChange", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * The parameter named hide goes on the wire as "showHidden", the same field name that
    * getDefaultVisuals uses.
    */
   public bosStringSt[] getPersonRoles(boolean hide) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getPersonRoles", null, level++);
      _bosByteSeq.encodeBoolean("showHidden", level, hide);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getPersonRoles", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosStringSt[] returnVal = bosArrays.bosStringStArray(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * The role goes on the wire as "name". The result is a boolean read from "returnVal".
    */
   public boolean isAssigned(String role) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("isAssigned", null, level++);
      _bosByteSeq.encodeString("name", level, role);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("isAssigned", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      boolean returnVal = _bosByteSeq.decodeBoolean("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * The certificate name goes on the wire as "certificateName".
    */
   public bosCertificateSt getCertificate(String certName) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getCertificate", null, level++);
      _bosByteSeq.encodeString("certificateName", level, certName);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getCertificate", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosCertificateSt returnVal = new bosCertificateSt(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Decodes a string-structure array through bosArrays.
    */
   public bosStringSt[] getValidCertificateNames() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getValidCertificateNames", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getValidCertificateNames", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosStringSt[] returnVal = bosArrays.bosStringStArray(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Decodes a string-structure array through bosArrays.
    */
   public bosStringSt[] getRevokedCertificateNames() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getRevokedCertificateNames", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getRevokedCertificateNames", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosStringSt[] returnVal = bosArrays.bosStringStArray(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Decodes a certificate array through bosArrays.
    */
   public bosCertificateSt[] getValidCertificates() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getValidCertificates", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getValidCertificates", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosCertificateSt[] returnVal = bosArrays.bosCertificateStArray(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Decodes a certificate array through bosArrays.
    */
   public bosCertificateSt[] getRevokedCertificates() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getRevokedCertificates", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getRevokedCertificates", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosCertificateSt[] returnVal = bosArrays.bosCertificateStArray(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Decodes a client-task array through bosArrays.
    */
   public bosClientTaskSt[] getClientTask() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getClientTask", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getClientTask", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      bosClientTaskSt[] returnVal = bosArrays.bosClientTaskStArray(_bosByteSeq, "returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Takes no arguments; saveEnv and restoreEnv are separate remote operations.
    */
   public void saveEnv() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("saveEnv", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("saveEnv", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   public void restoreEnv() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("restoreEnv", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("restoreEnv", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * The wire names do not follow the parameter names: traceFile goes as "filename", mods as
    * "type", enableStdErr as "onFlag" and enableStdOut as "allFlag".
    */
   public void setTrace(String traceFile, String mods, boolean enableStdErr, boolean enableStdOut) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("setTrace", null, level++);
      _bosByteSeq.encodeString("filename", level, traceFile);
      _bosByteSeq.encodeString("type", level, mods);
      _bosByteSeq.encodeBoolean("onFlag", level, enableStdErr);
      _bosByteSeq.encodeBoolean("allFlag", level, enableStdOut);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("setTrace", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * mods goes as "type" and message goes as "msg".
    */
   public void printTrace(String mods, String message) throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("printTrace", null, level++);
      _bosByteSeq.encodeString("type", level, mods);
      _bosByteSeq.encodeString("msg", level, message);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("printTrace", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Does not clear remoteRef, so finalize() will still send freeContext later.
    */
   public void logout() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("logout", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("logout", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
   }
   /**
    * Returns the boolean found in "returnVal".
    */
   public boolean isLoggedOut() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("isLoggedOut", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("isLoggedOut", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      boolean returnVal = _bosByteSeq.decodeBoolean("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }
   /**
    * Returns the int found in "returnVal"; its units are defined by the remote side.
    */
   public int getServerTime() throws Exception {
      MatrixXMLSerializable _bosByteSeq = new MatrixXMLSerializable(ms);
      int level = 0;
      _bosByteSeq.encodeStart("bosContext", null, level++);
      encodeReference(_bosByteSeq, level, "bosContext");
      _bosByteSeq.encodeStart("getServerTime", null, level++);
      _bosByteSeq.encodeString("stackTrace", level, ms == null ? "NOTHING" : ms.getOriginTrace() ? StackTrace.get() : "NOTHING");
      level--;
      _bosByteSeq.encodeEnd("getServerTime", level);
      level--;
      _bosByteSeq.encodeEnd("bosContext", level);
      _bosByteSeq.reset();
      _bosByteSeq.decodeStart("bosContext", level++);
      int returnVal = _bosByteSeq.decodeInteger("returnVal", level);
      if (remoteRef == null) {
         remoteRef = _bosByteSeq.decodeString("remoteRef", level);
      }
      level--;
      _bosByteSeq.decodeEnd("bosContext", level);
      return returnVal;
   }

/**
 * Setter whose parameter is written under the key "transactionListenerListKey".
 */
public void set_transactionListenerListKey(String transactionListenerListKey)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: set_transactionListenerListKey
     * In param: transactionListenerListKey
     */
    inter.encodeStart("set_transactionListenerListKey", null, i++);

    inter.encodeString("transactionListenerListKey", i, transactionListenerListKey);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("set_transactionListenerListKey", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

public String get_transactionListenerListKey()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_transactionListenerListKey
     */
    inter.encodeStart("get_transactionListenerListKey", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_transactionListenerListKey", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("transactionListenerListKey", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Six parameters in fixed order: type, trigger, the lock flag as a boolean, then arg1 to arg3 as
 * strings.
 */
public void alterImmutability(String type, String trigger, boolean lock, String arg1, String arg2, String arg3)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: alterImmutability
     * In param: type
     * In param: trigger
     * In param: lock
     * In param: arg1
     * In param: arg2
     * In param: arg3
     */
    inter.encodeStart("alterImmutability", null, i++);

    inter.encodeString("type", i, type);
    inter.encodeString("trigger", i, trigger);
    inter.encodeBoolean("lock", i, lock);
    inter.encodeString("arg1", i, arg1);
    inter.encodeString("arg2", i, arg2);
    inter.encodeString("arg3", i, arg3);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("alterImmutability", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

/**
 * tData must be non-null. The status structure is decoded before remoteRef.
 */
public bosStatusSt setTransactionParameters(bosTransactionInfoSt tData)
    throws Exception{
    bosStatusSt retVal= null;
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: setTransactionParameters
     * In param: tData
     */
    inter.encodeStart("setTransactionParameters", null, i++);

    tData.encode(inter, "tData", i);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("setTransactionParameters", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    retVal = new bosStatusSt(inter, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Read-only: this class has no matching setter for tenant.
 */
public String get_tenant()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_tenant
     */
    inter.encodeStart("get_tenant", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_tenant", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    // The reply key matches the property name, not "returnVal". Property getters use the property
    // name and operation calls use "returnVal".
    String retVal= inter.decodeString("tenant", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

public String get_tenantUid()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_tenantUid
     */
    inter.encodeStart("get_tenantUid", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_tenantUid", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("tenantUid", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Read-only property; its value can only be changed through reset.
 */
public String get_clienthost()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_clienthost
     */
    inter.encodeStart("get_clienthost", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_clienthost", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("clienthost", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

public String get_ipaddress()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_ipaddress
     */
    inter.encodeStart("get_ipaddress", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_ipaddress", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("ipaddress", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

public String get_macaddress()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_macaddress
     */
    inter.encodeStart("get_macaddress", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_macaddress", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("macaddress", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Setter whose parameter is written under the key "customData".
 */
public void set_customData(String customData)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: set_customData
     * In param: customData
     */
    inter.encodeStart("set_customData", null, i++);

    inter.encodeString("customData", i, customData);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("set_customData", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

public String get_customData()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_customData
     */
    inter.encodeStart("get_customData", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_customData", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("customData", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Setter whose parameter is written under the key "onlineInstance".
 */
public void set_onlineInstance(String onlineInstance)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: set_onlineInstance
     * In param: onlineInstance
     */
    inter.encodeStart("set_onlineInstance", null, i++);

    inter.encodeString("onlineInstance", i, onlineInstance);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("set_onlineInstance", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

public String get_onlineInstance()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: get_onlineInstance
     */
    inter.encodeStart("get_onlineInstance", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("get_onlineInstance", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("onlineInstance", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Reads a boolean under "returnVal". The local default of false is always overwritten by the
 * decode, so it is never what gets returned.
 */
public boolean checkCommit()
    throws Exception{
    boolean retVal= false;
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: checkCommit
     */
    inter.encodeStart("checkCommit", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("checkCommit", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    // Read before remoteRef, as in every method here.
    retVal= inter.decodeBoolean("returnVal", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

public String getCEStamp()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: getCEStamp
     */
    inter.encodeStart("getCEStamp", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("getCEStamp", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

public void printTraceStart(String type, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: printTraceStart
     * In param: type
     * In param: msg
     */
    inter.encodeStart("printTraceStart", null, i++);

    inter.encodeString("type", i, type);
    inter.encodeString("msg", i, msg);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("printTraceStart", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

public void printTraceEnd(String type, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: printTraceEnd
     * In param: type
     * In param: msg
     */
    inter.encodeStart("printTraceEnd", null, i++);

    inter.encodeString("type", i, type);
    inter.encodeString("msg", i, msg);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("printTraceEnd", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

/**
 * errorLevel is encoded as a short, keeping its 16-bit width in the request.
 */
public void mxtraceLog(short errorLevel, String msg)
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: mxtraceLog
     * In param: errorLevel
     * In param: msg
     */
    inter.encodeStart("mxtraceLog", null, i++);

    inter.encodeShort("errorLevel", i, errorLevel);
    inter.encodeString("msg", i, msg);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("mxtraceLog", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

public String getConnectLicWarning()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: getConnectLicWarning
     */
    inter.encodeStart("getConnectLicWarning", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("getConnectLicWarning", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    String retVal= inter.decodeString("returnVal", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

public void invalidate()
    throws Exception{
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: invalidate
     */
    inter.encodeStart("invalidate", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("invalidate", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);

}

/**
 * Builds the transaction structure directly from the reply under "returnVal".
 */
public bosTransactionInfoSt getTransactionParameters()
    throws Exception{
    bosTransactionInfoSt retVal= null;
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: getTransactionParameters
     */
    inter.encodeStart("getTransactionParameters", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("getTransactionParameters", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    retVal = new bosTransactionInfoSt(inter, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}

/**
 * Takes no parameters and returns a status structure decoded like the one from
 * setTransactionParameters.
 */
public bosStatusSt clearAllTransactionParameters()
    throws Exception{
    bosStatusSt retVal= null;
    int i;
    MatrixXMLSerializable inter = new MatrixXMLSerializable(ms);

    i = 0;
    inter.encodeStart(cls, null, i++);

    encodeReference(inter, i, cls);

    /**
     * Method: clearAllTransactionParameters
     */
    inter.encodeStart("clearAllTransactionParameters", null, i++);
    inter.encodeString("stackTrace", i, 
                        (ms != null) && ms.getOriginTrace() ? 
                         StackTrace.get() : "");
    i--;
    inter.encodeEnd("clearAllTransactionParameters", i);

    i--;
    inter.encodeEnd(cls, i);

    // Dispatch
    inter.reset();
    i = 0;

    inter.decodeStart(cls, i++);

    retVal = new bosStatusSt(inter, "returnVal", i);
    if (remoteRef == null) {
        remoteRef = inter.decodeString("remoteRef", i);
    }

    i--;
    inter.decodeEnd(cls, i);
  
    return retVal;
}
}
