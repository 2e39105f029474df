package com.calnera.client.fcs;

import java.io.IOException;
import java.io.InputStream;

/**
 * The files a checkin sends, taken one after the other: the total size and count are known
 * before the first file is sent.
 */
public interface InputStreamSource
{
    public InputStream getNextInputStream() throws IOException;

    public String getNextFileName();

    public String getFileName(int index);

    public boolean hasNext();

    public StatusMonitor getMonitor();

    /**
     * Known before the first file is sent, like getNumberOfFiles, so a monitor can start with
     * both.
     */
    public long getTotalFileBytes();

    public int getNumberOfFiles();

    public long getCurrentFileSize();
}
