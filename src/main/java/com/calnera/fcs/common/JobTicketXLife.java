/*
 * Runs a job ticket through an InternalDispatche and, separately, checks a ticket string out
 * through a local file source. doIt hands the ticket to internalDoIt, and if that throws
 * FcsException it calls unPunchIt on the same context before rethrowing. localCheckout needs no
 * caller context and builds its ticket itself before passing it to FcsService.
 */
package com.calnera.fcs.common;

import com.calnera.client.fcs.LocalFileSource;
import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.FcsService;
import com.calnera.fcs.fcs.FcsServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Handles exec path for 'FCS->AnyXLifeResource'
 */
public class JobTicketXLife extends JobTicket {

	private static final long serialVersionUID = -1458928720911310548L;

	public JobTicketXLife() throws FcsException {
		super();
	}

	/**
	 * Create and submit to dispatches.
	 */
	public JobTicketXLife(String job, FcsContext fcsContext)
			throws FcsException {
		super(job, fcsContext);
	}

	public JobReceipt doIt(InternalDispatche internalDispatche,
			FcsServlet servlet, String forward, FcsContext fcsContext,
			HttpServletRequest request, HttpServletResponse response)
			throws FcsException {

		try {
			return internalDispatche.internalDoIt(this, servlet, forward,
					fcsContext, request, response);
		} catch (FcsException e) {
			unPunchIt(fcsContext); // This ticket did not run.
			// Rethrowing the same exception after the cleanup lets the caller see the original
			// failure.
			throw e;
		}
	}

    /**
     * Checks out through a local file source, using a fresh context.
     */
    public static void localCheckout(String ticketStr,
                                             LocalFileSource localFileSource,
                                             String forward)
                                      throws FcsException {
        
        // Each call builds a new FcsContext, so no request's context takes part in the checkout.
        FcsContext context = new FcsContext();
        JobTicket ticket = new JobTicket(ticketStr, context, true);
		FcsService.localCheckout(ticket, localFileSource, forward);
    }
}
