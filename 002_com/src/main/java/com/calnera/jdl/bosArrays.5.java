package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that decode and encode arrays of the bos*St record types, in both the binary and the
 * XML serialization forms.
 */
public class bosArrays {

/**
 * Every array decoder in this class passes its element count through here before looping. A
 * negative count is rejected with an exception instead of producing an empty array. Zero is
 * accepted and yields a zero-length array. There is no upper bound, so a large count runs the loop
 * that many times, one element constructor per pass.
 */
private static int decodedLength(int length) throws Exception {
    if (length < 0) {
        throw new Exception("Negative array length: " + length);
    }
    return length;
}

/**
 * Decodes one binary array of bosSignatureRequirementSt. This is the inverse of the two-argument
 * encoder below.
 */
public static bosSignatureRequirementSt[] bosSignatureRequirementStArray(MatrixSerializable serializable) throws Exception {
    // The binary form is the element count followed by exactly that many encoded elements, with no
    // terminator. Each constructor consumes its own element from the stream, so the elements must
    // be read in the order the encoder wrote them.
    int     length = decodedLength(serializable.decodeInteger());
    List<bosSignatureRequirementSt>  list = new ArrayList<bosSignatureRequirementSt>();

    for (int i = 0; i < length; i++) {
        // If an element constructor throws, the exception propagates and the partly filled list is
        // discarded. Whatever part of that element had already been consumed from the stream is
        // not restored.
        list.add(new bosSignatureRequirementSt(serializable));
    }
    // A presized array is passed so the result has the exact element type and length. For length 0
    // this returns an empty array, never null.
    return list.toArray(new bosSignatureRequirementSt[list.size()]);
}

/**
 * Binary encoder for bosSignatureRequirementSt arrays. It writes the count, then each element, in
 * the order the decoder above reads them.
 */
public static void bosSignatureRequirementStArray(MatrixSerializable serializable, bosSignatureRequirementSt [] list) throws Exception {
    // A null list throws a NullPointerException here before the count is encoded, so nothing
    // reaches the stream.
    int count = list.length;
    // The count must precede the elements because the decoder reads it first to drive its loop.
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        // A null element throws after the count and earlier elements are already encoded, leaving
        // the stream with fewer elements than its count says.
        list[i].encode(serializable);
    }
}

/**
 * XML decoder for bosSignatureRequirementSt arrays. It expects an element named elementName that
 * contains a "count" child followed by "element.N" children.
 */
public static bosSignatureRequirementSt[]  bosSignatureRequirementStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    // The post-increment opens this element at the caller's depth, and everything inside is read
    // one level deeper. Because tabs is a local copy, the caller's own value never changes.
    serializable.decodeStart(elementName, tabs++);
    // The count is read as the first child, before any element, because the loop bound depends on
    // it. This matches the order written by the XML encoder below, which emits "count" before
    // "element.0".
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosSignatureRequirementSt>  list = new ArrayList<bosSignatureRequirementSt>();

    for (int i = 0; i < length; i++) {
        // Each element is read under its positional name, e.g. "element.0", "element.1",
        // "element.2" for a count of three. The names and their order must stay identical to the
        // encoder's, or decoding will mismatch.
        list.add(new bosSignatureRequirementSt(serializable, "element." + i, tabs));
    }
    // This undoes the increment from the start tag so the closing element is matched at the same
    // depth it was opened.
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosSignatureRequirementSt[list.size()]);
}

/**
 * XML encoder for bosSignatureRequirementSt arrays. It produces the layout the XML decoder above
 * expects.
 */
public static void bosSignatureRequirementStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosSignatureRequirementSt [] list) throws Exception {
    // Post-increment again: the start tag is written at the caller's depth and the count and
    // elements one level deeper. Decreasing tabs before encodeEnd keeps the closing tag aligned
    // with the opening one.
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    // The count is written as the first child so a decoder can size its loop before reading any
    // element. If the list is null, list.length throws a NullPointerException before anything is
    // written here.
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        // Elements are written in array order with index-based names. A null entry throws at this
        // call after the start tag, the count and any earlier elements have already been emitted,
        // so the output is left partial.
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosStateRequirementSt arrays, with the same count-then-elements layout and
 * the same negative-count rejection as the signature requirement version.
 */
public static bosStateRequirementSt[] bosStateRequirementStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosStateRequirementSt>  list = new ArrayList<bosStateRequirementSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosStateRequirementSt(serializable));
    }
    return list.toArray(new bosStateRequirementSt[list.size()]);
}

