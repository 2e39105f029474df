/*
 * Holds a versioned-module record for one version: seven strings including version, a tags array
 * and the isLatest flag. The record converts to and from a positional MatrixSerializable stream
 * and a named, indented MatrixXMLSerializable form. In every method, version sits between author
 * and tags. The positional pair relies only on order, since it writes no field names. The tags
 * array is passed to bosArrays helpers rather than to the encoder directly.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcModuleVersionInfoSt implements java.io.Serializable {
  public String path;
  public String name;
  public String type;
  public String created;
  public String comment;
  public String author;
  public String version;
  public String tags[];
  public boolean isLatest;

  /**
  * default constructor
  */
  public bosVcModuleVersionInfoSt() {}

  /**
  * full constructor with all members
  */
  public bosVcModuleVersionInfoSt(
    String p_path,
    String p_name,
    String p_type,
    String p_created,
    String p_comment,
    String p_author,
    String p_version,
    String p_tags[],
    boolean p_isLatest
  )
  {
    path = p_path;
    name = p_name;
    type = p_type;
    created = p_created;
    comment = p_comment;
    author = p_author;
    version = p_version;
    // The caller's array is stored by reference, so edits to it afterwards change this record's
    // tags.
    tags = p_tags;
    isLatest = p_isLatest;
  }

  /**
  * constructor from MatrixSerializable interface
  */
  public bosVcModuleVersionInfoSt(MatrixSerializable __decoder__) throws Exception {
    // The positional reads must follow encode(MatrixSerializable) exactly. If version were read
    // after tags, for example, it would take the array's encoded data and every later field would
    // shift.
    path = __decoder__.decodeString();
    name = __decoder__.decodeString();
    type = __decoder__.decodeString();
    created = __decoder__.decodeString();
    comment = __decoder__.decodeString();
    author = __decoder__.decodeString();
    version = __decoder__.decodeString();
    tags = bosArrays.bosStringArray(__decoder__);
    isLatest = __decoder__.decodeBoolean();
  }

  /**
  * implementation of MatrixSerializable interface
  */
  public void encode(MatrixSerializable __encoder__) throws Exception {
    __encoder__.encodeString(path);
    __encoder__.encodeString(name);
    __encoder__.encodeString(type);
    __encoder__.encodeString(created);
    __encoder__.encodeString(comment);
    __encoder__.encodeString(author);
    __encoder__.encodeString(version);
    bosArrays.bosStringArray(__encoder__, tags);
    __encoder__.encodeBoolean(isLatest);
  }

  /**
  * constructor from MatrixXMLSerializable
  */
  public bosVcModuleVersionInfoSt(MatrixXMLSerializable __decoder__, String __tagid__, int __indent__) throws Exception {
    // The post-increment reads the start at the caller's indent and the fields one level deeper.
    // The decrement puts the end back at the start's level, so with indent 3 the fields are read
    // at 4.
    __decoder__.decodeStart(__tagid__, __indent__++);
    path = __decoder__.decodeString("path", __indent__);
    name = __decoder__.decodeString("name", __indent__);
    type = __decoder__.decodeString("type", __indent__);
    created = __decoder__.decodeString("created", __indent__);
    comment = __decoder__.decodeString("comment", __indent__);
    author = __decoder__.decodeString("author", __indent__);
    version = __decoder__.decodeString("version", __indent__);
    tags = bosArrays.bosStringArray(__decoder__, "tags", __indent__);
    isLatest = __decoder__.decodeBoolean("isLatest", __indent__);
    __indent__--;
    __decoder__.decodeEnd(__tagid__, __indent__);
  }

  /**
  * encoding to MatrixXMLSerializable
  */
  public void encode(MatrixXMLSerializable __encoder__, String __tagid__, int __indent__) throws Exception {
    // The element names and indent steps here must match those the XML constructor reads,
    // including "version" before "tags".
    __encoder__.encodeStart(__tagid__, null, __indent__++);
    __encoder__.encodeString("path", __indent__, path);
    __encoder__.encodeString("name", __indent__, name);
    __encoder__.encodeString("type", __indent__, type);
    __encoder__.encodeString("created", __indent__, created);
    __encoder__.encodeString("comment", __indent__, comment);
    __encoder__.encodeString("author", __indent__, author);
    __encoder__.encodeString("version", __indent__, version);
    bosArrays.bosStringArray(__encoder__, "tags", __indent__, tags);
    __encoder__.encodeBoolean("isLatest", __indent__, isLatest);
    __indent__--;
    __encoder__.encodeEnd(__tagid__, __indent__);
  }
   
}
