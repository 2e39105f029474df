/*
 * Pairs an id with a float value and serializes them, id first, in the binary and named forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstanceAndFloatSt implements Serializable {
	public String id;

	public float f;

	public bosInstanceAndFloatSt() {
	}

	public bosInstanceAndFloatSt(String id, float f) {
		this.id = id;
		this.f = f;
	}

	public bosInstanceAndFloatSt(MatrixSerializable inter) throws Exception {
		id = inter.decodeString();
		f = inter.decodeFloat();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(id);
		inter.encodeFloat(f);
	}

	public bosInstanceAndFloatSt(MatrixXMLSerializable inter, String myName,
			int depth) throws Exception {
		inter.decodeStart(myName, depth++);
		id = inter.decodeString("id", depth);
		// The element name "f" is a literal; the XML encode below must use the same string for the
		// two to pair up.
		f = inter.decodeFloat("f", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("id", depth, id);
		inter.encodeFloat("f", depth, f);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
