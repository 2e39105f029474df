/*
 * Carries four strings (owner, organization, project, physicalId), three booleans, a newvault
 * string, two clear booleans and a trailing args array. It uses the same binary and XML codec
 * pairs as the other structures here. Each decoding constructor must read fields in the order its
 * encode method writes them.
 */
package com.calnera.jdl;

public class bosReviseRelInfoSt implements java.io.Serializable {
   public java.lang.String owner;
   public java.lang.String organization;
   public java.lang.String project;
   public java.lang.String physicalId;
   public boolean copyPaths;
   public boolean keepReserved;
   public boolean isComposer;
   public java.lang.String newvault;
   public boolean clearOrg;
   public boolean clearProject;
   public java.lang.String[] args;

   /**
    * Leaves every string and args null and every boolean false until assigned.
    */
   public bosReviseRelInfoSt() {
   }

   /**
    * Stores args by reference, so the caller and this object share one array.
    */
   public bosReviseRelInfoSt(java.lang.String owner, java.lang.String organization, java.lang.String project, java.lang.String physicalId, boolean copyPaths, boolean keepReserved, boolean isComposer, java.lang.String newvault, boolean clearOrg, boolean clearProject, java.lang.String[] args) {
      this.owner = owner;
      this.organization = organization;
      this.project = project;
      this.physicalId = physicalId;
      this.copyPaths = copyPaths;
      this.keepReserved = keepReserved;
      this.isComposer = isComposer;
      this.newvault = newvault;
      this.clearOrg = clearOrg;
      this.clearProject = clearProject;
      this.args = args;
   }

   /**
    * Reads eleven values in a fixed order: four strings, three booleans, newvault, two booleans,
    * then args through bosArrays. Because nothing in the stream names a field, adjacent booleans
    * such as clearOrg and clearProject would trade values silently if their reads were swapped. A
    * decoder exception propagates and no object is produced.
    */
   public bosReviseRelInfoSt(com.calnera.jni.MatrixSerializable decoder) throws java.lang.Exception {
      this.owner = decoder.decodeString();
      this.organization = decoder.decodeString();
      this.project = decoder.decodeString();
      this.physicalId = decoder.decodeString();
      this.copyPaths = decoder.decodeBoolean();
      this.keepReserved = decoder.decodeBoolean();
      this.isComposer = decoder.decodeBoolean();
      this.newvault = decoder.decodeString();
      this.clearOrg = decoder.decodeBoolean();
      this.clearProject = decoder.decodeBoolean();
      this.args = bosArrays.bosStringArray(decoder);
   }

   /**
    * Must write in the same sequence the decoding constructor reads, with args last.
    */
   public void encode(com.calnera.jni.MatrixSerializable encoder) throws java.lang.Exception {
      encoder.encodeString(this.owner);
      encoder.encodeString(this.organization);
      encoder.encodeString(this.project);
      encoder.encodeString(this.physicalId);
      encoder.encodeBoolean(this.copyPaths);
      encoder.encodeBoolean(this.keepReserved);
      encoder.encodeBoolean(this.isComposer);
      encoder.encodeString(this.newvault);
      encoder.encodeBoolean(this.clearOrg);
      encoder.encodeBoolean(this.clearProject);
      bosArrays.bosStringArray(encoder, this.args);
   }

   /**
    * Raises depth after decodeStart, so the keys sit one level below the element. For example, an
    * element opened at depth 1 has owner through args read at 2 and closes at 1.
    */
   public bosReviseRelInfoSt(com.calnera.jdl.MatrixXMLSerializable xml, java.lang.String name, int depth) throws java.lang.Exception {
      xml.decodeStart(name, depth++);
      this.owner = xml.decodeString("owner", depth);
      this.organization = xml.decodeString("organization", depth);
      this.project = xml.decodeString("project", depth);
      this.physicalId = xml.decodeString("physicalId", depth);
      this.copyPaths = xml.decodeBoolean("copyPaths", depth);
      this.keepReserved = xml.decodeBoolean("keepReserved", depth);
      this.isComposer = xml.decodeBoolean("isComposer", depth);
      this.newvault = xml.decodeString("newvault", depth);
      this.clearOrg = xml.decodeBoolean("clearOrg", depth);
      this.clearProject = xml.decodeBoolean("clearProject", depth);
      this.args = bosArrays.bosStringArray(xml, "args", depth);
      depth--;
      xml.decodeEnd(name, depth);
   }

   /**
    * Mirrors the XML constructor: the same keys in the same order, one level deeper than the
    * enclosing start and end.
    */
   public void encode(com.calnera.jdl.MatrixXMLSerializable xml, java.lang.String key, int depth) throws java.lang.Exception {
      xml.encodeStart(key, null, depth++);
      xml.encodeString("owner", depth, this.owner);
      xml.encodeString("organization", depth, this.organization);
      xml.encodeString("project", depth, this.project);
      xml.encodeString("physicalId", depth, this.physicalId);
      xml.encodeBoolean("copyPaths", depth, this.copyPaths);
      xml.encodeBoolean("keepReserved", depth, this.keepReserved);
      xml.encodeBoolean("isComposer", depth, this.isComposer);
      xml.encodeString("newvault", depth, this.newvault);
      xml.encodeBoolean("clearOrg", depth, this.clearOrg);
      xml.encodeBoolean("clearProject", depth, this.clearProject);
      bosArrays.bosStringArray(xml, "args", depth, this.args);
      depth--;
      xml.encodeEnd(key, depth);
   }

}
