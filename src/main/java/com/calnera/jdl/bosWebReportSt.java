/*
 * Describes a web report definition: a search criteria string, three flags, group-by and data
 * column arrays, a summary array, and owner, notes and report type strings. bosWebReport returns
 * it from open and takes it in update and the temp evaluation methods. All seventeen fields move
 * through either the positional MatrixSerializable stream or the named-element
 * MatrixXMLSerializable form, and each decoder must read them in exactly the order its encoder
 * writes them.
 */
package com.calnera.jdl;

import com.calnera.jni.MatrixSerializable;

public class bosWebReportSt implements java.io.Serializable
{
	public String searchCriteria;
	public boolean checkAccess ;
	public boolean bus ;
	public boolean rel ;
	/**
	 * Five group-by arrays and four data arrays follow as independent fields. This class never
	 * compares their lengths, so any pairing by index is left to the code that fills them.
	 */
	public bosExpressionNameSt[] groupbyExprList;
	public bosStringSt[] groupbyValueList;
	public bosStringSt[] groupbyLabelList;
	public bosStringSt[] groupbyTypeList;
	public bosIntegerSt[] groupbyMaxGroupingsList;
	public bosExpressionNameSt[] dataExprList;
	public bosStringSt[] dataValueList;
	public bosStringSt[] dataLabelList;
	public bosStringSt[] dataTypeList;
	public bosWebReportSummarySt[] summaryList;
	public String owner;
	public String notes;
	public String reporttype;

	public bosWebReportSt(){}

	/**
	 * Each argument is stored by reference without copying, so arrays passed in stay shared with
	 * the caller and later changes to them show in this object.
	 */
	public bosWebReportSt(String _searchCriteria,boolean _checkAccess ,boolean _bus ,boolean _rel ,bosExpressionNameSt[] _groupbyExprList,bosStringSt[] _groupbyValueList,bosStringSt[] _groupbyLabelList,bosStringSt[] _groupbyTypeList,bosIntegerSt[] _groupbyMaxGroupingsList,bosExpressionNameSt[] _dataExprList,bosStringSt[] _dataValueList,bosStringSt[] _dataLabelList,bosStringSt[] _dataTypeList,bosWebReportSummarySt[] _summaryList,String _owner,String _notes,String _reporttype)
	{
		searchCriteria = _searchCriteria;
		checkAccess  = _checkAccess ;
		bus  = _bus ;
		rel  = _rel ;
		groupbyExprList = _groupbyExprList;
		groupbyValueList = _groupbyValueList;
		groupbyLabelList = _groupbyLabelList;
		groupbyTypeList = _groupbyTypeList;
		groupbyMaxGroupingsList = _groupbyMaxGroupingsList;
		dataExprList = _dataExprList;
		dataValueList = _dataValueList;
		dataLabelList = _dataLabelList;
		dataTypeList = _dataTypeList;
		summaryList = _summaryList;
		owner = _owner;
		notes = _notes;
		reporttype = _reporttype;
	}

	/**
	 * Reads the stream in a fixed order: one string, three booleans, nine group-by and data
	 * arrays, the summary array, then three strings. These calls pass no field names, so any added
	 * or reordered field must change identically in encode, or every later field is misread.
	 */
	public bosWebReportSt(MatrixSerializable inter) throws Exception
	{
		searchCriteria = inter.decodeString();
		checkAccess  = inter.decodeBoolean();
		bus  = inter.decodeBoolean();
		rel  = inter.decodeBoolean();
		// Expression lists and string lists use different bosArrays helpers, and the helper at
		// each position must match the one encode uses there.
		groupbyExprList = bosArrays.bosExpressionNameStArray(inter);
		groupbyValueList = bosArrays.bosStringStArray(inter);
		groupbyLabelList = bosArrays.bosStringStArray(inter);
		groupbyTypeList = bosArrays.bosStringStArray(inter);
		// Grouping limits are decoded as an array of bosIntegerSt, not plain ints.
		groupbyMaxGroupingsList = bosArrays.bosIntegerStArray(inter);
		dataExprList = bosArrays.bosExpressionNameStArray(inter);
		dataValueList = bosArrays.bosStringStArray(inter);
		dataLabelList = bosArrays.bosStringStArray(inter);
		dataTypeList = bosArrays.bosStringStArray(inter);
		summaryList = bosArrays.bosWebReportSummaryStArray(inter);
		owner = inter.decodeString();
		notes = inter.decodeString();
		reporttype = inter.decodeString();
	}

