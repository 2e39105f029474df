package com.lanvebex.fcs.backend.model;

/**
 * A stored copy with the times it was last read and last synchronized.
 */
public class PhysicalFileDate extends PhysicalFile
{
    /**
     * Both times are plain longs that stay 0 until set.
     */
    public long accessdate;
    public long syncdate;
}
