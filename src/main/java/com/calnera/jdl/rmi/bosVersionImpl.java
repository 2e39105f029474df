/*
 * Client proxy that answers version and server queries by dispatching named operations through the
 * inherited kernel. Every query method first stores its session in ms, so the stack-trace helpers
 * act on that session. When origin tracing is on, it records the caller's stack trace there before
 * dispatch and clears it afterwards, on success and on failure. The request buffer carries no
 * arguments, and the operation name is the method name plus ".bosVersion". The session's JNI flag
 * decides how the reply reaches the buffer before one value is decoded, and the XML trace members
 * are fixed: no XML trace and an XML flag of false.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosVersion;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * bosVersion class.
 *  note : Proxy for bosVersion
 */
public class bosVersionImpl extends bosErrorObjectImpl implements bosVersion
{
  /**
   * Hands the remote kernel to the base-class constructor; nothing else is set up here.
   */
  public bosVersionImpl
  (
    MatrixKernelRemote pKernel
  ) throws RemoteException
  {
    super( pKernel );
  }

  /**
   * Ignores the buffer it is given, since none of the calls here encode arguments, and answers
   * with the text null, not a null reference.
   */
  protected String encodeArgs( MatrixSerializable pmi )
    throws Exception
  {
    return "null";
  }

  /**
   * Yields the text null rather than a null reference, so a caller always gets a non-null string.
   */
  protected String destructMethod()
  {
    return "null";
  }


  //
  // Interface implementation
  //

  /**
   * Construct a bosVersion object.
   */
  public bosVersionImpl(){}


  /**
   * Set stack trace.
   * @param trace stack trace String.
   */
  public void setStackTrace( String trace ) throws Exception
 {
    // With no session in ms the trace is dropped without error.
    if( ms != null )
      ms.setStackTrace( trace );
  }

  /**
   * Set stack trace.
   * @param pMatrixSession matrix session.
   * @param trace stack trace String.
   */
  public void setStackTrace( MatrixSession pMatrixSession,
                             String trace ) throws Exception, RemoteException
 {
    // An existing session in ms is kept; the argument is adopted only when ms is still null, and
    // if both are null nothing happens.
    if( ms == null )
      ms = pMatrixSession;
    if( ms != null )
      ms.setStackTrace( trace );
  }

  /**
   * Get stack trace.
   * @return stack trace String.
   */
  public String getStackTrace() throws Exception
 {
    // Empty string, never null, when no session is held.
    if( ms == null )
      return "";
    return ms.getStackTrace();
  }

  /**
   * Get origin of the stack trace.
   * @return origin trace flag of the session, false without a session.
   */
  public boolean getOriginTrace() throws Exception
  {
    // Every query method reads this flag before dispatch and again afterwards to decide whether to
    // clear the trace.
    if( ms == null )
      return false;
    return ms.getOriginTrace();
  }

  /**
   * Get XML stack trace.
   * @return XML stack trace String.
   */
  public String getXMLStackTrace() throws Exception, RemoteException
  {
    // Always empty here; in getDriverFlavor and the two methods after it an empty XML trace makes
    // the code fall back to StackTrace.get() or an empty string.
    return "";
  }

  /**
   * Set XML stack trace.
   * @param trace XML stack trace String.
   */
  public void setXMLStackTrace
  (
    String trace
  ) throws Exception, RemoteException
  {
  }

  /**
   * Get XML flag.
   * @return XML flag.
   */
  public boolean getXML() throws Exception, RemoteException
  {
    // Fixed at false, and setXML below ignores its argument, so every query method stores
    // StackTrace.get() rather than an XML trace when origin tracing is on.
    return false;
  }

  /**
   * Set XML flag.
   * @param pXML XML flag.
   */
  public void setXML
  (
    boolean pXML
  ) throws Exception, RemoteException
  {
  }

