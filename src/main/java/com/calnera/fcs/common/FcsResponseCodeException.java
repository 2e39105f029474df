package com.calnera.fcs.common;

/**
 * Similar to FcsException this class wraps an exception that occurs during transactions, but also
 * allows returning of a response code. The default response code is 200, but if it is something
 * different it can be retrieved by calling "getCode".
 */
public class FcsResponseCodeException extends FcsException
{
    private static final long serialVersionUID = 1L;
    private int    _code  = 200;

    public FcsResponseCodeException(int code, String message)
    {
        super(message);

        // This is the only constructor, so the caller's code always replaces the 200 default.
        _code = code;
    }

    public int getCode()
    {
        return _code;
    }
}
