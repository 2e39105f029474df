package com.lanvebex.fcs.backend;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.common.FcsSecurity;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.jdom.Element;

/**
 * Checks an administrator runs on the FCS set-up: the keys it holds, that the locations of a store
 * hold a file, and that a file goes into a location and comes back unchanged.
 */
public class ValidateHandler
{
    /** Whether the key cache holds (operator "match") or does not hold the string, as expected. */
    public static String validatefcsCert(FcsAbstraction abstraction, String searchString, String searchOperator,
            boolean shouldMatch) throws Exception
    {
        FcsCommonFunctions.setUpAuth(abstraction);
        String keys = FcsSecurity.printKeyCache();
        // "equals" compares the whole trimmed cache with the string; any other operator tests for
        // a substring. For example, "ab" is found in the cache "xaby" only by a non-"equals"
        // operator.
        boolean found = "equals".equalsIgnoreCase(searchOperator) ? keys.trim().equals(searchString) : keys.contains(searchString);
        if (found != shouldMatch)
            throw new FcsException("Key cache " + (shouldMatch ? "lacks " : "holds ") + searchString);
        // When the result is as expected, the key dump is returned whether or not the string was
        // found.
        return keys;
    }

    /** The size of the stored file in each location of the store, as "location=size" lines. */
    public static String validatefcsFS(FcsAbstraction abstraction, String storeName, String hashName) throws Exception
    {
        StringBuilder sb = new StringBuilder();
        // The first location that lacks the file throws FcsException, so no partial list is
        // returned.
        for (LocationDef loc : abstraction.listLocationDefs(storeName))
            sb.append(loc.getName()).append('=')
                    .append(new LocationFunctions(abstraction, storeName, loc.getName()).validateFileExist(hashName, null, null,
                            LocationFunctions.Mode.NOINDEX)).append('\n');
        return sb.toString();
    }

    /** Writes the value as a file into the location, reads it back and compares; returns its stored name. */
    public static String validatefcsTransfer(FcsAbstraction abstraction, String storeName, String locName, String value)
            throws Exception
    {
        File dir = Files.createTempDirectory("fcsvalidate").toFile();
        File in = new File(dir, "in.txt");
        File out = new File(dir, "out.txt");
        try {
            Files.write(in.toPath(), value.getBytes(StandardCharsets.UTF_8));
            LocationDef loc = abstraction.getLocationDef(locName, storeName);
            JobTicket ticket = FcsCommonFunctions.createTicketForThick(abstraction, "checkin", loc);
            ticket.addRequest(new CheckinData(loc.getName(), loc.getStorename(), ""));
            String receipt = FcsClient.checkin(ticket.getExportStr(), ticket.getActionURL(),
                    ticket.getMCSInfo().getCookieString(), null,
                    new matrix.db.FcsSupport.AdkInputStreamSource(in.getAbsolutePath(), null), null);
            CheckinResponse resp = new CheckinResponse((Element) new JobReceipt(receipt).getResponses().get(0));
            ticket = FcsCommonFunctions.createTicketForThick(abstraction, "checkout", loc);
            // The checkout writes out.txt into the temporary directory, under the name given here.
            // The expected length is that of the file written.
            ticket.addRequest(new CheckoutData(loc.getName(), resp.getHashName(), out.getName(), "", in.length(), false));
            FcsClient.checkout(ticket.getExportStr(), ticket.getActionURL(), ticket.getMCSInfo().getCookieString(), null,
                    new matrix.db.FcsSupport.AdkOutputStreamSource(dir.getAbsolutePath()), null);
            // The comparison is made on the text decoded as UTF-8, the same charset used to write
            // it.
            if (!value.equals(new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8)))
                throw new FcsException("File read back from location " + locName + " differs from the one written");
            // The test file is removed from the location only when the comparison passes; on a
            // mismatch it stays stored.
            new LocationFunctions(abstraction, storeName, locName).delete(resp.getHashName());
            return resp.getHashName();
        } finally {
            // The files are deleted before the directory because File.delete removes only an empty
            // directory.
            in.delete();
            out.delete();
            dir.delete();
        }
    }

    /** Restoring the files of an object from a backup needs the restore service. */
    public static void restore(FcsAbstraction abstraction, String oid, boolean check) throws Exception
    {
        // This always throws, whatever the arguments.
        throw new FcsException("File restore is not available on this server");
    }
}
