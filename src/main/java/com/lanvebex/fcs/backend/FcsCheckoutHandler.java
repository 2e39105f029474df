package com.lanvebex.fcs.backend;

import com.calnera.fcs.backend.ProbeBackend;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FileURLData;
import com.calnera.fcs.common.FileURLPolicy;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Logger;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkout on the back end: the tickets that let a client read stored files, one a location, and
 * the copies made to bring files nearer to where they are read.
 */
public class FcsCheckoutHandler
{
    /**
     * Checks the files out in the database and returns a ticket for each location holding them
     * (one ticket for all of them when they are to be read from the same location).
     */
    public static List<FcsTicketWrapper> processCheckout(FcsAbstraction abstraction, FcsCheckoutOptions options,
            List<LogicalFile> files) throws Exception
    {
        // A transaction is begun only when none is active; a joined one is left to the caller.
        boolean started = abstraction.getTransactionstate() == FcsAbstraction.TransactionType.INACTIVE;
        if (started)
            abstraction.start(true);
        try {
            // The options' location override applies only to files that have none of their own.
            for (LogicalFile lf : files)
                if (options.locationOverride != null && lf.locationOverride == null)
                    lf.locationOverride = options.locationOverride;
            List<PhysicalFile> physicals = abstraction.getPhysicalFilesForCheckout(files, options.lightweight);
            Map<String, List<PhysicalFile>> byLocation = new LinkedHashMap<String, List<PhysicalFile>>();
            for (PhysicalFile pf : physicals) {
                // With sameLocation every file goes under one key and so into one ticket.
                // Otherwise there is one ticket per location, in first-seen order.
                String key = options.sameLocation ? "" : pf.location;
                if (!byLocation.containsKey(key))
                    byLocation.put(key, new ArrayList<PhysicalFile>());
                byLocation.get(key).add(pf);
            }
            List<FcsTicketWrapper> wrappers = new ArrayList<FcsTicketWrapper>();
            for (List<PhysicalFile> group : byLocation.values()) {
                JobTicket ticket = FcsCommonFunctions.createTicket(abstraction, "checkout", options.param);
                if (options.zipOutput) {
                    ticket.setStreamHandlerType(JobTicket.ZIP_STREAM_HANDLER);
                    ticket.setOutputFileName(options.outFileName);
                }
                for (PhysicalFile pf : group) {
                    LocationDef loc = abstraction.getLocationDef(pf.location, pf.logical.store);
                    // setLocation runs for every file, so each file's location is added and the
                    // ticket's FCS URL ends as that of the group's last file.
                    FcsCommonFunctions.setLocation(abstraction, ticket, loc, options.bFromServer);
                    ticket.addRequest(new CheckoutData(loc.getName(), pf.hashname, pf.logical.name, pf.logical.path,
                            pf.logical.size, false));
                }
                wrappers.add(new FcsTicketWrapper(ticket));
            }
            if (started)
                abstraction.commit();
            return wrappers;
        } catch (Exception e) {
            // The abort happens only for a transaction begun here that is still active.
            if (started && abstraction.getTransactionstate() != FcsAbstraction.TransactionType.INACTIVE)
                abstraction.abort();
            throw e;
        }
    }

    /** A URL for each file that lets a browser read it straight from its FCS, as the policy allows. */
    public static String[] processGetStaticFileURL(FcsAbstraction abstraction, String mcsURL, List<LogicalFile> files,
            FileURLPolicy policy) throws Exception
    {
        // The map's keys keep their insertion order; two identical URLs would collapse into one
        // entry.
        return processGetStaticMappedFileURL(abstraction, mcsURL, files, policy).keySet().toArray(new String[0]);
    }

    /** The URLs of processGetStaticFileURL, each mapped to the name of its file. */
    public static Map<String, String> processGetStaticMappedFileURL(FcsAbstraction abstraction, String mcsURL,
            List<LogicalFile> files, FileURLPolicy policy) throws Exception
    {
        Map<String, String> urls = new LinkedHashMap<String, String>();
        for (PhysicalFile pf : abstraction.getPhysicalFilesForCheckout(files, true)) {
            LocationDef loc = abstraction.getLocationDef(pf.location, pf.logical.store);
            String fcsURL = abstraction.getURL("media", false, null, loc, mcsURL);
            FileURLData data = new FileURLData(pf.logical.name, pf.hashname, FcsCommonFunctions.toLocationSt(loc),
                    Long.valueOf(pf.logical.size), mcsURL, Boolean.FALSE, policy, fcsURL, mcsURL);
            // Each URL is the FCS URL, then "/media?arg=", then the export string of the file's
            // data.
            urls.put(fcsURL + "/media?arg=" + data.getExportString(true), pf.logical.name);
        }
        return urls;
    }

    /**
     * Copies the files into the store (a location of it) so the store holds them too; the
     * physical files made are recorded in the database.
     */
    public static void doReplication(FcsAbstraction abstraction, List<LogicalFile> files, String storeName,
            ProbeBackend probe, String centralSite) throws Exception
    {
        List<CopyPair> pairs = new ArrayList<CopyPair>();
        for (LogicalFile lf : files) {
            PhysicalFile src = null;
            // The first physical file the map yields is the copy source; a logical file with none
            // is skipped.
            for (PhysicalFile pf : abstraction.getPhysicalsForLogical(lf).values()) {
                src = pf;
                break;
            }
            if (src == null)
                continue;
            LogicalFile dest = abstraction.loadfrom(abstraction.getAdditionalInfo(lf));
            dest.name = lf.name;
            dest.store = storeName;
            dest.locationOverride = storeName;
            pairs.add(new CopyPair(src, dest));
        }
        // The probe is told the number of files before the copy starts.
        if (probe != null)
            probe.setNbFile(pairs.size());
        FcsCopyHandler.copy(abstraction, abstraction.getMetadaURL(), pairs);
    }

    /** Copies files checked into a location on to their store once the transaction has committed. */
    public static class DeferredSynchronizer implements Runnable
    {
        private final FcsAbstraction _abstraction;
        private final String _mcsURL;
        private final List<PhysicalFile> _files;
        private final String _storeName;

        public DeferredSynchronizer(FcsAbstraction abstraction, String mcsURL, List<PhysicalFile> files, String storeName)
        {
            _abstraction = abstraction;
            _mcsURL = mcsURL;
            _files = files;
            _storeName = storeName;
        }

        public void run()
        {
            try {
                List<CopyPair> pairs = new ArrayList<CopyPair>();
                for (PhysicalFile pf : _files) {
                    LogicalFile dest = _abstraction.loadfrom(_abstraction.getAdditionalInfo(pf.logical));
                    dest.name = pf.logical.name;
                    dest.store = _storeName;
                    dest.locationOverride = _storeName;
                    pairs.add(new CopyPair(pf, dest));
                }
                // A null URL falls back to the database's MCS URL.
                FcsCopyHandler.copy(_abstraction, _mcsURL == null ? _abstraction.getMetadaURL() : _mcsURL, pairs);
            } catch (Exception e) {
                // Failures are only logged; nothing is thrown to the thread that runs this.
                Logger.log(e);
            }
        }
    }
}
