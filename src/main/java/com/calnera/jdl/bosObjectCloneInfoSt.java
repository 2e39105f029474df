package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
* The bosObjectCloneInfoSt is a structure that contains information about the new next revision bosObject to be cloned.
* 
* Fields :<br>
* newname String The new name of the next revision bosObject.<br>
* newrev String The new revision of the next revision bosObject.<br>
* newvault String The new vault of the next revision bosObject.<br>
* copyFiles boolean This field determines whether to copy the files or to inherit the files.<br>
* copyHistory boolean This field determines whether to copy the files versions or to inherit the files versions.<br>
* keepLogicalId boolean This field determines whether to generate a new logical ID or to keep the existing logical ID.<br>
* owner String This field has meaning only if the user can assign owner. It represents the user of the new owner.<br>
* altOwner1 String This field has meaning only if the user can assign owner.It represents the first group of the new owner. <br>
* altOwner2 String This field has meaning only if the user can assign owner.It represents the second group of the new owner.<br>
* storeOverride String Represents the store override (<B>null</B> will not override the store)<br>
* physicalId String Represents the user specified physical id, if desired<br>
* logicalId String Represents the user specified logical id, if desired<br>
* majorId String Represents the user specified major id, if desired<br>
* versionId String Represents the user specified version id, if desired<br>
* majorOrder int Represents the user specified major order, if desired<br>
* minorOrder int Represents the user specified minor order, if desired<br>
* copyPaths boolean This field determines whether to copy the original paths.<br>
* keepUpdatestamp boolean Determines whether to copy the updatestamp<br>
* keepReserved boolean This field determines whether to copy the reservation or to inherit the reservation.<br>
* keepOrganization boolean Determines whether to inherit the organization or not<br>
* keepProject boolean Determines whether to inherit the project or not<br>
* keepCEStamp boolean Determines whether to inherit the CE stamp or not<br>
* useFixedPoint boolean Use 'keepCEStamp', 'keepOrganization' and 'keepProject' parameters instead.<br>
*/
public class bosObjectCloneInfoSt implements Serializable {

	/**
	 * The no-argument constructor leaves every String null, every int 0 and every boolean false;
	 * the encoders pass those values through unchanged, so fill the fields before calling encode.
	 */
	public bosObjectCloneInfoSt(){}

	/**
	 * Parameters are stored one-for-one with no checks, so null names and zero orders are kept as
	 * given; the parameter order here is the one the binary decoder below reads in.
	 */
	public bosObjectCloneInfoSt(String newname, String newrev, String 
		newvault, boolean copyFiles, boolean copyHistory, 
		boolean keepLogicalId, String owner, String altOwner1, 
		String altOwner2, String storeOverride, 
		String physicalId, String logicalId, String majorId, 
		String versionId, int majorOrder, int minorOrder, 
        boolean copyPaths, boolean keepUpdatestamp, boolean keepReserved, 
		boolean keepOrganization, boolean keepProject, boolean keepCEStamp, 
		boolean useFixedPoint)
		{
			this.newname = newname;
			this.newrev = newrev;
			this.newvault = newvault;
			this.copyFiles = copyFiles;
			this.copyHistory = copyHistory;
			this.keepLogicalId = keepLogicalId;
			this.owner = owner;
			this.altOwner1 = altOwner1;
			this.altOwner2 = altOwner2;
			this.storeOverride = storeOverride;
			this.physicalId = physicalId;
			this.logicalId = logicalId;
			this.majorId = majorId;
			this.versionId = versionId;
			this.majorOrder = majorOrder;
			this.minorOrder = minorOrder;

			this.copyPaths = copyPaths;
			this.keepUpdatestamp = keepUpdatestamp;
			this.keepReserved = keepReserved;
			this.keepOrganization = keepOrganization;
			this.keepProject = keepProject;
			this.keepCEStamp = keepCEStamp;
			this.useFixedPoint = useFixedPoint;
		}


