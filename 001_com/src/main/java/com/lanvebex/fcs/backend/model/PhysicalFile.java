package com.lanvebex.fcs.backend.model;

/**
 * One stored copy of a logical file: the name it is stored under in a location.
 */
public class PhysicalFile
{
    public String hashname;
    public String location;
    public LogicalFile logical;
}
