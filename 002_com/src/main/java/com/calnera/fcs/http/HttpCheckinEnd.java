/*
 * Finishes a checkin over HTTP: the job receipt from the request and the given path go to the
 * inherited process, and a script page sends the browser to the URL it returns.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.CheckinEnd;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.util.MatrixException;

public class HttpCheckinEnd extends CheckinEnd {
    
    public static void doIt(Context context,
                            String path,
                            HttpServletRequest req,
                            HttpServletResponse resp) 
                            throws MatrixException {
   
        String jobReceipt = req.getParameter(resolveFcsParam("jobReceipt"));
        try {
            String url = process(context,
                                 path,
                                 jobReceipt);
            HttpServerUtils.sendResponse(url, req, resp);
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }
}
