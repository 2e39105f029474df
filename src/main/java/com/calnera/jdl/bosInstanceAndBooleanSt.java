/*
 * Pairs an id string with a boolean flag and serializes the pair in the binary and named forms.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstanceAndBooleanSt implements Serializable {
	public String id;

	public boolean flag;

	public bosInstanceAndBooleanSt() {
	}

	public bosInstanceAndBooleanSt(String id, boolean flag) {
		this.id = id;
		this.flag = flag;
	}

	/**
	 * Reads the id as a string, then the flag as a boolean. Encode writes them in the same order,
	 * which the binary form depends on because it carries no names.
	 */
	public bosInstanceAndBooleanSt(MatrixSerializable inter) throws Exception {
		id = inter.decodeString();
		flag = inter.decodeBoolean();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(id);
		inter.encodeBoolean(flag);
	}

	public bosInstanceAndBooleanSt(MatrixXMLSerializable inter, String myName,
			int depth) throws Exception {
		inter.decodeStart(myName, depth++);
		id = inter.decodeString("id", depth);
		flag = inter.decodeBoolean("flag", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("id", depth, id);
		inter.encodeBoolean("flag", depth, flag);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
