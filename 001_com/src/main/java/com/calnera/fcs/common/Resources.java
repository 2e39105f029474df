package com.calnera.fcs.common;

import com.calnera.servlet.Framework;

import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

/**
 * Generic property manager for configuring the FCS.  When running in servlet mode, the property table is
 * initialized from the servlet initialization parameters. If the <code>properties</code> parameter is set, that
 * file is loaded as well; otherwise the <i>framework</i> resource bundle is used.
 * The <i>fcs</i> bundle and any extra properties are then added.
 * 
 * In all cases, java system properties whose names start with <i>ematrix</i> or <i>matrix</i> override the values.
 */
public class Resources 
{
	
	private static final String CHAR_ENCODING = "ematrix.char_encoding";
	private static final String MAX_TICKET_AGE = "ematrix.max_ticket_age";
	private static final String TICKET_CLEANUP_COUNT = "ematrix.ticket_cleanup_count";
	private static final String DEBUG = "ematrix.debug";
	private static final String MAX_IMAGE_COOKIE_LENGTH = "ematrix.maxImageCookieLength";
	private static final String IS_CONTENT_DISPOSITION_ENABLED_FOR_IMAGES = "ematrix.isContentDispositionEnabledForImages";
	private static final String FTP_DEBUG = "ematrix.ftp.debug";
	private static final String MCS_CONTEXT_CONNECT = "ematrix.mcs.contextConnect";
	private static final String PACKAGE_COOKIES = "ematrix.mcs.packageCookies";
	private static final String CALLBACK_ALLOWED = "ematrix.fcs.callbackAllowed";

	/**
	 * Built lazily and kept until setExtraProps or setServletContext sets it back to null, which
	 * forces a rebuild on the next get.
	 */
	private static HashMap _properties = null;
	private static ServletContext servlet = null;
	private static Properties extraProps = null;

	private static Object lock = new Object();

	/**
	 * Upper bound for getMaxTicketAge, so a configured value of 9000 comes back as 7200.
	 */
	public static final int MAX_TICKET_TIME_VALUE = 7200; // Maximum ticket age in seconds
    public static final String FCS_ACTION = "ematrix.fcs.action"; 
	public static final String FCS_PROTOCOL = "ematrix.fcs.protocol"; 
	public static final String LOCATION_OVERRIDE_HELPER_CLASS = "ematrix.mcs.locationOverrideClass"; 
	public static final String URL_CHARACTER_ENCODING = "UTF-8";
	public static final String PROPERTY_SERVLET_URL = "com.calnera.fcs.fcs.FcsServlet"; 

	/**
	 * Add in any extra properties to use for the FCS.
	 * 
	 * @param val a <code>Property</code> table
	 */
	public static void setExtraProps(Properties val)
	{
		extraProps = val;
		_properties = null;
	}
	
	/**
	 * Store the appropriate servlet context for the FCS. If this is set, the properties will be initialized from
	 * the various settings on the context. This is the general case for normal servlet operations.
	 * 
	 * @param val a <code>ServletContext</code> object
	 */
	public static void setServletContext(ServletContext val)
	{
		servlet = val;
		_properties = null;
	}
	
	/**
	 * Returns the Mime type of the specified file
	 * @param file the name of the file
	 * @return the mime type, or the empty string if unknown
	 */
	public static String getMimeType(String file)
	{
		String ret = null;
	    if (servlet != null)
	    {
	        ret = servlet.getMimeType(file);
	    }
	    
	    // Never returns null, so callers can test for the empty string.
	    return ret != null ? ret : ""; 
	}

	    
	/**
	 * Force the properties to be initialized.
	 */
	private static void initProperties()
	{
		// Double-checked init: the unsynchronized test is the fast path and the second test inside
		// the lock stops a second build. The field is published before it is filled, so another
		// thread can see an incomplete table.
		if (_properties != null) return;
		synchronized(lock) 
		{
			if (_properties != null) return;
		
			_properties = new HashMap();
		
			if (servlet != null) 
			{
		    	Enumeration en = servlet.getInitParameterNames();
		    	while (en.hasMoreElements())
		    	{
		    		String key = (String)en.nextElement();
		    		_properties.put(key,servlet.getInitParameter(key));
		    	}
		    	// An external properties file replaces the framework bundle; it does not add to
		    	// it. Any read error is swallowed and leaves only the init parameters.
		    	if (_properties.get("properties") != null)
		    	{
		    		try {
		    			FileInputStream in = new FileInputStream((String)_properties.get("properties"));
		    			Properties tmp = new Properties();
		    			tmp.load(in);
			    		in.close();
			    		addProperties(tmp,"");
		    		}
		    		catch (Exception ex){};
		    	}
		    	else
		    	{
		    		addBundle("framework");
		    	}
			}
		    else
		    {
	    		addBundle("framework");
		    }
		    
		    // Sources are layered in this order and later puts overwrite earlier ones: init
		    // parameters, then file or framework bundle, then fcs bundle, then extra properties,
		    // then system properties.
		    addBundle("fcs");
			
		    if (extraProps != null) addProperties(extraProps,"");
		    
		    addProperties(System.getProperties(),"ematrix");
		    // The "ematrix" prefix is also matched by "matrix"? No: "ematrix.x" does not start
		    // with "matrix", so both passes are needed to cover both prefixes.
		    addProperties(System.getProperties(),"matrix");
		    dumpProperties();
		}
	}
	
