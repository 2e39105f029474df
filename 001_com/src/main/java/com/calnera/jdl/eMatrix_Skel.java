/*
 * Turns an incoming RMI call for eMatrix into a direct call on the eMatrix object. It resolves the
 * operation number, reads the arguments, invokes the method and writes its result. Operation
 * numbers 0 to 2 follow the order of the operations table, and the per-method hashes are the ones
 * eMatrix_Stub sends.
 */
package com.calnera.jdl;

public final class eMatrix_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Operation table whose indices are the opnum values handled in dispatch; getOperations also
     * returns it.
     */
    private static final java.rmi.server.Operation[] operations;
    private static final long interfaceHash;
    
    static { operations = new java.rmi.server.Operation[] {
        new java.rmi.server.Operation("com.calnera.jni.MatrixKernelRemote getKernel()"),
        new java.rmi.server.Operation("com.calnera.jni.MatrixKernelRemote lookup(int)"),
        new java.rmi.server.Operation("void setDebug(boolean)")
    };
    interfaceHash = -5014729190366201998L;
    }
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller sent a per-method hash, which is mapped to an operation
	// index. Otherwise the index is used as given and the interface hash must match.
	if (opnum < 0) {
	    if (hash == -1451601038675255010L)
		opnum = 0;
	    else if (hash == -2860283553059460034L)
		opnum = 1;
	    else if (hash == -3195502464907809318L)
		opnum = 2;
	    else
		throw new java.rmi.UnmarshalException("invalid method hash");
	}
	else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}

	eMatrix server = (eMatrix) obj;
	switch (opnum) {
	case 0: // getKernel()
            {
		// getKernel has no arguments, so the input stream is released before the call.
		call.releaseInputStream();
		com.calnera.jni.MatrixKernelRemote $result = server.getKernel();
		try {
		    call.getResultStream(true).writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 1: // lookup(int)
            {
                int $param_int_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_int_1 = in.readInt();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    // Released whether or not reading succeeded, before the server method runs.
		    call.releaseInputStream();
		}
		com.calnera.jni.MatrixKernelRemote $result = server.lookup($param_int_1);
		try {
		    call.getResultStream(true).writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
	    }
	    break;

	case 2: // setDebug(boolean)
            {
                boolean $param_boolean_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_boolean_1 = in.readBoolean();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    call.releaseInputStream();
		}
		server.setDebug($param_boolean_1);
		try {
		    // A void method still opens the result stream to report normal completion.
		    call.getResultStream(true);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
	    }
	    break;

	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }

    public java.rmi.server.Operation[] getOperations() {
	// Returns a copy so callers cannot change the shared table.
	return operations.clone();
    }
}
