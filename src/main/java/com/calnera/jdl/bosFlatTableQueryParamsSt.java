package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/** Struct definition for Flat Table Query Parameters parms.*/
public class bosFlatTableQueryParamsSt implements Serializable {
	/** Flat Table type to query on.*/
	public String flatTableTypeName;
	/** An addressing mode constant to determine the addressing.*/
	public short kind;
	/** This flag controls the number of object found. 
	 * If it is greater zero, only so many objects are returned. 
	 * If it is less or equal zero, all objects are returned.*/
	public short limit;
	/** -> A valid MQL where expression of the Flat Table.*/
	public String where;
	/** An array to pass values for where clauses.*/
	public String[] whereValues;
	/** A flag whether only to count the objects.*/
	public boolean count;
	/** if true, indexed attributes get substituted with their names before
	 * evaluating where clauses. */
	public boolean substituteIndxName;
	/** This value is used, If caseSensitive is set to FALSE on the server,
	 * to force case sensitivity checking for that-
	 * specific query i.e the where clause.
	 * Important: This override flag works ONLY if caseSensitive is set to 
	 * FALSE on the server. */
	public boolean caseSensitiveOverride;
	/** Either true or false. If false, the parameter whereValues is 
	 * not checked for consistency.*/
	public boolean checkWhereParams;

	
	/**
	 * No-argument constructor gives limit 0, which by the field's rule returns all objects, with
	 * where and whereValues null.
	 */
	public bosFlatTableQueryParamsSt() {}
	
	/** Constructor.
	 * @param flatTableTypeName Flat Table type to query on.
	 * @param kind An addressing mode constant to determine the addressing.
	 * @param limit This flag controls the number of object found. 
	 * If it is greater zero, only so many objects are returned. 
	 * If it is less or equal zero, all objects are returned.
	 * @param where A valid MQL where expression of the Flat Table.
	 * @param whereValues An array to pass values for where clauses.
	 * @param count a flag whether only to count the objects.
	 * @param substituteIndxName if true, indexed attributes get substituted with their names before
	 * evaluating where clauses.
	 * @param caseSensitiveOverride This value is used, If caseSensitive is set to FALSE on the server,
	 * to force case sensitivity checking for that-specific query i.e the where clause.
	 * @param checkWhereParams Either true or false. If false, the parameter whereValues is 
	 * not checked for consistency.
	 */
	public bosFlatTableQueryParamsSt(String flatTableTypeName, short kind, short limit,
			String where, String[] whereValues, boolean count, boolean substituteIndxName, 
			boolean caseSensitiveOverride, boolean checkWhereParams) {
		super();
		this.flatTableTypeName = flatTableTypeName;
		this.kind = kind;
		this.limit = limit;
		this.where = where;
		this.whereValues = whereValues;
		this.count = count;
		this.substituteIndxName = substituteIndxName;
		this.caseSensitiveOverride = caseSensitiveOverride;
		this.checkWhereParams = checkWhereParams;
	}
	/**
	 * Fields are read in the order encode(MatrixSerializable) writes them; kind and limit are
	 * shorts on the wire, so widening either breaks the format on both sides.
	 */
	public bosFlatTableQueryParamsSt(MatrixSerializable stream) throws Exception {
        super();
        flatTableTypeName = stream.decodeString();
        kind = stream.decodeShort();
        limit = stream.decodeShort();
        where = stream.decodeString();
        // whereValues sits between where and count in the stream; moving it shifts every following
        // boolean.
        whereValues = bosArrays.bosStringArray(stream);
        count = stream.decodeBoolean();
        substituteIndxName = stream.decodeBoolean();
        caseSensitiveOverride = stream.decodeBoolean();
        checkWhereParams = stream.decodeBoolean();
    }

    /**
     * Must write exactly the sequence the stream constructor reads, or the trailing flags are
     * decoded into the wrong fields.
     */
    public void encode(MatrixSerializable stream) throws Exception {													
        stream.encodeString(flatTableTypeName);
        stream.encodeShort(kind);
        stream.encodeShort(limit);
        stream.encodeString(where);
        bosArrays.bosStringArray(stream, whereValues);
        stream.encodeBoolean(count);
        stream.encodeBoolean(substituteIndxName);
        stream.encodeBoolean(caseSensitiveOverride);
        stream.encodeBoolean(checkWhereParams);
    }

	/**
	 * Decodes child elements one level below the structure element; the depth++ in the start call
	 * and depth-- before the end call keep start and end at the same level.
	 */
	public bosFlatTableQueryParamsSt(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {
        super();
        stream.decodeStart(structureElementName, depth++);
        flatTableTypeName = stream.decodeString("flatTableTypeName", depth);
        kind = stream.decodeShort("kind", depth);
        limit = stream.decodeShort("limit", depth);
        where = stream.decodeString("where", depth);
        whereValues = bosArrays.bosStringArray(stream, "whereValues", depth);
        count = stream.decodeBoolean("count", depth);
        substituteIndxName = stream.decodeBoolean("substituteIndxName", depth);
        caseSensitiveOverride = stream.decodeBoolean("caseSensitiveOverride", depth);
        checkWhereParams = stream.decodeBoolean("checkWhereParams", depth);
        depth--;
        stream.decodeEnd(structureElementName, depth);
    }

    /**
     * Keeps element names and order in step with the XML constructor; a renamed element would no
     * longer be found on decode.
     */
    public void encode(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {													
        stream.encodeStart(structureElementName, null, depth++);
        stream.encodeString("flatTableTypeName", depth, flatTableTypeName);
        stream.encodeShort("kind", depth, kind);
        stream.encodeShort("limit", depth, limit);
        stream.encodeString("where", depth, where);
        bosArrays.bosStringArray(stream,  "whereValues", depth, whereValues);
        stream.encodeBoolean("count", depth, count);
        stream.encodeBoolean("substituteIndxName", depth, substituteIndxName);
        stream.encodeBoolean("caseSensitiveOverride", depth, caseSensitiveOverride);
        stream.encodeBoolean("checkWhereParams", depth, checkWhereParams);
        depth--;
        stream.encodeEnd(structureElementName, depth);
    }
}
