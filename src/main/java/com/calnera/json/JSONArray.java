package com.calnera.json;

import java.io.Serializable;
import java.util.ArrayList;

import matrix.util.MatrixException;

/** A JSONArray is an ordered sequence of values. Its external text form is a string wrapped in square brackets with commas between the values. The internal form is an object having <code>get</code> methods for accessing the values by index, and <code>put</code> methods for adding or replacing
 *values. The values can be any of these types: <code>Boolean</code>, <code>JSONArray, JSONObject,
 *Number, String,</code> or the <code>JSONObject.NULL object</code>. */
@Deprecated
@SuppressWarnings("nls")
public class JSONArray implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The arrayList. */
  private final ArrayList<Object> _arrayList;

  /** Ctor. Construct an empty JSONArray. */
  public JSONArray() {
    _arrayList = new ArrayList<>();
  }

  /** Ctor. Construct a JSONArray from a source JSON text.
  * 
  * @param source
  *            A string that begins with <code>[</code> &nbsp;<small>(left
  *            bracket)</small> and ends with <code>]</code> &nbsp;<small>(right
  *            bracket)</small>.
  * @throws MatrixException
  */
  public JSONArray(String source) throws MatrixException {
    this();
    init(new JSONTokenizer(source));
  }

  /** Ctor. Construct a JSONArray from a JSONTokenizer.
  * 
  * @param x
  *            A JSONTokenizer
  * @throws MatrixException
  *             If there is a syntax error.
  */
  protected JSONArray(JSONTokenizer x) throws MatrixException {
    this();
    init(x);
  }

  /**
  * Parses the array text from the tokenizer into this JSONArray.
  * @throws MatrixException
  */
  private void init(final JSONTokenizer x) throws MatrixException {
    // The first character must be '['. If the next one is ']', the array is empty.
    if (x.nextClean() != '[') {
      throw x.parseError("A JSONArray text must start with '['");
    }
    if (x.nextClean() == ']') {
      return;
    }
    x.back();
    for (;;) {
      // A comma where a value should be stores null, so "[1,,2]" has length 3 and a null at index
      // 1.
      if (x.nextClean() == ',') {
        x.back();
        _arrayList.add(null);
      } else {
        x.back();
        _arrayList.add(x.nextValue());
      }
      switch (x.nextClean()) {
        // ';' is accepted as a separator just like ','. A separator right before ']' ends the
        // array, so "[1,]" has length 1.
        case ';':
        case ',':
          if (x.nextClean() == ']') {
            return;
          }
          x.back();
          break;
        case ']':
          return;
        default:
          throw x.parseError("Expected a ',' or ']'");
      }
    }
  }

  /** Get the object value associated with an index.
  * 
  * @param index
  *            The index must be between 0 and length() - 1.
  * @return An object value.
  * @throws MatrixException
  *             If there is no value for the index.
  */
  public Object get(final int index) throws MatrixException {
    // Out-of-range indices and stored nulls both throw the same "not found" error.
    final Object o = (index >= 0 && index < length()) ? _arrayList.get(index) : null;
    if (o == null) {
      throw new MatrixException("JSONArray<<" + index + ">> not found.");
    }
    return o;
  }

  /** Get the JSONArray associated with an index.
  * 
  * @param index
  *            The index must be between 0 and length() - 1.
  * @return A JSONArray value.
  * @throws MatrixException
  *             If there is no value for the index. or if the value is not a
  *             JSONArray
  */
  public JSONArray getJSONArray(final int index) throws MatrixException {
    Object o = get(index);
    if (o instanceof JSONArray) {
      return (JSONArray) o;
    }
    throw new MatrixException("JSONArray<<" + index + ">> is not a JSONArray.");
  }

  /** Get the JSONObject associated with an index.
  * 
  * @param index
  *            subscript
  * @return A JSONObject value.
  * @throws MatrixException
  *             If there is no value for the index. or if the value is not a
  *             JSONObject
  */
  public JSONObject getJSONObject(final int index) throws MatrixException {
    Object o = get(index);
    if (o instanceof JSONObject) {
      return (JSONObject) o;
    }
    throw new MatrixException("JSONArray<<" + index + ">> is not a JSONObject.");
  }

  /** Get the string associated with an index.
  * 
  * @param index
  *            The index must be between 0 and length() - 1.
  * @return A string value.
  * @throws MatrixException
  *             If there is no value for the index.
  */
  public String getString(final int index) throws MatrixException {
    return get(index).toString();
  }

  /** Determine if the value is <code>null</code>.
  * 
  * @param index
  *            The index must be between 0 and length() - 1.
  * @return true if the value at the index is <code>null</code>, or if there is
  *         no value.
  */
  public boolean isNull(final int index) {
    // If the index is out of range, the method returns true.
    return (index >= 0 && index < length()) ? _arrayList.get(index) == null : null == null;
  }

  /** Make a string from the contents of this JSONArray. The
  * <code>separator</code> string is inserted between each element. Warning: This
  * method assumes that the data structure is acyclical.
  * 
  * @param separator
  *            A string that will be inserted between the elements.
  * @return a string.
  * @throws MatrixException If a value in the JSONArray is unprintable
  */
  protected String join(final String separator) throws MatrixException {
    final int len = length();
    final StringBuffer sb = new StringBuffer();
    for (int i = 0; i < len; i += 1) {
      if (i > 0) {
        sb.append(separator);
      }
      sb.append(JSONUtil.valueToString(_arrayList.get(i)));
    }
    return sb.toString();
  }

  /** Get the number of elements in the JSONArray, included nulls.
  * 
  * @return The length (or size).
  */
  public int length() {
    return _arrayList.size();
  }

  /** Append an object value. This increases the array's length by one.
  * 
  * @param value
  *            A boolean, double, integer, JSONArray, JSONObject, long, or
  *            String, or the JSONObject.NULL object.
  * @return this.
  */
  public JSONArray put(final Object value) {
    _arrayList.add(value);
    return this;
  }

  /** Replace an object value at an existing index in the JSONArray.
  * 
  * @param index
  *            The subscript.
  * @param value
  *            The value to put into the array. The value should be a Boolean,
  *            Double, Integer, JSONArray, JSONObject, Long, or String, or the
  *            JSONObject.NULL object.
  * @return this.
  * @throws MatrixException
  *             If the index is negative or not less than the length.
  */
  public JSONArray put(final int index, final Object value) throws MatrixException {
    if (index < 0 || index >= _arrayList.size()) {
      throw new MatrixException("JSONArray[" + index + "] not found.");
    }
    // The check above already guarantees this condition, so put never extends the array.
    if (index < length()) {
      _arrayList.set(index, value);
    }
    return this;
  }

  /** Make an JSON external form of this JSONArray. For compactness, no unnecessary
  * whitespace is added. If it is not possible to produce a syntactically correct
  * JSON text then null will be returned instead.
  * 
  * @return a printable, displayable, transmittable representation of the array.
  */
  @Override
  public String toString() {
    try {
      return '[' + join(",") + ']';
    } catch (@SuppressWarnings("unused") final Exception e) {
      return null;
    }
  }

  /** Make a prettyprinted JSON text of this JSONArray. Warning: This method assumes
  * that the data structure is acyclical.
  * 
  * @param indentFactor
  *            The number of spaces to add to each level of indentation.
  * @return a printable, displayable, transmittable representation of the object,
  *         beginning with <code>[</code> &nbsp;<small>(left bracket)</small> and
  *         ending with <code>]</code> &nbsp;<small>(right bracket)</small>.
  * @throws MatrixException
  */
  public String toString(final int indentFactor) throws MatrixException {
    return toString(indentFactor, 0);
  }

  /** Make a prettyprinted JSON text of this JSONArray. Warning: This method assumes
  * that the data structure is acyclical.
  * 
  * @param indentFactor
  *            The number of spaces to add to each level of indentation.
  * @param indent
  *            The indentation of the top level.
  * @return a printable, displayable, transmittable representation of the array.
  * @throws MatrixException
  */
  String toString(final int indentFactor, final int indent) throws MatrixException {
    final int len = _arrayList.size();
    if (len == 0) {
      return "[]";
    }
    final StringBuffer sb = new StringBuffer(512).append("[");
    // A single element is printed inline with no line breaks. Several elements each go on their
    // own line.
    if (len == 1) {
      sb.append(JSONUtil.valueToString(_arrayList.get(0), indentFactor, indent));
    } else {
      final int newindent = indent + indentFactor;
      sb.append('\n');
      for (int i = 0; i < len; i += 1) {
        if (i > 0) {
          sb.append(",\n");
        }
        for (int j = 0; j < newindent; j += 1) {
          sb.append(' ');
        }
        sb.append(JSONUtil.valueToString(_arrayList.get(i), indentFactor, newindent));
      }
      sb.append('\n');
      for (int i = 0; i < indent; i += 1) {
        sb.append(' ');
      }
    }
    sb.append(']');
    return sb.toString();
  }
}
