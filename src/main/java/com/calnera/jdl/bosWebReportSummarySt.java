package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

import java.io.Serializable;

/**
 * Serializable value type for a web report summary; the binary and XML forms must list the fields
 * in the same order on both sides.
 */
public class bosWebReportSummarySt implements Serializable {

	  /**
	   * name
	   */
	public  String name;
	  /**
	   * bus boolean
	   */
	public  boolean bus;
	  /**
	   * rel boolean
	   */
	public  boolean rel;
	  /**
	   * groupbyList
	   */
	public  bosIntegerSt[] groupbyList;
	  /**
	   * dataList
	   */
	public  bosIntegerSt[] dataList;
	
	/**
	 * Creates a new instance of the object.
	 */
	public bosWebReportSummarySt() {
	}

	/**
	 * Creates a new instance of the object.
	 */
	public bosWebReportSummarySt(
		String name,
		boolean bus,
		boolean rel,
		bosIntegerSt[] groupbyList,
		bosIntegerSt[] dataList ) {
		this.name = name;
		this.bus = bus;
		this.rel = rel;
		this.groupbyList = groupbyList;
		this.dataList = dataList;
	} 
	/**
	 * Creates the object from the specified interface.
	 * @param inter interface
	 */
	public bosWebReportSummarySt(MatrixSerializable inter) throws Exception {
		// Fields are read in exactly the order encode(MatrixSerializable) writes them; reordering
		// either side misaligns every later field.
		name = inter.decodeString();
		bus = inter.decodeBoolean();
		rel = inter.decodeBoolean();
		groupbyList = bosArrays.bosIntegerStArray(inter);
		dataList = bosArrays.bosIntegerStArray(inter);
	}
	
	/**
	 * Add the contents to the interface.
	 * @param inter interface
	 */
	public void encode(MatrixSerializable inter) throws Exception {
		inter.encodeString(name);
		inter.encodeBoolean(bus);
		inter.encodeBoolean(rel);
		bosArrays.bosIntegerStArray(inter,groupbyList);
		bosArrays.bosIntegerStArray(inter,dataList);
	} 

	/**
	 * Create an instance of the object from the XML interface.
	 * @param inter Remote Interface
	 * @param tag tag
	 * @param tagLevel int
	 */
	public bosWebReportSummarySt(MatrixXMLSerializable inter, String tag, 
								  int tagLevel) throws Exception {
		// tagLevel is raised for the children and lowered again before decodeEnd, so the closing
		// tag matches the level of the opening one.
		inter.decodeStart(tag, tagLevel++);
		name = inter.decodeString("name", tagLevel);
		bus = inter.decodeBoolean("bus", tagLevel);
		rel = inter.decodeBoolean("rel", tagLevel);
		groupbyList = bosArrays.bosIntegerStArray(inter,"groupbyList", tagLevel);
		dataList = bosArrays.bosIntegerStArray(inter,"dataList", tagLevel);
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
		// Element names and order here must match the XML constructor, which reads "name", "bus",
		// "rel", "groupbyList", "dataList" in that sequence.
		inter.encodeStart(tag, null, tagLevel++);
		inter.encodeString("name",  tagLevel, name);
		inter.encodeBoolean("bus",  tagLevel, bus);
		inter.encodeBoolean("rel",  tagLevel, rel);
		bosArrays.bosIntegerStArray(inter,"groupbyList",tagLevel,groupbyList);
		bosArrays.bosIntegerStArray(inter,"dataList",tagLevel,dataList);
		inter.encodeEnd(tag, --tagLevel);
	}
	
}
