/*
 * Client-side proxy that forwards each MatrixKernelRemote call to a remote kernel through the
 * RemoteRef held by RemoteStub. A static block checks whether RemoteRef offers the reflective
 * invoke(Remote, Method, Object[], long) and caches the interface's Method objects. If it does,
 * each call packs its arguments into an Object array and passes its own method hash. Otherwise
 * each call uses the older RemoteCall steps: newCall with an operation index and interfaceHash,
 * write the arguments, invoke, read any result, then done. The indexes 0 to 4 used by the methods
 * must match the order of the operations array.
 */
package com.calnera.jni;

/*
 *  client-side RMI stub for MatrixKernel
 */
public final class MatrixKernel_Stub
    extends java.rmi.server.RemoteStub
    implements MatrixKernelRemote, java.rmi.Remote
{
    /**
     * On the older path, a method's position in this array is the index it passes to newCall: 0
     * for doAllocContext up to 4 for doStatelessDispatch. Reordering the array means changing
     * those indexes too.
     */
    private static final java.rmi.server.Operation[] operations = {
    	new java.rmi.server.Operation("byte doAllocContext(java.lang.String)[]"),
    	new java.rmi.server.Operation("void doFreeContext(com.calnera.jni.MatrixSerializable)"),
    	new java.rmi.server.Operation("void doGetKernel()"),
    	new java.rmi.server.Operation("byte doStatefulDispatch(java.lang.Object, java.lang.String, byte[], boolean)[]"),
    	new java.rmi.server.Operation("byte doStatelessDispatch(java.lang.Object, java.lang.String, java.lang.String, byte[], boolean)[]")
    };
    
    /**
     * Passed with every newCall on the older path as the hash of the whole interface, not of a
     * single method.
     */
    private static final long interfaceHash = -3760057934774178774L;
    
    /**
     * Fixes the serialized form version of the stub, which is Serializable through RemoteObject.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set only by the static block. It stays true only when the reflective invoke exists and all
     * five Method lookups succeed.
     */
    private static boolean useNewInvoke;
    /**
     * These fields are read only when useNewInvoke is true. On the fallback path they stay null or
     * unused.
     */
    private static java.lang.reflect.Method $method_doAllocContext_0;
    private static java.lang.reflect.Method $method_doFreeContext_1;
    private static java.lang.reflect.Method $method_doGetKernel_2;
    private static java.lang.reflect.Method $method_doStatefulDispatch_3;
    private static java.lang.reflect.Method $method_doStatelessDispatch_4;
    
    static {
        try {
            java.lang.Class c = java.rmi.server.RemoteRef.class;
            java.lang.Class[] cl = new java.lang.Class[4];
            cl[0] = java.rmi.Remote.class;
            cl[1] = java.lang.reflect.Method.class;
            cl[2] = java.lang.Object[].class;
            cl[3] = long.class;
            // getMethod throws NoSuchMethodException when RemoteRef lacks the four-argument
            // invoke, which sends control to the catch.
            c.getMethod("invoke", cl);
            // This is set before the Method lookups, so a failure in any later lookup still
            // reaches the catch that resets it to false.
            useNewInvoke = true;
            
            cl = new java.lang.Class[1];
            cl[0] = java.lang.String.class;
            $method_doAllocContext_0 = MatrixKernelRemote.class.getMethod("doAllocContext", cl);
            
            cl = new java.lang.Class[1];
            cl[0] = MatrixSerializable.class;
            $method_doFreeContext_1 = MatrixKernelRemote.class.getMethod("doFreeContext", cl);
            
            cl = new java.lang.Class[0];
            $method_doGetKernel_2 = MatrixKernelRemote.class.getMethod("doGetKernel", cl);
            
            cl = new java.lang.Class[4];
            cl[0] = java.lang.Object.class;
            cl[1] = java.lang.String.class;
            cl[2] = byte[].class;
            cl[3] = boolean.class;
            $method_doStatefulDispatch_3 = MatrixKernelRemote.class.getMethod("doStatefulDispatch", cl);
            
            cl = new java.lang.Class[5];
            cl[0] = java.lang.Object.class;
            cl[1] = java.lang.String.class;
            cl[2] = java.lang.String.class;
            cl[3] = byte[].class;
            cl[4] = boolean.class;
            $method_doStatelessDispatch_4 = MatrixKernelRemote.class.getMethod("doStatelessDispatch", cl);
            
     
        } catch (java.lang.NoSuchMethodException e) {
            // After this, every call takes the RemoteCall path, and any Method fields already
            // found are ignored.
            useNewInvoke = false;
        }
    }
    
    public MatrixKernel_Stub()
    {
        super();
    }
    
    /**
     * Holds the server reference that each method below uses for ref.invoke or ref.newCall.
     */
    public MatrixKernel_Stub(java.rmi.server.RemoteRef ref)
    {
        super(ref);
    }
    
    public byte[] doAllocContext(String sessionID) throws Exception, java.rmi.RemoteException
    {
        if (useNewInvoke) {
            Object[] args = new Object[1];
            args[0] = sessionID;
            
            // The long is the method hash that RemoteRef.invoke requires. Each method has its own
            // value, tied to its cached Method.
            Object ret = ref.invoke(this, $method_doAllocContext_0, args,5101294637121060687L);
            return (byte[])ret;
        } else {
            // Index 0 selects the doAllocContext entry in operations.
            java.rmi.server.RemoteCall _call = ref.newCall((java.rmi.server.RemoteObject) this,
                                                           operations, 0, interfaceHash);
            
            try{
                java.io.ObjectOutput _stream = _call.getOutputStream();
                _stream.writeObject(sessionID);
            } catch (java.io.IOException e) {
                // Wrapping the IOException as a MarshalException keeps the failure a
                // RemoteException subtype for callers.
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            
            // Runs the call. Failures on the server side surface here, before any result is read.
            ref.invoke(_call);
            
            byte[] _result;
            try{
                java.io.ObjectInput _stream = _call.getInputStream();
                // The server's doAllocContext returns an empty array rather than null when the
                // kernel reports no result length.
                _result = (byte[]) _stream.readObject();
                
            } catch (java.io.IOException e) {
                
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                
            } catch (java.lang.ClassNotFoundException e) {
                
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                
            } finally {
                // done is in finally, so the call is released even when reading the result fails.
                ref.done(_call);
            }
            return _result;
        }
    }
    
    public void doFreeContext(MatrixSerializable context) throws Exception, java.rmi.RemoteException
    {
        if (useNewInvoke) {
            Object[] args = new Object[1];
            args[0] = context;
            
            // The return value is ignored because the remote method is void.
            Object ret = ref.invoke(this, $method_doFreeContext_1, args,7833893034092213931L);
            // return result is void
        } else {
            // Index 1 selects the doFreeContext entry in operations.
            java.rmi.server.RemoteCall _call = ref.newCall((java.rmi.server.RemoteObject) this, 
                                                           operations, 1, interfaceHash);
            
            try{
                java.io.ObjectOutput _stream = _call.getOutputStream();
                _stream.writeObject(context);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(_call);
            
            // There is no return value to read, so done follows invoke directly.
            ref.done(_call);
        }
    }
    
    public void doGetKernel() throws Exception, java.rmi.RemoteException
    {
        if (useNewInvoke) {
            // Passes null for the arguments because doGetKernel takes no parameters.
            Object ret = ref.invoke(this, $method_doGetKernel_2, null,7587727681919522306L);
            // return result is void
        } else {
            java.rmi.server.RemoteCall _call = ref.newCall((java.rmi.server.RemoteObject) this, 
                                                           operations, 2, interfaceHash);
            // On the server, this loads and starts the kernel, and nothing is written or read.
            ref.invoke(_call);
            ref.done(_call);
        }
    }
    
    public byte[] doStatefulDispatch(Object session, String scriptstoProcess, byte[] context, boolean bGetResult) throws Exception, java.rmi.RemoteException
    {
        if (useNewInvoke) {
            Object[] args = new Object[4];
            args[0] = session;
            args[1] = scriptstoProcess;
            args[2] = context;
            // The flag is boxed because the Object array carries only references.
            args[3] = new java.lang.Boolean(bGetResult);
            
            Object ret = ref.invoke(this, $method_doStatefulDispatch_3, args,9093918750406635158L);
            return (byte[])ret;
        } else {
            // Index 3 selects the doStatefulDispatch entry in operations.
            java.rmi.server.RemoteCall _call = ref.newCall((java.rmi.server.RemoteObject) this, 
                                                           operations, 3, interfaceHash);
            
            try{
                java.io.ObjectOutput _stream = _call.getOutputStream();
                _stream.writeObject(session);
                _stream.writeObject(scriptstoProcess);
                _stream.writeObject(context);
                // The flag is written as a primitive after the three objects. The server must read
                // them in this same order.
                _stream.writeBoolean(bGetResult);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(_call);
            
            byte [] _result;
            try{
                java.io.ObjectInput _stream = _call.getInputStream();
                // This is null when bGetResult is false, since the server returns null in that
                // case.
                _result = (byte[]) _stream.readObject();
                
            } catch (java.io.IOException e) {
                
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                
            } catch (java.lang.ClassNotFoundException e) {
                
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                
            } finally {
                ref.done(_call);
            }
            return _result;
        }
    }

    public byte[] doStatelessDispatch(Object session, String sessionId, String scriptstoProcess, byte[] data, boolean bGetResult) throws Exception, java.rmi.RemoteException
    {
        if (useNewInvoke) {
            Object[] args = new Object[5];
            args[0] = session;
            args[1] = sessionId;
            args[2] = scriptstoProcess;
            args[3] = data;
            // The flag is boxed for the same reason as in doStatefulDispatch.
            args[4] = new java.lang.Boolean(bGetResult);
            
            Object ret = ref.invoke(this, $method_doStatelessDispatch_4, args,-7335148366300512160L);
            return (byte[])ret;
        } else {
            // Index 4 selects the doStatelessDispatch entry in operations.
            java.rmi.server.RemoteCall _call = ref.newCall((java.rmi.server.RemoteObject) this, 
                                                           operations, 4, interfaceHash);
            
            try{
                java.io.ObjectOutput _stream = _call.getOutputStream();
                _stream.writeObject(session);
                _stream.writeObject(sessionId);
                _stream.writeObject(scriptstoProcess);
                _stream.writeObject(data);
                // The write order is session, sessionId, script, data, then the primitive flag,
                // and the server reads in that order.
                _stream.writeBoolean(bGetResult);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            
            ref.invoke(_call);
            
            byte [] _result;
            try{
                java.io.ObjectInput _stream = _call.getInputStream();
                // A null result means bGetResult was false. An empty array means it was true but
                // the kernel reported no result length.
                _result = (byte[]) _stream.readObject();
                
            } catch (java.io.IOException e) {
                
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                
            } catch (java.lang.ClassNotFoundException e) {
                
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
                
            } finally {
                ref.done(_call);
            }
            return _result;
        }
    }
}
