/*
 * Handles a delete action. It reads the failure page and job ticket from the request, removes the
 * stored file of each DeleteData request by its hash name, logs each removal, and returns the
 * context's receipt.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.DeleteData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Removes from their location the stored files that the delete requests of the ticket name.
 */
public class Delete implements Dispatche {

    @Override
    public JobReceipt doIt(FcsServlet servlet, String action, FcsContext context, HttpServletRequest request, HttpServletResponse response)
            throws FcsException {
        context.setErrorPage(FcsServlet.getParam(request, "failurePage", ""));
        try {
            JobTicket jt = new JobTicket(FcsServlet.getParam(request, "jobTicket", null), context);
            // The new JobReceipt is not kept here; the result comes from context.getReceipt().
            new JobReceipt(jt, context);
            for (DeleteData dd : jt.getRequests(DeleteData.class)) {
                Item.getItem(dd, null, dd.getHashName(), context, -1, false).remove();
                Logger.log(context, "Delete: " + dd.getHashName());
            }
            return context.getReceipt();
        } catch (Exception e) {
            // FcsException passes through unchanged and any other exception is wrapped; either way
            // a failure stops the loop, so later files stay in place.
            if (e instanceof FcsException)
                throw (FcsException) e;
            throw new FcsException(e);
        }
    }
}
