/*
 * Holds the results of an FCS create call: store and location names, file identity fields,
 * specifier details, two flags and an array of client tasks. Instances are filled field by field,
 * through the full constructor, or by decoding from one of two stream kinds. The binary
 * constructor and encode(MatrixSerializable) read and write the fields by position in one fixed
 * order, so the two must change together. The XML pair reads and writes named child elements
 * inside an element whose name the caller supplies. The nested task array goes through
 * bosArrays.bosClientTaskStArray for both formats.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/** Struct definition for the return data from FCS create invocations. */
public class bosFCSReturnSt implements Serializable {
	
	/** Store name.*/
	public String storeName;
	/** location name */
	public String locationName;
	/** Hash name.*/
	public String hashName;
	/** File name */
	public String fileName;
	/** File checksum.*/
	public String checksum;
	/** FileId. */
	public String fileId;
	/** object size.*/
	public String size;
	/** Object specifier type. */
	public String specifierType;
	/** Object specifier.*/
	public String specifier;
	/** Qualifier.*/
	public String qualifier;
	/** Version.*/
	public String version;
	/** Flat table flag. */
	public boolean isFlatTable;
	/** Override replace flag. */
	public boolean overrideReplace;
	/** Tasks.*/
	public bosClientTaskSt[] tasks;
    
	/**
	 * Leaves every string and the tasks array null and both flags false, for callers that assign
	 * the public fields directly.
	 */
	public bosFCSReturnSt() {}
	
	/** Constructor.
	 * @param storeName Store name.
	 * @param locationName location name.
	 * @param hashName Hash name.
	 * @param fileName File name.
	 * @param checksum File checksum.
	 * @param fileId FileId. 
	 * @param size object size.
	 * @param specifierType Object specifier type. 
	 * @param specifier Object specifier.
	 * @param qualifier Qualifier.
	 * @param version Version.
	 * @param isFlatTable Flat table flag. 
	 * @param overrideReplace Override replace flag. 
	 * @param tasks Array of tasks.
	 */
	public bosFCSReturnSt(String storeName, String locationName, String hashName, String fileName, String checksum,
			String fileId, String size, String specifierType, String specifier, String qualifier,
			String version, boolean isFlatTable, boolean overrideReplace, bosClientTaskSt[] tasks) {
		super();
		this.storeName = storeName;
		this.locationName = locationName;
		this.hashName = hashName;
		this.fileName = fileName;
		this.checksum = checksum;
		this.fileId = fileId;
		this.size = size;
		this.specifierType = specifierType;
		this.specifier = specifier;
		this.qualifier = qualifier;
		this.version = version;
		this.isFlatTable = isFlatTable;
		this.overrideReplace = overrideReplace;
		this.tasks = tasks;
	}
	
	/**
	 * Reads fields by position, with no names or markers, so the order must match encode exactly:
	 * eleven strings, two booleans, then the task array. A reordered or added field would shift
	 * every later value into the wrong member.
	 */
	public bosFCSReturnSt(MatrixSerializable stream) throws Exception {
        super();
        storeName = stream.decodeString();
        locationName = stream.decodeString();
        hashName = stream.decodeString();
        fileName = stream.decodeString();
        checksum = stream.decodeString();
        fileId = stream.decodeString();
        size = stream.decodeString();
        specifierType = stream.decodeString();
        specifier = stream.decodeString();
        qualifier = stream.decodeString();
        version = stream.decodeString();
        isFlatTable = stream.decodeBoolean();
        overrideReplace = stream.decodeBoolean();
        // The task array comes last, matching the final step of encode.
        tasks = bosArrays.bosClientTaskStArray(stream);
    }
	
    /**
     * Writes in the same order the stream constructor reads. A new field must go in at the same
     * position in both methods.
     */
    public void encode(MatrixSerializable stream) throws Exception {													
        stream.encodeString(storeName);
        stream.encodeString(locationName);
        stream.encodeString(hashName);
        stream.encodeString(fileName);
        stream.encodeString(checksum);
        stream.encodeString(fileId);
        stream.encodeString(size);
        stream.encodeString(specifierType);
        stream.encodeString(specifier);
        stream.encodeString(qualifier);
        stream.encodeString(version);
        stream.encodeBoolean(isFlatTable);
        stream.encodeBoolean(overrideReplace);
        bosArrays.bosClientTaskStArray(stream, tasks);
    }
	/**
	 * depth is raised after decodeStart so the children are read one level deeper. For example, a
	 * call with depth 2 opens the element at 2, reads the fields at 3, then drops back to 2 for
	 * decodeEnd. depth is a local copy, so the caller's value is unchanged.
	 */
	public bosFCSReturnSt(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {
        super();
        stream.decodeStart(structureElementName, depth++);
        storeName = stream.decodeString("storeName", depth);
        locationName = stream.decodeString("locationName", depth);
        hashName = stream.decodeString("hashName", depth);
        fileName = stream.decodeString("fileName", depth);
        checksum = stream.decodeString("checksum", depth);
        fileId = stream.decodeString("fileId", depth);
        size = stream.decodeString("size", depth);
        specifierType = stream.decodeString("specifierType", depth);
        specifier = stream.decodeString("specifier", depth);
        qualifier = stream.decodeString("qualifier", depth);
        version = stream.decodeString("version", depth);
        isFlatTable = stream.decodeBoolean("isFlatTable", depth);
        overrideReplace = stream.decodeBoolean("overrideReplace", depth);
        // The tasks element is read at child depth, like the scalar fields above it.
        tasks = bosArrays.bosClientTaskStArray(stream, "tasks", depth);
        depth--;
        stream.decodeEnd(structureElementName, depth);
    }

    /**
     * Mirrors the XML constructor. The element names and the order written here must match the
     * ones it reads, or a round trip will not restore the fields.
     */
    public void encode(MatrixXMLSerializable stream, String structureElementName, int depth) throws Exception {													
        stream.encodeStart(structureElementName, null, depth++);
        stream.encodeString("storeName", depth, storeName);
        stream.encodeString("locationName", depth, locationName);
        stream.encodeString("hashName", depth, hashName);
        stream.encodeString("fileName", depth, fileName);
        stream.encodeString("checksum", depth, checksum);
        stream.encodeString("fileId", depth, fileId);
        stream.encodeString("size", depth, size);
        stream.encodeString("specifierType", depth, specifierType);
        stream.encodeString("specifier", depth, specifier);
        stream.encodeString("qualifier", depth, qualifier);
        stream.encodeString("version", depth, version);
        stream.encodeBoolean("isFlatTable", depth, isFlatTable);
        stream.encodeBoolean("overrideReplace", depth, overrideReplace);
        bosArrays.bosClientTaskStArray(stream,  "tasks", depth, tasks);
        depth--;
        stream.encodeEnd(structureElementName, depth);
    }	
}
