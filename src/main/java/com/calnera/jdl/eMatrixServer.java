package com.calnera.jdl;

/**
 * Remote interface
 */
interface eMatrixServer extends java.rmi.Remote{
	/**
	* get a remote kernel instance
	*/
	public com.calnera.jni.MatrixKernelRemote getKernel() throws Exception;
	/**
	* get a remote kernel instance
	*/
	public com.calnera.jni.MatrixKernelRemote lookup( int j) throws Exception;
	/**
	* set the debug flag
	*/
	public void setDebug(boolean debug) throws Exception;
}
