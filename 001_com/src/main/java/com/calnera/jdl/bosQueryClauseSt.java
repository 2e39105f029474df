/*
 * Holds six string patterns and a where expression that describe one query clause, and copies them
 * to and from two formats. The binary form writes and reads the six strings in a fixed order with
 * no names, so decode must follow the same order as encode. The XML form wraps the same six
 * values, each under its own named tag, inside a tag chosen by the caller.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosQueryClauseSt implements Serializable {
    /**
     * All six fields are public, and the no-argument constructor leaves every one of them null
     * until the caller sets it.
     */
    public String typePattern, namePattern, revisionPattern, latticePattern, ownerPattern, where;

    public bosQueryClauseSt() {
    }

    public bosQueryClauseSt(String typePattern, String namePattern, String revisionPattern, String latticePattern, String ownerPattern, String where) {
        this.typePattern = typePattern;
        this.namePattern = namePattern;
        this.revisionPattern = revisionPattern;
        this.latticePattern = latticePattern;
        this.ownerPattern = ownerPattern;
        this.where = where;
    }

    /**
     * Reads fields in exactly the order encode writes them; swapping two lines in only one of the
     * methods would load each value into the wrong field.
     */
    public bosQueryClauseSt(MatrixSerializable inter) throws Exception {
        typePattern = inter.decodeString();
        namePattern = inter.decodeString();
        revisionPattern = inter.decodeString();
        latticePattern = inter.decodeString();
        ownerPattern = inter.decodeString();
        where = inter.decodeString();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(typePattern);
        inter.encodeString(namePattern);
        inter.encodeString(revisionPattern);
        inter.encodeString(latticePattern);
        inter.encodeString(ownerPattern);
        inter.encodeString(where);
    }

    /**
     * level++ is a post-increment, so the opening tag uses the caller's level and the child tags
     * one deeper; called with level 0, the start tag is at 0, the children at 1, and decodeEnd at
     * 0.
     */
    public bosQueryClauseSt(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.decodeStart(tagName, level++);
        typePattern = inter.decodeString("typePattern", level);
        namePattern = inter.decodeString("namePattern", level);
        revisionPattern = inter.decodeString("revisionPattern", level);
        latticePattern = inter.decodeString("latticePattern", level);
        ownerPattern = inter.decodeString("ownerPattern", level);
        where = inter.decodeString("where", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    /**
     * Mirrors the XML constructor, with the same tag names and nesting.
     */
    public void encode(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.encodeStart(tagName, null, level++);
        inter.encodeString("typePattern", level, typePattern);
        inter.encodeString("namePattern", level, namePattern);
        inter.encodeString("revisionPattern", level, revisionPattern);
        inter.encodeString("latticePattern", level, latticePattern);
        inter.encodeString("ownerPattern", level, ownerPattern);
        inter.encodeString("where", level, where);
        level--;
        inter.encodeEnd(tagName, level);
    }
}
