package com.calnera.jdl;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ThreadLocalRandom;

import matrix.db.ClientTaskList;

/**
 * A MatrixSession is a connection to a Matrix Server, either local or remote.
 *
 * A MatrixSession object can be constructed in one of the following ways:
 * 
 * a.
 * - Call the create(host) class method; it decides which concrete subclass
 *   (MatrixJNISession, MatrixRMISession or MatrixXMLSession) to build depending on the host string.
 * b.
 * - Manually instantiate the MatrixJNISession, MatrixRMISession or MatrixXMLSession classes.
 * 
 */
public class MatrixSession implements Serializable {
  /**
   * Keep this value fixed so that serialized sessions stay compatible across builds.
   */
  private static final long serialVersionUID = 5722039875902050922L;

  /**
   * The host endpoint address for the server
   */
  protected String         _server             = null;

  /**
   * The host endpoint address for the database
   */
  protected String         _host               = null;

  /**
   * The MatrixSession identifier
   */
  protected String         _session            = null;

  /**
   * The current Authoring Vault
   */	
  protected String         _vault              = null;

  /**
   * The current Physical Product User Role
   */
  protected String         _role               = null;

  /**
   * The current Physical Product User Language
   */
  protected String         _language           = null;

  /**
   * The Logged End User's Timezone
   */
  protected String         _timezone           = null;

  /**
   * The current Physical Product User Name
   */
  protected String         _user               = null;

  /**
   * The tenant of the current Physical Product User
   */
  protected String         _tenant             = null;

  /**
   * The Pin globalid of the current Physical Product User (tenant)
   */
  protected String         _tenantUid          = null;

  /**
   * The id of the current Physical Product User (tenant)
   */
  protected int            _tenantId           = 1;

  /**
   * The id of the current Physical Product User
   */
  protected int            _userId             = 0;

  /**
   * The id of the initial Physical Product User 
   */
  protected int            _initialUserId      = 0;

  /**
   * The current Physical Product User Password
   */
  protected String         _password           = null;

  /**
   * The other login parameters.
   */
  protected Map<String,String> _credentials    = null;

  /**
   * Trace flag (setOriginTrace should be used to set it).
   * If set, a stack trace of the calling class is send to the Matrix Server.
   */
  protected boolean        _tracePageOrigin    = false;

  /**
   * The stack trace of the calling class is send to the Matrix Server if the field _tracePageOrigin is set.
   */
  protected String         _stackTrace         = "";

  /**
   * A flag set to true if the server connection is established in Document Literal Style (xml string) mode; false otherwise 
   */
  protected boolean        _isXML              = false;

  /**
   * A flag set to true if the server connection is established in JNI mode; false otherwise
   */
  protected boolean        _isJNI              = true;

  /**
   * The xml stack trace set for this session
   */
  protected String         _XMLStackTrace      = "";

  /**
   * A flag set to true if the bosContext objects are being finalized
   */
  protected boolean         _finalizing          = false;
  
  /**
   * A flag set to true if the User is logging out of server
   */
  protected boolean        _logout             = false;
  
  /**
   * Cookie string used to track logged in User to server
   */
  private String _cookies;

  /**
   * Server type: 2=XML 3=RMI, 0 while not yet determined
   */
  static short _serverType = 0;

  /**
   * Client hostname
   */
  protected String         _clienthost         = null;

  /**
   * Client IP address
   */
  protected String         _ipaddress          = null;

  /**
   * Client MAC address
   */
  protected String         _macaddress         = null;

  /**
   * Customer Data
   */
  protected String         _customdata         = null;

  /**
   * Online instance
   */
  protected String         _onlineInstance     = null;

  /**
   * 3DIndex database key
   */
  protected String         _3DIndexKey         = null;

  /**
   * Locale of the current Physical Product User 
   */
  private Locale           _locale             = Locale.getDefault();

  /**
   * ClientTaskList List to be used for transaction
   */
  private ClientTaskList   _clientTaskList     = null;

  /**
   * The property to set INI File Path when kernel is in AutoDB or AutoDDL mode
   */
  public static final String PROPERTY_INI_DIR = "enovia.inidir";

  /**
   * INI File Path provided when kernel is in AutoDB or AutoDDL mode
   */
  private static String    _iniDirPath         = "";

  /**
   * Debug flag, read from the MX_KZN_DEBUG environment variable,
   * to log additional information about the session.
   */
  private static boolean _kznDebug             = false;

