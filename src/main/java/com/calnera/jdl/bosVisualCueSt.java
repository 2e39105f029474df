/*
 * Describes one visual cue: its name, active flag, short type, a nested query clause, traversal
 * direction, z-level and four display strings. The nested bosQueryClauseSt is encoded and decoded
 * by its own constructor and encode methods at its place in the sequence, between type and
 * traverseDirection in both formats. The binary pair depends on the fields staying in the same
 * order on both sides.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosVisualCueSt implements java.io.Serializable {
    public java.lang.String name;
    public boolean isActive;
    public short type;
    /**
     * Must be non-null before either encode runs, because both call encode on it directly. The two
     * decoding constructors always fill it with a new instance.
     */
    public bosQueryClauseSt clause;
    public short traverseDirection;
    public short zlevel;
    /**
     * foreground, hforeground, fontname and lstyle are plain strings here; this class does not
     * check or parse any of them.
     */
    public java.lang.String foreground;
    public java.lang.String hforeground;
    public java.lang.String fontname;
    public java.lang.String lstyle;

    public bosVisualCueSt() {}

    public bosVisualCueSt (java.lang.String name,boolean isActive,short type,bosQueryClauseSt clause,short traverseDirection,short zlevel,java.lang.String foreground,java.lang.String hforeground,java.lang.String fontname,java.lang.String lstyle) {
        this.name = name;
        this.isActive = isActive;
        this.type = type;
        this.clause = clause;
        this.traverseDirection = traverseDirection;
        this.zlevel = zlevel;
        this.foreground = foreground;
        this.hforeground = hforeground;
        this.fontname = fontname;
        this.lstyle = lstyle;
    }

    /**
     * The binary order is name, isActive, type, the clause's own fields, traverseDirection,
     * zlevel, foreground, hforeground, fontname, lstyle. encode(MatrixSerializable) writes exactly
     * this sequence.
     */
    public bosVisualCueSt(MatrixSerializable inter) throws Exception {

        this.name = inter.decodeString();
        this.isActive = inter.decodeBoolean();
        this.type = inter.decodeShort();
        this.clause = new bosQueryClauseSt(inter);
        this.traverseDirection = inter.decodeShort();
        this.zlevel = inter.decodeShort();
        this.foreground = inter.decodeString();
        this.hforeground = inter.decodeString();
        this.fontname = inter.decodeString();
        this.lstyle = inter.decodeString();
    }

    public void encode(MatrixSerializable inter) throws Exception {
        inter.encodeString(this.name);
        inter.encodeBoolean(this.isActive);
        inter.encodeShort(this.type);
        this.clause.encode(inter);
        inter.encodeShort(this.traverseDirection);
        inter.encodeShort(this.zlevel);
        inter.encodeString(this.foreground);
        inter.encodeString(this.hforeground);
        inter.encodeString(this.fontname);
        inter.encodeString(this.lstyle);

    }

    /**
     * The clause receives the same depth as its sibling fields, so with indentLevel 1 here it is
     * handed 2, like name and lstyle.
     */
    public bosVisualCueSt(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.decodeStart(name, indentLevel++);

        this.name = inter.decodeString("name", indentLevel);
        this.isActive = inter.decodeBoolean("isActive", indentLevel);
        this.type = inter.decodeShort("type", indentLevel);
        this.clause = new bosQueryClauseSt(inter, "clause", indentLevel);
        this.traverseDirection = inter.decodeShort("traverseDirection", indentLevel);
        this.zlevel = inter.decodeShort("zlevel", indentLevel);
        this.foreground = inter.decodeString("foreground", indentLevel);
        this.hforeground = inter.decodeString("hforeground", indentLevel);
        this.fontname = inter.decodeString("fontname", indentLevel);
        this.lstyle = inter.decodeString("lstyle", indentLevel);

        indentLevel--;
        inter.decodeEnd(name, indentLevel);
    }

    /**
     * Writes the clause under the element name "clause", which is the name the XML constructor
     * passes when reading it back.
     */
    public void encode(MatrixXMLSerializable inter, String name, int indentLevel) throws Exception {
        inter.encodeStart(name, null, indentLevel++);

        inter.encodeString("name", indentLevel, this.name);
        inter.encodeBoolean("isActive", indentLevel, this.isActive);
        inter.encodeShort("type", indentLevel, this.type);
        this.clause.encode(inter, "clause", indentLevel);
        inter.encodeShort("traverseDirection", indentLevel, this.traverseDirection);
        inter.encodeShort("zlevel", indentLevel, this.zlevel);
        inter.encodeString("foreground", indentLevel, this.foreground);
        inter.encodeString("hforeground", indentLevel, this.hforeground);
        inter.encodeString("fontname", indentLevel, this.fontname);
        inter.encodeString("lstyle", indentLevel, this.lstyle);

        indentLevel--;
        inter.encodeEnd(name, indentLevel);
    }

}
