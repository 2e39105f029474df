/*
 * Holds an owner id, a path type name, element and attribute lists, interface type names, a
 * service name and a key. It moves them through the same binary and XML codecs as the other
 * records. Array fields go through bosArrays helpers, whose overloads either return a decoded
 * array or take an array to encode; scalar fields use the encoder directly.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosAddPathParamsSt implements Serializable
{
  public String ownerId;
  public String pathTypeName;
  public bosPathElementSt[] elementList;
  public boolean isBOOwner;
  public bosAttrLiteSt[] attrList;
  public String[] interfaceTypeNames;
  public String serviceName;
  public String key;

  public bosAddPathParamsSt(){ }

  /**
   * Stores all three array arguments by reference, not as copies.
   */
  public bosAddPathParamsSt(String param_ownerId, String param_pathTypeName, bosPathElementSt[] param_elementList, boolean param_isBOOwner, bosAttrLiteSt[] param_attrList, String[] param_interfaceTypeNames, String param_serviceName, String param_key){
    this.ownerId = param_ownerId;
    this.pathTypeName = param_pathTypeName;
    this.elementList = param_elementList;
    this.isBOOwner = param_isBOOwner;
    this.attrList = param_attrList;
    this.interfaceTypeNames = param_interfaceTypeNames;
    this.serviceName = param_serviceName;
    this.key = param_key;
  }

  /**
   * Field order here must match encode exactly, including where the three arrays fall between
   * scalars; for example, isBOOwner sits between elementList and attrList in both methods.
   */
  public bosAddPathParamsSt(MatrixSerializable encoder) throws java.lang.Exception{
    ownerId = encoder.decodeString();
    pathTypeName = encoder.decodeString();
    elementList = bosArrays.bosPathElementStArray(encoder);
    isBOOwner = encoder.decodeBoolean();
    attrList = bosArrays.bosAttrLiteStArray(encoder);
    interfaceTypeNames = bosArrays.bosStringArray(encoder);
    serviceName = encoder.decodeString();
    key = encoder.decodeString();
  }

  public void encode(MatrixSerializable encoder)
                    throws java.lang.Exception
  {
    encoder.encodeString(ownerId);
    encoder.encodeString(pathTypeName);
    // Uses the bosArrays overload that takes the array to write. The decoding constructor calls
    // the overload that returns it, reading at the same position.
    bosArrays.bosPathElementStArray(encoder ,elementList);
    encoder.encodeBoolean(isBOOwner);
    bosArrays.bosAttrLiteStArray(encoder ,attrList);
    bosArrays.bosStringArray(encoder ,interfaceTypeNames);
    encoder.encodeString(serviceName);
    encoder.encodeString(key);
  }

  /**
   * Uses the same level bookkeeping as the other XML readers: the wrapper at level, each child
   * (including the arrays) at level + 1, and decodeEnd back at level.
   */
  public bosAddPathParamsSt(MatrixXMLSerializable encoder, String name, int level) throws java.lang.Exception{
    encoder.decodeStart(name, level++);
     ownerId = encoder.decodeString("ownerId", level);
     pathTypeName = encoder.decodeString("pathTypeName", level);
     elementList = bosArrays.bosPathElementStArray(encoder, "elementList", level);
     isBOOwner = encoder.decodeBoolean("isBOOwner", level);
     attrList = bosArrays.bosAttrLiteStArray(encoder, "attrList", level);
     interfaceTypeNames = bosArrays.bosStringArray(encoder, "interfaceTypeNames", level);
     serviceName = encoder.decodeString("serviceName", level);
     key = encoder.decodeString("key", level);
    level--;
    encoder.decodeEnd(name, level);
  }

  public void encode(MatrixXMLSerializable encoder, String name, int level)
                    throws java.lang.Exception
  { 
    encoder.encodeStart(name, null, level++);
      encoder.encodeString("ownerId", level, ownerId);
      encoder.encodeString("pathTypeName", level, pathTypeName);
      // Array children get their own tag names, elementList, attrList and interfaceTypeNames,
      // which must equal the names read in the XML constructor.
      bosArrays.bosPathElementStArray(encoder, "elementList", level, elementList);      
      encoder.encodeBoolean("isBOOwner", level, isBOOwner);
      bosArrays.bosAttrLiteStArray(encoder, "attrList", level, attrList);      
      bosArrays.bosStringArray(encoder, "interfaceTypeNames", level, interfaceTypeNames);      
      encoder.encodeString("serviceName", level, serviceName);
      encoder.encodeString("key", level, key);
    level--;
    encoder.encodeEnd(name, level);
  }
}
