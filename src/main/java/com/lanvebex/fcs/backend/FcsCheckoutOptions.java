package com.lanvebex.fcs.backend;

/**
 * How files are checked out: the ticket parameters, the location to read from, whether the files
 * come zipped into one output file, and who asks.
 */
public class FcsCheckoutOptions
{
    public TicketParam param;
    public String locationOverride;
    public String outFileName;
    public boolean lightweight;
    public boolean sameLocation;
    public boolean bFromServer;
    public boolean returnSyncInfo;
    /**
     * When set, the ticket streams the files as one zip named outFileName.
     */
    public boolean zipOutput;
    public boolean web;
}
