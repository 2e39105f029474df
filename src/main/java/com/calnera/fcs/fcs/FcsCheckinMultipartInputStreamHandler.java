package com.calnera.fcs.fcs;

import com.calnera.servlet.BufferedServletInputStream;

import java.io.IOException;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;

/**
 * Wraps the request body in a buffered stream and stops line reads once totalExpected bytes have
 * been counted.
 */
public class FcsCheckinMultipartInputStreamHandler extends ServletInputStream {
    /** user Charset. */
    protected String userCharset;

    /** Object source */
    protected ServletInputStream in;

    /** String value of the String boundary */
    protected String boundary;

    /** Total number of bytes expected; 0 or less means unknown. */
    protected long totalExpected;

    /** The constructor. */
    public FcsCheckinMultipartInputStreamHandler(ServletInputStream in, String boundary,
            long totalExpected, String charset) throws IOException
    {
        // create the buffer stream for the input source
        this.in = new BufferedServletInputStream(in);
        this.boundary = boundary;
        this.totalExpected = totalExpected;
        this.userCharset = charset;

        // if there is not userCharset, then get system one.
        if (this.userCharset == null)
        {
            this.userCharset = System.getProperty("file.encoding");
        }
    }

    /**
     * The function reads one line from the stream and returns. Null is returned
     * if the end of the stream is reached. This function is to help getting the
     * http header info.
     *
     * @return A string object.
     * @exception java.io.IOException
     *                Occurs if there is an exception when reading or converting.
     */
    public String readLine() throws IOException
    {
        // Keeps reading while a read fills the whole buffer, so lines longer than 8192 bytes are
        // joined together.
        StringBuffer strBuff = new StringBuffer();
        int _chrLen = 0;

        do
        {
            _chrLen = readLine(buf, 0, buf.length);

            // A result of -1 ends the loop, because -1 never equals buf.length.
            if (_chrLen == -1)
            {
                continue;
            }

            strBuff.append(new String(buf, 0, _chrLen, userCharset));
        }
        while (_chrLen == buf.length);

        // Returns null only when nothing at all was read. An empty line yields "\r\n", which trims
        // to "".
        if (strBuff.length() == 0)
        {
            return null;
        }

        // truncate the ending "\r\n"
        strBuff.setLength(strBuff.length() - 2);

        return strBuff.toString();
    }
    /** The total bytes we have read. */
    protected long totalRead = 0;

    /** The buffer used to read lines. */
    protected byte[] buf = new byte[8192];

    /**
     * Unlike the <code>readLine</code> function in the Servlet API, this
     * function detects whether we have reached the end.
     */
    @Override
    public int readLine(byte[] b, int off, int len) throws IOException
    {
        // Once the expected byte count is reached, this reports end of stream without touching the
        // underlying stream.
        if (totalExpected > 0 && totalRead >= totalExpected)
        {
            return -1;
        }

        int read = in.readLine(b, off, len);

        if (read > 0)
        {
            totalRead += read;
        }

        return read;
    }


    /**
     * <p>Delegates to the wrapped stream.</p>
     */
    @Override
    public int read() throws IOException
    {
        return in.read();
    }

    /**
     * <p>Delegates to the wrapped stream.</p>
     */
    @Override
    public int read(byte[] b) throws IOException
    {
        return in.read(b);
    }

    /**
     * <p>Delegates to the wrapped stream.</p>
     */
    @Override
    public int read(byte[] b, int pos, int len) throws IOException
    {
        return in.read(b, pos, len);
    }

    public boolean isFinished()
    {
        return in.isFinished();
    }

    public boolean isReady()
    {
        return in.isReady();
    }

    public void setReadListener(ReadListener readListener)
    {
        in.setReadListener(readListener);
    }
}
