/*
 * Client-side calls for named-user license operations. Each public method stores the caller's
 * session in ms, packs its arguments into a MatrixSerializable in a fixed order, and sends them to
 * the kernel through doStatelessDispatch, named as "method.bosNamedUserLicense" and keyed by the
 * session id. It then decodes the reply with the matching bosArrays reader, or returns nothing.
 * Because every call overwrites ms, the stack-trace helpers act on the session of the most recent
 * call. When that session asks for origin tracing, the caller's stack trace is put on it before
 * dispatch and cleared afterwards, whether the call returns or throws.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosLicenseInfoSt;
import com.calnera.jdl.bosLicenseSt;
import com.calnera.jdl.bosLicenseUsageSt;
import com.calnera.jdl.bosNamedUserLicense;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosNamedUserLicenseImpl extends bosErrorObjectImpl implements bosNamedUserLicense
{
  public bosNamedUserLicenseImpl() { }
  public void setStackTrace(String trace) 
  throws Exception
  {
    // Without a session there is nowhere to keep the trace, so the value is dropped.
    if(ms!=null) ms.setStackTrace(trace);
  }
  public void setStackTrace(MatrixSession session,String trace) 
  throws Exception,
  RemoteException
  {
    // Adopts the given session only when none is set yet; an existing ms wins and session is then
    // ignored.
    if(ms==null) ms=session;
    if(ms!=null) ms.setStackTrace(trace);
  }
  public String getStackTrace() 
  throws Exception
  {
    // With no session an empty trace is reported rather than null.
    if(ms==null) return "";
    else return ms.getStackTrace();
  }
  public boolean getOriginTrace() 
  throws Exception
  {
    // Origin tracing counts as off when no session is attached, so the remote methods skip the
    // capture step.
    if(ms==null) return false;
    else return ms.getOriginTrace();
  }
  public String getXMLStackTrace() 
  throws Exception,
  RemoteException
  {
    // XML tracing is not kept here: this getter returns empty text and setXMLStackTrace below
    // discards its argument.
    return "";
  }
  public void setXMLStackTrace(String trace) 
  throws Exception,
  RemoteException
  {
  }
  public boolean getXML() 
  throws Exception,
  RemoteException
  {
    // Returns false, so the remote methods below record StackTrace.get() rather than
    // getXMLStackTrace().
    return false;
  }
  public void setXML(boolean flag) 
  throws Exception,
  RemoteException
  {
  }
  public bosNamedUserLicenseImpl(MatrixKernelRemote a_kernel)
  throws RemoteException
  {
    // Hands the kernel to the base class; every dispatch below goes through kernel.
    super(a_kernel);
  }
  protected String destructMethod()
  {
    // Returns the four-character text "null", not a null reference.
    return "null";
  }
  protected String encodeArgs(MatrixSerializable temp)
  throws Exception
  {
    // Ignores temp and, like destructMethod, returns the text "null".
    return "null";
  }
  public bosLicenseInfoSt[] getLicenseInfo(MatrixSession session,String text1,String[] texts,String text2)
  throws Exception,
  RemoteException
  {
    // Replaces the current session on every call, so the trace helpers and the ms.getJNI test
    // below use this caller's session.
    ms=session;
    // With origin tracing on, the caller's stack trace sits on the session for the length of the
    // call; otherwise any leftover trace is cleared first.
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    bosLicenseInfoSt[] result;
    try
    {
      // Arguments go in as text1, the texts array, then text2; this sequence is the wire layout,
      // so reordering these lines breaks the remote call.
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeString(text1);
      bosArrays.bosStringArray(tmp,texts);
      tmp.encodeString(text2);
      // Outside JNI the dispatch is asked for reply bytes (last argument true) and tmp is reset
      // onto them; in JNI mode the flag is false and tmp.reset() takes no argument before the
      // result is read from tmp.
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getLicenseInfo.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getLicenseInfo.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      // Decodes the reply from the same buffer as an array of license-info records.
      result = bosArrays.bosLicenseInfoStArray(tmp);
    }
    catch(Exception ex)
    {
      // Clears the trace before rethrowing, so a failed call does not leave it on the session.
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    // The success path clears the trace too, so it is set once and removed once whichever way the
    // call ends.
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public bosLicenseSt[] getAssignedProducts(MatrixSession session,String text1,String text2,boolean flag)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    bosLicenseSt[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // Wire order is text1, text2, then flag; getAssignedApps below uses this same layout and
      // decoder under a different method name.
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      tmp.encodeBoolean(flag);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAssignedProducts.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAssignedProducts.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      // The reply is read as an array of license records.
      result = bosArrays.bosLicenseStArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public bosLicenseSt[] getAssignedApps(MatrixSession session,String text1,String text2,boolean flag)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    bosLicenseSt[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      tmp.encodeBoolean(flag);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAssignedApps.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAssignedApps.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      result = bosArrays.bosLicenseStArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public String[] getAuthorizedProducts(MatrixSession session,boolean flag)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    String[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // Only the flag is sent; the reply is a plain string array.
      tmp.encodeBoolean(flag);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAuthorizedProducts.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getAuthorizedProducts.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      result = bosArrays.bosStringArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public void refreshAuthorizedProducts(MatrixSession session)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    try
    {
      // No arguments are encoded before dispatch, and whatever reply comes back is left unread
      // because the method returns nothing.
      MatrixSerializable tmp = new MatrixSerializable();
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"refreshAuthorizedProducts.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"refreshAuthorizedProducts.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
  }
  public bosLicenseUsageSt[] getLicenseUsage(MatrixSession session,String text1,String text2,String text3)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    bosLicenseUsageSt[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // Three strings in order text1, text2, text3; getUserLicenseUsage below shares this layout
      // and the usage-record decoder.
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      tmp.encodeString(text3);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getLicenseUsage.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getLicenseUsage.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      result = bosArrays.bosLicenseUsageStArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public bosLicenseUsageSt[] getUserLicenseUsage(MatrixSession session,String text1,String text2,String text3)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    bosLicenseUsageSt[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      tmp.encodeString(text3);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getUserLicenseUsage.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getUserLicenseUsage.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      result = bosArrays.bosLicenseUsageStArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public void releaseLicenses(MatrixSession session,String text1,String text2,String[] texts,String text3)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // Layout is text1, text2, the texts array, then text3; reserveLicenses below sends the same
      // layout and differs only in the method name.
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      bosArrays.bosStringArray(tmp,texts);
      tmp.encodeString(text3);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"releaseLicenses.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"releaseLicenses.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
  }
  public void reserveLicenses(MatrixSession session,String text1,String text2,String[] texts,String text3)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      bosArrays.bosStringArray(tmp,texts);
      tmp.encodeString(text3);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"reserveLicenses.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"reserveLicenses.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
  }
  public String[] validateAuthorization(MatrixSession session,String[] texts,int number)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    String[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // The string array is encoded ahead of the integer, and the reply is decoded as a string
      // array.
      bosArrays.bosStringArray(tmp,texts);
      tmp.encodeInteger(number);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"validateAuthorization.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"validateAuthorization.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      result = bosArrays.bosStringArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public String[] getIncludedInProducts(MatrixSession session,String text,int number)
  throws Exception,
  RemoteException
  {
    ms=session;
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    String[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // Sends the text, then the integer; the reply comes back as a string array.
      tmp.encodeString(text);
      tmp.encodeInteger(number);
      if(!ms.getJNI()) tmp.reset(kernel.doStatelessDispatch(ms,ms.getSessionId(),"getIncludedInProducts.bosNamedUserLicense",tmp.scan(),true));
      else { kernel.doStatelessDispatch(ms,ms.getSessionId(),"getIncludedInProducts.bosNamedUserLicense",tmp.scan(),false); tmp.reset(); }
      result = bosArrays.bosStringArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
}
