package com.calnera.servlet;

import java.io.File;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * A session binding listener. Use this as a value for
 * a session binding. When the session times out the 
 * listener will create/destroy the specified directory.
 *
 */
public class SessionDirectory implements HttpSessionBindingListener {

    private String _directory;
    private boolean _debug;

    /**
     * Constructor. Create a session directory for the 
     * specified directory root. The directory root name has the
     * session id hash appended.
     *
     * @param   directory       directory for root location of session
     *                          directories
     */
    public SessionDirectory(String directory) {
        this(directory, false);
    }
    
    /**
     * Constructor. Create a session directory for the 
     * specified directory root. The directory root name has the
     * session id hash appended.
     *
     * @param   directory       directory for root location of session
     *                          directories
     * @param   debug           flag to turn on debugging
     */
    public SessionDirectory(String directory, boolean debug) {
        _directory = directory;
        _debug = debug;
    }

    /**
     * Get the session directory. The real directory is the root
     * directory plus the hex hash code of session.getId().
     * Return this directory string.
     * 
     * @param   session         the session to get the directory for
     *
     * @return  a string for the session directory path
     */
    public String getDirectory(HttpSession session) {
        // This must use the same name formula as valueBound and valueUnbound, or the returned path
        // will not match the directory that is created and deleted. The name is the hex of a
        // 32-bit hash, so a negative hash such as -1 gives "ffffffff".
        File directory = new File(_directory, Integer.toHexString(session.getId().hashCode()));
        return directory.getPath();
    }
    
    /**
     * When a session value is bound, then a directory is created for the
     * session. This name of the directory is based on the root directory
     * name and the session id.
     * 
     * @param   event
     */
    public void valueBound(HttpSessionBindingEvent event) {
        File directory = new File(_directory, Integer.toHexString(event.getSession().getId().hashCode()));
        if (_debug) {
            System.out.println("SessionDirectory:valueBound<<" + directory.getPath() + ">>");
        }
        // An existing directory is reused; the result of mkdirs is not checked.
        directory.mkdirs();
    }
    
    /**
     * When a session value is unbound, the files in the session
     * directory are deleted. Then the directory is deleted.
     * 
     * @param   event
     */
    public void valueUnbound(HttpSessionBindingEvent event) {
        File directory = new File(_directory, Integer.toHexString(event.getSession().getId().hashCode()));
        if (_debug) {
            System.out.println("SessionDirectory:valueUnbound<<" + directory.getPath() + ">>");
        }
        // list returns null if the directory is missing or is not a directory, and then nothing is
        // deleted.
        String[] files = directory.list();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = new File(directory, files[i]);
                // Only direct children are removed. A subdirectory that still holds files is not
                // deleted, and then the final delete also fails because the directory is not
                // empty.
                f.delete();
            }
        }
        directory.delete();
    }
}
