/*
 * Carries the tenant id in the reply to a delete-tenant-files request. The String constructor
 * keeps the id until compute() writes it as toTenantUid, while the Element constructor wraps a
 * received reply.
 */
package com.calnera.fcs.common;

import org.jdom.Element;
import com.calnera.util.MxXMLUtils;

public class DeleteTenantFilesResponse extends RequestResponse {

    private String _tenantUid;

    public DeleteTenantFilesResponse(String tenantUid) {
        _tenantUid = tenantUid;
    }

    /* (non-Javadoc)
     * @see com.calnera.fcs.common.RequestResponse#compute()
     */
    @Override
    protected void compute() {
        MxXMLUtils.setElementValue(_root, "toTenantUid", _tenantUid);

    }

    public DeleteTenantFilesResponse(Element element) {
        super(element);
    }
    
    public String getTenantUid() {
        // This reads the element, not the _tenantUid field, so the value appears only after
        // compute() has run or when the reply was parsed from an element.
        return MxXMLUtils.getElementValue(_root, "toTenantUid");
    }
}
