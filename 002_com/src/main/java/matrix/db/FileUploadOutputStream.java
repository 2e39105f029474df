/*
 * Streams bytes to the server as an upload. The constructor opens the upload on a transport
 * allocated from the context, and the write methods fill a buffer of one block. Each full buffer,
 * or any remainder on flush or close, is encrypted and sent as a numbered block. close must be
 * called to end the upload, free the transport and hand the returned client tasks to the context;
 * abort only frees the transport. The write methods are synchronized because they share the buffer
 * and count, but close and abort are not.
 */
package matrix.db;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;

import java.io.IOException;
import java.io.OutputStream;

import matrix.util.MatrixException;

/**
 * A FileUploadOutputStream streams a file to the server.
 */
public class FileUploadOutputStream extends OutputStream {
    // Data
    private Context                _context;

    /**
     * Reused for every block; its sequence number rises by one per block sent, so blocks go out
     * numbered 1, 2, 3 in order.
     */
    private bosFileTransportSt     _transport = new bosFileTransportSt();
    private bosTransport           _bt        = null;
    private bosTransportInfoSt     _info      = null;

    protected byte[]               _buf;
    protected int                  _count;

    /**
     * Constructs a FileUploadOutputStream.
     *
     * @param context a valid user Context.
     * @param fileName name of the file being uploaded.
     * @param forceCheckin force overwrite of existing file.
     * @exception MatrixException if an error occurs.
     */
    public FileUploadOutputStream(Context context,String fileName,boolean forceCheckin)
                     throws MatrixException {
        try {
            if (context == null)
                throw new IllegalArgumentException("context cannot be null");

            _context = context;
            _bt = _context.getInterface().allocTransport(_context.getSession());
            _info = _bt.startUpload(_context.getSession(), fileName, forceCheckin);
            // Caps the block size the server offers at 64 KiB; an offer of 100 KiB gives a
            // 65536-byte buffer, while a smaller offer is kept.
            if (_info.blockSize > 64 * 1024) 
                _info.blockSize = 64 * 1024;
            _buf   = new byte[_info.blockSize];
        }
        catch (Exception ex) {
            // Any failure, including the null-context check, reaches the caller wrapped in a
            // MatrixException.
            throw new MatrixException(ex);
        }
    }
        
    public synchronized void write(int b) throws IOException {
        // Flushes before storing, not after, so a full buffer is held until the next write, flush
        // or close.
        if(_count >= _buf.length) {
            flushBuffer();
        }

        _buf[_count++] = (byte) b;
    }

    public synchronized void write(byte b[], int off, int len) throws IOException {
        // i walks the source and x counts the bytes left; with 536 bytes free and len 1000, a pass
        // copies 536, the next flushes and copies 464.
        for(int i = off,x = len; i < off + len; ) {
            if(_count >= _buf.length) {
                flushBuffer();
            }
            int n = Math.min(x, _buf.length - _count);
            System.arraycopy(b, i, _buf, _count, n);
            _count += n;
            i      += n;
            x      -= n;
        }
    }

    public synchronized void write(byte b[]) throws IOException {
        write(b, 0, b.length);
    }

    public synchronized void flush() throws IOException {
        flushBuffer();
    }

    public void close() throws IOException {
        try
        {
            flushBuffer();
	    // Ending the upload returns client tasks, which reach the context only after the transport
	    // is freed.
	    bosClientTaskSt[] tasks = _bt.endUpload(_context.getSession(), _info);
            _context.getInterface().freeTransport(_context.getSession(), _bt);
	    _context.addClientTasks(new ClientTaskList(tasks));
        }
        catch (Exception ex) {
            throw new IOException(ex.toString());
        }
    }

    public void abort() throws IOException {
        try
        {
            _context.getInterface().freeTransport(_context.getSession(), _bt);
        }
        catch (Exception ex) {
            throw new IOException(ex.toString());
        }
    }

    private void flushBuffer() throws IOException {
        if (_count > 0) {
            // A partly filled buffer is copied into an array of exactly _count bytes, so the block
            // sent holds only the bytes written.
            if (_buf.length > _count) {
	      byte[] shrunkBuffer = new byte[_count];
                System.arraycopy(_buf, 0, shrunkBuffer, 0, _count);
                writeBytes(shrunkBuffer);
            }
            else {
                writeBytes(_buf);
            }

            // The count is reset only after the send succeeds; if writeBytes throws, the bytes
            // stay buffered.
            _count = 0;
	}
    }

    private void writeBytes(byte[] b) throws IOException {
        try {
            if (b.length > 0) {
                _transport.seqNumber++;
                _transport.fileData = b;
                _transport.fileData = Transformer.encrypt(_transport.fileData);
                _bt.putNextBlock(_context.getSession(), _info, _transport);
            }
        }
        catch (Exception ex) {
            throw new IOException(ex.toString());
        }
    }

    public int getBlockSize() {
        return _info.blockSize;
    }
}
