/*
 * Collects numeric results as "num" child elements and joins them into one '|'-separated string.
 */
package com.calnera.fcs.common;

import org.jdom.Element;

import java.util.List;

public class AtimeCheckResponse extends RequestResponse
{
	
	public AtimeCheckResponse(Element el)
	{
		super(el);
	}
	
	public AtimeCheckResponse()
	{
	}
	
	public void addValue(int value)
	{
		Element numEl = new Element("num");
		numEl.setText(Integer.toString(value));
		_root.addContent(numEl);
	}
	
	public String getResult()
	{
		List<Element> el = getChildren();
		
		StringBuffer strBuff = new StringBuffer();
		
		for(Element child: el)
		{
			if(child.getName().equals("num"))
			{
				// Each value is prepended, so the order reverses: adding 1, 2, 3 builds "3|2|1|".
				strBuff.insert(0, '|');
				strBuff.insert(0, child.getText());
			}
		}
		
		// Drops the trailing separator, giving "3|2|1", while no values yields an empty string.
		if(strBuff.length() > 0)
			strBuff.setLength(strBuff.length() - 1);
		return strBuff.toString();
	}
}
