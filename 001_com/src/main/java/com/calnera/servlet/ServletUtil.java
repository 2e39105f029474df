package com.calnera.servlet;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import matrix.db.Context;

/**
 * Utility class that manages information that can be accessed easily by the
 * various servlets and components. Contains "global" static variables and
 * functions useful to the servlet applications.
 */
public class ServletUtil {

    /** Exception thrown. */
    public static final String MATRIX_SERVLET_EXCEPTION = "MatrixServletException";

    /**
     * Creates a Context based on a servlet request information
     * and does a getUser(). If no user is return an attempt is made
     * to log in the user. If this is successful a Context is returned
     * else a null is returned.
     *
     * @param   req             the servlet request
     * @param   serverhost      name of the MatrixServer
     * @param   keepContext     keep Context even if login fails
     *
     * @returns a Context if successfully logged in else null
     *
     * @exception   IOException
     * @exception   ServletException
     */
    public static Context checkAuthentication(HttpServletRequest req, String serverHost, boolean keepContext)
        throws ServletException, IOException
    {
        // Passing false avoids creating a session before the user is known to be authenticated.
        HttpSession session = req.getSession(false);
        Context context = null;
        String user = null;
        String name = null;

        // Any exception in this block is swallowed. The user then stays null, and the keepContext
        // check below decides the result.
        try {
            // collect the request information as credentials
            Map credentials = new HashMap();

            // special case for remote user
            credentials.put("HttpServletRequest.remoteUser", req.getRemoteUser());

            // special case for auth type
            credentials.put("HttpServletRequest.authType", req.getAuthType());

            // special cases for request information
            credentials.put("HttpServletRequest.method", req.getMethod());
            credentials.put("HttpServletRequest.URI", req.getRequestURI());
            credentials.put("HttpServletRequest.protocol", req.getProtocol());
            credentials.put("HttpServletRequest.pathInfo", req.getPathInfo());
            // getContentLength returns -1 when the length is unknown, and that is stored as the
            // string "-1".
            credentials.put("HttpServletRequest.contentLength", "" + req.getContentLength());
            credentials.put("HttpServletRequest.contentType", req.getContentType());
            credentials.put("HttpServletRequest.serverName", req.getServerName());
            credentials.put("HttpServletRequest.serverPort", "" + req.getServerPort());
            credentials.put("HttpServletRequest.remoteAddr", req.getRemoteAddr());
            credentials.put("HttpServletRequest.remoteHost", req.getRemoteHost());
            credentials.put("HttpServletRequest.scheme", req.getScheme());

            Enumeration names = req.getHeaderNames();
            while (names.hasMoreElements()) {
                name = (String)names.nextElement();
                // Headers with the reserved prefix are skipped so a client cannot overwrite the
                // request fields stored above under the same keys.
                if (!name.startsWith("HttpServletRequest.")) {
                    credentials.put(name, req.getHeader(name));
                }
            }

            // include cookies as credentials as well
            Cookie[] cookies = req.getCookies();
            if (cookies != null) {
                for (int i = 0; i < cookies.length; i++) {
                    // Cookies are added after headers, so a cookie whose name matches a header
                    // replaces that header's value in the credentials.
                    if (!cookies[i].getName().startsWith("HttpServletRequest.")) {
                        credentials.put(cookies[i].getName(), cookies[i].getValue());
                    }
                }
            }

            // setup this context
            context = new Context(serverHost);
            context.setLocale(Framework.getLocale(req.getHeader("Accept-Language")));
            context.setLanguage(req.getHeader("Accept-Language"));
            context.setTimezone(req.getHeader("mx-timezone"));
            context.setCredentials(credentials);
            if (session != null) {
                context.setSessionId(session.getId());
            }

            // connect getting the user information from the credentials
            context.connect();

            // get the user
            user = context.getUser();
        }
        catch (Exception ex) {
        }

        // look at the user and decide what to do
        if (user == null || user.length() == 0) {
            // With keepContext, a failed login still returns a context, but its credentials are
            // cleared. The context is null only if building it failed.
            if (keepContext && context != null) {
                context.setCredentials(null);
            }
            else {
                return null;
            }
        }

        // look at the session, if it does not exist create one
        // and attach its id to the context
        if (session == null) {
            // The session is created only once the login outcome is known, so a rejected request
            // without keepContext never gets a session.
            session = req.getSession();
            // The context is never null here. Reaching this point needs either a non-empty user,
            // which is only set after the context is built, or keepContext with a non-null
            // context.
            context.setSessionId(session.getId());
        }

        return context;
    }

