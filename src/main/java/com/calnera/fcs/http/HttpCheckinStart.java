/*
 * Starts a checkin from parallel request arrays, one entry per business object, and returns the
 * ticket that process builds. Each index of boids, fileNames, formats, append and unlock becomes
 * one BusinessObjectProxy. The client URL, the three pages and, when configured, the request
 * cookies go into the TicketParam.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.servlet.Framework;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpCheckinStart extends CheckinStart {

	public static TicketWrapper doIt(Context ctx, String processingPage, String targetPage, String errorPage, String store,
			String[] boids, String[] fileNames, String[] formats, String[] append, String[] unlock,
			HttpServletRequest req, HttpServletResponse res) throws MatrixException {
		// Same as the full form, with no location override.
		return doIt(ctx, processingPage, targetPage, errorPage,  store, null, boids, fileNames, formats, append, unlock,req,res);
	}
	
	public static TicketWrapper doIt(Context ctx, String processingPage, String targetPage, String errorPage, String store,
			String locationOverride, String[] boids, String[] fileNames, String[] formats, String[] append, String[] unlock,
			HttpServletRequest req, HttpServletResponse res) throws MatrixException {

		if (boids == null)
			throw new MatrixException("No business objects specified");

		// Every array must be present and as long as boids, since index t of each describes the
		// same file.
		if (boids == null || fileNames == null || formats == null || append == null || unlock == null
				|| boids.length != fileNames.length || boids.length != formats.length || boids.length != append.length
				|| boids.length != unlock.length)
			throw new MatrixException("The parameters supplied dont match in there counts");

		ArrayList list = new ArrayList();
		for (int t = 0; t < boids.length; t++) {
			// Only the exact lowercase string "true" turns append or unlock on.
			list.add(new BusinessObjectProxy(boids[t], formats[t], fileNames[t], append[t].equals("true"), unlock[t]
					.equals("true")));
		}

		try {
			String url = Framework.getFullClientSideURL(req, res, "");
			TicketParam param;
      
            param = HttpServerUtils.doCookies(req, new TicketParam(url, targetPage, processingPage, errorPage));
			
			return HttpCheckinStart.process(ctx, store, locationOverride, param, list);
		} catch (Exception ex) {
			// The stack trace is printed; a MatrixException from process is rethrown as is, while
			// any other exception keeps only its message.
			ex.printStackTrace();

			if (!(ex instanceof MatrixException))
				throw new MatrixException(ex.getMessage());
			else
				throw (MatrixException) ex;
		}

	}
}
