/*
 * Holds the kernel, session and cached handles that the dispatching subclasses share, and obtains
 * those handles from the kernel when first asked. getIor dispatches the construct method named by
 * encodeArgs and caches the returned bytes, and getCntx allocates a context for the bound session
 * and caches it. finalize releases both, and cloning and deserialization drop them so a copy never
 * holds another object's handles.
 */
package com.calnera.jdl.rmi;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosErrorObject;
import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;

public class bosErrorObjectImpl implements bosErrorObject, Serializable
{
	/**
	 * Set by the kernel-taking constructor; null after clone, deserialization or the no-argument
	 * constructor.
	 */
	protected MatrixKernelRemote kernel = null;
	/**
	 * Session bound by operations; getCntx reads its session id.
	 */
	protected MatrixSession ms = null;
	protected String[] args = null;
	/**
	 * Cached getIor result; while non-null, finalize dispatches destructMethod with it.
	 */
	protected byte[] ior = null;
	/**
	 * Cached context from getCntx, freed in finalize through doFreeContext.
	 */
	protected byte[] cntx = null;
	public bosErrorObjectImpl(MatrixKernelRemote k) throws RemoteException
	{
		super();
		kernel = k;
	}
	/**
	 * Dispatches with a null session and an empty session id, then caches the reply's byte array
	 * so later calls return the same array.
	 */
	public byte[] getIor() throws Exception
	{
		if(ior == null)
		{
			MatrixSerializable inter = new MatrixSerializable();
			String constructMethod = encodeArgs(inter);
			inter.reset(kernel.doStatelessDispatch(null,"",constructMethod,inter.scan(),true));
			ior = inter.decodeByteArray();
		}
		return ior;
	}
	public byte[] getCntx() throws Exception
	{
		// Needs ms bound, because its session id is passed to doAllocContext.
		if(cntx == null)
		{
			MatrixSerializable inter = new MatrixSerializable();
			inter.reset(kernel.doAllocContext(ms.getSessionId()));
			cntx = inter.decodeByteArray();
		}
		return cntx;
	}
	/**
	 * Each release is tried on its own and exceptions are swallowed, so a failed ior release still
	 * lets the context be freed; a field is nulled only when its release succeeds.
	 */
	public void finalize()
	{
		if(ior != null)
		{
			try
			{
				MatrixSerializable inter = new MatrixSerializable();
				inter.encodeByteArray(ior);
				inter.reset(kernel.doStatelessDispatch(null,"",destructMethod(),inter.scan(),true));
				ior = null;
			} catch(Exception e) {}
		}
		if(cntx != null)
		{
			try
			{
				MatrixSerializable inter = new MatrixSerializable();
				inter.encodeByteArray(cntx);
				kernel.doFreeContext(inter);
				cntx = null;
			} catch(Exception e) {}
		}
	}
	public MatrixKernelRemote getKernel()
	{
		return kernel;
	}
	/**
	 * Nulling ior and cntx keeps the copy's finalize from releasing the original's handles; the
	 * copy also has no kernel.
	 */
	public Object clone()
	{
		bosErrorObjectImpl obj = null;
		try
		{
			obj = (bosErrorObjectImpl)super.clone();
			obj.ior = null;
			obj.cntx = null;
			obj.kernel = null;
		}
		catch(Exception e) {}
		return obj;
	}
	/**
	 * Only ms and args are written; kernel and the handles are left out.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeObject(ms);
		out.writeObject(args);
	}
	/**
	 * Reads in the order writeObject wrote, then clears the handles so this object obtains fresh
	 * ones.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		ms = (MatrixSession)in.readObject();
		args = (String[])in.readObject();
		ior = null;
		cntx = null;
		kernel = null;
	}
	protected String encodeArgs(MatrixSerializable inter) throws Exception
	{
		return "null";
	}
	protected String destructMethod()
	{
		return "null";
	}
	public bosErrorObjectImpl()
	{
		super();
	}
	/**
	 * These trace accessors become no-ops, an empty string or false while ms is null.
	 */
	public void setStackTrace(String trace) throws Exception
	{
		if(ms!=null)
		{
			ms.setStackTrace(trace);
		}
	}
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
	public boolean getOriginTrace() throws Exception
	{
		if(ms==null) return false;
		return ms.getOriginTrace();
	}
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
}
