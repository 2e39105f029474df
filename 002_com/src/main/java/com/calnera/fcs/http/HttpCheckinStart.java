/*
 * Starts a checkin from servlet parameters. Parallel arrays describe the target business objects,
 * one entry per object, and each entry becomes a BusinessObjectProxy. The ticket takes the server
 * URL from the current request and response, plus the browser's cookies when FcsResources enables
 * that. The inherited process then builds the TicketWrapper returned to the caller. The shorter
 * overload only adds a null location override.
 */
package com.calnera.fcs.http;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.servlet.Framework;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpCheckinStart extends CheckinStart {
    
    public static TicketWrapper doIt(Context context,
                                     String user,
                                     String password,
                                     String vault,
                                     String format,
                                     String []parentNames,
                                     String []parentTypes,
                                     String []parentRevs,
                                     String []checkin,
                                     String []lock,
                                     HttpServletRequest request,
                                     HttpServletResponse response)                                     
                            throws MatrixException {
        return doIt(context, user, password, vault, format, null, parentNames, parentTypes, parentRevs, checkin, lock, request, response);
    }    
    
    public static TicketWrapper doIt(Context context,
                                     String user,
                                     String password,
                                     String vault,
                                     String format,
                                     String locationOverride,
                                     String []parentNames,
                                     String []parentTypes,
                                     String []parentRevs,
                                     String []checkin,
                                     String []lock,
                                     HttpServletRequest request,
                                     HttpServletResponse response)                                     
                            throws MatrixException {
        // A null name array gets its own message. The check below then requires all five arrays to
        // be present and of equal length; for example, two names with one lock entry fails.
        if (parentNames == null) throw new MatrixException("No business objects specified");
        if (parentNames == null ||
            parentTypes == null ||
            parentRevs == null ||
            checkin == null ||
            lock == null ||
            parentNames.length != parentTypes.length ||
 
            parentNames.length != parentRevs.length ||
            parentNames.length != checkin.length ||
            parentNames.length != lock.length) throw new MatrixException("The parameters supplied dont match in there counts");
 
        List<BusinessObjectProxy> list =  new ArrayList<BusinessObjectProxy>();
        for (int i=0;i<parentNames.length;i++) {
            // The checkin and lock flags are true only for the exact lowercase string "true";
            // "TRUE" or "1" count as false.
            BusinessObjectProxy bop =  new BusinessObjectProxy(parentNames[i],
                                                               parentRevs[i],
                                                               parentTypes[i],
                                                               (checkin[i].equals("true")),
                                                               (lock[i].equals("true")));
            list.add(bop);
        }
        try {
            // The server URL is built from the current request and response before the ticket is
            // created.
            String server = Framework.getFullClientSideURL(request, response, "");
            TicketParam ticketParam = new TicketParam(server, password, user, vault);
            // doCookies may attach the request's Cookie header to the ticket, depending on
            // FcsResources.
            ticketParam = HttpServerUtils.doCookies(request, ticketParam);
            
            TicketWrapper tw = process(context,
                                       format,
                                       locationOverride,
                                       ticketParam,
                                       list,
                                       false);
            return tw;
        } catch (Exception e) {
        	e.printStackTrace();
            if (!(e instanceof MatrixException))   
            	throw new MatrixException(e.getMessage());
            else 
            	throw (MatrixException)e;
        }
    }
}
