/*
 * Holds the body of a mail item: to, cc and bcc recipient lists, the message text and attached
 * business objects, matching what bosIconMail's getContent and setContent exchange. It encodes and
 * decodes itself in a positional binary form and in a named, nested form.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosIconMailContentSt implements Serializable {
	public bosStringSt to[];
	public bosStringSt cc[];
	public bosStringSt bcc[];
	public String message;
	public bosBusinessObjectSt objects[];

	public bosIconMailContentSt() {
	}

	public bosIconMailContentSt(bosStringSt[] to, bosStringSt[] cc,
			bosStringSt[] bcc, String message, bosBusinessObjectSt[] objects) {
		this.to = to;
		this.cc = cc;
		this.bcc = bcc;
		this.message = message;
		this.objects = objects;
	}

	/**
	 * The three recipient arrays are read back to back with no tag between them, so to, cc and bcc
	 * are told apart only by position. The order here must match encode.
	 */
	public bosIconMailContentSt(MatrixSerializable inter) throws Exception {
		to = bosArrays.bosStringStArray(inter);
		cc = bosArrays.bosStringStArray(inter);
		bcc = bosArrays.bosStringStArray(inter);
		message = inter.decodeString();
		objects = bosArrays.bosBusinessObjectStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception {
		bosArrays.bosStringStArray(inter, to);
		bosArrays.bosStringStArray(inter, cc);
		bosArrays.bosStringStArray(inter, bcc);
		inter.encodeString(message);
		bosArrays.bosBusinessObjectStArray(inter, objects);
	}

	public bosIconMailContentSt(MatrixXMLSerializable inter, String myName,
			int depth) throws Exception {
		// Opens the element at the caller's depth and reads each child one level deeper. The child
		// names passed here must match those written by the XML encode.
		inter.decodeStart(myName, depth++);
		to = bosArrays.bosStringStArray(inter, "to", depth);
		cc = bosArrays.bosStringStArray(inter, "cc", depth);
		bcc = bosArrays.bosStringStArray(inter, "bcc", depth);
		message = inter.decodeString("message", depth);
		objects = bosArrays.bosBusinessObjectStArray(inter, "objects", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		bosArrays.bosStringStArray(inter, "to", depth, to);
		bosArrays.bosStringStArray(inter, "cc", depth, cc);
		bosArrays.bosStringStArray(inter, "bcc", depth, bcc);
		inter.encodeString("message", depth, message);
		bosArrays.bosBusinessObjectStArray(inter, "objects", depth, objects);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