  /**
   * Flag to indicate _kznDebug initialization status
   */
  private static boolean _initDebug     = false;

  /**
   * Flag to know if transaction aborting
   */
  private boolean _transactionAborting = false;

  /**
   * Flag to know if notification of transaction aborting has already sent through indicator
   */
  private boolean _transactionAbortingReported = false;

  /**
   * The info string of transaction aborting
   */
  private String _transactionAbortInfo;

  /**
   * The stack trace of transaction aborting
   */
  String _transactionAbortingStackTrace = null;

  /**
   * The stack trace of transaction start
   */
  StackTraceElement[] _transactionStartStackTrace = null;

  /**
   * The XML stack trace of transaction start
   */
  String _transactionStartStackTraceXML = "";

  /**
   * Flag to know if transaction start stack trace tracing is enabled
   */
  private static boolean _saveTransactionStartStackTrace = false;

  /**
   * Constructs an empty session.
   */
  public 
  MatrixSession() {
    // Delegates so that every session, including an empty one, gets a generated session id.
    this("");
  }

  /**
   * Constructs a new MatrixSession with an host endpoint address.
   *
   * @param host The host endpoint address
   */
  public 
  MatrixSession(String host) {
    // Initialize Debug from env
    if (!_initDebug) {
      // The environment is read only once per JVM because _initDebug is static. Only the exact
      // value "TRUE" turns on debugging, and any other value turns it off.
      String kznDebugfromenv = System.getenv("MX_KZN_DEBUG");
      if (kznDebugfromenv != null) {
        _kznDebug = kznDebugfromenv.equals("TRUE");
      }
      _initDebug = true;
    }
    
    // Generate a mostly unique session id.
    _session = "mx" + this.hashCode() + Integer.toHexString(ThreadLocalRandom.current().nextInt());
    // The host is stored exactly as given; the no-argument constructors pass "".
    _host = host;
  }

  /**
   * Copy Constructor
   *
   * @param a The MatrixSession to be copied
   */
  public 
  MatrixSession(MatrixSession a) {
    // Fields are copied by reference, so the credentials map, locale and ClientTaskList are shared
    // with the source. The session id is reused, not regenerated.
    _server          = a._server;
    _host            = a._host;
    _session         = a._session;
    _vault           = a._vault;
    _role            = a._role;
    _language        = a._language;
    _timezone        = a._timezone;
    _user            = a._user;
    _tenant          = a._tenant;
    _user            = a._user;
    _userId          = a._userId;
    _initialUserId   = a._initialUserId;
    _tenantId        = a._tenantId;
    _tenantUid       = a._tenantUid;
    _password        = a._password;
    _credentials     = a._credentials;
    _tracePageOrigin = a._tracePageOrigin;
    _isXML           = a._isXML;
    _isJNI           = a._isJNI;
    _locale          = a._locale;
    _XMLStackTrace   = a._XMLStackTrace;
    // The stack trace is rebuilt rather than copied: XML sessions reuse the XML trace, and other
    // sessions capture the trace at the point of the copy.
    if (_tracePageOrigin) {
      if (_isXML) {
        _stackTrace = _XMLStackTrace;
      } else {
        _stackTrace = StackTrace.get();
      }
    }
    // This base class copies no cookies because copyCookiesTo is empty here; only subclasses that
    // override it transfer them.
    a.copyCookiesTo(this);
    _clienthost      = a._clienthost;
    _ipaddress       = a._ipaddress;
    _macaddress      = a._macaddress;
    _customdata      = a._customdata;
    _onlineInstance  = a._onlineInstance;
    _3DIndexKey      = a._3DIndexKey;
    _clientTaskList  = a._clientTaskList;
    _transactionAbortInfo          = a._transactionAbortInfo;
    _transactionAbortingStackTrace = a._transactionAbortingStackTrace;
    _transactionStartStackTrace    = a._transactionStartStackTrace;
    _transactionStartStackTraceXML = a._transactionStartStackTraceXML;
    _transactionAborting           = a._transactionAborting;
    _transactionAbortingReported   = a._transactionAbortingReported;
  }

