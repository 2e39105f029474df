package com.calnera.servlet;

import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.ServletConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.annotation.WebServlet;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import matrix.db.Context;
import matrix.db.FileDownloadInputStream;
import matrix.db.FileUploadOutputStream;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.StringResource;

/**
 * This class provides an interface to common routines used by servlets and pages.
 * Most calls are delegated to a static singleton of FrameworkServlet.
 */
@WebServlet( urlPatterns={"/servlet/framework" }, loadOnStartup=1 )
public class Framework extends HttpServlet 
{
    public static final String PARAM_OBJECT_ID = "mxObjectId";
    public static final String PARAM_OBJECT_TYPE = "mxObjectType";
    public static final String PARAM_OBJECT_NAME = "mxObjectName";
    public static final String PARAM_OBJECT_REVISION = "mxObjectRevision";
    public static final String PARAM_SET = "mxSet";
    public static final String PARAM_ROLE = "mxRole";
    public static final String PARAM_VIEW = "mxView";
    public static final String PARAM_RELATIONSHIP_ID = "mxRelationshipId";
    public static final String PARAM_FORMAT = "mxFormat";
    public static final String PARAM_STORE = "mxStore";
    public static final String PARAM_FILE = "mxFile";
    public static final String PARAM_FORM = "mxForm";
    public static final String PARAM_APP_SCRIPTING = "mxAppScripting";
    // This name is also the custom data key written by setMCSUrl.
    public static final String FORM_LOGIN_MCSURL = "login_mcsurl";
    //
    // Static variable definition section
    // Static singleton of  servlet so that simple classes can still get the servlet.
    //
    private static final FrameworkServlet _servlet = new FrameworkServlet();
    //
    // Static variable which stores Properties loaded by the program named in 'ematrix.load.program'
    //
    private static Properties _properties = null;
    //
    // Variable bundle is a hashMap that stores resource bundles to avoid re-reading them for multiple uses.
    //
    private static final Map<String, ResourceBundle> _bundles = new HashMap<String, ResourceBundle>();
    //
    // Package prefix of the resource bundles
    //
    private static final String PACKAGE_NAME = "com.calnera.servlet.";
    //
    // If true, the container adds appName to redirect statements
    //
    private static boolean _containerAddsWebAppName = false;
    
    // This is set once the probe in getRelativeClientSideURL has run; _containerAddsWebAppName
    // then keeps that result for the life of the class.
    private static boolean _appendNameFlagSet = false;
    
    //
    // The Log file and stream
    //
    private static String _logFile = null;
    // Debug output goes to this stream until a log file opens.
    private static PrintStream _logStream = System.out;
    
    //
    // The proxy server if used
    //
    private static String _proxyServer = null;
    
    //
    // Class used to synchronize static components
    //
    private static final Object _propLock = new Object();

    /**
     * This method initializes the servlet.
     *
     * Initialization must be done first, which is prompted by the super call.
     * Note:  Super must be the first call.
     */
    public void init(ServletConfig config) throws ServletException {

        super.init(config);
		// getPropertyValue delegates to FrameworkServlet, so the singleton is initialized before
		// the log file name is read.
		_servlet.init(config);
        //
        // Get the log file name and save a static reference to it.
        //
        _logFile = getPropertyValue("ematrix.log.file");
    }

    /**
     * Gets the application properties.
     */
    public static Properties getProperties() {

        return (FrameworkServlet.getProperties());
    }

    /**
     * Gets the application properties from the specified session.
     */
    protected static Properties getProperties(HttpSession session) {
        // This returns null while no session overrides are stored.
        return ((Properties)ServletUtil.getSessionValue(session, "ematrix.properties"));
    }

    /**
     * Method that gets a request parameter.  This should be used instead of
     * req.getParameter(name).  Special characters in form fields are encoded
     * from non-latin characters and latin special characters.  This method
     * decodes parameters.
     */
    public static String getParameter(HttpServletRequest req, String name)
    {
       return (FrameworkServlet.getParameter(req, name));
    }

    public static Enumeration<String>  getParameterNames(HttpServletRequest req)
    {
       return (FrameworkServlet.getParameterNames(req));
    }

    public static String[] getParameterValues(HttpServletRequest req, String name)
    {
       return (FrameworkServlet.getParameterValues(req, name));
    }

    public static String getQueryString(HttpServletRequest req)
    {
       return (FrameworkServlet.getQueryString(req));
    }
    /**
     * Method to get the character set name.
     */
    public static String getCharset()
    {
       return _servlet.charset;
    }
    
    /**
     * Method to get the character encoding.
     */
    public static String getEncoding() {

        return _servlet.charEncoding;
    }

    
        public static String getCharacterEncoding(HttpServletRequest req)
    {
        return (FrameworkServlet.getCharacterEncoding(req));
    }
    
  
    /**
     * Method that gets an application property value.
     */
    public static String getPropertyValue(String name) {

        return (FrameworkServlet.getPropertyValue(name));
    }

    /**
     * Method that sets an application property value for the session.
     */
    public static void setPropertyValue(HttpSession session, String name, String value) {
        // Values set here are seen only by this session and take precedence in
        // getPropertyValue(HttpSession, String). Properties rejects null names and values.
        Properties prop = getProperties(session);
        if (prop == null) {
            // Keep a record of the changed properties for the duration of the session
            prop = new Properties();
            ServletUtil.putSessionValue(session, "ematrix.properties", prop);
        }
        prop.put(name, value);
    }

