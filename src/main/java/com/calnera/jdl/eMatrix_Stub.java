/*
 * Client-side proxy for eMatrixServer that forwards each method over its RemoteRef. A static probe
 * chooses between two protocols. One is the reflective invoke, which sends a per-method hash. The
 * other is the call-object protocol, which sends an operation index plus the interface hash.
 * eMatrix_Skel accepts either form and maps both to the same three operations.
 */
package com.calnera.jdl;

public final class eMatrix_Stub
    extends java.rmi.server.RemoteStub
    implements eMatrixServer {
    private static final java.rmi.server.Operation[] operations;
    private static final long interfaceHash;
    private static final long serialVersionUID = 2;

    /**
     * Set by the static probe; true only when RemoteRef offers the reflective invoke and the three
     * Method objects below were found.
     */
    private static boolean useNewInvoke;
    private static java.lang.reflect.Method $method_getKernel_0;
    private static java.lang.reflect.Method $method_lookup_1;
    private static java.lang.reflect.Method $method_setDebug_2;
    
    static {
	// If the reflective invoke is missing, the Method lookups are skipped and every call takes the
	// operation-index path.
	try {
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new java.lang.Class[] { java.rmi.Remote.class, java.lang.reflect.Method.class, java.lang.Object[].class, long.class });
	    useNewInvoke = true;
	    $method_getKernel_0 = eMatrixServer.class.getMethod("getKernel", new java.lang.Class[] {});
	    $method_lookup_1 = eMatrixServer.class.getMethod("lookup", new java.lang.Class[] { int.class });
	    $method_setDebug_2 = eMatrixServer.class.getMethod("setDebug", new java.lang.Class[] { boolean.class });
	} catch (java.lang.NoSuchMethodException e) {
	    useNewInvoke = false;
	}
    }

    // constructors
    public eMatrix_Stub() {
        super();
    }
    public eMatrix_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    
    // methods
    public com.calnera.jni.MatrixKernelRemote getKernel() throws Exception {
	if (useNewInvoke) {
	    // The long constant is this method's hash, the same value the skeleton maps to operation
	    // 0.
	    Object $result = ref.invoke(this, $method_getKernel_0, null, -1451601038675255010L);
	    return ((com.calnera.jni.MatrixKernelRemote) $result);
	} else {
	    // Call-object path: operation index 0 plus the interface hash, which the skeleton checks.
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 0, interfaceHash);
	    ref.invoke(call);
	    com.calnera.jni.MatrixKernelRemote $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = (com.calnera.jni.MatrixKernelRemote) in.readObject();
	    }
	    catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }
	    catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }
	    finally {
		// done releases the call in every case, including failures while reading the result.
		ref.done(call);
	    }
	    return $result;
	}
    }
    
    public com.calnera.jni.MatrixKernelRemote lookup(int $param_int_1) throws Exception {
	if (useNewInvoke) {
	    // The int is boxed because the reflective invoke takes an Object array.
	    Object $result = ref.invoke(this, $method_lookup_1, new java.lang.Object[] { new java.lang.Integer($param_int_1) }, -2860283553059460034L);
	    return ((com.calnera.jni.MatrixKernelRemote) $result);
	} else {
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 1, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		// The argument is written before invoke sends the call; the skeleton reads it back with
		// readInt.
		out.writeInt($param_int_1);
	    }
	    catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    com.calnera.jni.MatrixKernelRemote $result;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$result = (com.calnera.jni.MatrixKernelRemote) in.readObject();
	    }
	    catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }
	    catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling return", e);
	    }
	    finally {
		ref.done(call);
	    }
	    return $result;
	}
    }
    
    public void setDebug(boolean $param_boolean_1) throws Exception {
	if (useNewInvoke) {
	    // The result of this void method is ignored.
	    Object $result = ref.invoke(this, $method_setDebug_2, new java.lang.Object[] { new java.lang.Boolean($param_boolean_1) }, -3195502464907809318L);
	} else {
	    java.rmi.server.RemoteCall call = ref.newCall((java.rmi.server.RemoteObject) this, operations, 2, interfaceHash);
	    try {
		java.io.ObjectOutput out = call.getOutputStream();
		out.writeBoolean($param_boolean_1);
	    }
	    catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling arguments", e);
	    }
	    ref.invoke(call);
	    // There is no result to read, so the call is released as soon as invoke returns.
	    ref.done(call);
	}
    }
    
    // static initializer
    static { operations = new java.rmi.server.Operation[] {
        new java.rmi.server.Operation("com.calnera.jni.MatrixKernelRemote getKernel()"),
        new java.rmi.server.Operation("com.calnera.jni.MatrixKernelRemote lookup(int)"),
        new java.rmi.server.Operation("void setDebug(boolean)")
    };
    // Must equal the skeleton's interfaceHash, or dispatch rejects index-based calls.
    interfaceHash = -5014729190366201998L;
    }
    
}
