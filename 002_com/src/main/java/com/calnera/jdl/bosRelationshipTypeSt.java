/*
 * Holds an eleven-field summary of one relationship type: its name, the from and to type lists
 * with their all-flags and meaning strings, and four trailing booleans. It moves through the same
 * two codecs as bosRelationshipTypeAttrbSt. The binary constructor and encode share one fixed
 * field order, and the XML pair shares element keys and depth handling, so each pair must be
 * changed together.
 */
package com.calnera.jdl;

public class bosRelationshipTypeSt implements java.io.Serializable {
   public java.lang.String name;
   public boolean fromAll;
   public java.lang.String[] fromTypes;
   public java.lang.String fromMeaning;
   public boolean toAll;
   public java.lang.String[] toTypes;
   public java.lang.String toMeaning;
   public boolean hasAttributes;
   public boolean hasChildren;
   public boolean hasMethods;
   public boolean isHidden;

   /**
    * Leaves reference fields null and every boolean false until assigned.
    */
   public bosRelationshipTypeSt() {
   }

   /**
    * Keeps the fromTypes and toTypes arrays by reference rather than copying them.
    */
   public bosRelationshipTypeSt(java.lang.String name, boolean fromAll, java.lang.String[] fromTypes, java.lang.String fromMeaning, boolean toAll, java.lang.String[] toTypes, java.lang.String toMeaning, boolean hasAttributes, boolean hasChildren, boolean hasMethods, boolean isHidden) {
      this.name = name;
      this.fromAll = fromAll;
      this.fromTypes = fromTypes;
      this.fromMeaning = fromMeaning;
      this.toAll = toAll;
      this.toTypes = toTypes;
      this.toMeaning = toMeaning;
      this.hasAttributes = hasAttributes;
      this.hasChildren = hasChildren;
      this.hasMethods = hasMethods;
      this.isHidden = isHidden;
   }

   /**
    * Reads eleven values positionally: a string, then a boolean, a string array and a string for
    * the from side, the same three for the to side, then four booleans. Those last four are told
    * apart only by position, so reordering hasAttributes, hasChildren, hasMethods or isHidden in
    * either method swaps their values without any error.
    */
   public bosRelationshipTypeSt(com.calnera.jni.MatrixSerializable decoder) throws java.lang.Exception {
      this.name = decoder.decodeString();
      this.fromAll = decoder.decodeBoolean();
      this.fromTypes = bosArrays.bosStringArray(decoder);
      this.fromMeaning = decoder.decodeString();
      this.toAll = decoder.decodeBoolean();
      this.toTypes = bosArrays.bosStringArray(decoder);
      this.toMeaning = decoder.decodeString();
      this.hasAttributes = decoder.decodeBoolean();
      this.hasChildren = decoder.decodeBoolean();
      this.hasMethods = decoder.decodeBoolean();
      this.isHidden = decoder.decodeBoolean();
   }

   /**
    * Must follow exactly the order the decoding constructor reads.
    */
   public void encode(com.calnera.jni.MatrixSerializable encoder) throws java.lang.Exception {
      encoder.encodeString(this.name);
      encoder.encodeBoolean(this.fromAll);
      bosArrays.bosStringArray(encoder, this.fromTypes);
      encoder.encodeString(this.fromMeaning);
      encoder.encodeBoolean(this.toAll);
      bosArrays.bosStringArray(encoder, this.toTypes);
      encoder.encodeString(this.toMeaning);
      encoder.encodeBoolean(this.hasAttributes);
      encoder.encodeBoolean(this.hasChildren);
      encoder.encodeBoolean(this.hasMethods);
      encoder.encodeBoolean(this.isHidden);
   }

   /**
    * Reads children one level below the element itself. With depth 0, the element opens at 0, the
    * eleven keys are read at 1, and decodeEnd is called at 0.
    */
   public bosRelationshipTypeSt(com.calnera.jdl.MatrixXMLSerializable xml, java.lang.String name, int depth) throws java.lang.Exception {
      xml.decodeStart(name, depth++);
      this.name = xml.decodeString("name", depth);
      this.fromAll = xml.decodeBoolean("fromAll", depth);
      this.fromTypes = bosArrays.bosStringArray(xml, "fromTypes", depth);
      this.fromMeaning = xml.decodeString("fromMeaning", depth);
      this.toAll = xml.decodeBoolean("toAll", depth);
      this.toTypes = bosArrays.bosStringArray(xml, "toTypes", depth);
      this.toMeaning = xml.decodeString("toMeaning", depth);
      this.hasAttributes = xml.decodeBoolean("hasAttributes", depth);
      this.hasChildren = xml.decodeBoolean("hasChildren", depth);
      this.hasMethods = xml.decodeBoolean("hasMethods", depth);
      this.isHidden = xml.decodeBoolean("isHidden", depth);
      depth--;
      xml.decodeEnd(name, depth);
   }

   /**
    * Writes the same keys the XML constructor reads, one level below the element start and end.
    */
   public void encode(com.calnera.jdl.MatrixXMLSerializable xml, java.lang.String key, int depth) throws java.lang.Exception {
      xml.encodeStart(key, null, depth++);
      xml.encodeString("name", depth, this.name);
      xml.encodeBoolean("fromAll", depth, this.fromAll);
      bosArrays.bosStringArray(xml, "fromTypes", depth, this.fromTypes);
      xml.encodeString("fromMeaning", depth, this.fromMeaning);
      xml.encodeBoolean("toAll", depth, this.toAll);
      bosArrays.bosStringArray(xml, "toTypes", depth, this.toTypes);
      xml.encodeString("toMeaning", depth, this.toMeaning);
      xml.encodeBoolean("hasAttributes", depth, this.hasAttributes);
      xml.encodeBoolean("hasChildren", depth, this.hasChildren);
      xml.encodeBoolean("hasMethods", depth, this.hasMethods);
      xml.encodeBoolean("isHidden", depth, this.isHidden);
      depth--;
      xml.encodeEnd(key, depth);
   }

}
