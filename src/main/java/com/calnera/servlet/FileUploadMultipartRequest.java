package com.calnera.servlet;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import matrix.db.Context;
import matrix.db.FileUploadOutputStream;
import matrix.util.MatrixException;

/**
 * Retrieves file data from a multipart HTTP request and stores the data
 * on the Matrix server.
 *
 * @exclude 
 */
public class FileUploadMultipartRequest extends MultipartRequest
{
    private ServletRequest _request;
    private Context _context;
    private String _relativePath = "";
    boolean _overwriteDestination;
    boolean _allowZeroLength;

    /**
     * Constructs a FileUploadMultipartRequest with the given relative path for 
     * matrix server's work directory.
     * <p>
     * @param request request from client.
     * @param maxPostSize maximum file size allowed for uploading.
     * @param context Context instance.
     * @param relativePath relative path for matrix work directory, where each
     *                     element of the path is separated by java file.separator.
     * @param overwriteDestination whether to overwrite destination on this upload.
     * @param allowZeroLength whether or not to allow empty files to be uploaded.
     */
    public FileUploadMultipartRequest(HttpServletRequest request, int maxPostSize, Context context,
                                      String relativePath, boolean overwriteDestination, boolean allowZeroLength)
        throws IOException 
    {
        // Save our servlet request
        super(request, maxPostSize);
        _request = request;
        _context = context;
        _relativePath = relativePath;
        _overwriteDestination = overwriteDestination;
        _allowZeroLength = allowZeroLength;
        // The fields are set before readRequest so that reading the body sees this upload's path
        // and flags.
        readRequest();
    }

    /**
     * Constructs a FileUploadMultipartRequest. 
     * The file is stored using the filename, without overwriting and
     * without allowing empty files.
     * <p>
     * @param request request from client.
     * @param maxPostSize maximum file size allowed for uploading.
     * @param context Context instance.
     */
    public FileUploadMultipartRequest(HttpServletRequest request, int maxPostSize, Context context)
        throws IOException 
    {
        // Save our servlet request
        super(request, maxPostSize);
        _request = request;
        _context = context;
        _overwriteDestination = false;
        _allowZeroLength = false;
        readRequest();
    }

    /**
     * Reads and saves the file data from the request to matrix.
     * The method will read an input stream and saves the data in matrix until
     * the boundary is reached.
     * <p>
     * @param in InputStream of current request.
     * @param boundary boundary string. 
     * @param filename URL encoded filename or provided filename from the client.
     * @throws IOException if an input or output exception has occurred
     */
    protected void readAndSaveFile(MultipartInputStreamHandler in, String boundary, String filename)
        throws IOException
    {
        // cleanup and set relative path on matrix server from location set on constructor
        if (_relativePath.length() > 0)
        {
            // Adds the separator once, e.g. "work" becomes "work/" on Unix, giving "work/a.txt".
            // The field itself is updated, so later files do not get a second separator.
            if (!_relativePath.endsWith(File.separator))
            {
                _relativePath = _relativePath + File.separator;
            }
            filename = _relativePath + filename;
        }

        FileUploadOutputStream out = null;
        try 
        {
            // With empty files allowed, the stream opens before any data arrives, so an empty part
            // still creates a file. Otherwise the stream opens lazily at the first byte.
            if (_allowZeroLength)
            {
                // setup output stream early in case of zero length files
                out = new FileUploadOutputStream(_context, filename, _overwriteDestination);
            }

            byte[] bbuf = new byte[1024]; // 1KB buffer
            int result;
            String line;
            boolean rnflag = false; // whether a <\r\n> is still to be written

            // Read until a line that starts with the separator
            while ((result = in.readLine(bbuf, 0, bbuf.length)) != -1) 
            {
                // Only a read that starts with "--" and is longer than two bytes can be the
                // boundary, so other lines skip the String conversion.
                if (result > 2 && bbuf[0]=='-' && bbuf[1]=='-') 
                { // start of a separator
                    // The read still ends with CRLF, but startsWith only needs the boundary at the
                    // front.
                    line = new String(bbuf, 0, result, Framework.getCharset()); // result includes \r\n at the end
                    if (line.startsWith(boundary)) 
                    {
                        break; // found our end boundary
                    }
                }
                    
                // The <\r\n> held back from the previous line was not followed
                // by the boundary, so it belongs to the file data.
                if ( rnflag )
                {
                    if (out == null) 
                    {
                        out = new FileUploadOutputStream(_context, filename, _overwriteDestination);
                    }
                    out.write( 0x0D );
                    out.write( 0x0A );
                    rnflag = false;
                }
                
                // The final CRLF is held back because the CRLF just before a boundary is a
                // delimiter, not file data. E.g. "abc\r\n" writes "abc" and holds the CRLF.
                if (result >= 2 && bbuf[result-2]==0x0D && bbuf[result-1]==0x0A) 
                { 
                    // This [\r\n] may precede the boundary, so don't write it yet.
                    if (result > 2)
                    {
                        if (out == null) 
                        {
                            out = new FileUploadOutputStream(_context, filename, _overwriteDestination);
                        }
                        out.write(bbuf, 0, result - 2); // write out all except the final \r\n
                    }

                    rnflag = true;
                } 
                else 
                { // no \r\n at the end, so this line should be written out in its entirety
                    // A read without a trailing CRLF is either a line longer than the buffer or
                    // the tail of the stream, and all of it is data.
                    if (out == null) 
                    {
                        out = new FileUploadOutputStream(_context, filename, _overwriteDestination);
                    }
                    out.write(bbuf, 0, result);
                }
                
                // match the buffer size to the block size of the output stream
                if (out != null && (bbuf.length != out.getBlockSize()))
                {
                    // After the first write, reads switch to the stream's block size. Long lines
                    // still come out right, since each read is checked for its own trailing CRLF.
                    bbuf = new byte[out.getBlockSize()];
                }
            }
            // out stays null only when no data was read and empty files are not allowed.
            if (out != null)
            {
                out.flush();
                out.close();
            }
            else if (!_allowZeroLength)
            {
                // No file data was read; reject the empty file.
                throw new IOException(Framework.format(_context, "ServletStringResourceBundle", "ZeroLengthFile"));
            }
        } 
        catch (MatrixException e)
        {
            // Abort the file upload and report the error.
            if (out != null)
            {
                // On failure the stream is aborted, not flushed and closed.
                out.abort();
            }
            // A MatrixException is passed on as an IOException that keeps only its text.
            throw new IOException(e.toString());
        }
        catch (IOException e)
        {
            // Abort the file upload and pass the error on.
            if (out != null)
            {
                out.abort();
            }
            throw e;
        }
    }
}
