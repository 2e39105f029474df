package com.lanvebex.fcs.backend;

/**
 * How a checkin is started: the store and location to check into, whether the call comes from
 * the server, and the ticket parameters.
 */
public class FcsCheckinOptions
{
    /**
     * Passed to setLocation as its internal flag.
     */
    public boolean bFromServer;
    public String storeName;
    public String locationOverride;
    public TicketParam params;
}