	private static void dumpProperties()
	{
		String debug = (String)_properties.get(DEBUG);
		// Any value other than null or the exact string "false" turns the dump on, including
		// "FALSE".
		if (debug == null || debug.equals("false"))
		    return;
		System.out.println("FCS init properties");
		Iterator iter = _properties.keySet().iterator();
		while (iter.hasNext())
		{
			String key = (String)iter.next();
			System.out.println("Key: " + key + " = " + _properties.get(key));	
		}
	}
	
	private static void addProperties(Properties props,String filter)
	{
		Enumeration en = props.keys();
		while (en.hasMoreElements())
		{
			String key = (String)en.nextElement();
			if (key.startsWith(filter))
			{
				_properties.put(key, props.getProperty(key));
			}
		}	
	}
	
	/**
	 * Resolve a property by name. First looks in the property table, if not found tries
	 * the framework for a name/value pair. If still not found, returns the default.
	 * 
	 * @param key the name of the property to look up.
	 * @param deflt the default value to return if not found
	 * @return the resolved string value.
	 */
	
	public static String get(String key,String deflt)
	{
		// An empty string counts as unset, so a blank value falls through to the framework and
		// then to the default.
		initProperties();
		String ret = (String)_properties.get(key);
		if (ret == null || "".equals(ret))
		{
			ret = Framework.getPropertyValue(key);
		}
		if (ret == null || "".equals(ret)) ret = deflt;
		return ret;
	}
	
	/**
	 * Set this property to a new value.
	 * 
	 * @param key the name of the property to change
	 * @param value the new value of the property.
	 */
	public static void setProperty(String key, String value)
	{
	    // Does not call initProperties, so it throws NullPointerException if used before the first
	    // get, and any later reset drops the value.
	    _properties.put(key,value);
	}
	
	/**
	 * Set debug mode.
	 * 
	 * @param flag <code>true</code> to turn on debuging, <code>false</code> to turn it off.
	 */
	public static void setDebug(boolean flag)
	{
		_properties.put(DEBUG,(flag) ? "true" : "false");
	}
	
	/**
	 * Set FTP debug mode
	 * 
	 * @param flag <code>true</code> to turn on debugging, <code>false</code> to turn it off.
	 */
	public static void setFtpDebug(boolean flag)
	{
		_properties.put(FTP_DEBUG,(flag) ? "true" : "false");
	}
	
	/**
	 * Get this property as an integer value
	 * 
	 * @param name the name of the property to resolve
	 * @param deflt the default value to return if not found
	 * @return the corresponding property as an integer.
	 */	
	public static int get(String name, int deflt)
	{
		// A non-numeric value throws NumberFormatException. getMaxTicketAge catches this; the
		// other int getters do not.
		return new Integer(
				get(name, new Integer(deflt).toString())
				).intValue();
	}

	/**
	 * Determine if the <code>packageCookies</code> property is on.
	 * 
	 * @return    <code>true</code> if the <code>packageCookies</code> property is on, <code>false</code> otherwise.
	 */
	public static boolean packageCookies() 
	{
		return get(PACKAGE_COOKIES,false);
	}

	/**
	 * Determine if the <code>callbackAllowed</code> property is on.
	 * 
	 * @return    <code>true</code> if the <code>callbackAllowed</code> property is on, <code>false</code> otherwise.
	 */
	public static boolean isCallbackAllowed() 
	{
		return get(CALLBACK_ALLOWED, true);
	}
	
