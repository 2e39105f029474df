package matrix.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes an HTTP/1.1 request body with "Transfer-Encoding: chunked": bytes are gathered and
 * sent as chunks (size in hex, CRLF, data, CRLF); writeClosingChunk() ends the body.
 *
 * @see MxHttpConnection
 */
public class MxHttpChunkedOutputStream extends FilterOutputStream
{
   private static final byte [] CRLF = { '\r', '\n' };

   private byte [] _buffer = new byte [8192];
   private int _count = 0;
   private boolean _closed = false;

   public MxHttpChunkedOutputStream(OutputStream os)
   {
      super(os);
   }

   public void write(int b) throws IOException
   {
      if (_count == _buffer.length)
         writeChunk();
      _buffer[_count++] = (byte) b;
   }

   public void write(byte [] b, int off, int len) throws IOException
   {
      // A write at least as large as the buffer first sends what is already gathered, so the bytes
      // keep their order. It then goes out as one chunk of its own without copying.
      if (len >= _buffer.length)
      {
         writeChunk();
         writeChunk(b, off, len);
         return;
      }
      // Sending first when the new bytes don't fit keeps every buffered chunk at 8192 bytes or
      // fewer.
      if (len > _buffer.length - _count)
         writeChunk();
      System.arraycopy(b, off, _buffer, _count, len);
      _count += len;
   }

   /** Sends what is gathered as one chunk */
   public void flush() throws IOException
   {
      writeChunk();
      out.flush();
   }

   /** Ends the body; the connection stays open for the response */
   public void close() throws IOException
   {
      writeClosingChunk();
   }

   /** Sends what is gathered, then the zero length chunk that ends the body, once */
   public void writeClosingChunk() throws IOException
   {
      if (_closed)
         return;
      _closed = true;
      writeChunk();
      out.write(("0\r\n\r\n").getBytes("ISO-8859-1"));
      out.flush();
   }

   private void writeChunk() throws IOException
   {
      writeChunk(_buffer, 0, _count);
      _count = 0;
   }

   private void writeChunk(byte [] b, int off, int len) throws IOException
   {
      // A zero length chunk would end the body.
      if (len == 0)
         return;
      // The size is lowercase hex without leading zeros, e.g. 8192 gives "2000".
      out.write(Integer.toHexString(len).getBytes("ISO-8859-1"));
      out.write(CRLF);
      out.write(b, off, len);
      out.write(CRLF);
   }
}
