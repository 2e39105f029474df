/*
 * Describes one attribute edit that editCellAttribute receives: an object string, a businessObject
 * flag, a from flag, a type string and a new value. It is encoded and decoded field by field over
 * binary or XML streams. Its layout differs from bosTableEditDescriptionSt only by the extra type
 * field.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosTableEditAttrSt implements Serializable
{
  public String object;
  public boolean businessObject;
  public boolean from;
  public String type;
  public String value;
  public bosTableEditAttrSt() {
  }
  public bosTableEditAttrSt(String object,boolean businessObject,boolean from,String type,String value) {
                this.object = object;
		this.businessObject = businessObject;
		this.from = from;
		this.type = type;
		this.value = value;
  }

  // constructor: reading from serialized stream
  public bosTableEditAttrSt(MatrixSerializable inter) throws Exception {
                // The binary layout is string, boolean, boolean, string, string. Because type sits
                // between the flags and value, this layout cannot be read as the description
                // record's layout, where value follows the flags directly.
                object = inter.decodeString();
                businessObject = inter.decodeBoolean();
                from = inter.decodeBoolean();
                type = inter.decodeString();
                value = inter.decodeString();
  }

  // serializing through serialized stream
  public void encode(MatrixSerializable inter) throws Exception
  {
                inter.encodeString(object);
                inter.encodeBoolean(businessObject);
                inter.encodeBoolean(from);
                inter.encodeString(type);
                inter.encodeString(value);
  }

  // constructor: reading from xml stream
  public bosTableEditAttrSt(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          // With level 1, the start tag is at 1, the five fields at 2, and the end tag at 1.
          inter.decodeStart( tag,level++);
          object = inter.decodeString("object",level);
          businessObject = inter.decodeBoolean("businessObject",level);
          from = inter.decodeBoolean("from",level);
          type = inter.decodeString("type",level);
          value = inter.decodeString("value",level);
          level--;
          inter.decodeEnd(tag,level);
  }

  // serializing through xml stream
  public void encode(MatrixXMLSerializable inter, String tag,int level) throws Exception
  {
          inter.encodeStart(tag, null,level++);
          // The element names match those read by the XML constructor, so a rename must be made on
          // both sides.
          inter.encodeString("object",level, object);
          inter.encodeBoolean("businessObject",level, businessObject);
          inter.encodeBoolean("from",level, from);
          inter.encodeString("type",level, type);
          inter.encodeString("value",level, value);
          level--;
          inter.encodeEnd(tag,level);
  }

}
