package matrix.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * OutputStream that writes to an mxFtp client and counts the bytes written.
 */
public class FtpOutputStream extends OutputStream
{
   private     long              bytesWritten = 0;
   private     mxFtp             _client = null;
   
   public FtpOutputStream(mxFtp client)
   {
      super();
      _client = client;
   }

   public synchronized void write(int b) throws IOException
   {
      byte[] buf = new byte[1];
      // Only the low 8 bits of b are written.
      buf[0] = (byte) b;
      write(buf, 0, 1);
   }

   public synchronized void write(byte[] b, int off, int len) throws IOException
   {
     try {
       _client.write(b, off, len);
       // The count grows only after the client write returns normally, so a failed write is not
       // counted.
       addBytes(len);
     } catch (Exception exe) {
       throw new IOException(exe.getMessage());
     }
   }
   
  /**
   * Closes the stream to further operations.
   */
  public void close() throws IOException{
    try {
      _client.close();
    } 
    catch (Exception exe) {
      throw new IOException(exe.getMessage());
    };
  }

  /**
   * Adds the specified number of bytes to the total
   * number of bytes processed thus far by this stream.
   * 
   * @param   cnt the number of bytes transfered.
   */
  protected void addBytes(int cnt) {
	bytesWritten += cnt;
  }

  /**
   * Total number of bytes that have passed through
   * this stream thus far.
   * 
   * @return long Byte count.
   */
  public long getNumBytes() {
	return bytesWritten;
  }
   
}
