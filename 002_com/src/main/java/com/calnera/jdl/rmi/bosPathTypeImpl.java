/*
 * Client-side proxy for schema queries about path types. Each method stores the given session in
 * the inherited ms field and writes its arguments into a MatrixSerializable. It then sends them
 * through the kernel's stateless dispatch, keyed by the session id and a method name, and decodes
 * the reply into strings, booleans or structure arrays. No remote object is held, so encodeArgs
 * and destructMethod return the text "null" rather than dispatch names. Every method wraps the
 * dispatch in the same stack-trace setup and clearing, and the last session passed stays in ms
 * afterwards.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeAttrbSt;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

 public class bosPathTypeImpl
 extends      bosErrorObjectImpl
 implements   bosPathType
 {

  //======================================================================================================================
  // Constructors
  //======================================================================================================================

  public bosPathTypeImpl(final MatrixKernel kernel) throws Exception
  {
   super(kernel);
  }



  //======================================================================================================================
  // Inherited Abstract Methods
  //======================================================================================================================

  protected String encodeArgs(MatrixSerializable out) throws Exception
  {
   // Returns the four-letter string "null", not a null reference, and encodes nothing, because
   // this proxy keeps no allocation arguments.
   return("null");
  }



  protected String destructMethod()
  {
   // Also the text "null": this proxy holds no remote instance of its own to release.
   return("null");
  }




  //======================================================================================================================
  // Object Implementation of bosPathType
  //======================================================================================================================

  public bosPathTypeImpl()
  {
  }




  //======================================================================================================================
  // bosPathType Methods
  //======================================================================================================================


  /**
   *
   * <p>Description: Open the Generic BO Path Type.
   * @param name
   * @param allAttributes
   * @exception java.lang.Exception
   * @return
  */

  public bosPathTypeAttrbSt open(final MatrixSession session,final String name,boolean allAttributes) throws Exception
  {
   // The session stays in the shared ms field during and after the call; a null session fails at
   // ms.getJNI() below with a NullPointerException.
   this.ms = session;

   String sStackTrace = "";

   // With XML on, a non-empty XML stack trace is reused; otherwise the current stack is captured
   // only if origin tracing is on. Without XML, origin tracing alone decides between a fresh
   // capture and an empty trace.
   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   bosPathTypeAttrbSt rval = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // Name, then flag, form the whole request; unlike the iterator calls, no context or IOR bytes
    // are sent.
    args.encodeString(name);
    args.encodeBoolean(allAttributes);

    // Non-JNI sessions receive the reply as bytes that are loaded into args; JNI sessions pass
    // false and reset args with no buffer before decoding.
    if(ms.getJNI()!=true)
    {
     // Each stateless call is keyed by the session id taken from ms.
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosPathType", args.scan(), true);
     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "open.bosPathType", args.scan(), false);
     args.reset();
    }

    // The attribute structure decodes itself from the reply held in args.
    rval = new bosPathTypeAttrbSt(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   // Clearing depends only on origin tracing, here and in the catch, so a trace taken in XML mode
   // with origin tracing off remains set after the call.
   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }



  /**
   *
   * <p>Description: List All the Path Types.
   * @param allAttributes
   * @exception java.lang.Exception
   * @return
  */

  public bosPathTypeSt[] list(final MatrixSession session, final boolean allAttributes) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   bosPathTypeSt rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // The flag is the only request field; bosArrays decodes the reply as a whole array of path
    // type structures.
    args.encodeBoolean(allAttributes);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "list.bosPathType", args.scan(), false);

     args.reset();
    }

    rval = bosArrays.bosPathTypeStArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }




  /**
   *
   * <p>Description: Get Schema Element Icons
   * @param names
   * @exception java.lang.Exception
   * @return
  */

  public bosIconSt[] getIcons(final MatrixSession session, final String[] names) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   bosIconSt rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // The names array is written with the same bosArrays string-array helper used for replies
    // elsewhere, and the reply is read back as icon structures.
    bosArrays.bosStringArray(args,names);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getIcons.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "getIcons.bosPathType", args.scan(), false);

     args.reset();
    }

    rval = bosArrays.bosIconStArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }



  /**
   *
   * <p>Description: Get the 1st generation children of the Path Type.
   * @param name
   * @param allAttributes
   * @exception java.lang.Exception
   * @return
  */

  public bosPathTypeSt[] getChildren(final MatrixSession session,final String name,final boolean allAttributes) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   bosPathTypeSt rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // Same request shape as open, name then flag, but the reply is decoded as an array of child
    // structures rather than a single attribute structure.
    args.encodeString(name);
    args.encodeBoolean(allAttributes);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getChildren.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "getChildren.bosPathType", args.scan(), false);

     args.reset();
    }

    rval = bosArrays.bosPathTypeStArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }




  /**
   *
   * <p>Description: Get the 1st generation parents of bosPathTypeSt
   * @param name
   * @param allAttributes
   * @exception java.lang.Exception
   * @return
  */

  public String[] getParents(final MatrixSession session,final String name,final boolean allAttributes) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   String rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    args.encodeString(name);
    args.encodeBoolean(allAttributes);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getParents.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "getParents.bosPathType", args.scan(), false);

     args.reset();
    }

    // Parents come back as plain names, whereas getChildren returns full path type structures for
    // the same request shape.
    rval = bosArrays.bosStringArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }




  /**
   *
   * <p>Description: Test whether bosPathTypeSt has any children.
   * @param name
   * @exception java.lang.Exception
   * @return
  */

  public boolean hasChildren(final MatrixSession session,final String name) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   // This default is never returned: on success the decoded value replaces it, and on failure the
   // exception is rethrown.
   boolean rval = false;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    args.encodeString(name);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "hasChildren.bosPathType", args.scan(), false);

     args.reset();
    }

    // The whole reply is a single boolean.
    rval = args.decodeBoolean();
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }

  /**
   *
   * <p>Description: Test whether bosPathTypeSt is abstract.
   * @param name
   * @exception java.lang.Exception
   * @return
  */

  public boolean isAbstract(final MatrixSession session,final String name) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   boolean rval = false;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // Same single-name request as hasChildren; only the dispatch name differs.
    args.encodeString(name);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "isAbstract.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "isAbstract.bosPathType", args.scan(), false);

     args.reset();
    }

    rval = args.decodeBoolean();
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }




  /**
   *
   * <p>Description: Get the Method of a Path Type
   * @param name
   * @param inheritance
   * @param allAttributes
   * @exception java.lang.Exception
   * @return
  */
  public bosProgramSt[] getMethods(final MatrixSession session,final String name,final boolean inheritance,final boolean allAttributes) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   bosProgramSt rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // Name, inheritance, allAttributes in that order; both flags encode the same way, so swapping
    // them would change the meaning without any error.
    args.encodeString(name);
    args.encodeBoolean(inheritance);
    args.encodeBoolean(allAttributes);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMethods.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "getMethods.bosPathType", args.scan(), false);

     args.reset();
    }

    rval = bosArrays.bosProgramStArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }




  /**
   *
   * <p>Description: Get the attributes of a bosPathTypeSt
   * @param name
   * @param inheritance
   * @exception java.lang.Exception
   * @return
  */

  public String[] getAttributes(final MatrixSession session,final String name,final boolean inheritance) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   String rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    args.encodeString(name);
    // Only two fields here: this call takes no allAttributes flag and its reply is read as bare
    // attribute names.
    args.encodeBoolean(inheritance);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAttributes.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "getAttributes.bosPathType", args.scan(), false);

     args.reset();
    }

    rval = bosArrays.bosStringArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }




  /**
   *
   * <p>Description: Get the Forms of a Path Type
   * @param name
   * @param inheritance
   * @param type
   * @param allAttributes
   * @exception java.lang.Exception
   * @return
  */


  public bosFormSt[] getForms(final MatrixSession session,final String name,final boolean inheritance,boolean type ,boolean allAttributes) throws Exception
  {
   this.ms = session;

   String sStackTrace = "";

   if(getXML()==true)
   {
    String temp = getXMLStackTrace();

    sStackTrace = temp.length()>0 ? temp : getOriginTrace() ? StackTrace.get() : "";

    setStackTrace(sStackTrace);
   }
   else
   {
    if(getOriginTrace()==true) { setStackTrace(StackTrace.get());  }
    else                       { setStackTrace("");                }
   }

   bosFormSt rval[] = null;

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    // Four fields in fixed order: name, inheritance, type, allAttributes. The three booleans look
    // alike in the request, so their position is the only thing that tells them apart.
    args.encodeString(name);
    args.encodeBoolean(inheritance);
    args.encodeBoolean(type);
    args.encodeBoolean(allAttributes);

    if(ms.getJNI()!=true)
    {
     byte[] msgbuf = kernel.doStatelessDispatch(ms, ms.getSessionId(), "getForms.bosPathType", args.scan(), true);

     args.reset(msgbuf);
    }
    else
    {
     kernel.doStatelessDispatch(ms, ms.getSessionId(), "getForms.bosPathType", args.scan(), false);

     args.reset();
    }

    // The form array is decoded by bosArrays from the reply now held in args.
    rval = bosArrays.bosFormStArray(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(rval);
  }
 }