    /**
     * Replaces all unfriendly characters in the input string with percent
     * encodings suitable for use in a URL.
     * Uses the file.encoding to determine characters encoding used.
     *
     * @param   str             input string to be converted
     *
     * @return  String suitable for use in URL
     */
    public static String encodeURL(String str)
    {
        // The result depends on the JVM's file.encoding, so the same string may encode differently
        // on different hosts.
        return encodeURL(str, System.getProperty("file.encoding"));
    }

    /**
     * Replaces all unfriendly characters in the input string with percent
     * encodings suitable for use in a URL.
     *
     * @param   str             input string to be converted
     * @param   encoding        character encoding used for conversion
     *
     * @return  String suitable for use in URL
     */
    static String encodeURL(String str, String encoding)
    {
        char     ch;
        byte[]   b;

        StringBuffer ret = new StringBuffer();

        if (str != null) {
            int len = str.length();
            for (int i = 0; i < len; i++) {
                ch = str.charAt(i);
                if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || (ch == '/') || (ch == '?') || (ch == '&') || (ch == '=') || (ch == ':') || (ch == '.')
                    || (ch == ';') || (ch == '@') || (ch == '$') || (ch == ',') || (ch == '-')
                    || (ch == '_') || (ch == '*'))
                {
                    ret.append(str.charAt(i));
                }
                else {
                    Character unencodedCharacter = new Character(ch);
                    String unencodedString = unencodedCharacter.toString();
                    try {
                        b = unencodedString.getBytes(encoding);
                    }
                    catch (UnsupportedEncodingException e) {
                        // With an unsupported encoding the character yields no bytes and is
                        // dropped from the output.
                        b = new byte[0];
                    }
                    for (int j = 0; j < b.length; j++) {
                        // Java bytes are signed, so a byte such as 0xC3 widens to the char 0xFFC3.
                        // Masking each nibble with 0xf keeps only the low byte. For "é" in UTF8
                        // the bytes C3 A9 give "%c3%a9" in lower-case hex.
                        ch = (char)b[j];
                        int ich = ch;
                        ret.append('%');
                        int ia = (int)(ich >> 4);
                        ia &= 0xf;
                        ret.append(Integer.toHexString(ia));
                        ia  = ich;
                        ia &= 0xf;
                        ret.append(Integer.toHexString(ia));
                    }
                }
            }
        }

