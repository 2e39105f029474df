/*
 * Answers a job-ticket request: the jobTicket parameter and the client-side URL go to a
 * PLMRequest, and any job ticket it returns is logged and sent back as a text/plain XML
 * plmResponse holding its action URL and export string.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import org.jdom.Element;
import com.calnera.servlet.Framework;
import com.calnera.util.MxXMLUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PLMIndexMcsEmulation implements Dispatche {

  public PLMIndexMcsEmulation() {
  }

  /**
   * Set up and run the PLM Request.
   *
   * @param servlet FcsServlet
   * @param op String
   * @param ctx FcsContext
   * @param req HttpServletRequest
   * @param res HttpServletResponse
   * @return JobReceipt
   * @exception FcsException
   */
  @Override
  public JobReceipt doIt(FcsServlet servlet, String op, FcsContext ctx, 
			 HttpServletRequest req, HttpServletResponse res) throws FcsException {

    String ticket = FcsServlet.getParam(req, "jobTicket", null);

    // A missing or empty ticket fails here, before the try block, so this error is not wrapped
    // like later ones.
    if ((ticket == null) || (ticket.equals(""))) {
      throw new FcsException("missing key");
    }

    try {
      String cs = Framework.getFullClientSideURL(req, res, "");
      JobTicket jt = new PLMRequest(ctx, cs, ticket).action();

      if (jt != null) {
        Logger.log(ctx, jt.toString());

        String rc = jt.getExportStr();
        cs = jt.getActionURL();

        Element root = new Element("plmResponse");
        MxXMLUtils.setElementValue(root, "url", cs);
        MxXMLUtils.setElementValue(root, "ticket", rc);

        res.setContentType("text/plain");
        res.getWriter().print(MxXMLUtils.toString(root, true) + "\n");
      }
    } catch (Exception ex) {
      throw new FcsException(ex);
    }

    // The answer goes out through the response writer, so the receipt is always null; when action
    // returns null nothing is written.
    return null;
  }
}
