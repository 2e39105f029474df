package matrix.db;

import java.io.IOException;
import java.io.Writer;

/**
 * The <code>MatrixWriter</code> class writes to the Matrix HTML Stream.
 * 
 */
public class MatrixWriter extends Writer {
  Context _context;

  /**
   * Constructs a <code>MatrixWriter</code>.
   * 
   * @param context
   *            the context used to write to Matrix
   */
  public MatrixWriter(Context context) {
    _context = context;
  }

  /**
   * Writes to the Matrix HTML Stream.
   * 
   * @param buf
   *            the buffer to write
   * @param off
   *            the initial offset
   * @param len
   *            the length to write
   */
  public void write(char[] buf, int off, int len) throws IOException {
    // Every call sends its text to the session at once, so flush is empty.
    try {
      String s = new String(buf, off, len);
      _context.getInterface().writeString(_context.getSession(), s);
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
  }

  public void flush() throws IOException {
  }

  public void close() throws IOException {
    flush();
    // After close the context is cleared, so a later write fails with an IOException wrapping the
    // null dereference.
    _context = null;
  }

}
