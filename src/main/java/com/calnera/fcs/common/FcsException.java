package com.calnera.fcs.common;

public class FcsException extends Exception
{
    private static final long serialVersionUID = 1L;
    /**
     * Never null: holds the wrapped throwable, or this exception itself. getCause() is not set, so
     * use getException().
     */
    private Throwable _real;
    public FcsException (String msg)
    {
        super(msg);
        _real=this;
    }
    /**
     * Constructs a FcsException with the specified cause.
     * 
     * @param ex:  Throwable object.
     */
    public FcsException (Throwable ex)
    {
        // A null ex throws NullPointerException here, before anything is logged.
        super(ex.getMessage());
        _real=ex;
        Logger.log(ex);
    }
    
    public FcsException (Exception ex)
    {
    	super(ex.getMessage());
    	_real = ex;
        Logger.log(ex);
    }
    /**
     * Returns the exception this FcsException was created with, or this exception itself
     * when it was created from a message.
     * 
     * @return Throwable object this FcsException was created with
     */
    public Throwable getException()
    {
        return _real;
    }
}
