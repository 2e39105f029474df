/*
 * Turns checkin requests into FCS job tickets, and turns the receipts the FCS sends back into
 * database records. processPreCheckin and processCheckinStart build tickets, and the second also
 * marks each file as started through the abstraction. processCheckinEnd and processCheckin read a
 * receipt, pair each response with a logical file, and pass both lists to end, which runs
 * endCheckin on each pair inside a transaction. processMergeFile joins several checkouts into one
 * local file and checks it back in through the same paths. The methods that open a transaction do
 * so only when none is active, and they commit or abort only the one they opened, so a caller
 * already inside a transaction keeps control of it.
 */
package com.lanvebex.fcs.backend;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.RefFileData;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

/**
 * Checkin on the back end: the tickets that let a client write files into a location, and the
 * recording in the database of the files the FCS reports as written.
 */
public class FcsCheckinHandler
{
    /** A ticket for count files to check into the store (its location), before their objects are known. */
    public static FcsTicketWrapper processPreCheckin(FcsAbstraction abstraction, String store, String locationOverride,
            boolean fromServer, TicketParam params, int count) throws Exception
    {
        // createTicket throws FcsException when params is null, so nothing is resolved without
        // parameters.
        JobTicket ticket = FcsCommonFunctions.createTicket(abstraction, "checkin", params);
        LocationDef loc = abstraction.getLocationDef(locationOverride, store);
        FcsCommonFunctions.setLocation(abstraction, ticket, loc, fromServer);
        // With a count of zero the ticket still carries the location but has no requests.
        for (int t = 0; t < count; t++) {
            // External locations need data of their own for each file.
            String external = loc.isExternal() ? abstraction.externalRequestData(store, locationOverride) : "";
            ticket.addRequest(new CheckinData(loc.getName(), loc.getStorename(), external));
        }
        return new FcsTicketWrapper(ticket);
    }

    /** Begins the checkin of the files in the database and returns the ticket to write them. */
    public static FcsTicketWrapper processCheckinStart(FcsAbstraction abstraction, List<FcsCheckinElement> files,
            FcsCheckinOptions options) throws Exception
    {
        // started records whether this method owns the transaction, so the commit and abort below
        // touch only a transaction it began itself.
        boolean started = abstraction.getTransactionstate() == FcsAbstraction.TransactionType.INACTIVE;
        if (started)
            abstraction.start(false);
        try {
            JobTicket ticket = FcsCommonFunctions.createTicket(abstraction, "checkin", options.params);
            LocationDef loc = abstraction.getLocationDef(options.locationOverride, options.storeName);
            FcsCommonFunctions.setLocation(abstraction, ticket, loc, options.bFromServer);
            for (FcsCheckinElement element : files) {
                // A refused extension throws here, and the catch then aborts the transaction this
                // method owns, undoing the checkinStart calls made for earlier files in the list.
                element.checkExtension();
                LogicalFile lf = element.file;
                // The default store is written into the caller's own LogicalFile object.
                if (lf.store == null)
                    lf.store = options.storeName;
                abstraction.checkinStart(lf);
                // Requests are added in list order, so the receipt's responses can later be paired
                // with the files by position.
                ticket.addRequest(checkinData(abstraction, loc, lf));
            }
            if (started)
                abstraction.commit();
            return new FcsTicketWrapper(ticket);
        } catch (Exception e) {
            if (started)
                abstraction.abort();
            throw e;
        }
    }

