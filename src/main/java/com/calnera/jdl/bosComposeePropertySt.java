/*
 * Bundles an isSet marker with eleven int flags and moves them through the binary and XML
 * encodings, with a reading constructor and an encode method for each form. The default
 * constructor leaves isSet false and every flag 0. Nothing in the class checks the int values, so
 * any int passes through either encoding unchanged.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosComposeePropertySt implements Serializable 
{
	/**
	 * isSet is coded first in every form, before any of the flags.
	 */
	public boolean isSet;			
	public int ownerFlag;			
	public int organizationFlag;			
	public int projectFlag;			
	public int copyFilesFlag;			
	public int copyHistoryFlag;			
	public int copyPathsFlag;			
	public int keepLogicalIdFlag;			
	public int inheritFilesFlag;			
	public int keepUpdatestampFlag;			
	public int keepReservedFlag;			
	public int keepCEStampFlag;			

	public bosComposeePropertySt() {}

	public bosComposeePropertySt(
		boolean isSet,
		int ownerFlag,
		int organizationFlag,
		int projectFlag,
		int copyFilesFlag,
		int copyHistoryFlag,
		int copyPathsFlag,
		int keepLogicalIdFlag,
		int inheritFilesFlag,
		int keepUpdatestampFlag,
		int keepReservedFlag,
		int keepCEStampFlag)
	{
		this.isSet = isSet;
		this.ownerFlag = ownerFlag;
		this.organizationFlag = organizationFlag;
		this.projectFlag = projectFlag;
		this.copyFilesFlag = copyFilesFlag;
		this.copyHistoryFlag = copyHistoryFlag;
		this.copyPathsFlag = copyPathsFlag;
		this.keepLogicalIdFlag = keepLogicalIdFlag;
		this.inheritFilesFlag = inheritFilesFlag;
		this.keepUpdatestampFlag = keepUpdatestampFlag;
		this.keepReservedFlag = keepReservedFlag;
		this.keepCEStampFlag = keepCEStampFlag;
		}

/**
 * Reads one boolean and then eleven ints strictly by position. Because all the flags share the int
 * type, swapping two of them in only the reader or only the writer raises no error and silently
 * exchanges their values: ownerFlag 1 and projectFlag 3 would come back as 3 and 1.
 */
public bosComposeePropertySt (MatrixSerializable matrixCoder) throws Exception {
	isSet = matrixCoder.decodeBoolean ();
	ownerFlag = matrixCoder.decodeInteger ();
	organizationFlag = matrixCoder.decodeInteger ();
	projectFlag = matrixCoder.decodeInteger ();
	copyFilesFlag = matrixCoder.decodeInteger ();
	copyHistoryFlag = matrixCoder.decodeInteger ();
	copyPathsFlag = matrixCoder.decodeInteger ();
	keepLogicalIdFlag = matrixCoder.decodeInteger ();
	inheritFilesFlag = matrixCoder.decodeInteger ();
	keepUpdatestampFlag = matrixCoder.decodeInteger ();
	keepReservedFlag = matrixCoder.decodeInteger ();
	keepCEStampFlag = matrixCoder.decodeInteger ();
	}

/**
 * This write order is the contract for the reading constructor above: isSet, ownerFlag,
 * organizationFlag, projectFlag, copyFilesFlag, copyHistoryFlag, copyPathsFlag, keepLogicalIdFlag,
 * inheritFilesFlag, keepUpdatestampFlag, keepReservedFlag, keepCEStampFlag.
 */
public void encode (MatrixSerializable matrixCoder) throws Exception {
	matrixCoder.encodeBoolean (isSet);
	matrixCoder.encodeInteger (ownerFlag);
	matrixCoder.encodeInteger (organizationFlag);
	matrixCoder.encodeInteger (projectFlag);
	matrixCoder.encodeInteger (copyFilesFlag);
	matrixCoder.encodeInteger (copyHistoryFlag);
	matrixCoder.encodeInteger (copyPathsFlag);
	matrixCoder.encodeInteger (keepLogicalIdFlag);
	matrixCoder.encodeInteger (inheritFilesFlag);
	matrixCoder.encodeInteger (keepUpdatestampFlag);
	matrixCoder.encodeInteger (keepReservedFlag);
	matrixCoder.encodeInteger (keepCEStampFlag);
	}

/**
 * Each value is looked up by its element name at flags + 1, so the name strings, not just the
 * order, must match those written by encode(MatrixXMLSerializable); renaming a field without
 * renaming its element string leaves the element name in the XML unchanged.
 */
public bosComposeePropertySt (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.decodeStart (name, flags++);
	isSet = xmlCoder.decodeBoolean ("isSet", flags);
	ownerFlag = xmlCoder.decodeInteger ("ownerFlag", flags);
	organizationFlag = xmlCoder.decodeInteger ("organizationFlag", flags);
	projectFlag = xmlCoder.decodeInteger ("projectFlag", flags);
	copyFilesFlag = xmlCoder.decodeInteger ("copyFilesFlag", flags);
	copyHistoryFlag = xmlCoder.decodeInteger ("copyHistoryFlag", flags);
	copyPathsFlag = xmlCoder.decodeInteger ("copyPathsFlag", flags);
	keepLogicalIdFlag = xmlCoder.decodeInteger ("keepLogicalIdFlag", flags);
	inheritFilesFlag = xmlCoder.decodeInteger ("inheritFilesFlag", flags);
	keepUpdatestampFlag = xmlCoder.decodeInteger ("keepUpdatestampFlag", flags);
	keepReservedFlag = xmlCoder.decodeInteger ("keepReservedFlag", flags);
	keepCEStampFlag = xmlCoder.decodeInteger ("keepCEStampFlag", flags);
	xmlCoder.decodeEnd (name, --flags);
	}

/**
 * encodeStart gets the caller's flags and null as its second argument. The post-increment then
 * applies flags + 1 to all twelve children, and the pre-decrement hands the original flags to
 * encodeEnd, so the start and end calls match.
 */
public void encode (MatrixXMLSerializable xmlCoder, String name, int flags) throws Exception {
	xmlCoder.encodeStart (name, null, flags++);
	xmlCoder.encodeBoolean ("isSet", flags, isSet);
	xmlCoder.encodeInteger ("ownerFlag", flags, ownerFlag);
	xmlCoder.encodeInteger ("organizationFlag", flags, organizationFlag);
	xmlCoder.encodeInteger ("projectFlag", flags, projectFlag);
	xmlCoder.encodeInteger ("copyFilesFlag", flags, copyFilesFlag);
	xmlCoder.encodeInteger ("copyHistoryFlag", flags, copyHistoryFlag);
	xmlCoder.encodeInteger ("copyPathsFlag", flags, copyPathsFlag);
	xmlCoder.encodeInteger ("keepLogicalIdFlag", flags, keepLogicalIdFlag);
	xmlCoder.encodeInteger ("inheritFilesFlag", flags, inheritFilesFlag);
	xmlCoder.encodeInteger ("keepUpdatestampFlag", flags, keepUpdatestampFlag);
	xmlCoder.encodeInteger ("keepReservedFlag", flags, keepReservedFlag);
	xmlCoder.encodeInteger ("keepCEStampFlag", flags, keepCEStampFlag);
	xmlCoder.encodeEnd (name, --flags);
	}

}
