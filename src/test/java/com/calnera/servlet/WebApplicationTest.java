/*
 * Runs the web application from src/main/webapp in Jetty on an ephemeral loopback port, with no
 * kernel, and requests only pages that need none. Redirects are not followed, so 302 answers and
 * their Location can be checked. body reads a whole answer as UTF-8. The static server and base
 * are shared by all tests and stopped after the class.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the web application from its descriptor on a loopback port and requests the pages that
 * need no database kernel.
 */
public class WebApplicationTest {

    private static Server server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(0);
        server.addConnector(connector);
        WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
        webapp.setParentLoaderPriority(true);
        // Makes server.start throw when the webapp fails to deploy, so setup fails at once instead
        // of every test meeting an unavailable application.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
        // The chosen port is known only after start.
        base = "http://127.0.0.1:" + connector.getLocalPort();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setInstanceFollowRedirects(false);
        return c;
    }

    /**
     * HttpURLConnection.getInputStream throws for 4xx and 5xx answers, so this is used only on 200
     * answers.
     */
    private static String body(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void staticContentIsServedWithTheCachingHeaders() throws Exception {
        HttpURLConnection c = get("/login.html");
        assertEquals(200, c.getResponseCode());
        // Static files served through the descriptor's configuration are expected to get a
        // one-hour lifetime.
        assertEquals("max-age=3600, s-maxage=3600", c.getHeaderField("Cache-Control"));
        assertTrue(body(c).contains("name=\"login_name\""));
    }

    @Test
    public void rootShowsTheLoginPageWithoutRedirecting() throws Exception {
        // The root answers the login form directly with 200, not a redirect.
        HttpURLConnection c = get("/");
        assertEquals(200, c.getResponseCode());
        assertTrue(body(c).contains("action=\"servlet/login\""));
    }

    @Test
    public void loginWithoutCredentialsSendsTheClientToTheLoginFailurePage() throws Exception {
        HttpURLConnection c = get("/servlet/login");
        assertEquals(302, c.getResponseCode());
        assertEquals(base + "/login.html?failed=true", c.getHeaderField("Location"));
    }

    @Test
    public void workspaceAnswersCarryNoCachingHeader() throws Exception {
        // The workspace servlet's answer contains a script call, and as a servlet path it gets no
        // Cache-Control header.
        HttpURLConnection c = get("/servlet/com.calnera.servlet.WorkspaceServlet/a.txt");
        assertEquals(200, c.getResponseCode());
        assertTrue(body(c).contains("alert("));
        assertNull(c.getHeaderField("Cache-Control"));
    }

    @Test
    public void servletsAnswerWithoutTheKernelWhereTheyNeedNone() throws Exception {
        // Through ResourceServlet, WEB-INF is refused with 404, while an ordinary page is served
        // with its content.
        assertEquals(404, get("/servlet/com.calnera.servlet.ResourceServlet/WEB-INF/web.xml").getResponseCode());
        HttpURLConnection c = get("/servlet/com.calnera.servlet.ResourceServlet/login.html");
        assertEquals(200, c.getResponseCode());
        assertTrue(body(c).contains("login_password"));
    }
}
