package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.Resources;
import com.calnera.servlet.MultipartInputStreamHandler;
import com.calnera.servlet.MultipartRequest;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletRequest;

/** Override MultipartRequest class to allow control over where the uploaded file is saved. */
public class FcsMultipartRequest extends MultipartRequest {
    private Checkin _checkinHandler = null;
    private FcsContext _context;

    public FcsMultipartRequest(FcsContext context, HttpServletRequest request, Checkin checkinHandler)
            throws IOException {
        super(request, -1);
        _context = context;
        _checkinHandler = checkinHandler;
    }

    /** Override to allow control over HOW the uploaded file is saved */
    protected void readAndSaveFile(MultipartInputStreamHandler in, String boundary, String filename)
            throws IOException {
        try {
            Item item = _checkinHandler.fileStart(this, filename);
            if (item == null) {

    			// Here we want to skip until we find the next boundary
    			// We skip the file content until we find the boundary
                byte[] bbuf = new byte[100 * 1024];
                int result;
                while ((result = in.readLine(bbuf, 0, bbuf.length)) != -1) {

                    if (result > 2 && bbuf[0] == '-' && bbuf[1] == '-') {
                        // Possible boundary line, exit if it matches
                        String line = new String(bbuf, 0, result, getStringEncoding());
                        if (line.startsWith(boundary)) {
                            return;
                        }
                    }
                }
                throw new IOException("Corrputed data stream, can't find boundary");
            }
            OutputStream fos = item.getOutputStream(_context, filename);
            long count = super.readAndSaveFile(in, boundary, fos, false);
            item.setSize(count);
            _checkinHandler.fileEnd(item);
            fos.close();
        } catch (FcsException ex) {
            // Translate to IOException to match the method signature
            throw new IOException(ex.getException().getMessage());
        }
    }

    public void doIt() throws IOException {
        readRequest();
    }

    protected String getStringEncoding() {
        return Resources.getEncoding();
    }
}
