package com.calnera.jdl;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
* Base class for the session implementations of this package.
*/

public class MatrixSession implements Serializable
{
	protected String _server = null;
	protected String _host = null;
	protected String _session = null;
	protected String _vault = null;
	protected String _role = null;
	protected String _language = null;
	protected String _timezone = null;
	protected String _user = null;
	protected String _password = null;
	protected Map _credentials = null;
	protected boolean _tracePageOrigin = false;
	protected String _stackTrace = "";
	protected boolean _isXML = false;
	protected boolean _isJNI = true;
	protected String _XMLStackTrace = "";

	protected boolean _finalizing = false;

	private String _cookies;

	private static Random _random = new SecureRandom();

	/**
	 * Constructor: initialize this MatrixSession.
	 */
	public MatrixSession()
	{
		this("");
	}

	/**
	 * Constructor: initialize this MatrixSession.
	 * @param host the host
	 */
	public MatrixSession(String host)
	{
		// The id joins this object's hash code with a random hex value, for example "mx" + 12345 +
		// "1a2b3c4d", so two sessions are unlikely to share one.
		_session = "mx" + hashCode() + Integer.toHexString(_random.nextInt());
		_host = host;
	}
	
	/**
	 * Copy constructor; _credentials is shared with the source session, not duplicated.
	 */
	public MatrixSession(MatrixSession s) {
		_server = s._server;
		_host = s._host;
		_session = s._session;
		_vault = s._vault;
		_role = s._role;
		_language = s._language;
		_timezone = s._timezone;
		_user = s._user;
		_password = s._password;
		_credentials = s._credentials;
		_tracePageOrigin = s._tracePageOrigin;
		_isXML = s._isXML;
		_isJNI = s._isJNI;
		_XMLStackTrace = s._XMLStackTrace;
		// A copied session gets a fresh origin trace: the XML trace in XML mode, otherwise the
		// stack at the time of copying.
		if (_tracePageOrigin) {
			if (_isXML){
				_stackTrace = _XMLStackTrace;
			}else{
				_stackTrace = StackTrace.get();
			}
		}
		// Cookies are copied through an overridable method; this base class copies none, and
		// _cookies itself is not copied by this constructor.
		s.copyCookiesTo(this);
		_application = s._application;
	}

	public static MatrixSession create(String server) throws Exception
	{
		return MatrixSessionFactory.create(server);
	}

	/**
	 * @return the host of this session
	 */
	public String getHost()
	{
		return _host;
	}

	/**
	 * @return the connect string the session was created on, its host
	 */
	public String getConnectString()
	{
		return _host;
	}

	/**
	 * @return the session id of this session
	 */
	public String getSessionId()
	{
	    return _session;
	}

	/**
	 * set the session id of this session
	 */
	public void setSessionId(String session)
	{
		_session = session;
	}

	/**
	 * @return the session user of this session
	 */
	public String getUserName()
	{
		// Returns "" instead of null so callers can use the name without a null check.
		if(_user == null)
			return "";
		return _user;
	}
	public void setUserName(String user)
	{
		_user = user;
	}
	/**
	 * @return the session vault of this session
	 */
	public String getVault()
	{
		return _vault;
	}

	/**
	 * set the session vault of this session
	 */
	public void setVault(String vault)
	{
		_vault = vault;
	}

	/**
	 * @return the session role of this session
	 */
	public String getRole()
	{
		if(_role == null)
			return "";
		return _role;
	}

	public void setRole(String role)
	{
		_role = role;
	}

	/**
	 * @return the session language of this session
	 */
	public String getLanguage()
	{
		// Falls back to the JVM default locale language when none was set.
		if(_language == null)
			return Locale.getDefault().getLanguage();
		return _language;
	}

	/**
	 * set the session language of this session
	 */
	public void setLanguage(String language)
	{
		_language = language;
	}

	protected String _application = null;

	/**
	 * @return the session application of this session
	 */
	public String getApplication()
	{
		return _application;
	}

	/**
	 * set the session application of this session
	 */
	public void setApplication(String application)
	{
		_application = application;
	}

	/**
	 * @return the session timezone of this session
	 */
	public String getTimezone()
	{
		// Falls back to the JVM default time zone ID when none was set.
		if(_timezone == null)
			return TimeZone.getDefault().getID();
		return _timezone;
	}
	public void setTimezone(String timezone)
	{
		_timezone = timezone;
	}

	/**
	 * @return the password of this session
	 */
	public String getPassword()
	{
		return _password;
	}
	
	public void setPassword(String password)
	{
		_password = password;
	}
	
	public Map getCredentials()
	{
		return _credentials;
	}
	
