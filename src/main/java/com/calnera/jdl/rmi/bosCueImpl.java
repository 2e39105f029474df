/*
 * Forwards cue operations to the kernel and decodes the replies. Each public operation first binds
 * the given session to the shared ms field. It then records the caller's stack trace on that
 * session or clears it, and encodes its arguments into a MatrixSerializable buffer. The buffer is
 * sent through kernel.doStatelessDispatch under an "<operation>.bosCue" name, and the reply is
 * read back into a bosCueAttrbSt, bosVisualCueSt, bosStringSt array or boolean. Which transport
 * branch runs depends on session.getJNI(), and when origin tracing is on the trace is cleared
 * again after success or failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosCue;
import com.calnera.jdl.bosCueAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosVisualCueSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosCueImpl extends bosErrorObjectImpl implements bosCue
{
	/**
	 * Passes k to the base, which keeps it as the kernel that every operation here dispatches
	 * through.
	 */
	public bosCueImpl(MatrixKernelRemote k) throws RemoteException
	{
		super(k);
	}
	/**
	 * Keeps the base's "null" construct-method name; the base getIor sends this string as the
	 * method name of its dispatch.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception
	{
		return "null";
	}
	/**
	 * Likewise "null" for the method the base finalize dispatches to release a cached ior.
	 */
	protected String destructMethod()
	{
		return "null";
	}
	/**
	 * Leaves kernel null, so operations that dispatch need kernel set before they run.
	 */
	public bosCueImpl()
	{
		super();
	}
	/**
	 * Does nothing until a session is bound to ms, which each operation below does on entry.
	 */
	public void setStackTrace(String trace) throws Exception
	{
		if(ms!=null)
		{
			ms.setStackTrace(trace);
		}
	}
	/**
	 * Adopts session only when none is bound yet, so an existing ms is never replaced; with a null
	 * session and no ms it does nothing.
	 */
	public void setStackTrace(MatrixSession session, String trace) throws Exception, RemoteException
	{
		if(ms==null)
		{
			ms = session;
		}
		if(ms!=null)
		{
			ms.setStackTrace(trace);
		}
	}
	/**
	 * Empty string when no session is bound, otherwise whatever the bound session holds.
	 */
	public String getStackTrace() throws Exception
	{
		if(ms==null) return "";
		return ms.getStackTrace();
	}
	/**
	 * False while no session is bound; operations call this after binding ms, so it reflects the
	 * caller's session.
	 */
	public boolean getOriginTrace() throws Exception
	{
		if(ms==null) return false;
		return ms.getOriginTrace();
	}
	/**
	 * Because getXML always returns false, the operations never reach this and record
	 * StackTrace.get() instead.
	 */
	public String getXMLStackTrace() throws Exception, RemoteException
	{
		return "";
	}
	/**
	 * The XML setters store nothing, so setXML(true) has no effect on getXML.
	 */
	public void setXMLStackTrace(String trace) throws Exception, RemoteException
	{
	}
	public boolean getXML() throws Exception, RemoteException
	{
		return false;
	}
	public void setXML(boolean set) throws Exception, RemoteException
	{
	}
	public bosCueAttrbSt open(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException
	{
		// Binding comes before the trace checks because getOriginTrace and setStackTrace read ms;
		// the binding stays after the call returns.
		ms = session;
		// With origin tracing on, the current stack trace is put on the session before dispatch;
		// with it off, any earlier trace is replaced by an empty string.
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		bosCueAttrbSt returnVal;
		try
		{
			// The request body is name followed by workspaceUser, in that order.
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			// Without JNI the dispatch returns the reply, which reset loads into the same buffer;
			// with JNI the last dispatch argument is false, the return value is dropped and
			// reset() is called with no argument before decoding.
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosCue",inter.scan(),false);
				inter.reset();
			}
			// The structure is built by reading from the buffer, so it decodes whatever the chosen
			// branch left there.
			returnVal = new bosCueAttrbSt(inter);
		}
		catch(Exception e)
		{
			// The trace is cleared before the same exception is rethrown, so nothing recorded for
			// this call stays on the session.
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		// Clears only when tracing is on, since with tracing off the trace was already emptied on
		// entry.
		if(getOriginTrace())
		{
			setStackTrace("");
		}
		return returnVal;
	}
	/**
	 * Same sequence as open under "update.bosCue"; nothing is decoded from the reply.
	 */
	public void update(MatrixSession session, String name, String workspaceUser, bosCueAttrbSt att) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			// att follows the two strings in the request; a null att throws inside the try, so the
			// catch still clears the trace.
			att.encode(inter);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"update.bosCue",inter.scan(),false);
				inter.reset();
			}
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
	}
	/**
	 * Success is signalled only by the absence of an exception, as no reply data is read.
	 */
	public void Remove(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"remove.bosCue",inter.scan(),false);
				inter.reset();
			}
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
	}
	/**
	 * Request order is name, workspaceUser, newname; like Remove it returns nothing.
	 */
	public void rename(MatrixSession session, String name, String workspaceUser, String newname) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			inter.encodeString(newname);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"rename.bosCue",inter.scan(),false);
				inter.reset();
			}
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
	}
	/**
	 * Only the showHidden flag is sent, with no name or user, and bosArrays.bosStringStArray reads
	 * the reply as an array.
	 */
	public bosStringSt[] list(MatrixSession session, boolean showHidden) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		bosStringSt[] returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeBoolean(showHidden);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosCue",inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
		return returnVal;
	}
	/**
	 * The cue structure is encoded after name and workspaceUser; no reply is read.
	 */
	public void Create(MatrixSession session, String name, String workspaceUser, bosVisualCueSt cue) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			cue.encode(inter);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"create.bosCue",inter.scan(),false);
				inter.reset();
			}
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
	}
	/**
	 * Same request as rename, but the reply is decoded into a bosVisualCueSt.
	 */
	public bosVisualCueSt createCopy(MatrixSession session, String name, String workspaceUser, String newname) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		bosVisualCueSt returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			inter.encodeString(newname);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"createCopy.bosCue",inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosVisualCueSt(inter);
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
		return returnVal;
	}
	/**
	 * The answer is one boolean read from the buffer after dispatch.
	 */
	public boolean exists(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		boolean returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"exists.bosCue",inter.scan(),false);
				inter.reset();
			}
			returnVal = inter.decodeBoolean();
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
		return returnVal;
	}
	/**
	 * Same request as exists, decoded as a full bosVisualCueSt.
	 */
	public bosVisualCueSt getVisualCue(MatrixSession session, String name, String workspaceUser) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		bosVisualCueSt returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(workspaceUser);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getVisualCue.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"getVisualCue.bosCue",inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosVisualCueSt(inter);
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
		return returnVal;
	}
	/**
	 * The request is only the encoded cue, with no name or workspace user strings.
	 */
	public void setVisualCue(MatrixSession session, bosVisualCueSt cue) throws Exception, RemoteException
	{
		ms = session;
		if(getOriginTrace())
		{
			setStackTrace((getXML())?getXMLStackTrace():StackTrace.get());
		}
		else
		{
			setStackTrace("");
		}
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			cue.encode(inter);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"setVisualCue.bosCue",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"setVisualCue.bosCue",inter.scan(),false);
				inter.reset();
			}
		}
		catch(Exception e)
		{
			if(getOriginTrace())
			{
				setStackTrace("");
			}
			throw e;
		}
		if(getOriginTrace())
		{
			setStackTrace("");
		}
	}
}
