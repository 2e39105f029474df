/*
 * Client-side proxy for a remote path query iterator. Each remote call writes a context byte array
 * and an IOR byte array, plus any call arguments, into a MatrixSerializable. It sends them through
 * the kernel's stateful dispatch under a method name and decodes the reply into a short or a
 * bosSelectObjectsDataSt. The three-argument constructor keeps the session and the oid as a
 * one-element string array, which encodeArgs turns back into a short for the allocation request,
 * while destructMethod names the matching release call. Every remote call brackets the dispatch
 * with the same stack-trace setup and clearing.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosPathQueryIterator;
import com.calnera.jdl.bosPathQuerySt;
import com.calnera.jdl.bosSelectObjectsDataSt;
import com.calnera.jni.MatrixKernel;
import com.calnera.jni.MatrixSerializable;

 public class bosPathQueryIteratorImpl
 extends      bosErrorObjectImpl
 implements   bosPathQueryIterator
 {




  //======================================================================================================================
  // Constructors
  //======================================================================================================================

  public bosPathQueryIteratorImpl(final MatrixKernel kernel) throws Exception
  {
   super(kernel);
  }




  //======================================================================================================================
  // Inherited Abstract Methods
  //======================================================================================================================


  protected String encodeArgs(MatrixSerializable out) throws Exception
  {
   // Stays null unless args holds exactly one element, so a null or differently sized args yields
   // no dispatch name and writes nothing to out.
   String dispatch = null;

   if(args!=null)
   {
    switch(args.length)
    {
     case 1:
      dispatch = "allocPathQueryIterator.bosInterface";

      // Parses back the oid text stored by the three-argument constructor; for oid 7, args[0] is
      // "7" and the short 7 is written.
      out.encodeShort(Short.valueOf(args[0]));
    }
   }

   return(dispatch);
  }



  protected String destructMethod()
  {
   return("freePathQueryIterator.bosInterface");
  }




  //======================================================================================================================
  // Object Implementation of bosPathQueryIterator
  //======================================================================================================================

  public bosPathQueryIteratorImpl(final MatrixSession session,final MatrixKernel kernel,final short oid) throws Exception
  {
   super(kernel);

   this.ms   = session;

   args    = new String[1];
   // The oid is kept as text in the inherited args array and only encoded later in encodeArgs;
   // concatenation keeps the sign, so -3 becomes "-3" and parses back to -3.
   args[0] = oid+"";
  }



  //======================================================================================================================
  // Inherited bosInterface Methods
  //======================================================================================================================

  /**
   *  Get BOS Interface Property
   *
   * @return short
  */

  public short get_pageSize() throws Exception
  {
   short value = 0;

   String sStackTrace = "";

   // In XML mode a non-empty XML stack trace is reused; if it is empty, the current stack is
   // captured only when origin tracing is on, else an empty trace is set.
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

   try
   {
    // This local args shadows the inherited String[] args field; it is the request buffer and is
    // reused to decode the reply.
    MatrixSerializable args = new MatrixSerializable();

    // Context bytes, then IOR bytes, open every iterator request, ahead of any call arguments.
    args.encodeByteArray(getCntx());
    args.encodeByteArray(getIor());

    // A non-null, non-JNI session gets the reply as bytes that are loaded into args; a null or JNI
    // session passes false and resets args without a buffer before decoding.
    if(ms!=null && ms.getJNI()!=true)
    {
     byte[] rval = kernel.doStatefulDispatch(ms, "get_pageSize.bosPathQueryIterator", args.scan(), true);

     args.reset(rval);
    }
    else
    {
     kernel.doStatefulDispatch(ms, "get_pageSize.bosPathQueryIterator", args.scan(), false);

     args.reset();
    }

    value = args.decodeShort();
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   // The trace is cleared only when origin tracing is on, here and in the catch, so an XML trace
   // set with origin tracing off remains after the call.
   if(getOriginTrace()==true) { setStackTrace(""); }

   return(value);
  }
  



  /**
   *  
   * <p>Description: Start the path query iteration.
   * @param qry
   * @param attrList
   * @param xattrList
   * @exception java.lang.Exception
   * @return
  */  
  
  public bosSelectObjectsDataSt start(bosPathQuerySt qry,String[] attrList,String[] xattrList) throws Exception
  {
   bosSelectObjectsDataSt data = null;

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

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    args.encodeByteArray(getCntx());
    args.encodeByteArray(getIor());

    // Query, attribute names, then extended attribute names: this order is the request layout the
    // dispatch reads.
    qry.encode(args);

    bosArrays.bosStringArray(args,attrList);
    bosArrays.bosStringArray(args,xattrList);

    if(ms!=null && ms.getJNI()!=true)
    {
     byte[] rval = kernel.doStatefulDispatch(ms, "start.bosPathQueryIterator", args.scan(), true);

     args.reset(rval);
    }
    else
    {
     kernel.doStatefulDispatch(ms, "start.bosPathQueryIterator", args.scan(), false);

     args.reset();
    }

    data = new bosSelectObjectsDataSt(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(data);
  }




 
  /**
   *  
   * <p>Description: Fetch the next results of the path query iteration.
   * @exception java.lang.Exception
   * @return
  */  
  
  public bosSelectObjectsDataSt next() throws Exception
  {
   bosSelectObjectsDataSt data = null;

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

   try
   {
    MatrixSerializable args = new MatrixSerializable();

    args.encodeByteArray(getCntx());
    args.encodeByteArray(getIor());

    if(ms!=null && ms.getJNI()!=true)
    {
     // No arguments follow context and IOR, so what comes back depends only on the state held for
     // this iterator on the dispatch side.
     byte[] rval = kernel.doStatefulDispatch(ms, "next.bosPathQueryIterator", args.scan(), true);

     args.reset(rval);
    }
    else
    {
     kernel.doStatefulDispatch(ms, "next.bosPathQueryIterator", args.scan(), false);

     args.reset();
    }

    data = new bosSelectObjectsDataSt(args);
   }
   catch(Exception e)
   { if(getOriginTrace()==true) { setStackTrace(""); } throw e; }

   if(getOriginTrace()==true) { setStackTrace(""); }

   return(data);
  }
 }
