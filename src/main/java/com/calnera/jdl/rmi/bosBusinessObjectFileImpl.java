package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCopyOnWriteCheckSt;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosFileInfoSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosReplicationCheckSt;
import com.calnera.jdl.bosStringReturnSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 *  Implementation of the bosBusinessObjectFile interface. Every call is encoded and
 *  forwarded to the kernel through a stateful dispatch.
 */
public class bosBusinessObjectFileImpl  extends bosErrorObjectImpl implements bosBusinessObjectFile {
   /**
    * Builds the object around the kernel only. No session or args are set here, so encodeArgs
    * returns null unless args are assigned later.
    */
   public bosBusinessObjectFileImpl(MatrixKernelRemote k) throws RemoteException {
      super(k);
   }
   /**
    * Chooses the allocation call from the number of stored args. Only a one-element args array
    * maps to a method; a null args array or any other length returns null.
    */
   protected String encodeArgs(MatrixSerializable inter) throws Exception {
      String method = null;
      if (args != null) {
         switch(args.length) {
            case 1:
               method = "allocBusinessObjectFile.bosInterface";
               // The id string is the only payload of the allocation call. It is encoded after the
               // method is chosen, so the name and payload always agree.
               inter.encodeString(args[0]);
               break;
         }
      }
      return method;
   }
   /**
    * Name of the kernel call that releases what allocBusinessObjectFile created. It must stay
    * paired with the name in encodeArgs.
    */
   protected String destructMethod() {
      return "freeBusinessObjectFile.bosInterface";
   }

   /**
    * Constructor takes an already established MatrixSession.
    * @param id used to initialize the bosInterface
    */
   public bosBusinessObjectFileImpl(MatrixSession session, MatrixKernelRemote kernel, String id) throws Exception, RemoteException {
      // The kernel goes to the superclass first. Session and args are filled in afterwards, so
      // encodeArgs can find them.
      super(kernel);
      ms     = session;
      args    = new String[1];
      // String concatenation turns a null id into the text "null" rather than a null reference.
      // The allocation call therefore always receives a non-null string.
      args[0] = "" + id;
   }
   /**
    * Does nothing when no session is attached, so the trace is silently dropped.
    */
   public void setStackTrace(String trace) throws Exception {
      if (ms != null)
                         ms.setStackTrace(trace);
   }
   /**
    * The first non-null session passed here is kept. Later calls never replace an existing
    * session.
    */
   public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException {
      if (ms == null) ms = session;
      if (ms != null)
                         ms.setStackTrace(trace);
   }
   public String getStackTrace() throws Exception {
      // An empty string stands for "no trace" when there is no session.
      if (ms == null) return "";
      else            return ms.getStackTrace();
   }
   public boolean getOriginTrace() throws Exception {
      // With no session, origin tracing is reported as off. Each call below then clears the trace
      // instead of capturing one.
      if (ms == null) return false;
      else            return ms.getOriginTrace();
   }
   /**
    * Always empty. Since getXML always returns false in this class, the call sites never use this
    * branch.
    */
   public String getXMLStackTrace() throws Exception,RemoteException {
      return "";
   }
   /**
    * Intentionally a no-op in this class; the value is not stored.
    */
   public void setXMLStackTrace(String trace) throws Exception,RemoteException {
   }
   /**
    * Always false, so every call captures StackTrace.get() rather than an XML trace.
    */
   public boolean getXML() throws Exception,RemoteException {
      return false;
   }
   /**
    * A no-op; the XML mode cannot be switched on through this class.
    */
   public void setXML(boolean set) throws Exception,RemoteException {
   }

   /**
    * Check in files that are already on the server.
    *
    * @param unlock     if true, unlock the object after the checkin.
    * @param append     whether the files are appended to the object.
    * @param format     the checkin format name.
    * @param store      the store to check the files into.
    * @param files      the files to check in.
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */

