/*
 * Tests how MatrixXMLSession keeps cookies and handles a server address carrying &-separated
 * session variables. parseCookies takes Set-Cookie text joined by ", ", and getCookieString gives
 * what the next request would send. A local HttpServer records the URI that post requests.
 */
package com.calnera.jdl;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * The XML session keeps the cookies its server sets and sends them back with the next request.
 */
public class MatrixXMLSessionTest {

    @Test
    public void setCookieHeadersAreKeptAndSentBack() throws Exception {
        // The address's path is /ematrix, which decides which cookie paths match.
        MatrixXMLSession session = new MatrixXMLSession("http://localhost:8080/ematrix");
        // two Set-Cookie headers joined by ", " as post() joins them; an Expires date holds a comma
        session.parseCookies("JSESSIONID=abc123; Path=/ematrix, "
                + "pref=blue; Expires=Wed, 09 Jun 2038 10:18:14 GMT; Path=/");
        assertEquals("abc123", session.getSessionId());
        // Only name=value pairs are kept; the comma inside Expires did not split the second
        // cookie.
        assertEquals("JSESSIONID=abc123; pref=blue", session.getCookieString());

        // a newer value of a cookie replaces the older one
        session.parseCookies("pref=red; Path=/");
        assertEquals("JSESSIONID=abc123; pref=red", session.getCookieString());
    }

    @Test
    public void cookieOfAnotherPathIsNotSent() throws Exception {
        MatrixXMLSession session = new MatrixXMLSession("http://localhost:8080/ematrix");
        // a's path /other does not cover this address, while b has no path and is sent.
        session.parseCookies("a=1; Path=/other, b=2");
        assertEquals("b=2", session.getCookieString());
    }

    @Test
    public void sessionVariablesStayOutOfTheServerAddress() throws Exception {
        // The address has no scheme and carries a session variable after '&'.
        MatrixXMLSession session = new MatrixXMLSession("localhost:8080/ematrix&a=b");
        // The match on /ematrix/servlet shows that "&a=b" is not treated as part of the path.
        session.parseCookies("c=1; Path=/ematrix/servlet");
        assertEquals("c=1", session.getCookieString());
    }

    @Test
    public void sessionVariablesAreSentAsTheQuery() throws Exception {
        final String[] uri = new String[1];
        // Port 0 lets the system choose a free port, read back from getAddress when building the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            uri[0] = ex.getRequestURI().toString();
            // A length of -1 answers with no body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try {
            new MatrixXMLSession("http://127.0.0.1:" + server.getAddress().getPort() + "/ematrix&a=b&c=d")
                    .post(new byte[0]).close();
        } finally {
            server.stop(0);
        }
        // The session variables move behind '?' after the servlet path instead of staying in the
        // path.
        assertEquals("/ematrix/servlet/MatrixXMLServlet?a=b&c=d", uri[0]);
    }
}
