package com.lanvebex.fcs.backend;

import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.RechecksumData;
import com.calnera.fcs.common.RechecksumResponse;
import com.lanvebex.fcs.backend.model.PhysicalFile;

import java.util.List;

import org.jdom.Element;

/**
 * Work on stored files across locations: their checksums computed again by their FCS, and their
 * replication to other locations.
 */
public class FcsHandler
{
    /** Has the FCS of each file compute its checksum again and sets it on the file's logical file. */
    public static void fcsFileRechecksumList(FcsAbstraction abstraction, List<PhysicalFile> files) throws Exception
    {
        // Each file is one ticket and one round trip. A failure stops the loop, and the checksums
        // already set on earlier files stay set.
        for (PhysicalFile pf : files) {
            LocationDef loc = abstraction.getLocationDef(pf.location, pf.logical.store);
            JobTicket ticket = FcsCommonFunctions.createTicketForThick(abstraction, "rechecksum", loc);
            ticket.addRequest(new RechecksumData(loc.getName(), loc.getStorename(), pf.hashname, pf.logical.name,
                    pf.logical.path, pf.logical.size));
            pf.logical.checksum = new RechecksumResponse((Element) FcsCommonFunctions.send(ticket).get(0)).getChecksum();
        }
    }

    /** Copies each source file to its destination; returns the target URL of the copy receipt. */
    public static String mreplicate(FcsAbstraction abstraction, String mcsURL, List<CopyPair> pairs, boolean zip,
            String accessKey) throws Exception
    {
        // An empty mcsURL means the database's MCS URL; null is passed on as it is. The access key
        // is sent as the ticket's cookie string.
        return FcsCopyHandler.copy(abstraction, "".equals(mcsURL) ? abstraction.getMetadaURL() : mcsURL, pairs, zip, accessKey);
    }

    /** Grouping identical files of users into one stored file needs the consolidation service. */
    public static String groupIdenticalFiles(FcsAbstraction abstraction, String optionRef, String relName,
            List<String> chunks) throws Exception
    {
        // This always throws, whatever the arguments.
        throw new FcsException("File consolidation is not available on this server");
    }
}
