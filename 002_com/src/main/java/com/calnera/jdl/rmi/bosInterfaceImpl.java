/*
 * Adapts the bosInterface operations to a kernel reached by named dispatch. Each remote method
 * stores the session in ms and picks a stack-trace string. It then writes its arguments into a
 * fresh MatrixSerializable and calls kernel.doStatelessDispatch with the session id and an
 * operation name of the form method.bosInterface. Finally it decodes the reply from that same
 * serializable object. ms.getJNI() chooses, on every call, between a path whose dispatch returns a
 * reply buffer and one whose reply is read back out of the encoder. The alloc methods either
 * return a lazily built stub cached in a field of this instance or construct a new object on each
 * call.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAddPathParamsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssociation;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosAttributeType;
import com.calnera.jdl.bosBusinessInterface;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessType;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCloneRelInfoSt;
import com.calnera.jdl.bosComposeePropertySt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosExpandIterator;
import com.calnera.jdl.bosExpression;
import com.calnera.jdl.bosFilter;
import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosForm;
import com.calnera.jdl.bosFormat;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosGroup;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosJavaMailSt;
import com.calnera.jdl.bosLattice;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosLocation;
import com.calnera.jdl.bosMQLCommand;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosNameValueSt;
import com.calnera.jdl.bosNamedUserLicense;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectEventsIterator;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosPageObject;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosPerson;
import com.calnera.jdl.bosPolicy;
import com.calnera.jdl.bosProgram;
import com.calnera.jdl.bosQuery;
import com.calnera.jdl.bosQueryIterator;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosRelationship;
import com.calnera.jdl.bosRelationshipQueryIterator;
import com.calnera.jdl.bosRelationshipType;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosReviseRelInfoSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStructure;
import com.calnera.jdl.bosTable;
import com.calnera.jdl.bosToolSet;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTypeInfoSt;
import com.calnera.jdl.bosUniqueKeySt;
import com.calnera.jdl.bosVersion;
import com.calnera.jdl.bosWebReport;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
bos_Interface_Impl implements all operations of bos Interface.
@see      bosInterface
**/

public class bosInterfaceImpl extends bosErrorObjectImpl implements bosInterface {

   // manage cache of stub classes

   private bosErrorObjectImpl _bosErrorObjectImpl = null;
   /**
    * Each of these cached stubs starts null and is built once, with getKernel(), by its alloc
    * method. After that the same instance is handed to every later caller of that alloc method on
    * this object, and only its ms field is overwritten each time.
    */
   private bosMQLCommandImpl _bosMQLCommandImpl = null;
   private bosMonitorImpl _bosMonitorImpl = null;
   private bosVersionImpl _bosVersionImpl = null;
   private bosAssociationImpl _bosAssociationImpl = null;
   private bosAttributeTypeImpl _bosAttributeTypeImpl = null;
   private bosDimensionImpl _bosDimensionImpl = null;
   private bosBusinessObjectImpl _bosBusinessObjectImpl = null;
   private bosBusinessTypeImpl _bosBusinessTypeImpl = null;
   private bosBusinessInterfaceImpl _bosBusinessInterfaceImpl = null;
   private bosCueImpl _bosCueImpl = null;
   private bosFilterImpl _bosFilterImpl = null;
   private bosFormatImpl _bosFormatImpl = null;
   private bosGroupImpl _bosGroupImpl = null;
   private bosLatticeImpl _bosLatticeImpl = null;
   private bosPersonImpl _bosPersonImpl = null;
   private bosPolicyImpl _bosPolicyImpl = null;
   private bosQueryImpl _bosQueryImpl = null;
   private bosFlatTableRowImpl _bosFlatTableRowImpl = null;
   private bosRelationshipImpl _bosRelationshipImpl = null;
   private bosRelationshipTypeImpl _bosRelationshipTypeImpl = null;
   private bosPathTypeImpl _bosPathTypeImpl = null;
   private bosRoleImpl _bosRoleImpl = null;
   private bosSetImpl _bosSetImpl = null;
   private bosStoreImpl _bosStoreImpl = null;
   private bosStructureImpl _bosStructureImpl = null;
   private bosTableImpl _bosTableImpl = null;
   private bosToolSetImpl _bosToolSetImpl = null;
   private bosExpressionImpl _bosExpressionImpl = null;
   private bosWebReportImpl _bosWebReportImpl = null;
   private bosNamedUserLicenseImpl _bosNamedUserLicenseImpl = null;
   private bosResourceObjectImpl _bosResourceObjectImpl = null;
   private bosPageObjectImpl _bosPageObjectImpl = null;
   private bosTransportImpl _bosTransportImpl = null;

   /**
    * Returns the four-character string "null", not a null reference, and never reads the
    * serializable it is given.
    */
   protected String encodeArgs(MatrixSerializable serializable) throws Exception {
      return("null");
   }

   /**
    * Like encodeArgs, this yields the literal text "null" rather than a null reference.
    */
   protected String destructMethod() {
      return("null");
   }

   /**
    * Passes the kernel straight to the bosErrorObjectImpl constructor. Remote methods here
    * dispatch through the inherited kernel field, and alloc methods hand getKernel() to every stub
    * or object they build.
    */
   public bosInterfaceImpl(MatrixKernel kernel) throws Exception {
      super(kernel);
   }

   /**
    * The implicit super() call runs here instead of super(kernel), so no kernel is passed to the
    * superclass by this constructor.
    */
   public bosInterfaceImpl() {}

