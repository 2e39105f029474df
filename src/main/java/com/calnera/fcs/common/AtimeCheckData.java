/*
 * Builds and reads an "atimeCheck" request that carries a time limit plus a list of hash names.
 * The sending side builds it from arguments. The receiving side wraps a received element and reads
 * the values back through the same tag names.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

import java.util.ArrayList;
import java.util.List;

public class AtimeCheckData extends RequestData
{

	public AtimeCheckData(String locationName, String storeName, String[] hashNames, int count, long timeLimit)
	{
		super(locationName, storeName);

		Element rootEl = getRoot();
		MxXMLUtils.setElementValue(rootEl, "timeStamp", timeLimit);
		// Starts at index count, so the first count names are skipped. For five names and count 2,
		// only indices 2, 3 and 4 become elements, and a count at or past the array length adds
		// none.
		for (int i = count; i < hashNames.length; i++)
		{
			Element el = new Element("hashName");

			el.setText(hashNames[i]);
			rootEl.addContent(el);
		}
	}

	public AtimeCheckData(Element el)
	{

		super(el);
	}

	public String getRootTag()
	{
		return "atimeCheck";
	}

	public List<String> getHashNamesList() throws FcsException
	{
		List<Element> children = getChildren();
		List<String> hashNames = new ArrayList<String>(children.size());

		for (Element child : children)
		{
			// Other children under the root are ignored, and each text is trimmed.
			if (child.getName().equals("hashName"))
				hashNames.add(child.getTextTrim());
		}

		return hashNames;
	}

	public long getTimeLimit()
	{
		return MxXMLUtils.getElementValueLong(getRoot(), "timeStamp");
	}

}
