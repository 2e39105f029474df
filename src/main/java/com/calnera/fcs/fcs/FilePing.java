/*
 * Answers a file-ping job: the jobTicket XML is parsed, each FilePingData request is resolved to
 * an Item, and a response recording the file's existence and size is added to the context's
 * receipt, which is returned. doIt only reads request parameters and delegates to
 * filePingInternal.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FilePingData;
import com.calnera.fcs.common.FilePingResponse;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FilePing implements Dispatche {

    public static JobReceipt filePingInternal(FcsContext context, String jobTicketXML) throws FcsException {
        try {
            JobTicket jt = new JobTicket(jobTicketXML, context);
            // The result is not kept; the receipt is read back from the context afterwards, so
            // this must run before the loop.
            new JobReceipt(jt, context);
            for (FilePingData fpd : jt.getRequests(FilePingData.class)) {
                Item item = Item.getItem(fpd, fpd.getPath(), fpd.getHashName(), context, -1, false);

                // Size stays 0 for a missing item, as getSize is called only when the item exists.
                long size = 0;
                boolean exist = item.exists();
                if (exist) {
                    size = item.getSize();
                }
                
                context.getReceipt().addResponse(new FilePingResponse(fpd, item.getHashName(), item.getFileName(), exist, size));                
                Logger.log(context, "FilePing: " + fpd.getFileName() + ", "+fpd.getHashName()+" exist=" + exist);                
            }
                
            return context.getReceipt();
        } catch (Exception e) {
            // Any failure, including ticket parsing, surfaces as FcsException.
            throw new FcsException(e);
        }
    }
    
    @Override
    public JobReceipt doIt(FcsServlet servlet, String action, FcsContext context, HttpServletRequest request, HttpServletResponse response)
            throws FcsException {
        context.setErrorPage(FcsServlet.getParam(request, "failurePage", ""));
        String jobTicketXML = FcsServlet.getParam(request, "jobTicket", null);

        return filePingInternal(context, jobTicketXML);
    }

}
