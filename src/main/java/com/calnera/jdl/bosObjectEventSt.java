package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
* The bosObjectEventSt is a structure that contains information when a pending change modifies the bosObject.
* 
* Fields :<br>
* eventType int The type of the event (created, changed or deleted).<br>
* objectType int The type of bosObject.<br>
* eventOid String The event OID.<br>
* physicalId String The series of letters which uniquely identify an Item at the database level.<br>
* vaultOrFlatTableName String The name of the vault or flat table name.<br>
* vaultId int The ID of the vault.<br>
* timestamp String Timestamp representing when the event has been queued.<br>
* ceStamp String Timestamp as ce stamp format.<br>
* details String Details about event.<br>
* selectData bosSelectObjectsSt The select data. <br>
* sequence int The sequence (Can be positive or negative ).<br>
*/
public class bosObjectEventSt implements Serializable {

	/**
	 * The no-argument constructor leaves selectData null, and both encode methods call
	 * selectData.encode, so selectData must be set before either encoder is used.
	 */
	public bosObjectEventSt(){}

	/**
	 * The parameters do not follow the order of the class header: objectType comes before
	 * eventType and vaultId before the strings, which is also the order on the wire.
	 */
	public bosObjectEventSt(int objectType, int eventType, int 
		vaultId, String eventOid, String physicalId, 
		String vaultOrFlatTableName, String timestamp, String ceStamp, 
		String details, bosSelectObjectsSt selectData, int sequence)
		{
			this.objectType = objectType;
			this.eventType = eventType;
			this.vaultId = vaultId;
			this.eventOid = eventOid;
			this.physicalId = physicalId;
			this.vaultOrFlatTableName = vaultOrFlatTableName;
			this.timestamp = timestamp;
			this.ceStamp = ceStamp;
			this.details = details;
			this.selectData = selectData;
			this.sequence = sequence;
		}


	/**
	 * The field order must match encode(MatrixSerializable); selectData is decoded from the same
	 * stream in the middle, so sequence is read only after the whole nested structure has been
	 * read.
	 */
	public bosObjectEventSt(MatrixSerializable ms) throws Exception
	{
		objectType = ms.decodeInteger();
		eventType = ms.decodeInteger();
		vaultId = ms.decodeInteger();
		eventOid = ms.decodeString();
		physicalId = ms.decodeString();
		vaultOrFlatTableName = ms.decodeString();
		timestamp = ms.decodeString();
		ceStamp = ms.decodeString();
		details = ms.decodeString();
		// The nested structure reads its own fields from ms; any change in its layout shifts where
		// sequence is read.
		selectData = new bosSelectObjectsSt(ms);
		sequence = ms.decodeInteger();
	}


	/**
	 * Writes the fields in the same order the MatrixSerializable constructor reads them, with
	 * selectData written as a nested block before sequence.
	 */
	public void encode(MatrixSerializable ms) throws Exception
	{
		ms.encodeInteger(objectType);
		ms.encodeInteger(eventType);
		ms.encodeInteger(vaultId);
		ms.encodeString(eventOid);
		ms.encodeString(physicalId);
		ms.encodeString(vaultOrFlatTableName);
		ms.encodeString(timestamp);
		ms.encodeString(ceStamp);
		ms.encodeString(details);
		selectData.encode(ms);
		ms.encodeInteger(sequence);
	}


	/**
	 * The nested selectData element is read at the raised level under the child name "selectData",
	 * between details and sequence.
	 */
	public bosObjectEventSt(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{

		ms.decodeStart(tag, level);
		level++;
		objectType = ms.decodeInteger("objectType", level);
		eventType = ms.decodeInteger("eventType", level);
		vaultId = ms.decodeInteger("vaultId", level);
		eventOid = ms.decodeString("eventOid", level);
		physicalId = ms.decodeString("physicalId", level);
		vaultOrFlatTableName = ms.decodeString("vaultOrFlatTableName", level);
		timestamp = ms.decodeString("timestamp", level);
		ceStamp = ms.decodeString("ceStamp", level);
		details = ms.decodeString("details", level);
		selectData = new bosSelectObjectsSt(ms, "selectData", level);
		sequence = ms.decodeInteger("sequence", level);
		level--;
		ms.decodeEnd(tag, level);
	}


	/**
	 * The nested element is written under the name "selectData" one level deeper than tag; the XML
	 * constructor looks it up by that name.
	 */
	public void encode(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{
		ms.encodeStart(tag, null, level);
		level++;
		ms.encodeInteger("objectType", level, objectType);
		ms.encodeInteger("eventType", level, eventType);
		ms.encodeInteger("vaultId", level, vaultId);
		ms.encodeString("eventOid", level, eventOid);
		ms.encodeString("physicalId", level, physicalId);
		ms.encodeString("vaultOrFlatTableName", level, vaultOrFlatTableName);
		ms.encodeString("timestamp", level, timestamp);
		ms.encodeString("ceStamp", level, ceStamp);
		ms.encodeString("details", level, details);
		selectData.encode(ms, "selectData", level);
		ms.encodeInteger("sequence", level, sequence);
		level--;
		ms.encodeEnd(tag, level);
	}


	/**
	* The type of bosObject.
	*/
	public int objectType;


	/**
	* The type of the event (created, changed or deleted).
	*/
	public int eventType;


	/**
	* The ID of the vault.
	*/
	public int vaultId;


	/**
	* The event OID.
	*/
	public String eventOid;


	/**
	* The series of letters which uniquely identify an Item at the database level.
	*/
	public String physicalId;


	/**
	* The name of the vault or flat table name.
	*/
	public String vaultOrFlatTableName;


	/**
	* Timestamp representing when the event has been queued.
	*/
	public String timestamp;


	/**
	* Timestamp as ce stamp format.
	*/
	public String ceStamp;


	/**
	* Details about event.
	*/
	public String details;


	/**
	* The select data. 
	*/
	public bosSelectObjectsSt selectData;


	/**
	* The sequence (Can be positive or negative ).
	*/
	public int sequence;


}
