package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

 // 
 // public class bosMonitorSt definition
 // 
 public class bosMonitorSt implements Serializable
 {
	/**
	 *  The <i>result</i> parameter holds the result of the monitor request.
	 * */
	public String result;

	/**
	 * Empty constructor
	 */
	public bosMonitorSt()
	{
	}

	 
	 /**
	  *  Full constructor
          */
	 public bosMonitorSt(
	 	String result
         ) 
	 {
		// The single result string is stored as given.
		this.result = result;
	 } 

	 
	 /**
	  * Constructor from serializable object
	  */
	 public bosMonitorSt(MatrixSerializable __ms)
	     throws Exception
	 {
		// This is the only field in the stream, read as one string.
		result = __ms.decodeString();
	 }
	 
	 /**
	  * Encode to serialable object
	  *
	  */
	 public void encode(MatrixSerializable __mo)
	     throws Exception
	 {
		__mo.encodeString(result);
	 }

	 /**
	  * Decode structure from XML
	  *
	  * @param __mxs MatrixXMLSerializable object
	  * @param __elem name of the XML structure tag
	  * @param __indent indentation level
	  */
	 public bosMonitorSt(MatrixXMLSerializable __mxs,
	                String __elem, int __indent)
	     throws Exception
	 {
		// Unlike the other structures, there is no wrapping start or end tag. The string is read
		// directly under __elem at the caller's indent, so the encoder has to use the same flat
		// form.
		result = __mxs.decodeString(__elem,__indent);
	 }

	 /**
	  * Encode structure to XML 
	  * 
	  * @param __mxs MatrixXMLSerializable object
	  * @param __elem name of the XML structure tag
	  * @param __indent indentation level
	  */
	 public void encode(MatrixXMLSerializable __mxs,
	                String __elem, int __indent)
	     throws Exception
	 {
		// Written as one element named __elem with no nesting, which mirrors the XML constructor.
		__mxs.encodeString(__elem, __indent, result);
	 }

 }
