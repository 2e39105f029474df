package com.calnera.servlet;

import java.awt.Color;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;
import matrix.db.MQLCommand;
import matrix.util.MatrixException;
import matrix.util.StringResource;

/**
 * Framework Servlet.  This class handles many Servlet processing
 * tasks, providing logic necessary to access Matrix functions from
 * the Servlet.  Whether retrieving parameters from the request or
 * managing persistent information such as context using the session,
 * this utility class serves as the "frontend" user interface to the
 * Framework Servlet.  To access this class, use
 * <CODE>Framework.</CODE><I>&lt;method call&gt;</I>.
 *
 */
public class Framework extends HttpServlet
{
    /**
     * HTTP request parameter name indicating the current object ID.
     */
    public static final String PARAM_OBJECT_ID = "mxObjectId";
    /**
     * HTTP request parameter name indicating the current object type.
     */
    public static final String PARAM_OBJECT_TYPE = "mxObjectType";
    /**
     * HTTP request parameter name indicating the current object name.
     */
    public static final String PARAM_OBJECT_NAME = "mxObjectName";
    /**
     * HTTP request parameter name indicating the current object revision.
     */
    public static final String PARAM_OBJECT_REVISION = "mxObjectRevision";
    /**
     * HTTP request parameter name indicating the set to be used.
     */
    public static final String PARAM_SET = "mxSet";
    /**
     * HTTP request parameter name indicating a role.
     */
    public static final String PARAM_ROLE = "mxRole";
    /**
     * HTTP request parameter name indicating a view.
     */
    public static final String PARAM_VIEW = "mxView";
    /**
     * HTTP request parameter name indicating the current relationship ID.
     */
    public static final String PARAM_RELATIONSHIP_ID = "mxRelationshipId";
    /**
     * HTTP request parameter name indicating a format.
     */
    public static final String PARAM_FORMAT = "mxFormat";
    /**
     * HTTP request parameter name indicating a store.
     */
    public static final String PARAM_STORE = "mxStore";
    /**
     * HTTP request parameter name indicating a file.
     */
    public static final String PARAM_FILE = "mxFile";
    /**
     * HTTP request parameter name indicating a form.
     */
    public static final String PARAM_FORM = "mxForm";
    /**
     * HTTP request parameter name indicating which application
     * scripting to use.
     */
    public static final String PARAM_APP_SCRIPTING = "mxAppScripting";
    /**
     * Instance of FramworkServlet.
     */
    private static FrameworkServlet _servlet = new FrameworkServlet();
    /**
     * Shared properties loaded from the configured program.
     */
    private static Properties _properties;
    /**
     * Hashtable used to cache ResourceBundlees.
     */
    private static Hashtable _bundles = new Hashtable();
    /**
     * The name of the package from which resource bundles
     * will be found.
     */
    private static final String PACKAGE_NAME =
        "com.calnera.servlet.";    
            /**
     * Variable used to determine if the container adds
     * the web application name to redirect URLs.
     */
    private static boolean _containerAddsWebAppName = false;
    /**
     * Used to detect the first time through, when we check to see if
     * the container adds the web application name.
     */
    private static boolean _appendNameFlagSet = false;
    
    private static String _logFile = null;
    private static SimpleDateFormat logFormatter = 
        new SimpleDateFormat("MM/dd/yy hh:mm:ss");
    private static PrintStream _logStream = System.out;

    private static String _proxyServer = null;
	private static Object _propLock = new Object(); //guards loading of _properties

    /**
     * Init method call when servlet is first loaded.
     * @exception ServletException happens when the servlet dont initializes properly
     */
    public void init(ServletConfig config)
        throws ServletException
    {
        // The parent init runs first so the servlet config is stored before the shared
        // FrameworkServlet is set up from the same config.
        super.init(config);
        // This must finish before the log file property is read below, because getPropertyValue
        // delegates to this same FrameworkServlet instance.
        _servlet.init(config);
        // A null result leaves debug output on the default stream, System.out.
        _logFile = Framework.getPropertyValue("ematrix.log.file");
    }

    /**
     * Returns this application's property file contents.
     * @return Properties containing this application's
     *         property file contents.
     */
    public static Properties getProperties()
    {
        // Every static accessor in this class forwards to the one FrameworkServlet instance held
        // in _servlet, so all servlet instances and JSPs share its state.
        return _servlet.getProperties();
    }

    /**
     * Returns the properties stored in the given session.
     * @param session Retrieve properties from this session.
     * @return Properties stored in the session.
     */
    protected static Properties getProperties(HttpSession session)
    {
        // Session properties are stored under the key "ematrix.properties". The result is null
        // until setPropertyValue first stores a value for this session.
        return (Properties)ServletUtil.getSessionValue(session, "ematrix.properties");
    }

    /**
     * Returns the single value for a given parameter in the HTTP
     * request.  If there happens to be multiple entries, the first
     * entry is returned.
     * @param request HTPP request.
     * @param name Name of parameter to retrieve the value.
     * @return A <code>String</code> representing the single value of
     *         the parameter.
     */
    public static String getParameter(HttpServletRequest request, String name)
    {
        return _servlet.getParameter(request, name);
    }

    /**
     * Returns an <code>Enumeration</code> of <code>String</code>
     * objects containing the names of the parameters contained
     * in this HTTP Request. Use <code>getParameterValues(name)</code>
     * to get the value of a parameter.<br>
     * @param request HTTP request.
     * @return An <code>Enumeration</code> of the parameter names.
     */
    public static Enumeration getParameterNames(HttpServletRequest request)
    {
        return _servlet.getParameterNames(request);
    }

    /**
     * Returns an array of string objects containing all values
     * of the given request parameter.
     * @param request HTTP request.
     * @param name Name of parameter to retrieve values for.
     * @return A string array of the values of the parameter.
     */
    public static String[] getParameterValues(HttpServletRequest request, String name)
    {
        return _servlet.getParameterValues(request, name);
    }

    /**
     * Returns the query string that is contained in the request URL
     * after the path.
     * @param request
     * @return String
     */
    public static String getQueryString(HttpServletRequest request)
    {
        return _servlet.getQueryString(request);
    }

