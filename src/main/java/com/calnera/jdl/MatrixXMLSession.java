/*
 * Sends XML request bodies by HTTP POST to a fixed servlet path on one server and returns the
 * response stream, carrying cookies from call to call. The constructor derives the server base URL
 * and optional query variables from the host string. Each post call builds its request from
 * inherited session state and stored cookies, then updates the user name and cookie list from the
 * response headers. parseCookies merges new cookies into the stored array, replacing equal ones,
 * and takes the session id from a jsessionid cookie. The free methods hand xml implementation
 * objects to their finalize method.
 */
package com.calnera.jdl;

import com.calnera.jdl.xml.bosContextImpl;
import com.calnera.jdl.xml.bosExpandIteratorImpl;
import com.calnera.jdl.xml.bosInterfaceImpl;
import com.calnera.jdl.xml.bosQueryIteratorImpl;
import com.calnera.jdl.xml.bosRelationshipQueryIteratorImpl;

import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

/**
 * Relies on inherited _host, _server, _session, _user, _finalizing, getLanguage, getTimezone and
 * setSessionId; this class adds only the HTTP transport and the cookie bookkeeping.
 */
public class MatrixXMLSession extends MatrixSession {

    /**
     * Null until the first Set-Cookie header arrives or setCookies is called; changes always
     * assign a new array and never edit one in place.
     */
    private Cookie[] _cookies = null;
    /**
     * When non-null, this is sent verbatim as the Cookie header in place of anything built from
     * _cookies.
     */
    private String _cookieString = null;
    private boolean _manageCookieHeader = true;
    /**
     * Empty by default, so the request URL gets no query; when set, it begins with '?'.
     */
    private String _sessionVars = "";
    private String _caller;
    
    public MatrixXMLSession(String host)
    {
        super(host);
        // Anything after the first '&' is kept as session variables and added to every request
        // URL as its query; with p>0 a leading '&' is not split off.
        int p = host != null ? host.indexOf('&') : -1;
        // Example: "srv:8080&a=1&b=2" gives host "srv:8080" and session variables "?a=1&b=2".
        if(p>0) {
            _host = host.substring(0,p);
            _sessionVars = "?" + host.substring(p+1);
        }

        if (_host == null)
            _server = "http://localhost";
        else if(_host.indexOf("//") < 0)
            _server = "http://" + _host;
        else if (_host.indexOf("://") < 0)
            _server = "http:" + _host;
        else
            _server = _host;
    }

    public bosInterface getInterface() throws Exception
    {
        return new bosInterfaceImpl();
    }
    
    /**
     * The cast throws ClassCastException for objects from another implementation; finalize is
     * called directly rather than left to garbage collection.
     */
    public void freeContext(bosContext bosCntx)
    {
        ((bosContextImpl)bosCntx).finalize();
    }

    public void freeQueryIterator(bosQueryIterator iterator)
    {
        ((bosQueryIteratorImpl)iterator).finalize();
    }
      
    public void freeRelationshipQueryIterator(bosRelationshipQueryIterator iterator)
    {
        ((bosRelationshipQueryIteratorImpl)iterator).finalize();
    }
      
    public void freeExpandIterator(bosExpandIterator iterator)
    {
        ((bosExpandIteratorImpl)iterator).finalize();
    }
      
    public MatrixBufferedInputStream post(byte[] content) throws Exception {
        URL url;

        // _sessionVars is appended on every request, so the query taken from the host string
        // reaches the servlet each time.
        url = new URL(_server+"/servlet/MatrixXMLServlet"+_sessionVars);
        URLConnection uc;

        boolean isJava = true;
        try
        {
            // System.Environment only resolves when running on a .NET runtime
            Class.forName("System.Environment");
            isJava = false;
        }
        catch(Exception ignore) {}

        if(isJava) {
            uc = url.openConnection();
            uc.setDoOutput(true);
            uc.setDoInput(true);
            uc.setUseCaches(false);
            uc.setAllowUserInteraction(false);
            uc.setRequestProperty("Content-Length", ""+content.length);
        } else {
            // Here the connection class is loaded and driven only by reflection; urlClass caches
            // the Class for java.net.URL after its first lookup.
            Class cls = Class.forName("matrix.util.MxHttpConnection");
            Constructor construct = cls.getConstructor(new Class[]{urlClass!=null?urlClass:(urlClass=classForName("java.net.URL"))});
            uc = (URLConnection)construct.newInstance(new Object[]{url});
            Method m = cls.getMethod("setContentLength",new Class[]{int.class});
            m.invoke(uc, new Object[]{new Integer(content.length)});
        }
        uc.setRequestProperty("Method", "POST");
        uc.setRequestProperty("Content-Type", "text/xml");
        uc.setRequestProperty("mx-SchemaAlias",getLanguage());
        uc.setRequestProperty("mx-timezone", getTimezone());
        // The session id header is sent only when _session contains ":mx" after its first
        // character.
        if(_session.indexOf(":mx") > 0)
            uc.setRequestProperty("mx-sessionID", _session);
        if(_finalizing)
            uc.setRequestProperty("mx-finalizing", "true");
        // Example: with stored cookies and no fixed string, the header is built for the request
        // host and file. A string set by setCookieString always takes precedence.
        if(_manageCookieHeader)
        {
            // only send cookies if we've accumulated some cookies
            if(_cookies != null && _cookieString == null)
            {
                String v = Cookie.createCookieString(url.getHost(), url.getFile(), _cookies);
                if (v != null)
                    uc.setRequestProperty("Cookie", v);
            }
            else if(_cookieString != null)
            {
                uc.setRequestProperty("Cookie", _cookieString);
            }
        }

        OutputStream os = uc.getOutputStream();
        os.write(content);
        if(isJava)
            os.close();
    
        // Opening the input stream completes the exchange, so the response headers read below are
        // available from here on.
        MatrixBufferedInputStream in = new MatrixBufferedInputStream(uc.getInputStream());

        String v = uc.getHeaderField("mx-username");
        if (v != null && v.length() > 0) 
          _user = MatrixXMLSerializable.decodeMime64String(v);

        // join all Set-Cookie headers into a single comma-separated string
        int n = 1;
        // Example: headers Set-Cookie "a=1" and Set-Cookie "b=2" give "a=1, b=2". Scanning starts
        // at index 1 and stops at the first index that has no key.
        v = uc.getHeaderField("Set-Cookie");
        if(v!=null) {
            StringBuffer cookieString = new StringBuffer();
            while((v=uc.getHeaderFieldKey(n)) != null) {
                if("Set-Cookie".equalsIgnoreCase(v)) {
                    if(cookieString.length()>0)
                        cookieString.append(", ");
                    cookieString.append(uc.getHeaderField(n));
                }
                n += 1;
            }
            v = cookieString.toString();
        }
        // Response cookies are merged even when cookie management is turned off.
        if(v!=null)
          parseCookies(v);

        return in;
    }

