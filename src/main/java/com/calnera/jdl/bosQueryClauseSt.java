/*
 * Holds a query's pattern strings for type, name, revision, lattice and owner, a where string and
 * its value array, and converts them to and from positional binary and named XML forms.
 * bosPathQuerySt and bosQuerySt embed it and call its stream constructors and encode methods
 * inline. The six strings and the array must be read in the order they are written.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosQueryClauseSt implements Serializable {
  public String typePattern;
  public String namePattern;
  public String revisionPattern;
  public String latticePattern;
  public String ownerPattern;
  public String where;
  /**
   * Starts as an empty array, so a default-built clause has no where values rather than null;
   * every other constructor replaces it, with null if null is passed.
   */
  public String[] whereValues = new String[0];

  public bosQueryClauseSt() {
  }

  public bosQueryClauseSt(
    String _typePattern
    ,String _namePattern
    ,String _revisionPattern
    ,String _latticePattern
    ,String _ownerPattern
    ,String _where
    ,String[] _whereValues
    ) {
    typePattern = _typePattern;
    namePattern = _namePattern;
    revisionPattern = _revisionPattern;
    latticePattern = _latticePattern;
    ownerPattern = _ownerPattern;
    where = _where;
    whereValues = _whereValues;
  }

  /**
   * Reads the seven fields in write order, ending with the array, which the enclosing struct's
   * next field then follows in the stream.
   */
  public bosQueryClauseSt(MatrixSerializable _in) throws Exception {
    typePattern = _in.decodeString();
    namePattern = _in.decodeString();
    revisionPattern = _in.decodeString();
    latticePattern = _in.decodeString();
    ownerPattern = _in.decodeString();
    where = _in.decodeString();
    whereValues = bosArrays.bosStringArray(_in);
  }

  public void encode(MatrixSerializable _out) throws Exception {
    _out.encodeString(typePattern);
    _out.encodeString(namePattern);
    _out.encodeString(revisionPattern);
    _out.encodeString(latticePattern);
    _out.encodeString(ownerPattern);
    _out.encodeString(where);
    bosArrays.bosStringArray(_out,whereValues);
  }

  /**
   * Fields sit one level below the element's own start and end, which use the level passed in.
   */
  public bosQueryClauseSt(MatrixXMLSerializable _in, String _name, int _level) 
      throws Exception {
    _in.decodeStart(_name, _level++);
    typePattern = _in.decodeString("typePattern", _level);
    namePattern = _in.decodeString("namePattern", _level);
    revisionPattern = _in.decodeString("revisionPattern", _level);
    latticePattern = _in.decodeString("latticePattern", _level);
    ownerPattern = _in.decodeString("ownerPattern", _level);
    where = _in.decodeString("where", _level);
    whereValues = bosArrays.bosStringArray(_in, "whereValues", _level);
    _level--;
    _in.decodeEnd(_name, _level);
  }

  public void encode(MatrixXMLSerializable _out, String _name, int _level) 
      throws Exception {
    _out.encodeStart(_name, null, _level++);
    _out.encodeString("typePattern", _level, typePattern);
    _out.encodeString("namePattern", _level, namePattern);
    _out.encodeString("revisionPattern", _level, revisionPattern);
    _out.encodeString("latticePattern", _level, latticePattern);
    _out.encodeString("ownerPattern", _level, ownerPattern);
    _out.encodeString("where", _level, where);
    bosArrays.bosStringArray(_out, "whereValues", _level, whereValues);
    _level--;
    _out.encodeEnd(_name, _level);
  }

}
