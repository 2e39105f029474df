/*
 * Holds a name, a tenant string and a hidden flag, with the same binary and XML encode/decode
 * pairs as the other records. The binary order is name, tenant, isHidden.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosAdminObjSt implements Serializable
{
  public String name;
  public String tenant;
  public boolean isHidden;

  public bosAdminObjSt(){ }

  public bosAdminObjSt(String param_name, String param_tenant, boolean param_isHidden){
    this.name = param_name;
    this.tenant = param_tenant;
    this.isHidden = param_isHidden;
  }

  public bosAdminObjSt(MatrixSerializable encoder) throws java.lang.Exception{
    name = encoder.decodeString();
    tenant = encoder.decodeString();
    isHidden = encoder.decodeBoolean();
  }

  public void encode(MatrixSerializable encoder)
                    throws java.lang.Exception
  {
    encoder.encodeString(name);
    encoder.encodeString(tenant);
    encoder.encodeBoolean(isHidden);
  }

  public bosAdminObjSt(MatrixXMLSerializable encoder, String name, int level) throws java.lang.Exception{
    encoder.decodeStart(name, level++);
     // The name parameter is the XML element name and shadows the field, so this.name is needed to
     // set the field. The bare name in decodeStart and decodeEnd refers to the element.
     this.name = encoder.decodeString("name", level);
     tenant = encoder.decodeString("tenant", level);
     isHidden = encoder.decodeBoolean("isHidden", level);
    level--;
    encoder.decodeEnd(name, level);
  }

  public void encode(MatrixXMLSerializable encoder, String name, int level)
                    throws java.lang.Exception
  { 
    encoder.encodeStart(name, null, level++);
      // Writes the field value under a child tag called name, while encodeStart and encodeEnd use
      // the parameter that names the wrapper element.
      encoder.encodeString("name", level, this.name);
      encoder.encodeString("tenant", level, tenant);
      encoder.encodeBoolean("isHidden", level, isHidden);
    level--;
    encoder.encodeEnd(name, level);
  }
}