    public void setCookieString(String cookieString)
    {
        _cookieString = cookieString;
    }
    
    public void parseCookies(String cookieString) throws Exception
    {
        if(cookieString != null) {
            URL url;
            url = new URL(_server+"/servlet/MatrixXMLServlet");

            String domain = url.getHost();
            // Example: "localhost" has one dot-separated part, so no domain is passed to
            // Cookie.parse; "a.b.c" has three parts and is kept.
            int domainParts = (new StringTokenizer(domain, ".")).countTokens();
            if(domainParts == 1)
                domain = null;
            Cookie[] cookies = Cookie.parse(domain, url.getFile(), "Set-Cookie", cookieString);
            
            if(cookies!=null && cookies.length>0) {
                for(int i=0;i<cookies.length; i++){
                    Cookie cookie = cookies[i];
                    // set sessionID if we're getting a session cookie
                    if("jsessionid".equalsIgnoreCase(cookie.getName()))
                        setSessionId(cookie.getValue());
                    // remove previously stored cookies equal to the new one
                    if(_cookies != null)
		            {
		                // Walking backwards keeps the indexes still to be visited valid after a
		                // removal. Example: with three stored cookies and a match at j=1, tmp gets
		                // element 0, then element 2 moves to tmp[1].
		                for (int j=_cookies.length-1; j>=0; j--)
		                {
		                    if (_cookies[j].equals(cookie))
		                    {
		                        Cookie[] tmp = new Cookie[_cookies.length - 1];
		                        System.arraycopy(_cookies, 0, tmp, 0, j);
		                        if (j < _cookies.length-1)
		                            System.arraycopy(_cookies, j+1, tmp, j, _cookies.length-1-j);
		                        _cookies = tmp;
		                    }
		                }
		            }
                }
                // New cookies are appended after the survivors, so each replaced cookie keeps only
                // its latest version.
                if(_cookies == null)
                    _cookies = cookies;
                else
                {
                    int origLen = _cookies.length;
                    Cookie[] tmp = new Cookie[origLen + cookies.length];
                    System.arraycopy(_cookies, 0, tmp, 0, origLen);
                    System.arraycopy(cookies, 0, tmp, origLen, cookies.length);
                    _cookies = tmp;
                }
            }
        }
    }

    /**
     * The target shares this array reference. Because parseCookies replaces arrays rather than
     * editing them, later changes in either session don't reach the other. Targets of other
     * session types are left untouched.
     */
    public void copyCookiesTo(MatrixSession s) {
        if(s instanceof MatrixXMLSession) {
            ((MatrixXMLSession)s)._cookies = _cookies;
            ((MatrixXMLSession)s)._cookieString = _cookieString;
        }
    }

    public String getCookieString() throws Exception {
        URL url = new URL(_server+"/servlet/MatrixXMLServlet");

        return Cookie.createCookieString(url.getHost(), url.getFile(), _cookies);
    }

    /**
     * Throws ClassCastException unless the argument really is a Cookie[]; that array is stored as
     * given.
     */
    public void setCookies(Object[] cookies) throws Exception {
        _cookies = (Cookie[])cookies;
    }

    /**
     * When false, post sends no Cookie header at all, but response cookies are still parsed and
     * stored.
     */
    public void setCookieManagement(boolean flag) throws Exception
    {
        // If you want to do your own cookie management, set this flag before
        //  making any requests. And implement sending Cookie request headers.
        _manageCookieHeader = flag;
    }

    static Class urlClass;
    
    /**
     * Converts a missing class into NoClassDefFoundError, an unchecked error, so callers need no
     * checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ncfde) {
            throw new NoClassDefFoundError(ncfde.getMessage());
        }
    }
}
