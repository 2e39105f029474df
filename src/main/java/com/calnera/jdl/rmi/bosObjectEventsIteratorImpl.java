/*
 * Client-side calls on a kernel-held iterator over object events, made through doStatefulDispatch
 * with the stored session instead of a session id. Each call first encodes the byte arrays from
 * getCntx() and getIor(), then its own arguments, named as "method.bosObjectEventsIterator". The
 * remote methods never assign ms: it comes from the constructor or from the first
 * setStackTrace(session, trace) call. encodeArgs and destructMethod supply the kernel method names
 * for allocating and freeing the iterator.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosIntegerSt;
import com.calnera.jdl.bosObjectEventSt;
import com.calnera.jdl.bosObjectEventsIterator;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosObjectEventsIteratorImpl extends bosErrorObjectImpl implements bosObjectEventsIterator
{
  public bosObjectEventsIteratorImpl(MatrixSession a_ms,MatrixKernelRemote a_kernel)
  throws Exception,
         RemoteException
  {
    super(a_kernel);
    // Keeps the session for every later call; the empty args array makes encodeArgs return the
    // allocation method name.
    ms=a_ms;
    args = new String[0];
  }
  public short get_pageSize()
  throws Exception,
  RemoteException
  {
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    short result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      // The context and reference bytes lead every request in this class and must stay ahead of
      // any arguments.
      tmp.encodeByteArray(getCntx());
      tmp.encodeByteArray(getIor());
      // A null ms is tolerated here: it fails the first test, so dispatch runs with flag false and
      // tmp is reset without reply bytes.
      if(ms!=null&&!ms.getJNI()) tmp.reset(kernel.doStatefulDispatch(ms,"get_pageSize.bosObjectEventsIterator",tmp.scan(),true));
      else { kernel.doStatefulDispatch(ms,"get_pageSize.bosObjectEventsIterator",tmp.scan(),false); tmp.reset(); }
      // The page size comes back as a single short.
      result = tmp.decodeShort();
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public void init(String text1,String text2,String text3,bosIntegerSt[] ints1,bosIntegerSt[] ints2,String[] texts1,String[] texts2,boolean flag1,boolean flag2,boolean flag3,int number,boolean flag4)
  throws Exception,
  RemoteException
  {
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeByteArray(getCntx());
      tmp.encodeByteArray(getIor());
      // After the two leading byte arrays, twelve values follow in parameter order: three strings,
      // two integer-struct arrays, two string arrays, three flags, number, then flag4.
      tmp.encodeString(text1);
      tmp.encodeString(text2);
      tmp.encodeString(text3);
      bosArrays.bosIntegerStArray(tmp,ints1);
      bosArrays.bosIntegerStArray(tmp,ints2);
      bosArrays.bosStringArray(tmp,texts1);
      bosArrays.bosStringArray(tmp,texts2);
      tmp.encodeBoolean(flag1);
      tmp.encodeBoolean(flag2);
      tmp.encodeBoolean(flag3);
      tmp.encodeInteger(number);
      tmp.encodeBoolean(flag4);
      if(ms!=null&&!ms.getJNI()) tmp.reset(kernel.doStatefulDispatch(ms,"init.bosObjectEventsIterator",tmp.scan(),true));
      else { kernel.doStatefulDispatch(ms,"init.bosObjectEventsIterator",tmp.scan(),false); tmp.reset(); }
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
  }
  public bosObjectEventSt[] next()
  throws Exception,
  RemoteException
  {
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    bosObjectEventSt[] result;
    try
    {
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeByteArray(getCntx());
      tmp.encodeByteArray(getIor());
      if(ms!=null&&!ms.getJNI()) tmp.reset(kernel.doStatefulDispatch(ms,"next.bosObjectEventsIterator",tmp.scan(),true));
      else { kernel.doStatefulDispatch(ms,"next.bosObjectEventsIterator",tmp.scan(),false); tmp.reset(); }
      // Each call returns one batch, decoded as an array of event records.
      result = bosArrays.bosObjectEventStArray(tmp);
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
    return result;
  }
  public void purge()
  throws Exception,
  RemoteException
  {
    if(getOriginTrace()) setStackTrace(getXML()?getXMLStackTrace():StackTrace.get());
    else setStackTrace("");
    try
    {
      // Sends only the leading byte arrays, and no reply is decoded.
      MatrixSerializable tmp = new MatrixSerializable();
      tmp.encodeByteArray(getCntx());
      tmp.encodeByteArray(getIor());
      if(ms!=null&&!ms.getJNI()) tmp.reset(kernel.doStatefulDispatch(ms,"purge.bosObjectEventsIterator",tmp.scan(),true));
      else { kernel.doStatefulDispatch(ms,"purge.bosObjectEventsIterator",tmp.scan(),false); tmp.reset(); }
    }
    catch(Exception ex)
    {
      if(getOriginTrace()) setStackTrace("");
      throw ex;
    }
    if(getOriginTrace()) setStackTrace("");
  }
  public void setStackTrace(String trace) 
  throws Exception
  {
    if(ms!=null) ms.setStackTrace(trace);
  }
  public void setStackTrace(MatrixSession session,String trace) 
  throws Exception,
  RemoteException
  {
    // Adopts session only when ms is still null, so an iterator made by the constructor that takes
    // a session keeps that one.
    if(ms==null) ms=session;
    if(ms!=null) ms.setStackTrace(trace);
  }
  public String getStackTrace() 
  throws Exception
  {
    if(ms==null) return "";
    else return ms.getStackTrace();
  }
  public boolean getOriginTrace() 
  throws Exception
  {
    if(ms==null) return false;
    else return ms.getOriginTrace();
  }
  public String getXMLStackTrace() 
  throws Exception,
  RemoteException
  {
    // XML tracing is inert here: empty text, a setter that discards its argument, and getXML
    // returning false, so StackTrace.get() is what gets recorded.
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
    return false;
  }
  public void setXML(boolean flag) 
  throws Exception,
  RemoteException
  {
  }
  public bosObjectEventsIteratorImpl(MatrixKernelRemote a_kernel)
  throws RemoteException
  {
    super(a_kernel);
  }
  protected String destructMethod()
  {
    // Kernel method name that pairs with the allocation name returned by encodeArgs.
    return "freeObjectEventsIterator.bosInterface";
  }
  protected String encodeArgs(MatrixSerializable temp)
  throws Exception
  {
    // Example: args of length 0, as set by the session constructor, gives
    // "allocObjectEventsIterator.bosInterface"; any other length, or null args, leaves null, and
    // temp is never written.
    String result=null;
    if(args!=null) switch(args.length)
    {
      case 0:result="allocObjectEventsIterator.bosInterface";break;
      default:break;
    }
    return result;
  }
}
