/*
 * Stands in for the database with a dynamic proxy of FcsAbstraction that answers only the calls
 * these tests need and throws for any other. It records started files in begun and finished ones
 * in ended. The first test runs checkin start, a hand-built multipart post to the servlet helper,
 * checkin end and checkout in order, each step taking the previous step's output. The second test
 * checks that a blacklisted extension, or one missing from a whitelist, throws before checkinStart
 * is reached.
 */
package com.lanvebex.fcs.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.FcsException;
import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;
import com.lanvebex.fcs.backend.model.LogicalFile;
import com.lanvebex.fcs.backend.model.PhysicalFile;

/**
 * A checkin begun by the back end goes through the FCS servlet with the ticket the back end made,
 * its end records in the database the file the FCS stored, and the back end's checkout ticket
 * reads it back.
 */
public class FcsCheckinHandlerTest
{
    /**
     * A fresh folder for each test holds the store's files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by the proxy and the assertions; getPhysicalFilesForCheckout returns ended itself, so
     * checkout sees exactly the files recorded at checkin end.
     */
    private final List<LogicalFile> begun = new ArrayList<LogicalFile>();
    private final List<PhysicalFile> ended = new ArrayList<PhysicalFile>();

    /** A file of the database as the back end sees it: its own fields as names and values. */
    private static class DbFile extends LogicalFile
    {
        /**
         * Keeps the map it is given as is, so later changes to that map show through.
         */
        final Map<String, String> info;

        DbFile(Map<String, String> info)
        {
            this.info = info;
        }

        public Map<String, String> getAdditionalInfo()
        {
            return info;
        }

        /**
         * Orders files by name alone.
         */
        public int compareTo(LogicalFile o)
        {
            return name.compareTo(o.name);
        }
    }

