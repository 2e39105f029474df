/*
 * Forwards a generic request. It copies request parameters into the context as user parameters,
 * then submits the jobTicket parameter through FcsService.sendTicketInternal and returns its
 * receipt.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Generic implements Dispatche {
    public JobReceipt doIt(FcsServlet self, String userId, FcsContext context, HttpServletRequest req, HttpServletResponse resp) throws FcsException {

		Enumeration penum = req.getParameterNames();
		while (penum.hasMoreElements()) {
			String name = (String)penum.nextElement();
			// Names with the __fcs__ prefix are skipped, and each value of a repeated parameter is
			// added separately.
			if (name.startsWith("__fcs__")) continue;
			String values[] = req.getParameterValues(name);
			for (int i=0; i<values.length; i++)
				context.addUserParam(name, values[i]);
		}
		return FcsService.sendTicketInternal(userId, context, FcsServlet.getParam(req, "jobTicket", null));
    }
}
