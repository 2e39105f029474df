/*
 * Checks that ServerSideRedirectServlet forwards a GET to its target page inside the web
 * application. Framework is initialised first with the page path "/app" on the same context, and
 * the servlet then gets the target "/app/login.html". The test expects the forward to use
 * "/login.html", the target with the page path removed.
 */
package com.calnera.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.function.Function;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class ServerSideRedirectServletTest {

    @Test
    public void requestIsForwardedToTheTargetPageWithinTheWebApplication() throws Exception {
        Map<String, Object> dispatched = Fakes.state();
        ServletContext context = Fakes.fake(ServletContext.class, Fakes.state(
            "getRequestDispatcher", (Function<Object[], Object>) a -> {
                dispatched.put("path", a[0]);
                return Fakes.fake(RequestDispatcher.class, dispatched);
            }));
        // Framework is initialised before the servlet, with the page path that is expected to be
        // taken off the target.
        new Framework().init(Fakes.fake(ServletConfig.class, Fakes.state(
            "getServletContext", context,
            "getInitParameter:ematrix.page.path", "/app")));
        ServerSideRedirectServlet servlet = new ServerSideRedirectServlet();
        servlet.init(Fakes.fake(ServletConfig.class, Fakes.state(
            "getServletContext", context,
            "getInitParameter:targetPage", "/app/login.html")));

        // getMethod answers GET so that HttpServlet.service dispatches the call to doGet.
        servlet.service(Fakes.fake(HttpServletRequest.class, Fakes.state("getMethod", "GET")),
            Fakes.fake(HttpServletResponse.class, Fakes.state()));

        // "/app/login.html" without "/app" gives "/login.html".
        assertEquals("/login.html", dispatched.get("path"));
        assertTrue(dispatched.containsKey("forward"));
    }
}
