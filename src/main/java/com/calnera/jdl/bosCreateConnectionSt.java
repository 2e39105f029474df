/*
 * Plain data record of fourteen public fields: nested visuals, a relation string, a from flag, a
 * targetID, interface names, attribute values, ownership strings, nested identifiers, two clear
 * flags and free-form args. Unlike the other create records it has no type, name or revision, and
 * visuals comes first. It has the same two wire forms: a positional MatrixSerializable stream and
 * named MatrixXMLSerializable elements, each with a decoding constructor and an encode method that
 * share one field order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCreateConnectionSt implements Serializable
{
   public bosActiveVisualsSt visuals;
   public String relation;
   /**
    * Read and written right after relation and ahead of targetID in both wire forms.
    */
   public boolean from;
   public String targetID;
   public String[] interfaceTypeNames;
   public bosAttrLiteSt[] attributes;
   public String owner;
   public String organization;
   public String project;
   public String upstamp;
   public bosObjectIdentifiersSt ids;
   public boolean clearOrg;
   public boolean clearProject;
   public String[] args;

   /**
    * Leaves every field null or false; visuals and ids must be set before either encode method is
    * called.
    */
   public bosCreateConnectionSt()
   {
   }

   /**
    * Stores each argument by reference with no checks, so arrays passed in stay shared with the
    * caller.
    */
   public bosCreateConnectionSt(bosActiveVisualsSt visualsArg,
                                  String relationArg,
                                  boolean fromArg,
                                  String targetIDArg,
                                  String[] interfaceTypeNamesArg,
                                  bosAttrLiteSt[] attributesArg,
                                  String ownerArg,
                                  String organizationArg,
                                  String projectArg,
                                  String upstampArg,
                                  bosObjectIdentifiersSt idsArg,
                                  boolean clearOrgArg,
                                  boolean clearProjectArg,
                                  String[] argsArg)
   {
      visuals = visualsArg;
      relation = relationArg;
      from = fromArg;
      targetID = targetIDArg;
      interfaceTypeNames = interfaceTypeNamesArg;
      attributes = attributesArg;
      owner = ownerArg;
      organization = organizationArg;
      project = projectArg;
      upstamp = upstampArg;
      ids = idsArg;
      clearOrg = clearOrgArg;
      clearProject = clearProjectArg;
      args = argsArg;
   }

   /**
    * Reads by position with no field names: the nested visuals starts the stream and ids is
    * eleventh, so both routines must keep this order.
    */
   public bosCreateConnectionSt(MatrixSerializable serial)
      throws Exception
   {
      visuals = new bosActiveVisualsSt(serial);
      relation = serial.decodeString();
      from = serial.decodeBoolean();
      targetID = serial.decodeString();
      interfaceTypeNames = bosArrays.bosStringArray (serial);
      attributes = bosArrays.bosAttrLiteStArray (serial);
      owner = serial.decodeString();
      organization = serial.decodeString();
      project = serial.decodeString();
      upstamp = serial.decodeString();
      ids = new bosObjectIdentifiersSt(serial);
      clearOrg = serial.decodeBoolean();
      clearProject = serial.decodeBoolean();
      args = bosArrays.bosStringArray (serial);
   }

   /**
    * A null visuals throws before anything is written, but a null ids throws only after the first
    * ten fields are already in serial.
    */
   public void encode(MatrixSerializable serial)
      throws Exception
   {
      visuals.encode(serial);
      serial.encodeString(relation);
      serial.encodeBoolean(from);
      serial.encodeString(targetID);
      bosArrays.bosStringArray (serial, interfaceTypeNames);
      bosArrays.bosAttrLiteStArray (serial, attributes);
      serial.encodeString(owner);
      serial.encodeString(organization);
      serial.encodeString(project);
      serial.encodeString(upstamp);
      ids.encode(serial);
      serial.encodeBoolean(clearOrg);
      serial.encodeBoolean(clearProject);
      bosArrays.bosStringArray (serial, args);
   }

   /**
    * Here name is only the element name; the record has no name field of its own.
    */
   public bosCreateConnectionSt(MatrixXMLSerializable serial,
                                      String name,
                                      int depth)
      throws Exception
   {
      // Opens the element at the given depth and reads children one level deeper; with depth 3
      // they use 4, and decodeEnd gets 3 again.
      serial.decodeStart(name, depth++);
      visuals = new bosActiveVisualsSt(serial, "visuals", depth);
      relation = serial.decodeString("relation", depth);
      from = serial.decodeBoolean("from", depth);
      targetID = serial.decodeString("targetID", depth);
      interfaceTypeNames = bosArrays.bosStringArray (serial, "interfaceTypeNames", depth);
      attributes = bosArrays.bosAttrLiteStArray (serial, "attributes", depth);
      owner = serial.decodeString("owner", depth);
      organization = serial.decodeString("organization", depth);
      project = serial.decodeString("project", depth);
      upstamp = serial.decodeString("upstamp", depth);
      ids = new bosObjectIdentifiersSt(serial, "ids", depth);
      clearOrg = serial.decodeBoolean("clearOrg", depth);
      clearProject = serial.decodeBoolean("clearProject", depth);
      args = bosArrays.bosStringArray (serial, "args", depth);
      serial.decodeEnd(name, --depth);
   }

   /**
    * Mirrors the XML constructor field for field, using the same element names.
    */
   public void encode(MatrixXMLSerializable serial,
                      String name,
                      int depth)
      throws Exception
   {
      serial.encodeStart(name, null, depth++);
      // visuals is the first child, so a null visuals fails right after encodeStart has been
      // called.
      visuals.encode(serial, "visuals", depth);
      serial.encodeString("relation", depth, relation);
      serial.encodeBoolean("from", depth, from);
      serial.encodeString("targetID", depth, targetID);
      bosArrays.bosStringArray (serial, "interfaceTypeNames", depth, interfaceTypeNames);
      bosArrays.bosAttrLiteStArray (serial, "attributes", depth, attributes);
      serial.encodeString("owner", depth, owner);
      serial.encodeString("organization", depth, organization);
      serial.encodeString("project", depth, project);
      serial.encodeString("upstamp", depth, upstamp);
      ids.encode(serial, "ids", depth);
      serial.encodeBoolean("clearOrg", depth, clearOrg);
      serial.encodeBoolean("clearProject", depth, clearProject);
      bosArrays.bosStringArray (serial, "args", depth, args);
      // Depth is decremented before closing, so the end tag matches its start depth.
      serial.encodeEnd(name, --depth);
   }
}