        // Null or empty input, or input whose every character was dropped, returns null rather
        // than an empty string.
        return (ret.length() == 0) ? null : ret.toString();
    }

    /**
     * Replaces all unfriendly characters in the input string with percent
     * encodings suitable for use in a URL. Will always use UTF8 for the
     * character encoding.
     *
     * @param   str             input string to be converted
     *
     * @return  String suitable for use in URL
     */
    public static String encodeUTF8(String str)
    {
        return encodeURL(str, "UTF8");
    }


    /**
     * decode URL string formatted with percent encodings into
     * a normal string.
     * Does not care about input and output encoding.
     *
     * @param   str             input string to be converted
     *
     * @return  String convert
     */
    public static String decodeURL(String str)
    {
        int      i;
        int      len;
        int      d1;
        int      d2;

        int pos = 0;
        len = (str == null) ? 0 : str.length();
        // Every input character yields at most one byte, so the input length is always enough
        // room.
        byte[] bconv = new byte[len];
        for (i=0; i < len; i++) {
            bconv[i] = 0;
        }

        if (str != null) {
            for (i=0; i < len; i++) {
                // A '%' with fewer than two following characters is copied literally. A '%'
                // followed by two characters that are not both hex digits consumes all three and
                // appends nothing, so "%zz" alone decodes to null.
                if (str.charAt(i) == '%' && (i+2) < len) {
                    d1 = Character.digit(str.charAt(i+1),16);
                    d2 = Character.digit(str.charAt(i+2),16);
                    if ((d1 != -1) && (d2 != -1)) {
                        bconv[pos] = (byte)((d1 << 4) + d2);
                        pos++;
                    }
                    i = i+2;
                }
                else if (str.charAt(i) == '+' ) {
                    bconv[pos] = (byte)' ';
                    pos++;
                }
                else {
                    bconv[pos] = (byte)str.charAt(i);
                    pos++;
                }
            }
        }

        // The collected bytes are turned into text with the platform default charset.
        return (pos == 0) ? null : new String(bconv, 0, pos);
    }

    /**
     * Replaces all unfriendly characters in the input string with percent
     * encodings suitable for use in a URL.
     * Uses the file.encoding to determine characters encoding used.
     * Does the last step of translating the URL string into a full
     * URL using the proper response object.
     *
     * @param   resp            used to encode the final URL
     * @param   str             input string to be converted
     *
     * @return  String suitable for use in URL
     */
    public static String encodeURL(HttpServletResponse resp, String str)
    {
        return resp.encodeURL(encodeURL(str));
    }

    /**
     * Encodes file names in the HttpServletResponse for download.
     *
     * @param   req             the HttpServletRequest
     * @param   fileName        input string to be converted
     *
     * @return  String suitable for use for the HttpServletResponse
     *
     * @exception   UnsupportedEncodingException
     */
    public static String encodeFileName(HttpServletRequest req, String fileName)
        throws UnsupportedEncodingException
    {
        String lang = req.getLocale().toString();
        String outputFileName = "";

        if (lang.equals ("ja")) {
            // Re-reading the encoded bytes as ISO-8859-1 maps each byte to one char, so the header
            // carries the raw SJIS or UTF8 bytes unchanged. Only the bare locale "ja" matches
            // here; "ja_JP" takes the other branch.
            outputFileName = new String (fileName.getBytes("SJIS"), "ISO-8859-1");
        }
        else {
            if (req.getHeader("User-Agent").indexOf("MSIE") == -1) {
                outputFileName = new String (fileName.getBytes("UTF8"), "ISO-8859-1");
            }
            else {
                outputFileName = encodeUTF8(fileName);
            }
        }
        return outputFileName;
    }

    /**
     * Returns the value associated with the name in the properties file.
     * Returns null if no value exists.
     *
     * @param   name        name of the value to get
     *
     * @return  the String value or null
     */
    public static String getPropertyValue(Properties properties, String name)
    {
        String ret = null;

        if (properties != null) {
            ret = properties.getProperty(name);
        }

        return ret;
    }

    /**
     * Returns the boolean value associated with the key in the matrix
     * properties. Returns false if not found.
     *
     * @param   name        name of the boolean value to get
     *
     * @return  boolean value of named property
     */
    public static boolean getPropertyBoolean(Properties properties, String name)
    {
        return getPropertyBoolean(properties, name, false);
    }

    /**
     * Returns the boolean value associated with the key in the matrix
     * properties. Returns specified default if not found.
     *
     * @param   name            name of the boolean value to get
     * @param   defaultValue    default value
     *
     * @return  boolean value of named property
     */
    public static boolean getPropertyBoolean(Properties properties, String name, boolean defaultValue)
    {
        String property = getPropertyValue(properties, name);
        boolean ret;

        if (property == null) {
            ret = defaultValue;
        }
        else {
            // Any value other than "true", in any case, gives false even when the default is true;
            // "yes" gives false.
            ret = "true".equalsIgnoreCase(property);
        }

        return ret;
    }

    /**
     * get from the session the value for the key
     *
     * @param   session         HttpSession to use
     * @param   key             key to use
     *
     * @return  the value or null
     */
    public static Object getSessionValue(HttpSession session, String key) {
        Object ret = null;
        if (session != null) {
            ret = session.getAttribute(key);
        }
        return ret;
    }

    /**
     * put in the session the value/key pair
     *
     * @param   session         HttpSession to use
     * @param   key             key to use
     * @param   value           value to set for the key
     */
    public static void putSessionValue(HttpSession session, String key, Object value) {
        // A null value leaves an existing attribute in place rather than removing it.
        if (session != null && key != null && value != null) {
            session.setAttribute(key, value);
        }
    }

     /**
      * gets the mime type for the given file
      *
      * @param  filePath    filepath to test for mime type
      *
      * @return mime type string or null
      */
    public static String getMimeType(String filePath)
    {
        // Without a dot, lastIndexOf gives -1, so the whole path becomes the lookup key. The
        // lookup is case-sensitive.
        String ext = filePath.substring(filePath.lastIndexOf('.')+1) ;
        String ret = null;

        try {
            ret = ResourceBundle.getBundle("com.calnera.servlet.MimeTypesResourceBundle").getString(ext);
        }
        catch (Exception ex) {
            // A missing bundle or a missing key ends up here and yields null.
            ret = null;
        }

        return ret;
    }

    /**
     * store value into request
     *
     * @param   req             request to store the value as an attribute
     * @param   attrName        name of attribute
     * @param   value           value to set on this attribute
     */
    public static void setAttribute(HttpServletRequest req, String attrName, Object value)
    {
        req.setAttribute(attrName, value);
    }

    /**
     * retrieve attribute into request
     *
     * @param   req             request to retrieve an attribute from
     * @param   attrName        name of attribute value to retrieve
     */
    public static Object getAttribute(HttpServletRequest req, String attrName)
    {
        return req.getAttribute(attrName);
    }

    /**
     * remove attribute into request
     *
     * @param   req             request to remove an attribute from
     * @param   attrName        name of attribute value to remove
     */
    public static void clearAttribute(HttpServletRequest req, String attrName)
    {
        // Setting a null value removes the attribute, as the servlet API defines.
        req.setAttribute(attrName, null);
    }

    /**
     * debugging, currently does nothing
     */
    public static void debug(String message) {
    }

    /**
     * Returns Properties from a ResourceBundle
     *
     * @param   bundleName      full java package name for the resource file
     * @param   application     servlet contect, may be null
     *
     * @return  java.util.Properties object
     */
    public static Properties getPropertiesFromBundle(String bundleName, ServletContext application) throws Exception {

        debug("Looking for bundle " + bundleName);
        Properties ret = new Properties();

        int p;
        if ((p = bundleName.indexOf(".properties")) >= 0) {
            // Everything from the first ".properties" on is cut, so "app.properties" becomes the
            // bundle name "app".
            bundleName = bundleName.substring(0, p);
        }
        // Throws MissingResourceException when no bundle of this name is found.
        ResourceBundle rb = ResourceBundle.getBundle(bundleName);
        Enumeration names = rb.getKeys();
        while (names.hasMoreElements()) {
            String key  = (String)names.nextElement();
            String value = rb.getString(key);
            ret.put(key, value);
            debug("Key: " + key + " ==> " + value);
        }

        if (application != null) {
            names = application.getInitParameterNames();
            while (names.hasMoreElements()) {
                String key  = (String)names.nextElement();
                debug("Key: " + key + " ==> " + application.getInitParameter(key));
                // Init parameters are put after the bundle entries, so a parameter overrides a
                // bundle key of the same name.
                ret.put(key, application.getInitParameter(key));
            }
        }

        return ret;
    }

}
