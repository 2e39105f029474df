package com.calnera.servlet;

import com.calnera.jdl.MatrixBufferedInputStream;
import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLDispatch;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosContext;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Dispatches XML requests from a client to the backend. The session token is
 * read from the HTTP header mx-sessionID; the header mx-finalizing set to
 * "true" disconnects the frame context after the call.
 */
public class MatrixXMLServlet extends FrameworkServlet {

    /**
     * This static class holds a context and its hashtable for one frame
     * context of a client session.
     */
    public static class FrameContextHolder implements Serializable {
        /**
         * Both fields are transient, so a serialized holder carries neither and both are null
         * after deserialization.
         */
        private final transient Context _context;
        private final transient Hashtable _hashtable;
        public FrameContextHolder(Context frameContext, Hashtable hashtable) {
            _context = frameContext;
            _hashtable = hashtable;
        }
        public Context getContext() {
            return _context;
        }
        public Hashtable getHashtable() {
            return _hashtable;
        }
        public void disconnect() throws MatrixException {
            _context.disconnect();

        }
    }

    /**
     * Shared by every session this servlet instance serves; it only guards creation of the
     * per-session context map.
     */
    private Object lock = new Object();

    /**
     * Servlet information
     */
    public String getServletInfo() {
        return ("Matrix XML dispatcher");
    }

    /**
     * POST method to handle log in to backend.
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        // The whole reply is buffered in memory so that an exception can discard partial output
        // and replace it with an exception document, and so that Content-Length is known before
        // anything is sent.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(
                output, "UTF8"));
        try {
            HttpSession session = null;
            boolean loginTimedOut = false;
            Cookie[] cookies = req.getCookies();
            if (cookies != null && cookies.length > 0) {
                // Do not bother to iterate complete loop, once we find a cookie
                // break out of loop
                for (int j = 0; j < cookies.length; j++) {
                    // Only the presence of this cookie matters, not its value.
                    if (cookies[j].getName().compareTo("MatrixOneLoginTime") == 0) {
                        loginTimedOut = true;
                        break;
                    }
                }
            }
            session = req.getSession(false);
			Context context = getMainContext(session);
			if (context == null)
			{
				isLoggedIn(req, true); // this creates a new session under req
				if (getDebug())
					debug(new StringBuffer().append("Cookie:<<").append(req.getHeader("Cookie")).append(">>").toString());
				session = req.getSession(false);
				context = getMainContext(session);
				context.setLocale(Framework.getLocale(req.getHeader("mx-SchemaAlias")));
				context.setLanguage(req.getHeader("mx-SchemaAlias"));
		    	// A client that still has the cookie but no context gets an error after the new
		    	// login instead of a silent fresh session.
		    	if (loginTimedOut) // it was a session that timed out
					throw new ServletException(Framework.format(context, "ServletStringResourceBundle", "SessionTimedOut"));
			}

            // The cookie is set only when the request lacks it; spaces in the date text are
            // replaced by '/' because spaces are not allowed in a plain cookie value.
            if (!loginTimedOut) {
                // Checks if the Cookie(Key,Value) doesn't exists
                // Add a Cookie(Key,Value) according to the requested one
                resp.addCookie(new Cookie("MatrixOneLoginTime", Calendar
                        .getInstance().getTime().toString().replace(' ', '/')));
            }

            String frameContext = req.getHeader("mx-sessionID");
            String sessionID = context.getSession().getSessionId();

            // retrieve the where we store some of our objects
            Hashtable hashtable;
            FrameContextHolder holder;
            boolean finalizeContext = false;
            String finalizing = req.getHeader("mx-finalizing");
            if (finalizing != null && finalizing.equals("true")) {
            	finalizeContext = true;
            }
            // With no frame header, or one naming the main session, the call runs on the main
            // context and the per-session hashtable; any other ID gets its own frame context.
            if (frameContext == null || sessionID.equals(frameContext)) {
                hashtable = getHashtable(session);
                if (hashtable == null) {
                    hashtable = new Hashtable();
                    setHashtable(session, hashtable);
                }
                holder = new FrameContextHolder(context, hashtable);
            } else {
                HashMap contextMap = getContextSessionObject(session);
                // We want to prevent multiple calls to Framework.getFrameContext(session)
                // from happening for the same session.
                synchronized (contextMap) {
                    // A frame context is created once per ID and reused by later requests with the
                    // same header until a finalizing request removes it.
                    if (!contextMap.containsKey(frameContext)) {
                        Context tmpCtx = Framework.getFrameContext(session);
                        // The new frame context takes the client-supplied ID as its session ID, so
                        // later requests with the same header map back to it.
                        tmpCtx.getSession().setSessionId(frameContext);
                        contextMap.put(frameContext, new FrameContextHolder(tmpCtx, new Hashtable()));
                    }
                    holder = (FrameContextHolder) contextMap.get(frameContext);
                }
            }

            // the real job, call the dispatcher and send the result
            bosContext cntx = null;
            context = holder.getContext();
        	context.setLocal(false);

            if (context == null) {
                throw new Exception("Context is null, can't complete the call");
            }
            // Calls on the same context are serialized, so connect and dispatch on one context
            // never overlap.
            synchronized (context) {
                context.connect();
                cntx = MatrixXMLDispatch.dispatch(context.getSession(), new MatrixBufferedInputStream(req.getInputStream()), writer, output, holder.getHashtable());
            }

            /*
             * update the current context if there was some login coming from the client
             */
            if (cntx != null) {
                // A non-null result means the dispatched call carried a login; its user, password
                // and vault replace those stored on the session.
                MatrixSession s = context.getSession();
                s.setUserName(cntx.get_user());
                s.setPassword(cntx.get_password());
                s.setVault(cntx.get_lattice());
            }

