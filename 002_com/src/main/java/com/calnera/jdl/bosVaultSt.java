package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * The bosVaultSt class holds vault information. The data is used
 * as a return type for user vault information.
 */
public class bosVaultSt implements Serializable
{
    public String name;    /*The vault name.*/

    public int partition;  /*The vault partition number.*/

    public boolean isHidden;  /*True if the vault is hidden.*/

    /** Constructs a bosVaultSt object. */
    public bosVaultSt()
    {
    }

    /**
     * Constructs a bosVaultSt object.
     * @param vault the name of the vault.
     * @param partition the vault partition number.
     * @param isHiddenFlag true if the vault is hidden.
     */
    public bosVaultSt(String vault, int partition, boolean isHiddenFlag)
    {
        name = vault;
        this.partition = partition;
        isHidden = isHiddenFlag;
    }

    /**
     * Constructs a bosVaultSt object.
     * @param s the input data stream.
     */
    public bosVaultSt(MatrixSerializable s) throws Exception
    {
        // The field order of name, then partition, then isHidden must stay the same as in
        // encode(MatrixSerializable); partition is a plain int in the stream, so it takes the
        // default 0 only when the object was built with the no-argument constructor, never on
        // decode.
        name = s.decodeString();
        partition = s.decodeInteger();
        isHidden = s.decodeBoolean();
    }
    
    /**
     * Encodes the bosVaultSt data.
     * @param s the output data stream.
     */
    public void encode(MatrixSerializable s) throws Exception
    {
        s.encodeString(name);
        s.encodeInteger(partition);
        s.encodeBoolean(isHidden);
    }

    /**
     * Constructs a bosVaultSt from an XML stream.
     * @param s the input stream.
     * @param ename the Tag label used to identify the stream.
     * @param ns the nesting level for the XML stream.
     */
    public bosVaultSt(MatrixXMLSerializable s, String ename, int ns) 
	    throws Exception
	{
		// The level is raised for the three child elements and restored before decodeEnd so the
		// closing tag pairs with the opening one at the caller's level.
		s.decodeStart(ename, ns++);
        name = s.decodeString("name", ns);
        partition = s.decodeInteger("partition", ns);
        isHidden = s.decodeBoolean("isHidden", ns);
		ns--;
		s.decodeEnd(ename, ns);
	}
	
    /**
     * Encodes a bosVaultSt to an XML stream.
     * @param s the output stream.
     * @param ename the Tag label used to identify the stream.
     * @param ns the nesting level for the XML stream.
     */
    public void encode(MatrixXMLSerializable s, String ename, int ns) 
	    throws Exception
	{
		// Tag names name, partition and isHidden are what the XML constructor looks up, so
		// renaming a tag here requires the same rename there.
		s.encodeStart(ename, null, ns++);
        s.encodeString("name", ns, name);
        s.encodeInteger("partition", ns, partition);
        s.encodeBoolean("isHidden", ns, isHidden);
		ns--;
		s.encodeEnd(ename, ns);
	}

}
