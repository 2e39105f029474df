/*
 * Carries the eight settings of a revise operation: three owner strings, a physical id, three
 * flags and a new vault name. It moves them through two codecs, a binary MatrixSerializable stream
 * and a level-indented MatrixXMLSerializable form. Each codec has an encode method and a matching
 * decoding constructor that read and write the fields in the same fixed order, so each pair must
 * be changed together.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

public class bosReviseRelInfoSt implements Serializable {
    
    
    //==================================================
    // CONSTRUCTORS
    //==================================================

    public bosReviseRelInfoSt() {
    }

   /**
     * This method is to create bosReviseRelInfoSt object with given parameters.
     *
     * @param owner                The owner
     * @param altOwner1            First Alternate Owner.
     * @param altOwner2            Second Alternate Owner.
     * @param physicalId          The physical id.
     * @param copyPaths            Whether path is Copied.
     * @param keepReserved         Whether Keep Reserved.
     * @param isComposer           Composer
     * @param newvault             New Vault
     */

    public bosReviseRelInfoSt(String owner, String altOwner1, String altOwner2, String physicalId, boolean copyPaths, boolean keepReserved, boolean isComposer, String newvault) {
        this.owner = owner;
        this.altOwner1 = altOwner1;
        this.altOwner2 = altOwner2;
        this.physicalId = physicalId;
        this.copyPaths = copyPaths;
        this.keepReserved = keepReserved;
        this.isComposer = isComposer;
        this.newvault = newvault;
    }

	/**
	 * Writes the fields by position, with no names or count, so the decoding constructor must read
	 * them back in exactly this order and with the same types; swapping two strings here would
	 * silently shift their values on decode.
	 */
	public void encode(MatrixSerializable m)
            throws Exception {
        m.encodeString(owner);
        m.encodeString(altOwner1);
        m.encodeString(altOwner2);
        m.encodeString(physicalId);
        m.encodeBoolean(copyPaths);
        m.encodeBoolean(keepReserved);
        m.encodeBoolean(isComposer);
        m.encodeString(newvault);
    }

    /**
     * This method is to create bosReviseRelInfoSt object by decoding it from the given serializable.
     *
     * @param matrixserializable the source to decode the fields from
     */

    public bosReviseRelInfoSt(MatrixSerializable matrixserializable)
            throws Exception {
        // Mirrors the binary encode field for field, so a field added to one side must be added at
        // the same position on the other.
        owner = matrixserializable.decodeString();
        altOwner1 = matrixserializable.decodeString();
        altOwner2 = matrixserializable.decodeString();
        physicalId = matrixserializable.decodeString();
        copyPaths = matrixserializable.decodeBoolean();
        keepReserved = matrixserializable.decodeBoolean();
        isComposer = matrixserializable.decodeBoolean();
        newvault = matrixserializable.decodeString();
    }

	public void encode(MatrixXMLSerializable m, String args, int level) throws Exception {
        // The post-increment opens the element at the caller's level and then writes each field
        // one level deeper; for a level of 2 the start is written at 2 and the fields at 3.
        m.encodeStart(args, null, level++);
        m.encodeString("owner", level, owner);
        m.encodeString("altOwner1", level, altOwner1);
        m.encodeString("altOwner2", level, altOwner2);
        m.encodeString("physicalId", level, physicalId);
        m.encodeBoolean("copyPaths", level, copyPaths);
        m.encodeBoolean("keepReserved", level, keepReserved);
        m.encodeBoolean("isComposer", level, isComposer);
        m.encodeString("newvault", level, newvault);
        // Restores the caller's level so the end is written at the same level as the start; in the
        // example above the end is written at 2.
        level--;
        m.encodeEnd(args, level);
     }

    public bosReviseRelInfoSt(MatrixXMLSerializable m, String args, int level) throws Exception {
        // Reads the fields by name at one level below the opening element, in the same order the
        // XML encode writes them, then steps back so decodeEnd receives the caller's level.
        m.decodeStart(args, level++);
        owner = m.decodeString("owner", level);
        altOwner1 = m.decodeString("altOwner1", level);
        altOwner2 = m.decodeString("altOwner2", level);
        physicalId = m.decodeString("physicalId", level);
        copyPaths = m.decodeBoolean("copyPaths", level);
        keepReserved = m.decodeBoolean("keepReserved", level);
        isComposer = m.decodeBoolean("isComposer", level);
        newvault = m.decodeString("newvault", level);
        level--;
        m.decodeEnd(args, level);
     }
        public String owner;
        public String altOwner1;
        public String altOwner2;
        public String physicalId;
        public boolean copyPaths;
        public boolean keepReserved;
        public boolean isComposer;
        public String newvault;

}
