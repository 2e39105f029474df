/*
 * Turns one incoming request string into a job ticket. The constructor takes the raw text, either
 * decrypting it or stripping a plain-XML marker, parses it with external entities disabled, logs
 * it and punches its id and time stamp into the kiosk. action() then picks a handler from the
 * action element. Pre-checkin adds one empty checkin request per counted file, while checkout and
 * delete add one request per response in each receipt. Delete sends its ticket at once and returns
 * null, and the other two return their ticket to the caller.
 */
package com.calnera.fcs.fcs;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.backend.CommonFunctions;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.DeleteData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobProxy;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Kiosk;
import com.calnera.fcs.common.Logger;
import com.calnera.fcs.common.Resources;
import com.calnera.fcs.common.XMLTags;
import com.calnera.jdl.bosLocationSt;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import com.calnera.util.MxXMLUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

import matrix.db.FcsSupport;
import matrix.db.TicketParam;

public class PLMRequest implements XMLTags
{
    // prefix marking request data that is sent as plain xml
    private static final String NOT_ENCRYPTED_PREFIX = "::IsNotEncrypted::";

    /**
     * Parsed request root; every handler reads its action, location, count, streamHandler and
     * receipt elements from here.
     */
    Element _root;
    /**
     * FCS URL given to the constructor, used when a location has none and passed into URL
     * building.
     */
    private final String _baseURL;

