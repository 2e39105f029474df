/*
 * Client-side stubs for resource-object operations, each of which packs its arguments into a
 * MatrixSerializable, sends them to the kernel through doStatelessDispatch under a
 * "<operation>.bosResourceObject" name, and decodes the reply from the same buffer. Each operation
 * method first stores the caller's MatrixSession in the inherited ms field, and every trace helper
 * reads that field, so the session must be assigned before tracing. When the session's
 * origin-trace flag is on, a stack trace is attached to the session before the call and cleared
 * after it, on success and on failure alike.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosResourceObject;
import com.calnera.jdl.bosResourceObjectAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Resource-object operations carry no per-object state here, so every call identifies its target
 * by objectName and all context comes from the session passed in.
 */
public class bosResourceObjectImpl
   extends bosErrorObjectImpl
   implements bosResourceObject
{
   public bosResourceObjectImpl(MatrixKernelRemote kernel)
      throws RemoteException
   {
      super(kernel);
   }

   /**
    * Both overrides return the literal string "null" rather than a null reference.
    */
   protected String    encodeArgs(MatrixSerializable inter) throws Exception { return "null"; }
   protected String    destructMethod() { return "null"; }
   
   public bosResourceObjectImpl()   {}

   /**
    * Does nothing until an operation has stored a session in ms, so a trace set before any call is
    * dropped.
    */
   public void setStackTrace( String       stackTrace ) throws Exception
   {
      if (ms!=null)
         ms.setStackTrace(stackTrace);
   }
    
   /**
    * Adopts the given session only when none is stored yet; an existing ms is kept and receives
    * the trace, and the ms argument is then ignored.
    */
   public void setStackTrace( MatrixSession ms, String stackTrace ) throws Exception, RemoteException
   {
     if (this.ms == null)
         this.ms = ms;
      if (this.ms!=null)
         this.ms.setStackTrace(stackTrace);
   }

   public String getStackTrace() throws Exception
   {  
      // With no session, tracing reads as an empty string, matching the empty string used to clear
      // a trace.
      if (ms==null)  return "";
      return ms.getStackTrace();
   }
   
    public boolean getOriginTrace() throws Exception
      {  
         // Returns false with no session, so every operation skips trace capture and clearing
         // until a session is known.
         if (ms==null)  return false;
         return ms.getOriginTrace();
      }
   
   public String getXMLStackTrace() throws Exception, RemoteException
   {
      // Always empty and getXML is always false, so the operations' XML branch is never taken and
      // StackTrace.get() supplies the trace.
      return "";
   }

   public void setXMLStackTrace( String stackTrace ) throws Exception, RemoteException
   {
      
   }

   public boolean getXML() throws Exception, RemoteException
   {
      return false;
   }

   public void setXML( boolean isXML ) throws Exception, RemoteException
   {      
   }

   public bosResourceObjectAttrbSt open( MatrixSession ms,String objectName,String fileLocation,
                      String aliasName)
      throws Exception, RemoteException
   {
      // Assigned before getOriginTrace, which reads ms, so the flag comes from this caller's
      // session rather than a previous one.
      this.ms = ms;

      // Either sets a fresh trace or clears one, so a trace left by an earlier call never carries
      // over into this dispatch.
      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      bosResourceObjectAttrbSt returnVal;
      try
      {
         // Strings go in the order objectName, fileLocation, aliasName, and the kernel reads them
         // back in that order.
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeString(objectName);
         inter.encodeString(fileLocation);
         inter.encodeString(aliasName);

         // Outside JNI mode the dispatch returns the reply, which is loaded into inter; in JNI
         // mode the return value is ignored and inter is reset without an argument before it is
         // decoded.
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosResourceObject", inter.scan(), true) );
         else    
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
         // The attribute structure is built by decoding the reply buffer directly.
         returnVal = (new bosResourceObjectAttrbSt( inter ));
      }
      catch (Exception e)
      {
         // Clears the trace before rethrowing so a failed call leaves no trace on the session.
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      // Success path clears the trace the same way the catch block does.
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public void update( MatrixSession ms,bosResourceObjectAttrbSt att)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // The attribute structure encodes itself; no separate object name is sent, so the target
         // must be identified inside att.
         att.encode(inter);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "update.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "update.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      if( getOriginTrace() ) setStackTrace("");
   }

   public bosStringSt[] list( MatrixSession ms)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      bosStringSt[] returnVal;
      try
      {
         // Nothing is encoded, so the request carries only the session; the reply is decoded as an
         // array of bosStringSt.
         MatrixSerializable inter = new MatrixSerializable();
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
         returnVal = bosArrays.bosStringStArray( inter );
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public void Remove( MatrixSession ms,String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // The single name is the only argument; there is no reply to decode.
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      if( getOriginTrace() ) setStackTrace("");
   }

 
   public int getModificationTime(MatrixSession ms,java.lang.String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      int returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // The reply is decoded as a Java int, so the timestamp the kernel returns must fit in 32
         // bits.
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModificationTime.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getModificationTime.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
         returnVal = inter.decodeInteger();
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public int getCreationTime(MatrixSession ms,java.lang.String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      int returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // Same request shape as getModificationTime; only the dispatch name differs.
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getCreationTime.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getCreationTime.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
         returnVal = inter.decodeInteger();
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public java.lang.String getMimeType(MatrixSession ms,java.lang.String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      String returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMimeType.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMimeType.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
         // The reply is decoded as one string.
         returnVal = inter.decodeString();
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public void setMimeType(MatrixSession ms,java.lang.String mimeType,
                           java.lang.String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // The type goes before the name, so setMimeType(ms, "text/plain", "doc1") sends
         // "text/plain" first and then "doc1"; swapping the arguments swaps them on the wire.
         inter.encodeString(mimeType);
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "setMimeType.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "setMimeType.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
   }

   public byte[] getResourceObjectData(MatrixSession ms,java.lang.String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      byte[] returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getResourceObjectData.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getResourceObjectData.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
         // The object's contents return as a single byte array.
         returnVal = inter.decodeByteArray();
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public void setResourceObjectData(MatrixSession ms,byte[] data,
                                     java.lang.String objectName)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // The data bytes are encoded before the name, the reverse of the usual name-first order,
         // and the kernel expects this order.
         inter.encodeByteArray(data);
         inter.encodeString(objectName);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "setResourceObjectData.bosResourceObject", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "setResourceObjectData.bosResourceObject", inter.scan(), false);
            inter.reset();
         }
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
   }

}
