package com.lanvebex.fcs.backend;

import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

/**
 * A copy to make: a stored file and the logical file it is copied for.
 */
public class CopyPair
{
    /**
     * The fields are public and mutable. The constructor stores the references as given, null
     * included.
     */
    public PhysicalFile srcfile;
    public LogicalFile destfile;

    public CopyPair(PhysicalFile from, LogicalFile to)
    {
        this.srcfile = from;
        this.destfile = to;
    }
}
