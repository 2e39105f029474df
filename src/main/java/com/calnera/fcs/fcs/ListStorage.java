/*
 * Handles a list-storage job ticket. For the first ListStorageData request it walks the item tree
 * under path/prefix, resuming at nextEntry if one is given, and adds up to targetSize items old
 * enough to the response. The hash name of the item after the last one read is returned as the
 * next entry, or "" when the walk is done, so a caller can page through storage. Protocols are
 * created lazily and cached per location name in the context.
 */
package com.calnera.fcs.fcs;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.ListStorageData;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.LsStorageResponse;
import com.calnera.fcs.common.StorageEntryResponse;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ListStorage implements Dispatche
{


    public static JobReceipt listStorageInternal(
        final FcsContext _context,
        final String _jobTicket)
        throws FcsException
    {
        try
        {
            JobTicket ticket = new JobTicket(_jobTicket, _context);
            JobReceipt jobReceipt = new JobReceipt(ticket, _context);

            // Only the first ListStorageData request is handled; with none, the receipt goes back
            // without a response.
            Iterator iter = ticket.getRequests(ListStorageData.class).iterator();
            if(iter.hasNext())
            {
                ListStorageData request = (ListStorageData)iter.next();

                Protocol protocol = getProtocol(_context, _context.getLocation(request));
                String nextEntry = request.getNextEntry();
                String prefix = request.getPrefix();
                long targetSize = request.getTargetSize();
                long olderThan = request.getAge();
                String path = request.getPath().replace('\\', '/');

                File rootDir = new File(path);
                LsStorageResponse response = new LsStorageResponse(request);

                long now = System.currentTimeMillis();

               File startDir = new File(rootDir, prefix);
                
                ItemTreeItf tree = null;
        
                // An empty nextEntry starts a fresh walk from startDir.
                if (nextEntry.length() == 0)
                {
                	tree = protocol.getItemTreeItf(startDir);
                }
                else
                {
                    File start = new File(rootDir, nextEntry);

                    // stack of the path elements from startDir down to the entry to resume at
                    LinkedList<File> DirsInTheStack = new LinkedList<File>();
                    // Walks up from the resume entry, pushing each path element, so the top of the
                    // stack is the child of startDir; e.g. nextEntry "a/b" with empty prefix
                    // pushes root/a/b then root/a. nextEntry must lie under startDir for the loop
                    // to reach it.
                    while(!start.equals(startDir))
                    {
                    		DirsInTheStack.push(start);
                            start = start.getParentFile();
                    }
                    tree = protocol.getItemTreeItf(startDir, DirsInTheStack);
                }
                    
				int total = 0;    
				
                Item item = null;

                // targetSize caps the entries added, not the items visited. Items that don't
                // exist, have a zero modification time, or are newer than olderThan are skipped
                // without counting.
                while(targetSize > total && (item=tree.getNextItem()) != null)
                {
                        if (item.exists())
                        {

                            long mtime = item.getStorageLastModified();
                            if (mtime == 0)
                            {
                                continue;
                            }
                            long itemAge = now - mtime;

                            if (itemAge >= olderThan)
                            {
                                response.addEntry(new StorageEntryResponse(item.getHashName()).getRoot());
                                ++total;
                            }

                        }

                }

                Logger.log("listStorageInternal: total: " + total);

                // This item is read here only so its hash name can be reported as the resume
                // point.
                Item next = tree.getNextItem();

                if(null == next)
                {
                        response.setNextEntry("");
                }
                else
                {
                        response.setNextEntry(next.getHashName());
                }

                jobReceipt.addResponse(response);
                
            }

            return jobReceipt;
        }
        catch (Exception ex)
        {
            throw new FcsException(ex);
        }
    }
        /**
         * The unlocked check avoids taking the lock once a protocol is cached. The second check
         * inside the lock stops two threads from both creating one for the same name.
         */
        public static Protocol getProtocol(FcsContext _context, Location _loc)
        throws FcsException
        {
                String protName = _loc.getName();

                if (_context.getProtocol(protName) == null)
                {
                        synchronized (_context)
                        {
                                if (_context.getProtocol(protName) == null)
                                {
                                        _context.setProtocol(protName, Protocol.getProtocol(_context, _loc));
                                }
                        }
                }

                return _context.getProtocol(protName);
         }


    @Override
    public JobReceipt doIt(
        final FcsServlet _servlet,
        final String _vaultName,
        final FcsContext _context,
        final HttpServletRequest _request,
        final HttpServletResponse _response)
        throws FcsException
    {
        // The jobTicket parameter defaults to null and is passed on unchanged.
        _context.setErrorPage(FcsServlet.getParam(_request, "failurePage", ""));
        String jobTicket = FcsServlet.getParam(_request, "jobTicket", null);
        return listStorageInternal(_context, jobTicket);
    }

}
