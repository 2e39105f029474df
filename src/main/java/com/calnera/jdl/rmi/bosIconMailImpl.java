/*
 * Client-side proxy that forwards operations on a remote mail object to a kernel through a
 * MatrixKernelRemote, encoding each request and decoding each reply with MatrixSerializable. Every
 * operation method follows the same sequence: it records a stack trace on the session when origin
 * tracing is on, encodes the inherited context bytes and IOR bytes followed by any arguments, and
 * dispatches under a string operation name of the form name.bosIconMail. It then decodes the
 * result and clears the trace on both success and failure. The session in ms selects the
 * transport: with no session or a JNI session the dispatch's return value is ignored, otherwise
 * the returned bytes are loaded into the buffer before decoding. encodeArgs and destructMethod
 * supply the allocation and release operation names, and the constructors fill args so that
 * encodeArgs can choose between the plain and the numbered allocation.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosActiveVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosBusinessObjectSt;
import com.calnera.jdl.bosIconMail;
import com.calnera.jdl.bosIconMailContentSt;
import com.calnera.jdl.bosIconMailSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * The ms, args and kernel fields and getCntx and getIor are inherited from bosErrorObjectImpl.
 * Every remote method here reads them and none is declared in this class.
 */
public class bosIconMailImpl extends bosErrorObjectImpl implements bosIconMail 
{
  /**
   * Sets neither ms nor args. Until setStackTrace(session, s) supplies a session, getOriginTrace
   * returns false and every dispatch takes the ms == null branch.
   */
  public bosIconMailImpl(MatrixKernelRemote kr)throws RemoteException
  {
    super(kr);
  }

  /**
   * Picks the allocation operation name from the number of constructor arguments and encodes those
   * arguments into mr. An empty array selects the plain allocation with nothing encoded, and two
   * entries select the numbered allocation.
   */
  protected String encodeArgs(MatrixSerializable mr) throws Exception
  {
    String str = null;
    // If args is null, or has any length other than 0 or 2, the switch encodes nothing and the
    // method returns null.
    if (args != null)
     switch (args.length)
      {
        case 0:
          str = "allocIconMail.bosInterface";
          break;
        case 2:
          str = "allocIconMailWithNumber.bosInterface";
          // Reverses the decimal text built by the numbered constructor, for example "42" back to
          // 42. Because that text always comes from an int, this parse cannot fail for arrays
          // built there. The integer is encoded before the server string, and that order is part
          // of the request layout.
          mr.encodeInteger(Integer.valueOf(args[0]));
          mr.encodeString(args[1]);
          break;
      }
    return str;
  }

  /**
   * Names the release operation, the counterpart of the allocation names returned by encodeArgs.
   */
  protected String destructMethod()
  {
    return "freeIconMail.bosInterface";
  }

  /**
   * The empty args array makes encodeArgs return the plain allocation name with no encoded
   * arguments.
   */
  public bosIconMailImpl (MatrixSession session, MatrixKernelRemote kernel)  throws Exception,RemoteException
  {
    super(kernel);
    this.ms = session;
    args = new String[0];
  }

  /**
   * Stores number and server as strings in args so that encodeArgs can re-encode them as an
   * integer followed by a string.
   */
  public bosIconMailImpl (MatrixSession session,MatrixKernelRemote kernel, int number, String server)  throws Exception,RemoteException
  {
    super(kernel);
    this.ms = session;
    args = new String[2];
    // Converts the int to its decimal text, for example 42 to "42" or -7 to "-7".
    args[0] = new StringBuffer().append("").append(number).toString();
    // StringBuffer.append of a null String appends the four characters "null", so a null server is
    // encoded later as that text rather than as a null.
    args[1] = new StringBuffer().append("").append(server).toString();
  }

  /**
   * Does nothing when no session is attached, so the tracing calls in the remote methods are
   * harmless on a session-less instance.
   */
  public void setStackTrace(String s)throws Exception
  {
    if (ms != null)
      ms.setStackTrace(s);
  }

  /**
   * Adopts the given session only when none is attached yet; an existing ms is never replaced. The
   * adopted session then also drives the transport choice in every later dispatch.
   */
  public void setStackTrace(MatrixSession session, String s)throws Exception,RemoteException
  {
    if (ms ==null)
      ms = session;
    if (ms != null)
      ms.setStackTrace(s);
  }

  /**
   * Without a session the trace reads as the empty string instead of failing.
   */
  public String getStackTrace()throws Exception
  {
    if (ms == null)
      return "";
    else
      return ms.getStackTrace();
  }
  /**
   * Without a session origin tracing is off, so the remote methods skip StackTrace.get() and only
   * call setStackTrace(""), which is itself a no-op with ms null.
   */
  public boolean getOriginTrace()throws Exception
  {
    if (ms == null)
      return false;
    else
      return ms.getOriginTrace();
  }

