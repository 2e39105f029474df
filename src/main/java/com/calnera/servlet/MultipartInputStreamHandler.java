package com.calnera.servlet;

import javax.servlet.ServletInputStream;

import java.io.IOException;
import java.io.InputStream;

public class MultipartInputStreamHandler extends InputStream
{
    protected ServletInputStream in;
    protected String boundary;
    protected long totalExpected;
    protected long totalRead = 0;
    protected byte[] buf = new byte[8*1024];

    public MultipartInputStreamHandler(ServletInputStream in, String boundary, long totalExpected){
        this.in = new BufferedServletInputStream(in);
        this.boundary = boundary;
        this.totalExpected = totalExpected;
    }

    public String readLine() throws IOException {
        StringBuffer sbuf = new StringBuffer();
        int result;
        do {
            // ServletInputStream.readLine stops at a newline or when the buffer is full, and it
            // keeps the newline.
            result = readLine(buf, 0, buf.length);  // <= because ServletInputStream.readLine()
            if (result != -1) {                     // keeps the last \n
                sbuf.append(new String(buf, 0, result, Framework.getEncoding()));
            }
        } while (result == buf.length);   // loop only if the buffer was filled
        if ( sbuf.length() == 0 ) {
            return null;  // nothing read, must be at the end of stream
        }
        // Assumes every line ends in \r\n; a line of one byte would give a negative length and
        // throw.
        sbuf.setLength( sbuf.length() - 2 );  // cut off \r\n, rely on sbuf non empty
        return sbuf.toString();
    }

    public int readLine(byte[] b, int off, int len) throws IOException {
        // We have to be really carefull here with blocking calls, only read from
        // stream while bytes are expected. Otherwise, it deadlocks and
        // eventually throws IOException("Connection reset").

        // should not happen
        if (totalExpected > 0 && totalRead >= totalExpected){
            return -1;
        }
        // read line and track how much we're done
        int result = in.readLine(b,off,len);
        // Only line reads count toward totalRead; bytes taken by the read methods are not tracked.
        if (result > 0){
            totalRead += result;
        }
        return result;
    }

    public int read() throws IOException{
        return this.in.read();
    }

    public int read(byte[]b) throws IOException{
        return this.in.read(b);
    }

    public int read(byte[]b, int off, int len) throws IOException{
        return this.in.read(b,off,len);
    }
}
