/*
 * Runs a copy job: it reads a job ticket from the request, opens a source context on the same
 * request and response, and streams each listed source item into a new item registered on the
 * destination context. One check-in response per copied item is added to the receipt, which is
 * returned after the loop completes.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CopyData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.TransportUtil;
import com.calnera.servlet.ServletUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Copy implements Dispatche{
	
	public JobReceipt doIt(FcsServlet servlet, FcsContext destFcsContext, HttpServletRequest req,
			    HttpServletResponse resp) throws FcsException{

		try{
			
			// The failure page defaults to an empty string when the parameter is absent.
			destFcsContext.setErrorPage(FcsServlet.getParam(req, "failurePage", ""));
			String ticketValue = FcsServlet.getParam(req, "jobTicket", null);
			JobTicket jobTicket = new JobTicket(ticketValue, destFcsContext);      
			JobReceipt receipt = new JobReceipt(jobTicket, destFcsContext);      
			FcsContext srcFcsContext = new FcsContext(req, resp);      
			srcFcsContext.setTicket(jobTicket);      
			
			List requests = jobTicket.getRequests();
			Iterator iter = requests.iterator();
			while (iter.hasNext()) {
				// Every ticket request is cast to CopyData; any other type throws, and the error
				// is wrapped below.
				CopyData copyData = (CopyData) iter.next();
				String fileName = copyData.getSrcFileName();

				// The encoded name goes only into the response; the output stream below receives
				// the raw name.
				fileName = ServletUtil.encodeUTF8(fileName);

				Location srcLocation = new Location(srcFcsContext, copyData.getSrcLocationName());
				Item srcItem = Item.getItem(srcLocation, copyData.getSrcHashName(), srcFcsContext, copyData.getSrcFileSize(), jobTicket.getMCSInfo().getUserName());
				Item destItem = Item.newItem(jobTicket.getMCSInfo(), copyData, destFcsContext);

				// add it to the context
				destFcsContext.addItem(destItem);
				InputStream in = srcItem.getInputStream(srcFcsContext);
				OutputStream out = destItem.getOutputStream(destFcsContext, copyData.getSrcFileName());
				long total = TransportUtil.transport(in, out);
				in.close();
				out.flush();
				out.close();

				receipt.addResponse(new CheckinResponse(copyData, destItem.getHashName(), fileName, total, destItem.getComment()));
			}
			return receipt;	
		}catch (Exception ex) {
			// An FcsException is rethrown as is, so it is not wrapped twice.
			if (ex instanceof FcsException) {
				throw (FcsException)ex;
			}
			throw new FcsException(ex);
		}
	}

}