    /**
     * Returns the charset name.
     * @return The charset name
     */
    public static String getCharset()
    {
        return _servlet.charset;
    }

    /**
     * Returns the character encoding.
     * @return The character encoding
     */
    public static String getEncoding()
    {
        return _servlet.charEncoding;
    }

    /**
     * returns the encoding of the request, or the application's encoding if the request specifies none.
     * @return String  The encoding of the request, or the application's encoding if the request specifies none.
     * @param request The <code>HTTPServletRequest</code>
     */
    public static String getCharacterEncoding(HttpServletRequest request)
    {
        return _servlet.getCharacterEncoding(request);
    }

    /**
     * Return the value for the given property name.
     * @param name Name of property to find value for.
     * @return String containing the property value.
     */
    public static String getPropertyValue(String name)
    {
        return _servlet.getPropertyValue(name);
    }

    /**
     * Stores given string value, indexed with the given name, to
     * be retrievable later.
     * @param session User's session.
     * @param name Name of the property to store.
     * @param value Value of the property to store.
     */

    public static void setPropertyValue(HttpSession session, String name, String value)
    {
        // The per-session Properties object is created lazily, the first time a value is stored.
        // Later calls add to that same object.
        Properties properties = getProperties(session);
        if ( properties == null )
        {
            properties = new Properties();
            // The object is put into the session before the first value is added. Because later
            // puts change the stored object itself, the session keeps seeing them.
            ServletUtil.putSessionValue(session, "ematrix.properties", properties);
        }
        properties.put(name, value);
    }

    /**
     * Return the value for the given property name.
     * @param properties Properties list to retrieve from.
     * @param name Name of property to find value for.
     * @return String containing the property value.
     */
    protected static String getPropertyValue(Properties properties, String name)
    {
        // A null properties list yields null rather than an exception.
        String result = null;
        if ( properties != null )
        {
            result = properties.getProperty(name);
        }
        return result;
    }

    /**
     * Return the boolean value for named property,
     * true if the property value is "true".
     * @param name Name of property to find value for.
     * @return boolean containing the property value.
     */
    public static boolean getPropertyBoolean(String name)
    {
        return _servlet.getPropertyBoolean(name);
    }

    /**
     * Return the boolean property value, providing default value.
     * @param name Name of property to find value for.
     * @param defaultValue Default value to provide.
     * @return boolean containing the property value.
     */
    public static boolean getPropertyBoolean(String name, boolean defaultValue)
    {
        return _servlet.getPropertyBoolean(name, defaultValue);
    }

    /**
     * Return the boolean value for named property,
     * true if the property value is "true".
     * @param session User's session.
     * @param name Name of the property to retrieve.
     * @return boolean containing the property value.
     */
    public static boolean getPropertyBoolean(HttpSession session, String name)
    {
        return getPropertyBoolean(getProperties(session), name);
    }

    /**
     * Return the boolean value for named property,
     * true if the property value is "true".
     * @param properties Properties list to retrieve from.
     * @param name Name of property to find value for.
     * @return boolean containing the property value.
     */
    protected static boolean getPropertyBoolean(Properties properties, String name)
    {
        // The comparison ignores case, so "TRUE" and "True" also give true. A missing property, a
        // missing list or any other text gives false.
        return "true".equalsIgnoreCase(getPropertyValue(properties, name));
    }

    /**
     * Retrieves property associated with this user's session.
     * If no value found, return value from the shared properties,
     * then from the application type property file.
     * @param session User's session.
     * @param name Name of property to find value for.
     * @return String containing the property value.
     */
    public static String getPropertyValue(HttpSession session, String name)
    {
        // The lookup order is the session properties, then the shared properties loaded from the
        // configured program, then the application property file.
        String result = null;
        Properties properties = getProperties(session);
        if ( properties != null )
        {
            result = properties.getProperty(name);
        }
        // This unsynchronized test is repeated inside the lock, so only one caller runs the load
        // program. Callers that find the field already set skip the lock.
        if (_properties == null)
        {
        	// Load the shared properties once, as "tag|value|..." pairs
        	// returned by the configured program.
			synchronized(_propLock)
			{
				// A second caller that waited on the lock finds the field already set here and
				// does not load again.
				if (_properties == null)
				{
					// The values are collected in a local object and published only when complete.
					// This keeps other threads from reading a partly filled table.
					Properties tmpProps = new Properties();
					// Without an "ematrix.load.program" property, an empty table is still
					// published, and the load is never tried again.
					String program = Framework.getPropertyValue("ematrix.load.program");
					if (program != null)
					{
						// If this session has no main context, nothing is published, so a later
						// caller retries the load.
						Context context = getMainContext(session);
						if (context == null)
						{
							tmpProps = null;
						}
						else
						{
							try
							{
								MQLCommand mql = new MQLCommand();
								mql.executeCommand(context,
										"execute program " + program);
								// The program's result is read as alternating tag and value tokens
								// split on "|". For example, "a|1|b|2" gives a=1 and b=2.
								StringTokenizer st = new StringTokenizer(
										mql.getResult(), "|");
								try
								{
									while (st.hasMoreTokens())
									{
										// The pairs come from the token order. Because
										// StringTokenizer skips empty tokens, an empty field
										// shifts every later pair.
										String tag = st.nextToken();
										// If the result has an odd number of tokens, this call
										// throws NoSuchElementException on the last tag. That is
										// caught below, and the pairs read so far are kept.
										String value = st.nextToken();

										tmpProps.put(tag, value);
									}
								}
								catch (NoSuchElementException e)
								{
								}
							}
							
							catch (MatrixException e)
							{
								// A failed MQL command leaves the table empty, and the empty table
								// is still published below.
								e.printStackTrace(System.err);
							}
						}
					}
					// The table is published even when it is empty, so a failed or missing load is
					// not repeated for the life of the class, unless no main context was available.
					_properties = tmpProps;
				}
			}
        }
        // A value in the session always takes precedence over the shared and file values.
        if (result == null && _properties != null)
        {
        	result = _properties.getProperty(name);
        }
        if (result == null) {
                // The application property file is the last fallback, so the result can still be
                // null.
                result = getPropertyValue(name);
        }
        return result;
    }

