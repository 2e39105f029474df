package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
* The bosObjectIdentifiersSt is a structure that contains all identifiers related to a bosObject.
* 
* Fields :<br>
* physicalId String The physical ID.<br>
* logicalId String The logical ID.<br>
* majorId String The Major ID.<br>
* versionId String The Version ID.<br>
* majorOrder int The major order (For internal DSO use).<br>
* minorOrder int The minor order (For internal DSO use).<br>
* majorIdVersionId boolean If this value is set, current major Id is equal to version ID of all identifiers.<br>
* uniqueMajMinorIds boolean If this value is set, the MajorOrder and MinorOrder values have to be unique to identify this revision<br>
* majorMinorOrder boolean If this value is set, members MajorOrder and MinorOrder have to be used<br>
* keepRevision boolean If this value is set, the generated version ID has the same value as the major ID<br>
*/
public class bosObjectIdentifiersSt implements Serializable {

	/**
	 * Leaves all ids null, the orders 0 and every flag false.
	 */
	public bosObjectIdentifiersSt(){}

	/**
	 * majorMinorOrder is taken before majorOrder and minorOrder, the same place it holds on the
	 * wire, not the place it holds in the class header.
	 */
	public bosObjectIdentifiersSt(String physicalId, String logicalId, 
		String majorId, String versionId, boolean majorMinorOrder, 
		int majorOrder, int minorOrder, boolean majorIdVersionId, 
		boolean uniqueMajMinorIds, boolean keepRevision)
		{
			this.physicalId = physicalId;
			this.logicalId = logicalId;
			this.majorId = majorId;
			this.versionId = versionId;
			this.majorMinorOrder = majorMinorOrder;
			this.majorOrder = majorOrder;
			this.minorOrder = minorOrder;
			this.majorIdVersionId = majorIdVersionId;
			this.uniqueMajMinorIds = uniqueMajMinorIds;
			this.keepRevision = keepRevision;
		}


	/**
	 * Reads in the order physicalId, logicalId, majorId, versionId, majorMinorOrder, majorOrder,
	 * minorOrder, then the three remaining flags; this must match encode(MatrixSerializable)
	 * exactly, since the stream carries no field names.
	 */
	public bosObjectIdentifiersSt(MatrixSerializable ms) throws Exception
	{
		physicalId = (String)ms.decodeString();
		logicalId = (String)ms.decodeString();
		majorId = (String)ms.decodeString();
		versionId = (String)ms.decodeString();
		majorMinorOrder = ms.decodeBoolean();
		majorOrder = (int)ms.decodeInteger();
		minorOrder = (int)ms.decodeInteger();
		majorIdVersionId = ms.decodeBoolean();
		uniqueMajMinorIds = ms.decodeBoolean();
		keepRevision = (boolean)ms.decodeBoolean();
	}


	/**
	 * Writes in the same order the MatrixSerializable constructor reads; majorMinorOrder precedes
	 * the two orders that it governs.
	 */
	public void encode(MatrixSerializable ms) throws Exception
	{
		ms.encodeString(physicalId);
		ms.encodeString(logicalId);
		ms.encodeString(majorId);
		ms.encodeString(versionId);
		ms.encodeBoolean(majorMinorOrder);
		ms.encodeInteger(majorOrder);
		ms.encodeInteger(minorOrder);
		ms.encodeBoolean(majorIdVersionId);
		ms.encodeBoolean(uniqueMajMinorIds);
		ms.encodeBoolean(keepRevision);
	}


	/**
	 * Reads the children one level below the element named by tag; the level is restored before
	 * decodeEnd so the closing tag matches the opening one.
	 */
	public bosObjectIdentifiersSt(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{

		ms.decodeStart(tag, level);
		level++;
		physicalId = (String)ms.decodeString("physicalId", level);
		logicalId = (String)ms.decodeString("logicalId", level);
		majorId = (String)ms.decodeString("majorId", level);
		versionId = (String)ms.decodeString("versionId", level);
		majorMinorOrder = ms.decodeBoolean("majorMinorOrder", level);
		majorOrder = (int)ms.decodeInteger("majorOrder", level);
		minorOrder = (int)ms.decodeInteger("minorOrder", level);
		majorIdVersionId = (boolean)ms.decodeBoolean("majorIdVersionId", level);
		uniqueMajMinorIds = (boolean)ms.decodeBoolean("uniqueMajMinorIds", level);
		keepRevision = (boolean)ms.decodeBoolean("keepRevision", level);
		level--;
		ms.decodeEnd(tag, level);
	}


	/**
	 * Writes the children one level below tag, in the same order the XML constructor reads them
	 * back.
	 */
	public void encode(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{
		ms.encodeStart(tag, null, level);
		level++;
		ms.encodeString("physicalId", level, physicalId);
		ms.encodeString("logicalId", level, logicalId);
		ms.encodeString("majorId", level, majorId);
		ms.encodeString("versionId", level, versionId);
		ms.encodeBoolean("majorMinorOrder", level, majorMinorOrder);
		ms.encodeInteger("majorOrder", level, majorOrder);
		ms.encodeInteger("minorOrder", level, minorOrder);
		ms.encodeBoolean("majorIdVersionId", level, majorIdVersionId);
		ms.encodeBoolean("uniqueMajMinorIds", level, uniqueMajMinorIds);
		ms.encodeBoolean("keepRevision", level, keepRevision);
		level--;
		ms.encodeEnd(tag, level);
	}


	/**
	* The physical ID.
	*/
	public String physicalId;


	/**
	* The logical ID.
	*/
	public String logicalId;


	/**
	* The Major ID.
	*/
	public String majorId;


	/**
	* The Version ID.
	*/
	public String versionId;


	/**
	* The major order (For internal DSO use).
	*/
	public int majorOrder;


	/**
	* The minor order (For internal DSO use).
	*/
	public int minorOrder;


	/**
	* If this value is set, current major Id is equal to version ID of all identifiers.
	*/
	public boolean majorIdVersionId;


	/**
	* If this value is set, the MajorOrder and MinorOrder values have to be unique to identify this revision
	*/
	public boolean uniqueMajMinorIds;


	/**
	* If this value is set, members MajorOrder and MinorOrder have to be used
	*/
	public boolean majorMinorOrder;


	/**
	* If this value is set, the generated version ID has the same value as the major ID
	*/
	public boolean keepRevision;


}
