package com.lanvebex.fcs.backend.model;

import java.util.HashMap;
import java.util.Map;

/**
 * A file as the database knows it (name, store, size, checksum), with its stored copies keyed by
 * location name. A range (rangeStart, rangeEnd) asks for part of the file only.
 */
public abstract class LogicalFile implements Comparable<LogicalFile>
{
    public String name;
    public String store;
    public String path;
    public long size;
    public String checksum;
    public String fileID;
    public String corelationID;
    public String locationOverride;
    public String fileNameOverride;
    public Long rangeStart;
    public Long rangeEnd;
    /**
     * Keyed by location name, so there is at most one stored copy per location.
     */
    public Map<String, PhysicalFile> physicals = new HashMap<String, PhysicalFile>();

    /** A stored copy of this file, to be given its location and stored name. */
    public PhysicalFile newPhysical()
    {
        PhysicalFile physical = new PhysicalFile();
        physical.logical = this;
        // The new copy is linked back to this file but is not put into physicals here.
        return physical;
    }

    /** The database's own fields of this file, as names and values. */
    public abstract Map<String, String> getAdditionalInfo();
}
