package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
* The bosObjectReviseInfoSt is a structure that contains information about the new next revision bosObject to be cloned.
* 
* Fields :<br>
* newname String The new name of the next revision bosObject.<br>
* newrev String The new revision of the next revision bosObject.<br>
* newvault String The new vault of the next revision bosObject.<br>
* inheritFiles boolean This field determines whether to copy the files or to inherit the files.<br>
* physicalId String Represents the user specified physical id, if desired<br>
* majorId String Represents the user specified major id, if desired<br>
* minorRevision  boolean This field has the following meaning: <br>
*                            true -> minor revision (15 will become 15</B>.1)<br>
*                            false-> major revision (15 will become 16</B>)<br>
* owner String This field has meaning only if the user can assign owner. It represents the user of the new owner.<br>
* altOwner1 String This field has meaning only if the user can assign owner.It represents the first group of the new owner. <br>
* altOwner2 String This field has meaning only if the user can assign owner.It represents the second group of the new owner.<br>
* copyPaths boolean This field determines whether to copy the original paths.<br>
* linear boolean This field gets if the revise is linear.<br>
* keepReserved boolean This field determines whether to copy the reservation or to inherit the reservation.<br>
* useFixedPoint boolean Use 'keepCEStamp', 'keepOrganization' and 'keepProject' parameters instead.<br>
*/
public class bosObjectReviseInfoSt implements Serializable {

	/**
	 * Leaves every String null and every flag false; a false minorRevision selects a major
	 * revision.
	 */
	public bosObjectReviseInfoSt(){}

	/**
	 * Parameters are stored as given with no checks; their order matches the wire order used by
	 * both encoders.
	 */
	public bosObjectReviseInfoSt(String newname, String newrev, String 
		newvault, boolean inheritFiles, String physicalId, 
		String majorId, boolean minorRevision, String owner, 
		String altOwner1, String altOwner2, boolean copyPaths, 
		boolean linear, boolean keepReserved, boolean useFixedPoint)
		{
			this.newname = newname;
			this.newrev = newrev;
			this.newvault = newvault;
			this.inheritFiles = inheritFiles;
			this.physicalId = physicalId;
			this.majorId = majorId;
			this.minorRevision = minorRevision;
			this.owner = owner;
			this.altOwner1 = altOwner1;
			this.altOwner2 = altOwner2;
			this.copyPaths = copyPaths;
			this.linear = linear;
			this.keepReserved = keepReserved;
			this.useFixedPoint = useFixedPoint;
		}


	/**
	 * Reads fourteen fields in a fixed order; minorRevision sits between majorId and owner, and
	 * any change here must also be made in encode(MatrixSerializable) or later fields misalign.
	 */
	public bosObjectReviseInfoSt(MatrixSerializable ms) throws Exception
	{
		newname = (String)ms.decodeString();
		newrev = (String)ms.decodeString();
		newvault = (String)ms.decodeString();
		inheritFiles = ms.decodeBoolean();
		physicalId = (String)ms.decodeString();
		majorId = (String)ms.decodeString();
		minorRevision = ms.decodeBoolean();
		owner = (String)ms.decodeString();
		altOwner1 = (String)ms.decodeString();
		altOwner2 = (String)ms.decodeString();
		copyPaths = (boolean)ms.decodeBoolean();
		linear = ms.decodeBoolean();
		keepReserved = (boolean)ms.decodeBoolean();
		useFixedPoint = (boolean)ms.decodeBoolean();
	}


	/**
	 * Writes the fields in the same order the MatrixSerializable constructor reads them.
	 */
	public void encode(MatrixSerializable ms) throws Exception
	{
		ms.encodeString(newname);
		ms.encodeString(newrev);
		ms.encodeString(newvault);
		ms.encodeBoolean(inheritFiles);
		ms.encodeString(physicalId);
		ms.encodeString(majorId);
		ms.encodeBoolean(minorRevision);
		ms.encodeString(owner);
		ms.encodeString(altOwner1);
		ms.encodeString(altOwner2);
		ms.encodeBoolean(copyPaths);
		ms.encodeBoolean(linear);
		ms.encodeBoolean(keepReserved);
		ms.encodeBoolean(useFixedPoint);
	}


