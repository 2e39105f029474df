/*
 * Runs a kernel stub, the FCS servlet and a file source HTTP server, logs into the kernel, and
 * defines stores with MQL. Each test then sends a file through real checkin and checkout tickets.
 * checkin adds a policy named P plus the store, creates a Part under it, and passes the bytes
 * through CheckinStart, FcsClient.checkin and CheckinEnd. checkout fetches the file through
 * Checkout and FcsClient.checkout into memory. Each store feature is judged by what it leaves
 * behind: printed filter output, the layout of the store folder, or bytes equal to those sent.
 */
package com.calnera.fcs.fcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.eclipse.jetty.server.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.client.fcs.FcsClient;
import com.calnera.client.fcs.InputStreamSource;
import com.calnera.client.fcs.OutputStreamSource;
import com.calnera.client.fcs.StatusMonitor;
import com.calnera.fcs.mcs.CheckinEnd;
import com.calnera.fcs.mcs.CheckinStart;
import com.calnera.fcs.mcs.Checkout;
import com.sun.net.httpserver.HttpServer;

import filesourcestub.FileSourceServer;
import kernelstub.Kernels;
import matrix.db.BusinessObject;
import matrix.db.BusinessObjectProxy;
import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.db.TicketWrapper;

/**
 * The features of a store that the kernel hands the FCS with its location: a stream filter
 * (TestFilter prints the bytes of each checkin), a single-directory store (its files flat in its
 * folder) and an external file source (the files go to its HTTP server and come back); a store
 * given no protocol hands the FCS its default.
 */
