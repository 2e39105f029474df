/*
 * Parses a multipart request and streams the uploaded file's bytes straight into a checkin on the
 * given business object. The constructor takes format, store, append and unlock from the request
 * parameters before readRequest starts parsing. readAndSaveFile falls back to multipart field
 * values for any of them still null. It copies the body line by line into a
 * FileCheckinOutputStream, created with the first content bytes, until a boundary line. A
 * MatrixException aborts the stream and is rethrown as an IOException.
 */
package com.calnera.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import matrix.db.BusinessObject;
import matrix.db.Context;
import matrix.db.FileCheckinOutputStream;
import matrix.util.MatrixException;

public class FileCheckinMultipartRequest extends MultipartRequest
{
    private HttpServletRequest _request;
    private BusinessObject _object;
    private Context _context;
    private String _format;
    private String _store;
    private String _append;
    private String _unlock;

    public FileCheckinMultipartRequest(HttpServletRequest request, int maxPostSize, Context context, BusinessObject object)
        throws IOException
    {
        super(request, maxPostSize);
        // A null object is rejected, but the superclass has already been built from the request by
        // this point.
        if (object == null)
            throw new IllegalArgumentException("business object cannot be null");

        _request = request;
        _object = object;
        _context = context;
        _format = Framework.getParameter(_request, "format");
        _store = Framework.getParameter(_request, "store");
        _append = Framework.getParameter(_request, "append");
        _unlock = Framework.getParameter(_request, "unlock");
        // The fields above are set first because readAndSaveFile reads them.
        readRequest();

    }

    protected void readAndSaveFile(MultipartInputStreamHandler input, String boundary, String filename)
        throws IOException
    {
        String format = _format;
        String store = _store;
        String append = _append;
        String unlock = _unlock;
        if(format == null)
            format = getParameter("format");
        if(store == null)
            store = getParameter("store");
        if(append == null)
            append = getParameter("append");
        if(unlock == null)
            unlock = getParameter("unlock");
        // Check the "unlock" and "append" parameters
        if((unlock != null) && !unlock.equalsIgnoreCase("true") && !unlock.equalsIgnoreCase("false"))
            throw new IOException(Framework.format(_context, "ServletStringResourceBundle", "InvalidUnlockParameter"));
        if((append != null) && !append.equalsIgnoreCase("true") && !append.equalsIgnoreCase("false"))
            throw new IOException(Framework.format(_context, "ServletStringResourceBundle", "InvalidAppendParameter"));
        
	FileCheckinOutputStream output = null;
        try
        {
            byte b[] = new byte[1024];
            // Each line's trailing CRLF is held back and written only when another content line
            // follows, so the CRLF just before the closing boundary is left out of the file. For
            // example, "abc\r\n" followed by the boundary line stores just "abc".
            boolean pendingCrLf = false;
            for(int result; (result = input.readLine(b, 0, b.length)) != -1;)
            {
                // Byte 45 is '-'. Only lines longer than 2 bytes that start with "--" are decoded
                // and compared with the boundary.
                if((result > 2) && (b[0] == 45) && (b[1] == 45))
                {
                    String line = new String(b, 0, result, Framework.getCharset());
                    if(line.startsWith(boundary))
                        break;
                }
                if(pendingCrLf)
                {
                    if(output == null)
                    {
                        output = new FileCheckinOutputStream(_context, _object, format, store, filename, "true".equalsIgnoreCase(append), "true".equalsIgnoreCase(unlock));
                    }
                    output.write(13);
                    output.write(10);
                    pendingCrLf = false;
                }
                // A line ending in bytes 13 and 10 is written without them. A bare "\r\n" line
                // writes nothing yet and only sets pendingCrLf, so blank lines survive only if
                // more content follows.
                if((result >= 2) && (b[result - 2] == 13) && (b[result - 1] == 10))
                {
                    if(result > 2)
                    {
                        if(output == null)
                        {
                            output = new FileCheckinOutputStream(_context, _object, format, store, filename, "true".equalsIgnoreCase(append), "true".equalsIgnoreCase(unlock));
                        }
                        output.write(b, 0, result - 2);
                    }
                    pendingCrLf = true;
                } else
                {
                    if(output == null)
                    {
                        output = new FileCheckinOutputStream(_context, _object, format, store, filename, "true".equalsIgnoreCase(append), "true".equalsIgnoreCase(unlock));
                    }
                    output.write(b, 0, result);
                }
                // Once the stream exists, the buffer is resized to the stream's block size, so
                // later reads come in that size.
                if((output != null) && (b.length != output.getBlockSize()))
                    b = new byte[output.getBlockSize()];
            }

            // If only blank lines or no lines came before the boundary, no stream was ever
            // created. For example, "\r\n" followed by the boundary reports ZeroLengthFile.
            if(output != null)
            {
                output.flush();
                output.close();
            } else
            {
                throw new IOException(Framework.format(_context, "ServletStringResourceBundle", "ZeroLengthFile"));
            }
        }
        catch(MatrixException e)
        {
            if(output != null)
                output.abort();
            throw new IOException(e.toString());
        }
    }

}
