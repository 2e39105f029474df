/*
 * Carries a group's description, icon bytes and parent and child name lists. It converts them to
 * and from two forms: a positional binary stream through MatrixSerializable and a named, nested
 * form through MatrixXMLSerializable. Each decoding constructor reads fields in exactly the order
 * the matching encode writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosGroupAttrbSt implements Serializable {
	public String description;
	public byte[] icon;
	public bosStringSt parent[];
	public bosStringSt children[];

	public bosGroupAttrbSt() {
	}

	public bosGroupAttrbSt(String description, byte[] icon,
			bosStringSt[] parent, bosStringSt[] children) {
		this.description = description;
		this.icon = icon;
		this.parent = parent;
		this.children = children;
	}

	/**
	 * The binary form carries no field names, so this read order must stay identical to encode
	 * below. Reordering the lines would feed one field's data into another.
	 */
	public bosGroupAttrbSt(MatrixSerializable inter) throws Exception {
		description = inter.decodeString();
		icon = inter.decodeByteArray();
		parent = bosArrays.bosStringStArray(inter);
		children = bosArrays.bosStringStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(description);
		inter.encodeByteArray(icon);
		bosArrays.bosStringStArray(inter, parent);
		bosArrays.bosStringStArray(inter, children);
	}

	public bosGroupAttrbSt(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		// The post-increment opens the element at the caller's depth and places the fields one
		// level deeper. Called with depth 2, the start is at 2, the fields at 3, and the decrement
		// restores 2 for the end.
		inter.decodeStart(myName, depth++);
		description = inter.decodeString("description", depth);
		icon = inter.decodeByteArray("icon", depth);
		parent = bosArrays.bosStringStArray(inter, "parent", depth);
		children = bosArrays.bosStringStArray(inter, "children", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("description", depth, description);
		inter.encodeByteArray("icon", depth, icon);
		bosArrays.bosStringStArray(inter, "parent", depth, parent);
		bosArrays.bosStringStArray(inter, "children", depth, children);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