    /**
     * Return Matrix context object associated with given HTTP session.
     * @param session User's session.
     * @return Context object for user's session.
     */
    public static Context getContext(HttpSession session)
    {
        Context context = null;
        try
        {
            // getFrameContext may throw if the session has no context. That case is logged and
            // reported as a null return.
            context = getFrameContext(session);
        }
        catch ( Exception e )
        {
            debug("<Framework> getContext: No context has been set for this session.");
        }
        return context;
    }

    /**
     * Return Matrix main context object associated with given HTTP session.
     * @param session User's session.
     * @return Context object for user's session.
     */
    public static Context getMainContext(HttpSession session)
    {
        return _servlet.getMainContext(session);
    }

    /**
     * Retrieves Matrix user context object associated with this session.
     *
     * @param session User's session.
     * @return Context object for user's session.
     * @exception Exception the connections threw an exception
     */
    public static Context getFrameContext(HttpSession session) throws Exception
    {
        return _servlet.getFrameContext(session);
    }

    /**
     * Set this user's Matrix context object.
     * @param session User's session.
     * @param context Context object to set into user's session.
     * @exception MatrixException if the operation fails
     */
    public static void setContext(HttpSession session, Context context)
        throws MatrixException
    {
        _servlet.setContext(session, context);
    }

    /**
     * Remove context information for user's session.
     * @param session User's session.
     */
    public static void removeContext(HttpSession session)
    {
        _servlet.removeContext(session);
    }

    /**
     * Returns a <CODE>boolean</CODE> that indicates whether the user is
     * logged in.
     * @param request HTTP request.
     * @return A boolean indicating if the user is logged in.
     */
    public static boolean isLoggedIn(HttpServletRequest request)
    {
        return _servlet.isLoggedIn(request);
    }

    /**
     * Get user name associated with this context.
     * @param session User's session.
     * @return String representing this user's name.
     */
    public static String getUser(HttpSession session)
    {
        return _servlet.getUser(session);
    }

    /**
     * Set the given user name into this context.
     * @param session User's session.
     * @param user Name of user to use for context.
     */
    public static void setUser(HttpSession session, String user)
    {
        _servlet.setUser(session, user);
    }

    /**
     * Get password associated with this context.
     * @param session User's session.
     * @return String representing this user's password.
     */
    public static String getPassword(HttpSession session)
    {
        return _servlet.getPassword(session);
    }

    /**
     * Set the given password into this context.
     * @param session User's session.
     * @param password Password to use for context.
     */
    public static void setPassword(HttpSession session, String password)
    {
        _servlet.setPassword(session, password);
    }

    /**
     * Access the target page associated with the
     * current HTTP session.
     * @param session User's session.
     * @return String containing the current target page.
     */
    public static String getTargetPage(HttpSession session)
    {
        return _servlet.getTargetPage(session);
    }

    /**
     * Set the target page associated with this session.
     * @param session User's session.
     * @param targetPage Target page to set.
     */
    public static void setTargetPage(HttpSession session, String targetPage)
    {
        _servlet.setTargetPage(session, targetPage);
    }

    /**
     * Removes any reference to target page for this session.
     * @param session User's session.
     */
    public static void removeTargetPage(HttpSession session)
    {
        _servlet.removeTargetPage(session);
    }

    /**
     * Access the current page associated with the
     * current HTTP session.
     * @param session User's session.
     * @return String containing the current page.
     */
    public static String getCurrentPage(HttpSession session)
    {
        return _servlet.getCurrentPage(session);
    }

    /**
     * Set current page associated with this session.
     * @param session User's session.
     * @param currentPage Current page to be set.
     */
    public static void setCurrentPage(HttpSession session, String currentPage)
    {
        _servlet.setCurrentPage(session, currentPage);
    }

    /**
     * Removes any reference to current page for this session.
     * @param session User's session.
     */
    public static void removeCurrentPage(HttpSession session)
    {
        _servlet.removeCurrentPage(session);
    }

    /**
     * Flag to set for triggering only page load activity, such as
     * processing a JSP's java code without actually accessing or
     * transfering to a second JSP page.
     * @param session User's session.
     * @return boolean indicating if page was accessed.
     */
    public static boolean getPageLoadOnlyFlag(HttpSession session)
    {
        return _servlet.getPageLoadOnlyFlag(session);
    }

    /**
     * Flag to set for triggering only page load activity, such as
     * processing a JSP's java code without actually accessing or
     * transfering to a second JSP page.
     * @param session User's session.
     * @param value indicating if page was accessed.
     */
    public static void setPageLoadOnlyFlag(HttpSession session, boolean value)
    {
        _servlet.setPageLoadOnlyFlag(session, value);
    }

    /**
     * Removes any reference to the current page load only flag
     * for this session.
     * @param session User's session.
     */
    public static void removePageLoadOnlyFlag(HttpSession session)
    {
        _servlet.removePageLoadOnlyFlag(session);
    }

    /**
     * Returns the page URL with the servlet's page path prepended.
     * @param page Name of JSP page.
     * @return String containing the URL with the path name prepended.
     */
    public static String getPagePathURL(String page)
    {
        // The page path and the page are joined with exactly one "/". For example, a path of
        // "/app" and a page of "/x.jsp" give "/app/x.jsp".
        String url = _servlet.getPagePath();
        if (url == null ) {
            // With no configured page path the result starts at the root, so "x.jsp" gives
            // "/x.jsp".
            url = "";
        }
        if ( url.endsWith("/") == false ) {
            url = url + "/";
        }
        // A null page throws NullPointerException here.
        if ( page.startsWith("/") ) {
            page = page.substring(1);
        }
        url += page;
        return url;
    }

    /**
     * Returns the relative URL for the installed application's
     * root directory.
     * @return String containing the application root, always "/".
     */
    public static String getAppRoot()
    {
        return "/";
    }

    /**
     * Get MCS URL for this session.
     * @param session User's session.
     * @return String MCS URL for this session.
     */
    public static String getMCSUrl(HttpSession session)
    {
        return _servlet.getMCSUrl(session);
    }