    /**
     * Gets a property value for a given properties object.
     */
    protected static String getPropertyValue(Properties prop, String name) {
        String propValue = null;

        // A null set gives null rather than throwing.
        if (prop != null)
            propValue = prop.getProperty(name);
        return propValue;
    }

    /**
     * Gets a property boolean value based on a given property name.
     * True is returned if the corresponding property value is "true".
     * False otherwise.  Note that the case is ignored.
     */
    public static boolean getPropertyBoolean(String propName) {

        return (FrameworkServlet.getPropertyBoolean(propName));
    }

    /**
     * Gets a boolean property value by name.
     * If the property does not exist then the specified default is returned.
     * Note, that when a property is found, the result is decided as for
     * getPropertyBoolean(name).
     */
    public static boolean getPropertyBoolean(String propName, boolean defaultVal) {

        return (FrameworkServlet.getPropertyBoolean(propName, defaultVal));
    }

    /**
     * Gets a property boolean value based on a given property name.
     * True is returned if the corresponding property value is "true".
     * False otherwise.  Note that the case is ignored.
     */
    public static boolean getPropertyBoolean(HttpSession session, String propName) {
        return (getPropertyBoolean(getProperties(session), propName));
    }

    /**
     * Gets a boolean value for a given properties object.
     * True is returned if the corresponding property value is "true".
     * False otherwise.  Note that the case is ignored.
     */
    protected static boolean getPropertyBoolean(Properties prop, String propName) {
        // A missing property or a null set gives false.
        return ("true".equalsIgnoreCase(getPropertyValue(prop, propName)));
    }

    /**
     * Method that gets an application property value.
     */
    public static String getPropertyValue(HttpSession session, String name) {

        String                  propValue = null;
        StringTokenizer         tokens;
        String                  stoken;
        // Check for a session property first
        Properties              prop = getProperties(session);

        if (prop != null)
            propValue = prop.getProperty(name);
        //
        // Load the static properties once, from the output of the configured program
        //
        if (getStaticProperties() == null) {
            synchronized (_propLock) {
                if (_properties == null) {
                    String           program;
                    MQLCommand       mqlCmd;
                    Context          context;

                    prop = new Properties();
                    program = getPropertyValue("ematrix.load.program");
                    if (program != null) {
                        // The program runs with the main context of whichever session triggers the
                        // first load. Without a program name or a context, nothing is run.
                        context = getMainContext(session);
                        if (context != null) {
                            try {
                                mqlCmd = new MQLCommand();
                                mqlCmd.executeCommand(context, "execute program $1 ", new String[] { program });

                                tokens = new StringTokenizer(mqlCmd.getResult(), "|");
                                // The program's output is read as alternating fields,
                                // key|value|key|value, so "a|1|b|2" yields a=1 and b=2.
                                // StringTokenizer skips empty fields, so "a||b|2" pairs a with b.
                                try {
                                    while (tokens.hasMoreTokens()) {
                                        stoken = tokens.nextToken();
                                        prop.put(stoken, tokens.nextToken());
                                    }
                                } catch (NoSuchElementException ex) {
                                }

                            } catch (MatrixException ex) {
                                ex.printStackTrace(System.err);
                            }
                        } else {
                            prop = null;
                        }
                    }
                    // This is assigned even when nothing was loaded or MQL failed, so the program
                    // runs at most once per class load. A failed load leaves an empty set that
                    // every later lookup falls through; without a main context the field stays
                    // null, so a later caller retries the load.
                    _properties = prop;
                }
            }
        }

        // Lookup order is the session override first, then the program-loaded properties, then the
        // application property.
        if ((propValue == null) && (_properties != null)) {
            propValue = _properties.getProperty(name);
        }
        if (propValue == null)
            propValue = getPropertyValue(name);

        return (propValue);
    }

    /**
     * Gets the context associated with the session (for the user).
     */
    public static Context getContext(HttpSession req)
    {
        return(getContext(req, null));
    }

    /**
     * Gets the context associated with the session (for the user).
     */
    public static Context getContext(HttpSession req, String sLanguage)
    {
    	// Any failure, including a session with no context, is logged only in debug mode and
    	// yields null, so callers must check for null.
    	Context        context = null;
        try {
             context = getFrameContext(req, sLanguage);

             req.getServletContext();
            
        } catch (Exception e) {
            debug("<Framework> getContext: No context has been set for this session.");
        }
        return (context);
    }
    
    /**
     * Gets the context associated with the request (for the user).  Adds in request specific context info
     */
    public static Context getContext(HttpServletRequest req)
    {
        Context context = null;

        try {
            context = getContext(req.getSession());
            // The request's Cookie header is attached on every call. A MatrixException there is
            // logged only, and the context is still returned.
            if (context != null) {
                context.setRequestCookie(req.getHeader("Cookie"));
            }
       } catch (MatrixException ex) {
            debug("<Framework> getContext: No context has been set for this session.");
        }

        return (context);
    }

    /**
     * Gets the main context associated with the session (for the user) and
     * returns this context.  There is one such context per session, and it is
     * created at login time.
     */
    public static Context getMainContext(HttpSession req)
    {
        return(FrameworkServlet.getMainContext(req));
    }

