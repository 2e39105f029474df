/*
 * Holds one branch record of a versioned module in nine public fields and converts it to and from
 * two encodings: a positional stream through MatrixSerializable, and a named, indented XML form
 * through MatrixXMLSerializable. Each encoding has a constructor that reads the fields and an
 * encode method that writes them, in the same order from path to isLatest. The string array tags
 * goes through bosArrays helpers, not a direct encoder call. The positional stream carries no
 * field names, so the decoding constructor must read fields in exactly the order encode writes
 * them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVcModuleBranchInfoSt implements java.io.Serializable {
  public String path;
  public String name;
  public String type;
  public String created;
  public String comment;
  public String author;
  public String branch;
  public String tags[];
  public boolean isLatest;

  /**
  * default constructor
  */
  public bosVcModuleBranchInfoSt() {}

  /**
  * full constructor with all members
  */
  public bosVcModuleBranchInfoSt(
    String p_path,
    String p_name,
    String p_type,
    String p_created,
    String p_comment,
    String p_author,
    String p_branch,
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
    branch = p_branch;
    // The caller's array reference is stored as is, so later changes to that array show through
    // tags.
    tags = p_tags;
    isLatest = p_isLatest;
  }

  /**
  * constructor from MatrixSerializable interface
  */
  public bosVcModuleBranchInfoSt(MatrixSerializable __decoder__) throws Exception {
    // Each read takes the next value in the stream with no name to check against. Adding, dropping
    // or moving a line here without the same change in encode(MatrixSerializable) shifts every
    // later field.
    path = __decoder__.decodeString();
    name = __decoder__.decodeString();
    type = __decoder__.decodeString();
    created = __decoder__.decodeString();
    comment = __decoder__.decodeString();
    author = __decoder__.decodeString();
    branch = __decoder__.decodeString();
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
    __encoder__.encodeString(branch);
    bosArrays.bosStringArray(__encoder__, tags);
    __encoder__.encodeBoolean(isLatest);
  }

  /**
  * constructor from MatrixXMLSerializable
  */
  public bosVcModuleBranchInfoSt(MatrixXMLSerializable __decoder__, String __tagid__, int __indent__) throws Exception {
    // The post-increment passes the caller's indent to decodeStart and leaves the field reads one
    // level deeper. With indent 2, the start is read at 2, the fields at 3, and after the
    // decrement the end at 2 again.
    __decoder__.decodeStart(__tagid__, __indent__++);
    path = __decoder__.decodeString("path", __indent__);
    name = __decoder__.decodeString("name", __indent__);
    type = __decoder__.decodeString("type", __indent__);
    created = __decoder__.decodeString("created", __indent__);
    comment = __decoder__.decodeString("comment", __indent__);
    author = __decoder__.decodeString("author", __indent__);
    branch = __decoder__.decodeString("branch", __indent__);
    tags = bosArrays.bosStringArray(__decoder__, "tags", __indent__);
    isLatest = __decoder__.decodeBoolean("isLatest", __indent__);
    __indent__--;
    __decoder__.decodeEnd(__tagid__, __indent__);
  }

  /**
  * encoding to MatrixXMLSerializable
  */
  public void encode(MatrixXMLSerializable __encoder__, String __tagid__, int __indent__) throws Exception {
    // Uses the same indent steps as the XML constructor. The names given here, such as "path" and
    // "tags", must match the names that constructor reads.
    __encoder__.encodeStart(__tagid__, null, __indent__++);
    __encoder__.encodeString("path", __indent__, path);
    __encoder__.encodeString("name", __indent__, name);
    __encoder__.encodeString("type", __indent__, type);
    __encoder__.encodeString("created", __indent__, created);
    __encoder__.encodeString("comment", __indent__, comment);
    __encoder__.encodeString("author", __indent__, author);
    __encoder__.encodeString("branch", __indent__, branch);
    bosArrays.bosStringArray(__encoder__, "tags", __indent__, tags);
    __encoder__.encodeBoolean("isLatest", __indent__, isLatest);
    __indent__--;
    __encoder__.encodeEnd(__tagid__, __indent__);
  }
   
}
