/*
 * Pairs the status of a program run with its output arguments, as returned by
 * bosProgram.executeWithArgs. It encodes them in binary or XML. The status is always handled
 * before the output array, and the array goes through the bosArrays helpers.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosProgramStatusSt implements Serializable {
    public bosStatusSt programStatus;
    public bosStringSt[] outputArgs;

    public bosProgramStatusSt() {
    }

    public bosProgramStatusSt(bosStatusSt programStatus, bosStringSt[] outputArgs) {
        this.programStatus = programStatus;
        this.outputArgs = outputArgs;
    }

    public bosProgramStatusSt(MatrixSerializable inter) throws Exception {
        // Must stay ahead of the array read, mirroring encode, because the binary stream carries
        // no field names.
        programStatus = new bosStatusSt(inter);
        outputArgs = bosArrays.bosStringStArray(inter);
    }

    public void encode(MatrixSerializable inter) throws Exception {
        // programStatus is dereferenced, so it must be non-null before encoding.
        programStatus.encode(inter);
        bosArrays.bosStringStArray(inter, outputArgs);
    }

    public bosProgramStatusSt(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.decodeStart(tagName, level++);
        programStatus = new bosStatusSt(inter, "programStatus", level);
        // The helper reads the array under a child tag named "outputArgs", at the incremented
        // level.
        outputArgs = bosArrays.bosStringStArray(inter, "outputArgs", level);
        level--;
        inter.decodeEnd(tagName, level);
    }

    public void encode(MatrixXMLSerializable inter, String tagName, int level) throws Exception {
        inter.encodeStart(tagName, null, level++);
        programStatus.encode(inter, "programStatus", level);
        bosArrays.bosStringStArray(inter, "outputArgs", level, outputArgs);
        level--;
        inter.encodeEnd(tagName, level);
    }
}
