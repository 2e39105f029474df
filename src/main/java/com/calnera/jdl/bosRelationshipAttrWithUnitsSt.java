/*
 * Wraps one array of bosAttributeWithUnitsSt and hands every binary and XML encode and decode path
 * to the matching bosArrays helper.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosRelationshipAttrWithUnitsSt implements Serializable
{

	public bosAttributeWithUnitsSt[] attributes;

	public bosRelationshipAttrWithUnitsSt()
	{
	}

	public bosRelationshipAttrWithUnitsSt(bosAttributeWithUnitsSt[] attributes)
	{
		this.attributes = attributes;
	}

	public bosRelationshipAttrWithUnitsSt(MatrixSerializable inter) throws Exception
	{
		this.attributes = bosArrays.bosAttributeWithUnitsStArray(inter);
	}

	public void encode(MatrixSerializable inter) throws Exception
	{
		bosArrays.bosAttributeWithUnitsStArray(inter, this.attributes);
	}

	/**
	 * Unlike the other structures here, no element of its own is opened: the caller's tag and
	 * level go straight to the array helper, so the array takes the place of this object's
	 * element.
	 */
	public bosRelationshipAttrWithUnitsSt(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		this.attributes = bosArrays.bosAttributeWithUnitsStArray(inter, tag, tagLevel);
	}

	public void encode(MatrixXMLSerializable inter, String tag, int tagLevel) throws Exception
	{
		bosArrays.bosAttributeWithUnitsStArray(inter, tag, tagLevel, this.attributes);
	}
}
