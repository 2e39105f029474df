/*
 * Holds the ten settings of one clone request as public fields and moves them in and out of two
 * encodings: a positional binary stream through MatrixSerializable and named elements through
 * MatrixXMLSerializable. Each encoding has a reading constructor and a matching encode method, and
 * each pair visits the fields in the same order: five strings, four booleans, then newvault. The
 * no-argument constructor leaves the strings null and the booleans false. The ten-argument
 * constructor copies each argument into its field unchanged.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosCloneRelInfoSt implements Serializable 
{
	public String owner;			
	public String altOwner1;			
	public String altOwner2;			
	public String physicalId;			
	public String logicalId;			
	public boolean copyPaths;			
	public boolean keepLogicalId;			
	public boolean keepReserved;			
	public boolean isComposer;			
	public String newvault;			

	public bosCloneRelInfoSt() {}

	public bosCloneRelInfoSt(
		String owner,
		String altOwner1,
		String altOwner2,
		String physicalId,
		String logicalId,
		boolean copyPaths,
		boolean keepLogicalId,
		boolean keepReserved,
		boolean isComposer,
		String newvault)
	{
		this.owner = owner;
		this.altOwner1 = altOwner1;
		this.altOwner2 = altOwner2;
		this.physicalId = physicalId;
		this.logicalId = logicalId;
		this.copyPaths = copyPaths;
		this.keepLogicalId = keepLogicalId;
		this.keepReserved = keepReserved;
		this.isComposer = isComposer;
		this.newvault = newvault;
		}

/**
 * Reads the fields in exactly the order encode(MatrixSerializable) writes them, because the binary
 * form carries no field names; inserting, removing or reordering a field in only one of the two
 * shifts every later read, so a boolean could be read where a string was written.
 */
public bosCloneRelInfoSt (MatrixSerializable matrixCoder) throws Exception {
	owner = matrixCoder.decodeString ();
	altOwner1 = matrixCoder.decodeString ();
	altOwner2 = matrixCoder.decodeString ();
	physicalId = matrixCoder.decodeString ();
	logicalId = matrixCoder.decodeString ();
	copyPaths = matrixCoder.decodeBoolean ();
	keepLogicalId = matrixCoder.decodeBoolean ();
	keepReserved = matrixCoder.decodeBoolean ();
	isComposer = matrixCoder.decodeBoolean ();
	newvault = matrixCoder.decodeString ();
	}

public void encode (MatrixSerializable matrixCoder) throws Exception {
	matrixCoder.encodeString (owner);
	matrixCoder.encodeString (altOwner1);
	matrixCoder.encodeString (altOwner2);
	matrixCoder.encodeString (physicalId);
	matrixCoder.encodeString (logicalId);
	matrixCoder.encodeBoolean (copyPaths);
	matrixCoder.encodeBoolean (keepLogicalId);
	matrixCoder.encodeBoolean (keepReserved);
	matrixCoder.encodeBoolean (isComposer);
	matrixCoder.encodeString (newvault);
	}

/**
 * decodeStart receives the caller's flags, and only then is flags raised by one, so each child
 * element is read with flags + 1 and decodeEnd gets the original value back; with flags 0 the
 * wrapper uses 0 and the ten fields use 1.
 */
public bosCloneRelInfoSt (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.decodeStart (name, flags++);
	owner = xmlCoder.decodeString ("owner", flags);
	altOwner1 = xmlCoder.decodeString ("altOwner1", flags);
	altOwner2 = xmlCoder.decodeString ("altOwner2", flags);
	physicalId = xmlCoder.decodeString ("physicalId", flags);
	logicalId = xmlCoder.decodeString ("logicalId", flags);
	copyPaths = xmlCoder.decodeBoolean ("copyPaths", flags);
	keepLogicalId = xmlCoder.decodeBoolean ("keepLogicalId", flags);
	keepReserved = xmlCoder.decodeBoolean ("keepReserved", flags);
	isComposer = xmlCoder.decodeBoolean ("isComposer", flags);
	newvault = xmlCoder.decodeString ("newvault", flags);
	xmlCoder.decodeEnd (name, --flags);
	}

/**
 * Mirrors the XML reading constructor, so each element name written here must match the name it
 * looks up.
 */
public void encode (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.encodeStart (name, null, flags++);
	xmlCoder.encodeString ("owner", flags, owner);
	xmlCoder.encodeString ("altOwner1", flags, altOwner1);
	xmlCoder.encodeString ("altOwner2", flags, altOwner2);
	xmlCoder.encodeString ("physicalId", flags, physicalId);
	xmlCoder.encodeString ("logicalId", flags, logicalId);
	xmlCoder.encodeBoolean ("copyPaths", flags, copyPaths);
	xmlCoder.encodeBoolean ("keepLogicalId", flags, keepLogicalId);
	xmlCoder.encodeBoolean ("keepReserved", flags, keepReserved);
	xmlCoder.encodeBoolean ("isComposer", flags, isComposer);
	xmlCoder.encodeString ("newvault", flags, newvault);
	xmlCoder.encodeEnd (name, --flags);
	}

}
