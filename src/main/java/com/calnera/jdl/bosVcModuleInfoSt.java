/*
 * Holds a version-control module record in eight public fields: six strings, a tags array and the
 * isLatest flag. It converts that record to and from a positional MatrixSerializable stream and a
 * named, indented MatrixXMLSerializable form. Each form pairs a decoding constructor with an
 * encode method that handles the fields in one shared order. The tags array goes through bosArrays
 * in both forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcModuleInfoSt implements java.io.Serializable {
  public String path;
  public String name;
  public String type;
  public String created;
  public String comment;
  public String author;
  public String tags[];
  public boolean isLatest;

  /**
  * default constructor
  */
  public bosVcModuleInfoSt() {}

  /**
  * full constructor with all members
  */
  public bosVcModuleInfoSt(
    String p_path,
    String p_name,
    String p_type,
    String p_created,
    String p_comment,
    String p_author,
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
    // The array is kept by reference, not copied, so the caller and this object share it.
    tags = p_tags;
    isLatest = p_isLatest;
  }

  /**
  * constructor from MatrixSerializable interface
  */
  public bosVcModuleInfoSt(MatrixSerializable __decoder__) throws Exception {
    // Fields come back in stream order with no names. This list must stay in step with
    // encode(MatrixSerializable), which writes author and then tags directly before isLatest.
    path = __decoder__.decodeString();
    name = __decoder__.decodeString();
    type = __decoder__.decodeString();
    created = __decoder__.decodeString();
    comment = __decoder__.decodeString();
    author = __decoder__.decodeString();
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
    bosArrays.bosStringArray(__encoder__, tags);
    __encoder__.encodeBoolean(isLatest);
  }

  /**
  * constructor from MatrixXMLSerializable
  */
  public bosVcModuleInfoSt(MatrixXMLSerializable __decoder__, String __tagid__, int __indent__) throws Exception {
    // decodeStart receives the caller's indent before it is raised by one for the fields. The
    // decrement before decodeEnd brings it back, so for indent 1 the start and end are at 1 and
    // the fields at 2.
    __decoder__.decodeStart(__tagid__, __indent__++);
    path = __decoder__.decodeString("path", __indent__);
    name = __decoder__.decodeString("name", __indent__);
    type = __decoder__.decodeString("type", __indent__);
    created = __decoder__.decodeString("created", __indent__);
    comment = __decoder__.decodeString("comment", __indent__);
    author = __decoder__.decodeString("author", __indent__);
    tags = bosArrays.bosStringArray(__decoder__, "tags", __indent__);
    isLatest = __decoder__.decodeBoolean("isLatest", __indent__);
    __indent__--;
    __decoder__.decodeEnd(__tagid__, __indent__);
  }

  /**
  * encoding to MatrixXMLSerializable
  */
  public void encode(MatrixXMLSerializable __encoder__, String __tagid__, int __indent__) throws Exception {
    // Writes the same names the XML constructor reads, at the same indent levels.
    __encoder__.encodeStart(__tagid__, null, __indent__++);
    __encoder__.encodeString("path", __indent__, path);
    __encoder__.encodeString("name", __indent__, name);
    __encoder__.encodeString("type", __indent__, type);
    __encoder__.encodeString("created", __indent__, created);
    __encoder__.encodeString("comment", __indent__, comment);
    __encoder__.encodeString("author", __indent__, author);
    bosArrays.bosStringArray(__encoder__, "tags", __indent__, tags);
    __encoder__.encodeBoolean("isLatest", __indent__, isLatest);
    __indent__--;
    __encoder__.encodeEnd(__tagid__, __indent__);
  }
   
}
