/*
 * Tests CustomFilter through Fakes proxies. The ServletContext's getRequestDispatcher writes the
 * requested path into dispatched and returns a dispatcher backed by that same map, so its forward
 * or include call lands beside the path. The FilterConfig gives the custom directory "/custom" and
 * the prefix "custom_". Each test marks which custom copies exist through getResource keys, sends
 * one request and checks what was dispatched and whether the chain ran.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.junit.Before;
import org.junit.Test;

public class CustomFilterTest {

    /**
     * Backs the ServletContext; a "getResource:<path>" key makes that resource exist, and without
     * one the fake answers null.
     */
    private Map<String, Object> context;
    /**
     * Holds the dispatched path and, because the dispatcher shares the map, the void forward or
     * include call recorded under its name.
     */
    private Map<String, Object> dispatched;
    /**
     * The FilterChain's void doFilter is recorded here under "doFilter" when the filter passes the
     * request on.
     */
    private Map<String, Object> chain;
    private CustomFilter filter;

    @Before
    public void setUp() throws Exception {
        dispatched = Fakes.state();
        context = Fakes.state("getContextPath", "",
            "getRequestDispatcher", (java.util.function.Function<Object[], Object>) a -> {
                dispatched.put("path", a[0]);
                return Fakes.fake(RequestDispatcher.class, dispatched);
            });
        ServletContext servletContext = Fakes.fake(ServletContext.class, context);
        filter = new CustomFilter();
        // Init parameters are answered from "getInitParameter:<name>" keys.
        filter.init(Fakes.fake(FilterConfig.class, Fakes.state(
            "getServletContext", servletContext,
            "getInitParameter:ematrix.customDirName", "/custom",
            "getInitParameter:ematrix.customFilePrefix", "custom_")));
        chain = Fakes.state();
    }

    /**
     * Only the servlet path and dispatcher type are set; the response has empty state.
     */
    private void request(String path, DispatcherType type) throws Exception {
        HttpServletRequest request = Fakes.fake(HttpServletRequest.class,
            Fakes.state("getServletPath", path, "getDispatcherType", type));
        filter.doFilter(request, Fakes.fake(ServletResponse.class, Fakes.state()),
            Fakes.fake(FilterChain.class, chain));
    }

    @Test
    public void prefixedPageComesBeforeCustomDirectory() throws Exception {
        // Both candidates exist, and the test expects the prefixed file in the same folder to win
        // over the one in the custom directory.
        context.put("getResource:/app/custom_page.jsp", new URL("file:/x"));
        context.put("getResource:/app/custom/page.jsp", new URL("file:/y"));
        request("/app/page.jsp", DispatcherType.REQUEST);
        assertEquals("/app/custom_page.jsp", dispatched.get("path"));
        assertTrue(dispatched.containsKey("forward"));
        assertFalse(chain.containsKey("doFilter"));
    }

    @Test
    public void pageInCustomDirectoryIsIncludedOnInclude() throws Exception {
        context.put("getResource:/app/custom/page.jsp", new URL("file:/y"));
        // With an INCLUDE dispatch, the custom copy is expected to be included rather than
        // forwarded.
        request("/app/page.jsp", DispatcherType.INCLUDE);
        assertEquals("/app/custom/page.jsp", dispatched.get("path"));
        assertTrue(dispatched.containsKey("include"));
        assertFalse(chain.containsKey("doFilter"));
    }

    @Test
    public void pageWithoutCustomCopyGoesDownTheChain() throws Exception {
        // No getResource keys, so no custom copy exists and only the chain should be called.
        request("/app/page.jsp", DispatcherType.REQUEST);
        assertFalse(dispatched.containsKey("path"));
        assertTrue(chain.containsKey("doFilter"));
    }
}
