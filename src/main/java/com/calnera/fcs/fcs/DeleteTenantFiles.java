/*
 * Runs a job that deletes one tenant's folder tree. doIt records the failure page and passes the
 * request's job ticket to DeleteTenantFilesInternal. That method reads only the first
 * DeleteTenantFilesData request and builds the folder from the path, an optional prefix and the
 * tenant id. It deletes the folder with a file-tree walk and returns a receipt, wrapping any
 * exception in an FcsException.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.DeleteTenantFilesData;
import com.calnera.fcs.common.DeleteTenantFilesResponse;
import com.calnera.fcs.common.DeletingFileVisitor;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DeleteTenantFiles
    implements
	Dispatche
{
        
    public static JobReceipt DeleteTenantFilesInternal(FcsContext ctx, String ticketStr)
	throws FcsException
    {
	try {
	    JobTicket ticket = new JobTicket(ticketStr, ctx); 
	    JobReceipt rc = new JobReceipt(ticket, ctx);

	    Iterator iter = ticket.getRequests(DeleteTenantFilesData.class).iterator();
	    if (iter.hasNext()) {
		DeleteTenantFilesData data = (DeleteTenantFilesData)iter.next();
		
		String tenantUid = data.getTenantUid();
		String prefix = data.getPrefix();
		String path = data.getPath();
		Path location = null;
		if(prefix.length() > 0) {
		    location = Paths.get(path + File.separator + prefix);
		} else {
		    location = Paths.get(path);
		}
		Path tenantFolder = Paths.get(location.toString(), tenantUid);
		
		// An empty id would leave the tenant folder equal to the location itself, so the walk
		// would delete the whole location tree.
		if("".equals(tenantUid)){
		    throw new FcsException("empty TenantUid, "+tenantUid+".");
		}
		
		DeleteTenantFilesResponse response = new DeleteTenantFilesResponse(data.getTenantUid());
		// If the folder is already gone, the walk throws NoSuchFileException; it is ignored so the
		// response is still added.
		try {
		    Files.walkFileTree(tenantFolder, new DeletingFileVisitor());
		} catch (NoSuchFileException e) {
		    // means already removed, this is not an error
		}
		rc.addResponse(response);
		
	    }            
	    return rc;
    	} catch (Exception e) { 
	    throw new FcsException(e); 
	}                
    }
        
    public JobReceipt doIt(FcsServlet servlet, String action, FcsContext ctx, HttpServletRequest request, HttpServletResponse response)
	throws FcsException
    {    
	String failurePage = FcsServlet.getParam(request,"failurePage","");
        ctx.setErrorPage(failurePage);
	return DeleteTenantFilesInternal(ctx,FcsServlet.getParam(request,"jobTicket",null));
    }    
}
