/*
 * Describes one field of a generated frame. It holds a short type code, nine boolean flags, a
 * label, foreground and background short arrays, position and size floats, a font name with two
 * font floats, a nested bosRPESt and a nested bosIconSt. Two constructor/encode pairs read and
 * write it, one positional over MatrixSerializable and one tagged over MatrixXMLSerializable. The
 * nested structures are handed the same stream, so their values sit at the point where they appear
 * in the sequence.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosFrameFieldSt implements Serializable {

	// Members
	public short type;
	public boolean hasBorder;
	public boolean hasObserver;
	public boolean isPasswordField;
	public boolean isMultiLineField;
	public boolean isScrollable;
	public boolean isAutoWidth;
	public boolean isAutoHeight;
	public boolean isProtected;
	public boolean isUpload;
	public String label;
	/**
	 * Both arrays are kept by reference, whether they come from the constructor argument or from
	 * the decoder's result.
	 */
	public short[] foreground;
	public short[] background;
	/**
	 * Geometry is sent in the order x, y, height, width, minheight, minwidth in both formats, with
	 * height before width, so any added dimension must be inserted at the same place in all four
	 * codec members.
	 */
	public float x;
	public float y;
	public float height;
	public float width;
	public float minheight;
	public float minwidth;
	public String fontname;
	public float fontx;
	public float fonty;
	/**
	 * The no-argument constructor leaves fieldRPE and image null. Both encode methods call encode
	 * on them without a check, so both must be set first, or a NullPointerException is thrown
	 * midway through writing.
	 */
	public bosRPESt fieldRPE;
	public bosIconSt image;

    // Constructors
    public bosFrameFieldSt() {
    }
	public  bosFrameFieldSt(
		short type,
		boolean hasBorder,
		boolean hasObserver,
		boolean isPasswordField,
		boolean isMultiLineField,
		boolean isScrollable,
		boolean isAutoWidth,
		boolean isAutoHeight,
		boolean isProtected,
		boolean isUpload,
		String label,
		short[] foreground,
		short[] background,
		float x,
		float y,
		float height,
		float width,
		float minheight,
		float minwidth,
		String fontname,
		float fontx,
		float fonty,
		bosRPESt fieldRPE,
		bosIconSt image
	) {
		this.type= type;
		this.hasBorder= hasBorder;
		this.hasObserver= hasObserver;
		this.isPasswordField= isPasswordField;
		this.isMultiLineField= isMultiLineField;
		this.isScrollable= isScrollable;
		this.isAutoWidth= isAutoWidth;
		this.isAutoHeight= isAutoHeight;
		this.isProtected= isProtected;
		this.isUpload= isUpload;
		this.label= label;
		this.foreground= foreground;
		this.background= background;
		this.x= x;
		this.y= y;
		this.height= height;
		this.width= width;
		this.minheight= minheight;
		this.minwidth= minwidth;
		this.fontname= fontname;
		this.fontx= fontx;
		this.fonty= fonty;
		this.fieldRPE= fieldRPE;
		this.image= image;
	}
	/**
	 * Reads the binary stream in declared field order, ending with the nested structures. Their
	 * constructors continue from the current stream position, so they must follow fonty exactly as
	 * encode writes them.
	 */
	public  bosFrameFieldSt(MatrixSerializable inter) throws Exception {
		type = inter.decodeShort();
		hasBorder = inter.decodeBoolean();
		hasObserver = inter.decodeBoolean();
		isPasswordField = inter.decodeBoolean();
		isMultiLineField = inter.decodeBoolean();
		isScrollable = inter.decodeBoolean();
		isAutoWidth = inter.decodeBoolean();
		isAutoHeight = inter.decodeBoolean();
		isProtected = inter.decodeBoolean();
		isUpload = inter.decodeBoolean();
		label = inter.decodeString();
		foreground = inter.decodeShortArray();
		background = inter.decodeShortArray();
		x = inter.decodeFloat();
		y = inter.decodeFloat();
		height = inter.decodeFloat();
		width = inter.decodeFloat();
		minheight = inter.decodeFloat();
		minwidth = inter.decodeFloat();
		fontname = inter.decodeString();
		fontx = inter.decodeFloat();
		fonty = inter.decodeFloat();
		// The nested binary constructor consumes all of its own values from inter before the
		// icon's values are read, so these two lines cannot be swapped.
		fieldRPE = new bosRPESt(inter);
		image = new bosIconSt(inter);
	}
	/**
	 * Values are matched by position only, so any change to this sequence must be repeated in the
	 * binary constructor.
	 */
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeShort(type);
		inter.encodeBoolean(hasBorder);
		inter.encodeBoolean(hasObserver);
		inter.encodeBoolean(isPasswordField);
		inter.encodeBoolean(isMultiLineField);
		inter.encodeBoolean(isScrollable);
		inter.encodeBoolean(isAutoWidth);
		inter.encodeBoolean(isAutoHeight);
		inter.encodeBoolean(isProtected);
		inter.encodeBoolean(isUpload);
		inter.encodeString(label);
		inter.encodeShortArray(foreground);
		inter.encodeShortArray(background);
		inter.encodeFloat(x);
		inter.encodeFloat(y);
		inter.encodeFloat(height);
		inter.encodeFloat(width);
		inter.encodeFloat(minheight);
		inter.encodeFloat(minwidth);
		inter.encodeString(fontname);
		inter.encodeFloat(fontx);
		inter.encodeFloat(fonty);
		fieldRPE.encode(inter);
		image.encode(inter);
	}
	/**
	 * Opens the parent element, reads each scalar as a named child one level deeper, then closes
	 * at the caller's level. fieldRPE and image are read as child elements of those names at that
	 * deeper level by their own XML constructors.
	 */
	public  bosFrameFieldSt(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.decodeStart(parent,level++);
		type = inter.decodeShort("type",level);
		hasBorder = inter.decodeBoolean("hasBorder",level);
		hasObserver = inter.decodeBoolean("hasObserver",level);
		isPasswordField = inter.decodeBoolean("isPasswordField",level);
		isMultiLineField = inter.decodeBoolean("isMultiLineField",level);
		isScrollable = inter.decodeBoolean("isScrollable",level);
		isAutoWidth = inter.decodeBoolean("isAutoWidth",level);
		isAutoHeight = inter.decodeBoolean("isAutoHeight",level);
		isProtected = inter.decodeBoolean("isProtected",level);
		isUpload = inter.decodeBoolean("isUpload",level);
		label = inter.decodeString("label",level);
		foreground = inter.decodeShortArray("foreground",level);
		background = inter.decodeShortArray("background",level);
		x = inter.decodeFloat("x",level);
		y = inter.decodeFloat("y",level);
		height = inter.decodeFloat("height",level);
		width = inter.decodeFloat("width",level);
		minheight = inter.decodeFloat("minheight",level);
		minwidth = inter.decodeFloat("minwidth",level);
		fontname = inter.decodeString("fontname",level);
		fontx = inter.decodeFloat("fontx",level);
		fonty = inter.decodeFloat("fonty",level);
		fieldRPE = new bosRPESt(inter,"fieldRPE",level);
		image = new bosIconSt(inter,"image",level);
		level--;
		inter.decodeEnd(parent,level);
	}
	/**
	 * Example with level 0: the parent starts at 0, type through fonty are written at 1, the
	 * fieldRPE and image elements are opened at 1 by their own encode methods, and the parent ends
	 * at 0.
	 */
	public void encode(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.encodeStart(parent,null,level++);
		inter.encodeShort("type",level,type);
		inter.encodeBoolean("hasBorder",level,hasBorder);
		inter.encodeBoolean("hasObserver",level,hasObserver);
		inter.encodeBoolean("isPasswordField",level,isPasswordField);
		inter.encodeBoolean("isMultiLineField",level,isMultiLineField);
		inter.encodeBoolean("isScrollable",level,isScrollable);
		inter.encodeBoolean("isAutoWidth",level,isAutoWidth);
		inter.encodeBoolean("isAutoHeight",level,isAutoHeight);
		inter.encodeBoolean("isProtected",level,isProtected);
		inter.encodeBoolean("isUpload",level,isUpload);
		inter.encodeString("label",level,label);
		inter.encodeShortArray("foreground",level,foreground);
		inter.encodeShortArray("background",level,background);
		inter.encodeFloat("x",level,x);
		inter.encodeFloat("y",level,y);
		inter.encodeFloat("height",level,height);
		inter.encodeFloat("width",level,width);
		inter.encodeFloat("minheight",level,minheight);
		inter.encodeFloat("minwidth",level,minwidth);
		inter.encodeString("fontname",level,fontname);
		inter.encodeFloat("fontx",level,fontx);
		inter.encodeFloat("fonty",level,fonty);
		fieldRPE.encode(inter,"fieldRPE",level);
		image.encode(inter,"image",level);
		level--;
		inter.encodeEnd(parent,level);
	}
}
