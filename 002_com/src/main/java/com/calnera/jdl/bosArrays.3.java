package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

/**
 * Static helpers that read and write arrays of the bos structure types, in both binary and XML form.
 */
public class bosArrays
{
    /** Deserializes bosFileStArray from a MatrixSerializable stream. */
    public static bosFileSt[] bosFileStArray(MatrixSerializable s) throws Exception
    {
        // The binary form has no tags, only a leading integer count followed by that many elements
        // in order. The writer and reader must agree on this order exactly. A count of 0 gives an
        // empty array, and a negative count makes the array allocation throw
        // NegativeArraySizeException.
        int length = s.decodeInteger();
    	bosFileSt[] v = new bosFileSt[length];
    	// Each element constructor reads its own fields from the stream, so elements must be read
    	// in the same order they were written.
    	for (int i=0; i<length; i++) v[i] = new bosFileSt(s);
    	return v;
    }

    /** Serializes bosFileStArray to a MatrixSerializable stream. */
    public static void bosFileStArray(MatrixSerializable s, bosFileSt[] v) throws Exception
    {
    	// The count is written before any element, and every element must be non-null because
    	// encode is called on each one. For example, an array of three entries writes 3 and then
    	// the three element encodings, with nothing between them.
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosFileStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosFileSt[] bosFileStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The level rises by one after the start tag, so "count" and every element sit one level
        // deeper than the wrapper. The pre-decrement in decodeEnd brings the level back to the
        // caller's value, so the start and end tags are matched at the same level.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	// The array is sized from the decoded count before any element is read, so its length
    	// always equals the stored count.
    	bosFileSt[] v = new bosFileSt[length];
    	// Element tags are numbered from zero: "element.0", "element.1", and so on up to count -
    	// 1. They must match the names the writer used, so reading stops at the end tag only after
    	// exactly count elements.
    	for (int i=0; i<length; i++) v[i] = new bosFileSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosFileStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosFileStArray(MatrixXMLSerializable s, String tag, int level, bosFileSt[] v) throws Exception
    {
        // Same nesting as the reader: the wrapper tag is at the caller's level, and "count" and
        // the elements are at level + 1. The end tag is written back at the caller's level, so a
        // reader given the same tag and level walks this output in the same order.
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	// The writer numbers tags with the same zero-based index the reader expects. For example,
    	// two entries give "count" = 2, then "element.0" and "element.1", all at level + 1.
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosFileTransportStArray from a MatrixSerializable stream. */
    public static bosFileTransportSt[] bosFileTransportStArray(MatrixSerializable s) throws Exception
    {
        // This uses the same count-then-elements layout as the bosFileSt reader, with
        // bosFileTransportSt elements.
        int length = s.decodeInteger();
    	bosFileTransportSt[] v = new bosFileTransportSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFileTransportSt(s);
    	return v;
    }

    /** Serializes bosFileTransportStArray to a MatrixSerializable stream. */
    public static void bosFileTransportStArray(MatrixSerializable s, bosFileTransportSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosFileTransportStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosFileTransportSt[] bosFileTransportStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // This uses the same tag, level and "count" nesting as the other XML readers. The caller's
        // level is restored before the end tag is matched.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosFileTransportSt[] v = new bosFileTransportSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFileTransportSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosFileTransportStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosFileTransportStArray(MatrixXMLSerializable s, String tag, int level, bosFileTransportSt[] v) throws Exception
    {
        // The wrapper tag is written with null as its second argument, and the contents go one
        // level deeper.
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosFormStArray from a MatrixSerializable stream. */
    public static bosFormSt[] bosFormStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosFormSt encodings. A count of 0 gives an
        // empty array.
        int length = s.decodeInteger();
    	bosFormSt[] v = new bosFormSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFormSt(s);
    	return v;
    }

    /** Serializes bosFormStArray to a MatrixSerializable stream. */
    public static void bosFormStArray(MatrixSerializable s, bosFormSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosFormStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosFormSt[] bosFormStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The elements are read as "element.0" through "element.(count-1)" at level + 1.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosFormSt[] v = new bosFormSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFormSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosFormStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosFormStArray(MatrixXMLSerializable s, String tag, int level, bosFormSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosProgramStArray from a MatrixSerializable stream. */
    public static bosProgramSt[] bosProgramStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosProgramSt encodings, read in the order they
        // were written.
        int length = s.decodeInteger();
    	bosProgramSt[] v = new bosProgramSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosProgramSt(s);
    	return v;
    }

    /** Serializes bosProgramStArray to a MatrixSerializable stream. */
    public static void bosProgramStArray(MatrixSerializable s, bosProgramSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosProgramStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosProgramSt[] bosProgramStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The wrapper is read at the caller's level, and "count" and the elements are read one
        // level deeper.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosProgramSt[] v = new bosProgramSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosProgramSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosProgramStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosProgramStArray(MatrixXMLSerializable s, String tag, int level, bosProgramSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosTypeInfoStArray from a MatrixSerializable stream. */
    public static bosTypeInfoSt[] bosTypeInfoStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosTypeInfoSt encodings.
        int length = s.decodeInteger();
    	bosTypeInfoSt[] v = new bosTypeInfoSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosTypeInfoSt(s);
    	return v;
    }

    /** Serializes bosTypeInfoStArray to a MatrixSerializable stream. */
    public static void bosTypeInfoStArray(MatrixSerializable s, bosTypeInfoSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosTypeInfoStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosTypeInfoSt[] bosTypeInfoStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The elements are read at level + 1, and the end tag is matched back at the caller's
        // level.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosTypeInfoSt[] v = new bosTypeInfoSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosTypeInfoSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosTypeInfoStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosTypeInfoStArray(MatrixXMLSerializable s, String tag, int level, bosTypeInfoSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosRPEStArray from a MatrixSerializable stream. */
    public static bosRPESt[] bosRPEStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosRPESt encodings. The writer and reader must
        // stay in step.
        int length = s.decodeInteger();
    	bosRPESt[] v = new bosRPESt[length];
    	for (int i=0; i<length; i++) v[i] = new bosRPESt(s);
    	return v;
    }

    /** Serializes bosRPEStArray to a MatrixSerializable stream. */
    public static void bosRPEStArray(MatrixSerializable s, bosRPESt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosRPEStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosRPESt[] bosRPEStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The zero-based element tags here must match those produced by the matching writer below.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosRPESt[] v = new bosRPESt[length];
    	for (int i=0; i<length; i++) v[i] = new bosRPESt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosRPEStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosRPEStArray(MatrixXMLSerializable s, String tag, int level, bosRPESt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosFrameFieldStArray from a MatrixSerializable stream. */
    public static bosFrameFieldSt[] bosFrameFieldStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosFrameFieldSt encodings.
        int length = s.decodeInteger();
    	bosFrameFieldSt[] v = new bosFrameFieldSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFrameFieldSt(s);
    	return v;
    }

    /** Serializes bosFrameFieldStArray to a MatrixSerializable stream. */
    public static void bosFrameFieldStArray(MatrixSerializable s, bosFrameFieldSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosFrameFieldStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosFrameFieldSt[] bosFrameFieldStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The wrapper is read at the caller's level, and its contents are read one level deeper.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosFrameFieldSt[] v = new bosFrameFieldSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFrameFieldSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosFrameFieldStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosFrameFieldStArray(MatrixXMLSerializable s, String tag, int level, bosFrameFieldSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosFrameStArray from a MatrixSerializable stream. */
    public static bosFrameSt[] bosFrameStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosFrameSt encodings.
        int length = s.decodeInteger();
    	bosFrameSt[] v = new bosFrameSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFrameSt(s);
    	return v;
    }

    /** Serializes bosFrameStArray to a MatrixSerializable stream. */
    public static void bosFrameStArray(MatrixSerializable s, bosFrameSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosFrameStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosFrameSt[] bosFrameStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The elements are read as "element.0" upward at level + 1.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosFrameSt[] v = new bosFrameSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosFrameSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosFrameStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosFrameStArray(MatrixXMLSerializable s, String tag, int level, bosFrameSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosBusinessObjectStArray from a MatrixSerializable stream. */
    public static bosBusinessObjectSt[] bosBusinessObjectStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosBusinessObjectSt encodings.
        int length = s.decodeInteger();
    	bosBusinessObjectSt[] v = new bosBusinessObjectSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectSt(s);
    	return v;
    }

    /** Serializes bosBusinessObjectStArray to a MatrixSerializable stream. */
    public static void bosBusinessObjectStArray(MatrixSerializable s, bosBusinessObjectSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusinessObjectStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusinessObjectSt[] bosBusinessObjectStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The wrapper is read at the caller's level, and "count" and the elements are read at
        // level + 1.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosBusinessObjectSt[] v = new bosBusinessObjectSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosBusinessObjectStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosBusinessObjectStArray(MatrixXMLSerializable s, String tag, int level, bosBusinessObjectSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosBusinessObjectProxyStArray from a MatrixSerializable stream. */
    public static bosBusinessObjectProxySt[] bosBusinessObjectProxyStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosBusinessObjectProxySt encodings.
        int length = s.decodeInteger();
    	bosBusinessObjectProxySt[] v = new bosBusinessObjectProxySt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectProxySt(s);
    	return v;
    }

    /** Serializes bosBusinessObjectProxyStArray to a MatrixSerializable stream. */
    public static void bosBusinessObjectProxyStArray(MatrixSerializable s, bosBusinessObjectProxySt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusinessObjectProxyStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusinessObjectProxySt[] bosBusinessObjectProxyStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The end tag is matched at the same level as the start tag.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosBusinessObjectProxySt[] v = new bosBusinessObjectProxySt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectProxySt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosBusinessObjectProxyStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosBusinessObjectProxyStArray(MatrixXMLSerializable s, String tag, int level, bosBusinessObjectProxySt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosBusObjOwnerStArray from a MatrixSerializable stream. */
    public static bosBusObjOwnerSt[] bosBusObjOwnerStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosBusObjOwnerSt encodings.
        int length = s.decodeInteger();
    	bosBusObjOwnerSt[] v = new bosBusObjOwnerSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusObjOwnerSt(s);
    	return v;
    }

    /** Serializes bosBusObjOwnerStArray to a MatrixSerializable stream. */
    public static void bosBusObjOwnerStArray(MatrixSerializable s, bosBusObjOwnerSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusObjOwnerStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusObjOwnerSt[] bosBusObjOwnerStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The elements are read at level + 1 under zero-based "element." tags.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosBusObjOwnerSt[] v = new bosBusObjOwnerSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusObjOwnerSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosBusObjOwnerStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosBusObjOwnerStArray(MatrixXMLSerializable s, String tag, int level, bosBusObjOwnerSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosBusinessObjectReturnStArray from a MatrixSerializable stream. */
    public static bosBusinessObjectReturnSt[] bosBusinessObjectReturnStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosBusinessObjectReturnSt encodings.
        int length = s.decodeInteger();
    	bosBusinessObjectReturnSt[] v = new bosBusinessObjectReturnSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectReturnSt(s);
    	return v;
    }

    /** Serializes bosBusinessObjectReturnStArray to a MatrixSerializable stream. */
    public static void bosBusinessObjectReturnStArray(MatrixSerializable s, bosBusinessObjectReturnSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusinessObjectReturnStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusinessObjectReturnSt[] bosBusinessObjectReturnStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The wrapper is read at the caller's level, and its contents are read one level deeper.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosBusinessObjectReturnSt[] v = new bosBusinessObjectReturnSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectReturnSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosBusinessObjectReturnStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosBusinessObjectReturnStArray(MatrixXMLSerializable s, String tag, int level, bosBusinessObjectReturnSt[] v) throws Exception
    {
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosBusinessTypeStArray from a MatrixSerializable stream. */
    public static bosBusinessTypeSt[] bosBusinessTypeStArray(MatrixSerializable s) throws Exception
    {
        // A leading count is followed by that many bosBusinessTypeSt encodings.
        int length = s.decodeInteger();
    	bosBusinessTypeSt[] v = new bosBusinessTypeSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessTypeSt(s);
    	return v;
    }

    /** Serializes bosBusinessTypeStArray to a MatrixSerializable stream. */
    public static void bosBusinessTypeStArray(MatrixSerializable s, bosBusinessTypeSt[] v) throws Exception
    {
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusinessTypeStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusinessTypeSt[] bosBusinessTypeStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The elements are read at level + 1, and the level is restored before the end tag is
        // matched.
        s.decodeStart(tag, level++);
        int length = s.decodeInteger("count", level);
    	bosBusinessTypeSt[] v = new bosBusinessTypeSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessTypeSt(s, "element."+i, level);
        s.decodeEnd(tag, --level);
    	return v;
    }

    /** Serializes bosBusinessTypeStArray to a MatrixXMLSerializable stream using a tag and level. */
    public static void bosBusinessTypeStArray(MatrixXMLSerializable s, String tag, int level, bosBusinessTypeSt[] v) throws Exception
    {
        // The contents are written at level + 1, and the end tag is written back at the caller's
        // level.
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

}
