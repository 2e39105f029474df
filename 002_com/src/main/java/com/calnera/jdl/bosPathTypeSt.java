/*
 * Holds one path type's description as public fields and converts it to and from two wire forms: a
 * positional binary stream through MatrixSerializable and a named, nested XML form through
 * MatrixXMLSerializable. Each decoding constructor and its encode method must visit the nine
 * fields in the same order, because the binary form carries no field names. String arrays go
 * through bosArrays helpers in both forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosPathTypeSt implements Serializable {
  public String name;
  public boolean fromAll;
  public String[] fromTypes;
  public boolean toAll;
  public String[] toTypes;
  public boolean hasAttributes;
  public boolean hasChildren;
  public String owner;
  public boolean isHidden;

  /**
   * Leaves every field at its Java default (null strings and arrays, false flags) for callers that
   * fill the fields directly.
   */
  public bosPathTypeSt() {
  }

  public bosPathTypeSt(
    String _name
    ,boolean _fromAll
    ,String[] _fromTypes
    ,boolean _toAll
    ,String[] _toTypes
    ,boolean _hasAttributes
    ,boolean _hasChildren
    ,String _owner
    ,boolean _isHidden
    ) {
    name = _name;
    fromAll = _fromAll;
    fromTypes = _fromTypes;
    toAll = _toAll;
    toTypes = _toTypes;
    hasAttributes = _hasAttributes;
    hasChildren = _hasChildren;
    owner = _owner;
    isHidden = _isHidden;
  }

  /**
   * Reads the fields in exactly the order encode writes them; swapping two reads would misalign
   * every later value in the stream.
   */
  public bosPathTypeSt(MatrixSerializable _in) throws Exception {
    name = _in.decodeString();
    fromAll = _in.decodeBoolean();
    fromTypes = bosArrays.bosStringArray(_in);
    toAll = _in.decodeBoolean();
    toTypes = bosArrays.bosStringArray(_in);
    hasAttributes = _in.decodeBoolean();
    hasChildren = _in.decodeBoolean();
    owner = _in.decodeString();
    isHidden = _in.decodeBoolean();
  }

  public void encode(MatrixSerializable _out) throws Exception {
    _out.encodeString(name);
    _out.encodeBoolean(fromAll);
    bosArrays.bosStringArray(_out,fromTypes);
    _out.encodeBoolean(toAll);
    bosArrays.bosStringArray(_out,toTypes);
    _out.encodeBoolean(hasAttributes);
    _out.encodeBoolean(hasChildren);
    _out.encodeString(owner);
    _out.encodeBoolean(isHidden);
  }

  /**
   * The post-increment gives decodeStart the caller's level and the fields one level deeper, then
   * the decrement restores it for decodeEnd; called with level 2, the element opens and closes at
   * 2 and its fields sit at 3.
   */
  public bosPathTypeSt(MatrixXMLSerializable _in, String _name, int _level) 
      throws Exception {
    _in.decodeStart(_name, _level++);
    name = _in.decodeString("name", _level);
    fromAll = _in.decodeBoolean("fromAll", _level);
    fromTypes = bosArrays.bosStringArray(_in, "fromTypes", _level);
    toAll = _in.decodeBoolean("toAll", _level);
    toTypes = bosArrays.bosStringArray(_in, "toTypes", _level);
    hasAttributes = _in.decodeBoolean("hasAttributes", _level);
    hasChildren = _in.decodeBoolean("hasChildren", _level);
    owner = _in.decodeString("owner", _level);
    isHidden = _in.decodeBoolean("isHidden", _level);
    _level--;
    _in.decodeEnd(_name, _level);
  }

  public void encode(MatrixXMLSerializable _out, String _name, int _level) 
      throws Exception {
    _out.encodeStart(_name, null, _level++);
    _out.encodeString("name", _level, name);
    _out.encodeBoolean("fromAll", _level, fromAll);
    bosArrays.bosStringArray(_out, "fromTypes", _level, fromTypes);
    _out.encodeBoolean("toAll", _level, toAll);
    bosArrays.bosStringArray(_out, "toTypes", _level, toTypes);
    _out.encodeBoolean("hasAttributes", _level, hasAttributes);
    _out.encodeBoolean("hasChildren", _level, hasChildren);
    _out.encodeString("owner", _level, owner);
    _out.encodeBoolean("isHidden", _level, isHidden);
    _level--;
    _out.encodeEnd(_name, _level);
  }

}
