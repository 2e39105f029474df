/*
 * Carries one person's attributes: contact strings, icon bytes, several boolean flags, lattice and
 * password strings, an access list and role assignments. Fields travel by position through
 * MatrixSerializable in declaration order, and through MatrixXMLSerializable as children named
 * after each field inside an element named by the caller. The two encode methods and two decoding
 * constructors must agree field for field, since the binary form carries no names.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosPersonAttrbSt implements Serializable
{
	public String          description;
	public byte[]          icon;
	public String          address;
	public String          personComment;
	public String          email;
	public String          fax;
	public String          fullname;
	public boolean         emailflag;
	public boolean         iconmailflag;
	public String          lattice;
	public String          password;
	public boolean         passflag;
	public String          phone;
	public boolean         activeflag;
	/**
	 * Handled by bosArrays.bosStringStArray in both encodings rather than field by field.
	 */
	public bosStringSt[]     access;
	public boolean         isBusinessAdmin;
	public boolean         isSystemAdmin;
	public boolean         isFullUser;
	public boolean         isReviewer;
	/**
	 * Read and written last in both forms through bosArrays.bosAssignmentStArray; a new field
	 * placed after it must follow it in every constructor and encode.
	 */
	public bosAssignmentSt[] assignments;

	public bosPersonAttrbSt( ){

	}
	/**
	 * Parameters follow the field declaration order, which is also the wire order; arguments are
	 * stored as given, so the arrays and icon stay shared with the caller.
	 */
	public bosPersonAttrbSt(String description, byte[] icon, String address, String personComment, String email, String fax, String fullname, boolean emailflag, boolean iconmailflag, String lattice, String password, boolean passflag, String phone, boolean activeflag, bosStringSt[] access, boolean isBusinessAdmin, boolean isSystemAdmin, boolean isFullUser, boolean isReviewer, bosAssignmentSt[] assignments)
	{
		this.description=description;
		this.icon=icon;
		this.address=address;
		this.personComment=personComment;
		this.email=email;
		this.fax=fax;
		this.fullname=fullname;
		this.emailflag=emailflag;
		this.iconmailflag=iconmailflag;
		this.lattice=lattice;
		this.password=password;
		this.passflag=passflag;
		this.phone=phone;
		this.activeflag=activeflag;
		this.access=access;
		this.isBusinessAdmin=isBusinessAdmin;
		this.isSystemAdmin=isSystemAdmin;
		this.isFullUser=isFullUser;
		this.isReviewer=isReviewer;
		this.assignments=assignments;
	}

	/**
	 * Each decode call takes the next value from inter; reading a boolean where encode wrote a
	 * string would shift every later field, so this sequence must mirror encode line for line.
	 */
	public bosPersonAttrbSt(MatrixSerializable inter) throws Exception {
		description=inter.decodeString();
		icon=inter.decodeByteArray();
		address=inter.decodeString();
		personComment=inter.decodeString();
		email=inter.decodeString();
		fax=inter.decodeString();
		fullname=inter.decodeString();
		emailflag=inter.decodeBoolean();
		iconmailflag=inter.decodeBoolean();
		lattice=inter.decodeString();
		password=inter.decodeString();
		passflag=inter.decodeBoolean();
		phone=inter.decodeString();
		activeflag=inter.decodeBoolean();
		access=bosArrays.bosStringStArray(inter);
		// The four role flags follow the access array directly: business admin, system admin, full
		// user, then reviewer.
		isBusinessAdmin=inter.decodeBoolean();
		isSystemAdmin=inter.decodeBoolean();
		isFullUser=inter.decodeBoolean();
		isReviewer=inter.decodeBoolean();
		assignments=bosArrays.bosAssignmentStArray(inter);
	}

	/**
	 * Writes the twenty fields in the order the MatrixSerializable constructor reads them.
	 */
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(description);
		inter.encodeByteArray(icon);
		inter.encodeString(address);
		inter.encodeString(personComment);
		inter.encodeString(email);
		inter.encodeString(fax);
		inter.encodeString(fullname);
		inter.encodeBoolean(emailflag);
		inter.encodeBoolean(iconmailflag);
		inter.encodeString(lattice);
		inter.encodeString(password);
		inter.encodeBoolean(passflag);
		inter.encodeString(phone);
		inter.encodeBoolean(activeflag);
		bosArrays.bosStringStArray(inter,access);
		inter.encodeBoolean(isBusinessAdmin);
		inter.encodeBoolean(isSystemAdmin);
		inter.encodeBoolean(isFullUser);
		inter.encodeBoolean(isReviewer);
		bosArrays.bosAssignmentStArray(inter,assignments);
	}

	public bosPersonAttrbSt(MatrixXMLSerializable inter,String  tag, int tagLevel) throws Exception {
		// Post-increment opens the element at the caller's level and nests the twenty children one
		// deeper; called with 0, the tags sit at 0 and the fields at 1. tagLevel is a local copy,
		// so the decrement only restores it for decodeEnd.
		inter.decodeStart(tag,tagLevel++);
		description=inter.decodeString("description",tagLevel);
		icon=inter.decodeByteArray("icon",tagLevel);
		address=inter.decodeString("address",tagLevel);
		personComment=inter.decodeString("personComment",tagLevel);
		email=inter.decodeString("email",tagLevel);
		fax=inter.decodeString("fax",tagLevel);
		fullname=inter.decodeString("fullname",tagLevel);
		emailflag=inter.decodeBoolean("emailflag",tagLevel);
		iconmailflag=inter.decodeBoolean("iconmailflag",tagLevel);
		lattice=inter.decodeString("lattice",tagLevel);
		password=inter.decodeString("password",tagLevel);
		passflag=inter.decodeBoolean("passflag",tagLevel);
		phone=inter.decodeString("phone",tagLevel);
		activeflag=inter.decodeBoolean("activeflag",tagLevel);
		access=bosArrays.bosStringStArray(inter,"access",tagLevel);
		isBusinessAdmin=inter.decodeBoolean("isBusinessAdmin",tagLevel);
		isSystemAdmin=inter.decodeBoolean("isSystemAdmin",tagLevel);
		isFullUser=inter.decodeBoolean("isFullUser",tagLevel);
		isReviewer=inter.decodeBoolean("isReviewer",tagLevel);
		assignments=bosArrays.bosAssignmentStArray(inter,"assignments",tagLevel);
		tagLevel--;
		inter.decodeEnd(tag,tagLevel);
	}

	public void encode(MatrixXMLSerializable inter,String  tag, int tagLevel)throws Exception {
		// encodeStart gets null as its second argument. The element opens at the caller's level,
		// children go one level deeper, and the decrement closes it at the original level.
		inter.encodeStart(tag,null,tagLevel++);
		inter.encodeString("description",tagLevel,description);
		inter.encodeByteArray("icon",tagLevel,icon);
		inter.encodeString("address",tagLevel,address);
		inter.encodeString("personComment",tagLevel,personComment);
		inter.encodeString("email",tagLevel,email);
		inter.encodeString("fax",tagLevel,fax);
		inter.encodeString("fullname",tagLevel,fullname);
		inter.encodeBoolean("emailflag",tagLevel,emailflag);
		inter.encodeBoolean("iconmailflag",tagLevel,iconmailflag);
		inter.encodeString("lattice",tagLevel,lattice);
		inter.encodeString("password",tagLevel,password);
		inter.encodeBoolean("passflag",tagLevel,passflag);
		inter.encodeString("phone",tagLevel,phone);
		inter.encodeBoolean("activeflag",tagLevel,activeflag);
		bosArrays.bosStringStArray(inter,"access",tagLevel,access);
		inter.encodeBoolean("isBusinessAdmin",tagLevel,isBusinessAdmin);
		inter.encodeBoolean("isSystemAdmin",tagLevel,isSystemAdmin);
		inter.encodeBoolean("isFullUser",tagLevel,isFullUser);
		inter.encodeBoolean("isReviewer",tagLevel,isReviewer);
		bosArrays.bosAssignmentStArray(inter,"assignments",tagLevel,assignments);
		tagLevel--;
		inter.encodeEnd(tag,tagLevel);
	}
}
