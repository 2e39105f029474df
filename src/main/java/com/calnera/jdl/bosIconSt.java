/*
 * Pairs a name with raw icon bytes and converts the pair to and from the positional binary form
 * and the named, nested form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosIconSt implements Serializable {
	public String name;
	public byte[] icon;

	public bosIconSt() {
	}

	public bosIconSt(String name, byte[] icon) {
		this.name = name;
		this.icon = icon;
	}

	/**
	 * Reads the name before the bytes, the same order encode writes them.
	 */
	public bosIconSt(MatrixSerializable inter) throws Exception {
		name = inter.decodeString();
		icon = inter.decodeByteArray();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(name);
		inter.encodeByteArray(icon);
	}

	public bosIconSt(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		// The element opens at the given depth and both children sit one level deeper, so a parent
		// nesting this only needs to pass its own incremented depth.
		inter.decodeStart(myName, depth++);
		name = inter.decodeString("name", depth);
		icon = inter.decodeByteArray("icon", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("name", depth, name);
		inter.encodeByteArray("icon", depth, icon);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
