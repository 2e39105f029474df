package com.calnera.client.fcs;

/**
 * Told of each file that a local checkout has written, by its path.
 */
public interface LocalFileSource
{
    /**
     * Gets only the path, once that file has been written.
     */
    public void fileAvailable(String path);
}
