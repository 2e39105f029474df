package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * The base class for types that define units of measure.
 **/
public class bosUnitSt implements Serializable
{
    public byte[] icon;		/*The unit's icon.*/
    public boolean isHidden; 		/*True if hidden.*/
	public String name; 		/*The unit's name.*/
	public String label;		/*The unit's label.*/
	/**
	 * offset and multiplier are held as strings, so any numeric parsing or validation of these
	 * values is left to whoever reads them.
	 */
	public String offset; 		/*The unit's offset value.*/
	public String multiplier; 	/*The unit's multiplier value.*/

    /** Constructs a bosUnitSt object. */
    public bosUnitSt()
    {
    }

    /**
     * Constructs a bosUnitSt object.
     * @param icon the unit's icon.
     * @param isHidden true if hidden.
     * @param name the unit's name.
     * @param label the unit's label.
     * @param offset the unit's offset value.
     * @param multiplier the unit's multiplier value.
     */
    public bosUnitSt(byte[] icon, boolean isHidden, String name, 
	    String label, String offset, String multiplier)
    {
        this.icon = icon;
        this.isHidden = isHidden;
     	this.name = name;
	    this.label = label;
	    this.offset = offset;
	    this.multiplier = multiplier;
    }

    /**
     * Constructs a bosUnitSt object.
     * @param s the input data stream.
     */
    public bosUnitSt(MatrixSerializable s) throws Exception
    {
        // Binary decode order is icon, isHidden, name, label, offset, multiplier, which must match
        // encode(MatrixSerializable) exactly because the stream carries no field names.
        icon = s.decodeByteArray();
        isHidden = s.decodeBoolean();
     	name = s.decodeString();
	    label = s.decodeString();
	    offset = s.decodeString();
    	multiplier = s.decodeString();
    }

    /**
     * Encode a bosUnitSt object.
     * @param s the output data stream.
     */
    public void encode(MatrixSerializable s) throws Exception
    {
        s.encodeByteArray(icon);
        s.encodeBoolean(isHidden);
     	s.encodeString(name);
	    s.encodeString(label);
	    s.encodeString(offset);
    	s.encodeString(multiplier);
    }

    /**
     * Constructs a bosUnitSt from an XML stream.
     * @param s the input stream.
     * @param ename the Tag label used to identify the stream.
     * @param ns the nesting level for the XML stream.
     */
    public bosUnitSt(MatrixXMLSerializable s, String ename, int ns) 
	    throws Exception
	{
		// Children are decoded one nesting level below ename; ns is restored before decodeEnd so
		// the close tag is checked at the same level as the open tag.
		s.decodeStart(ename, ns++);
        icon = s.decodeByteArray("icon", ns);
        isHidden = s.decodeBoolean("isHidden", ns);
     	name = s.decodeString("name", ns);
	    label = s.decodeString("label", ns);
	    offset = s.decodeString("offset", ns);
    	multiplier = s.decodeString("multiplier", ns);
		ns--;
		s.decodeEnd(ename, ns);
	}
	
    /**
     * Encodes a bosUnitSt to an XML stream.
     * @param s the output stream.
     * @param ename the Tag label used to identify the stream.
     * @param ns the nesting level for the XML stream.
     */
    public void encode(MatrixXMLSerializable s, String ename, int ns) 
	    throws Exception
	{
		// Element names written here must match the names the XML constructor decodes, since each
		// field is located by its tag name as well as its position.
		s.encodeStart(ename, null, ns++);
        s.encodeByteArray("icon", ns, icon);
        s.encodeBoolean("isHidden", ns, isHidden);
     	s.encodeString("name", ns, name);
	    s.encodeString("label", ns, label);
	    s.encodeString("offset", ns, offset);
    	s.encodeString("multiplier", ns, multiplier);
		ns--;
		s.encodeEnd(ename, ns);
	}

}
