/*
 * Turns a throwable's printed stack trace into a string by writing it to an in-memory writer;
 * returns null if that fails, including when the throwable is null.
 */
package matrix.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * StackTrace
 */
public final class StackTrace {
  /**
   * getStackTrace
   * @param e exception
   * @return string
   */
  public static String getStackTrace(final Throwable e) {
    String stacktrace = null;
    try {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.close();
        sw.close();
        stacktrace = sw.getBuffer().toString();
    } catch (final Exception ex) {
    }
    return stacktrace;
  }
}