    /**
     * Set the given MCS URL into this context.
     * @param session User's session.
     * @param mcsurl String containing the MCS URL to set.
     */
    public static void setMCSUrl(HttpSession session, String mcsurl)
    {
        _servlet.setMCSUrl(session, mcsurl);
    }

    /**
     * Get the absolute URL by processing the request URL and any
     * needed rewriting utilities within the
     * <code>javax.servlet.http.HttpServletResponse</code>.
     * Normally, this should include the session id in the URL.
     * If it is an absolute URL relative to the server, the decoded
     * string should start with "/".
     *
     * @param response <code>HTTPServletResponse</code>
     * @param url URL to encode.
     * @return String
     */
    public static String encodeURL(HttpServletResponse response, String url)
    {
        return ServletUtil.encodeURL(response, url);
    }

    /**
     * Set the error object to be accessed from the JSP error page.
     * @param request HTTP request.
     * @param exception MatrixServletException object to set as current error.
     */
    public static void setError(HttpServletRequest request,
                                MatrixServletException exception) {
        // A null request or a null exception is ignored, so any error stored earlier stays in
        // place.
        if (request != null && exception != null )
        {
            ServletUtil.setAttribute(request, "MatrixServletException", exception);
        }
    }

    /**
     * Retrieve the MatrixServletException object from the JSP error page.
     * @param request HTTP request.
     * @return MatrixServletException object.
     */
    public static MatrixServletException getError(HttpServletRequest request) {
        MatrixServletException exception = null;
        if (request != null) {
            try
            {
                // If the attribute holds some other type, the ClassCastException is caught and
                // null is returned.
                exception = (MatrixServletException)ServletUtil.getAttribute(request, "MatrixServletException");
            }
            catch (ClassCastException e)
            {
                return null;
            }
        }
        return exception;
    }

    /**
     * Clear the MatrixServletException object from the JSP error page.
     * @param request HTTP request.
     */
    public static void clearError(HttpServletRequest request) {
        if (request != null) {
            // A null request is ignored.
            ServletUtil.clearAttribute(request, "MatrixServletException");
        }
    }

     /**
      * Returns the path of the named page, or an empty string if it
      * can't be resolved.
      * @param request
      * @param pageName
      * @return String
      */
    public static String page(HttpServletRequest request, String pageName)
    {
    	String path = "";
        try { 
        	  // Any failure to resolve the page is swallowed, so callers get "" and never an
        	  // exception.
        	  path = _servlet.page(request, pageName); } catch (Exception e) {}
        return path;
    }
    
    /**
     * Returns the path of the named resource, or an empty string if it
     * can't be resolved.
     */
    public static String resource(HttpServletRequest request, String resourceName)
    {
		    String path = "";
        try { 
        	  // Any failure to resolve the resource is swallowed, so callers get "" and never an
        	  // exception.
        	  path = _servlet.resource(request, resourceName); } catch (Exception e) {}
        return path;
    }
    
