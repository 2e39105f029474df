/*
 * Gives callers that hold a MatrixSession access to kernel operations, either by forwarding a
 * named request to the kernel or by handing out helper objects. Each request method binds the
 * caller's session to ms and sets that session's stack trace from the origin-trace and XML
 * settings. It then encodes its arguments into a fresh MatrixSerializable, dispatches under a
 * "name.bosInterface" string, and decodes any result from that same serializer. When origin
 * tracing is on, it sets the trace back to an empty string, whether the call returned or threw.
 * session.getJNI() chooses how the reply arrives. The alloc methods either build a new helper per
 * call or reuse one cached helper per type and rebind its ms; the free methods do nothing.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAddPathParamsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAttrLiteSt;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosCloneRelInfoSt;
import com.calnera.jdl.bosComposeePropertySt;
import com.calnera.jdl.bosFlatTableQueryIterator;
import com.calnera.jdl.bosFlatTableRow;
import com.calnera.jdl.bosGlobalCloneInfoSt;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosJavaMailSt;
import com.calnera.jdl.bosLatticeObjectsSt;
import com.calnera.jdl.bosMQLResultSt;
import com.calnera.jdl.bosMonitor;
import com.calnera.jdl.bosNameValueSt;
import com.calnera.jdl.bosNamedUserLicense;
import com.calnera.jdl.bosObjectCloneInfoSt;
import com.calnera.jdl.bosObjectEventsIterator;
import com.calnera.jdl.bosObjectReviseInfoSt;
import com.calnera.jdl.bosPathElementSt;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosQuerySt;
import com.calnera.jdl.bosReviseRelInfoSt;
import com.calnera.jdl.bosSelectDataLoader;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosUniqueKeySt;
import com.calnera.jni.MatrixSerializable;

/**
 * ms, the kernel used for dispatch and getKernel() are not declared here and come from the
 * superclass side. Because ms is a single field, each request rebinds it, and the trace helpers
 * below then act on whichever session called last.
 */
public class bosInterfaceImpl extends bosErrorObjectImpl implements bosInterface
{
	/**
	 * Passes the remote kernel to the superclass and stores nothing itself. Request methods
	 * dispatch through the inherited kernel, and alloc methods pass getKernel() into every helper
	 * they build.
	 */
	public bosInterfaceImpl(com.calnera.jni.MatrixKernelRemote k) throws java.rmi.RemoteException 
 	{
  		super(k);
	}
        
        /**
         * Cache slots for the alloc methods that reuse one helper per type. A slot starts null,
         * the first alloc call fills it with a helper built on getKernel(), and later calls only
         * point that helper's ms at the calling session.
         */
        private bosErrorObjectImpl _bosErrorObjectImpl = null;
        private bosMQLCommandImpl _bosMQLCommandImpl = null;
        private bosLocationImpl _bosLocationImpl = null;
        private bosVersionImpl _bosVersionImpl  = null;
        private bosAssociationImpl _bosAssociationImpl = null;
        private bosAttributeTypeImpl _bosAttributeTypeImpl  = null;
        private bosDimensionImpl _bosDimensionImpl  = null;
        private bosBusinessObjectImpl _bosBusinessObjectImpl = null;
        private bosBusinessTypeImpl _bosBusinessTypeImpl = null;
        private bosBusinessInterfaceImpl _bosBusinessInterfaceImpl = null;
        private bosCueImpl _bosCueImpl = null;
        private bosFilterImpl _bosFilterImpl = null;
        private bosFormatImpl _bosFormatImpl = null;
        private bosGroupImpl _bosGroupImpl = null;
        private bosLatticeImpl _bosLatticeImpl = null;
        private bosLicenseImpl _bosLicenseImpl = null;
        private bosLicenseMonitorImpl _bosLicenseMonitorImpl = null;
        private bosPersonImpl _bosPersonImpl = null;
        private bosPolicyImpl _bosPolicyImpl = null;
        private bosQueryImpl _bosQueryImpl = null;
        private bosRelationshipImpl _bosRelationshipImpl = null;
        private bosRelationshipTypeImpl _bosRelationshipTypeImpl = null;
        private bosReportImpl _bosReportImpl = null;
        private bosRoleImpl _bosRoleImpl = null;
        private bosSetImpl _bosSetImpl = null;
        private bosStoreImpl  _bosStoreImpl = null;
        private bosStructureImpl _bosStructureImpl = null;
        private bosTableImpl _bosTableImpl = null;
        private bosTipImpl _bosTipImpl = null;
        private bosToolSetImpl _bosToolSetImpl = null;
        private bosExpressionImpl _bosExpressionImpl = null;
        private bosWebReportImpl _bosWebReportImpl = null;
        private bosResourceObjectImpl _bosResourceObjectImpl = null;
        private bosPageObjectImpl _bosPageObjectImpl = null;
        private bosTransportImpl _bosTransportImpl = null;
        /**
         * _bosMonitorImpl through _bosFlatTableRowImpl back allocMonitor, allocPathType,
         * allocNamedUserLicense and allocFlatTableRow near the end of the class, which follow the
         * same create-once, rebind-ms rule.
         */
        private bosMonitorImpl _bosMonitorImpl = null;
        private bosPathTypeImpl _bosPathTypeImpl = null;
        private bosNamedUserLicenseImpl _bosNamedUserLicenseImpl = null;
        private bosFlatTableRowImpl _bosFlatTableRowImpl = null;


	/**
	 * Returns the four-character text "null", not a null reference, and reads nothing from inter,
	 * so nothing is encoded through this hook.
	 */
	protected String encodeArgs(com.calnera.jni.MatrixSerializable inter) throws Exception
 	{    
    		return "null";
 	}
 	
        /**
         * Likewise returns the text "null" rather than a null reference.
         */
        protected String destructMethod()
        {
            return "null";
        }
	/**
	 * Builds an instance without a kernel argument; the superclass no-argument constructor runs
	 * implicitly, and every cache slot stays null until its alloc method is called.
	 */
	public bosInterfaceImpl() {}  
    
    /**
     * Forwards the trace to the bound session, or drops it silently when no session is bound yet.
     * Request methods bind ms before calling this, so the trace reaches the caller's session.
     */
    public void setStackTrace(String trace)throws Exception
    {    
        if(ms != null)
            ms.setStackTrace(trace);    
    }
    
    /**
     * Adopts the given session only while none is bound, so an existing ms is kept even when
     * session is a different one. The trace then goes to whichever session ms holds.
     */
    public void setStackTrace(com.calnera.jdl.MatrixSession session, String trace) throws Exception, java.rmi.RemoteException
    {    
        if(ms == null)
            ms = session;        
        if(ms != null)
            ms.setStackTrace(trace);    
    }    
        
    /**
     * Reads the trace back from the bound session and gives an empty string when none is bound.
     */
    public String getStackTrace()throws Exception
    { 
        if(ms == null) 
            return "";  
        else              
            return ms.getStackTrace();         
    }
    
    /**
     * Takes origin tracing from the bound session and gives false when none is bound. Every
     * request method asks this twice: before dispatch, to decide whether to capture the caller's
     * stack, and after it, to decide whether to clear the trace.
     */
    public boolean getOriginTrace()throws Exception
    {    
        if(ms == null)
            return false;    
        else     
            return ms.getOriginTrace();         
    }        
    
    /**
     * Always an empty string here. A request above getSelectPathData that prefers XML therefore
     * sets an empty trace, while the requests from getSelectPathData onward fall back to
     * StackTrace.get() or to an empty string.
     */
    public String getXMLStackTrace() throws Exception, java.rmi.RemoteException
    {
        return "";
    }
    
    /**
     * Discards the trace, so getXMLStackTrace keeps returning an empty string.
     */
    public void setXMLStackTrace(String trace)throws Exception, java.rmi.RemoteException
    {
    }
    
    /**
     * Fixed at false in this class, so the request methods skip their XML branch and use
     * StackTrace.get() when origin tracing is on.
     */
    public boolean getXML()throws Exception, java.rmi.RemoteException
    {
        return false;
    }
    
    /**
     * Ignores the flag, so getXML keeps returning false.
     */
    public void setXML(boolean set)throws Exception, java.rmi.RemoteException
    {
    }    
        

