/*
 * Sends path-type queries to a kernel and returns the decoded replies. Each query method first
 * stores the given session in the inherited field ms and records a stack trace on it when origin
 * tracing is on. It then encodes its arguments in a fixed order into a MatrixSerializable and
 * dispatches them under the name "<method>.bosPathType". Finally it decodes the reply into a
 * structure, an array or a boolean, and clears the trace on both the success and the failure path.
 * Because ms is overwritten on every query, the stack-trace helpers act on whichever session the
 * latest call supplied.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosFormSt;
import com.calnera.jdl.bosIconSt;
import com.calnera.jdl.bosPathType;
import com.calnera.jdl.bosPathTypeAttrbSt;
import com.calnera.jdl.bosPathTypeSt;
import com.calnera.jdl.bosProgramSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

/**
 * Uses the kernel and ms fields that it inherits from bosErrorObjectImpl, since neither is
 * declared here.
 */
public class bosPathTypeImpl extends bosErrorObjectImpl implements bosPathType
{

	/**
	 * Passes mk to the superclass constructor; every dispatch below goes through the inherited
	 * kernel field.
	 */
	public bosPathTypeImpl(MatrixKernelRemote mk) throws RemoteException
	{
		super(mk);
	}
    /**
     * Returns the literal four-character string "null" whatever inter holds, so no arguments are
     * encoded through this hook.
     */
    protected String encodeArgs(MatrixSerializable inter) throws Exception
    {
        return "null";
    }
	
	/**
	 * Returns the literal string "null", like encodeArgs, rather than naming a method.
	 */
	protected String destructMethod()
	{
		return "null";
	}
	
