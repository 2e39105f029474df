/*
 * Carries the source and target tenant ids, path and prefix of a tenant-file copy as child
 * elements of a "copyTenantFiles" root. The first constructor writes the values for sending. The
 * element constructor wraps a received request, and each getter then reads its value back by the
 * same tag name.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

/**
 * Request data for copying the files under a path from a source tenant to a target tenant.
 * Also carries a path prefix.
 *
 */
public class CopyTenantFilesData extends RequestData
{
	public CopyTenantFilesData(String locationName, String storeName, String prefix, String path,
			String srcTenantUid, String tgtTenantUid)
	{
		super(locationName, storeName);

		Element rootEl = getRoot();
		// These tag names must match the getters below, or the receiver reads nothing for that
		// value.
		MxXMLUtils.setElementValue(rootEl, "fromTenantUid", srcTenantUid);
		MxXMLUtils.setElementValue(rootEl, "toTenantUid", tgtTenantUid);
		MxXMLUtils.setElementValue(rootEl, "path", path);
		MxXMLUtils.setElementValue(rootEl, "prefix", prefix);
	}

	public CopyTenantFilesData(Element request)
	{
		super(request);
	}

	public String getFromTenantUid()
	{
		return MxXMLUtils.getElementValue(getRoot(), "fromTenantUid");
	}

	public String getToTenantUid()
	{
		return MxXMLUtils.getElementValue(getRoot(), "toTenantUid");
	}

	public String getPath()
	{
		return MxXMLUtils.getElementValue(getRoot(), "path");
	}

	public String getPrefix()
	{
		return MxXMLUtils.getElementValue(getRoot(), "prefix");
	}

	public String getRootTag()
	{
		return "copyTenantFiles";
	}

}
