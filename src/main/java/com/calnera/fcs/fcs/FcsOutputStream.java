/*
 * Wraps a stream in a buffer and counts every byte handed to write, so callers can ask how many
 * bytes went out through this FcsOutput.
 */
package com.calnera.fcs.fcs;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A simple output stream that counts the number of bytes written */
public class FcsOutputStream extends BufferedOutputStream implements FcsOutput {
    private long bytesWritten = 0;

    public FcsOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    /**
     * Bytes are counted when accepted into the buffer, so the total can run ahead of what the
     * wrapped stream has received until a flush or close.
     */
    public synchronized void write(int b) throws IOException {
        super.write(b);
        addBytes(1);
    }

    public synchronized void write(byte[] b, int off, int len) throws IOException {
            super.write(b, off, len);
            addBytes(len);
    }

    /**
     * Both write methods feed the running total here; a subclass can override it to watch the
     * count.
     */
    protected void addBytes(int cnt) {
        bytesWritten += cnt;
    }
    
    public long getNumBytes() {
        return bytesWritten;
    }
}
