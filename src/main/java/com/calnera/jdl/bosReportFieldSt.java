/*
 * Describes one field placed on a report: three descriptive strings, a resetperpage flag, a filter
 * string, two positioning flags, a box given by four floats, and an optional label with its own
 * title, output and four floats. A flat constructor fills all eighteen members, and two
 * constructor/encode pairs move them through a positional MatrixSerializable stream and a tagged
 * MatrixXMLSerializable form in one fixed order. Entries of this type sit in the fields array of
 * bosReportAttrbSt.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosReportFieldSt implements java.io.Serializable {
	public String fieldtype;

	public String content;

	public String output;

	public boolean resetperpage;

	public String filter;

	/**
	 * The two flags and the four floats after them are carried as given; nothing here combines
	 * them or checks that width and height are positive.
	 */
	public boolean xabsolute;

	public boolean yabsolute;

	public float xstart;

	public float ystart;

	public float width;

	public float height;

	/**
	 * The six label members are stored and serialized whether havelabel is true or false; no
	 * method skips them when it is false.
	 */
	public boolean havelabel;

	public String labeltitle;

	public String labeloutput;

	public float labelx;

	public float labely;

	public float labelw;

	public float labelh;

	public bosReportFieldSt() {
	}

	/**
	 * All arguments are positional, and many neighbours share a type, so passing xstart and ystart
	 * or labelw and labelh in swapped order compiles and is stored as given.
	 */
	public bosReportFieldSt(
		String fieldtype,
		String content,
		String output,
		boolean resetperpage,
		String filter,
		boolean xabsolute,
		boolean yabsolute,
		float xstart,
		float ystart,
		float width,
		float height,
		boolean havelabel,
		String labeltitle,
		String labeloutput,
		float labelx,
		float labely,
		float labelw,
		float labelh) {
		this.fieldtype = fieldtype;
		this.content = content;
		this.output = output;
		this.resetperpage = resetperpage;
		this.filter = filter;
		this.xabsolute = xabsolute;
		this.yabsolute = yabsolute;
		this.xstart = xstart;
		this.ystart = ystart;
		this.width = width;
		this.height = height;
		this.havelabel = havelabel;
		this.labeltitle = labeltitle;
		this.labeloutput = labeloutput;
		this.labelx = labelx;
		this.labely = labely;
		this.labelw = labelw;
		this.labelh = labelh;
	}

	/**
	 * The order follows the declaration order of the members; it must stay identical to
	 * encode(MatrixSerializable), since a positional stream carries no names to realign a
	 * misplaced read.
	 */
	public bosReportFieldSt(MatrixSerializable inter) throws java.lang.Exception {
		fieldtype = inter.decodeString();
		content = inter.decodeString();
		output = inter.decodeString();
		resetperpage = inter.decodeBoolean();
		filter = inter.decodeString();
		xabsolute = inter.decodeBoolean();
		yabsolute = inter.decodeBoolean();
		xstart = inter.decodeFloat();
		ystart = inter.decodeFloat();
		width = inter.decodeFloat();
		height = inter.decodeFloat();
		havelabel = inter.decodeBoolean();
		labeltitle = inter.decodeString();
		labeloutput = inter.decodeString();
		labelx = inter.decodeFloat();
		labely = inter.decodeFloat();
		labelw = inter.decodeFloat();
		labelh = inter.decodeFloat();
	}

	/**
	 * Writes the same eighteen values in the sequence the stream constructor reads them; adding a
	 * member means adding it at the same point in both methods.
	 */
	public void encode(MatrixSerializable inter) throws java.lang.Exception {
		inter.encodeString(fieldtype);
		inter.encodeString(content);
		inter.encodeString(output);
		inter.encodeBoolean(resetperpage);
		inter.encodeString(filter);
		inter.encodeBoolean(xabsolute);
		inter.encodeBoolean(yabsolute);
		inter.encodeFloat(xstart);
		inter.encodeFloat(ystart);
		inter.encodeFloat(width);
		inter.encodeFloat(height);
		inter.encodeBoolean(havelabel);
		inter.encodeString(labeltitle);
		inter.encodeString(labeloutput);
		inter.encodeFloat(labelx);
		inter.encodeFloat(labely);
		inter.encodeFloat(labelw);
		inter.encodeFloat(labelh);
	}

	/**
	 * Opens tag at encodeLevel, reads all eighteen children one level deeper, then restores the
	 * level before closing; with level 3 the children are read at 4 and the end at 3.
	 */
	public bosReportFieldSt(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.decodeStart(tag, encodeLevel++);
		fieldtype = inter.decodeString("fieldtype", encodeLevel);
		content = inter.decodeString("content", encodeLevel);
		output = inter.decodeString("output", encodeLevel);
		resetperpage = inter.decodeBoolean("resetperpage", encodeLevel);
		filter = inter.decodeString("filter", encodeLevel);
		xabsolute = inter.decodeBoolean("xabsolute", encodeLevel);
		yabsolute = inter.decodeBoolean("yabsolute", encodeLevel);
		xstart = inter.decodeFloat("xstart", encodeLevel);
		ystart = inter.decodeFloat("ystart", encodeLevel);
		width = inter.decodeFloat("width", encodeLevel);
		height = inter.decodeFloat("height", encodeLevel);
		havelabel = inter.decodeBoolean("havelabel", encodeLevel);
		labeltitle = inter.decodeString("labeltitle", encodeLevel);
		labeloutput = inter.decodeString("labeloutput", encodeLevel);
		labelx = inter.decodeFloat("labelx", encodeLevel);
		labely = inter.decodeFloat("labely", encodeLevel);
		labelw = inter.decodeFloat("labelw", encodeLevel);
		labelh = inter.decodeFloat("labelh", encodeLevel);
		encodeLevel--;
		inter.decodeEnd(tag, encodeLevel);
	}

	/**
	 * The element-name literals here mirror the XML constructor one for one; a name changed on
	 * only one side breaks the round trip for that member.
	 */
	public void encode(MatrixXMLSerializable inter, String tag, int encodeLevel) throws java.lang.Exception {
		inter.encodeStart(tag, null, encodeLevel++);
		inter.encodeString("fieldtype", encodeLevel, fieldtype);
		inter.encodeString("content", encodeLevel, content);
		inter.encodeString("output", encodeLevel, output);
		inter.encodeBoolean("resetperpage", encodeLevel, resetperpage);
		inter.encodeString("filter", encodeLevel, filter);
		inter.encodeBoolean("xabsolute", encodeLevel, xabsolute);
		inter.encodeBoolean("yabsolute", encodeLevel, yabsolute);
		inter.encodeFloat("xstart", encodeLevel, xstart);
		inter.encodeFloat("ystart", encodeLevel, ystart);
		inter.encodeFloat("width", encodeLevel, width);
		inter.encodeFloat("height", encodeLevel, height);
		inter.encodeBoolean("havelabel", encodeLevel, havelabel);
		inter.encodeString("labeltitle", encodeLevel, labeltitle);
		inter.encodeString("labeloutput", encodeLevel, labeloutput);
		inter.encodeFloat("labelx", encodeLevel, labelx);
		inter.encodeFloat("labely", encodeLevel, labely);
		inter.encodeFloat("labelw", encodeLevel, labelw);
		inter.encodeFloat("labelh", encodeLevel, labelh);
		encodeLevel--;
		inter.encodeEnd(tag, encodeLevel);
	}
}
