package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CopyData;
import com.calnera.fcs.common.JobTicket;

import java.util.List;

import org.jdom.Element;

/**
 * Copies stored files from one location to another through the FCS of the source and records the
 * copies made in the database.
 */
public class FcsCopyHandler
{
    public static void processCopy(FcsAbstraction abstraction, String mcsURL, List<CopyPair> pairs) throws Exception
    {
        // The target URL is discarded.
        copy(abstraction, mcsURL, pairs, false, null);
    }

    public static String copy(FcsAbstraction abstraction, String mcsURL, List<CopyPair> pairs) throws Exception
    {
        return copy(abstraction, mcsURL, pairs, false, null);
    }

    /**
     * Sends one copy ticket for the pairs to the FCS of the first source and ends the checkin of
     * each copy it reports; returns the receipt's target URL (null when there is nothing to copy).
     */
    public static String copy(FcsAbstraction abstraction, String mcsURL, List<CopyPair> pairs, boolean zip, String cookies)
            throws Exception
    {
        // An empty list sends no ticket and opens no transaction.
        if (pairs.isEmpty())
            return null;
        JobTicket ticket = FcsCommonFunctions.createTicket(abstraction, "copy", new TicketParam(mcsURL));
        if (zip)
            ticket.setStreamHandlerType(JobTicket.ZIP_STREAM_HANDLER);
        if (cookies != null)
            ticket.getMCSInfo().setCookieString(cookies);
        boolean first = true;
        for (CopyPair pair : pairs) {
            LocationDef src = abstraction.getLocationDef(pair.srcfile.location, pair.srcfile.logical.store);
            LocationDef dest = abstraction.getLocationDef(pair.destfile.locationOverride, pair.destfile.store);
            // The single ticket goes to the FCS of the first pair's source.
            if (first)
                FcsCommonFunctions.setLocation(abstraction, ticket, src, true);
            first = false;
            ticket.addLocation(FcsCommonFunctions.toLocationSt(src));
            ticket.addLocation(FcsCommonFunctions.toLocationSt(dest));
            ticket.addRequest(new CopyData(src.getName(), pair.srcfile.hashname, pair.srcfile.logical.size,
                    pair.srcfile.logical.name, dest.getName()));
        }
        // The copy is sent before any transaction is begun; the database is written only after the
        // FCS has answered.
        List responses = FcsCommonFunctions.send(ticket);
        boolean started = abstraction.getTransactionstate() == FcsAbstraction.TransactionType.INACTIVE;
        if (started)
            abstraction.start(true);
        try {
            // Responses pair with pairs by position; more responses than pairs throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < responses.size(); i++) {
                CheckinResponse resp = new CheckinResponse((Element) responses.get(i));
                CopyPair pair = pairs.get(i);
                pair.destfile.size = Long.parseLong(resp.getSize());
                FcsCheckinHandler.endCheckin(abstraction, pair.destfile, resp);
            }
            if (started)
                abstraction.commit();
        } catch (Exception e) {
            if (started)
                abstraction.abort();
            throw e;
        }
        return ticket.getMCSInfo().getTargetURL();
    }
}
