package com.calnera.client.fcs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Security;
import com.calnera.fcs.fcs.FcsServletCheckinCheckoutTest;
import com.calnera.jdl.bosLocationSt;
import com.sun.net.httpserver.HttpServer;

/**
 * The client's checkout of several files reads each part of the FCS servlet's multipart answer.
 */
public class FcsClientCheckoutTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyFileOfAMultiFileCheckoutArrives() throws Exception
    {
        File dir = tmp.newFolder("store");
        Files.write(new File(dir, "h1").toPath(), "first".getBytes("UTF-8"));
        Files.write(new File(dir, "h2").toPath(), "second".getBytes("UTF-8"));
        Files.write(new File(dir, "h3").toPath(), "third".getBytes("UTF-8"));
        bosLocationSt loc = new bosLocationSt();
        loc.locationName = loc.storeName = "STORE";
        loc.isStore = loc.isFCSLocation = true;
        loc.pathName = dir.getAbsolutePath();
        loc.protocol = "file";
        loc.hostName = "localhost";
        loc.ftpUser = loc.port = loc.searchURL = loc.externalClassName = loc.externalParams = loc.filterImplClass = "";
        loc.ftpPassword = Security.encrypt(new byte[0]);
        JobTicket ticket = new JobTicket();
        ticket.setAction("checkout");
        ticket.getMCSInfo().setContextConnect("http://127.0.0.1:1/ematrix");
        ticket.addLocation(loc);
        ticket.addRequest(new CheckoutData("STORE", "h1", "a.txt", "", 5, false));
        ticket.addRequest(new CheckoutData("STORE", "h2", "b.txt", "", 6, false));
        ticket.addRequest(new CheckoutData("STORE", "h3", "c.txt", "", 5, false));

        // the container's part: the form lines become parameters of the FCS servlet's request
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/servlet/fcs/checkout", exchange -> {
            Map<String, String> params = new HashMap<String, String>();
            try (InputStream in = exchange.getRequestBody()) {
                for (String line : new String(in.readAllBytes(), "UTF-8").split("\r\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0)
                        params.put(line.substring(0, eq), URLDecoder.decode(line.substring(eq + 1), "UTF-8"));
                }
            }
            try {
                FcsServletCheckinCheckoutTest.Response resp = FcsServletCheckinCheckoutTest.post("/checkout",
                        "application/x-www-form-urlencoded", new byte[0], params);
                exchange.getResponseHeaders().add("Content-Type", resp.headers.get("Content-Type"));
                exchange.sendResponseHeaders(200, resp.bytes.size());
                exchange.getResponseBody().write(resp.bytes.toByteArray());
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        final Map<String, ByteArrayOutputStream> files = new TreeMap<String, ByteArrayOutputStream>();
        try {
            FcsClient.checkout(ticket.getExportStr(), "http://127.0.0.1:" + server.getAddress().getPort()
                    + "/servlet/fcs/checkout", null, null, new OutputStreamSource() {
                        public OutputStream getNextOutputStream(String fileName, boolean flag) {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            files.put(fileName, out);
                            return out;
                        }
                    }, null);
        } finally {
            server.stop(0);
        }
        assertEquals("[a.txt, b.txt, c.txt]", files.keySet().toString());
        assertEquals("second", files.get("b.txt").toString("UTF-8"));
    }
}
