package com.calnera.fcs.common;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FcsOutputStream extends BufferedOutputStream
{
	private long bytesWritten = 0;

    public FcsOutputStream(File f, boolean append) throws IOException
    {
        super(new FileOutputStream(f, append));
    }
    
    public synchronized void write(int b) throws IOException 
    {
        super.write(b);
        bytesWritten++;
    }

    public synchronized void write(byte[] b, int off, int len) throws IOException 
    {
        super.write(b, off, len);
        bytesWritten += len;
    }
    
    /**
	 * Returns the number of bytes written since this stream was created
	 * 
	 * @return the total number of bytes written
	 */
	public long getNumBytes() {
		return bytesWritten;
	}

}
