package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/** Struct definition for expand.
 */
public class bosExpandSt implements Serializable {
	/** Expand mask.  This normally contain 0 or 1 character.*/
	public String        id;
	/** Relationship pattern.*/
	public String        relPattern;
	/** Type pattern.*/
	public String        typePattern;
	/** true for get to, false for get from. Value defaults to false. */
	public boolean        getTo;
	/** true for get from, false for get to. Value defaults to false. */
	public boolean        getFrom;
	/** Recursion level.  Defaults to 0.*/
	public short        recurse;
	/** Object where clause.  Default is NULL.*/
	public String        objWhere;
	/** Relationship where clause.  Default is NULL.*/
	public String        relWhere;
	/** Two-way limit.  Default is 0.*/
	public short        limit;
	/** A flag whether to check hidden attributes, types and relationships.*/
	public boolean        checkHidden;
	/** A flag whether duplicates are prevented.*/
	public boolean        preventDuplicates;
	/** Substitutes indexed attributes with names before evaluating where 
	 * clauses.*/
	public boolean        substituteIndxName;
	/** Where clause applied to the end objects.*/
	public String        endObjWhere;
	/** true to include derived types in the expand. Value defaults to false. */
	public boolean        derivedTypes;
	/** Either NULL or an array to pass values for where clauses.*/
	public String[]       whereValues;
	/** Either true or false. If false, the parameter whereValues is 
	 * not checked for consistency.*/
	public boolean        checkWhereParams;

	
	/**
	 * No-argument constructor leaves every field at its Java default: null strings and array,
	 * false flags, and zero for recurse and limit.
	 */
	public bosExpandSt() {}
	/** Constructor.
	 * @param id Expand mask.  This normally contain 0 or 1 character.
	 * @param relPattern Relationship pattern.
	 * @param typePattern Type pattern.
	 * @param getTo true for get to, false for get from.
	 * @param getFrom true for get from, false for get to.
	 * @param recurse Recursion level.
	 * @param objWhere Object where clause.
	 * @param relWhere Relationship where clause.
	 * @param limit Two-way limit.
	 * @param checkHidden A flag whether to check hidden attributes, types and relationships.
	 * @param preventDuplicates A flag whether duplicates are prevented.
	 * @param substituteIndxName Substitutes indexed attributes with names before evaluating where 
	 * clauses.
	 * @param endObjWhere where clause applied to the end objects.
	 * @param derivedTypes true to include derived types in the expand.
	 * @param whereValues either NULL or an array to pass values for where clauses.
	 * @param checkWhereParams Either true or false. If false, the parameter whereValues is 
	 * not checked for consistency.
	 */
	public bosExpandSt(String id,        String relPattern, String typePattern,
		boolean getTo, boolean getFrom, short recurse,
		String objWhere, String relWhere, short limit,
		boolean checkHidden, boolean preventDuplicates,
		boolean substituteIndxName, String endObjWhere, 
		boolean derivedTypes,
		String[] whereValues, boolean checkWhereParams) {
			super();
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
			this.substituteIndxName = substituteIndxName;
			this.endObjWhere = endObjWhere;
			this.derivedTypes = derivedTypes;
			this.whereValues = whereValues;
			this.checkWhereParams = checkWhereParams;
	}
	/**
	 * Reads fields in the exact order encode(MatrixSerializable) writes them; the stream has no
	 * field names, so any reordering, insertion or removal must be made in both methods at once or
	 * every later field is misread.
	 */
	public bosExpandSt(MatrixSerializable stream) throws Exception {
        super();
        id = stream.decodeString();
        relPattern = stream.decodeString();
        typePattern = stream.decodeString();
        getTo = stream.decodeBoolean();
        getFrom = stream.decodeBoolean();
        recurse = stream.decodeShort();
        objWhere = stream.decodeString();
        relWhere = stream.decodeString();
        limit = stream.decodeShort();
        checkHidden = stream.decodeBoolean();
        preventDuplicates = stream.decodeBoolean();
        substituteIndxName = stream.decodeBoolean();
        endObjWhere = stream.decodeString();
        derivedTypes = stream.decodeBoolean();
        // The whereValues array goes through bosArrays rather than the stream directly, so its
        // read and write helpers must stay paired with the matching encode call.
        whereValues = bosArrays.bosStringArray(stream);
        checkWhereParams = stream.decodeBoolean();
    }

