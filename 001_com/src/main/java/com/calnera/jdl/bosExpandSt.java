/*
 * Holds the parameters of one expand request as public fields and moves them through two
 * encodings. The binary pair, the MatrixSerializable constructor and encode, reads and writes all
 * eleven fields in one fixed order with no labels, so the two must stay in step field for field.
 * The XML pair writes the same fields under their own names between a start and an end element
 * named by the caller's label, one level deeper than that element.
 */
package com.calnera.jdl;

/** Expand Structure */
public class bosExpandSt  implements java.io.Serializable {
    // Attributes
    // Object id
    public String id;
    // Pattern for relationship type
    public String relPattern;
    // Type pattern for object at end of expansion
    public String typePattern;
    // Expand in "To" direction
    public boolean getTo;
    // Expand in "From" direction
    public boolean getFrom;
    // Number of levels to expand
    public short recurse;
    // Where clause for object at end of expansion
    public String objWhere;
    // Where clause for the relationship being expanded
    public String relWhere;
    // limit of iteraction for the expand
    public short limit;
    // if true check if the objects are hidden
    public boolean checkHidden;
    // if true prevent duplicated objects
    public boolean preventDuplicates;
    // Contructor Methods

    public bosExpandSt() {
    }

    /**
     * Stores each argument in the field of the same name without checks; recurse and limit are
     * Java shorts, so a caller holding an int must cast, and 40000 cast to short becomes -25536.
     */
    public bosExpandSt(String id,
                       String relPattern,
                       String typePattern,
                       boolean getTo,
                       boolean getFrom,
                       short recurse,
                       String objWhere,
                       String relWhere,
                       short limit,
                       boolean checkHidden,
                       boolean preventDuplicates) {
        this.id = id;
                  this.relPattern = relPattern;
               this.typePattern = typePattern;
                  this.getTo = getTo;
                  this.getFrom = getFrom;
                  this.recurse = recurse;
               this.objWhere = objWhere;
               this.relWhere = relWhere;
                  this.limit = limit;
                  this.checkHidden = checkHidden;
                  this.preventDuplicates = preventDuplicates;
    }

    /**
     * Reads fields in the exact sequence encode(MatrixSerializable) writes them; the stream
     * carries no names, so moving or adding a field on one side only makes every later read take
     * data meant for another field.
     */
    public bosExpandSt(com.calnera.jni.MatrixSerializable inter) throws Exception {
        this.id = inter.decodeString();
        this.relPattern = inter.decodeString();
        this.typePattern = inter.decodeString();
        this.getTo = inter.decodeBoolean();
        this.getFrom = inter.decodeBoolean();
        this.recurse = inter.decodeShort();
        this.objWhere = inter.decodeString();
        this.relWhere = inter.decodeString();
        this.limit = inter.decodeShort();
        this.checkHidden = inter.decodeBoolean();
        this.preventDuplicates = inter.decodeBoolean();
    }

    /**
     * Writes in the order the MatrixSerializable constructor reads: three strings, two booleans, a
     * short, two strings, a short, two booleans.
     */
    public void encode(com.calnera.jni.MatrixSerializable inter) throws Exception {
        inter.encodeString(this.id);
        inter.encodeString(this.relPattern);
        inter.encodeString(this.typePattern);
        inter.encodeBoolean(this.getTo);
        inter.encodeBoolean(this.getFrom);
        inter.encodeShort(this.recurse);
        inter.encodeString(this.objWhere);
        inter.encodeString(this.relWhere);
        inter.encodeShort(this.limit);
        inter.encodeBoolean(this.checkHidden);
        inter.encodeBoolean(this.preventDuplicates);
    }

    /**
     * The field names passed to each decode call must match the names
     * encode(MatrixXMLSerializable) writes.
     */
    public bosExpandSt(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        // Post-increment passes the caller's level to decodeStart and then raises the local copy,
        // so a call at level 0 opens the element at 0 and reads every field at 1.
        inter.decodeStart(_xlabel,_level++);
        this.id = inter.decodeString("id",_level);
        this.relPattern = inter.decodeString("relPattern",_level);
        this.typePattern = inter.decodeString("typePattern",_level);
        this.getTo = inter.decodeBoolean("getTo",_level);
        this.getFrom = inter.decodeBoolean("getFrom",_level);
        this.recurse = inter.decodeShort("recurse",_level);
        this.objWhere = inter.decodeString("objWhere",_level);
        this.relWhere = inter.decodeString("relWhere",_level);
        this.limit = inter.decodeShort("limit",_level);
        this.checkHidden = inter.decodeBoolean("checkHidden",_level);
        this.preventDuplicates = inter.decodeBoolean("preventDuplicates",_level);
        // Restores the opening level so decodeEnd matches decodeStart; _level is a local int, so
        // these changes never reach the caller.
        _level--;
        inter.decodeEnd(_xlabel, _level);
    }


    public void encode(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        // null is passed as encodeStart's second argument; as in decoding, the element opens at
        // the caller's level and its fields go one deeper.
        inter.encodeStart(_xlabel,null,_level++);
        inter.encodeString("id",_level,this.id);
        inter.encodeString("relPattern",_level,this.relPattern);
        inter.encodeString("typePattern",_level,this.typePattern);
        inter.encodeBoolean("getTo",_level,this.getTo);
        inter.encodeBoolean("getFrom",_level,this.getFrom);
        inter.encodeShort("recurse",_level,this.recurse);
        inter.encodeString("objWhere",_level,this.objWhere);
        inter.encodeString("relWhere",_level,this.relWhere);
        inter.encodeShort("limit",_level,this.limit);
        inter.encodeBoolean("checkHidden",_level,this.checkHidden);
        inter.encodeBoolean("preventDuplicates",_level,this.preventDuplicates);
        // Steps back to the opening level so encodeEnd closes the element at the level encodeStart
        // used.
        _level--;
        inter.encodeEnd(_xlabel, _level);
    }
}
