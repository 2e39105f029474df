/*
 * Logs in and out through the real web application running in Jetty, and drives the API over HTTP.
 * start picks a free port for KernelStandIn, writes an override descriptor whose
 * ematrix.server.host names that port, and serves src/main/webapp on an ephemeral loopback port.
 * The descriptor must exist before server.start, since Jetty reads it while deploying. The HTTP
 * tests turn off redirects and compare Location headers against base. The API tests build a
 * Context on base instead.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kernelstub.KernelStandIn;
import matrix.db.BusinessObject;
import matrix.db.Context;

/**
 * Logs in and out through the web application, which reaches the kernel stand-in on a loopback
 * port named by a descriptor laid over web.xml; the API reaches it through the XML servlet.
 */
public class LoginServletTest {

    /**
     * A class rule, so the folder holding the override descriptor lasts until every test has run.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        int kernelPort;
        // Port 0 makes the operating system choose a free port; the socket is closed before
        // KernelStandIn binds it.
        try (ServerSocket s = new ServerSocket(0)) {
            kernelPort = s.getLocalPort();
        }
        // Sets the user and password that the tests below log in with.
        KernelStandIn.start(kernelPort, "creator:secret");
        File override = folder.newFile("override-web.xml");
        Files.write(override.toPath(), ("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"4.0\">"
            + "<context-param><param-name>ematrix.server.host</param-name>"
            + "<param-value>localhost:" + kernelPort + "</param-value></context-param></web-app>")
            .getBytes(StandardCharsets.UTF_8));

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets Jetty choose; the real port can only be read after start.
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        // Parent-first class loading, so the webapp uses the classes already on the test
        // classpath.
        webapp.setParentLoaderPriority(true);
        webapp.addOverrideDescriptor(override.getPath());
        server.setHandler(webapp);
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * Redirects are not followed, so the 302 status and its Location header stay visible; the
     * cookie is optional.
     */
    private static HttpURLConnection get(String path, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        if (cookie != null)
            c.setRequestProperty("Cookie", cookie);
        return c;
    }

    @Test
    public void loginKeepsTheUserInTheSessionUntilLogout() throws Exception {
        HttpURLConnection c = get("/servlet/login?login_name=creator&login_password=secret", null);
        assertEquals(302, c.getResponseCode());
        assertEquals(base, c.getHeaderField("Location"));
        // Keeps only the name=value pair of the session cookie and drops the attributes after the
        // first semicolon.
        String cookie = c.getHeaderField("Set-Cookie").split(";")[0];

        // logged in: the session needs no credentials any more
        c = get("/servlet/login", cookie);
        assertEquals(302, c.getResponseCode());
        assertEquals(base, c.getHeaderField("Location"));

        // Logout is expected to send the client to the login page.
        c = get("/servlet/logout", cookie);
        assertEquals(302, c.getResponseCode());
        assertEquals(base + "/login.html", c.getHeaderField("Location"));

        // The same cookie after logout is expected to fail, which shows the session no longer
        // holds the user.
        c = get("/servlet/login", cookie);
        assertEquals(302, c.getResponseCode());
        assertEquals(base + "/login.html?failed=true", c.getHeaderField("Location"));
    }

    @Test
    public void basicAuthenticationLogsInAndSendsTheClientOn() throws Exception {
        HttpURLConnection c = get("/servlet/login", null);
        // The Basic header carries the base64 of "user:password"; it has to be set before
        // getResponseCode sends the request.
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("creator:secret".getBytes(StandardCharsets.UTF_8)));
        assertEquals(302, c.getResponseCode());
        assertEquals(base, c.getHeaderField("Location"));
    }

    @Test
    public void wrongPasswordSendsTheClientToTheLoginFailurePage() throws Exception {
        // Only the suffix is checked, so the test does not depend on the scheme and host part of
        // Location.
        HttpURLConnection c = get("/servlet/login?login_name=creator&login_password=guess", null);
        assertEquals(302, c.getResponseCode());
        assertTrue(c.getHeaderField("Location").endsWith("/login.html?failed=true"));
    }

    @Test
    public void apiOverHttpLogsInCreatesAndReadsBack() throws Exception {
        Context context = new Context(base);
        context.setUser("creator");
        context.setPassword("secret");
        context.connect();
        String vault = context.getVault().getName();
        // Created and then opened as a second object with the same type, name, revision and vault,
        // so matching ids show the create and open went to the same kernel data.
        BusinessObject part = new BusinessObject("Part", "H-1", "A", vault);
        part.create(context, "Part Policy");

        BusinessObject read = new BusinessObject("Part", "H-1", "A", vault);
        read.open(context);
        assertEquals(part.getObjectId(context), read.getObjectId(context));
        context.disconnect();
    }

    @Test
    public void errorOverHttpKeepsTheMarkupOfItsMessage() throws Exception {
        Context context = new Context(base);
        context.setUser("creator");
        context.setPassword("secret");
        context.connect();
        try {
            // The name holds angle brackets and an ampersand, and the message is expected to carry
            // them back as written, not escaped. fail() throws an AssertionError, which is not an
            // Exception, so the catch below does not swallow it.
            new BusinessObject("Part", "<H-2> & 3", "A", context.getVault().getName()).open(context);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("'Part <H-2> & 3 A' does not exist"));
        }
        context.disconnect();
    }
}
