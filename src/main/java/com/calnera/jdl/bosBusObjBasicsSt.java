/*
 * Holds one business object's basic details as public fields: description, icon bytes, policy,
 * three owner names with their type codes, created and modified values, and lock and grant state.
 * It also moves them to and from two wire forms. The MatrixSerializable constructor and
 * encode(MatrixSerializable) use a positional stream with no field names, so both must handle the
 * seventeen fields in the same order. The XML constructor and its encode pair tag each field by
 * name inside one named element at a given nesting level. The no-argument constructor leaves every
 * field at its Java default for callers that set fields one by one.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusObjBasicsSt implements Serializable {
    public java.lang.String description;

    public byte[] icon;

    public java.lang.String policy;

    public java.lang.String owner;

    public java.lang.String altowner1;

    public java.lang.String altowner2;

    /**
     * Each owner name has a short type code beside it, and in both wire forms the three codes
     * travel together right after the three names.
     */
    public short ownerType;

    public short altownerType1;

    public short altownerType2;

    public java.lang.String created;

    public java.lang.String modified;

    /**
     * Kept separately from the created and modified strings, and nothing in this class keeps each
     * int in step with its string, so a caller that changes one must set the other itself.
     */
    public int createdValue;

    public int modifiedValue;

    public boolean isLocked;

    public java.lang.String locker;

    public java.lang.String grantee;

    public boolean hasMultipleGrants;

    public bosBusObjBasicsSt() {
    }

    public bosBusObjBasicsSt(java.lang.String description, byte[] icon,
            java.lang.String policy, java.lang.String owner,
            java.lang.String altowner1, java.lang.String altowner2,
            short ownerType, short altownerType1, short altownerType2,
            java.lang.String created, java.lang.String modified,
            int createdValue, int modifiedValue, boolean isLocked,
            java.lang.String locker, java.lang.String grantee,
            boolean hasMultipleGrants) {
        this.description = description;
        // The array reference is stored, not copied, so later writes to the caller's array show up
        // in this object.
        this.icon = icon;
        this.policy = policy;
        this.owner = owner;
        this.altowner1 = altowner1;
        this.altowner2 = altowner2;
        this.ownerType = ownerType;
        this.altownerType1 = altownerType1;
        this.altownerType2 = altownerType2;
        this.created = created;
        this.modified = modified;
        this.createdValue = createdValue;
        this.modifiedValue = modifiedValue;
        this.isLocked = isLocked;
        this.locker = locker;
        this.grantee = grantee;
        this.hasMultipleGrants = hasMultipleGrants;
    }

    /**
     * Reads in exactly encode's order: description, icon bytes, four strings, three shorts, two
     * strings, two ints, a boolean, two strings and a boolean. Adding, removing or reordering a
     * read here without the same change in encode, and in whatever writes the stream, shifts every
     * later value into the wrong field. Decoder exceptions propagate out of the constructor.
     */
    public bosBusObjBasicsSt(MatrixSerializable src) throws java.lang.Exception {
        description = src.decodeString();
        icon = src.decodeByteArray();
        policy = src.decodeString();
        owner = src.decodeString();
        altowner1 = src.decodeString();
        altowner2 = src.decodeString();
        ownerType = src.decodeShort();
        altownerType1 = src.decodeShort();
        altownerType2 = src.decodeShort();
        created = src.decodeString();
        modified = src.decodeString();
        createdValue = src.decodeInteger();
        modifiedValue = src.decodeInteger();
        isLocked = src.decodeBoolean();
        locker = src.decodeString();
        grantee = src.decodeString();
        hasMultipleGrants = src.decodeBoolean();
    }

    /**
     * Writes the mirror image of the stream constructor's read order, and both lists must stay
     * aligned field for field.
     */
    public void encode(MatrixSerializable dest) throws java.lang.Exception {
        dest.encodeString(description);
        dest.encodeByteArray(icon);
        dest.encodeString(policy);
        dest.encodeString(owner);
        dest.encodeString(altowner1);
        dest.encodeString(altowner2);
        dest.encodeShort(ownerType);
        dest.encodeShort(altownerType1);
        dest.encodeShort(altownerType2);
        dest.encodeString(created);
        dest.encodeString(modified);
        dest.encodeInteger(createdValue);
        dest.encodeInteger(modifiedValue);
        dest.encodeBoolean(isLocked);
        dest.encodeString(locker);
        dest.encodeString(grantee);
        dest.encodeBoolean(hasMultipleGrants);
    }


    /**
     * Each field is decoded under its own tag name inside the element called name, rather than by
     * position alone.
     */
    public bosBusObjBasicsSt(MatrixXMLSerializable src,
            String name, int level) throws Exception {
        // The post-increment opens the element at the caller's level and reads every child one
        // level deeper. With level 2, the start is at 2, the fields are at 3, and after the
        // decrement the end is matched at 2 again.
        src.decodeStart(name, level++);
        description = src.decodeString("description", level);
        icon = src.decodeByteArray("icon", level);
        policy = src.decodeString("policy", level);
        owner = src.decodeString("owner", level);
        altowner1 = src.decodeString("altowner1", level);
        altowner2 = src.decodeString("altowner2", level);
        ownerType = src.decodeShort("ownerType", level);
        altownerType1 = src.decodeShort("altownerType1", level);
        altownerType2 = src.decodeShort("altownerType2", level);
        created = src.decodeString("created", level);
        modified = src.decodeString("modified", level);
        createdValue = src.decodeInteger("createdValue", level);
        modifiedValue = src.decodeInteger("modifiedValue", level);
        isLocked = src.decodeBoolean("isLocked", level);
        locker = src.decodeString("locker", level);
        grantee = src.decodeString("grantee", level);
        hasMultipleGrants = src.decodeBoolean("hasMultipleGrants", level);
        level--;
        src.decodeEnd(name, level);
    }

    public void encode(MatrixXMLSerializable dest,
            String name, int level) throws Exception {
        // Uses the same element name, child tags and level arithmetic as the XML constructor, so
        // output written with a given name and level fits what that constructor expects for the
        // same two arguments.
        dest.encodeStart(name, null, level++);
        dest.encodeString("description", level, description);
        dest.encodeByteArray("icon", level, icon);
        dest.encodeString("policy", level, policy);
        dest.encodeString("owner", level, owner);
        dest.encodeString("altowner1", level, altowner1);
        dest.encodeString("altowner2", level, altowner2);
        dest.encodeShort("ownerType", level, ownerType);
        dest.encodeShort("altownerType1", level, altownerType1);
        dest.encodeShort("altownerType2", level, altownerType2);
        dest.encodeString("created", level, created);
        dest.encodeString("modified", level, modified);
        dest.encodeInteger("createdValue", level, createdValue);
        dest.encodeInteger("modifiedValue", level, modifiedValue);
        dest.encodeBoolean("isLocked", level, isLocked);
        dest.encodeString("locker", level, locker);
        dest.encodeString("grantee", level, grantee);
        dest.encodeBoolean("hasMultipleGrants", level, hasMultipleGrants);
        level--;
        dest.encodeEnd(name, level);
    }

}
