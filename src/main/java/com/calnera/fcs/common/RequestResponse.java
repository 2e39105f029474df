package com.calnera.fcs.common;

import org.jdom.Element;

/**
 * Base class for responses from the FCS.
 * 
 *
 */
public class RequestResponse implements XMLTags
{
/**
 * Shared root that subclasses fill in; getRoot() calls compute() first on every call.
 */
protected Element _root; 

	public RequestResponse()
	{
		_root = new Element(RESPONSE_DATA_TAG);
	}

	public RequestResponse(Element req)
	{
		_root = req;
	}

	
	/**
	 * Get the root XML for this response.
	 * 
	 * @return the root XML element containing this response.
	 */	
	public Element getRoot()
	{
		// Runs on each call, so an override must be safe to repeat.
		compute();
		return _root;
	}
	
	/**
	 * Override to compute any final processing prior to returning the XML response.
	 */
	/**
	 * The child elements of this response.
	 */
	protected java.util.List<Element> getChildren()
	{
		return _root.getChildren();
	}

	protected void compute()
	{
	}
}