  /**
   * Build a MatrixSession using the specific subclass depending on the host string.
   * <P>
   * 1) if <b>host</b> is a URL (http), try building
   *    a MatrixXMLSession. <br>
   * 2) if <b>host</b> is MatrixSessionFactory.FORCE_JNI, try building a MatrixJNISession,
   *    otherwise a MatrixRMISession, falling back to a MatrixXMLSession.
   * 
   * @param host An IOR or an url
   * @return a reference to the newly built subclass of MatrixSession 
   * @exception Exception thrown if constructos throws some exception
   */
  public static MatrixSession 
  create(String host) throws Exception {
    // The choice of concrete class is left entirely to MatrixSessionFactory.
    return MatrixSessionFactory.create(host); 
  }

  /**
   * Obtain INI File Path which is set when kernel is in AutoDB or AutoDDL mode
   * @return INI File Path
   */  
  public static String GetIniDirPath() {
    return _iniDirPath;
  }

  /**
   * Set INI File Path which is needed when kernel is in AutoDB or AutoDDL mode. 
   * @param initDirPath
   */  
  public static void SetIniDirPath( String initDirPath) {
    _iniDirPath = initDirPath;
  }
  
  /**
   * Getter method for field <code>_host</code>
   * @return The host endpoint address for the database ()
   */
  public String
  getHost() {
    return _host;
  }

  /**
   * Getter method for field <code>_session</code>
   * @return The MatrixSession identifier.
   */
  public String
  getSessionId() {
    return _session;
  }

  /**
   * Setter method for field <code>_session</code>
   * @param sessionId
   *
   */
  public void
  setSessionId(String sessionId) {
    _session = sessionId;
  }

  /**
   * @return The current matrix user name.
   */
  public String
  getUserName() {
    // A null user is returned as "", so callers never receive null.
    if(null != _user) {
      return _user;
    }
    return "";
  }

  /**
   * @return The Physical Product User Tenant
   */
  public String
  getTenant() {
    if(null != _tenant) {
      return _tenant;
    }
    return "";
  }

  /**
   * Sets the current User Tenant.
   * 
   * @param tenant The name of the User Tenant to set.
   */
  public void
  setTenant(String tenant) {
    _tenant = tenant;
  }

  /**
   * @return The Physical Product User TenantUID
   */
  public String
  getTenantUid() {
    if(null != _tenantUid) {
      return _tenantUid;
    }
    return "";
  }

  /**
   * Sets the current Matrix User name.
   * 
   * @param user The name of the User to set.
   */
  public void
  setUserName(String user) {
    if (_kznDebug) {
      String msg = "setUserName(" + user + ")";
      System.out.println(msg);
      try {
        // The exception is thrown and caught only to print the caller's stack trace alongside the
        // debug message.
        throw new Exception(msg);
      } catch(Exception e) {
        e.printStackTrace();
      }
    }
    _user = user;
  }
	
  /**
   * The current Matrix Vault
   * 
   * @return The current Matrix Vault
   */
  public String
  getVault() {
    if ( _vault != null) {
      return _vault;
    }
    return "";
  }

  /**
   * Sets the current Matrix Vault.
   * 
   * @param vault The name of the Vault to set.
   */
  public void
  setVault(String vault) {
    _vault = vault;
  }
	   
  /**
   * @return The current Matrix user role.
   */
  public String
  getRole() {
    if (null != _role) {
      return _role;
    }
    return "";
  }

  /**
   * Sets the current Matrix User Role. 
   * 
   * @param role The name of the Role to set.
   */
  public void
  setRole(String role) {
    _role = role;
  }
	
  /**
   * Sets the database id of the current logged User Tenant.
   * @param tenantId The database id of the current logged User Tenant.
   */
  public void
  setTenantId(Integer tenantId) {
    // A null argument makes intValue throw; the exception is swallowed and the id falls back to 1.
    int id = 1;
    try { id=tenantId.intValue(); } catch(Exception e) {}
    _tenantId = id;
    if (_kznDebug) {
      System.out.println(this + " set _tenantId = " + _tenantId);
    }
  }

  /**
   * @return The database id of the current logged User Tenant.
   */
  public int
  getTenantId() {
    if (_kznDebug) { System.out.println(this + " get _tenantId = " + _tenantId); }
    return _tenantId;
  }

