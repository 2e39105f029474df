/*
 * Carries a format's attributes between caller and remote side: a description, an icon as raw
 * bytes and seven further strings. The binary constructor and encode(MatrixSerializable) form one
 * positional sequence. The XML pair writes the same nine fields as named children inside a parent
 * element, and within each pair the field order must match.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosFormatAttrbSt implements Serializable {

	// Members
	public String description;
	/**
	 * The icon travels as a byte array between description and suffix in both formats, and the
	 * all-argument constructor stores the caller's array by reference rather than copying it.
	 */
	public byte[] icon;
	public String suffix;
	public String creator;
	public String type;
	public String version;
	public String view;
	public String edit;
	public String print;

    // Constructors
    public bosFormatAttrbSt() {
    }
	public  bosFormatAttrbSt(
		String description,
		byte[] icon,
		String suffix,
		String creator,
		String type,
		String version,
		String view,
		String edit,
		String print
	) {
		this.description= description;
		this.icon= icon;
		this.suffix= suffix;
		this.creator= creator;
		this.type= type;
		this.version= version;
		this.view= view;
		this.edit= edit;
		this.print= print;
	}
	/**
	 * Order here must mirror encode(MatrixSerializable): description, icon, then suffix through
	 * print, since the binary stream has no names to realign on.
	 */
	public  bosFormatAttrbSt(MatrixSerializable inter) throws Exception {
		description = inter.decodeString();
		icon = inter.decodeByteArray();
		suffix = inter.decodeString();
		creator = inter.decodeString();
		type = inter.decodeString();
		version = inter.decodeString();
		view = inter.decodeString();
		edit = inter.decodeString();
		print = inter.decodeString();
	}
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(description);
		inter.encodeByteArray(icon);
		inter.encodeString(suffix);
		inter.encodeString(creator);
		inter.encodeString(type);
		inter.encodeString(version);
		inter.encodeString(view);
		inter.encodeString(edit);
		inter.encodeString(print);
	}
	public  bosFormatAttrbSt(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.decodeStart(parent,level++);
		description = inter.decodeString("description",level);
		icon = inter.decodeByteArray("icon",level);
		suffix = inter.decodeString("suffix",level);
		creator = inter.decodeString("creator",level);
		type = inter.decodeString("type",level);
		version = inter.decodeString("version",level);
		view = inter.decodeString("view",level);
		edit = inter.decodeString("edit",level);
		print = inter.decodeString("print",level);
		level--;
		inter.decodeEnd(parent,level);
	}
	/**
	 * Writes the parent start tag at the caller's level, each field one level deeper, then the end
	 * tag back at the caller's level; with level 2 the nine children are written at 3.
	 */
	public void encode(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.encodeStart(parent,null,level++);
		inter.encodeString("description",level,description);
		inter.encodeByteArray("icon",level,icon);
		inter.encodeString("suffix",level,suffix);
		inter.encodeString("creator",level,creator);
		inter.encodeString("type",level,type);
		inter.encodeString("version",level,version);
		inter.encodeString("view",level,view);
		inter.encodeString("edit",level,edit);
		inter.encodeString("print",level,print);
		level--;
		inter.encodeEnd(parent,level);
	}
}
