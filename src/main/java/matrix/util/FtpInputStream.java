package matrix.util;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that reads from an mxFtp client.
 */
public class FtpInputStream extends InputStream
{
   private     mxFtp             _client = null;
   private     boolean           dont_read = false;
   
   public FtpInputStream(mxFtp client)
   {
      super();
      _client = client;
   }

   /**
    * Reads the next byte of data from the input stream.
    */
   public int read() throws IOException
   {
      byte[] b = new byte[1];
      if (read(b, 0, 1) < 0)
        return -1;
      // Masks the byte to 0..255 so that -1 can mean end of stream.
      return b[0] & 0xff;
   }

   /**
    * Reads up to <code>len</code> bytes of data from the input stream into
    * an array of bytes. An attempt is made to read as many as
    * <code>len</code> bytes, but a smaller number may be read. The number of
    * bytes actually read is returned as an integer.
    * 
    * @param b  byte[] The buffer into which the data is read.
    * @param off   int The start offset of the data.
    * @param len   int The maximum number of bytes to read.
    */
   public int read(byte[] b, int off, int len) throws IOException
   {
      try {
        if (dont_read == true)
          return -1;
        int num = _client.read(b, off, len);
        // A short read is taken as the end of data; every later read returns -1 without asking the
        // client.
        if (num < len)
          dont_read = true;          
        return num;
      } catch (Exception exe) {
        // Only the message is kept; the original exception is not attached as a cause.
        throw new IOException(exe.getMessage());
      }
   }
   
   /**
    * Closes the stream to further operations.
    */
   public void close() throws IOException
   {
      try {
        _client.close();
      }
      catch (Exception exe) {
        throw new IOException(exe.getMessage());
      };
   }
}
