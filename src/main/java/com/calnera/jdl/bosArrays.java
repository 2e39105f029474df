/*
 * Converts arrays of many record types to and from two serialized forms: a flat stream read and
 * written through MatrixSerializable, and a tagged, levelled form read and written through
 * MatrixXMLSerializable. Each record type gets four static overloads of one name. Two are decoders
 * that read an element count and then build each entry from the stream, most of them through the
 * element type's own constructor. The other two are encoders that write the array length and then
 * call encode on each entry in index order. In the tagged form the array sits between a start tag
 * and an end tag at the caller's level, with a "count" child and children named "element.0",
 * "element.1" and so on one level deeper, and each encoder and decoder pair must keep the same
 * order because the stream carries no other framing. The class holds no state, and only the
 * list-based decoders near the end pass the count through checkedCount before reading elements.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * bos Java beans arrays
 */
public class bosArrays
{

/**
 * bosStringSt array
 */

public static bosStringSt[] bosStringStArray(MatrixSerializable inter) throws Exception
{
	// Reads the element count written by the matching encoder, then constructs each bosStringSt
	// from the stream in index order. For a count of 3 the constructor runs three times and fills
	// slots 0, 1 and 2. Elements follow one another with nothing between them, so each constructor
	// has to consume exactly the data its encode wrote. A count of 0 returns an empty array, a
	// negative count makes the allocation throw NegativeArraySizeException, and an exception from
	// any element propagates so no partial array is returned.
	int len = inter.decodeInteger();
	// The array is sized from the stream before any element is read, so its length equals the
	// decoded count.
	bosStringSt[] items = new bosStringSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStringSt(inter);
	}
	return items;
}

/**
 * Writes the array length and then each element's own binary encoding, in the same order the
 * decoder above reads them back. Every slot must hold an object, since encode is called on each
 * one; an empty array writes only the count 0.
 */
public static void bosStringStArray(MatrixSerializable inter, bosStringSt[] items) throws Exception
{
	int len = items.length;
	// The count has to come before the elements: the decoder uses it both to size its array and to
	// know when to stop reading.
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged form: a start tag named by tag at tagLevel, a "count" child, children
 * "element.0" to "element.(count-1)" one level deeper, then the end tag. For a call at level 2
 * with count 2, the tag opens at 2, count, element.0 and element.1 are read at 3, and the tag
 * closes at 2.
 */
public static bosStringSt[] bosStringStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	// The postfix increment hands decodeStart the caller's level and leaves tagLevel one higher
	// for every child read below it; tagLevel is a copy, so the caller's own value is not changed.
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStringSt[] items = new bosStringSt[len];
	for (int i = 0; i < len; i++)
	{
		// The child name is built from the loop index, so element names must run from 0 upward
		// without gaps to be found.
		items[i] = new bosStringSt(inter,  "element." + i, tagLevel);
	}
	// Stepping back down before decodeEnd makes the end tag match the level of the start tag;
	// without it the end tag would be looked for one level too deep.
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged form that the XML decoder above reads: start tag at tagLevel, the array length
 * as "count" and each element under "element.i" at tagLevel+1, then the end tag at tagLevel. Every
 * slot must be non-null because encode is called on it.
 */
public static void bosStringStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStringSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	// The count goes out before the elements so a reader can size its array before reading any of
	// them.
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	// Restores tagLevel so the end tag closes at the same level as its start tag.
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosIconSt array
 */

public static bosIconSt[] bosIconStArray(MatrixSerializable inter) throws Exception
{
	// Same count-then-elements read as for bosStringSt: the integer sizes the array and one
	// bosIconSt is constructed per slot from the data that follows.
	int len = inter.decodeInteger();
	bosIconSt[] items = new bosIconSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosIconSt(inter);
	}
	return items;
}

/**
 * Writes the count and then each bosIconSt's encoding; the decoder above depends on this exact
 * order, so neither side can change alone.
 */
public static void bosIconStArray(MatrixSerializable inter, bosIconSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Opens tag at the given level, reads count and the indexed bosIconSt children one level deeper,
 * then closes tag at the original level.
 */
public static bosIconSt[] bosIconStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosIconSt[] items = new bosIconSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosIconSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Emits the start tag, the count and each element as element.0, element.1 and so on at tagLevel+1,
 * then the closing tag back at tagLevel.
 */
public static void bosIconStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosIconSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosVaultSt array
 */

public static bosVaultSt[] bosVaultStArray(MatrixSerializable inter) throws Exception
{
	// A stream holding the count 2 yields a two-slot array whose bosVaultSt entries are read one
	// after the other from what follows.
	int len = inter.decodeInteger();
	bosVaultSt[] items = new bosVaultSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVaultSt(inter);
	}
	return items;
}

/**
 * Writes items.length first; a zero-length array produces just that count and no element data.
 */
public static void bosVaultStArray(MatrixSerializable inter, bosVaultSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Level handling matches the other XML readers: start at tagLevel, count and children at
 * tagLevel+1, end back at tagLevel.
 */
public static bosVaultSt[] bosVaultStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosVaultSt[] items = new bosVaultSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVaultSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Each bosVaultSt writes itself under its indexed name, so the decoder can find elements by
 * position.
 */
public static void bosVaultStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosVaultSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosClientTaskSt array
 */

public static bosClientTaskSt[] bosClientTaskStArray(MatrixSerializable inter) throws Exception
{
	// Decodes an array of bosClientTaskSt from the binary stream; an exception thrown by any
	// element constructor ends the read and no array is returned.
	int len = inter.decodeInteger();
	bosClientTaskSt[] items = new bosClientTaskSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosClientTaskSt(inter);
	}
	return items;
}

/**
 * Every entry must be non-null; the loop calls encode on each one in index order after the count.
 */
public static void bosClientTaskStArray(MatrixSerializable inter, bosClientTaskSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * With count 0 no element children are read, yet the start and end tags are still consumed and an
 * empty array comes back.
 */
public static bosClientTaskSt[] bosClientTaskStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosClientTaskSt[] items = new bosClientTaskSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosClientTaskSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the bosClientTaskSt array inside its own tag; the count written is items.length, which is
 * also how many element children the loop emits.
 */
public static void bosClientTaskStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosClientTaskSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosMQLResultSt array
 */

public static bosMQLResultSt[] bosMQLResultStArray(MatrixSerializable inter) throws Exception
{
	// Count first, then one bosMQLResultSt per slot; what each element reads is decided by its
	// constructor, not here.
	int len = inter.decodeInteger();
	bosMQLResultSt[] items = new bosMQLResultSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosMQLResultSt(inter);
	}
	return items;
}

/**
 * Mirror of the decoder above: encodeInteger with the length, then encode on each element from
 * index 0 upward.
 */
public static void bosMQLResultStArray(MatrixSerializable inter, bosMQLResultSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * The local level rises by one after the start tag so count and elements nest inside it, and drops
 * again before the end tag.
 */
public static bosMQLResultSt[] bosMQLResultStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosMQLResultSt[] items = new bosMQLResultSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosMQLResultSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Elements are written as element.0 onward one level below tag, the same names the XML decoder
 * builds from its loop index.
 */
public static void bosMQLResultStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosMQLResultSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosUserSt array
 */

public static bosUserSt[] bosUserStArray(MatrixSerializable inter) throws Exception
{
	// Reads a count and that many bosUserSt records from consecutive positions in the stream; a
	// count of 0 reads nothing further.
	int len = inter.decodeInteger();
	bosUserSt[] items = new bosUserSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosUserSt(inter);
	}
	return items;
}

/**
 * Length and elements go out in one pass; a null slot would fail at its encode call after earlier
 * elements were already written.
 */
public static void bosUserStArray(MatrixSerializable inter, bosUserSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Called at level 0, this reads the start tag at 0, count and elements at 1, and the end tag at 0.
 */
public static bosUserSt[] bosUserStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosUserSt[] items = new bosUserSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosUserSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged bosUserSt array with count and element children nested one level below the tag
 * named by tag.
 */
public static void bosUserStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosUserSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosAccessSt array
 */

public static bosAccessSt[] bosAccessStArray(MatrixSerializable inter) throws Exception
{
	// The decoded count alone fixes how many bosAccessSt constructors run, so the stream must hold
	// at least that many records after it.
	int len = inter.decodeInteger();
	bosAccessSt[] items = new bosAccessSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAccessSt(inter);
	}
	return items;
}

/**
 * Writes items.length followed by each bosAccessSt in order, the layout the binary decoder above
 * expects.
 */
public static void bosAccessStArray(MatrixSerializable inter, bosAccessSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads a tagged bosAccessSt array; the element loop runs count times, looking up element.0
 * through element.(count-1).
 */
public static bosAccessSt[] bosAccessStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosAccessSt[] items = new bosAccessSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAccessSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged writer for bosAccessSt: start tag, count, indexed elements, end tag, with the children
 * one level deeper than the tag.
 */
public static void bosAccessStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosAccessSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosAccessDelegationSt array
 */

public static bosAccessDelegationSt[] bosAccessDelegationStArray(MatrixSerializable inter) throws Exception
{
	// Builds each bosAccessDelegationSt from the stream after reading how many there are; the
	// result length equals that count.
	int len = inter.decodeInteger();
	bosAccessDelegationSt[] items = new bosAccessDelegationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAccessDelegationSt(inter);
	}
	return items;
}

/**
 * Writes the count and each delegation record in index order; the decoder reads them back in the
 * same order.
 */
public static void bosAccessDelegationStArray(MatrixSerializable inter, bosAccessDelegationSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Children are read at tagLevel+1 because of the postfix increment on the decodeStart call; the
 * decrement before decodeEnd returns to the caller's level.
 */
public static bosAccessDelegationSt[] bosAccessDelegationStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosAccessDelegationSt[] items = new bosAccessDelegationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAccessDelegationSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Start and end tags share the caller's level, while count and elements sit one level inside them.
 */
public static void bosAccessDelegationStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosAccessDelegationSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosAssignmentSt array
 */

public static bosAssignmentSt[] bosAssignmentStArray(MatrixSerializable inter) throws Exception
{
	// Reads the bosAssignmentSt count and then that many records; an empty stored array decodes to
	// a zero-length array.
	int len = inter.decodeInteger();
	bosAssignmentSt[] items = new bosAssignmentSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAssignmentSt(inter);
	}
	return items;
}

/**
 * Binary writer for bosAssignmentSt arrays, count first so the reader can allocate before reading
 * elements.
 */
public static void bosAssignmentStArray(MatrixSerializable inter, bosAssignmentSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * For count 1 this reads one child named element.0 at tagLevel+1 between the start and end tags.
 */
public static bosAssignmentSt[] bosAssignmentStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosAssignmentSt[] items = new bosAssignmentSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAssignmentSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes count then each assignment under its indexed name, nested inside the tag at tagLevel.
 */
public static void bosAssignmentStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosAssignmentSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosAttributeSt array
 */

public static bosAttributeSt[] bosAttributeStArray(MatrixSerializable inter) throws Exception
{
	// Count-prefixed read: the integer sizes the array, then bosAttributeSt constructors consume
	// the records in order.
	int len = inter.decodeInteger();
	bosAttributeSt[] items = new bosAttributeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAttributeSt(inter);
	}
	return items;
}

/**
 * Every element is encoded after the length, so the array must not contain null entries.
 */
public static void bosAttributeStArray(MatrixSerializable inter, bosAttributeSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader for bosAttributeSt arrays; if an element fails to decode, decodeEnd is never
 * reached and the exception propagates.
 */
public static bosAttributeSt[] bosAttributeStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosAttributeSt[] items = new bosAttributeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAttributeSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the attribute array as a tag holding count and element.i children one level deeper.
 */
public static void bosAttributeStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosAttributeSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosAttributeWithUnitsSt array
 */

public static bosAttributeWithUnitsSt[] bosAttributeWithUnitsStArray(MatrixSerializable inter) throws Exception
{
	// Reads how many bosAttributeWithUnitsSt records follow, then constructs each one in turn from
	// the stream.
	int len = inter.decodeInteger();
	bosAttributeWithUnitsSt[] items = new bosAttributeWithUnitsSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAttributeWithUnitsSt(inter);
	}
	return items;
}

