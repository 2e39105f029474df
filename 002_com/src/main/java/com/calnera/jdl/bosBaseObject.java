/*
 * Declares get/set pairs for a name, a description and an icon byte array; each accessor may throw
 * any Exception.
 */
package com.calnera.jdl;

public interface bosBaseObject extends bosErrorObject
{
  public void set_name(String val) throws Exception;
  public String get_name() throws Exception;

  public void set_description(String val) throws Exception;
  public String get_description() throws Exception;

  public void set_icon(byte[] val) throws Exception;
  public byte[] get_icon() throws Exception;

}
