/*
 * Recomputes checksums for the files named in a job ticket. doIt reads the failure page and the
 * ticket from request parameters. rechecksumInternal then takes each rechecksum request, builds
 * its item, streams it through RechecksumHandler and adds a response carrying the new checksum.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.RechecksumData;
import com.calnera.fcs.common.RechecksumResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Rechecksum implements Dispatche {

	public JobReceipt doIt(FcsServlet theServlet, String cmd,
			FcsContext ctx, HttpServletRequest servletRequest,
			HttpServletResponse servletResponse) throws FcsException {
		ctx.setErrorPage(FcsServlet.getParam(servletRequest, "failurePage", ""));

		String strJobTicket = FcsServlet.getParam(servletRequest, "jobTicket",
				null);

		return rechecksumInternal(ctx, strJobTicket);
	}
	
	public static JobReceipt rechecksumInternal(FcsContext ctx,
			String strJobTicket) throws FcsException {
		try {
			JobTicket ticket = new JobTicket(strJobTicket, ctx);
			// The receipt is not held in a local here; the code below reads it back through
			// ctx.getReceipt().
			new JobReceipt(ticket, ctx);

			for (RechecksumData rd : ticket.getRequests(RechecksumData.class)) {
				Item item = Item.getItem(rd, rd.getPath(), rd.getHashName(), ctx, rd.getFileSize(), false);

				// The item is made the context's current one before its stream is read.
				ctx.setCurrent(item);

				RechecksumHandler.fillChecksum(ctx, item);

				ctx.getReceipt().addResponse(
						new RechecksumResponse(rd, item
								.getHashName(), item.getFileName(), item
								.getDBCheckSumFromInputStream()));
				Logger.log(ctx, "Rechecksum: " + rd.getFileName()+", "+rd.getHashName()+" Checksum=" + item.getDBCheckSumFromInputStream());
			}

			return ctx.getReceipt();
		} catch (Exception e) {
			throw new FcsException(e);
		}
	}
}
