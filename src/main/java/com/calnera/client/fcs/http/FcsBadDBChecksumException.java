package com.calnera.client.fcs.http;

import java.io.IOException;

/**
 * A file whose bytes do not give the checksum the database holds for it.
 */
public class FcsBadDBChecksumException extends IOException
{
    private static final long serialVersionUID = 1L;

    /**
     * An IOException, so code that catches I/O failures also catches checksum mismatches.
     */
    public FcsBadDBChecksumException(String message)
    {
        super(message);
    }
}