    /**
     * Missing flag keys parse as false, since Boolean.parseBoolean(null) is false. A vcindex that
     * is absent or "0" gives the plain request, with format, boid, name and append flag. Any other
     * value is parsed as a long, which throws NumberFormatException if it is not numeric, and
     * gives the versioned request with the path and specifier tags. The keys here, including
     * "overide", match those that processCheckinEnd writes.
     */
    private static CheckinData checkinData(FcsAbstraction abstraction, LocationDef loc, LogicalFile lf)
    {
        Map<String, String> info = abstraction.getAdditionalInfo(lf);
        boolean unlock = Boolean.parseBoolean(info.get("unlock"));
        boolean override = Boolean.parseBoolean(info.get("overide"));
        String vc = info.get("vcindex");
        if (vc == null || "0".equals(vc))
            return new CheckinData(loc.getName(), loc.getStorename(), info.get("format"), info.get("boid"), lf.name,
                    Boolean.parseBoolean(info.get("append")), unlock, override, info.get("qualifier"));
        return new CheckinData(loc.getName(), info.get("boid"), Long.parseLong(vc), unlock, override, lf.path,
                info.get("specifierTag"), info.get("specifierTypeTag"), info.get("qualifier"), info.get("comment"),
                info.get("specifierTag"));
    }

    /** Records in the database the file the FCS reports as written for the logical file. */
    static void endCheckin(FcsAbstraction abstraction, LogicalFile lf, CheckinResponse resp) throws Exception
    {
        PhysicalFile pf = new PhysicalFile();
        pf.logical = lf;
        pf.hashname = resp.getHashName();
        // An empty store means the location reported is the store itself.
        if ("".equals(resp.getStore())) {
            lf.store = resp.getLocation();
            pf.location = resp.getLocation();
        } else {
            lf.store = resp.getStore();
            pf.location = resp.getLocation();
        }
        // A null or empty reported name leaves the logical file's existing name in place.
        if (resp.getFileName() != null && !"".equals(resp.getFileName()))
            lf.name = resp.getFileName();
        // The reported size must be a decimal long, or NumberFormatException reaches end, which
        // records it like any other failure.
        lf.size = Long.parseLong(resp.getSize());
        abstraction.checkinFCSEnd(pf);
    }

    /** Ends the checkins begun by processCheckinStart, from the receipt of the FCS. */
    public static void processCheckinEnd(FcsAbstraction abstraction, String receipt) throws Exception
    {
        // Both lists grow together, so index i of files matches index i of responses, as end
        // requires.
        List<LogicalFile> files = new ArrayList<LogicalFile>();
        List<CheckinResponse> responses = new ArrayList<CheckinResponse>();
        for (Object o : new JobReceipt(receipt).getResponses()) {
            CheckinResponse resp = new CheckinResponse((Element) o);
            // The map uses the same keys that checkinData reads, including the spelling "overide".
            Map<String, String> info = new HashMap<String, String>();
            info.put("boid", resp.getBusinessObjectID());
            info.put("format", resp.getFormat());
            info.put("append", Boolean.toString(resp.getAppend()));
            info.put("unlock", Boolean.toString(resp.getUnlock()));
            info.put("overide", Boolean.toString(resp.getOverride()));
            info.put("vcindex", resp.getVcIndex());
            files.add(abstraction.loadfrom(info));
            responses.add(resp);
        }
        end(abstraction, files, responses);
    }

    /** Ends every checkin of the receipt; the first failure is thrown once all were tried. */
    private static void end(FcsAbstraction abstraction, List<LogicalFile> files, List<CheckinResponse> responses)
            throws Exception
    {
        // Every pair is tried even after one fails. For example, with three responses where the
        // second throws, the first and third still run; the owned transaction is then aborted and
        // the second's exception is thrown. files must have at least as many entries as responses.
        boolean started = abstraction.getTransactionstate() == FcsAbstraction.TransactionType.INACTIVE;
        if (started)
            abstraction.start(true);
        Exception first = null;
        for (int i = 0; i < responses.size(); i++) {
            try {
                endCheckin(abstraction, files.get(i), responses.get(i));
            } catch (Exception e) {
                if (first == null)
                    first = e;
            }
        }
        if (first != null) {
            if (started)
                abstraction.abort();
            throw first;
        }
        if (started)
            abstraction.commit();
    }

