/*
 * Handles a checkin step over HTTP: it reads the job receipt parameter, runs the inherited process
 * with the object list, and replies with a page that sends the browser to the URL returned.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.Checkin;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.util.MatrixException;

public class HttpCheckin extends Checkin {
    
    public static void doIt(Context context,
                            String formatName,
                            List<BusinessObjectProxy> list,
                            HttpServletRequest req,
                            HttpServletResponse resp) 
                            throws MatrixException {
        
        String jobReceipt = req.getParameter(resolveFcsParam("jobReceipt"));
        try {
            String url = process(context, jobReceipt, list, false);
            HttpServerUtils.sendResponse(url, req, resp);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }
}