/**
 * Writes length then elements, the same framing every binary writer in this class uses.
 */
public static void bosAttributeWithUnitsStArray(MatrixSerializable inter, bosAttributeWithUnitsSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged bosAttributeWithUnitsSt array; the count child tells the loop how many indexed
 * elements to fetch.
 */
public static bosAttributeWithUnitsSt[] bosAttributeWithUnitsStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosAttributeWithUnitsSt[] items = new bosAttributeWithUnitsSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAttributeWithUnitsSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged writer: the count written equals items.length, so the reader's loop visits exactly the
 * children written here.
 */
public static void bosAttributeWithUnitsStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosAttributeWithUnitsSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosAttrLiteSt array
 */

public static bosAttrLiteSt[] bosAttrLiteStArray(MatrixSerializable inter) throws Exception
{
	// Each bosAttrLiteSt reads its own fields, so this method only supplies the count and the
	// array.
	int len = inter.decodeInteger();
	bosAttrLiteSt[] items = new bosAttrLiteSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAttrLiteSt(inter);
	}
	return items;
}

/**
 * Writes the bosAttrLiteSt count and then each record's encoding, matching the read order above.
 */
public static void bosAttrLiteStArray(MatrixSerializable inter, bosAttrLiteSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * With tagLevel 4 the tag opens at 4, its count and elements are read at 5, and it closes at 4.
 */
public static bosAttrLiteSt[] bosAttrLiteStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosAttrLiteSt[] items = new bosAttrLiteSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosAttrLiteSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes each bosAttrLiteSt as element.i one level inside the tag named by tag.
 */
public static void bosAttrLiteStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosAttrLiteSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosFilterSt array
 */

public static bosFilterSt[] bosFilterStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosFilterSt array: count, then one constructor call per slot in index order.
	int len = inter.decodeInteger();
	bosFilterSt[] items = new bosFilterSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFilterSt(inter);
	}
	return items;
}

/**
 * An empty filter array encodes as just the count 0; a non-empty one follows the count with each
 * filter's data.
 */
public static void bosFilterStArray(MatrixSerializable inter, bosFilterSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Opens the tag, reads count and the indexed filters at the next level, and closes the tag at the
 * starting level.
 */
public static bosFilterSt[] bosFilterStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosFilterSt[] items = new bosFilterSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFilterSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged encoding of filters; the level rise after encodeStart nests count and elements under the
 * tag.
 */
public static void bosFilterStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosFilterSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSignatureSt array
 */

public static bosSignatureSt[] bosSignatureStArray(MatrixSerializable inter) throws Exception
{
	// Reads a count and that many bosSignatureSt records; the array is fully filled before it is
	// returned.
	int len = inter.decodeInteger();
	bosSignatureSt[] items = new bosSignatureSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSignatureSt(inter);
	}
	return items;
}

/**
 * Writes the bosSignatureSt array length and then each signature in index order.
 */
public static void bosSignatureStArray(MatrixSerializable inter, bosSignatureSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads signatures from element.0 upward one level below the tag, stopping at the count read
 * first.
 */
public static bosSignatureSt[] bosSignatureStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSignatureSt[] items = new bosSignatureSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSignatureSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged signature writer; its level steps mirror the reader so start and end tags land at the
 * same level.
 */
public static void bosSignatureStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSignatureSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosStateBranchSt array
 */

public static bosStateBranchSt[] bosStateBranchStArray(MatrixSerializable inter) throws Exception
{
	// Binary decoder for bosStateBranchSt arrays; the stream position after return is just past
	// the last element.
	int len = inter.decodeInteger();
	bosStateBranchSt[] items = new bosStateBranchSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStateBranchSt(inter);
	}
	return items;
}

/**
 * Count then elements, so a reader can tell where this array ends without any terminator.
 */
public static void bosStateBranchStArray(MatrixSerializable inter, bosStateBranchSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged bosStateBranchSt array, with count and elements nested one level under tag.
 */
public static bosStateBranchSt[] bosStateBranchStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStateBranchSt[] items = new bosStateBranchSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStateBranchSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes start tag, count, indexed state branches and end tag, nesting the children at tagLevel+1.
 */
public static void bosStateBranchStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStateBranchSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosStateSt array
 */

public static bosStateSt[] bosStateStArray(MatrixSerializable inter) throws Exception
{
	// Reads how many bosStateSt records follow and constructs each in order; zero yields an empty
	// array.
	int len = inter.decodeInteger();
	bosStateSt[] items = new bosStateSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStateSt(inter);
	}
	return items;
}

/**
 * Encodes the state array as its length followed by each state's own data.
 */
public static void bosStateStArray(MatrixSerializable inter, bosStateSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Start tag at tagLevel, count and element.i at tagLevel+1, end tag at tagLevel again after the
 * decrement.
 */
public static bosStateSt[] bosStateStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStateSt[] items = new bosStateSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStateSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the bosStateSt array as tagged XML-style nodes, count first so the reader can allocate.
 */
public static void bosStateStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStateSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosFileSt array
 */

public static bosFileSt[] bosFileStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosFileSt array whose length is the integer read first.
	int len = inter.decodeInteger();
	bosFileSt[] items = new bosFileSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFileSt(inter);
	}
	return items;
}

/**
 * Writes the file records after their count; the decoder above reads them in the same order.
 */
public static void bosFileStArray(MatrixSerializable inter, bosFileSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * For count 3, reads element.0, element.1 and element.2 at one level below the tag.
 */
public static bosFileSt[] bosFileStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosFileSt[] items = new bosFileSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFileSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged writer for bosFileSt; each element receives the same nested level.
 */
public static void bosFileStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosFileSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosFileTransportSt array
 */

public static bosFileTransportSt[] bosFileTransportStArray(MatrixSerializable inter) throws Exception
{
	// Count-prefixed decoder for bosFileTransportSt; the elements are read straight after the
	// count.
	int len = inter.decodeInteger();
	bosFileTransportSt[] items = new bosFileTransportSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFileTransportSt(inter);
	}
	return items;
}

/**
 * Writes length then each transport record; a null entry would fail at its encode call.
 */
public static void bosFileTransportStArray(MatrixSerializable inter, bosFileTransportSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged transport array and returns it after closing the tag at the caller's level.
 */
public static bosFileTransportSt[] bosFileTransportStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosFileTransportSt[] items = new bosFileTransportSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFileTransportSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the transport array with count and elements nested in the tag named by tag.
 */
public static void bosFileTransportStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosFileTransportSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosFormSt array
 */

public static bosFormSt[] bosFormStArray(MatrixSerializable inter) throws Exception
{
	// Reads a count and then that many bosFormSt records in index order.
	int len = inter.decodeInteger();
	bosFormSt[] items = new bosFormSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFormSt(inter);
	}
	return items;
}

/**
 * Binary writer for bosFormSt arrays, count first then each element.
 */
public static void bosFormStArray(MatrixSerializable inter, bosFormSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader for forms; the postfix increment leaves the children one level under the start
 * tag.
 */
public static bosFormSt[] bosFormStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosFormSt[] items = new bosFormSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFormSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes count and each form as element.i inside its tag, then closes the tag at tagLevel.
 */
public static void bosFormStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosFormSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosProgramSt array
 */

public static bosProgramSt[] bosProgramStArray(MatrixSerializable inter) throws Exception
{
	// Builds the bosProgramSt array from a count and the records that follow it.
	int len = inter.decodeInteger();
	bosProgramSt[] items = new bosProgramSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosProgramSt(inter);
	}
	return items;
}

/**
 * Encodes the program array length and then each program record in turn.
 */
public static void bosProgramStArray(MatrixSerializable inter, bosProgramSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads a tagged program array: open, count, elements by index, close.
 */
public static bosProgramSt[] bosProgramStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosProgramSt[] items = new bosProgramSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosProgramSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged writer for programs; count equals items.length so reader and writer agree on the number
 * of children.
 */
public static void bosProgramStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosProgramSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTypeInfoSt array
 */

public static bosTypeInfoSt[] bosTypeInfoStArray(MatrixSerializable inter) throws Exception
{
	// Reads how many bosTypeInfoSt entries follow, then constructs each from the stream.
	int len = inter.decodeInteger();
	bosTypeInfoSt[] items = new bosTypeInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTypeInfoSt(inter);
	}
	return items;
}

/**
 * Writes the type-info count and each entry's encoding in order.
 */
public static void bosTypeInfoStArray(MatrixSerializable inter, bosTypeInfoSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * With count 0 this only reads the tags and the count and returns an empty array.
 */
public static bosTypeInfoSt[] bosTypeInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTypeInfoSt[] items = new bosTypeInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTypeInfoSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged type-info array, each element nested one level under the tag.
 */
public static void bosTypeInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTypeInfoSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosRPESt array
 */

public static bosRPESt[] bosRPEStArray(MatrixSerializable inter) throws Exception
{
	// Count-then-elements decoder for bosRPESt records.
	int len = inter.decodeInteger();
	bosRPESt[] items = new bosRPESt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRPESt(inter);
	}
	return items;
}

/**
 * Writes the length followed by each bosRPESt, matching the reader above.
 */
public static void bosRPEStArray(MatrixSerializable inter, bosRPESt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged bosRPESt array with children one level deeper than the tag.
 */
public static bosRPESt[] bosRPEStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosRPESt[] items = new bosRPESt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRPESt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes count and indexed bosRPESt elements between start and end tags at tagLevel.
 */
public static void bosRPEStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosRPESt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosFrameFieldSt array
 */

public static bosFrameFieldSt[] bosFrameFieldStArray(MatrixSerializable inter) throws Exception
{
	// Reads a frame-field count and builds that many bosFrameFieldSt records in order.
	int len = inter.decodeInteger();
	bosFrameFieldSt[] items = new bosFrameFieldSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFrameFieldSt(inter);
	}
	return items;
}

/**
 * Writes the frame-field array as count plus each field's encoding.
 */
public static void bosFrameFieldStArray(MatrixSerializable inter, bosFrameFieldSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * The element names depend only on the index, so element.0 is always the first frame field read.
 */
public static bosFrameFieldSt[] bosFrameFieldStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosFrameFieldSt[] items = new bosFrameFieldSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFrameFieldSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged frame-field writer; count and fields at tagLevel+1, tags at tagLevel.
 */
public static void bosFrameFieldStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosFrameFieldSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosFrameSt array
 */

public static bosFrameSt[] bosFrameStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosFrameSt array from a count and the records after it.
	int len = inter.decodeInteger();
	bosFrameSt[] items = new bosFrameSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFrameSt(inter);
	}
	return items;
}

/**
 * Encodes frames after their count; each frame is written by its own encode method.
 */
public static void bosFrameStArray(MatrixSerializable inter, bosFrameSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged frame reader following the same open, count, elements, close sequence as the other
 * readers.
 */
public static bosFrameSt[] bosFrameStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosFrameSt[] items = new bosFrameSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosFrameSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes frames under indexed names inside the tag, with the end tag at the starting level.
 */
public static void bosFrameStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosFrameSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosBusinessObjectSt array
 */

public static bosBusinessObjectSt[] bosBusinessObjectStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosBusinessObjectSt count, allocates that many slots and fills each from the stream.
	int len = inter.decodeInteger();
	bosBusinessObjectSt[] items = new bosBusinessObjectSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosBusinessObjectSt(inter);
	}
	return items;
}

