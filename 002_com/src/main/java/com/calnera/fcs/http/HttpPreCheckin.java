/*
 * Sets up a pre-checkin over HTTP. It builds a ticket from the request's server URL, the given
 * user, password and vault, and cookies when enabled. It then hands the ticket, vault location,
 * folder and thread mode to the inherited process. The shorter overload passes a null folder.
 */
package com.calnera.fcs.http;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.mcs.PreCheckin;
import com.calnera.servlet.Framework;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpPreCheckin extends PreCheckin {
    
    public static TicketWrapper doIt(Context context,
                                     String vaultLoc,
                                     int threadMode,
                                     String user,
                                     String password,
                                     String vault,
                                     HttpServletRequest request,
                                     HttpServletResponse response)                                     
                            throws MatrixException {
        // The null folder reaches process unchanged.
        return doIt(context, vaultLoc, threadMode, user, password, vault, null, request, response);
    }
    
    public static TicketWrapper doIt(Context context,
                                     String vaultLoc,
                                     int threadMode,
                                     String user,
                                     String password,
                                     String vault,
                                     String folder,
                                     HttpServletRequest request,
                                     HttpServletResponse response)                                     
                            throws MatrixException {
        try {
            String server = Framework.getFullClientSideURL(request, response, "");
            // The argument order is server, password, user, vault, the same as in the checkin
            // classes.
            TicketParam ticketParam = new TicketParam(server, password, user, vault);  
            ticketParam = HttpServerUtils.doCookies(request, ticketParam); 
            TicketWrapper tw = process(context,
                                       ticketParam,
                                       vaultLoc,
                                       folder,
                                       threadMode);
            return tw;
        } catch (Exception e) {
            if (!(e instanceof MatrixException))   
            	throw new MatrixException(e.getMessage());
            else 
            	throw (MatrixException)e;
        }
    }
}
