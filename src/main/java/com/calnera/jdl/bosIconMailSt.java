/*
 * Holds the summary of one mail item: number, server, status, type, date, sender, subject and
 * whether objects are attached. Arrays of it are returned by bosIconMail's listing calls.
 * Recipients and message text are not part of it; those travel in bosIconMailContentSt. Both
 * codecs handle the nine fields in one fixed order.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosIconMailSt implements Serializable {
	public int number;
	public String server;
	public short status;
	public short type;
	public String date;
	/**
	 * Kept alongside the date string and serialized separately as an integer, so both must be set
	 * for a round trip to carry both forms.
	 */
	public int dateValue;
	public String from;
	public String subject;
	public boolean hasObjects;

	public bosIconMailSt() {
	}

	public bosIconMailSt(int number, String server, short status, short type,
			String date, int dateValue, String from, String subject,
			boolean hasObjects) {
		this.number = number;
		this.server = server;
		this.status = status;
		this.type = type;
		this.date = date;
		this.dateValue = dateValue;
		this.from = from;
		this.subject = subject;
		this.hasObjects = hasObjects;
	}

	/**
	 * Reads mix integer, short, string and boolean types. Each read consumes the type written at
	 * the same position by encode, so reordering either method breaks every field after the
	 * change.
	 */
	public bosIconMailSt(MatrixSerializable inter) throws Exception {
		number = inter.decodeInteger();
		server = inter.decodeString();
		status = inter.decodeShort();
		type = inter.decodeShort();
		date = inter.decodeString();
		dateValue = inter.decodeInteger();
		from = inter.decodeString();
		subject = inter.decodeString();
		hasObjects = inter.decodeBoolean();
	}

	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeInteger(number);
		inter.encodeString(server);
		inter.encodeShort(status);
		inter.encodeShort(type);
		inter.encodeString(date);
		inter.encodeInteger(dateValue);
		inter.encodeString(from);
		inter.encodeString(subject);
		inter.encodeBoolean(hasObjects);
	}

	public bosIconMailSt(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.decodeStart(myName, depth++);
		number = inter.decodeInteger("number", depth);
		server = inter.decodeString("server", depth);
		status = inter.decodeShort("status", depth);
		type = inter.decodeShort("type", depth);
		date = inter.decodeString("date", depth);
		dateValue = inter.decodeInteger("dateValue", depth);
		from = inter.decodeString("from", depth);
		subject = inter.decodeString("subject", depth);
		hasObjects = inter.decodeBoolean("hasObjects", depth);
		depth--;
		inter.decodeEnd(myName, depth);
	}

	/**
	 * Each value goes under an element named after its field, one level below myName. These names
	 * are what the XML constructor looks up.
	 */
	public void encode(MatrixXMLSerializable inter, String myName, int depth)
			throws Exception {
		inter.encodeStart(myName, null, depth++);
		inter.encodeInteger("number", depth, number);
		inter.encodeString("server", depth, server);
		inter.encodeShort("status", depth, status);
		inter.encodeShort("type", depth, type);
		inter.encodeString("date", depth, date);
		inter.encodeInteger("dateValue", depth, dateValue);
		inter.encodeString("from", depth, from);
		inter.encodeString("subject", depth, subject);
		inter.encodeBoolean("hasObjects", depth, hasObjects);
		depth--;
		inter.encodeEnd(myName, depth);
	}

}