    /**
     * Checks in the files of a receipt of a ticket made by processPreCheckin: each response goes
     * with the file of the same name (corelate) or of the same position; excluded files are left
     * out. Returns the target URL of the receipt.
     */
    public static String processCheckin(FcsAbstraction abstraction, List<LogicalFile> files, String receipt,
            boolean corelate, List<LogicalFile> exclude) throws Exception
    {
        JobReceipt jobReceipt = new JobReceipt(receipt);
        Map<String, LogicalFile> byName = new HashMap<String, LogicalFile>();
        // Duplicate names throw before any response is read. Files with a null or empty name are
        // left out of the map.
        if (corelate)
            for (LogicalFile lf : files)
                if (lf.name != null && !"".equals(lf.name) && byName.put(lf.name, lf) != null)
                    throw new FcsException("Duplicate file name in proxy list: " + lf.name);
        List<String> excluded = new ArrayList<String>();
        if (exclude != null)
            for (LogicalFile lf : exclude)
                excluded.add(lf.name);
        List<LogicalFile> matched = new ArrayList<LogicalFile>();
        List<CheckinResponse> responses = new ArrayList<CheckinResponse>();
        List all = jobReceipt.getResponses();
        for (int i = 0; i < all.size(); i++) {
            CheckinResponse resp = new CheckinResponse((Element) all.get(i));
            // Any response whose file name equals the name of an excluded file is skipped.
            if (excluded.contains(resp.getFileName()))
                continue;
            // An empty map, whether corelate is false or every file is unnamed, falls back to the
            // response's index in the whole receipt, skipped responses included. For example, with
            // responses a, b, c and b excluded, c is paired with files.get(2).
            LogicalFile lf = byName.isEmpty() ? files.get(i) : byName.get(resp.getFileName());
            // This can only happen when pairing by name.
            if (lf == null)
                throw new FcsException("Can't find the BOP for file '" + resp.getFileName() + "'");
            matched.add(lf);
            responses.add(resp);
        }
        end(abstraction, matched, responses);
        return jobReceipt.getMCSInfo().getTargetURL();
    }

    /** A ticket for the next range of the files of a receipt, to the same locations. */
    public static FcsTicketWrapper processCheckinNextRange(FcsAbstraction abstraction, String receipt) throws Exception
    {
        JobReceipt jobReceipt = new JobReceipt(receipt);
        // The ticket is built by hand instead of with createTicket, reusing the context connect
        // and cookie string carried in the receipt.
        JobTicket ticket = new JobTicket();
        ticket.setAction("checkin");
        ticket.getMCSInfo().setContextConnect(jobReceipt.getMCSInfo().getContextConnect());
        ticket.getMCSInfo().setCookieString(jobReceipt.getMCSInfo().getCookieString());
        ticket.getMCSInfo().setUserName(abstraction.getUser());
        // Only the first response's location sets the FCS URL, while every location is added. An
        // empty receipt yields a ticket with neither an FCS URL nor requests.
        boolean first = true;
        for (Object o : jobReceipt.getResponses()) {
            CheckinResponse resp = new CheckinResponse((Element) o);
            // This uses the same empty-store rule as endCheckin.
            String store = "".equals(resp.getStore()) ? resp.getLocation() : resp.getStore();
            LocationDef loc = abstraction.getLocationDef(resp.getLocation(), store);
            if (first)
                FcsCommonFunctions.setLocation(abstraction, ticket, loc, false);
            first = false;
            ticket.addLocation(FcsCommonFunctions.toLocationSt(loc));
            // append is true so the next range is added to the file already written, and the
            // qualifier is empty.
            ticket.addRequest(new CheckinData(loc.getName(), loc.getStorename(), resp.getFormat(),
                    resp.getBusinessObjectID(), resp.getFileName(), true, resp.getUnlock(), resp.getOverride(), ""));
        }
        return new FcsTicketWrapper(ticket);
    }

