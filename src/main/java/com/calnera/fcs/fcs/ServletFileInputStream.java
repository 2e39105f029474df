package com.calnera.fcs.fcs;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * Multipart/form-data wrapper which is used in doPost() method to get file
 * streams from the posting url
 * 
 */
public class ServletFileInputStream extends InputStream {
    private FcsCheckinMultipartInputStreamHandler in;

    private String boundary;

    private FcsMultipartRequest multipartRequest;

    private boolean closed;

    // A trailing CRLF was held back from the previous read and is still owed
    private boolean rnflag = false;

    public ServletFileInputStream(FcsCheckinMultipartInputStreamHandler in, String boundary,
            FcsMultipartRequest multipartRequest) {
        this.in = in;
        this.boundary = boundary;
        this.multipartRequest = multipartRequest;
        this.closed = false;
    }

    /* read bytes from stream to b[] */
    public int read(byte b[], int off, int len) throws IOException {

        if (closed)
            return -1;

        int readResult = 0;

        // The held back CRLF is emitted only after the next line proves it is not the one just
        // before the boundary. The caller's buffer needs room for these two bytes.
        if (rnflag) {
            len -= 2;
            b[off++] = '\r';
            b[off++] = '\n';
            readResult += 2;

            rnflag = false;
        }

        int bytesRead = in.readLine(b, off, len);

        if (bytesRead < 1) {
            closed = true;
            return bytesRead;
        }

        // if bytesRead==boundary, cancel the reading operation of stream
        if (bytesRead > 2 && b[off] == '-' && b[off + 1] == '-') {
            String line = new String(b, off, bytesRead, multipartRequest
                    .getStringEncoding());
            if (line.startsWith(boundary)) {
                closed = true;
                return -1; // signal end of stream
            }
        }

        // Keep track of the last CRLF to possibly omit it in the return value
        if (bytesRead >= 2 && b[off + bytesRead - 2] == '\r' && b[off + bytesRead - 1] == '\n') {
            readResult += bytesRead - 2;
            rnflag = true;
        } else
            readResult += bytesRead;

        return readResult;
    }

    /* read one byte from stream */
    public int read() throws IOException {
        byte[] b = new byte[1];
        int len = read(b);

        if (len == -1)
            return len;
        else
            return b[0] & 0xFF;
    }
}
