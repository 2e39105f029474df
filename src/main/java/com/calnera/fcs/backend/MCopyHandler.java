/*
 * Copies files between stores by building FCS job tickets and sending them. processCopy finds the
 * destination store and preferred target location from the first destination proxy, then
 * groupBySrcLocation pairs source and destination proxies by position and buckets them by source
 * location name. For each bucket it builds a checkout pull ticket and a "multiCopy" push ticket,
 * or, in brokering mode, a push at the source and a checkin at the target; files at or above the
 * sync size limit are sent alone with their own ticket pair. Each pull ticket is serialized into
 * the push ticket's FileCopyData and sent with a SyncMonitor, and the receipts and file ids are
 * gathered into the caller's lists.
 */
package com.calnera.fcs.backend;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.FcsVersion;
import com.calnera.client.fcs.StatusMonitor2;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsResources;
import com.calnera.fcs.common.FileCopyData;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.StreamCompressionPolicy;
import com.calnera.fcs.common.StreamMngmtPolicy;
import com.calnera.fcs.common.FileURLDurationPolicy;
import com.calnera.jdl.bosBusinessObjectFile;
import com.calnera.jdl.bosFCSReturnSt;
import com.calnera.jdl.bosLocationSt;
import org.jdom.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.FcsSupport;
import matrix.db.MQLCommand;
import matrix.db.Policy;
import matrix.db.TicketParam;
import matrix.db.TicketWrapper;
import matrix.util.MatrixException;

/**
 * Holds only static helpers and nested types; processCopy is the entry point and the other members
 * serve it.
 */
public class MCopyHandler
{
    /**
     * Wraps location info so that locations can be grouped by location name.
     */
    static public final class bosLocationWrap 
    {

        /**
         * Copied from location at construction and the only field equals and hashCode use, so
         * wraps for different location structs with the same name are one map key.
         */
        private String locationName;

        /**
         * Reassigning this after construction does not change the key, because locationName is not
         * refreshed.
         */
        public bosLocationSt location;

        /**
         * Gives 31 + name hash, or 31 for a null name, which matches equals.
         */
        @Override
		public int hashCode() 
        {
            final int prime = 31;
            int result = 1;
            result = prime * result
                    + ((locationName == null) ? 0 : locationName.hashCode());
            return result;
        }

        @Override
		public boolean equals(Object obj) 
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            bosLocationWrap other = (bosLocationWrap) obj;
            // Null names compare equal, so every unnamed location lands in one group.
            if (locationName == null)
            {
                if (other.locationName != null)
                    return false;
            }
            else if (!locationName.equals(other.locationName))
                return false;
            return true;
        }
        
