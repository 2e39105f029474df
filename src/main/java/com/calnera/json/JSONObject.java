package com.calnera.json;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import matrix.util.MatrixException;

/** A JSONObject is a collection of name/value pairs, kept in the order they were read. Its
 * external text form is a string wrapped in curly braces with colons between the names and values,
 * and commas between the pairs. */
@Deprecated
@SuppressWarnings("nls")
public class JSONObject implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The map. */
  private final LinkedHashMap<String, Object> _map = new LinkedHashMap<>();

  /** Ctor. Construct a JSONObject from a JSONTokenizer.
  * 
  * @param x
  *            A JSONTokenizer positioned at the <code>{</code>.
  * @throws MatrixException
  *             If there is a syntax error or a duplicated key.
  */
  protected JSONObject(final JSONTokenizer x) throws MatrixException {
    // The tokenizer must sit on the opening brace. Any other first character is rejected before a
    // pair is read.
    if (x.nextClean() != '{') {
      throw x.parseError("A JSONObject text must begin with '{'");
    }
    for (;;) {
      switch (x.nextClean()) {
        case 0:
          throw x.parseError("A JSONObject text must end with '}'");
        case '}':
          return;
        default:
          // Anything but '}' is pushed back so that it is read again as the first character of the
          // key.
          x.back();
      }
      // Any value may serve as a key, and String.valueOf gives its text. A key of 12 becomes "12",
      // and the null literal becomes "null".
      final String key = String.valueOf(x.nextValue());
      // The name may be followed by ':', '=' or '=>'.
      char c = x.nextClean();
      if (c == '=') {
        // A '>' after '=' completes '=>'. Otherwise that character is pushed back and '=' alone is
        // the separator.
        if (x.nextClean() != '>') {
          x.back();
        }
      } else if (c != ':') {
        throw x.parseError("Expected a ':' after a key");
      }
      // A repeated key fails the whole parse rather than replacing the earlier value.
      if (_map.containsKey(key)) {
        throw x.parseError("Duplicate key \"" + key + "\"");
      }
      _map.put(key, x.nextValue());
      switch (x.nextClean()) {
        case ';':
        case ',':
          // A ',' or ';' directly before '}' is accepted, so {"a":1,} parses as one pair.
          if (x.nextClean() == '}') {
            return;
          }
          x.back();
          break;
        case '}':
          return;
        default:
          throw x.parseError("Expected a ',' or '}'");
      }
    }
  }

  /** Make an JSON external form of this JSONObject, with no unnecessary whitespace, or null if
  * that is not possible.
  */
  @Override
  public String toString() {
    try {
      final StringBuffer sb = new StringBuffer("{");
      for (final Iterator<Map.Entry<String, Object>> it = _map.entrySet().iterator(); it.hasNext();) {
        final Map.Entry<String, Object> e = it.next();
        // A length above 1 means a pair already follows the brace, so a comma is needed first.
        if (sb.length() > 1) {
          sb.append(',');
        }
        sb.append(JSONUtil.valueToString(e.getKey()));
        sb.append(':');
        sb.append(JSONUtil.valueToString(e.getValue()));
      }
      return sb.append('}').toString();
    } catch (@SuppressWarnings("unused") final Exception e) {
      return null;
    }
  }

  /** Make a prettyprinted JSON text of this JSONObject.
  * 
  * @param indentFactor
  *            The number of spaces to add to each level of indentation.
  * @param indent
  *            The indentation of the top level.
  * @return a printable, displayable, transmittable representation of the object.
  * @throws MatrixException If a value is unprintable
  */
  String toString(final int indentFactor, final int indent) throws MatrixException {
    // An empty object prints as {} on one line, with no newline or indent.
    if (_map.isEmpty()) {
      return "{}";
    }
    // With indentFactor 2 and indent 4, pairs start at 6 spaces and the closing brace at 4.
    final int newindent = indent + indentFactor;
    final StringBuffer sb = new StringBuffer("{");
    for (final Map.Entry<String, Object> e : _map.entrySet()) {
      if (sb.length() > 1) {
        sb.append(',');
      }
      sb.append('\n');
      for (int j = 0; j < newindent; j += 1) {
        sb.append(' ');
      }
      sb.append(JSONUtil.valueToString(e.getKey()));
      sb.append(": ");
      sb.append(JSONUtil.valueToString(e.getValue(), indentFactor, newindent));
    }
    sb.append('\n');
    for (int j = 0; j < indent; j += 1) {
      sb.append(' ');
    }
    return sb.append('}').toString();
  }
}
