/*
 * Hands out bytes that the kernel delivers, refilling a local page once every byte in it has been
 * read. Each refill passes the page and its length to the kernel and takes the returned count as
 * the number of valid bytes.
 */
package com.calnera.jni;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream for receiving serialized data from the kernel
 */
public class SerializableInputStream extends InputStream
{
    public static final int MEMORY_KEEP_THRESHOLD = 512;
    public static final int MEMORY_BLOCK_SIZE = 16 * 1024;

    int _pageSize = MEMORY_KEEP_THRESHOLD / 2;
    int _buflen = 0;
    int _bufpos = 0;
    byte[] _buf;

    /**
     * read a single byte
     * @return next byte from stream
     * @throws IOException if the kernel delivers no more data
     */
    public int read() throws IOException
    {
        if (_bufpos >= _buflen)
        {
            // The page size starts at 256 and doubles on each refill until it reaches 16384 (512,
            // 1024 … 16384). After that, the same buffer is reused.
            if (_pageSize < MEMORY_BLOCK_SIZE)
            {
                _pageSize *= 2;
                _buf = new byte[_pageSize];
            }
            _buflen = MatrixKernel.getKernel().getResult(_buf, _buf.length);
            _bufpos = 0;
            // A refill that returns no bytes throws an exception instead of returning -1.
            if (_bufpos >= _buflen)
            {
                throw new IOException("MatrixSerializable::underflow");
            }
        }
        return _buf[_bufpos++] & 0xFF;
    }

    public int read(byte[] buffer, int offset, int length) throws IOException
    {
        for (int i = 0; i < length; ++i)
        {
            buffer[offset++] = (byte)read();
        }
        return length;
    }

    public void close() throws IOException
    {
        _buflen = 0;
        _bufpos = 0;
        _buf = null;
    }
}
