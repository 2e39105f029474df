/*
 * Forwards each bosStore operation to the Matrix kernel as a stateless dispatch named
 * "<operation>.bosStore". Every remote method stores the caller's session in the inherited ms
 * field and records or clears a client stack trace on it. It then serializes its arguments into a
 * MatrixSerializable, dispatches, and decodes any result from the same buffer. The last three
 * methods set up the trace through a different branch on getXML and clear it in a finally block.
 * Because getXML returns false here, they end up with the same trace handling as the others.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectProxySt;
import com.calnera.jdl.bosLocationSt;
import com.calnera.jdl.bosStore;
import com.calnera.jdl.bosStoreAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/** 
	
	Implementation bosStoreImpl for the Java-Matrix RMI interface.<br>It implements access to the Matrix Kernel on the Matrix.<br> 

	@see com.calnera.jdl.bosStore

*/

public class bosStoreImpl extends bosErrorObjectImpl implements bosStore 
{ 

    /**
     * Hands the kernel proxy to bosErrorObjectImpl; the dispatches below use the inherited kernel
     * field.
     */
    public bosStoreImpl		( MatrixKernelRemote k ) throws RemoteException {
				super(k);
				
			}

/**
 * Returns the literal text "null", not a null reference, and encodes nothing.
 */
protected String 
encodeArgs(MatrixSerializable inter) 
		throws Exception { 
			return "null"; 
		} 

    /**
     * Also returns the text "null".
     */
    protected String 
destructMethod() { 
			return "null"; 
		} 


   /**
    * Does no setup of its own.
    */
   public bosStoreImpl ()
			{
				
			}


	/**
	 * Does nothing while ms is null, that is, before any session has been stored.
	 */
	public void
setStackTrace (String string) throws Exception
			{
				if ( ms != null)
					ms.setStackTrace(string);
			}

	/**
	 * Stores session only if none is held yet; an existing session is kept and receives the trace.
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
	 * Without a session this is false, so every trace guard below is skipped until ms is set.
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
	 * Ignores its argument.
	 */
	public void
setXMLStackTrace (String string) throws Exception, RemoteException
			{
			}

	/**
	 * Always false, so every getXML() branch below takes its non-XML side.
	 */
	public boolean
getXML () throws Exception, RemoteException
			{
				return false;
			}

	/**
	 * Ignores its argument.
	 */
	public void
setXML (boolean bool) throws Exception, RemoteException
			{
			}



	public bosStoreAttrbSt
open ( MatrixSession ctx, String storageSystem ) throws Exception, RemoteException
			{
				 // ctx must be stored in ms before getOriginTrace is read, because the flag comes
				 // from that session. With tracing off the trace is set to empty text, so no
				 // earlier trace remains.
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosStoreAttrbSt returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					inter.encodeString(storageSystem);
					// Without JNI the request is sent with true and the returned bytes are loaded
					// into inter. With JNI it is sent with false, its return value is not used,
					// and reset() is called with no arguments before decoding.
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "open.bosStore", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "open.bosStore", inter.scan(), false );
						inter.reset(); 
					}
					// The bosStoreAttrbSt constructor reads the reply from inter.
					returnVal = new  bosStoreAttrbSt(inter);
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					// Clears the trace on success; the catch above does the same before rethrowing
					// the original exception.
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}



	public void
update ( MatrixSession ctx, String storageSystem, bosStoreAttrbSt storageAttributes ) throws Exception, RemoteException
			{
				ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace(""); try {
				MatrixSerializable inter = new MatrixSerializable(); 
				inter.encodeString(storageSystem); 
				// The store name comes first, then the attribute structure encodes itself into the
				// same buffer.
				storageAttributes.encode(inter );
				if (!ctx.getJNI()) {
					inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "update.bosStore", inter.scan(), true )); 
				}
				else {
					kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "update.bosStore", inter.scan(), false );
					inter.reset(); 
				}
				} catch (Exception e) { if (getOriginTrace()) setStackTrace(""); throw (e);}if (getOriginTrace()) setStackTrace("");
			}


	public void
Remove ( MatrixSession ctx, String storageSystem ) throws Exception, RemoteException
			{
				ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace(""); try {
				MatrixSerializable inter = new MatrixSerializable(); 
				inter.encodeString(storageSystem); 
				if (!ctx.getJNI()) {
					// Dispatched under lowercase "remove.bosStore", although the method is named
					// Remove.
					inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "remove.bosStore", inter.scan(), true )); 
				}
				else {
					kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "remove.bosStore", inter.scan(), false );
					inter.reset(); 
				}
				} catch (Exception e) { if (getOriginTrace()) setStackTrace(""); throw (e);}if (getOriginTrace()) setStackTrace("");
			}


	public void
rename ( MatrixSession ctx, String storageSystem, String newName ) throws Exception, RemoteException
			{
				ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace(""); try {
				MatrixSerializable inter = new MatrixSerializable(); 
				// Old name, then new name, in the order the kernel reads them.
				inter.encodeString(storageSystem); 
				inter.encodeString(newName);
				if (!ctx.getJNI()) {
					inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "rename.bosStore", inter.scan(), true )); 
				}
				else {
					kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "rename.bosStore", inter.scan(), false );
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
				 // Only the flag is sent; the reply decodes to an array of string structures.
				 inter.encodeBoolean(showHidden);
				 if (!ctx.getJNI()) {
					 inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "list.bosStore", inter.scan(), true )); 
				 }
				 else {
					 kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "list.bosStore", inter.scan(), false );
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


	public bosLocationSt
