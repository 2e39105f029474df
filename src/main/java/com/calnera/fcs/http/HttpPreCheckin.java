/*
 * Gets a pre-checkin ticket for fileCount files in the store from process. It passes the client
 * URL, the three pages and, when configured, the request cookies in the TicketParam.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.PreCheckin;
import com.calnera.servlet.Framework;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

public class HttpPreCheckin extends PreCheckin {
	
	public static TicketWrapper doIt(Context ctx, String store, int fileCount, String processingPage, String targetPage,
			String errorPage, HttpServletRequest req, HttpServletResponse res) throws MatrixException {		
		// Same as the full form, with no location override.
		return doIt(ctx, store, fileCount, processingPage, targetPage,errorPage,null,req,res);
	}
	
	public static TicketWrapper doIt(Context ctx, String store, int fileCount, String processingPage, String targetPage,
			String errorPage, String locationOverride, HttpServletRequest req, HttpServletResponse res) throws MatrixException {
			
		try {
			String url = Framework.getFullClientSideURL(req, res, "");
			TicketParam param;
      
            param = HttpServerUtils.doCookies(req, new TicketParam(url, targetPage, processingPage, errorPage));
			
			return process(ctx, param, store, locationOverride, fileCount);
		} catch (Exception ex) {
			// A MatrixException passes through unchanged; any other exception is wrapped, keeping
			// only its message.
			if (!(ex instanceof MatrixException))
				throw new MatrixException(ex.getMessage());
			else
				throw (MatrixException) ex;
		}
	}
}
