package com.calnera.fcs.common;

import com.calnera.servlet.Framework;

import com.calnera.jdl.bosLocationSt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Calendar;
import java.util.GregorianCalendar;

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
	private static volatile HashMap _filled = null;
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
		// the lock stops a second build. The fast path only passes once the current table has
		// been completely filled.
		HashMap filled = _filled;
		if (filled != null && filled == _properties) return;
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
		    _filled = _properties;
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

	private static final String EXPIRATION_CHECK = "ematrix.fcs.expirationCheck";
	private static final String RECEIPT_UNICITY_CHECK = "ematrix.fcs.receiptUnicityCheck";
	private static final String FILE_BUFFER_SIZE = "ematrix.fcs.fileBufferSize";
	private static final String FORCE_FSYNC = "ematrix.fcs.forceFsyncOnClose";
	private static final String ASYNC_CHECKOUT = "ematrix.fcs.asyncCheckout";
	private static final String ASYNC_CHECKOUT_BUFFER_SIZE = "ematrix.fcs.asyncCheckoutBufferSize";
	private static final String GLOBAL_ASYNC_OP = "ematrix.fcs.globalAsyncOp";
	private static final String ASYNC_OP_PER_REQUEST = "ematrix.fcs.asyncOpPerRequest";
	private static final String CHANNEL_NUMBER_CHOOSER = "ematrix.fcs.channelNumberChooser";
	private static final String CHANNEL_NUMBER = "ematrix.fcs.channelNumber";
	private static final String CUSTOM_KEY = "ematrix.fcs.customKey";
	private static final String HARD_LINK_THRESHOLD = "ematrix.fcs.hardLinkThreshold";
	private static final String KEYSTORE_PASS_FILE = "ematrix.fcs.keystorepass";
	private static final String ZIP_COMPRESSION_LEVEL = "ematrix.fcs.zipCompressionLevel";
	private static final String DISABLE_RFC5987 = "ematrix.fcs.disableRFC5987";
	private static final String LOCATION_PREFIX = "ematrix.fcs.location.";

	/** True for null or the empty string. */
	public static boolean isNull(String s) {
		return s == null || s.length() == 0;
	}

	/** The time tickets are stamped with (see JobBase.getCurrTime). */
	public static long getCurrTime() {
		return JobBase.getCurrTime();
	}

	/**
	 * What turns a time taken from System.currentTimeMillis, as releases up to R215 wrote it,
	 * into the time getCurrTime gives.
	 */
	public static long R215TimeStampDelta() {
		GregorianCalendar gc = new GregorianCalendar();
		return -(gc.get(Calendar.ZONE_OFFSET) + gc.get(Calendar.DST_OFFSET));
	}

	public static boolean doExpirationCheck() {
		return get(EXPIRATION_CHECK, true);
	}

	public static boolean doReceiptUnicityCheck() {
		return get(RECEIPT_UNICITY_CHECK, true);
	}

	public static String getFCSVar(String key, String deflt) {
		return get(key, deflt);
	}

	public static boolean getFCSVar(String key, boolean deflt) {
		return get(key, deflt);
	}

	public static int getFileBufferSize() {
		return get(FILE_BUFFER_SIZE, 65536);
	}

	public static boolean forceFsyncOnClose() {
		return get(FORCE_FSYNC, false);
	}

	public static boolean isAsyncCheckout() {
		return get(ASYNC_CHECKOUT, false);
	}

	public static int getAsyncCheckoutBufferSize() {
		return get(ASYNC_CHECKOUT_BUFFER_SIZE, 1048576);
	}

	public static int nbGlobalAsyncOp() {
		return get(GLOBAL_ASYNC_OP, 10);
	}

	/** How many operations one request may run in parallel. */
	public static int nbAsyncOpPerRequest() {
		return get(ASYNC_OP_PER_REQUEST, 2);
	}

	public static String getChannelNumberChooser() {
		return get(CHANNEL_NUMBER_CHOOSER, null);
	}

	public static int getChannelNumberValue() {
		return get(CHANNEL_NUMBER, 1);
	}

	public static String getCustomKey() {
		return get(CUSTOM_KEY, null);
	}

	/** Files above this size are hard linked, not copied; negative turns it off. */
	public static long getHardLinkThreshold() {
		return Long.parseLong(get(HARD_LINK_THRESHOLD, "-1"));
	}

	/**
	 * The key store password, read from the file FcsKeyStorePass wrote; null when none is set.
	 */
	public static String getKeyStorePass() {
		String file = get(KEYSTORE_PASS_FILE, null);
		if (file == null)
			return null;
		try {
			return new String(Security.deCrypt(readFile(file)), "UTF-8");
		} catch (IOException ex) {
			Logger.log(ex);
			return null;
		}
	}

	public static int getZipCompressionLevel() {
		return get(ZIP_COMPRESSION_LEVEL, java.util.zip.Deflater.DEFAULT_COMPRESSION);
	}

	public static boolean disableRFC5987() {
		return get(DISABLE_RFC5987, false);
	}

	/** The RFC 5987 value of a file name: UTF-8 bytes, percent-encoded but for attr-chars. */
	public static String encodeFilename(String name) throws UnsupportedEncodingException {
		StringBuffer sb = new StringBuffer();
		byte[] bytes = name.getBytes("UTF-8");
		for (int i = 0; i < bytes.length; i++) {
			int c = bytes[i] & 0xff;
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| "!#$&+-.^_`|~".indexOf(c) >= 0) {
				sb.append((char) c);
			} else {
				sb.append(String.format("%%%02X", new Integer(c)));
			}
		}
		return sb.toString();
	}

	/** The web application part of an FCS URL: everything before "/servlet". */
	public static String getBaseURL(String url) {
		if (url == null)
			return null;
		int p = url.indexOf("/servlet");
		if (p > 0)
			url = url.substring(0, p);
		while (url.endsWith("/"))
			url = url.substring(0, url.length() - 1);
		return url;
	}

	/**
	 * A location this FCS serves without the database, set by the properties
	 * ematrix.fcs.location.NAME.path (required), .host, .protocol, .port and .fcsURL.
	 */
	public static bosLocationSt getLocalLocation(String locationName) {
		String prefix = LOCATION_PREFIX + locationName + ".";
		String path = get(prefix + "path", null);
		if (path == null)
			return null;
		bosLocationSt loc = new bosLocationSt();
		loc.locationName = locationName;
		loc.storeName = locationName;
		loc.pathName = path;
		loc.hostName = get(prefix + "host", "localhost");
		loc.protocol = get(prefix + "protocol", "file");
		loc.port = get(prefix + "port", "");
		loc.fcsURL = get(prefix + "fcsURL", "");
		loc.ftpPassword = new byte[0];
		loc.ftpUser = loc.searchURL = loc.externalClassName = loc.externalParams = loc.filterImplClass = "";
		return loc;
	}

	public static long nextRand() {
		return JobBase.rand.nextLong();
	}

	public static byte[] readFile(String fileName) throws IOException {
		File f = new File(fileName);
		byte[] ret = new byte[(int) f.length()];
		FileInputStream in = new FileInputStream(f);
		try {
			int off = 0;
			while (off < ret.length) {
				int n = in.read(ret, off, ret.length - off);
				if (n < 0)
					break;
				off += n;
			}
		} finally {
			in.close();
		}
		return ret;
	}

	public static void writeFile(String fileName, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(fileName);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/** Turns the FCS trace on or off, as the kernel asks. */
	public static void setKernelDebug(boolean flag) {
		initProperties();
		setDebug(flag);
	}

}
