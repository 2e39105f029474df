/*
 * Holds a form's name, description and two access flags, and moves them through two formats. One
 * is a positional binary stream via MatrixSerializable, the other a tagged XML stream via
 * MatrixXMLSerializable. Each decoding constructor reads fields in exactly the order its matching
 * encode writes them, so the two must change together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosFormSt implements Serializable {

	// Members
	public String name;
	public String description;
	public boolean hasViewAccess;
	public boolean hasModifyAccess;

    // Constructors
    public bosFormSt() {
    }
	public  bosFormSt(
		String name,
		String description,
		boolean hasViewAccess,
		boolean hasModifyAccess
	) {
		this.name= name;
		this.description= description;
		this.hasViewAccess= hasViewAccess;
		this.hasModifyAccess= hasModifyAccess;
	}
	/**
	 * Reads values by position only, with no tags, so reordering a line here or in
	 * encode(MatrixSerializable) would shift every later field.
	 */
	public  bosFormSt(MatrixSerializable inter) throws Exception {
		name = inter.decodeString();
		description = inter.decodeString();
		hasViewAccess = inter.decodeBoolean();
		hasModifyAccess = inter.decodeBoolean();
	}
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(name);
		inter.encodeString(description);
		inter.encodeBoolean(hasViewAccess);
		inter.encodeBoolean(hasModifyAccess);
	}
	/**
	 * decodeStart opens the parent element at the caller's level, and the post-increment puts the
	 * children one level deeper: with level 0 the parent is read at 0 and name at 1.
	 */
	public  bosFormSt(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.decodeStart(parent,level++);
		name = inter.decodeString("name",level);
		description = inter.decodeString("description",level);
		hasViewAccess = inter.decodeBoolean("hasViewAccess",level);
		hasModifyAccess = inter.decodeBoolean("hasModifyAccess",level);
		// Brings the local level back to the caller's value so that decodeEnd closes the element
		// at the same level decodeStart opened it.
		level--;
		inter.decodeEnd(parent,level);
	}
	public void encode(MatrixXMLSerializable inter,String parent, int level) throws Exception {
		inter.encodeStart(parent,null,level++);
		inter.encodeString("name",level,name);
		inter.encodeString("description",level,description);
		inter.encodeBoolean("hasViewAccess",level,hasViewAccess);
		inter.encodeBoolean("hasModifyAccess",level,hasModifyAccess);
		level--;
		inter.encodeEnd(parent,level);
	}
}