public class LocationFeaturesTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String host, fcs;
    private Server server;
    private HttpServer source;
    private Context context;
    private final MQLCommand mql = new MQLCommand();

    @Before
    public void start() throws Exception
    {
        // The same user and password string starts the kernel and logs in below.
        host = Kernels.start("tester:pw");
        server = FcsServletCheckinCheckoutTest.fcsServer();
        source = FileSourceServer.start(0);
        context = Kernels.login(host, "tester:pw");
        // Store definitions take the FCS address without the servlet path, so that path is cut
        // from the full URL.
        fcs = FcsServletCheckinCheckoutTest.fcsURL(server).replace("/servlet/fcs", "");
        // The Part type must exist before checkin creates objects of it.
        mql.executeCommand(context, "add type Part");
    }

    @After
    public void stop() throws Exception
    {
        server.stop();
        source.stop(0);
    }

    /** Checks the file in on a new object of a policy of the store; returns its proxy. */
    public static BusinessObjectProxy checkin(Context context, String host, String store, final String file, final byte[] data) throws Exception
    {
        return checkin(context, host, store, null, file, data);
    }

    /** The same, at a location of the store (null: the store itself). */
    public static BusinessObjectProxy checkin(Context context, String host, String store, String location, final String file, final byte[] data)
            throws Exception
    {
        // A policy named P plus the store ties the new object to that store. The object name,
        // store and file joined by a dash, keeps objects of different stores and files apart.
        new MQLCommand().executeCommand(context, "add policy $1 store $2", "P" + store, store);
        BusinessObject object = new BusinessObject("Part", store + "-" + file, "A", "");
        object.create(context, "P" + store);
        ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
        list.add(new BusinessObjectProxy(object.getObjectId(), "generic", file, true, false));
        TicketWrapper in = CheckinStart.doIt(context, host, store, location, list);
        // A one-element array lets the anonymous source change it. hasNext turns false once the
        // file name has been asked for, so exactly one file is sent.
        final boolean[] sent = { false };
        // The receipt returned by FcsClient.checkin goes straight into CheckinEnd, which completes
        // the checkin for the store.
        CheckinEnd.doIt(context, store, FcsClient.checkin(in.getExportString(), in.getActionURL(), null, null, new InputStreamSource() {
            public InputStream getNextInputStream() { return new ByteArrayInputStream(data); }
            public String getNextFileName() { sent[0] = true; return file; }
            public String getFileName(int i) { return file; }
            public boolean hasNext() { return !sent[0]; }
            public StatusMonitor getMonitor() { return null; }
            public long getTotalFileBytes() { return data.length; }
            public int getNumberOfFiles() { return 1; }
            public long getCurrentFileSize() { return data.length; }
            public void setCount(int count) { }
        }, host));
        // The proxy given to CheckinStart is handed back so checkout can name the file.
        return list.get(0);
    }

    private byte[] checkout(BusinessObjectProxy file) throws Exception
    {
        ArrayList<BusinessObjectProxy> list = new ArrayList<BusinessObjectProxy>();
        list.add(file);
        TicketWrapper out = Checkout.doIt(context, false, null, host, list);
        final ByteArrayOutputStream back = new ByteArrayOutputStream();
        FcsClient.checkout(out.getExportString(), out.getActionURL(), null, null, new OutputStreamSource() {
            // Every file goes into the one buffer, whatever its name or zip flag; with one file,
            // that is its whole content.
            public OutputStream getNextOutputStream(String fileName, boolean zip) { return back; }
        }, host);
        return back.toByteArray();
    }

    @Test
    public void filterSingleDirectoryAndExternalSourceReachTheFcs() throws Exception
    {
        byte[] data = "some bytes of a file\nand its last line".getBytes(StandardCharsets.UTF_8);
        // The store names the filter class, which prints the count of bytes it wrote; the test
        // reads that count from System.out.
        mql.executeCommand(context, "add store F type captured hashed TRUE protocol file path $1 fcs $2 filter $3",
                tmp.newFolder().getPath(), fcs, "com.calnera.fcs.tools.TestFilter");
        PrintStream before = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer only during the checkin and restored in finally, so a
        // failure does not leave output captured.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            checkin(context, host, "F", "a.txt", data);
        } finally {
            System.setOut(before);
        }
        // The printed count must equal the data length, showing the whole file passed through the
        // filter.
        assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").contains("Number of bytes written by the filter: " + data.length));

        File flat = tmp.newFolder();
        // This store is the same as F except that it has singledir TRUE and no filter.
        mql.executeCommand(context, "add store D type captured hashed TRUE protocol file path $1 fcs $2 singledir TRUE", flat.getPath(), fcs);
        BusinessObjectProxy kept = checkin(context, host, "D", "a.txt", data);
        // A single-directory store leaves one plain file directly in its folder, with no hashed
        // subfolder.
        assertEquals(1, flat.listFiles().length);
        assertTrue(flat.listFiles()[0].isFile());
        assertArrayEquals(data, checkout(kept));

        // The file source was started on port 0, which takes a free port, so the actual port is
        // read back from its address.
        String url = "<param name=\"url\">http://127.0.0.1:" + source.getAddress().getPort() + "/</param>";
        // The external store names ExternalFileSourceImpl and, inside its params XML, gives it the
        // same URL for checkin and checkout.
        mql.executeCommand(context, "add store X type captured hashed TRUE protocol file fcs $1 external TRUE externalparams $2", fcs,
                "<params><externalParams><implementationClass>com.calnera.fcs.fcs.ExternalFileSourceImpl</implementationClass><checkinParams>" + url + "</checkinParams><checkoutParams>" + url
                + "</checkoutParams></externalParams></params>");
        assertArrayEquals(data, checkout(checkin(context, host, "X", "a.txt", data)));
    }

    @Test
    public void storeWithoutProtocolGivesTheFcsItsDefault() throws Exception
    {
        // No protocol and no hashed flag are given; the checkouts below must still return the
        // bytes sent.
        mql.executeCommand(context, "add store N type captured path $1 fcs $2", tmp.newFolder().getPath(), fcs);
        for (String name : new String[] { "a.txt", "b.txt" }) {
            byte[] data = ("the file " + name).getBytes(StandardCharsets.UTF_8);
            assertArrayEquals(data, checkout(checkin(context, host, "N", name, data)));
        }
        try {
            // A store that was never defined must fail somewhere along the checkin, and any
            // exception is accepted.
            checkin(context, host, "Nowhere", "c.txt", new byte[1]);
            fail("a checkin into a store that does not exist was taken");
        } catch (Exception expected) {
        }
    }

}
