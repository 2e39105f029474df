package matrix.db;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;

import java.io.IOException;
import java.io.InputStream;

import matrix.util.MatrixException;

/**
 * This class is used to download an encoded remote file from the
 * ematrix server.
 *
 * For example:
 * <pre>
 * public void downloadFile(Context ctx,
 *                          String filePath,
 *                          java.io.File localFile)
 *         throws MatrixException
 * {
 *   FileDownloadInputStream in = new FileDownloadInputStream(ctx,
 *                                                            filePath,
 *                                                            true);
 *   FileOutputStream out = new FileOutputStream(localFile);
 *   
 *   byte[] buf = new byte[in.getBlockSize()];
 *
 *   while (true)
 *   {
 *     int lenRead = in.read(buf, 0, buf.length);
 *     
 *     if (lenRead ==  -1) break;
 *     
 *     out.write(buf, 0, lenRead);
 *   }
 *   
 *   out.close();
 *   in.close();
 * }
 * </pre>
 * 
 * If for any reason, you must abandon the download before the end,
 * make sure that you call abort().
 * 
 * A download is considered finished after close() or abort() is
 * called.
 * 
 * @see FileUploadOutputStream
 */
public class FileDownloadInputStream extends InputStream
{

  private Context _context;
  bosFileTransportSt _transport;
  bosTransportInfoSt _info;
  bosTransport _bt;
  private boolean _deleteWhenDone;

  /**
   * Bytes from the current block that have not been read yet.
   * Reads of a size that doesn't match the block size are
   * served from here.
   */
  protected byte  []_buf = null;
  protected int _count;
 
  /**
   * Constructs a new download stream.
   *
   * @param context The context for the download.
   * @param relativeFileNameAndPath This is a path relative to 
   * the specified store or the file vault. This name must be in 
   * the format "vault/path". The "vault" part of the parameter 
   * is the name of the vault. This part is required.  The "path" 
   * part is the relative path to the file to be downloaded.  For 
   * example "mxbuild/MxBuild.Z". Paths containing ".." are rejected.
   * @param deleteWhenDone If true the file will be deleted from 
   * the server when the download is complete.
   *
   * @exception MatrixException in case of an error creating the stream.
   */
  public FileDownloadInputStream(Context context,
                                 String relativeFileNameAndPath,
                                 boolean deleteWhenDone)
       throws MatrixException
  {
      // Any failure here, including the argument checks, reaches the caller as a MatrixException
      // carrying only the original exception's text.
      try
      {
        if (context == null)
        {
          throw new IllegalArgumentException("context cannot be null");
        }
        // Any path containing "..", anywhere in the string, is refused before a transport is
        // allocated.
        if (relativeFileNameAndPath.indexOf("..") >= 0) {
            throw new IllegalArgumentException("Unacceptable path: "
                                               + relativeFileNameAndPath);
        }
        _context = context;
        _transport = new bosFileTransportSt();
        // Once construction succeeds, the transport allocated here is released only by close() or
        // abort(). A stream that is simply dropped keeps it.
        _bt = _context.getInterface().allocTransport(_context.getSession());
        // The server reports the block size in _info. getBlockSize() and every later getNextBlock
        // call use this same object.
        _info  =
                _bt.startDownload(
                        _context.getSession(),
                        relativeFileNameAndPath);

        // This flag is only read in close() and passed to endDownload. abort() ignores it.
        _deleteWhenDone = deleteWhenDone;

        // block size is capped at 64K
        if (_info.blockSize > 65536)
        {
          // Reads and getBlockSize() see the capped value. For example, a server value of 131072
          // becomes 65536.
          _info.blockSize = 65536;
        }
        // the buffer is allocated on demand in fillBuffer()

      } catch (Exception e) {
        if (_bt != null)
        {
          try
          {
            _context.getInterface().freeTransport(_context.getSession(), _bt);
          }
          catch (Exception ignored)
          {
          }
        }
        throw new MatrixException(e.toString());
      }
  }


  /**
   * Reads the next byte of data from the input stream. 
   * The value byte is returned as an int in the range 0 to 255. 
   * If no byte is available because the end of the stream has been reached, the value -1 is returned. 
   * This method blocks until input data is available, the end of the stream is detected, or an exception is thrown.
   *
   * @return     the next byte of data, or -1 if the end of the stream is reached.
   * @exception  IOException  if an I/O error occurs.
   */
  public synchronized int read() 
       throws IOException
  {
    // The single byte goes through the block buffer like any other read, so byte and array reads
    // can be mixed.
    byte []r=new byte[1];
      
    // Masking turns a signed byte such as -1 into 255, so only end of stream returns -1.
    if( read(r, 0, 1 ) > 0 )
        return r[0] & 0xff;
    else
        return -1;
  }

