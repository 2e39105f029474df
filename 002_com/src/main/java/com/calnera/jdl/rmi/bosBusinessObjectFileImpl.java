/*
 * Forwards every bosBusinessObjectFile operation to a kernel dispatcher; no file work happens
 * here. Each interface method follows the same steps: choose a stack-trace value, write the
 * context bytes, the IOR bytes and the call's arguments into a new MatrixSerializable, and
 * dispatch the buffer under the name "<method>.bosBusinessObjectFile". The reply is then decoded
 * from that same buffer into the return type. The session field decides between an in-process
 * dispatch, whose return value is ignored, and a dispatch whose returned bytes are loaded back
 * into the buffer. Building the object with an id stores that id so encodeArgs can later give the
 * allocation call name and its one argument.
 */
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
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

/**
 * The fields and helpers used here but not declared (kernel, ms, args, the trace and context
 * accessors) come from its supertypes. This class adds only the allocation and release names and
 * the per-operation encoding.
 */
public class bosBusinessObjectFileImpl extends bosErrorObjectImpl implements bosBusinessObjectFile {
  /**
   * Leaves ms and args as the superclass sets them. Only the id constructor fills args, and a
   * filled args is what makes encodeArgs produce an allocation name.
   */
  public bosBusinessObjectFileImpl( MatrixKernel kernel ) throws Exception {
    super( kernel );
  }

  /**
   * Writes the allocation arguments into s and returns the call name to use with them, or null
   * when there is nothing to write. Only a one-element args array, as built by the id constructor,
   * gives a name. A null args, or an array of any other length, leaves s untouched and returns
   * null.
   */
  protected String encodeArgs( MatrixSerializable s ) throws Exception {
    String  cnstrName = null;

    // A null args skips the switch entirely, so the result stays null.
    if ( args != null ) {
      switch( args.length ) {
        case 1:
          cnstrName = "allocBusinessObjectFile.bosInterface";
          // args[0] is the id text stored by the id constructor, and it is the only value encoded
          // here.
          s.encodeString(args[0]);
          break;
        // Lengths other than one are not handled, so s gets nothing and the caller receives null.
        default:
          break;
      }
    }
    return cnstrName;
  }

  /**
   * The release call name that pairs with the allocation name from encodeArgs. It is fixed and
   * does not depend on args.
   */
  protected String destructMethod() {
    return "freeBusinessObjectFile.bosInterface";
  }

  /**
   * Binds the stub to a session and an object id. The ms value decides the dispatch path in every
   * operation below.
   */
  public bosBusinessObjectFileImpl( MatrixSession ms, MatrixKernel kernel, String id ) throws Exception {
    super( kernel );
    this.ms = ms;
    // A one-element array is what moves encodeArgs into its allocation case. Joining with "" turns
    // the id into text, so a null id is stored as the four characters null, not as a null
    // reference.
    args = new String[ 1 ];
    args[ 0 ] = "" + id;
  }

  /**
   * Sends overWrite, keepCheckedOut, the object id, the source file name and the allowed paths,
   * then decodes a bosClientTaskSt array from the reply.
   */
  public bosClientTaskSt[] checkinFromServer(boolean overWrite, boolean keepCheckedOut, String businessObjectId, String sourceFileName, String[] allowedPaths) throws Exception {
    String  trace = "";
 
   // Picks the trace before any encoding. With XML on, a non-empty XML trace wins. Otherwise a
   // fresh StackTrace.get() is used, but only when origin tracing is on. For example, XML on with
   // an empty XML trace and origin off gives an empty trace, while XML off with origin on gives
   // StackTrace.get().
   if (getXML()) {

      String xml_trace = getXMLStackTrace();
      // This check sits outside the try, so a null XML trace would throw NullPointerException
      // before the cleanup in the catch could run.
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
    // Stays null only when an exception leaves the try before decoding, and in that case it is
    // never returned.
    bosClientTaskSt[]  _result = null;
    try {

    // A new buffer is made for each call, so nothing from an earlier call's payload carries into
    // this request.
    MatrixSerializable s = new MatrixSerializable();
    // Context and IOR always come before the arguments. The encode order is the request layout, so
    // moving any encode line changes what sits at each position of the payload.
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeBoolean( overWrite );
    s.encodeBoolean( keepCheckedOut );
    s.encodeString( businessObjectId );
    s.encodeString( sourceFileName );
    bosArrays.bosStringArray( s, allowedPaths );

    // A null session or a JNI session dispatches with false and discards the return value, then
    // calls the no-argument reset(). Any other session dispatches with true and passes the
    // returned bytes to reset, so the decoding below reads from s in both cases.
    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkinFromServer.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkinFromServer.bosBusinessObjectFile", s.scan(), true ) );
    }

      // Decoding happens inside the try, so an exception from the array helper goes through the
      // same trace cleanup as a dispatch failure.
      _result = bosArrays.bosClientTaskStArray( s );

    } catch (Exception e) {
      if ( getOriginTrace() )  {
        setStackTrace( "" );
      }
      throw e;
    }

    // The success path matches the catch. When origin tracing is off, a trace set by the XML
    // branch stays in place after the call: XML on, XML trace "abc" and origin off leaves "abc"
    // set.
    if ( getOriginTrace() )  {
      setStackTrace( "" );
    }
    return( _result );
  }