    /**
     * Gets the main context associated with the session (for the user) and
     * returns this context.  There is one such context per session, and it is
     * created at login time.
     */
    public static Context getMainContext(HttpServletRequest req) throws java.lang.Exception
    {
        Context context;

        context =  FrameworkServlet.getMainContext(req.getSession());
        // The main context is shared by the session, so the cookie is set from the current request
        // on each call.
        context.setRequestCookie(req.getHeader("Cookie"));
        return (context);
    }

    /**
     * Required method used to get the context asnychronously that the user is
     * working in currently.
     */
    public static Context getFrameContext(HttpSession session) throws java.lang.Exception
    {
        return(getFrameContext(session, null));
    }

    /**
     * Required method used to get the context asnychronously that the user is
     * working in currently.
     *
     * @param session the http client session
     * @param sLanguage the specific language
     */
    public static Context getFrameContext(HttpSession session, String sLanguage) throws java.lang.Exception
    {
        return(_servlet.getFrameContext(session, null, sLanguage));
    }

    /**
     * Required method used to get the context asnychronously that the user is
     * working in currently.
     */
    public static Context getFrameContext(HttpServletRequest req) throws java.lang.Exception
    {
        return(getFrameContext(req, null));
    }

    /**
     * Required method used to get the context asnychronously that the user is
     * working in currently.
     *
     * @param req the http request
     * @param pageName  Name of page
     */
    public static Context getFrameContext(HttpServletRequest req, String pageName) throws java.lang.Exception
    {
        return(getFrameContext(req, pageName, null));
    }

    /**
     * Required method used to get the context asnychronously that the user is
     * working in currently.
     *
     * @param req the http request
     * @param pageName  Name of page
     * @param frameName Name of frame we want context on
     */
    public static Context getFrameContext(HttpServletRequest req, String pageName, String frameName) throws java.lang.Exception
    {
        Context context;

        context = _servlet.getFrameContext(req.getSession(), pageName, frameName);
        context.setRequestCookie(req.getHeader("Cookie"));
        return (context);
    }
    
    /**
     * Sets the context for the session.
     */
    public static void setContext(HttpSession session, Context context) throws MatrixException
    {
        _servlet.setContext(session, context);
    }

    /**
     * Removes the context for the session.
     */
    public static void removeContext(HttpSession session)
    {
    	FrameworkServlet.removeContext(session);
    }

    /**
     * Method used to determine if the user is currently logged in.
     *
     * @param req the http request
     */
    public static boolean isLoggedIn(HttpServletRequest req)
    {
        return (_servlet.isLoggedIn(req));
    }

    /**
     * Gets the user name from the session values.
     *
     * @deprecated
     */
    @Deprecated
    public static String getUser(HttpSession req)
    {
        return(FrameworkServlet.getUser(req));
    }


    /**
     * Sets the user name in the session values.
     *
     * @deprecated
     */
    @Deprecated
    public static void setUser(HttpSession req, String name)
    {
        FrameworkServlet.setUser(req, name);
    }


    /**
     * Gets the password in the session values.
     *
     * @deprecated
     */
    @Deprecated
    public static String getPassword(HttpSession req)
    {
        return(FrameworkServlet.getPassword(req));
    }


    /**
     * Sets the password in the session values.
     *
     * @deprecated
     */
    @Deprecated
    public static void setPassword(HttpSession req, String password)
    {
        FrameworkServlet.setPassword(req, password);
    }


    /**
     * Gets the page that is to be the target of a client side redirection
     * post-login for the given session.
     *
     * @param req the http session
     */
    public static String getTargetPage(HttpSession req)
    {
        return(FrameworkServlet.getTargetPage(req));
    }


    /**
     * Sets the page that is to be the target of a client side redirection
     * post-login for the given session.  Note:  Don't pass an absolute URL
     * here.  Instead assume that the path will be relative to the page path.
     *
     * @param req the http session
     * @param name the name of the page
     */
    public static void setTargetPage(HttpSession req, String name)
    {
        _servlet.setTargetPage(req,name);
    }


    /**
     * Removes the target page for the given session.
     *
     * @param req the http session
     */
    public static void removeTargetPage(HttpSession req)
    {
        _servlet.removeTargetPage(req);
    }


    /**
     * Gets the current page name from the session.
     *
     * @param req the http session
     */
    public static String getCurrentPage(HttpSession req)
    {
        return(FrameworkServlet.getCurrentPage(req));
    }


    /**
     * Sets the current page name in the session.
     *
     * @param req the http session
     * @param name current page name
     */
    public static void setCurrentPage(HttpSession req, String name)
    {
       FrameworkServlet.setCurrentPage(req,name);
    }


    /**
     * Removes the current page name from the session.
     *
     * @param req the http session
     */
    public static void removeCurrentPage(HttpSession req)
    {
        FrameworkServlet.removeCurrentPage(req);
    }

    /**
     * Method that gets the page load only flag.
     * This is true if we only want to load the page (used to load the list of pages
     * of a collection or list page in iServ mode, where the named input fields are written
     * but no page action is taken).
     */
    public static boolean getPageLoadOnlyFlag(HttpSession req) {
        return FrameworkServlet.getPageLoadOnlyFlag(req);
    }

    /**
     * Method that sets the page load only flag.
     * This is true if we only want to load the page (used to load the list of pages
     * of a collection or list page in iServ mode, where the named input fields are written
     * but no page action is taken).
     */
    public static void setPageLoadOnlyFlag(HttpSession req, boolean flag) {
        FrameworkServlet.setPageLoadOnlyFlag(req, flag);
    }


