/*
 * Runs a multi-file copy job from an XML job ticket and returns a receipt of checkin responses.
 * processMCopy parses the ticket and then handles each FileCopyData request in turn. A request
 * whose destination URL is this server's goes to _localCopy, which hard-links or streams each
 * file. Any other request goes through FcsClient: a checkin push that returns at once, a
 * multichannel range checkout, or a plain checkout. The channel chooser and the logging monitor
 * are static and shared by every call.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.StatusMonitor2;
import com.calnera.client.fcs.http.FcsBadDBChecksumException;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FileCopyData;
import com.calnera.fcs.common.FileMapItem;
import com.calnera.fcs.common.FileMapItemIterator;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobReceiptContainer;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.MCSInfo;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.common.TransportUtil;
import com.calnera.fcs.fcs.probe.CheckinProbe;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This class provides the services to perform a multiple file copy (mcopy) from a job ticket.
 */

public class MCopyService {
   /**
    * Chooser picked once when the class loads and shared by every call; it decides how many
    * parallel channels a remote download uses.
    */
   static ChannelNumberChooser cnc;
   
    static {
        String chooserClassName = Resources.getChannelNumberChooser();
        // A null or empty class name from Resources skips reflection and uses
        // DefaultChannelNumberChooser.
        if(chooserClassName != null && chooserClassName.length()!=0) {
           try {
               cnc = (ChannelNumberChooser)Class.forName(chooserClassName).asSubclass(ChannelNumberChooser.class).getDeclaredConstructor().newInstance();
               // Probe call with null arguments and zero size, so an unusable chooser fails at
               // class load rather than during a copy.
               cnc.getNumberOfChannel(null,null,null,0,null); // used to trigger exception if method not implemented
           } catch(Throwable th) {
               // Any Throwable from loading, casting, constructing or probing is logged, and the
               // default chooser takes its place.
               Logger.log(th);
               Logger.log("Error when instancing " +chooserClassName + "\nUse Default ChannelNumberChooser", 4);
               cnc = new DefaultChannelNumberChooser();
           }
            
        } else 
            cnc = new DefaultChannelNumberChooser();
    } 
    
    /**
     * Progress callback that only forwards each event to Logger under "Client": byte counts at
     * level 0, start, file and end events and debug at 1, info at 2, warn at 3.
     */
    static final class fakeMonitor implements StatusMonitor2 {
        public void start(long totalFileSize, int nbOfFile) {
            Logger.log("Client",null,"Synchronisation download start for "+ nbOfFile + " files (" +totalFileSize + " Bytes)",1);
        }
        public void startFile(String fileName, long fileSize) {
            Logger.log("Client",null,"file download start for "+ fileName+ " (" +fileSize + " Bytes)",1);
        }
        public void endFile() {
            Logger.log("Client",null,"file download end",1);
        }
        public void updateStatus(int statusNumber) {
            Logger.log("Client",null,"Download of " + statusNumber +" Bytes",0);
        }
        public void end() {
            Logger.log("Client",null,"Synchronisation download end",1);
        }
        public void debug(String msg) {
            Logger.log("Client",null,msg,1);
        }
        
        public void info(String msg) {
            Logger.log("Client",null,msg,2);
        }
        
        public void warn(String msg) {
            Logger.log("Client",null,msg,3);
        }
        
    }
    /**
     * The monitor has no fields, so one instance serves every transfer.
     */
    private final static fakeMonitor _monitor=new fakeMonitor();
    