    /** The database: one store kept in the folder, a transaction already open. */
    @SuppressWarnings("unchecked")
    private FcsAbstraction database(final File dir)
    {
        // Each known method name returns from the switch; any other falls through to
        // UnsupportedOperationException, so an unexpected database call fails the test with its
        // name.
        return (FcsAbstraction) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { FcsAbstraction.class },
                (proxy, m, a) -> {
                    switch (m.getName()) {
                    case "getLocationDef":
                        LocationDef loc = new LocationDef();
                        loc.setName("STORE");
                        loc.setStore(new Store("STORE"));
                        loc.setPath(dir.getAbsolutePath());
                        loc.setProtocol("file");
                        loc.setHostName("localhost");
                        loc.setExternalClassName("");
                        return loc;
                    case "getURL":
                        // The action URL asserted later is this address plus "/checkin"; the posts
                        // below go through the servlet helper by path, not to this address.
                        return "http://127.0.0.1:1/ematrix/servlet/fcs";
                    case "getMetadaURL":
                        return "http://127.0.0.1:1/ematrix";
                    case "getUser":
                        return "creator";
                    case "getTransactionstate":
                        return FcsAbstraction.TransactionType.UPDATE;
                    case "checkinStart":
                        begun.add((LogicalFile) a[0]);
                        return null;
                    case "getAdditionalInfo":
                        return ((LogicalFile) a[0]).getAdditionalInfo();
                    case "loadfrom":
                        // Rebuilds a file from its info map, so a file loaded back carries the
                        // same boid that was given at start.
                        return new DbFile((Map<String, String>) a[0]);
                    case "checkinFCSEnd":
                        ended.add((PhysicalFile) a[0]);
                        return null;
                    case "getPhysicalFilesForCheckout":
                        return ended;
                    }
                    throw new UnsupportedOperationException(m.getName());
                });
    }

    /**
     * Every element gets the same info and differs only by name.
     */
    private FcsCheckinElement element(String name)
    {
        Map<String, String> info = new HashMap<String, String>();
        info.put("boid", "1.2.3.4");
        info.put("format", "generic");
        info.put("vcindex", "0");
        DbFile file = new DbFile(info);
        file.name = name;
        return new FcsCheckinElement(file);
    }

    private static FcsCheckinOptions options()
    {
        FcsCheckinOptions options = new FcsCheckinOptions();
        options.storeName = "STORE";
        options.params = new TicketParam("http://127.0.0.1:1/ematrix");
        return options;
    }

    @Test
    public void fileCheckedInIsRecordedAndComesBackOnCheckout() throws Exception
    {
        File dir = tmp.newFolder("store");
        FcsAbstraction db = database(dir);
        // One element gives one checkinStart call, which is recorded in begun.
        FcsTicketWrapper ticket = FcsCheckinHandler.processCheckinStart(db, Arrays.asList(element("a.txt")), options());
        assertEquals("http://127.0.0.1:1/ematrix/servlet/fcs/checkin", ticket.getActionURL());
        assertEquals(1, begun.size());

        byte[] content = "some file content\n".getBytes("UTF-8");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // Builds the form by hand: the ticket field is named by the resolved jobTicket parameter,
        // followed by a fileData part holding the content and the closing mxtest boundary.
        body.write(("--mxtest\r\nContent-Disposition: form-data; name=\"" + FcsClient.resolveFcsParam("jobTicket")
                + "\"\r\n\r\n" + ticket.getExportString() + "\r\n--mxtest\r\nContent-Disposition: form-data; "
                + "name=\"fileData\"; filename=\"a.txt\"\r\nContent-Type: text/plain\r\n\r\n").getBytes("UTF-8"));
        body.write(content);
        body.write("\r\n--mxtest--\r\n".getBytes("UTF-8"));
        FcsServletCheckinCheckoutTest.Response resp = FcsServletCheckinCheckoutTest.post("/checkin",
                "multipart/form-data; boundary=mxtest", body.toByteArray(), new HashMap<String, String>());
        // The status must be 0; the helper's error text is shown if it is not.
        assertEquals(resp.error, 0, resp.status);

        // The servlet's response text, trimmed, is what processCheckinEnd is given to record the
        // stored file.
        FcsCheckinHandler.processCheckinEnd(db, resp.text.toString().trim());
        assertEquals(1, ended.size());
        PhysicalFile stored = ended.get(0);
        assertEquals("STORE", stored.location);
        assertEquals("1.2.3.4", stored.logical.getAdditionalInfo().get("boid"));
        assertEquals(content.length, stored.logical.size);
        // hashname names the file inside the store folder, and its bytes must equal the posted
        // content.
        assertArrayEquals(content, Files.readAllBytes(new File(dir, stored.hashname).toPath()));

        FcsCheckoutOptions checkout = new FcsCheckoutOptions();
        checkout.param = new TicketParam("http://127.0.0.1:1/ematrix");
        // Checkout of the recorded logical file gives one ticket, which is posted back as the
        // jobTicket form parameter with an empty body.
        List<FcsTicketWrapper> tickets = FcsCheckoutHandler.processCheckout(db, checkout,
                Arrays.asList(stored.logical));
        assertEquals(1, tickets.size());
        Map<String, String> params = new HashMap<String, String>();
        params.put(FcsClient.resolveFcsParam("jobTicket"), tickets.get(0).getExportString());
        resp = FcsServletCheckinCheckoutTest.post("/checkout", "application/x-www-form-urlencoded", new byte[0], params);
        assertEquals(resp.error, 0, resp.status);
        assertArrayEquals(content, resp.bytes.toByteArray());
    }

    @Test
    public void fileWithARefusedExtensionIsNotBegun() throws Exception
    {
        FcsCheckinElement refused = element("setup.exe");
        // The blacklist entry has no dot while the whitelist mixes ".txt" and "pdf"; "doc" is in
        // neither form, so both elements should be refused.
        refused.setExtensionBlackList(Arrays.asList("exe"));
        FcsCheckinElement notListed = element("notes.doc");
        notListed.setExtensionWhiteList(Arrays.asList(".txt", "pdf"));
        for (FcsCheckinElement e : Arrays.asList(refused, notListed)) {
            try {
                // Each attempt uses a fresh proxy on the root folder and must throw an
                // FcsException whose message names the file.
                FcsCheckinHandler.processCheckinStart(database(tmp.getRoot()), Arrays.asList(e), options());
                fail(e.file.name + " checked in");
            } catch (FcsException ex) {
                assertTrue(ex.getMessage().indexOf(e.file.name) >= 0);
            }
        }
        // begun is shared by both attempts, so an empty list means neither refused file reached
        // checkinStart.
        assertTrue(begun.isEmpty());
    }
}