	/**
	 * Mirrors the stream constructor step for step. A new field has to be added at the same
	 * position here, in that constructor, and in both XML methods.
	 */
	public void encode(MatrixSerializable inter) throws Exception
	{
		inter.encodeString(searchCriteria);
		inter.encodeBoolean(checkAccess );
		inter.encodeBoolean(bus );
		inter.encodeBoolean(rel );
		bosArrays.bosExpressionNameStArray(inter,groupbyExprList);
		bosArrays.bosStringStArray(inter,groupbyValueList);
		bosArrays.bosStringStArray(inter,groupbyLabelList);
		bosArrays.bosStringStArray(inter,groupbyTypeList);
		bosArrays.bosIntegerStArray(inter,groupbyMaxGroupingsList);
		bosArrays.bosExpressionNameStArray(inter,dataExprList);
		bosArrays.bosStringStArray(inter,dataValueList);
		bosArrays.bosStringStArray(inter,dataLabelList);
		bosArrays.bosStringStArray(inter,dataTypeList);
		bosArrays.bosWebReportSummaryStArray(inter,summaryList);
		inter.encodeString(owner);
		inter.encodeString(notes);
		inter.encodeString(reporttype);
	}

	/**
	 * Each field is read by the element name given here, and those names match the ones the XML
	 * encode writes for the same fields.
	 */
	public bosWebReportSt(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		// For example, called with tablevel 2, the start tag is handled at level 2 and all
		// seventeen fields at level 3. The decrement then returns tablevel to 2 for decodeEnd.
		inter.decodeStart(element,tablevel++);
		searchCriteria = inter.decodeString("searchCriteria",tablevel);
		checkAccess  = inter.decodeBoolean("checkAccess",tablevel);
		bus  = inter.decodeBoolean("bus",tablevel);
		rel  = inter.decodeBoolean("rel",tablevel);
		groupbyExprList = bosArrays.bosExpressionNameStArray(inter,"groupbyExprList",tablevel);
		groupbyValueList = bosArrays.bosStringStArray(inter,"groupbyValueList",tablevel);
		groupbyLabelList = bosArrays.bosStringStArray(inter,"groupbyLabelList",tablevel);
		groupbyTypeList = bosArrays.bosStringStArray(inter,"groupbyTypeList",tablevel);
		groupbyMaxGroupingsList = bosArrays.bosIntegerStArray(inter,"groupbyMaxGroupingsList",tablevel);
		dataExprList = bosArrays.bosExpressionNameStArray(inter,"dataExprList",tablevel);
		dataValueList = bosArrays.bosStringStArray(inter,"dataValueList",tablevel);
		dataLabelList = bosArrays.bosStringStArray(inter,"dataLabelList",tablevel);
		dataTypeList = bosArrays.bosStringStArray(inter,"dataTypeList",tablevel);
		summaryList = bosArrays.bosWebReportSummaryStArray(inter,"summaryList",tablevel);
		owner = inter.decodeString("owner",tablevel);
		notes = inter.decodeString("notes",tablevel);
		reporttype = inter.decodeString("reporttype",tablevel);
		tablevel--;
		inter.decodeEnd(element,tablevel);
	}

	/**
	 * Writes the same seventeen named children in the order the XML constructor reads them, nested
	 * one level inside element.
	 */
	public void encode(MatrixXMLSerializable inter,String element,int tablevel) throws Exception
	{
		inter.encodeStart(element,null,tablevel++);
		inter.encodeString("searchCriteria",tablevel,searchCriteria);
		inter.encodeBoolean("checkAccess",tablevel,checkAccess );
		inter.encodeBoolean("bus",tablevel,bus );
		inter.encodeBoolean("rel",tablevel,rel );
		bosArrays.bosExpressionNameStArray(inter,"groupbyExprList",tablevel,groupbyExprList);
		bosArrays.bosStringStArray(inter,"groupbyValueList",tablevel,groupbyValueList);
		bosArrays.bosStringStArray(inter,"groupbyLabelList",tablevel,groupbyLabelList);
		bosArrays.bosStringStArray(inter,"groupbyTypeList",tablevel,groupbyTypeList);
		bosArrays.bosIntegerStArray(inter,"groupbyMaxGroupingsList",tablevel,groupbyMaxGroupingsList);
		bosArrays.bosExpressionNameStArray(inter,"dataExprList",tablevel,dataExprList);
		bosArrays.bosStringStArray(inter,"dataValueList",tablevel,dataValueList);
		bosArrays.bosStringStArray(inter,"dataLabelList",tablevel,dataLabelList);
		bosArrays.bosStringStArray(inter,"dataTypeList",tablevel,dataTypeList);
		// summaryList has its own bosArrays helper, paired with the bosWebReportSummaryStArray
		// call in both decoders.
		bosArrays.bosWebReportSummaryStArray(inter,"summaryList",tablevel,summaryList);
		inter.encodeString("owner",tablevel,owner);
		inter.encodeString("notes",tablevel,notes);
		inter.encodeString("reporttype",tablevel,reporttype);
		tablevel--;
		inter.encodeEnd(element,tablevel);
	}
}
