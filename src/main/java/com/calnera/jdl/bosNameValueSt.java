package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 *  This structure holds a name/value pair.
 */
public class bosNameValueSt implements Serializable
{

	/** Name **/
	public String name;

	/** Value **/
	public String value;

	/**
	 * Empty constructor
	 */
	public bosNameValueSt()
	{
	}

	/**
	 * Constructor
	 *
	 * @param name String
	 * @param value String
	 */
	public bosNameValueSt(String name,String value)
	{
		// Either name or value may be null; nothing here checks them.
		this.name = name;
		this.value = value;
	}

	/**
	 * Constructor from serializable object
	 */
	public bosNameValueSt(MatrixSerializable __ms)
		throws Exception
	{
		// Name comes before value, which matches the order encode writes them in.
		name = __ms.decodeString();
		value = __ms.decodeString();
	}
	
	/**
	 * Encode structure
	 */
	public void encode(MatrixSerializable __mo)
		throws Exception
	{
		__mo.encodeString(name);
		__mo.encodeString(value);
	}

	/**
	 * Constructor from XML
	 */
	public bosNameValueSt(MatrixXMLSerializable __mxs, String __elem, int __indent)
		throws Exception
	{
		// name and value are nested one indent level inside __elem.
		__mxs.decodeStart(__elem, __indent++);
		name = __mxs.decodeString("name",__indent);
		value = __mxs.decodeString("value",__indent);
		__mxs.decodeEnd(__elem, --__indent);
	}

	/**
	 * Encode to XML
	 */
	 public void encode(MatrixXMLSerializable __mxs, String __elem, int __indent)
		 throws Exception
	 {
		// Tag names must match those read by the XML constructor.
		__mxs.encodeStart(__elem, null, __indent++);
		__mxs.encodeString("name",__indent, name);
		__mxs.encodeString("value", __indent, value);
		__mxs.encodeEnd(__elem, --__indent);
	 }
}