  /**
   * Sets the database id of the current logged User.
   * @param userId The database id of the current logged User.
   */
  public void
  setUserId(Integer userId) {
    if (_kznDebug) {
      try { throw new Exception("setUserId(" + userId + ")"); } catch(Exception e) { e.printStackTrace(); }
    }
    // A null argument yields 1, which differs from the field's initial value of 0.
    int id = 1;
    try { id=userId.intValue(); } catch(Exception e) {}
    _userId = id;
    if (_kznDebug) {
      System.out.println(this + " set _userId = " + _userId);
    }
  }

  /**
   * Sets the database id of the initial logged User.
   * 
   * @param initialUserId The database id of the initial logged User.
   */
  public void
  setInitialUserId(Integer initialUserId) {
    if (_kznDebug) {
      try { throw new Exception("setInitialUserId(" + initialUserId + ")"); } catch(Exception e) { e.printStackTrace(); }
    }
    // A null argument yields 1 here as well.
    int id = 1;
    try { id=initialUserId.intValue(); } catch(Exception e) {}
    _initialUserId = id;
    if (_kznDebug) {
      System.out.println(this + " set _initialUserId = " + _initialUserId);
    }
  }

  /**
   * @return The database id of the current logged User.
   */
  public int
  getUserId() {
    if (_kznDebug) { System.out.println(this + " get _userId = " + _userId); }
    return _userId;
  }

  /**
   * @return The database id of the initial logged User.
   */
  public int
  getInitialUserId() {
    if (_kznDebug) { System.out.println(this + " get _initialUserId = " + _initialUserId); }
    return _initialUserId;
  }

  /**
   * Unused so far.
   * 
   * @param jdbcInfo The info required to the mxDBConnection
   */
  public void
  setJdbcInfo(String jdbcInfo,String jdbcUserInfo,String jdbcPasswordInfo) throws Exception {
  }

  /**
   * Sets the Globalid of the current logged User Tenant.
   * @param tenantUid The Globalid of the current logged User Tenant.
   */
  public void
  setTenantUid(String tenantUid) {
    _tenantUid = tenantUid;
  }

  /**
   * Getter method for field <code>_language</code>
   * 
   * @return The current User Language
   */
  public String
  getLanguage() {
    if (_language != null) {
      return _language;
    } else {
      // With no language set, the JVM default locale is read on every call, so a later change to
      // the default shows through.
      return java.util.Locale.getDefault().getLanguage();
    }
  }

  /**
   * Setter method for field <code>_language</code>
   * 
   * @param language <code>_language<code> to be set
   */
  public void
  setLanguage(String language) {
    _language = language;
  }

  /**
   * Getter method for field <code>_clienthost</code>
   * 
   * @return <code>_clienthost<code>
   */
  public String
  getClientHost() {
    return _clienthost;
  }

  /**
   * Setter method for field <code>_clienthost</code>
   * 
   * @param clienthost The clienthost to set
   */
  public void
  setClientHost(String clienthost) {
    _clienthost = clienthost;
  }

  /**
   * Getter method for field <code>_ipaddress</code>
   * 
   * @return <code>_ipaddress<code>
   */
  public String
  getIPAddress() {
    return _ipaddress;
  }

  /**
   * Setter method for field <code>_ipaddress</code>
   * @param ipaddress The ipaddress to set
   */
  public void
  setIPAddress(String ipaddress) {
    _ipaddress = ipaddress;
  }	

  /**
   * Getter method for field <code>_macaddress</code>
   * 
   * @return macaddress
   */
  public String
  getMACAddress() {
    return _macaddress;
  }

  /**
   * Setter method for field <code>_macaddress</code>
   * 
   * @param macaddress   The macaddress to set.
   */
  public void
  setMACAddress(String macaddress) {
    _macaddress = macaddress;
  }	

  /**
   * Getter method for field <code>_customdata</code>
   * 
   * @return customData <code>_customdata</code>
   */
  public String
  getCustomData() {
    return _customdata;
  }

  /**
   * Setter method for field <code>_customdata</code>
   * 
   * @param customData The customData to set
   */
  public void
  setCustomData(String customData) {
    _customdata = customData;
  }	

  /**
   * Enables transaction start stack trace logging
   *
   * @param flag The transaction start stack trace enabling flag
   */
  public void
  setTransactionStartTracing(boolean flag) {
    // The flag is static, so enabling it on one session turns on start-trace capture for every
    // session in the JVM.
    _saveTransactionStartStackTrace = flag;
  }

