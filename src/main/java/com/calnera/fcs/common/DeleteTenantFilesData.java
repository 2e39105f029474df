/*
 * Builds and reads the XML request that asks for a tenant's files to be deleted. The request
 * carries a tenant id, a path and a prefix as named values under the root element. One constructor
 * fills these values in for sending, and the other wraps a received element so they can be read.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class DeleteTenantFilesData extends RequestData {

    public DeleteTenantFilesData(String user, String password, String prefix, String path, String tenantUid) {
        super(user, password);
        Element root = getRoot();
        // The tenant id is stored as fromTenantUid, the name getTenantUid reads back.
        MxXMLUtils.setElementValue(root, "fromTenantUid", tenantUid);
        MxXMLUtils.setElementValue(root, "path", path);
        MxXMLUtils.setElementValue(root, "prefix", prefix);
    }
    
    public DeleteTenantFilesData(Element element) {
        super(element);
    }
    
    public String getTenantUid() {
        return MxXMLUtils.getElementValue(getRoot(), "fromTenantUid");
    }
    
    public String getPath() {
        return MxXMLUtils.getElementValue(getRoot(), "path");
    }
    
    public String getPrefix() {
        return MxXMLUtils.getElementValue(getRoot(), "prefix");
    }

    /* (non-Javadoc)
     * @see com.calnera.fcs.common.RequestData#getRootTag()
     */
    @Override
    public String getRootTag() {
        return "deleteTenantFiles";
    }
}
