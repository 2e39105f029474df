package com.calnera.client.fcs;

/**
 * Follows a transfer; a RuntimeException thrown from updateStatus aborts it.
 */
public interface StatusMonitor
{
    public void start(long countBytes, int countFiles);

    public void startFile(String name, long size);

    public void endFile();

    /**
     * The count is an int, while start takes a long total.
     */
    public void updateStatus(int byteCount);

    public void end();
}
