package matrix.db;

import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;
import com.calnera.jdl.bosTransport;
import com.calnera.jdl.bosTransportInfoSt;

import java.io.IOException;
import java.io.OutputStream;

import matrix.util.MatrixException;

/**
 * This class is used to store an encoded remote file into an ematrix
 * vault.
 *
 * For example:
 * <pre>
 * public void uploadFile(Context ctx,
                          java.io.File localFile,
                          String filePath)
     throws MatrixException
 * {
 *   FileUploadOutputStream out = new FileUploadOutputStream(ctx,
 *                                                           filePath,
 *                                                           true);
 *   FileInputStream in = new FileInputStream(localFile);
 *   
 *   byte[] buf = new byte[out.getBlockSize()];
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
 * If for any reason, you must abandon the upload before the end,
 * make sure that you call abort().
 *
 * @see FileDownloadInputStream
 */
public class FileUploadOutputStream extends OutputStream
{
  private Context _context;
  private bosFileTransportSt _transport = new bosFileTransportSt();
  private bosTransport _bt = null;
  private bosTransportInfoSt _info = null;

  /**
   * Buffer used to store byte in between network operations.
   */
  protected byte[] _buf;
  
  /**
   * Number of bytes remained to be sent
   */
  protected int _count;

  /**
   * Constructs a new upload stream.
   *
   * @param context The context for the uploaded.
   * @param relativeFileNameAndPath This is a path relative to 
   * the specified store or the file vault. This name must be in 
   * the format "vault/path". The "vault" part of the parameter 
   * is the name of the vault. This part is required.  The "path" 
   * part is the relative path to the file to be uploaded.  For 
   * example "mxbuild/MxBuild.Z".
   * @param overWriteDestination If true the file will be overwritten 
   * if it exists.
   * @exception MatrixException an error occurs creating the stream.
   */
  public FileUploadOutputStream(Context context, String relativeFileNameAndPath, boolean overWriteDestination)
          throws MatrixException
  {
    try
    {
      if (context == null)
      {
        throw new IllegalArgumentException("context cannot be null");
      }

      _context = context;
      // The transport is released only by close() or abort(). A stream that is simply dropped
      // keeps it.
      _bt = _context.getInterface().allocTransport(_context.getSession());

      // Here the server decides whether an existing file may be replaced, according to
      // overWriteDestination. It also reports the block size.
      _info = _bt.startUpload(_context.getSession(),
              relativeFileNameAndPath, overWriteDestination);

      // block size is capped at 64K
      if (_info.blockSize > 65536)
      {
        // The cap also bounds _buf's size. For example, a server value of 131072 gives a
        // 65536-byte buffer.
        _info.blockSize = 65536;
      }

      // the buffer holds exactly one block
      _buf = new byte[_info.blockSize];
    }
    catch (Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  /**
   * This method writes only one byte to a stream
   *
   * @exception IOException thrown when put fails
   */
  public synchronized void write(int b)
      throws IOException
  {
    // transmit a buffer that is full
	    if( _count >= _buf.length ){
	        // The buffer is flushed lazily, only when the next byte needs room. A full buffer can
	        // therefore sit unsent until the next write, flush or close.
	        flushBuffer();
	    }

    // This narrowing cast keeps only the low 8 bits of b, as OutputStream requires.
    _buf[ _count++ ]= (byte)b;
  }

  /**
   * This method writes <code>len</code> bytes to a stream from a buffer <code>b</code> starting
   * at offset <code>off</code>. Full blocks are sent to the server as the buffer fills up.
   *
   * @exception IOException thrown when put fails
   */
  public synchronized void write(byte[] b, int off, int len)
      throws IOException
  {
    int offset= off;
    int length= len;
    // The loop fills the buffer, sending whenever it is full. For example, with a 64-byte block,
    // _count 60 and len 10, 4 bytes fill the buffer, it is sent, and the other 6 start a new
    // block.
    while (offset < off + len) { 
	    if( _count >= _buf.length ){
                flushBuffer();
	    }
	    
	    // At most the remaining input or the remaining free space is copied, whichever is smaller.
	    int copyLength = Math.min(length, _buf.length - _count);
	    System.arraycopy(b, offset, _buf, _count, copyLength);
	    _count += copyLength;
	    offset += copyLength;
            length -= copyLength;
    }    
  }

  /**
   * This method writes an entire byte array to the stream
   *
   * @exception IOException if put fails
   */
  public synchronized void write(byte[] buf)
      throws IOException
  {
    // A null array throws NullPointerException at buf.length.
    write(buf, 0, buf.length);
  }

 /**
  * Forces any buffered output bytes to be written out.
  *
  * @exception IOException thrown when put fails
  */
 public synchronized void flush()
      throws IOException
  {
    // This sends any partial block now. Later blocks then start again at a full buffer size.
    flushBuffer();
  }

  /**
   * This method should be called when the upload has finished
   * successfully. Any buffered bytes are sent first.
   *
   * @exception IOException thrown when endUpload() or freeTransport() fails
   */
  public void close()
      throws IOException
  {
    try
    {
      // The last partial block must be sent before endUpload, or those bytes are lost from the
      // stored file.
      flushBuffer();
      // The client tasks returned for the upload are handed to the context.
      bosClientTaskSt[] result = _bt.endUpload(_context.getSession(), _info);
      _context.getInterface().freeTransport(_context.getSession(), _bt);
      // If any earlier step throws, the transport is not freed here.
      _context.addClientTasks(new ClientTaskList(result));
    }
    catch (Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  /**
   * This method should be called if for any reason, the
   * upload must terminate before sending the
   * entire file content.
   *
   * @exception IOException thrown when freeTransport() fails
   */
  public void abort()
      throws IOException
  {
    try
    {
      // This skips endUpload, so the upload is not finalized on the server and buffered bytes are
      // discarded.
      _context.getInterface().freeTransport(_context.getSession(), _bt);
    }
    catch (Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  /**
   * flushBuffer() writes the bytes held in the buffer to the network.
   *
   * @exception IOException thrown when writeBytes() fails
   */
  private void flushBuffer()
    throws IOException
  {
    // Nothing is sent when the buffer is empty, so repeated flushes are harmless.
    if (_count > 0) {
        // A partial block is copied so that the server receives exactly _count bytes, never the
        // stale tail of _buf.
        if( _buf.length > _count )
        {
            byte [] temp = new byte[ _count ];
            System.arraycopy(_buf, 0, temp, 0, _count);
            writeBytes(temp);
        }
        else 
        {
            writeBytes(_buf);
        }
    
	// This reset happens only after a successful send. On failure the bytes stay buffered.
	_count = 0 ;
    }
  }

  /**
   * Encrypts and transports buf[] to the server 
   *
   * @exception IOException thrown when putNextBlock() fails
   */
  private void writeBytes(byte[] buf)
    throws IOException
  {    
    try
    {
      // Empty arrays are never sent and do not consume a sequence number.
      if( buf.length > 0 )
      {
	  // The sequence number rises by one per block, starting from 1 for the first block of a
	  // stream.
	  _transport.seqNumber++;
          _transport.fileData = buf;
	  // The block is encrypted just before sending. The download side decrypts each block with
	  // Transformer.decrypt.
	  _transport.fileData = Transformer.encrypt(_transport.fileData);
   
          _bt.putNextBlock(_context.getSession(), _info, _transport);
      }
    }
    catch (Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  /**
   * Returns the block size used during transmission.
   *
   * @see write
   */
  public int getBlockSize()
  {
    // This is the server's block size after the 64K cap, which equals _buf.length.
    return _info.blockSize;
  }

}
