/*
 * Pairs an id with a text string and serializes them in the binary and named forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstanceAndTextSt implements Serializable {
	public String id;

	public String text;

	public bosInstanceAndTextSt() {
	}

	public bosInstanceAndTextSt(String id, String text) {
		this.id = id;
		this.text = text;
	}

	/**
	 * Both fields are strings, so the binary form tells them apart only by position. Reading text
	 * before id would silently swap them.
	 */
	public bosInstanceAndTextSt(MatrixSerializable inter) throws Exception {
		id = inter.decodeString();
		text = inter.decodeString();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(id);
		inter.encodeString(text);
	}

	public bosInstanceAndTextSt(MatrixXMLSerializable inter, String myName,
			int depth) throws Exception {
		inter.decodeStart(myName, depth++);
		id = inter.decodeString("id", depth);
		text = inter.decodeString("text", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		// Writes id, then text, one level below myName, and closes the element back at the
		// caller's depth.
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("id", depth, id);
		inter.encodeString("text", depth, text);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
