/*
 * Runs the JPO named in the first request of the jobTicket parameter locally through the ticket's
 * MCSInfo and returns a receipt holding its result.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.ExecData;
import com.calnera.fcs.common.ExecResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ExecProg
  implements Dispatche
{

  public ExecProg()
  {
  }

  public JobReceipt doIt(FcsServlet servlet, FcsContext fcsContext,
                         HttpServletRequest req, HttpServletResponse res)
      throws FcsException
  {
    String ticketValue = FcsServlet.getParam(req, "jobTicket", null);
    JobTicket jobTicket = new JobTicket(ticketValue, fcsContext);
    List requests = jobTicket.getRequests();
    JobReceipt receipt = new JobReceipt(jobTicket, fcsContext);
    // Only the first request is run; an empty request list makes get throw before the try is
    // reached.
    ExecData execData = (ExecData) requests.get(0);
    try
    {
      ExecResponse resp = new ExecResponse((Serializable)jobTicket.
                                           getMCSInfo().execJPOLocal(req,
          fcsContext, execData.getInvocationParams()));
      receipt.addResponse(resp);
    }
    catch (Throwable ex)
    {
      System.out.println("Error in local jpo invoke");
      ex.printStackTrace();
      receipt.addResponse(new ExecResponse(ex));
    }
    return receipt;
  }

}
