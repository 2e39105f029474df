/*
 * Starts a checkout from parallel arrays of object ids, file names, formats and lock flags, with
 * optional per-file paths, and returns the ticket from process. Each shorter overload fills in one
 * default and calls the next. In turn these are zip output when more than one object is given, no
 * output file name, no paths, then no location override.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.Checkout;
import com.calnera.servlet.Framework;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpCheckout extends Checkout {
	
	public static TicketWrapper doIt(Context ctx, String[] boids, String[] fileNames,
			String[] formats, String lock[], String errorPage ,HttpServletRequest req, HttpServletResponse res) throws MatrixException {
		
		// A single object is sent as its own file; two or more are zipped.
		boolean zipOutput = boids.length > 1;
		return doIt(ctx, boids, fileNames, formats, lock, zipOutput,  null, errorPage, req, res);
	}
	
	public static TicketWrapper doIt(Context ctx, String[] boids, String[] fileNames,
			String[] formats, String locks[], boolean zipOutput, String outFileName, String errorPage ,HttpServletRequest req, HttpServletResponse res) throws MatrixException {	
		return doIt( ctx,  boids,  fileNames,
			 formats,  locks, null,  zipOutput,  outFileName,  errorPage , req,  res);
	}

	public static TicketWrapper doIt(Context ctx, String[] boids, String[] fileNames,
			String[] formats, String locks[], String paths[], boolean zipOutput, String outFileName, String errorPage, 
			HttpServletRequest req, HttpServletResponse res) throws MatrixException {
		return doIt(ctx, boids, fileNames, formats, locks, paths, zipOutput, outFileName, errorPage, null, req, res);
	}
	
    public static TicketWrapper doIt( Context ctx, String[] boids, String[] fileNames,
            String[] formats, String locks[], String paths[], boolean zipOutput, String outFileName, String errorPage, String locationOverride, 
            HttpServletRequest req, HttpServletResponse res) throws MatrixException {
        
        if (boids == null)
            throw new MatrixException("No business objects specified");

        // Every required array must be present and as long as boids.
        if (boids == null || fileNames == null || formats == null || locks == null
                || boids.length != fileNames.length || boids.length != formats.length || boids.length != locks.length)
            throw new MatrixException("The parameters supplied don't match in their counts");

        boolean usePaths = false;
        // Paths are optional: null or empty means none, and otherwise there must be exactly one
        // per object.
        if (paths != null && paths.length > 0) {
            if (paths.length != boids.length)
                throw new MatrixException(
                        "The number of items in the paths arguement does not match the number of file parameters");
            else
                usePaths = true;
        }

        ArrayList list = new ArrayList();
        // Without paths, every proxy gets the empty path.
        String path = "";
        for (int t = 0; t < boids.length; t++) {
            String oid = boids[t];
            String format = formats[t];
            String fileName = fileNames[t];
            // A lock value of "true" in any letter case locks; anything else does not.
            boolean lock = locks[t].equalsIgnoreCase("true");

            if (usePaths) {
                path = paths[t];
            }

            list.add(new BusinessObjectProxy(oid, format, fileName, path, false, lock));
        }

        try {
            String url = Framework.getFullClientSideURL(req, res, "");
            // Checkout tickets carry no target or processing page, only the client URL, the error
            // page and, when configured, the cookies.
            TicketParam param = HttpServerUtils.doCookies(req, new TicketParam(url, null, null, errorPage));

            return process(ctx, zipOutput, outFileName, param, locationOverride, list);
        } catch (Exception ex) {
            // Any failure, a MatrixException from process included, is rethrown as a new
            // MatrixException carrying only the message, after the stack trace is printed.
            ex.printStackTrace();
            throw new MatrixException(ex.getMessage());
        }
   
	}
}