	/**
	 * Fields are read in a fixed order that must match encode(MatrixSerializable) exactly; the
	 * stream holds no field names, so adding, removing or reordering a field here without doing
	 * the same in encode shifts every later value.
	 */
	public bosObjectCloneInfoSt(MatrixSerializable ms) throws Exception
	{
		newname = ms.decodeString();
		newrev = ms.decodeString();
		newvault = ms.decodeString();
		copyFiles = ms.decodeBoolean();
		copyHistory = ms.decodeBoolean();
		keepLogicalId = ms.decodeBoolean();
		owner = ms.decodeString();
		altOwner1 = ms.decodeString();
		altOwner2 = ms.decodeString();
		storeOverride = ms.decodeString();
		physicalId = ms.decodeString();
		logicalId = ms.decodeString();
		majorId = ms.decodeString();
		versionId = ms.decodeString();
		// The orders travel through decodeInteger and are narrowed to int, so both sides of the
		// stream must agree on the integer width.
		majorOrder = ms.decodeInteger();
		minorOrder = ms.decodeInteger();

		// The seven booleans from copyPaths to useFixedPoint come after the two orders on the
		// wire; a peer that stops after minorOrder would misread or run out of data here.
		copyPaths = ms.decodeBoolean();
		keepUpdatestamp = ms.decodeBoolean();
		keepReserved = ms.decodeBoolean();
		keepOrganization = ms.decodeBoolean();
		keepProject = ms.decodeBoolean();
		keepCEStamp = ms.decodeBoolean();
		useFixedPoint = ms.decodeBoolean();
	}


	/**
	 * Writes the fields in the same order the MatrixSerializable constructor reads them; keep the
	 * two lists in step.
	 */
	public void encode(MatrixSerializable ms) throws Exception
	{
		ms.encodeString(newname);
		ms.encodeString(newrev);
		ms.encodeString(newvault);
		ms.encodeBoolean(copyFiles);
		ms.encodeBoolean(copyHistory);
		ms.encodeBoolean(keepLogicalId);
		ms.encodeString(owner);
		ms.encodeString(altOwner1);
		ms.encodeString(altOwner2);
		ms.encodeString(storeOverride);
		ms.encodeString(physicalId);
		ms.encodeString(logicalId);
		ms.encodeString(majorId);
		ms.encodeString(versionId);
		ms.encodeInteger(majorOrder);
		ms.encodeInteger(minorOrder);

		ms.encodeBoolean(copyPaths);
		ms.encodeBoolean(keepUpdatestamp);
		ms.encodeBoolean(keepReserved);
		ms.encodeBoolean(keepOrganization);
		ms.encodeBoolean(keepProject);
		ms.encodeBoolean(keepCEStamp);
		ms.encodeBoolean(useFixedPoint);
	}


