package com.lanvebex.fcs.backend.model;

/**
 * A stored copy with the time it was last changed in the store.
 */
public class PhysicalFileDate extends PhysicalFile
{
    public long date;
}