    /**
     * Process a file copy for multiple remote stores.
     * 
     * @param context    The <code>FcsContext</code> Context on which this copy's based on.
     * @param ticket     The <code>String</code> <i>JobTicket</i> data in XML format
     * @return           A <code>JobReceipt</code> Object containing the info necessary to checkin
                     the file(s) back to the main FCS
     * @exception        Any <code>Exception</code> error will generate a FcsException.
     */
    public static JobReceipt processMCopy(FcsContext context, String ticket) throws FcsException {
    	// set up probe for rqeuests from client
    	context.setProbe(new CheckinProbe(context.getProbe()));
        
        // Stays null only if the JobTicket or JobReceipt constructor throws, and that exception
        // leaves the method.
        JobReceipt jobReceipt = null;
        
        try {

            // get the context ready to do work for the job specified
            JobTicket jobTicket = new JobTicket(ticket, context);

            // generate the job receipt with the given FcsContext and Ticket
            jobReceipt = new JobReceipt(jobTicket, context);

            Logger.log(context,"MCopy processing");
            // A null FCS URL becomes "" so the equals checks below cannot fail; a request whose
            // "url" entry is also missing then counts as local.
            String localURL = jobTicket.getFcsURL();
            if(localURL == null) {
                localURL = "";
            }
            // Only FileCopyData requests are taken from the ticket.
            Iterator it = jobTicket.getRequests(FileCopyData.class).iterator();
            boolean doCKSum = jobTicket.doCKSumCHK();

            if (doCKSum)
            	Logger.log(context,"MCopy performing CKSUM Check");
            	
            while (it.hasNext()) {
                FileCopyData req = (FileCopyData) it.next();
                // Wraps the request's file map items so FcsClient can pull one output or input
                // stream per file; the loops below also read items from it by index.
                MCopyOutputStreamSource sOfForName = new MCopyOutputStreamSource(context, req);
                HashMap et = req.getEmbededTicketMap();
                String dest = (String) et.get("url");
                if (dest == null) {
                    dest = "";
                }                
                String fdlURL = (String) et.get("FdlUrl");
                // Local when the destination equals this server's URL or that URL followed by
                // "/checkout"; for a base U, both U and U/checkout match.
                if (dest.equals(localURL) || dest.equals(localURL + '/' + "checkout")) { // local
                    // case
                    Logger.log(context,"MCopy src FCS URL matches dest FCS URL doing local file copy");
                    _localCopy(req, context, jobTicket.getMCSInfo(), jobReceipt);
                } else {
                	Logger.log(context,"MCopy doing remote file copy");
                    String authenticationInformation = context.getCookiesString();

                    String credential = (String) et.get(FcsClient.resolveFcsParam("jobTicket"));
                    
                    // The flag is true only when "pushingMode" holds the text "true" in any case;
                    // a missing entry gives false.
                    boolean pushingmode = (new Boolean((String)et.get("pushingMode")).booleanValue());
                    
                    
                    boolean streamFilterZip = ("zip".equals(jobTicket.getStreamHandlerType()));
                    
                    Map<?,?> extraParamMap = null;
                    
                    HashMap<String, String> options = new HashMap<String, String>();
                    
                    // The warn-only setting of the first map item applies to the whole request.
                    // For an empty request, getMapItem returns null, and the call throws, which
                    // reaches the caller as an FcsException.
                    boolean warnonly= (sOfForName.getMapItem(0).isDbCheckSumWarnOnly());
                    
                    options.put("dbcheckoutchecksumwarnonly", new Boolean(warnonly).toString());
                    
                    // Checksums are asked for in both directions only when the ticket requests a
                    // checksum check.
                    if (doCKSum) {
                    	options.put("networkcheckoutchecksum",Boolean.TRUE.toString());
                    	options.put("networkcheckinchecksum",Boolean.TRUE.toString());
                    }
                    
                    // In push mode the source location name is copied onto the request, and the
                    // files are sent to the destination by a checkin.
                    if (pushingmode) {
                    	// push the files to the destination through a checkin
                    	req.setLocationName(req.getSrcLocationName());
                    	Logger.log(context,"MCopy in pushing mode");
                    	String response=FcsClient.checkin(credential, dest, authenticationInformation, extraParamMap, 
    					sOfForName,null, _monitor, true, options,streamFilterZip);
                    	// The receipt is replaced by one built from the checkin response and
                    	// returned right away, so no further request in the ticket is handled.
                    	jobReceipt = new JobReceiptContainer(response);
                    	Logger.log(context,"MCopy done ...");
                    	return jobReceipt;
                    }
                    
                    
                    int numberOfChannelOfRS = 0;
                    // The chooser is called only when an FDL URL is present, since the && skips it
                    // otherwise. A result of 0 or 1 takes the single-stream checkout below; for
                    // example, 4 means four parallel ranges.
                    if (!Resources.isNull(fdlURL) && (numberOfChannelOfRS = cnc.getNumberOfChannel(sOfForName.getMapItem(0).getSrcFileName(), sOfForName.getMapItem(0).getDestFormat(), sOfForName.getMapItem(0).getDestOid(), sOfForName.getMapItem(0).getFileSize(), fdlURL))>1) {
                    	Logger.log(context,"Multichannel Mcopy with "+ numberOfChannelOfRS + "channels");
                    	{
    						// case of multichannel download
    						ArrayList<Item> lFcsItems = new ArrayList<Item>(numberOfChannelOfRS);
    						ArrayList<OutputStream> oss = new ArrayList<OutputStream>(numberOfChannelOfRS);
    						ArrayList<InputStream> iss = new ArrayList<InputStream>(numberOfChannelOfRS);
    						context.getLocation(req).setFileInFIle(false);
    						// One Item per channel, each registered with the context. Entry i of
    						// oss and entry i of iss are the two streams of the same item, so the
    						// two lists must stay in step.
    						for (int i= 0 ; i < numberOfChannelOfRS ; i++) {
    							Item item = Item.newItem(req, context);
    							lFcsItems.add(item);
    							context.addNewItem(item);	
    							// set output streams to the output stream items
                        		oss.add(item.getOutputStream(""));
                        		iss.add(item.getInputStream());
                        	}
                        	
                        	// use the fcs client call to do range checkout
                        	FcsClient.checkoutRange(fdlURL, authenticationInformation, sOfForName,sOfForName.getMapItem(0).getSrcFileName(), null, _monitor, 
    							  sOfForName.getMapItem(0).getFileSize(), oss, iss, numberOfChannelOfRS, ((et.get("zip") != null) || streamFilterZip), options);

    						// Delete the items created
    						for (int i =0 ; i < numberOfChannelOfRS ; i++) {
                                // The per-channel items are removed once the range checkout has
                                // returned.
                                lFcsItems.get(i).remove();
                            }
                    	} 
                    } else  {
                        // Single-stream checkout; FcsClient pulls one output stream per file from
                        // sOfForName.
                        FcsClient.checkout(credential, dest, authenticationInformation, extraParamMap, 
						sOfForName, null, _monitor, true, options);
                    }

                    // collect the checkin responses of the copied files
                    int j = 0;

                    // getMapItem returns null past the last index, which ends the loop; with three
                    // items, three responses are added.
                    for (FileMapItem currentFItem = null;
                            (currentFItem = sOfForName.getMapItem(j++)) != null;) {
                        jobReceipt.addResponse(currentFItem.getCheckinResponse());
                    }
                    
                }
            }


        }catch  (FcsException ex) { throw ex ;}
        catch  (Exception  ex) { 
            throw new FcsException(ex); 
        }

        Logger.log(context,"MCopy done ...");
        return jobReceipt;

    }

