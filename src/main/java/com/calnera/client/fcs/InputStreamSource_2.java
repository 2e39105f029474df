package com.calnera.client.fcs;

import java.io.IOException;
import java.io.InputStream;

/**
 * The files a checkin sends, walked with hasNext/next: each file gives its stream, name, size and
 * format; reset goes back to the first file.
 */
public interface InputStreamSource_2
{
    public InputStream getInputStream() throws IOException;

    public String getFileName();

    public boolean hasNext();

    public void next();

    /**
     * Goes back to the first file, so the files can be walked again.
     */
    public void reset();

    public long getFileSize();

    public String getFormat();
}