  /**
   * Set the transaction start stack trace if logging is enabled
   */
  public void
  setTransactionStartStackTrace() {
    if (_saveTransactionStartStackTrace) {
      // The captured array also includes the getStackTrace and setTransactionStartStackTrace
      // frames at the top.
      _transactionStartStackTrace = Thread.currentThread().getStackTrace();
    }
  }

  /**
   * Set the transaction start stack trace in XML format for display
   *
   * @param xml The transaction start XML stack trace
   */
  public void
  setTransactionStartStackTraceXML(String xml) {
    _transactionStartStackTraceXML = xml;
  }

  /**
   * Get the transaction start stack trace in XML format for display
   *
   * @return The transaction start XML stack trace
   */
  public String
  getTransactionStartStackTraceXML() {
    return _transactionStartStackTraceXML;
  }

  /**
   * @return The transaction start stack trace if logging is enabled
   */
  public StackTraceElement[]
  getTransactionStartStackTrace() {
    return _transactionStartStackTrace;
  }

  /**
   * Setter method for field <code>_transactionAborting</code>
   */
  public void
  setTransactionAborting(String info) {
    _transactionAborting = true;
    _transactionAbortInfo = info;
  }

  /**
   * Setter method for field transaction aborting stack trace string
   * 
   * @param stackTrace the stack trace string
   */
  public void
  setTransactionAbortingStackTrace(String stackTrace) {
    _transactionAbortingStackTrace = stackTrace;
  }

  /**
   * Getter method for field <code>_transactionAborting</code>
   * 
   * @return boolean value
   */
  public boolean
  getTransactionAborting() {
    return _transactionAborting;
  }

  /**
   * Getter method for field <code>_transactionAbortingReported</code>
   * 
   * @return boolean value
   */
  public boolean
  getTransactionAbortingReported() {
    return _transactionAbortingReported;
  }

  /**
   * Setter method for field _transactionAbortingReported
   */
  public void
  setTransactionAbortingReported() {
    _transactionAbortingReported = true;
  }

  /**
   * Getter method for field _transactionAbortInfo
   * 
   * @return aborting info string
   */
  public String
  getTransactionAbortingInfo() {
    return _transactionAbortInfo;
  }

  /**
   * Getter method for field <code>_transactionAbortingStackTrace</code>
   * 
   * @return the stack trace string
   */
  public String
  getTransactionAbortingStackTrace() {
    return _transactionAbortingStackTrace;
  }
  /**
   * Resets the flag _transactionAborting, _transactionAbortingInfo & _transactionAbortingReported
   */
  public void
  clearTransactionAborting() {
    // The string fields are reset to "" rather than null, so getters return empty strings after a
    // clear; only the start trace array becomes null.
    _transactionAbortingReported   = false;
    _transactionAborting           = false;
    _transactionAbortingStackTrace = "";
    _transactionStartStackTraceXML = "";
    _transactionAbortInfo          = "";
    _transactionStartStackTrace    = null;
  }

  /**
   * Getter method for field <code>_timezone</code>
   * 
   * @return Logged User Timezone
   */
  public String getTimezone() {
    if (_timezone != null) {
      return _timezone;
    } else {
      return TimeZone.getDefault().getID();
    }
  }

  /**
   * Setter method for field <code>_timezone</code>
   * 
   * @param timezone The timezone to set
   */
  public void
  setTimezone(String timezone) {
    _timezone = timezone;
  }

  /**
   * Getter method for field <code>_password</code>
   * 
   * @return _password
   */
  public String
  getPassword() {
    return _password;
  }

  /**
   * Setter method for field <code>_password</code>
   * 
   * @param password The password to set
   */
  public void
  setPassword(String password) {
    _password = password;
  }

  /**
   * Getter method for field <code>_credentials</code>
   * 
   * @return Credentials login parameters
   */
  public Map<String,String> 
  getCredentials() {
    return _credentials;
  }

  /**
   * Setter method for field <code>_credentials</code>
   * 
   * @param credentials The credentials parameters
   */
  public void
  setCredentials(Map<String,String> credentials) {
    // A null or empty map is stored as null, so getCredentials never returns an empty map.
    _credentials = ((credentials != null) && (credentials.size() > 0))? credentials : null;
  }

  /**
   * Returns the server interface; not implemented by this base class.
   * 
   * @return the server interface
   */
  public bosInterface
  getInterface() throws Exception {
    throw new Exception("MatrixSession.getInterface not implemented");
  }

