/*
 * Carries the data of one file transfer (the file path, fd, blockSize and two flags) and converts
 * it to and from the binary stream and the tagged form. bosTransport returns it from startUpload
 * and startDownload and takes it back in the block and end calls. Both sides must therefore decode
 * the fields in the order encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTransportInfoSt implements Serializable {
  public String fileNameAndPath;
  public int fd;
  public int blockSize;
  public boolean compress;
  public boolean directory;

  public bosTransportInfoSt() {}

  public bosTransportInfoSt(String _fileNameAndPath, int _fd, int _blockSize, boolean _compress, boolean _directory){
    this.fileNameAndPath = _fileNameAndPath;
    this.fd = _fd;
    this.blockSize = _blockSize;
    this.compress = _compress;
    this.directory = _directory;
  }

  public bosTransportInfoSt(MatrixSerializable inter)
   throws Exception {
    this.fileNameAndPath = inter.decodeString();
    // fd and blockSize are read as integers between the path and the two flags, so shifting either
    // read misaligns compress and directory.
    this.fd = inter.decodeInteger();
    this.blockSize = inter.decodeInteger();
    this.compress = inter.decodeBoolean();
    this.directory = inter.decodeBoolean();
  }

  public void encode(MatrixSerializable inter)
   throws Exception {
    inter.encodeString(this.fileNameAndPath);
    inter.encodeInteger(this.fd);
    inter.encodeInteger(this.blockSize);
    inter.encodeBoolean(this.compress);
    inter.encodeBoolean(this.directory);
  }

  public bosTransportInfoSt(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    inter.decodeStart(tag, level++);
    this.fileNameAndPath = inter.decodeString("fileNameAndPath",level);
    this.fd = inter.decodeInteger("fd",level);
    this.blockSize = inter.decodeInteger("blockSize",level);
    this.compress = inter.decodeBoolean("compress",level);
    this.directory = inter.decodeBoolean("directory",level);
    level--;
    inter.decodeEnd(tag, level);
  }

  public void encode(MatrixXMLSerializable inter, String tag, int level)
   throws Exception {
    // Each field is written under its own child name one level below the tag. Decode passes the
    // same names, so renaming one here means renaming it there too.
    inter.encodeStart(tag, null,level++);
    inter.encodeString("fileNameAndPath",level, this.fileNameAndPath);
    inter.encodeInteger("fd",level, this.fd);
    inter.encodeInteger("blockSize",level, this.blockSize);
    inter.encodeBoolean("compress",level, this.compress);
    inter.encodeBoolean("directory",level, this.directory);
    level--;
    inter.encodeEnd(tag, level);
  }
}
