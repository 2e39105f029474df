/*
 * Serializable holder of a description, an icon byte array and a hidden flag, with two wire forms:
 * a positional binary stream through MatrixSerializable and named, nested XML through
 * MatrixXMLSerializable. Each form pairs a decoding constructor with an encode method, and both
 * sides handle the three fields in the same order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosDimensionSt implements Serializable
{
   public String description;
   public byte[] icon;
   public boolean isHidden;

   public bosDimensionSt()
   {
   }

   public bosDimensionSt(String descriptionArg,
                           byte[] iconArg,
                           boolean isHiddenArg)
   {
      description = descriptionArg;
      icon = iconArg;
      isHidden = isHiddenArg;
   }

   /**
    * Fields are read by position with no names, so this order must match encode; reordering one
    * side shifts every later value.
    */
   public bosDimensionSt(MatrixSerializable serial)
      throws Exception
   {
      description = serial.decodeString();
      icon = serial.decodeByteArray ();
      isHidden = serial.decodeBoolean();
   }

   public void encode(MatrixSerializable serial)
      throws Exception
   {
      serial.encodeString(description);
      serial.encodeByteArray (icon);
      serial.encodeBoolean(isHidden);
   }

   public bosDimensionSt(MatrixXMLSerializable serial,
                                 String name,
                                 int depth)
      throws Exception
   {
      // Opens the element at the caller's depth and reads fields one level deeper; with depth 2
      // the fields use 3, and decodeEnd gets 2 again.
      serial.decodeStart(name, depth++);
      description = serial.decodeString("description", depth);
      icon = serial.decodeByteArray ("icon", depth);
      isHidden = serial.decodeBoolean("isHidden", depth);
      serial.decodeEnd(name, --depth);
   }

   public void encode(MatrixXMLSerializable serial,
                      String name,
                      int depth)
      throws Exception
   {
      serial.encodeStart(name, null, depth++);
      serial.encodeString("description", depth, description);
      serial.encodeByteArray ("icon", depth, icon);
      serial.encodeBoolean("isHidden", depth, isHidden);
      serial.encodeEnd(name, --depth);
   }
}
