/*
 * Holds a stored query's settings (a nested bosQueryClauseSt, full-text strings, a limit,
 * behaviour flags, a description, an icon byte array and a scope) and converts them to and from
 * positional binary and named XML forms. The decoding constructors and encode methods must visit
 * all thirteen fields in one order. The clause comes first in both forms and is written inline
 * through its own methods.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosQuerySt implements Serializable {
  public bosQueryClauseSt clause;
  public String fullTextSearch;
  public String fullTextFormat;
  /**
   * This is a short, so a limit above 32767 cannot be stored; the binary and XML forms both carry
   * it as a short.
   */
  public short limit;
  public boolean caseSensitiveOverride;
  public boolean expandTypes;
  public boolean queryTrigger;
  public String description;
  /**
   * Raw bytes written with encodeByteArray and read with decodeByteArray in both forms, unlike the
   * string fields.
   */
  public byte[] icon;
  public boolean substituteIndxName;
  public boolean includeAdaplet;
  public short scope;
  public boolean checkWhereParams;

  /**
   * Leaves clause null; encode then throws NullPointerException at its first step, so set clause
   * before encoding.
   */
  public bosQuerySt() {
  }

  public bosQuerySt(
    bosQueryClauseSt _clause
    ,String _fullTextSearch
    ,String _fullTextFormat
    ,short _limit
    ,boolean _caseSensitiveOverride
    ,boolean _expandTypes
    ,boolean _queryTrigger
    ,String _description
    ,byte[] _icon
    ,boolean _substituteIndxName
    ,boolean _includeAdaplet
    ,short _scope
    ,boolean _checkWhereParams
    ) {
    clause = _clause;
    fullTextSearch = _fullTextSearch;
    fullTextFormat = _fullTextFormat;
    limit = _limit;
    caseSensitiveOverride = _caseSensitiveOverride;
    expandTypes = _expandTypes;
    queryTrigger = _queryTrigger;
    description = _description;
    icon = _icon;
    substituteIndxName = _substituteIndxName;
    includeAdaplet = _includeAdaplet;
    scope = _scope;
    checkWhereParams = _checkWhereParams;
  }

  /**
   * Decoding starts by letting bosQueryClauseSt consume its seven fields from the same stream,
   * then reads this struct's twelve remaining fields in write order.
   */
  public bosQuerySt(MatrixSerializable _in) throws Exception {
    clause = new bosQueryClauseSt(_in);
    fullTextSearch = _in.decodeString();
    fullTextFormat = _in.decodeString();
    limit = _in.decodeShort();
    caseSensitiveOverride = _in.decodeBoolean();
    expandTypes = _in.decodeBoolean();
    queryTrigger = _in.decodeBoolean();
    description = _in.decodeString();
    icon = _in.decodeByteArray();
    substituteIndxName = _in.decodeBoolean();
    includeAdaplet = _in.decodeBoolean();
    scope = _in.decodeShort();
    checkWhereParams = _in.decodeBoolean();
  }

  /**
   * A field added here must be added at the same position in the binary constructor, or every
   * later value is read misaligned.
   */
  public void encode(MatrixSerializable _out) throws Exception {
    clause.encode(_out);
    _out.encodeString(fullTextSearch);
    _out.encodeString(fullTextFormat);
    _out.encodeShort(limit);
    _out.encodeBoolean(caseSensitiveOverride);
    _out.encodeBoolean(expandTypes);
    _out.encodeBoolean(queryTrigger);
    _out.encodeString(description);
    _out.encodeByteArray(icon);
    _out.encodeBoolean(substituteIndxName);
    _out.encodeBoolean(includeAdaplet);
    _out.encodeShort(scope);
    _out.encodeBoolean(checkWhereParams);
  }

  /**
   * With level 1, this element opens and closes at 1 while the clause element and each field sit
   * at 2.
   */
  public bosQuerySt(MatrixXMLSerializable _in, String _name, int _level) 
      throws Exception {
    _in.decodeStart(_name, _level++);
    clause = new bosQueryClauseSt(_in, "clause", _level);
    fullTextSearch = _in.decodeString("fullTextSearch", _level);
    fullTextFormat = _in.decodeString("fullTextFormat", _level);
    limit = _in.decodeShort("limit", _level);
    caseSensitiveOverride = _in.decodeBoolean("caseSensitiveOverride", _level);
    expandTypes = _in.decodeBoolean("expandTypes", _level);
    queryTrigger = _in.decodeBoolean("queryTrigger", _level);
    description = _in.decodeString("description", _level);
    icon = _in.decodeByteArray("icon", _level);
    substituteIndxName = _in.decodeBoolean("substituteIndxName", _level);
    includeAdaplet = _in.decodeBoolean("includeAdaplet", _level);
    scope = _in.decodeShort("scope", _level);
    checkWhereParams = _in.decodeBoolean("checkWhereParams", _level);
    _level--;
    _in.decodeEnd(_name, _level);
  }

  /**
   * Mirrors the XML constructor: each element name written here must match the name it reads, such
   * as "caseSensitiveOverride".
   */
  public void encode(MatrixXMLSerializable _out, String _name, int _level) 
      throws Exception {
    _out.encodeStart(_name, null, _level++);
    clause.encode(_out, "clause", _level);
    _out.encodeString("fullTextSearch", _level, fullTextSearch);
    _out.encodeString("fullTextFormat", _level, fullTextFormat);
    _out.encodeShort("limit", _level, limit);
    _out.encodeBoolean("caseSensitiveOverride", _level, caseSensitiveOverride);
    _out.encodeBoolean("expandTypes", _level, expandTypes);
    _out.encodeBoolean("queryTrigger", _level, queryTrigger);
    _out.encodeString("description", _level, description);
    _out.encodeByteArray("icon", _level, icon);
    _out.encodeBoolean("substituteIndxName", _level, substituteIndxName);
    _out.encodeBoolean("includeAdaplet", _level, includeAdaplet);
    _out.encodeShort("scope", _level, scope);
    _out.encodeBoolean("checkWhereParams", _level, checkWhereParams);
    _level--;
    _out.encodeEnd(_name, _level);
  }

}
