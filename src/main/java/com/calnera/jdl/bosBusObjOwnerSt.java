/*
 * Carries an owner name and its short type code, and writes or reads the pair through the same
 * positional and XML serializer calls, always name first and code second.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosBusObjOwnerSt implements Serializable {
    public java.lang.String owner;

    public short ownerType;

    public bosBusObjOwnerSt() {
    }

    public bosBusObjOwnerSt(java.lang.String owner, short ownerType) {
        this.owner = owner;
        this.ownerType = ownerType;
    }

    public bosBusObjOwnerSt(MatrixSerializable src) throws java.lang.Exception {
        // Owner must be read before ownerType to match encode, since the positional stream carries
        // no field names.
        owner = src.decodeString();
        ownerType = src.decodeShort();
    }

    public void encode(MatrixSerializable dest) throws java.lang.Exception {
        dest.encodeString(owner);
        dest.encodeShort(ownerType);
    }


    public bosBusObjOwnerSt(MatrixXMLSerializable src,
            String name, int level) throws Exception {
        // The post-increment places both fields one level below the element, so level 0 gives a
        // start and end at 0 and owner and ownerType at 1.
        src.decodeStart(name, level++);
        owner = src.decodeString("owner", level);
        ownerType = src.decodeShort("ownerType", level);
        level--;
        src.decodeEnd(name, level);
    }

    public void encode(MatrixXMLSerializable dest,
            String name, int level) throws Exception {
        dest.encodeStart(name, null, level++);
        dest.encodeString("owner", level, owner);
        dest.encodeShort("ownerType", level, ownerType);
        level--;
        dest.encodeEnd(name, level);
    }

}
