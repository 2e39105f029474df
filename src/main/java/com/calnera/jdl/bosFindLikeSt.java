/*
 * Gathers search criteria as three arrays (attributes, policy names and state names) and converts
 * them to and from binary and XML streams. Every field is an array, so all reading and writing
 * goes through bosArrays helpers, called in the order attributes, policies, states in each of the
 * four codec methods.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

// BEGIN STRIP
/** Criteria for a findLike search.
*/

// END STRIP
public class bosFindLikeSt
implements java.io.Serializable
{
	// Data members
	public bosAttributeSt[] attributes;
	public bosStringSt[] policies;
	public bosStringSt[] states;

	// Default constructor
	public bosFindLikeSt()
	{
	}

	// Dense constructor
	public bosFindLikeSt(
	bosAttributeSt[] attributes,
	bosStringSt[] policies,
	bosStringSt[] states)
	{
		// Arrays are stored by reference, so a caller that edits them after construction changes
		// these criteria.
		this.attributes = attributes;
		this.policies = policies;
		this.states = states;
	}

	// Marshalling callback
	public bosFindLikeSt(
		MatrixSerializable inter)
	throws Exception
	{
		this.attributes =
			bosArrays.bosAttributeStArray(inter);
		// policies and states are both bosStringSt arrays read back to back, so the binary form
		// cannot tell them apart; reversing them in encode alone would silently swap the two
		// lists.
		this.policies =
			bosArrays.bosStringStArray(inter);
		this.states =
			bosArrays.bosStringStArray(inter);
	}

	// Marshalling callback
	public void encode(
		MatrixSerializable inter)
	throws Exception
	{
		bosArrays.bosAttributeStArray(inter, this.attributes);
		bosArrays.bosStringStArray(inter, this.policies);
		bosArrays.bosStringStArray(inter, this.states);
	}

	// Marshalling callback
	public bosFindLikeSt(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		// The three arrays are read one level below the wrapper under the names attributes,
		// policies and states, matching the XML encode.
		inter.decodeStart(tagName, level++);
		this.attributes =
			bosArrays.bosAttributeStArray(inter, "attributes", level);
		this.policies =
			bosArrays.bosStringStArray(inter, "policies", level);
		this.states =
			bosArrays.bosStringStArray(inter, "states", level);
		level--;
		inter.decodeEnd(tagName, level);
	}

	//	Marshalling callback
	public void encode(
		MatrixXMLSerializable inter,
		String tagName,
		int level)
	throws Exception
	{
		inter.encodeStart(tagName, null, level++);
		bosArrays.bosAttributeStArray(inter, "attributes", level, this.attributes);
		bosArrays.bosStringStArray(inter, "policies", level, this.policies);
		bosArrays.bosStringStArray(inter, "states", level, this.states);
		level--;
		inter.encodeEnd(tagName, level);
	}
}
