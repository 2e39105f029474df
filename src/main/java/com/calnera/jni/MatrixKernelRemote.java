/*
 * Declares the five kernel operations a client can call over RMI. Every method may throw
 * RemoteException or any other Exception, and dispatch results and contexts travel as byte arrays.
 */
package com.calnera.jni;

import java.rmi.Remote;
import java.rmi.RemoteException;

/*
 *  define MatrixKernel as Remote object for RMI
 */
public interface MatrixKernelRemote extends Remote {
    // stateless dispatch 
    public byte[] doStatelessDispatch(Object session, String sessionId, String scriptstoProcess, byte[] data, boolean bGetResult) 
    		throws RemoteException, Exception;

    public byte[] doStatefulDispatch(Object session, String scriptstoProcess, byte[] context, boolean bGetResult) 
    		throws RemoteException, Exception;

    public byte[] doAllocContext(String sessionID) throws RemoteException, Exception;
    /**
     * Takes the context wrapped in a MatrixSerializable, not the raw byte array that
     * doAllocContext returns.
     */
    public void doFreeContext(MatrixSerializable context) throws RemoteException, Exception;
    public void doGetKernel() throws RemoteException, Exception;
}
