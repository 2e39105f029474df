package matrix.db;

import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosFileTransportSt;

import java.io.IOException;
import java.io.OutputStream;

import matrix.util.MatrixException;

/**
  * A FileCheckinOutputStream class extends the OutputStream class
  * to expose the capability to check in to a Business Object file
  * a specified number of bytes at a time.
  */

public class FileCheckinOutputStream extends OutputStream 
{
  private Context _context;
  private BusinessObject _object; // BusinessObject to be checkin
  private String _format;         // format to check in
  private String _store;          // store to check in
  private String _file;           // filename of the BusinessObject file
  private boolean _append;        // append
  private boolean _unlock;        // unlock
  private bosFileTransportSt _transport = new bosFileTransportSt();
  private bosBusinessObjectFile _bof = null;
  private int _blocksize; 
  protected byte _buf[];
  protected int _count;

  /**
    * Construct a FileCheckinOutputStream, which allows the content of
    * the Business Object file to be checked in a specified number of
    * bytes at a time.
    *
    * @param context  The user context to be used for the server connection.
    * @param object   The BusinessObject to be check in
    * @param format   The format to be checkin.
    * @param file     The filename of the BusinessObject file to check in.
    * @param append   Append (true) or replace (false) to the BusinessObject file.
    * @param unlock   Unlock (or not) the BusinessObject after written.
    */
  public FileCheckinOutputStream (Context context,
                                  BusinessObject object,
                                  String format,
                                  String file,
                                  boolean append,
                                  boolean unlock)
    throws MatrixException 
  {
    super();

    try
    {
      if(object==null)
        throw new IllegalArgumentException("business object cannot be null");
      if(context==null)
        throw new IllegalArgumentException("context cannot be null");

      _object = object;
      _context = context;
      _format = format;
      _file = file;
      _append = append;
      _unlock = unlock;
      _bof = _context.getInterface().allocBusinessObjectFile(_context.getSession(), _object.getObjectId());

      // Starting checkin on the server fixes the block size; the local buffer is capped at 65536
      // bytes.
      _blocksize = _bof.startCheckin(_file, _unlock);
            
      if ( _blocksize > 65536 )
        _blocksize = 65536;
      _buf = new byte[_blocksize];
    }
    catch(Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }


    /**
    * Construct a FileCheckinOutputStream, which allows the content of
    * the Business Object file to be checked in a specified number of
    * bytes at a time.
    *
    * @param context  The user context to be used for the server connection.
    * @param object   The BusinessObject to be check in
    * @param format   The format to be checkin.
    * @param store    The File store
    * @param file     The filename of the BusinessObject file to check in.
    * @param append   Append (true) or replace (false) to the BusinessObject file.
    * @param unlock   Unlock (or not) the BusinessObject after written.
    */
  public FileCheckinOutputStream (Context context,
                                  BusinessObject object,
                                  String format,
                                  String store,
                                  String file,
                                  boolean append,
                                  boolean unlock)
    throws MatrixException
  {
    super();

    try
    {
      if(object==null)
        throw new IllegalArgumentException("business object cannot be null");
      if(context==null)
        throw new IllegalArgumentException("context cannot be null");

      _object = object;
      _context = context;
      _format = format;
      _store = store;
      _file = file;
      _append = append;
      _unlock = unlock;
      _bof = _context.getInterface().allocBusinessObjectFile(_context.getSession(), _object.getObjectId());

      // Same setup as the other constructor, but a store is kept so endCheckin can target it
      // instead of null.
      _blocksize = _bof.startCheckin(_file, _unlock);

      if ( _blocksize > 65536 )
        _blocksize = 65536;
      _buf = new byte[_blocksize];
    }
    catch(Exception e)
    {
      throw new MatrixException(e.toString());
    }
  }

  // Write a single byte to the file and spool to server when block size reached.
  public synchronized void write (int b)
    throws IOException
  {
    // When the buffer is full, write to Business Object file.
    if ( _count >= _buf.length )
      flushBuffer();
    // The buffer is flushed lazily before the next byte, so a full buffer waits until more data or
    // flush.
    _buf[_count++] = (byte)b;
  }

  // Write some data (array of bytes) to the file and spool to server at end of each block.
  public synchronized void write(byte b[], int off, int len)
    throws IOException
  {
    int ioff = off;
    int ilen = len;
    int cpylen;

    // Copies in chunks of at most the free buffer space, sending each full block before refilling.
    while( ioff < off+len )
    {
      if ( _count >= _buf.length )
        flushBuffer();

      cpylen = Math.min( ilen, _buf.length-_count );
      System.arraycopy( b, ioff, _buf, _count, cpylen );
      _count += cpylen;
      ioff += cpylen;
      ilen -= cpylen;
    }
  }

  // Write some data (array of bytes) to the file and spool to server at end of each block.
  public synchronized void write(byte buf[])
    throws IOException
  {
    write(buf, 0, buf.length);
  }

  // Flush the buffer and spool to the database
  public synchronized void flush()
    throws IOException
  {
    flushBuffer();
  }

  // Call this when the client is done writing to the file
  public void close()
    throws IOException
  {
    // Finish up and get the clienttask to save the file.
    try
    {
      // Remaining buffered bytes are sent before checkin ends. The file handle is freed only when
      // endCheckin succeeds.
      flush();
      bosClientTaskSt[] result = _bof.endCheckin(_format, _store, _file, null, _append, _unlock);

      // Free file internal structures
      _context.getInterface().freeBusinessObjectFile(_context.getSession(), _bof);

      _context.addClientTasks(new ClientTaskList(result));
    }
    catch(Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  // Call this to interupt upload
  public void abort()
    throws IOException
  {
    // Frees the handle without ending checkin, so nothing written is committed.
    try
    {
      // Free file internal structures
      _context.getInterface().freeBusinessObjectFile(_context.getSession(), _bof);
    }
    catch(Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  private void flushBuffer()
    throws IOException
  {
    if ( _count > 0 )
    {
      // A partly filled buffer is trimmed to a new array so only the written bytes are sent.
      if ( _buf.length > _count )
      {
        byte[] temp = new byte[_count];
        System.arraycopy ( _buf, 0, temp, 0, _count );
        writeBytes(temp);
      }
      else
        writeBytes(_buf);

      _count = 0;
    }
  }

  private void writeBytes(byte buf[])
    throws IOException
  {
    try
    {
      if ( buf.length > 0 )
      {
        // Sequence numbers start at one; the first block opens the file checkin and later blocks
        // are appended. Each block is passed through Transformer.encrypt before sending.
        _transport.seqNumber++;
        _transport.fileData = buf;
        _transport.fileData = Transformer.encrypt(_transport.fileData);

        if ( _transport.seqNumber == 1 )
          _bof.startFileCheckin(_file, _transport);
        else
          _bof.putNextBlock (_transport);
      }
    }
    catch(Exception e)
    {
      throw new IOException(e.toString());
    }
  }

  public int getBlockSize()
  {
    return _blocksize;
  }
}
