/*
 * Client-side proxy that turns each table operation into a named stateless dispatch through a
 * kernel. Every public method takes the same path: it stores the session in the inherited ms field
 * and picks a stack trace for the inherited error state. It then packs its arguments in a fixed
 * order into a new MatrixSerializable and dispatches it under an operation name ending in
 * ".bosTable". Finally it decodes any result from that same serializable. The session's getJNI
 * flag selects one of two dispatch forms, and the decoding after it is shared by both. When origin
 * tracing is on, the stack trace is cleared after the call, whether it returned or threw.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosAdminObjSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosRelInstanceSt;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosTableAttrbSt;
import com.calnera.jdl.bosTableCellDataSt;
import com.calnera.jdl.bosTableColumnSt;
import com.calnera.jdl.bosTableDataSt;
import com.calnera.jdl.bosTableEditAttrSt;
import com.calnera.jdl.bosTableEditDescriptionSt;
import com.calnera.jdl.bosTableRelationSt;
import com.calnera.jdl.bosTableSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Implements bosTable by delegating every operation to the inherited kernel. The class declares no
 * fields of its own, so per-call state lives in the serializable created inside each method and in
 * the ms and stack-trace state inherited from bosErrorObjectImpl.
 */
public class bosTableImpl extends bosErrorObjectImpl implements bosTable
{
   /**
    * Passes the kernel to the superclass constructor; the methods below dispatch through the
    * inherited kernel field.
    */
   public bosTableImpl(MatrixKernel kernel_p) throws Exception
   {
      super(kernel_p);
   }

   /**
    * Returns the four-character text "null", not a null reference, for any argument, and never
    * reads serializable_p.
    */
   protected String encodeArgs(MatrixSerializable serializable_p) throws Exception
   {
      return "null";
   }

   /**
    * Like encodeArgs, yields the literal text "null" rather than a null reference.
    */
   protected String destructMethod()
   {
      return "null";
   }

   /**
    * Runs the superclass's no-argument constructor implicitly and supplies no kernel. The
    * dispatching methods still read the inherited kernel field, so its value for an instance built
    * this way depends entirely on that superclass setup.
    */
   public bosTableImpl()
   {
   }

   /**
    * Sends the two strings under "open.bosTable" and builds a bosTableAttrbSt from the reply. The
    * shape of this method repeats in every later one; only the packed arguments, the operation
    * name and the decoder change.
    */
   public bosTableAttrbSt open(MatrixSession ms_p,
                               String str_p,
                               String str_p2) throws Exception
   {
      // Records the session on the instance before anything else, so the inherited ms field holds
      // the session of the most recent call even when that call later fails.
      ms = ms_p;

      String temp_stacktrace = "";

      // In XML mode a non-empty XML stack trace wins, and only when it is empty does origin
      // tracing decide between a fresh StackTrace.get() and "". For example, an XML trace of
      // length 5 is stored even with origin tracing off. A length of 0 with origin tracing on
      // stores StackTrace.get() instead.
      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         // Without XML, the trace is either captured now or left empty, depending only on origin
         // tracing.
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      // Declared outside the try so the return after the catch block can use it. Definite
      // assignment holds because the catch path always rethrows.
      bosTableAttrbSt bosTableAttrbSt_p;
      try
      {
         // A new serializable per call keeps each request separate. The strings are encoded in the
         // order the receiving operation reads them, so swapping str_p and str_p2 would change
         // which value lands in each position.
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         // Without JNI, the value returned by doStatelessDispatch is handed to reset on the same
         // serializable, which is where the decoder below reads the reply; true is passed as the
         // last argument in this form.
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "open.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            // With JNI, the dispatch return value is ignored and false is passed instead of true.
            // The no-argument reset that follows must leave serializable_p ready for decoding,
            // because the same decoder runs after both branches.
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "open.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // Decoding sits inside the try, so a reply that cannot be read as a bosTableAttrbSt
         // throws into the same catch as a failed dispatch and gets the same trace cleanup.
         bosTableAttrbSt_p = new bosTableAttrbSt(serializable_p);
      }
      catch (Exception exception_p)
      {
         // Clears the trace only when origin tracing is on, then rethrows the original exception
         // unchanged, so callers see the dispatch's or decoder's own exception type.
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      // The success path mirrors the catch block, so with origin tracing on the trace is empty
      // again after either outcome.
      if (getOriginTrace())
         setStackTrace("");
      return bosTableAttrbSt_p;
   }

   /**
    * Sends two strings under "remove.bosTable" and returns nothing. The serializable is still
    * reset after dispatch, but nothing is read from it, so a failure can only surface as an
    * exception from encoding or dispatch.
    */
   public void Remove(MatrixSession ms_p,
                      String str_p,
                      String str_p2) throws Exception
   {
      // As in open, this overwrites the inherited session field before any work is done.
      ms = ms_p;

      String temp_stacktrace = "";

      // Same trace selection as open: a non-empty XML trace first, otherwise origin tracing
      // decides.
      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      // With no result variable, the try holds only encoding and dispatch.
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "remove.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "remove.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      // Unlike the value-returning methods, nothing follows this cleanup and the method simply
      // returns.
      if (getOriginTrace())
         setStackTrace("");
   }

   /**
    * Sends two strings under "getDerivatives.bosTable" and returns the string array that
    * bosArrays.bosStringArray decodes from the reply.
    */
   public String[] getDerivatives(MatrixSession ms_p,
                                  String str_p,
                                  String str_p2) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      String[] stringArray_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         // str_p goes first and str_p2 second, and the remote operation reads them by position.
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "getDerivatives.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "getDerivatives.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // Decoding the array inside the try means a reply that does not hold a string array
         // throws here and is handled exactly like a dispatch failure.
         stringArray_p = bosArrays.bosStringArray(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return stringArray_p;
   }

   /**
    * Sends three strings in parameter order under "rename.bosTable". Like Remove, it decodes
    * nothing from the reply.
    */
   public void rename(MatrixSession ms_p,
                      String str_p,
                      String str_p2,
                      String str_p3) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         // The third string is appended after the first two, so the request carries three string
         // values in the order str_p, str_p2, str_p3.
         serializable_p.encodeString(str_p3);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "rename.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "rename.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
   }

