/*
 * Holds one href record of a versioned module and converts it to and from a positional
 * MatrixSerializable stream and an indented, named MatrixXMLSerializable form. Unlike the other
 * module records here, it has no array field. Its nine values are eight strings and a boolean, so
 * every field goes straight through encoder and decoder calls. The order path, name, type,
 * created, hrefname, relpath, version, tag, isLatest is shared by all four conversion methods, and
 * the positional pair depends on that order alone.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcModuleHrefInfoSt implements java.io.Serializable {
  public String path;
  public String name;
  public String type;
  public String created;
  public String hrefname;
  public String relpath;
  public String version;
  public String tag;
  public boolean isLatest;

  /**
  * default constructor
  */
  public bosVcModuleHrefInfoSt() {}

  /**
  * full constructor with all members
  */
  public bosVcModuleHrefInfoSt(
    String p_path,
    String p_name,
    String p_type,
    String p_created,
    String p_hrefname,
    String p_relpath,
    String p_version,
    String p_tag,
    boolean p_isLatest
  )
  {
    path = p_path;
    name = p_name;
    type = p_type;
    created = p_created;
    hrefname = p_hrefname;
    relpath = p_relpath;
    version = p_version;
    // tag is a single string, written with encodeString, not a tags array handled by bosArrays.
    tag = p_tag;
    isLatest = p_isLatest;
  }

  /**
  * constructor from MatrixSerializable interface
  */
  public bosVcModuleHrefInfoSt(MatrixSerializable __decoder__) throws Exception {
    // The decoder returns values strictly in stream order, so this sequence must mirror
    // encode(MatrixSerializable) field for field. A mismatch moves every later value into the
    // wrong field.
    path = __decoder__.decodeString();
    name = __decoder__.decodeString();
    type = __decoder__.decodeString();
    created = __decoder__.decodeString();
    hrefname = __decoder__.decodeString();
    relpath = __decoder__.decodeString();
    version = __decoder__.decodeString();
    tag = __decoder__.decodeString();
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
    __encoder__.encodeString(hrefname);
    __encoder__.encodeString(relpath);
    __encoder__.encodeString(version);
    __encoder__.encodeString(tag);
    __encoder__.encodeBoolean(isLatest);
  }

  /**
  * constructor from MatrixXMLSerializable
  */
  public bosVcModuleHrefInfoSt(MatrixXMLSerializable __decoder__, String __tagid__, int __indent__) throws Exception {
    // The start is read at the caller's indent and the fields one level deeper. The decrement
    // restores the caller's level, so the end matches the start, for example 0, then 1 for the
    // fields, then 0.
    __decoder__.decodeStart(__tagid__, __indent__++);
    path = __decoder__.decodeString("path", __indent__);
    name = __decoder__.decodeString("name", __indent__);
    type = __decoder__.decodeString("type", __indent__);
    created = __decoder__.decodeString("created", __indent__);
    hrefname = __decoder__.decodeString("hrefname", __indent__);
    relpath = __decoder__.decodeString("relpath", __indent__);
    version = __decoder__.decodeString("version", __indent__);
    tag = __decoder__.decodeString("tag", __indent__);
    isLatest = __decoder__.decodeBoolean("isLatest", __indent__);
    __indent__--;
    __decoder__.decodeEnd(__tagid__, __indent__);
  }

  /**
  * encoding to MatrixXMLSerializable
  */
  public void encode(MatrixXMLSerializable __encoder__, String __tagid__, int __indent__) throws Exception {
    // Each name written here must match the name the XML constructor reads for the same field.
    __encoder__.encodeStart(__tagid__, null, __indent__++);
    __encoder__.encodeString("path", __indent__, path);
    __encoder__.encodeString("name", __indent__, name);
    __encoder__.encodeString("type", __indent__, type);
    __encoder__.encodeString("created", __indent__, created);
    __encoder__.encodeString("hrefname", __indent__, hrefname);
    __encoder__.encodeString("relpath", __indent__, relpath);
    __encoder__.encodeString("version", __indent__, version);
    __encoder__.encodeString("tag", __indent__, tag);
    __encoder__.encodeBoolean("isLatest", __indent__, isLatest);
    __indent__--;
    __encoder__.encodeEnd(__tagid__, __indent__);
  }
   
}
