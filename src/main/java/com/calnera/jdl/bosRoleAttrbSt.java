/*
 * Holds a role's description, icon bytes, and two bosStringSt arrays for its parents and children.
 * Paired constructors and encode methods move it through a positional MatrixSerializable stream
 * and a tagged MatrixXMLSerializable form, passing both arrays to bosArrays helpers. Reading and
 * writing must walk the four members in the same order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosRoleAttrbSt implements java.io.Serializable {
	public String description;

	public byte icon[];

	/**
	 * The parent member is an array, so a role can list more than one parent.
	 */
	public bosStringSt parent[];

	public bosStringSt children[];

	public bosRoleAttrbSt() {
	}

	/**
	 * Keeps the icon, parent and children array references as given, without copying.
	 */
	public bosRoleAttrbSt(String description, byte icon[], bosStringSt parent[], bosStringSt children[]) {
		this.description = description;
		this.icon = icon;
		this.parent = parent;
		this.children = children;
	}

	/**
	 * Parent is read before children; both are bosStringSt arrays, so swapping these two lines
	 * would not fail but would exchange the lists after a round trip.
	 */
	public bosRoleAttrbSt(MatrixSerializable inter) throws java.lang.Exception {
		description = inter.decodeString();
		icon = inter.decodeByteArray();
		parent = bosArrays.bosStringStArray(inter);
		children = bosArrays.bosStringStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws java.lang.Exception {
		inter.encodeString(description);
		inter.encodeByteArray(icon);
		bosArrays.bosStringStArray(inter, parent);
		bosArrays.bosStringStArray(inter, children);
	}

	/**
	 * With encodeLevel 2 the tag opens at 2, the four children are read at 3, and the end is read
	 * at 2.
	 */
	public bosRoleAttrbSt(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.decodeStart(tag, encodeLevel++);
		description = inter.decodeString("description", encodeLevel);
		icon = inter.decodeByteArray("icon", encodeLevel);
		parent = bosArrays.bosStringStArray(inter, "parent", encodeLevel);
		children = bosArrays.bosStringStArray(inter, "children", encodeLevel);
		encodeLevel--;
		inter.decodeEnd(tag, encodeLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.encodeStart(tag, null, encodeLevel++);
		inter.encodeString("description", encodeLevel, description);
		inter.encodeByteArray("icon", encodeLevel, icon);
		bosArrays.bosStringStArray(inter, "parent", encodeLevel, parent);
		bosArrays.bosStringStArray(inter, "children", encodeLevel, children);
		encodeLevel--;
		inter.encodeEnd(tag, encodeLevel);
	}
}
