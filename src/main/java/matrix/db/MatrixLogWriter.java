package matrix.db;

import java.io.IOException;
import java.io.Writer;

/**
 * The <code>MatrixLogWriter</code> class writes to an eMatrix log file.
 * 
 */
public class MatrixLogWriter extends Writer {
  Context _context;

  String _type;

  String _filename;

  boolean _allFlag;

  /**
   * Constructs a <code>MatrixLogWriter</code> using the default file
   * "eMatrix.log", the type "LOGWRITER" and all tracing sent to that file.
   * 
   * @param context
   *            the context used for the log file
   */
  public MatrixLogWriter(Context context) {
    // Tracing is switched on at construction; failures are ignored, so a writer can exist with
    // tracing not enabled.
    _context = context;
    _filename = new String("eMatrix.log");
    _type = new String("LOGWRITER");
    _allFlag = true;
    try {
      _context.setTrace(_filename, _type, true, _allFlag);
    } catch (Exception e) {
    }
  }

  /**
   * Constructs a <code>MatrixLogWriter</code>.
   * 
   * @param context
   *            the context used for the log file
   * @param filename
   *            the name of the eMatrix log file you want to open
   * @param type
   *            one of several eMatrix tracing types you want to log. Types
   *            vary with the query string, you receive the MQL queries and
   *            eMatrix activity. Enter TCL for program activity.
   * @param allFlag
   *            if allFlag is true, all tracing is sent to the same log file.
   */
  public MatrixLogWriter(Context context, String filename, String type,
      boolean allFlag) {
    _context = context;
    _filename = new String(filename);
    _type = new String(type);
    _allFlag = allFlag;
    try {
      _context.setTrace(_filename, _type, true, _allFlag);
    } catch (Exception e) {
    }
  }

  /**
   * Each write goes straight to the trace of this writer's type; nothing is buffered, so flush has
   * nothing to do.
   */
  public void write(char[] buf, int off, int len) throws IOException {
    String s = new String(buf, off, len);
    try {
      _context.printTrace(_type, s);
    } catch (Exception e) {
      // Context failures are turned into IOException to meet the Writer contract.
      throw new IOException(e.getMessage());
    }
  }

  public void write(String message) throws IOException {
    try {
      _context.printTrace(_type, message);
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
  }

  public void flush() throws IOException {
  }

  public void close() throws IOException {
    flush();
    try {
      // Closing switches this trace type off with the same file and flag used to turn it on;
      // failures are ignored.
      _context.setTrace(_filename, _type, false, _allFlag);
    } catch (Exception e) {
    }
  }

}