	/**
	 * Children are read one level below tag under their field names; the level is lowered again so
	 * decodeEnd matches decodeStart.
	 */
	public bosObjectReviseInfoSt(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{

		ms.decodeStart(tag, level);
		level++;
		newname = (String)ms.decodeString("newname", level);
		newrev = (String)ms.decodeString("newrev", level);
		newvault = (String)ms.decodeString("newvault", level);
		inheritFiles = ms.decodeBoolean("inheritFiles", level);
		physicalId = (String)ms.decodeString("physicalId", level);
		majorId = (String)ms.decodeString("majorId", level);
		minorRevision = ms.decodeBoolean("minorRevision", level);
		owner = (String)ms.decodeString("owner", level);
		altOwner1 = (String)ms.decodeString("altOwner1", level);
		altOwner2 = (String)ms.decodeString("altOwner2", level);
		copyPaths = (boolean)ms.decodeBoolean("copyPaths", level);
		linear = ms.decodeBoolean("linear", level);
		keepReserved = (boolean)ms.decodeBoolean("keepReserved", level);
		useFixedPoint = (boolean)ms.decodeBoolean("useFixedPoint", level);
		level--;
		ms.decodeEnd(tag, level);
	}


	/**
	 * Writes one element per field one level below tag, with no attributes on the opening tag, in
	 * the order the XML constructor reads them.
	 */
	public void encode(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{
		ms.encodeStart(tag, null, level);
		level++;
		ms.encodeString("newname", level, newname);
		ms.encodeString("newrev", level, newrev);
		ms.encodeString("newvault", level, newvault);
		ms.encodeBoolean("inheritFiles", level, inheritFiles);
		ms.encodeString("physicalId", level, physicalId);
		ms.encodeString("majorId", level, majorId);
		ms.encodeBoolean("minorRevision", level, minorRevision);
		ms.encodeString("owner", level, owner);
		ms.encodeString("altOwner1", level, altOwner1);
		ms.encodeString("altOwner2", level, altOwner2);
		ms.encodeBoolean("copyPaths", level, copyPaths);
		ms.encodeBoolean("linear", level, linear);
		ms.encodeBoolean("keepReserved", level, keepReserved);
		ms.encodeBoolean("useFixedPoint", level, useFixedPoint);
		level--;
		ms.encodeEnd(tag, level);
	}


	/**
	* The new name of the next revision bosObject.
	*/
	public String newname;


	/**
	* The new revision of the next revision bosObject.
	*/
	public String newrev;


	/**
	* The new vault of the next revision bosObject.
	*/
	public String newvault;


	/**
	* This field determines whether to copy the files or to inherit the files.
	*/
	public boolean inheritFiles;


	/**
	* Represents the user specified physical id, if desired
	*/
	public String physicalId;


	/**
	* Represents the user specified major id, if desired
	*/
	public String majorId;


	/**
	* This field has the following meaning: <br>
	*                            true -> minor revision (15 will become 15</B>.1)<br>
	*                            false-> major revision (15 will become 16</B>)<br>
	*/
	public boolean minorRevision;


	/**
	* This field has meaning only if the user can assign owner. It represents the user of the new owner.
	*/
	public String owner;


	/**
	* This field has meaning only if the user can assign owner.It represents the first group of the new owner. 
	*/
	public String altOwner1;


	/**
	* This field has meaning only if the user can assign owner.It represents the second group of the new owner.
	*/
	public String altOwner2;


	/**
	* This field determines whether to copy the original paths.
	*/
	public boolean copyPaths;


	/**
	* This field gets if the revise is linear.
	*/
	public boolean linear;


	/**
	* This field determines whether to copy the reservation or to inherit the reservation.
	*/
	public boolean keepReserved;


	/**
	* Use 'keepCEStamp', 'keepOrganization' and 'keepProject' parameters instead.
	*/
	public boolean useFixedPoint;


}
