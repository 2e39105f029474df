/*
 * Carries description, icon, policy, owner, timestamp, lock and grant fields as a plain record
 * with public fields, and converts it to and from two formats. The binary pair, meaning the
 * MatrixSerializable constructor and encode(MatrixSerializable), relies purely on field order. The
 * XML pair wraps the same fields as named children inside one element. Both formats handle the
 * same 18 fields in the same order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusObjBasicsSt implements Serializable
{
  public String description;
  public byte[] icon;

  public String policy;
  public String policy2;
  public String owner;
  public String organization;
  public String project;
  public short ownerType;
  public short altownerType1;
  public short altownerType2;
  /**
   * created and modified are strings held alongside the ints createdValue and modifiedValue. The
   * class never derives one form from the other, so setting one leaves its partner unchanged.
   */
  public String created;
  public String modified;
  public int createdValue;
  public int modifiedValue;
  public boolean isLocked;
  public String locker;
  public String grantee;
  public boolean hasMultipleGrants;

  /**
   * Leaves every reference null, the shorts and ints at 0, and both booleans false; callers then
   * fill the public fields directly.
   */
  public bosBusObjBasicsSt(){ }

  /**
   * Assigns each parameter to its field as given. The icon array is stored by reference, so later
   * changes to the caller's array show through this object.
   */
  public bosBusObjBasicsSt(String param_description, byte[] param_icon, 
    String param_policy, String param_policy2, String param_owner, String param_organization, 
    String param_project,
    short param_ownerType, short param_altownerType1, short param_altownerType2, String param_created, 
    String param_modified, int param_createdValue, int param_modifiedValue, boolean param_isLocked, 
    String param_locker, String param_grantee, boolean param_hasMultipleGrants){
    this.description = param_description;
    this.icon = param_icon;

    this.policy = param_policy;
    this.policy2 = param_policy2;
    this.owner = param_owner;
    this.organization = param_organization;
    this.project = param_project;
    this.ownerType = param_ownerType;
    this.altownerType1 = param_altownerType1;
    this.altownerType2 = param_altownerType2;
    this.created = param_created;
    this.modified = param_modified;
    this.createdValue = param_createdValue;
    this.modifiedValue = param_modifiedValue;
    this.isLocked = param_isLocked;
    this.locker = param_locker;
    this.grantee = param_grantee;
    this.hasMultipleGrants = param_hasMultipleGrants;
  }

  /**
   * Reads the fields in exactly the order encode writes them. The binary stream carries no field
   * names, so adding, removing or reordering a field must be done identically in both methods;
   * otherwise every later field is read from the wrong position.
   */
  public bosBusObjBasicsSt(MatrixSerializable encoder) throws java.lang.Exception{
    description = encoder.decodeString();
    icon = encoder.decodeByteArray();

    policy = encoder.decodeString();
    policy2 = encoder.decodeString();
    owner = encoder.decodeString();
    organization = encoder.decodeString();
    project = encoder.decodeString();
    ownerType = encoder.decodeShort();
    altownerType1 = encoder.decodeShort();
    altownerType2 = encoder.decodeShort();
    created = encoder.decodeString();
    modified = encoder.decodeString();
    createdValue = encoder.decodeInteger();
    modifiedValue = encoder.decodeInteger();
    isLocked = encoder.decodeBoolean();
    locker = encoder.decodeString();
    grantee = encoder.decodeString();
    hasMultipleGrants = encoder.decodeBoolean();
  }

  /**
   * Writes the 18 fields in declaration order, each with its matching typed call; for example,
   * ownerType is written as a short and createdValue as an integer. Any type change here must be
   * mirrored in the decoding constructor.
   */
  public void encode(MatrixSerializable encoder)
                    throws java.lang.Exception
  {
    encoder.encodeString(description);
    encoder.encodeByteArray(icon);

    encoder.encodeString(policy);
    encoder.encodeString(policy2);
    encoder.encodeString(owner);
    encoder.encodeString(organization);
    encoder.encodeString(project);
    encoder.encodeShort(ownerType);
    encoder.encodeShort(altownerType1);
    encoder.encodeShort(altownerType2);
    encoder.encodeString(created);
    encoder.encodeString(modified);
    encoder.encodeInteger(createdValue);
    encoder.encodeInteger(modifiedValue);
    encoder.encodeBoolean(isLocked);
    encoder.encodeString(locker);
    encoder.encodeString(grantee);
    encoder.encodeBoolean(hasMultipleGrants);
  }

  public bosBusObjBasicsSt(MatrixXMLSerializable encoder, String name, int level) throws java.lang.Exception{
    // The post-increment passes the current level to decodeStart and then reads the children one
    // level deeper. Called with level 0, the wrapper is at 0 and each field is at 1.
    encoder.decodeStart(name, level++);
     description = encoder.decodeString("description", level);
     icon = encoder.decodeByteArray("icon", level);

     policy = encoder.decodeString("policy", level);
     policy2 = encoder.decodeString("policy2", level);
     owner = encoder.decodeString("owner", level);
     organization = encoder.decodeString("organization", level);
     project = encoder.decodeString("project", level);
     ownerType = encoder.decodeShort("ownerType", level);
     altownerType1 = encoder.decodeShort("altownerType1", level);
     altownerType2 = encoder.decodeShort("altownerType2", level);
     created = encoder.decodeString("created", level);
     modified = encoder.decodeString("modified", level);
     createdValue = encoder.decodeInteger("createdValue", level);
     modifiedValue = encoder.decodeInteger("modifiedValue", level);
     isLocked = encoder.decodeBoolean("isLocked", level);
     locker = encoder.decodeString("locker", level);
     grantee = encoder.decodeString("grantee", level);
     hasMultipleGrants = encoder.decodeBoolean("hasMultipleGrants", level);
    // Restores the wrapper's level so that decodeEnd matches decodeStart. Because level is a local
    // copy, the caller's value is unchanged either way.
    level--;
    encoder.decodeEnd(name, level);
  }

  public void encode(MatrixXMLSerializable encoder, String name, int level)
                    throws java.lang.Exception
  { 
    // Mirrors the XML constructor: the child tag strings here must equal the ones it reads, so
    // renaming a literal in only one of the two methods breaks round-tripping.
    encoder.encodeStart(name, null, level++);
      encoder.encodeString("description", level, description);
      encoder.encodeByteArray("icon", level, icon);

      encoder.encodeString("policy", level, policy);
      encoder.encodeString("policy2", level, policy2);
      encoder.encodeString("owner", level, owner);
      encoder.encodeString("organization", level, organization);
      encoder.encodeString("project", level, project);
      encoder.encodeShort("ownerType", level, ownerType);
      encoder.encodeShort("altownerType1", level, altownerType1);
      encoder.encodeShort("altownerType2", level, altownerType2);
      encoder.encodeString("created", level, created);
      encoder.encodeString("modified", level, modified);
      encoder.encodeInteger("createdValue", level, createdValue);
      encoder.encodeInteger("modifiedValue", level, modifiedValue);
      encoder.encodeBoolean("isLocked", level, isLocked);
      encoder.encodeString("locker", level, locker);
      encoder.encodeString("grantee", level, grantee);
      encoder.encodeBoolean("hasMultipleGrants", level, hasMultipleGrants);
    level--;
    encoder.encodeEnd(name, level);
  }
}
