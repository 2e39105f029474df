package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Static helpers that decode and encode arrays of the bos value types, both
 * through the binary MatrixSerializable stream and through the XML
 * MatrixXMLSerializable form.
 */
public class bosArrays {

    public static bosVcFileVersionInfoSt[] bosVcFileVersionInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcFileVersionInfoSt[] s = new bosVcFileVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcFileVersionInfoSt(src);
        return s;
    }

    public static void bosVcFileVersionInfoStArray(
        MatrixSerializable dest, bosVcFileVersionInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcFileVersionInfoSt[] bosVcFileVersionInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcFileVersionInfoSt[] s = new bosVcFileVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcFileVersionInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcFileVersionInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcFileVersionInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosVcFileBranchVersionInfoSt[] bosVcFileBranchVersionInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcFileBranchVersionInfoSt[] s = new bosVcFileBranchVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcFileBranchVersionInfoSt(src);
        return s;
    }

    public static void bosVcFileBranchVersionInfoStArray(
        MatrixSerializable dest, bosVcFileBranchVersionInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcFileBranchVersionInfoSt[] bosVcFileBranchVersionInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcFileBranchVersionInfoSt[] s = new bosVcFileBranchVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcFileBranchVersionInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcFileBranchVersionInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcFileBranchVersionInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosVcFileSubBranchInfoSt[] bosVcFileSubBranchInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcFileSubBranchInfoSt[] s = new bosVcFileSubBranchInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcFileSubBranchInfoSt(src);
        return s;
    }

    public static void bosVcFileSubBranchInfoStArray(
        MatrixSerializable dest, bosVcFileSubBranchInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcFileSubBranchInfoSt[] bosVcFileSubBranchInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcFileSubBranchInfoSt[] s = new bosVcFileSubBranchInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcFileSubBranchInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcFileSubBranchInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcFileSubBranchInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosVcModuleInfoSt[] bosVcModuleInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleInfoSt[] s = new bosVcModuleInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleInfoSt(src);
        return s;
    }

    public static void bosVcModuleInfoStArray(
        MatrixSerializable dest, bosVcModuleInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcModuleInfoSt[] bosVcModuleInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleInfoSt[] s = new bosVcModuleInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcModuleInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcModuleInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosVcModuleBranchInfoSt[] bosVcModuleBranchInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleBranchInfoSt[] s = new bosVcModuleBranchInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleBranchInfoSt(src);
        return s;
    }

    public static void bosVcModuleBranchInfoStArray(
        MatrixSerializable dest, bosVcModuleBranchInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcModuleBranchInfoSt[] bosVcModuleBranchInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleBranchInfoSt[] s = new bosVcModuleBranchInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleBranchInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcModuleBranchInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcModuleBranchInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosVcModuleVersionInfoSt[] bosVcModuleVersionInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleVersionInfoSt[] s = new bosVcModuleVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleVersionInfoSt(src);
        return s;
    }

    public static void bosVcModuleVersionInfoStArray(
        MatrixSerializable dest, bosVcModuleVersionInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcModuleVersionInfoSt[] bosVcModuleVersionInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleVersionInfoSt[] s = new bosVcModuleVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleVersionInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcModuleVersionInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcModuleVersionInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosVcModuleHrefInfoSt[] bosVcModuleHrefInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleHrefInfoSt[] s = new bosVcModuleHrefInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleHrefInfoSt(src);
        return s;
    }

    public static void bosVcModuleHrefInfoStArray(
        MatrixSerializable dest, bosVcModuleHrefInfoSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosVcModuleHrefInfoSt[] bosVcModuleHrefInfoStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleHrefInfoSt[] s = new bosVcModuleHrefInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleHrefInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosVcModuleHrefInfoStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosVcModuleHrefInfoSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosRangeSt[] bosRangeStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosRangeSt[] s = new bosRangeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRangeSt(src);
        return s;
    }

    public static void bosRangeStArray(
        MatrixSerializable dest, bosRangeSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosRangeSt[] bosRangeStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosRangeSt[] s = new bosRangeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRangeSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosRangeStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosRangeSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosRelationshipSt[] bosRelationshipStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosRelationshipSt[] s = new bosRelationshipSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRelationshipSt(src);
        return s;
    }

    public static void bosRelationshipStArray(
        MatrixSerializable dest, bosRelationshipSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosRelationshipSt[] bosRelationshipStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosRelationshipSt[] s = new bosRelationshipSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRelationshipSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosRelationshipStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosRelationshipSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosRelationshipReturnSt[] bosRelationshipReturnStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosRelationshipReturnSt[] s = new bosRelationshipReturnSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRelationshipReturnSt(src);
        return s;
    }

    public static void bosRelationshipReturnStArray(
        MatrixSerializable dest, bosRelationshipReturnSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosRelationshipReturnSt[] bosRelationshipReturnStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosRelationshipReturnSt[] s = new bosRelationshipReturnSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRelationshipReturnSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosRelationshipReturnStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosRelationshipReturnSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosRelationshipTypeSt[] bosRelationshipTypeStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosRelationshipTypeSt[] s = new bosRelationshipTypeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRelationshipTypeSt(src);
        return s;
    }

    public static void bosRelationshipTypeStArray(
        MatrixSerializable dest, bosRelationshipTypeSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosRelationshipTypeSt[] bosRelationshipTypeStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosRelationshipTypeSt[] s = new bosRelationshipTypeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosRelationshipTypeSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosRelationshipTypeStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosRelationshipTypeSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

    public static bosPathTypeSt[] bosPathTypeStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosPathTypeSt[] s = new bosPathTypeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosPathTypeSt(src);
        return s;
    }

    public static void bosPathTypeStArray(
        MatrixSerializable dest, bosPathTypeSt[] s) throws Exception {
        final int count = s.length;
        dest.encodeInteger(count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest);
    }

    // XML encoding

    public static bosPathTypeSt[] bosPathTypeStArray(
        MatrixXMLSerializable src, String label, int level) throws Exception {
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosPathTypeSt[] s = new bosPathTypeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosPathTypeSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    public static void bosPathTypeStArray(
        MatrixXMLSerializable dest, String label, int level,
        bosPathTypeSt[] s) throws Exception {
        dest.encodeStart(label, null, level++);
        final int count = s.length;
        dest.encodeInteger("count", level, count);
        for (int i = 0 ; i < count ; i++)
            s[i].encode(dest, "element." + i, level);
        dest.encodeEnd(label, --level);
    }

}