    /**
     * Get version.
     * @return version String.
     */
    public String getVersion
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // ms is assigned first so getOriginTrace and setStackTrace work on this call's session; a null
    // session gives no trace and then fails with NullPointerException at getJNI inside the try,
    // which the catch rethrows.
    ms = pMatrixSession;
    // Tracing on stores the current stack trace on the session for the server call; tracing off
    // clears it so a trace from an earlier call does not stay in place.
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      // A new buffer for each call; nothing is encoded into it before scan() hands its contents to
      // the dispatch.
      MatrixSerializable smi = new MatrixSerializable();
      // Non-JNI sessions pass true and load the returned reply into the buffer with reset(...);
      // JNI sessions pass false, discard the return value and call the no-argument reset() before
      // decoding.
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getVersion.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getVersion.bosVersion", smi.scan(), false );
        smi.reset();
      }

      // The reply is read as a single string.
      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      // On failure the trace is cleared only if tracing is on, and the original exception is
      // rethrown unchanged.
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    // The success path clears it as well, so a trace stays on the session only while the call
    // runs.
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

    /**
     * Query the name of the server passed in the Matrix session object.
     * @return server name String.
     */
    public String getServerName
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Same steps as getVersion; only the operation name getServerName.bosVersion differs.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getServerName.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getServerName.bosVersion", smi.scan(), false );
        smi.reset();
      }

      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

    /**
     * Query the version of the MatrixOne server passed in the Matrix session object.
     * @return server version String.
     */
    public String getServerVersion
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Same sequence again, dispatching getServerVersion.bosVersion and decoding one string.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getServerVersion.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getServerVersion.bosVersion", smi.scan(), false );
        smi.reset();
      }

      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

    /**
     * Query the name of the driver library.
     * @return driver name String.
     */
    public String getDriverName
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Identical flow for getDriverName.bosVersion; a change to the trace handling has to be
    // repeated in each of these copies to keep them consistent.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getDriverName.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getDriverName.bosVersion", smi.scan(), false );
        smi.reset();
      }

      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

    /**
     * Query the version of the driver library.
     * @return driver version String.
     */
    public String getDriverVersion
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Identical flow for getDriverVersion.bosVersion.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getDriverVersion.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getDriverVersion.bosVersion", smi.scan(), false );
        smi.reset();
      }

      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

    /**
     * Returns the host name of the MatrixOne server.
     * @return host name String.
     */
    public String getHost
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Identical flow for getHost.bosVersion.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getHost.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getHost.bosVersion", smi.scan(), false );
        smi.reset();
      }

      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

    /**
     * Returns the user name.
     * @return user name String.
     */
    public String getUser
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Identical flow for getUser.bosVersion.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    String retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getUser.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getUser.bosVersion", smi.scan(), false );
        smi.reset();
      }

      retVal = smi.decodeString();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

  /**
  * Returns the server type.
  */
    public short getServerType
    (
      MatrixSession pMatrixSession
    )
      throws Exception, RemoteException
  {
    // Same steps as getVersion, but the declared result is a short.
    ms = pMatrixSession;
    if( getOriginTrace() )
      setStackTrace( getXML() ? getXMLStackTrace() : com.calnera.jdl.StackTrace.get() );
    else
    setStackTrace( "" );
    short retVal;
    try
    {
      MatrixSerializable smi = new MatrixSerializable();
      if( !pMatrixSession.getJNI() )
      {
        smi.reset( kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getServerType.bosVersion", smi.scan(), true ) );
      }
      else
      {
        kernel.doStatelessDispatch
         ( pMatrixSession, pMatrixSession.getSessionId(),"getServerType.bosVersion", smi.scan(), false );
        smi.reset();
      }

      // The reply is read with decodeShort instead of decodeString.
      retVal = smi.decodeShort();
    }
    catch( Exception ex )
    {
      if( getOriginTrace() )
        setStackTrace( "" );
      throw ex;
    }
    if( getOriginTrace() )
      setStackTrace( "" );
    return retVal;
  }

		/**
		 * Differs from the methods above in how the trace is chosen and cleared: getXML is tested
		 * first, a non-empty XML trace is preferred, and a finally block takes the place of the
		 * catch-and-rethrow plus post-call clear, with the same effect on both paths.
		 */
		public String getDriverFlavor(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						// A non-empty XML trace is stored as is; an empty one falls back to
						// StackTrace.get() with origin tracing on, otherwise to an empty string.
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						// Without XML this matches the earlier methods: current stack trace when
						// tracing is on, else cleared.
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						// ms now holds s, so this is the same session check as before; a null s
						// reaches here with no trace set and throws NullPointerException.
						if (!ms.getJNI())
						{
								__args.reset(kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getDriverFlavor.bosVersion",
											__args.scan(), true));
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getDriverFlavor.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						// The value is decoded before the finally block runs, so the trace is
						// cleared after decoding but before the caller receives the string.
						return __args.decodeString();
				}
				finally
				{
						// Runs on both return and exception, clearing the trace only when tracing
						// is on.
						if (getOriginTrace()) setStackTrace("");
				}
		}

        /**
         * Same pattern as getDriverFlavor for getServerBits.bosVersion, returning an int.
         */
        public int  getServerBits(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								__args.reset(kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getServerBits.bosVersion",
											__args.scan(), true));
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getServerBits.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						// The reply is read with decodeInteger.
						return __args.decodeInteger();
				}
				finally
				{
						if (getOriginTrace()) setStackTrace("");
				}
		}

        /**
         * Same pattern as getDriverFlavor for getLicenseApplication.bosVersion, returning a
         * string.
         */
        public String getLicenseApplication(MatrixSession s) throws Exception
		{
				ms = s;
				if (getXML())
				{
						String h = getXMLStackTrace();
						setStackTrace(h.length() > 0 ? h
									: (getOriginTrace() ? StackTrace.get()
												: ""));
				}
				else
				{
						if (getOriginTrace()) setStackTrace(StackTrace.get());
						else setStackTrace("");
				}
				try
				{
						MatrixSerializable __args = new MatrixSerializable();
						if (!ms.getJNI())
						{
								__args.reset(kernel.doStatelessDispatch(
											ms, ms.getSessionId(),
											"getLicenseApplication.bosVersion",
											__args.scan(), true));
						}
						else
						{
								kernel.doStatelessDispatch(ms,
											ms.getSessionId(),
											"getLicenseApplication.bosVersion", 
											__args.scan(), false);
								__args.reset();
						}
						return __args.decodeString();
				}
				finally
				{
						// Clears the trace on both paths, as in the two methods above.
						if (getOriginTrace()) setStackTrace("");
				}
		}

}
