package com.calnera.fcs.fcs;

import java.io.IOException;

/**
 * This interface abstraction will be used to apply to any kind of
 * input mechanism when determining checksums.
 *
 */
public interface FcsInput 
{
    /**
     * Signatures match java.io.InputStream, so an implementation can delegate directly to a
     * stream.
     */
    public int read(byte[] b, int off, int len) throws IOException;
    
    public int read() throws IOException;
}