	public void setCredentials(Map credentials)
	{
		_credentials = credentials;
	}

	/*
	 * @return the interface
	 */
	public bosInterface getInterface() throws Exception
	{
		// Subclasses override this; the base class has no way to reach a kernel.
		throw new Exception("MatrixSession.getInterface not implemented");
	}

	public void idle() throws Exception {
	}

	static short _serverType = 0;

	public static short getServerType() {
		// The result is cached after the first successful lookup: 3 when the RMI class is present,
		// else 2 when the XML class is present. If neither is found it stays 0 and the lookup is
		// retried on every call.
		if (_serverType == 0) {
			Class cls = null;
			if (cls == null)
				try {
					cls = Class.forName("com.calnera.jdl.MatrixRMISession");
					_serverType = ServerType.ServerType_RMI;
					return _serverType;
				} catch (Exception e) {
				};
			try {
				cls = Class.forName("com.calnera.jdl.MatrixXMLSession");
				_serverType = ServerType.ServerType_XML;
				return _serverType;
			} catch (Exception e) {
			};
		}
		return _serverType;
	}

	public MatrixBufferedInputStream post(byte[] content) throws Exception {
		throw new Exception("getReader: not implemented");
	}

	public void parseCookies(String cookies) throws Exception {
		throw new Exception("parseCookies: not implemented");
	}

	public void copyCookiesTo(MatrixSession s) {
	}

	public String getCookieString() throws Exception {
		return _cookies;
	}

	public void setCookies(Object[] list) throws Exception {
	}

	public void setCookieString(String cookies) throws Exception {
		_cookies = cookies;
	}

	/**
	 * set the flag indicating if the origin of each server request should be traced
	 */
	public void setOriginTrace(boolean set)
	{
		_tracePageOrigin = set;
	}
	public boolean getOriginTrace()
	{
		return _tracePageOrigin;
	}

	/**
	 * set the origin trace
	 */
	public void setStackTrace(String s)
	{
		_stackTrace = s;
	}
	public String getStackTrace()
	{
		return _stackTrace;
	}

	/**
	 * set the session isXML field, true if this session deals with XML
	 */
	public void setXML(boolean set)
	{
		_isXML = set;
	}
	public boolean getXML()
	{
		return _isXML;
	}

	public void setJNI(boolean set)
	{
		_isJNI = set;
	}
	public boolean getJNI()
	{
		return _isJNI;
	}

	/**
	 * set the XML stackTrace
	 */
	public void setXMLStackTrace(String s)
	{
		_XMLStackTrace = s;
	}
	public String getXMLStackTrace()
	{
		return _XMLStackTrace;
	}

	public void freeContext(bosContext context)
	{
	}
	public void freeQueryIterator(bosQueryIterator iterator)
	{
	}
	public void freeRelationshipQueryIterator(bosRelationshipQueryIterator iterator)
	{
	}
	public void freeExpandIterator(bosExpandIterator iterator)
	{
	}
	public void freeObjectEventsIterator(bosObjectEventsIterator iterator)
	{
	}
	public void freePathQueryIterator(bosPathQueryIterator iterator)
	{
	}
	public void freeIterator(bosErrorObject iterator)
	{
	}

	/**
	 * Once set, this flag is never cleared by this class.
	 */
	public void setFinalizingContext() {
		_finalizing = true;
	}


	public void setDebug(boolean debug) throws Exception
	{
		throw new Exception("MatrixSession.setDebug not implemented");
	}

	public void setCookieManagement(boolean flag) throws Exception {
		throw new Exception("MatrixSession.setCookieManagement not implemented");
	}

	/**
	 * The database id of the current logged User Tenant.
	 */
	protected int _tenantId = 1;

	/**
	 * The info string and the stack trace of transaction aborting
	 */
	private String _transactionAbortInfo;
	String _transactionAbortingStackTrace = null;

	/**
	 * The stack trace of transaction start, and its XML form
	 */
	StackTraceElement[] _transactionStartStackTrace = null;
	String _transactionStartStackTraceXML = "";

	/**
	 * @return The database id of the current logged User Tenant.
	 */
	public int getTenantId()
	{
		return _tenantId;
	}

	public String getTransactionAbortingInfo()
	{
		return _transactionAbortInfo;
	}

	public String getTransactionAbortingStackTrace()
	{
		return _transactionAbortingStackTrace;
	}

	public StackTraceElement[] getTransactionStartStackTrace()
	{
		return _transactionStartStackTrace;
	}

	public String getTransactionStartStackTraceXML()
	{
		return _transactionStartStackTraceXML;
	}
}
