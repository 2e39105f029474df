/*
 * Holds a request as XML under the root element that RequestData provides. The six-argument
 * constructor writes the hash name, file name, size and path as child elements. The Element
 * constructor wraps XML that was already parsed. Each getter reads one of those child tags back.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class RechecksumData extends RequestData
{

	public RechecksumData( String locationName, String storeName, String hashName, String fileName, String path, long size)
	{
		super(locationName, storeName);

		Element me = getRoot();

		MxXMLUtils.setElementValue(me, XMLTags.HASH_NAME_TAG, hashName);
		MxXMLUtils.setElementValue(me, XMLTags.FILE_NAME_TAG, fileName);
		// The size is written as a long and read back through getElementValueLong under the same
		// SIZE_TAG.
		MxXMLUtils.setElementValue(me, XMLTags.SIZE_TAG, size);
		MxXMLUtils.setElementValue(me, XMLTags.PATH_TAG, path);
	}


	public RechecksumData( Element e)
	{
		super(e);
	}


	public String getHashName()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.HASH_NAME_TAG);
	}


	public String getFileName()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.FILE_NAME_TAG);
	}

	/**
	 * Returns the file size that will be transfer.
	 */
	public long getFileSize()
	{
		return MxXMLUtils.getElementValueLong(getRoot(), XMLTags.SIZE_TAG);
	}

	public String getPath()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.PATH_TAG);
	}


	// overriden
	public String getRootTag()
	{
		return XMLTags.RECHECKSUM_DATA_TAG;
	}
}