   public bosClientTaskSt[] checkinFromServer(boolean unlock,
                           boolean append,
                           String  format,
                           String  store,
                           bosStringSt[]  files) throws Exception,RemoteException {
      // With origin tracing on, the caller's current stack is recorded before the call so the
      // kernel side can see where it came from. With tracing off, any stale trace is cleared
      // instead. Every method below opens with this same step.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      // Declared outside the try block so it can be returned after the trace is cleared on the
      // success path.
      bosClientTaskSt[] returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         // Context and IOR always go first, ahead of the call's own arguments. The order of the
         // encode calls is the message layout, so reordering or inserting a field changes what the
         // receiver reads.
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeBoolean(unlock);
         inter.encodeBoolean(append);
         inter.encodeString(format);
         inter.encodeString(store);
         // The whole array is written through the bosArrays helper, which keeps the element layout
         // in one shared place.
         bosArrays.bosStringStArray(inter,files);
         // With no session or a JNI session, the dispatch result is not used. The buffer is only
         // reset and then decoded in place. Otherwise the reply bytes are loaded into the same
         // buffer, and the decode below reads them. In both paths, decoding starts after a reset.
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkinFromServer.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkinFromServer.bosBusinessObjectFile", inter.scan(), true));
         // The reply must be decoded in the same field order the kernel wrote it.
         returnVal = bosArrays.bosClientTaskStArray(inter);
      } catch(Exception e) {
         // The trace is cleared before the exception propagates, so a failed call does not leave
         // its caller's stack attached to the session. The exception itself is rethrown unchanged.
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      // Clears the captured trace after success as well. The trace therefore covers only the span
      // of this one call.
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Check out files to a directory on the server.
    *
    * @param lock       if true, lock the object after it is transfered.
    * @param format     the checkout format name (eg. "Data File")
    * @param files      the files to check out.
    * @param directory  the target directory.
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosClientTaskSt[] checkoutToServer(boolean lock,
                           String  format,
                           bosStringSt[]  files, String directory) throws Exception,RemoteException {
      // Same trace capture as checkinFromServer: record the stack when origin tracing is on,
      // otherwise clear it.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosClientTaskSt[] returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // The argument order here is lock, format, files, directory. It differs from
         // checkinFromServer and must match this method's receiver.
         inter.encodeBoolean(lock);
         inter.encodeString(format);
         bosArrays.bosStringStArray(inter,files);
         inter.encodeString(directory);
         // Shares the JNI/remote split used by every call: the remote reply is loaded into the
         // buffer, and the JNI path resets it and decodes in place.
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkoutToServer.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkoutToServer.bosBusinessObjectFile", inter.scan(), true));
         // The reply is read as an array of client tasks, the same shape as checkinFromServer.
         returnVal = bosArrays.bosClientTaskStArray(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Check out files to a directory on the server for viewing.
    *
    * @param lock       if true, lock the object after it is transfered.
    * @param format     the checkout format name (eg. "Data File")
    * @param files      the files to check out.
    * @param directory  the target directory.
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosStringReturnSt checkoutForView(boolean lock,
                           String  format,
                           bosStringSt[]  files, String directory) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosStringReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // The arguments are identical in type and order to checkoutToServer. Only the method name
         // and the reply type differ.
         inter.encodeBoolean(lock);
         inter.encodeString(format);
         bosArrays.bosStringStArray(inter,files);
         inter.encodeString(directory);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkoutForView.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkoutForView.bosBusinessObjectFile", inter.scan(), true));
         // The reply is a single string-return structure, not a task array.
         returnVal = new bosStringReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Start the checkout of the file.
    *
    * @param format      the checkout format name.
    * @param file        the file to check out.
    * @param lock        if true, lock the object after it is transfered.
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFileInfoSt startCheckout(String format,
                           String  file,
                           boolean lock) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFileInfoSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // The order is format, file, lock. Lock comes last here, unlike the server-side checkout
         // calls where it comes first.
         inter.encodeString(format);
         inter.encodeString(file);
         inter.encodeBoolean(lock);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "startCheckout.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "startCheckout.bosBusinessObjectFile", inter.scan(), true));
         // The file info is decoded directly from the buffer after the reset.
         returnVal = new bosFileInfoSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Start the checkout of a single file and get its first block.
    *
    * @param file   the source file
    * @return the file data sent from the server.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFileTransportSt startFileCheckout(String file) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFileTransportSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // Only the file name follows context and IOR. The reply carries the first block.
         inter.encodeString(file);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "startFileCheckout.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "startFileCheckout.bosBusinessObjectFile", inter.scan(), true));
         // The first block is returned inside a transport structure decoded from the reply.
         returnVal = new bosFileTransportSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Continue a checkout of the file by getting its next block.
    *
    * @return the file data sent from the server.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFileTransportSt getNextBlock() throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFileTransportSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         // No file name is sent. Which file continues is left to the stateful dispatch, after
         // startFileCheckout on the same object.
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "getNextBlock.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "getNextBlock.bosBusinessObjectFile", inter.scan(), true));
         // Each call returns one block in a transport structure.
         returnVal = new bosFileTransportSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Complete the checkout of the file.
    *
    * @param file   the file that was checked out.
    * @param lock   if true, lock the object.
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosClientTaskSt[] endCheckout(String file,
                           boolean lock) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosClientTaskSt[] returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // The file is sent again at the end so the checkout can be completed for it, and lock
         // follows it.
         inter.encodeString(file);
         inter.encodeBoolean(lock);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "endCheckout.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "endCheckout.bosBusinessObjectFile", inter.scan(), true));
         // Completion returns client tasks, like the server-side checkout calls.
         returnVal = bosArrays.bosClientTaskStArray(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Prepare the checkin of a file.
    *
    * @param file        the name of the file
    * @param directory   whether the file is a directory
    * @return value sent back by the server.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public int startCheckin(String file,
                           boolean directory) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      int returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeString(file);
         // The directory flag is a boolean telling whether the name is a directory; it is not a
         // path.
         inter.encodeBoolean(directory);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "startCheckin.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "startCheckin.bosBusinessObjectFile", inter.scan(), true));
         // The result is a single integer read from the reply.
         returnVal = inter.decodeInteger();
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Send the first file block to the server.
    *
    * @param file   the destination file
    * @param data   the file data sent from the client
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public void startFileCheckin(String file, bosFileTransportSt data) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeString(file);
         // The block encodes itself into the same buffer, right after the file name.
         data.encode(inter);
         // No reply is decoded. The buffer is reset only so that both dispatch paths leave it in
         // the same state.
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "startFileCheckin.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "startFileCheckin.bosBusinessObjectFile", inter.scan(), true));
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
   }

   /**
    * Send the next file block to the server.
    *
    * @param data       the file data sent from the client
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public void putNextBlock(bosFileTransportSt data) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // Only the block follows context and IOR. The target file comes from the earlier
         // startFileCheckin.
         data.encode(inter);
         // As with startFileCheckin, nothing is decoded from the reply.
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "putNextBlock.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "putNextBlock.bosBusinessObjectFile", inter.scan(), true));
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
   }

   /**
    * Complete the checkin of a file.
    *
    * @param format     the name of the checkin format
    * @param store      the store to check the file into
    * @param file       the name of the checkin file
    * @param host       the host the file comes from
    * @param append     whether the file is appended to the object
    * @param unlock     whether or not to unlock the object after checkin.
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosClientTaskSt[] endCheckin(String format,
                           String  store,
                           String  file,
                           String  host,
                           boolean append,
                           boolean unlock) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosClientTaskSt[] returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // Four strings come first, then append and unlock. The booleans trail here, while
         // checkinFromServer puts them first.
         inter.encodeString(format);
         inter.encodeString(store);
         inter.encodeString(file);
         inter.encodeString(host);
         inter.encodeBoolean(append);
         inter.encodeBoolean(unlock);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "endCheckin.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "endCheckin.bosBusinessObjectFile", inter.scan(), true));
         // Completion returns client tasks.
         returnVal = bosArrays.bosClientTaskStArray(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   // FCS interface

   /**
    * Obtain a checkout location on the filespace.
    *
    * @param lock       if true, lock the object after it is transfered.
    * @param format     the checkout format name (eg. "Data File")
    * @param file       the name of the target file
    * @param locationOverride location override
    * @param lightWeight   lightweight checkout flag
    * @return Returns data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFCSReturnSt checkoutFCS(boolean lock,
                           String  format,
                           String  file,
                           String  locationOverride,
                           boolean lightWeight) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFCSReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // Lock is sent first and lightWeight last, with the three strings in between.
         inter.encodeBoolean(lock);
         inter.encodeString(format);
         inter.encodeString(file);
         inter.encodeString(locationOverride);
         inter.encodeBoolean(lightWeight);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkoutFCS.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkoutFCS.bosBusinessObjectFile", inter.scan(), true));
         // The reply is an FCS return structure, the shared result type of the FCS calls.
         returnVal = new bosFCSReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Obtain a checkout location on the filespace for a vault file.
    *
    * @param lock    if true, lock the object after it is transfered.
    * @param vcindex The index of the file
    * @param alternateVersion Set a different version of the file
    * @param filePath The path to the file
    * @param lightWeight   lightweight checkout flag
    * @return Returns data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFCSReturnSt checkoutVcFCS(boolean lock,
                           int vcindex,
                           String  alternateVersion,
                           String  filePath,
                           boolean lightWeight) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFCSReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeBoolean(lock);
         // The vault index is encoded as an integer here. checkinFCSEnd sends its vcindex as a
         // string.
         inter.encodeInteger(vcindex);;
         inter.encodeString(alternateVersion);
         inter.encodeString(filePath);
         inter.encodeBoolean(lightWeight);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkoutVcFCS.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkoutVcFCS.bosBusinessObjectFile", inter.scan(), true));
         // Decoded into the shared FCS return structure.
         returnVal = new bosFCSReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Begin an FCS checkin.
    *
    * @param append     whether the file is appended to the object.
    * @param format     the checkin format name
    * @param store      the store to check the file into
    * @param file       the name of the target file
    * @return data for copying the files into the filespace
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFCSReturnSt checkinFCSBegin(boolean append,
                                              String  format,
                                              String  store,
                                              String  file) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFCSReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // Append is the only boolean and is sent before the strings.
         inter.encodeBoolean(append);
         inter.encodeString(format);
         inter.encodeString(store);
         inter.encodeString(file);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkinFCSBegin.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkinFCSBegin.bosBusinessObjectFile", inter.scan(), true));
         // The returned data is what the client uses to copy files into the filespace before
         // calling checkinFCSEnd.
         returnVal = new bosFCSReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Complete an FCS checkin that was started with checkinFCSBegin.
    *
    * @param unlock     whether or not to unlock the object after checkin.
    * @param append     Set the append property
    * @param overrideReplace If true, override the FCS replace attributes
    * @param format     The name of the checkin format
    * @param store      the store to check the file into
    * @param locationOverride location override
    * @param file       The name of the checkin file
    * @param sfile      The name of the file on the server
    * @param hashe      The hash obtained when the checkin began
    * @param vcindex    The vault index of the file
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFCSReturnSt checkinFCSEnd(boolean unlock,
                           boolean append,
                           boolean overrideReplace,
                           String  format,
                           String  store,
                           String  locationOverride,
                           String  file,
                           String  sfile,
                           String  hashe,
                           String  vcindex)  throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFCSReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // Three booleans come first, then seven strings. The order is fixed by this method's
         // receiver.
         inter.encodeBoolean(unlock);
         inter.encodeBoolean(append);
         inter.encodeBoolean(overrideReplace);
         inter.encodeString(format);
         inter.encodeString(store);
         inter.encodeString(locationOverride);
         inter.encodeString(file);
         inter.encodeString(sfile);
         // The hash from checkinFCSBegin is passed back as text.
         inter.encodeString(hashe);
         // vcindex is a String in this call and is encoded as a string, unlike the int index in
         // checkoutVcFCS.
         inter.encodeString(vcindex);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkinFCSEnd.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkinFCSEnd.bosBusinessObjectFile", inter.scan(), true));
         // Decoded into the shared FCS return structure.
         returnVal = new bosFCSReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Perform an FCS checkin in a single call.
    *
    * @param unlock     whether or not to unlock the object after checkin.
    * @param append     Set the append property
    * @param format     The name of the checkin format
    * @param store      the store to check the file into
    * @param locationOverride location override
    * @param file       The name of the checkin file
    * @param hash       The verification hash of the file
    * @param fsize      The file size in text format
    * @return data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFCSReturnSt checkinFCS(boolean unlock,
                           boolean append,
                           String  format,
                           String  store,
                           String  locationOverride,
                           String  file,
                           String  hash,
                           String  fsize) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFCSReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeBoolean(unlock);
         inter.encodeBoolean(append);
         inter.encodeString(format);
         inter.encodeString(store);
         inter.encodeString(locationOverride);
         inter.encodeString(file);
         inter.encodeString(hash);
         // The size travels as text, like the hash, not as a number.
         inter.encodeString(fsize);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkinFCS.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkinFCS.bosBusinessObjectFile", inter.scan(), true));
         // Decoded into the shared FCS return structure.
         returnVal = new bosFCSReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Begin an FCS checkin of a vault file.
    *
    * @param file       The name of the file
    * @param vcfile     The vault file index
    * @return data for copying the files into the filespace
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosFCSReturnSt checkinVcFCSBegin(String file, int vcfile) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosFCSReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeString(file);
         // The vault file index is sent as an integer after the file name.
         inter.encodeInteger(vcfile);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "checkinVcFCSBegin.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "checkinVcFCSBegin.bosBusinessObjectFile", inter.scan(), true));
         returnVal = new bosFCSReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Obtain the FCS location for a checkout.
    *
    * @param format    The checkout format name ("Data File")
    * @param file      The name of the file the client will checkout.
    * @param locationStoreOverride location or store override
    * @return location
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosLocationSt getCheckoutFCSLocation(String format, String file, String locationStoreOverride) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosLocationSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         inter.encodeString(format);
         inter.encodeString(file);
         // The override is sent last. It names either a location or a store.
         inter.encodeString(locationStoreOverride);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "getCheckoutFCSLocation.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "getCheckoutFCSLocation.bosBusinessObjectFile", inter.scan(), true));
         // The reply decodes to a single location.
         returnVal = new bosLocationSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Obtain the FCS location of a vault file.
    * @param vcindex    The vcindex of the file
    * @param locationStoreOverride location or store override
    * @return location
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosLocationSt getVcFCSLocation(int vcindex, String locationStoreOverride) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosLocationSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // The integer index is sent before the override string.
         inter.encodeInteger(vcindex);
         inter.encodeString(locationStoreOverride);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "getVcFCSLocation.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "getVcFCSLocation.bosBusinessObjectFile", inter.scan(), true));
         returnVal = new bosLocationSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Obtain the FCS location for a checkin.
    *
    * @param locationOverride location override
    * @param store    the store to check into
    * @return location
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosLocationSt getCheckinFCSLocation(String locationOverride, String store) throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosLocationSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         inter.encodeByteArray(getIor());
         // The override comes before the store here. getCheckoutFCSLocation sends its override
         // last.
         inter.encodeString(locationOverride);
         inter.encodeString(store);
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "getCheckinFCSLocation.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "getCheckinFCSLocation.bosBusinessObjectFile", inter.scan(), true));
         returnVal = new bosLocationSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Open the object for viewing.
    *
    * @return Data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosStringReturnSt openForView() throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosStringReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         // Only context and IOR are sent. The object itself selects what is opened.
         inter.encodeByteArray(getIor());
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "openForView.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "openForView.bosBusinessObjectFile", inter.scan(), true));
         returnVal = new bosStringReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }

   /**
    * Open the object for editing.
    *
    * @return Data sent back to the client.
    * @exception Exception any failure of the call; the stack trace is cleared before it is rethrown.
    * @exception RemoteException raised during client/server communication.
    */
   public bosStringReturnSt openForEdit() throws Exception,RemoteException {
      // Same trace capture pattern as the other calls.
      if (getOriginTrace()) setStackTrace((getXML() ? getXMLStackTrace() : StackTrace.get()));
      else                setStackTrace("");
      bosStringReturnSt returnVal;
      try {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeByteArray(getCntx());
         // The payload is identical to openForView; only the method name differs.
         inter.encodeByteArray(getIor());
         if (ms == null || ms.getJNI()) {
            kernel.doStatefulDispatch(ms, "openForEdit.bosBusinessObjectFile", inter.scan(), false);
            inter.reset();
         } else                         inter.reset(kernel.doStatefulDispatch(ms, "openForEdit.bosBusinessObjectFile", inter.scan(), true));
         returnVal = new bosStringReturnSt(inter);
      } catch(Exception e) {
         if (getOriginTrace()) setStackTrace("");
         throw e;
      }
      if (getOriginTrace()) setStackTrace("");
      return returnVal;
   }


  /**
   * Both proxy arrays are encoded back to back, old before new; the receiver tells them apart only
   * by position.
   */
  public bosCopyOnWriteCheckSt copyOnWrite(bosBusinessObjectProxySt[] oldProxies, bosBusinessObjectProxySt[] newProxies) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosCopyOnWriteCheckSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    bosArrays.bosBusinessObjectProxyStArray( s, oldProxies );
    bosArrays.bosBusinessObjectProxyStArray( s, newProxies );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "copyOnWrite.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "copyOnWrite.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosCopyOnWriteCheckSt( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * The uids array is encoded before the policy, destination and recursive flag; the result is a
   * proxy array decoded from the reply.
   */
  public bosBusinessObjectProxySt[] doubleCheckDelete(String[] uids, String policy, String destination, boolean recursive) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosBusinessObjectProxySt[]  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    bosArrays.bosStringArray( s, uids );
    s.encodeString( policy );
    s.encodeString( destination );
    s.encodeBoolean( recursive );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "doubleCheckDelete.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "doubleCheckDelete.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = bosArrays.bosBusinessObjectProxyStArray( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Sends a file name and expects no decoded result.
   */
  public void printmessage(String file) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( file );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "printmessage.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "printmessage.bosBusinessObjectFile", s.scan(), true ) );
    }

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
  }

  /**
   * Returns the proxies decoded for the given vault name.
   */
  public bosBusinessObjectProxySt[] retrievePhysicals(String vaultName) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosBusinessObjectProxySt[]  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( vaultName );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "retrievePhysicals.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "retrievePhysicals.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = bosArrays.bosBusinessObjectProxyStArray( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Returns one bosFCSReturnSt per entry as decoded; the reply array size is set by the kernel,
   * not by proxies.length.
   */
  public bosFCSReturnSt[] checkoutFCSList(bosBusinessObjectProxySt[] proxies, boolean startLocation) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosFCSReturnSt[]  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    bosArrays.bosBusinessObjectProxyStArray( s, proxies );
    s.encodeBoolean( startLocation );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkoutFCSList.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkoutFCSList.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = bosArrays.bosFCSReturnStArray( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  public bosFCSReturnSt checkoutFCSNew(bosBusinessObjectProxySt proxy, boolean startLocation) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosFCSReturnSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    proxy.encode( s );
    s.encodeBoolean( startLocation );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkoutFCSNew.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkoutFCSNew.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosFCSReturnSt( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Sends the same argument layout as checkoutFCSList but decodes a single replication-check
   * structure.
   */
  public bosReplicationCheckSt checkReplicationStatus(bosBusinessObjectProxySt[] proxies, boolean startLocation) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosReplicationCheckSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    bosArrays.bosBusinessObjectProxyStArray( s, proxies );
    s.encodeBoolean( startLocation );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkReplicationStatus.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkReplicationStatus.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosReplicationCheckSt( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Pushes metadata for one proxy; the reply is read into s but not decoded.
   */
  public void syncMetadata(bosBusinessObjectProxySt businessObjectProxy) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    businessObjectProxy.encode( s );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "syncMetadata.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "syncMetadata.bosBusinessObjectFile", s.scan(), true ) );
    }

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
  }

  /**
   * proxy must be non-null; nothing is decoded from the reply.
   */
  public void invalidate(bosBusinessObjectProxySt proxy) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    proxy.encode( s );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "invalidate.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "invalidate.bosBusinessObjectFile", s.scan(), true ) );
    }

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
  }

  /**
   * Starts an FCS checkin. It is paired with checkinFCSEnd, which supplies the resulting proxy and
   * the lock flag.
   */
  public bosFCSReturnSt checkinFCSBegin(boolean isRecursive, String localName, String creator, String state, boolean checkin) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosFCSReturnSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeBoolean( isRecursive );
    s.encodeString( localName );
    s.encodeString( creator );
    s.encodeString( state );
    s.encodeBoolean( checkin );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkinFCSBegin.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkinFCSBegin.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosFCSReturnSt( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Completes an FCS checkin for one proxy; businessObjectProxy must be non-null because it
   * encodes itself.
   */
  public bosFCSReturnSt checkinFCSEnd(bosBusinessObjectProxySt businessObjectProxy, boolean lock) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    bosFCSReturnSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    businessObjectProxy.encode( s );
    s.encodeBoolean( lock );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkinFCSEnd.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkinFCSEnd.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosFCSReturnSt( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Sends only context and IOR, with no arguments and no decoded result.
   */
  public void registerPostCommitHandler() throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "registerPostCommitHandler.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "registerPostCommitHandler.bosBusinessObjectFile", s.scan(), true ) );
    }

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
  }

  /**
   * The four strings precede the modifyName flag; nothing is decoded from the reply.
   */
  public void updateAccessDate(String localName, String type, String vaultName, String storeName, boolean modifyName) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( localName );
    s.encodeString( type );
    s.encodeString( vaultName );
    s.encodeString( storeName );
    s.encodeBoolean( modifyName );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "updateAccessDate.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "updateAccessDate.bosBusinessObjectFile", s.scan(), true ) );
    }

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
  }

  /**
   * Sends the new id to the kernel. It does not change args, so a later constructor encoding still
   * uses the id given at construction.
   */
  public void setId(String id) throws Exception {
    String  trace = "";
 
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      if (xml_trace.length() > 0) {
      		setStackTrace( xml_trace );
      } else {
      		setStackTrace( getOriginTrace() ? StackTrace.get() : "");
      }
    } else {
      if ( getOriginTrace() )  {
        setStackTrace( StackTrace.get() );
      } else { 
        setStackTrace( "" );
      }
    }
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( id );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "setId.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "setId.bosBusinessObjectFile", s.scan(), true ) );
    }

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
  }
}
