package com.calnera.servlet;

import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionBindingEvent;
import jakarta.servlet.http.HttpSessionBindingListener;

import java.io.File;

/**
 * Class handles automatic creation/deletion of a
 * per-session directory (named after the hex-encoded hash
 * of the session id) below the given base directory.
 *
 */
public class SessionDirectory implements HttpSessionBindingListener {

  /**
   * debug flag
   */
  private boolean _debug;

  /**
   * base directory
   */
  private String _directory;

  /**
   * Constructor
   *
   * @param String path : base directory
   */
  public SessionDirectory(String path) {
    this(path,false);
  }

  /**
   * Constructor
   *
   * @param String path : base directory
   * @param boolean debugFlag : print debug output
   */
  public SessionDirectory(String path, boolean debugFlag) {
    _directory = path;
    _debug = debugFlag;
  }

  /**
   * returns hex-encoded session directory for given session
   *
   * @param HttpSession session : user session
   * @return String directory
   */
  public String getDirectory(HttpSession session) {
    // The name is the session id's String.hashCode in hex, so two different ids with the same hash
    // share one directory.
    return new File(_directory, Integer.toHexString(session.getId().hashCode())).getPath();
  }

  /**
   * called when bound to a session - creates the session's
   * hex-encoded directory in the base directory
   *
   * @param HttpSessionBindingEvent event : event
   */
  public void valueBound(HttpSessionBindingEvent event) {
    // The name must be built exactly as in getDirectory, or valueUnbound and callers would look at
    // different directories.
    File dirFile = new File(_directory, Integer.toHexString(event.getSession().getId().hashCode()));
    if (_debug) {
      System.out.println("SessionDirectory:valueBound<<"+dirFile.getPath()+">>");
    }
    // mkdirs also creates a missing base directory, and its result is ignored, so an existing
    // directory is no error.
    dirFile.mkdirs();
  }

  /**
   * called when unbound from a session - deletes the files in the
   * session's hex-encoded directory and then the directory itself
   * Caveat: deletion is not recursive, so a directory containing
   * subdirectories will not be deleted
   *
   * @param HttpSessionBindingEvent event : event
   */
  public void valueUnbound(HttpSessionBindingEvent event) {
    File dirFile = new File(_directory, Integer.toHexString(event.getSession().getId().hashCode()));
    if (_debug) {
      System.out.println("SessionDirectory:valueUnbound<<"+dirFile.getPath()+">>");
    }
    // list() returns null when the directory is absent or unreadable, so an unbind without a prior
    // bind just does nothing.
    String[] subFiles = dirFile.list();
    if (subFiles != null) {
      for(int j=0; j < subFiles.length; j++) {
        new File(dirFile, subFiles[j]).delete();
      }
    }
    // Deleting the directory fails quietly if anything is left in it, such as a subdirectory.
    dirFile.delete();
  }

}
