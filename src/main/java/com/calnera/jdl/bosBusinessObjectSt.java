/*
 * Holds one business object's identity (objectid, name, type, revision, vault) together with
 * display data (hasImage, cue, tip, filterOut). It moves these through a binary MatrixSerializable
 * stream or a MatrixXMLSerializable tree. Each format has a decoding constructor and a matching
 * encode method that handle the nine fields in the same order. The nested bosCueSt is read and
 * written in place by its own constructor and encode.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusinessObjectSt implements Serializable {
	public String objectid;
	public String name;
	public String type;
	public String revision;
	public String vault;
	public boolean hasImage;

	public bosCueSt cue;
	public String tip;
	public boolean filterOut;

	public bosBusinessObjectSt() {
	}

	public bosBusinessObjectSt(String In_objectid, String In_name, String In_type,
			String In_revision, String In_vault, boolean In_hasImage,
			bosCueSt incue, String intip, boolean infilterOut) {
		objectid = In_objectid;
		name = In_name;
		type = In_type;
		revision = In_revision;
		vault = In_vault;
		hasImage = In_hasImage;
		cue = incue;
		tip = intip;
		filterOut = infilterOut;
	}

	/**
	 * The binary stream carries no field names, so this order, with cue decoded between hasImage
	 * and tip, must match encode exactly.
	 */
	public bosBusinessObjectSt(MatrixSerializable serializer) throws Exception {
		objectid = serializer.decodeString();
		name = serializer.decodeString();
		type = serializer.decodeString();
		revision = serializer.decodeString();
		vault = serializer.decodeString();
		hasImage = serializer.decodeBoolean();
		cue = new bosCueSt(serializer);
		tip = serializer.decodeString();
		filterOut = serializer.decodeBoolean();
	}

	public void encode(MatrixSerializable serializer) throws Exception {
		serializer.encodeString(objectid);
		serializer.encodeString(name);
		serializer.encodeString(type);
		serializer.encodeString(revision);
		serializer.encodeString(vault);
		serializer.encodeBoolean(hasImage);
		// cue must be non-null before encoding, because encode is called on it directly.
		cue.encode(serializer);
		serializer.encodeString(tip);
		serializer.encodeBoolean(filterOut);
	}

	public bosBusinessObjectSt(MatrixXMLSerializable serializer, String name,
			int nLevel) throws Exception {
		serializer.decodeStart(name, nLevel++);
		objectid = serializer.decodeString("objectid", nLevel);
		// The parameter name shadows the field, so the field is set through this.name while
		// decodeStart and decodeEnd use the parameter as the element tag. For an element tagged
		// obj whose name child holds A, the field becomes A and the tag stays obj.
		this.name = serializer.decodeString("name", nLevel);
		type = serializer.decodeString("type", nLevel);
		revision = serializer.decodeString("revision", nLevel);
		vault = serializer.decodeString("vault", nLevel);
		hasImage = serializer.decodeBoolean("hasImage", nLevel);
		cue = new bosCueSt(serializer, "cue", nLevel);
		tip = serializer.decodeString("tip", nLevel);
		filterOut = serializer.decodeBoolean("filterOut", nLevel);
		nLevel--;
		serializer.decodeEnd(name, nLevel);
	}

	public void encode(MatrixXMLSerializable serializer, String name, int nLevel)
			throws Exception {
		// Writes the same nine fields under the same tags the XML constructor reads, so a tag
		// renamed here must also be renamed there.
		serializer.encodeStart(name, null, nLevel++);
		serializer.encodeString("objectid", nLevel, objectid);
		serializer.encodeString("name", nLevel, this.name);
		serializer.encodeString("type", nLevel, type);
		serializer.encodeString("revision", nLevel, revision);
		serializer.encodeString("vault", nLevel, vault);
		serializer.encodeBoolean("hasImage", nLevel, hasImage);
		cue.encode(serializer, "cue", nLevel);
		serializer.encodeString("tip", nLevel, tip);
		serializer.encodeBoolean("filterOut", nLevel, filterOut);
		nLevel--;
		serializer.encodeEnd(name, nLevel);
	}
}
