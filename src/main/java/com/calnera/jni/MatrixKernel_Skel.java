/*
 * Serves as the server-side skeleton for MatrixKernel remote calls: it maps each incoming call to
 * one of five operations, reads that operation's arguments from the call's input stream, invokes
 * the matching MatrixKernel method, and writes any byte-array result back. The operations table,
 * the per-method hashes and the switch cases share one numbering, so an operation's index is also
 * its opnum. A deserialization filter is put on the input stream before any argument is read.
 */
package com.calnera.jni;

public final class MatrixKernel_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The position of each entry is its operation number. For example, doGetKernel at index 2 is
     * handled by case 2 of dispatch, so reordering entries would break that mapping.
     */
    private static final java.rmi.server.Operation operations[] = {
        new java.rmi.server.Operation("byte doAllocContext(java.lang.String)[]"),
        new java.rmi.server.Operation("void doFreeContext(com.calnera.jni.MatrixSerializable)"),
        new java.rmi.server.Operation("void doGetKernel()"),
        new java.rmi.server.Operation("byte doStatefulDispatch(java.lang.Object, java.lang.String, byte[], boolean)[]"),
        new java.rmi.server.Operation("byte doStatelessDispatch(java.lang.Object, java.lang.String, java.lang.String, byte[], boolean)[]")
    };
    
    /**
     * Checked only when the caller sends a nonnegative opnum. Callers that identify methods by
     * their own hash skip this check.
     */
    private static final long interfaceHash = -3760057934774178774L;

    // the arguments are a session, strings, byte arrays or a MatrixSerializable: classes of other packages are refused
    private static final java.io.ObjectInputFilter argumentFilter =
        java.io.ObjectInputFilter.Config.createFilter("java.**;javax.**;com.calnera.**;matrix.**;!*");
    
    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash)
        throws java.lang.Exception
    {
        // A negative opnum means the caller named the method by hash rather than by number. For
        // example, opnum -1 with hash 7587727681919522306L becomes opnum 2 and runs doGetKernel.
        // Any unknown hash is rejected before the stream is touched.
        if (opnum < 0) {
            if (hash == 5101294637121060687L) {
                opnum = 0;
            } else if (hash == 7833893034092213931L) {
                opnum = 1;
            } else if (hash == 7587727681919522306L) {
                opnum = 2;
            } else if (hash == 9093918750406635158L) {
                opnum = 3;
            } else if (hash == -7335148366300512160L) {
                opnum = 4;
            } else {
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
        } else {
            if (hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }
        
        // The filter is installed before the switch, so it already applies to the first readObject
        // of every case.
        MatrixKernel mxkernel = (MatrixKernel) remote;
        ((java.io.ObjectInputStream) call.getInputStream()).setObjectInputFilter(argumentFilter);
        switch (opnum) {
          case 0: // doAllocContext(String)
          {
            String sessionId;
            byte[] ret;

            try {
                java.io.ObjectInput _stream = call.getInputStream();
                sessionId = (String) _stream.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                // Releasing in finally frees the input stream even when reading fails, before the
                // exception reaches the RMI runtime.
                call.releaseInputStream();
            }

            // An exception thrown by the kernel propagates out of dispatch, so in that case no
            // result stream is opened here.
            ret = mxkernel.doAllocContext(sessionId);

            try{
                // Passing true marks a normal return. The value is written only after the kernel
                // method has completed.
                java.io.ObjectOutput _stream = call.getResultStream(true);
                _stream.writeObject(ret);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
          }
          case 1: // doFreeContext(MatrixSerializable)
          {
            MatrixSerializable context;

            try {
                java.io.ObjectInput _stream = call.getInputStream();
                context = (MatrixSerializable) _stream.readObject();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }

            mxkernel.doFreeContext(context);

            try{
                // doFreeContext returns void, but the result stream is still opened so that the
                // caller receives a normal-return reply. Nothing is written to it.
                java.io.ObjectOutput _stream = call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
          }
          case 2: // doGetKernel()
          {
            // No arguments are read; the stream is released right away so that the result can be
            // sent.
            call.releaseInputStream();
            mxkernel.doGetKernel();

            try{
                java.io.ObjectOutput _stream = call.getResultStream(true);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
          }
          case 3: // doStatefulDispatch(Object, String, byte[], boolean)
          {
            Object session;
            String scriptstoProcess;
            byte[] context;
            boolean bGetResult;

            try {
                java.io.ObjectInput _stream = call.getInputStream();
                // The session is read as a plain Object, but its class must still pass the filter.
                session = _stream.readObject();
                scriptstoProcess = (String) _stream.readObject();
                context = (byte[]) _stream.readObject();
                // Arguments must be read in the exact order and form the caller wrote them. The
                // flag is a raw primitive, not an object, so readBoolean is used.
                bGetResult = _stream.readBoolean();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }

            byte[] ret = mxkernel.doStatefulDispatch(session, scriptstoProcess, context, bGetResult);

            try{
                java.io.ObjectOutput _stream = call.getResultStream(true);
                _stream.writeObject(ret);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
          }
          case 4: // doStatelessDispatch(Object, String, String, byte[], boolean)
          {
            Object session;
            String sessionId;
            String scriptstoProcess;
            byte[] data;
            boolean bGetResult;

            try {
                java.io.ObjectInput _stream = call.getInputStream();
                session = _stream.readObject();
                sessionId = (String) _stream.readObject();
                scriptstoProcess = (String) _stream.readObject();
                data = (byte[]) _stream.readObject();
                // The five reads mirror the stub's write order. Reordering them would misassign
                // the values or fail the cast.
                bGetResult = _stream.readBoolean();
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
            } finally {
                call.releaseInputStream();
            }

            byte[] ret = mxkernel.doStatelessDispatch(session, sessionId, scriptstoProcess, data, bGetResult);
            try {
                java.io.ObjectOutput _stream = call.getResultStream(true);
                _stream.writeObject(ret);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling return", e);
            }
            break;
          }
          default:
            // Reached only by a nonnegative opnum above 4 that also matched the interface hash.
            throw new java.rmi.UnmarshalException("invalid method number");
         }
     }
     /**
      * Returns a copy so that callers cannot alter the shared static table that defines the
      * operation numbering.
      */
     public java.rmi.server.Operation[] getOperations() { return operations.clone(); }
}