  /**
   * Does nothing in this base class.
   */
  public void 
  idle() throws Exception {
  }

  /**
   * @return A flag indicating the type of server: 2 = XML, 3 = RMI, 0 if none was found
   */
  public static short 
  getServerType() {
    // The result is cached in a static field. RMI is checked before XML. If neither class loads,
    // the value stays 0 and both lookups run again on the next call.
    if (_serverType == 0) {
      try {
        Class.forName("com.calnera.jdl.MatrixRMISession");
        _serverType = 3;
        return _serverType;
      } catch (Exception e) {
        // ignore, class does not exist
      }
      try {
        Class.forName("com.calnera.jdl.MatrixXMLSession");
        _serverType = 2;
        return _serverType;
      } catch (Exception e) {
        // ignore, class does not exist
      }
    }
    return _serverType;
  }

  /**
   * Posts to the Matrix Server.
   *
   * @param data The packet to be posted.
   *
   * @throws Exception Thrown if the post call throws an exception.
   * 
   * @return A BufferedInputStream that handles the server communication.
   */
  public MatrixBufferedInputStream 
  post(byte[] data) throws Exception {
    throw new Exception("getReader: not implemented");
  }

  /**
   * @param header The header containing the encoded session cookie.
   * @param server Server is session server.
   *
   * @throws Exception Thrown if an error occurs parsing the cookies.
   */
  public void
  parseCookies(String header, boolean server) throws Exception {
    throw new Exception("parseCookies: not implemented");
  }

  /**
   * Copies cookies to other session
   *
   * @param other Session to copy cookies
   */
  public void 
  copyCookiesTo(MatrixSession other) {}

  /**
   * @return A String that holds any cookies currently associated with the session.
   * 
   * @throws Exception thrown when there is trouble getting the cookie.
   */
  public String
  getCookieString() throws Exception {
    // Holds whatever setCookieString last stored, or null if it was never called.
    return _cookies;
  }

  /**
   * @param cookies A collection that holds any cookies to send back to the server.
   * 
   * @throws Exception
   */	
  public void 
  setCookies(Object[] cookies) throws Exception {}

  /**
   * Sets the cookie header of a protocol.
   *
   * @param cookie A String containing the cookies.
   * 
   * @throws Exception Thrown if an error occurred setting the cookies.
   */
  public void
  setCookieString(String cookie) throws Exception {
    _cookies = cookie;
  }

  /**
   * Whether to send a stack trace to the Matrix Server.
   *	
   * @param value The flag indicating if the page origin should be traced.
   */
  public void
  setOriginTrace(boolean value) {
    _tracePageOrigin = value;
  }
	
  /**
   * If set, the Matrix Server traces a stack trace of the calling class.
   *
   * @return A boolean value indicating if the page origin should be traced.
   */
  public boolean
  getOriginTrace() {
    return _tracePageOrigin;
  }

  /**
   * Sets a stacktrace to this Session.
   * The stacktrace is used to build the trcalpage tag.
   *
   * @param stackTrace The String that will be stored as stacktrace for this session.
   */
  public void
  setStackTrace(String stackTrace) {
    _stackTrace = stackTrace;
  }

  /**
   * Gets the stacktrace previously set for this Session.
   * The stacktrace is used to build the trcalpage tag.
   *
   * @return The stacktrace String of this session.
   */
  public String
  getStackTrace() {
    return _stackTrace;
  }

  /**
   * Sets the session as XML
   * 	
   * @param value A boolean value indicating it is an XMLSession or not.
   */
  public void
  setXML(boolean value) {
    _isXML = value;
  }
	
  /**
   * @return A boolean value that indicates if this session is an XML session.
   */
  public boolean
  getXML() {
    return _isXML;
  }

  /**
   * Sets the session as JNI
   *	
   * @param value A boolean value indicating it is an JNISession or not.
   */
  public void
  setJNI(boolean value) {
    _isJNI = value;
  }
	
  /**
   * @return A boolean value that indicates if this session is a JNI session.
   */
  public boolean
  getJNI() {
    return _isJNI;
  }

  /**
   * Sets an xml stacktrace to this Session (it has to be used with XMLSession only).
   * Diferently from the remote sesions, when used by a JNISession the stacktrace is dynamically
   * generated on the server each time a input or error reader is associated to this
   * session.
   *
   * @param stackTrace the String that will be stored as stacktrace for this session.
   */
  public void
  setXMLStackTrace(String stackTrace) {
    _XMLStackTrace = stackTrace;
  }
	
