/*
 * Describes one description edit that editCellDescription receives: an object string, a
 * businessObject flag, a from flag and the new value. It is encoded and decoded over binary or XML
 * streams in the same field order on both sides. It matches bosTableEditAttrSt except that it has
 * no type field.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableEditDescriptionSt implements Serializable
{
  public String object;
  public boolean businessObject;
  public boolean from;
  public String value;
  public bosTableEditDescriptionSt() {
  }
  public bosTableEditDescriptionSt(String object,boolean businessObject,boolean from,String value) {
                this.object = object;
		this.businessObject = businessObject;
		this.from = from;
		this.value = value;
  }

  // constructor: reading from serialized stream
  public bosTableEditDescriptionSt(MatrixSerializable inter) throws Exception {
                // The binary layout is string, boolean, boolean, string; encode must write these
                // four in the same sequence.
                object = inter.decodeString();
                businessObject = inter.decodeBoolean();
                from = inter.decodeBoolean();
                value = inter.decodeString();
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
                inter.encodeString(object);
                inter.encodeBoolean(businessObject);
                inter.encodeBoolean(from);
                inter.encodeString(value);
  }

  // constructor: reading from xml stream
  public bosTableEditDescriptionSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          // The tag opens at the caller's depth and the four fields are read one level deeper;
          // with level 0, the fields are at 1.
          inter.decodeStart( tag,level++);
          object = inter.decodeString("object",level);
          businessObject = inter.decodeBoolean("businessObject",level);
          from = inter.decodeBoolean("from",level);
          value = inter.decodeString("value",level);
          level--;
          inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          // The element names here must stay the same as those the XML constructor reads.
          inter.encodeStart(tag, null,level++);
          inter.encodeString("object",level, object);
          inter.encodeBoolean("businessObject",level, businessObject);
          inter.encodeBoolean("from",level, from);
          inter.encodeString("value",level, value);
          // level is a local copy, so this decrement only serves to give encodeEnd the depth that
          // encodeStart received.
          level--;
          inter.encodeEnd(tag,level);
  }

}