/**
 * Writes the business-object array length, then each object in index order.
 */
public static void bosBusinessObjectStArray(MatrixSerializable inter, bosBusinessObjectSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads business objects from the tagged form, one element.i child per index up to count.
 */
public static bosBusinessObjectSt[] bosBusinessObjectStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosBusinessObjectSt[] items = new bosBusinessObjectSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosBusinessObjectSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged writer for business objects; each element is nested one level under the tag.
 */
public static void bosBusinessObjectStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosBusinessObjectSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosBusinessObjectReturnSt array
 */

public static bosBusinessObjectReturnSt[] bosBusinessObjectReturnStArray(MatrixSerializable inter) throws Exception
{
	// Binary decoder for bosBusinessObjectReturnSt arrays: count, then one constructor per slot.
	int len = inter.decodeInteger();
	bosBusinessObjectReturnSt[] items = new bosBusinessObjectReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosBusinessObjectReturnSt(inter);
	}
	return items;
}

/**
 * Writes the count and each return record, the same order the decoder reads.
 */
public static void bosBusinessObjectReturnStArray(MatrixSerializable inter, bosBusinessObjectReturnSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged return-record array and closes its tag at the level it was opened at.
 */
public static bosBusinessObjectReturnSt[] bosBusinessObjectReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosBusinessObjectReturnSt[] items = new bosBusinessObjectReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosBusinessObjectReturnSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes count and indexed return records inside the tag named by tag.
 */
public static void bosBusinessObjectReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosBusinessObjectReturnSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosBusinessTypeSt array
 */

public static bosBusinessTypeSt[] bosBusinessTypeStArray(MatrixSerializable inter) throws Exception
{
	// Reads a count of bosBusinessTypeSt records and constructs each in turn.
	int len = inter.decodeInteger();
	bosBusinessTypeSt[] items = new bosBusinessTypeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosBusinessTypeSt(inter);
	}
	return items;
}

/**
 * Business-type writer: length first, then each element's encoding.
 */
public static void bosBusinessTypeStArray(MatrixSerializable inter, bosBusinessTypeSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Opens the tag at tagLevel, reads count and elements at tagLevel+1, then closes at tagLevel.
 */
public static bosBusinessTypeSt[] bosBusinessTypeStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosBusinessTypeSt[] items = new bosBusinessTypeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosBusinessTypeSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the business-type array in tagged form with count preceding the elements.
 */
public static void bosBusinessTypeStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosBusinessTypeSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosVcFileVersionInfoSt array
 */

public static bosVcFileVersionInfoSt[] bosVcFileVersionInfoStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosVcFileVersionInfoSt count and that many records in index order.
	int len = inter.decodeInteger();
	bosVcFileVersionInfoSt[] items = new bosVcFileVersionInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVcFileVersionInfoSt(inter);
	}
	return items;
}

/**
 * Writes the version-info array as count followed by each record.
 */
public static void bosVcFileVersionInfoStArray(MatrixSerializable inter, bosVcFileVersionInfoSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader for file version info; children are read one level below the tag.
 */
public static bosVcFileVersionInfoSt[] bosVcFileVersionInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosVcFileVersionInfoSt[] items = new bosVcFileVersionInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVcFileVersionInfoSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the version-info records as element.i children after a count child.
 */
public static void bosVcFileVersionInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosVcFileVersionInfoSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosVcFileBranchVersionInfoSt array
 */

public static bosVcFileBranchVersionInfoSt[] bosVcFileBranchVersionInfoStArray(MatrixSerializable inter) throws Exception
{
	// Decodes bosVcFileBranchVersionInfoSt records after reading how many there are.
	int len = inter.decodeInteger();
	bosVcFileBranchVersionInfoSt[] items = new bosVcFileBranchVersionInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVcFileBranchVersionInfoSt(inter);
	}
	return items;
}

/**
 * Writes the branch version array length and then each entry.
 */
public static void bosVcFileBranchVersionInfoStArray(MatrixSerializable inter, bosVcFileBranchVersionInfoSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged branch version array, stopping after the number of elements given by count.
 */
public static bosVcFileBranchVersionInfoSt[] bosVcFileBranchVersionInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosVcFileBranchVersionInfoSt[] items = new bosVcFileBranchVersionInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVcFileBranchVersionInfoSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged branch version array, count first, children nested one level deeper.
 */
public static void bosVcFileBranchVersionInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosVcFileBranchVersionInfoSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosVcFileSubBranchInfoSt array
 */

public static bosVcFileSubBranchInfoSt[] bosVcFileSubBranchInfoStArray(MatrixSerializable inter) throws Exception
{
	// Reads a sub-branch count and builds that many bosVcFileSubBranchInfoSt entries.
	int len = inter.decodeInteger();
	bosVcFileSubBranchInfoSt[] items = new bosVcFileSubBranchInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVcFileSubBranchInfoSt(inter);
	}
	return items;
}

/**
 * Binary writer for sub-branch arrays, count followed by the entries in order.
 */
public static void bosVcFileSubBranchInfoStArray(MatrixSerializable inter, bosVcFileSubBranchInfoSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged sub-branch reader; start and end tags both use the caller's level.
 */
public static bosVcFileSubBranchInfoSt[] bosVcFileSubBranchInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosVcFileSubBranchInfoSt[] items = new bosVcFileSubBranchInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVcFileSubBranchInfoSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes sub-branch entries under indexed names inside the tag at tagLevel.
 */
public static void bosVcFileSubBranchInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosVcFileSubBranchInfoSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosRangeSt array
 */

public static bosRangeSt[] bosRangeStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosRangeSt array: count first, then one range per slot.
	int len = inter.decodeInteger();
	bosRangeSt[] items = new bosRangeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRangeSt(inter);
	}
	return items;
}

/**
 * Writes the range count and each range; a zero-length array writes only 0.
 */
public static void bosRangeStArray(MatrixSerializable inter, bosRangeSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads ranges from the tagged form, the count deciding how many element children are looked up.
 */
public static bosRangeSt[] bosRangeStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosRangeSt[] items = new bosRangeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRangeSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Tagged writer for ranges with the usual start, count, elements, end sequence.
 */
public static void bosRangeStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosRangeSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosRelationshipSt array
 */

public static bosRelationshipSt[] bosRelationshipStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosRelationshipSt count and constructs each relationship from the stream.
	int len = inter.decodeInteger();
	bosRelationshipSt[] items = new bosRelationshipSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelationshipSt(inter);
	}
	return items;
}

/**
 * Writes relationships after their count, each through its own encode.
 */
public static void bosRelationshipStArray(MatrixSerializable inter, bosRelationshipSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged relationship reader; called at level 1, children are read at 2.
 */
public static bosRelationshipSt[] bosRelationshipStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosRelationshipSt[] items = new bosRelationshipSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelationshipSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes relationships as element.i children one level below the tag.
 */
public static void bosRelationshipStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosRelationshipSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosRelationshipReturnSt array
 */

public static bosRelationshipReturnSt[] bosRelationshipReturnStArray(MatrixSerializable inter) throws Exception
{
	// Count-prefixed read of bosRelationshipReturnSt records.
	int len = inter.decodeInteger();
	bosRelationshipReturnSt[] items = new bosRelationshipReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelationshipReturnSt(inter);
	}
	return items;
}

/**
 * Writes the length and each relationship return record in index order.
 */
public static void bosRelationshipReturnStArray(MatrixSerializable inter, bosRelationshipReturnSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged relationship return array and restores the level before the end tag.
 */
public static bosRelationshipReturnSt[] bosRelationshipReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosRelationshipReturnSt[] items = new bosRelationshipReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelationshipReturnSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged relationship return array with all children at tagLevel+1.
 */
public static void bosRelationshipReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosRelationshipReturnSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosRelationshipTypeSt array
 */

public static bosRelationshipTypeSt[] bosRelationshipTypeStArray(MatrixSerializable inter) throws Exception
{
	// Reads how many bosRelationshipTypeSt entries follow and constructs each.
	int len = inter.decodeInteger();
	bosRelationshipTypeSt[] items = new bosRelationshipTypeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelationshipTypeSt(inter);
	}
	return items;
}

/**
 * Writes the relationship-type count and then each entry.
 */
public static void bosRelationshipTypeStArray(MatrixSerializable inter, bosRelationshipTypeSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged relationship-type reader: count and element.i nested under tag.
 */
public static bosRelationshipTypeSt[] bosRelationshipTypeStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosRelationshipTypeSt[] items = new bosRelationshipTypeSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelationshipTypeSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes relationship types in tagged form; the count lets the reader size its array.
 */
public static void bosRelationshipTypeStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosRelationshipTypeSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosReportFieldSt array
 */

public static bosReportFieldSt[] bosReportFieldStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosReportFieldSt count and that many report fields.
	int len = inter.decodeInteger();
	bosReportFieldSt[] items = new bosReportFieldSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosReportFieldSt(inter);
	}
	return items;
}

/**
 * Writes the report-field array as length followed by each field.
 */
public static void bosReportFieldStArray(MatrixSerializable inter, bosReportFieldSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged report-field reader; element names start at element.0 and end at element.(count-1).
 */
public static bosReportFieldSt[] bosReportFieldStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosReportFieldSt[] items = new bosReportFieldSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosReportFieldSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes report fields under indexed names inside the tag.
 */
public static void bosReportFieldStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosReportFieldSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSignatureRequirementSt array
 */

public static bosSignatureRequirementSt[] bosSignatureRequirementStArray(MatrixSerializable inter) throws Exception
{
	// Reads bosSignatureRequirementSt records after their count; zero gives an empty array.
	int len = inter.decodeInteger();
	bosSignatureRequirementSt[] items = new bosSignatureRequirementSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSignatureRequirementSt(inter);
	}
	return items;
}

/**
 * Writes the signature-requirement count then each record's encoding.
 */
public static void bosSignatureRequirementStArray(MatrixSerializable inter, bosSignatureRequirementSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged signature-requirement array at one level below the tag.
 */
public static bosSignatureRequirementSt[] bosSignatureRequirementStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSignatureRequirementSt[] items = new bosSignatureRequirementSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSignatureRequirementSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes signature requirements as tagged children after a count child.
 */
public static void bosSignatureRequirementStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSignatureRequirementSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosStateRequirementSt array
 */

public static bosStateRequirementSt[] bosStateRequirementStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosStateRequirementSt count and constructs each requirement in order.
	int len = inter.decodeInteger();
	bosStateRequirementSt[] items = new bosStateRequirementSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStateRequirementSt(inter);
	}
	return items;
}

/**
 * Writes the state-requirement array, count first so the reader can allocate.
 */
public static void bosStateRequirementStArray(MatrixSerializable inter, bosStateRequirementSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged state-requirement reader following the shared open, count, elements, close sequence.
 */
public static bosStateRequirementSt[] bosStateRequirementStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStateRequirementSt[] items = new bosStateRequirementSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStateRequirementSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged state-requirement array with the end tag back at tagLevel.
 */
public static void bosStateRequirementStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStateRequirementSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableCellSt array
 */

public static bosTableCellSt[] bosTableCellStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosTableCellSt array from a count and the records after it.
	int len = inter.decodeInteger();
	bosTableCellSt[] items = new bosTableCellSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableCellSt(inter);
	}
	return items;
}

/**
 * Writes table cells after their count, each via its own encode.
 */
