package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

 // 
 // public class bosMonitorResultSt definition
 // 
 public class bosMonitorResultSt implements Serializable
 {
	/**
	 *  The <i>xml</i> parameter identifies XML strings for statistics.
	 * */
	public String[] xml;
	/**
	 *  The <i>xsd</i> parameter identifies XML schemas for statistics.
	 * */
	public String[] xsd;
	/**
	 *  The <i>status</i> parameter identifies a flag indicating 
	 * 	status for the monitor request.
	 * */
	public short status;
	/**
	 *  The <i>tasks</i> parameter identifies tasks for the monitor request.
	 * */
	public bosClientTaskSt[] tasks;

	/**
	 * Empty constructor
	 */
	public bosMonitorResultSt()
	{
	}

	 
	 /**
	  *  Full constructor
          */
	 public bosMonitorResultSt(
	 	String[] xml,
	 	String[] xsd,
	 	short status,
	 	bosClientTaskSt[] tasks
         ) 
	 {
		// The xml and xsd arrays are stored by reference.
		this.xml = xml;
		this.xsd = xsd;
		this.status = status;
		this.tasks = tasks;
	 } 

	 
	 /**
	  * Constructor from serializable object
	  */
	 public bosMonitorResultSt(MatrixSerializable __ms)
	     throws Exception
	 {
		// The order is xml, xsd, status, tasks. It must match encode(MatrixSerializable) exactly,
		// because no field names are written to the stream.
		xml = bosArrays.bosStringArray(__ms);
		xsd = bosArrays.bosStringArray(__ms);
		status = __ms.decodeShort();
		tasks = bosArrays.bosClientTaskStArray(__ms);
	 }
	 
	 /**
	  * Encode to serialable object
	  *
	  */
	 public void encode(MatrixSerializable __mo)
	     throws Exception
	 {
		// Writes in the same order the MatrixSerializable constructor reads.
		bosArrays.bosStringArray(__mo, xml);
		bosArrays.bosStringArray(__mo, xsd);
		__mo.encodeShort(status);
		bosArrays.bosClientTaskStArray(__mo, tasks);
	 }

	 /**
	  * Decode structure from XML
	  *
	  * @param __mxs MatrixXMLSerializable object
	  * @param __elem name of the XML structure tag
	  * @param __indent indentation level
	  */
	 public bosMonitorResultSt(MatrixXMLSerializable __mxs,
	                String __elem, int __indent)
	     throws Exception
	 {
		// The fields nest one indent level inside __elem, and decodeEnd uses the restored level.
		__mxs.decodeStart(__elem, __indent++);
		xml = bosArrays.bosStringArray(__mxs,"xml",__indent);
		xsd = bosArrays.bosStringArray(__mxs,"xsd",__indent);
		status = __mxs.decodeShort("status", __indent);
		tasks = bosArrays.bosClientTaskStArray(__mxs,"tasks",__indent);
	        __mxs.decodeEnd(__elem, --__indent);
		    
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
		// The tag names xml, xsd, status and tasks must match the decoder's lookups.
		__mxs.encodeStart(__elem, null, __indent++);
		bosArrays.bosStringArray(__mxs,"xml", __indent, xml);
		bosArrays.bosStringArray(__mxs,"xsd", __indent, xsd);
		__mxs.encodeShort("status", __indent, status);
		bosArrays.bosClientTaskStArray(__mxs,"tasks", __indent, tasks);
	        __mxs.encodeEnd(__elem, --__indent);
	 }

 }
