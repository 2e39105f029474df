/*
 * Serves one stored file over HTTP and honours the conditional and range request headers. doIt
 * either answers 304 at once, or keeps or drops the Range header and decodes the arg parameter
 * into file and location data. parseContentRange then turns the request into one CheckoutData for
 * each satisfiable byte range. The fixed caching headers are written, a zip, multipart or
 * single-part handler is chosen, and the entries are streamed through Checkout.checkoutInternal
 * before the handler is finished.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsRangeCheckout;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FileURLData;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;
import com.calnera.jdl.bosLocationSt;

import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * This is the implementation of the <code>media</code> dispatcher.
 * <ul>
 * <li>dispatch all file downloads from a user browser</li>
 * <li>dispatch file download from a custom client</li>
 * <li>dispatch zip server download from a custom client</li>
 * </ul>
 * 
 */
public class Media implements Dispatche {
    private static final int STATIC_EXPIRATION_INTERVAL = 24*3600;
    /**
     * Every response carries this fixed quoted ETag, so If-None-Match or If-Range matches only
     * when the client echoes this exact value.
     */
    public static final String MATRIX_ETAG = "\"MATRIX_ETAG\"";

    public JobReceipt doIt(FcsServlet theServlet, String cmd,
            FcsContext context, HttpServletRequest request,
            HttpServletResponse servletResponse) throws FcsException {
        try {
            String etag_in = request.getHeader("If-None-Match");
            String if_range = request.getHeader("If-Range");
            String if_modified_since = request.getHeader("If-Modified-Since");
            String range = request.getHeader("Range");
            if (range == null) {
                range = "";
            }

            boolean zipServering = "true".equals(request.getHeader("__fcs_server_zip__"));

            boolean networkCheckoutChecksum = "true".equals(request.getHeader("networkcheckoutchecksum")) && !zipServering;
            context.setNetworkChecksum(networkCheckoutChecksum);

            // Any non-empty If-Modified-Since gets 304 without the date being compared.
            if (!Resources.isNull(if_modified_since)) {
                servletResponse.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return null;
            }
            // A matching ETag yields 304 only for a whole-file request; a range request with the
            // same ETag still goes on.
            if (MATRIX_ETAG.equals(etag_in) && range.isEmpty()) {
                servletResponse.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
                return null;
            }
            // An If-Range that is not the fixed ETag drops the range, so the whole file is sent
            // with a normal status.
            if (if_range != null && !MATRIX_ETAG.equals(if_range)) {
                range = "";
            }

            String cmdArg = request.getParameter("arg");

            FileURLData fileURLData = new FileURLData(context, cmdArg);

            Logger.log(context, "Range: " + range);

            boolean showInline = fileURLData.isAttachmentMode();

            bosLocationSt location = fileURLData.getLocationInfo();
            context.addLocation(new Location(location, false));

            ArrayList<CheckoutData> chl = new ArrayList<CheckoutData>();
            CheckoutData chd = new CheckoutData(location.locationName,
                    location.storeName, fileURLData.getHashName(), fileURLData
                            .getFileName(), "", fileURLData.getSize(), false);

            boolean zipFormat = false;
            if (Resources.isNull(range)) {
                chl.add(chd);
            } else {
                parseContentRange(range, fileURLData, chl, chd);
                if (chl.isEmpty()) {
                    // Range miss-matched
                    Logger.log(context, "Range Header " + range
                            + " contains no valid range", 3);

                    servletResponse.setHeader("Content-Range", "bytes */" + fileURLData.getSize());

                    servletResponse
                            .setStatus(HttpServletResponse.SC_REQUESTED_RANGE_NOT_SATISFIABLE);
                    return null;
                }

                zipFormat = true; // partial content download

                servletResponse.setStatus(HttpServletResponse.SC_PARTIAL_CONTENT);
            }

            setStaticHeader(servletResponse);

            Iterator<CheckoutData> iter = chl.iterator();

            HttpOutputStreamSourceHandler httpHandler = null;
            // Zip serving takes priority over the range count; otherwise more than one range needs
            // a multipart body, and a single entry goes to the single-part handler with the inline
            // and partial-content flags.
            if (zipServering) {
                httpHandler = new ZipOutputStreamSourceHandler(request, servletResponse, context, false, chl.size() > 1, true);
            } else if (chl.size() > 1) {
                httpHandler = new HttpMultipartOutputStreamSourceHandler(request, servletResponse, context, true);
            } else {
                httpHandler = new HttpMonopartOutputStreamSourceHandler(request, servletResponse, context, showInline, zipFormat);
            }
            Checkout.checkoutInternal(iter, context, httpHandler);
            httpHandler.finish();

            return null;
        } catch (FcsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new FcsException(ex);
        }
    }

    /**
     * Appends a clone of chd carrying start and end for each satisfiable range in a "bytes=..."
     * header, and leaves chl untouched if the unit or shape is wrong. For a 1000-byte file,
     * "bytes=0-99,900-1200,-200,1000-" yields 0-99, 900-999 (end clamped) and 800-999 (suffix),
     * and drops 1000- because it starts past the end.
     */
    private void  parseContentRange(String rangeText, FileURLData fileURLData, ArrayList<CheckoutData> chl, CheckoutData chd) {
        String[] range = rangeText.split("=");

        if (range.length != 2)
            return;

        if (!range[0].equals("bytes"))
            return;

        String[] rangeRanges = range[1].split(",", -1);
        for (String rangeOne : rangeRanges) {
            String[] rangePairSplit = FcsRangeCheckout.trimOWS(rangeOne).split("-", -1);

            if (rangePairSplit.length != 2)
                continue;

            String startText = rangePairSplit[0];
            String endText = rangePairSplit[1];

            long start, end;
            
            start = 0;
            // The default end is the last byte index; for an empty file it is -1, and start is
            // never below 0 at the check below, so no range is added.
            end = fileURLData.getSize()-1;

            if (endText.isEmpty()) {
                if (startText.isEmpty())
                    continue;

                start = Long.parseLong(startText);
            }
            else if (startText.isEmpty()) {
                long suffix_length = Long.parseLong(endText);

                // The suffix form "-N" means the last N bytes; a suffix longer than the file is
                // clamped to start at 0.
                start = end + 1 - suffix_length;

                if (suffix_length == 0)
                    continue;

                if (start < 0)
                    start = 0;
            }
            else {
                start = Long.parseLong(startText);
                end = Long.parseLong(endText);

                if (end < start)
                    continue;

                if (end > fileURLData.getSize()-1)
                    end = fileURLData.getSize()-1;
            }

            if (start < fileURLData.getSize()) {
                CheckoutData clonedChd = chd.clone();
                clonedChd.setStart(start);
                clonedChd.setEnd(end);
                chl.add(clonedChd);
            }
        }
    }

    private static void setStaticHeader(HttpServletResponse servletResponse) {
        // Control cache expiration since we control its content strictly.
        servletResponse.setHeader("Cache-Control", "max-age=" + STATIC_EXPIRATION_INTERVAL
                + ", s-maxage=0");

        servletResponse.setHeader("Accept-Ranges", "bytes");
        servletResponse.setHeader("ETag", MATRIX_ETAG);
    }
}