public static void bosTableCellStArray(MatrixSerializable inter, bosTableCellSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged table-cell reader; count 2 means element.0 and element.1 are read.
 */
public static bosTableCellSt[] bosTableCellStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableCellSt[] items = new bosTableCellSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableCellSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes table cells as element.i children one level below the tag.
 */
public static void bosTableCellStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableCellSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosExpandRelationSt array
 */

public static bosExpandRelationSt[] bosExpandRelationStArray(MatrixSerializable inter) throws Exception
{
	// Decodes bosExpandRelationSt records after reading how many follow.
	int len = inter.decodeInteger();
	bosExpandRelationSt[] items = new bosExpandRelationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpandRelationSt(inter);
	}
	return items;
}

/**
 * Writes the expand-relation count and each entry in index order.
 */
public static void bosExpandRelationStArray(MatrixSerializable inter, bosExpandRelationSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged expand-relation array, returning it once the end tag is consumed.
 */
public static bosExpandRelationSt[] bosExpandRelationStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosExpandRelationSt[] items = new bosExpandRelationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpandRelationSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes expand relations in tagged form, children nested one level deeper.
 */
public static void bosExpandRelationStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosExpandRelationSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosExpansionSt array
 */

public static bosExpansionSt[] bosExpansionStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosExpansionSt count and that many expansion records.
	int len = inter.decodeInteger();
	bosExpansionSt[] items = new bosExpansionSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpansionSt(inter);
	}
	return items;
}

/**
 * Writes the expansion array as its length followed by each record.
 */
public static void bosExpansionStArray(MatrixSerializable inter, bosExpansionSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged expansion reader; if an element fails, the exception leaves before decodeEnd.
 */
public static bosExpansionSt[] bosExpansionStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosExpansionSt[] items = new bosExpansionSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpansionSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes expansions under indexed names between start and end tags at tagLevel.
 */
public static void bosExpansionStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosExpansionSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosStructureSt array
 */

public static bosStructureSt[] bosStructureStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosStructureSt array, the count fixing how many records are constructed.
	int len = inter.decodeInteger();
	bosStructureSt[] items = new bosStructureSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStructureSt(inter);
	}
	return items;
}

/**
 * Writes structures after their count in the order the reader expects.
 */
public static void bosStructureStArray(MatrixSerializable inter, bosStructureSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads structures from the tagged form with children one level below the tag.
 */
public static bosStructureSt[] bosStructureStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStructureSt[] items = new bosStructureSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStructureSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes structures as count plus element.i children inside the tag.
 */
public static void bosStructureStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStructureSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableCellDataSt array
 */

public static bosTableCellDataSt[] bosTableCellDataStArray(MatrixSerializable inter) throws Exception
{
	// Reads table-cell data records: count, then one bosTableCellDataSt per slot.
	int len = inter.decodeInteger();
	bosTableCellDataSt[] items = new bosTableCellDataSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableCellDataSt(inter);
	}
	return items;
}

/**
 * Writes the cell-data count and then each entry's encoding.
 */
public static void bosTableCellDataStArray(MatrixSerializable inter, bosTableCellDataSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged cell-data reader; the postfix increment puts the children at tagLevel+1.
 */
public static bosTableCellDataSt[] bosTableCellDataStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableCellDataSt[] items = new bosTableCellDataSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableCellDataSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the cell-data array in tagged form, closing at the starting level.
 */
public static void bosTableCellDataStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableCellDataSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableColumnSt array
 */

public static bosTableColumnSt[] bosTableColumnStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosTableColumnSt count and constructs each column in order.
	int len = inter.decodeInteger();
	bosTableColumnSt[] items = new bosTableColumnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableColumnSt(inter);
	}
	return items;
}

/**
 * Writes table columns after their count; the array must contain no null slots.
 */
public static void bosTableColumnStArray(MatrixSerializable inter, bosTableColumnSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged column reader; the count child decides how many indexed columns are read.
 */
public static bosTableColumnSt[] bosTableColumnStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableColumnSt[] items = new bosTableColumnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableColumnSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes columns as element.i children one level under the tag.
 */
public static void bosTableColumnStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableColumnSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableDataSt array
 */

public static bosTableDataSt[] bosTableDataStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosTableDataSt array from a count and the records after it.
	int len = inter.decodeInteger();
	bosTableDataSt[] items = new bosTableDataSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableDataSt(inter);
	}
	return items;
}

/**
 * Writes table data records after the count in index order.
 */
public static void bosTableDataStArray(MatrixSerializable inter, bosTableDataSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged table-data reader using the shared level handling.
 */
public static bosTableDataSt[] bosTableDataStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableDataSt[] items = new bosTableDataSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableDataSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes table data in tagged form; count equals items.length.
 */
public static void bosTableDataStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableDataSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableEditAttrSt array
 */

public static bosTableEditAttrSt[] bosTableEditAttrStArray(MatrixSerializable inter) throws Exception
{
	// Reads how many bosTableEditAttrSt records follow and builds each.
	int len = inter.decodeInteger();
	bosTableEditAttrSt[] items = new bosTableEditAttrSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableEditAttrSt(inter);
	}
	return items;
}

/**
 * Writes the edit-attribute count and each record's encoding.
 */
public static void bosTableEditAttrStArray(MatrixSerializable inter, bosTableEditAttrSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged edit-attribute array, children at one level below the tag.
 */
public static bosTableEditAttrSt[] bosTableEditAttrStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableEditAttrSt[] items = new bosTableEditAttrSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableEditAttrSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes edit attributes as indexed children after a count child.
 */
public static void bosTableEditAttrStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableEditAttrSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableEditDescriptionSt array
 */

public static bosTableEditDescriptionSt[] bosTableEditDescriptionStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosTableEditDescriptionSt count and that many descriptions.
	int len = inter.decodeInteger();
	bosTableEditDescriptionSt[] items = new bosTableEditDescriptionSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableEditDescriptionSt(inter);
	}
	return items;
}

/**
 * Writes the description array length followed by each description.
 */
public static void bosTableEditDescriptionStArray(MatrixSerializable inter, bosTableEditDescriptionSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged description reader; start and end tags use the caller's level.
 */
public static bosTableEditDescriptionSt[] bosTableEditDescriptionStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableEditDescriptionSt[] items = new bosTableEditDescriptionSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableEditDescriptionSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes descriptions under element.i names inside the tag at tagLevel.
 */
public static void bosTableEditDescriptionStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableEditDescriptionSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableRelationSt array
 */

public static bosTableRelationSt[] bosTableRelationStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosTableRelationSt count and constructs each relation from the stream.
	int len = inter.decodeInteger();
	bosTableRelationSt[] items = new bosTableRelationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableRelationSt(inter);
	}
	return items;
}

/**
 * Writes table relations after their count, in index order.
 */
public static void bosTableRelationStArray(MatrixSerializable inter, bosTableRelationSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged table-relation reader; for count 0 only tags and count are consumed.
 */
public static bosTableRelationSt[] bosTableRelationStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableRelationSt[] items = new bosTableRelationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableRelationSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes table relations in tagged form with children nested one level deeper.
 */
public static void bosTableRelationStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableRelationSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosToolSetSt array
 */

public static bosToolSetSt[] bosToolSetStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosToolSetSt array: count, then one tool set per slot.
	int len = inter.decodeInteger();
	bosToolSetSt[] items = new bosToolSetSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosToolSetSt(inter);
	}
	return items;
}

/**
 * Writes tool sets after their count, each through its own encode.
 */
public static void bosToolSetStArray(MatrixSerializable inter, bosToolSetSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads tool sets from element.0 upward, one level inside the tag.
 */
public static bosToolSetSt[] bosToolSetStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosToolSetSt[] items = new bosToolSetSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosToolSetSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes tool sets under indexed names, closing the tag at tagLevel.
 */
public static void bosToolSetStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosToolSetSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosIconMailSt array
 */

public static bosIconMailSt[] bosIconMailStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosIconMailSt count and that many records in order.
	int len = inter.decodeInteger();
	bosIconMailSt[] items = new bosIconMailSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosIconMailSt(inter);
	}
	return items;
}

/**
 * Writes the icon-mail array length and then each record.
 */
public static void bosIconMailStArray(MatrixSerializable inter, bosIconMailSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged icon-mail reader with count and elements nested under tag.
 */
public static bosIconMailSt[] bosIconMailStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosIconMailSt[] items = new bosIconMailSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosIconMailSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes icon-mail records as element.i children after the count.
 */
public static void bosIconMailStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosIconMailSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosTableSt array
 */

public static bosTableSt[] bosTableStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosTableSt array sized by the count read first.
	int len = inter.decodeInteger();
	bosTableSt[] items = new bosTableSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableSt(inter);
	}
	return items;
}

/**
 * Writes tables after their count, matching the reader above.
 */
public static void bosTableStArray(MatrixSerializable inter, bosTableSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged table reader; called at level 3, children are read at 4 and the tag closes at 3.
 */
public static bosTableSt[] bosTableStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosTableSt[] items = new bosTableSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosTableSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes tables in tagged form with all children one level below the tag.
 */
public static void bosTableStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosTableSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosVisualSt array
 */

public static bosVisualSt[] bosVisualStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosVisualSt count and constructs each visual record.
	int len = inter.decodeInteger();
	bosVisualSt[] items = new bosVisualSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVisualSt(inter);
	}
	return items;
}

/**
 * Writes the visual array as length plus each element's encoding.
 */
public static void bosVisualStArray(MatrixSerializable inter, bosVisualSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged visual reader following the open, count, elements, close sequence.
 */
public static bosVisualSt[] bosVisualStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosVisualSt[] items = new bosVisualSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosVisualSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes visuals under indexed names inside their tag.
 */
public static void bosVisualStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosVisualSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosActiveFilterSt array
 */

public static bosActiveFilterSt[] bosActiveFilterStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosActiveFilterSt count and that many active filters.
	int len = inter.decodeInteger();
	bosActiveFilterSt[] items = new bosActiveFilterSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosActiveFilterSt(inter);
	}
	return items;
}

/**
 * Writes active filters after their count in index order.
 */
public static void bosActiveFilterStArray(MatrixSerializable inter, bosActiveFilterSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Reads the tagged active-filter array, children at tagLevel+1.
 */
public static bosActiveFilterSt[] bosActiveFilterStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosActiveFilterSt[] items = new bosActiveFilterSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosActiveFilterSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes active filters as element.i children, count first.
 */
public static void bosActiveFilterStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosActiveFilterSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosRelInstanceSt array
 */

public static bosRelInstanceSt[] bosRelInstanceStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosRelInstanceSt array from a count and the records after it.
	int len = inter.decodeInteger();
	bosRelInstanceSt[] items = new bosRelInstanceSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelInstanceSt(inter);
	}
	return items;
}

/**
 * Writes relationship instances after their count; no slot may be null.
 */
public static void bosRelInstanceStArray(MatrixSerializable inter, bosRelInstanceSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader for bosRelInstanceSt; the loop index builds each child name.
 */
public static bosRelInstanceSt[] bosRelInstanceStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosRelInstanceSt[] items = new bosRelInstanceSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosRelInstanceSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes the tagged bosRelInstanceSt array, end tag at the starting level.
 */
public static void bosRelInstanceStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosRelInstanceSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosInstanceAndTextSt array
 */

public static bosInstanceAndTextSt[] bosInstanceAndTextStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosInstanceAndTextSt count and constructs each pair from the stream.
	int len = inter.decodeInteger();
	bosInstanceAndTextSt[] items = new bosInstanceAndTextSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndTextSt(inter);
	}
	return items;
}

/**
 * Writes the instance-and-text array as length followed by each entry.
 */