public static void bosStateRequirementStArray(MatrixSerializable serializable, bosStateRequirementSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

/**
 * XML decoder for bosStateRequirementSt arrays. The depth handling and element names are the same
 * as in the other XML decoders.
 */
public static bosStateRequirementSt[]  bosStateRequirementStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosStateRequirementSt>  list = new ArrayList<bosStateRequirementSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosStateRequirementSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosStateRequirementSt[list.size()]);
}

/**
 * XML encoder for bosStateRequirementSt arrays. The order of start tag, count, elements and end
 * tag must match the decoder above.
 */
public static void bosStateRequirementStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosStateRequirementSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableCellSt arrays. A count of zero gives an empty array.
 */
public static bosTableCellSt[] bosTableCellStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableCellSt>  list = new ArrayList<bosTableCellSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableCellSt(serializable));
    }
    return list.toArray(new bosTableCellSt[list.size()]);
}

public static void bosTableCellStArray(MatrixSerializable serializable, bosTableCellSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

/**
 * XML decoder for bosTableCellSt arrays. The children must appear as "count" followed by
 * "element.0" through "element.count-1".
 */
public static bosTableCellSt[]  bosTableCellStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableCellSt>  list = new ArrayList<bosTableCellSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableCellSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableCellSt[list.size()]);
}

/**
 * XML encoder for bosTableCellSt arrays. It must emit the same names and order that its decoder
 * reads.
 */
public static void bosTableCellStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableCellSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosExpandRelationSt arrays. It reads the count, then that many elements.
 */
public static bosExpandRelationSt[] bosExpandRelationStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosExpandRelationSt>  list = new ArrayList<bosExpandRelationSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosExpandRelationSt(serializable));
    }
    return list.toArray(new bosExpandRelationSt[list.size()]);
}

public static void bosExpandRelationStArray(MatrixSerializable serializable, bosExpandRelationSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosExpandRelationSt[]  bosExpandRelationStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosExpandRelationSt>  list = new ArrayList<bosExpandRelationSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosExpandRelationSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosExpandRelationSt[list.size()]);
}

public static void bosExpandRelationStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosExpandRelationSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosExpansionSt arrays. It reads the count, then that many elements.
 */
public static bosExpansionSt[] bosExpansionStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosExpansionSt>  list = new ArrayList<bosExpansionSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosExpansionSt(serializable));
    }
    return list.toArray(new bosExpansionSt[list.size()]);
}

public static void bosExpansionStArray(MatrixSerializable serializable, bosExpansionSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosExpansionSt[]  bosExpansionStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosExpansionSt>  list = new ArrayList<bosExpansionSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosExpansionSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosExpansionSt[list.size()]);
}

public static void bosExpansionStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosExpansionSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosStructureSt arrays. It reads the count, then that many elements.
 */
public static bosStructureSt[] bosStructureStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosStructureSt>  list = new ArrayList<bosStructureSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosStructureSt(serializable));
    }
    return list.toArray(new bosStructureSt[list.size()]);
}

public static void bosStructureStArray(MatrixSerializable serializable, bosStructureSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosStructureSt[]  bosStructureStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosStructureSt>  list = new ArrayList<bosStructureSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosStructureSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosStructureSt[list.size()]);
}

public static void bosStructureStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosStructureSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableCellDataSt arrays. It reads the count, then that many elements.
 */
public static bosTableCellDataSt[] bosTableCellDataStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableCellDataSt>  list = new ArrayList<bosTableCellDataSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableCellDataSt(serializable));
    }
    return list.toArray(new bosTableCellDataSt[list.size()]);
}

public static void bosTableCellDataStArray(MatrixSerializable serializable, bosTableCellDataSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosTableCellDataSt[]  bosTableCellDataStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableCellDataSt>  list = new ArrayList<bosTableCellDataSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableCellDataSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableCellDataSt[list.size()]);
}

public static void bosTableCellDataStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableCellDataSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableColumnSt arrays. It reads the count, then that many elements.
 */
public static bosTableColumnSt[] bosTableColumnStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableColumnSt>  list = new ArrayList<bosTableColumnSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableColumnSt(serializable));
    }
    return list.toArray(new bosTableColumnSt[list.size()]);
}

public static void bosTableColumnStArray(MatrixSerializable serializable, bosTableColumnSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosTableColumnSt[]  bosTableColumnStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableColumnSt>  list = new ArrayList<bosTableColumnSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableColumnSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableColumnSt[list.size()]);
}

public static void bosTableColumnStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableColumnSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableDataSt arrays. It reads the count, then that many elements.
 */
