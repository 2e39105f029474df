/*
 * Runs a job that copies one tenant's folder tree into another tenant's folder under the same
 * storage location. doIt reads the failure page and job ticket from the request.
 * CopyTenantFilesInternal then parses the ticket, checks the tenant ids and how the folders nest,
 * copies with copyFolder and returns a receipt. Any exception, including an FcsException raised
 * inside, is rethrown wrapped in a new FcsException.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CopyTenantFilesData;
import com.calnera.fcs.common.CopyTenantFilesResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CopyTenantFiles
    implements
	Dispatche
{
        
    public static JobReceipt CopyTenantFilesInternal(FcsContext ctx, String ticketStr)
	throws FcsException
    {
	try {
	    JobTicket ticket = new JobTicket(ticketStr, ctx); 
	    JobReceipt rc = new JobReceipt(ticket, ctx);

	    // Only the first request of this type is handled; with none, the receipt is returned
	    // without a response.
	    Iterator iter = ticket.getRequests(CopyTenantFilesData.class).iterator();
	    if (iter.hasNext()) {
		CopyTenantFilesData data = (CopyTenantFilesData)iter.next();
		
		String fromTenantUid = data.getFromTenantUid();
		String toTenantUid = data.getToTenantUid();
		String prefix = data.getPrefix();
		String path = data.getPath();
		
		File location = null;
		// A non-empty prefix adds one folder level: path /data with prefix p gives /data/p, so
		// tenant a lives at /data/p/a.
		if(prefix.length() > 0) {
		    location = new File(path + File.separator + prefix);
		} else {
		    location = new File(path);
		}
		
		File fromTenant = new File(location, fromTenantUid);
		File toTenant = new File(location, toTenantUid);
		
		if("".equals(fromTenantUid) || "".equals(toTenantUid)){
		    throw new FcsException("empty fromTenantUid/toTenantUid, "+fromTenantUid+"/"+toTenantUid+".");
		}
		
		// Canonical paths resolve links and '..', so a destination such as /data/a/b under source
		// /data/a is refused, since the recursive copy would otherwise walk into its own output.
		if(toTenant.getCanonicalPath().startsWith(fromTenant.getCanonicalPath())){
		    throw new FcsException("Invalid Tenant Folders, One contains the other. From:" + fromTenant.getCanonicalPath() + ", To:" + toTenant.getCanonicalPath());
		}
		
		CopyTenantFilesResponse response = new CopyTenantFilesResponse(data.getToTenantUid());
		
		// A missing source folder is not an error: nothing is copied and the response is still
		// added.
		if(fromTenant.exists()) { 
		    copyFolder(fromTenant, toTenant);
		}
		
		rc.addResponse(response);
		
	    }            
	    return rc;
    	} catch (Exception e) { 
	    throw new FcsException(e); 
	}                
    }
    
    // recursive copy of a directory tree
    private static void copyFolder(File src, File dest) throws Exception {
	// Directories are recreated and walked entry by entry; anything else is copied in 1024-byte
	// chunks, overwriting an existing destination file.
	if (src.isDirectory()) {
	    if (!dest.exists()) {
		dest.mkdir();  
	    }
	    String files[] = src.list();
	    for (String file : files) {
		File srcFile = new File(src, file);
		File destFile = new File(dest, file);
		copyFolder(srcFile, destFile);
	    }
	} else {
	    
	    InputStream in = new FileInputStream(src);
	    OutputStream out = new FileOutputStream(dest);
	    
	    byte[] buffer = new byte[1024];
	    
	    int length;
	    while ((length = in.read(buffer)) > 0)
		out.write(buffer, 0, length);
	    
	    in.close();
	    out.close();
	}
    }

        
    public JobReceipt doIt(FcsServlet servlet, String action, FcsContext ctx, HttpServletRequest request, HttpServletResponse response)
	throws FcsException
    {    
	String failurePage = FcsServlet.getParam(request,"failurePage","");
        ctx.setErrorPage(failurePage);
	// A request without a jobTicket parameter passes null on as the ticket.
	return CopyTenantFilesInternal(ctx,FcsServlet.getParam(request,"jobTicket",null));
    }    
}
