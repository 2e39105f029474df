package com.calnera.jdl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The XML session keeps the cookies its server sets and sends them back with the next request.
 */
public class MatrixXMLSessionTest {

    @Test
    public void setCookieHeadersAreKeptAndSentBack() throws Exception {
        MatrixXMLSession session = new MatrixXMLSession("http://localhost:8080/ematrix");
        // two Set-Cookie headers joined by ", " as post() joins them; an Expires date holds a comma
        session.parseCookies("JSESSIONID=abc123; Path=/ematrix, "
                + "pref=blue; Expires=Wed, 09 Jun 2038 10:18:14 GMT; Path=/");
        assertEquals("abc123", session.getSessionId());
        assertEquals("JSESSIONID=abc123; pref=blue", session.getCookieString());

        // a newer value of a cookie replaces the older one
        session.parseCookies("pref=red; Path=/");
        assertEquals("JSESSIONID=abc123; pref=red", session.getCookieString());
    }

    @Test
    public void cookieOfAnotherPathIsNotSent() throws Exception {
        MatrixXMLSession session = new MatrixXMLSession("http://localhost:8080/ematrix");
        session.parseCookies("a=1; Path=/other, b=2");
        assertEquals("b=2", session.getCookieString());
    }
}
