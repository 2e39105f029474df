/*
 * Turns each reference-file request in a job ticket into an item created from its URL. For each
 * item it adds a check-in response carrying the item's hash name, size and comment, all collected
 * into one receipt.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.RefFileData;

/**
 * 
 * Handles the reference file requests of a job ticket.
 * <ul>
 * <li>reference a file called "filename" and mark it with "format"</li>
 * </ul>
 * 
 */
public class ReferenceFile {
	public static JobReceipt ReferenceFileInternal(FcsContext ctx,
			String strJobTicket) throws FcsException {
		JobTicket ticket = new JobTicket(strJobTicket, ctx);
		JobReceipt receipt = new JobReceipt(ticket, ctx);

		for (RefFileData refFileData : ticket.getRequests(RefFileData.class)) {
			Item item = Item.createFromUrl(ctx, refFileData);
			// This object only describes the request inside the response; the format and
			// correlation id come from the request, every flag is false and the other strings are
			// empty.
			CheckinData adding = new CheckinData(refFileData.getLocationName(),
					refFileData.getStoreName(), refFileData.getFormat(), "",
					refFileData.getFilename(), refFileData.getCorelationID(),
					false, false, false, "", false);
			receipt.addResponse(new CheckinResponse(adding, item.getHashName(),
					refFileData.getFilename(), item.getSize(), item.getComment(), refFileData.getFormat(), refFileData.getCorelationID(), ""));
		}
		return receipt;
	}
}
