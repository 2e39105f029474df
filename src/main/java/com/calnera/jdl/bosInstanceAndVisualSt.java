/*
 * Carries an id with a bosCueSt, a tip string and a filterOut flag. It serializes them in one
 * fixed order in both the positional binary form and the named, nested form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosInstanceAndVisualSt implements Serializable {
	public String id;

	public bosCueSt cue;

	public String tip;

	public boolean filterOut;

	public bosInstanceAndVisualSt() {
	}

	public bosInstanceAndVisualSt(String id, bosCueSt cue, String tip,
			boolean filterOut) {
		this.id = id;
		this.cue = cue;
		this.tip = tip;
		this.filterOut = filterOut;
	}

	/**
	 * The cue is decoded in the middle of the stream. bosCueSt's constructor must consume exactly
	 * what bosCueSt.encode wrote, or tip and filterOut will not line up after it.
	 */
	public bosInstanceAndVisualSt(MatrixSerializable inter) throws Exception {
		id = inter.decodeString();
		cue = new bosCueSt(inter);
		tip = inter.decodeString();
		filterOut = inter.decodeBoolean();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(id);
		cue.encode(inter);
		inter.encodeString(tip);
		inter.encodeBoolean(filterOut);
	}

	public bosInstanceAndVisualSt(MatrixXMLSerializable inter, String myName,
			int depth) throws Exception {
		inter.decodeStart(myName, depth++);
		id = inter.decodeString("id", depth);
		cue = new bosCueSt(inter, "cue", depth);
		tip = inter.decodeString("tip", depth);
		filterOut = inter.decodeBoolean("filterOut", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		// Needs a non-null cue, because cue.encode is called between the id and the tip.
		inter.encodeStart(myName, null, depth++);
		inter.encodeString("id", depth, id);
		cue.encode(inter, "cue", depth);
		inter.encodeString("tip", depth, tip);
		inter.encodeBoolean("filterOut", depth, filterOut);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
