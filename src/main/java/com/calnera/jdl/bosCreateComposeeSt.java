/*
 * Plain data record of twenty-four public fields in the same two wire forms as
 * bosCreateBusinessObjectSt: a positional MatrixSerializable stream and named
 * MatrixXMLSerializable elements. Compared with that record it has no vault. It adds
 * compositionalRel and composerId right after policy, and three relationship id strings between
 * branch and ids. Each form pairs a decoding constructor with an encode method, and nested
 * visuals, identifiers and arrays are delegated at fixed positions, so the four routines must keep
 * one field order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCreateComposeeSt implements Serializable
{
   public String type;
   public String name;
   public String revision;
   public bosActiveVisualsSt visuals;
   public String policy;
   public String compositionalRel;
   public String composerId;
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
   /**
    * The three rel id strings sit between branch and ids in every wire form, so their relative
    * order is part of the format.
    */
   public String relPhysicalId;
   public String relLogicalId;
   public String relMajorId;
   public bosObjectIdentifiersSt ids;
   public boolean clearOrg;
   public boolean clearProject;
   public String[] args;

   /**
    * Leaves every field null or false; visuals and ids must be set before either encode method is
    * called, since both are dereferenced there.
    */
   public bosCreateComposeeSt()
   {
   }

   /**
    * Stores each argument by reference with no checks, so arrays passed in stay shared with the
    * caller.
    */
   public bosCreateComposeeSt(String typeArg,
                              String nameArg,
                              String revisionArg,
                              bosActiveVisualsSt visualsArg,
                              String policyArg,
                              String compositionalRelArg,
                              String composerIdArg,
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
                              String relPhysicalIdArg,
                              String relLogicalIdArg,
                              String relMajorIdArg,
                              bosObjectIdentifiersSt idsArg,
                              boolean clearOrgArg,
                              boolean clearProjectArg,
                              String[] argsArg)
   {
      type = typeArg;
      name = nameArg;
      revision = revisionArg;
      visuals = visualsArg;
      policy = policyArg;
      compositionalRel = compositionalRelArg;
      composerId = composerIdArg;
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
      relPhysicalId = relPhysicalIdArg;
      relLogicalId = relLogicalIdArg;
      relMajorId = relMajorIdArg;
      ids = idsArg;
      clearOrg = clearOrgArg;
      clearProject = clearProjectArg;
      args = argsArg;
   }

   /**
    * Reads by position with no field names: visuals is fourth and ids twenty-first, so a new field
    * must go in at the same position here and in encode.
    */
   public bosCreateComposeeSt(MatrixSerializable serial)
      throws Exception
   {
      type = serial.decodeString();
      name = serial.decodeString();
      revision = serial.decodeString();
      // There is no vault field, so visuals follows revision directly, one position earlier than
      // in the business-object layout.
      visuals = new bosActiveVisualsSt(serial);
      policy = serial.decodeString();
      // compositionalRel and composerId come right after policy, so a reader built for the
      // business-object layout would misread everything from here on.
      compositionalRel = serial.decodeString();
      composerId = serial.decodeString();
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
      // All three ids are strings, so swapping any two lines here would silently exchange their
      // values rather than fail.
      relPhysicalId = serial.decodeString();
      relLogicalId = serial.decodeString();
      relMajorId = serial.decodeString();
      ids = new bosObjectIdentifiersSt(serial);
      clearOrg = serial.decodeBoolean();
      clearProject = serial.decodeBoolean();
      args = bosArrays.bosStringArray (serial);
   }

   /**
    * Writes the binary form; a null visuals or ids throws NullPointerException, since each is
    * dereferenced directly.
    */
   public void encode(MatrixSerializable serial)
      throws Exception
   {
      serial.encodeString(type);
      serial.encodeString(name);
      serial.encodeString(revision);
      visuals.encode(serial);
      serial.encodeString(policy);
      serial.encodeString(compositionalRel);
      serial.encodeString(composerId);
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
      // Written in the order the constructor reads them: physical, logical, then major.
      serial.encodeString(relPhysicalId);
      serial.encodeString(relLogicalId);
      serial.encodeString(relMajorId);
      ids.encode(serial);
      serial.encodeBoolean(clearOrg);
      serial.encodeBoolean(clearProject);
      bosArrays.bosStringArray (serial, args);
   }

   /**
    * The name parameter is the XML element name and shadows the field, so the record's own name
    * goes through this.name.
    */
   public bosCreateComposeeSt(MatrixXMLSerializable serial,
                                      String name,
                                      int depth)
      throws Exception
   {
      // Opens the element at the given depth and reads children one level deeper; with depth 1 the
      // children use 2, and decodeEnd gets 1 again.
      serial.decodeStart(name, depth++);
      type = serial.decodeString("type", depth);
      this.name = serial.decodeString("name", depth);
      revision = serial.decodeString("revision", depth);
      // Nested structs get their own element name and the child depth, so they open a further
      // level below this element.
      visuals = new bosActiveVisualsSt(serial, "visuals", depth);
      policy = serial.decodeString("policy", depth);
      compositionalRel = serial.decodeString("compositionalRel", depth);
      composerId = serial.decodeString("composerId", depth);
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
      relPhysicalId = serial.decodeString("relPhysicalId", depth);
      relLogicalId = serial.decodeString("relLogicalId", depth);
      relMajorId = serial.decodeString("relMajorId", depth);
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
      // As in the binary encode, a null visuals or ids throws NullPointerException here.
      visuals.encode(serial, "visuals", depth);
      serial.encodeString("policy", depth, policy);
      serial.encodeString("compositionalRel", depth, compositionalRel);
      serial.encodeString("composerId", depth, composerId);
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
      serial.encodeString("relPhysicalId", depth, relPhysicalId);
      serial.encodeString("relLogicalId", depth, relLogicalId);
      serial.encodeString("relMajorId", depth, relMajorId);
      ids.encode(serial, "ids", depth);
      serial.encodeBoolean("clearOrg", depth, clearOrg);
      serial.encodeBoolean("clearProject", depth, clearProject);
      bosArrays.bosStringArray (serial, "args", depth, args);
      // Depth is decremented before closing, so the end tag is written at the same depth as its
      // start.
      serial.encodeEnd(name, --depth);
   }
}
