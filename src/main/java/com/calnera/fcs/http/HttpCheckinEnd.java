/*
 * Reads the job receipt from the request, runs the checkin-end process for the store, and answers
 * with a page that redirects to the page process returns; failures become a MatrixException
 * carrying only the message.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.CheckinEnd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.util.MatrixException;

public class HttpCheckinEnd extends CheckinEnd {

	public static void doIt(Context ctx, String store, HttpServletRequest req, HttpServletResponse resp) 
	throws MatrixException {
		String receiptValue = req.getParameter(resolveFcsParam("jobReceipt"));

		try {
			String nextPage = process(ctx, store, receiptValue);
			HttpServerUtils.sendResponse(nextPage, req, resp);
		} catch (Exception ex) {
			throw new MatrixException(ex.getMessage());
		}
	}
}