public static void bosInstanceAndTextStArray(MatrixSerializable inter, bosInstanceAndTextSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader; count and element.i are read one level below tag.
 */
public static bosInstanceAndTextSt[] bosInstanceAndTextStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosInstanceAndTextSt[] items = new bosInstanceAndTextSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndTextSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes instance-and-text entries as indexed children inside the tag.
 */
public static void bosInstanceAndTextStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosInstanceAndTextSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosInstanceAndBooleanSt array
 */

public static bosInstanceAndBooleanSt[] bosInstanceAndBooleanStArray(MatrixSerializable inter) throws Exception
{
	// Reads how many bosInstanceAndBooleanSt entries follow and builds each.
	int len = inter.decodeInteger();
	bosInstanceAndBooleanSt[] items = new bosInstanceAndBooleanSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndBooleanSt(inter);
	}
	return items;
}

/**
 * Writes the count and each instance-and-boolean entry in order.
 */
public static void bosInstanceAndBooleanStArray(MatrixSerializable inter, bosInstanceAndBooleanSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader for instance-and-boolean entries using the shared level steps.
 */
public static bosInstanceAndBooleanSt[] bosInstanceAndBooleanStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosInstanceAndBooleanSt[] items = new bosInstanceAndBooleanSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndBooleanSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes instance-and-boolean entries in tagged form, count first.
 */
public static void bosInstanceAndBooleanStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosInstanceAndBooleanSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosInstanceAndFloatSt array
 */

public static bosInstanceAndFloatSt[] bosInstanceAndFloatStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosInstanceAndFloatSt count and that many entries.
	int len = inter.decodeInteger();
	bosInstanceAndFloatSt[] items = new bosInstanceAndFloatSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndFloatSt(inter);
	}
	return items;
}

/**
 * Writes instance-and-float entries after their count.
 */
public static void bosInstanceAndFloatStArray(MatrixSerializable inter, bosInstanceAndFloatSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged instance-and-float reader; children are at one level deeper than the tag.
 */
public static bosInstanceAndFloatSt[] bosInstanceAndFloatStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosInstanceAndFloatSt[] items = new bosInstanceAndFloatSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndFloatSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes instance-and-float entries as element.i children inside the tag.
 */
public static void bosInstanceAndFloatStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosInstanceAndFloatSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosInstanceAndCueSt array
 */

public static bosInstanceAndCueSt[] bosInstanceAndCueStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosInstanceAndCueSt array: count, then one constructor per slot.
	int len = inter.decodeInteger();
	bosInstanceAndCueSt[] items = new bosInstanceAndCueSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndCueSt(inter);
	}
	return items;
}

/**
 * Writes instance-and-cue entries after the count in index order.
 */
public static void bosInstanceAndCueStArray(MatrixSerializable inter, bosInstanceAndCueSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged instance-and-cue reader; the count child bounds the element loop.
 */
public static bosInstanceAndCueSt[] bosInstanceAndCueStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosInstanceAndCueSt[] items = new bosInstanceAndCueSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndCueSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes instance-and-cue entries in tagged form with the end tag at tagLevel.
 */
public static void bosInstanceAndCueStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosInstanceAndCueSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosInstanceAndVisualSt array
 */

public static bosInstanceAndVisualSt[] bosInstanceAndVisualStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosInstanceAndVisualSt count and constructs each entry.
	int len = inter.decodeInteger();
	bosInstanceAndVisualSt[] items = new bosInstanceAndVisualSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndVisualSt(inter);
	}
	return items;
}

/**
 * Writes the instance-and-visual array length and each entry.
 */
public static void bosInstanceAndVisualStArray(MatrixSerializable inter, bosInstanceAndVisualSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged instance-and-visual reader following the shared sequence.
 */
public static bosInstanceAndVisualSt[] bosInstanceAndVisualStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosInstanceAndVisualSt[] items = new bosInstanceAndVisualSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosInstanceAndVisualSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes instance-and-visual entries under indexed names after a count.
 */
public static void bosInstanceAndVisualStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosInstanceAndVisualSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosCertificateSt array
 */

public static bosCertificateSt[] bosCertificateStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosCertificateSt count and that many certificate records.
	int len = inter.decodeInteger();
	bosCertificateSt[] items = new bosCertificateSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosCertificateSt(inter);
	}
	return items;
}

/**
 * Writes certificates after their count, each via its own encode.
 */
public static void bosCertificateStArray(MatrixSerializable inter, bosCertificateSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged certificate reader; children are looked up as element.0 onward.
 */
public static bosCertificateSt[] bosCertificateStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosCertificateSt[] items = new bosCertificateSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosCertificateSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes certificates as tagged children one level under the tag.
 */
public static void bosCertificateStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosCertificateSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSelectValueSt array
 */

public static bosSelectValueSt[] bosSelectValueStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosSelectValueSt array from its count and records.
	int len = inter.decodeInteger();
	bosSelectValueSt[] items = new bosSelectValueSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectValueSt(inter);
	}
	return items;
}

/**
 * Writes select values after their count in index order.
 */
public static void bosSelectValueStArray(MatrixSerializable inter, bosSelectValueSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged select-value reader with children nested one level deeper.
 */
public static bosSelectValueSt[] bosSelectValueStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSelectValueSt[] items = new bosSelectValueSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectValueSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes select values as element.i children between tags at tagLevel.
 */
public static void bosSelectValueStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSelectValueSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSelectArraySt array
 */

public static bosSelectArraySt[] bosSelectArrayStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosSelectArraySt count and constructs each entry from the stream.
	int len = inter.decodeInteger();
	bosSelectArraySt[] items = new bosSelectArraySt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectArraySt(inter);
	}
	return items;
}

/**
 * Writes the select-array entries after their count.
 */
public static void bosSelectArrayStArray(MatrixSerializable inter, bosSelectArraySt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged reader for bosSelectArraySt; count 0 returns an empty array after the end tag.
 */
public static bosSelectArraySt[] bosSelectArrayStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSelectArraySt[] items = new bosSelectArraySt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectArraySt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes bosSelectArraySt entries in tagged form, count first.
 */
public static void bosSelectArrayStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSelectArraySt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSelectRelationSt array
 */

public static bosSelectRelationSt[] bosSelectRelationStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosSelectRelationSt count and that many entries.
	int len = inter.decodeInteger();
	bosSelectRelationSt[] items = new bosSelectRelationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectRelationSt(inter);
	}
	return items;
}

/**
 * Writes select-relation entries after the count; no entry may be null.
 */
public static void bosSelectRelationStArray(MatrixSerializable inter, bosSelectRelationSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged select-relation reader using the shared level handling.
 */
public static bosSelectRelationSt[] bosSelectRelationStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSelectRelationSt[] items = new bosSelectRelationSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectRelationSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes select-relation entries under indexed names inside the tag.
 */
public static void bosSelectRelationStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSelectRelationSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSelectExpandSt array
 */

public static bosSelectExpandSt[] bosSelectExpandStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosSelectExpandSt array: count, then each entry in order.
	int len = inter.decodeInteger();
	bosSelectExpandSt[] items = new bosSelectExpandSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectExpandSt(inter);
	}
	return items;
}

/**
 * Writes select-expand entries after their count.
 */
public static void bosSelectExpandStArray(MatrixSerializable inter, bosSelectExpandSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged select-expand reader with children at tagLevel+1.
 */
public static bosSelectExpandSt[] bosSelectExpandStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSelectExpandSt[] items = new bosSelectExpandSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectExpandSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes select-expand entries as element.i children after a count child.
 */
public static void bosSelectExpandStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSelectExpandSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosSelectObjectsDataSt array
 */

public static bosSelectObjectsDataSt[] bosSelectObjectsDataStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosSelectObjectsDataSt count and constructs each record.
	int len = inter.decodeInteger();
	bosSelectObjectsDataSt[] items = new bosSelectObjectsDataSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectObjectsDataSt(inter);
	}
	return items;
}

/**
 * Writes select-objects data after its count in index order.
 */
public static void bosSelectObjectsDataStArray(MatrixSerializable inter, bosSelectObjectsDataSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged select-objects reader; the end tag is read at the same level as the start tag.
 */
public static bosSelectObjectsDataSt[] bosSelectObjectsDataStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosSelectObjectsDataSt[] items = new bosSelectObjectsDataSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosSelectObjectsDataSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes select-objects records in tagged form, children one level deeper.
 */
public static void bosSelectObjectsDataStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosSelectObjectsDataSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosStatusSt array
 */

public static bosStatusSt[] bosStatusStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosStatusSt array sized by the leading count.
	int len = inter.decodeInteger();
	bosStatusSt[] items = new bosStatusSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStatusSt(inter);
	}
	return items;
}

/**
 * Writes statuses after their count, each through its own encode.
 */
public static void bosStatusStArray(MatrixSerializable inter, bosStatusSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged status reader; for count 1, only element.0 is read.
 */
public static bosStatusSt[] bosStatusStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStatusSt[] items = new bosStatusSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStatusSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes statuses as indexed children inside the tag named by tag.
 */
public static void bosStatusStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStatusSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosStringReturnSt array
 */

public static bosStringReturnSt[] bosStringReturnStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosStringReturnSt count and that many records.
	int len = inter.decodeInteger();
	bosStringReturnSt[] items = new bosStringReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStringReturnSt(inter);
	}
	return items;
}

/**
 * Writes string-return records after the count in index order.
 */
public static void bosStringReturnStArray(MatrixSerializable inter, bosStringReturnSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged string-return reader following the shared open, count, elements, close sequence.
 */
public static bosStringReturnSt[] bosStringReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosStringReturnSt[] items = new bosStringReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosStringReturnSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes string-return records in tagged form with the tag closed at tagLevel.
 */
public static void bosStringReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosStringReturnSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosUnitSt array
 */

public static bosUnitSt[] bosUnitStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosUnitSt count and constructs each unit from the stream.
	int len = inter.decodeInteger();
	bosUnitSt[] items = new bosUnitSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosUnitSt(inter);
	}
	return items;
}

/**
 * Writes units after their count; an empty array writes only 0.
 */
public static void bosUnitStArray(MatrixSerializable inter, bosUnitSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged unit reader with count and elements one level under the tag.
 */
public static bosUnitSt[] bosUnitStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosUnitSt[] items = new bosUnitSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosUnitSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes units as element.i children after the count child.
 */
public static void bosUnitStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosUnitSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosQuerySt array
 */

public static bosQuerySt[] bosQueryStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosQuerySt array: count first, then each query record.
	int len = inter.decodeInteger();
	bosQuerySt[] items = new bosQuerySt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosQuerySt(inter);
	}
	return items;
}

/**
 * Writes queries after their count in index order.
 */
public static void bosQueryStArray(MatrixSerializable inter, bosQuerySt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged query reader; the loop index names each child it reads.
 */
public static bosQuerySt[] bosQueryStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosQuerySt[] items = new bosQuerySt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosQuerySt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes queries in tagged form, nested one level under the tag.
 */
public static void bosQueryStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosQuerySt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosQuerySetSt array
 */

public static bosQuerySetSt[] bosQuerySetStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosQuerySetSt count and that many query sets.
	int len = inter.decodeInteger();
	bosQuerySetSt[] items = new bosQuerySetSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosQuerySetSt(inter);
	}
	return items;
}

/**
 * Writes query sets after their count, each via its own encode.
 */
public static void bosQuerySetStArray(MatrixSerializable inter, bosQuerySetSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged query-set reader using the shared level steps.
 */
public static bosQuerySetSt[] bosQuerySetStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosQuerySetSt[] items = new bosQuerySetSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosQuerySetSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes query sets under indexed names, closing at the starting level.
 */
public static void bosQuerySetStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosQuerySetSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosExpressionSt array
 */

public static bosExpressionSt[] bosExpressionStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosExpressionSt count and constructs each expression record.
	int len = inter.decodeInteger();
	bosExpressionSt[] items = new bosExpressionSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpressionSt(inter);
	}
	return items;
}

