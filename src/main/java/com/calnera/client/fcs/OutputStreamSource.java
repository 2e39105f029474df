package com.calnera.client.fcs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Where a checkout writes the files it receives, one stream per file.
 */
public interface OutputStreamSource
{
    /**
     * One call for each received file, named by fileName.
     */
    public OutputStream getNextOutputStream(String fileName, boolean flag) throws IOException;
}
