/*
 * Builds or wraps a "delete" request naming one hash, which the getter reads back by the same tag
 * name.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class DeleteData extends RequestData
{
	public DeleteData(String locationName, String storeName, String hashName)
	{
		super(locationName, storeName);

		MxXMLUtils.setElementValue(getRoot(), "hashName", hashName);
	}

	public DeleteData(Element el)
	{
		super(el);
	}

	public String getHashName()
	{
		return MxXMLUtils.getElementValue(getRoot(), "hashName");
	}

	public String getRootTag()
	{
		return "delete";
	}
}