  /**
   * Gets the xml stacktrace previously set for this Session (it has to be used with XMLSession only).
   * The XMLStackTrace is used by the "xmladk" function of the kernel.
   *
   * @return The stacktrace String of this session.
   */
  public String
  getXMLStackTrace() {
    return _XMLStackTrace;
  }

  /**
   * Sets a flag to know if bosContext objects are being finalized
   * 	
   * @param value A boolean value indicating if the bosContext objects are being finalized
   */
  public void
  setFinalizingContext(boolean value) {
    _finalizing = value;
  }
	
  /**
   * @return A boolean value that is true if the bosContext objects are being finalized
   */
  public boolean
  getFinalizingContext() {
    return _finalizing;
  }

  /**
   * Sets a flag to know if User is logging out of server
   */
  public void
  setLogout() {
    _logout = true;
  }

  /**
   * Sets the protocol debug toggle on/off.
   *
   * @param value The new value of the flag to switch debug on/off.
   *
   * @throws Exception 
   */
  public void
  setDebug(boolean value) throws Exception {
    throw new Exception("MatrixSession.setDebug not implemented");
  }

  /**
   * Toggle protocol cookie management on/off. 
   *
   * @param value The new value of the flag to switch cookie management on/off.
   *
   * @throws Exception 
   */
  public void
  setCookieManagement(boolean value) throws Exception {
    throw new Exception("MatrixSession.setCookieManagement not implemented");
  }

  /**
   * Deletes a bosContext object allocated by this MatrixSession
   *
   * @param bosCtx object
   */
  public void
  freeContext(bosContext bosCtx) { //bosContextImpl
  }

  /**
   * Deletes a bosError Iterator object allocated by this MatrixSession
   *
   * @param bosErrObj object
   */
  public void
  freeIterator(bosErrorObject bosErrObj) { //bosErrorObjectImpl
  }

  /**
   * Deletes a bosObjectEvents Iterator object allocated by this MatrixSession
   *
   * @param iterator object
   */
  public void
  freeObjectEventsIterator(bosObjectEventsIterator iterator) {}


  /**
   * Gets the Connect action String from Session.
   *
   * @return The String representing the connect String on which the Session has been created.
   */
  public String
  getConnectString() {
    return _host;
  };

  /**
   * Gets the online instance String from the Session.
   * 
   * @return The String representing the online instance on which the Session has been created.
   */
  public String
  getOnlineInstance() {
    return _onlineInstance;
  };

  /**
   * Sets the online instance to this Session.
   * 
   * @param onlineInstance the String that will be stored as online instance for this session.
   */
  public void
  setOnlineInstance(String onlineInstance) {
    _onlineInstance = onlineInstance;
  }

  /**
   * Returns the Index database key from this Session.
   *
   * @return The index database key or null.
   */  
  public String
  get3DIndexKey() {
    return _3DIndexKey;
  }

  /**
   * Sets a Index database key to this Session.
   *
   * @param indexKey the String representing the index database key.
   */
  public void
  set3DIndexKey(String indexKey) {
    _3DIndexKey = indexKey;
  }

  /**
   * Method to set the locale of User 
   * @param locale Locale
   */
  public void 
  setLocale(Locale locale) {
    _locale = locale;
  }

  /**
   * Method to get the locale of User 
   * @return Locale of User
   */
  public Locale 
  getLocale() {
    return _locale;
  }

  /**
   * Method to get ClientTaskList
   * @return  ClientTaskList
   */
  public ClientTaskList 
  getClientTaskList() {
    return _clientTaskList;
  }

  /**
   * Method to set ClientTaskList
   * @param  clientTaskList
   */
  public void 
  setClientTaskList( ClientTaskList clientTaskList) {
    _clientTaskList = clientTaskList;
  }

  /**
   * Not a part of MatrixSession API.
   */
  public List<String>
  getJdbcInfo() {
    // Only MatrixJNISession overrides this; every other session type throws.
    throw new RuntimeException("Unsuported");
  }

  /**
   * Not a part of MatrixSession API.
   */
  protected void
  setJdbcInfo(Object[] jdbcInfo) {
    throw new RuntimeException("Unsuported");
  }
}
