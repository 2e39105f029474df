/*
 * Wraps a storageEntry XML element that holds a hash name. One constructor builds the element and
 * writes the hash, the other adopts a parsed element, and getEntry reads the hash back.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class StorageEntryResponse implements XMLTags
{
	private String _hashName;
	Element _root = null;


	public StorageEntryResponse(String hashName)
	{
		_hashName = hashName;
		_root = new Element("storageEntry");
		MxXMLUtils.setElementValue(_root, XMLTags.HASH_NAME_TAG, _hashName);
	}


	protected void compute()
	{
		MxXMLUtils.setElementValue(_root, XMLTags.HASH_NAME_TAG, _hashName);
	}
	
	public StorageEntryResponse(Element root)
	{
		_root = root;
	}
	
	public String getEntry()
	{
		return MxXMLUtils.getElementValue(_root, XMLTags.HASH_NAME_TAG);
	}
	
	public Element getRoot()
	{
		return _root;
	}
}
