package matrix.db;

import com.calnera.jdl.MatrixSession;
import com.calnera.jdl.MatrixSessionFactory;
import com.calnera.jdl.bosClientTaskEn;
import com.calnera.jdl.bosClientTaskSt;
import com.calnera.jdl.bosContext;
import com.calnera.jdl.bosInterface;
import com.calnera.jdl.bosStatusSt;

import java.applet.Applet;
import java.awt.datatransfer.Clipboard;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import matrix.util.CallbackListener;
import matrix.util.MatrixException;
import matrix.util.StringList;

/**
 * The context class maintains data needed to communicate with Matrix.  Using
 * Matrix requires the definition of context.  This context will govern the
 * scope of data baseoperations performed by the system.  Almost all operations
 * in Matrix require a context in order to operate.  Without a context, the
 * system would be unable to resolve which users actions are intended to be
 * performed.  A context object can be constructed to identify a person (user),
 * their designated working directory (vault) and their level of authorization
 * (role).
 *
 * Use of a context is necessary for any operation that will communicate with
 * the Matrix system.  A context should be established as a part of system
 * start-up and released before system shut down.  In general, only one context
 * object needs to be used.  A default context may be used for all interactions
 * with Matrix.
 *
 * The context here maintains the properties in Matrix between the bean code and
 * the application server code used to send messages to Matrix when running in
 * a deployed enviroment.
 */

