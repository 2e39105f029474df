/*
 * Presents one already-open input stream as a single-item source, taking its file name, format and
 * size from a CopyData. hasNext stays true until next is called once, and reset makes the same
 * stream available again.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.InputStreamSource_2;
import com.calnera.fcs.common.CopyData;

import java.io.IOException;
import java.io.InputStream;

public class CopyInputStreamSource implements InputStreamSource_2
{
    private InputStream in;
    private CopyData copyData;
    /**
     * Set by next and cleared by reset, so the source yields its one stream only until next is
     * called.
     */
    private boolean end;

    public CopyInputStreamSource(CopyData copyData, InputStream in)
    {
        this.in = in;
        this.copyData = copyData;
        this.end = false;
    }

    public InputStream getInputStream() throws java.io.IOException
    {
        return in;
    }
    public String getFileName()
    {
        return copyData.getFileName();
    }

    public boolean hasNext()
    {
        return !end;
    }

    public String getFormat()
    {
        return copyData.getFormat();
    }

    public long getFileSize()
    {
        return copyData.getSrcFileSize();
    }

    public void next()
    {
        end = true;
    }

    public void reset()
    {
        end = false;
    }
}
