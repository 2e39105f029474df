/*
 * Hands every caller the single output stream given at construction, ignoring the requested file
 * name and compression flag, so all output goes to that one stream.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.common.FcsException;

import java.io.IOException;
import java.io.OutputStream;

public final class CopyOutputStreamSource implements OutputStreamSource
{
    private OutputStream out = null;

    public CopyOutputStreamSource(OutputStream out)
        throws FcsException
    {
        super();
        this.out = out;
    }

    public OutputStream getNextOutputStream(String fileName, boolean compressed)
        throws IOException
    {
	return out;
    }

}
