/*
 * Runs the FCS servlet without a container through a checkin, a checkout and a large-file checkout
 * to a staging folder, all against one file-protocol store in a temporary folder. ticket and store
 * build each job ticket. The request helpers wrap a body, content type, parameters and headers
 * into an HttpServletRequest proxy, and Response.proxy collects whatever the servlet writes or
 * reports through sendError. The checkin receipt supplies the hash name that both later checkout
 * tickets ask for, so the three posts must run in that order. fcsServer and fcsURL instead start
 * the servlet in Jetty, and other tests use them.
 */
package com.calnera.fcs.fcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.calnera.client.fcs.FcsClient;
import com.calnera.fcs.common.CheckinData;
import com.calnera.fcs.common.CheckinResponse;
import com.calnera.fcs.common.CheckoutData;
import com.calnera.fcs.common.JobReceipt;
import com.calnera.fcs.common.JobTicket;
import com.calnera.fcs.common.Security;
import com.calnera.jdl.bosLocationSt;

/**
 * A file checked in through the FCS servlet lands in the store and comes back from a checkout,
 * with tickets made as the MCS makes them (BackEndSupport: action, MCS info, request, location).
 */
public class FcsServletCheckinCheckoutTest
{
    /**
     * JUnit makes a fresh folder before each test and deletes it afterwards, so the store and
     * staging folders of one run never meet those of another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A store kept in the folder, as a ticket names it. */
    public static bosLocationSt store(File dir)
    {
        // Every field is filled with a non-null value. The location and store are both named
        // STORE, which the CheckinData and CheckoutData requests below also pass.
        bosLocationSt loc = new bosLocationSt();
        loc.locationName = "STORE";
        loc.storeName = "STORE";
        loc.isStore = true;
        loc.isFCSLocation = true;
        // The path is made absolute so that it resolves the same whatever the working directory
        // is.
        loc.pathName = dir.getAbsolutePath();
        loc.protocol = "file";
        loc.hostName = "localhost";
        loc.ftpUser = "";
        loc.ftpPassword = Security.encrypt(new byte[0]);
        loc.port = "";
        loc.searchURL = "";
        loc.externalClassName = "";
        loc.externalParams = "";
        loc.filterImplClass = "";
        return loc;
    }

    /**
     * Builds a ticket with the given action, a context-connect URL, the FCS URL and the single
     * store location. Callers add the request data afterwards with addRequest.
     */
    private JobTicket ticket(String action, bosLocationSt loc) throws Exception
    {
        JobTicket ticket = new JobTicket();
        ticket.setAction(action);
        ticket.getMCSInfo().setContextConnect("http://127.0.0.1:1/ematrix");
        ticket.setFcsURL("http://127.0.0.1:1/ematrix/servlet/fcs");
        ticket.addLocation(loc);
        return ticket;
    }

