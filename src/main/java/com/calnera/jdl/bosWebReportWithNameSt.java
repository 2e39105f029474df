package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Pairs a report with a name; the nested report is always written and read before the name.
 */
public class bosWebReportWithNameSt implements Serializable {

	  /**
	   * report bosWebReport
	   */
	public  bosWebReportSt report;
	  /**
	   * report name
	   */
	public  String name;
	
	/**
	 * Creates a new instance of the object.
	 */
	public bosWebReportWithNameSt() {
	}

	/**
	 * Creates a new instance of the object.
	 */
	public bosWebReportWithNameSt(
		bosWebReportSt report,
		String name ) {
		this.report = report;
		this.name = name;
	} 
	/**
	 * Creates the object from the specified interface.
	 * @param inter interface
	 */
	public bosWebReportWithNameSt(MatrixSerializable inter) throws Exception {
		// The nested report consumes its own fields from the stream first, so the name must be
		// decoded after it, matching encode.
		report = new bosWebReportSt(inter);
		name = inter.decodeString();
	}
	
	/**
	 * Add the contents to the interface.
	 * @param inter interface
	 */
	public void encode(MatrixSerializable inter) throws Exception {
		// A null report throws here, since encode is called on it without a check.
		report.encode(inter);
		inter.encodeString(name);
	} 

	/**
	 * Create an instance of the object from the XML interface.
	 * @param inter Remote Interface
	 * @param tag tag
	 * @param tagLevel int
	 */
	public bosWebReportWithNameSt(MatrixXMLSerializable inter, String tag, 
								  int tagLevel) throws Exception {
		inter.decodeStart(tag, tagLevel++);
		// The nested report is a child element tagged "report" one level below this object's tag.
		report = new bosWebReportSt(inter,"report", tagLevel);
		name = inter.decodeString("name", tagLevel);
		inter.decodeEnd(tag, --tagLevel);
	}

	/**
	 * Marshal the object into the XML interface.
	 * @param inter Remote Interface
	 * @param tag tag
	 * @param tagLevel int
	 */
	public void encode(MatrixXMLSerializable inter, String tag, 
							int tagLevel) throws Exception {
		inter.encodeStart(tag, null, tagLevel++);
		report.encode(inter,"report",tagLevel);
		inter.encodeString("name",  tagLevel, name);
		inter.encodeEnd(tag, --tagLevel);
	}
	
}