   /**
    *
    * initInterface - method to initialize
    *
    * @param session
    * @exception Exception
    *
    */
   public String initInterface(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
   {
                
        // Bound before any trace call because getOriginTrace and setStackTrace read ms. Doing this
        // later would read or write the trace of whatever session an earlier call left in ms, or
        // of none.
        ms = session;
    
    
    
    // With origin tracing on, the caller's stack is attached to the session (in XML form only when
    // getXML is true). Otherwise the trace is set to an empty string, so no trace left by an
    // earlier call travels with this one.
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
    // Declared before the try so it can be returned after the trace is cleared. Every path that
    // reaches the return has assigned it, because failures leave by the rethrow.
    String returnVal;
    try
    {
  
        // The request is named as the method name followed by ".bosInterface"; the other request
        // methods use the same form.
        String methodName = "initInterface.bosInterface";
        // A new serializer per call; initInterface encodes nothing into it, so the request carries
        // only the session id and this name.
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
         
        // Outside JNI, the dispatch's return value is handed to reset, which loads it into inter
        // so the decode below reads the reply.
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            // In JNI mode the dispatch's return value is discarded and inter is only reset, so the
            // reply is read from the same object that carried the request.
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The reply is read as one string. A decode failure lands in the catch below just as a
        // dispatch failure does.
        returnVal = inter.decodeString();     
    } 
    catch (Exception e)
    {    
        // Clears the trace before rethrowing, so a failed call does not leave its stack on the
        // session for the next request; the exception itself passes through unchanged.
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    // Clearing on the success path. If origin tracing is off, the trace was already set empty
    // before dispatch, so there is nothing left to clear.
    if(getOriginTrace())
        setStackTrace("");  
    
    
  return returnVal;  }


   /**
    *
    * quiesce - 
    *
    * @param session
    * @param flag - boolean; 
    * @exception Exception
    *
    */
   public void quiesce(com.calnera.jdl.MatrixSession session, boolean flag) throws Exception, java.rmi.RemoteException
   {
                
        // Binds the session before the trace calls, for the same reason as in initInterface.
        ms = session;
    
    
    
    // Same trace choice as initInterface: the caller's stack under origin tracing, an empty string
    // otherwise.
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                
    try
    {
  
        // Dispatched as "quiesce.bosInterface", with the flag as its only argument.
        String methodName = "quiesce.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        
        // The boolean is the whole payload beyond the session id and request name.
        inter.encodeBoolean(flag);
        
         
        // The reply is loaded, or the serializer rewound, just as in a value-returning call,
        // although quiesce returns void and decodes nothing.
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
    } 
    catch (Exception e)
    {    
        // Clearing on failure mirrors the success path below, so the session trace ends empty
        // whether quiesce completed or threw.
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
  }


   /**
    *
    * getIDL - 
    *
    * @param session
    * @return short 
    * @exception Exception
    *
    */
   public short getIDL(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                // A short result, declared outside the try so it survives to the return after
                // clean-up.
                short returnVal;    
    try
    {
  
        // No arguments are encoded; only the session id and this name go out.
        String methodName = "getIDL.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The reply is read as a 16-bit short and returned as is; this class gives the value no
        // meaning.
        returnVal = inter.decodeShort();     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * getSSL - 
    *
    * @param session
    * @return short 
    * @exception Exception
    *
    */
   public short getSSL(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                short returnVal;    
    try
    {
  
        // Same shape as getIDL; only this dispatch name tells the two requests apart.
        String methodName = "getSSL.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // Decoded as a short, like getIDL's reply.
        returnVal = inter.decodeShort();     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * getTypeInfo - 
    *
    * @param session
    * @param typeNames - bosStringSt[]; 
    * @param vault - String; 
    * @return com.calnera.jdl.bosTypeInfoSt[] 
    * @exception Exception
    *
    */
   public com.calnera.jdl.bosTypeInfoSt[] getTypeInfo(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosStringSt[] typeNames, String vault) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                // The array's length comes from the decoded reply, not from the number of
                // typeNames sent.
                com.calnera.jdl.bosTypeInfoSt[] returnVal;    
    try
    {
  
        String methodName = "getTypeInfo.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        // typeNames is written by the bosArrays helper before vault, and this order is the layout
        // of the request; swapping the two lines changes what is sent.
        bosArrays.bosStringStArray(inter,typeNames);
        
        // The vault string follows the type names.
        inter.encodeString(vault);
        
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The bosArrays helper builds the returned array from the reply held in inter.
        returnVal = bosArrays.bosTypeInfoStArray(inter);     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * getSelectBusinessObjectData - 
    *
    * @param session
    * @param objects - String[]; 
    * @param selectStmts - bosStringSt[]; 
    * @return bosSelectObjectsDataSt 
    * @exception Exception
    *
    */
   public bosSelectObjectsDataSt getSelectBusinessObjectData(com.calnera.jdl.MatrixSession session, String[] objects, bosStringSt[] selectStmts) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                bosSelectObjectsDataSt returnVal;    
    try
    {
  
        String methodName = "getSelectBusinessObjectData.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        // Object identifiers go through the serializer's own string-array encoding. The select
        // statements below go through the bosArrays helper, so each parameter keeps its own
        // encoder.
        inter.encodeStringArray(objects);
        
        // Select statements follow the object list in the request.
        bosArrays.bosStringStArray(inter,selectStmts);
        
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The result's constructor reads the reply from inter.
        returnVal = new bosSelectObjectsDataSt(inter);     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * getSelectRelationshipData - 
    *
    * @param session
    * @param objects - String[]; 
    * @param selectStmts - bosStringSt[]; 
    * @return bosSelectObjectsDataSt 
    * @exception Exception
    *
    */
   public bosSelectObjectsDataSt getSelectRelationshipData(com.calnera.jdl.MatrixSession session, String[] objects, bosStringSt[] selectStmts) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                bosSelectObjectsDataSt returnVal;    
    try
    {
  
        // Same request layout as getSelectBusinessObjectData, objects then select statements; only
        // this dispatch name differs.
        String methodName = "getSelectRelationshipData.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        inter.encodeStringArray(objects);
        
        bosArrays.bosStringStArray(inter,selectStmts);
        
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The reply is decoded into the same bosSelectObjectsDataSt type used for business-object
        // selects.
        returnVal = new bosSelectObjectsDataSt(inter);     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * queryRelationshipData - 
    *
    * @param session
    * @param relPattern - String; 
    * @param vaultPattern - String; 
    * @param relExpr - String; 
    * @param selectStmts - bosStringSt[]; 
    * @param nlimit - short; 
    * @param orderbys - bosStringSt[]; 
    * @return bosSelectObjectsDataSt 
    * @exception Exception
    *
    */
   public bosSelectObjectsDataSt queryRelationshipData(com.calnera.jdl.MatrixSession session, String relPattern, String vaultPattern, String relExpr, bosStringSt[] selectStmts, short nlimit, bosStringSt[] orderbys) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                bosSelectObjectsDataSt returnVal;    
    try
    {
  
        // Six values follow, in parameter order: three strings, the select list, the limit and the
        // order-by list.
        String methodName = "queryRelationshipData.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        // relPattern, vaultPattern and relExpr are written as three consecutive strings.
        inter.encodeString(relPattern);
        
        inter.encodeString(vaultPattern);
        
        inter.encodeString(relExpr);
        
        // Select statements sit between the relationship expression and the limit.
        bosArrays.bosStringStArray(inter,selectStmts);
        
        // nlimit is a Java short, so it cannot hold limits above 32767; a caller casting 40000 to
        // short sends -25536. No range check is made here.
        inter.encodeShort(nlimit);
        
        // Order-by terms are the last field of the request.
        bosArrays.bosStringStArray(inter,orderbys);
        
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The select-data structure is built from the reply by its constructor.
        returnVal = new bosSelectObjectsDataSt(inter);     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * lockBusinessObjectForUpdate - 
    *
    * @param session
    * @param objects - String[]; 
    * @return com.calnera.jdl.bosClientTaskSt[] 
    * @exception Exception
    *
    */
   public com.calnera.jdl.bosClientTaskSt[] lockBusinessObjectForUpdate(com.calnera.jdl.MatrixSession session, String[] objects) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                // Holds one bosClientTaskSt per entry in the decoded reply.
                com.calnera.jdl.bosClientTaskSt[] returnVal;    
    try
    {
  
        String methodName = "lockBusinessObjectForUpdate.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        // The identifiers are the only argument, written with the serializer's string-array
        // encoding.
        inter.encodeStringArray(objects);
        
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The bosArrays helper turns the reply into the client task array that is returned.
        returnVal = bosArrays.bosClientTaskStArray(inter);     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }


   /**
    *
    * lockRelationshipForUpdate - 
    *
    * @param session
    * @param objects - String[]; 
    * @return com.calnera.jdl.bosClientTaskSt[] 
    * @exception Exception
    *
    */
   public com.calnera.jdl.bosClientTaskSt[] lockRelationshipForUpdate(com.calnera.jdl.MatrixSession session, String[] objects) throws Exception, java.rmi.RemoteException
   {
                
        ms = session;
    
    
    
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                com.calnera.jdl.bosClientTaskSt[] returnVal;    
    try
    {
  
        // Same request and reply layout as lockBusinessObjectForUpdate; only the dispatch name
        // differs.
        String methodName = "lockRelationshipForUpdate.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        // Relationship identifiers are sent as a plain string array.
        inter.encodeStringArray(objects);
        
         
        if (!session.getJNI()) {
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            inter.reset();
        }
        
        // The client tasks are decoded from the reply just as for the business-object lock.
        returnVal = bosArrays.bosClientTaskStArray(inter);     
    } 
    catch (Exception e)
    {    
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  }



    /**
    *
    *
    * allocExternalContext
    *
    * @param session The session
    * @param sessionId The sessionId
    * @param stackTrace the stack trace
    * @return the bosContext 
    * @exception Exception
    */
    public com.calnera.jdl.bosContext allocExternalContext(com.calnera.jdl.MatrixSession session, String sessionId, String stackTrace) throws Exception, java.rmi.RemoteException
    {
        // Builds a new context per call from the session, getKernel(), sessionId and stackTrace.
        // This object's ms is not touched and nothing is cached.
        return new bosContextImpl(session, getKernel(), sessionId, stackTrace);           
    }

    /**
    *
    *
    * allocContext
    *
    * @param session The session
    * @param user user string
    * @param password password string
    * @param lattice lattice string
    * @param lang lang string
    * @param os os string
    * @param tz time zone string
    * @return the bosContext 
    * @exception Exception
    */
    public com.calnera.jdl.bosContext allocContext(com.calnera.jdl.MatrixSession session, String user, String password, String lattice, String lang, String os, String tz) throws Exception, java.rmi.RemoteException
    {
        // The credentials and locale values pass straight into a new context; this object keeps no
        // copy of them and no reference to the context.
        return new bosContextImpl(session, getKernel(), user, password, lattice, lang, os, tz);           
    }

    /**
    *
    *
    * freeContext
    *
    * @param session The session
    * @param cntx The context object
    * @exception Exception
    */
    public void freeContext(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosContext cntx) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocActivity
    *
    * @param session The session
    * @param nodetype The node type
    * @param name The name of the node
    * @param process the process
    * @param vault the vault
    * @param objectid The object id
    * @return the bosActivity 
    * @exception Exception
    */
    public com.calnera.jdl.bosActivity allocActivity(com.calnera.jdl.MatrixSession session, String nodetype, String name, String process, String vault, String objectid) throws Exception, java.rmi.RemoteException
    {
        // Returns a new activity per call; the five strings go to its constructor in the order
        // they arrive.
        return new bosActivityImpl(session, getKernel(), nodetype, name, process, vault, objectid);           
    }

    /**
    *
    *
    * freeActivity
    *
    * @param session The session
    * @param activity The activity object
    * @exception Exception
    */
    public void freeActivity(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosActivity activity) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocAssociation
    *
    * @param session The session
    * @return the bosAssociation 
    * @exception Exception
    */
    public com.calnera.jdl.bosAssociation allocAssociation(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The association helper is created on first use only; later calls get the same object.
        if (_bosAssociationImpl == null)
        {
            _bosAssociationImpl = new bosAssociationImpl(getKernel());

        }
        // Rebinding ms on every call means that a reference handed out earlier now carries this
        // caller's session too, since this object keeps one association helper.
        _bosAssociationImpl.ms = session;        
        return _bosAssociationImpl;           
    }
    
    /**
    *
    *
    * freeAssociation
    *
    * @param session The session
    * @param association The Association object
    * @exception Exception
    */
    public void freeAssociation(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosAssociation association) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocAttributeType
    *
    * @param session The session
    * @return the bosAttributeType 
    * @exception Exception
    */
    public com.calnera.jdl.bosAttributeType allocAttributeType(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The single attribute-type helper for this object is built lazily here.
        if (_bosAttributeTypeImpl == null)
        {
            _bosAttributeTypeImpl = new bosAttributeTypeImpl(getKernel());
        }
        // Each call moves the shared helper to the calling session before returning it.
        _bosAttributeTypeImpl.ms = session;        
        return _bosAttributeTypeImpl;           

    }

    /**
    *
    *
    * freeAttributeType
    *
    * @param session The session
    * @param attrtype The attribute type object
    * @exception Exception
    */
    public void freeAttributeType(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosAttributeType attrtype) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocBusinessObject
    *
    * @param session The session
    * @return the bosBusinessObject 
    * @exception Exception
    */
    public com.calnera.jdl.bosBusinessObject allocBusinessObject(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The business-object helper is made once per interface object and reused.
        if (_bosBusinessObjectImpl == null)
        {
            _bosBusinessObjectImpl = new bosBusinessObjectImpl(getKernel());

        }
        // Its ms is overwritten with the current session on every call, so the last caller's
        // session is the one it holds.
        _bosBusinessObjectImpl.ms = session;        
        return _bosBusinessObjectImpl;           

    }

    /**
    *
    *
    * freeBusinessObject
    *
    * @param session The session
    * @param busobj The busobj object
    * @exception Exception
    */
    public void freeBusinessObject(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosBusinessObject busobj) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocBusinessObjectFile
    *
    * @param session The session
    * @param id the id
    * @return the bosBusinessObjectFile 
    * @exception Exception
    */
    public com.calnera.jdl.bosBusinessObjectFile allocBusinessObjectFile(com.calnera.jdl.MatrixSession session, String id) throws Exception, java.rmi.RemoteException
    {
        // Business-object files are not cached: each call builds a new helper bound to the session
        // and the given id.
        return new bosBusinessObjectFileImpl(session, getKernel(), id);           
    }

    /**
    *
    *
    * freeBusinessObjectFile
    *
    * @param session The session
    * @param file The file object
    * @exception Exception
    */
    public void freeBusinessObjectFile(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosBusinessObjectFile file) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocBusinessInterface
    *
    * @param session The session
    * @return the bosBusinessInterface 
    * @exception Exception
    */

    public com.calnera.jdl.bosBusinessInterface allocBusinessInterface(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // Lazy creation of the cached business-interface helper.
        if (_bosBusinessInterfaceImpl == null)
        {
            _bosBusinessInterfaceImpl = new bosBusinessInterfaceImpl(getKernel());

        }
        // The cached helper is pointed at this session before it is returned.
        _bosBusinessInterfaceImpl.ms = session;        
        return _bosBusinessInterfaceImpl;           

    }

    /**
    *
    *
    * freeBusinessInterface
    *
    * @param session The session
    * @param type The interface object
    * @exception Exception
    */
    public void freeBusinessInterface(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosBusinessInterface type) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocBusinessType
    *
    * @param session The session
    * @return the bosBusinessType 
    * @exception Exception
    */

    public com.calnera.jdl.bosBusinessType allocBusinessType(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The business-type helper is built once and returned again on later calls.
        if (_bosBusinessTypeImpl == null)
        {
            _bosBusinessTypeImpl = new bosBusinessTypeImpl(getKernel());

        }
        // The session passed in replaces whatever ms the helper held before.
        _bosBusinessTypeImpl.ms = session;        
        return _bosBusinessTypeImpl;           
    }

    /**
    *
    *
    * freeBusinessType
    *
    * @param session The session
    * @param type The type object
    * @exception Exception
    */
    public void freeBusinessType(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosBusinessType type) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    * 
    * allocCue
    * 
    * @param session The session object
    * @return The allocated bosCue object
    * @exception Exception
    */
    public com.calnera.jdl.bosCue allocCue(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The cue helper is created only when the slot is still null.
        if (_bosCueImpl == null)
        {
            _bosCueImpl = new bosCueImpl(getKernel());            
        }            
        // Rebinding happens even on the first call, after construction, since the constructor
        // receives only the kernel.
        _bosCueImpl.ms = session;
        return _bosCueImpl;
    }
    

    /**
    *
    *
    * freeCue
    *
    * @param session The session
    * @param cue The cue object
    * @exception Exception
    */
    public void freeCue(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosCue cue) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocFilter
    *
    * @param session The session
    * @return the bosFilter 
    * @exception Exception
    */
    public com.calnera.jdl.bosFilter allocFilter(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The filter helper is created on the first call only.
        if (_bosFilterImpl == null)
        {
            _bosFilterImpl = new bosFilterImpl(getKernel());
        }
        
        // The shared filter helper takes the session of the most recent caller.
        _bosFilterImpl.ms = session;        
        return _bosFilterImpl;           

    }


    /**
    *
    *
    * freeFilter
    *
    * @param session The session
    * @param filter The filter object
    * @exception Exception
    */
    public void freeFilter(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosFilter filter) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocForm
    *
    * @param session The session
    * @param name the name of the form
    * @return the bosForm 
    * @exception Exception
    */
    public com.calnera.jdl.bosForm allocForm(com.calnera.jdl.MatrixSession session, String name) throws Exception, java.rmi.RemoteException
    {
        // Forms are built fresh per call with the session, kernel and form name, so two calls with
        // the same name give two distinct objects.
        return new bosFormImpl(session, getKernel(), name); 
    }


    /**
    *
    *
    * freeForm
    *
    * @param session The session
    * @param form The form object
    * @exception Exception
    */
    public void freeForm(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosForm form) throws Exception, java.rmi.RemoteException
    {
    }


    
    /**
    *
    *
    * allocFormat
    *
    * @param session The session
    * @return the bosFormat 
    * @exception Exception
    */
    public com.calnera.jdl.bosFormat allocFormat(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // One format helper per interface object, built on demand.
        if (_bosFormatImpl == null)
        {
            _bosFormatImpl = new bosFormatImpl(getKernel());
        }
        // The helper's session is replaced on each call.
        _bosFormatImpl.ms = session;        
        return _bosFormatImpl;           
    }

    /**
    *
    *
    * freeFormat
    *
    * @param session The session
    * @param format The format object
    * @exception Exception
    */
    public void freeFormat(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosFormat format) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocGroup
    *
    * @param session The session
    * @return the bosGroup 
    * @exception Exception
    */
    public com.calnera.jdl.bosGroup allocGroup(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The group helper is created lazily and then reused.
        if (_bosGroupImpl == null)
        {
            _bosGroupImpl = new bosGroupImpl(getKernel());

        }
        // The reused group helper is bound to this call's session.
        _bosGroupImpl.ms = session;        
        return _bosGroupImpl;           

    }

    /**
    *
    *
    * freeGroup
    *
    * @param session The session
    * @param group The group object
    * @exception Exception
    */
    public void freeGroup(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosGroup group) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocIconMail
    *
    * @param session The session
    * @return the bosIconMail 
    * @exception Exception
    */
    public com.calnera.jdl.bosIconMail allocIconMail(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // A new icon-mail object per call, given only the session and kernel.
        return new bosIconMailImpl(session, getKernel()); 
    }

    /**
    *
    *
    * allocIconMailWithNumber
    *
    * @param session The session
    * @param number the iconMail number
    * @param server the server
    * @return the bosIconMail 
    * @exception Exception
    */
    public com.calnera.jdl.bosIconMail allocIconMailWithNumber(com.calnera.jdl.MatrixSession session, int number, String server) throws Exception, java.rmi.RemoteException
    {
        // Like allocIconMail but also passes the number and server to the constructor; each call
        // returns a new object.
        return new bosIconMailImpl(session, getKernel(), number, server); 
    }


    /**
    *
    *
    * freeIconMail
    *
    * @param session The session
    * @param iconMail The iconMail object
    * @exception Exception
    */
    public void freeIconMail(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosIconMail iconMail) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocLattice
    *
    * @param session The session
    * @return the bosLattice 
    * @exception Exception
    */
    public com.calnera.jdl.bosLattice allocLattice(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The lattice helper is created once for this interface object.
        if (_bosLatticeImpl == null)
        {
            _bosLatticeImpl = new bosLatticeImpl(getKernel());

        }
        // Later calls reuse it and only change its session.
        _bosLatticeImpl.ms = session;        
        return _bosLatticeImpl;           

    }

    /**
    *
    *
    * freeLattice
    *
    * @param session The session
    * @param lattice The lattice object
    * @exception Exception
    */
    public void freeLattice(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosLattice lattice) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocLicense
    *
    * @param session The session
    * @return the bosLicense 
    * @exception Exception
    */
    public com.calnera.jdl.bosLicense allocLicense(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The license helper is built on the first request.
        if (_bosLicenseImpl == null)
        {
            _bosLicenseImpl = new bosLicenseImpl(getKernel());
        }
        // Each call binds the shared license helper to the caller's session.
        _bosLicenseImpl.ms = session;        
        return _bosLicenseImpl;           

    }

    /**
    *
    *
    * freeLicense
    *
    * @param session The session
    * @param license The license object
    * @exception Exception
    */
    public void freeLicense(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosLicense license) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocLicenseMonitor
    *
    * @param session The session
    * @return the bosLicenseMonitor
    * @exception Exception
    */
    public com.calnera.jdl.bosLicenseMonitor allocLicenseMonitor(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The license-monitor helper is created on demand and cached.
        if (_bosLicenseMonitorImpl == null) 
        {
            _bosLicenseMonitorImpl = new bosLicenseMonitorImpl(getKernel());
        }
        // Its session field is set on every call, first or not.
        _bosLicenseMonitorImpl.ms = session;            
        return _bosLicenseMonitorImpl;           
    }

    /**
    *
    *
    * freeLicenseMonitor
    *
    * @param session The session
    * @param licenseMonitor the LicenseMonitor
    * @exception Exception
    */
    public void freeLicenseMonitor(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosLicenseMonitor licenseMonitor) throws Exception, java.rmi.RemoteException
    {
    }



    /**
    *
    *
    * allocMQLCommand
    *
    * @param session The session
    * @return the bosMQLCommand 
    * @exception Exception
    */
    public com.calnera.jdl.bosMQLCommand allocMQLCommand(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // One MQL command helper is kept per interface object.
        if (_bosMQLCommandImpl == null) 
        {
            _bosMQLCommandImpl = new bosMQLCommandImpl(getKernel());
        }
        // Every caller gets that same helper, now bound to its own session.
        _bosMQLCommandImpl.ms = session;            
        return _bosMQLCommandImpl;           
    }

    /**
    *
    *
    * freeMQLCommand
    *
    * @param session The session
    * @param cmd The command
    * @exception Exception
    */
    public void freeMQLCommand(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosMQLCommand cmd) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocLocation
    *
    * @param session The session
    * @return the bosLocation 
    * @exception Exception
    */
    public com.calnera.jdl.bosLocation allocLocation(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // A new location per call: it holds its own kernel object, freed with it.
        return new bosLocationImpl(session, getKernel());
    }
      
    /**
    *
    *
    * freeLocation
    *
    * @param session The session
    * @param loc The location
    * @exception Exception
    */
    public void freeLocation(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosLocation loc) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocPageObject
    *
    * @param session The session
    * @return the bosPageObject 
    * @exception Exception
    */

    public com.calnera.jdl.bosPageObject allocPageObject(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The page-object helper is cached after its first creation.
        if (_bosPageObjectImpl == null) 
        {
            _bosPageObjectImpl = new bosPageObjectImpl(getKernel());
        }
        // The cached page-object helper takes the current session.
        _bosPageObjectImpl.ms = session;            
        return _bosPageObjectImpl;           
    }


    /**
    *
    *
    * freePageObject
    *
    * @param session The session
    * @param page The pageObject
    * @exception Exception
    */
    public void freePageObject(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosPageObject page) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocPerson
    *
    * @param session The session
    * @return the bosPerson 
    * @exception Exception
    */
    public com.calnera.jdl.bosPerson allocPerson(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The person helper is built lazily.
        if (_bosPersonImpl == null)
        {
            _bosPersonImpl = new bosPersonImpl(getKernel());
        }
        // The reused helper is rebound to this session before return.
        _bosPersonImpl.ms = session;        
        return _bosPersonImpl;           
    }

    /**
    *
    *
    * freePerson
    *
    * @param session The session
    * @param person The person object
    * @exception Exception
    */
    public void freePerson(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosPerson person) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocPolicy
    *
    * @param session The session
    * @return the bosPolicy 
    * @exception Exception
    */
    public com.calnera.jdl.bosPolicy allocPolicy(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The policy helper is created once and then shared.
        if (_bosPolicyImpl == null)
        {
            _bosPolicyImpl = new bosPolicyImpl(getKernel());
        }
        // Whichever session calls last is the one the policy helper holds.
        _bosPolicyImpl.ms = session;        
        return _bosPolicyImpl;           
    }

    /**
    *
    *
    * freePolicy
    *
    * @param session The session
    * @param policy The policy object
    * @exception Exception
    */
    public void freePolicy(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosPolicy policy) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocProgram
    *
    * @param session The session
    * @param name the program name   
    * @return the bosProgram 
    * @exception Exception
    */
    public com.calnera.jdl.bosProgram allocProgram(com.calnera.jdl.MatrixSession session, String name) throws Exception, java.rmi.RemoteException
    {
        // Programs are not cached: each call builds a new one from the session, kernel and name.
        return new bosProgramImpl(session, getKernel(), name);      
    }
        
    /**
    *
    *
    * allocProgramBO
    *
    * @param session The session
    * @param name the program name
    * @param boType The business object type
    * @param boName The business object name
    * @param boRev  The business object revision 
    * @return the bosProgram 
    * @exception Exception
    */

    public com.calnera.jdl.bosProgram allocProgramBO(com.calnera.jdl.MatrixSession session, String name, String boType, String boName, String boRev) throws Exception, java.rmi.RemoteException
    {
        // Also passes the business object's type, name and revision to a new program object.
        return new bosProgramImpl(session, getKernel(), name, boType, boName, boRev); 
    }

    /**
    *
    *
    * allocProgramBORel
    *
    * @param session The session
    * @param name the program name
    * @param boType The business object type
    * @param boName The business object name
    * @param boRev  The business object revision 
    * @param relId The relation id
    * @param relDir The relation direction
    * @return the bosProgram 
    * @exception Exception
    */
    
    public com.calnera.jdl.bosProgram allocProgramBORel(com.calnera.jdl.MatrixSession session, String name, String boType, String boName, String boRev, String relId, String relDir) throws Exception, java.rmi.RemoteException
    {
        // Adds the relationship id and direction to the object-bound constructor arguments; a new
        // program object per call.
        return new bosProgramImpl(session, getKernel(), name, boType, boName, boRev, relId, relDir); 
    }

    /**
    *
    *
    * freeProgram
    *
    * @param session The session
    * @param program The program object
    * @exception Exception
    */
    public void freeProgram(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosProgram program) throws Exception, java.rmi.RemoteException
    {
    }



    /**
    *
    *
    * allocQuery
    *
    * @param session The session
    * @return the bosQuery 
    * @exception Exception
    */
    public com.calnera.jdl.bosQuery allocQuery(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The query helper is created once per interface object.
        if (_bosQueryImpl == null)
        {
            _bosQueryImpl = new bosQueryImpl(getKernel());
        }
        // Later calls return that same query helper, with ms switched to the new session.
        _bosQueryImpl.ms = session;        
        return _bosQueryImpl;                      
    }

    /**
    *
    *
    * freeQuery
    *
    * @param session The session
    * @param query The query object
    * @exception Exception
    */
    public void freeQuery(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosQuery query) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocQueryIterator
    *
    * @param session The session
    * @param pageSize the pageSize
    * @return the bosQueryIterator 
    * @exception Exception
    */
    public com.calnera.jdl.bosQueryIterator allocQueryIterator(com.calnera.jdl.MatrixSession session, short pageSize) throws Exception, java.rmi.RemoteException
    {
        // Iterators are new per call; the short pageSize goes to the constructor without a check
        // here, so zero or negative values pass through.
        return new bosQueryIteratorImpl(session, getKernel(), pageSize); 
    }

    /**
    *
    *
    * freeQueryIterator
    *
    * @param session The session
    * @param query query iterator object
    * @exception Exception
    */
    public void freeQueryIterator(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosQueryIterator query) throws Exception, java.rmi.RemoteException
    {
    }  

    /**
    *
    *
    * allocRelationshipQueryIterator
    *
    * @param session The session
    * @param pageSize the pageSize
    * @return the bosRelationshipQueryIterator 
    * @exception Exception
    */
  
    public com.calnera.jdl.bosRelationshipQueryIterator allocRelationshipQueryIterator(com.calnera.jdl.MatrixSession session, short pageSize) throws Exception, java.rmi.RemoteException
    {
        // A new relationship-query iterator per call, with pageSize passed unchanged.
        return new bosRelationshipQueryIteratorImpl(session, getKernel(), pageSize); 
    }

    /**
    *
    *
    * freeRelationshipQueryIterator
    *
    *
    * @param session The session
    * @param query relationship query iterator object
    * @exception Exception
    */
    public void freeRelationshipQueryIterator(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosRelationshipQueryIterator query) throws Exception, java.rmi.RemoteException
    {
    }  

  /**
    *
    *
    * allocExpandIterator
    *
    * @param session The session
    * @param pageSize the pageSize
    * @return the bosExpandIterator
    * @exception Exception
    */
  
    public com.calnera.jdl.bosExpandIterator allocExpandIterator(com.calnera.jdl.MatrixSession session,  short pageSize) throws Exception, java.rmi.RemoteException
    {
         // A new expand iterator per call, built from the session, kernel and pageSize.
         return new bosExpandIteratorImpl(session, getKernel(), pageSize);
    }


  /**
    *
    *
    * freeExpandIterator
    *
    *
    * @param session The session
    * @param expand expand iterator object
    * @exception Exception
    */
    public void freeExpandIterator(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosExpandIterator expand) throws Exception, java.rmi.RemoteException
    {
    }  

    /**
    * allocRelationship
    *
    * @param session The session
    * @return The allocated relationship object
    * @exception Exception
    */
    public com.calnera.jdl.bosRelationship allocRelationship(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The relationship helper is created lazily.
        if (_bosRelationshipImpl == null)
        {
            _bosRelationshipImpl = new bosRelationshipImpl(getKernel());

        }
        // Its ms is rebound on each call, so an earlier holder sees the new session.
        _bosRelationshipImpl.ms = session;        
        return _bosRelationshipImpl;           

    }

    /**
    *
    * freeRelationship
    *
    * @param session The session
    * @param relationship the relationship
    * @exception Exception
    */
    public void freeRelationship(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosRelationship relationship) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    * allocRelationshipType
    *
    * @param session The session
    * @return The allocated relationshipType object
    * @exception Exception
    */
    public com.calnera.jdl.bosRelationshipType allocRelationshipType(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The relationship-type helper is made once and reused.
        if (_bosRelationshipTypeImpl == null)
        {
            _bosRelationshipTypeImpl = new bosRelationshipTypeImpl(getKernel());

        }
        // The caller's session replaces the previous one on the shared helper.
        _bosRelationshipTypeImpl.ms = session;        
        return _bosRelationshipTypeImpl;           

    }

    /**
    *
    *
    * freeRelationshipType
    *
    * @param session The session
    * @param reltype The relationship type
    * @exception Exception
    */
    public void freeRelationshipType(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosRelationshipType reltype) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocReport
    *
    * @param session The session
    * @return the bosReport 
    * @exception Exception
    */
    public com.calnera.jdl.bosReport allocReport(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The report helper is cached after the first call.
        if (_bosReportImpl == null)
        {
            _bosReportImpl = new bosReportImpl(getKernel());
        }
        // The report helper is bound to the current session on every call.
        _bosReportImpl.ms = session;        
        return _bosReportImpl;           

    }


    /**
    *
    *
    * freeReport
    *
    * @param session The session
    * @param report The report object
    * @exception Exception
    */
    public void freeReport(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosReport report) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocResourceObject
    *
    * @param session The session
    * @return the bosResourceObject
    * @exception Exception
    */
    public com.calnera.jdl.bosResourceObject allocResourceObject(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The resource-object helper is built on demand.
        if (_bosResourceObjectImpl == null)
        {
            _bosResourceObjectImpl = new bosResourceObjectImpl(getKernel());
        }
        // The session passed in becomes the helper's ms.
        _bosResourceObjectImpl.ms = session;        
        return _bosResourceObjectImpl;           

    }

    /**
    *
    *
    * freeResourceObject
    *
    * @param session The session
    * @param resource The resource object
    * @exception Exception
    */
    public void freeResourceObject(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosResourceObject resource) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocRole
    *
    * @param session The session
    * @return the bosRole 
    * @exception Exception
    */
    public com.calnera.jdl.bosRole allocRole(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The role helper is created only while its slot is null.
        if (_bosRoleImpl == null)
        {
            _bosRoleImpl = new bosRoleImpl(getKernel());
        }
        // The cached role helper is rebound to this session.
        _bosRoleImpl.ms = session;        
        return _bosRoleImpl;           

    }

    /**
    *
    *
    * freeRole
    *
    * @param session The session
    * @param role The role object
    * @exception Exception
    */
    public void freeRole(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosRole role) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocSet
    *
    * @param session The session
    * @return the bosSet 
    * @exception Exception
    */
    public com.calnera.jdl.bosSet allocSet(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The set helper is built once per interface object.
        if (_bosSetImpl == null)
        {
            _bosSetImpl = new bosSetImpl(getKernel());

        }
        // Each call points the shared set helper at the calling session.
        _bosSetImpl.ms = session;        
        return _bosSetImpl;           

    }

    /**
    *
    * freeSet
    *
    * @param session The session
    * @param set The set
    * @exception Exception
    */
    public void freeSet(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosSet set) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    * allocStore
    *
    * @param session The session
    * @return The allocated Store object
    * @exception Exception
    */
    public com.calnera.jdl.bosStore allocStore(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The store helper is created lazily and kept.
        if (_bosStoreImpl == null)
        {
            _bosStoreImpl = new bosStoreImpl(getKernel());
        }
        // Later calls reuse it with the new session.
        _bosStoreImpl.ms = session;        
        return _bosStoreImpl;           

    }

    /**
    *
    *
    * freeStore
    *
    * @param session The session
    * @param store The store object
    * @exception Exception
    */
    public void freeStore(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosStore store) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocStructure
    *
    * @param session The session
    * @return the bosStructure 
    * @exception Exception
    */
    public com.calnera.jdl.bosStructure allocStructure(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The structure helper is created on the first call.
        if (_bosStructureImpl == null)
        {
            _bosStructureImpl = new bosStructureImpl(getKernel());
        }
        // The reused structure helper takes this caller's session.
        _bosStructureImpl.ms = session;        
        return _bosStructureImpl;           
    }

    /**
    *
    *
    * freeStructure
    *
    * @param session The session
    * @param structure The structure object
    * @exception Exception
    */
    public void freeStructure(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosStructure structure) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocTable
    *
    * @param session The session
    * @return the bosTable 
    * @exception Exception
    */

    public com.calnera.jdl.bosTable allocTable(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The table helper is cached per interface object.
        if (_bosTableImpl == null)
        {
            _bosTableImpl = new bosTableImpl(getKernel());
        }
        // Its ms follows the most recent caller.
        _bosTableImpl.ms = session;        
        return _bosTableImpl;           

    }

    /**
    *
    *
    * freeTable
    *
    * @param session The session
    * @param table The table object
    * @exception Exception
    */
    public void freeTable(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosTable table) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocTip
    *
    * @param session The session
    * @return the bosTip 
    * @exception Exception
    */
    public com.calnera.jdl.bosTip allocTip(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The tip helper is built on demand.
        if (_bosTipImpl == null)
        {
            _bosTipImpl = new bosTipImpl(getKernel());
        }
        // The shared tip helper is rebound before it is returned.
        _bosTipImpl.ms = session;        
        return _bosTipImpl;           

    }

    /**
    *
    *
    * freeTip
    *
    * @param session The session
    * @param tip The tip object
    * @exception Exception
    */
    public void freeTip(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosTip tip) throws Exception, java.rmi.RemoteException
    {
    }



    /**
    *
    *
    * allocToolSet
    *
    * @param session The session
    * @return the bosToolSet 
    * @exception Exception
    */
    public com.calnera.jdl.bosToolSet allocToolSet(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The tool-set helper is created once.
        if (_bosToolSetImpl == null)
        {
            _bosToolSetImpl = new bosToolSetImpl(getKernel());
        }
        // Every call sets its session to the caller's.
        _bosToolSetImpl.ms = session;        
        return _bosToolSetImpl;           
    }

    /**
    *
    *
    * freeToolSet
    *
    * @param session The session
    * @param toolSet The toolSet object
    * @exception Exception
    */
    public void freeToolSet(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosToolSet toolSet) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    * allocVersion
    *
    * @param session The session
    * @return the bosVersion 
    * @exception Exception
    */
    public com.calnera.jdl.bosVersion allocVersion(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The version helper is built lazily and then reused.
        if (_bosVersionImpl == null)
        {
            _bosVersionImpl = new bosVersionImpl(getKernel());
        }
        // The reused version helper is bound to this call's session.
        _bosVersionImpl.ms = session;        
        return _bosVersionImpl;           
    }

    /**
    *
    *
    * freeVersion
    *
    * @param session The session
    * @param version The version object
    * @exception Exception
    */
    public void freeVersion(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosVersion version) throws Exception, java.rmi.RemoteException
    {
    }
    

    /**
    *
    *
    * allocDefaultView
    *
    * @param session The session
    * @return the bosView 
    * @exception Exception
    */
    public com.calnera.jdl.bosView allocDefaultView(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The default view is built fresh per call from just the session and kernel.
        return new bosViewImpl(session, getKernel());
    }

    /**
    *
    *
    * allocView
    *
    * @param session The session
    * @param name the view name
    * @param workspaceUser the workspace user
    * @return the bosView 
    * @exception Exception
    */
    public com.calnera.jdl.bosView allocView(com.calnera.jdl.MatrixSession session, String name, String workspaceUser) throws Exception, java.rmi.RemoteException
    {
        // A named view for a workspace user; a new object each call.
        return new bosViewImpl(session, getKernel(), name, workspaceUser);
    }
    
    /**
    *
    *
    * freeView
    *
    * @param session The session
    * @param view the View object
    * @exception Exception
    */
    public void freeView(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosView view) throws Exception, java.rmi.RemoteException
    {
    }  


    /**
    *
    *
    * XMLExchange
    *
    * @param session the session
    * @param xmldoc the XML document
    * @return the bosMQLResultSt 
    * @exception Exception
    */
    public bosMQLResultSt XMLExchange(com.calnera.jdl.MatrixSession session, String xmldoc) throws Exception, java.rmi.RemoteException
    {
         
    // Binds the caller's session first so the trace calls below apply to it.
    ms = session;
    
    
    
    // Captures the caller's stack only under origin tracing; otherwise the trace is set to an
    // empty string.
    if(getOriginTrace())    
        setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
    else
        setStackTrace("");               
    
                bosMQLResultSt returnVal;    
    try
    {
  
        // The XML document is sent under "XMLExchange.bosInterface" as one string.
        String methodName = "XMLExchange.bosInterface";
        com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        // The whole document travels as a single encoded string, with no parsing or checks here.
        inter.encodeString(xmldoc);
        
         
        if (!session.getJNI()) {
            // The non-JNI path loads the returned reply into inter.
            inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
        }
        else 
        {
            kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
            // The JNI path reads the reply from the same serializer after rewinding it.
            inter.reset();
        }
        
        // The reply becomes a bosMQLResultSt through its constructor.
        returnVal = new bosMQLResultSt(inter);     
    } 
    catch (Exception e)
    {    
        // Clears the trace on failure before the exception leaves.
        if(getOriginTrace())
            setStackTrace("");
        throw e;
    }     
    if(getOriginTrace())
        setStackTrace("");  
    
    
  
  return returnVal;  
       
    }
    


  
    /**
    *
    *
    * allocTransport
    *
    * @param session the session
    * @return the bosTransport 
    * @exception Exception
    */

    public com.calnera.jdl.bosTransport allocTransport(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The transport helper is created lazily and cached.
        if (_bosTransportImpl == null)
        {
            _bosTransportImpl = new bosTransportImpl(getKernel());
        }
        // The shared transport helper is rebound to the caller's session.
        _bosTransportImpl.ms = session;        
        return _bosTransportImpl;           
    }

    /**
    *
    *
    * freeTransport
    *
    * @param session the session
    * @param transport the transport
    * @exception Exception
    */
    public void freeTransport(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosTransport transport) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocExpression
    *
    * @param session the session
    * @return the bosExpression 
    * @exception Exception
    */
    public com.calnera.jdl.bosExpression allocExpression(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The expression helper is built once per interface object.
        if (_bosExpressionImpl == null)
        {
            _bosExpressionImpl = new bosExpressionImpl(getKernel());
        }
        // Each call switches its session to the caller's.
        _bosExpressionImpl.ms = session;        
        return _bosExpressionImpl;           
    }

    /**
    *
    *
    * freeExpression
    *
    * @param session the session
    * @param expression the expression
    * @exception Exception
    */
    public void freeExpression(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosExpression expression) throws Exception, java.rmi.RemoteException
    {
    }


    /**
    *
    *
    * allocWebReport
    *
    * @param session the session
    * @return the bosWebReport 
    * @exception Exception
    */
    public com.calnera.jdl.bosWebReport allocWebReport(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The web-report helper is created on demand.
        if (_bosWebReportImpl == null)
        {
            _bosWebReportImpl = new bosWebReportImpl(getKernel());
        }
        // Later calls return it bound to the new session.
        _bosWebReportImpl.ms = session;        
        return _bosWebReportImpl;           
    }

    /**
    *
    *
    * freeWebReport
    *
    * @param session the session
    * @param webreport the webreport
    * @exception Exception
    */
    public void freeWebReport(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosWebReport webreport) throws Exception, java.rmi.RemoteException
    {
    }

    /**
    *
    *
    * allocDimension
    *
    * @param session the session
    * @return the bosDimension 
    * @exception Exception
    */
    public com.calnera.jdl.bosDimension allocDimension(com.calnera.jdl.MatrixSession session) throws Exception, java.rmi.RemoteException
    {
        // The dimension helper is made once and reused.
        if (_bosDimensionImpl == null)
        {
            _bosDimensionImpl = new bosDimensionImpl(getKernel());
        }
        // The calling session replaces the helper's previous one.
        _bosDimensionImpl.ms = session;        
        return _bosDimensionImpl;           
    }

    /**
    *
    *
    * freeDimension
    *
    * @param session the session
    * @param dimension the dimension
    * @exception Exception
    */
    public void freeDimension(com.calnera.jdl.MatrixSession session, com.calnera.jdl.bosDimension dimension) throws Exception, java.rmi.RemoteException
    {
    }
    
    
    /**
     * Sends one string under "writeString.bosInterface" and returns nothing; the reply is loaded
     * or rewound but never read.
     */
    public void writeString(com.calnera.jdl.MatrixSession session, String str)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        // The trace is set from the caller's stack only under origin tracing, so the kernel call
        // never carries a stale trace.
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        try
        {
                  
            String methodName = "writeString.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            // The string is the whole payload and is handed to encodeString without any check
            // here.
            inter.encodeString(str);
            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
                inter.reset();
            }                                   
        } 
        catch (Exception e) 
        {        
            // The trace is cleared on failure too, before the exception is rethrown.
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        // Bare return; the trace has already been cleared when origin tracing is on.
        return ;
    }


    /**
     * Sends className and returns the reply decoded as a byte array.
     */
    public byte[] classLoader(com.calnera.jdl.MatrixSession session, String className)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        byte[] returnVal;    

        try
        {
                  
            String methodName = "classLoader.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            // The class name is the only argument.
            inter.encodeString(className);            
            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), methodName, inter.scan(), false);
                inter.reset();
            }                                   
            // decodeByteArray gives the returned array directly; its length is set by the reply.
            returnVal = inter.decodeByteArray();
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        return returnVal;          
    }

    /**
     * Sends a class name, constructor arguments, a method name, call arguments and a local flag,
     * in that order, and returns the reply as a bosMQLResultSt.
     */
    public bosMQLResultSt invokeClass(com.calnera.jdl.MatrixSession session, String className, bosStringSt[] construct, 
                                                                    String methodName, bosStringSt[] params, boolean local)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        bosMQLResultSt returnVal;    

        try
        {
                  
            // The request name is held in corbaId because the parameter methodName is payload for
            // the kernel, not this request's name; dispatching on methodName would send the
            // request under whatever name the caller passed.
            String corbaId = "invokeClass.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            inter.encodeString(className);
            // construct and params both use the bosArrays string-structure encoder, with the
            // method name written between them.
            bosArrays.bosStringStArray(inter, construct);            
            inter.encodeString(methodName);
            bosArrays.bosStringStArray(inter, params);
            // The local flag is the last field of the request.
            inter.encodeBoolean(local);

            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), false);
                inter.reset();
            }                                   
            // The result structure is read from the reply by its constructor.
            returnVal = new bosMQLResultSt(inter);
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        return returnVal;          
    }


    /**
     * Sends key as one string and returns the reply decoded as one string.
     */
    public String getEnvValue(com.calnera.jdl.MatrixSession session, String key)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        String returnVal;    

        try
        {
                  
            // Named "getEnvValue.bosInterface"; key is its only argument.
            String corbaId = "getEnvValue.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            inter.encodeString(key);
            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), false);
                inter.reset();
            }                                   
                // Returned as decoded, with no default when the value is empty.
                returnVal = inter.decodeString();
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        return returnVal;          
    }

    /**
     * Same request shape as writeString, one string and no result, dispatched under a different
     * name.
     */
    public void logString(com.calnera.jdl.MatrixSession session, String str)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
                
        try
        {
                  
            String corbaId = "logString.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            // The string is encoded as the sole argument.
            inter.encodeString(str);
            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), false);
                inter.reset();
            }                                   
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               
    }

    /**
     * Sends no arguments and returns the reply decoded as a single string.
     */
    public String getComputedClassPath(com.calnera.jdl.MatrixSession session)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        String returnVal;    

        try
        {
                  
            String corbaId = "getComputedClassPath.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            // With nothing encoded, the request holds only the session id and this name.
            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), false);
                inter.reset();
            }                                   
                returnVal = inter.decodeString();
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        return returnVal;          
    }    
    

    /**
     * Sends no arguments and returns one decoded boolean. The session's trace is still set and
     * cleared around the call, whatever the answer turns out to be.
     */
    public boolean isJPOTrace(com.calnera.jdl.MatrixSession session)throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        boolean returnVal;    

        try
        {
                  
            String corbaId = "isJPOTrace.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), false);
                inter.reset();
            }                                   
                // The boolean reply is returned unchanged.
                returnVal = inter.decodeBoolean();
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        return returnVal;          
    }
         
    /**
     * Encodes five bosStringSt arrays in the fixed order from, to, cc, bcc, replyTo and builds a
     * bosJavaMailSt from the reply.
     */
    public bosJavaMailSt getJavaMailInfo(com.calnera.jdl.MatrixSession session, bosStringSt[] from, bosStringSt to[], 
        bosStringSt cc[], bosStringSt bcc[], bosStringSt replyTo[])throws Exception, java.rmi.RemoteException
    {             
        ms = session;    
    
        if(getOriginTrace())    
            setStackTrace(getXML()?getXMLStackTrace():com.calnera.jdl.StackTrace.get());
        else
            setStackTrace("");               
    
        bosJavaMailSt returnVal;    

        try
        {
                  
            String corbaId = "getJavaMailInfo.bosInterface";
            com.calnera.jni.MatrixSerializable inter = new com.calnera.jni.MatrixSerializable();         
        
            // The order of these five calls is the order of the request fields; swapping two lines
            // would send, for example, cc values in the to slot.
            bosArrays.bosStringStArray(inter, from);
            bosArrays.bosStringStArray(inter, to);
            bosArrays.bosStringStArray(inter, cc);
            bosArrays.bosStringStArray(inter, bcc);
            bosArrays.bosStringStArray(inter, replyTo);

            if (!session.getJNI()) 
            {
                inter.reset(kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), true));
            }
            else 
            {
                kernel.doStatelessDispatch(session, session.getSessionId(), corbaId, inter.scan(), false);
                inter.reset();
            }                                   
            // The mail structure is read from the reply by its constructor.
            returnVal = new bosJavaMailSt(inter);
        } 
        catch (Exception e) 
        {        
            if(getOriginTrace())
                setStackTrace("");                
            throw e;       
        }     
         
        if(getOriginTrace())
            setStackTrace("");               

        return returnVal;          
    }    
        

   /**
    * Here the parameter named ms shadows the field, so the field is set through this.ms. The trace
    * choice below differs from the methods above it by falling back when the XML trace is empty.
    */
   public bosSelectObjectsDataSt getSelectPathData(MatrixSession ms, java.lang.String[] pids, java.lang.String[] selectables, boolean objectList) throws Exception {
      // this.ms is required: a bare ms = ms would assign the parameter to itself and leave the
      // field on the previous session.
      this.ms = ms;
      // traceString only ever holds an empty string and is reused to clear the trace after the
      // call.
      String traceString = "";
      // With getXML true, a non-empty XML trace is used; otherwise the caller's stack if origin
      // tracing is on, else an empty string. With getXML false, the caller's stack under origin
      // tracing, else an empty string. Example: getXML true, an empty XML trace and origin tracing
      // on give StackTrace.get().
      if (getXML()) {
         String stackXML = getXMLStackTrace();
         setStackTrace((stackXML.length() > 0) ? stackXML : ((getOriginTrace()) ? StackTrace.get() : ""));
      } else if (getOriginTrace())
         setStackTrace(StackTrace.get());
      else
         setStackTrace("");
      bosSelectObjectsDataSt result;
      try {
         // decoder is only an alias: both branches set it to encoder, so the reply is read from
         // the object that carried the request.
         MatrixSerializable decoder;
         MatrixSerializable encoder = new MatrixSerializable();
         // pids use the serializer's own string-array encoding, selectables the bosArrays
         // string-array helper, and the objectList flag comes last.
         encoder.encodeStringArray(pids);
         bosArrays.bosStringArray(encoder, selectables);
         encoder.encodeBoolean(objectList);
         // A non-JNI session gets the returned reply loaded into the serializer; a JNI session
         // gets the serializer rewound instead.
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectPathData.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getSelectPathData.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         // The select-data structure is built from the reply through the alias.
         result = new bosSelectObjectsDataSt(decoder);
      } catch (Exception exception) {
         // Clears the trace on failure, as the methods above do, before rethrowing the exception
         // unchanged.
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
    * Cached like the alloc methods above; the parameter is named context but is the session that
    * the shared monitor's ms is set to.
    */
   public bosMonitor allocMonitor(MatrixSession context) throws Exception {
      if (_bosMonitorImpl == null)
         _bosMonitorImpl = new bosMonitorImpl(getKernel());
      _bosMonitorImpl.ms = context;
      return(_bosMonitorImpl);
   }

   /**
    * A new path-query iterator per call; the short iId goes to its constructor untouched.
    */
   public bosPathQueryIterator allocPathQueryIterator(MatrixSession session, short iId) throws Exception {
      return(new bosPathQueryIteratorImpl(session, getKernel(), iId));
   }

   /**
    * The path-type helper is created once and then rebound to each caller's session.
    */
   public bosPathType allocPathType(MatrixSession context) throws Exception {
      if (_bosPathTypeImpl == null)
         _bosPathTypeImpl = new bosPathTypeImpl(getKernel());
      _bosPathTypeImpl.ms = context;
      return(_bosPathTypeImpl);
   }

   /**
    * The named-user-license helper follows the same create-once, rebind-ms rule.
    */
   public bosNamedUserLicense allocNamedUserLicense(MatrixSession context) throws Exception {
      if (_bosNamedUserLicenseImpl == null)
         _bosNamedUserLicenseImpl = new bosNamedUserLicenseImpl(getKernel());
      _bosNamedUserLicenseImpl.ms = context;
      return(_bosNamedUserLicenseImpl);
   }

   /**
    * Sends the flag string and returns the kernel's boolean reply.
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
         // mxTraceFlags is the only argument.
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
         // The boolean decoded from the reply is the whole result.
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
    * Sends no arguments; the reply string is returned without parsing.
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
         // The time text is decoded as a string and passed back unchanged.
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
    * One timestamp string goes out and one string comes back, with no formatting done here.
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
         // timeStamp is encoded as received, with no validation.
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
    * Encodes the id list followed by two booleans, checkPaths then checkRels, and builds a
    * bosLatticeObjectsSt from the reply.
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
         // The two flags are positional: swapping these lines would send checkRels in the
         // checkPaths slot.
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
         // The lattice-object structure is read from the reply by its constructor.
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
    * A new object-events iterator per call, built from the session and kernel.
    */
   public bosObjectEventsIterator allocObjectEventsIterator(MatrixSession session) throws Exception {
      return(new bosObjectEventsIteratorImpl(session, getKernel()));
   }

   /**
    * Encodes six arguments and decodes nothing; the call returns once the dispatch completes.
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
         // The object type string comes first.
         encoder.encodeString(objectType);
         // objectNames, formats and options use the bosArrays string helper, while numbers and
         // fileCounts use its integer-structure helper; the lines keep parameter order.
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
    * Sends two strings, lid then ceId, and returns nothing.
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
    * Sends the lattice name and then the list of stamp ids; no result is decoded.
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
         // The stamp ids use the bosArrays string-array helper.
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
    * Sends no arguments and returns the reply decoded as a string array.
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
         // The bosArrays helper builds the array from the reply; its length comes from the reply.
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
    * Sends an id and two booleans, stringSet then getName, and returns a decoded string array.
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
         // The two flags are written in declaration order after the id.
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
    * Sends two strings, busName then intermediateName, and returns the decoded client tasks.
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
         // The client task array is decoded from the reply.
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
    * Same request layout as addInterface; only the dispatch name differs.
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
         // Decoded into client tasks exactly as in addInterface.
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
    * Sends the table name, a start row and row ids, and returns the decoded client tasks.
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
         // startRow is a full int and is sent without a range check, so negative values pass
         // through.
         encoder.encodeInteger(startRow);
         // Row ids use the serializer's own string-array encoding.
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
    * The flat-table-row helper is cached and rebound per call, like the other shared helpers.
    */
   public bosFlatTableRow allocFlatTableRow(MatrixSession context) throws Exception {
      if (_bosFlatTableRowImpl == null)
         _bosFlatTableRowImpl = new bosFlatTableRowImpl(getKernel());
      _bosFlatTableRowImpl.ms = context;
      return(_bosFlatTableRowImpl);
   }

   /**
    * A new flat-table query iterator per call, taking the short iId.
    */
   public bosFlatTableQueryIterator allocFlatTableQueryIterator(MatrixSession session, short iId) throws Exception {
      return(new bosFlatTableQueryIteratorImpl(session, getKernel(), iId));
   }

   /**
    * Encodes six integers and returns the reply as a string.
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
         // The fields go out as year, month, day, hour, minutes, seconds in that order, with no
         // range check here; a month of 13 is sent unchanged.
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
         // The reply is returned as the decoded string.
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
    * A new select-data loader per call from the session and kernel.
    */
   public bosSelectDataLoader allocSelectDataLoader(MatrixSession session) throws Exception {
      return(new bosSelectDataLoaderImpl(session, getKernel()));
   }

   /**
    * Encodes six values and builds a bosSelectObjectsDataSt from the reply.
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
         // The table name and the int start row lead the request.
         encoder.encodeString(name);
         encoder.encodeInteger(startRow);
         encoder.encodeBoolean(objectList);
         // flatTblSelectables uses the serializer's string-array encoding, and boSelectables the
         // bosArrays helper; shouldExpand follows as the last field.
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
    * Sends the vault name and a timestamp string and returns a decoded bosLatticeObjectsSt.
    */
   public bosLatticeObjectsSt getDeletedBusinessObjects(MatrixSession ms, java.lang.String vaultName, java.lang.String timeStamp) throws Exception {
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
         encoder.encodeString(vaultName);
         encoder.encodeString(timeStamp);
         if (!ms.getJNI()) {
            decoder = encoder;
            decoder.reset(
               kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDeletedBusinessObjects.bosInterface", encoder.scan(), true));
         } else {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDeletedBusinessObjects.bosInterface", encoder.scan(), false);
            decoder = encoder;
            decoder.reset();
         }
         // The lattice-object structure is read from the reply.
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
    * Sends the path id and the processPaths flag; nothing is decoded.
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
    * Sends the path id, the path elements and the attributes, and returns nothing.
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
         // Path elements and then attributes are written with their own bosArrays helpers, in that
         // order.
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
    * Sends one table string and builds a bosUniqueKeySt from the reply.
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
         // The unique-key structure is read from the reply by its constructor.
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
    * Sends id, attribute and getChildren, and returns a decoded string array.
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
         // The string array comes back through the bosArrays helper.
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
    * Sends id and attribute and returns the decoded boolean.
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
         // The boolean reply is the result.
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
    * Sends a relationship string and a flag and returns a decoded bosPathTypeSt array.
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
         // The bosArrays helper builds the path-type array from the reply.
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
    * Sends id, latticeType and newSearch, and returns a decoded string array.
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
         // newSearch is the final field.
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
    * Sends a name and attribute values and returns the decoded client tasks.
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
         // The attributes use the bosArrays attribute helper, after the name.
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
    * Sends count and returns a decoded string array.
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
         // count is sent without a check here; zero or a negative value goes to the kernel as is,
         // and the array length comes from the reply, not from count.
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
    * Encodes a query structure followed by eight more values and returns the decoded client tasks.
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
         // querySt encodes itself into the serializer. A null querySt throws NullPointerException
         // before any dispatch; the catch clears the trace and rethrows it.
         querySt.encode(encoder);
         bosArrays.bosStringArray(encoder, users);
         // grantorType and listType are shorts, written in that order after the user list.
         encoder.encodeShort(grantorType);
         encoder.encodeShort(listType);
         // type, name and revision follow as three strings, then the doQuery flag.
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

   /**
    * Sends lid and latticeType and builds a bosLatticeObjectsSt from the reply.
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
    * Sends lid, ceId and checkPrior, and returns the decoded boolean.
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
    * The list form of checkCEStampOnLatticeObject: two string arrays and a flag go out, and a
    * bosLatticeObjectsSt comes back.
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
         // The two arrays are encoded separately, and their lengths are not compared here.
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
    * Sends lid and processPaths; nothing is decoded.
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
    * Sends lid, ceId and processPaths, in that order, and returns nothing.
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
    * Encodes one structure and returns the reply as a string.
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
         // params encodes itself; a null params throws NullPointerException before dispatch, which
         // the catch rethrows after clearing the trace.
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
         // The decoded string is returned as the result.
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
    * Sends lid, latticeType and processPaths; no reply is read.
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
    * Sends one type-pattern string and returns nothing.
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
    * Same payload as setIndexConfig under a different dispatch name.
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
    * Sends no arguments and returns the decoded string.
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
    * Sends id and table and returns the decoded boolean.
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
    * Sends no arguments and reads no reply; it returns once the dispatch completes, and any
    * failure reaches the caller as an exception.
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
    * Encodes 16 values, arrays, two integers and a final structure, and returns the reply as a
    * bosNameValueSt array.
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
         // Each array goes through the bosArrays helper for its element type, in parameter order.
         bosArrays.bosStringArray(encoder, newNames);
         bosArrays.bosObjectCloneInfoStArray(encoder, objectCloneInfoArray);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertyArray);
         bosArrays.bosIntegerStArray(encoder, indexArray);
         bosArrays.bosAttrLiteStArray(encoder, atlArray);
         // contextCount sits between the attribute array and the relationship names.
         encoder.encodeInteger(contextCount);
         bosArrays.bosStringArray(encoder, relationships);
         bosArrays.bosCloneRelInfoStArray(encoder, inheritInfoArray);
         bosArrays.bosStringArray(encoder, cloneIds);
         // mxFlags is written as a plain int after the clone ids.
         encoder.encodeInteger(mxFlags);
         bosArrays.bosStringArray(encoder, excludeItemAttributes);
         bosArrays.bosStringArray(encoder, excludeAttributes);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertiesAllLevels);
         bosArrays.bosIntegerStArray(encoder, indexInfoAllLevels);
         bosArrays.bosAttrLiteStArray(encoder, atlAllLevels);
         // The global clone info encodes itself last; a null value throws NullPointerException
         // here, after the arrays are written but before any dispatch.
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
         // Name-value pairs are decoded from the reply by the bosArrays helper.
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
    * Same 16-field layout as batchClone, with revise-info structures in place of the clone-info
    * ones.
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
         // Revise info replaces the clone info in the second slot.
         bosArrays.bosObjectReviseInfoStArray(encoder, objectReviseInfoArray);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertyArray);
         bosArrays.bosIntegerStArray(encoder, indexArray);
         bosArrays.bosAttrLiteStArray(encoder, atlArray);
         encoder.encodeInteger(contextCount);
         bosArrays.bosStringArray(encoder, relationships);
         // The inherit info uses the revise-relationship helper here.
         bosArrays.bosReviseRelInfoStArray(encoder, inheritInfoArray);
         bosArrays.bosStringArray(encoder, cloneIds);
         encoder.encodeInteger(mxFlags);
         bosArrays.bosStringArray(encoder, excludeItemAttributes);
         bosArrays.bosStringArray(encoder, excludeAttributes);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertiesAllLevels);
         bosArrays.bosIntegerStArray(encoder, indexInfoAllLevels);
         bosArrays.bosAttrLiteStArray(encoder, atlAllLevels);
         // The global clone info is the last field, as in batchClone.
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
    * Encodes 14 values and returns decoded name-value pairs; there is no context count, no flags
    * int and no global structure.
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
         // Template names follow the new names as a second string array.
         bosArrays.bosStringArray(encoder, templateNames);
         bosArrays.bosObjectCloneInfoStArray(encoder, objectCloneInfoArray);
         bosArrays.bosComposeePropertyStArray(encoder, composeePropertyArray);
         bosArrays.bosIntegerStArray(encoder, indexArray);
         bosArrays.bosAttrLiteStArray(encoder, atlArray);
         // parentNameFile and options sit between the attribute array and the exclusion lists.
         encoder.encodeString(parentNameFile);
         encoder.encodeInteger(options);
         bosArrays.bosStringArray(encoder, excludeItemAttributes);
         // The inherit info comes after excludeItemAttributes here, following this method's
         // parameter order.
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
         // The name-value array is read from the reply.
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
}
