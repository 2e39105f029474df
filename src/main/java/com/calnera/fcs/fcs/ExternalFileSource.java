package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import org.jdom.Element;

import java.io.InputStream;
import java.io.OutputStream;

public interface ExternalFileSource
{
   /**
    * The OutputStream used to check in the files.
    */
   public OutputStream getCheckinStream(FcsContext fcsContext,LocationInfo locationInfo,String fileName) throws FcsException;
   /**
    * The InputStream used to check out files - works like 
    * all other checkouts.  The stream is passed back by the
    * Protocol.getInputStream() method.
    * The Item.getHashName() method will return the value of the request parameters element.
    */
   public InputStream getCheckoutStream(FcsContext fcsContext,LocationInfo locationInfo) throws FcsException;
   /**
    * Called when the check-in stream is complete.  This method should take whatever
    * actions are needed to finish the transfer, and returns the hash name for the item.
    */
   public String checkinEnd() throws FcsException;
   
   /**
    * The ExternalFileSource instance will need the passed in 
    * parameters and locationInfo instance to correctly send the data to 
    * the external process.
    */
   public void init(LocationInfo locationInfo,Element params);
}
