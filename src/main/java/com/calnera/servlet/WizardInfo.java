/*
 * Keeps one user's wizard state between requests: a database context, the wizard program, a master
 * frame, a current frame and a referer string. The frame, referer and wizard accessors only store
 * and return references. Because the class is a session binding listener, the servlet container
 * calls valueUnbound when the object leaves an HTTP session or the session ends, and that call
 * closes the wizard on the server.
 */
package com.calnera.servlet;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import matrix.db.Context;
import matrix.db.Frame;
import matrix.db.Program;
import matrix.util.MatrixException;

public class WizardInfo
    implements HttpSessionBindingListener
{

    public WizardInfo(Context context, Program wizard)
    {
        this._context = context;
        this._wizard = wizard;
    }

    public void setWizard(Program wizard)
    {
        this._wizard = wizard;
    }

    public Program getWizard()
    {
        return this._wizard;
    }

    public void setMasterFrame(Frame frame)
    {
        this._masterFrame = frame;
    }

    public Frame getMasterFrame()
    {
        return this._masterFrame;
    }

    public void setCurrentFrame(Frame frame)
    {
        this._currentFrame = frame;
    }

    public Frame getCurrentFrame()
    {
        return this._currentFrame;
    }

    public void setReferer(String referer)
    {
        this._referer = referer;
    }

    public String getReferer()
    {
        return this._referer;
    }

    public void valueBound(HttpSessionBindingEvent event)
    {
    }

    /**
     * Reconnects the context just long enough to close the wizard. Failures from connect or close
     * are ignored so that disconnect still runs, and the inner finally clears both references even
     * if disconnect fails. Afterwards the context and wizard are null, so the object must not be
     * used again.
     */
    public void valueUnbound(HttpSessionBindingEvent event)
    {
        try
        {
            this._context.connect();
            this._wizard.close(this._context);
        }
        catch (MatrixException networkError) { }
        finally {
            try
            {
                this._context.disconnect();
            }
            catch (MatrixException e) {}
            finally {
                this._context = null;
                this._wizard = null;
            }
        }
    }

    private Context _context;
    private Program _wizard;
    private Frame _currentFrame;
    private Frame _masterFrame;
    private String _referer;
}