  /**
   * Same round trip as checkinFromServer with a different payload: the recursion flag, the object
   * id, the allowed paths and finally commandLine. The reply is decoded as a client task array.
   */
  public bosClientTaskSt[] checkoutToServer(boolean isRecursive, String businessObjectId, String[] allowedPaths, String commandLine) throws Exception {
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
    bosClientTaskSt[]  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeBoolean( isRecursive );
    s.encodeString( businessObjectId );
    bosArrays.bosStringArray( s, allowedPaths );
    // commandLine goes after the path array. Writing it earlier would put a string where the array
    // is expected in the request.
    s.encodeString( commandLine );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkoutToServer.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkoutToServer.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = bosArrays.bosClientTaskStArray( s );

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
   * The payload matches checkoutToServer without commandLine. The reply is read by the
   * bosStringReturnSt constructor, which decodes directly from s.
   */
  public bosStringReturnSt checkoutForView(boolean isRecursive, String businessObjectId, String[] allowedPaths) throws Exception {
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
    bosStringReturnSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeBoolean( isRecursive );
    s.encodeString( businessObjectId );
    bosArrays.bosStringArray( s, allowedPaths );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkoutForView.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkoutForView.bosBusinessObjectFile", s.scan(), true ) );
    }

      // This single-object result is built straight from the buffer, unlike the array results,
      // which go through bosArrays.
      _result = new  bosStringReturnSt( s );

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
   * Sends localName, filename and the openForWrite flag, in that order, and builds a bosFileInfoSt
   * from the reply. The returned info comes only from the reply; the stub caches nothing.
   */
  public bosFileInfoSt startCheckout(String localName, String filename, boolean openForWrite) throws Exception {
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
    bosFileInfoSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( localName );
    s.encodeString( filename );
    s.encodeBoolean( openForWrite );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "startCheckout.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "startCheckout.bosBusinessObjectFile", s.scan(), true ) );
    }

      // A constructor exception here is caught below like a dispatch failure, so the trace cleanup
      // still runs.
      _result = new  bosFileInfoSt( s );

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
   * Sends only filename after context and IOR, and returns the bosFileTransportSt decoded from the
   * reply.
   */
  public bosFileTransportSt startFileCheckout(String filename) throws Exception {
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
    bosFileTransportSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( filename );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "startFileCheckout.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "startFileCheckout.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosFileTransportSt( s );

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
   * Takes no arguments and sends only context and IOR. The stub keeps no block position or counter
   * of its own between calls, and each result is a new bosFileTransportSt decoded from the reply.
   */
  public bosFileTransportSt getNextBlock() throws Exception {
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
    bosFileTransportSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    // The IOR is the only thing in the request that identifies the target, because no file name or
    // index is encoded.
    s.encodeByteArray( getIor() );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "getNextBlock.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "getNextBlock.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosFileTransportSt( s );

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
   * Sends localName and then the updateFiles flag, and returns the client tasks decoded from the
   * reply.
   */
  public bosClientTaskSt[] endCheckout(String localName, boolean updateFiles) throws Exception {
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
    bosClientTaskSt[]  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( localName );
    s.encodeBoolean( updateFiles );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "endCheckout.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "endCheckout.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = bosArrays.bosClientTaskStArray( s );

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
   * The only operation here that returns a plain int, read with decodeInteger. If an exception is
   * thrown, the default of 0 is never returned.
   */
  public int startCheckin(String localName) throws Exception {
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
    int  _result = 0;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( localName );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "startCheckin.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "startCheckin.bosBusinessObjectFile", s.scan(), true ) );
    }

      // Exactly one integer is read, so any further reply content is left in s and ignored.
      _result = s.decodeInteger();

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
   * Sends filename followed by the transport's own encoding. No reply is decoded, so the call
   * reports its outcome only through an exception from dispatch.
   */
  public void startFileCheckin(String filename, bosFileTransportSt bft) throws Exception {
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
    s.encodeString( filename );
    // The transport writes itself into s. A null bft throws NullPointerException here, inside the
    // try, so the trace is cleared first when origin tracing is on.
    bft.encode( s );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "startFileCheckin.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "startFileCheckin.bosBusinessObjectFile", s.scan(), true ) );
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
   * Sends context, IOR and the block's own encoding, with no file name, and decodes nothing from
   * the reply.
   */
  public void putNextBlock(bosFileTransportSt bft) throws Exception {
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
    bft.encode( s );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "putNextBlock.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "putNextBlock.bosBusinessObjectFile", s.scan(), true ) );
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
   * Sends four strings and then two flags, in the order localName, owner, state, policy, checkin,
   * lock. The reply is decoded as a client task array.
   */
  public bosClientTaskSt[] endCheckin(String localName, String owner, String state, String policy, boolean checkin, boolean lock) throws Exception {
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
    bosClientTaskSt[]  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( localName );
    s.encodeString( owner );
    s.encodeString( state );
    s.encodeString( policy );
    // checkin and lock are both booleans with the same encoding, so swapping these two lines would
    // silently swap their meaning without any decode error.
    s.encodeBoolean( checkin );
    s.encodeBoolean( lock );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "endCheckin.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "endCheckin.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = bosArrays.bosClientTaskStArray( s );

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
   * Like getNextBlock, it sends only context and IOR, but the reply is decoded as a
   * bosStringReturnSt.
   */
  public bosStringReturnSt openForView() throws Exception {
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
    bosStringReturnSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "openForView.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "openForView.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosStringReturnSt( s );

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
   * Sends the proxy array through bosArrays, then startLocation, and decodes an array of
   * bosFCSReturnSt from the reply.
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
    // The array helper writes the proxies between the IOR and the flag, so startLocation is always
    // the last field of the request.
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

  /**
   * The payload is isRecursive, localName, creator, state, checkin. A single bosFCSReturnSt is
   * built from the reply.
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
   * Sends one proxy followed by the lock flag and decodes a single bosFCSReturnSt.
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
    // The proxy encodes itself before the flag. A null businessObjectProxy fails at this call,
    // inside the try.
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
   * Same payload shape as checkoutFCSList, but the reply is decoded as one bosReplicationCheckSt
   * rather than an array.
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

      // The result type differs from checkoutFCSList, so the two methods cannot share a decode
      // step even though their requests look the same.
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
   * Sends two proxy arrays and decodes a bosCopyOnWriteCheckSt from the reply.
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
    // oldProxies is written before newProxies. Both have the same array type, so only their
    // position tells them apart in the payload.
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
   * Sends one proxy and decodes nothing, so the method has no result beyond not throwing.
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
    // A null businessObjectProxy throws here, inside the try, before anything is dispatched.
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
   * Sends the origin string followed by the integer version and decodes a single bosFCSReturnSt.
   */
  public bosFCSReturnSt checkinVcFCSBegin(String origin, int version) throws Exception {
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
    // Here the string comes before the integer. getVcFCSLocation uses the reverse order, because
    // each method's layout is fixed separately.
    s.encodeString( origin );
    s.encodeInteger( version );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "checkinVcFCSBegin.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "checkinVcFCSBegin.bosBusinessObjectFile", s.scan(), true ) );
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
   * Sends three strings, path, oname and type, and builds a bosLocationSt from the reply.
   */
  public bosLocationSt getCheckoutFCSLocation(String path, String oname, String type) throws Exception {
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
    bosLocationSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( path );
    s.encodeString( oname );
    s.encodeString( type );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "getCheckoutFCSLocation.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "getCheckoutFCSLocation.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosLocationSt( s );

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
   * Sends an integer and a name and builds a bosLocationSt from the reply.
   */
  public bosLocationSt getVcFCSLocation(int originVersion, String originName) throws Exception {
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
    bosLocationSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    // The integer comes first and the name second, the opposite of checkinVcFCSBegin. Copying one
    // method's encode lines into the other would misplace both fields.
    s.encodeInteger( originVersion );
    s.encodeString( originName );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "getVcFCSLocation.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "getVcFCSLocation.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosLocationSt( s );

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
   * The same as getCheckoutFCSLocation without the type string. The payload is path then oname,
   * and the reply is a bosLocationSt.
   */
  public bosLocationSt getCheckinFCSLocation(String path, String oname) throws Exception {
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
    bosLocationSt  _result = null;
    try {

    MatrixSerializable s = new MatrixSerializable();
    s.encodeByteArray( getCntx() );
    s.encodeByteArray( getIor() );
    s.encodeString( path );
    s.encodeString( oname );

    if ( ( ms == null ) || ( ms.getJNI() ) ) {
      kernel.doStatefulDispatch( ms,
        "getCheckinFCSLocation.bosBusinessObjectFile", s.scan(), false );
      s.reset();
    } else {
      s.reset( kernel.doStatefulDispatch( ms,
        "getCheckinFCSLocation.bosBusinessObjectFile", s.scan(), true ) );
    }

      _result = new  bosLocationSt( s );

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
   * Sends the uids array, policy, destination and the recursive flag, and returns the proxy array
   * that bosArrays decodes from the reply.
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
    // The string array goes first here, unlike checkinFromServer and the checkout methods, where
    // the paths array follows other fields.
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
   * Sends the file string only, and no reply is decoded.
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
   * Sends vaultName and returns a proxy array decoded by bosArrays from the reply.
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
   * Sends the proxy's own encoding and decodes nothing. A null proxy throws inside the try before
   * dispatch.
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
   * Sends id as a dispatched call and does not touch args. The id given to the constructor, which
   * is what encodeArgs encodes, stays as it was.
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

  /**
   * Sends no arguments beyond context and IOR and decodes no reply. Its only visible effect here
   * is the trace handling around the dispatch.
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
   * Sends four strings, localName, type, vaultName and storeName, followed by the modifyName flag.
   * No reply is decoded.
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
    // The flag is the last field and the only non-string one, so it cannot be confused with the
    // strings before it.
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


}
