/*
 * Represents one relationship reached by an expand: its type name, the target and origin objects,
 * its id and level, direction and display data, and a list of selected table cells. It nests whole
 * bosBusinessObjectSt and bosCueSt structures and hands the cells array to bosArrays, so both of
 * its encodings are built by calling those types' own decoders and encoders in a fixed order.
 */
package com.calnera.jdl;

/** Expand Relationship Structure */
public class bosExpandRelationSt  implements java.io.Serializable {
    // Attributes
    // Name of the relationship type
    public String relTypeName;
    /**
     * The no-arg constructor leaves target, origin and cue null, and both encode methods call
     * encode on them directly, so they must be set first or a NullPointerException results.
     */
    public bosBusinessObjectSt target;
    public bosBusinessObjectSt origin;
    public String id;
    // level of the expand
    public short level;
    public boolean targetHasRelationships;
    // boolean to check if the object on the relationhip
    // is from or to the parent object
    public boolean isTo;
    // Cue Structure
    public bosCueSt cue;
    public String tip;
    // Filtered Value
    public boolean filterOut;
    // List of cells from expand Select
    public bosTableCellSt[] cells;
    // Contructor Methods

    public bosExpandRelationSt() {
    }

    public bosExpandRelationSt(String relTypeName,
                               bosBusinessObjectSt target,
                               bosBusinessObjectSt origin,
                               String id,
                               short level,
                               boolean targetHasRelationships,
                               boolean isTo,
                               bosCueSt cue,
                               String tip,
                               boolean filterOut,
                               bosTableCellSt[] cells) {
        this.relTypeName = relTypeName;
                  this.target = target;
                  this.origin = origin;
                  this.id = id;
                  this.level = level;
                  this.targetHasRelationships = targetHasRelationships;
                  this.isTo = isTo;
                  this.cue = cue;
               this.tip = tip;
                  this.filterOut = filterOut;
        this.cells = cells;
    }

    public bosExpandRelationSt(com.calnera.jni.MatrixSerializable inter) throws Exception {
        this.relTypeName = inter.decodeString();
        // Each nested constructor consumes its whole structure from the same stream, so target is
        // fully read before origin begins; since both have one type, swapping these lines would
        // swap the objects without any error.
        this.target = new bosBusinessObjectSt(inter);
        this.origin = new bosBusinessObjectSt(inter);
        this.id = inter.decodeString();
        this.level = inter.decodeShort();
        this.targetHasRelationships = inter.decodeBoolean();
        this.isTo = inter.decodeBoolean();
        // The cue is read between isTo and tip; bosCueSt reads its two short arrays, font name and
        // line style at this point.
        this.cue = new bosCueSt(inter);
        this.tip = inter.decodeString();
        this.filterOut = inter.decodeBoolean();
        // The cells array is the last item read, so anything written after it in encode needs a
        // matching read here.
        this.cells = bosArrays.bosTableCellStArray(inter);
    }

    public void encode(com.calnera.jni.MatrixSerializable inter) throws Exception {
        inter.encodeString(this.relTypeName);
        // Writes the nested structures inline at the same points the MatrixSerializable
        // constructor reads them.
        this.target.encode(inter);
        this.origin.encode(inter);
        inter.encodeString(this.id);
        inter.encodeShort(this.level);
        inter.encodeBoolean(this.targetHasRelationships);
        inter.encodeBoolean(this.isTo);
        this.cue.encode(inter);
        inter.encodeString(this.tip);
        inter.encodeBoolean(this.filterOut);
        bosArrays.bosTableCellStArray(inter,this.cells);
    }

    public bosExpandRelationSt(MatrixXMLSerializable inter,
                               String _xlabel,
                               int _level) throws Exception {
        inter.decodeStart(_xlabel,_level++);
        this.relTypeName = inter.decodeString("relTypeName",_level);
        // Nested structures get the fixed labels target, origin and cue at the child level; called
        // at level 1, this element opens at 1, relTypeName is read at 2, and target opens at 2
        // with its own fields at 3.
        this.target = new bosBusinessObjectSt(inter,"target",_level);
        this.origin = new bosBusinessObjectSt(inter,"origin",_level);
        this.id = inter.decodeString("id",_level);
        this.level = inter.decodeShort("level",_level);
        this.targetHasRelationships = inter.decodeBoolean("targetHasRelationships",_level);
        this.isTo = inter.decodeBoolean("isTo",_level);
        this.cue = new bosCueSt(inter,"cue",_level);
        this.tip = inter.decodeString("tip",_level);
        this.filterOut = inter.decodeBoolean("filterOut",_level);
        this.cells = bosArrays.bosTableCellStArray(inter,"cells",_level);
        _level--;
        inter.decodeEnd(_xlabel, _level);
    }


    public void encode(MatrixXMLSerializable inter,
                       String _xlabel,
                       int _level) throws Exception {
        inter.encodeStart(_xlabel,null,_level++);
        inter.encodeString("relTypeName",_level,this.relTypeName);
        this.target.encode(inter,"target",_level);
        this.origin.encode(inter,"origin",_level);
        inter.encodeString("id",_level,this.id);
        inter.encodeShort("level",_level,this.level);
        inter.encodeBoolean("targetHasRelationships",_level,this.targetHasRelationships);
        inter.encodeBoolean("isTo",_level,this.isTo);
        this.cue.encode(inter,"cue",_level);
        inter.encodeString("tip",_level,this.tip);
        inter.encodeBoolean("filterOut",_level,this.filterOut);
        // The cells array goes through bosArrays under the label cells, matching the decoder's
        // call.
        bosArrays.bosTableCellStArray(inter,"cells",_level,this.cells);
        _level--;
        inter.encodeEnd(_xlabel, _level);
    }
}
