package com.calnera.json;

import matrix.util.MatrixException;

/** Turns the values held by JSONArray and JSONObject into their JSON text. */
@Deprecated
@SuppressWarnings("nls")
class JSONUtil {

  /**
   * No instances; the class holds only static helpers.
   */
  private JSONUtil() {
  }

  /** Make the JSON text of a value: <code>null</code>, a number, a boolean, a quoted string, or
  * the text of a JSONArray or JSONObject.
  * 
  * @param value
  *            The value.
  * @return The JSON text.
  * @throws MatrixException
  *             If the value is a number that JSON can't show.
  */
  static String valueToString(final Object value) throws MatrixException {
    if (value == null) {
      return "null";
    }
    // Numbers, Booleans and nested values are written unquoted. Anything else is quoted through
    // its toString.
    if (value instanceof Number) {
      return numberToString((Number) value);
    }
    if (value instanceof Boolean || value instanceof JSONArray || value instanceof JSONObject) {
      return value.toString();
    }
    return quote(value.toString());
  }

  /** Make the prettyprinted JSON text of a value.
  * 
  * @param value
  *            The value.
  * @param indentFactor
  *            The number of spaces to add to each level of indentation.
  * @param indent
  *            The indentation of the top level.
  * @return The JSON text.
  * @throws MatrixException
  *             If the value is a number that JSON can't show.
  */
  static String valueToString(final Object value, final int indentFactor, final int indent)
      throws MatrixException {
    // Nested arrays and objects carry the indentation down. Other values print as in compact form.
    if (value instanceof JSONArray) {
      return ((JSONArray) value).toString(indentFactor, indent);
    }
    if (value instanceof JSONObject) {
      return ((JSONObject) value).toString(indentFactor, indent);
    }
    return valueToString(value);
  }

  private static String numberToString(final Number n) throws MatrixException {
    // JSON has no literal for infinity or NaN, so such Double and Float values throw. Other Number
    // types print through toString.
    if ((n instanceof Double && (((Double) n).isInfinite() || ((Double) n).isNaN()))
        || (n instanceof Float && (((Float) n).isInfinite() || ((Float) n).isNaN()))) {
      throw new MatrixException("JSON does not allow non-finite numbers.");
    }
    return n.toString();
  }

  private static String quote(final String string) {
    // The capacity allows for the two quotes. Escapes grow the buffer as needed.
    final StringBuffer sb = new StringBuffer(string.length() + 2).append('"');
    for (int i = 0; i < string.length(); i += 1) {
      final char c = string.charAt(i);
      switch (c) {
        case '\\':
        case '"':
          sb.append('\\').append(c);
          break;
        case '/':
          // "</" is escaped so the text can stand inside an HTML script element.
          if (i > 0 && string.charAt(i - 1) == '<') {
            sb.append('\\');
          }
          sb.append(c);
          break;
        case '\b':
          sb.append("\\b");
          break;
        case '\t':
          sb.append("\\t");
          break;
        case '\n':
          sb.append("\\n");
          break;
        case '\f':
          sb.append("\\f");
          break;
        case '\r':
          sb.append("\\r");
          break;
        default:
          if (c < ' ') {
            sb.append(String.format("\\u%04x", Integer.valueOf(c)));
          } else {
            sb.append(c);
          }
      }
    }
    return sb.append('"').toString();
  }
}
