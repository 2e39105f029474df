/*
 * Checks that bosBusinessObjectImpl.getObjectId sends type, name, revision and vault in that order
 * under the operation name "getObjectId.bosBusinessObject", and returns the id decoded from the
 * kernel's reply.
 */
package com.calnera.jdl.rmi;

import static org.junit.Assert.assertEquals;

import com.calnera.jdl.MatrixSession;
import com.calnera.jni.MatrixSerializable;
import org.junit.Test;

public class bosBusinessObjectImplTest {

    @Test
    public void getObjectIdSendsTypeNameRevisionVaultAndReturnsTheKernelsId() throws Exception {
        RecordingKernel kernel = new RecordingKernel();
        MatrixSerializable reply = new MatrixSerializable();
        reply.encodeString("1.2.3.4");
        // scan() yields the encoded bytes, which RecordingKernel returns as its reply.
        kernel.reply = reply.scan();
        MatrixSession session = new MatrixSession();
        // as MatrixRMISession sets it for a kernel in another process: the reply comes back from the dispatch
        session.setJNI(false);

        String id = new bosBusinessObjectImpl(kernel).getObjectId(session, "Part", "P-100", "A", "Production");

        assertEquals("getObjectId.bosBusinessObject", kernel.op);
        // The session id sent with the dispatch must be this session's own.
        assertEquals(session.getSessionId(), kernel.sessionId);
        MatrixSerializable in = kernel.request();
        // The reader returns the arguments in the order they were encoded.
        assertEquals("Part", in.decodeString());
        assertEquals("P-100", in.decodeString());
        assertEquals("A", in.decodeString());
        assertEquals("Production", in.decodeString());
        assertEquals("1.2.3.4", id);
    }
}
