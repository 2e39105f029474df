/*
 * Caps how many bytes can be read or skipped from a wrapped stream, reporting end of stream once
 * the limit is used up, and can leave the wrapped stream open when closed.
 */
package com.calnera.fcs.fcs;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RangeFilterInputStream extends FilterInputStream {
    private long limit = 0;
    private boolean doNotClose = false;

    protected RangeFilterInputStream(InputStream in, long limit) {
        super(in);
        this.limit = limit;
    }

    public RangeFilterInputStream(InputStream in, long limit, boolean doNotClose) {
        this(in, limit);
        this.doNotClose = doNotClose;
    }

    public int read() throws IOException {
        if (limit <= 0)
            return -1;

        limit--;
        return super.read();
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public int read(byte[] data, int offset, int length) throws IOException {
        if (limit <= 0)
            return -1;

        int len;
        // A limit above Integer.MAX_VALUE cannot be reached by one int-sized read, so length is
        // passed unchanged; otherwise the request is cut to the remaining limit, e.g. limit 100
        // with length 8192 reads at most 100 bytes.
        if ((len = super.read(data, offset, limit > Integer.MAX_VALUE ? length : Math.min((int)limit, length))) > 0)
            limit -= len;

        return len;
    }

    public long skip(long n) throws IOException {
        if (limit <= 0)
            return 0;

        long skipped = super.skip(limit > Integer.MAX_VALUE ? n : Math.min(limit, n));

        limit -= skipped;
        return skipped;
    }

    public void close() throws IOException {
        if (!doNotClose)
            super.close();
    }
}
