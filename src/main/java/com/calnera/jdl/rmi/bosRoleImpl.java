/*
 * Client-side stubs for role operations that encode arguments into a MatrixSerializable, dispatch
 * them to the kernel as "<operation>.bosRole", and decode the reply into role attributes, string
 * lists, assignments, visuals or a boolean. Each method stores the caller's session in the
 * inherited ms field before touching the trace helpers, because those helpers read ms. With origin
 * tracing on, a stack trace is put on the session for the duration of the dispatch and cleared
 * afterwards whether the call succeeds or throws. getPGSCAssignments builds its trace differently,
 * checking the XML setting first and clearing in a finally block.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosAllVisualsSt;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosRole;
import com.calnera.jdl.bosRoleAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Roles are addressed by name on each call; the object holds only the kernel reference and the
 * most recent session.
 */
public class bosRoleImpl
   extends bosErrorObjectImpl
   implements bosRole
{
   public bosRoleImpl(MatrixKernelRemote kernel)
      throws RemoteException
   {
      super(kernel);
   }

   /**
    * Both hooks return the string "null" rather than a null reference.
    */
   protected String    encodeArgs(MatrixSerializable inter) throws Exception { return "null"; }
   protected String    destructMethod() { return "null"; }
   
   public bosRoleImpl()   {}

   /**
    * Only acts once a session is stored, so a trace set before any operation is lost.
    */
   public void setStackTrace( String       stackTrace ) throws Exception
   {
      if (ms!=null)
         ms.setStackTrace(stackTrace);
   }
    
   /**
    * Keeps an existing ms and only fills ms when it is empty, so the session argument is used only
    * on first use.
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
      // No session yields "" and no tracing; operations avoid this by storing ms before asking.
      if (ms==null)  return "";
      return ms.getStackTrace();
   }

   public boolean getOriginTrace() throws Exception
      {  
         if (ms==null)  return false;
         return ms.getOriginTrace();
      }
   
   public String getXMLStackTrace() throws Exception, RemoteException
   {
      // Fixed to "" with getXML fixed to false, so the operations fall back to StackTrace.get()
      // whenever origin tracing is on.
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
   
   
   public bosRoleAttrbSt open( MatrixSession ms,String name, boolean withAssignments)
      throws Exception, RemoteException
   {
      // Stored before getOriginTrace so the trace flag is taken from this session.
      this.ms = ms;

      // A fresh trace is set or the old one cleared, so no trace from a prior call leaks into this
      // one.
      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      bosRoleAttrbSt returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // Name then the withAssignments flag; the kernel decodes in this order.
         inter.encodeString(name);
         inter.encodeBoolean(withAssignments);

         // Non-JNI dispatch returns the reply and inter is reloaded with it; in JNI mode the
         // returned value is ignored and inter is reset with no argument before decoding.
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosRole", inter.scan(), false);
            inter.reset();
         }
         // Role attributes are decoded straight from the reply buffer.
         returnVal = (new bosRoleAttrbSt( inter ));
      }
      catch (Exception e)
      {
         // Clearing before rethrow keeps a failed call from leaving its trace on the session.
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public void update( MatrixSession ms,String name, bosRoleAttrbSt att)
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
         // The role name is sent ahead of the attributes, so the name selects the role and att
         // supplies its new values.
         inter.encodeString(name);
         att.encode(inter);
        
         if (!ms.getJNI())
            inter.reset(kernel.doStatelessDispatch(ms, ms.getSessionId(), "update.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "update.bosRole", inter.scan(), false);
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

   public void Remove( MatrixSession ms,String name)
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
         // Only the name is sent and no reply is decoded.
         inter.encodeString(name);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "remove.bosRole", inter.scan(), false);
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

   public void rename( MatrixSession ms,String oldname, String newname)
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
         // Old name first, then new name; rename(ms, "a", "b") sends "a" then "b".
         inter.encodeString(oldname);
         inter.encodeString(newname);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "rename.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "rename.bosRole", inter.scan(), false);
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

   public bosStringSt[] list( MatrixSession ms,boolean withAssignments)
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
         MatrixSerializable inter = new MatrixSerializable();
         // The same flag-only request is used by listTopLevel; only the dispatch name differs.
         inter.encodeBoolean(withAssignments);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosRole", inter.scan(), false);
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

   public bosStringSt[] listTopLevel( MatrixSession ms,boolean withAssignments)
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
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeBoolean(withAssignments);
         
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "listTopLevel.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "listTopLevel.bosRole", inter.scan(), false);
            inter.reset();
         }
         // Decoded with the same bosStringSt array decoder as list.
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

   public bosStringSt[] getRoleViews( MatrixSession ms,java.lang.String rolename)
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
         MatrixSerializable inter = new MatrixSerializable();
         // One role name in, a string array of views out.
         inter.encodeString(rolename);
         
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getRoleViews.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getRoleViews.bosRole", inter.scan(), false);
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

   public bosAssignmentSt[] getAssignments( MatrixSession ms,java.lang.String fullname, boolean recursive)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      bosAssignmentSt[] returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         // The name and recursive flag are sent in that order, and the reply is decoded as an
         // assignment array.
         inter.encodeString(fullname);
         inter.encodeBoolean(recursive);
         
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAssignments.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAssignments.bosRole", inter.scan(), false);
            inter.reset();
         }  
         returnVal = bosArrays.bosAssignmentStArray( inter );
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public bosAllVisualsSt getDefaultVisuals( MatrixSession ms,java.lang.String fullname, boolean withAssignments)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      bosAllVisualsSt returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeString(fullname);
         // The reply is one bosAllVisualsSt built from the buffer, not an array.
         inter.encodeBoolean( withAssignments );
         
         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDefaultVisuals.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "getDefaultVisuals.bosRole", inter.scan(), false);
            inter.reset();
         }  
         returnVal = (new bosAllVisualsSt( inter ));
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

   public boolean hasChildren( MatrixSession ms,java.lang.String name)
      throws Exception, RemoteException
   {
      this.ms = ms;

      if (getOriginTrace())
      {
         setStackTrace(getXML() ? getXMLStackTrace() : StackTrace.get());
      }
      else setStackTrace("");

      boolean returnVal;
      try
      {
         MatrixSerializable inter = new MatrixSerializable();
         inter.encodeString(name);

         if (!ms.getJNI())
            inter.reset( kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosRole", inter.scan(), true) );
         else
         {
            kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosRole", inter.scan(), false);
            inter.reset();
         }      
         // The reply is a single boolean.
         returnVal = inter.decodeBoolean();
      }
      catch (Exception e)
      {
         if( getOriginTrace() ) setStackTrace("");
         throw e;  
      }
      if( getOriginTrace() ) setStackTrace("");
      return returnVal;
   }

/**
 * Same dispatch pattern as the other methods, but the trace is chosen in a different order and
 * cleared in a finally block after the return value is computed.
 */
public bosAssignmentSt[] getPGSCAssignments(MatrixSession  contextSession, String roleName, boolean selfToo)
  throws Exception
{
  String contextStackTrace = "";
  // Assigned before getXML and getOriginTrace so both read this session.
  ms = contextSession;
  // An XML trace is preferred when present; an empty one falls back to StackTrace.get() under
  // origin tracing, or to "". Here getXML is false, so with origin tracing on the else-if branch
  // sets StackTrace.get().
  if (getXML()) {
    String tmp = getXMLStackTrace();
    setStackTrace( (tmp.length()<=0)?(getOriginTrace()?StackTrace.get():""):tmp);
  }
  else if (getOriginTrace()) {
    setStackTrace(StackTrace.get());
    }
  else {
    setStackTrace("");
 }

  try {
  MatrixSerializable contextSer = new MatrixSerializable();

  contextSer.encodeString(roleName);
  contextSer.encodeBoolean(selfToo);


  // The branches are in the reverse order of the other methods but do the same work: JNI ignores
  // the dispatch result and resets inter, while non-JNI loads the returned reply.
  if (contextSession.getJNI())
    {
    kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getPGSCAssignments.bosRole",contextSer.scan(), 
		     false );
    contextSer.reset();
     }
  else { 
    contextSer.reset(kernel.doStatelessDispatch(contextSession,contextSession.getSessionId(),"getPGSCAssignments.bosRole",contextSer.scan(), 
		     true ));

  }
  // Decoding happens inside the try, so a decode error also reaches the catch block and the trace
  // is cleared.
  return bosArrays.bosAssignmentStArray(contextSer);
  }
  catch (Exception e) {
    if (getOriginTrace()) {
      setStackTrace("");
    }
    throw e;
  }
  finally {
    // Runs after both return and throw, so on failure the trace is cleared once in catch and once
    // again here, which leaves it empty either way.
    if (getOriginTrace()) {
      setStackTrace("");
    }
  }

}
}