        /**
         * A null location leaves locationName null, grouping it with the unnamed locations.
         */
        public bosLocationWrap(bosLocationSt location)
        {
            this.location = location;
            if (null != this.location)
            {
                this.locationName = this.location.locationName;
            }
        }
    }
    
    /**
     * One source-to-destination file copy, used as the key in processCopy's duplicate filter.
     */
    static public final class BOPPair
    {
        final BusinessObjectProxy srcBOP;
        final BusinessObjectProxy destBOP;

        /**
         * Builds the hash from OID, file name and format of both proxies; both must be non-null
         * here, and the buffer size is only an initial capacity.
         */
        @Override
		public int hashCode()
        {
            StringBuffer toHash = new StringBuffer(20*2);
            toHash.append(srcBOP.getOID());
            toHash.append(srcBOP.getFileName());
            toHash.append(srcBOP.getFormat());
            toHash.append(destBOP.getOID());
            toHash.append(destBOP.getFileName());
            toHash.append(destBOP.getFormat());
            return toHash.toString().hashCode();
        }

        /**
         * Compares the two proxies with BusinessObjectProxy.equals, tolerating nulls on either
         * side.
         */
        @Override
		public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            final BOPPair other = (BOPPair) obj;
            if (destBOP == null)
            {
                if (other.destBOP != null)
                    return false;
            }
            else if (!destBOP.equals(other.destBOP))
                return false;
            if (srcBOP == null)
            {
                if (other.srcBOP != null)
                    return false;
            }
            else if (!srcBOP.equals(other.srcBOP))
                return false;
            return true;
        }

        public BOPPair(BusinessObjectProxy srcBOP, BusinessObjectProxy destBOP)
        {
            this.srcBOP = srcBOP;
            this.destBOP = destBOP;
        }
    }

    /**
     * Logs transfer progress and forwards each byte delta to FCSOperationStatus.updateStatus under
     * id, walking the destination proxies in step with the FCS endFile callbacks.
     */
    static public class SyncMonitor implements StatusMonitor2
    {

        Context ctx;

        /**
         * Advanced once per endFile; cur is the file being transferred now.
         */
        Iterator<BusinessObjectProxy> filesItr;

        BusinessObjectProxy cur;

        /**
         * Bytes reported so far for cur; reset to 0 at each endFile, while totalStatus keeps
         * counting across files.
         */
        long curFileStatus = 0;

        long totalStatus = 0;

        String id;

        long totalByteCount;

        /**
         * The list must hold at least one proxy, because the first is taken and announced
         * immediately.
         */
        public SyncMonitor(Context ctx, LinkedList<BusinessObjectProxy> bops, long totalByteCount, String id)
        {
            this.filesItr = bops.iterator();
            this.ctx = ctx;
            this.id = id;
            this.totalByteCount = totalByteCount;
            start(totalByteCount, bops.size());
            cur = filesItr.next();
            startFile(cur.getFileName(), cur.getFileSize());
        }

        /**
         * Reports whatever is still missing from the declared total, so the recorded progress
         * reaches totalByteCount; e.g. total 1000 with 900 reported adds 100.
         */
        public void end()
        {
            updatedb(totalByteCount - totalStatus);
            Logger.log("Sync", "End");
        }

        /**
         * Tops the current file up to its full size before moving on: a 500-byte file with 350
         * reported adds 150 to totalStatus and the database; after the last file cur stays on it.
         */
        public void endFile()
        {
            totalStatus += cur.getFileSize() - curFileStatus;
            updatedb(cur.getFileSize() - curFileStatus);
            curFileStatus = 0;
            Logger.log("Sync", "End file");
            if (filesItr.hasNext())
            {
                cur = filesItr.next();
                startFile(cur.getFileName(), cur.getFileSize());
            }
        }

        /**
         * st is a delta, not a running total; a 1000-byte file with 250 reported logs 25%, and a
         * zero-size file logs 100% to avoid dividing by zero.
         */
        public void updateStatus(int st)
        {
            curFileStatus += st;
            totalStatus += st;
            int percent;
            if (cur.getFileSize() == 0)
            {
                percent = 100;
            }
            else
            {
                percent = (int) ((100 * curFileStatus) / cur.getFileSize());
            }
            Logger.log("Sync", "Curfile : " + curFileStatus + " ("
                    + percent + "%)");
            updatedb(st);
        }

        /**
         * Passes the delta straight through, so callers must never send a cumulative value.
         */
        public void updatedb(long st)
        {
            FCSOperationStatus.updateStatus(id, st);
        }

        /**
         * Only logs; the counts are not stored here.
         */
        public void start(long totalByteCount, int totalFiles)
        {
            Logger.log("Sync", "Start for " + totalByteCount
                    + " Bytes and " + totalFiles + " files");
        }

        public void startFile(String fname, long size)
        {
            Logger.log("Sync", "Start of " + fname + " for "
                    + size + " Bytes");
        }

        /**
         * StatusMonitor2 callbacks that drop their messages.
         */
        public void debug(String arg0)
        {
        }

        public void info(String arg0)
        {
        }

        public void warn(String arg0)
        {
        }
    }
    
    /**
     * srcBops and destBops are parallel lists, pair i copying source i onto destination i; only
     * the first destination proxy sets the store and target location. Returns null if that proxy
     * is null, otherwise the responses of every ticket sent, and appends the ids of copied files
     * to fIDToBeUpdated.
     */
    public static List<Element> processCopy(Context context, String ticketKey,
            List<BusinessObjectProxy> srcBops, List<BusinessObjectProxy> destBops,
            StreamMngmtPolicy zipPolicy, ArrayList<String> fIDToBeUpdated, String id) throws Exception 
    {
        ArrayList<Element> responseAll = new ArrayList<Element>(srcBops.size());
        TicketParam param = new TicketParam(ticketKey);

        // Read once so that every ticket of this call uses the same settings.
        boolean syncChecksumChecking = Settings.isSyncCKSumCHKOn(context);
        boolean zipSynch = Settings.isZipSyncOn(context);
        
        // destBops is a list of bops in the same store and target location
        BusinessObjectProxy destbop = destBops.get(0);
        if(null==destbop)
        {
        	Logger.log("MCopyHandler.processCopy null BOP passed");
        	return null;
        }
        
        String toStore = destbop.getStore();
        if (FcsResources.isNull(toStore))
        {
        	// fall back to the store of the object's policy
        	BusinessObject busObj = new BusinessObject(destbop.getOID());
            Policy currentPolicy = busObj.getPolicy(context);

            // $1 is the policy name, $2 selects "store" and $3 is the dump separator; the trimmed
            // output becomes toStore, and an MQL failure aborts the call with its error text.
            String command = "print policy $1 select $2 dump $3";

            MQLCommand mql = new MQLCommand();
            boolean bOK = mql.executeCommand(context, command, new String[]
                                                                          { currentPolicy.getName(), "store", "|" });
            if (!bOK)
            {
                throw new MatrixException(mql.getError());
            }

            toStore = mql.getResult().trim();
        }

        String targetLocation = destbop.getLocationOverride();

        // find the preferred location of the target store
        bosLocationSt prefer = null;
        // prefer may be null; the brokering branch and the calls that add prefer to tickets then
        // get a null location.
        prefer = CommonFunctions.getPreferedLocation(context,
                toStore, targetLocation);

        /*
         * if target location is null or empty, take the location of the
         * prefer (or the store if that has no name). prefer maybe null at
         * this point
         */
        if (FcsResources.isNull(targetLocation) && null != prefer)
        {
            targetLocation = prefer.locationName;
            if (FcsResources.isNull(targetLocation))
            {
                targetLocation = toStore;
            }
        }


        // Map iteration order is undefined, so locations are processed and responses appended in
        // no fixed order.
        HashMap<bosLocationWrap, ArrayList<BOPPair>> sepToLoc = groupBySrcLocation(
                context, srcBops, destBops);

        // process copies at each source location separately
        for (bosLocationWrap wrap: sepToLoc.keySet())
        {
            ArrayList<BOPPair> bopList = sepToLoc.get(wrap);
            if(null==bopList || bopList.size()==0)
            {
            	continue;
            }
            
            JobTicket pushTicket = null;
            JobTicket pullTicket = null;
            
            bosLocationSt fromSt = wrap.location;
            String fromLocation = fromSt.locationName;


            // A checkout from the source location toward targetLocation; whether it carries an FCS
            // URL decides the mode below.
            pullTicket = CommonFunctions.createTicketForReplication(context, "checkout", param, fromSt, targetLocation);
            
            // No FCS URL on the pull ticket means brokering: the push goes to the source FCS and
            // the pull becomes a checkin at the preferred target location.
            boolean brokeringMode = FcsResources.isNull(pullTicket.getFcsURL());
            if (!brokeringMode) // pull mode (actually default case)
            {
                pushTicket = CommonFunctions.createTicket(context, "multiCopy", param, prefer, true);
            }
            else // brokering mode, push by checkin
            {
                pushTicket = CommonFunctions.createTicket(context, "multiCopy", param, fromSt, true);
                pullTicket = CommonFunctions.createTicketForReplication(context, "checkin", param, prefer, fromSt.locationName);
            }
            
            // Decides below whether progress is tracked: FCS instances older than R419 get no
            // SyncMonitor.
            FcsVersion destFcsInstanceVersion = VersionMap.getFCSVersion(pushTicket.getFcsURL(), context);
            
            if (syncChecksumChecking)
            	pushTicket.addCKSumCHK(syncChecksumChecking);
            

            CommonFunctions.addLocation(pushTicket, prefer);

	        CommonFunctions.addLocation(pushTicket, fromSt);

            LinkedList<BusinessObjectProxy> destList = new LinkedList<BusinessObjectProxy>();

            // Set by the first file that needs compression and then kept, so one zipped file makes
            // the whole batch zipped.
            int zip_flag = 0;                   // compression policy per ticket

            FileCopyData fDataPush = new FileCopyData(fromSt.locationName, fromSt.storeName,
                    targetLocation, toStore);
            
            FileURLDurationPolicy onDemandcheckoutTicket = null;

            // Sums the sizes of batched files only; the SyncMonitor treats this sum as a byte
            // count.
            long totalKbytes = 0;
            // Counts batched files and doubles as the per-file request index, passed as a string
            // ("0", "1", …).
            int files = 0;


            // Merged into fIDToBeUpdated only after the batch ticket's receipt is parsed, unlike
            // direct copies, which add their id at once.
            ArrayList <String> mCopyFileIDToBeUpdated = new ArrayList<String>();

            HashMap<BOPPair, String> filterDuplicateMap = new HashMap<BOPPair, String>();

            for (BOPPair bopPair : bopList)
            {
                BusinessObjectProxy srcbop = bopPair.srcBOP;
                BusinessObjectProxy destbopCurrent = bopPair.destBOP;

                // put returns the previous value, so a non-null result means this pair already
                // appeared in this location's list; duplicates are skipped before any ticket work.
                if ( null != filterDuplicateMap.put(bopPair, "checked") )
                {
                	Logger.log("BOP pair duplicate found ...");
                	continue;
                }

                String tmphashname = srcbop.getHashName();
                String filename = srcbop.getFileName();
                String checksum = srcbop.getChecksum();
                String fileID = srcbop.getFileId();
                Long size = Long.valueOf(srcbop.getFileSize());

                destbopCurrent.setSize(size.longValue());
			
				// Fetches the stored file details from the source when the hash name is missing,
				// or when the checksum is missing and the source location checks checksums from
				// the database.
				if (FcsResources.isNull(tmphashname)
			    		|| (FcsResources.isNull(checksum)
			    				&& fromSt.isDBChecksum))
                {
                    bosBusinessObjectFile fileObj = context.getInterface()
                            .allocBusinessObjectFile(context.getSession(), srcbop
                                    .getOID());

                    // The store/location here will depend upon the source of
                    // the BOP
                    srcbop.setLocationOverride(fromLocation);

                    bosFCSReturnSt fcsReturn = null;
                    // The finally frees the file object even if checkoutFCSNew throws; the
                    // exception still ends the whole processCopy.
                    try
                    {
                        fcsReturn = fileObj.checkoutFCSNew(
                                        srcbop.getBosBop(), true);

                        tmphashname = fcsReturn.hashName;
                        size = Long.valueOf(fcsReturn.size);
                        filename = fcsReturn.fileName;
                        checksum = fcsReturn.checksum;
                        fileID = fcsReturn.fileId;
                    }
                    finally
                    {
                        context.getInterface().freeBusinessObjectFile(
                                context.getSession(), fileObj);
                    }
                }

                // check zip policy for this file
                int file_zip_flag = 0;

                // ForceZIP always zips; otherwise, with zip sync on, a file is zipped only when
                // source and target sites differ and Settings does not class it as already
                // compressed.
                if (zipPolicy.zipPolicy == StreamCompressionPolicy.ForceZIP )
                {
                    Logger.log("processCopy force Zip stream handler");
                    file_zip_flag = 1;
                }
                else if (zipSynch) // zip automatically for inter-site files
                {
                    String srcSite = FCSURLSolver.getLocationSite(context,fromLocation);
                    String destSite = FCSURLSolver.getLocationSite(context,targetLocation);
                    Logger.log("src site :" + srcSite + " dest site :" + destSite);
                    if (!srcSite.equals(destSite) && !Settings.isCompressedFile(context, filename))
                    {
                        Logger.log("processCopy Inter-site file " + filename + " not compressed -> zip checkout");
                        file_zip_flag = 1;
                    }
                }

                if (!brokeringMode)
                {
                    // if the file is bigger then the set limit use direct
                    // copy (SYNCMAXSIZE in MB)
                	if(size.longValue() >= Settings.getSyncMaxSize(context) * 1000000L)
                    {
                    	// The direct path gives this file its own ticket pair and sends it now,
                    	// then continue skips the batch counters, fDataPush and zip_flag.
                    	JobTicket directPushTicket = CommonFunctions.createTicket(context, "multiCopy", param, prefer, true);
                    	
                    	JobTicket directPullTicket = CommonFunctions.createTicketForReplication(context, "checkout", param, fromSt, targetLocation);

                        // add the location info so that the store can be found.
                    	directPullTicket.addRequest(new CheckoutData(fromSt.locationName,
                                fromSt.storeName, tmphashname, filename, srcbop
                                        .getPath(), size, srcbop.isLockUnlock(),
                                null,checksum, fromSt.isDBChecksum, fromSt.isDBChecksumWarnOnly));

                    	directPullTicket.setTotalTransferBytes(size);
                    	directPullTicket.setFileCount(1);
                    	directPushTicket.setTotalTransferBytes(size);
                    	directPushTicket.setFileCount(1);

                    	// when doing the copy directly request a FileURL to be generated

                        ArrayList<BusinessObjectProxy> singleBopList = new ArrayList<BusinessObjectProxy>();
                        singleBopList.add(srcbop);


                    	// Scales the maximum ticket age by 1000 for the FileURL duration; an age
                    	// of 600 gives 600000.
                    	int duration = 1000 * FcsResources.getMaxTicketAge();
                    	onDemandcheckoutTicket = new FileURLDurationPolicy(duration);

                    	CheckoutHandler fdlAgent = new CheckoutHandler();
                        // Only the first returned URL is used, as the embedded "FdlUrl".
                        String[] fdlTickets = fdlAgent.processGetStaticFileURL(context, ticketKey, singleBopList, onDemandcheckoutTicket);


                        // Carries the checkout URL, the exported checkout job ticket, the FDL URL
                        // and, when zipping, a "zip" flag for the FCS to use.
                        HashMap buildEmbededTicket = new HashMap();

                        TicketWrapper ticketWrapper = CommonFunctions.exportTicket(directPullTicket);

                        // The checkout ticket
                        buildEmbededTicket.put("url", ticketWrapper.getActionURL());
                        buildEmbededTicket.put(FcsClient.resolveFcsParam("jobTicket"), ticketWrapper.getExportString());

                        // The FDL ticket
                        buildEmbededTicket.put("FdlUrl", fdlTickets[0]);

                        // Zip is set on both direct tickets and in the embedded map so both sides
                        // of the stream agree.
                        if (file_zip_flag != 0)
                        {
                        	buildEmbededTicket.put("zip", "true");
                        	directPushTicket.setStreamHandlerType("zip");
                        	directPullTicket.setStreamHandlerType("zip");
                        }

                        if (syncChecksumChecking)
                        	directPushTicket.addCKSumCHK(syncChecksumChecking);
                        
                        CommonFunctions.addLocation(directPushTicket, fromSt); 
                        CommonFunctions.addLocation(directPushTicket, prefer); 


                        // Takes the source store from the proxy, where the batch path uses
                        // fromSt.storeName.
                        FileCopyData fdata = new FileCopyData(fromSt.locationName, srcbop.getStore(),
                                targetLocation, toStore);

                        fdata.addToFilesMap(filename,tmphashname, size.longValue(),
                        		destbopCurrent.getOID(),destbopCurrent.getFormat(), checksum,
                                fromSt.isDBChecksumWarnOnly, fromSt.isDBChecksum);

                        fdata.setEmbededTicket(buildEmbededTicket);

                        directPushTicket.addRequest(fdata);
                        String action = directPushTicket.getAction();
                        TicketWrapper tWrap = CommonFunctions.exportTicket(directPushTicket);
                        
                        String tstring = tWrap.getActionURL();
                        String ticket = tWrap.getExportString();
                        StatusMonitor2 mon = null;

                        LinkedList<BusinessObjectProxy> newlist = new LinkedList<BusinessObjectProxy>() ;
                        newlist.add(destbopCurrent);
                        
                        // Old FCS versions get the null monitor, so no progress reaches
                        // FCSOperationStatus for this file.
                        if ( destFcsInstanceVersion.IsStrictlyOlderVersionThan(FcsVersion.R419))
                            mon = FcsClient.NULL_MONITOR;
                        else
                            mon = new SyncMonitor(context, newlist, size, id);

                        String responseCXPL = VersionMap.sendTicketWarp(action, ticket, tstring, directPushTicket
                                                  .getMCSInfo().getCookieString(), ticketKey, mon);

                        Logger.log("FCS returns reciept");

                        JobReceipt receipt = new JobReceipt(responseCXPL);

                        // Added as soon as the receipt parses, so a failed send leaves the id
                        // unreported.
                        fIDToBeUpdated.add(fileID);

                        responseAll.addAll(receipt.getResponses());
                        continue;
                    }
                    else
                    {
                    	CommonFunctions.addLocation(pullTicket, fromSt);

                        // The running file index goes where the direct path passes
                        // srcbop.getPath().
                        pullTicket.addRequest(new CheckoutData(fromSt.locationName,
                                fromSt.storeName, tmphashname, filename, Integer
                                        .toString(files), size, srcbop
                                        .isLockUnlock(), null,checksum,fromSt.isDBChecksum,fromSt.isDBChecksumWarnOnly));
                    }
                }
                else
                // Brokering Mode
                {
                	// Checks in at the preferred location for the destination object; prefer must
                	// be non-null in brokering mode, because its fields are read here.
                	pullTicket.addRequest(new CheckinData(prefer.locationName,
                             prefer.storeName, destbopCurrent.getFormat(), destbopCurrent
                         .getOID(), destbopCurrent.getFileName(), Integer
                        .toString(files), destbopCurrent.isAppend(),
                       destbopCurrent.isLockUnlock(), false,null, true));
                    
                	CommonFunctions.addLocation(pullTicket, prefer);
                }

                // Reached only for batched files, so counters, destList and fDataPush stay aligned
                // in the same order.
                files++;
                totalKbytes += size.longValue();
                destList.add(destbopCurrent); 

                mCopyFileIDToBeUpdated.add(fileID);

                // entry for now...that can be updated later
                fDataPush.addToFilesMap(filename, tmphashname, size.longValue(),
                		destbopCurrent.getOID(),destbopCurrent.getFormat(), checksum,
                		fromSt.isDBChecksumWarnOnly, fromSt.isDBChecksum);
                
                
                // maintain one flag of compression per ticket
                if (zip_flag == 0)
                    zip_flag = file_zip_flag;
            } // here the per BOP copy loop of BOPs to one location ends

            // A location whose files were all duplicates or direct copies sends no batch ticket.
            if (files == 0)
                continue;
            
        	// Totals are set once, after the loop, on both tickets.
        	pullTicket.setTotalTransferBytes(totalKbytes);
        	pullTicket.setFileCount(files);
        	pushTicket.setTotalTransferBytes(totalKbytes);
        	pushTicket.setFileCount(files);

            if (zip_flag != 0)
            {
            	pullTicket.setStreamHandlerType("zip");
            	pushTicket.setStreamHandlerType("zip");
            }
            
            // Serialize push ticket that goes up to FCS
            // final step: Embedded ticket is inserted into FileCopyData
            // One for each 'from location'
            HashMap iobuildEmbededTicket = new HashMap();
            TicketWrapper pullTicketWrapper = CommonFunctions.exportTicket(pullTicket);

            // HERE's an incomplete checkout ticket for all files, from the
            // same OID store
            iobuildEmbededTicket.put("url", pullTicketWrapper.getActionURL());
            iobuildEmbededTicket.put(FcsClient.resolveFcsParam("jobTicket"), pullTicketWrapper.getExportString());
            iobuildEmbededTicket.put("pushingMode", new Boolean(brokeringMode).toString());
            fDataPush.setEmbededTicket(iobuildEmbededTicket);

            // Each push ticket carries one FileCopyData holding every batched file of this source
            // location.
            pushTicket.addRequest(fDataPush);

            // here the FCS operation is to be issued.. for each push ticket

            String action = pushTicket.getAction();
            TicketWrapper tWrap = CommonFunctions.exportTicket(pushTicket);
            String tstring = tWrap.getActionURL();
            String ticket = tWrap.getExportString();

            StatusMonitor2 mon = null;
            // destList follows batch order, so the monitor's endFile steps match the files in
            // fDataPush.
            if (destFcsInstanceVersion.IsStrictlyOlderVersionThan(FcsVersion.R419))
                mon = FcsClient.NULL_MONITOR;
            else
                mon = new SyncMonitor(context, destList, totalKbytes, id);

            String responseCXPL = VersionMap.sendTicketWarp(action, ticket, tstring, pushTicket.getMCSInfo()
                                      .getCookieString(), ticketKey, mon);


            Logger.log("FCS returns reciept");

            JobReceipt mcopyreceipt = new JobReceipt(responseCXPL);

            List<Element> mCopyResponses = mcopyreceipt.getResponses();
            // Ids join the caller's list only after the receipt parses; an exception from the send
            // leaves them out.
            fIDToBeUpdated.addAll(mCopyFileIDToBeUpdated);
            responseAll.addAll(mCopyResponses);
        
        } // end of per source location

        return responseAll;
    }
    
    
    /**
     * Walks both lists in step and stops at the shorter one, so extra entries in either list are
     * ignored; each source proxy's location decides its bucket.
     */
    protected static HashMap<bosLocationWrap, ArrayList<BOPPair>> groupBySrcLocation(
            Context context, List<BusinessObjectProxy> srcBops, List<BusinessObjectProxy> destBops) throws Exception
    {
        HashMap<bosLocationWrap, ArrayList<BOPPair>> byLocationName = new HashMap<bosLocationWrap, ArrayList<BOPPair>>(
                33);
        Iterator<BusinessObjectProxy> srcItr = srcBops.iterator();
        Iterator<BusinessObjectProxy> destItr = destBops.iterator();
        while(srcItr.hasNext() && destItr.hasNext())
        {
            BusinessObjectProxy bop = srcItr.next();
            BusinessObjectProxy destBop = destItr.next();
            bosLocationSt location = null;
            // Without a store, the location comes from the proxy itself; otherwise from the store
            // and the proxy's location override.
            if(FcsResources.isNull(bop.getStore()))
            {
                location = CommonFunctions.getLocationInfo(context, bop);
            }
            else
            {
                location = CommonFunctions.getLocationInfo(context, bop.getStore(), bop.getLocationOverride());
            }

            bosLocationWrap wrap = new bosLocationWrap(location);
            // Lookup is by location name, so proxies from separately fetched structs with the same
            // name share one list.
            ArrayList<BOPPair> listAtLocation = byLocationName.get(wrap);
            if (null == listAtLocation)
            {
                listAtLocation = new ArrayList<BOPPair>(5);
                byLocationName.put(wrap, listAtLocation);
            }
            listAtLocation.add(new BOPPair(bop, destBop));
        } // end of while has more in srcBops

        return byLocationName;
    }

}
