/*
 * Holds a request as XML under the RequestData root. The six-argument constructor writes the URL,
 * corelation, file name and format as child elements. The Element constructor wraps parsed XML,
 * and each getter reads one tag back.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class RefFileData extends RequestData
{

	public RefFileData(String locationName, String storeName, String url, String corelation, String fileName, String format)
	{
		super(locationName, storeName);

		Element me = getRoot();

		MxXMLUtils.setElementValue(me, XMLTags.URL_TAG, url);
		MxXMLUtils.setElementValue(me, XMLTags.CORELATION_TAG, corelation);
		MxXMLUtils.setElementValue(me, XMLTags.FILE_NAME_TAG, fileName);
		MxXMLUtils.setElementValue(me, XMLTags.FORMAT_TAG, format);
	}


	public RefFileData( Element e)
	{
		super(e);
	}


	public String getUrl()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.URL_TAG);
	}


	/**
	 * Reads the same CORELATION_TAG that the constructor writes from its corelation argument.
	 */
	public String getCorelationID()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.CORELATION_TAG);
	}


	public String getFilename()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.FILE_NAME_TAG);
	}

	public String getFormat()
	{
		return MxXMLUtils.getElementValue(getRoot(), XMLTags.FORMAT_TAG);
	}
	// overriden
	public String getRootTag()
	{
		return XMLTags.REF_FILE_DATA_TAG;
	}
}
