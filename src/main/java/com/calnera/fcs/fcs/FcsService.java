package com.calnera.fcs.fcs;

import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.LocalFileSource;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.CopyData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.TransportUtil;
import com.calnera.servlet.ServletUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * This class is an interface to FCS functionality. Various methods are provided
 * to perform services such as checkout/checkin file(s). This class is the
 * highest level interface to Java FCS operations. For an interface which is
 * useful for Web based file exchanged use FcsServlet class.
 */
public class FcsService {

    /**
     * This a single point of handling checkout request. This method can be used
     * to handle requests to single or multiple file checkouts. Each file of the
     * JobTicket is written to its own output stream, or, for the "zip" stream
     * handler type, all files are written as entries of a single zip stream.
     */
    public static void checkout(String ticketStr, OutputStreamSource outputSource)
            throws FcsException {

        FcsContext fcsContext = new FcsContext();
        JobTicket jobTicket = new JobTicket(
                ticketStr, fcsContext);

        Iterator iter = jobTicket.getRequests().iterator();
        
        // Passed to getZipFileName so the zip name can differ between one file and several.
        boolean multiFile = jobTicket.getRequests().size() > 1;
        String type = jobTicket.getStreamHandlerType();
        // In zip mode every request becomes an entry of one shared stream; in any other mode each
        // file gets its own stream.
        boolean isZip = "zip".equals(type);
        ZipOutputStream zipStream = null;
        try {
            while (iter.hasNext()) {
                CheckoutData co = (CheckoutData) iter.next();

                String fileName = co.getFileName();

                Item item = Item.getItem(jobTicket.getMCSInfo(), co, co
                        .getPath(), co.getHashName(), fcsContext, co.getFileSize(), co.getLock());

                // The item is made current on the context before its input stream is read.
                fcsContext.setCurrent(item);

                if (isZip) {
                    // The zip stream is opened on the first request, with the name worked out from
                    // that first file's name.
                    if (zipStream == null) {
                        String zipFileName = OutputStreamHandler.getZipFileName(jobTicket, fileName, multiFile);
                        zipStream = new ZipOutputStream(outputSource
                                .getNextOutputStream(zipFileName, true));
                    }
                    String path = item.getPath();
                    // Entries are named "path/fileName" when the item has a path. For example,
                    // path "docs" and file "a.txt" give the entry "docs/a.txt".
                    if (path != null && !path.equals("")) {
                        // Post-process the file name
                        fileName = new StringBuffer().append(path).append("/")
                                .append(fileName).toString();
                    }
                    ZipEntry entry = new ZipEntry(fileName);
                    long size = item.getSize();
                    // For a DEFLATED entry with a set size, ZipOutputStream.closeEntry throws
                    // ZipException if the bytes written differ from this size.
                    entry.setSize(size);
                    entry.setMethod(ZipEntry.DEFLATED);
                    zipStream.putNextEntry(entry);
                    // Note put an entry in the Zip stream and send its data
                    TransportUtil.transport(item.getInputStream(fcsContext),
                            zipStream);
                    zipStream.closeEntry();

                } else {
                    OutputStream out = outputSource.getNextOutputStream(fileName, false);
                    TransportUtil.transport(item.getInputStream(fcsContext), out);
                    // Each non-zip stream is closed as soon as its file is sent, before the next
                    // stream is requested.
                    out.close();
                }

            }
            if (isZip) {
                // Closing the zip stream writes the zip's central directory. Until then the output
                // is not a complete zip.
                zipStream.close();
            }

        } catch (Exception ex) {
            // Every failure is printed, then rethrown. FcsException passes unchanged and anything
            // else is wrapped.
            ex.printStackTrace();
            if (ex instanceof FcsException) {
                throw (FcsException) ex;
            }
            throw new FcsException(ex);
        } finally {
            // Runs on success and failure alike.
            fcsContext.dispose();
        }
    }

    /**
     * Checks the files of the ticket out into a local folder, each under its own file name, and
     * tells the LocalFileSource of each one as soon as it is written.
     */
    public static void localCheckout(JobTicket jobTicket, LocalFileSource localFileSource, String dir)
            throws FcsException {
        FcsContext fcsContext = new FcsContext();
        fcsContext.setTicket(jobTicket);
        try {
            Iterator iter = jobTicket.getRequests().iterator();
            while (iter.hasNext()) {
                CheckoutData co = (CheckoutData) iter.next();
                Item item = Item.getItem(jobTicket.getMCSInfo(), co, co.getPath(), co.getHashName(),
                        fcsContext, co.getFileSize(), co.getLock());
                fcsContext.setCurrent(item);
                // Each file is written under dir with the request's file name as given.
                File target = new File(dir, co.getFileName());
                OutputStream out = new FileOutputStream(target);
                try {
                    TransportUtil.transport(item.getInputStream(fcsContext), out);
                } finally {
                    // The file is closed even when the transport fails.
                    out.close();
                }
                // Called only after close, so the listener never sees a partly written file.
                localFileSource.fileAvailable(target.getPath());
            }
        } catch (Exception ex) {
            if (ex instanceof FcsException) {
                throw (FcsException) ex;
            }
            throw new FcsException(ex);
        } finally {
            fcsContext.dispose();
        }
    }