public static bosTableDataSt[] bosTableDataStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableDataSt>  list = new ArrayList<bosTableDataSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableDataSt(serializable));
    }
    return list.toArray(new bosTableDataSt[list.size()]);
}

public static void bosTableDataStArray(MatrixSerializable serializable, bosTableDataSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosTableDataSt[]  bosTableDataStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableDataSt>  list = new ArrayList<bosTableDataSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableDataSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableDataSt[list.size()]);
}

public static void bosTableDataStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableDataSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableEditAttrSt arrays. It reads the count, then that many elements.
 */
public static bosTableEditAttrSt[] bosTableEditAttrStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableEditAttrSt>  list = new ArrayList<bosTableEditAttrSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableEditAttrSt(serializable));
    }
    return list.toArray(new bosTableEditAttrSt[list.size()]);
}

public static void bosTableEditAttrStArray(MatrixSerializable serializable, bosTableEditAttrSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosTableEditAttrSt[]  bosTableEditAttrStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableEditAttrSt>  list = new ArrayList<bosTableEditAttrSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableEditAttrSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableEditAttrSt[list.size()]);
}

public static void bosTableEditAttrStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableEditAttrSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableEditDescriptionSt arrays. It reads the count, then that many
 * elements.
 */
public static bosTableEditDescriptionSt[] bosTableEditDescriptionStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableEditDescriptionSt>  list = new ArrayList<bosTableEditDescriptionSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableEditDescriptionSt(serializable));
    }
    return list.toArray(new bosTableEditDescriptionSt[list.size()]);
}

public static void bosTableEditDescriptionStArray(MatrixSerializable serializable, bosTableEditDescriptionSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosTableEditDescriptionSt[]  bosTableEditDescriptionStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableEditDescriptionSt>  list = new ArrayList<bosTableEditDescriptionSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableEditDescriptionSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableEditDescriptionSt[list.size()]);
}

public static void bosTableEditDescriptionStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableEditDescriptionSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosTableRelationSt arrays. It reads the count, then that many elements.
 */
public static bosTableRelationSt[] bosTableRelationStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosTableRelationSt>  list = new ArrayList<bosTableRelationSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableRelationSt(serializable));
    }
    return list.toArray(new bosTableRelationSt[list.size()]);
}

public static void bosTableRelationStArray(MatrixSerializable serializable, bosTableRelationSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

public static bosTableRelationSt[]  bosTableRelationStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosTableRelationSt>  list = new ArrayList<bosTableRelationSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosTableRelationSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosTableRelationSt[list.size()]);
}

public static void bosTableRelationStArray(MatrixXMLSerializable serializable, String elementName, int tabs, bosTableRelationSt [] list) throws Exception {
    serializable.encodeStart(elementName,null, tabs++);
    int count = list.length;
    serializable.encodeInteger("count", tabs, count);
    for (int i = 0; i < count; i++) {
        list[i].encode(serializable, "element." + i, tabs);
    }
    tabs--;
    serializable.encodeEnd(elementName, tabs);

}

/**
 * Binary decoder for bosToolSetSt arrays. It reads the count, then that many elements.
 */
public static bosToolSetSt[] bosToolSetStArray(MatrixSerializable serializable) throws Exception {
    int     length = decodedLength(serializable.decodeInteger());
    List<bosToolSetSt>  list = new ArrayList<bosToolSetSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosToolSetSt(serializable));
    }
    return list.toArray(new bosToolSetSt[list.size()]);
}

/**
 * Binary encoder for bosToolSetSt arrays. The count is written first, and a null entry leaves the
 * stream short of that count.
 */
public static void bosToolSetStArray(MatrixSerializable serializable, bosToolSetSt [] list) throws Exception {
    int count = list.length;
    serializable.encodeInteger(count);

    for (int i = 0; i < count; i++) {
        list[i].encode(serializable);
    }
}

/**
 * XML decoder for bosToolSetSt arrays. It reads the "count" child one level inside elementName,
 * then that many "element.N" children.
 */
public static bosToolSetSt[]  bosToolSetStArray(MatrixXMLSerializable serializable, String elementName, int tabs) throws Exception {
    serializable.decodeStart(elementName, tabs++);
    int     length = decodedLength(serializable.decodeInteger("count", tabs));
    List<bosToolSetSt>  list = new ArrayList<bosToolSetSt>();

    for (int i = 0; i < length; i++) {
        list.add(new bosToolSetSt(serializable, "element." + i, tabs));
    }
    tabs--;
    serializable.decodeEnd(elementName, tabs);
    return list.toArray(new bosToolSetSt[list.size()]);
}

}
