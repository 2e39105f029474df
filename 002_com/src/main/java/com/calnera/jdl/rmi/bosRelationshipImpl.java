/*
 * Client-side proxy for relationship operations: each method turns one operation into a single
 * kernel.doStatelessDispatch call named "<operation>.bosRelationship" and tagged with the
 * session's id. Every method takes the same path: it stores the session in ms and installs a
 * stack-trace string. It then writes its parameters in order into a fresh MatrixSerializable,
 * dispatches, and loads or rewinds that same buffer with the reply. Finally it decodes the result
 * with a struct constructor, a bosArrays helper or decodeBoolean. Whether the reply arrives as a
 * returned byte array or in the buffer itself depends on session.getJNI(). The installed trace is
 * cleared afterwards, on success or failure, only when getOriginTrace() is true.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosBusinessTypeSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipAttrWithUnitsSt;
import com.calnera.jdl.bosRelationshipAttrbSt;
import com.calnera.jdl.bosRelationshipChangeSt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSelectObjectsSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * Declares no fields of its own; kernel, ms and the trace accessors getXML, getXMLStackTrace,
 * getOriginTrace and setStackTrace come from bosErrorObjectImpl. Apart from the session written to
 * ms, all per-call state lives in locals.
 */
public class bosRelationshipImpl extends bosErrorObjectImpl implements bosRelationship {
 /**
  * Passes the kernel up to bosErrorObjectImpl; every method below dispatches through the inherited
  * kernel field.
  */
 public bosRelationshipImpl(MatrixKernel kernel) throws Exception { super(kernel); }
 /**
  * Returns the four-letter text "null", not a null reference, whatever args holds; the methods in
  * this class encode their own arguments and do not call it.
  */
 protected String encodeArgs(MatrixSerializable args) throws Exception {return "null"; }
 /**
  * Likewise returns the string "null" rather than a null reference.
  */
 protected String destructMethod() { return "null"; }
 /**
  * Sets nothing itself, so kernel holds whatever the superclass's no-argument constructor leaves
  * there before any dispatch is attempted.
  */
 public bosRelationshipImpl() {
 }