    /**
     * Writes the same field sequence the stream constructor reads; keep the two lists identical,
     * including the short width of recurse and limit.
     */
    public void encode(MatrixSerializable stream) throws Exception {													
        stream.encodeString(id);
        stream.encodeString(relPattern);
        stream.encodeString(typePattern);
        stream.encodeBoolean(getTo);
        stream.encodeBoolean(getFrom);
        stream.encodeShort(recurse);
        stream.encodeString(objWhere);
        stream.encodeString(relWhere);
        stream.encodeShort(limit);
        stream.encodeBoolean(checkHidden);
        stream.encodeBoolean(preventDuplicates);
        stream.encodeBoolean(substituteIndxName);
        stream.encodeString(endObjWhere);
        stream.encodeBoolean(derivedTypes);
        bosArrays.bosStringArray(stream, whereValues);
        stream.encodeBoolean(checkWhereParams);
    }

	/**
	 * Field names tie each value to its XML element; depth is raised after the start element so
	 * children sit one level deeper, then lowered so the end element matches the start.
	 */
	public bosExpandSt(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {
        super();
        stream.decodeStart(structureElementName, depth++);
        id = stream.decodeString("id", depth);
        relPattern = stream.decodeString("relPattern", depth);
        typePattern = stream.decodeString("typePattern", depth);
        getTo = stream.decodeBoolean("getTo", depth);
        getFrom = stream.decodeBoolean("getFrom", depth);
        recurse = stream.decodeShort("recurse", depth);
        objWhere = stream.decodeString("objWhere", depth);
        relWhere = stream.decodeString("relWhere", depth);
        limit = stream.decodeShort("limit", depth);
        checkHidden = stream.decodeBoolean("checkHidden", depth);
        preventDuplicates = stream.decodeBoolean("preventDuplicates", depth);
        substituteIndxName = stream.decodeBoolean("substituteIndxName", depth);
        endObjWhere = stream.decodeString("endObjWhere", depth);
        derivedTypes = stream.decodeBoolean("derivedTypes", depth);
        whereValues = bosArrays.bosStringArray(stream, "whereValues", depth);
        checkWhereParams = stream.decodeBoolean("checkWhereParams", depth);
        // Restores the caller's depth so decodeEnd closes at the same level decodeStart opened.
        depth--;
        stream.decodeEnd(structureElementName, depth);
    }

    /**
     * Mirror of the XML constructor: element names and order must match it, and the null passed to
     * encodeStart is the same for every struct here.
     */
    public void encode(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {													
        stream.encodeStart(structureElementName, null, depth++);
        stream.encodeString("id", depth, id);
        stream.encodeString("relPattern", depth, relPattern);
        stream.encodeString("typePattern", depth, typePattern);
        stream.encodeBoolean("getTo", depth, getTo);
        stream.encodeBoolean("getFrom", depth, getFrom);
        stream.encodeShort("recurse", depth, recurse);
        stream.encodeString("objWhere", depth, objWhere);
        stream.encodeString("relWhere", depth, relWhere);
        stream.encodeShort("limit", depth, limit);
        stream.encodeBoolean("checkHidden", depth, checkHidden);
        stream.encodeBoolean("preventDuplicates", depth, preventDuplicates);
        stream.encodeBoolean("substituteIndxName", depth, substituteIndxName);
        stream.encodeString("endObjWhere", depth, endObjWhere);
        stream.encodeBoolean("derivedTypes", depth, derivedTypes);
        bosArrays.bosStringArray(stream,  "whereValues", depth, whereValues);
        stream.encodeBoolean("checkWhereParams", depth, checkWhereParams);
        // Undoing the increment keeps encodeEnd at the level of encodeStart; dropping it would
        // nest the end element wrongly.
        depth--;
        stream.encodeEnd(structureElementName, depth);
    }
}
