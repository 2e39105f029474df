/*
 * Defines one entry point that runs a job ticket within the servlet request and response,
 * returning a JobReceipt or throwing FcsException.
 */
package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.FcsServlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface InternalDispatche
{
    public JobReceipt internalDoIt(JobTicket ticket, FcsServlet servlet, String pathInfo, FcsContext context, HttpServletRequest request, HttpServletResponse response)
            throws FcsException;
}
