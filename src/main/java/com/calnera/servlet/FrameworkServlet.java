/*
 * Keeps one static property table, shared by every servlet of this class family, that init fills
 * from the "framework" bundle or from the context parameters and then merges each servlet's own
 * init parameters into. The static getters read that table, so they only give configured values
 * once some servlet's init has run. The session helpers keep login state under fixed attribute
 * names. isLoggedIn builds a context from the request's credentials and stores it with setContext,
 * and removeContext or doLogout drop it again. doLogin saves the requested URL as the target page
 * before redirecting to the login page, and forwardToTargetPage later reads that page back. The
 * remaining helpers build directory paths and servlet URLs and write images, redirects and error
 * replies.
 */
package com.calnera.servlet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.ImageIcon;

import matrix.db.Context;
import matrix.util.MatrixException;

/**
 * Base of the framework servlets.  Holds the application properties
 * (the "framework" resource bundle, the context parameters and the
 * init parameters of each framework servlet) and the per-session
 * state: the user's main context, user name, password, target and
 * current pages.  <code>Framework</code> forwards its static calls here.
 */
public class FrameworkServlet extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    /** Name of the resource bundle holding the application properties. */
    public static final String PROPERTIES_BUNDLE = "framework";

    /**
     * Session attribute names: setContext always writes SESSION_CONTEXT and SESSION_CONTEXT_GUARD
     * together, and removeContext clears both of them along with SESSION_HASHTABLE.
     */
    private static final String SESSION_CONTEXT       = "ematrix.context";
    private static final String SESSION_CONTEXT_GUARD = "ematrix.context.listener";
    private static final String SESSION_HASHTABLE     = "ematrix.hashtable";
    private static final String SESSION_USER          = "ematrix.user";
    private static final String SESSION_PASSWORD      = "ematrix.password";
    private static final String SESSION_TARGET_PAGE   = "ematrix.target.page";
    private static final String SESSION_CURRENT_PAGE  = "ematrix.current.page";
    private static final String SESSION_PAGE_LOAD     = "ematrix.page.load.only";
    private static final String SESSION_MCS_URL       = "ematrix.mcs.url";
    /**
     * Every property whose name starts with this prefix becomes an entry in getUserMimeTable; for
     * example ematrix.mimetype.pdf=application/pdf gives the entry pdf -> application/pdf.
     */
    private static final String MIME_TYPE_PREFIX      = "ematrix.mimetype.";

    /**
     * Shared by every instance and subclass in this class loader and null until the first init;
     * writes happen under the class lock, reads do not take it.
     */
    private static Properties _properties = null;
    /** The web application the properties were loaded for. */
    private static ServletContext _application = null;
    /**
     * Recomputed at the end of every servlet's init, so the last servlet to initialize decides its
     * value.
     */
    private static boolean _debug = false;

    /** Character set name used to read request bytes. */
    static String charset = "UTF-8";
    /** Character encoding used to read request bytes. */
    static String charEncoding = "UTF-8";

    /**
     * Loads the properties of the web application once and adds this
     * servlet's init parameters to them.
     */
    public void init(ServletConfig config) throws ServletException
    {
        // Must run first so that the servlet config is stored and getServletConfig works in later
        // requests.
        super.init(config);
        ServletContext application = config.getServletContext();
        // The lock is the class itself because the fields it guards are static and shared by all
        // servlets, which the container may initialize concurrently.
        synchronized (FrameworkServlet.class)
        {
            // Reloads on the first init or when a different web application shows up; a reload
            // discards the init parameters that earlier servlets merged into the old table.
            if (_properties == null || _application != application)
            {
                _application = application;
                try
                {
                    // Any failure to load the bundle falls through to the catch, which builds the
                    // table from the context parameters instead.
                    _properties = ServletUtil.getPropertiesFromBundle(PROPERTIES_BUNDLE, application);
                }
                catch (Exception e)
                {
                    // no bundle: the context parameters alone
                    _properties = new Properties();
                    // In this branch the table holds only the context init parameters of the web
                    // application.
                    Enumeration names = application.getInitParameterNames();
                    while (names.hasMoreElements())
                    {
                        String key = (String)names.nextElement();
                        _properties.put(key, application.getInitParameter(key));
                    }
                }
            }
            // Each servlet's init parameters go into the one shared table, so a parameter of the
            // same name set by two servlets ends up with the value of whichever servlet
            // initialized last, for all of them.
            Enumeration names = config.getInitParameterNames();
            while (names.hasMoreElements())
            {
                String key = (String)names.nextElement();
                _properties.put(key, config.getInitParameter(key));
            }
            // Read after the merge so that a servlet's own init parameters can set debug mode and
            // the encoding for every servlet.
            _debug = getPropertyBoolean("ematrix.debug");
            String encoding = getPropertyValue("ematrix.char_encoding");
            // An absent or empty value keeps the current encoding, which is UTF-8 unless an
            // earlier init changed it; both fields are always set to the same name.
            if (encoding != null && encoding.length() > 0)
            {
                charEncoding = encoding;
                charset = encoding;
            }
        }
    }

    //-- properties

    public static Properties getProperties()
    {
        // Returns the shared table itself, so changes made by a caller affect every servlet; it is
        // null before any init.
        return _properties;
    }

    public static String getPropertyValue(String name)
    {
        return ServletUtil.getPropertyValue(_properties, name);
    }

    public static boolean getPropertyBoolean(String name)
    {
        return ServletUtil.getPropertyBoolean(_properties, name);
    }

    public static boolean getPropertyBoolean(String name, boolean defaultValue)
    {
        return ServletUtil.getPropertyBoolean(_properties, name, defaultValue);
    }

    public static boolean getDebug()
    {
        return _debug;
    }

    public static void debug(String message)
    {
        Framework.debug(message);
    }

    /** Host of the database server; "" for the kernel in this process. */
    public static String getServerHost()
    {
        // An unset property comes back as "" instead of null, so callers can test the length or
        // concatenate the value directly.
        String host = getPropertyValue("ematrix.server.host");
        return host == null ? "" : host;
    }

    public static String getProxyServer()
    {
        // getRealURL prepends this value; "" when unset leaves the servlet URL unchanged.
        String proxy = getPropertyValue("ematrix.proxy.server");
        return proxy == null ? "" : proxy;
    }

    /** Path of the pages below the server root; "" for the root. */
    public static String getPagePath()
    {
        String path = getPropertyValue("ematrix.page.path");
        return path == null ? "" : path;
    }

    protected static String getHomePage()
    {
        return getPropertyValue("ematrix.home.page");
    }

    protected static String getLoginPage()
    {
        return getPropertyValue("ematrix.login.page");
    }

    protected static String getLoginFailurePage()
    {
        return getPropertyValue("ematrix.login.failure.page");
    }

    protected static String getLogoutPage()
    {
        return getPropertyValue("ematrix.logout.page");
    }

    protected static String getAbsoluteLogoutPage()
    {
        return getPropertyValue("ematrix.absolute.logout.page");
    }

    /** Whether the servlets write their own HTML pages. */
    protected static boolean getServletUI()
    {
        // Defaults to true when the property is absent; with false, the upload servlet's GET
        // answers 501 through respondNotImplemented.
        return getPropertyBoolean("ematrix.servlet.ui", true);
    }

    /** File extension to MIME type, from the ematrix.mimetype.&lt;ext&gt; properties. */
    protected static HashMap getUserMimeTable()
    {
        HashMap table = new HashMap();
        if (_properties != null)
        {
            Enumeration names = _properties.propertyNames();
            while (names.hasMoreElements())
            {
                String key = (String)names.nextElement();
                if (key.startsWith(MIME_TYPE_PREFIX))
                {
                    // The key minus the prefix becomes the table key: "ematrix.mimetype.svg"
                    // yields "svg".
                    table.put(key.substring(MIME_TYPE_PREFIX.length()), _properties.getProperty(key));
                }
            }
        }
        return table;
    }

    //-- request

    public static String getParameter(HttpServletRequest request, String name)
    {
        return request.getParameter(name);
    }

    public static Enumeration getParameterNames(HttpServletRequest request)
    {
        return request.getParameterNames();
    }

    public static String[] getParameterValues(HttpServletRequest request, String name)
    {
        return request.getParameterValues(name);
    }

    public static String getQueryString(HttpServletRequest request)
    {
        // Null when the request has no query string, which is why callers test it before appending
        // "?".
        return request.getQueryString();
    }

    /** The encoding the request names, else the application's. */
    public static String getCharacterEncoding(HttpServletRequest request)
    {
        String encoding = request.getCharacterEncoding();
        // A request that names no charset falls back to charEncoding, which is UTF-8 unless
        // ematrix.char_encoding is set.
        return encoding == null ? charEncoding : encoding;
    }

    //-- session

    public static Context getMainContext(HttpSession session)
    {
        return (Context)ServletUtil.getSessionValue(session, SESSION_CONTEXT);
    }

    /** The context the servlets work in: the session's main context. */
    public static Context getContext(HttpSession session)
    {
        return getMainContext(session);
    }

    /**
     * A new context on its own server session, logged in as the
     * session's main context.
     */
    public static Context getFrameContext(HttpSession session) throws Exception
    {
        Context context = getMainContext(session);
        if (context == null)
        {
            // With no main context this throws MatrixException instead of returning null.
            throw new MatrixException("No context has been set for this session.");
        }
        return new Context(null, context, null);
    }

    /**
     * Stores the context on the session; it is shut down when it is
     * replaced, removed or the session ends.
     */
    public static void setContext(HttpSession session, Context context)
    {
        if (context == null)
        {
            // Passing null therefore also drops the session's hashtable, not just the context.
            removeContext(session);
        }
        else if (session != null)
        {
            session.setAttribute(SESSION_CONTEXT, context);
            // The guard is stored under its own key and holds the same context; a later setContext
            // replaces both entries together.
            session.setAttribute(SESSION_CONTEXT_GUARD, new MatrixBindingListener(context));
        }
    }

    public static void removeContext(HttpSession session)
    {
        if (session != null)
        {
            // Only these three attributes go; the user, password, target page, current page and
            // MCS URL stay on the session.
            session.removeAttribute(SESSION_CONTEXT);
            session.removeAttribute(SESSION_CONTEXT_GUARD);
            session.removeAttribute(SESSION_HASHTABLE);
        }
    }

    public static boolean isLoggedIn(HttpServletRequest request)
    {
        return isLoggedIn(request, false);
    }

    /**
     * Whether the session has a main context.  Without one, a context is
     * made from the request's credentials and stored on the (new) session;
     * with keepContext, also when the credentials name no user.
     */
    public static boolean isLoggedIn(HttpServletRequest request, boolean keepContext)
    {
        // getSession(false) does not create a session; an existing main context returns true
        // without checking credentials again.
        if (getMainContext(request.getSession(false)) != null)
        {
            return true;
        }
        Context context = null;
        try
        {
            // Any exception here is only logged through debug and counts as not logged in.
            context = ServletUtil.checkAuthentication(request, getServerHost(), keepContext);
        }
        catch (Exception e)
        {
            debug("isLoggedIn: " + e);
        }
        if (context == null)
        {
            return false;
        }
        // a session from before the login gets a new id
        if (request.getSession(false) != null)
        {
            request.changeSessionId();
        }
        // getSession(true) creates a session when the request had none, so the new context always
        // gets stored.
        setContext(request.getSession(true), context);
        return true;
    }

    public static String getUser(HttpSession session)
    {
        return (String)ServletUtil.getSessionValue(session, SESSION_USER);
    }

    public static void setUser(HttpSession session, String user)
    {
        ServletUtil.putSessionValue(session, SESSION_USER, user);
    }

    public static String getPassword(HttpSession session)
    {
        return (String)ServletUtil.getSessionValue(session, SESSION_PASSWORD);
    }

    public static void setPassword(HttpSession session, String password)
    {
        ServletUtil.putSessionValue(session, SESSION_PASSWORD, password);
    }

    public static String getTargetPage(HttpSession session)
    {
        // Written by doLogin and read back by forwardToTargetPage after the login.
        return (String)ServletUtil.getSessionValue(session, SESSION_TARGET_PAGE);
    }

    public static void setTargetPage(HttpSession session, String targetPage)
    {
        ServletUtil.putSessionValue(session, SESSION_TARGET_PAGE, targetPage);
    }

    public static void removeTargetPage(HttpSession session)
    {
        if (session != null)
            session.removeAttribute(SESSION_TARGET_PAGE);
    }

    public static String getCurrentPage(HttpSession session)
    {
        return (String)ServletUtil.getSessionValue(session, SESSION_CURRENT_PAGE);
    }

    public static void setCurrentPage(HttpSession session, String currentPage)
    {
        ServletUtil.putSessionValue(session, SESSION_CURRENT_PAGE, currentPage);
    }

    public static void removeCurrentPage(HttpSession session)
    {
        if (session != null)
            session.removeAttribute(SESSION_CURRENT_PAGE);
    }

    public static boolean getPageLoadOnlyFlag(HttpSession session)
    {
        // Boolean.TRUE.equals makes a missing attribute, or one that is not a Boolean, read as
        // false.
        return Boolean.TRUE.equals(ServletUtil.getSessionValue(session, SESSION_PAGE_LOAD));
    }

    public static void setPageLoadOnlyFlag(HttpSession session, boolean value)
    {
        ServletUtil.putSessionValue(session, SESSION_PAGE_LOAD, Boolean.valueOf(value));
    }

    public static void removePageLoadOnlyFlag(HttpSession session)
    {
        if (session != null)
            session.removeAttribute(SESSION_PAGE_LOAD);
    }

    public static String getMCSUrl(HttpSession session)
    {
        return (String)ServletUtil.getSessionValue(session, SESSION_MCS_URL);
    }

    public static void setMCSUrl(HttpSession session, String mcsurl)
    {
        ServletUtil.putSessionValue(session, SESSION_MCS_URL, mcsurl);
    }

    protected static java.util.Hashtable getHashtable(HttpSession session)
    {
        // This table is dropped by removeContext together with the context.
        return (java.util.Hashtable)ServletUtil.getSessionValue(session, SESSION_HASHTABLE);
    }

    protected static void setHashtable(HttpSession session, java.util.Hashtable hashtable)
    {
        ServletUtil.putSessionValue(session, SESSION_HASHTABLE, hashtable);
    }

    //-- paths and URLs

    /** Directory (ending in "/") below which the pages stand. */
    public static String page(HttpServletRequest request, String pageName)
    {
        // The result comes from getPagePath alone, passed through directory; ematrix.page.path
        // "app" gives "/app/".
        return directory(getPagePath());
    }

    /** Directory (ending in "/") below which the resources stand. */
    public static String resource(HttpServletRequest request, String resourceName)
    {
        // An unset ematrix.resource.path gives "/".
        return directory(getPropertyValue("ematrix.resource.path"));
    }

    private static String directory(String path)
    {
        // Normalizes to a leading and trailing slash: null or "" gives "/", "pages" gives
        // "/pages/", and "/pages/" stays as it is.
        if (path == null || path.length() == 0)
            return "/";
        if (!path.startsWith("/"))
            path = "/" + path;
        return path.endsWith("/") ? path : path + "/";
    }

    /** The name in a path info: the path without its leading "/". */
    protected static String getName(String path)
    {
        // "/doc.txt" gives "doc.txt"; null and paths without a leading slash come back unchanged.
        if (path != null && path.startsWith("/"))
            path = path.substring(1);
        return path;
    }

    /** Name of the property holding this servlet's URL. */
    protected String getURLPropertyName()
    {
        // By default the key is the runtime class name; subclasses override this to point at their
        // own property.
        return getClass().getName();
    }

    public String getRealURL()
    {
        return getRealURL(true);
    }

    /**
     * The URL of this servlet, from the property named by
     * getURLPropertyName, behind the proxy server if asked.
     */
    public String getRealURL(boolean proxy)
    {
        String url = getPropertyValue(getURLPropertyName());
        if (url == null)
            url = "";
        return proxy ? getProxyServer() + url : url;
    }

    public String getRealURL(String item)
    {
        String url = getRealURL(true);
        // A slash is added only when missing, so an empty URL gives "/" + item.
        if (!url.endsWith("/"))
            url += "/";
        return url + item;
    }

    //-- responses

    public static String convertColor(Color c)
    {
        // Each channel is written as two uppercase hex digits and alpha is dropped;
        // Color(255,128,0) gives "FF8000".
        return String.format("%02X%02X%02X", c.getRed(), c.getGreen(), c.getBlue());
    }

    protected static void header(PrintWriter out, String title)
    {
        out.println("<H2>" + title + "</H2>");
        out.println("<HR>");
    }

    protected static void respondNotImplemented(HttpServletResponse response) throws IOException
    {
        // Answers 501 Not Implemented with no body of its own.
        response.sendError(HttpServletResponse.SC_NOT_IMPLEMENTED);
    }

    protected static void sendImage(HttpServletResponse response, byte[] image) throws IOException
    {
        // ByteArrayInputStream supports mark and reset, which guessContentTypeFromStream needs in
        // order to peek at the leading bytes; an unrecognized format falls back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(image));
        response.setContentType(type == null ? "application/octet-stream" : type);
        response.setContentLength(image.length);
        OutputStream out = response.getOutputStream();
        out.write(image);
        out.close();
    }

    protected static void sendImage(HttpServletResponse response, Image image) throws IOException
    {
        if (image == null)
        {
            // A null image answers 404 and writes nothing else.
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        RenderedImage rendered;
        if (image instanceof RenderedImage)
        {
            rendered = (RenderedImage)image;
        }
        else
        {
            // ImageIcon loads the image fully so its size is known; a size still reported as -1 is
            // raised to 1 by Math.max, since BufferedImage rejects sizes of zero or below.
            Image loaded = new ImageIcon(image).getImage();
            BufferedImage buffer = new BufferedImage(Math.max(1, loaded.getWidth(null)),
                Math.max(1, loaded.getHeight(null)), BufferedImage.TYPE_INT_ARGB);
            Graphics g = buffer.getGraphics();
            g.drawImage(loaded, 0, 0, null);
            g.dispose();
            rendered = buffer;
        }
        // The reply is always PNG, whatever the source format was; images that are not
        // RenderedImage are first drawn onto an ARGB buffer.
        response.setContentType("image/png");
        OutputStream out = response.getOutputStream();
        ImageIO.write(rendered, "png", out);
        out.close();
    }

    public static void clientSideRedirect(HttpServletRequest request, HttpServletResponse response,
                                          String url) throws IOException
    {
        Framework.clientSideRedirect(request, response, url);
    }

    /**
     * Sends the client to the login page, to come back to this request
     * once logged in.
     */
    protected void doLogin(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // The target keeps the query string, for example "/app/servlet/report?id=5", so the same
        // request can be replayed after the login.
        String target = request.getRequestURI();
        if (request.getQueryString() != null)
            target += "?" + request.getQueryString();
        // getSession(true) makes sure a session exists to carry the target across the redirect.
        setTargetPage(request.getSession(true), target);
        String page = getLoginPage();
        if (page != null)
        {
            clientSideRedirect(request, response, page);
        }
        else
        {
            // With no login page configured, the client gets a 401 carrying the localized
            // ContextNotSet message through handleError.
            Framework.setError(request, new MatrixServletException(HttpServletResponse.SC_UNAUTHORIZED,
                Framework.format(Framework.getLocale(request.getHeader("Accept-Language")),
                                 "ServletStringResourceBundle", "ContextNotSet")));
            handleError(request, response);
        }
    }

    /** Ends the user's session and shuts its context down. */
    protected void doLogout(HttpServletRequest request)
    {
        HttpSession session = request.getSession(false);
        if (session != null)
        {
            // Must come before invalidate, since changing the attributes of an invalidated session
            // throws IllegalStateException.
            removeContext(session);
            session.invalidate();
        }
    }

    protected boolean forwardToCurrentPage(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        // Returns whatever Framework.serverSideRedirect reports for the page stored on the
        // session.
        return Framework.serverSideRedirect(getCurrentPage(request.getSession(false)), request, response);
    }

    protected boolean forwardToTargetPage(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        return Framework.serverSideRedirect(getTargetPage(request.getSession(false)), request, response);
    }

    /** Answers with the error set on the request. */
    protected void handleError(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException
    {
        MatrixServletException error = Framework.getError(request);
        // When no error was set on the request, the reply is 500 with a null message.
        int status = error == null ? HttpServletResponse.SC_INTERNAL_SERVER_ERROR : error.getStatusCode();
        String message = error == null ? null : error.getMessage();
        if (getDebug())
            debug("handleError<<" + status + " " + message + ">>");
        response.setContentType("text/plain");
        response.sendError(status, message);
    }
}
