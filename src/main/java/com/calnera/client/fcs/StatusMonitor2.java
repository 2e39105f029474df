package com.calnera.client.fcs;

/**
 * A StatusMonitor that also takes the transfer's messages, by level.
 */
public interface StatusMonitor2 extends StatusMonitor
{
    /**
     * Messages go here by level, while progress still goes through StatusMonitor.
     */
    public void debug(String msg);

    public void info(String msg);

    public void warn(String msg);
}