	/**
	 * Leaves kernel to whatever the superclass no-arg constructor sets; a query dispatched through
	 * kernel needs it set.
	 */
	public bosPathTypeImpl()
	{
		super();
	}
	
public void setStackTrace(String sStackTrace)
   throws Exception
{
   try {
      // Does nothing until a session has been stored in ms, so a trace set before the first query
      // is dropped.
      if (ms!=null) ms.setStackTrace(sStackTrace);
   } finally {
   }
}

public  void setStackTrace(MatrixSession session,
                           String sStackTrace)
   throws Exception, RemoteException
{
   try {
      // Adopts the given session only when none is stored yet, so an earlier session stays in
      // place and receives the trace.
      if (this.ms==null) this.ms=session;
      if (this.ms!=null) this.ms.setStackTrace(sStackTrace);
   } finally {
   }
}

public String getStackTrace()
   throws Exception
{
   try {
      // With no stored session the trace reads as the empty string rather than failing.
      if (ms==null) return "";
      return ms.getStackTrace();
   } finally {
   }
}

public boolean getOriginTrace() throws Exception
{
   try {
      // Tracing counts as off until a session is stored, which is why each query assigns ms before
      // calling this.
      if (ms==null) return false;
      return ms.getOriginTrace();
   } finally {
   }
}

public String getXMLStackTrace()
   throws Exception, RemoteException
{
   try {
      // Always empty here; the query methods read it only when getXML is true, which this class
      // never returns.
      return "";
   } finally {
   }
}

public void setXMLStackTrace(String sStackTrace)
   throws Exception, RemoteException
{
   // Discards its argument, so an XML trace set here cannot be read back.
   try {
   } finally {
   }
}

public boolean getXML() throws Exception, RemoteException
{
   try {
      // Because this is false, traced queries record StackTrace.get() rather than
      // getXMLStackTrace().
      return false;
   } finally {
   }
}

public void setXML(boolean using)
   throws Exception, RemoteException
{
   try {
      // Ignores the flag, so getXML keeps returning false.
      return;
   } finally {
   }
}


// open
public bosPathTypeAttrbSt open(MatrixSession session,
                           String path,
                           boolean abstractOK)
   throws Exception, RemoteException
{

   // Storing the session first matters because getOriginTrace and setStackTrace read ms; without
   // it they would consult a previous session or none. When tracing is off, any earlier trace is
   // cleared instead.
   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
bosPathTypeAttrbSt result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// Encoding order must match what the kernel reads for open: path first, then abstractOK.
	inter.encodeString(path);
	inter.encodeBoolean(abstractOK);
	// Without JNI the reply bytes come back as the dispatch result and are loaded into inter. With
	// JNI the last argument is false, the return value is ignored, and inter is reset with no input
	// before decoding.
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "open.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "open.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// The structure is decoded from wherever inter now stands, so it relies on the reset on
    	// either branch above.
    	result = new bosPathTypeAttrbSt(inter);
	}
   catch(Exception __ex)
   {
	// Clears the trace before rethrowing the same exception, so a failed call leaves no trace
	// behind on the session.
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   // The trace lives only for the duration of the call; a successful return clears it as well.
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// list
public bosPathTypeSt[] list(MatrixSession session,
                        boolean abstractOK)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
bosPathTypeSt[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// Only the abstractOK flag is sent, so the reply covers all path types rather than one path.
	inter.encodeBoolean(abstractOK);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "list.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "list.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// The reply is decoded as an array by bosArrays, which yields a bosPathTypeSt for each
    	// entry.
    	result = bosArrays.bosPathTypeStArray(inter);
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// getIcons
public bosIconSt[] getIcons(MatrixSession session,
                        String[] path)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
bosIconSt[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// This bosArrays overload writes the whole path array into inter, so several paths go out in
	// one dispatch.
	bosArrays.bosStringArray(inter, path);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "getIcons.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "getIcons.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// One reply array is decoded here for the whole request, with bosIconSt as its element
    	// type.
    	result = bosArrays.bosIconStArray(inter);
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// getChildren
public bosPathTypeSt[] getChildren(MatrixSession session,
                        String parentPath,
                        boolean abstractOK)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
bosPathTypeSt[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// Sent in the order parentPath then abstractOK, which the kernel side must read in the same
	// order.
	inter.encodeString(parentPath);
	inter.encodeBoolean(abstractOK);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "getChildren.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "getChildren.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	result = bosArrays.bosPathTypeStArray(inter);
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// getParents
public String[] getParents(MatrixSession session,
                        String childPath,
                        boolean abstractOK)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
String[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// Takes a child path and, unlike getChildren, returns plain path strings rather than
	// bosPathTypeSt structures.
	inter.encodeString(childPath);
	inter.encodeBoolean(abstractOK);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "getParents.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "getParents.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// This bosArrays overload reads from inter and returns the decoded strings, the
    	// counterpart of the writing form used in getIcons.
    	result = bosArrays.bosStringArray(inter);
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// hasChildren
public boolean hasChildren(MatrixSession session,
                        String parentPath)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
boolean result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// Only the path is sent, with no abstractOK flag, and the reply is a single boolean.
	inter.encodeString(parentPath);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "hasChildren.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "hasChildren.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// The boolean is read directly from inter, so the reply must begin with it.
    	result = inter.decodeBoolean();
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// isAbstract
public boolean isAbstract(MatrixSession session,
                        String path)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
boolean result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	// Follows the same single-argument, boolean-reply pattern as hasChildren.
	inter.encodeString(path);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "isAbstract.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "isAbstract.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	result = inter.decodeBoolean();
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// getMethods
public bosProgramSt[] getMethods(MatrixSession session,
                        String path,	
                        boolean _public,
                        boolean pretrigger)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
bosProgramSt[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	inter.encodeString(path);
	// _public and pretrigger are both booleans placed one after the other, so swapping these two
	// lines would compile and silently swap their meaning.
	inter.encodeBoolean(_public);
	inter.encodeBoolean(pretrigger);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "getMethods.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "getMethods.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// Each decoded bosProgramSt describes one of the methods found for the path.
    	result = bosArrays.bosProgramStArray(inter);
	
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// getAttributes
public String[] getAttributes(MatrixSession session,
                        String path,
                        boolean inherited)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
String[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	inter.encodeString(path);
	// The inherited flag is the second value encoded, after the path.
	inter.encodeBoolean(inherited);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "getAttributes.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "getAttributes.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	result = bosArrays.bosStringArray(inter);
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}

// getForms
public bosFormSt[] getForms(MatrixSession session,
                        String path,
                        boolean imDefaultForm,
                        boolean secondaryForm,
                        boolean inherited)
   throws Exception, RemoteException
{

   this.ms=session;
   if(getOriginTrace())
    setStackTrace(((getXML())?getXMLStackTrace():com.calnera.jdl.StackTrace.get()));
   else
    setStackTrace("");
   
bosFormSt[] result;
try
{
   MatrixSerializable inter=new MatrixSerializable();
	inter.encodeString(path);
	// Three positional booleans follow the path in the order imDefaultForm, secondaryForm,
	// inherited; nothing marks which is which in the stream.
	inter.encodeBoolean(imDefaultForm);
	inter.encodeBoolean(secondaryForm);
	inter.encodeBoolean(inherited);
	if(!session.getJNI())
	{
		inter.reset(kernel.doStatelessDispatch(session,
											 session.getSessionId(),
											 "getForms.bosPathType",
											 inter.scan(),
											 true));
	}

	else
	{
		kernel.doStatelessDispatch(session, session.getSessionId(), "getForms.bosPathType", inter.scan(), false);
		inter.reset();
	}

    	// Decoded into bosFormSt entries by bosArrays, in the same way as the other array replies.
    	result = bosArrays.bosFormStArray(inter);
	}
   catch(Exception __ex)
   {
	if(getOriginTrace())
	 setStackTrace("");
    throw __ex;
   }
   finally
   {
   }
   // As in every query, a successful return clears the trace when tracing is on, leaving the
   // session with an empty trace after the call.
   if(getOriginTrace())
	 setStackTrace("");
	return result;
}



}
