package com.calnera.servlet;

import jakarta.servlet.http.HttpSessionBindingEvent;
import jakarta.servlet.http.HttpSessionBindingListener;

import java.io.Serializable;

import matrix.db.Context;

public class MatrixBindingListener implements HttpSessionBindingListener, Serializable
{
    
    // transient is used to avoid serialization exceptions while
    // serializing the session
     private transient Context _context = null;

    public MatrixBindingListener(Context context)
    {
        _context = context;
    }
    
    public void valueBound(HttpSessionBindingEvent event)
    {
    }
    
    // shuts the context down when it is removed from the session
    public void valueUnbound(HttpSessionBindingEvent event)
    {
        if(_context != null)
        {
            try
            {
                // Any Throwable from shutdown is swallowed so that unbinding never fails, and the
                // reference is cleared even then.
                _context.shutdown();
            }
            catch(Throwable e)
            {
            }
            _context = null;
        }
    }
}
