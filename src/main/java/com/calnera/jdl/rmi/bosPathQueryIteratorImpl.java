/*
 * Acts as a client-side proxy for a remote path-query iterator. Each call encodes the context and
 * IOR bytes, plus any arguments, into a MatrixSerializable buffer, dispatches it through the
 * kernel under a method name, and reads the reply from that same buffer. The start-page
 * constructor stores its value as a string, and encodeArgs later turns it back into a short for
 * the allocation call. destructMethod names the matching free call. When origin tracing is on,
 * each remote method sets the session stack trace before dispatching and clears it afterwards,
 * even when the call fails.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosPathQueryIteratorImpl extends bosErrorObjectImpl implements bosPathQueryIterator
{

  public bosPathQueryIteratorImpl(MatrixKernelRemote k)
                       throws RemoteException
  {
    super(k);
  }

  /**
   * Returns the kernel method that allocates the iterator, or null when args is null or does not
   * hold exactly one entry. For a start page of 5, args[0] is "5", and Short.valueOf turns it back
   * into 5 before encoding.
   */
  protected String encodeArgs(MatrixSerializable buffer)
                   throws Exception
  {
    String methodName = null;
    if (args != null)
    {
      switch (args.length)
      {
        case 1:
          methodName = "allocPathQueryIterator.bosInterface";
          buffer.encodeShort(Short.valueOf(args[0]));
            break;
      }
    }
    return methodName;
  }

  protected String destructMethod()
  {
    return "freePathQueryIterator.bosInterface";
  }

  /**
   * Keeps the session and the start page; encodeArgs later reads the start page from args[0].
   */
  public bosPathQueryIteratorImpl(MatrixSession session, MatrixKernelRemote k,
                                  short startPage)
                       throws Exception, RemoteException
  {
    super(k);
    ms = session;
    args = new String[1];
    args[0] = ""+startPage;
  }


  public void setStackTrace(String stackTrace)
       throws Exception
  {
    if (ms != null)
    {
      ms.setStackTrace(stackTrace);
    }
  }

  /**
   * Adopts the given session only if none is set yet, so the first session passed in stays bound.
   */
  public void setStackTrace(MatrixSession session,
                  String stackTrace)
           throws Exception, RemoteException
  {
    if (ms == null)
    {
      ms = session;
    }
    if (ms != null)
    {
      ms.setStackTrace(stackTrace);
    }
  }

  /**
   * With no session there is nothing to report, so the empty string stands for no trace.
   */
  public String getStackTrace()
           throws Exception
  {
    if (ms == null)
    {
      return "";
    }
    return ms.getStackTrace();
  }

  /**
   * With no session, origin tracing counts as off, so the remote calls only ever clear the trace.
   */
  public boolean getOriginTrace()
           throws Exception
  {
    if (ms == null)
    {
      return false;
    }
    return ms.getOriginTrace();
  }

  public String getXMLStackTrace()
         throws Exception, RemoteException
  {
    return "";
  }

  public void setXMLStackTrace(String stackTrace)
              throws Exception, RemoteException
  {
  }

  /**
   * Always false, so the remote calls below take the trace from StackTrace.get() rather than
   * getXMLStackTrace().
   */
  public boolean getXML()
         throws Exception, RemoteException
  {
    return false;
  }

  public void setXML(boolean flag)
              throws Exception, RemoteException
  {
  }

  public short get_pageSize()
           throws Exception, RemoteException
  {
    if (getOriginTrace())
    {
      setStackTrace(getXML() ? getXMLStackTrace() : 
                               StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    short result;
    try
    {
      MatrixSerializable buffer = new MatrixSerializable();
      // Context and IOR bytes go first, in this order, in every remote call of this class.
      buffer.encodeByteArray(getCntx());
      buffer.encodeByteArray(getIor());
      // Without a session, or over JNI, the dispatch result is not used and the buffer is reset in
      // place. Otherwise the buffer is reset to the returned bytes before it is decoded.
      if ((ms == null) || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms, "get_pageSize.bosPathQueryIterator", 
          buffer.scan(), false);
        buffer.reset();
      }
      else
      {
        buffer.reset(kernel.doStatefulDispatch(ms, "get_pageSize.bosPathQueryIterator", 
          buffer.scan(), true));
      }
      // Reads the page size as the first short of the reply.
      result = buffer.decodeShort();
    }
    catch (Exception e)
    {
      // Clears this call's trace before rethrowing, so a failure does not leave it on the session.
      if (getOriginTrace())
      {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace())
    {
      setStackTrace("");
    }
    return result;
  }

  public bosSelectObjectsDataSt start(bosPathQuerySt path,
                       String[] selects,
                       String[] rtypes)
          throws Exception, RemoteException
  {
    if (getOriginTrace())
    {
      setStackTrace(getXML() ? getXMLStackTrace() : 
                               StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosSelectObjectsDataSt result;
    try
    {
      MatrixSerializable buffer = new MatrixSerializable();
      buffer.encodeByteArray(getCntx());
      buffer.encodeByteArray(getIor());
      // The path goes first, then the select list, then the result types; this order sets the
      // layout of the request.
      path.encode(buffer);
      bosArrays.bosStringArray(buffer, selects);
      bosArrays.bosStringArray(buffer, rtypes);

      if ((ms == null) || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms, "start.bosPathQueryIterator", buffer.scan(), false);
        buffer.reset();
      }
      else
      {
        buffer.reset(kernel.doStatefulDispatch(ms, "start.bosPathQueryIterator", buffer.scan(), true));
      }

      // Decodes the first page of selected objects from the reply buffer.
      result = new bosSelectObjectsDataSt(buffer);
    }
    catch (Exception e)
    {
      if (getOriginTrace())
      {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace())
    {
      setStackTrace("");
    }
    return result;
  }

  public bosSelectObjectsDataSt next()
          throws Exception, RemoteException
  {
    if (getOriginTrace())
    {
      setStackTrace(getXML() ? getXMLStackTrace() : 
                               StackTrace.get());
    }
    else
    {
      setStackTrace("");
    }
    bosSelectObjectsDataSt result;
    try
    {
      MatrixSerializable buffer = new MatrixSerializable();
      buffer.encodeByteArray(getCntx());
      buffer.encodeByteArray(getIor());
      // next sends only the context and IOR, so it depends on iterator state kept by the kernel
      // since start.
      if ((ms == null) || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms, "next.bosPathQueryIterator", 
          buffer.scan(), false);
        buffer.reset();
      }
      else
      {
        buffer.reset(kernel.doStatefulDispatch(ms, "next.bosPathQueryIterator", 
          buffer.scan(), true));
      }
      result = new bosSelectObjectsDataSt(buffer);
    }
    catch (Exception e)
    {
      if (getOriginTrace())
      {
        setStackTrace("");
      }
      throw e;
    }
    if (getOriginTrace())
    {
      setStackTrace("");
    }
    return result;
  }

   
}
