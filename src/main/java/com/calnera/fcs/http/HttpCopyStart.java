/*
 * Starts a copy of files into a store, building one proxy per index from the request's boid,
 * fileName and format parameters, and returns the ticket from process with the pages and client
 * URL in its TicketParam.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.CopyStart;
import com.calnera.servlet.Framework;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpCopyStart extends CopyStart {
	

	public static TicketWrapper doIt(Context ctx, String processingPage, String targetPage, String errorPage, String store,
			HttpServletRequest req, HttpServletResponse res) throws MatrixException {
		String[] boids = req.getParameterValues("boid");
		String[] fileNames = req.getParameterValues("fileName");
		String[] formats = req.getParameterValues("format");
		String[] lock = req.getParameterValues("lock");

		if (boids == null)
			throw new MatrixException("No business objects specified");

		// All four parameters must be present, each with the same number of values.
		if (boids == null || fileNames == null || formats == null || lock == null
				|| boids.length != fileNames.length || boids.length != formats.length || boids.length != lock.length)
			throw new MatrixException("The parameters supplied dont match in there counts");

		ArrayList list = new ArrayList();
		for (int t = 0; t < boids.length; t++) {
			// Every proxy is built with both boolean flags false.
			list.add(new BusinessObjectProxy(boids[t], formats[t], fileNames[t],false,false));
		}

		try {
			String url = Framework.getFullClientSideURL(req, res, "");
			TicketParam param;
      
            param = HttpServerUtils.doCookies(req, new TicketParam(url, targetPage, processingPage, errorPage));
			
			return HttpCopyStart.process(ctx, param, store, null, false, null, list);
		} catch (Exception ex) {
			// Any failure, a MatrixException included, is rethrown as a new MatrixException
			// carrying only its message.
			throw new MatrixException(ex.getMessage());
		}
	}
}
