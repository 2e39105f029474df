/*
 * Tests bosPersonImpl against RecordingKernel. update must send the person name first and then the
 * encoded attribute record, which the decoding bosPersonAttrbSt constructor reads back. open must
 * hand a kernel failure to the caller as the same object and leave the session's stack trace
 * empty.
 */
package com.calnera.jdl.rmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.bosAssignmentSt;
import com.calnera.jdl.bosPersonAttrbSt;
import com.calnera.jdl.bosStringSt;
import com.calnera.jni.MatrixSerializable;
import org.junit.Test;

public class bosPersonImplTest {

    @Test
    public void updateSendsTheNameThenTheAttributesTheKernelReads() throws Exception {
        RecordingKernel kernel = new RecordingKernel();
        MatrixSession session = new MatrixSession();
        // as MatrixRMISession sets it for a kernel in another process: the reply comes back from the dispatch
        session.setJNI(false);
        // Includes an icon, an access list and an assignment, so arrays and nested records go
        // through the encoding.
        bosPersonAttrbSt attrs = new bosPersonAttrbSt("designer", new byte[] {1, 2}, "Street 1", "note",
                "ann@example.com", "fax", "Ann Example", true, false, "eService Production", "secret", true,
                "555", true, new bosStringSt[] {new bosStringSt("read"), new bosStringSt("modify")},
                false, false, true, false, new bosAssignmentSt[] {new bosAssignmentSt("", "Engineering", "Designer")});

        new bosPersonImpl(kernel).update(session, "Ann", attrs);

        assertEquals("update.bosPerson", kernel.op);
        assertEquals(session.getSessionId(), kernel.sessionId);
        MatrixSerializable in = kernel.request();
        assertEquals("Ann", in.decodeString());
        // The reader has already consumed the name, so the record is decoded from the bytes that
        // follow it.
        bosPersonAttrbSt read = new bosPersonAttrbSt(in);
        assertEquals("Ann Example", read.fullname);
        assertEquals("ann@example.com", read.email);
        assertEquals("eService Production", read.lattice);
        assertArrayEquals(new byte[] {1, 2}, read.icon);
        assertEquals("modify", read.access[1].str);
        assertEquals("Designer", read.assignments[0].role);
        assertEquals(true, read.isFullUser);
    }

    @Test
    public void aKernelFailureReachesTheCallerAndClearsTheTrace() throws Exception {
        RecordingKernel kernel = new RecordingKernel();
        // The test compares identity, so the failure must reach the caller without being wrapped.
        kernel.failure = new Exception("Message:no such person Severity:3 ErrorCode:1");
        MatrixSession session = new MatrixSession();
        // as MatrixRMISession sets it for a kernel in another process: the reply comes back from the dispatch
        session.setJNI(false);
        // Origin tracing is switched on, so the session records a trace for the call, which must
        // be cleared once the call fails.
        session.setOriginTrace(true);

        try {
            new bosPersonImpl(kernel).open(session, "Nobody");
            fail("open must fail when the kernel does");
        } catch (Exception e) {
            assertSame(kernel.failure, e);
        }
        assertEquals("open.bosPerson", kernel.op);
        // The name was still sent even though the kernel failed.
        assertEquals("Nobody", kernel.request().decodeString());
        assertEquals("", session.getStackTrace());
    }
}
