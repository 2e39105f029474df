package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.mcs.McsBase;
import com.calnera.servlet.MultipartRequest;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The <code>Checkin</code> class implements the FCS-specific Checkin handler.
 * 
 *
 */
public class Checkin implements Dispatche 
{
    private Iterator _requests = null;
    private CheckinData _currentRequest = null;
    private FcsContext _fcsContext;
    private HashMap _requestFileNameMap;
       
    public Checkin()
    {
    }
    
    /**
     * Perform the specific checkin mechanism for the FCS.
     * 
     * @param servlet the current active FCS servlet.
     * @param fcsContext the current FCS context for ticket processing.
     * @param req the current active <code>HttpServletRequest</code>.
     * @param resp the current active <code>HttpServletResponse</code>.
     */
    public JobReceipt doIt(FcsServlet servlet, FcsContext fcsContext, HttpServletRequest req, HttpServletResponse resp)
            throws FcsException
    {
         try
	      {
             // fileStart and fileEnd are called back from multi.doIt() and read this context, so
             // it must be set first.
             _fcsContext = fcsContext;
		     FcsMultipartRequest multi = new FcsMultipartRequest(fcsContext, req,this);
		     multi.doIt();
             JobReceipt receipt = fcsContext.getReceipt();  
             
             String lengthField = req.getHeader("Content-Length");
             
             // A missing Content-Length means a chunked upload, so the client must confirm the
             // last file with doneWithFile.
             if (lengthField == null && getParam(multi,"doneWithFile","false").equals("false")) {
                 throw new Exception("end of file never reached");
             }
             
                 // Add any user-defined parameters into the receipt
             Enumeration en = multi.getParameterNames();
    
             while (en.hasMoreElements()) 
             {
                 String paramName = (String)en.nextElement();
                 // Internal parameters with the "__fcs__" prefix are kept out of the receipt.
                 if (paramName.startsWith("__fcs__")) 
                     continue;
    
                 String[] paramValues = multi.getParameterValues(paramName);
                 for (int t=0; t < paramValues.length; t++) 
                     receipt.addUserParam(paramName, paramValues[t]);
             }
    
             return receipt;
	      }
	      catch (Exception ex)
	      {
              throw new FcsException(ex);
	      }
    }

    /**
     * Start the file check-in process.
     * 
     * @param multi the <code>MultipartRequest</code> that contains the request to process.
     * @param fileName the name of the file to process.
     * @return an {@link Item} that will actually receive the the data stream(s).
     * @exception FcsException
     */
    
    public Item fileStart(FcsMultipartRequest multi, String fileName) throws FcsException 
    {
        JobTicket ticket = _fcsContext.getTicket();
        
        // The ticket is built on the first file callback, because its form field must be read
        // before the first file part.
        if (ticket == null)
        {
            _fcsContext.setErrorPage(getParam(multi,"failurePage",""));
            ticket = new JobTicket(getParam(multi,"jobTicket", null), _fcsContext);
            new JobReceipt(ticket, _fcsContext);
            List requests = ticket.getRequests();
            
            // Before iterating through the request list, determine if we are in the enclosed file-name request mode.
            // If so, then this call to fileStart will have already determined the fileName. Look for the
            // request corresponding to this filename. If not, the request list will iterate in order.
            Iterator iter = requests.iterator(); 
            _requestFileNameMap = new HashMap();
            
            // Save all file names associated from request-data into the requestFileNameMap.
            while (iter.hasNext())
            {
                CheckinData item = (CheckinData)iter.next();
                String name = item.getFileName();
                // Duplicate file names keep only the last request, so the size check then fails
                // and the mix is rejected.
                if (name != null && !"".equals(name))
                    _requestFileNameMap.put(name, item);
            }

            // Either no request names a file, and streams match requests in order, or every one
            // does and streams match by name; a mix is rejected.
            if (_requestFileNameMap.size() == 0) // none set - go through the iterator normally.
            {
                _requests = requests.iterator();
            }
            else if (_requestFileNameMap.size() != requests.size())
            {                
                // if one or more requests have set the file name, then they all need to be set.
                throw new FcsException("The ticket contains some CheckinElement with filename set, but the list is not complete");
            }
        }
        
        // Parts with no file name are not files and get no request.
        if (fileName == null || fileName.equals("") || fileName.equals("unknown")) 
            return null; // not a file 
    
        if (_requests != null)
        {
            if (!_requests.hasNext())
                throw new FcsException("Can't find the request data for this file stream");
            _currentRequest = (CheckinData)_requests.next();
        }
        else // enclosed request data
        {
            _currentRequest = (CheckinData)_requestFileNameMap.get(fileName);
            if (_currentRequest == null)
                throw new FcsException("Can't find the request data for file '" + fileName + "'");
        }
            
        String comment = _currentRequest.getComment();
        if (comment == null || "".equals(comment))
        	_currentRequest.setComment(getParam(multi,McsBase.getCommentParamName(_currentRequest.getSequence()),""));
        
        Item currentItem = Item.newItem(ticket.getMCSInfo(),_currentRequest,_fcsContext);
        _fcsContext.addItem(currentItem);
        
        return currentItem;
    }

    public void fileEnd(Item item) throws FcsException
    {
    	if (item.getFileName() == null)
    	{
    		throw new FcsException("The request does not contain the stream for this request");
    	}
        item.getProtocol().closeFile();
        _fcsContext.getReceipt().addResponse(new CheckinResponse(_currentRequest,item.getHashName(),item.getFileName(),item.getSize(), item.getComment()));
        // Clears the current request so the next file part starts fresh.
        _currentRequest = null;
    }

    /**
     * Get the boolean value for the given parameter.
     * 
     * @param req the <code>MultipartRequest</code> to search for the parameter.
     * @param key the parameter to look for.
     * @param deflt the boolean value to return if not found.
     * @return the parameter value as a <code>boolean</code>. 
     */
    public boolean getParamBoolean(MultipartRequest req, String key, boolean deflt)
    {
        String value = getParam(req,key,"");
        // Reference comparison: it only matches the "" literal that getParam returns as its
        // default, not an empty value sent by the client.
        if (value == "")
            return deflt;
        return value.equalsIgnoreCase("true");
    }

    /**
     * Get the string value for the given parameter.
     * 
     * @param req the <code>MultipartRequest</code> to search for the parameter.
     * @param key the parameter to look for.
     * @param deflt the string value to return if not found.
     * @return the parameter's value, or the default if not found. 
     */
    public String getParam(MultipartRequest req, String key, String deflt)
    {
        // Parameter names go through FcsClient.resolveFcsParam, so callers pass plain names.
        String ret = req.getParameter(FcsClient.resolveFcsParam(key));
        if (ret == null || "".equals(ret))
            return deflt;
        return ret;
    }
    
    

}
