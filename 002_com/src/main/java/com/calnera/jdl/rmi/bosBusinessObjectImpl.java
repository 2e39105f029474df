/*
 * Forwards each business-object operation to the kernel as a named stateless call and rebuilds the
 * typed result from the reply. Every public method follows the same order. It records the session
 * in the inherited ms field and picks the stack trace to attach: the XML trace, the caller's
 * trace, or empty. It then packs the arguments into a fresh MatrixSerializable, dispatches it
 * under "<method>.bosBusinessObject", and decodes the reply from that same buffer. The session's
 * getJNI flag picks the transport, and when origin tracing is on the trace is set to the empty
 * string afterwards, on success or failure. The instance's session field and trace state reflect
 * whichever call ran last.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusObjAttributeSt;
import com.calnera.jdl.bosBusObjAttributeWithUnitsSt;
import com.calnera.jdl.bosBusObjBasicsSt;
import com.calnera.jdl.bosBusObjOwnerSt;
import com.calnera.jdl.bosBusinessObject;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

import com.calnera.jdl.bosFileSt;
import com.calnera.jdl.bosHistorySt;
import com.calnera.jdl.bosRelationshipSt;
import com.calnera.jdl.bosSignatureSt;
import com.calnera.jdl.bosStateSt;
import com.calnera.jdl.bosAccessMaskSt;
import com.calnera.jdl.bosVcFileBranchVersionInfoSt;
import com.calnera.jdl.bosVcFileSubBranchInfoSt;
import com.calnera.jdl.bosVcFileVersionInfoSt;
import com.calnera.jdl.bosVcModuleBranchInfoSt;
import com.calnera.jdl.bosVcModuleHrefInfoSt;
import com.calnera.jdl.bosVcModuleInfoSt;
import com.calnera.jdl.bosVcModuleVersionInfoSt;
/**
 * The <code>bosBusinessObjectImpl</code> class dispatches business object requests
 * to the Matrix kernel, either through JNI or as a stateless remote call.
 * Each request sends its arguments serialized and decodes the result from the reply.
 *
 * Client-side stub for business-object calls: each method encodes its arguments into a
 * MatrixSerializable, sends them through kernel.doStatelessDispatch under a
 * "<method>.bosBusinessObject" name, and decodes the reply from the same buffer. Argument order
 * and types must match what the receiving side decodes for that name.
 *
 * Client-side stub for bosBusinessObject. Each method packs its arguments into a
 * MatrixSerializable, sends it through kernel.doStatelessDispatch under the name
 * "<method>.bosBusinessObject", and decodes the reply into the declared return type. All methods
 * follow the same pattern, so a change to one usually belongs in all of them.
 */