/**
 * Writes expressions after their count in the order the reader expects.
 */
public static void bosExpressionStArray(MatrixSerializable inter, bosExpressionSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged expression reader; children sit one level below the tag.
 */
public static bosExpressionSt[] bosExpressionStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosExpressionSt[] items = new bosExpressionSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpressionSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes expressions as element.i children inside the tag.
 */
public static void bosExpressionStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosExpressionSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosExpressionNameSt array
 */

public static bosExpressionNameSt[] bosExpressionNameStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosExpressionNameSt array from its count and records.
	int len = inter.decodeInteger();
	bosExpressionNameSt[] items = new bosExpressionNameSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpressionNameSt(inter);
	}
	return items;
}

/**
 * Writes expression-name records after the count.
 */
public static void bosExpressionNameStArray(MatrixSerializable inter, bosExpressionNameSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged expression-name reader; count 2 reads element.0 and element.1.
 */
public static bosExpressionNameSt[] bosExpressionNameStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosExpressionNameSt[] items = new bosExpressionNameSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosExpressionNameSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes expression names in tagged form with count preceding elements.
 */
public static void bosExpressionNameStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosExpressionNameSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosIntegerSt array
 */

public static bosIntegerSt[] bosIntegerStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosIntegerSt count and builds that many records.
	int len = inter.decodeInteger();
	bosIntegerSt[] items = new bosIntegerSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosIntegerSt(inter);
	}
	return items;
}

/**
 * Writes bosIntegerSt records after their count in index order.
 */
public static void bosIntegerStArray(MatrixSerializable inter, bosIntegerSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged bosIntegerSt reader with children at tagLevel+1.
 */
public static bosIntegerSt[] bosIntegerStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosIntegerSt[] items = new bosIntegerSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosIntegerSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes bosIntegerSt records as indexed children inside the tag.
 */
public static void bosIntegerStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosIntegerSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosWebReportSummarySt array
 */

public static bosWebReportSummarySt[] bosWebReportSummaryStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosWebReportSummarySt count and that many summaries.
	int len = inter.decodeInteger();
	bosWebReportSummarySt[] items = new bosWebReportSummarySt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportSummarySt(inter);
	}
	return items;
}

/**
 * Writes report summaries after their count.
 */
public static void bosWebReportSummaryStArray(MatrixSerializable inter, bosWebReportSummarySt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged summary reader using the shared open, count, elements, close sequence.
 */
public static bosWebReportSummarySt[] bosWebReportSummaryStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosWebReportSummarySt[] items = new bosWebReportSummarySt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportSummarySt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes summaries under element.i names, end tag at tagLevel.
 */
public static void bosWebReportSummaryStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosWebReportSummarySt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosWebReportSt array
 */

public static bosWebReportSt[] bosWebReportStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosWebReportSt array sized by the leading count.
	int len = inter.decodeInteger();
	bosWebReportSt[] items = new bosWebReportSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportSt(inter);
	}
	return items;
}

/**
 * Writes web reports after their count, each via its own encode.
 */
public static void bosWebReportStArray(MatrixSerializable inter, bosWebReportSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged web-report reader; children are one level below the tag.
 */
public static bosWebReportSt[] bosWebReportStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosWebReportSt[] items = new bosWebReportSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes web reports in tagged form after a count child.
 */
public static void bosWebReportStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosWebReportSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosWebReportNameSt array
 */

public static bosWebReportNameSt[] bosWebReportNameStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosWebReportNameSt count and constructs each entry.
	int len = inter.decodeInteger();
	bosWebReportNameSt[] items = new bosWebReportNameSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportNameSt(inter);
	}
	return items;
}

/**
 * Writes report-name entries after their count in index order.
 */
public static void bosWebReportNameStArray(MatrixSerializable inter, bosWebReportNameSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged report-name reader; the count decides how many children are read.
 */
public static bosWebReportNameSt[] bosWebReportNameStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosWebReportNameSt[] items = new bosWebReportNameSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportNameSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes report-name entries as element.i children inside the tag.
 */
public static void bosWebReportNameStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosWebReportNameSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosWebReportEvalReturnSt array
 */

public static bosWebReportEvalReturnSt[] bosWebReportEvalReturnStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosWebReportEvalReturnSt count and that many records.
	int len = inter.decodeInteger();
	bosWebReportEvalReturnSt[] items = new bosWebReportEvalReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportEvalReturnSt(inter);
	}
	return items;
}

/**
 * Writes evaluation-return records after their count.
 */
public static void bosWebReportEvalReturnStArray(MatrixSerializable inter, bosWebReportEvalReturnSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged evaluation-return reader with the usual level handling.
 */
public static bosWebReportEvalReturnSt[] bosWebReportEvalReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosWebReportEvalReturnSt[] items = new bosWebReportEvalReturnSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosWebReportEvalReturnSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes evaluation-return records in tagged form, end tag at the starting level.
 */
public static void bosWebReportEvalReturnStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosWebReportEvalReturnSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

    /**
     * Returns count unchanged when it is zero or more and otherwise throws a plain Exception
     * naming the value, so -1 fails with the message "Invalid array count: -1" before any element
     * is read. The list-based decoders further down call it on the count they read.
     */
    private static int checkedCount(int count)
        throws Exception
    {
        if (count < 0) {
            throw new Exception("Invalid array count: " + count);
        }
        return count;
    }

	/**
	 * Same count-then-elements read as the readers above, written with the locals declared first;
	 * the count sizes the array and each bosMonitorResultSt is built from the stream in order.
	 */
	public static bosMonitorResultSt[] bosMonitorResultStArray(MatrixSerializable s)throws Exception{

		bosMonitorResultSt[] elements = null;
		int len = 0;
		int i = 0;

		len = s.decodeInteger();
		elements = new bosMonitorResultSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosMonitorResultSt(s);
		return elements;
	}

	/**
	 * Writes the monitor-result count and then each result's encoding; a zero-length array writes
	 * only 0.
	 */
	public static void bosMonitorResultStArray(MatrixSerializable s, bosMonitorResultSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		len = elements.length;
		s.encodeInteger(len);
		for (i = 0; i<len; i++)
			elements[i].encode(s);
		return;

	}

	/**
	 * Tagged monitor-result reader with the same nesting as the others: start tag at level, count
	 * and element.i at level+1.
	 */
	public static bosMonitorResultSt[] bosMonitorResultStArray(MatrixXMLSerializable s, String name, int level)throws Exception{

		bosMonitorResultSt[] elements = null;
		int len = 0;
		int i = 0;

		s.decodeStart(name, level++);
		len = s.decodeInteger("count", level);
		elements = new bosMonitorResultSt[len];

		for (i = 0; i<len; i++)
			elements[i] = new bosMonitorResultSt(s, "element." + i, level);

		// The prefix decrement lowers level before decodeEnd receives it, so the end tag is read
		// at the same level as the start tag.
		s.decodeEnd(name, --level);
		return elements;
	}

	/**
	 * Writes monitor results in tagged form; count equals elements.length so the reader's loop
	 * matches the children written.
	 */
	public static void bosMonitorResultStArray(MatrixXMLSerializable s, String name, int level, bosMonitorResultSt[] elements)throws Exception{
		int len = 0;
		int i = 0;

		s.encodeStart(name, null, level++);

		len = elements.length;
		s.encodeInteger("count", level, len);
		for (i = 0; i<len; i++)
			elements[i].encode(s, "element." + i, level);

		// Prefix decrement returns level to the caller's value before the end tag is written.
		s.encodeEnd(name, --level);
		return;

	}

    /** Deserializes bosBusinessObjectProxyStArray from a MatrixSerializable stream. */
    public static bosBusinessObjectProxySt[] bosBusinessObjectProxyStArray(MatrixSerializable s) throws Exception
    {
        // Reads the proxy count, allocates that many slots and fills each from the stream; a count
        // of 0 returns an empty array.
        int length = s.decodeInteger();
    	bosBusinessObjectProxySt[] v = new bosBusinessObjectProxySt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusinessObjectProxySt(s);
    	return v;
    }

    /** Serializes bosBusinessObjectProxyStArray to a MatrixSerializable stream. */
    public static void bosBusinessObjectProxyStArray(MatrixSerializable s, bosBusinessObjectProxySt[] v) throws Exception
    {
    	// Count first, then each proxy in index order; every slot must be non-null for encode to
    	// be called.
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusinessObjectProxyStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusinessObjectProxySt[] bosBusinessObjectProxyStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // The postfix increment leaves level one higher for the count and elements; the prefix
        // decrement in decodeEnd brings it back.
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
        // Start and end tags share the caller's level, with count and element.i children one
        // deeper.
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /** Deserializes bosBusObjOwnerStArray from a MatrixSerializable stream. */
    public static bosBusObjOwnerSt[] bosBusObjOwnerStArray(MatrixSerializable s) throws Exception
    {
        // Reads a bosBusObjOwnerSt count and constructs each owner record in order.
        int length = s.decodeInteger();
    	bosBusObjOwnerSt[] v = new bosBusObjOwnerSt[length];
    	for (int i=0; i<length; i++) v[i] = new bosBusObjOwnerSt(s);
    	return v;
    }

    /** Serializes bosBusObjOwnerStArray to a MatrixSerializable stream. */
    public static void bosBusObjOwnerStArray(MatrixSerializable s, bosBusObjOwnerSt[] v) throws Exception
    {
    	// Writes owner records after their count, matching the decoder above.
    	int length = v.length;
    	s.encodeInteger(length);
    	for (int i=0; i<length; i++) v[i].encode(s);
    }

    /** Deserializes bosBusObjOwnerStArray from a MatrixXMLSerializable stream using a tag and level. */
    public static bosBusObjOwnerSt[] bosBusObjOwnerStArray(MatrixXMLSerializable s, String tag, int level) throws Exception
    {
        // For level 1 this reads the start tag at 1, count and elements at 2, and the end tag at
        // 1.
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
        // Writes owners under indexed names, closing the tag back at level.
        s.encodeStart(tag, null, level++);
    	int length = v.length;
    	s.encodeInteger("count", level, length);
    	for (int i=0; i<length; i++) v[i].encode(s, "element."+i, level);
        s.encodeEnd(tag, --level);
    }

    /**
     * Reads a bosVcModuleInfoSt array; the count is final because it both sizes the array and
     * bounds the loop.
     */
    public static bosVcModuleInfoSt[] bosVcModuleInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleInfoSt[] s = new bosVcModuleInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleInfoSt(src);
        return s;
    }

    /**
     * Writes module-info records after their count in index order.
     */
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
        // Tagged module-info reader: open at level, read count and elements at level+1, close at
        // level.
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleInfoSt[] s = new bosVcModuleInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    /**
     * Writes module-info records in tagged form, count first so a reader can allocate.
     */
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

    /**
     * Reads a bosVcModuleBranchInfoSt count and that many records.
     */
    public static bosVcModuleBranchInfoSt[] bosVcModuleBranchInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleBranchInfoSt[] s = new bosVcModuleBranchInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleBranchInfoSt(src);
        return s;
    }

    /**
     * Writes module-branch records after their count, each via its own encode.
     */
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
        // Tagged module-branch reader; element names come from the loop index.
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleBranchInfoSt[] s = new bosVcModuleBranchInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleBranchInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    /**
     * Writes module-branch records as element.i children under the label.
     */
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

    /**
     * Reads a bosVcModuleVersionInfoSt count and constructs each entry.
     */
    public static bosVcModuleVersionInfoSt[] bosVcModuleVersionInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleVersionInfoSt[] s = new bosVcModuleVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleVersionInfoSt(src);
        return s;
    }

    /**
     * Writes module-version entries after their count.
     */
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
        // Tagged module-version reader; for count 0 only the tags and count are read.
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleVersionInfoSt[] s = new bosVcModuleVersionInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleVersionInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    /**
     * Writes module-version entries in tagged form, end tag at the starting level.
     */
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

    /**
     * Reads a bosVcModuleHrefInfoSt array from its count and records.
     */
    public static bosVcModuleHrefInfoSt[] bosVcModuleHrefInfoStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosVcModuleHrefInfoSt[] s = new bosVcModuleHrefInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleHrefInfoSt(src);
        return s;
    }

    /**
     * Writes module-href records after the count in index order.
     */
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
        // Tagged module-href reader with children one level below the label.
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosVcModuleHrefInfoSt[] s = new bosVcModuleHrefInfoSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosVcModuleHrefInfoSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    /**
     * Writes module-href records under indexed names inside the label's tag.
     */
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

    /**
     * Reads a bosPathTypeSt count and that many path-type records.
     */
    public static bosPathTypeSt[] bosPathTypeStArray(
        MatrixSerializable src) throws Exception {
        final int count = src.decodeInteger();
        bosPathTypeSt[] s = new bosPathTypeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosPathTypeSt(src);
        return s;
    }

    /**
     * Writes path types after their count, each through its own encode.
     */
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
        // Tagged path-type reader using the same level steps as the other readers.
        src.decodeStart(label, level++);
        final int count = src.decodeInteger("count", level);
        bosPathTypeSt[] s = new bosPathTypeSt[count];
        for (int i = 0 ; i < count ; i++)
            s[i] = new bosPathTypeSt(src, "element." + i, level);
        src.decodeEnd(label, --level);
        return s;
    }

    /**
     * Writes path types as element.i children after a count child.
     */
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

