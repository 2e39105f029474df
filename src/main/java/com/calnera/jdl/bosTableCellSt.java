/*
 * Holds one table cell as an int type, a string value, an int timeValue and an editable flag, with
 * matching encode and decode for binary and XML streams. The type is kept as a bare int, with no
 * range check in this class.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableCellSt implements Serializable
{
  public int type;
  public String value;
  public int timeValue;
  public boolean editable;
  public bosTableCellSt() {
  }
  public bosTableCellSt(int type,String value,int timeValue,boolean editable) {
                this.type = type;
		this.value = value;
		this.timeValue = timeValue;
		this.editable = editable;
  }

  // constructor: reading from serialized stream
  public bosTableCellSt(MatrixSerializable inter) throws Exception {
                // The sequence int, string, int, boolean is the binary layout, and encode must
                // write the same sequence.
                type = inter.decodeInteger();
                value = inter.decodeString();
                timeValue = inter.decodeInteger();
                editable = inter.decodeBoolean();
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
                inter.encodeInteger(type);
                inter.encodeString(value);
                inter.encodeInteger(timeValue);
                inter.encodeBoolean(editable);
  }

  // constructor: reading from xml stream
  public bosTableCellSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          // Called with level 3, the start tag is read at 3, the four fields at 4, and the end tag
          // at 3.
          inter.decodeStart( tag,level++);
          type = inter.decodeInteger("type",level);
          value = inter.decodeString("value",level);
          timeValue = inter.decodeInteger("timeValue",level);
          editable = inter.decodeBoolean("editable",level);
          level--;
          inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          inter.encodeStart(tag, null,level++);
          // The element names match those the XML constructor reads; renaming one side breaks
          // decoding of data written by the other.
          inter.encodeInteger("type",level, type);
          inter.encodeString("value",level, value);
          inter.encodeInteger("timeValue",level, timeValue);
          inter.encodeBoolean("editable",level, editable);
          level--;
          inter.encodeEnd(tag,level);
  }

}
