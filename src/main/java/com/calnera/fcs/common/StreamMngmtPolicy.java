package com.calnera.fcs.common;

/*
 * Stream management policy. The following describes some of the policies available during data compression/transfer/decompression.
 */
public final class StreamMngmtPolicy {
    /**
     * This field is public and has no default, so it stays null until it is assigned.
     */
    public StreamCompressionPolicy zipPolicy;
}
