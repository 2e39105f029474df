package com.calnera.jdl;

/**
 * This is a factory class for MatrixSession objects.
 * 
 * A MatrixSession is a connection to a Matrix Server, local or remote.
 * 
 * A MatrixSession object should be constructed in one of the following ways:
 * <OL>
 * <LI>Call the MatrixSession.create(ior) class method. The ior parameter can be a
 *     local ior, a remote ior or a servlet URL.
 *     The MatrixSession.create method will decide which session class to build.
 * <LI>Manually instantiate the MatrixJNISession, MatrixRMISession or MatrixXMLSession
 *     classes.
 * </OL>
 *
 * This is a utility class and should not be instantiated. 
 */
public final class MatrixSessionFactory{
  /**
   * Host value that forces the creation of a MatrixJNISession.
   */
  public static final String FORCE_JNI = "----ForceJNI----";

  /**
   * Internal pointer to make this class a singleton.
   */
  private static MatrixSessionFactory _handle = null;

  /**
   * Singleton getter method
   * @return pointer to the MatrixSessionFactory
   */
  private static MatrixSessionFactory
  getHandle() {
    // The singleton is created lazily under the class lock, so concurrent first calls create only
    // one factory.
    synchronized (MatrixSessionFactory.class) {
      if(null == _handle) {
        _handle = new MatrixSessionFactory();
      }
    }
    return _handle;
  }

  /**
   * Builds a specific subclass of a MatrixSession using a given session id and host.
   * 
   * The order for building subclasses is as follows:
   * <P>
   * 1) if <b>host</b> is a URL (http), try building a MatrixXMLSession.<br>
   * 2) if <b>host</b> is FORCE_JNI, try building a MatrixJNISession, otherwise a
   *    MatrixRMISession, falling back to a MatrixXMLSession.
   * 
   * @param host A valid IOR or url.
   *
   * @param sessionId The identifier to set on the new session.
   * 
   * @return A reference to the newly built subclass of MatrixSession.
   * 
   * @exception Exception thrown if subclass constructor throws some exception.
   */
  public static MatrixSession
  create(String host, String sessionId) throws Exception {
    // The class is chosen from the host, and then the public String constructor is called with
    // that host. The given id overwrites the generated one afterwards.
    MatrixSession session = getHandle().buildSession(getSession(host), host, String.class);
    session.setSessionId(sessionId);
    return session;
  }

  /**
   * Build a specific implementation of a MatrixSession using on given host.
   *
   * @param host Represents a host (server/database)
   *
   * @return A reference to the newly built subclass of MatrixSession.
   *
   * @exception Exception Thrown if subclass constructor throws some exception.
   *
   */
  public static MatrixSession 
  create(String host) throws Exception {
    return getHandle().buildSession(getSession(host), host, String.class);
  }

  /**
   * Build a MatrixJNISession using a given session.
   * 
   * @param session the session to be copied
   * 
   * @return A reference to the newly built subclass of MatrixSession.
   * 
   * @exception Exception if the subclass constructor throws an exception at initialization.
   */
  public static MatrixSession
  createJNISession(MatrixSession session) throws Exception {
    // The copy constructor is used, so all session state, including the session id, comes from the
    // given session.
    return getHandle().buildSession(findClass("MatrixJNISession"), session, MatrixSession.class);
  }

  /**
   * Enforce this class to be uninstantiable.
   */
  private MatrixSessionFactory() {}

  /**
   * Find a suitable session class to instantiate.
   * This may cause an exception to be thrown if none exists.
   * 
   * @param host Represents a host (server/database)
   * 
   * @throws RuntimeException if none of the session classes found
   * 
   * @throws Exception if needed
   * 
   * @return Returns the Class of the MatrixSession that must be instantiated
   */
  private static Class<? extends MatrixSession>
  getSession(String host) throws Exception {
    // A null host skips this branch and later resolves to the RMI class, because
    // FORCE_JNI.equals(null) is false. Any prefix "http", including "https", selects XML.
    if ((null != host) && host.startsWith("http")) {
      try {
        return findClass("MatrixXMLSession");
      } catch (Throwable t) {
        // Throwable is caught so that linkage errors raised while loading the class also end up as
        // this RuntimeException.
        throw new RuntimeException("Can't find a suitable session implementation class for " + host);
      }
    } else {
      try {
        // Only the exact FORCE_JNI marker selects JNI; every other non-http host, including an
        // IOR, tries RMI first.
        if (FORCE_JNI.equals(host)) {
          return findClass("MatrixJNISession");
        } else {
          return findClass("MatrixRMISession");
        }
      } catch (Exception t) {
        try {
          // Fall back to the XML session.
          return findClass("MatrixXMLSession");
        } catch (Exception s) {
          throw new RuntimeException("Can't find a suitable session implementation class");
        }
      }
    }
  }

  /**
   * Shorthand to find the class of the session that must be created.
   * Throws some exception if the needed class is not found in the classpath.
   * 
   * @param sessclass Session class instantiated
   * 
   * @throws Exception if needed
   * 
   * @return Returns the Class of the MatrixSession that must be instantiated
   */
  private static Class<? extends MatrixSession>
  findClass(String sessclass) throws Exception {
    // asSubclass throws ClassCastException when the named class is not a MatrixSession, which
    // protects the unchecked cast in buildSession.
    return Class.forName("com.calnera.jdl." + sessclass).asSubclass(MatrixSession.class);
  }

  /**
   * Internal helper for session building.
   * It uses reflection by passing the class in order to invoke it's constructor.
   * 
   * @param subclass Proper MatrixSession 
   * 
   * @param param Object which can be a String (host) or a MatrixSession (copy constructor)
   * 
   * @param paramtype If param is String then paramtype is String.class else paramtype is MatrixSession.class
   * 
   * @throws Exception if needed
   * 
   * @return Returns the actual MatrixSession based on concrete implementation needed
   */
  private MatrixSession 
  buildSession(Class<? extends MatrixSession> subclass, Object param, Class<?> paramtype) throws Exception {
    // The constructor must be public and declare exactly paramtype as its parameter. An exception
    // thrown inside the constructor reaches the caller wrapped in InvocationTargetException.
    return (MatrixSession) subclass.getConstructor(paramtype).newInstance(param);
  }
}