	/**
	 * Reads one element named by tag whose children sit one level deeper; level is raised for the
	 * children and lowered again so decodeEnd matches decodeStart.
	 */
	public bosObjectCloneInfoSt(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{

		ms.decodeStart(tag, level);
		level++;
		// Each child is looked up by its own name, but the reads still follow the order that
		// encode(MatrixXMLSerializable, String, int) writes them in.
		newname = ms.decodeString("newname", level);
		newrev = ms.decodeString("newrev", level);
		newvault = ms.decodeString("newvault", level);
		copyFiles = ms.decodeBoolean("copyFiles", level);
		copyHistory = ms.decodeBoolean("copyHistory", level);
		keepLogicalId = ms.decodeBoolean("keepLogicalId", level);
		owner = ms.decodeString("owner", level);
		altOwner1 = ms.decodeString("altOwner1", level);
		altOwner2 = ms.decodeString("altOwner2", level);
		storeOverride = ms.decodeString("storeOverride", level);
		physicalId = ms.decodeString("physicalId", level);
		logicalId = ms.decodeString("logicalId", level);
		majorId = ms.decodeString("majorId", level);
		versionId = ms.decodeString("versionId", level);
		majorOrder = ms.decodeInteger("majorOrder", level);
		minorOrder = ms.decodeInteger("minorOrder", level);

		copyPaths = ms.decodeBoolean("copyPaths", level);
		keepUpdatestamp = ms.decodeBoolean("keepUpdatestamp", level);
		keepReserved = ms.decodeBoolean("keepReserved", level);
		keepOrganization = ms.decodeBoolean("keepOrganization", level);
		keepProject = ms.decodeBoolean("keepProject", level);
		keepCEStamp = ms.decodeBoolean("keepCEStamp", level);
		useFixedPoint = ms.decodeBoolean("useFixedPoint", level);
		level--;
		ms.decodeEnd(tag, level);
	}


	/**
	 * Writes an element named by tag with no attributes (the null argument), one child per field
	 * at level + 1, in the order the XML constructor reads them back.
	 */
	public void encode(MatrixXMLSerializable ms, String tag, int level) throws Exception
	{
		ms.encodeStart(tag, null, level);
		level++;
		ms.encodeString("newname", level, newname);
		ms.encodeString("newrev", level, newrev);
		ms.encodeString("newvault", level, newvault);
		ms.encodeBoolean("copyFiles", level, copyFiles);
		ms.encodeBoolean("copyHistory", level, copyHistory);
		ms.encodeBoolean("keepLogicalId", level, keepLogicalId);
		ms.encodeString("owner", level, owner);
		ms.encodeString("altOwner1", level, altOwner1);
		ms.encodeString("altOwner2", level, altOwner2);
		ms.encodeString("storeOverride", level, storeOverride);
		ms.encodeString("physicalId", level, physicalId);
		ms.encodeString("logicalId", level, logicalId);
		ms.encodeString("majorId", level, majorId);
		ms.encodeString("versionId", level, versionId);
		ms.encodeInteger("majorOrder", level, majorOrder);
		ms.encodeInteger("minorOrder", level, minorOrder);

		ms.encodeBoolean("copyPaths", level, copyPaths);
		ms.encodeBoolean("keepUpdatestamp", level, keepUpdatestamp);
		ms.encodeBoolean("keepReserved", level, keepReserved);
		ms.encodeBoolean("keepOrganization", level, keepOrganization);
		ms.encodeBoolean("keepProject", level, keepProject);
		ms.encodeBoolean("keepCEStamp", level, keepCEStamp);
		ms.encodeBoolean("useFixedPoint", level, useFixedPoint);
		// Restores the caller's level so the closing tag is written at the same depth as the
		// opening one.
		level--;
		ms.encodeEnd(tag, level);
	}


	/**
	* The name of the next revision bosObject.
	*/
	public String newname;


	/**
	* The revision of the next revision bosObject.
	*/
	public String newrev;


	/**
	* The vault of the next revision bosObject.
	*/
	public String newvault;


	/**
	* This field determines whether to copy the files or to inherit the files.
	*/
	public boolean copyFiles;


	/**
	* This field determines whether to copy the files versions or to inherit the files versions.
	*/
	public boolean copyHistory;


	/**
	* This field determines whether to generate a new logical ID or to keep the existing logical ID.
	*/
	public boolean keepLogicalId;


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
	* Represents the store override (<B>null</B> will not override the store)
	*/
	public String storeOverride;


	/**
	* Represents the user specified physical id, if desired
	*/
	public String physicalId;


	/**
	* Represents the user specified logical id, if desired
	*/
	public String logicalId;


	/**
	* Represents the user specified major id, if desired
	*/
	public String majorId;


	/**
	* Represents the user specified version id, if desired
	*/
	public String versionId;


	/**
	* Represents the user specified major order, if desired
	*/
	public int majorOrder;


	/**
	* Represents the user specified minor order, if desired
	*/
	public int minorOrder;


	/**
	* This field determines whether to copy the original paths.
	*/
	public boolean copyPaths;


	/**
	* Determines whether to copy the updatestamp
	*/
	public boolean keepUpdatestamp;


	/**
	* This field determines whether to copy the reservation or to inherit the reservation.
	*/
	public boolean keepReserved;


	/**
	* Determines whether to inherit the organization or not
	*/
	public boolean keepOrganization;


	/**
	* Determines whether to inherit the project or not
	*/
	public boolean keepProject;


	/**
	* Determines whether to inherit the CE stamp or not
	*/
	public boolean keepCEStamp;


	/**
	* Use 'keepCEStamp', 'keepOrganization' and 'keepProject' parameters instead.
	*/
	public boolean useFixedPoint;


}