            resp.setHeader("mx-username", MatrixXMLSerializable
                    .encodeMime64String(context.getUser()));

            // Finalizing disconnects the holder's context even when it is the main context; only
            // frame contexts are also removed from the map.
            if (finalizeContext) {
                holder.disconnect();
                if (frameContext != null) {
                    HashMap contextMap = getContextSessionObject(session);
                    synchronized (contextMap) {
                        if (contextMap.containsKey(frameContext))
                            contextMap.remove(frameContext);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
            writer.flush();
            // Flushing first moves any characters still held in the writer into output, so the
            // reset discards them too; otherwise they would land ahead of the exception document.
            output.reset();
            writer.write("<?xml version=\"1.0\"?>");
            writer.write(new StringBuffer().append("<exception>").append(
                    escape(String.valueOf(e.getMessage()))).append("</exception>").toString());
        }
        writer.flush();
        resp.setContentType("text/xml");
        resp.setContentLength(output.size());
        output.writeTo(resp.getOutputStream());
    }

    /**
     * Escapes the XML special characters of a text
     */
    private static String escape(String s) {
        // The & must be replaced first, or the & inside &lt; and &gt; would be escaped again; for
        // example "<" becomes "&lt;" rather than "&amp;lt;".
        return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }

    /**
     * The map is created with a second check under the lock, so two concurrent requests of one
     * session end up sharing one map.
     */
    private HashMap getContextSessionObject(HttpSession session) {
        HashMap ret = (HashMap) ServletUtil.getSessionValue(
				session, "CONTEXT_MAP");
        if (ret == null) {
        	synchronized (lock) {
        		ret = (HashMap) ServletUtil.getSessionValue(
						session, "CONTEXT_MAP");
		        if (ret == null) {
					ret = new HashMap();
		            ServletUtil.putSessionValue(
							session, "CONTEXT_MAP", ret);
		        }
        	}
        }
        return ret;

    }
    /**
     * GET method to handle log in to backend.
     */
    public void doGet(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException, IOException {
        boolean tmp = isLoggedIn(req);
        if (tmp == true) {
            PrintWriter out = new PrintWriter(resp.getOutputStream());
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Matrix XML Servlet</title>");
            out.println("</head>");
            out.println("new session ok");
            out.println("</html>");
            out.flush();
        } else {
            // Without a login the client is asked for Basic authentication; the past Expires date
            // keeps the 401 reply from being cached.
            resp.setHeader("WWW-Authenticate", "Basic realm=\"eMatrix\"");
            resp.setHeader("Expires", "Tues, 01 Jan 1980 00:00:00 GMT");
            resp.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }
}
