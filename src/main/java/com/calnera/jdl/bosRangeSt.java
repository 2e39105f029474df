/*
 * Describes a range as a short type code and minimum and maximum bounds held as strings, each with
 * an inclusive flag. It is serialized as five fields in the order type, min, minInclusive, max,
 * maxInclusive.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRangeSt implements Serializable {
    /**
     * A short code. This class neither checks nor interprets its value.
     */
    public short type;
    public String minValue;
    /**
     * Each bound's flag sits right after its value in both formats; for example, minValue "1" with
     * minInclusive true is written as the string followed by the boolean.
     */
    public boolean minInclusive;
    public String maxValue;
    public boolean maxInclusive;

    public bosRangeSt() {
    }

    public bosRangeSt(short type, String minValue, boolean minInclusive, String maxValue, boolean maxInclusive) {
        this.type = type;
        this.minValue = minValue;
        this.minInclusive = minInclusive;
        this.maxValue = maxValue;
        this.maxInclusive = maxInclusive;
    }

    public bosRangeSt(MatrixSerializable inter) throws Exception {
        // Decode order matches encode exactly, because the binary form has no field tags to
        // realign a misplaced read.
        type = inter.decodeShort();
        minValue = inter.decodeString();
        minInclusive = inter.decodeBoolean();
        maxValue = inter.decodeString();
        maxInclusive = inter.decodeBoolean();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeShort(type);
        inter.encodeString(minValue);
        inter.encodeBoolean(minInclusive);
        inter.encodeString(maxValue);
        inter.encodeBoolean(maxInclusive);
    }

    /**
     * For example, with tagName "range" and level 2, decodeStart checks the tag at 2, the five
     * fields are read at 3, and decodeEnd checks the tag at 2 again.
     */
    public bosRangeSt(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.decodeStart(tagName, level++);
        type = inter.decodeShort("type", level);
        minValue = inter.decodeString("minValue", level);
        minInclusive = inter.decodeBoolean("minInclusive", level);
        maxValue = inter.decodeString("maxValue", level);
        maxInclusive = inter.decodeBoolean("maxInclusive", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    /**
     * Writes the same five tag names the XML constructor reads back, at one level below the
     * caller's level.
     */
    public void encode(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.encodeStart(tagName, null, level++);
        inter.encodeShort("type", level, type);
        inter.encodeString("minValue", level, minValue);
        inter.encodeBoolean("minInclusive", level, minInclusive);
        inter.encodeString("maxValue", level, maxValue);
        inter.encodeBoolean("maxInclusive", level, maxInclusive);
        level--;
        inter.encodeEnd(tagName, level);
    }
}