    @Test
    public void fileCheckedInComesBackOnCheckout() throws Exception
    {
        File dir = tmp.newFolder("store");
        bosLocationSt loc = store(dir);
        // The content is two lines of 10 bytes each, 20 in all, ending in CRLF pairs, so a
        // transfer that changed line endings would fail the byte comparisons below.
        byte[] content = "line one\r\nline two\r\n".getBytes("UTF-8");

        JobTicket in = ticket("checkin", loc);
        in.addRequest(new CheckinData("STORE", "STORE", ""));
        // The multipart body holds the ticket part under the name that resolveFcsParam gives, then
        // the file part fileData with filename a.txt, and each part opens with CRLF, two dashes
        // and the boundary.
        String boundary = "mxtest";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                + FcsClient.resolveFcsParam("jobTicket") + "\"\r\n\r\n" + in.getExportStr() + "\r\n");
        write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"fileData\"; filename=\"a.txt\"\r\n"
                + "Content-Type: text/plain\r\n\r\n");
        body.write(content);
        // The CRLF before the closing delimiter belongs to the delimiter in multipart, not to the
        // file, so the stored file stays 20 bytes.
        write(body, "\r\n--" + boundary + "--\r\n");

        Response checkinResp = new Response();
        // The parameter map is empty, so getParameter answers null for every name and the servlet
        // must take the ticket from the multipart body.
        new FcsServlet().doPost(request("/checkin", "multipart/form-data; boundary=" + boundary,
                body.toByteArray(), new HashMap<String, String>()), checkinResp.proxy());
        // status stays 0 unless sendError was called, and the error text then serves as the
        // assertion message.
        assertEquals(checkinResp.error, 0, checkinResp.status);

        // The receipt is the text the servlet wrote through getWriter; trim drops surrounding
        // whitespace such as a final line break before it is parsed.
        JobReceipt receipt = new JobReceipt(checkinResp.text.toString().trim());
        assertEquals(1, receipt.getResponses().size());
        CheckinResponse done = new CheckinResponse((org.jdom.Element) receipt.getResponses().get(0));
        assertEquals("a.txt", done.getFileName());
        assertEquals(String.valueOf(content.length), done.getSize());
        // The stored file lies directly under the store folder, named by the hash name from the
        // receipt.
        assertTrue(new File(dir, done.getHashName()).isFile());

        JobTicket out = ticket("checkout", loc);
        out.addRequest(new CheckoutData("STORE", done.getHashName(), "a.txt", "", content.length, false));
        // For the checkout the ticket travels as a form parameter and the body is empty, so the
        // reported content length is 0.
        Map<String, String> params = new HashMap<String, String>();
        params.put(FcsClient.resolveFcsParam("jobTicket"), out.getExportStr());
        Response checkoutResp = new Response();
        new FcsServlet().doPost(request("/checkout", "application/x-www-form-urlencoded", new byte[0], params),
                checkoutResp.proxy());
        assertEquals(checkoutResp.error, 0, checkoutResp.status);
        // Checkout content goes through getOutputStream, which Response collects in bytes, not
        // through the writer.
        assertArrayEquals(content, checkoutResp.bytes.toByteArray());

        // a large file is copied to the staging folder that the client names
        File stage = tmp.newFolder("stage");
        JobTicket large = ticket("checkout", loc);
        large.addRequest(new CheckoutData("STORE", done.getHashName(), "a.txt", "", content.length, false));
        // Reusing params replaces the ticket entry and adds the __lffcs__ settings: one staged
        // file (stageFileNumber 1), whose index 0 goes to the stage folder as b.txt.
        params.put(FcsClient.resolveFcsParam("jobTicket"), large.getExportStr());
        params.put("__lffcs__step", "checkout");
        params.put("__lffcs__coType", "copy");
        params.put("__lffcs__stageBaseDir", stage.getPath());
        params.put("__lffcs__enoUser", "admin");
        params.put("__lffcs__stageFileNumber", "1");
        params.put("__lffcs__stageDir_0", stage.getPath());
        params.put("__lffcs__stageFilename_0", "b.txt");
        Response largeResp = new Response();
        new FcsServlet().doPost(request("/checkoutLargeFile", "application/x-www-form-urlencoded", new byte[0], params),
                largeResp.proxy());
        assertEquals(largeResp.error, 0, largeResp.status);
        // The file must arrive under the name given by stageFilename_0, not under the a.txt of the
        // request.
        assertArrayEquals(content, java.nio.file.Files.readAllBytes(new File(stage, "b.txt").toPath()));
    }

    /** The FCS servlet in a servlet container on a free port of this machine, started. */
    public static Server fcsServer() throws Exception
    {
        // Port 0 lets the operating system pick a free port, which fcsURL reads back after start.
        Server server = new Server(0);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/ematrix");
        context.addServlet(FcsServlet.class, "/servlet/fcs/*");
        server.setHandler(context);
        server.start();
        return server;
    }

    /** The FCS URL of that server. */
    public static String fcsURL(Server server)
    {
        // Reads the port of the first connector, which the Server(int) constructor creates as a
        // ServerConnector; it is only known after start.
        return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/ematrix/servlet/fcs";
    }

    private static void write(ByteArrayOutputStream out, String s) throws IOException
    {
        out.write(s.getBytes("UTF-8"));
    }

    /** Posts the request to a new FCS servlet, as a container would, and returns what it sent back. */
    public static Response post(String pathInfo, String contentType, byte[] body, Map<String, String> params)
            throws Exception
    {
        // An empty header map means getHeader answers null for every name except Content-Length.
        return post(pathInfo, contentType, body, params, new HashMap<String, String>());
    }

    /** The same with the request headers given. */
    public static Response post(String pathInfo, String contentType, byte[] body, Map<String, String> params,
            Map<String, String> headers) throws Exception
    {
        Response resp = new Response();
        // A new servlet for each post, so no instance state carries over between calls; init is
        // not called before doPost.
        new FcsServlet().doPost(request(pathInfo, contentType, body, params, headers), resp.proxy());
        return resp;
    }

    /** The request a servlet container would hand the servlet. */
    public static HttpServletRequest request(final String pathInfo, final String contentType, final byte[] body,
            final Map<String, String> params)
    {
        return request(pathInfo, contentType, body, params, new HashMap<String, String>());
    }

    /** The same with the request headers given. */
    public static HttpServletRequest request(final String pathInfo, final String contentType, final byte[] body,
            final Map<String, String> params, final Map<String, String> headers)
    {
        // The body is served from memory: isFinished turns true once every byte is read, and
        // isReady is always true, so the servlet can read it synchronously.
        final ByteArrayInputStream in = new ByteArrayInputStream(body);
        final ServletInputStream sin = new ServletInputStream() {
            public int read() { return in.read(); }
            public int read(byte[] b, int off, int len) { return in.read(b, off, len); }
            public boolean isFinished() { return in.available() == 0; }
            public boolean isReady() { return true; }
            public void setReadListener(ReadListener l) { }
        };
        // The attribute map lives as long as this request proxy, so a value the servlet stores
        // with setAttribute is what a later getAttribute returns.
        final Map<String, Object> attributes = new HashMap<String, Object>();
        return (HttpServletRequest) Proxy.newProxyInstance(FcsServletCheckinCheckoutTest.class.getClassLoader(),
                new Class[] { HttpServletRequest.class }, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] a) {
                        String n = m.getName();
                        if (n.equals("getPathInfo")) return pathInfo;
                        if (n.equals("getContentType")) return contentType;
                        if (n.equals("getContentLength")) return Integer.valueOf(body.length);
                        if (n.equals("getContentLengthLong")) return Long.valueOf(body.length);
                        // Content-Length is answered from the body length in any letter case; any
                        // other header comes from the headers map, or null if it is absent.
                        if (n.equals("getHeader")) return "Content-Length".equalsIgnoreCase((String) a[0]) ? String.valueOf(body.length) : headers.get(a[0]);
                        if (n.equals("getInputStream")) return sin;
                        // Each parameter has exactly one value, so getParameterValues wraps it in
                        // a one-element array, or answers null for an absent name.
                        if (n.equals("getParameter")) return params.get(a[0]);
                        if (n.equals("getParameterNames")) return java.util.Collections.enumeration(params.keySet());
                        if (n.equals("getParameterValues")) return params.containsKey(a[0]) ? new String[] { params.get(a[0]) } : null;
                        if (n.equals("getMethod")) return "POST";
                        if (n.equals("getLocale")) return java.util.Locale.ENGLISH;
                        if (n.equals("getAttribute")) return attributes.get(a[0]);
                        if (n.equals("setAttribute")) { attributes.put((String) a[0], a[1]); return null; }
                        // Every other method answers by return type: false for boolean, 0 for int,
                        // and null otherwise.
                        if (m.getReturnType() == boolean.class) return Boolean.FALSE;
                        if (m.getReturnType() == int.class) return Integer.valueOf(0);
                        return null;
                    }
                });
    }

    /** What the servlet sends back. */
    public static class Response
    {
        /**
         * Stays 0 unless sendError is called; setStatus and the other setters are not recorded.
         */
        public int status = 0;
        public String error = "";
        /**
         * text collects what goes through getWriter and bytes what goes through getOutputStream; a
         * test reads whichever one its endpoint writes to.
         */
        public final StringWriter text = new StringWriter();
        public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * setHeader stores each value as a string, and a later call with the same name replaces
         * the earlier value.
         */
        public final Map<String, String> headers = new HashMap<String, String>();

        /**
         * Each call makes a new writer and output stream over the same text and bytes, so several
         * proxies from one Response append to the same buffers.
         */
        public HttpServletResponse proxy()
        {
            // A PrintWriter built on a Writer passes writes straight to the StringWriter, so text
            // holds the output without a flush.
            final PrintWriter writer = new PrintWriter(text);
            final ServletOutputStream out = new ServletOutputStream() {
                // Only the single-byte write is defined; the array writes inherited from
                // OutputStream call it once for each byte.
                public void write(int b) { bytes.write(b); }
                public boolean isReady() { return true; }
                public void setWriteListener(WriteListener l) { }
            };
            return (HttpServletResponse) Proxy.newProxyInstance(FcsServletCheckinCheckoutTest.class.getClassLoader(),
                    new Class[] { HttpServletResponse.class }, new InvocationHandler() {
                        public Object invoke(Object p, Method m, Object[] a) {
                            String n = m.getName();
                            if (n.equals("getWriter")) return writer;
                            if (n.equals("getOutputStream")) return out;
                            if (n.equals("sendError")) {
                                // Both sendError(int) and sendError(int, String) arrive here; the
                                // one-argument form leaves error empty.
                                status = ((Integer) a[0]).intValue();
                                error = a.length > 1 ? (String) a[1] : "";
                                return null;
                            }
                            // encodeURL hands back its argument unchanged, with no session id
                            // added.
                            if (n.equals("encodeURL")) return a[0];
                            if (n.equals("setHeader")) { headers.put((String) a[0], String.valueOf(a[1])); return null; }
                            if (m.getReturnType() == boolean.class) return Boolean.FALSE;
                            return null;
                        }
                    });
        }
    }
}
