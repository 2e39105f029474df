/*
 * Forwards each bosSet operation to the Matrix kernel as a stateless dispatch. Every remote method
 * first stores the caller's session in the inherited ms field and records or clears a client stack
 * trace on it. It then serializes its arguments into a MatrixSerializable in a fixed order and
 * calls kernel.doStatelessDispatch with an operation name ending in ".bosSet". Any result is
 * decoded from the same buffer, and with origin tracing on the trace is cleared again whether the
 * call succeeds or throws. The stack-trace helpers act on whichever session the latest call
 * stored.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jdl.bosSet;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/** 
	
	Implementation bosSetImpl for the Java-Matrix RMI interface.<br>It implements access to the Matrix Kernel on the Matrix.<br> 

	@see com.calnera.jdl.bosSet

*/

public class bosSetImpl extends bosErrorObjectImpl implements bosSet 
{ 

    /**
     * Passes the kernel proxy to bosErrorObjectImpl; the remote methods below dispatch through the
     * inherited kernel field.
     */
    public bosSetImpl		( MatrixKernelRemote k ) throws RemoteException {
				super(k);
				
			}

/**
 * Returns the literal text "null", not a null reference, and writes nothing into inter.
 */
protected String 
encodeArgs(MatrixSerializable inter) 
		throws Exception { 
			return "null"; 
		} 

    /**
     * Likewise returns the text "null".
     */
    protected String 
destructMethod() { 
			return "null"; 
		} 


   /**
    * Does no setup of its own.
    */
   public bosSetImpl ()
			{
				
			}


	/**
	 * Writes the trace into the session held in ms; it does nothing until a remote method or the
	 * two-argument overload has stored a session.
	 */
	public void
setStackTrace (String string) throws Exception
			{
				if ( ms != null)
					ms.setStackTrace(string);
			}

	/**
	 * Adopts session only when no session is held yet, so an already stored session is kept and
	 * receives the trace.
	 */
	public void
setStackTrace (MatrixSession session, String string) throws Exception, RemoteException
			{
				if (ms == null)
					ms = session;
				if (ms != null)
					ms.setStackTrace(string);
			}

	/**
	 * Returns empty text when no session is held.
	 */
	public String
getStackTrace (  ) throws Exception
			{
				if ( ms == null)
				  return "";
				return ms.getStackTrace();
			}

	/**
	 * Without a session origin tracing counts as off, so every trace guard below is skipped until
	 * ms is set.
	 */
	public boolean
getOriginTrace () throws Exception
			{
				if ( ms == null)
				  return false;
			   return ms.getOriginTrace();
			}

	/**
	 * Always returns empty text.
	 */
	public String
getXMLStackTrace () throws Exception, RemoteException
			{
				return "";
			}

	/**
	 * Ignores its argument, so getXMLStackTrace stays empty.
	 */
	public void
setXMLStackTrace (String string) throws Exception, RemoteException
			{
			}

	/**
	 * Always false, so the ternary in each remote method picks StackTrace.get().
	 */
	public boolean
getXML () throws Exception, RemoteException
			{
				return false;
			}

	/**
	 * Ignores its argument, so getXML stays false.
	 */
	public void
setXML (boolean bool) throws Exception, RemoteException
			{
			}



	public void 
rename ( MatrixSession ctx, String name, String newname ) throws Exception, RemoteException
			{
				// ctx must be stored before getOriginTrace is read, because the flag comes from
				// the session in ms. With tracing off the trace is set to empty text, so nothing
				// from an earlier call remains.
				ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace(""); try {
				MatrixSerializable inter = new MatrixSerializable(); 
				// Arguments go out in the order the kernel operation reads them: old name, then
				// new name.
				inter.encodeString(name);
				inter.encodeString(newname);
				// Without JNI the request is sent with true and the returned bytes are loaded into
				// inter. With JNI it is sent with false, its return value is not used, and reset()
				// is called with no arguments. Either way, inter is what any later decode reads.
				if (!ctx.getJNI()) {
					inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "rename.bosSet", inter.scan(), true )); 
				}
				else {
					kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "rename.bosSet", inter.scan(), false );
					inter.reset(); 
				}
				} catch (Exception e) { if (getOriginTrace()) setStackTrace(""); throw (e);}if (getOriginTrace()) setStackTrace("");
			}



	public bosBusinessObjectSt[] 