    /**
     * If there is no value in a parameter, check in the attribute list.
     * @param req
     * @param paramName
     * @return
     */
    public static String getParam(HttpServletRequest req, String paramName) {
    		// A request parameter takes precedence over a request attribute with the same name.
    		String param = req.getParameter(paramName);
    		if (param == null) {
    			// A non-String attribute under this name throws ClassCastException.
    			param = (String)req.getAttribute(paramName);
    		}
    		return param;
    }
    
/**
 * Convert a Color object to an html color spec
 */
    
public static String convertColor(Color c) {
    return _servlet.convertColor(c);
}
//-- ResourceBundle accessors

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key) {
	// Passing null tag and string arrays makes the full format method skip substitution and return
	// the bundle text unchanged.
	return format(context, bundle, key, (String[])null, (String[])null);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1) {
    // Each tag is paired with the string at the same index. The fixed-arity overloads only build
    // these parallel arrays.
    String[] tags = { tag1 };
    String[] strings = { string1 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained 
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 * @param tag2 A symbolic key to be replaced by the next argument.
 * @param string2 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1, 
                            String tag2, 
                            String string2) {
    String[] tags = { tag1, tag2 };
    String[] strings = { string1, string2 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 * @param tag2 A symbolic key to be replaced by the next argument.
 * @param string2 The replacement string.
 * @param tag3 A symbolic key to be replaced by the next argument.
 * @param string3 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1, 
                            String tag2, 
                            String string2, 
                            String tag3, 
                            String string3) {
    String[] tags = { tag1, tag2, tag3 };
    String[] strings = { string1, string2, string3 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 * @param tag2 A symbolic key to be replaced by the next argument.
 * @param string2 The replacement string.
 * @param tag3 A symbolic key to be replaced by the next argument.
 * @param string3 The replacement string.
 * @param tag4 A symbolic key to be replaced by the next argument.
 * @param string4 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1, 
                            String tag2, 
                            String string2, 
                            String tag3, 
                            String string3, 
                            String tag4, 
                            String string4) {
    String[] tags = { tag1, tag2, tag3, tag4 };
    String[] strings = { string1, string2, string3, string4 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 * @param tag2 A symbolic key to be replaced by the next argument.
 * @param string2 The replacement string.
 * @param tag3 A symbolic key to be replaced by the next argument.
 * @param string3 The replacement string.
 * @param tag4 A symbolic key to be replaced by the next argument.
 * @param string4 The replacement string.
 * @param tag5 A symbolic key to be replaced by the next argument.
 * @param string5 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1, 
                            String tag2, 
                            String string2, 
                            String tag3, 
                            String string3, 
                            String tag4, 
                            String string4, 
                            String tag5, 
                            String string5) {
    String[] tags = { tag1, tag2, tag3, tag4, tag5 };
    String[] strings = { string1, string2, string3, string4, string5 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 * @param tag2 A symbolic key to be replaced by the next argument.
 * @param string2 The replacement string.
 * @param tag3 A symbolic key to be replaced by the next argument.
 * @param string3 The replacement string.
 * @param tag4 A symbolic key to be replaced by the next argument.
 * @param string4 The replacement string.
 * @param tag5 A symbolic key to be replaced by the next argument.
 * @param string5 The replacement string.
 * @param tag6 A symbolic key to be replaced by the next argument.
 * @param string6 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1, 
                            String tag2, 
                            String string2, 
                            String tag3, 
                            String string3, 
                            String tag4, 
                            String string4,            
                            String tag5, 
                            String string5, 
                            String tag6, 
                            String string6) {
    String[] tags = { tag1, tag2, tag3, tag4, tag5, tag6 };
    String[] strings = { string1, string2, string3, string4, string5, string6 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundle The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tag1 A symbolic key to be replaced by the next argument.
 * @param string1 The replacement string.
 * @param tag2 A symbolic key to be replaced by the next argument.
 * @param string2 The replacement string.
 * @param tag3 A symbolic key to be replaced by the next argument.
 * @param string3 The replacement string.
 * @param tag4 A symbolic key to be replaced by the next argument.
 * @param string4 The replacement string.
 * @param tag5 A symbolic key to be replaced by the next argument.
 * @param string5 The replacement string.
 * @param tag6 A symbolic key to be replaced by the next argument.
 * @param string6 The replacement string.
 * @param tag7 A symbolic key to be replaced by the next argument.
 * @param string7 The replacement string.
 */

public static String format(matrix.db.Context context, 
                            String bundle, 
                            String key, 
                            String tag1, 
                            String string1, 
                            String tag2, 
                            String string2, 
                            String tag3, 
                            String string3, 
                            String tag4, 
                            String string4,            
                            String tag5, 
                            String string5, 
                            String tag6, 
                            String string6,            
                            String tag7, 
                            String string7) {
    String[] tags = { tag1, tag2, tag3, tag4, tag5, tag6, tag7 };
    String[] strings = { string1, string2, string3, string4, string5, string6, string7 };

    return format(context, bundle, key, tags, strings);
}

/**
 * Method used to format a string which is in a resource bundle.
 *
 * @param context matrix context from which locale is obtained
 * @param bundleName The name of the resource bundle.
 * @param key The key in the resource bundle.
 * @param tags Symbolic keys to be replaced by the corresponding strings.
 * @param strings The replacement strings.
 */

public static String format(matrix.db.Context context, 
                            String bundleName, 
                            String key, 
                            String[] tags, 
                            String[] strings) {

    // A null context throws NullPointerException. A null locale from the context is allowed by the
    // locale overload.
    java.util.Locale locale = context.getLocale();
    return format(locale,bundleName,key,tags,strings);
}

/**
 * Formats a string from a resource bundle for the given locale.
 * Loaded bundles are cached per bundle name and locale.
 */
public static String format(Locale locale,
                            String bundleName, 
                            String key, 
                            String[] tags, 
                            String[] strings) {

    String result = null;
    // The cache key is the bundle name followed by the locale text. For example, "emxFooStrings"
    // with en_US gives "emxFooStringsen_US", and a null locale gives just "emxFooStrings".
    String bundleHash = bundleName+(locale == null? "":locale.toString());
    // The cache is a Hashtable, so concurrent get and put are synchronized per call. Two threads
    // may both load the same bundle, and the last put wins.
    ResourceBundle bundle = (ResourceBundle)_bundles.get(bundleHash);

    if ( bundle == null )
    {
        try
        {
            // Bundles are looked up in the com.calnera.servlet package. A missing bundle is
            // logged to System.err and not cached, so it is looked up again on the next call.
            bundle = ListResourceBundle.getBundle(
                PACKAGE_NAME + bundleName,locale);

            if ( bundle != null )
            {
                _bundles.put(bundleHash, bundle);
            }
        }
        catch (MissingResourceException e)
        {
            // After a missing bundle, the result stays null. StringResource.format may still be
            // called with that null text when tags are given.
            System.err.println(e);
        }
    }

    // bundle.getString throws MissingResourceException for an unknown key, and that exception is
    // not caught here.
    if ( bundle != null )
        result = bundle.getString(key);

    // Substitution runs only when both arrays are given. If only one is non-null, the raw bundle
    // text is returned.
    if ( tags != null && strings != null )
        result = StringResource.format(result, tags, strings);

    return result;
}

/**
 * Formats a string from a resource bundle for the given locale.
 */

public static String format(Locale locale,
                            String bundle, 
                            String key) {
    return format(locale, bundle, key, (String[])null, (String[])null);
}

/**
 * Place collab server as a proxy between http client and ematrix.  All
 * URL accesses will be relative to collab server.
 * @param proxyServer Collab server address.
 */
public static void setProxyServer(String proxyServer)
{
    _proxyServer = proxyServer;
}

/**
 * Get proxy server address.
 * @return String representing proxy server address.
 */
public static String getProxyServer()
{
    // The proxy server is taken from FrameworkServlet the first time it is needed and cached. If
    // that also returns null, the lookup is repeated on each call.
    if (_proxyServer == null)
    {
        _proxyServer = FrameworkServlet.getProxyServer();
    }
    return _proxyServer;
}

/**
 * Fixup a collab-style URL so that it points to a container file (such as
 * jsp page) relative to the web application path.
 * @param url a "collab server" style url (i.e. "/enovia/common/emxTree.jsp")
 * @return the URL possibly modified so that it will have a path relative to
 * the web application base.
 */
public static String fixUpURL(String url) 
{
    // The proxy-plus-page-path prefix is tried first. The bare page path is tried after that, so a
    // URL carrying either prefix loses it.
    debug("In fix up (in)" + url);    
    String pagePath = _servlet.getPagePath();
    String proxyServer = getProxyServer();
    // With a null proxy server, string concatenation makes this "null" followed by the page path,
    // so that prefix simply never matches.
    String proxyPath = proxyServer + pagePath;
    // Strip the proxy path, then the page path, from the front of the url.

    if (!proxyPath.equals("") && url.startsWith(proxyPath))
    {
        url = url.substring(proxyPath.length());
    }
    if (!pagePath.equals("") && url.startsWith(pagePath))
    {
        // For example, a page path of "/app" turns "/app/common/x.jsp" into "/common/x.jsp". Only
        // one leading occurrence is removed.
        url = url.substring(pagePath.length());
    }
    debug("In fix up (out)" + url);
    return url;
}

/**
 * Redirects the client to the given URL using sendRedirect.
 * @param response The HTTP response.
 * @param url The desired URL.
 * @exception IOException Exceptions reported via a nested
 * exception.
 */
public static void clientSideRedirect(HttpServletResponse response, String url) throws IOException
{
    debug("clientSideRedirect using sendRedirect");
    // sendRedirect receives a server-relative URL. The container turns it into an absolute
    // Location header.
    response.sendRedirect(getRelativeClientSideURL(response, url));
}

/**
 * Redirects the client to the given URL with a 302 status and a
 * full Location header.
 * @param request The HTTP request.
 * @param response The HTTP response.
 * @param url The desired URL.
 * @exception IOException Exceptions reported via a nested
 * exception.
 */
public static void clientSideRedirect(HttpServletRequest request, 
     HttpServletResponse response, String url) throws IOException
{
    debug("clientSideRedirect using 302");
    // Buffered body output is discarded so that only the redirect reaches the client. This throws
    // IllegalStateException if the response is already committed.
    response.resetBuffer();

    response.setStatus(HttpServletResponse.SC_MOVED_TEMPORARILY);
    // The 302 status and a Location header are set directly. The caller must not write a body or
    // commit the response afterwards.
    response.setHeader("Location", getFullClientSideURL(request, response, url));
}

/**
 * Retrieves URL for client side accessing.
 * @param response The HTTP response.
 * @param url The desired URL.
 * @return the fixed up URL.
 * @exception IOException Exceptions reported via a nested
 * exception.
 */
public static String getClientSideURL(HttpServletResponse response, String url) 
throws IOException 
{
    debug("inGetClientSideURL (in): " + url);
    boolean haveHostInfo = false;
    // Any URL that begins with "http", including https, is returned untouched.
    if (url.startsWith("http"))
    {
        return url;
    }

    String ret = getRelativeClientSideURL(response, url);

    if (ret.startsWith("http"))
    {
        haveHostInfo = true;
    }

    // The relative form is forced to start with "/", so "common/x.jsp" becomes "/common/x.jsp".
    if (!ret.startsWith("/") && !haveHostInfo)
    {
        ret = "/" + ret;
    }

    // When the container adds the web application name, fixUpURL has removed the page path, so it
    // is put back here for client use.
    if (_containerAddsWebAppName && !haveHostInfo)
    {
        String pagePath = _servlet.getPagePath();
        ret = addOn(ret, pagePath);
    }

    debug("inGetClientSideURL (out): " + ret);
    
    return ret;
}

/**
 * Retrieves URL for client side accessing, relative to the server.
 * @param response The HTTP response.
 * @param url The desired URL.
 * @return the fixed up URL.
 * @exception IOException Exceptions reported via a nested
 * exception.
 */
private static String getRelativeClientSideURL(HttpServletResponse response, String url) 
throws IOException 
{
    // The result is relative to the server root. Depending on the container probe, it has either
    // the proxy and page path added or only their prefixes removed.
    debug("getRelativeClientSideURL (in): " + url);
    // Absolute URLs are returned unchanged.
    if (url.startsWith("http"))
    {
        return url;
    }
    String proxyPath = "";
    String proxyServer = "";
    proxyServer = getProxyServer();
    String pagePath  = _servlet.getPagePath();
    proxyPath = proxyServer + pagePath;
    // The container probe runs only once, because the flag is set before the probe. Every later
    // call reuses the first result.
    if (!_appendNameFlagSet)
    {
        // On first use, check whether the container puts the web
        // application name into encoded redirect URLs.
        _appendNameFlagSet = true;
	    String junk = "/junk/";
        // A fixed path is encoded to see what the container adds. For example,
        // "/app/junk/;jsessionid=1" is cut to "/app/junk/", then to "/app", and finally to the
        // segment "/app".
        String tmp = response.encodeRedirectURL(junk);
        tmp = tmp.substring(0, tmp.lastIndexOf(junk) + junk.length());
        // If the encoded path is just "/junk/", the container adds nothing and the flag stays
        // false.
        if (!tmp.equals(junk))
        {
            tmp = tmp.substring(0, tmp.indexOf(junk));
            tmp = tmp.substring(tmp.lastIndexOf("/"));
            // The segment found is compared with the proxy-plus-page path, ignoring case. Only a
            // prefix match marks the container as adding the name.
            if (tmp.toUpperCase().startsWith(proxyPath.toUpperCase()))
            {
                _containerAddsWebAppName = true;
            }
        }
    }
    if (_containerAddsWebAppName)
    {
        url = fixUpURL(url);
    }
    else 
    {
        // Existing proxy and page-path prefixes are removed before they are added back, so the
        // prefixes are not doubled. For example, with a page path of "/app", both "/app/x.jsp" and
        // "x.jsp" become "/app/x.jsp".
        url = stripOff(url, getProxyServer());
        pagePath = _servlet.getPagePath();
        url = stripOff(url, pagePath);        
        url = addOn(url, pagePath);
        // The proxy server is added last, so it ends up in front of the page path.
        url = addOn(url, getProxyServer());
    }
    debug("getRelativeClientSideURL (out): " + url);
    return url;
}

/**
 * Removes the element once, only when it is a leading prefix. A null or empty element leaves the
 * URL unchanged.
 */
private static String stripOff(String url, String element)
{
    if (element == null || element.equals(""))
    {
        return url;
    }
    if (url.startsWith(element))
    {
        url = url.substring(element.length());
    }
    return url;
}

/**
 * Joins the element and the URL with exactly one "/". For example, "/app/" and "/x.jsp" give
 * "/app/x.jsp". A null or empty element leaves the URL unchanged.
 */
private static String addOn(String url, String element)
{
    if (element == null || element.equals(""))
    {
        return url;
    }
    String sep = "/";
    if (url.startsWith("/"))
        url = url.substring(1);
    if (element.endsWith("/"))
        element = element.substring(0, element.length() - 1);
    url = element + sep + url;
    return url;
}

//--

public static void debug(String msg)
{
	// Nothing is formatted or written unless FrameworkServlet has debug turned on.
	if ( !_servlet.getDebug() ) return; 

	String realMsg = logFormatter.format(new Date()) + " " + msg;

	if ((_logFile != null) && (_logFile != "") && (_logStream == System.out))
	{
		try
		{
			_logStream = new java.io.PrintStream(new java.io.FileOutputStream(_logFile, true));
		}
		catch (Exception x)
		{
			System.out.println("Can't open log file:" + _logFile);
		}
	}
	_logStream.println(realMsg);
}

/**
 * Used for a server side "jump". Use this instead of a
 * jsp:forward tag.
 * @param url The URL.
 * @param request The HTTP request.
 * @param response The HTTP response.
 * @exception IOException Reported via a nested
 *                                exception.
 * @exception ServletException Reported via a nested
 *                                exception.
 */
public static boolean serverSideRedirect(String url, HttpServletRequest request,
  HttpServletResponse response) throws IOException, ServletException
{
	// A null URL is reported as not forwarded, with no exception.
	if(url == null)
		return false;

	// Fix up the URL
    url = fixUpURL(url);
	// The dispatcher path is taken from fixUpURL, so it is relative to the web application.
	// ServletContext paths must start with "/".
	RequestDispatcher requestDispatcher = _servlet.getServletConfig().getServletContext().getRequestDispatcher(url);
	debug("serverSideRedirect: redirect to " + url);
		if(requestDispatcher != null)
		{
                    // After forward returns, the response is committed. Callers should stop
                    // writing once this method returns true.
                    requestDispatcher.forward(request, response);

                    return true;
		}

		return false;
}

/**
 * creates a file on the server for temporary use.
 * @param session The HTTP session.
 * @param fName File Name
 * @return OutputStream The access to a stream to write into.
 * @exception MatrixException Reported via a nested
 *                                exception.
 */
public static java.io.OutputStream createTemporaryFile(HttpSession session, String fName) throws matrix.util.MatrixException
{
  Context context = getMainContext(session);

  // The upload stream is opened through the session's main context.
  return new matrix.db.FileUploadOutputStream(context, fName, true);
}

/**
 * creates a retreive location for a file on the server after
 * it was uplaoded from the client.
 * @param response The HTTP response.
 * @param session The HTTP session.
 * @param fName File Name
 * @param deleteWhenDone flag that indicates if file should be deleted
 * when it has been retrieved.
 *
 * @return String The full path of the file to be accessed by the
 * client browser.
 *
 * @exception MatrixException Reported via a nested
 * exception.
 */
public static String getTemporaryFilePath(HttpServletResponse response, HttpSession session, String fName, boolean deleteWhenDone)  throws matrix.util.MatrixException
{
  try
  {
    Context context = getMainContext(session);

      // The workspace path is turned into a client URL by the same path rules used for redirects.
      String ret = getClientSideURL(response, context.getWorkspacePath() + "/" + fName);

    if(deleteWhenDone)
      ret += "?delete=true";

    return ret;
  }
  catch(Exception e)
  {
    // Any failure, including IOException from building the URL, is rethrown as a MatrixException
    // carrying only the message.
    throw new matrix.util.MatrixException(e.getMessage());
  }
}

/**
 * creates a xinputstream to read a file on the server.
 *
 * @param session The HTTP session.
 * @param fName File Name
 * @return InputStream The access to an inputstream to read from.
 * @exception MatrixException Reported via a nested
 * exception.
 * @see com.calnera.servlet.Framework#getTemporaryFilePath
 */
public static java.io.InputStream getTemporaryFileStream(HttpSession session, String fName)  throws matrix.util.MatrixException
{
  return getTemporaryFileStream(session, fName, false);
}

/**
 * creates a xinputstream to read a file on the server.
 *
 * @param session The HTTP session.
 * @param fName File Name
 * @param deleteWhenDone flag that indicates if file should be deleted
 * when reading is finished.
 *
 * @return InputStream The access to an inputstream to read from.
 * @exception MatrixException Reported via a nested
 * exception.
 * @see com.calnera.servlet.Framework#getTemporaryFilePath
 */
public static java.io.InputStream getTemporaryFileStream(HttpSession session,  String fName, boolean deleteWhenDone)  throws matrix.util.MatrixException
{
  Context context = getMainContext(session);

  return new matrix.db.FileDownloadInputStream(context, fName, deleteWhenDone);
}

/**
 * Opens a file of the web application (.jsp, .html, images, ...)
 * as a stream.
 * @param fName File Name
 * @return InputStream The access to an inputstream to read from.
 */
public static java.io.InputStream getWebAppFile(String fName)
{
    // The name is made relative to the web application first. getResourceAsStream returns null for
    // a missing file.
    fName = fixUpURL(fName);
  return _servlet.getServletConfig().getServletContext().getResourceAsStream(fName);
}

//--

/** 
 * Builds the full absolute URL for the given URL.
 * Any protocol and host in the client side URL are removed; the host
 * part is then taken from:
 * 1. MCSURL - ie. http://mcs.example:8080/eMatrix
 * 2. otherwise the protocol, server name and port of the request,
 *    possibly overridden by the configured host and domain.
 *
 *  returns the full absolute URL starting with the protocol used
 *
 * @param request <code>HTTPServletRequest</code>
 * @param response <code>HTTPServletResponse</code>
 * @param url - Relative or complete URL
 * @return String
 */
public static String getFullClientSideURL(HttpServletRequest request,
    HttpServletResponse response, String url)
    throws IOException
{
  debug("getFullClientSideURL (in): " + url);
  // When the client-side URL is already absolute, its scheme and host are removed below, and only
  // the path is kept.
  String clientSideURL = getClientSideURL(response, url);
  String altHost = Framework.getPropertyValue("ematrix.server.mcs.host");
  String altDomain = Framework.getPropertyValue("ematrix.server.domain");
  String hostStr = "";
  String mcsurl = getMCSUrl(request.getSession(false));
  if (clientSideURL.startsWith("http")) {
      int p = clientSideURL.indexOf(":");
      if ( p < 0) {
          throw new IOException("Mallformed url: " + clientSideURL);
      }
      clientSideURL = clientSideURL.substring(p + 3);
      p = clientSideURL.indexOf("/");
      if ( p >= 0 ) {
          clientSideURL = clientSideURL.substring(p);
      } else {
          clientSideURL = "";
      }
  }

  // A non-empty MCS URL on the session replaces the whole host part, including scheme and port. A
  // request with no session reaches getMCSUrl with a null session.
  if( mcsurl == null || mcsurl.equals(""))  {
      int port = request.getServerPort();
      hostStr = "http" + (request.isSecure() ? "s" : "") + "://";

      String serverName = request.getServerName();
      if (altHost == null) {
          hostStr = hostStr + serverName;
      } else {
          if (altHost.startsWith("http")) {
              // An altHost that starts with "http" is used as the full scheme and host. In that
              // case the domain may still be appended, but no port is added.
              hostStr = altHost;
          } else {
              int p = altHost.indexOf(":");
              if (p > 0) {
                  // For example, an altHost of "web:9090" sets the port to 9090 and the host to
                  // "web". A port that is not numeric throws NumberFormatException.
                  port = Integer.parseInt(altHost.substring(p+1));
                  altHost = altHost.substring(0, p);
              }
              hostStr += altHost;
          }
      }
      // The domain is appended only when it does not already appear after the first character of
      // the host string. Because the scheme precedes the host, any match lies after index 0.
      if (altDomain != null && hostStr.indexOf(altDomain) <= 0) {
          hostStr += altDomain;
      }
      // The default port for the scheme is left out. For example, http on 8080 gives ":8080", but
      // https on 443 adds nothing.
      if ((((!request.isSecure()) && (port != 80)) ||
          ((request.isSecure()) && (port != 443))) &&
          (altHost == null || !altHost.startsWith("http")))
      {
          hostStr = hostStr + ":" + port;
      }
  } else {
      hostStr = mcsurl;
  }
  hostStr = hostStr + clientSideURL;
  if (hostStr.endsWith("/")) {
      // Remove trailing "/".
      hostStr = hostStr.substring(0, hostStr.length() - 1);
  }
  debug("getFullClientSideURL (out): " + hostStr);
  return hostStr;
}

//--

/**
 * Get a Locale object from the localeStr.  If it is invalid (illegal-string, null,
 * etc.., then it returns the Locale will blank values.
 *
 * Valid local strings(?):
 * <p>
 * 1. ko<br>
 * 2. us<br>
 * 3. ko-KR<br>
 * 4. us-UK<br>
 * 5. de-xyz, q=0.8, us-UK, q=0.9<p>
 *
 * Comma(",") signifies precedence.  The first one has the highest precedence
 * and the last one has the lowest.
 * <p>
 * The "q" value is the quality of each entry.  However, this value is not
 * used here.  We always get the first locale
 * (without regard of the "q" value.)
 *
 * @param localeStr
 * @return Locale
 */
public static Locale getLocale(String localeStr)
{
    // Unset parts stay "", so invalid input gives a Locale with an empty language and country,
    // never null.
    String strLanguage = "";
    String strContry = "";

    // The literal text "null" is treated the same as a missing value.
    if ((localeStr != null)
            && (!localeStr.equals("")) && (!localeStr.equals("null")))
    {
        localeStr = localeStr.trim();

        int idxDash = localeStr.indexOf('-');
        int idxComma = localeStr.indexOf(',');
        int idxSemiColumn = localeStr.indexOf(';');

        // With no "-", ",", or ";", the whole trimmed text is the language. For example, "ko"
        // gives language "ko" and no country.
        if ((idxComma == -1) && (idxSemiColumn == -1) && (idxDash == -1))
        {
            strLanguage = localeStr;
        }
        else if (idxDash != -1)
        {
            boolean cont = true;
            // A comma before the first dash means the first entry has no country. For example,
            // "en,fr-CA" gives "en".
            if ((idxComma < idxDash) && (idxComma != -1)
                    && ((idxSemiColumn == -1) || (idxComma < idxSemiColumn)))
            {
                strLanguage = localeStr.substring(0, idxComma);
                cont = false;
            }

            // A semicolon before the first dash works the same way. For example, "fr;q=1,de-DE"
            // gives "fr".
            if ((cont) && (idxSemiColumn < idxDash) && (idxSemiColumn != -1))
            {
                if ((idxComma != -1) && (idxComma <= idxSemiColumn))
                {
                    cont = true;
                }
                else
                {
                    strLanguage = localeStr.substring(0, idxSemiColumn);
                    cont = false;
                }
            }
            else if (cont)
            {
                boolean sec = true;
                // Splitting on "-" takes the first two tokens. For example, "de-xyz, q=0.8, us-UK"
                // gives "de" and "xyz, q=0.8, us", and the country is then cut at the comma to
                // "xyz".
                StringTokenizer st = new StringTokenizer(localeStr, "-");
                if (st.hasMoreTokens())
                {
                    strLanguage = st.nextToken();
                    if (st.hasMoreTokens())
                        strContry = st.nextToken();
                    else
                        sec = false;
                }
                else
                {
                    sec = false;
                }

                int idx = strContry.indexOf(',');
                if (idx != -1)
                {
                    strContry = strContry.substring(0, idx);
                }
                idx = strContry.indexOf(';');
                if (idx != -1)
                {
                    strContry = strContry.substring(0, idx);
                }

                if (!sec)
                {
                    System.out
                            .println("MATRIX ERROR - LOCAL INFO CONTAINS WRONG DATA");
                }
            }
        }
        else if ((idxComma != -1)
                && ((idxComma < idxSemiColumn) || (idxSemiColumn == -1)))
        {
            // With no dash and a comma first, the first entry is the language. For example,
            // "en,fr" gives "en".
            strLanguage = localeStr.substring(0, idxComma);
        }
        else
        {
            // With no dash and a semicolon first, the text before it is the language. For example,
            // "en;q=0.8" gives "en".
            strLanguage = localeStr.substring(0, idxSemiColumn);
        }
    }

    return new Locale(strLanguage, strContry);
}
}
