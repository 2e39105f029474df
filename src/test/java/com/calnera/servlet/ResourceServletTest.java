/*
 * Tests ResourceServlet initialised with "/resources" as its resource path. The context fake
 * writes each dispatch path into dispatched and returns a dispatcher that records forward into the
 * same map. get runs doGet with a single path info and returns the response's state, where a
 * sendError call is recorded.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.function.Function;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;

public class ResourceServletTest {

    /**
     * Not reset inside the loop below, so a forward in any iteration would also fail the checks of
     * later ones.
     */
    private Map<String, Object> dispatched;
    private ResourceServlet servlet;

    @Before
    public void setUp() throws Exception {
        dispatched = Fakes.state();
        ServletContext context = Fakes.fake(ServletContext.class, Fakes.state(
            "getRequestDispatcher", (Function<Object[], Object>) a -> {
                dispatched.put("path", a[0]);
                return Fakes.fake(RequestDispatcher.class, dispatched);
            }));
        servlet = new ResourceServlet();
        servlet.init(Fakes.fake(ServletConfig.class, Fakes.state(
            "getServletContext", context,
            "getInitParameter:ematrix.resource.path", "/resources")));
    }

    /**
     * The request answers only getPathInfo; the response records every call into the returned map.
     */
    private Map<String, Object> get(String pathInfo) throws Exception {
        Map<String, Object> response = Fakes.state();
        servlet.doGet(Fakes.fake(HttpServletRequest.class, Fakes.state("getPathInfo", pathInfo)),
            Fakes.fake(HttpServletResponse.class, response));
        return response;
    }

    @Test
    public void resourceIsForwardedFromTheResourceDirectory() throws Exception {
        Map<String, Object> response = get("/help/index%20page.html");
        // "%20" is expected to be decoded to a space, and the path is placed under the resource
        // directory.
        assertEquals("/resources/help/index page.html", dispatched.get("path"));
        assertTrue(dispatched.containsKey("forward"));
        assertFalse(response.containsKey("sendError"));
    }

    @Test
    public void pathsLeavingTheDirectoryOrIntoWebInfAreNotServed() throws Exception {
        // Four ways out: a parent segment, upper-case WEB-INF, lower-case web-inf with a ";x=1"
        // path parameter, and parent segments split by backslashes.
        for (String path : new String[] { "/../secret.txt", "/WEB-INF/web.xml", "/a/web-inf;x=1/b", "/a\\..\\..\\b" }) {
            Map<String, Object> response = get(path);
            assertFalse(path, dispatched.containsKey("forward"));
            // sendError with two arguments is stored by Fakes as an Object[], whose first element
            // is the status.
            Object[] error = (Object[]) response.get("sendError");
            assertEquals(path, HttpServletResponse.SC_NOT_FOUND, error[0]);
        }
    }
}
