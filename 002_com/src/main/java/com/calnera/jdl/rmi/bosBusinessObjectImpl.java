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

/**
 * The <code>bosBusinessObjectImpl</code> class dispatches business object requests
 * to the Matrix kernel, either through JNI or as a stateless remote call.
 * Each request sends its arguments serialized and decodes the result from the reply.
 */

public class bosBusinessObjectImpl extends bosErrorObjectImpl implements bosBusinessObject
{
  /**
   * Passes the kernel to the base class, which dispatches every request.
   */
  public bosBusinessObjectImpl( MatrixKernel kernel ) throws Exception
  {
    super( kernel );
  }

  /**
   * Returns the literal string "null", not a null reference; the argument is never read.
   */
  protected String encodeArgs( MatrixSerializable args )throws Exception
  {
    return "null";
  }

  /**
   * Also returns the literal string "null" rather than a method name.
   */
  protected String destructMethod()
  {
    return "null";
  }

  /**
   * Leaves the kernel unset, so a dispatch made through an instance built this way depends on the
   * base class's default for it.
   */
  public bosBusinessObjectImpl()
  {
  }

  /**
   * Opens a business object by its object id. The request carries the id followed by the encoded
   * visuals.
   */
  public bosBusinessObjectSt open( MatrixSession ms,String objectId,bosActiveVisualsSt visuals)throws Exception
  {
    // The session is kept in a field, so this instance always holds the session of its most recent
    // call, whichever method made it.
    this.ms = ms;

    // Use the XML stack trace if one is set, otherwise the caller's trace when origin tracing is on.
    String outerTrace = "";
    // Trace precedence: a non-empty XML stack trace wins. If it is empty and origin tracing is on,
    // the caller's trace is used; otherwise the trace is cleared. With XML on, an empty XML trace
    // and origin tracing off, the trace becomes "".
    if( getXML() )
    {
      String innerTrace = getXMLStackTrace();
      // The XML trace is tested with length(), so getXMLStackTrace() must not return null here.
      setStackTrace( innerTrace.length()>0 ? innerTrace : (getOriginTrace() ? StackTrace.get() : "") );
    }
    else if( getOriginTrace() )
    {
      setStackTrace( StackTrace.get() );
    }
    else setStackTrace( "" );

    try
    {
      // A fresh buffer per call means no arguments carry over from an earlier request on this
      // instance.
      MatrixSerializable args = new MatrixSerializable();
  
      // The encoding order (id, then visuals) must match the order in which the kernel reads the
      // arguments for this method.
      args.encodeString(objectId);
  
      // The visuals are dereferenced without a check, so a null here throws before anything is
      // dispatched.
      visuals.encode(args);
  
      String methodName = "open.bosBusinessObject";
  
      // In JNI mode the value returned by the dispatch is ignored and the buffer is only rewound.
      // The reply is then decoded from whatever the buffer holds after the call. In remote mode
      // the buffer is refilled from the returned reply.
      if( ms.getJNI() )
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        // Rewinds the buffer so that decoding starts at its beginning.
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
      // The reply is decoded only after the buffer has been reset, in either mode.
      bosBusinessObjectSt returnObject = new bosBusinessObjectSt( args );
      // outerTrace is always "", so this clears the trace set above. This happens only when origin
      // tracing is on; an XML trace set while origin tracing is off stays in place.
      if( getOriginTrace() ){ setStackTrace( outerTrace ); }
      return returnObject;
    }
    catch( Exception e )
    {
      // Clears the trace on failure the same way as on success, then rethrows the original
      // exception unchanged.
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
  
      // Type, name and revision are sent in this order and must stay in step with the kernel's
      // decoding.
      args.encodeString( busObjType );
      args.encodeString( busObjName );
      args.encodeString( busObjRev );
  
      visuals.encode(args);
  
      String methodName = "openTNR.bosBusinessObject";
  
      if( ms.getJNI() )
      {
        // Same dispatch rule as in open: in JNI mode only the buffer is read back, and in remote
        // mode the returned reply is read.
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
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
  
      // Type, name, revision and version are sent in this order. Compared with openTNR, the
      // version is inserted before the visuals.
      args.encodeString( busObjType );
      args.encodeString( busObjName );
      args.encodeString( busObjRev );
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
      // The four strings are sent in this order with no visuals. The reply is a single string.
      args.encodeString( type );
      args.encodeString( name );
      args.encodeString( revision );
      args.encodeString( version );
      
      String methodName = "getObjectId.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
  
      // Only the first string of the reply is read, as the object id.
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
      // Only the object id is sent. The reply is decoded as an icon.
      args.encodeString( objectId );
      
      String methodName = "getIcon.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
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
      // Same request shape as getIcon, but under a different method name. The reply is decoded
      // into the same icon structure.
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
      // The owner, organization and project queries share one request shape: an object id in, and
      // a structure of the same owner type out. Only the method name tells them apart.
      args.encodeString( objectId );
      
      String methodName = "getOwner.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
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
      // The request is identical to getOwner's; only the method name differs.
      args.encodeString( objectId );
      
      String methodName = "getOrganization.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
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
      // The request is identical to getOwner's; only the method name differs.
      args.encodeString( objectId );
      
      String methodName = "getProject.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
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
      // The reply is decoded as the basic properties that update later sends back.
      args.encodeString( objectId );
      
      String methodName = "getBasics.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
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
      // The id goes first and the properties follow, encoded by the structure itself. A null
      // busObjBasics throws before anything is dispatched.
      args.encodeString( objectId );
      busObjBasics.encode( args );
      
      String methodName = "update.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // The reply is decoded as an array of client tasks.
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
      // The flag follows the id. Swapping the two would misalign the kernel's reading of the
      // arguments.
      args.encodeBoolean( includeCommonAttrs );
      
      String methodName = "getAttributes.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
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
      args.encodeString( objectId );
      // The name list is written between the id and the flag. The kernel must read the three in
      // that same order.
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
      args.encodeString( objectId );
      args.encodeBoolean( includeCommonAttrs );
      // The expand type comes after the flag, unlike the other attribute queries, where the flag
      // is last.
      args.encodeString( expandType );
      
      String methodName = "getAttributesWithUnits.bosBusinessObject";
      
      if ( ms.getJNI() ) 
      {
        kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), false );
        args.reset();
      }
      else
        args.reset( kernel.doStatelessDispatch( ms, ms.getSessionId(), methodName, args.scan(), true ) );
      
      // The reply is decoded into the with-units structure, not the plain attribute structure used
      // by getAttributes.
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

}
