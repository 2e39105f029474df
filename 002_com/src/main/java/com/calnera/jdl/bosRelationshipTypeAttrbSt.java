/*
 * Holds a full relationship type description and converts it to and from two encodings: a
 * positional binary stream through com.calnera.jni.MatrixSerializable and a keyed XML form through
 * MatrixXMLSerializable. Each decoding constructor reads fields in exactly the sequence its
 * matching encode method writes them. String arrays go through the bosArrays helpers rather than
 * the codec directly. The from and to halves have the same shape: a boolean, a type-name array, a
 * meaning string and two shorts.
 */
package com.calnera.jdl;

/**
 * All fields are public and unchecked, and java.io.Serializable also allows standard Java
 * serialization besides the two explicit codecs.
 */
public class bosRelationshipTypeAttrbSt implements java.io.Serializable {
   public java.lang.String description;
   public byte[] icon;
   public java.lang.String[] attributes;
   public java.lang.String[] methods;
   public boolean fromAll;
   public java.lang.String[] fromTypes;
   public java.lang.String fromMeaning;
   public short fromMany;
   public short fromRevision;
   public boolean toAll;
   public java.lang.String[] toTypes;
   public java.lang.String toMeaning;
   public short toMany;
   public short toRevision;
   public boolean isHidden;

   /**
    * Leaves every reference field null, every boolean false and every short zero until the caller
    * assigns them.
    */
   public bosRelationshipTypeAttrbSt() {
   }

   /**
    * Stores each argument as given, so arrays such as icon, attributes and fromTypes are shared
    * with the caller, and later changes to them show through this object.
    */
   public bosRelationshipTypeAttrbSt(java.lang.String description, byte[] icon, java.lang.String[] attributes, java.lang.String[] methods, boolean fromAll, java.lang.String[] fromTypes, java.lang.String fromMeaning, short fromMany, short fromRevision, boolean toAll, java.lang.String[] toTypes, java.lang.String toMeaning, short toMany, short toRevision, boolean isHidden) {
      this.description = description;
      this.icon = icon;
      this.attributes = attributes;
      this.methods = methods;
      this.fromAll = fromAll;
      this.fromTypes = fromTypes;
      this.fromMeaning = fromMeaning;
      this.fromMany = fromMany;
      this.fromRevision = fromRevision;
      this.toAll = toAll;
      this.toTypes = toTypes;
      this.toMeaning = toMeaning;
      this.toMany = toMany;
      this.toRevision = toRevision;
      this.isHidden = isHidden;
   }

   /**
    * Reads fifteen values with no names in the stream, so shifting one field misreads everything
    * after it. For example, swapping the reads of fromMany and fromRevision would silently
    * exchange their values. If the decoder throws partway, the exception propagates and no object
    * is produced.
    */
   public bosRelationshipTypeAttrbSt(com.calnera.jni.MatrixSerializable decoder) throws java.lang.Exception {
      this.description = decoder.decodeString();
      this.icon = decoder.decodeByteArray();
      this.attributes = bosArrays.bosStringArray(decoder);
      this.methods = bosArrays.bosStringArray(decoder);
      this.fromAll = decoder.decodeBoolean();
      this.fromTypes = bosArrays.bosStringArray(decoder);
      this.fromMeaning = decoder.decodeString();
      this.fromMany = decoder.decodeShort();
      this.fromRevision = decoder.decodeShort();
      this.toAll = decoder.decodeBoolean();
      this.toTypes = bosArrays.bosStringArray(decoder);
      this.toMeaning = decoder.decodeString();
      this.toMany = decoder.decodeShort();
      this.toRevision = decoder.decodeShort();
      this.isHidden = decoder.decodeBoolean();
   }

   /**
    * Must write in the same order the decoding constructor reads, so a new field has to go at the
    * same position in both methods.
    */
   public void encode(com.calnera.jni.MatrixSerializable encoder) throws java.lang.Exception {
      encoder.encodeString(this.description);
      encoder.encodeByteArray(this.icon);
      bosArrays.bosStringArray(encoder, this.attributes);
      bosArrays.bosStringArray(encoder, this.methods);
      encoder.encodeBoolean(this.fromAll);
      bosArrays.bosStringArray(encoder, this.fromTypes);
      encoder.encodeString(this.fromMeaning);
      encoder.encodeShort(this.fromMany);
      encoder.encodeShort(this.fromRevision);
      encoder.encodeBoolean(this.toAll);
      bosArrays.bosStringArray(encoder, this.toTypes);
      encoder.encodeString(this.toMeaning);
      encoder.encodeShort(this.toMany);
      encoder.encodeShort(this.toRevision);
      encoder.encodeBoolean(this.isHidden);
   }

   /**
    * Opens the element at depth, raises depth by one for the fifteen child keys and lowers it for
    * decodeEnd. For example, with depth 2 the fields are read at 3 and the element closes at 2.
    * The keys must match those written by encode.
    */
   public bosRelationshipTypeAttrbSt(com.calnera.jdl.MatrixXMLSerializable xml, java.lang.String name, int depth) throws java.lang.Exception {
      xml.decodeStart(name, depth++);
      this.description = xml.decodeString("description", depth);
      this.icon = xml.decodeByteArray("icon", depth);
      this.attributes = bosArrays.bosStringArray(xml, "attributes", depth);
      this.methods = bosArrays.bosStringArray(xml, "methods", depth);
      this.fromAll = xml.decodeBoolean("fromAll", depth);
      this.fromTypes = bosArrays.bosStringArray(xml, "fromTypes", depth);
      this.fromMeaning = xml.decodeString("fromMeaning", depth);
      this.fromMany = xml.decodeShort("fromMany", depth);
      this.fromRevision = xml.decodeShort("fromRevision", depth);
      this.toAll = xml.decodeBoolean("toAll", depth);
      this.toTypes = bosArrays.bosStringArray(xml, "toTypes", depth);
      this.toMeaning = xml.decodeString("toMeaning", depth);
      this.toMany = xml.decodeShort("toMany", depth);
      this.toRevision = xml.decodeShort("toRevision", depth);
      this.isHidden = xml.decodeBoolean("isHidden", depth);
      depth--;
      xml.decodeEnd(name, depth);
   }

   /**
    * Mirrors the XML decoder: encodeStart at depth, each field one level deeper under the same
    * keys, then encodeEnd back at the starting depth.
    */
   public void encode(com.calnera.jdl.MatrixXMLSerializable xml, java.lang.String key, int depth) throws java.lang.Exception {
      xml.encodeStart(key, null, depth++);
      xml.encodeString("description", depth, this.description);
      xml.encodeByteArray("icon", depth, this.icon);
      bosArrays.bosStringArray(xml, "attributes", depth, this.attributes);
      bosArrays.bosStringArray(xml, "methods", depth, this.methods);
      xml.encodeBoolean("fromAll", depth, this.fromAll);
      bosArrays.bosStringArray(xml, "fromTypes", depth, this.fromTypes);
      xml.encodeString("fromMeaning", depth, this.fromMeaning);
      xml.encodeShort("fromMany", depth, this.fromMany);
      xml.encodeShort("fromRevision", depth, this.fromRevision);
      xml.encodeBoolean("toAll", depth, this.toAll);
      bosArrays.bosStringArray(xml, "toTypes", depth, this.toTypes);
      xml.encodeString("toMeaning", depth, this.toMeaning);
      xml.encodeShort("toMany", depth, this.toMany);
      xml.encodeShort("toRevision", depth, this.toRevision);
      xml.encodeBoolean("isHidden", depth, this.isHidden);
      depth--;
      xml.encodeEnd(key, depth);
   }

}
