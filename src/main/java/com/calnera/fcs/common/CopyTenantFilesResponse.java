/*
 * Reports the target tenant id of a copy as a "toTenantUid" element.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class CopyTenantFilesResponse extends RequestResponse
{
	private String _toTenantUid;

	public CopyTenantFilesResponse(String tgtTenantUid)
	{
		_toTenantUid = tgtTenantUid;
	}

	protected void compute()
	{
		// The id is only written to the element here; the string constructor just stores it.
		MxXMLUtils.setElementValue(_root, "toTenantUid", _toTenantUid);
	}

	public CopyTenantFilesResponse(Element el)
	{
		super(el);
	}

	public String getToTenantUid()
	{
		// Reads from the element, so it works after the element constructor, which leaves the
		// field unset.
		return MxXMLUtils.getElementValue(_root, "toTenantUid");
	}
}