 // open
 public bosRelationshipAttrbSt open(MatrixSession session, java.lang.String relId, boolean CommitOnly) throws Exception {
 // Overwrites the inherited ms field with this call's session, so ms holds whichever session was
 // passed most recently; the local trace starts empty.
 this.ms = session; String STACK_TRACE = "";
 // Picks the trace to install. With getXML() true, a non-empty getXMLStackTrace() wins; otherwise
 // StackTrace.get() is used only if getOriginTrace() is true, else the empty string. Example: XML
 // on, XML trace empty, origin on gives StackTrace.get(); XML off, origin off gives "". It is set
 // before encoding, so it is in place for the whole dispatch.
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   // Left unassigned here; because the catch block always rethrows, the compiler can prove
   // __result is set when the return is reached.
   bosRelationshipAttrbSt __result;
   MatrixSerializable args;
   try {
   // A fresh buffer for each call: it carries the request out and, after reset, the reply back in.
   args = new MatrixSerializable();
   // relId then CommitOnly are written one after another; values are positional, so swapping these
   // calls would change what each slot of the request holds.
   args.encodeString(relId);
   args.encodeBoolean(CommitOnly);
       // Without JNI the kernel hands back the reply as bytes (the true flag) and args is reloaded
       // from them. With JNI the call passes false, its return value is ignored, and args is only
       // reset, so decoding reads from args itself.
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosRelationship",
               args.scan(), true);
           // reset(buffer) replaces the encoded request with the reply bytes, so the decode below
           // reads the reply rather than the arguments just written.
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosRelationship",
               args.scan(), false);
           // The no-argument reset() readies args for the decode that follows without loading a
           // returned array.
           args.reset();
       }
   // The bosRelationshipAttrbSt constructor reads the whole reply; a decoding failure here goes
   // through the same catch as a failed dispatch.
   __result = new bosRelationshipAttrbSt(args);
   } catch (Exception ex) {
     // Clears the installed trace before rethrowing, but only when origin tracing is on; a trace
     // taken from getXMLStackTrace() while origin tracing is off stays set after the call.
     if (getOriginTrace()) setStackTrace("");
     // Rethrows the original exception unchanged, so callers see the kernel's or the decoder's own
     // error.
     throw ex;
   }
   // The same clearing on the success path, so with origin tracing on no trace outlives the call.
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // update
 public bosClientTaskSt[] update(MatrixSession session, java.lang.String RelId, bosRelationshipAttrbSt bosStruct) throws Exception {
 // Same session and trace handling as open; every method in this class repeats it before building
 // its request.
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(RelId);
       // The struct writes its own fields right after RelId. A null bosStruct throws
       // NullPointerException here, before any dispatch, and that still passes through the catch
       // below.
       bosStruct.encode(args);
       if (!session.getJNI()) {
           // The operation string is the only value telling the kernel which operation to run, so
           // it must match exactly; the flag and session id are the same as in every other method.
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "update.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // Decodes the reply as an array of client tasks through the one-argument bosArrays helper;
   // freeze, thaw, reserve, unreserve and the interface and lock calls use the same helper.
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // remove
 public bosClientTaskSt[] Remove(MatrixSession session, java.lang.String relId, boolean relation) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // relation is sent as a boolean right after relId; nothing on this side interprets it.
   args.encodeBoolean(relation);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "remove.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // removeGetAllDelObjects
 public bosLatticeObjectsSt removeGetAllDelObjects(MatrixSession session, java.lang.String relId, boolean relation) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosLatticeObjectsSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   args.encodeBoolean(relation);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "removeGetAllDelObjects.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "removeGetAllDelObjects.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = new bosLatticeObjectsSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // setRelationshipType
 public void setRelationshipType(MatrixSession session, java.lang.String relName, java.lang.String type) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   // relName first, type second; both are strings, so swapping the two calls would still compile
   // but send each value in the other's slot.
   args.encodeString(relName);
   args.encodeString(type);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "setRelationshipType.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "setRelationshipType.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   // Reached only when no exception was thrown; there is no value to hand back.
   if (getOriginTrace()) setStackTrace("");
   }

 // freeze
 public bosClientTaskSt[] freeze(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   // freeze sends only the id; thaw below sends exactly the same layout, so the operation name is
   // all that tells them apart.
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "freeze.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "freeze.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // isFrozen
 public boolean isFrozen(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   boolean __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "isFrozen.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "isFrozen.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // Reads a single boolean from the reply; nothing further is read from args.
   __result = args.decodeBoolean();
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // thaw
 public bosClientTaskSt[] thaw(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "thaw.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "thaw.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // Like freeze, the reply is read as client tasks.
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // reserve
 public bosClientTaskSt[] reserve(MatrixSession session, java.lang.String relId, java.lang.String userName) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // userName follows relId; both are strings, so their order is the only thing that keeps them
   // apart.
   args.encodeString(userName);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "reserve.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "reserve.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // unreserve
 public bosClientTaskSt[] unreserve(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   // Only the id is sent; there is no user name here, unlike reserve.
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "unreserve.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "unreserve.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // addInterface
 public bosClientTaskSt[] addInterface(MatrixSession session, java.lang.String relId, java.lang.String entity) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // entity follows relId as a second string.
   args.encodeString(entity);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "addInterface.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "addInterface.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // removeInterface
 public bosClientTaskSt[] removeInterface(MatrixSession session, java.lang.String relId, java.lang.String entity) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // Same layout as addInterface: two strings, in the same order, under a different operation
   // name.
   args.encodeString(entity);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "removeInterface.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "removeInterface.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // lockForUpdate
 public bosClientTaskSt[] lockForUpdate(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   // A single id is all lockForUpdate sends; the reply is again a task array.
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "lockForUpdate.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "lockForUpdate.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // history
 public bosHistorySt[] history(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosHistorySt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "history.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "history.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // Decoded with bosHistoryStArray, the same helper filteredHistory uses, so both return the same
   // element type.
   __result = bosArrays.bosHistoryStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // filteredHistory
 public bosHistorySt[] filteredHistory(MatrixSession session, java.lang.String relId, java.lang.String[] type, boolean sortHistory, java.lang.String startDate, java.lang.String endDate, java.lang.String userName, boolean ascending, boolean majorOnly, int limit) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosHistorySt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       // The two-argument bosStringArray writes the type array into args, whereas the one-argument
       // bosArrays calls decode from it.
       bosArrays.bosStringArray(args, type);
   // Eight values follow relId in this fixed order: types, sortHistory, startDate, endDate,
   // userName, ascending, majorOnly, limit.
   args.encodeBoolean(sortHistory);
   // startDate and endDate go out as the strings given; no parsing or range check happens on this
   // side.
   args.encodeString(startDate);
   args.encodeString(endDate);
   args.encodeString(userName);
   args.encodeBoolean(ascending);
   args.encodeBoolean(majorOnly);
   // limit is sent as an int without any check, so zero or negative values reach the kernel as
   // given.
   args.encodeInteger(limit);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "filteredHistory.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "filteredHistory.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosHistoryStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getRelationshipInfo
 public bosRelationshipSt getRelationshipInfo(MatrixSession session, java.lang.String relId, bosActiveVisualsSt visualsSt) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosRelationshipSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       // visualsSt writes itself after relId; a null visualsSt fails with NullPointerException
       // before dispatch and is rethrown through the catch.
       visualsSt.encode(args);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getRelationshipInfo.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getRelationshipInfo.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // The reply is read whole by the bosRelationshipSt constructor.
   __result = new bosRelationshipSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getRelationshipRoot
 public bosBusinessObjectSt getRelationshipRoot(MatrixSession session, java.lang.String relId, bosActiveVisualsSt visualsSt) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosBusinessObjectSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       // Same request shape as getRelationshipInfo; only the operation name and the reply type, a
       // bosBusinessObjectSt, differ.
       visualsSt.encode(args);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getRelationshipRoot.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getRelationshipRoot.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = new bosBusinessObjectSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getRelationshipChangeSt
 public bosRelationshipChangeSt getRelationshipChangeSt(MatrixSession session, java.lang.String relID) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosRelationshipChangeSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   // Only the id (named relID here) is encoded.
   args.encodeString(relID);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getRelationshipChangeSt.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getRelationshipChangeSt.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // The reply is decoded as one bosRelationshipChangeSt.
   __result = new bosRelationshipChangeSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getAttributeValues
 public bosAttrLiteSt[] getAttributeValues(MatrixSession session, java.lang.String relId, java.lang.String[] strList, boolean interfaceFirst) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosAttrLiteSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       // The attribute name list sits between relId and interfaceFirst; moving it would shift the
       // boolean into the wrong slot.
       bosArrays.bosStringArray(args, strList);
   args.encodeBoolean(interfaceFirst);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributeValues.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributeValues.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // The one-argument bosAttrLiteStArray decodes the reply; setAttributeValues uses the
   // two-argument form to encode the same element type.
   __result = bosArrays.bosAttrLiteStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getAttributesWithUnits
 public bosRelationshipAttrWithUnitsSt getAttributesWithUnits(MatrixSession session, java.lang.String RelId, boolean ConvertUnits, java.lang.String UnitSystem) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosRelationshipAttrWithUnitsSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(RelId);
   // ConvertUnits precedes UnitSystem, which is sent as the given string with no check here.
   args.encodeBoolean(ConvertUnits);
   args.encodeString(UnitSystem);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributesWithUnits.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributesWithUnits.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = new bosRelationshipAttrWithUnitsSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getAttributesWithUnitsFromList
 public bosRelationshipAttrWithUnitsSt getAttributesWithUnitsFromList(MatrixSession session, java.lang.String RelId, java.lang.String[] AttributeNames, boolean ConvertUnits, java.lang.String UnitSystem) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosRelationshipAttrWithUnitsSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(RelId);
       // Adds the name list between RelId and ConvertUnits; otherwise the layout and the reply
       // type match getAttributesWithUnits.
       bosArrays.bosStringArray(args, AttributeNames);
   args.encodeBoolean(ConvertUnits);
   args.encodeString(UnitSystem);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributesWithUnitsFromList.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributesWithUnitsFromList.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = new bosRelationshipAttrWithUnitsSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // setAttributeValues
 public bosClientTaskSt[] setAttributeValues(MatrixSession session, java.lang.String strId, bosAttrLiteSt[] bosStructArray) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosClientTaskSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(strId);
       // Encodes the attribute array right after the id; the reply that comes back is a task array
       // rather than the attributes.
       bosArrays.bosAttrLiteStArray(args, bosStructArray);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "setAttributeValues.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "setAttributeValues.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   __result = bosArrays.bosClientTaskStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // checkAccess
 public boolean checkAccess(MatrixSession session, java.lang.String relId, short accessMask) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   boolean __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // accessMask goes out as a short; its bits are neither checked nor combined here.
   args.encodeShort(accessMask);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "checkAccess.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "checkAccess.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // The answer is a single boolean read from the reply.
   __result = args.decodeBoolean();
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // setOwnership
 public void setOwnership(MatrixSession session, java.lang.String relId, boolean propogateOwner, boolean propogateGroup, boolean propogateWorld, java.lang.String owner, java.lang.String group, java.lang.String world) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // The three propagate flags are written first and the three names after them, not as
   // flag-and-name pairs; each position is fixed, so keep this grouping when changing the call.
   args.encodeBoolean(propogateOwner);
   args.encodeBoolean(propogateGroup);
   args.encodeBoolean(propogateWorld);
   args.encodeString(owner);
   args.encodeString(group);
   args.encodeString(world);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "setOwnership.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "setOwnership.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   // Void like setRelationshipType: success is the absence of an exception.
   if (getOriginTrace()) setStackTrace("");
   }

 // getOwnership
 public bosBusObjOwnerSt[] getOwnership(MatrixSession session, java.lang.String relId) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosBusObjOwnerSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getOwnership.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getOwnership.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // Reads the reply as an array of owner structs.
   __result = bosArrays.bosBusObjOwnerStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // getBusinessInterfaces
 public bosBusinessTypeSt[] getBusinessInterfaces(MatrixSession session, java.lang.String relId, boolean parent) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosBusinessTypeSt[] __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   args.encodeString(relId);
   // parent is sent as a boolean after relId.
   args.encodeBoolean(parent);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "getBusinessInterfaces.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "getBusinessInterfaces.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // Reads the reply as an array of business type structs.
   __result = bosArrays.bosBusinessTypeStArray(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

 // select
 public bosSelectObjectsSt select(MatrixSession session, java.lang.String rootRelId, java.lang.String[] strArray, boolean Expand) throws Exception {
 this.ms = session; String STACK_TRACE = "";
 if (getXML()) { String tr = getXMLStackTrace(); if (tr.length() > 0) STACK_TRACE = tr; else STACK_TRACE = getOriginTrace()? StackTrace.get() : "";} else if (getOriginTrace()) { STACK_TRACE = StackTrace.get(); } else { STACK_TRACE = ""; } setStackTrace(STACK_TRACE);
   bosSelectObjectsSt __result;
   MatrixSerializable args;
   try {
   args = new MatrixSerializable();
   // The root id is followed by the string list and then Expand.
   args.encodeString(rootRelId);
       bosArrays.bosStringArray(args, strArray);
   args.encodeBoolean(Expand);
       if (!session.getJNI()) {
           byte[] buffer = kernel.doStatelessDispatch(session, session.getSessionId(), "select.bosRelationship",
               args.scan(), true);
           args.reset(buffer);
       } else {
           kernel.doStatelessDispatch(session, session.getSessionId(), "select.bosRelationship",
               args.scan(), false);
           args.reset();
       }
   // The bosSelectObjectsSt constructor reads the whole reply, in the same way as the other
   // single-struct results.
   __result = new bosSelectObjectsSt(args);
   } catch (Exception ex) {
     if (getOriginTrace()) setStackTrace("");
     throw ex;
   }
   // Final clearing on success, matching every method in this class.
   if (getOriginTrace()) setStackTrace("");
   return __result;
   }

}
