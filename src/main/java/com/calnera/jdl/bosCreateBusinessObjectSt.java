/*
 * Plain data record of twenty public fields that travels as one unit. The fields are identity and
 * ownership strings, a policy, interface names, attribute values, nested visuals and identifier
 * structs, two clear flags and free-form args. The record has two wire forms: a positional binary
 * stream through MatrixSerializable and named XML elements through MatrixXMLSerializable, each
 * with a decoding constructor and an encode method. Nested structs and arrays are handed to
 * bosActiveVisualsSt, bosObjectIdentifiersSt and bosArrays at fixed positions, so all four
 * routines must keep one field order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCreateBusinessObjectSt implements Serializable
{
   public String type;
   public String name;
   public String revision;
   public String vault;
   public bosActiveVisualsSt visuals;
   public String policy;
   public String[] interfaceTypeNames;
   public bosAttrLiteSt[] attributes;
   public String owner;
   public String organization;
   public String project;
   public String upstamp;
   public String curstate;
   public String desc;
   public String module;
   public String branch;
   public bosObjectIdentifiersSt ids;
   public boolean clearOrg;
   public boolean clearProject;
   public String[] args;

   /**
    * Leaves every field null or false; visuals and ids must be set before either encode method is
    * called, since both are dereferenced there.
    */
   public bosCreateBusinessObjectSt()
   {
   }

   /**
    * Stores each argument by reference with no checks, so arrays passed in stay shared with the
    * caller.
    */
   public bosCreateBusinessObjectSt(String typeArg,
                                    String nameArg,
                                    String revisionArg,
                                    String vaultArg,
                                    bosActiveVisualsSt visualsArg,
                                    String policyArg,
                                    String[] interfaceTypeNamesArg,
                                    bosAttrLiteSt[] attributesArg,
                                    String ownerArg,
                                    String organizationArg,
                                    String projectArg,
                                    String upstampArg,
                                    String curstateArg,
                                    String descArg,
                                    String moduleArg,
                                    String branchArg,
                                    bosObjectIdentifiersSt idsArg,
                                    boolean clearOrgArg,
                                    boolean clearProjectArg,
                                    String[] argsArg)
   {
      type = typeArg;
      name = nameArg;
      revision = revisionArg;
      vault = vaultArg;
      visuals = visualsArg;
      policy = policyArg;
      interfaceTypeNames = interfaceTypeNamesArg;
      attributes = attributesArg;
      owner = ownerArg;
      organization = organizationArg;
      project = projectArg;
      upstamp = upstampArg;
      curstate = curstateArg;
      desc = descArg;
      module = moduleArg;
      branch = branchArg;
      ids = idsArg;
      clearOrg = clearOrgArg;
      clearProject = clearProjectArg;
      args = argsArg;
   }

   /**
    * Decodes in exactly the order encode writes, because the stream holds no field names. visuals
    * is read fifth and ids seventeenth, so a new field must go in at the same position in both
    * routines.
    */
   public bosCreateBusinessObjectSt(MatrixSerializable serial)
      throws Exception
   {
      type = serial.decodeString();
      name = serial.decodeString();
      revision = serial.decodeString();
      vault = serial.decodeString();
      // The nested struct reads its own fields from the same stream before policy is decoded.
      visuals = new bosActiveVisualsSt(serial);
      policy = serial.decodeString();
      interfaceTypeNames = bosArrays.bosStringArray (serial);
      attributes = bosArrays.bosAttrLiteStArray (serial);
      owner = serial.decodeString();
      organization = serial.decodeString();
      project = serial.decodeString();
      upstamp = serial.decodeString();
      curstate = serial.decodeString();
      desc = serial.decodeString();
      module = serial.decodeString();
      branch = serial.decodeString();
      ids = new bosObjectIdentifiersSt(serial);
      clearOrg = serial.decodeBoolean();
      clearProject = serial.decodeBoolean();
      args = bosArrays.bosStringArray (serial);
   }

   /**
    * Writes the binary form; a null visuals or ids throws NullPointerException, because each is
    * dereferenced directly.
    */
   public void encode(MatrixSerializable serial)
      throws Exception
   {
      serial.encodeString(type);
      serial.encodeString(name);
      serial.encodeString(revision);
      serial.encodeString(vault);
      visuals.encode(serial);
      serial.encodeString(policy);
      bosArrays.bosStringArray (serial, interfaceTypeNames);
      bosArrays.bosAttrLiteStArray (serial, attributes);
      serial.encodeString(owner);
      serial.encodeString(organization);
      serial.encodeString(project);
      serial.encodeString(upstamp);
      serial.encodeString(curstate);
      serial.encodeString(desc);
      serial.encodeString(module);
      serial.encodeString(branch);
      ids.encode(serial);
      serial.encodeBoolean(clearOrg);
      serial.encodeBoolean(clearProject);
      bosArrays.bosStringArray (serial, args);
   }

   /**
    * The name parameter is the XML element name and shadows the field, so the record's own name is
    * reached through this.name.
    */
   public bosCreateBusinessObjectSt(MatrixXMLSerializable serial,
                                      String name,
                                      int depth)
      throws Exception
   {
      // Opens the element at the given depth and reads each child one level deeper; with depth 0
      // the children sit at 1, and decodeEnd is back at 0.
      serial.decodeStart(name, depth++);
      type = serial.decodeString("type", depth);
      this.name = serial.decodeString("name", depth);
      revision = serial.decodeString("revision", depth);
      vault = serial.decodeString("vault", depth);
      // Nested structs get their own element name and the child depth, so they open one more level
      // below this element.
      visuals = new bosActiveVisualsSt(serial, "visuals", depth);
      policy = serial.decodeString("policy", depth);
      interfaceTypeNames = bosArrays.bosStringArray (serial, "interfaceTypeNames", depth);
      attributes = bosArrays.bosAttrLiteStArray (serial, "attributes", depth);
      owner = serial.decodeString("owner", depth);
      organization = serial.decodeString("organization", depth);
      project = serial.decodeString("project", depth);
      upstamp = serial.decodeString("upstamp", depth);
      curstate = serial.decodeString("curstate", depth);
      desc = serial.decodeString("desc", depth);
      module = serial.decodeString("module", depth);
      branch = serial.decodeString("branch", depth);
      ids = new bosObjectIdentifiersSt(serial, "ids", depth);
      clearOrg = serial.decodeBoolean("clearOrg", depth);
      clearProject = serial.decodeBoolean("clearProject", depth);
      args = bosArrays.bosStringArray (serial, "args", depth);
      serial.decodeEnd(name, --depth);
   }

   /**
    * Mirrors the XML constructor field for field; the element names written here must equal the
    * names it reads.
    */
   public void encode(MatrixXMLSerializable serial,
                      String name,
                      int depth)
      throws Exception
   {
      serial.encodeStart(name, null, depth++);
      serial.encodeString("type", depth, type);
      serial.encodeString("name", depth, this.name);
      serial.encodeString("revision", depth, revision);
      serial.encodeString("vault", depth, vault);
      // As in the binary encode, a null visuals or ids throws NullPointerException here.
      visuals.encode(serial, "visuals", depth);
      serial.encodeString("policy", depth, policy);
      bosArrays.bosStringArray (serial, "interfaceTypeNames", depth, interfaceTypeNames);
      bosArrays.bosAttrLiteStArray (serial, "attributes", depth, attributes);
      serial.encodeString("owner", depth, owner);
      serial.encodeString("organization", depth, organization);
      serial.encodeString("project", depth, project);
      serial.encodeString("upstamp", depth, upstamp);
      serial.encodeString("curstate", depth, curstate);
      serial.encodeString("desc", depth, desc);
      serial.encodeString("module", depth, module);
      serial.encodeString("branch", depth, branch);
      ids.encode(serial, "ids", depth);
      serial.encodeBoolean("clearOrg", depth, clearOrg);
      serial.encodeBoolean("clearProject", depth, clearProject);
      bosArrays.bosStringArray (serial, "args", depth, args);
      // Depth is decremented before closing, so the end tag goes at the same depth as its start.
      serial.encodeEnd(name, --depth);
   }
}