public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{
  /**
   * Hands the kernel to the superclass. Every dispatch method below calls doStatelessDispatch on
   * the inherited kernel field, and this is the only constructor in this class that supplies one.
   */
  public bosBusinessObjectImpl( MatrixKernel kernel ) throws Exception
  {
    super( kernel );
  }

  /**
   * Returns the literal four-character text "null", not a null reference, and writes nothing into
   * args. A caller testing the result against null therefore always sees a non-null string.
   */
  protected String encodeArgs( MatrixSerializable args )throws Exception
  {
    return "null";
  }

  /**
   * Like encodeArgs, returns the text "null" rather than a null reference, so callers get a
   * non-null string no matter what.
   */
  protected String destructMethod()
  {
    return "null";
  }

  /**
   * Runs the superclass's no-argument constructor implicitly and passes no kernel here. The
   * dispatch methods therefore rely on the inherited kernel field being set by other means before
   * the first request.
   */
  public bosBusinessObjectImpl()
  {
  }

  /**
   * Opens the object with the given id. The request carries objectId followed by the visuals' own
   * encoding, and the reply is decoded into a bosBusinessObjectSt. A null visuals makes
   * visuals.encode throw NullPointerException inside the try, so it passes through the catch
   * block, which resets the trace and rethrows it.
   */
  public bosBusinessObjectSt open( MatrixSession ms,String objectId,bosActiveVisualsSt visuals)throws Exception
  {
    // Stores the session in the inherited field before any other step. Each call overwrites it, so
    // afterwards it names the session of the most recently started request on this instance.
    this.ms = ms;

    // Use the XML stack trace if one is set, otherwise the caller's trace when origin tracing is on.
    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      // Worked case: XML mode on, an empty XML trace and origin tracing on, so the length test
      // fails and StackTrace.get() is sent. With origin tracing off, the same case sends an empty
      // trace.
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      // A new buffer per call. The same object first collects the request and, after the dispatch,
      // is reused to read the reply, so nothing leaks between calls.
      MatrixSerializable args = new MatrixSerializable();
  
      // Arguments must be written in the order the receiving side reads them for this method name:
      // objectId first, then the visuals.
      args.encodeString(objectId);
  
      visuals.encode(args);
  
      String methodName = "open.bosBusinessObject";
  
      // The session picks the transport. In JNI mode the dispatch passes false, its return value
      // is discarded, and reset() rewinds args so decoding reads args itself. Otherwise the call
      // passes true and reset(data) loads the returned data into args before decoding.
      if( ms.getJNI() )
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
      // Decoding happens inside the try, so a reply the bosBusinessObjectSt constructor cannot
      // read throws from here and gets the same trace handling as a failed dispatch.
      bosBusinessObjectSt returnObject = new bosBusinessObjectSt( args );
      // outerTrace is never reassigned, so this sets the trace to the empty string. It runs only
      // under origin tracing, so an XML trace set earlier stays in place when origin tracing is
      // off.
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return returnObject;
    }
    catch( Exception e )
    {
      // On failure the same reset runs, and then the original exception is rethrown unchanged. The
      // trace state after a failed request therefore matches the state after a successful one.
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

  /** Opens the business object identified by its type, name and revision.
   *@param ms The session to use for the request.
   *@param busObjType The object's type.
   *@param busObjName The object's name.
   *@param busObjRev The object's revision.
   *@param visuals The active visuals to send with the request.
   *@return The opened business object.
  **/
  public bosBusinessObjectSt openTNR(MatrixSession ms,
                        String busObjType,
                        String busObjName,
                        String busObjRev,
                        bosActiveVisualsSt visuals)throws Exception
  {
    // Same session bookkeeping as open. The inherited field is replaced before the trace choice
    // reads any settings.
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
  
      // Type, name and revision go in that fixed order, followed by the visuals. All three are
      // plain strings, so swapping two of them still encodes without error here but would be read
      // in the wrong roles by the receiver.
      args.encodeString( busObjType );
      args.encodeString( busObjName );
      args.encodeString( busObjRev );
  
      visuals.encode(args);
  
      String methodName = "openTNR.bosBusinessObject";
  
      // Same transport switch as in open. Only methodName differs, and that name is how the
      // receiver knows to read three strings before the visuals.
      if( ms.getJNI() )
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
      // The reply uses the same bosBusinessObjectSt layout as open, so both ways of opening an
      // object return interchangeable results.
      bosBusinessObjectSt returnObject = new bosBusinessObjectSt( args );
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return returnObject;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Opens the business object identified by its type, name, revision and version.
 *@param ms The session to use for the request.
 *@param busObjType The object's type.
 *@param busObjName The object's name.
 *@param busObjRev The object's revision.
 *@param busObjVersion The object's version.
 *@param visuals The active visuals to send with the request.
 *@return The opened business object.
**/
  public bosBusinessObjectSt openTNRV(MatrixSession ms,
                                      String busObjType,
                                      String busObjName,
                                      String busObjRev,
                                      String busObjVersion,
                                      bosActiveVisualsSt visuals)throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      // Worked case: XML mode on with a non-empty XML trace sends that XML trace even when origin
      // tracing is on. The caller's trace is only a fallback for an empty XML trace.
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
  
      args.encodeString( busObjType );
      args.encodeString( busObjName );
      args.encodeString( busObjRev );
      // Version is the fourth string, after revision and before the visuals. This is the only
      // difference from openTNR's request, and the receiver relies on it being in this position.
      args.encodeString( busObjVersion );
  
      visuals.encode(args);
  
      String methodName = "openTNRV.bosBusinessObject";
  
      if( ms.getJNI() )
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
      // Decoded into bosBusinessObjectSt just like open and openTNR, so all three opening calls
      // return the same type.
      bosBusinessObjectSt returnObject = new bosBusinessObjectSt( args );
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return returnObject;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

  /** Gets the object id associated with the specified type, name, revision and version.
    *
    *@param ms The session to use for the request.
    *@param type The type of the object for which you are searching.
    *@param name The name of the object for which you are searching.
    *@param revision The revision of the object for which you are searching.
    *@param version The version of the object for which you are searching.
    *@return The object id.
    **/
  public String getObjectId( MatrixSession ms, String type, String name, 
                                               String revision, String version ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // No visuals are sent here: the request is exactly four strings, in the order type, name,
      // revision, version.
      args.encodeString( type );
      args.encodeString( name );
      args.encodeString( revision );
      args.encodeString( version );
      
      String methodName = "getObjectId.bosBusinessObject";
      
      // JNI mode discards the dispatch's return value and rewinds args. The remote path loads the
      // returned data into args, so in both cases decodeString below reads from args.
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
      // The reply holds one string, read directly with decodeString instead of through a result
      // type's constructor. Anything after that first string is left unread.
      String objectId = args.decodeString();
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return objectId;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

  /**
   * Sends only objectId under getIcon.bosBusinessObject and builds a bosIconSt from the reply.
   * getImage below sends the identical request and decodes the same type, so only the dispatched
   * name separates the two.
   */
  public bosIconSt getIcon( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // The id is the sole argument. A null objectId is passed straight to encodeString without
      // any check on this side.
      args.encodeString( objectId );
      
      String methodName = "getIcon.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Built inside the try so a decoding failure still gets the trace reset before it
      // propagates.
      bosIconSt returnIcon = new bosIconSt( args );
      
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return returnIcon;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

  /**
   * Same request layout and result type as getIcon. Only the name getImage.bosBusinessObject tells
   * the receiver which of the two calls this is.
   */
  public bosIconSt getImage( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // Encodes only objectId, mirroring getIcon; keeping both layouts identical lets either
      // result be read with bosIconSt.
      args.encodeString( objectId );
      
      String methodName = "getImage.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      bosIconSt returnImage = new bosIconSt( args );
      
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return returnImage;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Gets information about a business object's owner.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object whose owner you want returned.
  *@return object owner information.
  *@see com.calnera.jdl.bosBusObjOwnerSt
  **/
  public bosBusObjOwnerSt getOwner( MatrixSession ms, String objectId ) throws Exception
  {
    // Session and trace set-up matches every other method here and must run before the buffer is
    // built, because the dispatch reads ms.
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      args.encodeString( objectId );
      
      String methodName = "getOwner.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Decoded with bosBusObjOwnerSt, the same type getOrganization and getProject use. A change
      // to that type's layout affects all three calls.
      bosBusObjOwnerSt busObjOwner = new bosBusObjOwnerSt( args );
      
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return busObjOwner;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Gets information about the organization with which the specified business object is associated.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object whose organization info you want returned.
  *@return object organization information.
  *@see com.calnera.jdl.bosBusObjOwnerSt
  **/
  public bosBusObjOwnerSt getOrganization( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      args.encodeString( objectId );
      
      // The request body is identical to getOwner's, a single objectId. Only this name selects the
      // organization lookup on the receiving side.
      String methodName = "getOrganization.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Read into bosBusObjOwnerSt even though the result describes an organization, so callers
      // receive the same structure as from getOwner.
      bosBusObjOwnerSt owningOrganization = new bosBusObjOwnerSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return owningOrganization;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Gets information about the project with which the specified business object is associated.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object whose project info you want returned.
  *@return object project information.
  *@see com.calnera.jdl.bosBusObjOwnerSt
  **/
  public bosBusObjOwnerSt getProject( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      args.encodeString( objectId );
      
      // Third call in the group with the same single-id request; the name alone selects the
      // project lookup.
      String methodName = "getProject.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Same bosBusObjOwnerSt decoding as getOwner and getOrganization, so the three results can
      // be handled by the same code.
      bosBusObjOwnerSt owningProject = new bosBusObjOwnerSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return owningProject;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Gets the object properties associated with a specified business object.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the business object that you want returned.
  *@return The object properties.
  *@see com.calnera.jdl.bosBusObjBasicsSt
  **/
  public bosBusObjBasicsSt getBasics( MatrixSession ms, String objectId ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // Only objectId is sent. The reply's fields are defined entirely by bosBusObjBasicsSt, whose
      // encode method update uses to send them back.
      args.encodeString( objectId );
      
      String methodName = "getBasics.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // The returned structure is the one update expects as input, so a read-modify-write passes
      // it through unchanged apart from the caller's edits.
      bosBusObjBasicsSt busObjBasics = new bosBusObjBasicsSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return busObjBasics;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Updates the properties of the specified business object.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the business object that you want updated.
  *@param busObjBasics The object properties, as returned by a call to #getBasics.
  *@return An array of client tasks.
  *@see com.calnera.jdl.bosBusObjBasicsSt
  *@see com.calnera.jdl.bosClientTaskSt
  **/
  public bosClientTaskSt[] update( MatrixSession ms, String objectId, bosBusObjBasicsSt busObjBasics ) throws Exception
  {
    // Session recorded first, as in the read methods, because update also dispatches through ms.
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // objectId is written before the properties. The structure then appends its own fields
      // through encode, so the request layout is fixed by bosBusObjBasicsSt.
      args.encodeString( objectId );
      // bosBusObjBasicsSt both encodes here and decodes in getBasics, so a change to its field
      // order must keep both directions in step. A null busObjBasics throws NullPointerException
      // inside the try.
      busObjBasics.encode( args );
      
      String methodName = "update.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // The reply is read as an array through bosArrays.bosClientTaskStArray, and this class
      // leaves it to that helper how the element count is stored.
      bosClientTaskSt[] clientTasks = bosArrays.bosClientTaskStArray( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return clientTasks;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Retrieves information about the attributes of the specified business object.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object that you want returned.
  *@param includeCommonAttrs Specifies whether common attributes should be returned.
  * true = common attributes are included. false = common attributes are excluded.
  *@return The attributes of the business object.
  *@see com.calnera.jdl.bosBusObjAttributeSt
  **/
  public bosBusObjAttributeSt getAttributes( MatrixSession ms, String objectId, boolean includeCommonAttrs ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      args.encodeString( objectId );
      // The flag goes directly after objectId. getAttributesWithUnits sends the same two values
      // and then appends expandType, so the attribute calls share a prefix but are told apart by
      // name.
      args.encodeBoolean( includeCommonAttrs );
      
      String methodName = "getAttributes.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Decoded into bosBusObjAttributeSt, the same type getAttributesFromList returns, while
      // getAttributesWithUnits uses a separate type.
      bosBusObjAttributeSt objectAttributes = new bosBusObjAttributeSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return objectAttributes;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Gets the values of a set of named attributes associated with a specified business object.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object that you want returned.
  *@param attributeNames The specific attributes whose values you want returned.
  *@param includeCommonAttrs Specifies whether common attributes should be returned.
  *@return The attributes of the business object.
  *@see com.calnera.jdl.bosBusObjAttributeSt
  **/
  public bosBusObjAttributeSt getAttributesFromList( MatrixSession ms, String objectId, String[] attributeNames, boolean includeCommonAttrs ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // objectId comes first, then the name array, then the flag. This order differs from
      // getAttributes, where the flag follows the id directly.
      args.encodeString( objectId );
      // Uses the two-argument bosStringArray overload to write the names into args. The
      // one-argument overload is the matching reader that access and stateAccess use on their
      // replies.
      bosArrays.bosStringArray( args, attributeNames );
      args.encodeBoolean( includeCommonAttrs );
      
      String methodName = "getAttributesFromList.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Same result type as getAttributes, so callers can treat a filtered and an unfiltered
      // attribute read the same way.
      bosBusObjAttributeSt objectAttributes = new bosBusObjAttributeSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return objectAttributes;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }

/** Retrieves information about the attributes of the specified business object, with units.
  *
  *@param ms The session to use for the request.
  *@param objectId The ObjectID of the object that you want returned.
  *@param includeCommonAttrs Specifies whether common attributes should be returned.
  * true = common attributes are included, false = common attributes are excluded.
  *@param expandType The expansion type sent with the request.
  *@return The attributes of the business object.
  *@see com.calnera.jdl.bosBusObjAttributeWithUnitsSt
  **/
  public bosBusObjAttributeWithUnitsSt getAttributesWithUnits( MatrixSession ms, String objectId, boolean includeCommonAttrs, String expandType ) throws Exception
  {
    this.ms = ms;

    String outerTrace = "";
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      MatrixSerializable args = new MatrixSerializable();
      // Request layout: objectId, the boolean flag, then expandType as a string. expandType is
      // sent as given, with no check here for null or empty.
      args.encodeString( objectId );
      args.encodeBoolean( includeCommonAttrs );
      args.encodeString( expandType );
      
      String methodName = "getAttributesWithUnits.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // Decoded into bosBusObjAttributeWithUnitsSt rather than bosBusObjAttributeSt, so the reply
      // layout for this name differs from the other two attribute calls.
      bosBusObjAttributeWithUnitsSt objectAttributes = new bosBusObjAttributeWithUnitsSt( args );

      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return objectAttributes;
    }
    catch( Exception e )
    {
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      throw e;
    }
  }


    /**
     * Sends type, name and revision, with no visuals, under actual.bosBusinessObject and reads the
     * reply as client tasks. start, end and duration below build the same three-string request and
     * differ only in the dispatched name.
     */
    @Override
    public bosClientTaskSt[] actual(MatrixSession ms, String type, String name, String revision) throws Exception {
        // Records the session before the trace is chosen. The dispatch further down reads it back
        // through ms, which here is still the parameter.
        this.ms = ms;
        // In XML mode this holds the chosen trace: the XML trace if non-empty, else the caller's
        // trace under origin tracing, else empty. It is not used outside that branch.
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        // Declared outside the try so it can be returned after the trace reset that follows the
        // block.
        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            // The branches test !getJNI first, the reverse of the methods above, but each path
            // still does the same thing: load the returned data into the buffer, or discard it and
            // rewind.
            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "actual.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "actual.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // The client-task array is read from ms2 after either path, so the decoder always
            // starts at the beginning of the reply.
            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                // Sets the trace to the empty string directly, the same value the methods above
                // restore through outerTrace, before rethrowing.
                setStackTrace("");
            }
            throw e;
        }
        // Success path reset, identical to the one in the catch block. A change to one must be
        // copied to the other.
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same three-string request as actual, sent under start.bosBusinessObject. The reply is again
     * an array of client tasks.
     */
    @Override
    public bosClientTaskSt[] start(MatrixSession ms, String type, String name, String revision) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // Type, name, revision in that order; the receiver for this name reads them
            // positionally.
            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "start.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "start.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Decoding shares bosClientTaskStArray with update and actual, so all three return
            // client tasks in the same form.
            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Third member of the actual/start/end/duration group, using end.bosBusinessObject as the
     * dispatched name.
     */
    @Override
    public bosClientTaskSt[] end(MatrixSession ms, String type, String name, String revision) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // No visuals or flags; exactly three strings, matching the other methods in this
            // group.
            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "end.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "end.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // The result is assigned inside the try and only returned after the origin-trace reset
            // below.
            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Last of the four type/name/revision calls, dispatched as duration.bosBusinessObject; its
     * reply is also read as client tasks.
     */
    @Override
    public bosClientTaskSt[] duration(MatrixSession ms, String type, String name, String revision) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosClientTaskSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // Same three-string order as actual, start and end. Reordering here without changing
            // the receiver would mix up the fields.
            ms2.encodeString(type);
            ms2.encodeString(name);
            ms2.encodeString(revision);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "duration.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "duration.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Read with bosClientTaskStArray like its three siblings, so the reply must use the
            // client-task array layout.
            result = bosArrays.bosClientTaskStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends only the id and reads back an array of strings. stateAccess below sends the same id
     * followed by a state name.
     */
    @Override
    public String[] access(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        String[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // The single argument; a null id is passed to encodeString as is.
            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "access.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "access.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Read with the one-argument bosStringArray, the reader counterpart of the overload
            // that writes name arrays into requests.
            result = bosArrays.bosStringArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Like access, but with a state name appended after the id; the reply is again a string array.
     */
    @Override
    public String[] stateAccess(MatrixSession ms, String id, String state) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        String[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            // State goes second. Sending it first would make the receiver read the state as the
            // object id.
            ms2.encodeString(state);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "stateAccess.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "stateAccess.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Same string-array decoding as access, so both results have the same shape.
            result = bosArrays.bosStringArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id alone and decodes an array of bosStateSt through bosArrays.
     */
    @Override
    public bosStateSt[] states(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosStateSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // One string argument, in the same form as access, files and history.
            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "states.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "states.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // The element type comes from the reader chosen here. Using a different bosArrays
            // reader would misread this reply.
            result = bosArrays.bosStateStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Request order is id, state, signature, all strings; the reply is an array of bosSignatureSt.
     */
    @Override
    public bosSignatureSt[] signatures(MatrixSession ms, String id, String state, String signature) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosSignatureSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            ms2.encodeString(state);
            // All three arguments are plain strings, so a swap of state and signature would still
            // encode without error on this side.
            ms2.encodeString(signature);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "signatures.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "signatures.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Decoded with bosSignatureStArray to match the signatures.bosBusinessObject reply.
            result = bosArrays.bosSignatureStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Id-only request, reply read as an array of bosFileSt.
     */
    @Override
    public bosFileSt[] files(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosFileSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // The only argument; the receiver reads one string for this name.
            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "files.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "files.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Read with bosFileStArray; the result is assigned before the trace reset and returned
            // after it.
            result = bosArrays.bosFileStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Request order is id, encoded visuals, a short direction and the expand flag. relationsTo and
     * relationsAll send the identical layout, so the dispatched name alone separates the three.
     */
    @Override
    public bosRelationshipSt[] relationsFrom(MatrixSession ms, String id, bosActiveVisualsSt av, short direction, boolean expand)
            throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosRelationshipSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            ms2.encodeString(id);
            // The visuals write their own fields between the id and the direction. A null av
            // throws NullPointerException inside the try.
            av.encode(ms2);
            // Direction travels as a short and expand as a boolean, and both are passed through
            // without any range check here.
            ms2.encodeShort(direction);
            ms2.encodeBoolean(expand);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsFrom.bosBusinessObject",
                        ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsFrom.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // All three relation calls decode with bosRelationshipStArray, so their replies share
            // one element type.
            result = bosArrays.bosRelationshipStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Same five-part request as relationsFrom, sent under relationsTo.bosBusinessObject.
     */
    @Override
    public bosRelationshipSt[] relationsTo(MatrixSession ms, String id, bosActiveVisualsSt av, short direction, boolean expand)
            throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosRelationshipSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // Order must stay id, visuals, direction, expand to match the receiver for this name.
            ms2.encodeString(id);
            av.encode(ms2);
            ms2.encodeShort(direction);
            ms2.encodeBoolean(expand);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsTo.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsTo.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Same decoder as relationsFrom and relationsAll.
            result = bosArrays.bosRelationshipStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Third relation call, same request layout, dispatched as relationsAll.bosBusinessObject.
     */
    @Override
    public bosRelationshipSt[] relationsAll(MatrixSession ms, String id, bosActiveVisualsSt av, short direction, boolean expand)
            throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosRelationshipSt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // Identical encoding sequence to relationsFrom and relationsTo, so a change to the
            // layout belongs in all three methods.
            ms2.encodeString(id);
            av.encode(ms2);
            ms2.encodeShort(direction);
            ms2.encodeBoolean(expand);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsAll.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "relationsAll.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Reply read as bosRelationshipSt elements, like the other two relation calls.
            result = bosArrays.bosRelationshipStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Id-only request returning an array of bosHistorySt. filteredHistory adds filters and decodes
     * the same type.
     */
    @Override
    public bosHistorySt[] history(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosHistorySt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // The only argument sent under history.bosBusinessObject.
            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "history.bosBusinessObject", ms2.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "history.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Same reader as filteredHistory, so filtered and unfiltered history results have one
            // element type.
            result = bosArrays.bosHistoryStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id followed by a fixed sequence of filter fields and reads the reply as
     * bosHistorySt elements. Every field is sent positionally, so the order in the try block is
     * the contract with the receiver.
     */
    @Override
    public bosHistorySt[] filteredHistory(MatrixSession ms, String id, String[] actions, boolean include, String userrole,
            String userType, String beginningDate, boolean beginningDateRelative, String endingDate,
            boolean endingDateRelative, int countBack) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        bosHistorySt[] result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // Order: id, actions array, include flag, userrole, userType, beginningDate and its
            // relative flag, endingDate and its relative flag, then countBack. Each date string is
            // immediately followed by its own boolean.
            ms2.encodeString(id);
            // The actions array is written with the two-argument bosStringArray overload, the same
            // writer getAttributesFromList uses.
            bosArrays.bosStringArray(ms2, actions);
            ms2.encodeBoolean(include);
            ms2.encodeString(userrole);
            ms2.encodeString(userType);
            ms2.encodeString(beginningDate);
            ms2.encodeBoolean(beginningDateRelative);
            ms2.encodeString(endingDate);
            ms2.encodeBoolean(endingDateRelative);
            // countBack is the only integer and is written last. It is sent as given, so zero or a
            // negative value reaches the receiver unchanged.
            ms2.encodeInteger(countBack);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "filteredHistory.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "filteredHistory.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // Decoded with the same reader as history.
            result = bosArrays.bosHistoryStArray(ms2);
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }

    /**
     * Sends the id and reads back a single boolean rather than a structure.
     */
    @Override
    public boolean promotable(MatrixSession ms, String id) throws Exception {
        this.ms = ms;
        String t$;

        if (getXML()) {
            String xmlStack = getXMLStackTrace();

            if (xmlStack.length() > 0) {
                t$ = xmlStack;
            } else if (getOriginTrace()) {
                t$ = StackTrace.get();
            } else {
                t$ = "";
            }

            setStackTrace(t$);
        } else if (getOriginTrace()) {
            setStackTrace(StackTrace.get());
        } else {
            setStackTrace("");
        }

        boolean result;
        try {
            MatrixSerializable ms2 = new MatrixSerializable();

            // One string argument, like the other id-only calls.
            ms2.encodeString(id);

            if (!ms.getJNI()) {
                ms2.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "promotable.bosBusinessObject", ms2.scan(),
                        true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(), "promotable.bosBusinessObject", ms2.scan(), false);
                ms2.reset();
            }

            // The whole reply is one boolean read with decodeBoolean; no result object is built,
            // so nothing else in the buffer is read.
            result = ms2.decodeBoolean();
        } catch (Exception e) {
            if (getOriginTrace()) {
                setStackTrace("");
            }
            throw e;
        }
        if (getOriginTrace()) {
            setStackTrace("");
        }
        return result;
    }


    /**
     * No object id is sent here. The request is name, relPath and actionData in that order, and
     * the reply becomes a bosAccessMaskSt.
     */
    public bosAccessMaskSt getAccessMask(MatrixSession ms, java.lang.String name, java.lang.String relPath, java.lang.String actionData) throws Exception
        {
        this.ms=ms;
// Starts as null but is assigned in both transport branches inside the try. A normal return
// therefore carries a constructed object, and a failure leaves through the rethrow.
bosAccessMaskSt obj = null;
String mXMLStackTrace = "";
// Same trace choice as the methods above, written with a ternary in each else branch.
// mXMLStackTrace is only read in XML mode.
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
// Fresh request buffer, reused for the reply as elsewhere.
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(name);
        request.encodeString(relPath);
        request.encodeString(actionData);
        // Each branch both loads the reply and builds the result, so the decoding call appears
        // twice and both copies must change together.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessMask.bosBusinessObject",request.scan(),true));obj=new bosAccessMaskSt(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAccessMask.bosBusinessObject",request.scan(),false);request.reset();obj=new bosAccessMaskSt(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Sends fileName and a short branchId, and reads the reply as an array of
     * bosVcFileBranchVersionInfoSt.
     */
    public bosVcFileBranchVersionInfoSt[] getAllVcFileBranchVersionInfo(MatrixSession ms, java.lang.String fileName, short branchId) throws Exception
        {
        this.ms=ms;
// Assigned in both branches before the try ends, so it is null only if an exception is thrown, and
// then it is never returned.
bosVcFileBranchVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(fileName);
        // branchId is a short in the signature, so values outside -32768 to 32767 cannot be passed
        // in.
        request.encodeShort(branchId);
        // Non-JNI path loads the returned data into request; JNI path discards the return value
        // and rewinds request before the same decoder runs.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileBranchVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileBranchVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileBranchVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileBranchVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Same two-field layout as getAllVcFileBranchVersionInfo, a file name then a short, but the
     * reply is read as bosVcFileVersionInfoSt elements.
     */
    public bosVcFileVersionInfoSt[] getAllVcFileVersionInfo(MatrixSession ms, java.lang.String fileName, short versionId) throws Exception
        {
        this.ms=ms;
bosVcFileVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(fileName);
        // The short follows the file name; the receiver for this name reads them in that order.
        request.encodeShort(versionId);
        // Both branches end with the same array reader, so the element type is fixed regardless of
        // transport.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAllVcFileVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Sends relPath, a short fileType, an int fileFlags, selectStr and fieldStr. The reply uses
     * the same bosVcFileVersionInfoSt array type as getAllVcFileVersionInfo.
     */
    public bosVcFileVersionInfoSt[] getVcFolderFileInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String selectStr, java.lang.String fieldStr) throws Exception
        {
        this.ms=ms;
bosVcFileVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // Field order is path, short, int, then the two strings. fieldStr is the extra field compared
    // with getVcFileBranchVersionInfo's request.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        // fileFlags is sent as a full int; this side does not check which values are meaningful.
        request.encodeInteger(fileFlags);
        request.encodeString(selectStr);
        request.encodeString(fieldStr);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderFileInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderFileInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Same first four request fields as getVcFolderFileInfo without fieldStr. It returns a single
     * bosVcFileBranchVersionInfoSt, not an array.
     */
    public bosVcFileBranchVersionInfoSt getVcFileBranchVersionInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileBranchVersionInfoSt obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // relPath, fileType, fileFlags, selectStr in that order.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(selectStr);
        // The reply is decoded with the bosVcFileBranchVersionInfoSt constructor, so one element
        // is read rather than a counted array.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileBranchVersionInfo.bosBusinessObject",request.scan(),true));obj=new bosVcFileBranchVersionInfoSt(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileBranchVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=new bosVcFileBranchVersionInfoSt(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Extends getVcFileBranchVersionInfo's request with relativePathStr and action, inserted
     * between fileFlags and selectStr. It decodes a single bosVcFileBranchVersionInfoSt.
     */
    public bosVcFileBranchVersionInfoSt getVcFolderBranchVersionInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String relativePathStr, java.lang.String action, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileBranchVersionInfoSt obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        // The two extra strings go before selectStr, not after it, so selectStr stays last as in
        // the shorter call.
        request.encodeString(relativePathStr);
        request.encodeString(action);
        request.encodeString(selectStr);
        // Same single-structure decoding in both branches, matching getVcFileBranchVersionInfo.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderBranchVersionInfo.bosBusinessObject",request.scan(),true));obj=new bosVcFileBranchVersionInfoSt(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderBranchVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=new bosVcFileBranchVersionInfoSt(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Same request as getVcFileBranchVersionInfo, but the reply is read as an array of
     * bosVcFileSubBranchInfoSt.
     */
    public bosVcFileSubBranchInfoSt[] getVcFileSubBranchInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileSubBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // relPath, fileType, fileFlags, selectStr; identical layout to the single-result branch call.
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        request.encodeString(selectStr);
        // bosArrays supplies the array reader; the element type must match what this name returns.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileSubBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFileSubBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Folder counterpart of getVcFileSubBranchInfo. It uses the same six-field layout as
     * getVcFolderBranchVersionInfo and returns a sub-branch array.
     */
    public bosVcFileSubBranchInfoSt[] getVcFolderSubBranchInfo(MatrixSession ms, java.lang.String relPath, short fileType, int fileFlags, java.lang.String relativePathStr, java.lang.String action, java.lang.String selectStr) throws Exception
        {
        this.ms=ms;
bosVcFileSubBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(relPath);
        request.encodeShort(fileType);
        request.encodeInteger(fileFlags);
        // relativePathStr and action sit between fileFlags and selectStr, the same position as in
        // getVcFolderBranchVersionInfo.
        request.encodeString(relativePathStr);
        request.encodeString(action);
        request.encodeString(selectStr);
        // Decoded with bosVcFileSubBranchInfoStArray in both branches.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderSubBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getVcFolderSubBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcFileSubBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Request is numComponent (int), stringDepth, relPath, includeFiles and relFilenamePattern.
     * getModuleBranchInfo and getModuleVersionInfo send the same layout and differ in name and
     * result type.
     */
    public bosVcModuleInfoSt[] getModuleInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // The integer goes first here, unlike the file calls, which start with a path string.
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        // Reply read as bosVcModuleInfoSt elements in either transport mode.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Same five-field request as getModuleInfo, returning an array of bosVcModuleBranchInfoSt.
     */
    public bosVcModuleBranchInfoSt[] getModuleBranchInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleBranchInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // numComponent, stringDepth, relPath, includeFiles, relFilenamePattern, in the same order as
    // getModuleInfo.
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        // Only the dispatched name and the array reader differ from getModuleInfo.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleBranchInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleBranchInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleBranchInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleBranchInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Third module call with the same request layout, returning bosVcModuleVersionInfoSt elements.
     */
    public bosVcModuleVersionInfoSt[] getModuleVersionInfo(MatrixSession ms, int numComponent, java.lang.String stringDepth, java.lang.String relPath, boolean includeFiles, java.lang.String relFilenamePattern) throws Exception
        {
        this.ms=ms;
bosVcModuleVersionInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // Identical encoding sequence to the two calls above, so a layout change belongs in all three.
    request.encodeInteger(numComponent);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeBoolean(includeFiles);
        request.encodeString(relFilenamePattern);
        // Decoded with bosVcModuleVersionInfoStArray in both branches.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleVersionInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleVersionInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleVersionInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleVersionInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Module-style request, but with relFilenamePattern before the boolean and no includeFiles.
     * The reply is an array of bosVcModuleHrefInfoSt.
     */
    public bosVcModuleHrefInfoSt[] getModuleHrefInfo(MatrixSession ms, int numHref, java.lang.String stringDepth, java.lang.String relPath, java.lang.String relFilenamePattern, boolean globalHref) throws Exception
        {
        this.ms=ms;
bosVcModuleHrefInfoSt[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    // numHref leads as an int, then stringDepth and relPath, matching the start of the module
    // calls.
    request.encodeInteger(numHref);
        request.encodeString(stringDepth);
        request.encodeString(relPath);
        request.encodeString(relFilenamePattern);
        // The boolean comes last here, after relFilenamePattern, which is the reverse of the order
        // in getModuleInfo.
        request.encodeBoolean(globalHref);
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleHrefInfo.bosBusinessObject",request.scan(),true));obj=bosArrays.bosVcModuleHrefInfoStArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModuleHrefInfo.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosVcModuleHrefInfoStArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    return obj;
    }
    /**
     * Sends a token and an int timeout and reads the reply as a string array.
     */
    public java.lang.String[] getAsynchronousStatus(MatrixSession ms, java.lang.String token, int timeout) throws Exception
        {
        this.ms=ms;
String[] obj = null;
String mXMLStackTrace = "";
if (getXML()) {
        mXMLStackTrace = getXMLStackTrace();
if (mXMLStackTrace.length() > 0) {
    setStackTrace(mXMLStackTrace);
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : ("") );
    }
    }
else {
    setStackTrace(getOriginTrace() ? (StackTrace.get()) : (""));
    }
try {
MatrixSerializable request = new MatrixSerializable();
    request.encodeString(token);
        // timeout is sent as given, so zero or a negative value reaches the receiver unchanged.
        request.encodeInteger(timeout);
        // Decoded with the one-argument bosStringArray, as in access and stateAccess.
        if (!ms.getJNI())
        {request.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAsynchronousStatus.bosBusinessObject",request.scan(),true));obj=bosArrays.bosStringArray(request);}
    else
    {kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAsynchronousStatus.bosBusinessObject",request.scan(),false);request.reset();obj=bosArrays.bosStringArray(request);}
    }
catch (Exception e) {
if (getOriginTrace()) {
    setStackTrace("");
    }
    throw e;
    }
if (getOriginTrace()) {
    setStackTrace("");
    }
    // Returned only after the origin-trace reset, so the trace is empty by the time the caller
    // sees the result.
    return obj;
    }

}