   /**
    * Sends an empty argument stream as initInterface.bosInterface and decodes a single string from
    * the reply. This body is the template every remote method below copies. Only the encode calls,
    * the operation name and the final decode differ between them, so a change to the trace or
    * transport handling has to be repeated in each copy.
    */
   public String initInterface(MatrixSession ms) throws Exception {
      // Set before anything else so the inherited state names the session this call uses. Every
      // remote method overwrites it, so it holds the session of the latest remote call made
      // through this object.
      this.ms = ms;
      String traceString = "";
      // The trace is chosen in this order. With XML on, a non-empty XML trace wins; if that trace
      // is empty, StackTrace.get() is used only when origin tracing is on, otherwise "". With XML
      // off, origin tracing alone decides between StackTrace.get() and "". Example: getXML() true,
      // getXMLStackTrace() "" and getOriginTrace() false give "".
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         // stackXML is read once and tested for length, so getXMLStackTrace() must return a
         // non-null string or this line throws before the try block, and no trace cleanup runs.
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      // Declared outside the try block so the value can be returned after the success-path trace
      // cleanup that follows the block.
      String result;
      try {
         MatrixSerializable decoder;
         // A new serializable for every call. It is the request buffer while arguments are written
         // and becomes the reply reader after reset, so one instance must never serve two calls.
         MatrixSerializable encoder = new MatrixSerializable();
         // The non-JNI path passes true and feeds the dispatch's return value into reset. That
         // loads the reply into the same object that carried the request, and the decode calls
         // then read from it.
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "initInterface.bosInterface", encoder.scan(), true));
         } else {
            // The JNI path passes false and ignores the return value. The reply is read from the
            // encoder itself after reset() rewinds it, so decoding depends on the dispatch leaving
            // the reply inside that object.
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "initInterface.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         // The reply is read positionally, so this string has to be the first item the dispatch
         // target wrote back.
         result = decoder.decodeString();
      } catch (Exception exception) {
         // On failure the trace is cleared only when origin tracing is on, and the exception is
         // rethrown unchanged. A trace taken from the XML stack while origin tracing is off
         // therefore stays set after the error.
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      // Success-path counterpart of the catch block. With origin tracing on, the trace captured
      // for this call is reset to "" so it does not stay attached to the next dispatch.
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes q as a single boolean and sends it as quiesce.bosInterface. No reply value is decoded;
    * a failure surfaces only as an exception from the dispatch or reset, after the trace cleanup.
    */
   public void quiesce(MatrixSession ms, boolean q) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         // The only item in the request stream; the dispatch target reads exactly one boolean for
         // this operation.
         encoder.encodeBoolean(q);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "quiesce.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "quiesce.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Sends no arguments and decodes one short from the reply of getIDL.bosInterface. The value is
    * passed back to the caller without any range check.
    */
   public short getIDL(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      short result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getIDL.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getIDL.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         // decodeShort reads the first item of the reply, so the reply must start with a short
         // value.
         result = decoder.decodeShort();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Same shape as getIDL but dispatched as getSSL.bosInterface. It carries an empty request and
    * returns one decoded short.
    */
   public short getSSL(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      short result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSSL.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSSL.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeShort();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes typeBlock through bosArrays.bosStringArray and then dictionary as a plain string. The
    * reply is parsed by bosArrays.bosTypeInfoStArray into an array of bosTypeInfoSt entries.
    */
   public bosTypeInfoSt[] getTypeInfo(MatrixSession ms, java.lang.String[] typeBlock, java.lang.String dictionary) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosTypeInfoSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         // The stream carries no field names, so the order of these two writes is the request
         // layout. Swapping them would make the target read the dictionary where it expects the
         // array.
         bosArrays.bosStringArray(encoder, typeBlock);
         encoder.encodeString(dictionary);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getTypeInfo.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getTypeInfo.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         // The array helper reads the whole reply; its length comes from the reply, not from
         // typeBlock.
         result = bosArrays.bosTypeInfoStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Request layout is oids, selectables, then objectList. The reply is handed to the
    * bosSelectObjectsDataSt constructor, which reads its own fields from the decoder.
    */
   public bosSelectObjectsDataSt getSelectBusinessObjectData(MatrixSession ms, java.lang.String[] oids, java.lang.String[] selectables, boolean objectList) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosSelectObjectsDataSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         // oids goes through the serializable's own encodeStringArray, while selectables on the
         // next line goes through bosArrays.bosStringArray. Keep each argument on the writer it
         // uses now, because the bytes the two writers produce may differ.
         encoder.encodeStringArray(oids);
         bosArrays.bosStringArray(encoder, selectables);
         encoder.encodeBoolean(objectList);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectBusinessObjectData.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectBusinessObjectData.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosSelectObjectsDataSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Identical layout to getSelectBusinessObjectData: rids by encodeStringArray, selectables by
    * the bosArrays helper, then objectList. The call is dispatched as
    * getSelectRelationshipData.bosInterface.
    */
   public bosSelectObjectsDataSt getSelectRelationshipData(MatrixSession ms, java.lang.String[] rids, java.lang.String[] selectables, boolean objectList) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosSelectObjectsDataSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeStringArray(rids);
         bosArrays.bosStringArray(encoder, selectables);
         encoder.encodeBoolean(objectList);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectRelationshipData.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectRelationshipData.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosSelectObjectsDataSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Same three-part request as the business-object and relationship select calls, carrying pids
    * under getSelectPathData.bosInterface. The reply is again parsed by the bosSelectObjectsDataSt
    * constructor.
    */
   public bosSelectObjectsDataSt getSelectPathData(MatrixSession ms, java.lang.String[] pids, java.lang.String[] selectables, boolean objectList) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosSelectObjectsDataSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeStringArray(pids);
         bosArrays.bosStringArray(encoder, selectables);
         encoder.encodeBoolean(objectList);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectPathData.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectPathData.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosSelectObjectsDataSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes three strings (relationshipPattern, typePattern, where), the selectables array, the
    * short queryFlags and the userNames array, in that order, then builds a bosSelectObjectsDataSt
    * from the reply.
    */
   public bosSelectObjectsDataSt queryRelationshipData(MatrixSession ms, java.lang.String relationshipPattern, java.lang.String typePattern, java.lang.String where, java.lang.String[] selectables, short queryFlags, java.lang.String[] userNames) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosSelectObjectsDataSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(relationshipPattern);
         encoder.encodeString(typePattern);
         encoder.encodeString(where);
         bosArrays.bosStringArray(encoder, selectables);
         // queryFlags is written as a 16-bit short, so the combined flag value the caller passes
         // must fit that type. It is sent exactly as given, with no masking here.
         encoder.encodeShort(queryFlags);
         bosArrays.bosStringArray(encoder, userNames);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "queryRelationshipData.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "queryRelationshipData.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosSelectObjectsDataSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Six values form the request: name, startRow as an int, objectList, flatTblSelectables,
    * boSelectables, then shouldExpand. The reply becomes a bosSelectObjectsDataSt.
    */
   public bosSelectObjectsDataSt getSelectFlatTableRowData(MatrixSession ms, java.lang.String name, int startRow, boolean objectList, java.lang.String[] flatTblSelectables, java.lang.String[] boSelectables, boolean shouldExpand) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosSelectObjectsDataSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(name);
         encoder.encodeInteger(startRow);
         encoder.encodeBoolean(objectList);
         // The two selectable lists use different writers: encodeStringArray here and
         // bosArrays.bosStringArray for boSelectables on the next line. Their positions are fixed
         // by this order.
         encoder.encodeStringArray(flatTblSelectables);
         bosArrays.bosStringArray(encoder, boSelectables);
         encoder.encodeBoolean(shouldExpand);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectFlatTableRowData.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectFlatTableRowData.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosSelectObjectsDataSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends oids through encodeStringArray under lockBusinessObjectForUpdate.bosInterface. The
    * reply is decoded into a bosClientTaskSt array by bosArrays.bosClientTaskStArray.
    */
   public bosClientTaskSt[] lockBusinessObjectForUpdate(MatrixSession ms, java.lang.String[] oids) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeStringArray(oids);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockBusinessObjectForUpdate.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockBusinessObjectForUpdate.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Same request and reply shapes as lockBusinessObjectForUpdate, applied to rids and dispatched
    * as lockRelationshipForUpdate.bosInterface.
    */
   public bosClientTaskSt[] lockRelationshipForUpdate(MatrixSession ms, java.lang.String[] rids) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeStringArray(rids);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockRelationshipForUpdate.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockRelationshipForUpdate.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes tableName, startRow as an int and the rids array in that order. It returns the
    * bosClientTaskSt array decoded from the reply, like the other lock calls.
    */
   public bosClientTaskSt[] lockFlatTableRowForUpdate(MatrixSession ms, java.lang.String tableName, int startRow, java.lang.String[] rids) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(tableName);
         encoder.encodeInteger(startRow);
         encoder.encodeStringArray(rids);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockFlatTableRowForUpdate.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "lockFlatTableRowForUpdate.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends lid then latticeType, both as strings, and builds a bosLatticeObjectsSt directly from
    * the reply stream.
    */
   public bosLatticeObjectsSt getDeletedBusinessObjects(MatrixSession ms, java.lang.String lid, java.lang.String latticeType) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosLatticeObjectsSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeString(latticeType);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDeletedBusinessObjects.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDeletedBusinessObjects.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosLatticeObjectsSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Same two-string request and bosLatticeObjectsSt reply as getDeletedBusinessObjects, under the
    * operation name getDeletedRelationships.bosInterface.
    */
   public bosLatticeObjectsSt getDeletedRelationships(MatrixSession ms, java.lang.String lid, java.lang.String latticeType) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosLatticeObjectsSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeString(latticeType);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDeletedRelationships.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDeletedRelationships.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosLatticeObjectsSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes lid, ceId and checkPrior, then decodes one boolean from the reply as the result of the
    * check.
    */
   public boolean checkCEStampOnLatticeObject(MatrixSession ms, java.lang.String lid, java.lang.String ceId, boolean checkPrior) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      boolean result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeString(ceId);
         encoder.encodeBoolean(checkPrior);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "checkCEStampOnLatticeObject.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "checkCEStampOnLatticeObject.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeBoolean();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Array form of checkCEStampOnLatticeObject. lids and ceIds are both written with
    * encodeStringArray, then checkPrior. The lengths of the two arrays are not compared here; each
    * is written as given, and the reply is parsed into a bosLatticeObjectsSt.
    */
   public bosLatticeObjectsSt checkCEStampOnLatticeObjects(MatrixSession ms, java.lang.String[] lids, java.lang.String[] ceIds, boolean checkPrior) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosLatticeObjectsSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeStringArray(lids);
         encoder.encodeStringArray(ceIds);
         encoder.encodeBoolean(checkPrior);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "checkCEStampOnLatticeObjects.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "checkCEStampOnLatticeObjects.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosLatticeObjectsSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends lid and processPaths and decodes nothing, so the call reports only through exceptions.
    */
   public void updateCEStampOnLatticeObject(MatrixSession ms, java.lang.String lid, boolean processPaths) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeBoolean(processPaths);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "updateCEStampOnLatticeObject.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "updateCEStampOnLatticeObject.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Writes lid, ceId and processPaths in that order. Like updateCEStampOnLatticeObject, it has no
    * decoded reply.
    */
   public void setUpdateStampOnLatticeObject(MatrixSession ms, java.lang.String lid, java.lang.String ceId, boolean processPaths) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeString(ceId);
         encoder.encodeBoolean(processPaths);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "setUpdateStampOnLatticeObject.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "setUpdateStampOnLatticeObject.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * The whole bosAddPathParamsSt is serialized by its own encode method. The reply is a single
    * string that is returned as is.
    */
   public java.lang.String addPath(MatrixSession ms, bosAddPathParamsSt params) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         // If params is null, this call throws a NullPointerException inside the try block, so the
         // trace cleanup runs before the exception leaves the method.
         params.encode(encoder);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "addPath.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "addPath.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes pathid and processPaths; no reply value is read.
    */
   public void deletePath(MatrixSession ms, java.lang.String pathid, boolean processPaths) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(pathid);
         encoder.encodeBoolean(processPaths);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "deletePath.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "deletePath.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Writes pid, then the path elements through bosArrays.bosPathElementStArray, then the
    * attributes through bosArrays.bosAttrLiteStArray. The order of the two arrays is part of the
    * request layout.
    */
   public void modifyPath(MatrixSession ms, java.lang.String pid, bosPathElementSt[] pathElements, bosAttrLiteSt[] attributes) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(pid);
         bosArrays.bosPathElementStArray(encoder, pathElements);
         bosArrays.bosAttrLiteStArray(encoder, attributes);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "modifyPath.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "modifyPath.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Sends lid, latticeType and processPaths; nothing is decoded from the reply.
    */
   public void deleteAllPaths(MatrixSession ms, java.lang.String lid, java.lang.String latticeType, boolean processPaths) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeString(latticeType);
         encoder.encodeBoolean(processPaths);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "deleteAllPaths.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "deleteAllPaths.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Builds a new bosContextImpl on every call from the session, getKernel(), userName and
    * password. Unlike the cached stubs, two calls return two separate context objects.
    */
   public bosContext allocExternalContext(MatrixSession session, java.lang.String userName, java.lang.String password) throws Exception {
      return(new bosContextImpl(session, getKernel(), userName, password));
   }

   /**
    * Also constructs a fresh bosContextImpl per call and passes all seven values positionally, so
    * the argument order must match that constructor's parameter order.
    */
   public bosContext allocContext(MatrixSession session, java.lang.String userName, java.lang.String password, java.lang.String typeName, java.lang.String roleName, java.lang.String vaultName, java.lang.String collaborativeSpaceName) throws Exception {
      return(new bosContextImpl(session, getKernel(), userName, password, typeName, roleName, vaultName, collaborativeSpaceName));
   }

   /**
    * Takes no action; allocContext and allocExternalContext keep no reference to the contexts they
    * create.
    */
   public void freeContext(MatrixSession session, bosContext context0) throws Exception {
   }

   /**
    * The first call builds the stub; every later call returns that same object after overwriting
    * its ms. Example: allocAssociation(s1) and then allocAssociation(s2) return one instance whose
    * ms is now s2. A caller still holding the first reference therefore works against s2 from then
    * on.
    */
   public bosAssociation allocAssociation(MatrixSession context) throws Exception {
      if (_bosAssociationImpl == null)
         _bosAssociationImpl = new bosAssociationImpl(getKernel());
      _bosAssociationImpl.ms = context;
      return(_bosAssociationImpl);
   }

   /**
    * Takes no action; the stub stays in _bosAssociationImpl and is returned again by the next
    * allocAssociation.
    */
   public void freeAssociation(MatrixSession session, bosAssociation association) throws Exception {
   }

   /**
    * Cached like allocAssociation, so every holder of the returned bosAttributeType sees the
    * session of the most recent allocAttributeType call.
    */
   public bosAttributeType allocAttributeType(MatrixSession context) throws Exception {
      if (_bosAttributeTypeImpl == null)
         _bosAttributeTypeImpl = new bosAttributeTypeImpl(getKernel());
      _bosAttributeTypeImpl.ms = context;
      return(_bosAttributeTypeImpl);
   }

   public void freeAttributeType(MatrixSession session, bosAttributeType attributeType) throws Exception {
   }

   /**
    * Returns the single cached bosBusinessObjectImpl with ms rebound to context. Callers
    * interleaving two sessions on this object share one stub and one ms.
    */
   public bosBusinessObject allocBusinessObject(MatrixSession context) throws Exception {
      if (_bosBusinessObjectImpl == null)
         _bosBusinessObjectImpl = new bosBusinessObjectImpl(getKernel());
      _bosBusinessObjectImpl.ms = context;
      return(_bosBusinessObjectImpl);
   }

   public void freeBusinessObject(MatrixSession session, bosBusinessObject object) throws Exception {
   }

   /**
    * One cached bosFlatTableRowImpl per interface object; each call replaces its ms with context
    * before returning it.
    */
   public bosFlatTableRow allocFlatTableRow(MatrixSession context) throws Exception {
      if (_bosFlatTableRowImpl == null)
         _bosFlatTableRowImpl = new bosFlatTableRowImpl(getKernel());
      _bosFlatTableRowImpl.ms = context;
      return(_bosFlatTableRowImpl);
   }

   public void freeFlatTableRow(MatrixSession session, bosFlatTableRow flatTableRow) throws Exception {
   }

   /**
    * A new bosBusinessObjectFileImpl is built on every call with the session, getKernel() and
    * transType, so each caller gets its own object.
    */
   public bosBusinessObjectFile allocBusinessObjectFile(MatrixSession session, java.lang.String transType) throws Exception {
      return(new bosBusinessObjectFileImpl(session, getKernel(), transType));
   }

   public void freeBusinessObjectFile(MatrixSession session, bosBusinessObjectFile businessObjectFile) throws Exception {
   }

   /**
    * Cached bosBusinessInterfaceImpl; the null check means getKernel() is consulted only on the
    * first call.
    */
   public bosBusinessInterface allocBusinessInterface(MatrixSession context) throws Exception {
      if (_bosBusinessInterfaceImpl == null)
         _bosBusinessInterfaceImpl = new bosBusinessInterfaceImpl(getKernel());
      _bosBusinessInterfaceImpl.ms = context;
      return(_bosBusinessInterfaceImpl);
   }

   public void freeBusinessInterface(MatrixSession session, bosBusinessInterface businessInterface) throws Exception {
   }

   /**
    * Returns the shared bosBusinessTypeImpl after setting its ms, creating it on first use.
    */
   public bosBusinessType allocBusinessType(MatrixSession context) throws Exception {
      if (_bosBusinessTypeImpl == null)
         _bosBusinessTypeImpl = new bosBusinessTypeImpl(getKernel());
      _bosBusinessTypeImpl.ms = context;
      return(_bosBusinessTypeImpl);
   }

   public void freeBusinessType(MatrixSession session, bosBusinessType businessType) throws Exception {
   }

   /**
    * Lazily created cue stub shared by every caller of allocCue on this instance.
    */
   public bosCue allocCue(MatrixSession context) throws Exception {
      if (_bosCueImpl == null)
         _bosCueImpl = new bosCueImpl(getKernel());
      _bosCueImpl.ms = context;
      return(_bosCueImpl);
   }

   public void freeCue(MatrixSession session, bosCue cue) throws Exception {
   }

   /**
    * Shared filter stub; context overwrites ms on each call, including when the same stub is
    * already in use elsewhere.
    */
   public bosFilter allocFilter(MatrixSession context) throws Exception {
      if (_bosFilterImpl == null)
         _bosFilterImpl = new bosFilterImpl(getKernel());
      _bosFilterImpl.ms = context;
      return(_bosFilterImpl);
   }

   public void freeFilter(MatrixSession session, bosFilter filter) throws Exception {
   }

   /**
    * Not cached: every call yields a new bosFormImpl bound to session and name.
    */
   public bosForm allocForm(MatrixSession session, java.lang.String name) throws Exception {
      return(new bosFormImpl(session, getKernel(), name));
   }

   public void freeForm(MatrixSession session, bosForm form) throws Exception {
   }

   /**
    * Cached format stub, created on first call and rebound to context each time.
    */
   public bosFormat allocFormat(MatrixSession context) throws Exception {
      if (_bosFormatImpl == null)
         _bosFormatImpl = new bosFormatImpl(getKernel());
      _bosFormatImpl.ms = context;
      return(_bosFormatImpl);
   }

   public void freeFormat(MatrixSession session, bosFormat format) throws Exception {
   }

   /**
    * Cached group stub; later calls reuse it rather than allocating.
    */
   public bosGroup allocGroup(MatrixSession context) throws Exception {
      if (_bosGroupImpl == null)
         _bosGroupImpl = new bosGroupImpl(getKernel());
      _bosGroupImpl.ms = context;
      return(_bosGroupImpl);
   }

   public void freeGroup(MatrixSession session, bosGroup group) throws Exception {
   }

   /**
    * Builds a fresh bosIconMailImpl from the session and getKernel() only.
    */
   public bosIconMail allocIconMail(MatrixSession session) throws Exception {
      return(new bosIconMailImpl(session, getKernel()));
   }

   /**
    * Fresh bosIconMailImpl carrying mailNumber and mailText as well; nothing is cached for either
    * icon-mail variant.
    */
   public bosIconMail allocIconMailWithNumber(MatrixSession session, int mailNumber, java.lang.String mailText) throws Exception {
      return(new bosIconMailImpl(session, getKernel(), mailNumber, mailText));
   }

   public void freeIconMail(MatrixSession session, bosIconMail iconMail) throws Exception {
   }

   /**
    * Lattice stub shared across calls, with ms rebound on each one.
    */
   public bosLattice allocLattice(MatrixSession context) throws Exception {
      if (_bosLatticeImpl == null)
         _bosLatticeImpl = new bosLatticeImpl(getKernel());
      _bosLatticeImpl.ms = context;
      return(_bosLatticeImpl);
   }

   public void freeLattice(MatrixSession session, bosLattice lattice) throws Exception {
   }

   /**
    * The MQL command stub is created once and then reused; each call points its ms at context.
    */
   public bosMQLCommand allocMQLCommand(MatrixSession context) throws Exception {
      if (_bosMQLCommandImpl == null)
         _bosMQLCommandImpl = new bosMQLCommandImpl(getKernel());
      _bosMQLCommandImpl.ms = context;
      return(_bosMQLCommandImpl);
   }

   public void freeMQLCommand(MatrixSession session, bosMQLCommand mQLCommand) throws Exception {
   }

   /**
    * Cached monitor stub following the same lazy build and rebind steps.
    */
   public bosMonitor allocMonitor(MatrixSession context) throws Exception {
      if (_bosMonitorImpl == null)
         _bosMonitorImpl = new bosMonitorImpl(getKernel());
      _bosMonitorImpl.ms = context;
      return(_bosMonitorImpl);
   }

   public void freeMonitor(MatrixSession session, bosMonitor monitor) throws Exception {
   }

   /**
    * Returns a new bosLocationImpl per call rather than a cached instance.
    */
   public bosLocation allocLocation(MatrixSession session) throws Exception {
      return(new bosLocationImpl(session, getKernel()));
   }

   public void freeLocation(MatrixSession session, bosLocation location) throws Exception {
   }

   /**
    * Cached page-object stub; the first call creates it with getKernel().
    */
   public bosPageObject allocPageObject(MatrixSession context) throws Exception {
      if (_bosPageObjectImpl == null)
         _bosPageObjectImpl = new bosPageObjectImpl(getKernel());
      _bosPageObjectImpl.ms = context;
      return(_bosPageObjectImpl);
   }

   public void freePageObject(MatrixSession session, bosPageObject pageObject) throws Exception {
   }

   /**
    * Single shared person stub for this interface object, rebound to context on each call.
    */
   public bosPerson allocPerson(MatrixSession context) throws Exception {
      if (_bosPersonImpl == null)
         _bosPersonImpl = new bosPersonImpl(getKernel());
      _bosPersonImpl.ms = context;
      return(_bosPersonImpl);
   }

   public void freePerson(MatrixSession session, bosPerson person) throws Exception {
   }

   /**
    * Policy stub created lazily and reused, with its session replaced each time.
    */
   public bosPolicy allocPolicy(MatrixSession context) throws Exception {
      if (_bosPolicyImpl == null)
         _bosPolicyImpl = new bosPolicyImpl(getKernel());
      _bosPolicyImpl.ms = context;
      return(_bosPolicyImpl);
   }

   public void freePolicy(MatrixSession session, bosPolicy policy) throws Exception {
   }

   /**
    * Each of the three allocProgram variants constructs a new bosProgramImpl. This one passes only
    * transType beyond the session and kernel.
    */
   public bosProgram allocProgram(MatrixSession session, java.lang.String transType) throws Exception {
      return(new bosProgramImpl(session, getKernel(), transType));
   }

   /**
    * Adds name, revision and oid to the constructor call, in that order.
    */
   public bosProgram allocProgramBO(MatrixSession session, java.lang.String transType, java.lang.String name, java.lang.String revision, java.lang.String oid) throws Exception {
      return(new bosProgramImpl(session, getKernel(), transType, name, revision, oid));
   }

   /**
    * Passes seven strings after the kernel (transType, xactName, xactRevision, xactOId, relType,
    * relId); the order must match the bosProgramImpl constructor.
    */
   public bosProgram allocProgramBORel(MatrixSession session, java.lang.String transType, java.lang.String xactName, java.lang.String xactRevision, java.lang.String xactOId, java.lang.String relType, java.lang.String relId) throws Exception {
      return(new bosProgramImpl(session, getKernel(), transType, xactName, xactRevision, xactOId, relType, relId));
   }

   public void freeProgram(MatrixSession session, bosProgram program) throws Exception {
   }

   /**
    * Cached query stub, so two callers of allocQuery share one object and its last-set ms.
    */
   public bosQuery allocQuery(MatrixSession context) throws Exception {
      if (_bosQueryImpl == null)
         _bosQueryImpl = new bosQueryImpl(getKernel());
      _bosQueryImpl.ms = context;
      return(_bosQueryImpl);
   }

   public void freeQuery(MatrixSession session, bosQuery query) throws Exception {
   }

   /**
    * New bosQueryIteratorImpl per call, tagged with iId. Iterators are not cached, so each holds
    * its own id.
    */
   public bosQueryIterator allocQueryIterator(MatrixSession session, short iId) throws Exception {
      return(new bosQueryIteratorImpl(session, getKernel(), iId));
   }

   /**
    * Takes no action, so the context argument is not consulted.
    */
   public void freeQueryIterator(MatrixSession session, bosContext context, bosQueryIterator queryIterator) throws Exception {
   }

   /**
    * Fresh relationship query iterator per call, carrying the given iId.
    */
   public bosRelationshipQueryIterator allocRelationshipQueryIterator(MatrixSession session, short iId) throws Exception {
      return(new bosRelationshipQueryIteratorImpl(session, getKernel(), iId));
   }

   public void freeRelationshipQueryIterator(MatrixSession session, bosContext context, bosRelationshipQueryIterator queryIterator) throws Exception {
   }

   /**
    * Fresh path query iterator per call, carrying the given iId.
    */
   public bosPathQueryIterator allocPathQueryIterator(MatrixSession session, short iId) throws Exception {
      return(new bosPathQueryIteratorImpl(session, getKernel(), iId));
   }

   public void freePathQueryIterator(MatrixSession session, bosContext context, bosPathQueryIterator queryIterator) throws Exception {
   }

   /**
    * Fresh flat-table query iterator per call, carrying the given iId.
    */
   public bosFlatTableQueryIterator allocFlatTableQueryIterator(MatrixSession session, short iId) throws Exception {
      return(new bosFlatTableQueryIteratorImpl(session, getKernel(), iId));
   }

   public void freeFlatTableQueryIterator(MatrixSession session, bosContext context, bosFlatTableQueryIterator flatTableQueryIterator) throws Exception {
   }

   /**
    * Fresh expand iterator per call, carrying the given iId.
    */
   public bosExpandIterator allocExpandIterator(MatrixSession session, short iId) throws Exception {
      return(new bosExpandIteratorImpl(session, getKernel(), iId));
   }

   public void freeExpandIterator(MatrixSession session, bosContext context, bosExpandIterator expandIterator) throws Exception {
   }

   /**
    * Sends boTypePatttern as one string under setIndexConfig.bosInterface; no reply value is
    * decoded.
    */
   public void setIndexConfig(MatrixSession ms, java.lang.String boTypePatttern) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(boTypePatttern);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "setIndexConfig.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "setIndexConfig.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Same single-string request as setIndexConfig, sent under the operation name
    * setIndexConfigCustom.bosInterface.
    */
   public void setIndexConfigCustom(MatrixSession ms, java.lang.String boTypePatttern) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(boTypePatttern);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "setIndexConfigCustom.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "setIndexConfigCustom.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Shared relationship stub, created on first call and rebound to context every time.
    */
   public bosRelationship allocRelationship(MatrixSession context) throws Exception {
      if (_bosRelationshipImpl == null)
         _bosRelationshipImpl = new bosRelationshipImpl(getKernel());
      _bosRelationshipImpl.ms = context;
      return(_bosRelationshipImpl);
   }

   public void freeRelationship(MatrixSession session, bosRelationship relationship) throws Exception {
   }

   /**
    * Cached relationship-type stub; the null test keeps a single instance per interface object.
    */
   public bosRelationshipType allocRelationshipType(MatrixSession context) throws Exception {
      if (_bosRelationshipTypeImpl == null)
         _bosRelationshipTypeImpl = new bosRelationshipTypeImpl(getKernel());
      _bosRelationshipTypeImpl.ms = context;
      return(_bosRelationshipTypeImpl);
   }

   public void freeRelationshipType(MatrixSession session, bosRelationshipType relationshipType) throws Exception {
   }

   /**
    * Path-type stub built once and reused with a fresh ms.
    */
   public bosPathType allocPathType(MatrixSession context) throws Exception {
      if (_bosPathTypeImpl == null)
         _bosPathTypeImpl = new bosPathTypeImpl(getKernel());
      _bosPathTypeImpl.ms = context;
      return(_bosPathTypeImpl);
   }

   public void freePathType(MatrixSession session, bosPathType pathType) throws Exception {
   }

   /**
    * Cached named-user-license stub following the same reuse rule.
    */
   public bosNamedUserLicense allocNamedUserLicense(MatrixSession context) throws Exception {
      if (_bosNamedUserLicenseImpl == null)
         _bosNamedUserLicenseImpl = new bosNamedUserLicenseImpl(getKernel());
      _bosNamedUserLicenseImpl.ms = context;
      return(_bosNamedUserLicenseImpl);
   }

   public void freeNamedUserLicense(MatrixSession session, bosNamedUserLicense namedUserLicense) throws Exception {
   }

   /**
    * Resource-object stub shared by all callers of this method on the instance.
    */
   public bosResourceObject allocResourceObject(MatrixSession context) throws Exception {
      if (_bosResourceObjectImpl == null)
         _bosResourceObjectImpl = new bosResourceObjectImpl(getKernel());
      _bosResourceObjectImpl.ms = context;
      return(_bosResourceObjectImpl);
   }

   public void freeResourceObject(MatrixSession session, bosResourceObject resourceObject) throws Exception {
   }

   /**
    * Role stub, lazily built, with its ms replaced each call.
    */
   public bosRole allocRole(MatrixSession context) throws Exception {
      if (_bosRoleImpl == null)
         _bosRoleImpl = new bosRoleImpl(getKernel());
      _bosRoleImpl.ms = context;
      return(_bosRoleImpl);
   }

   public void freeRole(MatrixSession session, bosRole role) throws Exception {
   }

   /**
    * Set stub created once; later calls only rebind ms.
    */
   public bosSet allocSet(MatrixSession context) throws Exception {
      if (_bosSetImpl == null)
         _bosSetImpl = new bosSetImpl(getKernel());
      _bosSetImpl.ms = context;
      return(_bosSetImpl);
   }

   public void freeSet(MatrixSession session, bosSet set) throws Exception {
   }

   /**
    * Cached store stub; a second caller's context replaces the first's.
    */
   public bosStore allocStore(MatrixSession context) throws Exception {
      if (_bosStoreImpl == null)
         _bosStoreImpl = new bosStoreImpl(getKernel());
      _bosStoreImpl.ms = context;
      return(_bosStoreImpl);
   }

   public void freeStore(MatrixSession session, bosStore store) throws Exception {
   }

   /**
    * Structure stub held in _bosStructureImpl and handed out again on each call.
    */
   public bosStructure allocStructure(MatrixSession context) throws Exception {
      if (_bosStructureImpl == null)
         _bosStructureImpl = new bosStructureImpl(getKernel());
      _bosStructureImpl.ms = context;
      return(_bosStructureImpl);
   }

   public void freeStructure(MatrixSession session, bosStructure structure) throws Exception {
   }

   /**
    * Single table stub per interface object, rebound to context before return.
    */
   public bosTable allocTable(MatrixSession context) throws Exception {
      if (_bosTableImpl == null)
         _bosTableImpl = new bosTableImpl(getKernel());
      _bosTableImpl.ms = context;
      return(_bosTableImpl);
   }

   public void freeTable(MatrixSession session, bosTable flatTable) throws Exception {
   }

   /**
    * Tool-set stub cached in its field after the first call.
    */
   public bosToolSet allocToolSet(MatrixSession context) throws Exception {
      if (_bosToolSetImpl == null)
         _bosToolSetImpl = new bosToolSetImpl(getKernel());
      _bosToolSetImpl.ms = context;
      return(_bosToolSetImpl);
   }

   public void freeToolSet(MatrixSession session, bosToolSet toolSet) throws Exception {
   }

   /**
    * Cached version stub; getKernel() is used only when the field is still null.
    */
   public bosVersion allocVersion(MatrixSession context) throws Exception {
      if (_bosVersionImpl == null)
         _bosVersionImpl = new bosVersionImpl(getKernel());
      _bosVersionImpl.ms = context;
      return(_bosVersionImpl);
   }

   public void freeVersion(MatrixSession session, bosVersion version) throws Exception {
   }

   /**
    * Transport stub shared across calls, with ms reassigned each time.
    */
   public bosTransport allocTransport(MatrixSession context) throws Exception {
      if (_bosTransportImpl == null)
         _bosTransportImpl = new bosTransportImpl(getKernel());
      _bosTransportImpl.ms = context;
      return(_bosTransportImpl);
   }

   public void freeTransport(MatrixSession session, bosTransport transport) throws Exception {
   }

   /**
    * Expression stub lazily created and reused.
    */
   public bosExpression allocExpression(MatrixSession context) throws Exception {
      if (_bosExpressionImpl == null)
         _bosExpressionImpl = new bosExpressionImpl(getKernel());
      _bosExpressionImpl.ms = context;
      return(_bosExpressionImpl);
   }

   public void freeExpression(MatrixSession session, bosExpression expression) throws Exception {
   }

   /**
    * Web-report stub held for reuse, rebound on every call.
    */
   public bosWebReport allocWebReport(MatrixSession context) throws Exception {
      if (_bosWebReportImpl == null)
         _bosWebReportImpl = new bosWebReportImpl(getKernel());
      _bosWebReportImpl.ms = context;
      return(_bosWebReportImpl);
   }

   public void freeWebReport(MatrixSession session, bosWebReport webReport) throws Exception {
   }

   /**
    * Dimension stub cached like the others; each call overwrites its ms with context.
    */
   public bosDimension allocDimension(MatrixSession context) throws Exception {
      if (_bosDimensionImpl == null)
         _bosDimensionImpl = new bosDimensionImpl(getKernel());
      _bosDimensionImpl.ms = context;
      return(_bosDimensionImpl);
   }

   public void freeDimension(MatrixSession session, bosDimension dimension) throws Exception {
   }

   /**
    * Sends temp as one string under writeString.bosInterface and reads no reply value.
    */
   public void writeString(MatrixSession ms, java.lang.String temp) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(temp);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "writeString.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "writeString.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Sends className as one string and returns the reply decoded as a byte array.
    */
   public byte[] classLoader(MatrixSession ms, java.lang.String className) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      byte[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(className);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "classLoader.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "classLoader.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         // decodeByteArray reads the first reply item, so the array length and content both come
         // from the reply.
         result = decoder.decodeByteArray();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Request layout: className, paramList, methodName, strList, then saveToContext. The two string
    * lists go through bosArrays.bosStringArray, and the reply is parsed by the bosMQLResultSt
    * constructor.
    */
   public bosMQLResultSt invokeClass(MatrixSession ms, java.lang.String className, java.lang.String[] paramList, java.lang.String methodName, java.lang.String[] strList, boolean saveToContext) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosMQLResultSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(className);
         bosArrays.bosStringArray(encoder, paramList);
         encoder.encodeString(methodName);
         bosArrays.bosStringArray(encoder, strList);
         encoder.encodeBoolean(saveToContext);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "invokeClass.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "invokeClass.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosMQLResultSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends envParam as a string and returns the single string decoded from the reply.
    */
   public java.lang.String getEnvValue(MatrixSession ms, java.lang.String envParam) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(envParam);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getEnvValue.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getEnvValue.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes msg as one string; nothing is decoded from the reply.
    */
   public void logString(MatrixSession ms, java.lang.String msg) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(msg);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "logString.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "logString.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Empty request; the reply's first item is returned as a string.
    */
   public java.lang.String getComputedClassPath(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getComputedClassPath.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getComputedClassPath.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends no arguments and returns the boolean at the head of the reply.
    */
   public boolean isJPOTrace(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      boolean result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "isJPOTrace.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "isJPOTrace.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeBoolean();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes five string arrays in a fixed order (javaMailArgs, bccList, ccList, toList, body) and
    * builds a bosJavaMailSt from the reply. Because the arrays carry no labels, swapping two lists
    * changes which role the target assigns them.
    */
   public bosJavaMailSt getJavaMailInfo(MatrixSession ms, java.lang.String[] javaMailArgs, java.lang.String[] bccList, java.lang.String[] ccList, java.lang.String[] toList, java.lang.String[] body) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosJavaMailSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         bosArrays.bosStringArray(encoder, javaMailArgs);
         bosArrays.bosStringArray(encoder, bccList);
         bosArrays.bosStringArray(encoder, ccList);
         bosArrays.bosStringArray(encoder, toList);
         bosArrays.bosStringArray(encoder, body);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getJavaMailInfo.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getJavaMailInfo.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosJavaMailSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends mxTraceFlags as a string and returns one decoded boolean.
    */
   public boolean getMxTraceFlag(MatrixSession ms, java.lang.String mxTraceFlags) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      boolean result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(mxTraceFlags);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMxTraceFlag.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMxTraceFlag.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeBoolean();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * No arguments; returns the string decoded from the head of the reply.
    */
   public java.lang.String getTraceTypes(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getTraceTypes.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getTraceTypes.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Empty request dispatched as getCurrentTime.bosInterface; the result is the first reply
    * string, passed back unparsed.
    */
   public java.lang.String getCurrentTime(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getCurrentTime.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getCurrentTime.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes six ints in the order year, month, day, hour, minutes, seconds, and returns the reply
    * string. Values are sent exactly as given with no range check here, so out-of-range parts
    * reach the dispatch target unchanged.
    */
   public java.lang.String convertTime(MatrixSession ms, int year, int month, int day, int hour, int minutes, int seconds) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeInteger(year);
         encoder.encodeInteger(month);
         encoder.encodeInteger(day);
         encoder.encodeInteger(hour);
         encoder.encodeInteger(minutes);
         encoder.encodeInteger(seconds);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "convertTime.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "convertTime.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends timeStamp as a string and returns the converted string from the reply.
    */
   public java.lang.String convertServerTime(MatrixSession ms, java.lang.String timeStamp) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(timeStamp);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "convertServerTime.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "convertServerTime.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeString();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Builds a new bosSelectDataLoaderImpl per call from the session and getKernel().
    */
   public bosSelectDataLoader allocSelectDataLoader(MatrixSession session) throws Exception {
      return(new bosSelectDataLoaderImpl(session, getKernel()));
   }

   public void freeSelectDataLoader(MatrixSession session, bosSelectDataLoader selectDataLoader) throws Exception {
   }

   /**
    * Writes boIds through encodeStringArray, then checkPaths and checkRels, and parses the reply
    * as a bosLatticeObjectsSt.
    */
   public bosLatticeObjectsSt removeLatticeObjects(MatrixSession ms, java.lang.String[] boIds, boolean checkPaths, boolean checkRels) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosLatticeObjectsSt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeStringArray(boIds);
         encoder.encodeBoolean(checkPaths);
         encoder.encodeBoolean(checkRels);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeLatticeObjects.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeLatticeObjects.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosLatticeObjectsSt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * New bosObjectEventsIteratorImpl per call. Unlike the other iterator allocators, no id is
    * passed.
    */
   public bosObjectEventsIterator allocObjectEventsIterator(MatrixSession session) throws Exception {
      return(new bosObjectEventsIteratorImpl(session, getKernel()));
   }

   public void freeObjectEventsIterator(MatrixSession session, bosContext context, bosObjectEventsIterator objectEventsIterator) throws Exception {
   }

   /**
    * Request layout: objectType, objectNames, numbers, fileCounts, formats, options. numbers and
    * fileCounts use bosArrays.bosIntegerStArray; the string arrays use bosArrays.bosStringArray.
    * Nothing is decoded from the reply.
    */
   public void purge(MatrixSession ms, java.lang.String objectType, java.lang.String[] objectNames, bosIntegerSt[] numbers, bosIntegerSt[] fileCounts, java.lang.String[] formats, java.lang.String[] options) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(objectType);
         bosArrays.bosStringArray(encoder, objectNames);
         bosArrays.bosIntegerStArray(encoder, numbers);
         bosArrays.bosIntegerStArray(encoder, fileCounts);
         bosArrays.bosStringArray(encoder, formats);
         bosArrays.bosStringArray(encoder, options);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "purge.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "purge.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Sends lid and ceId as two strings; no reply value is read.
    */
   public void purgeCEStamp(MatrixSession ms, java.lang.String lid, java.lang.String ceId) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lid);
         encoder.encodeString(ceId);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "purgeCEStamp.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "purgeCEStamp.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Array counterpart of purgeCEStamp. lattice is written as a string and ceArray through
    * bosArrays.bosStringArray; no reply is decoded.
    */
   public void purgeCEStamps(MatrixSession ms, java.lang.String lattice, java.lang.String[] ceArray) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(lattice);
         bosArrays.bosStringArray(encoder, ceArray);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "purgeCEStamps.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "purgeCEStamps.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Writes id then table and returns one decoded boolean.
    */
   public boolean validateItemInSequence(MatrixSession ms, java.lang.String id, java.lang.String table) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      boolean result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(id);
         encoder.encodeString(table);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "validateItemInSequence.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "validateItemInSequence.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeBoolean();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends table and builds a bosUniqueKeySt from the reply through its decoding constructor.
    */
   public bosUniqueKeySt openUniqueKey(MatrixSession ms, java.lang.String table) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosUniqueKeySt result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(table);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "openUniqueKey.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "openUniqueKey.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = new bosUniqueKeySt(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Empty request; the reply is decoded as a string array by bosArrays.bosStringArray.
    */
   public java.lang.String[] listAllUniqueKeys(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "listAllUniqueKeys.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "listAllUniqueKeys.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosStringArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes id, stringSet and getName in that order and returns the reply as a string array.
    */
   public java.lang.String[] listUniqueKeys(MatrixSession ms, java.lang.String id, boolean stringSet, boolean getName) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(id);
         encoder.encodeBoolean(stringSet);
         encoder.encodeBoolean(getName);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "listUniqueKeys.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "listUniqueKeys.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosStringArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends id, attribute and getChildren, then decodes a string array from the reply.
    */
   public java.lang.String[] getAttributes(MatrixSession ms, java.lang.String id, java.lang.String attribute, boolean getChildren) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(id);
         encoder.encodeString(attribute);
         encoder.encodeBoolean(getChildren);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAttributes.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAttributes.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosStringArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes id and attribute and returns the boolean at the head of the reply.
    */
   public boolean hasChildren(MatrixSession ms, java.lang.String id, java.lang.String attribute) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      boolean result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(id);
         encoder.encodeString(attribute);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = decoder.decodeBoolean();
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends relationship and getChildren; the reply is decoded by bosArrays.bosPathTypeStArray.
    */
   public bosPathTypeSt[] getPathChildren(MatrixSession ms, java.lang.String relationship, boolean getChildren) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosPathTypeSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(relationship);
         encoder.encodeBoolean(getChildren);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getPathChildren.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getPathChildren.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosPathTypeStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes id, latticeType and newSearch and returns the string array read from the reply.
    */
   public java.lang.String[] getParents(MatrixSession ms, java.lang.String id, java.lang.String latticeType, boolean newSearch) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(id);
         encoder.encodeString(latticeType);
         encoder.encodeBoolean(newSearch);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getParents.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getParents.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosStringArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends busName and intermediateName and returns the bosClientTaskSt array from the reply.
    */
   public bosClientTaskSt[] addInterface(MatrixSession ms, java.lang.String busName, java.lang.String intermediateName) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(busName);
         encoder.encodeString(intermediateName);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "addInterface.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "addInterface.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Same request and reply shapes as addInterface, dispatched as removeInterface.bosInterface.
    */
   public bosClientTaskSt[] removeInterface(MatrixSession ms, java.lang.String busName, java.lang.String intermediateName) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(busName);
         encoder.encodeString(intermediateName);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeInterface.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "removeInterface.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Writes name, then the attribute values through bosArrays.bosAttrLiteStArray, and returns a
    * bosClientTaskSt array.
    */
   public bosClientTaskSt[] setAttributeValues(MatrixSession ms, java.lang.String name, bosAttrLiteSt[] attributeValues) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeString(name);
         bosArrays.bosAttrLiteStArray(encoder, attributeValues);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "setAttributeValues.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "setAttributeValues.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends an empty request and decodes nothing, so despite returning void it still performs a
    * full round trip and can throw.
    */
   public void getJdbcInfo(MatrixSession ms) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getJdbcInfo.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getJdbcInfo.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
   }

   /**
    * Writes sixteen values whose positions form the request layout. contextCount is the sixth and
    * mxFlags the tenth, both as ints, and globalCloneInfo comes last through its own encode
    * method. The reply becomes a bosNameValueSt array. A null globalCloneInfo throws a
    * NullPointerException inside the try block, after all the earlier arguments have been written
    * but before dispatch.
    */
   public bosNameValueSt[] batchClone(MatrixSession ms, java.lang.String[] newNames, bosObjectCloneInfoSt[] objectCloneInfoArray, bosComposeePropertySt[] composeePropertyArray, bosIntegerSt[] indexArray, bosAttrLiteSt[] atlArray, int contextCount, java.lang.String[] relationships, bosCloneRelInfoSt[] inheritInfoArray, java.lang.String[] cloneIds, int mxFlags, java.lang.String[] excludeItemAttributes, java.lang.String[] excludeAttributes, bosComposeePropertySt[] composeePropertiesAllLevels, bosIntegerSt[] indexInfoAllLevels, bosAttrLiteSt[] atlAllLevels, bosGlobalCloneInfoSt globalCloneInfo) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosNameValueSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         bosArrays.bosStringArray(encoder, newNames);
         bosArrays.bosObjectCloneInfoStArray(encoder, objectCloneInfoArray);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertyArray);
         bosArrays.bosIntegerStArray(encoder, indexArray);
         bosArrays.bosAttrLiteStArray(encoder, atlArray);
         encoder.encodeInteger(contextCount);
         bosArrays.bosStringArray(encoder, relationships);
         bosArrays.bosCloneRelInfoStArray(encoder, inheritInfoArray);
         bosArrays.bosStringArray(encoder, cloneIds);
         encoder.encodeInteger(mxFlags);
         bosArrays.bosStringArray(encoder, excludeItemAttributes);
         bosArrays.bosStringArray(encoder, excludeAttributes);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertiesAllLevels);
         bosArrays.bosIntegerStArray(encoder, indexInfoAllLevels);
         bosArrays.bosAttrLiteStArray(encoder, atlAllLevels);
         // Written after every array, so the dispatch target reads it last; moving it would shift
         // every following item.
         globalCloneInfo.encode(encoder);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "batchClone.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "batchClone.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosNameValueStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Same sixteen-slot layout as batchClone, except that objectReviseInfoArray and
    * inheritInfoArray use the revise structure writers (bosObjectReviseInfoStArray and
    * bosReviseRelInfoStArray). The operation name is batchRevise.bosInterface.
    */
   public bosNameValueSt[] batchRevise(MatrixSession ms, java.lang.String[] newNames, bosObjectReviseInfoSt[] objectReviseInfoArray, bosComposeePropertySt[] composeePropertyArray, bosIntegerSt[] indexArray, bosAttrLiteSt[] atlArray, int contextCount, java.lang.String[] relationships, bosReviseRelInfoSt[] inheritInfoArray, java.lang.String[] cloneIds, int mxFlags, java.lang.String[] excludeItemAttributes, java.lang.String[] excludeAttributes, bosComposeePropertySt[] composeePropertiesAllLevels, bosIntegerSt[] indexInfoAllLevels, bosAttrLiteSt[] atlAllLevels, bosGlobalCloneInfoSt globalCloneInfo) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosNameValueSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         bosArrays.bosStringArray(encoder, newNames);
         bosArrays.bosObjectReviseInfoStArray(encoder, objectReviseInfoArray);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertyArray);
         bosArrays.bosIntegerStArray(encoder, indexArray);
         bosArrays.bosAttrLiteStArray(encoder, atlArray);
         encoder.encodeInteger(contextCount);
         bosArrays.bosStringArray(encoder, relationships);
         bosArrays.bosReviseRelInfoStArray(encoder, inheritInfoArray);
         bosArrays.bosStringArray(encoder, cloneIds);
         encoder.encodeInteger(mxFlags);
         bosArrays.bosStringArray(encoder, excludeItemAttributes);
         bosArrays.bosStringArray(encoder, excludeAttributes);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertiesAllLevels);
         bosArrays.bosIntegerStArray(encoder, indexInfoAllLevels);
         bosArrays.bosAttrLiteStArray(encoder, atlAllLevels);
         globalCloneInfo.encode(encoder);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "batchRevise.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "batchRevise.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosNameValueStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Fourteen values with a different order from batchClone. templateNames is second;
    * parentNameFile is a string and options an int after atlArray; excludeItemAttributes precedes
    * inheritInfoArray. There is no global clone info, and the reply is again a bosNameValueSt
    * array.
    */
   public bosNameValueSt[] batchCloneUnder(MatrixSession ms, java.lang.String[] newNames, java.lang.String[] templateNames, bosObjectCloneInfoSt[] objectCloneInfoArray, bosComposeePropertySt[] composeePropertyArray, bosIntegerSt[] indexArray, bosAttrLiteSt[] atlArray, java.lang.String parentNameFile, int options, java.lang.String[] excludeItemAttributes, bosCloneRelInfoSt[] inheritInfoArray, java.lang.String[] excludeAttributes, bosComposeePropertySt[] composeePropertiesAllLevels, bosIntegerSt[] indexInfoAllLevels, bosAttrLiteSt[] atlAllLevels) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosNameValueSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         bosArrays.bosStringArray(encoder, newNames);
         bosArrays.bosStringArray(encoder, templateNames);
         bosArrays.bosObjectCloneInfoStArray(encoder, objectCloneInfoArray);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertyArray);
         bosArrays.bosIntegerStArray(encoder, indexArray);
         bosArrays.bosAttrLiteStArray(encoder, atlArray);
         encoder.encodeString(parentNameFile);
         encoder.encodeInteger(options);
         bosArrays.bosStringArray(encoder, excludeItemAttributes);
         bosArrays.bosCloneRelInfoStArray(encoder, inheritInfoArray);
         bosArrays.bosStringArray(encoder, excludeAttributes);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertiesAllLevels);
         bosArrays.bosIntegerStArray(encoder, indexInfoAllLevels);
         bosArrays.bosAttrLiteStArray(encoder, atlAllLevels);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "batchCloneUnder.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "batchCloneUnder.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosNameValueStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * Sends count as one int and returns the string array decoded from the reply; the array length
    * comes from the reply.
    */
   public java.lang.String[] generateUUIDList(MatrixSession ms, int count) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      java.lang.String[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         encoder.encodeInteger(count);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "generateUUIDList.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "generateUUIDList.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosStringArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

   /**
    * querySt serializes itself first, followed by users, grantorType and listType as shorts, then
    * type, name, revision and doQuery. The reply is a bosClientTaskSt array. A null querySt throws
    * inside the try block before any other argument is written.
    */
   public bosClientTaskSt[] updateAccessList(MatrixSession ms, bosQuerySt querySt, java.lang.String[] users, short grantorType, short listType, java.lang.String type, java.lang.String name, java.lang.String revision, boolean doQuery) throws Exception {
      this.ms = ms;
      String traceString = "";
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosClientTaskSt[] result;
      try {
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         querySt.encode(encoder);
         bosArrays.bosStringArray(encoder, users);
         encoder.encodeShort(grantorType);
         encoder.encodeShort(listType);
         encoder.encodeString(type);
         encoder.encodeString(name);
         encoder.encodeString(revision);
         encoder.encodeBoolean(doQuery);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "updateAccessList.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "updateAccessList.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         result = bosArrays.bosClientTaskStArray(decoder);
      } catch (Exception exception) {
         if (getOriginTrace()) {
            traceString = "";
            setStackTrace(traceString);
         }
         throw exception;
      }
      if (getOriginTrace()) {
         traceString = "";
         setStackTrace(traceString);
      }
      return (result);
   }

}
