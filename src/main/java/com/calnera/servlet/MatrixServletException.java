package com.calnera.servlet;

import javax.servlet.http.HttpServletResponse;

import matrix.util.MatrixException;

/**
 * Exception raised by the servlet framework, carrying an HTTP status code.
 */
public class MatrixServletException extends MatrixException 
{
    /**
     * Constructors that take no status code leave this at SC_ACCEPTED (202).
     */
    int _statusCode = HttpServletResponse.SC_ACCEPTED;

    /**
     * Constructor
     */
    public MatrixServletException(int statusCode, String message)
    {
        super(message);
        _statusCode = statusCode;
    }

    /**
     * Constructor
     */
    public MatrixServletException(String message)
    {
	super(message);
    }

    /**
     * Constructor
     */
    public MatrixServletException(int statusCode, MatrixException e)
    {
	// This wraps another MatrixException and records an explicit status code alongside it.
	super(e);
        _statusCode = statusCode;
     }

    /**
     * Constructor
     */
    public MatrixServletException(MatrixException e)
    {
	super(e);
     }

    /**
     * Return a status code.
     */
    public int getStatusCode()
    {
        return _statusCode;
    }
}