/**
 * Reads a count and that many bosSelectObjectsDataWithLinkTargetSt records from consecutive stream
 * positions.
 */
public static bosSelectObjectsDataWithLinkTargetSt[] bosSelectObjectsDataWithLinkTargetStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosSelectObjectsDataWithLinkTargetSt[] vs = new bosSelectObjectsDataWithLinkTargetSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectObjectsDataWithLinkTargetSt(ser);

	return vs;
}

/**
 * Writes the length and then each record, the order the decoder above reads back.
 */
public static void bosSelectObjectsDataWithLinkTargetStArray(MatrixSerializable ser, bosSelectObjectsDataWithLinkTargetSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

/**
 * Tagged reader whose level changes are written as separate statements; the effect is the same as
 * the postfix and prefix forms used elsewhere.
 */
public static bosSelectObjectsDataWithLinkTargetSt[] bosSelectObjectsDataWithLinkTargetStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				// Raising level after decodeStart, not before it,
																				// keeps the start tag at the caller's level and puts
																				// the children one deeper.
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectObjectsDataWithLinkTargetSt[] vs = new bosSelectObjectsDataWithLinkTargetSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectObjectsDataWithLinkTargetSt(domSer, "element."+i, level);

																				// Dropping level back before decodeEnd makes the end
																				// tag match the start tag's level.
																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

/**
 * Writes the link-target records in tagged form: start tag at level, count and element.i at
 * level+1, end tag at level.
 */
public static void bosSelectObjectsDataWithLinkTargetStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectObjectsDataWithLinkTargetSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				// Incremented only after encodeStart so that the
																				// start tag itself uses the caller's level.
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				// Restores the caller's level so the end tag pairs
																				// with the start tag.
																				level--;
	domSer.encodeEnd(name, level);
}

/**
 * Reads a bosFCSReturnSt count and constructs each record in order.
 */
public static bosFCSReturnSt[] bosFCSReturnStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosFCSReturnSt[] vs = new bosFCSReturnSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosFCSReturnSt(ser);

	return vs;
}

/**
 * Writes FCS return records after their count; an empty array writes only 0.
 */
public static void bosFCSReturnStArray(MatrixSerializable ser, bosFCSReturnSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

/**
 * Tagged FCS return reader; start tag at level, children at level+1, end tag at level.
 */
public static bosFCSReturnSt[] bosFCSReturnStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosFCSReturnSt[] vs = new bosFCSReturnSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosFCSReturnSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

/**
 * Writes FCS return records under indexed names inside the tag.
 */
public static void bosFCSReturnStArray(MatrixXMLSerializable domSer, String name, int level, bosFCSReturnSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}

/**
 * Reads a bosObjectEventSt count and that many event records.
 */
public static bosObjectEventSt[] bosObjectEventStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosObjectEventSt[] vs = new bosObjectEventSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosObjectEventSt(ser);

	return vs;
}

/**
 * Writes object events after their count in index order.
 */
public static void bosObjectEventStArray(MatrixSerializable ser, bosObjectEventSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

/**
 * Tagged object-event reader; count 2 reads element.0 and element.1 one level below the tag.
 */
public static bosObjectEventSt[] bosObjectEventStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosObjectEventSt[] vs = new bosObjectEventSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosObjectEventSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

/**
 * Writes object events in tagged form, separate level steps around the children.
 */
public static void bosObjectEventStArray(MatrixXMLSerializable domSer, String name, int level, bosObjectEventSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}

/**
 * Reads a bosPathElementSt array sized by the leading count.
 */
public static bosPathElementSt[] bosPathElementStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosPathElementSt[] vs = new bosPathElementSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosPathElementSt(ser);

	return vs;
}

/**
 * Writes path elements after their count, each via its own encode.
 */
public static void bosPathElementStArray(MatrixSerializable ser, bosPathElementSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

/**
 * Tagged path-element reader; an element failure leaves before the end tag is read.
 */
public static bosPathElementSt[] bosPathElementStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosPathElementSt[] vs = new bosPathElementSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosPathElementSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

/**
 * Writes path elements as element.i children one level under the tag.
 */
public static void bosPathElementStArray(MatrixXMLSerializable domSer, String name, int level, bosPathElementSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}

/**
 * Reads a bosAdminObjSt count and constructs each admin record.
 */
public static bosAdminObjSt[] bosAdminObjStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosAdminObjSt[] vs = new bosAdminObjSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosAdminObjSt(ser);

	return vs;
}

/**
 * Writes admin records after their count; every slot must be non-null.
 */