	/**
	 * Get this property as a Boolean value
	 * 
	 * @param name the name of the property to resolve
	 * @param deflt the default value to return if not found
	 * @return the corresponding property as a boolean.
	 */		
	public static boolean get(String name, boolean deflt)
	{
		    String val = get(name,null);
		    boolean ret = deflt;
		    if (val != null)
		    {
		        // Any value other than "true", in any case, gives false rather than the default.
		        ret = val.equalsIgnoreCase("true");
		    }
		    return ret;
	}
	
	private static void addBundle(ResourceBundle res)
	{
	    try 
	    {
	        Enumeration en = res.getKeys();
	        while (en.hasMoreElements())
	        {
	        	String key = (String)en.nextElement();
	        	_properties.put (key,res.getString(key));
	        }
	    } 
	    catch (Exception ex){}
	}

	private static void addBundle(String bundleName)
	{
	    try 
	    {
	        addBundle(ResourceBundle.getBundle(bundleName));
	    } 
	    catch (Exception ex){}
	}

    
	/**
	 * Return the encoding to be used for any byte transformations.
	 * 
	 * @return the encoding to use
	 */

	public static String getEncoding() {
	    return get(CHAR_ENCODING,"ISO-8859-1");
	}

	/**
	 * Get the maximum allowed length a ticket can be valid for (in seconds).
	 * 
	 * @return  The maximum allowed length a ticket can be valid for (in seconds).
	 */
	public static int getMaxTicketAge() {
	    try {
    	    int value = get(MAX_TICKET_AGE,600); 
    	    // Only the upper bound is enforced; zero or negative values pass through.
    	    if (value > MAX_TICKET_TIME_VALUE) value = MAX_TICKET_TIME_VALUE;
    		return value;
	    } 
	    catch(NumberFormatException ex)
	    {
	        return MAX_TICKET_TIME_VALUE;
	    }
	}

	/**
	 * Get the frequency in which we do the ticket cleanup (every X tickets).
	 * 
	 * @return how often to cleanup
	 */
	public static int getTicketCleanupCount() {
	    return get(TICKET_CLEANUP_COUNT,1000); 
	}

	/**
	 * Determine if FTP debug is turned on
	 * 
	 * @return   <code>true</code> if FTP debug is on, <code>false</code> otherwise.
	 */
	public static boolean getFtpDebug() {
	    return get(FTP_DEBUG,false);
	}


	/**
	 * Return the debug flag as a boolean value.
	 * 
	 * @return the debug flag as a boolean value.
	 */
	public static boolean getDebug() {
	    return get(DEBUG,false);
	}
	   
	public static String getContextConnect(String deflt) {
	    return get(MCS_CONTEXT_CONNECT,deflt);
	}

	public static Class findExtensionClass(String type, String name, Class deflt)
	{
	    Class ret = deflt;
	    try 
	    {
	        // The property key is type and name joined by a dot. An unknown or unloadable class
	        // quietly gives the default.
	        String value = get(type+"."+name,null);
		    if (value != null)
		    {
		        ret = Class.forName(value);
		    }
	    }
	    catch (Exception ex) {};
	    return ret;
	}
	
	public static String setAction(String actionURL,String action)
	{
	    int p = actionURL.lastIndexOf("/");
	    // Replaces everything after the last slash; with no slash (p is -1) the result is just the
	    // action.
	    actionURL = actionURL.substring(0,p+1) + action;
	    return actionURL;
	}
	
	public static HashMap getProperties() {
		// Can be null before the first get, and it is the live table, not a copy.
		return _properties;
	}
	
	/**
	 * Encode the given message into a string containing only URL compliant characters.
	 * 
	 * @param msg the string to encode.
	 * @return the encoded string. 
	 */
	public static String encode(String msg) throws UnsupportedEncodingException
	{
		// The one-argument URLEncoder.encode uses the platform default encoding, not
		// URL_CHARACTER_ENCODING.
		return URLEncoder.encode(msg);		
	}

	public static int getMaxCookieSizeForImage() {
		
		return get(MAX_IMAGE_COOKIE_LENGTH, 1960);
	}
	
	public static boolean isContextDispositionEnabledForImages()
	{
		return get(IS_CONTENT_DISPOSITION_ENABLED_FOR_IMAGES, true);
	}
	
}
