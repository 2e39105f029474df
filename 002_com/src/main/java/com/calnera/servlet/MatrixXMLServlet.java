/*
 * Runs XML requests posted over HTTP against a Matrix context through MatrixXMLDispatch and
 * returns the XML result, or an exception element, as text/xml. A POST first finds the main
 * context in the HTTP session, logging in when there is none, and uses a login-time cookie to tell
 * an expired session from a first call. It then picks either the main context or a per-ID frame
 * context from a map stored in the session, keyed by the mx-sessionID header. A finalizing request
 * disconnects that holder, removes it, and invalidates the HTTP session once the map is empty.
 */
package com.calnera.servlet;

import com.calnera.jdl.MatrixBufferedInputStream;
import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixXMLDispatch;
import com.calnera.jdl.MatrixXMLSerializable;
import com.calnera.jdl.bosContext;

import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import matrix.db.Context;
import matrix.util.MatrixException;
import matrix.util.MatrixExceptionOnCommit;

public final class MatrixXMLServlet extends FrameworkServlet {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * Key of the main context holder in the context map
     */
    private static final String MAIN_SESSION_KEY = "mainSession";
    
    /**
     * Holds a context together with its hashtable
     */
    public static final class FrameContextHolder implements Serializable {
        
        private static final long serialVersionUID = 1L;
        
        /**
         * Transient, so a holder restored from a serialized session has a null context; doPost
         * checks for that before dispatching.
         */
        private final transient Context _context;
        
        /**
         * Also transient, so it is null after the session is deserialized.
         */
        private final transient Map<String, Object> _map;
        
        /**
         * Constructor
         * @param context
         */
        public FrameContextHolder(final Context context) {
            // Starts each frame context with its own empty map.
            this(context, new HashMap<String, Object>());
        }
        
        /**
         * Constructor
         * @param context
         * @param map
         */
        public FrameContextHolder(final Context context, final Map<String, Object> map) {
            this._context = context;
            // The map is kept by reference, so the main holder shares the session's
            // "ematrix.hashtable" map across requests.
            this._map = map;
        }
        
        /**
         * Context Getter
         */
        public Context getContext() {
            return _context;
        }
        
        /**
         * Map Getter
         */
        public Map<String, Object> getHashtable() {
            return _map;
        }
        
        /**
         * Disconnect
         * @throws MatrixException
         */
        public void disconnect() throws MatrixException {
            _context.disconnect();
        }
    }
    
    /**
     * Get Servlet Information
     * @return Servlet Information
     */
    public String getServletInfo() {
        return "Matrix XML dispatcher";
    }
    
