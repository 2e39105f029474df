package com.calnera.fcs.fcs;

import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.TransportUtil;
import com.calnera.fcs.zip.ZipEntry;
import com.calnera.fcs.zip.ZipOutputStream;
import com.calnera.servlet.ServletUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
	CheckoutAndCheckin.doIt this methods goes through the the 
	request parameters and does the following.
	1)Connects to the source fcs which acts a registry for the checkout files
	2)The number of checkout files to be checkedin info is stored in the fcs data
	structure.
	3)The records are iterated through and an input stream is opened to the source
	root directory
	4)An output stream is openend to receiving fcs server
	5)Streams are merged together using the TransportUtil
	6)Receipt is returned to the caller
	Note: 
	The call will fail if the number of checkin requests is not exactly 1.
 */
public class CheckoutAndCheckin implements Dispatche
{
	/**
		CheckoutAndCheckin.doIt the archive is merged from 
		the source archive to the target archive.
		The zip output stream is not used if there is only one
		checkout file.
	 */
  public JobReceipt doIt( FcsServlet fcsServlet, FcsContext destFcsContext, HttpServletRequest req, HttpServletResponse resp ) throws FcsException
  {
    try
    {
      //destination fcs context
      destFcsContext.setErrorPage(FcsServlet.getParam(req,"failurePage",""));
      
      //first open a connection to the src fcs
      FcsContext srcFcsContext = new FcsContext(req,resp);
      //get info from checkout ticket
      String ticket = FcsServlet.getParam(req,"checkoutTicket",null);
      JobTicket checkoutTicket = new JobTicket(ticket,srcFcsContext);
      //get info from checkin ticket
      ticket = FcsServlet.getParam(req,"checkinTicket",null);
      JobTicket checkinTicket = new JobTicket(ticket,destFcsContext);
      JobReceipt receipt = new JobReceipt(checkinTicket,destFcsContext);
      
      List checkinRequests = checkinTicket.getRequests();
      if(checkinRequests.size() != 1)
      	throw new FcsException("Only one checkin target is supported");
      CheckinData checkinData = (CheckinData)checkinRequests.get(0);
      
      Item destItem = Item.newItem(checkinTicket.getMCSInfo(),checkinData,destFcsContext);
      destFcsContext.addItem(destItem);
      
      OutputStream out = destItem.getOutputStream(destFcsContext,null);
      ZipOutputStream zipStream = null;
      List checkoutRequests = checkoutTicket.getRequests();
      boolean isZip = checkoutRequests.size()>1;
      String outFileName = checkoutTicket.getOutputFileName();
      
      if (isZip)
      {
	      outFileName = OutputStreamHandler.getZipFileName(checkoutTicket,outFileName,true);
        zipStream = new ZipOutputStream(out);
      }
      if(outFileName == null || outFileName.equals(""))
      	throw new FcsException("Must set outFileName in the checkin ticket");
      
      Iterator iter = checkoutRequests.iterator();
      long count=0;
      while( iter.hasNext() )
      {
        CheckoutData checkoutData = (CheckoutData)iter.next();
        String fileName = checkoutData.getFileName();
        fileName = ServletUtil.encodeUTF8(fileName);
        Location srcLocation = new Location(srcFcsContext,checkoutData.getLocationName());
        Item srcItem = Item.getItem(srcLocation,checkoutData.getHashName(),srcFcsContext,checkoutData.getFileSize(),
																				    checkinTicket.getMCSInfo().getUserName());

        fileName = checkoutData.getFileName();

      InputStream in = srcItem.getInputStream(srcFcsContext);
      if (isZip)
      {
        String path = srcItem.getPath();
        if (!(path == null || path.equals("")))
        {
        	fileName = path + "/" +fileName;
        }
				ZipEntry entry = new ZipEntry(fileName);
        long size = srcItem.getSize();
        entry.setSize(size);
        // 8 = deflated
        entry.setMethod(8);
        zipStream.putNextEntry(entry);
        TransportUtil.transport(in,zipStream);
        zipStream.closeEntry();
      }
      else
      	count += TransportUtil.transport(in,out);
        in.close();
        out.flush();
      }
      if (isZip)
      {
      	zipStream.close();
      	// the archive's size as the location holds it
      	count = destItem.getSize();
      }
      receipt.addResponse(new CheckinResponse(checkinData,destItem.getHashName(),outFileName,count,destItem.getComment()));
      out.close();
      return receipt;
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
      if( ex instanceof FcsException )
        throw (FcsException )ex;
      else
        throw new FcsException( ex );
    }
  }  
}
