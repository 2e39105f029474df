package com.calnera.servlet;

import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * To prevent concurrent requests from stomping on each other, a session-scoped lock object is maintained
 * by the framework. Any request needing that additional safety can explicitly synchronize on that lock
 * while executing part or all of its function.
 */
@WebListener
public final class HttpSessionMutex implements HttpSessionListener
{
    /**
     * The class name serves as the session attribute key, which keeps it apart from other
     * attribute names.
     */
    private static final String SESSION_LOCK = HttpSessionMutex.class.getName();

    /**
     * Get the lock for this request's session.
     *
     * @param session
     * @return the mutex that can be used to guarantee that concurrent requests do not conflict.
     */
    public static Object getLock(final HttpSession session)
    {
        // Always prefer the stored mutex.
        Object mutex = session.getAttribute(SESSION_LOCK);

        // Might be in the process of initializing a new session or
        // something is horribly broken. Synch and try again. If still missing, very bad policy to grow.
        if (mutex == null) {
            // This locks on the static key string, one object shared by every session. The second
            // read stops two threads from storing different mutexes for the same session.
            synchronized(SESSION_LOCK) {
                mutex = session.getAttribute(SESSION_LOCK);
                if (mutex == null) {
                    mutex = new Object();
                    session.setAttribute(SESSION_LOCK, mutex);
                }
            }
        }
        return mutex;
    }

    /**
     * This listener implementation does nothing but ensure that every
     * created session has a mutex in case its needed down the line.
     */
    public void sessionCreated(HttpSessionEvent e) {
        // The mutex is created eagerly, so getLock normally returns it without entering the global
        // synchronized block.
        e.getSession().setAttribute(SESSION_LOCK, new Object());
    }

    /**
     * Nothing needs releasing here. The mutex is only a session attribute and goes away with the
     * session.
     */
    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
    }
}