  /**
   * Always returns the empty string in this class, and the remote methods would record it as the
   * trace if getXML were true.
   */
  public String getXMLStackTrace()throws Exception,RemoteException
  {
    return "";
  }

  /**
   * Ignores its argument; no XML trace is stored here.
   */
  public void setXMLStackTrace(String s)throws Exception,RemoteException
  {
  }

  /**
   * Always false in this class, so the remote methods record StackTrace.get() rather than the XML
   * trace unless a subclass overrides this.
   */
  public boolean getXML()throws Exception,RemoteException
  {
    return false;
  }

  /**
   * Ignores the flag, so getXML stays false.
   */
  public void setXML(boolean flag)throws Exception,RemoteException
  {
  }

  /**
   * Fetches an integer from the remote object. The request holds only the context and IOR, and the
   * reply is read as one integer.
   */
  public int get_number()throws Exception,RemoteException
  {
    // When origin tracing is on, the current call stack is stored on the session before the
    // dispatch, so the kernel side can attribute the call. Otherwise the trace is blanked so that
    // a stale one from an earlier call is not reused.
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      // Declared outside the try so it can be returned after the trace is cleared below.
      int i;
    try
    {
      // A fresh serializer per call keeps requests from different calls from mixing in one buffer.
      MatrixSerializable mr = new MatrixSerializable();
      // Context bytes first and IOR bytes second; this header order is shared by every request in
      // this class.
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      // A missing session is treated like a JNI session. In that branch the dispatch is sent with
      // the flag false and its return value is discarded. mr.reset() with no argument then runs
      // before decoding.
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_number.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_number.bosIconMail", mr.scan(), true));

      // Reads a single integer, the only value this operation's reply carries.
      i = mr.decodeInteger();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    // Clears the trace on success too, so origin tracing marks only the duration of one dispatch.
    if (getOriginTrace())
      setStackTrace("");
    return i;
  }

  /**
   * Same sequence as get_number, but the reply is read as a string.
   */
  public String get_server()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      String s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_server.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_server.bosIconMail", mr.scan(), true));

      s = mr.decodeString();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * The only setter here that sends a value. The short is encoded after the context and IOR, and
   * no reply value is decoded.
   */
  public void set_status(short stat)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());

      // The short is the sole argument and follows the two header arrays.
      mr.encodeShort(stat);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"set_status.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"set_status.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * The reply is read as one short.
   */
  public short get_status()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      short s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_status.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_status.bosIconMail", mr.scan(), true));

      // Decodes a short; reading it with a wider decoder would misalign the reply.
      s = mr.decodeShort();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * Same request layout as get_status; the reply is read as one short.
   */
  public short get_type()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      short s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_type.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_type.bosIconMail", mr.scan(), true));

      s = mr.decodeShort();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * Returns the remote value as a string decoded from the reply.
   */
  public String get_date()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      String s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_date.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_date.bosIconMail", mr.scan(), true));

      s = mr.decodeString();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * Returns a string read from the reply.
   */
  public String get_from()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      String s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_from.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_from.bosIconMail", mr.scan(), true));

      s = mr.decodeString();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * Returns an array decoded by bosArrays.bosStringStArray, which reads the whole reply as a
   * sequence of bosStringSt entries.
   */
  public bosStringSt[] get_to()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosStringSt[] to;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_to.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_to.bosIconMail", mr.scan(), true));

