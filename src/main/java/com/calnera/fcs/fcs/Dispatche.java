package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
	The server delegates all work the the Dispatche interface instances
 */
public interface Dispatche
{
  /**
		Dispatche.doIt do the work required for the operation and
		return the receipt. A handler implements one of the two forms.
	 */
  public default JobReceipt doIt( FcsServlet servlet, FcsContext context, HttpServletRequest req, HttpServletResponse resp ) throws FcsException
  {
    // Each default calls the other, so an implementation must override at least one form. If
    // neither is overridden, the calls recurse until StackOverflowError.
    return doIt(servlet, null, context, req, resp);
  }

  /**
		The same, told the action verb the request was sent to.
	 */
  public default JobReceipt doIt( FcsServlet servlet, String action, FcsContext context, HttpServletRequest req, HttpServletResponse resp ) throws FcsException
  {
    // The action is dropped here; a handler that needs it overrides this form.
    return doIt(servlet, context, req, resp);
  }
}
