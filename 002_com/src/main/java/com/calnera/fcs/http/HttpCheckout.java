/*
 * Starts a web checkout from servlet parameters. The overloads fill in defaults and all end in the
 * last one. That one checks the parallel arrays and turns each entry into a BusinessObjectProxy
 * with checkin off. It then packs the list, zip choice, output name, location override and
 * cookie-aware ticket into CheckoutOptions with web set. The inherited doIt(context, options)
 * produces the TicketWrapper, and errors reach the caller as MatrixException.
 */
package com.calnera.fcs.http;

import com.lanvebex.fcs.backend.TicketParam;
import com.calnera.fcs.mcs.Checkout;
import com.calnera.fcs.mcs.CheckoutOptions;
import com.calnera.servlet.Framework;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.ArrayList;
import java.util.List;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpCheckout extends Checkout {

    @Deprecated
    public static TicketWrapper doIt(Context context,
                                     String []parents,
                                     String []parentTypes,
                                     String []parentRevs,
                                     String []lock,
                                     String ticketInfo,
                                     HttpServletRequest request,
                                     HttpServletResponse response) 
                                     throws MatrixException {
        // Zips the output whenever more than one object is asked for: three parents give a zip,
        // one gives a plain file. The output name stays null.
        return doIt(context, parents, parentTypes, parentRevs, lock, (parents.length > 1), null,
                                ticketInfo, request, response);
        
    }
    
    @Deprecated
    public static TicketWrapper doIt(Context context,
                                     String []parents,
                                     String []parentTypes,
                                     String []parentRevs,
                                     String []lock,
                                     boolean zipOutput,
                                     String outputName,
                                     String ticketInfo,
                                     HttpServletRequest request,
                                     HttpServletResponse response) 
                                     throws MatrixException {
        // Passes no paths and no location override.
        return doIt(context, parents, parentTypes, parentRevs, lock, null, zipOutput, outputName,
                                ticketInfo, null, request, response);
        
    }
    
    public static TicketWrapper doIt(Context context,
            String []parents,
            String []parentTypes,
            String []parentRevs,
            String []lock,
            String []parentPaths,
            boolean zipOutput,
            String outputName,
            String ticketInfo,
            HttpServletRequest request,
            HttpServletResponse response)
            throws MatrixException {
        // Same as the full form, with a null location override.
        return doIt(context, parents, parentTypes, parentRevs, lock, parentPaths, zipOutput, outputName,
                                ticketInfo, null, request, response);
        
    }
    public static TicketWrapper doIt(Context context,
            String []parents,
            String []parentTypes,
            String []parentRevs,
            String []lock,
            String []parentPaths,
            boolean zipOutput,
            String outputName,
            String ticketInfo,
            String locationOverride,
            HttpServletRequest request,
            HttpServletResponse response)
            throws MatrixException {
        // Null parents get their own message. Types, revisions and lock must then all be present
        // and match parents in length.
        if (parents == null) throw new MatrixException("No business objects specified");
        if (parents == null ||
        parentTypes == null ||
        parentRevs == null ||
        lock == null ||
        parents.length != parentTypes.length ||
        parents.length != parentRevs.length ||
        parents.length != lock.length) throw new MatrixException("The parameters supplied don't match in their counts");
        
        boolean usingPaths = false;
        // A null or empty path array means paths are not used. Otherwise it needs exactly one path
        // per parent, so three parents with two paths fails.
        if (parentPaths!=null && parentPaths.length > 0) {        
            if (parentPaths.length != parents.length) throw new MatrixException("The number of items in the paths arguement does not match the number of file parameters");
            usingPaths = true;
        }
        
        // Stays "" when paths are not used, so every proxy then gets an empty path.
        String parentPath = "";
        List<BusinessObjectProxy> list =  new ArrayList<BusinessObjectProxy>();
        for (int i=0;i<parents.length;i++) {
            String parent = parents[i];
            String rev = parentRevs[i];
            String type = parentTypes[i];
            // The lock entry is compared without regard to case, so "TRUE" and "true" both set the
            // flag.
            boolean checkInAllowed = lock[i].equalsIgnoreCase("true");
            if (usingPaths) parentPath = parentPaths[i];
            // The fifth constructor argument is false for every proxy built here; only the
            // lock-derived flag varies per entry.
            BusinessObjectProxy bop =  new BusinessObjectProxy(parent,
                                                               rev,
                                                               type,
                                                               parentPath,
                                                               false,
                                                               checkInAllowed);
            list.add(bop);
        }
        try {
            String server = Framework.getFullClientSideURL(request, response, "");
            // User and password are null. The ticket info goes in the fourth slot, the one the
            // checkin classes fill with the vault.
            TicketParam ticketParam = new TicketParam(server, null, null, ticketInfo);
            ticketParam = HttpServerUtils.doCookies(request, ticketParam);
            
            CheckoutOptions options = new CheckoutOptions();
            options.zipOutput = zipOutput;
            options.outFileName = outputName;
            options.param = ticketParam;
            options.locationOverride = locationOverride;
            options.list = list;
            // web is set to true for every checkout started from this class.
            options.web = true;
            TicketWrapper tw = doIt(context, options);
            return tw;
        } catch (Exception e) {
            throw new MatrixException(e.getMessage());
        }
    }
}
