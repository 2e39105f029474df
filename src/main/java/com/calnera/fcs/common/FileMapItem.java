package com.calnera.fcs.common;

import com.calnera.fcs.fcs.FcsContext;
import com.calnera.fcs.fcs.Item;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Binds one checkin request to the item that serves it. destItem stays unset until
 * getOutputStream, getInputStream or createHardLink runs, and each of those calls replaces it.
 */
public final class FileMapItem
{    
    private CheckinData     checkinRequest;
    private Item            destItem;
    private String          srcHashName;
    private String          srcLocation;
    private long            fileSize;
    private String          dbChecksum;
    private boolean dbCheckSumWarnOnly;
    
    /**
     * Constructor which takes the CheckinData for the destination location and
     * source location for the file
     */
    public FileMapItem(CheckinData checkinRequest, boolean dbCheckSumWarnOnly, String dbCheckSum,  long size,
            String srcHashName, String srcLocation)
    {
        this.checkinRequest = checkinRequest;
        this.dbCheckSumWarnOnly = dbCheckSumWarnOnly;
        this.fileSize = size;
        this.dbChecksum = dbCheckSum;
        this.srcHashName = srcHashName;
        this.srcLocation = srcLocation;
    }

    public boolean isDbCheckSumWarnOnly() {
		return dbCheckSumWarnOnly;
	}
    /**
     * Return whether DB checksum is required
     * 
     * @return
     *          true if a dbchecksum should be computed for the file
     */
    public boolean isDbCheckSumEnabled() 
    {
        // Only the request's flag decides this. The warn-only setting has no effect here.
        if ( checkinRequest.getDBChecksumOn())
            return true;
        return false;
    }
    
    /**
     * Return the source file name
     * 
     * @return
     *         the source file name
     */
    public String getSrcFileName()
    {
        return checkinRequest.getFileName();
    }

    /**
     * Return the destination format
     * 
     * @return
     *         the destination format
     */
    public String getDestFormat()
    {
        return checkinRequest.getFormat();
    }

    /**
     * Return the destination boid
     * 
     * @return
     *         the destination boid
     */
    public String getDestOid()
    {
        return checkinRequest.getBusinessObjectID();
    }
    
    /**
     * Return the size of the file
     * 
     * @return
     *         the size of the file
     */
    public long getFileSize()
    {
        return this.fileSize;
    }
    
    /**
     * Return the hash name for the source file
     * 
     * @return
     *         the hash name for the source file
     */
    public String getSrcHashName()
    {
        return this.srcHashName;
    }
    
    /**
     * Return the checksum which was passed in from middle tier
     * 
     * @return
     *         the dbchecksum
     */
    public String getDbChecksum()
    {
        return this.dbChecksum;
    }
    
    /**
     * One of the three item-setting methods must run first, because the hash name is read from
     * destItem. The size and checksum come from the constructor values, not from the item.
     */
    public RequestResponse getCheckinResponse()
    {
        return new CheckinResponse(checkinRequest,
                                   destItem.getHashName(),
                                   checkinRequest.getFileName(),
                                   fileSize,
                                   checkinRequest.getComment(),
                                   checkinRequest.getFormat(),
                                   checkinRequest.getCorelationID(),
                                   dbChecksum);
    }
    
    public OutputStream getOutputStream(FcsContext context,  String AES128key) throws FcsException
    {
        destItem = Item.newItem(checkinRequest, context);
        // On every path the item becomes the context's current item and is also registered through
        // addNewItem.
        context.setCurrent(destItem);
        context.addNewItem(destItem);
        // The checksum settings are applied before the stream is requested, which is the last use
        // of the item here.
        if ( checkinRequest.getDBChecksumOn() == true )
        {
            destItem.computeDBChecksum(true);
            destItem.setDBCheckSum(this.dbChecksum);
            destItem.dBchecksumWarnOnly(this.dbCheckSumWarnOnly);
        }
        return destItem.getOutputStream(AES128key);
    }
    
    
    /**
     * Return the input stream of the sourceItem for the request
     * 
     * @param context
     *            the context for the current request
     * @return
     *         the input stream of the sourceItem
     * @throws FcsException
     *             thrown if there was a problem creating the sourceItem
     */
    public InputStream getInputStream(FcsContext context) throws FcsException
    {
        // Here destItem holds the existing source item, looked up by location, hash name, file
        // name and size, rather than a new one.
        destItem = Item.getItem(context.getLocation(this.srcLocation), this.srcHashName, context, getSrcFileName(), getFileSize());
        context.setCurrent(destItem);
        context.addNewItem(destItem);
        if ( checkinRequest.getDBChecksumOn() == true )
        {
            destItem.computeDBChecksum(true);
            destItem.setDBCheckSum(this.dbChecksum);
            destItem.dBchecksumWarnOnly(this.dbCheckSumWarnOnly);
        }
        return destItem.getInputStream();
    }

    /**
     * Create a hard link between the source and destination item
     * @param context
     *            the request context
     * @param srcItem
     *            the source item
     * @throws FcsException
     *            thrown if there was a probm creating the hard link
     */
    public void createHardLink(FcsContext context, Item srcItem) throws FcsException
    {
        // Unlike the two stream paths, no checksum settings are applied to a hard-linked item.
        destItem = srcItem.createHardLink(context, checkinRequest);
        context.setCurrent(destItem);
        context.addNewItem(destItem);
    }
}