getStore ( MatrixSession ctx, String storageSystem ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosLocationSt returnVal; try {
				 MatrixSerializable inter = new MatrixSerializable(); 
				 inter.encodeString(storageSystem);
				 if (!ctx.getJNI()) {
					 inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "getStore.bosStore", inter.scan(), true )); 
				 }
				 else {
					 kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "getStore.bosStore", inter.scan(), false );
					 inter.reset(); 
				 }
				 // The reply is decoded as one location structure.
				 returnVal = new  bosLocationSt(inter);
				 }
				 catch (Exception e) {
					 if (getOriginTrace()) setStackTrace("");
					 throw e;
				 }
				 if (getOriginTrace()) setStackTrace("");
				 return returnVal;
			}


	public String
preCheckin ( MatrixSession ctx, String storageSystem, String locationOverride ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 String returnVal; try {
					MatrixSerializable inter = new MatrixSerializable(); 
					// Two strings go out and one string comes back through decodeString.
					inter.encodeString(storageSystem); 
					inter.encodeString(locationOverride);
					if (!ctx.getJNI()) {
						inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "preCheckin.bosStore", inter.scan(), true )); 
					}
					else {
						kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "preCheckin.bosStore", inter.scan(), false );
						inter.reset(); 
					}
					returnVal = inter.decodeString();
					}
					catch (Exception e) {
						if (getOriginTrace()) setStackTrace("");
						throw e;
					}
					if (getOriginTrace()) setStackTrace("");
					return returnVal;
			}


	public bosLocationSt
getFcsInfo ( MatrixSession ctx, String storeName, String locationOverride ) throws Exception, RemoteException
			{
				 ms = ctx; if (getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get()); else setStackTrace("");
				 bosLocationSt returnVal; try {
				MatrixSerializable inter = new MatrixSerializable(); 
				 // Same request shape as preCheckin, but the reply is a location structure, as in
				 // getStore.
				 inter.encodeString(storeName); 
				 inter.encodeString(locationOverride);
				 if (!ctx.getJNI()) {
					 inter.reset(kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "getFcsInfo.bosStore", inter.scan(), true )); 
				 }
				 else {
					 kernel.doStatelessDispatch( ctx, ctx.getSessionId(), "getFcsInfo.bosStore", inter.scan(), false );
					 inter.reset(); 
				 }
				 returnVal = new  bosLocationSt(inter);
				 }
				 catch (Exception e) {
					 if (getOriginTrace()) setStackTrace("");
					 throw e;
				 }
				 if (getOriginTrace()) setStackTrace("");
				 return returnVal;
			}



    /**
     * Sends the four strings a0 to a3 in order and decodes nothing from the reply.
     */
    public void synchronize(MatrixSession ms, String a0, String a1, String a2,
                            String a3) throws Exception {
        byte[] reply = null;
        // The parameter ms hides the inherited field, so it is stored through this.ms; the
        // unqualified ms below is the parameter, the same object.
        this.ms = ms;
        // When getXML is true, a non-empty XML trace would be preferred over StackTrace.get().
        // Here getXML is false, so the else branch records StackTrace.get() with origin tracing on
        // and empty text otherwise.
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);
            enc.encodeString(a1);
            enc.encodeString(a2);
            enc.encodeString(a3);

            // Same two dispatch paths as the other methods; reply keeps the returned bytes only on
            // the non-JNI path.
            if (!ms.getJNI()) {
                reply = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "synchronize.bosStore",
                                                        enc.scan(), true);
                enc.reset(reply);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "synchronize.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
        } catch (Exception ex) {
            // Rethrows the exception unchanged; the finally block below still clears the trace.
            throw ex;
        } finally {
            // Runs after success or failure, so with origin tracing on the session never keeps
            // this call's trace.
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Same steps as synchronize, with a single string argument.
     */
    public void cloudmove(MatrixSession ms, String a0) throws Exception {
        byte[] reply = null;
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);

            if (!ms.getJNI()) {
                reply = kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "cloudmove.bosStore",
                                                        enc.scan(), true);
                enc.reset(reply);
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "cloudmove.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }

    /**
     * Sends three strings followed by the a3 proxy array and returns the proxy array decoded from
     * the reply.
     */
    public bosBusinessObjectProxySt[] sync(MatrixSession ms, String a0,
                                           String a1, String a2,
                                           bosBusinessObjectProxySt[] a3) throws Exception {
        String stackTrace = "";
        this.ms = ms;
        if (this.getXML()) {
            String stackTraceXML = this.getXMLStackTrace();
            this.setStackTrace(stackTraceXML.length() > 0 ?
                               stackTraceXML :
                    (this.getOriginTrace() ? StackTrace.get() : ""));
        } else
            this.setStackTrace(this.getOriginTrace() ? StackTrace.get() : "");

        try {
            MatrixSerializable enc =
                new com.calnera.jni.MatrixSerializable();
            enc.encodeString(a0);
            enc.encodeString(a1);
            enc.encodeString(a2);
            // The two-argument bosArrays form encodes a3 into enc; the one-argument form at the
            // return decodes the reply.
            bosArrays.bosBusinessObjectProxyStArray(enc, a3);

            if (!ms.getJNI()) {
                enc.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                                        "sync.bosStore",
                                                        enc.scan(), true));
            } else {
                kernel.doStatelessDispatch(ms, ms.getSessionId(),
                                           "sync.bosStore", enc.scan(),
                                           false);
                enc.reset();
            }
            // The return value is computed before finally runs, so the trace is cleared after
            // decoding, including when decoding throws.
            return bosArrays.bosBusinessObjectProxyStArray(enc);
        } catch (Exception ex) {
            throw ex;
        } finally {
            if (this.getOriginTrace()) this.setStackTrace("");
        }
    }
}