    /**
     * Has the FCS of the store record the files the URLs name, left where they are; returns the
     * receipt it sends back.
     */
    public static String processRefFile(FcsAbstraction abstraction, String store, String locationOverride,
            TicketParam params, List<FcsRefFileInfo> files) throws Exception
    {
        JobTicket ticket = FcsCommonFunctions.createTicket(abstraction, "refFile", params);
        LocationDef loc = abstraction.getLocationDef(locationOverride, store);
        FcsCommonFunctions.setLocation(abstraction, ticket, loc, true);
        for (FcsRefFileInfo info : files)
            ticket.addRequest(new RefFileData(loc.getName(), loc.getStorename(), info.getUrl(), info.getCorelationID(),
                    info.getFilename(), info.getFormat()));
        // The receipt is returned as the raw string, without being parsed here.
        return FcsClient.sendTicket(ticket.getAction(), ticket.getExportStr(), ticket.getActionURL(),
                ticket.getMCSInfo().getCookieString(), null, null);
    }

    /**
     * Joins the files, in their order, into the output file: each is read from its FCS into a
     * work folder, and the whole is checked in as the output file.
     */
    public static void processMergeFile(FcsAbstraction abstraction, List<LogicalFile> in, LogicalFile out) throws Exception
    {
        // The unique temporary file is deleted and recreated as a directory, so it serves as a
        // private work folder.
        File dir = File.createTempFile("fcsmerge", "");
        dir.delete();
        dir.mkdirs();
        File merged = new File(dir, out.name);
        try {
            OutputStream os = new FileOutputStream(merged);
            try {
                int n = 0;
                // The files are joined in the order of the returned physical files. Each part is
                // checked out into the folder under its own name, appended to the output, then
                // deleted, so only one part is on disk at a time.
                for (PhysicalFile pf : abstraction.getPhysicalFilesForCheckout(in, true)) {
                    File part = new File(dir, "part" + (n++));
                    LocationDef loc = abstraction.getLocationDef(pf.location, pf.logical.store);
                    JobTicket ticket = FcsCommonFunctions.createTicketForThick(abstraction, "checkout", loc);
                    ticket.addRequest(new CheckoutData(loc.getName(), pf.hashname, part.getName(), "", pf.logical.size, false));
                    FcsClient.checkout(ticket.getExportStr(), ticket.getActionURL(), ticket.getMCSInfo().getCookieString(),
                            null, new matrix.db.FcsSupport.AdkOutputStreamSource(dir.getAbsolutePath()), null);
                    InputStream is = new FileInputStream(part);
                    try {
                        is.transferTo(os);
                    } finally {
                        is.close();
                    }
                    part.delete();
                }
            } finally {
                // The output stream is closed before the checkin, so every byte is on disk when
                // the merged file is read.
                os.close();
            }
            LocationDef loc = abstraction.getLocationDef(out.locationOverride, out.store);
            JobTicket ticket = FcsCommonFunctions.createTicketForThick(abstraction, "checkin", loc);
            // This follows the same start-then-request order as processCheckinStart, but no
            // transaction is opened here.
            abstraction.checkinStart(out);
            ticket.addRequest(checkinData(abstraction, loc, out));
            String receipt = FcsClient.checkin(ticket.getExportStr(), ticket.getActionURL(),
                    ticket.getMCSInfo().getCookieString(), null,
                    new matrix.db.FcsSupport.AdkInputStreamSource(merged.getAbsolutePath(), null), null);
            List<LogicalFile> files = new ArrayList<LogicalFile>();
            files.add(out);
            // With corelate false and no exclusions, the single response is paired with out by
            // position.
            processCheckin(abstraction, files, receipt, false, null);
        } finally {
            // The merged file and the folder are deleted whether the merge succeeds or fails.
            merged.delete();
            dir.delete();
        }
    }
}
