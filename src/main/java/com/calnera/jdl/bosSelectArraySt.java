/*
 * Pairs an id string with an array of bosSelectValueSt entries and moves the pair through a
 * positional MatrixSerializable stream or a tagged MatrixXMLSerializable form. In both formats the
 * id comes first and the array goes to bosArrays helpers.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosSelectArraySt implements java.io.Serializable {
	public String id;

	public bosSelectValueSt array[];

	public bosSelectArraySt() {
	}

	/**
	 * Keeps the caller's array reference rather than copying it.
	 */
	public bosSelectArraySt(String id, bosSelectValueSt array[]) {
		this.id = id;
		this.array = array;
	}

	/**
	 * The id must be read before the array, the same order encode writes them.
	 */
	public bosSelectArraySt(MatrixSerializable inter) throws java.lang.Exception {
		id = inter.decodeString();
		array = bosArrays.bosSelectValueStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws java.lang.Exception {
		inter.encodeString(id);
		bosArrays.bosSelectValueStArray(inter, array);
	}

	/**
	 * With encodeLevel 1 the tag opens at 1, id and array are read at 2, and the end is read at 1.
	 */
	public bosSelectArraySt(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.decodeStart(tag, encodeLevel++);
		id = inter.decodeString("id", encodeLevel);
		array = bosArrays.bosSelectValueStArray(inter, "array", encodeLevel);
		encodeLevel--;
		inter.decodeEnd(tag, encodeLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.encodeStart(tag, null, encodeLevel++);
		inter.encodeString("id", encodeLevel, id);
		bosArrays.bosSelectValueStArray(inter, "array", encodeLevel, array);
		encodeLevel--;
		inter.encodeEnd(tag, encodeLevel);
	}
}