    /**
     * Method that removes (or resets) the page load only flag.
     */
    public static void removePageLoadOnlyFlag(HttpSession req) {
        FrameworkServlet.removePageLoadOnlyFlag(req);
    }

    /**
     * Returns the page path (relative to the application context root).
     */
    public static String getPagePathURL(String name) {
        // With page path "/app", name "/x.jsp" gives "/app/x.jsp", and a null path gives "/x.jsp".
        // Only one leading slash is removed from name, and name must be non-null.
        String       path = FrameworkServlet.getPagePath();
		
        if (path == null) {
            path = "";
        }
        if (!path.endsWith("/")) {
            path = path + "/";
        }
		if (name.startsWith("/")) {
		    name = name.substring(1);
		}
        return  path + name;
    }

    /**
     * Returns the application Root.
     */
    public static String getAppRoot() {
        // This is always "/".
        String       root = "/";

        return root;
    }
    /**
     * Returns the MCS Url which may be tied to a session.
     */
    public static String getMCSUrl(HttpSession req) {
        return (_servlet.getMCSUrl(req));
    }
    
    /**
     * Sets the MCS Url for the session.
     */
    public static void setMCSUrl(HttpSession req, String mcsUrl) {
        _servlet.setMCSUrl(req, mcsUrl);
		// The session value is set first. A failure storing the custom data is only printed and
		// leaves the session value in place.
		try {
		    _servlet.setGlobalCustomData(req, null, FORM_LOGIN_MCSURL, mcsUrl);
		} catch (MatrixException ex) {
		    ex.printStackTrace(System.err);
		}
    }
    
    /**
     * Encodes the given URL by adding the session id to it.
     */
    public static String encodeURL(HttpServletResponse response, String url) {
        return ServletUtil.encodeURL(response, url);
    }


    /**
     * Sets an error for display on the page
     * This object is stored as an request attribute
     */
    public static void setError(HttpServletRequest req, MatrixServletException ex)
    {
        // A null request or a null error is ignored.
        if (req != null && ex != null) {
            ServletUtil.setAttribute(req, "MatrixServletException", ex);
        }
    }

    /**
     * Gets the current active error
     */
    public static MatrixServletException getError(HttpServletRequest req)
    {
        MatrixServletException ex = null;
        if (req !=  null) {
            try {
                // Anything else stored under this name reads as no error.
                ex = (MatrixServletException) ServletUtil.getAttribute(req, "MatrixServletException");
            } catch (ClassCastException cce) {
                ex = null;
            }
        }
        return(ex);
    }

    /**
     * Clears the current error
     */
    public static void clearError(HttpServletRequest req)
    {
        if (req !=  null) {
            ServletUtil.clearAttribute(req, "MatrixServletException");
        }
    }


    /**
     * Method to get a page that the user must visit prior to working on a business object.
     *
     * @param req the http request
     * @param pageName name of page (leaving off the jsp) to retreive;
     *          this should be just the file name with no path and must
     *          be in the same directory as the page calling this routine.
     */
    public static String page(HttpServletRequest req, String pageName)
    {
       String content = "";

       try {
          // Any failure yields an empty string, which callers cannot tell apart from empty
          // content.
          content = _servlet.page(req, pageName);
       } catch (Exception e) {
       }
       return content;
    }


    /**
     * Method to get a page that the user must visit prior
     * to accessing a resource (i.e. recompute, stop evaulate, logout).
     *
     * @param req the http request
     * @param resourceName the resource
     */
    public static String resource(HttpServletRequest req, String resourceName)
    {
      String content = "";

      try {
         // Any failure yields an empty string, which callers cannot tell apart from empty content.
         content= _servlet.resource(req, resourceName);
      } catch (Exception e) {
      }

      return (content);
    }


    /**
     * Method to get a command parameter.  These are taken directly from the
     * request (or, failing that, from a request attribute) and do not have to
     * undergo decoding of special characters.
     */
    public static String getParam(HttpServletRequest req, String valueName)
    {
        // The value is raw, without the decoding done by getParameter. A non-String attribute
        // under this name throws ClassCastException.
        String str = req.getParameter(valueName);
        if (str == null) {
            str = (String) req.getAttribute(valueName);
        }
        return (str);
    }


    /**
     * Method used to convert a Java color to and ematrix compatible color string.
     *
     * @param color a java color
     */
    public static String convertColor(Color color)
    {
       return _servlet.convertColor(color);
    }


    /**
     * Method to get a formatted string.  The text for formatKey is looked up in the
     * resource bundle bundleName for the locale of the context.  Each replacement key
     * is replaced in that text by its corresponding replacement value.
     */
     public static String format(Context ctx, String bundleName, String formatKey)
     {
        return (format(ctx, bundleName, formatKey, (String[]) null, (String[]) null));
     }