    /**
     * Helper method to perform the local copy between locations.
     * 
     * @param request    FileCopyData containing a list of name to write the checked out stuff in.
     * @param context    The <code>FcsContext</code> Context on which this copy's based on.
     * @param info            A reference to a <code>MCSInfo</code> Object. 
     * @param receipt    Where we put the data for the checkin part.
     * @exception        FcsException see below.
     */
    private static void _localCopy(FileCopyData request, FcsContext context,MCSInfo info, JobReceipt receipt)
    throws FcsException {
        
        // The destination side gets its own context, with the caller's cookies and ticket, so that
        // its current item is kept apart from the caller's; it is disposed in the finally block.
        JobTicket ticket = context.getTicket();
        FcsContext locContext = new FcsContext();
        locContext.setCookiesString(context.getCookiesString());
        locContext.setTicket(ticket);
        
        try {
            // The source is resolved with the caller's context and the destination with the
            // separate one.
            Location srcLocation = new Location(context, request.getSrcLocationName());
            Location destLocation = new Location(locContext, request.getLocationName());

            FileMapItemIterator it = new FileMapItemIterator(request);
            FileMapItem currentFItem;

            while (it.hasNext()) {
                currentFItem = (FileMapItem) it.next();

                // The Item is looked up in the source location by the source hash name and serves
                // as the read side of the copy.
                Item destItem = Item.getItem(srcLocation, currentFItem.getSrcHashName(), locContext, currentFItem.getSrcFileName(), currentFItem.getFileSize());
                
                // When the map item enables it, the checksum is computed while reading and
                // compared with the expected value carried by the map item; warn-only decides
                // whether a mismatch fails the copy.
                if (currentFItem.isDbCheckSumEnabled()){
                    destItem.computeDBChecksum(true);	// internal
                    destItem.setDBCheckSum(currentFItem.getDbChecksum()); // expected
                    destItem.dBchecksumWarnOnly(currentFItem.isDbCheckSumWarnOnly());
                }
                
                locContext.setCurrent(destItem);

                InputStream inputS = null;
                OutputStream outputOS = null;

                // check if a hard link is possible
                boolean doTransport = true;
                long fsize = currentFItem.getFileSize();
                String srcFileName = currentFItem.getSrcFileName();

                // A hard link is tried only when source and destination have the same location
                // name and the size exceeds a non-negative threshold. With a threshold of 1000, a
                // 5000-byte file is linked and a 500-byte file is streamed; a negative threshold
                // always streams.
                if (srcLocation.getName().equals(destLocation.getName())) {
                    if (Resources.getHardLinkThreshold() >= 0
                            && fsize > Resources.getHardLinkThreshold()) {
                        Logger.log(context,"Intra FCS copy, create a hardlink");

                        try
                        {
                            // Without link support, or on any Throwable from the link attempt,
                            // doTransport stays true and the file is streamed instead.
                            if (destItem.getProtocol().supportHardLink())
                            {
                                currentFItem.createHardLink(context, destItem);
                                doTransport = false;
                            }
                            else { Logger.log(context,"src protocol does not support harlink !");
                            }
                           
                            Logger.log(context,"file size:" + currentFItem.getFileSize() + " hardlink");
                        }
                        catch (Throwable e)
                        {
                            Logger.log(context,"Hard link creation failed "
                                      + e.getMessage());
                        }
                    }
                }

                if (doTransport) {
                    try {
                        inputS = destItem.getInputStream();
                        outputOS = currentFItem.getOutputStream(context, currentFItem.getSrcFileName());

                        // Copies the whole input into the output before either stream is closed.
                        TransportUtil.transport(inputS,outputOS);
                        inputS.close();//close it
                        // A database checksum mismatch surfaces when the output is closed; with
                        // warn-only it is logged at level 3 and the copy continues.
                        try { 
                            outputOS.close();
                        } catch (FcsBadDBChecksumException e) {//if exception is warnonly then proceed
                            if (!currentFItem.isDbCheckSumWarnOnly()) {
                                throw new FcsException("Error in the checkout of " + srcFileName, e);
                            } else {
                                Logger.log(e.getMessage() + " for file " + srcFileName,3);
                            }
                        }
                    } catch (Exception ex) {
                        // Every failure of the streamed copy, including the FcsException above,
                        // leaves as a new FcsException.
                        throw new FcsException(ex);
                    }
                }

                // record the checkin response of this file
                receipt.addResponse(currentFItem.getCheckinResponse());
            }
        } finally {
            // Runs on success and on failure, so the separate context is always released.
            locContext.dispose();
        }
    }
}
