/*
 * Reads the job receipt from the parameter that resolveFcsParam names and runs process with it,
 * the store and the list. It answers with a page that redirects the browser to the page process
 * returns; any failure becomes a MatrixException carrying only its message.
 */
package com.calnera.fcs.http;

import com.calnera.fcs.mcs.Checkin;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import matrix.db.Context;
import matrix.util.MatrixException;

public class HttpCheckin extends Checkin {

	public static void doIt(Context ctx, String store, ArrayList list, HttpServletRequest req,
			HttpServletResponse resp) throws MatrixException {
		String receiptValue = req.getParameter(resolveFcsParam("jobReceipt"));

		try {
			String nextPage = process(ctx, receiptValue, store, list, false);
			HttpServerUtils.sendResponse(nextPage, req, resp);
			
		} catch (Exception ex) {
			throw new MatrixException(ex.getMessage());
		}
	}
}