    /**
     * @param request HttpServletRequest object containing the
     *   client's request
     * @param response HttpServletResponse object containing the
     *   servlet's response
     * @exception ServletException if a Servlet exception occurs
     * @exception IOException if an I/O exception occurs
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF8"));
        Context context = null;
        try {
            
            boolean firstTime = false, logged_out = false; // used for cookies!!
            Cookie cookies[] = request.getCookies();
            if (cookies != null && cookies.length > 0) {
                for (int i = 0; i < cookies.length; ++i)
                    if (cookies[i].getName().compareTo("MatrixOneLoginTime") == 0) {
                        firstTime = true;
                        if (cookies[i].getValue().compareTo("null") == 0)
                            logged_out = true;
                        break;
                    }
            }
            
            HttpSession session = request.getSession(false);
            context = getMainContext(session);
            
            if (context == null) {
                // With no main context, isLoggedIn(request, true) is expected to establish one, so
                // the session and context are read again afterwards.
                isLoggedIn(request, true);
                
                if(getDebug())
                    debug("Cookie:<<" + request.getHeader("Cookie") + ">>");
                session = request.getSession(false);
                context = getMainContext(session);
                // The mx-SchemaAlias header sets both the locale and the language of the new
                // context.
                context.setLocale(Framework.getLocale(request.getHeader("mx-SchemaAlias")));
                context.setLanguage(request.getHeader("mx-SchemaAlias"));
                context.setCustomData("XML_ADK_CALL", "true");
                
                // A live login-time cookie with no context means the earlier session expired; the
                // ServletException is caught below and returned as an <exception> element.
                if (firstTime && !logged_out) {
                    // no context and we are sending a cookie: it means that the session timed out!!
                    throw (new ServletException(Framework.format(context,"ServletStringResourceBundle","SessionTimedOut")));
                }
            } 
            
            String logout = request.getHeader("mx-logout");
            // On logout the cookie becomes "null", so the next call without a context starts fresh
            // instead of reporting a timeout.
            if (logout != null && logout.equals("true")) {
                final Cookie cookie = new Cookie("MatrixOneLoginTime","null");
                cookie.setSecure(request.isSecure());
                response.addCookie(cookie);
            }
            else 
                if (!firstTime || logged_out){
                    
                    // A new login time is stamped when no cookie was sent or after logout, with
                    // spaces and colons replaced so that the value contains neither.
                    final Cookie cookie = new Cookie("MatrixOneLoginTime",Calendar.getInstance().getTime().toString().replace(' ', '/').replace(':', '-'));
                    cookie.setSecure(request.isSecure());
                    response.addCookie(cookie);
                }
            
            // The client's mx-sessionID picks the context; contextId is the session ID of the main
            // context, used for the comparison.
            String serverContextId = request.getHeader("mx-sessionID");
            String contextId = context.getSessionNoCheck().getSessionId();
            boolean finalizing = false;
            String finalize = request.getHeader("mx-finalizing");
            if (finalize != null && finalize.equals("true")) {
                finalizing = true;
            }
            
            FrameContextHolder holder;
            final Map<String, FrameContextHolder> map = getContextSessionObject(session);
            if ((serverContextId != null) && !contextId.equals(serverContextId)) {
                
                // Lookup and creation happen under the map's lock, so concurrent requests carrying
                // the same ID share one holder; a new frame context gets the client's ID set on
                // its session.
                synchronized (map) {
                    if(!map.containsKey(serverContextId)){
                        Context otherContext = Framework.getFrameContext(request, serverContextId);
                        otherContext.getSession().setSessionId(serverContextId);
                        holder = new FrameContextHolder(otherContext);
                        map.put(serverContextId, holder);
                    } else {
                        holder = (FrameContextHolder) map.get(serverContextId);
                    }
                }
                
            } else {
                if (serverContextId != null) {
                    context.getSession(false, true).getSessionId();
                }
                // When the ID is absent or matches the main context, the main context is used with
                // the session-wide hashtable, created on first use, and re-registered under
                // MAIN_SESSION_KEY.
                Map<String,Object> hashTable = getHashtable(session);
                if (hashTable == null) {
                    hashTable = new HashMap<String,Object>();
                    setHashtable(session, hashTable);
                }
                holder = new FrameContextHolder(context, hashTable);
                map.put(MAIN_SESSION_KEY, holder);
            }
            
            MatrixBufferedInputStream dis = null;
            context = holder.getContext();
            // Catches a holder whose transient context was lost when the session was serialized.
            if (context == null) {
                throw new Exception("Context is null, can't complete the call");
            }
            
            bosContext bos = null;
            // Holding the context's monitor lets only one dispatch run per context at a time; the
            // context is marked as an XML call, set non-local and connected before the request
            // body is read.
            synchronized (context) {
                if (!"true".equals(context.getCustomData("XML_ADK_CALL")))
                    (context).setCustomData("XML_ADK_CALL", "true");
                (context).setLocal(false);
                (context).connect();
                dis = new MatrixBufferedInputStream(request.getInputStream());
                bos = MatrixXMLDispatch.dispatch(context.getSession(), dis, writer, out, holder.getHashtable());
            }
            
            // The dispatch returns the caller's identity, which is copied onto the session so
            // later calls on this context carry it; origin tracing is on if enabled globally or on
            // the context.
            if (bos != null) {
                MatrixSession session1 = context.getSession();
                session1.setTenant(bos.get_tenant());
                session1.setTenantUid(bos.get_tenantUid());
                session1.setUserName(bos.get_user());
                session1.setPassword(bos.get_password());
                session1.setVault(bos.get_lattice());
                session1.setClientHost(bos.get_clienthost());
                session1.setIPAddress(bos.get_ipaddress());
                session1.setMACAddress(bos.get_macaddress());
                session1.setCustomData(bos.get_customData());
                session1.setRole(bos.get_role());
                
                session1.setOriginTrace(Context.getOriginTraceAll() || context.getOriginTrace());
            }
            // Header values are passed through encodeMime64String, so user names with any
            // characters fit in a header.
            response.setHeader("mx-username", MatrixXMLSerializable.encodeMime64String(context.getUser()));
            response.setHeader("mx-origintrace", MatrixXMLSerializable.encodeMime64String(context.getSession().getOriginTrace()? "true" : "false"));
            
            if (finalizing) {
                holder.disconnect();
                if (serverContextId != null && !contextId.equals(serverContextId)) {
                    synchronized (map) {
                        if (map.containsKey(serverContextId)) {
                            map.remove(serverContextId);
                        }
                    }
                } else {
                    synchronized (map) {
                        map.remove(MAIN_SESSION_KEY);
                    }
                }
                // Invalidates the HTTP session only after the last holder is gone.
                if (map.size() == 0) {
                    session.invalidate();
                }
            }
        } catch (Exception e) {
            // Flushing first pushes buffered text into out so the reset discards it too; otherwise
            // partial output would follow the error element.
            writer.flush();
            out.reset();
            writer.write("<?xml version=\"1.0\"?>");
            // Commit failures give four elements; if the message contains "Transaction not
            // active", the three detail elements are left empty.
            if(context != null && e instanceof MatrixExceptionOnCommit) {
                String exMsg = e.getMessage();
                boolean isTxStarted = true;
                if(exMsg.contains("Transaction not active")) isTxStarted = false;
                writer.write("<exceptionOnCommit>" + escape(exMsg) + "</exceptionOnCommit>");
                writer.write("<exceptionOnCommit_abortingInfo>" + (isTxStarted ? escape(((MatrixExceptionOnCommit)e).getTransactionAbortingInfo()) : "") + "</exceptionOnCommit_abortingInfo>");
                writer.write("<exceptionOnCommit_startStackTrace>" + (isTxStarted ? escape(((MatrixExceptionOnCommit)e).getTransStartStackTrace()) : "") + "</exceptionOnCommit_startStackTrace>");
                writer.write("<exceptionOnCommit_abortingOperationStackTrace>" + (isTxStarted ? escape(((MatrixExceptionOnCommit)e).getAbortedADKStackTrace()) : "") + "</exceptionOnCommit_abortingOperationStackTrace>");
            } else {
                // String.valueOf turns a null message into the text "null", so escape is never
                // handed null here.
                writer.write("<exception>" + escape(String.valueOf(e.getMessage())) + "</exception>");
            }
        }
        // Flushed before measuring so out.size() counts every byte written.
        writer.flush();
        response.setContentType("text/xml");
        response.setContentLength(out.size());
        out.writeTo(response.getOutputStream());
    }
    
    /**
     * Escapes XML special characters
     * @param s
     * @return the escaped string
     */
    private static String escape(final String s) {
        // The & is replaced first so the entities added afterwards are not escaped again, e.g.
        // "<a&b>" becomes "&lt;a&amp;b&gt;"; none of these characters is special in a regex.
        return s.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;").replaceAll("'", "&apos;");
    }
    