   /**
    * Sends a single boolean under "list.bosTable" and decodes the reply as an array of
    * bosAdminObjSt.
    */
   public bosAdminObjSt[] list(MatrixSession ms_p,
                               boolean bool_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosAdminObjSt[] bosAdminObjStArray_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         // This boolean is the whole request body; no other method here encodes fewer values.
         serializable_p.encodeBoolean(bool_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "list.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "list.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // bosArrays.bosAdminObjStArray reads the array back from the same serializable that
         // received the reply.
         bosAdminObjStArray_p = bosArrays.bosAdminObjStArray(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosAdminObjStArray_p;
   }

   /**
    * Sends two strings followed by an encoded bosTableSt under "create.bosTable". Nothing is
    * decoded afterwards.
    */
   public void Create(MatrixSession ms_p,
                      String str_p,
                      String str_p2,
                      bosTableSt bosTableSt_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         // The table structure writes itself into the same serializable after the strings, so its
         // fields follow them in the request. A null bosTableSt_p throws NullPointerException
         // here, before any dispatch, and the catch below handles it like any other failure.
         bosTableSt_p.encode(serializable_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "create.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "create.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
   }

   /**
    * Sends three strings under "createCopy.bosTable" and builds a new bosTableSt from the reply.
    */
   public bosTableSt createCopy(MatrixSession ms_p,
                                String str_p,
                                String str_p2,
                                String str_p3) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableSt bosTableSt_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         serializable_p.encodeString(str_p3);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "createCopy.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "createCopy.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // The returned bosTableSt is constructed from the reply, not taken from any argument.
         bosTableSt_p = new bosTableSt(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableSt_p;
   }

   /**
    * Sends two strings under "exists.bosTable" and returns the single boolean decoded from the
    * reply.
    */
   public boolean exists(MatrixSession ms_p,
                         String str_p,
                         String str_p2) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      // Stays unassigned until decoding, so if decodeBoolean throws, the method never returns a
      // value.
      boolean bool_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "exists.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "exists.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // Exactly one boolean is read, and nothing after it in the reply is consulted by this
         // method.
         bool_p = serializable_p.decodeBoolean();
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bool_p;
   }

   /**
    * Sends two strings and a boolean under "getTableDefinition.bosTable" and decodes the reply as
    * an array of bosTableColumnSt.
    */
   public bosTableColumnSt[] getTableDefinition(MatrixSession ms_p,
                                                String str_p,
                                                String str_p2,
                                                boolean bool_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableColumnSt[] bosTableColumnStArray_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         // The flag follows both strings, giving the request order string, string, boolean.
         serializable_p.encodeBoolean(bool_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "getTableDefinition.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "getTableDefinition.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         bosTableColumnStArray_p = bosArrays.bosTableColumnStArray(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableColumnStArray_p;
   }

   /**
    * Sends a table structure, a string, an active-visuals structure and a string array under
    * "populate.bosTable", and decodes the reply as an array of bosTableDataSt.
    */
   public bosTableDataSt[] populate(MatrixSession ms_p,
                                    bosTableSt bosTableSt_p,
                                    String str_p,
                                    bosActiveVisualsSt bosActiveVisualsSt_p,
                                    String[] stringArray_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableDataSt[] bosTableDataStArray_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         // Structures and plain values share one stream in this order: bosTableSt, then str_p,
         // then bosActiveVisualsSt, then the string array. A null for either structure argument
         // throws NullPointerException before dispatch.
         bosTableSt_p.encode(serializable_p);
         serializable_p.encodeString(str_p);
         bosActiveVisualsSt_p.encode(serializable_p);
         // encodeStringArray writes the whole array as one value at the end of the request.
         serializable_p.encodeStringArray(stringArray_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "populate.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "populate.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         bosTableDataStArray_p = bosArrays.bosTableDataStArray(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableDataStArray_p;
   }

   /**
    * Uses the same request prefix as populate, but ends with an array of bosRelInstanceSt. It
    * dispatches under "populateRel.bosTable" and decodes the reply as an array of
    * bosTableRelationSt.
    */
   public bosTableRelationSt[] populateRel(MatrixSession ms_p,
                                           bosTableSt bosTableSt_p,
                                           String str_p,
                                           bosActiveVisualsSt bosActiveVisualsSt_p,
                                           bosRelInstanceSt[] bosRelInstanceStArray_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableRelationSt[] bosTableRelationStArray_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         bosTableSt_p.encode(serializable_p);
         serializable_p.encodeString(str_p);
         bosActiveVisualsSt_p.encode(serializable_p);
         // Unlike the single-argument bosArrays calls that read replies, this two-argument call
         // takes the serializable first and the array second. Its result is unused, and it runs
         // before dispatch as part of building the request.
         bosArrays.bosRelInstanceStArray(serializable_p,
                                         bosRelInstanceStArray_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "populateRel.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "populateRel.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         bosTableRelationStArray_p = bosArrays.bosTableRelationStArray(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableRelationStArray_p;
   }

   /**
    * Extends the populate request with three booleans and a short, and decodes the reply as an
    * array of bosTableRelationSt, like populateRel.
    */
   public bosTableRelationSt[] expandAndPopulate(MatrixSession ms_p,
                                                 bosTableSt bosTableSt_p,
                                                 String str_p,
                                                 bosActiveVisualsSt bosActiveVisualsSt_p,
                                                 String[] stringArray_p,
                                                 boolean bool_p,
                                                 boolean bool_p2,
                                                 short short_p,
                                                 boolean bool_p3) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableRelationSt[] bosTableRelationStArray_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         bosTableSt_p.encode(serializable_p);
         serializable_p.encodeString(str_p);
         bosActiveVisualsSt_p.encode(serializable_p);
         // After the populate-style prefix, the request carries bool_p, bool_p2, short_p and
         // bool_p3 in that order. Swapping two of the boolean arguments at a call site would still
         // compile but would send each flag to the other position.
         serializable_p.encodeStringArray(stringArray_p);
         serializable_p.encodeBoolean(bool_p);
         serializable_p.encodeBoolean(bool_p2);
         // encodeShort writes the value as a short, so the range is the one the parameter type
         // already fixes, -32768 to 32767.
         serializable_p.encodeShort(short_p);
         serializable_p.encodeBoolean(bool_p3);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "expandAndPopulate.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "expandAndPopulate.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         bosTableRelationStArray_p = bosArrays.bosTableRelationStArray(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableRelationStArray_p;
   }

   /**
    * Sends two strings, an active-visuals structure and an edit-attribute structure under
    * "editCellAttribute.bosTable", and returns one bosTableCellDataSt built from the reply.
    */
   public bosTableCellDataSt editCellAttribute(MatrixSession ms_p,
                                               String str_p,
                                               String str_p2,
                                               bosActiveVisualsSt bosActiveVisualsSt_p,
                                               bosTableEditAttrSt bosTableEditAttrSt_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableCellDataSt bosTableCellDataSt_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         // Both structures are encoded after the strings. A null for either throws before dispatch
         // and is rethrown after the trace cleanup.
         bosActiveVisualsSt_p.encode(serializable_p);
         bosTableEditAttrSt_p.encode(serializable_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "editCellAttribute.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "editCellAttribute.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // A single cell-data structure is built from the reply, not an array as in the populate
         // methods.
         bosTableCellDataSt_p = new bosTableCellDataSt(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableCellDataSt_p;
   }

   /**
    * Uses the same request layout and result type as editCellAttribute. The only differences are
    * that the last structure is a bosTableEditDescriptionSt and the operation name is
    * "editCellDescription.bosTable".
    */
   public bosTableCellDataSt editCellDescription(MatrixSession ms_p,
                                                 String str_p,
                                                 String str_p2,
                                                 bosActiveVisualsSt bosActiveVisualsSt_p,
                                                 bosTableEditDescriptionSt bosTableEditDescriptionSt_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableCellDataSt bosTableCellDataSt_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         bosActiveVisualsSt_p.encode(serializable_p);
         // The description structure is appended last, after the active-visuals structure,
         // matching the position the attribute structure takes in editCellAttribute.
         bosTableEditDescriptionSt_p.encode(serializable_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "editCellDescription.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "editCellDescription.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         bosTableCellDataSt_p = new bosTableCellDataSt(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableCellDataSt_p;
   }

   /**
    * Sends two strings under "getTable.bosTable" and builds a bosTableSt from the reply. The
    * request layout matches open and exists; only the operation name and decoded type differ.
    */
   public bosTableSt getTable(MatrixSession ms_p,
                              String str_p,
                              String str_p2) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      bosTableSt bosTableSt_p;
      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         serializable_p.encodeString(str_p);
         serializable_p.encodeString(str_p2);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "getTable.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "getTable.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
         // Like createCopy, the result is a fresh bosTableSt constructed from the reply
         // serializable.
         bosTableSt_p = new bosTableSt(serializable_p);
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      if (getOriginTrace())
         setStackTrace("");
      return bosTableSt_p;
   }

   /**
    * Sends a bosTableSt followed by a bosTableAttrbSt under "setTable.bosTable" and decodes
    * nothing. The second parameter has the type that open returns, so a value from open fits here.
    */
   public void setTable(MatrixSession ms_p,
                        bosTableSt bosTableSt_p,
                        bosTableAttrbSt bosTableAttrbSt_p) throws Exception
   {
      ms = ms_p;

      String temp_stacktrace = "";

      if (getXML())
      {
         temp_stacktrace = getXMLStackTrace();
         setStackTrace(temp_stacktrace.length() > 0 ? temp_stacktrace :
                                                      (getOriginTrace() ? StackTrace.get() :
                                                                          ""));
      }
      else
      {
         setStackTrace(getOriginTrace() ? StackTrace.get() : "");
      }

      try
      {
         MatrixSerializable serializable_p = new MatrixSerializable();
         // The table structure is encoded before the attribute structure, and the remote side
         // reads them in that order, so the two encode calls must not be swapped.
         bosTableSt_p.encode(serializable_p);
         bosTableAttrbSt_p.encode(serializable_p);
         if (!ms_p.getJNI())
            serializable_p.reset(kernel.doStatelessDispatch(ms_p,
                                                            ms_p.getSessionId(),
                                                            "setTable.bosTable",
                                                            serializable_p.scan(),
                                                            true));
         else
         {
            kernel.doStatelessDispatch(ms_p,
                                       ms_p.getSessionId(),
                                       "setTable.bosTable",
                                       serializable_p.scan(),
                                       false);
            serializable_p.reset();
         }
      }
      catch (Exception exception_p)
      {
         if (getOriginTrace())
            setStackTrace("");
         throw exception_p;
      }
      // This is the same trace cleanup as the other void methods, after which the method returns
      // with nothing decoded.
      if (getOriginTrace())
         setStackTrace("");
   }
}
