/*
 * Tests StaticContentCachingFilter, built from the ematrix.cache-control.ResourceLifetime init
 * parameter. get runs doFilter on one URI and returns the response state. Through the Fakes setter
 * rule, the Cache-Control header lands under "getHeader:Cache-Control" and the Expires date under
 * "getDateHeader:Expires". Static paths are expected to get both headers, servlet paths none, and
 * the chain runs in both cases.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class StaticContentCachingFilterTest {

    private static StaticContentCachingFilter filter(String lifetime) throws ServletException {
        StaticContentCachingFilter filter = new StaticContentCachingFilter();
        filter.init(Fakes.fake(FilterConfig.class,
            Fakes.state("getInitParameter:ematrix.cache-control.ResourceLifetime", lifetime)));
        return filter;
    }

    private static Map<String, Object> get(StaticContentCachingFilter filter, String uri, Map<String, Object> chain)
        throws Exception {
        Map<String, Object> response = Fakes.state();
        filter.doFilter(Fakes.fake(HttpServletRequest.class, Fakes.state("getRequestURI", uri)),
            Fakes.fake(HttpServletResponse.class, response), Fakes.fake(FilterChain.class, chain));
        return response;
    }

    @Test
    public void staticContentGetsTheLifetimeAndServletsNone() throws Exception {
        // The spaces around "2h" are expected to be ignored; 2 h is 7200 s.
        StaticContentCachingFilter filter = filter(" 2h ");
        Map<String, Object> chain = Fakes.state();
        long before = System.currentTimeMillis();
        Map<String, Object> response = get(filter, "/common/images/logo.gif", chain);
        assertEquals("max-age=7200, s-maxage=7200", response.get("getHeader:Cache-Control"));
        long expires = (Long) response.get("getDateHeader:Expires");
        // Expires is in milliseconds, so it must lie between the start time plus 7,200,000 and the
        // current time plus 7,200,000.
        assertTrue(expires >= before + 7200000L && expires <= System.currentTimeMillis() + 7200000L);
        assertTrue(chain.containsKey("doFilter"));

        chain = Fakes.state();
        // A servlet path gets no caching header, but the request still goes down the chain.
        response = get(filter, "/servlet/login", chain);
        assertFalse(response.containsKey("getHeader:Cache-Control"));
        assertTrue(chain.containsKey("doFilter"));
    }

    @Test
    public void lifetimeUnitsAndPlainMilliseconds() throws Exception {
        // 90s gives 90 s; 2W is 14 days × 86400 = 1,209,600 s, with an upper-case unit accepted;
        // the bare "5000" is taken as milliseconds, i.e. 5 s.
        assertEquals("max-age=90, s-maxage=90", get(filter("90s"), "/a.css", Fakes.state()).get("getHeader:Cache-Control"));
        assertEquals("max-age=1209600, s-maxage=1209600", get(filter("2W"), "/a.css", Fakes.state()).get("getHeader:Cache-Control"));
        assertEquals("max-age=5, s-maxage=5", get(filter("5000"), "/a.css", Fakes.state()).get("getHeader:Cache-Control"));
    }

    @Test
    public void badLifetimeFailsInit() {
        try {
            // A lifetime that cannot be parsed is expected to make init throw ServletException.
            filter("soon");
            fail();
        } catch (ServletException expected) {
        }
    }
}