    public PLMRequest(FcsContext fcsContext, String fcsURL, String rawData) throws IOException, Exception
    {
		String xml;
        _baseURL = fcsURL;
        // Data without the marker is taken as encrypted: trailing CR and LF are trimmed first, so
        // "abc\r\n" becomes "abc", then it is decrypted into the buffer.
        if(!rawData.startsWith(NOT_ENCRYPTED_PREFIX)) {

			// Following loop removes any trailing CR or LF at the end of the data.
			while(rawData.charAt(rawData.length() - 1) == '\r' ||
				  rawData.charAt(rawData.length() - 1) == '\n') {
					  rawData = rawData.substring(0, rawData.length() - 1);
			}

            StringBuffer sb = new StringBuffer();
            PLMIndexCryptTools.Decrypt(rawData, sb);
            xml = sb.toString();
        } else {
            // Everything after the marker is the XML itself, so "::IsNotEncrypted::<r/>" yields
            // "<r/>".
            xml = rawData.substring(NOT_ENCRYPTED_PREFIX.length());
        }
        SAXBuilder builder = new SAXBuilder();
        // External general and parameter entities are switched off, and the resolver below answers
        // any entity lookup with empty input, so parsing never loads outside content.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        builder.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId)
            {
                return new InputSource(new StringReader(""));
            }
        });
        _root = builder.build(new StringReader(xml)).getRootElement();
        Logger.log(fcsContext, MxXMLUtils.toString(_root, false));
        // The id and timeStamp elements together form the JobProxy that is punched into the kiosk
        // before any action runs.
        long id = MxXMLUtils.getElementValueLong(_root, "id");
        long timeStamp = MxXMLUtils.getElementValueLong(_root, "timeStamp");
        Kiosk.punchIt(fcsContext, new JobProxy(timeStamp, id), null);
    }

    public JobTicket action() throws Exception
    {
        JobTicket result = null;
        String action = MxXMLUtils.getElementValue(_root, "action");
        // Matching ignores case, so "CHECKOUT" selects checkout; any other action value throws.
        if("preCheckin".compareToIgnoreCase(action) == 0) {
            result = handlePreCheckin();
        } else if("checkout".compareToIgnoreCase(action) == 0) {
            result = handleCheckout();
        } else if("delete".compareToIgnoreCase(action) == 0) {
            result = handleDelete();
        } else {
            throw new FcsException("Missing action");
        }
        return result;
    }

    /**
	 * delete the given object(s) from the given location, using fcs url of the location
	 */
    private JobTicket handleDelete() throws Exception
    {
        // Each receipt adds its location and one DeleteData per response, using the location as
        // both source and target.
        JobTicket result = CommonFunctions.createTicket(null, "delete", new TicketParam());
		bosLocationSt loc_rb = null;
        // Only the first receipt's location sets the ticket URL.
        boolean doOnce = true;
        for(Iterator i = _root.getChildren("receipt").iterator(); i.hasNext();) {
            String receiptStr = ((Element) i.next()).getText();
            JobReceipt receipt = new JobReceipt(receiptStr);
            // The location comes from the root, not the receipt, so each receipt resolves the same
            // location again.
            String location = MxXMLUtils.getElementValue(_root, "location");
            loc_rb = getLocation(location);
            CommonFunctions.addLocation(result, loc_rb);
            if(doOnce) {
                doOnce = false;
                addUrl(result, loc_rb);
            }

            for(Iterator j = receipt.getResponses().iterator(); j.hasNext(); )
            {
                Element e = (Element) j.next();
                CheckinResponse resp = new CheckinResponse(e);
                DeleteData del_data = new DeleteData(location, location, resp.getHashName());
				result.addRequest(del_data);
            }
        }
		//
		// Send the delete ticket to the fcs of the location
		//
        FcsClient.sendTicket("delete",
                             result.getExportStr(),
                             null,// no callback
                             null,
                             null,
                             null);
		return null;
    }

    private JobTicket handleCheckout() throws Exception
    {
        JobTicket result = CommonFunctions.createTicket(null, "checkout", new TicketParam());
        // Stream handler and output file name are applied only when a non-empty handler is given.
        String streamHandler = MxXMLUtils.getElementValue(_root, "streamHandler");
        String outFileName = MxXMLUtils.getElementValue(_root, "outFileName");
        if(streamHandler != null && !"".equals(streamHandler)) {
            result.setStreamHandlerType(streamHandler);
            result.setOutputFileName(outFileName);
        }
        int count = (int) MxXMLUtils.getElementValueLong(_root, "count");
        boolean doOnce = true;
        bosLocationSt loc_rb = null;
        for( Iterator i = _root.getChildren("receipt").iterator(); i.hasNext(); )
        {
            String receiptStr = ((Element) i.next()).getText();
            JobReceipt receipt = new JobReceipt(receiptStr);

            String location = MxXMLUtils.getElementValue(_root, "location");
            loc_rb = getLocation(location);
            CommonFunctions.addLocation(result, loc_rb);
            if(doOnce) {
                doOnce = false;
                addUrl(result, loc_rb);
            }

            for(Iterator j = receipt.getResponses().iterator(); j.hasNext(); )
            {
                Element e = (Element) j.next();

                CheckinResponse resp = new CheckinResponse(e);
				// Each response becomes a checkout of its hash name under its original file name
				// and size, with empty user data.
				CheckoutData coData = new CheckoutData(location,
                							  			 	   location,
                							  			 	   resp.getHashName(),
                							  			 	   resp.getFileName(),
                							  			 	   "",//userdata
                							  			 	   (new Long(resp.getSize())).longValue(),
                							  			 	   false);
				result.addRequest(coData);
            }
        }
        return result;
    }

    /**
     * Throws when no local resource bundle exists for the name; an empty or null fcsURL on the
     * bundle is overwritten with the base URL.
     */
    private bosLocationSt getLocation(String locationName) throws Exception
    {
		bosLocationSt loc_rb = Resources.getLocalLocation(locationName);
        if(loc_rb == null) {
            throw new FcsException("Can't find resource bundle for location:" + locationName);
        }
        if(loc_rb.fcsURL == null || "".equals(loc_rb.fcsURL)) {
			loc_rb.fcsURL = _baseURL;
        }
        return loc_rb;
    }

    /**
     * Adds count checkin requests with no file for one location, so a count of 3 gives three
     * requests and a count of 0 gives none.
     */
    private JobTicket handlePreCheckin() throws Exception
    {
        JobTicket result = CommonFunctions.createTicket(null, "checkin", new TicketParam());
        int count;
        String location = MxXMLUtils.getElementValue(_root, "location");
        count = (int) MxXMLUtils.getElementValueLong(_root, "count");
        bosLocationSt loc_rb = getLocation(location);
        addUrl(result, loc_rb);
        CommonFunctions.addLocation(result, loc_rb);
        for(int i = 0; i < count; i++)
        {
            result.addRequest(new CheckinData(location, location, null, false));
        }
        return result;
    }

    /**
     * Asks FcsSupport for a URL from the ticket's action, the location and the base URL, then
     * stores it on the ticket.
     */
    private void addUrl(JobTicket ticket, bosLocationSt loc) throws Exception
    {
        String url = FcsSupport.getURL(null, ticket.getAction(), false, loc, _baseURL);
        ticket.setFcsURL(url);
    }
}
