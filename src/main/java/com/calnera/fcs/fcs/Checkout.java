package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.TransportUtil;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The <code>Checkout</code> class implements the FCS-specific checkout handler.
 * 
 */

public class Checkout implements Dispatche
{

    public Checkout()
    {
    }
    

    /**
     * Perform the specific checkout mechanism for the FCS.
     * 
     * @param servlet the current active FCS servlet.
     * @param fcsContext the current FCS context for ticket processing.
     * @param req the current active <code>HttpServletRequest</code>.
     * @param resp the current active <code>HttpServletResponse</code>.
     */	
    public JobReceipt doIt(FcsServlet servlet, FcsContext fcsContext, HttpServletRequest req, HttpServletResponse resp) throws FcsException
    {
        try
        {
        	
            fcsContext.setErrorPage(FcsServlet.getParam(req,"failurePage",""));
            String ticketValue = FcsServlet.getParam(req,"jobTicket", null);
            JobTicket ticket = new JobTicket(ticketValue, fcsContext);
        	
        	List requests = ticket.getRequests();
            // More than one request makes the handler send a multi-file response.
            boolean multiFile = requests.size() > 1;
            OutputStreamHandler handler = OutputStreamHandler.getHandler(ticket,req,resp,multiFile,FcsServlet.getParamBoolean(req,"attachment",false));
        	
        	
            Iterator iter = requests.iterator();
        	
            while (iter.hasNext())
            {
                CheckoutData co = (CheckoutData)iter.next();
                {
                	String fileName = co.getFileName();
                    Item item = Item.getItem(ticket.getMCSInfo(),
                       											 co,
                      											 co.getPath(),
                      											 co.getHashName(),
                      											 fcsContext, co.getFileSize(),
                      											 co.getLock());
        		
                	// The current item must be set before handler.next, which writes that item's
                	// file.
                	fcsContext.setCurrent(item);
                	handler.next(fcsContext,fileName);
                }
            }
            // finish() ends the response once every request has been written.
            handler.finish();
        	
        	
        		
            // The response is written straight to the client, so no receipt is returned.
            return null;
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
            throw new FcsException(ex);
        }
    } 
    
    
   


    /**
     * Writes the items of the checkout requests through the handler, reading each ahead as the
     * controller allows; the caller finishes the response.
     */
    public static void checkoutInternal(Iterator<CheckoutData> jobs, FcsContext fcsContext,
            HttpOutputStreamSourceHandler handler) throws Exception
    {
        FcsItemController items = new FcsItemController(fcsContext, jobs);
        while (items.hasNext())
        {
            Item item = items.next();
            fcsContext.setCurrent(item);
            InputStream in = item.getInputStream();
            try
            {
                TransportUtil.transport(in, handler.getNextOutputStream(item.getFileName(), false));
            }
            finally
            {
                in.close();
            }
            items.update((int) item.getSize());
        }
    }
}