expand ( MatrixSession ctx, bosActiveVisualsSt visuals, String relation, String type, int level, String select ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosBusinessObjectSt[] returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					// The request carries the visuals first, then relation, type, level and
					// select; for example, level 1 is written as one integer after the two
					// strings.
					visuals.encode( inter ); 
					inter.encodeString(relation);
					inter.encodeString(type);
					inter.encodeInteger(level);
					inter.encodeString(select);
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "expand.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "expand.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					// Decodes the reply through bosArrays as an array of business-object
					// structures.
					returnVal = bosArrays.bosBusinessObjectStArray(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					// Clears the trace on success; the catch above does the same before rethrowing
					// the original exception, so the session never keeps this call's trace.
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public bosBusinessObjectSt[] 
getMembers ( MatrixSession ctx, String name, bosActiveVisualsSt currentData ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosBusinessObjectSt[] returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					// The set name goes before currentData in the request.
					inter.encodeString( name );
					currentData.encode( inter ); 
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "getMembers.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "getMembers.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					returnVal = bosArrays.bosBusinessObjectStArray(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public void 
setMembers ( MatrixSession ctx, String name, String[] value )  throws  Exception, RemoteException
			{
				ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace(""); try {
				MatrixSerializable inter = new MatrixSerializable(); 
				inter.encodeString( name );
				// The whole value array is written as one encoded string array after the set name.
				inter.encodeStringArray( value );
				if (!ctx.getJNI()) {
					inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "setMembers.bosSet", inter.scan(), true )); 
				}
				else {
					kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "setMembers.bosSet", inter.scan(), false );
					inter.reset(); 
				}
				} catch (Exception e) { if (getOriginTrace()) setStackTrace(""); throw (e);}if (getOriginTrace()) setStackTrace("");
			}



	public void 
Remove ( MatrixSession ctx, String name) throws  Exception, RemoteException
			{
				ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace(""); try {
				MatrixSerializable inter = new MatrixSerializable(); 
				// The dispatched operation name is lowercase "remove.bosSet", although the method
				// is named Remove.
				inter.encodeString( name );
				if (!ctx.getJNI()) {
					inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "remove.bosSet", inter.scan(), true )); 
				}
				else {
					kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "remove.bosSet", inter.scan(), false );
					inter.reset(); 
				}
				} catch (Exception e) { if (getOriginTrace()) setStackTrace(""); throw (e);}if (getOriginTrace()) setStackTrace("");
			}



	public bosStringSt[] 
list ( MatrixSession ctx, boolean showHidden ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosStringSt[] returnVal; try {
				 MatrixSerializable inter = new MatrixSerializable(); 
				 // Only the showHidden flag is sent; the reply is decoded as an array of string
				 // structures.
				 inter.encodeBoolean(showHidden);
				 if (!ctx.getJNI()) {
					 inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "list.bosSet", inter.scan(), true )); 
				 }
				 else {
					 kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "list.bosSet", inter.scan(), false );
					 inter.reset(); 
				 }
				 returnVal = bosArrays.bosStringStArray(inter);
				 }
				 catch (Exception e) {
					 if (getOriginTrace()) setStackTrace("");
					 throw e;
				 }
				 if (getOriginTrace()) setStackTrace("");
				 return returnVal;
			}



	public bosSelectObjectsDataSt 
select ( MatrixSession ctx, String name, bosStringSt[] selects ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosSelectObjectsDataSt returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					inter.encodeString(name);
					// The two-argument bosArrays.bosStringStArray encodes selects into inter,
					// while the one-argument form used in list decodes from it.
					bosArrays.bosStringStArray(inter,selects);
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "select.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "select.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					// The bosSelectObjectsDataSt constructor reads the reply from inter.
					returnVal = new  bosSelectObjectsDataSt(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public int 
count ( MatrixSession ctx, String name) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 int returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					inter.encodeString(name);
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "count.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "count.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					// The reply holds a single integer, decoded directly.
					returnVal = inter.decodeInteger();
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public bosSelectObjectsDataSt 
subsetSelect ( MatrixSession ctx, String name, int startIndex, int count, bosStringSt[] selects) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosSelectObjectsDataSt returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					// For name "S", startIndex 10 and count 5, the request carries "S", 10, 5 and
					// then the encoded selects, in that order.
					inter.encodeString(name);
					inter.encodeInteger(startIndex);
					inter.encodeInteger(count);
					bosArrays.bosStringStArray(inter,selects);
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "subsetSelect.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "subsetSelect.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					// Builds the result from inter, just as select does.
					returnVal = new  bosSelectObjectsDataSt(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public bosBusinessObjectSt[] 
subset ( MatrixSession ctx, String name, int startIndex, int count, bosActiveVisualsSt visuals ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosBusinessObjectSt[] returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					// Same leading fields as subsetSelect, but followed by the visuals and
					// answered with business-object structures instead of select data.
					inter.encodeString(name);
					inter.encodeInteger(startIndex);
					inter.encodeInteger(count);
					visuals.encode( inter ); 
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "subset.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "subset.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					returnVal = bosArrays.bosBusinessObjectStArray(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public bosBusinessObjectSt[] 
sort ( MatrixSession ctx, String name, String sortKey, short direction, short sortDataType, boolean persistent, bosActiveVisualsSt visuals ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosBusinessObjectSt[] returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					inter.encodeString(name);
					inter.encodeString(sortKey);
					// direction and sortDataType go out as shorts and persistent as a boolean, all
					// before the visuals; the values are passed to the kernel unchecked.
					inter.encodeShort(direction);
					inter.encodeShort(sortDataType);
					inter.encodeBoolean(persistent);
					visuals.encode( inter ); 
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "sort.bosSet", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "sort.bosSet", inter.scan(), false );
						inter.reset(); 
					}
					returnVal = bosArrays.bosBusinessObjectStArray(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}


}