public class Context implements java.io.Serializable, AutoCloseable {

/**************************
 * Class constants
 **************************/

private static final long serialVersionUID = 1L;
/**
 * The following constants are used to identify the types of
 * transactions that can be active.  Refer to the method
 * <tt>getTransactionType</tt> which uses these constants.
 */

/**
 * Indicates the transaction state is inactive.
 */
public final static int TRANSACTION_TYPE_INACTIVE = 0;
/**
 * Indicates the transaction state is read-only.
 */
public final static int TRANSACTION_TYPE_READ = 1;
/**
 * Indicates the transaction state is update.
 */
public final static int TRANSACTION_TYPE_UPDATE = 2;
/**
 * Indicates the transaction state is aborting.
 */
public final static int TRANSACTION_TYPE_ABORTING = 3;

// working variables

static boolean _tracePageOriginAll = false;
boolean _tracePageOriginSingle = false;
private transient bosContext _context = null;
transient private MatrixSession _session = null;
private String _host = null;
private String _protocol = null;
private transient boolean _initialized = false;
private int _connectCount = 0;
private boolean _contextSet = true;
private boolean _local = true;
private Visuals _visuals = null;
private VisualsSupport _visualsSupport = null;
private InstanceSupport _instanceSupport = null;
private PreferenceSupport _preferenceSupport = null;
private ContextListener _contextListener = null;
private CallbackListener _callbackListener = null;
private Properties _properties = null;
private Hashtable _callbackContext = null;
private String _id = null;
private int _referenceCount = 0;
private ClientTaskList _tasks = null;
private int _tasksInProcess = 0;
private Applet _applet = null;
private Locale _locale = Locale.getDefault();
transient private Clipboard _clipboard = null;
private VaultList _vaults = null;
private matrix.util.WebServiceFacade _wsFacade;
private Hashtable _customData = new Hashtable();
private transient java.util.Vector _iterators = null;
private java.util.HashSet _traceTypes = new java.util.HashSet();
private static Context _anonymousContext = null;

/**
 * Static public method to enable origin tracing for all contexts.
 *
 * @param set     True to enable origin tracing
 */
public static void setDebug(boolean set) {
	_tracePageOriginAll = set;
 }


/**
 * Establish a new context.
 *
 * @param server server name to connect if not running as an applet
 * @param host host name of server
 */
public Context(String server,
               String host) throws MatrixException {
  this(host);
}

/**
 * Establish a new context.
 *
 * @param host host name of server
 */
public Context(String host)  throws MatrixException {
  _host = host;
  try {
      // Sets the ematrix.server.host system property through reflection; any failure, such as a
      // security restriction, is ignored.
      Class sysClass = Class.forName("java.lang.System");
      java.lang.reflect.Method method = sysClass.getMethod(
          "setProperty", new Class[]{
          stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, 
          stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass});
      method.invoke(null, new Object[]{"ematrix.server.host", host});
  } catch (Exception e) {}
  _tasks = new ClientTaskList();
}


/**
 * Establish a new context.
 *
 * @param server server name to connect if not running as an applet
 * @param host host name of server
 * @param enableSSL true if server is collaboration server
 */
public Context(String server,
               String host,
               boolean enableSSL) throws MatrixException {
  this(server, host);
}

/**
 * Establish a new context by using an existing MatrixSession
 *
 * @param session server session
 */
public Context(MatrixSession session) throws MatrixException {
    try {
        _session = MatrixSessionFactory.createJNISession(session);
        _session.setOriginTrace(_tracePageOriginSingle || _tracePageOriginAll);
    } catch (Exception ex) {
        throw new MatrixException(ex.toString());
    }
  _initialized = true;
  _connectCount = 1;
  _tasks = new ClientTaskList();
}


/**
 * Establish a new context for a JPO program.
 *
 * @param id JPO program ID
 * @param context cloning context
 * @param bosContext cloning context
 */
public Context(String id, Context context, bosContext bosContext) throws MatrixException {
      CloneContext(id, context, bosContext, "");
}

public Context(String id, Context context, bosContext bosContext, String caller) throws MatrixException {
      CloneContext(id, context, bosContext, caller);
}

/**
 * Shared by both JPO constructors. A non-null id makes a callback context that reuses the parent's
 * session and registers itself under id. A null id makes a frame context with a new session copied
 * field by field from the parent, sharing the parent's task list.
 */
private void CloneContext(String id, Context context, bosContext bosContext, String caller) throws MatrixException {
  _host = context._host;
  _protocol = context._protocol;
  _initialized = context._initialized;
  _contextSet = context._contextSet;
  // Starts at zero so isConnected reports false and destroy may free this clone's bosContext; the
  // parent's connect count is not inherited.
  _connectCount = 0;
  _applet = context._applet;
  _protocol = context._protocol;
  _locale = context._locale;
  _clipboard = context._clipboard;
  _vaults = context._vaults;
  _visuals = context._visuals;
  _instanceSupport = context._instanceSupport;
  _visualsSupport = context._visualsSupport;
  _preferenceSupport = context._preferenceSupport;
  _callbackListener = context._callbackListener;
  _properties = context._properties;
  _callbackContext = context._callbackContext;
  _tracePageOriginSingle = context._tracePageOriginSingle;
  _context = bosContext;
  if (id != null) {
    _id = id;
    // The registry Hashtable is created lazily and written back to the parent, so parent and every
    // clone share one map and findProgramContext on either finds the clone.
    if (_callbackContext == null) {
      _callbackContext = new Hashtable();
      context._callbackContext = _callbackContext;
    }
    _callbackContext.put(id,this);
    // Callback contexts share the parent's MatrixSession object, so login changes made through
    // either are seen by both.
    _session = context.getSession();
    _session.setOriginTrace(_tracePageOriginSingle || _tracePageOriginAll);
    _tasks = new ClientTaskList();
  } else {
    MatrixSession source = context.getSession();
    // With _session still null, getSession builds a brand-new session from the copied _host and
    // _protocol rather than reusing the parent's.
    MatrixSession target = getSession();
    target.setOriginTrace(_tracePageOriginSingle || _tracePageOriginAll);
    // The new session id chains parent id, own id and caller. For example "A" and "B" with caller
    // "frame" give "A:B:frame"; an empty caller gives "A:B" with no trailing colon. A null caller
    // throws here.
    target.setSessionId(source.getSessionId() + ":" + target.getSessionId() + (caller.length() > 0 ? ":" : "" ) + caller );
    target.setUserName(source.getUserName());
    target.setPassword(source.getPassword());
    target.setCredentials(source.getCredentials());
    target.setApplication(source.getApplication());
    // Copying cookies keeps the new session tied to the same server-side state as the parent.
    source.copyCookiesTo(target);
    target.setVault(source.getVault());
    target.setRole(source.getRole());
    target.setLanguage(source.getLanguage());
    target.setTimezone(source.getTimezone());
    _session = target;
    // Frame contexts append to and clear the parent's task list, since both point to the same
    // ClientTaskList.
    _tasks = context._tasks;
  }
  // Forces the bosContext to be allocated now when none was passed in; allocation failures are
  // swallowed, so the next getContext call retries and throws then.
  try { getContext(); } catch (Exception ex) { }
}


/**
 * Explicitly free bosContext object using the finalizer method.
 */
protected void finalize() {
  // Also called directly by the login setters and disconnect to drop the current bosContext. After
  // it _context is null, so the next getContext allocates a new one. Every exception is swallowed,
  // so a failed free still leaves the method returning normally.
  try {
    if (_context != null) {
      // Marks the session before freeing so the session side can tell a finalizer-driven free from
      // a normal one.
      getSession().setFinalizingContext();
      getInterface().freeContext(getSession(), _context);
      _context = null;
    }
  } catch (Exception ex) { }
}


/**
 * Explicitly free bosContext object by calling the session freeContext method.
 */
public void destroy() {
  // Frees only when no connect calls are outstanding; a context created from a MatrixSession
  // starts at one and is therefore skipped until disconnected.
  if (_connectCount <= 0) {
    getSession().freeContext(_context);
  }
}

/**
 * Set the user name to be used by the context.
 *
 * @param user user name
 */
public void setUser(String user) {
  // Each login setter first drops the current bosContext, then changes the session field, then
  // clears _contextSet. This makes the next connect() call run setContext and re-authenticate with
  // the new values.
  finalize();
  getSession().setUserName(user);
  _contextSet = false;
}


/**
 * Get the user name used by the context.
 *
 * @return user name
 */
public String getUser() {
  return getSession().getUserName();
}

/**
 * Set the lattice (vault) to be used by the context.
 *
 * @param lattice lattice name
 */
public void setLattice(String lattice) {
  setVault(lattice);
}


/**
 * Set the vault to be used by the context.
 *
 * @param vault vault name
 */
public void setVault(String vault) {
  finalize();
  getSession().setVault(vault);
  _contextSet = false;
}


/**
 * Get the lattice to be used by the context.
 *
 * @return lattice
 */
public Vault getLattice() {
  return getVault();
}

/**
 * Get the lattice to be used by the context.
 *
 * @return lattice
 */
public Vault getVault() {
  // Prefers the cached Vault from the vault list with the session's vault name. Otherwise it
  // builds a new Vault by name. Returns null only if something throws.
  Vault vault = null;
  try {
    String name = getSession().getVault();
    if (_vaults != null) {
      vault = _vaults.find(name);
    }
    if (vault == null) {
      vault = new Vault(name);
    }
  } catch (Exception ex) { }
  return vault;
}


/**
 * Set the application to be used by the context.
 *
 * @param application application name
 */
public void setApplication(String application) throws MatrixException {
  MatrixSession session = getSession();
  try {
    // Updates the live bosContext only when one exists; unlike the other setters this does not
    // free it or clear _contextSet.
    if (_context != null) {
      getContext().set_application(application);
    }
    session.setApplication(application);
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Get the application to be used by the context.
 *
 * @return application
 */
public String getApplication() throws MatrixException {
  MatrixSession session = getSession();
  return session.getApplication();
}


/**
 * Set the role to be used by the context.
 *
 * @param role role name
 */
public void setRole(String role) {
  finalize();
  getSession().setRole(role);
  _contextSet = false;
}


/**
 * Get the role to be used by the context.
 *
 * @return role
 */
public String getRole() {
  return getSession().getRole();
}


/**
 * Set the password to be used by the context.
 *
 * @param password password
 */
public void setPassword(String password) {
  finalize();
  getSession().setPassword(password);
  _contextSet = false;
}


/**
 * Get the password to be used by the context.
 *
 * @return password
 */
public String getPassword() {
  return getSession().getPassword();
}

/**
 * Set the credentials to be used by the context.
 *
 * @param map Map containing name value purs for logging in with credentials
 */
public void setCredentials(Map map) {
  finalize();
  getSession().setCredentials(map);
  _contextSet = false;
}

/**
 * Get the credentials used by the context.
 *
 * @return credentials
 */
public Map getCredentials() {
  return getSession().getCredentials();
}

/**
 * Set the authType; the value is ignored.
 *
 * @param auth authType
 */
public void setAuthType(String auth) {
}


/**
 * Get the authType; always null.
 *
 * @return authType
 */
public String getAuthType() {
  return null;
}


/**
 * Get the list of vaults based on a user.
 *
 * @return vault list
 */
public VaultList getVaults() {
  if (_vaults == null)
    _vaults = new VaultList();
  return _vaults;
}


/**
 * Set the language to be used by the context.
 *
 * @param language language
 */
public void setLanguage(String language) throws MatrixException {
  // The session is updated before the server call, so a failing set_lang still leaves the new
  // language in the session. A missing bosContext is allocated here.
  getSession().setLanguage(language);
  try { getContext().set_lang(language); } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Set the timezone to be used by the context.
 *
 * @param timezone timezone
 */
public void setTimezone(String timezone) {
  getSession().setTimezone(timezone);
  // Server failures are ignored; the session keeps the new timezone regardless.
  try { getContext().set_tz(timezone); } catch(Exception ex) { }
}


/**
 * Set the sessionId to be used by the context.
 *
 * @param sessionId session id
 */
public void setSessionId(String sessionId) {
  // Does not clear _contextSet, so connect() will not re-run setContext for a new session id
  // alone.
  finalize();
  getSession().setSessionId(sessionId);
}


/**
 * Set the applet to be used by the context.
 *
 * @param applet applet
 */
public void setApplet(java.applet.Applet applet) {
  _applet = applet;
}


/**
 * Get the applet used by the context.
 *
 * @return applet
 */
public java.applet.Applet getApplet() {
  return _applet;
}

/**
 * Get the locale to be used by the context.
 *
 * @return locale
 */
public java.util.Locale getLocale() {
  return _locale;
}


/**
 * Set the locale to be used by the context.
 *
 * @param locale locale
 */
public void setLocale(java.util.Locale locale) throws MatrixException {
  _locale = locale;
  // A null locale throws NullPointerException after _locale has already been set to null.
  setLanguage(locale.getLanguage());
}


/**
 * Get the properties used by the context, creating them if needed.
 *
 * @return properties
 */
public Properties getProperties() {
  if (_properties == null)
    _properties = new Properties();
  return _properties;
}


/**
 * Set the properties to be used by the context.
 *
 * @param properties properties
 */
public void setProperties(java.util.Properties properties) {
  _properties = properties;
}


/**
 * Returns the clipboard
 */
public Clipboard getClipboard() {
  if (_clipboard == null) {
    _clipboard = new Clipboard("matrix");
  }
  return _clipboard;
}


/**
 * Set the protocol used by the client to communicate with the server
 *
 * @param protocol protocol
 */
public void setProtocol(String protocol) {
  if (protocol == null || protocol.length() == 0) return;
  _protocol = protocol;
  int p = _protocol.indexOf(":");
  if (p >= 0) _protocol = _protocol.substring(0, p);
}


/**
 * Get the protocol used by the client to communicate with the server
 *
 * @return protocol
 */
public String getProtocol() {
// derive the protocol from the host
  if (_protocol == null) {
    try {
      URL url = new URL(_host);
      _protocol = url.getProtocol();
      if (_host.startsWith(_protocol)) {
        String mask = _protocol + "://";
        _host = _host.substring(mask.length());
      }
    } catch (Exception ex) { }
  }
  return _protocol;
}

/**
 * Add a client task to the list of client tasks.
 */
public void addClientTasks(ClientTaskList tasks) {
  if (tasks != null) {
    // Locks on the task list itself, which clones without an id share, so adding and clearing from
    // parent and frame contexts do not interleave.
    synchronized(_tasks){
      ClientTaskItr itr = new ClientTaskItr(tasks);
      while (itr.next()) {
        _tasks.addElement(itr.obj());
      }
    }
  }
}


/**
 * Returns tasks.
 */
public ClientTaskList getClientTasks() {
  return _tasks;
}

/**
 * Clear the list of client tasks.
 */
public void clearClientTasks() {
  synchronized(_tasks){
    _tasks.removeAllElements();
  }
}


/**
 * Increment tasks in process counter.
 */
synchronized public void incrTasksInProcess() {
  _tasksInProcess++;
}


/**
 * Decrement tasks in process counter.
 */
synchronized public void decrTasksInProcess() {
  _tasksInProcess--;
}


/**
 * Get tasks in process counter.
 */
synchronized public int getTasksInProcess() {
  return _tasksInProcess;
}


/**
 * Set ClientTask UpdateListener.
 */
public void setCallbackListener(CallbackListener callbackListener) {
  _callbackListener = callbackListener;
}


/**
 * Get ClientTask UpdateListener.
 */
public CallbackListener getCallbackListener() {
  return _callbackListener;
}


/**
 * Set Instance Support.
 */
public void setInstanceSupport(InstanceSupport instanceSupport) {
  _instanceSupport = instanceSupport;
}


/**
 * Get Instance Support.
 */
public InstanceSupport getInstanceSupport() {
  if (_instanceSupport == null) {
    _instanceSupport = new InstanceSupport();
  }
  return _instanceSupport;
}


/**
 * Set Preference Support.
 */
public void setPreferenceSupport(PreferenceSupport preferenceSupport) {
  _preferenceSupport = preferenceSupport;
}


/**
 * Get Preference Support.
 */
public PreferenceSupport getPreferenceSupport() {
  if (_preferenceSupport == null) {
    _preferenceSupport = new PreferenceSupport();
  }
  return _preferenceSupport;
}


/**
 * Set Visuals Support.
 */
public void setVisualsSupport(VisualsSupport visualsSupport) {
  _visualsSupport = visualsSupport;
}


/**
 * Get Visuals Support.
 */
public VisualsSupport getVisualsSupport() {
  if (_visualsSupport == null) {
    _visualsSupport = new VisualsSupport();
  }
  return _visualsSupport;
}


/**
 * Set Context Change Listener.
 */
public void setContextListener(ContextListener contextListener) {
  _contextListener = contextListener;
}


/**
 * Get Context Change Listener.
 */
public ContextListener getContextListener() {
  return _contextListener;
}


/**
 * Reset the password of the current user.
 *
 * @param oldPassword current password
 * @param newPassword new password
 * @param verifyPassword verify new password
 */
public void setPassword(String oldPassword, String newPassword, String verifyPassword) throws MatrixException {
  try {
    // The new password is stored in the session only after the server accepts it. On failure the
    // server's pending client tasks are fetched before the exception is rethrown.
    bosStatusSt result = getContext().setPassword(oldPassword, newPassword, verifyPassword);
    setPassword(newPassword);
    addClientTasks(new ClientTaskList(result.tasks));
  } catch(Exception ex) {
    postClientTasksUpdate();
    throw new MatrixException(ex.toString());
  }
}

/**
 * Get the bosInterface interface.
 *
 * @return bosInterface
 */
public bosInterface getInterface() throws MatrixException {
  bosInterface inter = null;
  try {
    inter = getSession().getInterface();
  } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
  return inter;
}



/**
 * Get the MatrixSession.
 *
 * @return MatrixSession
 */
public MatrixSession getSession() {
  // Created lazily. A null, empty or "localhost" host gives a local session, and other hosts go
  // through a URL built from getProtocol. Failures are swallowed, so callers may receive null.
  if (_session == null) {
    try {
      if (_host == null  || _host.equals("") || _host.equals("localhost")) {
        _session = MatrixSessionFactory.create(null);
      } else {
        // getProtocol may strip the scheme from _host, so it must run before _host is concatenated
        // below.
        if (getProtocol() == null) {
          _session = MatrixSessionFactory.create(_host);
        } else {
          _session = MatrixSessionFactory.create(getProtocol() + "://" + _host);
          if (_applet != null) {
            try {
              // Cookie management is turned off only for applets whose runtime provides
              // java.util.AbstractQueue; if the class is absent the exception leaves it on.
              Class.forName("java.util.AbstractQueue");
              _session.setCookieManagement(false);
            } catch (Exception ex) { }
          }
        }
      }
      _session.setOriginTrace(_tracePageOriginSingle || _tracePageOriginAll);
    } catch(Exception ex) { }
  }
  return _session;
}



/**
 * Get the bosContext interface.
 *
 * @return bosContext
 */
public bosContext getContext() throws MatrixException {
  MatrixSession s = getSession();
  if (_context == null) {
    try {
      // Allocation uses the session id plus, when origin tracing is on, the current stack trace so
      // the server can record where the context was opened.
      _context = getInterface().allocExternalContext(s, s.getSessionId(),
                   (s.getOriginTrace() ? com.calnera.jdl.StackTrace.get() : ""));
    } catch(Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
  return _context;
}


/**
 * Return true if context is initialized.
 *
 * @return boolean
 */
public boolean isInitialized() {
  return _initialized;
}

/**
 * Return true if context is connected.
 *
 * @return boolean
 */
public boolean isConnected() {
  return _connectCount > 0;
}

/**
 * Return true if context has been set
 *
 * @return boolean
 */
public boolean isContextSet() {
  return _contextSet;
}


/**
 * Close the context by freeing internal resources and logout from Matrix.
 */
public void closeContext() throws MatrixException {
  try {
    if (_id != null && _callbackContext != null) {
      _callbackContext.remove(_id);
    }
    _id = null;
    _vaults = null;
    _visuals = null;
    setUser("");
    setPassword("");
    setVault("");
    setRole("");
    setApplication("");
  } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}

/**
 * Return the password status
 *
 * @return int
 */
public int getPasswordStatus() throws MatrixException {
  try {
    int passwdStatus = getContext().getPasswordStatus();
    // Status values other than 0 and 1 all collapse to 2.
    if (passwdStatus == 0) return 0;
    if (passwdStatus == 1) return 1;
    return 2;
  } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}

/**
 * Set the context for the current session using the session settings.
 */
private void setContext() throws MatrixException {
  // Runs from connect when _contextSet is false. It authenticates with the session's credentials
  // map when present, otherwise with the stored user, password, vault and application. It then
  // records the user name the server returns.
  MatrixSession session = getSession();
  _visuals = null;
  try {
    if (session.getCredentials() == null) {
      String user = session.getUserName();
      String pass = session.getPassword();
      String vault = session.getVault();
      String appl = session.getApplication();

      String sUser = getContext().reset(user, pass, vault, appl);
      session.setUserName(sUser);
      String role = session.getRole();

      // A non-empty role is reapplied after reset, since reset itself takes no role.
      if (role != null && !("".equals(role))){
        resetRole(role);
      }

    } else {
      String user = getContext().set();
      session.setUserName(user);
    }

    // The vault list is fetched once per context and kept; closeContext clears it so a new login
    // refetches it.
    if (_vaults == null) {
      _vaults = Vault.getVaults(this, true);
    }
    String vault = getContext().get_lattice();
    // An ADMINISTRATION lattice is replaced by the first vault whose server is 0, if any, so the
    // session stores a usable vault name.
    if (vault.equals("ADMINISTRATION")) {
      VaultItr itr = new VaultItr(_vaults);
      while (itr.next()) {
        if (itr.obj().getServer() == 0) {
          vault = itr.obj().getName();
          break;
        }
      }
    }
    session.setVault(vault);
    _contextSet = true;
  } catch (Exception ex){
    // A failure leaves _contextSet false so the next connect() tries the full login again.
    _contextSet = false;
    throw new MatrixException(ex.toString());
  }
}


/**
 * Reset the role for the current context.
 *
 * @param role role
 */
public void resetRole(String role) throws MatrixException{
  MatrixSession session = getSession();
  try {

    getContext().resetRole(role);
      session.setRole(role);

  } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}

/**
 * Reset the context for the current session.
 *
 * @param user user name
 * @param password password
 * @param vault vault name
 */
public void resetContext(String user, String password, String vault) throws MatrixException {
  resetContext(user, password, vault, null);
}


/**
 * Reset the context for the current session.
 *
 * @param user user name
 * @param password password
 * @param vault vault name
 * @param application application name
 */
public void resetContext(String user, String password, String vault, String application) throws MatrixException {
  MatrixSession session = getSession();
  _visuals = null;
  try {
    String sUser = getContext().reset(user, password, vault, application);
    session.setUserName(sUser);
    session.setPassword(password);
    session.setApplication(application);
    if (_vaults == null) {
      _vaults = Vault.getVaults(this, true);
    }
    vault = getContext().get_lattice();
    if (vault.equals("ADMINISTRATION")) {
      VaultItr itr = new VaultItr(_vaults);
      while (itr.next()) {
        if (itr.obj().getServer() == 0) {
          vault = itr.obj().getName();
          break;
        }
      }
    }
    session.setVault(vault);
    // Reset logs in without a role, so the session's role is cleared to match.
    session.setRole("");
    _contextSet = true;
  } catch(Exception ex) {
    _contextSet = false;
    throw new MatrixException(ex.toString());
  }
}


/**
 * Reset the context for the current session, then apply the role: the given one, else the
 * role set on this context. The kernel's reset takes no creator file: the login is made with
 * the password.
 *
 * @param user user name
 * @param password password
 * @param vault vault name
 * @param application application name
 * @param role role, null for the role set on this context
 * @param creatorFile creator file of the installation
 */
public void resetContext(String user, String password, String vault, String application, String role, String creatorFile) throws MatrixException {
  if (role == null)
    role = getRole();
  resetContext(user, password, vault, application);
  if (role != null && !("".equals(role)))
    resetRole(role);
}


/**
 * Connect the context to the Matrix system.
 */
public void connect() throws MatrixException {
    connect(!_contextSet);
}


public void connect(boolean setContext) throws MatrixException {
  try {
    if (setContext) {
      setContext();
    } else if (!_initialized) {
      // With settings already applied, only the first connect probes the server; later connects
      // just bump the count.
      instantiateContext();
    }
    _initialized = true;
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
  // Counted only after a successful connect; a thrown exception leaves the count unchanged.
  _connectCount++;
}


/**
 * Disconnect the context from the Matrix system.
 */
public void disconnect() throws MatrixException {
  // Only the call that brings the count to exactly zero frees the bosContext; extra calls drive it
  // negative and free nothing.
  if (--_connectCount == 0) {
    finalize();
    if (_session != null) {
      try { _session.idle(); } catch (Exception ex) { }
    }
  }
}


/**
 * Explicitly close connections made to the Matrix system.
 */
public void shutdown() throws MatrixException {
  if (_session == null) return;
  // The workspace is deleted while the bosContext still exists. An exception here aborts the whole
  // shutdown before logout.
  deleteWorkspace();
  try { getContext().logout(); } catch (Exception ex) { }
  // Forces the count to one so the disconnect that follows reaches zero and frees the bosContext
  // whatever the prior count was.
  _connectCount = 1;
  disconnect();
  try {
    // closeContext clears login fields on this context and on every registered callback context;
    // the shared map is then emptied.
    closeContext();
    if (_callbackContext != null && _callbackContext.size() > 0) {
      Enumeration en = _callbackContext.elements();
      while (en.hasMoreElements()) {
        Context context = (Context)en.nextElement();
        try { context.closeContext(); } catch (MatrixException mex) { }
      }
      _callbackContext.clear();
    }
    _session = null;
  } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Start a new database transaction.
 *
 * @param update update
 */
public void start(boolean update) throws MatrixException {
  if (_session != null) {
    try { getContext().start(update); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}


/**
 * Start a new database transaction, with history and triggers turned off as asked.
 *
 * @param update update
 * @param historyOff true to record no history
 * @param triggerOff true to run no triggers
 */
public void start(boolean update, boolean historyOff, boolean triggerOff) throws MatrixException {
  start(update);
  if (_session != null) {
    try { getContext().setTransactionParameters(new TransactionParameters(update, historyOff, triggerOff, null, null).getBosTransactionInfoSt()); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}


/**
 * Commit an existing database connection.
 */
public void commit() throws MatrixException {
  dropIterators();
  if (_session != null) {
    try { getContext().commit(); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}


/**
 * Commit an existing database connection only if a transaction is active.
 * Returns false when no transaction was active or it was aborting.
 *
 */
public boolean commitWithCheck() throws MatrixException {
  boolean retval = true;
  if (_session != null) {
    int transType = getTransactionType();

    switch (transType)
    {
    case TRANSACTION_TYPE_INACTIVE:
        retval = false;
        break;
    case TRANSACTION_TYPE_READ:
    case TRANSACTION_TYPE_UPDATE:
        commit();
        break;

    // An aborting transaction is still committed to end it, but false is returned because nothing
    // was actually committed.
    case TRANSACTION_TYPE_ABORTING:
        retval = false;
        commit ();
        break;
    } //switch
  } //if

  return retval;
} //commitwithcheck


/**
 * Abort an existing database connection.
 */
public void abort() throws MatrixException {
  dropIterators();
  if (_session != null) {
    try { getContext().abort(); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}

/**
 * Determine if there is an active database connection.
 */
public boolean isTransactionActive() {
    return (getTransactionType() != TRANSACTION_TYPE_INACTIVE);
}

/**
 * Determine active transaction type.
 */
public int getTransactionType() {
  // Asks the server with the MQL "print transaction" and matches keywords in the output.
  // "inactive" is checked first since it contains neither "read" nor "update". Any failure yields
  // INACTIVE.
  int retval = TRANSACTION_TYPE_INACTIVE;
  matrix.db.MQLCommand mql = new matrix.db.MQLCommand();
  try {
    boolean res = mql.executeCommand(this, "print transaction");
    if (!res) {
      throw new MatrixException("print transaction failed - " + mql.getError());
    }
    String results = mql.getResult();
    if (results.indexOf("inactive") < 0) {
      if (results.indexOf("aborting") >=0) {
        retval = TRANSACTION_TYPE_ABORTING;
      } else if (results.indexOf("read") >= 0) {
        retval = TRANSACTION_TYPE_READ;
      } else if (results.indexOf("update") >= 0) {
        retval = TRANSACTION_TYPE_UPDATE;
      }
    }
  } catch (MatrixException ex) { }
  return retval;
}


/**
 * Make a branch for the current database connection.
 */
public void branch() throws MatrixException {
  if (_session != null) {
    try { getContext().branch(); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}


/**
 * Resume the current database connection.
 */
public void resume() throws MatrixException {
  if (_session != null) {
    try { getContext().resume(); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}


/**
 * Create a private workspace for the current database connection.
 *
 * @return workspace directory
 */
public String createWorkspace() throws MatrixException {
                    String returnDir = "";
                    if (_session != null) {
                                    try { returnDir = getContext().createWorkspace(); } catch (Exception ex) {
                                                    throw new MatrixException(ex.toString());
                                    }
                    }
                    return returnDir;
}


/**
 * Get the workspace path for the current database connection.
 *
 * @return workspace directory
 */
public String getWorkspacePath() throws MatrixException {
                    String returnDir = "";
                    if (_session != null) {
                                    try { returnDir = getContext().getWorkspace(); } catch (Exception ex) {
                                                    throw new MatrixException(ex.toString());
                                    }
                    }
                    return returnDir;
}


/**
 * Get the workspace URL for the current database connection.
 *
 * @return workspace URL
 */
public String getWorkspaceURL() throws MatrixException {
  String workspaceURL = "";
  // Backslashes from a server-side Windows path become slashes, so "C:\ws" on host "srv" gives
  // "//srv/C:/ws".
  workspaceURL = "//" + _host + "/" + getWorkspacePath();
  workspaceURL = workspaceURL.replace('\\','/');
  return workspaceURL;
}

/**
 * Build the workspace URL for the current database connection.
 *
 * @return workspace URL
 */
public String buildWorkspaceURL(String file) throws MatrixException {
  String workspaceURL = "";
  workspaceURL = "//" + _host + "/" + file;
  workspaceURL = workspaceURL.replace('\\','/');
  return workspaceURL;
}


/**
 * Purge or delete the workspace for the current database connection.  This
 * method does not destroy the workspace directory.
 */
public void purgeWorkspace () throws MatrixException {
  try { getContext().purgeWorkspace(); } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Delete the workspace for the current database connection.  This method
 * completely removes the workspace directory.
 */
public void deleteWorkspace () throws MatrixException {
  try { getContext().deleteWorkspace(); } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}
/**
 * Delete a file in the workspace for the current database connection.
 */
public void deleteWorkspaceFile(String fileName) throws MatrixException {
  try {
     getContext().deleteWorkspaceFile(fileName);
  } catch(Exception ex) {
     throw new MatrixException(ex.toString());
  }
}

/**
 * Retrieve the JPO callback Context associated with the specified program id.
 */
public Context findProgramContext(String programId) {
  if (_callbackContext == null) return null;
  return (Context)_callbackContext.get(programId);
}

/**
 * Retrieve the reference count for this context.
 */
public int getReferenceCount(){
  return _referenceCount;
}

/**
 * Increment the reference count for this context.
 */
public int incrementReferenceCount(){
  _referenceCount++;
  return getReferenceCount();
}

/**
 * Decrement the reference count for this context.
 */
public int decrementReferenceCount(){
  _referenceCount--;
  return getReferenceCount();
}
/**
 * Return true if this context is the result of a findProgramContext
 * call.
 */
public boolean isCallbackContext() {
  return _id != null;
}

/**
 * Display the specified document/file in the workspace.
 *
 * @param file File Name to open
 * @param newWindow If running as an applet, true to display in a new window
 */
public void showDocument(String file, boolean newWindow) throws MatrixException {
  try { 
    showDocument(file, newWindow, true);
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}

/**
 * Display the specified document/file from the workspace.
 *
 * @param file File Name to open
 * @param newWindow If running as an applet, true to display in a new window
 * @param getWorkspace True when workspace must be prepended, false otherwise
 */
public void showDocument(String file, boolean newWindow, boolean getWorkspace) throws MatrixException {
  try {
    String proto = getProtocol();
    // With no known protocol the URL defaults to http.
    if (proto == null) proto = "http";
    StringBuffer urlName;

    if (getWorkspace) {
      urlName = new StringBuffer(proto + ":" + getWorkspaceURL() + "/" + file);
    } else {
      urlName = new StringBuffer(proto + ":" + buildWorkspaceURL(file) );
    }

    StringBuffer safeUrlName = new StringBuffer();

    // Only spaces are escaped as %20; other characters pass into the URL unchanged.
    for ( int i = 0; i < urlName.length(); i++ )
      if ( urlName.charAt(i ) == ' ') safeUrlName.append( "%20" );
      else safeUrlName.append( urlName.charAt( i ) );  
    

    URL fileURL;
    fileURL = new URL(safeUrlName.toString() );
    // Outside an applet the URL is built and checked but nothing is shown.
    if (getApplet() != null) {
      if (newWindow) {
        getApplet().getAppletContext().showDocument(fileURL,"_blank");
      } else {
        getApplet().getAppletContext().showDocument(fileURL);
      }
    }
  } catch (java.net.MalformedURLException mex) {
    throw new MatrixException(mex.toString());
  }
}

/**
 * Force regeneration of default visuals.
 */
public void clearDefaultVisuals() {
  _visuals = null;
}


/**
 * Return visuals as specified by current context settings.
 *
 * @return visuals
 */
public Visuals getDefaultVisuals() throws MatrixException {
  Visuals visuals = null;
  try {
    // The default visuals are fetched once and cached until clearDefaultVisuals or a new login.
    // Callers get a copy, so edits do not alter the cache.
    if (_visuals == null) {
      _visuals = new Visuals(new Role(), getContext().getDefaultVisuals(false));
    }
    visuals = new Visuals(_visuals);
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
  return visuals;
}


/**
 * Apply the specified active visuals to all default visuals.
 *
 * @param visuals active visuals to apply
 */
public void applyActiveVisuals(Visuals visuals) throws MatrixException {
  try {
    com.calnera.jdl.bosAllVisualsSt allVisuals = new com.calnera.jdl.bosAllVisualsSt();
    // Only names and active flags are sent; member programs, columns, views and roles go as empty
    // arrays.
    allVisuals.tools = new com.calnera.jdl.bosToolSetSt[visuals.getToolSets().size()];
    ToolSetItr itrs = new ToolSetItr(visuals.getToolSets());
    for(int i = 0; itrs.next(); i++) {
      ToolSet set = itrs.obj();
      allVisuals.tools[i] = new com.calnera.jdl.bosToolSetSt();
      allVisuals.tools[i].name = set.getName();
      allVisuals.tools[i].isEnabled = set.isActive();
      allVisuals.tools[i].memberPrograms = new com.calnera.jdl.bosProgramSt[0];
    }
    allVisuals.tables = new com.calnera.jdl.bosTableSt[visuals.getTables().size()];
    TableItr itrt = new TableItr(visuals.getTables());
    for(int i = 0; itrt.next(); i++) {
      Table table = itrt.obj();
      allVisuals.tables[i] = new com.calnera.jdl.bosTableSt();
      allVisuals.tables[i].tableName = table.getName();
      allVisuals.tables[i].isActive = table.isActive();
      allVisuals.tables[i].columns = new com.calnera.jdl.bosTableColumnSt[0];
    }
    allVisuals.tips = new com.calnera.jdl.bosVisualSt[visuals.getTips().size()];
    TipItr itrp = new TipItr(visuals.getTips());
    for(int i = 0; itrp.next(); i++) {
      Tip tip = itrp.obj();
      allVisuals.tips[i] = new com.calnera.jdl.bosVisualSt();
      allVisuals.tips[i].name = tip.getName();
      allVisuals.tips[i].isActive = tip.isActive();
    }
    allVisuals.filters = new com.calnera.jdl.bosFilterSt[visuals.getFilters().size()];
    FilterItr itrl = new FilterItr(visuals.getFilters());
    for(int i = 0; itrl.next(); i++) {
      Filter filter = itrl.obj();
      allVisuals.filters[i] = new com.calnera.jdl.bosFilterSt();
      allVisuals.filters[i].name = filter.getName();
      allVisuals.filters[i].isActive = filter.isActive();
      allVisuals.filters[i].type = (short)filter.getType();
      allVisuals.filters[i].traverseDirection = (short)filter.getDirection();
      allVisuals.filters[i].clause = new com.calnera.jdl.bosQueryClauseSt();
      allVisuals.filters[i].clause.typePattern = filter.getTypePattern();
      allVisuals.filters[i].clause.namePattern = filter.getNamePattern();
      allVisuals.filters[i].clause.revisionPattern = filter.getRevisionPattern();
      allVisuals.filters[i].clause.latticePattern = filter.getLatticePattern();
      allVisuals.filters[i].clause.ownerPattern = filter.getOwnerPattern();
      allVisuals.filters[i].clause.where = filter.getWherePattern();
    }
    allVisuals.cues = new com.calnera.jdl.bosVisualSt[visuals.getCues().size()];
    CueItr itrc = new CueItr(visuals.getCues());
    for(int i = 0; itrc.next(); i++) {
      Cue cue = itrc.obj();
      allVisuals.cues[i] = new com.calnera.jdl.bosVisualSt();
      allVisuals.cues[i].name = cue.getName();
      allVisuals.cues[i].isActive = cue.isActive();
    }
    allVisuals.views = new com.calnera.jdl.bosStringSt[0];
    allVisuals.roles = new com.calnera.jdl.bosStringSt[0];
    allVisuals.editable = false;
    getContext().applyVisualsChange(allVisuals);
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Apply any change to the tip list baseed on state of objects and relationships.
 *
 * @param objects objects
 * @param relationships relationships
 * @param visuals active visual list to apply
 */
public void applyTipChange(BusinessObjectList objects, RelationshipList relationships, Visuals visuals) throws MatrixException {
  try {
    com.calnera.jdl.bosRelInstanceSt[] rels = null;
    if (relationships == null) {
      rels = new com.calnera.jdl.bosRelInstanceSt[0];
    } else {
      rels = relationships.getRelationshipIds();
    }
    String[] objs = null;
    if (objects == null) {
      objs = new String[0];
    } else {
      objs = objects.getObjectIds();
    }
    com.calnera.jdl.bosInstancesSt instances = new com.calnera.jdl.bosInstancesSt(objs, rels);
    com.calnera.jdl.bosActiveVisualsSt activeVisuals;
    if (visuals == null) {
      activeVisuals = Visuals.getEmptyVisuals();
    } else {
      activeVisuals = visuals.getActiveVisuals();
    }
    com.calnera.jdl.bosInstancesWithTipsSt tips = getContext().applyTipChange(activeVisuals, instances);
    // Results are matched to the input lists by position, so the server must return entries in the
    // order of the IDs sent. If a list was null but results come back, the iterator is given null.
    if (tips.objects != null && tips.objects.length > 0) {
      BusinessObjectItr itr = new BusinessObjectItr(objects);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setTip(tips.objects[i].text);
      }
    }
    if (tips.connections != null && tips.connections.length > 0) {
      RelationshipItr itr = new RelationshipItr(relationships);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setTip(tips.connections[i].text);
      }
    }
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Apply any change to the filter list baseed on state of
 * objects and relationships.
 *
 * @param objects objects
 * @param relationships relationships
 * @param visuals active visual list to apply
 */
public void applyFilterChange(BusinessObjectList objects, RelationshipList relationships, Visuals visuals) throws MatrixException {
  try {
    com.calnera.jdl.bosRelInstanceSt[] rels = null;
    if (relationships == null) {
      rels = new com.calnera.jdl.bosRelInstanceSt[0];
    } else {
      rels = relationships.getRelationshipIds();
    }
    String[] objs = null;
    if (objects == null) {
      objs = new String[0];
    } else {
      objs = objects.getObjectIds();
    }
    com.calnera.jdl.bosInstancesSt instances = new com.calnera.jdl.bosInstancesSt(objs, rels);
    com.calnera.jdl.bosActiveVisualsSt activeVisuals;
    if (visuals == null) {
      activeVisuals = Visuals.getEmptyVisuals();
    } else {
      activeVisuals = visuals.getActiveVisuals();
    }
    com.calnera.jdl.bosInstancesWithFiltersSt filters = getContext().applyFilterChange(activeVisuals, instances);
    if (filters.objects != null && filters.objects.length > 0) {
      BusinessObjectItr itr = new BusinessObjectItr(objects);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setFilter(filters.objects[i].flag);
      }
    }
    if (filters.connections != null && filters.connections.length > 0) {
      RelationshipItr itr = new RelationshipItr(relationships);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setFilter(filters.connections[i].flag);
      }
    }
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Apply any change to the foreground/font/cue lists baseed on state of
 * objects and relationships.
 *
 * @param objects objects
 * @param relationships relationships
 * @param visuals active visual list to apply
 */
public void applyCueChange(BusinessObjectList objects, RelationshipList relationships, Visuals visuals) throws MatrixException {
  try {
    com.calnera.jdl.bosRelInstanceSt[] rels = null;
    if (relationships == null) {
      rels = new com.calnera.jdl.bosRelInstanceSt[0];
    } else {
      rels = relationships.getRelationshipIds();
    }
    String[] objs = null;
    if (objects == null) {
      objs = new String[0];
    } else {
      objs = objects.getObjectIds();
    }
    com.calnera.jdl.bosInstancesSt instances = new com.calnera.jdl.bosInstancesSt(objs, rels);
    com.calnera.jdl.bosActiveVisualsSt activeVisuals;
    if (visuals == null) {
      activeVisuals = Visuals.getEmptyVisuals();
    } else {
      activeVisuals = visuals.getActiveVisuals();
    }
    com.calnera.jdl.bosInstancesWithCuesSt cues = getContext().applyCueChange(activeVisuals, instances);
    if (cues.objects != null && cues.objects.length > 0) {
      BusinessObjectItr itr = new BusinessObjectItr(objects);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setForeground(cues.objects[i].cue.foreground);
         itr.obj().setHighlight(cues.objects[i].cue.hforeground);
         itr.obj().setFont(cues.objects[i].cue.fontname);
      }
    }
    if (cues.connections != null && cues.connections.length > 0) {
      RelationshipItr itr = new RelationshipItr(relationships);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setForeground(cues.connections[i].cue.foreground);
         itr.obj().setHighlight(cues.connections[i].cue.hforeground);
      }
    }
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Apply any change to the foreground/font/tip/filter lists baseed on state of
 * objects and relationships.
 *
 * @param objects objects
 * @param relationships relationships
 * @param visuals active visual list to apply
 */
public void applyViewChange(BusinessObjectList objects, RelationshipList relationships, Visuals visuals) throws MatrixException {
  try {
    com.calnera.jdl.bosRelInstanceSt[] rels = null;
    if (relationships == null) {
      rels = new com.calnera.jdl.bosRelInstanceSt[0];
    } else {
      rels = relationships.getRelationshipIds();
    }
    String[] objs = null;
    if (objects == null) {
      objs = new String[0];
    } else {
      objs = objects.getObjectIds();
    }
    com.calnera.jdl.bosActiveVisualsSt activeVisuals;
    if (visuals == null) {
      activeVisuals = Visuals.getEmptyVisuals();
    } else {
      activeVisuals = visuals.getActiveVisuals();
    }
    com.calnera.jdl.bosInstancesSt instances = new com.calnera.jdl.bosInstancesSt(objs,rels);
    com.calnera.jdl.bosInstancesWithVisualsSt results = getContext().applyViewChange(activeVisuals, instances);
    if (results.objects != null && results.objects.length > 0) {
      BusinessObjectItr itr = new BusinessObjectItr(objects);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setForeground(results.objects[i].cue.foreground);
         itr.obj().setHighlight(results.objects[i].cue.hforeground);
         itr.obj().setFont(results.objects[i].cue.fontname);
         itr.obj().setTip(results.objects[i].tip);
         itr.obj().setFilter(results.objects[i].filterOut);
      }
    }
    if (results.connections != null && results.connections.length > 0) {
      RelationshipItr itr = new RelationshipItr(relationships);
      for (int i = 0; itr.next(); i++) {
         itr.obj().setForeground(results.connections[i].cue.foreground);
         itr.obj().setHighlight(results.connections[i].cue.hforeground);
         itr.obj().setTip(results.connections[i].tip);
         itr.obj().setFilter(results.connections[i].filterOut);
      }
    }
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}




/**
 * initialize the ORB; does nothing.
 *
 * @param applet Applet
 * @param props Property list needed for ORB initialization
 */
public void initORB(java.applet.Applet applet, Properties props)
                                      throws MatrixException {
}

/**
 * initialize the ORB; does nothing.
 *
 * @param props Property list needed for ORB initialization
 */
public void initORB(Properties props)
                             throws MatrixException {
}

//
// internal methods
//

public static void run() throws Exception {
  throw new Exception("not implemented");
}

/**
 * get client tasks from Matrix server
 *
 */
public void updateClientTasks() throws MatrixException {
    try {
        bosClientTaskSt[] result = getContext().getClientTask();
        addClientTasks(new ClientTaskList(result));
    } catch(Exception ex) {
        throw new MatrixException(ex.toString());
    }
}

public void postClientTasksUpdate() {
    try {
        updateClientTasks();
    } catch(Exception ex) {
        ClientTaskList tasks = new ClientTaskList();
        // If the fetch fails, a single UPDATECLIENTTASK task is queued instead so the task list
        // still signals that an update is pending.
        tasks.addElement(new ClientTask(bosClientTaskEn.UPDATECLIENTTASK.value(), null));
        addClientTasks(tasks);
    }
}

public BusinessObjectWithSelectList getSelectBusinessObjectData(String[] oidList, StringList selectStmts) throws MatrixException {
  return BusinessObject.getSelectBusinessObjectData(this, oidList, selectStmts);
}
public RelationshipWithSelectList getSelectRelationshipData(String[] oidList, StringList selectStmts) throws MatrixException {
  return Relationship.getSelectRelationshipData(this,oidList,selectStmts);
}

public short getServerType() {
    if (_session != null) {
        return MatrixSession.getServerType();
    }
    return 0;
}

/**
 * Save the environment.
 */
public void saveEnv() throws MatrixException {
  if (_session != null) {
    try { getContext().saveEnv(); } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}


/**
 * Restore the environment.
 */
public void restoreEnv() throws MatrixException {
  if (_session != null) {
    try {
        getContext().restoreEnv();
        postClientTasksUpdate();
    } catch (Exception ex) {
      throw new MatrixException(ex.toString());
    }
  }
}





public boolean isAssigned (String groupRoleName) throws MatrixException {
  try {
    return (getContext().isAssigned(groupRoleName));
  } catch(Exception ex) {
    throw new MatrixException(ex.toString());
  }
}

public void instantiateContext() throws MatrixException {
  try {
    // Any cheap server call forces allocation of the bosContext and checks that it works.
    getContext().get_user();
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }

}

public boolean checkContext(){
  try{
    instantiateContext();
    return true;
  } catch(MatrixException mex){
    return false;
  }

}

/**
 * Set trace on the server for the current database connection.
 */
public void setTrace(String filename, String type, boolean onFlag, boolean allFlag) throws MatrixException {
  try {
     getContext().setTrace(filename, type, onFlag, allFlag);
     if (onFlag)
       _traceTypes.add(type);
     else
       _traceTypes.remove(type);
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * State of the transaction, as getTransactionInfo returns it.
 */
public enum TransactionInfo {
  TRANSACTION_TYPE_INACTIVE, TRANSACTION_TYPE_READ, TRANSACTION_TYPE_UPDATE, TRANSACTION_TYPE_ABORTING
}


/**
 * Returns the state of the transaction (getTransactionType as a TransactionInfo).
 */
public TransactionInfo getTransactionInfo() {
  switch (getTransactionType()) {
  case TRANSACTION_TYPE_READ:
    return TransactionInfo.TRANSACTION_TYPE_READ;
  case TRANSACTION_TYPE_UPDATE:
    return TransactionInfo.TRANSACTION_TYPE_UPDATE;
  case TRANSACTION_TYPE_ABORTING:
    return TransactionInfo.TRANSACTION_TYPE_ABORTING;
  default:
    return TransactionInfo.TRANSACTION_TYPE_INACTIVE;
  }
}


/**
 * Returns the cookies this context sends with its requests to the servers.
 */
public String getRequestCookie() throws MatrixException {
  try {
    return getSession().getCookieString();
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Closes the connections of this context, as shutdown does.
 */
public void close() {
  try {
    shutdown();
  } catch (MatrixException ex) {
    // Closing a context that cannot reach the server any more leaves nothing to close.
  }
}


/**
 * Severity of a message written with mxtraceLog.
 */
public enum ErrorLevel { NO_ERROR, WARNING, USER_ERROR }


/**
 * Write a message to the trace, under the trace type named by its severity.
 */
public void mxtraceLog(ErrorLevel level, String message) throws MatrixException {
  printTrace(level.name(), message);
}


/**
 * Print a message to the trace that has been set using the setTrace method.
 * 
 * @param type
 *            trace type
 * @param message
 *            the user message
 */
public void printTrace(String type, String message) throws MatrixException {
  try {
      getContext().printTrace(type, message);
  } catch (Exception ex) {
      throw new MatrixException(ex.toString());
  }
}


/**
 * Explicitly set the client cookies for communication with the Matrix system
 * through the application server.
 *
 * @param cookieString cookie
 */
public void setCookies(String cookieString) {
  try {
    getSession().parseCookies(cookieString);
  } catch (Exception ex) { }
}


/**
 * Return the current Matrix server date/time as an integer.
 *
 * @return date/time integer
 */
public long getServerTime() throws MatrixException {
  try {
    return getContext().getServerTime();
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}

/**
 * Returns true if trace of the given type was set on through setTrace.
 */
public boolean checkTrace(String type) {
  return _traceTypes.contains(type);
}


/**
 * Called after an MQL trace command changed the trace settings on the server: the trace
 * types recorded through setTrace no longer hold and are dropped when refresh is set.
 * Returns true if trace of the given type is on as far as this context knows.
 */
public static boolean checkTrace(Context context, String type, boolean refresh) {
  if (refresh)
    context._traceTypes.clear();
  return context.checkTrace(type);
}


/**
 * Called after the MX_CONTEXT_LISTENER_LIST setting changed: signals the context listener.
 */
public static void checkListener(Context context) {
  ContextListener listener = context.getContextListener();
  if (listener != null)
    listener.contextChanged();
}


/**
 * Set custom data values of this context.
 */
public void setCustomData(Map customData) {
  if (customData != null)
    _customData.putAll(customData);
}


/**
 * Set a custom data value of this context.
 */
public void setCustomData(String key, String value) {
  _customData.put(key, value);
}


/**
 * Get a custom data value of this context, null if not set.
 */
public String getCustomData(String key) {
  return (String) _customData.get(key);
}


/**
 * Get the tenant of the user: the part of the user name before the
 * MX_TENANT_USER_SEPARATOR setting, empty when there is none.
 */
public String getTenant() {
  String user = getUser();
  String separator;
  try {
    separator = Environment.getValue(this, Environment.TENANTUSERSEPARATOR);
  } catch (MatrixException ex) {
    separator = null;
  }
  if (user == null || separator == null || separator.length() == 0)
    return "";
  int ix = user.indexOf(separator);
  return (ix < 0) ? "" : user.substring(0, ix);
}


/**
 * Get the tenant UID of the user, empty when there is none.
 */
public String getTenantUid() throws MatrixException {
  try {
    return getContext().get_tenantUid();
  } catch (Exception ex) {
    throw new MatrixException(ex.toString());
  }
}


/**
 * Returns true if the user belongs to a tenant.
 */
public boolean isTenant() {
  return getTenant().length() > 0;
}


/**
 * Register an open iterator; committing or aborting the transaction drops it.
 */
public synchronized void registerIterator(Object iterator) {
  if (_iterators == null)
    _iterators = new java.util.Vector();
  _iterators.addElement(iterator);
}


/**
 * Returns true if the iterator is registered and still valid.
 */
public synchronized boolean findIterator(Object iterator) {
  return _iterators != null && _iterators.contains(iterator);
}


/**
 * Remove an iterator from the registered ones.
 */
public synchronized void unregisterIterator(Object iterator) {
  if (_iterators != null)
    _iterators.removeElement(iterator);
}


private synchronized void dropIterators() {
  if (_iterators != null)
    _iterators.removeAllElements();
}


/**
 * Returns the context of the running JPO, or else a context without user
 * on the server host of this client.
 */
public static synchronized Context getAnonymousContext() {
  Context context = JPOSupport.getContext();
  if (context != null)
    return context;
  if (_anonymousContext == null) {
    try {
      _anonymousContext = new Context(System.getProperty("ematrix.server.host", ""));
    } catch (MatrixException ex) {
      throw new IllegalStateException(ex.toString());
    }
  }
  return _anonymousContext;
}


/**
 * This static method returns an existing Context object when running
 * as a JPO.
 */
public static Context getExistingContext() {
  return JPOSupport.getContext();
}

public static void setOriginTraceAll(boolean set) {
  _tracePageOriginAll = set;
}

public static boolean getOriginTraceAll() {
  return _tracePageOriginAll;
}

public void setOriginTrace(boolean set) {
  _tracePageOriginSingle = set;
  if (_session != null) {
    // Only this context's flag is pushed to the session, ignoring the global flag that the other
    // call sites OR in.
    _session.setOriginTrace(_tracePageOriginSingle);
  }
}

public boolean getOriginTrace() {
  return _tracePageOriginSingle;
}


public void setServerDebug(boolean debug) throws Exception {
    getSession().setDebug(debug);
}

public boolean isLocal() {
  // Local only when the flag is set and the host is null, empty or "localhost", matching the
  // local-session rule in getSession.
  return (_local && (_host == null  || _host.equals("") || _host.equals("localhost")));
}


public void setLocal(boolean local) {
    _local = local;
}


/**
 * Set web service facade
 */
public void setWebServiceFacade(matrix.util.WebServiceFacade wsFacade) {
    _wsFacade = wsFacade;
}

/**
 * Get web service facade
 */
public matrix.util.WebServiceFacade getWebServiceFacade() {
    return _wsFacade;
}

/**
 * Create a cloned context with its own session for the given caller.
 */
public Context getFrameContext(String caller) throws MatrixException {
	// A null id and null bosContext make a frame context with its own session copied from this
	// one.
	matrix.db.Context appContext = new matrix.db.Context(null, this, null, caller);
	appContext.instantiateContext();
	return appContext;
}

/**
 * Cache for the String class looked up by reflection in the host constructor.
 */
static Class stringClass;

/**
 * Routine to convert class name to Class.
 *
 * @param className class name
 */
static Class classForName(String className) {
  try {
    return Class.forName(className);
  } catch (ClassNotFoundException e) {
    throw new java.lang.NoClassDefFoundError(e.getMessage());
  }
}

}
