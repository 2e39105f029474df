/*
 * Forwards dimension and unit queries to the kernel. Every query binds the caller's session to the
 * shared ms field, then records or clears the stack trace on it. It encodes its arguments into a
 * MatrixSerializable buffer and dispatches them under "<operation>.bosDimension", then decodes the
 * reply from the same buffer. Results are string lists, a dimension structure, or unit structures
 * singly or in arrays. When origin tracing is on, the trace recorded on entry is cleared again
 * after success or failure.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.StackTrace;
import com.calnera.jdl.bosArrays;
import com.calnera.jdl.bosDimension;
import com.calnera.jdl.bosDimensionSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jdl.bosUnitSt;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.rmi.RemoteException;

public class bosDimensionImpl extends bosErrorObjectImpl implements bosDimension
{
	/**
	 * Passes k to the base, which keeps it as the kernel all queries dispatch through.
	 */
	public bosDimensionImpl(MatrixKernelRemote k) throws RemoteException
	{
		super(k);
	}
	/**
	 * Construct and destruct method names stay "null", as in the base class.
	 */
	protected String encodeArgs(MatrixSerializable inter) throws Exception
	{
		return "null";
	}
	protected String destructMethod()
	{
		return "null";
	}
	/**
	 * Leaves kernel null, so queries need it set before they dispatch.
	 */
	public bosDimensionImpl()
	{
		super();
	}
	/**
	 * No-op until a query has bound a session to ms.
	 */
	public void setStackTrace(String trace) throws Exception
	{
		if(ms!=null)
		{
			ms.setStackTrace(trace);
		}
	}
	/**
	 * When ms is already bound, session is ignored and the trace goes to the bound one.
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
	public String getStackTrace() throws Exception
	{
		if(ms==null) return "";
		return ms.getStackTrace();
	}
	/**
	 * False while no session is bound, so no trace is recorded in that state.
	 */
	public boolean getOriginTrace() throws Exception
	{
		if(ms==null) return false;
		return ms.getOriginTrace();
	}
	/**
	 * XML mode is off for good: getXML returns false and the XML setters keep nothing, so tracing
	 * queries take StackTrace.get().
	 */
	public String getXMLStackTrace() throws Exception, RemoteException
	{
		return "";
	}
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
	public bosStringSt[] getAttributeTypes(MatrixSession session, String name, String vault, boolean showHidden) throws Exception, RemoteException
	{
		// ms is replaced by this call's session before tracing is consulted, and stays bound
		// afterwards.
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
			// Request order is name, vault, showHidden; the reply is decoded as a string array.
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(vault);
			inter.encodeBoolean(showHidden);
			// Without JNI the returned data is loaded into the buffer; with JNI the flag passed is
			// false, the result is unused and reset() is called with no argument before decoding.
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getAttributeTypes.bosDimension",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"getAttributeTypes.bosDimension",inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosStringStArray(inter);
		}
		catch(Exception e)
		{
			// Clears the trace before rethrowing the same exception; the success path does the
			// same, so with tracing on no trace outlives the call.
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
	 * Sends name and vault and decodes one bosDimensionSt from the reply.
	 */
	public bosDimensionSt open(MatrixSession session, String name, String vault) throws Exception, RemoteException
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
		bosDimensionSt returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(vault);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosDimension",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"open.bosDimension",inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosDimensionSt(inter);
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
	 * Same request shape as getAttributeTypes, read instead through bosArrays.bosUnitStArray.
	 */
	public bosUnitSt[] getUnits(MatrixSession session, String name, String vault, boolean showHidden) throws Exception, RemoteException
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
		bosUnitSt[] returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(vault);
			inter.encodeBoolean(showHidden);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getUnits.bosDimension",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"getUnits.bosDimension",inter.scan(),false);
				inter.reset();
			}
			returnVal = bosArrays.bosUnitStArray(inter);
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
	 * Sends name and vault and decodes a single bosUnitSt.
	 */
	public bosUnitSt getDefaultUnit(MatrixSession session, String name, String vault) throws Exception, RemoteException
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
		bosUnitSt returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(name);
			inter.encodeString(vault);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getDefaultUnit.bosDimension",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"getDefaultUnit.bosDimension",inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosUnitSt(inter);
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
	 * The widest request here: dimname, unitname, systemname and vault in that order, decoded into
	 * one bosUnitSt.
	 */
	public bosUnitSt getSystemUnit(MatrixSession session, String dimname, String unitname, String systemname, String vault) throws Exception, RemoteException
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
		bosUnitSt returnVal;
		try
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.encodeString(dimname);
			inter.encodeString(unitname);
			inter.encodeString(systemname);
			inter.encodeString(vault);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"getSystemUnit.bosDimension",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"getSystemUnit.bosDimension",inter.scan(),false);
				inter.reset();
			}
			returnVal = new bosUnitSt(inter);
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
	 * Filters only by vault and showHidden, with no dimension name.
	 */
	public bosStringSt[] list(MatrixSession session, String vault, boolean showHidden) throws Exception, RemoteException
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
			inter.encodeString(vault);
			inter.encodeBoolean(showHidden);
			if(!session.getJNI())
			{
				inter.reset(kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosDimension",inter.scan(),true));
			}
			else
			{
				kernel.doStatelessDispatch(session,session.getSessionId(),"list.bosDimension",inter.scan(),false);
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
}
