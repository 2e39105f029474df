package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class RechecksumResponse extends RequestResponse
{
	private String _fileName;
	private String _hashName;
	private String _chksum;
	/**
	 * This field is set by the constructor but compute() never writes it into the XML.
	 */
	RechecksumData _requestData;
	private boolean _built;

	public RechecksumResponse( RechecksumData requestData, String hashName, String fileName, String chksum)
	{
		_fileName = fileName;
		_hashName = hashName;
		_requestData = requestData;
		_chksum = chksum;
		_built = true;
	}


	/**
	 * getRoot() calls this each time, so for a response built from values the three values are
	 * written again on every call; a response built from a parsed element keeps its XML.
	 */
	protected void compute()
	{
		if (!_built)
			return;
		MxXMLUtils.setElementValue(_root, XMLTags.HASH_NAME_TAG, _hashName);
		MxXMLUtils.setElementValue(_root, XMLTags.FILE_NAME_TAG, _fileName);
		MxXMLUtils.setElementValue(_root, XMLTags.DBCHECKSUM_TAG,_chksum);
	}


	/**
	 * A response built from a parsed element has null fields, so it must be read through the
	 * getters and not through the fields.
	 */
	public RechecksumResponse( Element e)
	{
		super(e);
	}

	public String getHashName()
	{
		return MxXMLUtils.getElementValue(_root, XMLTags.HASH_NAME_TAG);
	}

	public String getFileName()
	{
		return MxXMLUtils.getElementValue(_root, XMLTags.FILE_NAME_TAG);
	}

	public String getChecksum()
	{
		return MxXMLUtils.getElementValue(_root, XMLTags.DBCHECKSUM_TAG);
	}
}
