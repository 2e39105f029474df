package com.calnera.servlet;

import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import matrix.db.Context;

public class MatrixBindingListener implements HttpSessionBindingListener, Serializable
{
    /**
     * Being transient, the context is not serialized. After deserialization it is null, and
     * unbinding does nothing.
     */
    private transient Context _context = null;

    /**
     * Constructor
     */
    public MatrixBindingListener(Context context)
    {
        _context = context;
    }

    /**
     * Called when the current object is bound to a session.
     *
     * @param event - from session
     */
    public void valueBound(HttpSessionBindingEvent event)
    {
    }

    /**
     * Called when the current object is unbound from the session;
     * shuts down the connection.
     *
     * @param event - from session
     */
    public void valueUnbound(HttpSessionBindingEvent event)
    {
        if (_context != null) {
            try {
                // Shutdown errors are ignored. The field is then cleared so a repeated unbind
                // never shuts the context down twice.
                _context.shutdown();
            } catch (Throwable ignore) {}
            _context = null;
        }
    }
}