    /**
     * This a single point of handling checkin request. This method can be used
     * to handle requests to multiple file checkins.
     */
    public static String checkin(String ticketStr, InputStreamSource inputSource)
            throws FcsException {

        FcsContext fcsContext = new FcsContext();
        JobTicket ticket = new JobTicket(
                ticketStr, fcsContext);
        JobReceipt receipt = new JobReceipt(ticket, fcsContext);

        // Input streams are matched to requests by position: the nth stream is paired with the nth
        // CheckinData. Requests left over once the input ends are never checked.
        Iterator requests = ticket.getRequests().iterator();

        try {
            while (inputSource.hasNext()) {
                String fileName = inputSource.getNextFileName();
                InputStream in = inputSource.getNextInputStream();
                // An empty name is rejected before a request is used up.
                if (fileName == null || fileName.equals("")) {
                    throw new FcsException("Missing File name");
                }
                // More streams than requests is an error.
                if (!requests.hasNext()) {
                    throw new FcsException(
                            "Can't find the request data for this file stream");
                }

                CheckinData request = (CheckinData) requests.next();
                Item item = Item.newItem(ticket.getMCSInfo(), request,
                        fcsContext);
                // Registered at once so the rollback below can remove it if a later step fails.
                fcsContext.addItem(item);
                OutputStream out = item.getOutputStream(fcsContext, fileName);
                long count = TransportUtil.transport(in, out);
                // The size recorded is the number of bytes actually copied.
                item.setSize(count);
                out.flush();
                out.close();
                // Checked only after the stream is closed.
                if (item.getFileName() == null) {
                    throw new FcsException(
                            "The request does not contain the stream for this request");
                }

                receipt.addResponse(new CheckinResponse(request, item
                        .getHashName(), item.getFileName(), item.getSize(),
                        item.getComment()));
            }
            return receipt.getExportStr();
        } catch (Exception ex) {
            // Rollback: the current protocol file is closed and every item added so far is
            // removed. Cleanup errors are swallowed so the original exception is the one thrown.
            try {
                fcsContext.getProtocol().closeFile();
                Iterator iter = fcsContext.getItems().iterator();
                while (iter.hasNext()) {
                    Item item = (Item) iter.next();
                    try {
                        item.remove();
                    } catch (Exception ex2) {
                    }
                }
            } catch (Exception ex3) {
            }
            if (ex instanceof FcsException) {
                throw (FcsException) ex;
            }
            throw new FcsException(ex);
        } finally {
            fcsContext.dispose();
        }
    }

    /**
     * This a single point of handling copy request. This method can be used to
     * handle request to copy single or multiple files.
     */
    public static String copy(String ticketStr) throws FcsException {
        FcsContext destFcsContext = new FcsContext();
        // Stays null if parsing the ticket fails, hence the null check in finally.
        FcsContext srcFcsContext = null;
        try {
            JobTicket jobTicket = new JobTicket(ticketStr, destFcsContext);
            JobReceipt receipt = new JobReceipt(jobTicket, destFcsContext);

            List requests = jobTicket.getRequests();
            Iterator iter = requests.iterator();

            srcFcsContext = new FcsContext();
            // The source context shares the ticket but has its own current item.
            srcFcsContext.setTicket(jobTicket);
            while (iter.hasNext()) {
                CopyData copyData = (CopyData) iter.next();
                String fileName = copyData.getSrcFileName();

                // The encoded name goes only into the receipt. The destination stream at the
                // getOutputStream call below gets the raw name.
                fileName = ServletUtil.encodeUTF8(fileName);

                Location srcLocation = new Location(srcFcsContext, copyData.getSrcLocationName());
                Item srcItem = Item.getItem(srcLocation, copyData.getSrcHashName(), 
                        srcFcsContext, copyData.getSrcFileSize(), 
                        jobTicket.getMCSInfo().getUserName());

                // The source item is made current before its input stream is opened.
                srcFcsContext.setCurrent(srcItem);
                
                Item destItem = Item.newItem(jobTicket.getMCSInfo(), copyData, destFcsContext);
                destFcsContext.addItem(destItem);
                InputStream in = srcItem.getInputStream(srcFcsContext);

                OutputStream out = destItem.getOutputStream(destFcsContext, copyData.getSrcFileName());
                TransportUtil.transport(in, out);
                in.close();
                out.flush();
                out.close();

                // The receipt carries the UTF-8 encoded file name
                receipt.addResponse(new CheckinResponse(copyData, destItem
                        .getHashName(), fileName, destItem.getSize(), destItem
                        .getComment()));
            }
            return receipt.getExportStr();
        } catch (Exception ex) {
            if (ex instanceof FcsException) {
                throw (FcsException) ex;
            }
            throw new FcsException(ex);
        } finally {
            if (srcFcsContext != null) {
                srcFcsContext.dispose();
            }
            destFcsContext.dispose();
        }
    }
}