     // Each overload packs its pairs into parallel arrays in argument order.
     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1)
     {
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1 }, new String[] { replaceValue1 }));
     }

     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1, String replaceKey2, String replaceValue2)
     {
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1, replaceKey2 }, new String[] { replaceValue1, replaceValue2 }));
     }

     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1, String replaceKey2, String replaceValue2, String replaceKey3, String replaceValue3){
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1, replaceKey2, replaceKey3 }, new String[] { replaceValue1, replaceValue2, replaceValue3 }));
     }

     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1, String replaceKey2, String replaceValue2, String replaceKey3, String replaceValue3, String replaceKey4, String replaceValue4){
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1, replaceKey2, replaceKey3, replaceKey4 }, new String[] { replaceValue1, replaceValue2, replaceValue3, replaceValue4 }));
     }

     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1, String replaceKey2, String replaceValue2, String replaceKey3, String replaceValue3, String replaceKey4, String replaceValue4, String replaceKey5, String replaceValue5) {
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1, replaceKey2, replaceKey3, replaceKey4, replaceKey5 }, new String[] { replaceValue1, replaceValue2, replaceValue3, replaceValue4, replaceValue5 }));
     }

     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1, String replaceKey2, String replaceValue2, String replaceKey3, String replaceValue3, String replaceKey4, String replaceValue4, String replaceKey5, String replaceValue5, String replaceKey6, String replaceValue6) {
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1, replaceKey2, replaceKey3, replaceKey4, replaceKey5, replaceKey6 }, new String[] { replaceValue1, replaceValue2, replaceValue3, replaceValue4, replaceValue5, replaceValue6 }));
     }

     public static String format(Context ctx, String bundleName, String formatKey, String replaceKey1, String replaceValue1, String replaceKey2, String replaceValue2, String replaceKey3, String replaceValue3, String replaceKey4, String replaceValue4, String replaceKey5, String replaceValue5, String replaceKey6, String replaceValue6, String replaceKey7, String replaceValue7) {
        return (format(ctx, bundleName, formatKey, new String[] { replaceKey1, replaceKey2, replaceKey3, replaceKey4, replaceKey5, replaceKey6, replaceKey7 }, new String[] { replaceValue1, replaceValue2, replaceValue3, replaceValue4, replaceValue5, replaceValue6, replaceValue7 }));
     }

     /**
      * Gets the string for formatKey from the bundle, and formats it if replacements are given
      */
     public static String format(Context ctx, String bundleName, String formatKey, String[] replaceKeys, String[] replaceValues) {
         // ctx must be non-null, since its locale selects the bundle.
         return format(ctx.getLocale(), bundleName, formatKey, replaceKeys, replaceValues);
     }

     /**
      * Gets the string for formatKey from the bundle, and formats it if replacements are given
      */
     public static String format(Locale locale, String bundleName, String formatKey, String[] replaceKeys, String[] replaceValues) {
         ResourceBundle resource  = null;
         String       text;
         String       fullName;
         
         text = null;
 		 // The cache key is the bundle name followed by the locale string, so bundle "Msgs" in
 		 // en_US is cached as "Msgsen_US".
 		 fullName = bundleName + ((locale == null) ? "" : locale.toString());
         synchronized (_bundles) {
             resource = (ResourceBundle)_bundles.get(fullName);
         }
         if (resource == null) {
             try {
                 // The bundle is looked up under the com.calnera.servlet package. A missing
                 // bundle is only logged and is never cached, so the lookup is retried on each
                 // call and the text stays null.
                 resource = ListResourceBundle.getBundle(PACKAGE_NAME + bundleName, locale);
                 if (resource != null) {
                     synchronized (_bundles) {
                         _bundles.put(fullName, resource);
                     }
                 }
             } catch (MissingResourceException ex) {
                 System.err.println(ex);
             }
         }
         if (resource != null) {
             // getString throws MissingResourceException for an unknown key, and nothing here
             // catches it.
             text = resource.getString(formatKey);
         }
         // Replacement runs only when both arrays are given; key i is replaced by value i.
         if (replaceKeys != null && replaceValues != null) {
             text = StringResource.format(text, replaceKeys, replaceValues);
         }
         return text;
     }
     
     /**
      * Gets the string for formatKey from the bundle
      */
     public static String format(Locale locale, String bundleName, String formatKey) {
         return format(locale, bundleName, formatKey, (String[]) null, (String[]) null);
     }


    public static void setProxyServer(String proxyServer)
    {
        _proxyServer = proxyServer;
    }

    public static synchronized String getProxyServer()
    {
        // The value is fetched lazily from FrameworkServlet and cached. A null result is fetched
        // again on the next call, and setProxyServer replaces the cached value.
        if (_proxyServer == null) {
            _proxyServer = FrameworkServlet.getProxyServer();
        }
        return (_proxyServer);
    }

    // This turns a page URL into one relative to the context root, as getRequestDispatcher and
    // getResourceAsStream take it. With an empty proxy and page path "/app", "/app/x.jsp" becomes
    // "/x.jsp". pageName and the page path must be non-null.
    public static String fixUpURL(String pageName)
    {
        String	result = pageName;
        String		pagePath = FrameworkServlet.getPagePath();
        String		proxyServer = getProxyServer();
        String		newRoot = proxyServer + pagePath;

        debug("In fix up (in)" + pageName);

        // The proxy-qualified root is tried first, then the bare page path, so each prefix is
        // removed at most once.
        if (!newRoot.equals("") && result.startsWith(newRoot)) {
            result = result.substring(newRoot.length());
        }

        if (!pagePath.equals("") && result.startsWith(pagePath)) {
            result = result.substring(pagePath.length());
        }
        debug("In fix up (out)" + result);

        return(result);
    }


    /**
     * Performs a client side redirect to the desired page. The URL must be fully qualified
     * E.g. http://host.example:8080/servlet/foo, and not foo.jsp
     *
     * @deprecated Use clientSideRedirect(HttpRequest, HttpResponse, URL) instead of this one
     */
    @Deprecated
    public static void clientSideRedirect(HttpServletResponse resp, String target) throws java.io.IOException
    {
        debug("clientSideRedirect using sendRedirect");
        /* This moves the target to one relative to the application folder. For instance, if
        /* the target is http://foo.com/sas/iServ/servlet/home.jsp, this method
        /* makes it /servlet/home.jsp. The Web site will add in http://foo.com/sas */
        resp.sendRedirect(getRelativeClientSideURL(resp, target));
    }

    /**
     * Performs a client side redirect to the desired page. The URL must be fully qualified
     * E.g. http://host.example:8080/servlet/foo, and not foo.jsp
     *
     */
    public static void clientSideRedirect(HttpServletRequest req, HttpServletResponse resp, String target) throws java.io.IOException
    {
        debug("clientSideRedirect using 302");

        // resetBuffer discards uncommitted body output, and it throws IllegalStateException once
        // the response is committed. The Location header carries the absolute URL built by
        // getFullClientSideURL.
        resp.resetBuffer();
        resp.setStatus(resp.SC_MOVED_TEMPORARILY);
        resp.setHeader("Location", getFullClientSideURL(req, resp, target));
    }


    /* This method converts a raw URL/filename into a client side URL */
    public static String getClientSideURL(HttpServletResponse resp, String target) throws java.io.IOException
    {
        debug("inGetClientSideURL (in): " + target);
        boolean httpTest = false;
        // Targets beginning with "http" are returned unchanged. Every other result gets a leading
        // slash.
        if (target.startsWith("http")) {
            return target;
        }
        String  result = getRelativeClientSideURL(resp, target);
        if (result.startsWith("http")) {
            httpTest = true;
        }
        if (!result.startsWith("/") && !httpTest) {
            result = "/" + result;
        }

        String		pagePath = FrameworkServlet.getPagePath();
        // fixUpURL removed the page path in this mode, so it is added back here.
        if (_containerAddsWebAppName  && !httpTest) {
            result = addOn(result, pagePath);
        }

        debug("inGetClientSideURL (out): " + result);

        return(result);
    }

    private static String getRelativeClientSideURL(HttpServletResponse resp, String target) throws java.io.IOException
    {
        debug("getRelativeClientSideURL (in): " + target);
        String nextTarget = target;

        if (target.startsWith("http")) {
            return target;
        }

        String pagePath = FrameworkServlet.getPagePath();
        String proxyPagePath = getProxyServer() + pagePath;
        // The container probe runs only on the first call. Its result then holds for every later
        // response, whichever request made that first call.
        if (!_appendNameFlagSet) {
            _appendNameFlagSet = true;

            // Detect whether the container adds the web app name when encoding redirect URLs
            String  test1 = "/junk/";
            // This encodes a known path and checks whether the container put anything in front of
            // it. For "/app/junk/;jsessionid=X" the cut gives "/app/junk/" and theNewer becomes
            // "/app". The flag is set only if that starts with proxy server plus page path,
            // ignoring case.
            String  encodedURL = resp.encodeRedirectURL(test1);
            int length = encodedURL.lastIndexOf(test1) + test1.length();
            String  newEncodeURL = encodedURL.substring(0, length);
            if (newEncodeURL.equals(test1)) {
                _containerAddsWebAppName = false;
            } else {
                String theNewer = newEncodeURL.substring(0, newEncodeURL.indexOf("/junk/"));
                int		appLength = theNewer.lastIndexOf("/");
                theNewer = theNewer.substring(appLength);
                if (theNewer.toUpperCase().startsWith(proxyPagePath.toUpperCase())) {
                    _containerAddsWebAppName = true;
                } else {
                    _containerAddsWebAppName = false;
                }
            }
        }

        // When the container adds the app name, the prefix is only stripped here, and
        // getClientSideURL adds the page path back.
        if (_containerAddsWebAppName) {
            nextTarget = fixUpURL(target);
        } else {
            
            // Remove proxyServer
            nextTarget = stripOff(target, getProxyServer());
            // Remove Web App Name
            nextTarget = stripOff(nextTarget, pagePath);
            // Add in appName
            nextTarget = addOn(nextTarget, pagePath);
            // Add in  ProxyServer
            nextTarget = addOn(nextTarget, getProxyServer());
        }

        debug("getRelativeClientSideURL (out): " + nextTarget);

        return(nextTarget);
    }
    // This removes strip only as an exact, case-sensitive leading prefix, and at most once. A null
    // or empty strip leaves the source unchanged.
    private static String stripOff(String source, String strip)
    {
        String newSource = source;

        if ((strip != null) && !strip.equals("")) {
            if (source.startsWith(strip)) {
                newSource = newSource.substring(strip.length());
            }
        }

        return(newSource);
    }

    // This joins prefix and source with exactly one slash, so addOn("/x.jsp", "/app/") gives
    // "/app/x.jsp". A null or empty prefix returns the source untouched, leading slash included.
    private static String addOn(String source, String add)
    {
        String newSource = source;

        if ((add != null) && !add.equals("")) {
            String slash = "/";
            if (newSource.startsWith(slash)) {
                newSource = newSource.substring(1);
            }
            if (add.endsWith(slash)) {
                add = add.substring(0, add.length() - 1);
            }

            newSource = add + slash + newSource;
        }

        return(newSource);
    }

    public static void debug(String message)
    {
        // Nothing is formatted or written while debugging is off.
        if (!FrameworkServlet.getDebug()) {
            return;
        }
        String text =  new SimpleDateFormat("MM/dd/yyhh hh:mm:ss").format(new Date()) + " " +  message;
        String logFile = getLogFile();

        // With a log file set, it is opened once in append mode. If opening fails, System.out is
        // kept and the open is tried again on the next call.
        if ((logFile !=  null) && (logFile.length() > 0) && (_logStream == System.out)) {
            try {
                _logStream  = new PrintStream(new FileOutputStream(logFile, true));
            } catch (Exception ex) {

                System.out.println("Can't open log file:" + logFile);
            }
        }

        _logStream.println(text);
    }

    public static boolean serverSideRedirect(String target, HttpServletRequest req, HttpServletResponse resp) throws java.io.IOException, ServletException
    {
        // This returns false for a null target or when no dispatcher exists for the path, and true
        // after forwarding.
        if (target == null) {
            return false;
        }
        String resolveURL = fixUpURL(target);
        RequestDispatcher dispatcher =  _servlet.getServletConfig().getServletContext().getRequestDispatcher(resolveURL);
        debug("serverSideRedirect: redirect to " + resolveURL);

        if (dispatcher != null) {
            // forward requires a response that has not been committed.
            dispatcher.forward(req, resp);
              return(true);
        } else {
           return(false);
        }
    }
    /**
     * Creates a temporary file to write to
     * @param session
     * @param tempFileName the path of the file, relative to the workspace
     * @return the output stream to write to
     * @throws MatrixException
     */
    public static OutputStream createTemporaryFile(HttpSession session, String tempFileName) throws MatrixException {
        Context context = getMainContext(session);
		
        return (new FileUploadOutputStream(context, tempFileName, true));
    }

    /**
     * Get the path to the file you want the user to access
     * 
     * @param resp   - response used for building the path
     * @param session   - session
     * @param tempFileName  - name of temporary file
     * @param deleteFile -  true if the file should be deleted after being retrieved otherwise false
     * @return - URL path to the file inside of the workspace directory
     * @throws MatrixException
     */
    public static String getTemporaryFilePath(HttpServletResponse resp, HttpSession session, String tempFileName, boolean deleteFile) throws MatrixException {
        try {
            Context context = getMainContext(session);

            // The URL is built from the workspace path, a slash and the file name, and the delete
            // flag is appended as the query string.
            String target = getClientSideURL(resp, context.getWorkspacePath() + '/' + tempFileName);
            if (deleteFile) {
                target += "?delete=true";
            }
            return (target);
        } catch (Exception ex) {
            // Only the message is carried into the MatrixException.
            throw new MatrixException(ex.getMessage());
        }
    }


    /**
     * Gets a temporary file stream (non-deleting)
     * @param session
     * @param tempFileName the path of the file, relative to the workspace
     * @return the input stream to read from
     * @throws MatrixException
     */
    public static InputStream getTemporaryFileStream(HttpSession session, String tempFileName) throws MatrixException {
        return (getTemporaryFileStream(session, tempFileName, false));
    }

    /**
     * Gets a temporary file stream
     * @param session
     * @param tempFileName the path of the file, relative to the workspace
     * @param autoDelete - if the file should be deleted after reading
     * @return the input stream to read from
     * @throws MatrixException
     */
    public static InputStream getTemporaryFileStream(HttpSession session, String tempFileName, boolean autoDelete) throws MatrixException {
        Context context = getMainContext(session);

        return (new FileDownloadInputStream(context, tempFileName, autoDelete));
    }

    public static InputStream getWebAppFile(String name) {
        String resolveURL = fixUpURL(name);
        // getResourceAsStream returns null when no resource exists at the path.
        return (_servlet.getServletConfig().getServletContext().getResourceAsStream(resolveURL));
    }
    /**
     * Gets the full client side URL
     * @param req current http request
     * @param resp current http response
     * @param shortURL a short relative URL
     * @return full URL that a client can use
     */
    public static String getFullClientSideURL(HttpServletRequest req,
        HttpServletResponse resp, String shortURL) throws IOException {
        debug("getFullClientSideURL (in): " + shortURL);
        // make sure it's a client URL already
        shortURL = getClientSideURL(resp, shortURL); 

        String mcsPort = getPropertyValue("ematrix.server.mcs.host");
        String portSuffix = getPropertyValue("ematrix.server.domain");

        String mcsUrl = "";

        // Get MCSURL from the request attributes, falling back to the session
        mcsUrl = (String)req.getAttribute("MCSUrl");
        if (mcsUrl == null || mcsUrl.isEmpty()) {
        	mcsUrl = _servlet.getMCSUrl(req.getSession(false));	
        }

        // strip out the hostname if it's there
        if (shortURL.startsWith("http")) { // if it starts with an URL strip it out 
            int index = shortURL.indexOf(":");
           
            if (index < 0) {
                throw new IOException("Mallformed url: " + shortURL);
            }
            
            shortURL = shortURL.substring(index + 3);
            index = shortURL.indexOf("/");
            
            if (index >= 0) {
                shortURL = shortURL.substring(index);
            }
        }
        
        String outbound = null;
        
        // MCS takes priority, check if we have a MCS server URL set
        if (mcsUrl != null && !mcsUrl.equals("")) { 
            outbound = mcsUrl;
           
        } else { // perform further checks
        	
            int port = req.getServerPort();
            String proto = "http" + (req.isSecure() ? "s" : "") + "://";
            String host = req.getServerName();
            
            // Without an MCS URL the host comes from ematrix.server.mcs.host. A value starting
            // with "http" is used whole, "web:9000" gives host web and port 9000, and a missing
            // value keeps the request's host and port.
            if (mcsPort == null) {
                outbound = proto + host;
                
            } else if (mcsPort.startsWith("http")) { //if it starts with an URL just use it as the complete url
                outbound = mcsPort;
                
            } else {
                int index = mcsPort.indexOf(":"); // strip the port off of the hostname
                
                if (index > 0) { // found the port, override the current port
                    // The text after the colon must be numeric; otherwise parseInt throws
                    // NumberFormatException.
                    port = Integer.parseInt(mcsPort.substring(index + 1));
                    mcsPort = mcsPort.substring(0, index);
                }
                
                outbound = proto + mcsPort;
            }
            
            if (portSuffix != null && outbound.indexOf(portSuffix) <= 0) {
                outbound += portSuffix;
            }
            
            if (!req.isSecure() && port == 80 || req.isSecure() && port == 443 || (mcsPort != null && mcsPort.startsWith("http"))) {
                
            } else {
                outbound += ":" + port;
            }
        }
        
        outbound += shortURL;
        
        if (outbound.endsWith("/")) {
            outbound = outbound.substring(0, outbound.length() - 1);
        }
        
        debug("getFullClientSideURL (out): " + outbound);
        
        return outbound;
    }

    /**
     * Returns the java Locale for a language string such as "en-US",
     * possibly followed by further comma or semicolon separated entries.
     */
    public static Locale getLocale(String info) {
        String language = "";
        String country = "";

        // Null, empty, or the text "null" give a Locale with empty language and country.
        if (info != null && !info.equals("") && !info.equals("null")) {
            info = info.trim();
            int index1 = info.indexOf('-');
            int index2 = info.indexOf(',');
            int index3 = info.indexOf(';');
            // A tag with no separators is taken whole, so "fr" gives language fr.
            if (index2 == -1 && index3 == -1 && index1 == -1) {
                language = info;
            } else if (index1 != -1) {
                boolean foundError = true;
                        // A comma or semicolon before the dash means the first entry has no
                        // country, so "en,fr-CA" gives language en.
                        if (index2 < index1 && index2 != -1 && (index3 == -1 || index2 < index3)) {
                    language = info.substring(0, index2);
                    foundError = false;
                }
                if (foundError && index3 < index1 && index3 != -1) {
                    if (index2 == -1 || index2 > index3) {
                        language = info.substring(0, index3);
                        foundError = false;
                    }
                } else if (foundError) {
                    // Split language and country at the dash
                    foundError = false;
                        // The first entry has a dash. It is split there and the country is cut at
                        // any comma or semicolon, so "en-US,fr;q=0.5" gives en and US. "en-" has
                        // no country and prints the error line.
                        StringTokenizer tokens = new StringTokenizer(info, "-");
                    if (tokens.hasMoreTokens()) {
                        language = tokens.nextToken();
                        if (tokens.hasMoreTokens()) {
                            country = tokens.nextToken();
                        } else {
                            foundError = true;
                        }
                    } else {
                        foundError = true;
                    }
                    index2 = country.indexOf(',');
                    if (index2 != -1) {
                        country = country.substring(0, index2);
                    }
                    index3 = country.indexOf(';');
                    if (index3 != -1) {
                        country = country.substring(0, index3);
                    }
                    if (foundError) {
                        System.out.println("MATRIX ERROR - LOCAL INFO CONTAINS WRONG DATA");
                    }
                }
            } else { // index1 == -1
                // With no dash, the language is the text before the first comma or semicolon, so
                // "fr;q=0.8" gives fr.
                if (index2 != -1 && (index2 < index3 || index3 == -1)) {
                    language = info.substring(0, index2);
                } else {
                    language = info.substring(0, index3);
                }
            }
        }

        return new Locale(language, country);
    }
    /**
     * returns the name of the log file
     */
    private static synchronized String getLogFile()
    {
        return _logFile;
    }

    /**
     * Return the static properties
     */
    private static synchronized Properties getStaticProperties()
    {
        return (_properties);
    }

    public static void resetRole(HttpSession req, String role) throws MatrixException {
        Context context = getMainContext(req);
        
        context.resetRole(role);
    }
    
    // The session is checked again under its lock because another request may have invalidated it
    // while this one waited. Without the recheck, both requests would shut down the same context.
    public static void doLogout(HttpServletRequest req) {
        HttpSession session;

        session = req.getSession(false);
        if (session == null) {
            return; // Already invalid
        }
        synchronized (session) {
            if (req.getSession(false) ==  null) {
                return; // Already invalid
            }
            doLogout(session);
        }
    }
    public static void doLogout(HttpSession session) {
        if (session != null) {
            Context ctx = getMainContext(session);

            if (ctx != null) {
                // The context leaves the session before shutdown, so later lookups on this session
                // no longer return it while it is being shut down.
                removeContext(session);

                try {
                    // A failed shutdown is ignored so the session is still invalidated.
                    ctx.shutdown();
                } catch (MatrixException ex) {
                }
            }

            // The session is invalidated even when no main context was found.
            session.invalidate();
        }
    }
}
