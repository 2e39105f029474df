package com.calnera.jni;

import com.calnera.jdl.MatrixSession;

import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/*
 * MatrixKernel exports the main JNI interfaces to the Matrix kernel.
 *
 * This class also implements the RMI interface to the Matrix Kernel used by remote clients.
 */

public class MatrixKernel extends UnicastRemoteObject implements MatrixKernelRemote {
	
    public static final int MEMORY_KEEP_THRESHOLD = 512;
    public static final int MEMORY_BLOCK_SIZE = 16384;

    // == native methods ==========================================================
    // ----------------------------------------------------------------------------
    
    public native void initialize();
    public native void dbStartup();
    public native void dbShutdown();
    
    public native void gdbInit(boolean makeworkerjvm);
    
    public native boolean isMqlVerbose();
    
    public native String computedClassPath();
    
    public native void crypt(byte[] data, int num);
    
    // stateless dispatch
	public native int statelessDispatch(MatrixSession session, String sessionId, String scriptstoProcess, byte[] data);
    		
    // rmi support
	public native int allocContext(String sesionId);
    public native void freeContext(byte[] context);
    public native int statefulDispatch(MatrixSession session, String scriptstoProcess, byte[] context);
    public native int getResult(byte[] ret, int length);
    
    // == System Management Services ==============================================
    // ----------------------------------------------------------------------------
    
    /**
	 * to create the MatrixKernel
	 * @param newport int, the port the remote object is exported on
	 */
	public MatrixKernel(int newport) throws RemoteException {
		super(newport);
		objectPort = newport;
	}

	MatrixKernel() throws RemoteException {
	}
	
    /**
     * returns the MatrixKernel.  Static method to control if called twice.
     */

    public static MatrixKernel getKernel() throws RemoteException {
    	return getKernel(true);
    }
    
    /*
     * Must use a static method call to make sure only one kernel ever calls dbStartup()
     */
    
    static MatrixKernel _kernel = null;
    static boolean _startup = false;
    static Throwable _failedLoad = new Exception("unknown");

    public boolean gotKernelInstance() {
        return _kernel != null;
    }

    /**
     * why loading the kernel library failed
     */
    public static Throwable getFailedLoadException() {
        return _failedLoad;
    }

    public static boolean isKernelLoaded() {
        return _kernel != null;
    }
    
    public static synchronized MatrixKernel getKernel(boolean startup) throws RemoteException {
    	
        if (_kernel == null) {
            try {
                System.loadLibrary("eMatrix.jni") ;
            } catch (UnsatisfiedLinkError e) {
                _failedLoad = e;
                throw new RemoteException(e.getMessage());
            }
            _kernel = new MatrixKernel();
            _kernel.initialize();
        }

        if (_startup == false && startup == true) {
            _kernel.dbStartup();
            _startup = true;
        }
        return _kernel;
    }
    
    /* RMI Kernel interface */
	protected int objectPort = 0;
	
	/**
	 * stateless dispatch
	 * @param sessionId String
	 * @param scriptstoProcess String
	 * @param data byte[]
	 */
    public byte[] doStatelessDispatch(Object session, String sessionId,
            String scriptstoProcess, byte[] data, boolean bGetResult) 
        throws RemoteException, Exception {
        int ret = statelessDispatch((MatrixSession)session, sessionId, scriptstoProcess, data);
        if (bGetResult) return doGetResult(ret);
        else return null;
    }

    /**
     * 
     * @param session MatrixSession
     * @param scriptstoProcess String
     * @param data byte[]
     * @param bGetResult boolean
     * @return byte[]
     * @throws RemoteException
     * @throws Exception
     */
    public byte[] doStatefulDispatch(Object session, String scriptstoProcess, byte[] data, boolean bGetResult) 
    throws RemoteException, Exception 
    {
        int ret = statefulDispatch((MatrixSession)session, scriptstoProcess, data);
        if (bGetResult) return doGetResult(ret);
        else return null;
    }
    
    /**
	 * do allocate context
	 * @param sesionID String
	 * @return byte[]
	 */
	public byte[] doAllocContext(String sesionID) throws RemoteException, Exception {
        return doGetResult(allocContext(sesionID));
    }

    /**
     * internal method
     * @param len int
     * @return byte[]
     * @throws IOException
     */
    private byte[] doGetResult(int len) throws IOException
    {
        byte[] result = (new byte[0]);
        if (len > 0) {
            result = new byte[len];
            getResult(result, result.length);
        }
        return result;
    }
    
    /**
	 * do free context
	 * @param data com.calnera.jni.MatrixSerializable
	 */
	public void doFreeContext(MatrixSerializable data) throws RemoteException, Exception {
        freeContext(data.scan());
    }
    
    /**
     * makes sure the kernel is loaded and started
     */
    public void doGetKernel() throws RemoteException, Exception {
        getKernel();
    }
}