      // All parsing of the array length and elements is delegated to bosArrays, so this method
      // does not check the reply's size.
      to = bosArrays.bosStringStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return to;
  }

  /**
   * Same request and decoding as get_to, under its own operation name.
   */
  public bosStringSt[] get_cc()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosStringSt[] cc;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_cc.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_cc.bosIconMail", mr.scan(), true));

      cc = bosArrays.bosStringStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return cc;
  }

  /**
   * Same request and decoding as get_to, under its own operation name.
   */
  public bosStringSt[] get_bcc()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosStringSt[] bcc;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_bcc.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_bcc.bosIconMail", mr.scan(), true));

      bcc = bosArrays.bosStringStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return bcc;
  }

  /**
   * Returns a string read from the reply.
   */
  public String get_subject()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      String s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_subject.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_subject.bosIconMail", mr.scan(), true));

      s = mr.decodeString();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * Returns a string read from the reply.
   */
  public String get_message()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      String s;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_message.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_message.bosIconMail", mr.scan(), true));

      s = mr.decodeString();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return s;
  }

  /**
   * The reply is read as a single boolean.
   */
  public boolean get_hasObjects()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      boolean flag;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_hasObjects.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_hasObjects.bosIconMail", mr.scan(), true));

      flag = mr.decodeBoolean();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return flag;
  }

  /**
   * The reply is decoded as an array of bosBusinessObjectSt through bosArrays.
   */
  public bosBusinessObjectSt[] get_objects()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosBusinessObjectSt[] objects;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"get_objects.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"get_objects.bosIconMail", mr.scan(), true));

      // The element type differs from get_to, so a bosArrays helper for business objects is used
      // here.
      objects = bosArrays.bosBusinessObjectStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return objects;
  }

  /**
   * Returns a boolean decoded from the reply; the request carries only the header.
   */
  public boolean getMailboxFlag()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      boolean returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getMailboxFlag.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getMailboxFlag.bosIconMail", mr.scan(), true));

      returnVal = mr.decodeBoolean();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * Returns an array of bosIconMailSt decoded by bosArrays from the reply.
   */
  public bosIconMailSt[] getMail()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosIconMailSt[] returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getMail.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getMail.bosIconMail", mr.scan(), true));

      returnVal = bosArrays.bosIconMailStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * Like getMail, but the string argument is encoded after the header, before dispatch.
   */
  public bosIconMailSt[] getMailOnServer(String s)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosIconMailSt[] returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      // The string must follow the IOR, because the request's argument position is fixed.
      mr.encodeString(s);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getMailOnServer.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getMailOnServer.bosIconMail", mr.scan(), true));

      returnVal = bosArrays.bosIconMailStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * Same layout as getMail: a header-only request and a bosIconMailSt array reply.
   */
  public bosIconMailSt[] getNewMail()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosIconMailSt[] returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getNewMail.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getNewMail.bosIconMail", mr.scan(), true));

      returnVal = bosArrays.bosIconMailStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * Encodes one string argument after the header and decodes a bosIconMailSt array reply.
   */
  public bosIconMailSt[] getNewMailOnServer(String s)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosIconMailSt[] returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      mr.encodeString(s);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getNewMailOnServer.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getNewMailOnServer.bosIconMail", mr.scan(), true));

      returnVal = bosArrays.bosIconMailStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * Sends a header-only request and reads no reply value. Success is signalled only by the absence
   * of an exception.
   */
  public void renumberMail()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"renumberMail.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"renumberMail.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * Decodes the reply as a bosStringSt array, the same way as get_to.
   */
  public bosStringSt[] getServers()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosStringSt[] returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getServers.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getServers.bosIconMail", mr.scan(), true));

      returnVal = bosArrays.bosStringStArray(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * The visuals argument writes itself into the request after the header. No reply value is read.
   */
  public void open(bosActiveVisualsSt visuals)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      // A null visuals throws NullPointerException here, inside the try. The catch clears the
      // trace and rethrows before anything is dispatched.
      visuals.encode(mr);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"open.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"open.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * The reply is decoded as a single boolean.
   */
  public boolean exists()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      boolean returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"exists.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"exists.bosIconMail", mr.scan(), true));

      returnVal = mr.decodeBoolean();
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * A header-only request with no decoded reply; errors arrive only as exceptions from the
   * dispatch.
   */
  public void update()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"update.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"update.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * The Java method is capitalised, but it dispatches under the lowercase operation name
   * "remove.bosIconMail".
   */
  public void Remove()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"remove.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"remove.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * Encodes the string and then the boolean after the header. Swapping these two lines would
   * change the request layout.
   */
  public void send(String s, boolean flag)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      mr.encodeString(s);
      mr.encodeBoolean(flag);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"send.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"send.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * Encodes one string argument after the header and reads no reply value.
   */
  public void route(String s)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      mr.encodeString(s);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"route.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"route.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

  /**
   * The reply is parsed by the bosIconMailContentSt constructor, which reads its fields directly
   * from mr.
   */
  public bosIconMailContentSt getContent()throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
      bosIconMailContentSt returnVal;
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"getContent.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"getContent.bosIconMail", mr.scan(), true));

      // The whole reply is consumed by this constructor. Any extra fields must be read in the same
      // order the kernel wrote them.
      returnVal = new bosIconMailContentSt(mr);
    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return returnVal;
  }

  /**
   * The content object encodes itself after the header. A null content throws inside the try, and
   * the trace is cleared before the exception propagates.
   */
  public void setContent(bosIconMailContentSt content)throws Exception,RemoteException
  {
    if (getOriginTrace())
      {
      if (getXML())
        setStackTrace(getXMLStackTrace());
       else
        setStackTrace(StackTrace.get());
       }
      else
        setStackTrace("");
    try
    {
      MatrixSerializable mr = new MatrixSerializable();
      mr.encodeByteArray(getCntx());
      mr.encodeByteArray(getIor());
      // The content's own encode method fixes the field order of the request body, so changes to
      // bosIconMailContentSt affect this request.
      content.encode(mr);
      if (ms == null || ms.getJNI())
      {
        kernel.doStatefulDispatch(ms,"setContent.bosIconMail", mr.scan(), false);
        mr.reset();
      }
      else
       mr.reset(kernel.doStatefulDispatch(ms,"setContent.bosIconMail", mr.scan(), true));

    }
    catch(Exception e)
    {
      if (getOriginTrace())
        setStackTrace("");
      throw e;
    }
    if (getOriginTrace())
      setStackTrace("");
    return ;
  }

}
