package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

/**
 * The <code>RequestData</code> is the superclass for information that is sent to the FCS from the MCS as the 'jobTicket' field
 * of an <code>http</code> request.  It contains common elements such as <i>id</i> and is intended to be subclassed with the needed data
 * for the various request types (i.e. checkin, checkout).
 *
 */
public abstract class RequestData implements XMLTags
{
    /**
     * The XML element containing this request
     */
	protected Element _req;
	/**
	 * Zero-based position of this request among the children of its parent element; set only by
	 * the element constructor, so requests built from a location name keep 0.
	 */
	private int _sequence;
	
	public RequestData (Element req)
	{
		_req = req;
		// Needs an element that already sits inside a parent, or getParentElement() returns null
		// and this throws. The index counts every child of the parent, so sibling elements of
		// other kinds shift it.
		_sequence = _req.getParentElement().getChildren().indexOf(_req);
	}
	
	
	public int getSequence()
	{
		return _sequence;
	}
	
	/**
	 * Create a new request from scratch to add into a ticket
	 * 
	 * @param locationName the name of the file store to use for this request
	 */
	public RequestData(String locationName)
	{
		// getRootTag() is a subclass method called before the subclass constructor has run, so it
		// must not depend on subclass fields.
		_req = new Element(getRootTag());
		MxXMLUtils.setElementValue(_req, LOCATION_NAME_TAG, locationName);
	}
	
	/**
	 * Create a new request for a location and a store.
	 * 
	 * @param locationName the name of the file store to use for this request
	 * @param storeName the name of the store
	 */
	public RequestData(String locationName, String storeName)
	{
		this(locationName);
		MxXMLUtils.setElementValue(_req, STORE_NAME_TAG, storeName);
	}

	/**
	 * The child elements of this request.
	 */
	protected java.util.List<Element> getChildren()
	{
		return getRoot().getChildren();
	}

	/**
	 * Get the request ID for this request.
	 * 
	 * @return the request id.
	 */
	public String getRequestID()
	{
		// Returns null when there is no id child.
		return _req.getChildTextTrim(ID_TAG);
	}
	
	/**
	 * Get the root XML for this request.
	 * 
	 * @return the root XML element containing this request.
	 */	
	public Element getRoot()
	{
		return _req;
	}
	
	/**
	 * Get the location name for this request.
	 * 
	 * @return the name of the file store to use for this request
	 */	
	public String getLocationName()
	{
		return MxXMLUtils.getElementValue(getRoot(),LOCATION_NAME_TAG);
	}
	
	/**
	 * Get the store name for this request if specified.
	 * 
	 * @return the name of the store to use for this request, in addition to the location name specified above.
	 */	
	public String getStoreName()
	{
		return MxXMLUtils.getElementValue(getRoot(),STORE_NAME_TAG);
	}
	
	/**
	 * Return the appropriate top level XML tag for this type of request.
	 * 
	 * @return a generic <code>String</code>
	 */
	
	abstract public String getRootTag();

}
