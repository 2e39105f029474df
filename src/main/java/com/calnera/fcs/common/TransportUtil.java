/*
 * Copies an input stream into an output stream through one buffer and returns the number of bytes
 * copied; the input is closed, the output left open.
 */
package com.calnera.fcs.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TransportUtil 
{

    public static long transport(InputStream in, OutputStream out) throws IOException
    {
        return transport(in,out,8192);
    }
    
    public static long transport(InputStream in, OutputStream out, int buffSize) throws IOException
    {
        long total = 0;
        byte[] buf = new byte[buffSize];
        int count;
        
        // A read of zero bytes also ends the loop, as does -1 at end of stream.
        while ((count = in.read(buf,0,buffSize)) > 0)
        {
            out.write(buf,0,count);
            total += count;
        }
        in.close();
        return total;
    }
    
}