  /**
   * This method reads up to len bytes of data from the input stream into an array of bytes. An attempt is made to read as many as
   * len bytes, but a smaller number may be read, possibly zero. The number of bytes actually read is returned as an integer.
   * This method blocks until input data is available, end of file is detected, or an exception is thrown.
   *
   * @param <code>b</code> - the buffer into which the data is read.
   * @param <code>off</code> - the start offset of the data.
   * @param <code>len</code> - the maximum number of bytes read.
   * @return the total number of bytes read into the buffer, or -1 if there is no more data because the end of the stream has been reached.
   * @exception IOException - if an I/O error occurs.
   * @exception NullPointerException - if input buffer b is null
   */
   public int read(byte[] b, int off, int len) 
       throws IOException
   {
       // These are the usual InputStream argument checks. The overflow test catches off + len
       // wrapping negative.
       if (b == null)
           throw new NullPointerException();
       else if ( (off < 0 ) || (off > b.length) || ( len < 0 ) ||
           ( (off + len) > b.length) || ( (off + len) < 0 ) )
           throw new IndexOutOfBoundsException();
       else if ( len <= 0 )
           return 0;

       // if there is not enough data to satisfy the caller from the current block,
       // retrieve some more data
       if( _buf == null || _count + len > _buf.length)
       {
           // This call fetches one block from the server and keeps any unread bytes of the
           // previous block in front of it.
           fillBuffer();
       }

       if( _count + len > _buf.length)
             len =  _buf.length;
       
       // An empty buffer after a fetch means the server sent no more data, and that is reported as
       // end of stream.
       if( len == 0 )
           return -1;

       System.arraycopy(_buf, _count, b, off, len);
       // _count is the index of the next unread byte in _buf.
       _count+=len;

       return len;
   }

  /**
   * Fetches and decrypts the next block and appends it to the
   * bytes not yet read from the current buffer.
   */
  private void fillBuffer()
          throws IOException
  {
    // Any failure, including a decrypt error, becomes an IOException with the original message.
    // The stack trace is printed first.
    try
    {
      byte []t1 = new byte[0];
      byte []t2 = new byte[0];

      // Each call advances the server-side transfer by one block, so this must run exactly once
      // per refill.
      _transport = _bt.getNextBlock(_context.getSession(), _info);
      t1 = Transformer.decrypt(_transport.fileData);

      if( _buf != null )
      {
          // These are the bytes not yet handed to the caller. For example, with a 100-byte buffer
          // and _count 70, 30 bytes are carried over.
          int leftOverCount = _buf.length - _count;
          t2 = new byte[leftOverCount];           
          System.arraycopy(_buf, _count, t2, 0, leftOverCount);
      }
      
      // The unread bytes come first, then the new block. For example, 30 carried bytes plus a
      // 64-byte block give a 94-byte buffer.
      _buf = new byte[ t1.length + t2.length ];

      if( t2.length > 0 )
      {
          System.arraycopy(t2, 0, _buf, 0, t2.length);
      }
      System.arraycopy(t1, 0, _buf, t2.length, t1.length);            
      
      // The new buffer starts with unread data, so reading restarts at index 0.
      _count = 0;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      throw new IOException(ex.getMessage());
    }
  }

  /**
   * This method should be called when the download has
   * successfully finished.
   *
   * @exception IOException in case of transmission error.
   */
  public void close()
          throws IOException
  {
    try
    {
      // endDownload receives _deleteWhenDone, which decides whether the server file is removed.
      // The client tasks it returns are handed to the context.
      bosClientTaskSt[] result = _bt.endDownload(_context.getSession(),
        _info, _deleteWhenDone);
      // The transport is freed only after endDownload succeeds. If endDownload throws, the
      // transport is not released here.
      _context.getInterface().freeTransport(_context.getSession(), _bt);

      _context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  /**
   * This method should be called if for any reason, the
   * download must terminate before receiving the
   * entire file content.
   *
   * @exception IOException in case of transmission error.
   */
  public void abort()
          throws IOException
  {
    try
    {
      // Unlike close(), this skips endDownload. No client tasks are collected and the file is not
      // deleted.
      _context.getInterface().freeTransport(_context.getSession(), _bt);
    }
    catch (Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  /**
   * Returns the block size used during transmission.
   * 
   * @see read
   */
  public int getBlockSize()
  {
    // This is the server's block size after the 64K cap. It is a suitable size for caller buffers.
    return _info.blockSize;
  }
}
