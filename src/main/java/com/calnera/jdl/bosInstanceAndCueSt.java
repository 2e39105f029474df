/*
 * Pairs an id with a bosCueSt and serializes both, delegating the cue to bosCueSt's own decoding
 * constructor and encode methods.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstanceAndCueSt implements Serializable {
	public String id;

	public bosCueSt cue;

	public bosInstanceAndCueSt() {
	}

	public bosInstanceAndCueSt(String id, bosCueSt cue) {
		this.id = id;
		this.cue = cue;
	}

	public bosInstanceAndCueSt(MatrixSerializable inter) throws Exception {
		id = inter.decodeString();
		cue = new bosCueSt(inter);
	}

	/**
	 * Requires cue to be set. A null cue throws NullPointerException here, because encode is
	 * called on it.
	 */
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(id);
		cue.encode(inter);
	}

	public bosInstanceAndCueSt(MatrixXMLSerializable inter, String myName,
			int depth) throws Exception {
		inter.decodeStart(myName, depth++);
		id = inter.decodeString("id", depth);
		// The nested cue is decoded under the name "cue" at the inner depth, so it opens and
		// closes its own element inside this one.
		cue = new bosCueSt(inter, "cue", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("id", depth, id);
		cue.encode(inter, "cue", depth);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
