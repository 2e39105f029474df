package com.calnera.portlet;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;

/**
 * Thread that reads a stream line by line, writing it to an optional writer
 * and keeping a copy of what was read
 */
class StreamGobbler extends Thread {
  InputStream _is;
  BufferedWriter _out;
  /**
   * Grows without limit as lines are read, so the full output stays in memory.
   */
  StringBuffer copy = new StringBuffer();

  /**
   * Create a new StreamGobbler
   *
   * @param   is   the stream to read
   *
   * @param   out  the Writer to write to, may be null
   *
   */
  public StreamGobbler(InputStream is, Writer out) {
    _is = is;

    if (out != null) {
      _out = new BufferedWriter(out);
    }
  }

  /**
   * Holds the read or write error that ended run(), or null when none occurred.
   */
  private IOException _exception;

  public Exception getException() {
    return _exception;
  }

  /**
   * toString implementation.
   *
   * @return   the text read so far
   *
   */
  public String toString() {
    return copy.toString();
  }

  /**
   * Implements Runnable.run()
   *
   */
  public void run() {
    try {
      InputStreamReader isr = new InputStreamReader(_is);
      BufferedReader br = new BufferedReader(isr);
      String line = null;
      // Line endings are normalized to '\n' in both the writer and the copy.
      while ((line = br.readLine()) != null) {
        if (_out != null) {
          _out.write(line + '\n');
        }

        copy.append(line + '\n');
      }

      if (_out != null) {
        _out.flush();
        // Closing also closes the writer passed in.
        _out.close();
      }
    } catch (IOException ioe) {
      _exception = ioe;
    }
  }
}
