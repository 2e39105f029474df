package com.calnera.json;

import matrix.util.MatrixException;

/** A JSONTokenizer takes a source JSON text and reads characters and values from it, for the
 * JSONArray and JSONObject constructors. */
@Deprecated
@SuppressWarnings("nls")
public class JSONTokenizer {

  /** The source text. */
  private final String _source;

  /** The index of the next character. */
  private int _index;

  /** Ctor.
  * 
  * @param source
  *            A JSON text.
  */
  public JSONTokenizer(final String source) {
    _source = source;
    _index = 0;
  }

  /** Back up one character, so the last character read is read again. */
  public void back() {
    if (_index > 0) {
      _index -= 1;
    }
  }

  /** Get the next character, or 0 at the end of the text. */
  private char next() {
    if (_index < _source.length()) {
      return _source.charAt(_index++);
    }
    // Past the end, the index is left one beyond the length. One back() then returns it to the
    // length, so the next read still gives 0 rather than the last real character.
    _index = _source.length() + 1;
    return 0;
  }

  /** Get the next character that is not white space, or 0 at the end of the text.
  * 
  * @return A character.
  */
  public char nextClean() {
    for (;;) {
      final char c = next();
      // Every character at or below space, control characters included, is skipped as white space.
      if (c == 0 || c > ' ') {
        return c;
      }
    }
  }

  /** Make a MatrixException telling of a syntax error at the current position.
  * 
  * @param message
  *            The error message.
  * @return A MatrixException.
  */
  public MatrixException parseError(final String message) {
    return new MatrixException(message + " at character " + _index + " of " + _source);
  }

  /** Get the next value: a Boolean, Number, String, JSONArray, JSONObject, or null for the
  * <code>null</code> literal.
  * 
  * @return The value.
  * @throws MatrixException
  *             If there is a syntax error.
  */
  public Object nextValue() throws MatrixException {
    final char c = nextClean();
    switch (c) {
      case '"':
      case '\'':
        return nextString(c);
      case '{':
        // Pushed back so that the constructor sees the bracket it checks for.
        back();
        return new JSONObject(this);
      case '[':
        back();
        return new JSONArray(this);
      default:
        break;
    }
    final StringBuffer sb = new StringBuffer();
    char b = c;
    // Unquoted text runs up to a control character or one of these delimiters. Inner spaces are
    // kept and the ends are trimmed later, so "abc def" reads as one value.
    while (b >= ' ' && ",:]}/\\\"[{;=#".indexOf(b) < 0) {
      sb.append(b);
      b = next();
    }
    // The delimiter that ended the run is pushed back for the caller to read.
    back();
    final String s = sb.toString().trim();
    if (s.length() == 0) {
      throw parseError("Missing value");
    }
    if (s.equals("true")) {
      return Boolean.TRUE;
    }
    if (s.equals("false")) {
      return Boolean.FALSE;
    }
    if (s.equals("null")) {
      return null;
    }
    try {
      // Text with no '.', 'e' or 'E' is parsed as a long and narrowed when it fits. 42 gives an
      // Integer, 3000000000 a Long, and 1.5 a Double.
      if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0) {
        final long l = Long.parseLong(s);
        if (l == (int) l) {
          return Integer.valueOf((int) l);
        }
        return Long.valueOf(l);
      }
      return Double.valueOf(s);
    } catch (final NumberFormatException e) {
      // Text that is no number is returned as a bare string, so unquoted words are accepted as
      // values.
      return s;
    }
  }

  /** Read the characters up to the closing quote, undoing the backslash escapes. */
  private String nextString(final char quote) throws MatrixException {
    final StringBuffer sb = new StringBuffer();
    for (;;) {
      char c = next();
      // A quoted string may not span lines or run to the end of the text.
      if (c == 0 || c == '\n' || c == '\r') {
        throw parseError("Unterminated string");
      }
      if (c == quote) {
        return sb.toString();
      }
      if (c == '\\') {
        c = next();
        switch (c) {
          case 'b':
            sb.append('\b');
            break;
          case 't':
            sb.append('\t');
            break;
          case 'n':
            sb.append('\n');
            break;
          case 'f':
            sb.append('\f');
            break;
          case 'r':
            sb.append('\r');
            break;
          case 'u':
            if (_index + 4 > _source.length()) {
              throw parseError("Illegal escape.");
            }
            try {
              sb.append((char) Integer.parseInt(_source.substring(_index, _index + 4), 16));
            } catch (final NumberFormatException e) {
              throw parseError("Illegal escape.");
            }
            _index += 4;
            break;
          default:
            // Any other escaped character stands for itself, including the quote, '\\' and '/'.
            sb.append(c);
        }
      } else {
        sb.append(c);
      }
    }
  }
}