    /**
     * Get hashtable from HttpSession
     * @param session
     */
    private static Map<String, Object> getHashtable(final HttpSession session) {
        return (Map<String, Object>) ServletUtil.getSessionValue(session, "ematrix.hashtable");
    }
    
    /**
     * Set hashtable to HttpSession
     * @param session
     * @param table
     */
    private static void setHashtable(final HttpSession session, final Map<String, Object> table) {
        ServletUtil.putSessionValue(session, "ematrix.hashtable", table);
    }
    
    /**
     * Remove hashtable from HttpSession
     * @param session
     */
    protected static void removeHashtable(HttpSession session) {
        // Does nothing when there is no session.
        if (session != null) {
            session.removeAttribute("ematrix.hashtable");
        }
    }
    
    /**
     * Guards creation of the context map
     */
    private final Object lock = new Object();
    
    /**
     * Get Context Session Informations
     * @param session
     * @return Context Session Informations
     */
    private Map<String, FrameContextHolder> getContextSessionObject(final HttpSession session) {
        // Checked once without the lock, then again under it, so that two concurrent first
        // requests do not each install a separate map; the lock belongs to the servlet instance,
        // so it spans all sessions.
        Map<String, FrameContextHolder> map = (Map<String, FrameContextHolder>) ServletUtil.getSessionValue(session, "CONTEXT_MAP");
        if(map == null){
            synchronized (lock) {
                map = (Map<String, FrameContextHolder>) ServletUtil.getSessionValue(session, "CONTEXT_MAP");
                if (map == null) {
                    map = new HashMap<>();
                    ServletUtil.putSessionValue(session, "CONTEXT_MAP", map);
                }
            }
        }
        return map;
    }
    
    /**
     * @param request HttpServletRequest object containing the
     *   client's request
     * @param response HttpServletResponse object containing the
     *   servlet's response
     * @exception ServletException if a Servlet exception occurs
     * @exception IOException if an I/O exception occurs
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        
        // A logged-in caller gets a small HTML page; any other caller gets a 401 with a Basic
        // challenge and an Expires date in the past.
        if (isLoggedIn(request)){
            // creating new servlet session
            PrintWriter out = new PrintWriter(response.getOutputStream());
            out.println("<html>");
            out.println("<head>");
            out.println("<title>Matrix XML Servlet</title>");
            out.println("</head>");
            out.println("new session ok");
            out.println("</html>");
            out.flush();
        }
        else{
            response.setHeader("WWW-Authenticate", "Basic realm=\"eMatrix\"");
            response.setHeader("Expires", "Tues, 01 Jan 1980 00:00:00 GMT");
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        }
    }
}
