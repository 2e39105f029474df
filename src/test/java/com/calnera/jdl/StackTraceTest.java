package com.calnera.jdl;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The origin trace sent with a call starts at the caller of StackTrace.get.
 */
public class StackTraceTest {

    @Test
    public void traceStartsAtTheCaller() {
        // The first frame must be this method, not StackTrace.get or the frames below it.
        String trace = StackTrace.get();
        assertTrue(trace, trace.trim().startsWith("at com.calnera.jdl.StackTraceTest.traceStartsAtTheCaller("));
    }
}