public static void bosAdminObjStArray(MatrixSerializable ser, bosAdminObjSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

/**
 * Tagged admin-record reader using the separate increment and decrement around the children.
 */
public static bosAdminObjSt[] bosAdminObjStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosAdminObjSt[] vs = new bosAdminObjSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosAdminObjSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

/**
 * Writes admin records in tagged form with the end tag at the caller's level.
 */
public static void bosAdminObjStArray(MatrixXMLSerializable domSer, String name, int level, bosAdminObjSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}

/**
 * Reads a bosSelectableMapSt count and that many map records.
 */
public static bosSelectableMapSt[] bosSelectableMapStArray(MatrixSerializable ser) throws Exception {
	int len = ser.decodeInteger();

	bosSelectableMapSt[] vs = new bosSelectableMapSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectableMapSt(ser);

	return vs;
}

/**
 * Writes selectable maps after their count in index order.
 */
public static void bosSelectableMapStArray(MatrixSerializable ser, bosSelectableMapSt[] vs) throws Exception {
	int len = vs.length;
	ser.encodeInteger(len);
	for(int i=0; i<len; i++)
		vs[i].encode(ser);
}

/**
 * Tagged selectable-map reader; the count child bounds the element loop.
 */
public static bosSelectableMapSt[] bosSelectableMapStArray(MatrixXMLSerializable domSer, String name, int level) throws Exception {
	domSer.decodeStart(name, level);
																				level++;

	int len = domSer.decodeInteger("count", level);
	bosSelectableMapSt[] vs = new bosSelectableMapSt[len];
	for(int i=0; i<len; i++)
		vs[i] = new bosSelectableMapSt(domSer, "element."+i, level);

																				level--;
	domSer.decodeEnd(name, level);
	return vs;
}

/**
 * Writes selectable maps under indexed names, closing at the starting level.
 */
public static void bosSelectableMapStArray(MatrixXMLSerializable domSer, String name, int level, bosSelectableMapSt[] vs) throws Exception {
	domSer.encodeStart(name, null, level);
																				level++;

	int len = vs.length;
	domSer.encodeInteger("count", level, len);
	for(int i=0; i<len; i++)
		vs[i].encode(domSer, "element."+i, level);

																				level--;
	domSer.encodeEnd(name, level);
}

    /**
     * Reads plain strings rather than records: the count is checked by checkedCount, then
     * decodeString runs once per element. Count 0 returns an empty String array; a negative count
     * throws before any string is read.
     */
    public static String[] bosStringArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        // Strings are gathered in a list and copied into an array at the end, so the result's
        // length equals the number actually read.
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            list.add(s.decodeString());
        }
        String a[] = list.toArray(new String[list.size()]);
        return a;
    }

    /**
     * Writes the string count and then each string through encodeString, matching the decodeString
     * reads above.
     */
    public static void bosStringArray(MatrixSerializable s,String array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            s.encodeString(array[i]);
        }
    }

    /**
     * Tagged string reader: start tag at level, checked count and element.i strings at level+1,
     * end tag at level.
     */
    public static String[] bosStringArray(MatrixXMLSerializable s,String name,int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            list.add(s.decodeString("element."+i,level));
        }
        // The copy to an array happens before the end tag is read, so a failure there leaves
        // nothing returned.
        String a[] = list.toArray(new String[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes strings as element.i children after the count, then closes the tag at the caller's
     * level.
     */
    public static void bosStringArray (MatrixXMLSerializable s, String name, int level, String array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            s.encodeString("element."+i,level,array[i]);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Reads the count through checkedCount, builds each bosReviseRelInfoSt into a list, then
     * copies the list to an array of the same length.
     */
    public static bosReviseRelInfoSt[] bosReviseRelInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosReviseRelInfoSt> list = new ArrayList<bosReviseRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosReviseRelInfoSt(s));
        }
        bosReviseRelInfoSt a[] = list.toArray(new bosReviseRelInfoSt[list.size()]);
        return a;
    }

    /**
     * Writes the length and each revise-relation record in index order; entries must be non-null.
     */
    public static void bosReviseRelInfoStArray(MatrixSerializable s,bosReviseRelInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged reader with a checked count; a negative count throws after the start tag is read and
     * before any element.
     */
    public static bosReviseRelInfoSt[] bosReviseRelInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosReviseRelInfoSt> list = new ArrayList<bosReviseRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosReviseRelInfoSt(s,"element."+i,level));
        }
        bosReviseRelInfoSt a[] = list.toArray(new bosReviseRelInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes revise-relation records as tagged children, count first, end tag at level.
     */
    public static void bosReviseRelInfoStArray (MatrixXMLSerializable s, String name, int level, bosReviseRelInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * List-based reader for bosComposeeEntrySt: a checked count, one constructor per entry, then
     * conversion to an array.
     */
    public static bosComposeeEntrySt[] bosComposeeEntryStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosComposeeEntrySt> list = new ArrayList<bosComposeeEntrySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeeEntrySt(s));
        }
        bosComposeeEntrySt a[] = list.toArray(new bosComposeeEntrySt[list.size()]);
        return a;
    }

    /**
     * Writes composee entries after their count in index order.
     */
    public static void bosComposeeEntryStArray(MatrixSerializable s,bosComposeeEntrySt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged composee-entry reader; for count 3 the list ends up holding element.0 to element.2.
     */
    public static bosComposeeEntrySt[] bosComposeeEntryStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosComposeeEntrySt> list = new ArrayList<bosComposeeEntrySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeeEntrySt(s,"element."+i,level));
        }
        bosComposeeEntrySt a[] = list.toArray(new bosComposeeEntrySt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes composee entries under indexed names one level under the tag.
     */
    public static void bosComposeeEntryStArray (MatrixXMLSerializable s, String name, int level, bosComposeeEntrySt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Reads a checked count of bosComposeePropertySt records into a list and returns them as an
     * array.
     */
    public static bosComposeePropertySt[] bosComposeePropertyStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosComposeePropertySt> list = new ArrayList<bosComposeePropertySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeePropertySt(s));
        }
        bosComposeePropertySt a[] = list.toArray(new bosComposeePropertySt[list.size()]);
        return a;
    }

    /**
     * Writes composee properties after their count; each one encodes itself.
     */
    public static void bosComposeePropertyStArray(MatrixSerializable s,bosComposeePropertySt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged composee-property reader with the count passed through checkedCount first.
     */
    public static bosComposeePropertySt[] bosComposeePropertyStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosComposeePropertySt> list = new ArrayList<bosComposeePropertySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosComposeePropertySt(s,"element."+i,level));
        }
        bosComposeePropertySt a[] = list.toArray(new bosComposeePropertySt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes composee properties in tagged form, closing the tag at the starting level.
     */
    public static void bosComposeePropertyStArray(MatrixXMLSerializable s, String name, int level, bosComposeePropertySt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Reads bosNameValueSt pairs: checked count, one constructor per pair, then list-to-array
     * copy.
     */
    public static bosNameValueSt[] bosNameValueStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosNameValueSt> list = new ArrayList<bosNameValueSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosNameValueSt(s));
        }
        bosNameValueSt a[] = list.toArray(new bosNameValueSt[list.size()]);
        return a;
    }

    /**
     * Writes name-value pairs after their count in index order.
     */
    public static void bosNameValueStArray(MatrixSerializable s,bosNameValueSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged name-value reader; a count of 0 yields an empty array after the end tag.
     */
    public static bosNameValueSt[] bosNameValueStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosNameValueSt> list = new ArrayList<bosNameValueSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosNameValueSt(s,"element."+i,level));
        }
        bosNameValueSt a[] = list.toArray(new bosNameValueSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes name-value pairs as element.i children after the count child.
     */
    public static void bosNameValueStArray (MatrixXMLSerializable s, String name, int level, bosNameValueSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Reads a checked count of bosObjectCloneInfoSt records through a list and returns them as an
     * array.
     */
    public static bosObjectCloneInfoSt[] bosObjectCloneInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosObjectCloneInfoSt> list = new ArrayList<bosObjectCloneInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectCloneInfoSt(s));
        }
        bosObjectCloneInfoSt a[] = list.toArray(new bosObjectCloneInfoSt[list.size()]);
        return a;
    }

    /**
     * Writes clone-info records after their count; no slot may be null.
     */
    public static void bosObjectCloneInfoStArray(MatrixSerializable s,bosObjectCloneInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged clone-info reader using checkedCount and the shared level steps.
     */
    public static bosObjectCloneInfoSt[] bosObjectCloneInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosObjectCloneInfoSt> list = new ArrayList<bosObjectCloneInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectCloneInfoSt(s,"element."+i,level));
        }
        bosObjectCloneInfoSt a[] = list.toArray(new bosObjectCloneInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes clone-info records under indexed names inside the tag.
     */
    public static void bosObjectCloneInfoStArray (MatrixXMLSerializable s, String name, int level, bosObjectCloneInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * List-based reader for bosObjectReviseInfoSt with the count checked before any record is
     * read.
     */
    public static bosObjectReviseInfoSt[] bosObjectReviseInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosObjectReviseInfoSt> list = new ArrayList<bosObjectReviseInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectReviseInfoSt(s));
        }
        bosObjectReviseInfoSt a[] = list.toArray(new bosObjectReviseInfoSt[list.size()]);
        return a;
    }

    /**
     * Writes revise-info records after their count in index order.
     */
    public static void bosObjectReviseInfoStArray(MatrixSerializable s,bosObjectReviseInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged revise-info reader; children are read at level+1 and the tag closes at level.
     */
    public static bosObjectReviseInfoSt[] bosObjectReviseInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosObjectReviseInfoSt> list = new ArrayList<bosObjectReviseInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosObjectReviseInfoSt(s,"element."+i,level));
        }
        bosObjectReviseInfoSt a[] = list.toArray(new bosObjectReviseInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes revise-info records in tagged form, count first.
     */
    public static void bosObjectReviseInfoStArray (MatrixXMLSerializable s, String name, int level, bosObjectReviseInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Reads a checked count of bosCloneRelInfoSt records and returns them as an array.
     */
    public static bosCloneRelInfoSt[] bosCloneRelInfoStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosCloneRelInfoSt> list = new ArrayList<bosCloneRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosCloneRelInfoSt(s));
        }
        bosCloneRelInfoSt a[] = list.toArray(new bosCloneRelInfoSt[list.size()]);
        return a;
    }

    /**
     * Writes clone-relation records after their count, each via its own encode.
     */
    public static void bosCloneRelInfoStArray(MatrixSerializable s,bosCloneRelInfoSt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged clone-relation reader; the checked count bounds the loop over element.i.
     */
    public static bosCloneRelInfoSt[] bosCloneRelInfoStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosCloneRelInfoSt> list = new ArrayList<bosCloneRelInfoSt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosCloneRelInfoSt(s,"element."+i,level));
        }
        bosCloneRelInfoSt a[] = list.toArray(new bosCloneRelInfoSt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes clone-relation records as indexed children, closing at the caller's level.
     */
    public static void bosCloneRelInfoStArray (MatrixXMLSerializable s, String name, int level, bosCloneRelInfoSt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

    /**
     * Reads bosHistorySt records: checked count, one constructor each into a list, then copy to an
     * array.
     */
    public static bosHistorySt[] bosHistoryStArray(MatrixSerializable s)
        throws Exception
    {
        int count = checkedCount(s.decodeInteger());
        List<bosHistorySt> list = new ArrayList<bosHistorySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosHistorySt(s));
        }
        bosHistorySt a[] = list.toArray(new bosHistorySt[list.size()]);
        return a;
    }

    /**
     * Writes history records after their count in index order.
     */
    public static void bosHistoryStArray(MatrixSerializable s,bosHistorySt array[])
        throws Exception
    {
        int max = array.length;
        s.encodeInteger(max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s);
        }
    }

    /**
     * Tagged history reader; for level 0 the start tag is at 0, the children at 1, the end tag at
     * 0.
     */
    public static bosHistorySt[] bosHistoryStArray(MatrixXMLSerializable s, String name, int level)
        throws Exception
    {
        s.decodeStart(name,level++);
        int count = checkedCount(s.decodeInteger("count",level));
        List<bosHistorySt> list = new ArrayList<bosHistorySt>();
        for (int i = 0; i < count; i++) {
            list.add(new bosHistorySt(s,"element."+i,level));
        }
        bosHistorySt a[] = list.toArray(new bosHistorySt[list.size()]);
        level--;
        s.decodeEnd(name,level);
        return a;
    }

    /**
     * Writes history records in tagged form under element.i names.
     */
    public static void bosHistoryStArray (MatrixXMLSerializable s, String name, int level, bosHistorySt array[])
        throws Exception
    {
        s.encodeStart(name,null,level++);
        int max = array.length;
        s.encodeInteger("count",level,max);
        for (int i = 0; i < max; i++) {
            array[i].encode(s,"element."+i,level);
        }
        level--;
        s.encodeEnd(name,level);
    }

/**
 * bosLicenseSt array
 */

public static bosLicenseSt[] bosLicenseStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosLicenseSt count without checkedCount, sizes the array to it and fills each slot
	// from the stream.
	int len = inter.decodeInteger();
	bosLicenseSt[] items = new bosLicenseSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosLicenseSt(inter);
	}
	return items;
}

/**
 * Writes license records after their count; an empty array writes only 0.
 */
public static void bosLicenseStArray(MatrixSerializable inter, bosLicenseSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged license reader: open at tagLevel, count and elements at tagLevel+1, close at tagLevel.
 */
public static bosLicenseSt[] bosLicenseStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosLicenseSt[] items = new bosLicenseSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosLicenseSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes licenses as element.i children one level below the tag.
 */
public static void bosLicenseStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosLicenseSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosLicenseInfoSt array
 */

public static bosLicenseInfoSt[] bosLicenseInfoStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosLicenseInfoSt count and constructs each record in order.
	int len = inter.decodeInteger();
	bosLicenseInfoSt[] items = new bosLicenseInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosLicenseInfoSt(inter);
	}
	return items;
}

/**
 * Writes license-info records after their count in index order.
 */
public static void bosLicenseInfoStArray(MatrixSerializable inter, bosLicenseInfoSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged license-info reader; the count child decides how many indexed children are read.
 */
public static bosLicenseInfoSt[] bosLicenseInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosLicenseInfoSt[] items = new bosLicenseInfoSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosLicenseInfoSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes license-info records in tagged form, end tag back at tagLevel.
 */
public static void bosLicenseInfoStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosLicenseInfoSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosLicenseUsageSt array
 */

public static bosLicenseUsageSt[] bosLicenseUsageStArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosLicenseUsageSt count and that many usage records.
	int len = inter.decodeInteger();
	bosLicenseUsageSt[] items = new bosLicenseUsageSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosLicenseUsageSt(inter);
	}
	return items;
}

/**
 * Writes usage records after their count; each slot must hold an object.
 */
public static void bosLicenseUsageStArray(MatrixSerializable inter, bosLicenseUsageSt[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged usage reader with children one level deeper than the tag.
 */
public static bosLicenseUsageSt[] bosLicenseUsageStArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosLicenseUsageSt[] items = new bosLicenseUsageSt[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosLicenseUsageSt(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes usage records under indexed names after the count child.
 */
public static void bosLicenseUsageStArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosLicenseUsageSt[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}

/**
 * bosPathQueryItems array
 */

public static bosPathQueryItems[] bosPathQueryItemsArray(MatrixSerializable inter) throws Exception
{
	// Reads a bosPathQueryItems array; this type name has no St suffix but the count-then-elements
	// framing is the same.
	int len = inter.decodeInteger();
	bosPathQueryItems[] items = new bosPathQueryItems[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosPathQueryItems(inter);
	}
	return items;
}

/**
 * Writes path-query items after their count, each via its own encode.
 */
public static void bosPathQueryItemsArray(MatrixSerializable inter, bosPathQueryItems[] items) throws Exception
{
	int len = items.length;
	inter.encodeInteger(len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter);;
	}
}

/**
 * Tagged path-query reader: start tag at tagLevel, count and element.i at tagLevel+1, end tag at
 * tagLevel.
 */
public static bosPathQueryItems[] bosPathQueryItemsArray(MatrixXMLSerializable inter, String tag, int tagLevel)
	throws Exception
{
	inter.decodeStart(tag, tagLevel++);
	int len = inter.decodeInteger("count", tagLevel);
	bosPathQueryItems[] items = new bosPathQueryItems[len];
	for (int i = 0; i < len; i++)
	{
		items[i] = new bosPathQueryItems(inter,  "element." + i, tagLevel);
	}
	tagLevel--;
	inter.decodeEnd(tag, tagLevel);
	return items;
}

/**
 * Writes path-query items in tagged form, count first so the reader can size its array.
 */
public static void bosPathQueryItemsArray(MatrixXMLSerializable inter, String tag, int tagLevel, bosPathQueryItems[] items)
	throws Exception
{
	inter.encodeStart(tag, null, tagLevel++);
	int len = items.length;
	inter.encodeInteger("count", tagLevel, len);
	for (int i = 0; i < len; i++)
	{
		items[i].encode(inter,  "element." + i, tagLevel);;
	}
	tagLevel--;
	inter.encodeEnd(tag, tagLevel);;
}
}
