/*
 * Runs a full checkout through the FCS servlet. The helper writes each content into a fresh store
 * folder as h0, h1 and so on. It builds a checkout ticket asking for them as f0.txt, f1.txt and so
 * on, starts the servlet server, and collects every file the client receives into its own buffer.
 * The tests then compare file names and texts, line endings included, with what was stored.
 */
package com.calnera.client.fcs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jetty.server.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;
import com.calnera.jdl.bosLocationSt;

/**
 * The client's checkout through the FCS servlet in a servlet container: its form reaches the
 * servlet as the container reads a form, and each part of a multi-file answer is read.
 */
public class FcsClientCheckoutTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Returns the received files as UTF-8 text keyed by file name. args reaches the client
     * unchanged, and null is accepted, as the first test shows.
     */
    private Map<String, String> checkout(HashMap args, String... contents) throws Exception
    {
        // newFolder with a fixed name fails if that folder already exists, so this helper can run
        // only once per test.
        File dir = tmp.newFolder("store");
        bosLocationSt loc = FcsServletCheckinCheckoutTest.store(dir);
        JobTicket ticket = new JobTicket();
        ticket.setAction("checkout");
        ticket.getMCSInfo().setContextConnect("http://127.0.0.1:1/ematrix");
        ticket.addLocation(loc);
        for (int i = 0; i < contents.length; i++) {
            Files.write(new File(dir, "h" + i).toPath(), contents[i].getBytes("UTF-8"));
            // The size given is the character count, which equals the byte count only because
            // every test content is ASCII.
            ticket.addRequest(new CheckoutData("STORE", "h" + i, "f" + i + ".txt", "", contents[i].length(), false));
        }

        Server server = FcsServletCheckinCheckoutTest.fcsServer();
        // A TreeMap keeps the names sorted, so the key set prints as f0, f1, f2 whatever order the
        // parts arrive in.
        final Map<String, ByteArrayOutputStream> files = new TreeMap<String, ByteArrayOutputStream>();
        try {
            FcsClient.checkout(ticket.getExportStr(), FcsServletCheckinCheckoutTest.fcsURL(server) + "/checkout", null, args, new OutputStreamSource() {
                        // Called once per file of the answer, and each call gets a new buffer so
                        // the contents of two parts cannot run together.
                        public OutputStream getNextOutputStream(String fileName, boolean flag) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            files.put(fileName, out);
                            return out;
                        }
                    }, null);
        } finally {
            // The server is stopped even when checkout throws, so a failing test does not leave it
            // running.
            server.stop();
        }
        Map<String, String> texts = new TreeMap<String, String>();
        for (Map.Entry<String, ByteArrayOutputStream> f : files.entrySet())
            texts.put(f.getKey(), f.getValue().toString("UTF-8"));
        return texts;
    }

    @Test
    public void everyFileOfAMultiFileCheckoutArrives() throws Exception
    {
        // The contents mix CRLF, LF, an empty line and a missing final newline, so any trimming or
        // rewriting of line ends at part boundaries shows up as a mismatch.
        Map<String, String> files = checkout(null, "first\r\nlines\r\n", "second\n\nlines", "third");
        assertEquals("[f0.txt, f1.txt, f2.txt]", files.keySet().toString());
        assertEquals("first\r\nlines\r\n", files.get("f0.txt"));
        assertEquals("second\n\nlines", files.get("f1.txt"));
    }

    @Test
    public void checkoutWithExtraArgumentsKeepsItsTicket() throws Exception
    {
        HashMap args = new HashMap();
        args.put("attachment", "true");
        // The whole map is compared, so the extra arguments must neither drop the file nor add
        // another one.
        assertEquals("{f0.txt=content}", checkout(args, "content").toString());
    }
}
