/*
 * Bundles a query clause with full-text search settings, a short limit, two flags, a description
 * and an icon as a byte array. It moves them through the same binary and XML paths as its clause.
 * The nested clause is written first and read first, inside the stream of the outer object. In the
 * XML form the clause sits as a child tag named "clause", one level below this object's own tag.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosQuerySt implements Serializable {
    public bosQueryClauseSt clause;
    public String fullTextSearch, fullTextFormat;
    /**
     * Stored as a Java short, so any value the binary or XML reader returns must fit the range
     * -32768 to 32767.
     */
    public short limit;
    public boolean expandTypes, queryTrigger;
    public String description;
    public byte[] icon;

    public bosQuerySt() {
    }

    public bosQuerySt(bosQueryClauseSt clause, String fullTextSearch, String fullTextFormat, short limit, boolean expandTypes, boolean queryTrigger, String description, byte[] icon) {
        this.clause = clause;
        this.fullTextSearch = fullTextSearch;
        this.fullTextFormat = fullTextFormat;
        this.limit = limit;
        this.expandTypes = expandTypes;
        this.queryTrigger = queryTrigger;
        this.description = description;
        this.icon = icon;
    }

    public bosQuerySt(MatrixSerializable inter) throws Exception {
        // The clause's six strings come first in the binary stream, followed by this object's own
        // fields, matching the order in encode.
        clause = new bosQueryClauseSt(inter);
        fullTextSearch = inter.decodeString();
        fullTextFormat = inter.decodeString();
        limit = inter.decodeShort();
        expandTypes = inter.decodeBoolean();
        queryTrigger = inter.decodeBoolean();
        description = inter.decodeString();
        icon = inter.decodeByteArray();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        // clause is dereferenced here, so it must be set before encoding; the no-argument
        // constructor leaves it null, and encoding such an object throws a NullPointerException.
        clause.encode(inter);
        inter.encodeString(fullTextSearch);
        inter.encodeString(fullTextFormat);
        inter.encodeShort(limit);
        inter.encodeBoolean(expandTypes);
        inter.encodeBoolean(queryTrigger);
        inter.encodeString(description);
        inter.encodeByteArray(icon);
    }

    public bosQuerySt(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.decodeStart(tagName, level++);
        // The child is given level, which has already been incremented, so its own start tag nests
        // one level below this object's tag.
        clause = new bosQueryClauseSt(inter, "clause", level);
        fullTextSearch = inter.decodeString("fullTextSearch", level);
        fullTextFormat = inter.decodeString("fullTextFormat", level);
        limit = inter.decodeShort("limit", level);
        expandTypes = inter.decodeBoolean("expandTypes", level);
        queryTrigger = inter.decodeBoolean("queryTrigger", level);
        description = inter.decodeString("description", level);
        icon = inter.decodeByteArray("icon", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    /**
     * Uses the same tag names as the XML constructor, so output written here can be read back by
     * it.
     */
    public void encode(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.encodeStart(tagName, null, level++);
        clause.encode(inter, "clause", level);
        inter.encodeString("fullTextSearch", level, fullTextSearch);
        inter.encodeString("fullTextFormat", level, fullTextFormat);
        inter.encodeShort("limit", level, limit);
        inter.encodeBoolean("expandTypes", level, expandTypes);
        inter.encodeBoolean("queryTrigger", level, queryTrigger);
        inter.encodeString("description", level, description);
        inter.encodeByteArray("icon", level, icon);
        level--;
        inter.encodeEnd(tagName, level);
    }
}
