package com.calnera.jdl.rmi;

import com.calnera.jni.MatrixKernelRemote;
import com.calnera.jni.MatrixSerializable;

/**
 * Kernel for the rmi tests: keeps what a stateless dispatch carried (session id, operation name,
 * argument bytes) and answers with the reply it was given, or with the failure it was given.
 */
class RecordingKernel implements MatrixKernelRemote {
    String sessionId;
    String op;
    byte[] data;
    byte[] reply = new byte[0];
    Exception failure;

    /**
     * Arguments are kept before the failure is thrown, so a test can check what a failing call
     * sent.
     */
    public byte[] doStatelessDispatch(Object session, String sessionId, String op, byte[] data, boolean getResult) throws Exception {
        this.sessionId = sessionId;
        this.op = op;
        this.data = data;
        if (failure != null) throw failure;
        // null when the caller asks for no result.
        return getResult ? reply : null;
    }

    /**
     * Only stateless dispatch is expected here; any other dispatch fails the test.
     */
    public byte[] doStatefulDispatch(Object session, String op, byte[] data, boolean getResult) {
        throw new UnsupportedOperationException(op);
    }

    public byte[] doAllocContext(String sessionId) {
        throw new UnsupportedOperationException("doAllocContext");
    }

    public void doFreeContext(MatrixSerializable context) {
    }

    public void doGetKernel() {
    }

    /** The kernel side's reader over the arguments of the last call. */
    MatrixSerializable request() throws Exception {
        MatrixSerializable in = new MatrixSerializable();
        in.reset(data);
        return in;
    }
}
