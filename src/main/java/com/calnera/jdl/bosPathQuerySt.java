/*
 * Holds a path query's settings (a nested bosQueryClauseSt plus limit, kind, scope, flags and an
 * item array) and converts them to and from positional binary and named XML forms. The decoding
 * constructors and encode methods must visit the eight fields in the same order. The clause is
 * written inline first in both forms, and items go through a bosArrays helper.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosPathQuerySt implements Serializable {
  public bosQueryClauseSt clause;
  public short limit;
  public boolean substituteIndxName;
  public short queryKind;
  public bosPathQueryItems[] items;
  public boolean includeAdaplet;
  public short scope;
  public boolean checkWhereParams;

  /**
   * Leaves clause null, so encode on an instance built this way throws NullPointerException before
   * writing anything unless clause is set first.
   */
  public bosPathQuerySt() {
  }

  public bosPathQuerySt(
    bosQueryClauseSt _clause
    ,short _limit
    ,boolean _substituteIndxName
    ,short _queryKind
    ,bosPathQueryItems[] _items
    ,boolean _includeAdaplet
    ,short _scope
    ,boolean _checkWhereParams
    ) {
    clause = _clause;
    limit = _limit;
    substituteIndxName = _substituteIndxName;
    queryKind = _queryKind;
    items = _items;
    includeAdaplet = _includeAdaplet;
    scope = _scope;
    checkWhereParams = _checkWhereParams;
  }

  /**
   * Builds the nested clause from the same stream first, so the clause's own fields must precede
   * limit in the bytes.
   */
  public bosPathQuerySt(MatrixSerializable _in) throws Exception {
    clause = new bosQueryClauseSt(_in);
    limit = _in.decodeShort();
    substituteIndxName = _in.decodeBoolean();
    queryKind = _in.decodeShort();
    items = bosArrays.bosPathQueryItemsArray(_in);
    includeAdaplet = _in.decodeBoolean();
    scope = _in.decodeShort();
    checkWhereParams = _in.decodeBoolean();
  }

  public void encode(MatrixSerializable _out) throws Exception {
    clause.encode(_out);
    _out.encodeShort(limit);
    _out.encodeBoolean(substituteIndxName);
    _out.encodeShort(queryKind);
    bosArrays.bosPathQueryItemsArray(_out,items);
    _out.encodeBoolean(includeAdaplet);
    _out.encodeShort(scope);
    _out.encodeBoolean(checkWhereParams);
  }

  /**
   * The clause element is decoded one level deeper than this element; called with level 0, this
   * element opens and closes at 0 while the clause and every field sit at 1.
   */
  public bosPathQuerySt(MatrixXMLSerializable _in, String _name, int _level) 
      throws Exception {
    _in.decodeStart(_name, _level++);
    clause = new bosQueryClauseSt(_in, "clause", _level);
    limit = _in.decodeShort("limit", _level);
    substituteIndxName = _in.decodeBoolean("substituteIndxName", _level);
    queryKind = _in.decodeShort("queryKind", _level);
    items = bosArrays.bosPathQueryItemsArray(_in, "items", _level);
    includeAdaplet = _in.decodeBoolean("includeAdaplet", _level);
    scope = _in.decodeShort("scope", _level);
    checkWhereParams = _in.decodeBoolean("checkWhereParams", _level);
    _level--;
    _in.decodeEnd(_name, _level);
  }

  public void encode(MatrixXMLSerializable _out, String _name, int _level) 
      throws Exception {
    _out.encodeStart(_name, null, _level++);
    clause.encode(_out, "clause", _level);
    _out.encodeShort("limit", _level, limit);
    _out.encodeBoolean("substituteIndxName", _level, substituteIndxName);
    _out.encodeShort("queryKind", _level, queryKind);
    bosArrays.bosPathQueryItemsArray(_out, "items", _level, items);
    _out.encodeBoolean("includeAdaplet", _level, includeAdaplet);
    _out.encodeShort("scope", _level, scope);
    _out.encodeBoolean("checkWhereParams", _level, checkWhereParams);
    _level--;
    _out.encodeEnd(_name, _level);
  }

}
