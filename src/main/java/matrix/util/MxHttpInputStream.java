package matrix.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Limits reads to the Content-Length when it is known, first replaying the body bytes that were
 * read ahead while parsing the headers, then closing itself once the limit is reached.
 */
class MxHttpInputStream extends FilterInputStream
{
   private boolean closed = false;
   private long _expected;
   private long _count = 0;
   private byte [] _remainderBuffer;
   private int _remainderPosition = -1;

   public MxHttpInputStream(InputStream is, long expected, byte [] remainder)
   {
      super(is);
      _expected = expected;

      // If the size of the buffer for left over data is greater
      // than 0, set the buffer to be the remainder of the information
      // read from the request. This information is beyond the http
      // header and can be spooled back properly to the client from
      // the buffer before reading is start from the InputStream in
      // the standard fashion. Store the location for reading
      // from this buffer as well.
      //
      if (remainder.length > 0)
      {
         _remainderBuffer = remainder;
         _remainderPosition = 0;
      }
   }

   private final void justRead(int n) throws IOException
   {
      if (n == -1)
      {
         close();
         return;
      }

      _count += n;

      // Reaching the expected count closes the underlying socket stream; an expected value of -1
      // means no limit.
      if (_expected != -1 && _count >= _expected)
         close();
   }

   private int leftInRemainder()
   {
      return _remainderBuffer.length - _remainderPosition;
   }

   private boolean hasRemainder()
   {
      return (_remainderBuffer != null && leftInRemainder() > 0);
   }

   private void bumpRemainder(int value)
   {
      _remainderPosition += value;
   }

   public synchronized int read() throws IOException
   {
      if (closed)
         return -1;

      int c = -1;
      if (hasRemainder())
      {
         // Masking with 0xFF keeps bytes of 0x80 and above from being mistaken for end of stream.
         c = _remainderBuffer[_remainderPosition] & 0xFF;
         bumpRemainder(1);
      }
      else
      {
         if (_expected == -1 || (_expected != -1 && _count < _expected))
            c = super.in.read();
      }

      if (c != -1)
         justRead(1);
      else
         close();

      return c;
   }

   public synchronized int read(byte [] b, int off, int len) throws IOException
   {
      if (closed)
         return -1;

      int n;
      if (hasRemainder())
      {
         // Copy as much of the information from the remainder buffer
         // into the byte array referenced by the caller as is possible.
         // If the amount of data is fully filled, then that is
         // the amount returned to the caller.
         // Otherwise, if there is still more data needed to fill the
         // byte array, read data from the inputstream to fill it up.
         //
         int p = leftInRemainder();
         if (p > len)
            p = len;

         System.arraycopy(_remainderBuffer, _remainderPosition, b, off, p);
         bumpRemainder(p);
         n = p;

         int m;
         int leftOver = len - p;
         if (_expected != -1 && leftOver > _expected - _count - p)
            leftOver = (int) (_expected - _count - p);
         // The socket is read only while fewer than the expected bytes have been seen; the count
         // includes the p bytes just copied from the remainder.
         if (leftOver > 0 && (_expected == -1 || (_expected != -1 && _count + p < _expected)))
         {
            // Attempt to fill up the buffer.
            //
            byte [] tmp = new byte[leftOver];
            // A return of -1 here is ignored, and only the remainder bytes are reported.
            m = super.in.read(tmp, 0, leftOver);

            if (m > 0)
            {
               // If we read any bytes from the inputstream, then copy that
               // information to the original data array and fill the buffer.
               // the buffer is helping us avoid additional ready calls.
               //
               System.arraycopy(tmp, 0, b, off + p, m);
               n += m;
            }
         }
      }
      else if (_expected != -1 && _count >= _expected)
         n = -1;
      else
         n = super.in.read(b, off, (_expected == -1 || len <= _expected - _count) ? len : (int) (_expected - _count));

      // A return of -1 closes the stream; any other count is added to the total.
      justRead(n);

      return n;
   }

   public synchronized long skip(long n) throws IOException
   {
      // FIXME: How to handle skipping if the remainder
      // is present? Currently it is ignored.
      //
      long min;
      if (closed || _expected == -1)
         return 0;

      // Skips at most the bytes still expected, and skips nothing at all when the length is
      // unknown.
      min = (n > (_expected - _count)) ? (_expected - _count) : n;
      n = super.in.skip(min);
      justRead((int) n);

      return n;
   }

   public void close() throws IOException
   {
      if (closed)
         return;

      closed = true;
      super.in.close();
   }

   public synchronized int available() throws IOException
   {
      return closed ? 0 : super.in.available();
   }

   public synchronized void mark(int readlimit)
   {
      if (closed)
         return;

      super.mark(readlimit);
   }

   public synchronized void reset() throws IOException
   {
      if (closed)
         return;

      super.reset();
   }

   public boolean markSupported()
   {
      if (closed)
         return false;

      return super.markSupported();
   }
}
