package com.calnera.jdl;

import com.calnera.jdl.rmi.bosContextImpl;
import com.calnera.jdl.rmi.bosErrorObjectImpl;
import com.calnera.jdl.rmi.bosObjectEventsIteratorImpl;

/**
 * This is a concrete subclass for a MatrixSession implemented through Java RMI protocol.
 * 
 */
public class MatrixRMISession extends MatrixSession {
  /**
   * Set by getInterface, or left null until that call.
   */
  private bosInterface _inter = null;

  /**
   * Copy constructor
   * 
   * @param a The MatrixSession to be copied.
   */
  public
  MatrixRMISession(MatrixSession a) {
    super(a);
  }

  /**
   * Constructor
   * 
   * @param ior IOR of the remote Matrix Server
   */
  public
  MatrixRMISession(String ior) {
    super(ior);
    // The server address is cleared, so getInterface takes the local JNI path unless _server is
    // set again later.
    _server = null;
  }

  public void
  freeContext(bosContext context) {
    ((bosContextImpl)context).finalize();
  }

  public void
  freeIterator(bosErrorObject iterator) {
    ((bosErrorObjectImpl) iterator).finalize();
  }

  public void
  freeObjectEventsIterator(bosObjectEventsIterator iterator) {
    ((bosObjectEventsIteratorImpl)iterator).finalize();
  }

  public bosInterface
  getInterface() throws Exception {
    // The session is flagged as JNI on every call, even when an interface already exists.
    setJNI(true);
    // When _server is set but no interface was built, this returns null instead of creating one.
    if (_server != null || _inter != null) {
      return _inter;
    } else {
      // The interface comes from a throwaway JNI session and is cached here; a kernel load failure
      // propagates as a MatrixException.
      _inter = (new MatrixJNISession()).getInterface();
      return _inter;
    }
  }

  public void
  setDebug(boolean b) throws Exception {
    // The call does nothing once a server or interface exists, and throws before that point.
    if (_server != null || _inter != null) {
      // Trace log method setDebug() is not implemented by the RMI Interface.
    } else {
      throw new Exception("Not implemented");
    }
  }
}
